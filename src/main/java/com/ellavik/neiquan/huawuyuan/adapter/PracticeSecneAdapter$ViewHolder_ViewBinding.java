/*
 * Binds the tv_title view of a row to PracticeSecneAdapter.ViewHolder.mTvName and clears that
 * field on unbind.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PracticeSecneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PracticeSecneAdapter.ViewHolder target;

  @UiThread
  public PracticeSecneAdapter$ViewHolder_ViewBinding(PracticeSecneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_title is missing from the row or is not a TextView, naming mTvName in the
    // message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeSecneAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
