/*
 * Binds CaseLearningFrigment's three view fields from its root view for ButterKnife and clears
 * them again on unbind.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

public class CaseLearningFrigment_ViewBinding implements Unbinder {
  private CaseLearningFrigment target;

  @UiThread
  public CaseLearningFrigment_ViewBinding(CaseLearningFrigment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has another type, so the
    // layout must contain all three.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'typeRecycler'", AutoPollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseLearningFrigment target = this.target;
    // Unbinding twice throws. Clearing xrecyclerview lets the fragment's null checks skip
    // responses that arrive after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.popLinear = null;
    target.typeRecycler = null;
  }
}
