/*
 * Binds JobListAdapter.ViewHolder's two text fields to the tv_jingyan and tv_job views of a row,
 * and nulls them on unbind.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class JobListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobListAdapter.ViewHolder target;

  @UiThread
  public JobListAdapter$ViewHolder_ViewBinding(JobListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the row layout lacks the id or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvTitle'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJob = null;
  }
}
