/*
 * Binds the avatar, name, signature and checkbox views of a SearchResultsFriendAdapter.ViewHolder
 * to the item_searchresults row and clears all four on unbind. The constructor must run before the
 * holder is bound to data, and unbind is allowed once.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;

public class SearchResultsFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultsFriendAdapter.ViewHolder target;

  @UiThread
  public SearchResultsFriendAdapter$ViewHolder_ViewBinding(SearchResultsFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.search_avatar, "field 'mIvUserHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.search_signature, "field 'tvSignature'", TextView.class);
    // The checkbox is required like the other views. A row layout without R.id.checkbox, or with a
    // different view type there, makes this lookup throw.
    target.cb = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsFriendAdapter.ViewHolder target = this.target;
    // The target reference acts as the "already unbound" flag. Once it is null, any further unbind
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.cb = null;
  }
}
