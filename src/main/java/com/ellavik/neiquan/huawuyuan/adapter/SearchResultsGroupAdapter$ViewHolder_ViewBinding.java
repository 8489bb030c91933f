/*
 * Binds the avatar, name and signature views of a SearchResultsGroupAdapter.ViewHolder to the
 * item_searchresults row and clears them on unbind. Each binding is meant to be created on the UI
 * thread and unbound exactly once.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;

public class SearchResultsGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultsGroupAdapter.ViewHolder target;

  @UiThread
  public SearchResultsGroupAdapter$ViewHolder_ViewBinding(SearchResultsGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All three ids are required. The quoted field name appears in the error thrown when a view is
    // missing or of the wrong type.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.search_avatar, "field 'mIvUserHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.search_signature, "field 'tvSignature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsGroupAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, so the caller must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.tvName = null;
    target.tvSignature = null;
  }
}
