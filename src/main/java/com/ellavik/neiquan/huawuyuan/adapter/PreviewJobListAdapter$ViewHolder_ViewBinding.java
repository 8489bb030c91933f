/*
 * Connects a PreviewJobListAdapter.ViewHolder to its row views: the constructor looks up five text
 * views by id and stores them in the holder's fields, and unbind later sets them back to null.
 * Every lookup must succeed, and unbind may run only once for each binding.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PreviewJobListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreviewJobListAdapter.ViewHolder target;

  @UiThread
  public PreviewJobListAdapter$ViewHolder_ViewBinding(PreviewJobListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvTitle'", TextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_addjobtime, "field 'tvJobTime'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvMonthsalary = Utils.findRequiredViewAsType(source, R.id.tv_monthsalary, "field 'tvMonthsalary'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewJobListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJobTime = null;
    target.tvIndustry = null;
    target.tvMonthsalary = null;
    target.tvDescription = null;
  }
}
