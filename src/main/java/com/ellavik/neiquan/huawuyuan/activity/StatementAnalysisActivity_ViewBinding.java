/*
 * Fills the four view fields of a StatementAnalysisActivity from a root view using ButterKnife,
 * and sends clicks on the back view to the activity's onClick, which finishes the activity. unbind
 * nulls those fields, removes the back listener and throws if it is run a second time.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class StatementAnalysisActivity_ViewBinding implements Unbinder {
  private StatementAnalysisActivity target;

  /**
   * The back view is held so unbind can detach its listener after the target's field has been
   * cleared.
   */
  private View view7f080426;

  @UiThread
  public StatementAnalysisActivity_ViewBinding(StatementAnalysisActivity target) {
    // Roots the lookups at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementAnalysisActivity_ViewBinding(final StatementAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f080426 = view;
    // Forwards debounced clicks to target.onClick, which matches this view's id and calls finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementAnalysisActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f080426.setOnClickListener(null);
    view7f080426 = null;
  }
}
