/*
 * Connects AudioListActivity's back icon, title text and recycler view to their layout views.
 * Clicks on the back icon go to the activity's onClick through a debouncing listener. unbind
 * clears the fields and the listener and throws if called a second time.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class AudioListActivity_ViewBinding implements Unbinder {
  private AudioListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View titleBackView;

  @UiThread
  public AudioListActivity_ViewBinding(AudioListActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioListActivity_ViewBinding(final AudioListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout has no view with this id, binding fails with an exception
    // that names the field and method.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // Butter Knife's debouncing listener ignores a repeat click arriving in the same frame, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListActivity target = this.target;
    // The null target marks bindings as already cleared, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xRecyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
