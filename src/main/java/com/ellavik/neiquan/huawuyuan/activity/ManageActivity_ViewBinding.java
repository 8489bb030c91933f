/*
 * Connects ManageActivity's view fields to views found by id under a root view, and routes clicks
 * on the back icon and the apply button to its onClick. unbind reverses each assignment and
 * detaches both listeners, and it may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

public class ManageActivity_ViewBinding implements Unbinder {
  private ManageActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View viewTitleBack;

  private View viewToApply;

  @UiThread
  public ManageActivity_ViewBinding(ManageActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a mismatched layout fails here rather than
    // later in onClick.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // Drops a repeat click that arrives before the previous one is handled, then forwards to the
    // activity's shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'typeRecycler'", AutoPollRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llAdminoffes = Utils.findRequiredViewAsType(source, R.id.fag_adminoffes_ll, "field 'llAdminoffes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fag_adminoffes_toapply, "field 'btnToApply' and method 'onClick'");
    target.btnToApply = Utils.castView(view, R.id.fag_adminoffes_toapply, "field 'btnToApply'", Button.class);
    viewToApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adminoffes_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageActivity target = this.target;
    // The first call sets target to null, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.typeRecycler = null;
    target.none = null;
    target.xrecyclerview = null;
    target.llAdminoffes = null;
    target.btnToApply = null;
    target.tvContent = null;

    // Detaching the anonymous listeners stops these views from keeping the activity reachable
    // after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewToApply.setOnClickListener(null);
    viewToApply = null;
  }
}
