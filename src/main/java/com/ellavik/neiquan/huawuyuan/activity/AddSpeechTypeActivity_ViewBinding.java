/*
 * Binds AddSpeechTypeActivity's views for Butter Knife. It looks up the back button, the title and
 * the three add-script entries in the given root view, stores them in the activity's fields and
 * routes all four clicks to the activity's onClick. unbind reverses this: it nulls the fields and
 * detaches the listeners.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

/**
 * Built once per activity instance; unbind may be called only once.
 */
public class AddSpeechTypeActivity_ViewBinding implements Unbinder {
  private AddSpeechTypeActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewBack;

  private View viewText;

  private View viewSound;

  private View viewPic;

  @UiThread
  public AddSpeechTypeActivity_ViewBinding(AddSpeechTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpeechTypeActivity_ViewBinding(final AddSpeechTypeActivity target, View source) {
    this.target = target;

    View view;
    // One debounced listener serves all four clickable views; the activity tells them apart by
    // view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Butter Knife throws if a required view is missing from the layout or has the wrong type; the
    // message names the field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(click);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speechcraft_addtextspeech, "field 'textspeech' and method 'onClick'");
    target.textspeech = Utils.castView(view, R.id.speechcraft_addtextspeech, "field 'textspeech'", TextView.class);
    viewText = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.speechcraft_addsoundspeech, "field 'soundspeech' and method 'onClick'");
    target.soundspeech = Utils.castView(view, R.id.speechcraft_addsoundspeech, "field 'soundspeech'", TextView.class);
    viewSound = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.speechcraft_addpicspeech, "field 'picspeech' and method 'onClick'");
    target.picspeech = Utils.castView(view, R.id.speechcraft_addpicspeech, "field 'picspeech'", TextView.class);
    viewPic = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpeechTypeActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.textspeech = null;
    target.soundspeech = null;
    target.picspeech = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewText.setOnClickListener(null);
    viewText = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewPic.setOnClickListener(null);
    viewPic = null;
  }
}
