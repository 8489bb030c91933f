/*
 * Fills the single tvTitle field of a TopicInfoStringAdapter.ViewHolder from the tv_answer view
 * and clears it on unbind. The lookup throws if the view is missing or is not a TextView.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TopicInfoStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicInfoStringAdapter.ViewHolder target;

  @UiThread
  public TopicInfoStringAdapter$ViewHolder_ViewBinding(TopicInfoStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicInfoStringAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
