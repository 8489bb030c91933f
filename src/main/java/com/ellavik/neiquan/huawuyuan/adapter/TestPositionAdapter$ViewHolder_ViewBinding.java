/*
 * Fills the four view fields of a TestPositionAdapter.ViewHolder from its row view by id, and
 * clears them again later. The constructor looks up each id in source and casts the result to the
 * requested type, throwing if the view is missing or has a different type. unbind nulls the same
 * four fields.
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

public class TestPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestPositionAdapter.ViewHolder target;

  @UiThread
  public TestPositionAdapter$ViewHolder_ViewBinding(TestPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent in source, the exception message names the field from the quoted
    // description, which helps find which lookup failed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_testcenter_tv, "field 'mTvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_testcenter_num, "field 'tvNum'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_testcenter_height, "field 'tvHeight'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_testcenter_iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPositionAdapter.ViewHolder target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvNum = null;
    target.tvHeight = null;
    target.iv = null;
  }
}
