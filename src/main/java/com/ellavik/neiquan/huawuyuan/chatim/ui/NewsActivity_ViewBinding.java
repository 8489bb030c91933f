/*
 * Binds NewsActivity's back icon, title and two text views by id and routes back-icon clicks to
 * its onClick; unbind clears those fields and the listener, and may run only once.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View titleBackView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // The window's decor view is the root under which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no title_back view or if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so they are not kept in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTirle = Utils.findRequiredViewAsType(source, R.id.news_tirle, "field 'tvTirle'", TextView.class);
    target.tvTirleWeo = Utils.findRequiredViewAsType(source, R.id.news_tirletwo, "field 'tvTirleWeo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTirle = null;
    target.tvTirleWeo = null;

    // titleBackView is kept separately because target.back is already null at this point.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
