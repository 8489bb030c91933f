/*
 * Copies the views of one comment row into the fields of a HotCpmmentListAdapter.ViewHolder and
 * later releases them. The constructor runs when the holder calls ButterKnife.bind, looking up
 * each id inside the row's root view; unbind reverses it and may run only once.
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

public class HotCpmmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null so a repeated call can be detected.
   */
  private HotCpmmentListAdapter.ViewHolder target;

  @UiThread
  public HotCpmmentListAdapter$ViewHolder_ViewBinding(HotCpmmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row for the id and casts the view to the given type; a missing view
    // or a view of another type throws, with the quoted field name in the message. The inflated
    // row must therefore contain all nine ids.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.item_comment_like, "field 'mIvLike'", ImageView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.item_comment_comment, "field 'mIvComment'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCpmmentListAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind throws instead of working on
    // an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mTvContent = null;
    target.mTvLike = null;
    target.mTvComment = null;
    target.mTvTime = null;
    target.mIvLike = null;
    target.mIvComment = null;
    target.ivContent = null;
  }
}
