/*
 * Binds PrPActivity's back button, title, member list and remark text by id, and sends back-button
 * clicks through a debouncing listener to the activity's onClick. unbind clears those four fields
 * and the back listener, and throws if called a second time.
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

public class PrPActivity_ViewBinding implements Unbinder {
  private PrPActivity target;

  private View view2131821321;

  /**
   * Searches the whole window from the decor view, so the content view must already be set.
   */
  @UiThread
  public PrPActivity_ViewBinding(PrPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrPActivity_ViewBinding(final PrPActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The back view is kept in its own field only so unbind can detach its listener, which holds a
    // reference to the activity.
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvBeiz = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeiz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.tvBeiz = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
