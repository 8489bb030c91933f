/*
 * Connects the six annotated fields of an InformationCommentListAdapter.ViewHolder to views in a
 * comment row, and nulls them again on unbind. The field names do not match the ids: mTvTitle is
 * bound to tv_content and mIvCover is bound to iv_user_head.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class InformationCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationCommentListAdapter.ViewHolder target;

  @UiThread
  public InformationCommentListAdapter$ViewHolder_ViewBinding(
      InformationCommentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is missing or the view is of the wrong
    // type, so the comment row layout must provide all six ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvCover'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.item_comment_like, "field 'ivZan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCommentListAdapter.ViewHolder target = this.target;
    // Only the first unbind finds a target; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.tvUserName = null;
    target.ivZan = null;
  }
}
