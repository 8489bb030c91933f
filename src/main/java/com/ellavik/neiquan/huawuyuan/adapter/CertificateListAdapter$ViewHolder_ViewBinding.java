/*
 * Binds the single title TextView of a CertificateListAdapter row by view id and clears it on
 * unbind, which may run only once, after construction.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class CertificateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CertificateListAdapter.ViewHolder target;

  @UiThread
  public CertificateListAdapter$ViewHolder_ViewBinding(CertificateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
