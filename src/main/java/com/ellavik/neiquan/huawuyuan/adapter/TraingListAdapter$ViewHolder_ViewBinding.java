/*
 * Looks up the title and content TextViews of one training-list row by id and assigns them to
 * TraingListAdapter.ViewHolder. unbind nulls both fields and throws if it is called a second time.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TraingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TraingListAdapter.ViewHolder target;

  @UiThread
  public TraingListAdapter$ViewHolder_ViewBinding(TraingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if tv_jingyan is missing or isn't a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
