/*
 * Connects a PreviewLanguageListAdapter.ViewHolder to its three text views: the constructor finds
 * each one by id and stores it in the holder, and unbind clears them. A lookup throws when its
 * view is missing or is not a TextView, and the quoted field name appears in that message.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PreviewLanguageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreviewLanguageListAdapter.ViewHolder target;

  @UiThread
  public PreviewLanguageListAdapter$ViewHolder_ViewBinding(PreviewLanguageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvlanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvlanguage'", TextView.class);
    target.tvSundType = Utils.findRequiredViewAsType(source, R.id.tv_sundtype, "field 'tvSundType'", TextView.class);
    target.tvReadTYpe = Utils.findRequiredViewAsType(source, R.id.tv_readtype, "field 'tvReadTYpe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewLanguageListAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind throws here rather than clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvlanguage = null;
    target.tvSundType = null;
    target.tvReadTYpe = null;
  }
}
