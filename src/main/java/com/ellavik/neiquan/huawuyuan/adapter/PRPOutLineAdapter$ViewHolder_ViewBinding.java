/*
 * Fills the three TextViews of a PRPOutLineAdapter.ViewHolder from the tv_title, tv_content and
 * tv_time views of its row, and nulls them again on unbind. Each of those three lookups fails if
 * its id is missing or the view is not a TextView.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PRPOutLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PRPOutLineAdapter.ViewHolder target;

  @UiThread
  public PRPOutLineAdapter$ViewHolder_ViewBinding(PRPOutLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PRPOutLineAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here. That is why target is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.tvTime = null;
  }
}
