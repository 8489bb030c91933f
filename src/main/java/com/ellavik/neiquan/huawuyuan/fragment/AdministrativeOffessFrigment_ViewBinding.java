/*
 * Binds the fragment's annotated view fields to views found in the source layout, and routes
 * clicks on the apply button to the fragment's onClick; unbind reverses both.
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

public class AdministrativeOffessFrigment_ViewBinding implements Unbinder {
  private AdministrativeOffessFrigment target;

  /**
   * Kept so that unbind can detach the click listener from the apply button.
   */
  private View view2131821524;

  @UiThread
  public AdministrativeOffessFrigment_ViewBinding(final AdministrativeOffessFrigment target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llToApply = Utils.findRequiredViewAsType(source, R.id.fag_adminoffes_ll, "field 'llToApply'", LinearLayout.class);
    // Looked up once and used both for the btnToApply field and for the click listener.
    view = Utils.findRequiredView(source, R.id.fag_adminoffes_toapply, "field 'btnToApply' and method 'onClick'");
    target.btnToApply = Utils.castView(view, R.id.fag_adminoffes_toapply, "field 'btnToApply'", Button.class);
    view2131821524 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adminoffes_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrativeOffessFrigment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so they no longer refer to the unbound views.
    target.xrecyclerview = null;
    target.llToApply = null;
    target.btnToApply = null;
    target.tvContent = null;

    view2131821524.setOnClickListener(null);
    view2131821524 = null;
  }
}
