/*
 * Looks up AnalysisActivity's views inside a root view, writes them into the activity's fields and
 * routes taps on the back arrow and on the add button (worklog_addworklog) to the activity's
 * onClick. The two clickable views are also kept in this object so that unbind can detach their
 * listeners after it has nulled every field it filled. unbind works once; a second call throws.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

/**
 * Binds AnalysisActivity's views and sends back and 新增录音分析 to its onClick.
 */
public class AnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the bindings as already released.
   */
  private AnalysisActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity's own field is nulled
   * separately.
   */
  private View viewBack;

  private View viewAdd;

  @UiThread
  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout,
    // which setContentView must already have set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method from this description, when the layout has no view with
    // this id; castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewBack = view;
    // Both clickable views forward to the same target.onClick, which must tell them apart by view
    // id; the debouncing listener drops repeat taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.worklog_addworklog, "field 'bottom' and method 'onClick'");
    target.bottom = Utils.castView(view, R.id.worklog_addworklog, "field 'bottom'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.bottom = null;
    target.xrecyclerview = null;
    target.none = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
