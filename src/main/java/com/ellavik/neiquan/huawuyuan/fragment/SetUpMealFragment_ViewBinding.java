/*
 * Generated ButterKnife binder that connects the fragment's four annotated view fields to views
 * found in the inflated layout. The constructor looks up each id and casts it, failing if a
 * required view is missing or has the wrong type. unbind nulls those fields; because it also
 * clears its own target, a second call throws.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class SetUpMealFragment_ViewBinding implements Unbinder {
  private SetUpMealFragment target;

  @UiThread
  public SetUpMealFragment_ViewBinding(SetUpMealFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // tvNoPay is bound here even though the fragment's own code never reads it.
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_nopay, "field 'tvNoPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpMealFragment target = this.target;
    // Clearing target first makes unbind single-use: a repeat call hits this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.tvNoPay = null;
  }
}
