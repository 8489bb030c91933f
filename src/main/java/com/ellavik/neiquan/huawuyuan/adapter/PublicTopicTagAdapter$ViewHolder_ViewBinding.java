/*
 * Binds PublicTopicTagAdapter.ViewHolder to its layout for ButterKnife: the constructor finds the
 * TextView with id hot and stores it in mTagId, and unbind clears it.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PublicTopicTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicTopicTagAdapter.ViewHolder target;

  @UiThread
  public PublicTopicTagAdapter$ViewHolder_ViewBinding(PublicTopicTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTagId = Utils.findRequiredViewAsType(source, R.id.hot, "field 'mTagId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicTopicTagAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagId = null;
  }
}
