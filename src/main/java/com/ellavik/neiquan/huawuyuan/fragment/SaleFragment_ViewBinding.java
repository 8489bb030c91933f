/*
 * Copies the views of a SaleFragment layout into its fields and later clears them. tv_starttime
 * and btn_select each get a debouncing listener that calls the fragment's onClick. unbind works
 * only once: it nulls the target, then every field, then removes both listeners.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View tvStartTimeView;

  private View btnSelectView;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    // Found once and used both for the typed field and for the click listener; the message names
    // both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    // btn_select clicks go to the same onClick method as tv_starttime, which tells them apart by
    // view id.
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
    SaleFragment target = this.target;
    // A second unbind fails here instead of quietly repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvStartTime = null;
    target.popLinear = null;
    target.btnSelect = null;

    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
