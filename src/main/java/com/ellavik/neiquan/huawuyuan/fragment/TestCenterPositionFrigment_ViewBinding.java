/*
 * Attaches the xrecyclerview field of a TestCenterPositionFrigment to the view with that id inside
 * the given root. On unbind it clears the field and the stored target. The required lookup throws
 * if the view is missing or has another type, and a second unbind throws because the target is
 * already null.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class TestCenterPositionFrigment_ViewBinding implements Unbinder {
  private TestCenterPositionFrigment target;

  @UiThread
  public TestCenterPositionFrigment_ViewBinding(TestCenterPositionFrigment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCenterPositionFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
