/*
 * Connects three views found inside a root view to the xrecyclerview, llToApply and tvContent
 * fields of a TestCenterAdminisFrigment, and clears them again on unbind. The constructor fills
 * the fields. unbind must then run at most once: a second call finds the target already null and
 * throws.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class TestCenterAdminisFrigment_ViewBinding implements Unbinder {
  private TestCenterAdminisFrigment target;

  @UiThread
  public TestCenterAdminisFrigment_ViewBinding(TestCenterAdminisFrigment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llToApply = Utils.findRequiredViewAsType(source, R.id.fag_adminoffes_ll, "field 'llToApply'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adminoffes_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCenterAdminisFrigment target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llToApply = null;
    target.tvContent = null;
  }
}
