/*
 * Finds ChooseTapeActivity's views by id under a root view and writes them into its fields, then
 * attaches a forwarding click listener to four of them, so those taps reach the activity's
 * onClick. The clickable views are collected in an array so that unbind can walk the same set and
 * remove the listeners after it nulls the activity's fields. unbind works once; a second call
 * throws.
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

/**
 * Binds ChooseTapeActivity's views and sends back, title_complete, sure and skip to its onClick.
 */
public class ChooseTapeActivity_ViewBinding implements Unbinder {
  private ChooseTapeActivity target;

  /**
   * Views given listeners in the constructor, kept for unbind; null after unbinding.
   */
  private View[] clickViews;

  @UiThread
  public ChooseTapeActivity_ViewBinding(ChooseTapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTapeActivity_ViewBinding(final ChooseTapeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'complete'", ImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    // Built after the lookups because it reads the fields just set; title, xrecyclerview and none
    // get no listener.
    clickViews = new View[] {target.back, target.complete, target.sure, target.skip};
    for (View view : clickViews) {
      // All four views share target.onClick, which tells them apart by id; the debouncing base
      // class drops repeat taps until it re-enables itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTapeActivity target = this.target;
    // A second unbind fails here instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.sure = null;
    target.xrecyclerview = null;
    target.none = null;
    target.skip = null;

    // Removes the listeners, so the views no longer hold the anonymous classes that refer to the
    // activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
