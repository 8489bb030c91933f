/*
 * Looks up the ranking screen's back button, title, tab RecyclerView and ViewPager by id, assigns
 * them to the activity, and routes back-button clicks to its onClick. The one-argument constructor
 * uses the window's decor view, so the content view must be set first. unbind clears those fields
 * and the click listener, and throws if called twice.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what the repeat-call check tests.
   */
  private RankingActivity target;

  /**
   * Held separately so the listener can be removed after target.back is nulled.
   */
  private View viewTitleBack;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description instead of returning null when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // Repeat clicks that arrive before the debouncer re-enables are dropped, so finish is
    // requested once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // Prevents clearing an already-released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
    target.viewpager = null;

    // Uses the saved reference because target.back was cleared just above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
