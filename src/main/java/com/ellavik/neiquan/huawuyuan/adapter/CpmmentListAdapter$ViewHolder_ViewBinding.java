/*
 * Binds the views of one CpmmentListAdapter.ViewHolder row by id: a RoundImageView for the user
 * picture, four TextViews, an ImageView and an EditText. The constructor resolves each id inside
 * source and casts the view to the declared type. unbind clears the target reference and then each
 * field, and it throws if called again after that.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;

public class CpmmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CpmmentListAdapter.ViewHolder target;

  @UiThread
  public CpmmentListAdapter$ViewHolder_ViewBinding(CpmmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The class literal passed last is the type each found view must have. A missing id, or a view
    // of another type, makes the lookup throw with the quoted field name in the message.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.item_comment_like, "field 'mIvLike'", ImageView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.hotdet_comment_et, "field 'mEtComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpmmentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mTvContent = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.mIvLike = null;
    target.mEtComment = null;
  }
}
