/*
 * Binds the list, the apply panel, the apply button and the content text of a
 * TracerAdminisFrigment from a root view. The button's clicks are wired to the fragment's onClick
 * through a debouncing listener. Every lookup is required, so a missing or wrongly typed view
 * throws at bind time. unbind clears the four fields, detaches the button listener and drops the
 * target; a second call throws because the target is already null.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class TracerAdminisFrigment_ViewBinding implements Unbinder {
  private TracerAdminisFrigment target;

  /**
   * The apply button, kept only so that unbind can remove its click listener.
   */
  private View view7f1103d4;

  @UiThread
  public TracerAdminisFrigment_ViewBinding(final TracerAdminisFrigment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llToApply = Utils.findRequiredViewAsType(source, R.id.fag_adminoffes_ll, "field 'llToApply'", LinearLayout.class);
    // The button is fetched as a plain view first, so the same reference can be cast for the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.fag_adminoffes_toapply, "field 'btnToApply' and method 'onClick'");
    target.btnToApply = Utils.castView(view, R.id.fag_adminoffes_toapply, "field 'btnToApply'", Button.class);
    view7f1103d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adminoffes_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracerAdminisFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llToApply = null;
    target.btnToApply = null;
    target.tvContent = null;

    view7f1103d4.setOnClickListener(null);
    view7f1103d4 = null;
  }
}
