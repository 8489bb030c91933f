/*
 * Wires the activity's annotated view fields and click handler to views in its layout, and later
 * releases them. The constructor looks up each required id in a source view. It assigns the
 * matching field and, for the back, save and time views, attaches a debouncing listener that
 * forwards to the activity's onClick. It keeps those three clickable views so that unbind can
 * detach their listeners and clear every field.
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
import com.ellavik.neiquan.huawuyuan.customview.ContainsEmojiEditText;

/**
 * Holds the bound activity until unbind, which uses this reference to detect a second call.
 */
public class WorkLogAddActivity_ViewBinding implements Unbinder {
  private WorkLogAddActivity target;

  /**
   * The back, save and time views, each holding a click listener that unbind must remove.
   */
  private View view2131821321;

  private View view2131821021;

  private View view2131821219;

  /**
   * Binds against the window's decor view, so every id is looked up in the whole content the
   * activity set.
   */
  @UiThread
  public WorkLogAddActivity_ViewBinding(WorkLogAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkLogAddActivity_ViewBinding(final WorkLogAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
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
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view2131821219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.addtextspeech_name, "field 'name'", EditText.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", ContainsEmojiEditText.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", ContainsEmojiEditText.class);
    target.box3 = Utils.findRequiredViewAsType(source, R.id.box3, "field 'box3'", ContainsEmojiEditText.class);
    target.box4 = Utils.findRequiredViewAsType(source, R.id.box4, "field 'box4'", ContainsEmojiEditText.class);
    target.box5 = Utils.findRequiredViewAsType(source, R.id.box5, "field 'box5'", ContainsEmojiEditText.class);
    target.box6 = Utils.findRequiredViewAsType(source, R.id.box6, "field 'box6'", ContainsEmojiEditText.class);
    target.box7 = Utils.findRequiredViewAsType(source, R.id.box7, "field 'box7'", ContainsEmojiEditText.class);
    target.box8 = Utils.findRequiredViewAsType(source, R.id.box8, "field 'box8'", ContainsEmojiEditText.class);
    target.box9 = Utils.findRequiredViewAsType(source, R.id.box9, "field 'box9'", ContainsEmojiEditText.class);
    target.box10 = Utils.findRequiredViewAsType(source, R.id.box10, "field 'box10'", ContainsEmojiEditText.class);
    target.box11 = Utils.findRequiredViewAsType(source, R.id.box11, "field 'box11'", ContainsEmojiEditText.class);
    target.box12 = Utils.findRequiredViewAsType(source, R.id.box12, "field 'box12'", ContainsEmojiEditText.class);
    target.box13 = Utils.findRequiredViewAsType(source, R.id.box13, "field 'box13'", ContainsEmojiEditText.class);
  }

  /**
   * Unbinding clears target first, so a second call throws IllegalStateException instead of
   * clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkLogAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.notice = null;
    target.time = null;
    target.name = null;
    target.box1 = null;
    target.box2 = null;
    target.box3 = null;
    target.box4 = null;
    target.box5 = null;
    target.box6 = null;
    target.box7 = null;
    target.box8 = null;
    target.box9 = null;
    target.box10 = null;
    target.box11 = null;
    target.box12 = null;
    target.box13 = null;

    // Detaching the listeners drops their references to the activity, and then the stored views
    // are cleared.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131821219.setOnClickListener(null);
    view2131821219 = null;
  }
}
