/*
 * Connects the activity's annotated view fields and its click handler to the layout. The
 * constructor looks up each required view by id in the source view (the window decor view by
 * default) and stores it in the activity's fields. Clicks on the back, save and file views are
 * routed to onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and may run once per binding.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class AddTextSpeechActivity_ViewBinding implements Unbinder {
  private AddTextSpeechActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view2131821321;

  private View view2131821021;

  private View view2131821834;

  @UiThread
  public AddTextSpeechActivity_ViewBinding(AddTextSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTextSpeechActivity_ViewBinding(final AddTextSpeechActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so every bound view must exist; the
    // description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.addtextspeech_name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addtextspeech_localfile, "field 'localFile' and method 'onClick'");
    target.localFile = Utils.castView(view, R.id.addtextspeech_localfile, "field 'localFile'", TextView.class);
    view2131821834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notice = Utils.findRequiredViewAsType(source, R.id.addtextspeech_notice, "field 'notice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTextSpeechActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.name = null;
    target.localFile = null;
    target.notice = null;

    // Removing the listeners stops the views from holding references to the activity through these
    // anonymous classes.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131821834.setOnClickListener(null);
    view2131821834 = null;
  }
}
