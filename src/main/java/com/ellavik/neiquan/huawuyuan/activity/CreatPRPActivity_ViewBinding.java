/*
 * Finds the PRP screen's back button, title, save action and two text fields under a root view and
 * stores them in the activity's fields. Taps on the back button and on the save action are
 * forwarded to the activity's onClick, which branches on view id. Every lookup is required, so a
 * missing id or a wrong view type stops construction. unbind nulls the five fields and removes
 * both click listeners, and it may run only once.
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

public class CreatPRPActivity_ViewBinding implements Unbinder {
  private CreatPRPActivity target;

  private View titleBackView;

  private View titleCompleteView;

  @UiThread
  public CreatPRPActivity_ViewBinding(CreatPRPActivity target) {
    // Searching from the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatPRPActivity_ViewBinding(final CreatPRPActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The complete view is both stored in a field, so initView can relabel and show it, and given
    // a click listener that leads to postSave.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit texts get fields only; postSave reads their text when save is tapped.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatPRPActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.etTitle = null;
    target.etContent = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    // Clearing this listener along with the back one leaves no listener holding the activity.
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
  }
}
