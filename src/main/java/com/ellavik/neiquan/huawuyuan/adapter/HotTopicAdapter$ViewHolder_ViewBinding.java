/*
 * Copies the views of one topic card into the fields of a HotTopicAdapter.ViewHolder and releases
 * them again. The constructor runs when the holder calls ButterKnife.bind and looks up each id
 * inside the row's root view; unbind undoes this and may run only once.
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
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;

public class HotTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private HotTopicAdapter.ViewHolder target;

  @UiThread
  public HotTopicAdapter$ViewHolder_ViewBinding(HotTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id within the row and casts the view to the given type. A missing view
    // or a view of another type throws, with the quoted field name in the message, so the row
    // layout must provide all ten ids.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundImageView.class);
    target.mIvSelectall = Utils.findRequiredViewAsType(source, R.id.iv_selectall, "field 'mIvSelectall'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvFocusTopic = Utils.findRequiredViewAsType(source, R.id.tv_focus_topic, "field 'mTvFocusTopic'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields are nulled, so a second unbind fails at once
    // instead of releasing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.mIvUserHead = null;
    target.mIvSelectall = null;
    target.mTvUserName = null;
    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvContent = null;
    target.mTvLike = null;
    target.mTvComment = null;
    target.mTvFocusTopic = null;
    target.mTvTime = null;
  }
}
