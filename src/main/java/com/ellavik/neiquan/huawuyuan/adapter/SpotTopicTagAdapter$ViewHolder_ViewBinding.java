/*
 * Wires a SpotTopicTagAdapter.ViewHolder to its row view. The constructor finds the TextView with
 * id tag_id and stores it in mTagId, and unbind clears that reference again.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SpotTopicTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpotTopicTagAdapter.ViewHolder target;

  @UiThread
  public SpotTopicTagAdapter$ViewHolder_ViewBinding(SpotTopicTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTagId = Utils.findRequiredViewAsType(source, R.id.tag_id, "field 'mTagId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotTopicTagAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagId = null;
  }
}
