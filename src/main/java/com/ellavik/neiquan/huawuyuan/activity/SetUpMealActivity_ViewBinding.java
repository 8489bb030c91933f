/*
 * Connects a SetUpMealActivity's back icon, title, recycler and no-pay notice to its fields,
 * rooted at the decor view when only the activity is given. Only the back icon gets a debounced
 * listener that calls target.onClick. unbind nulls the four fields and removes that listener, and
 * a second call throws.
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

public class SetUpMealActivity_ViewBinding implements Unbinder {
  private SetUpMealActivity target;

  /**
   * The only listener this binding sets, kept so unbind can detach it.
   */
  private View viewTitleBack;

  @UiThread
  public SetUpMealActivity_ViewBinding(SetUpMealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpMealActivity_ViewBinding(final SetUpMealActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are bound as fields only; the activity handles no clicks on them through
    // this binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_nopay, "field 'tvNoPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpMealActivity target = this.target;
    // Rejects a repeat unbind, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.tvNoPay = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
