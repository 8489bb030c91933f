/*
 * Binds SaleActivity's six view fields from a root view, wires the back button to the activity's
 * onClick, and clears all of it again on unbind. The one-argument constructor uses the window's
 * decor view as the root. Each lookup requires the view to exist and fails with a message naming
 * the field.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

public class SaleActivity_ViewBinding implements Unbinder {
  private SaleActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View titleBackView;

  @UiThread
  public SaleActivity_ViewBinding(SaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleActivity_ViewBinding(final SaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'typeRecycler'", AutoPollRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llAdminoffes = Utils.findRequiredViewAsType(source, R.id.fag_adminoffes_ll, "field 'llAdminoffes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.typeRecycler = null;
    target.none = null;
    target.xrecyclerview = null;
    target.llAdminoffes = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
