/*
 * Binds TrackTrainingActivity's fields to views found under a root view, including the list view.
 * Clicks on the back image and the reset text go to the activity's onClick through debouncing
 * listeners. Both clickable views are kept so that unbind can remove their listeners and null
 * every bound field, and unbind may run only once.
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

public class TrackTrainingActivity_ViewBinding implements Unbinder {
  private TrackTrainingActivity target;

  private View view2131821321;

  private View view2131821080;

  @UiThread
  public TrackTrainingActivity_ViewBinding(TrackTrainingActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackTrainingActivity_ViewBinding(final TrackTrainingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.track_tv_chongz, "field 'tvChongzhi' and method 'onClick'");
    target.tvChongzhi = Utils.castView(view, R.id.track_tv_chongz, "field 'tvChongzhi'", TextView.class);
    view2131821080 = view;
    // The reset text shares onClick with the back image, and the activity tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.track_xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTrainingActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvChongzhi = null;
    target.xRecyclerView = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821080.setOnClickListener(null);
    view2131821080 = null;
  }
}
