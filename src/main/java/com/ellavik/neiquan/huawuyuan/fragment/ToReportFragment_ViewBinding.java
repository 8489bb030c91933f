/*
 * Binds the notice and start text views of a ToReportFragment from a root view. Clicks on start
 * are routed to the fragment's onClick through a debouncing listener. The start view is kept so
 * unbind can remove that listener after clearing the fields, and unbind throws if it is called a
 * second time.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ToReportFragment_ViewBinding implements Unbinder {
  private ToReportFragment target;

  /**
   * Holds the start view only so that unbind can detach its click listener.
   */
  private View view7f110092;

  @UiThread
  public ToReportFragment_ViewBinding(final ToReportFragment target, View source) {
    this.target = target;

    View view;
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    view7f110092 = view;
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
    ToReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice = null;
    target.start = null;

    view7f110092.setOnClickListener(null);
    view7f110092 = null;
  }
}
