/*
 * Finds the counsellor screen's back button, title, tab strip and pager under a root view and
 * stores them in the activity's fields. It also forwards taps on the back button to the activity's
 * onClick. Every lookup is required, so a missing id or a view of the wrong type fails the
 * constructor. unbind reverses the wiring and may run only once.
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

public class CounsellorActivity_ViewBinding implements Unbinder {
  private CounsellorActivity target;

  private View titleBackView;

  @UiThread
  public CounsellorActivity_ViewBinding(CounsellorActivity target) {
    // The window's decor view is the search root, so the activity must already have its content
    // view set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounsellorActivity_ViewBinding(final CounsellorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The back view is kept here because unbind needs it to remove the click listener after the
    // activity field is cleared.
    titleBackView = view;
    // Repeated taps are debounced before they reach target.onClick, which receives the tapped view
    // and can branch on its id.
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
    CounsellorActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
