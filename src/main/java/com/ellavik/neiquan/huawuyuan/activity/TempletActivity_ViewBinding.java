/*
 * Connects TempletActivity's annotated fields to its layout and routes clicks on the back, sure
 * and title_complete views to its onClick method. title_complete gets a listener but no field. The
 * other views are stored on the activity, and unbind clears them again; unbind may run only once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class TempletActivity_ViewBinding implements Unbinder {
  private TempletActivity target;

  /**
   * Held only so unbind can remove the three click listeners.
   */
  private View view2131821321;

  private View view2131821832;

  private View view2131821021;

  @UiThread
  public TempletActivity_ViewBinding(TempletActivity target) {
    // The decor view is the lookup root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempletActivity_ViewBinding(final TempletActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw with the given description in the message.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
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
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131821832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.title_complete, "method 'onClick'");
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempletActivity target = this.target;
    // A second call throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.back = null;
    target.title = null;
    target.name = null;
    target.sure = null;

    // Dropping the listeners stops the views from calling back into the activity after unbinding.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821832.setOnClickListener(null);
    view2131821832 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
  }
}
