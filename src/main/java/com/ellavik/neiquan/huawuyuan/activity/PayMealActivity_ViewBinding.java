/*
 * Binds PayMealActivity's nine view fields from its layout and sends taps on the back button, the
 * Alipay and WeChat rows and the buy button to the activity's onClick(View); the recycler list and
 * web view are only looked up. The one-argument constructor searches the window's decor view, so
 * it must run after setContentView, as PayMealActivity does by calling ButterKnife.bind just after
 * setting its layout. unbind undoes everything once: it nulls the fields and removes the four
 * listeners.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;

public class PayMealActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses the null to detect a repeated call.
   */
  private PayMealActivity target;

  private View view2131820997;

  private View view2131820999;

  /**
   * Keeps the buy button so unbind can detach its listener.
   */
  private View view2131821002;

  private View view2131821321;

  @UiThread
  public PayMealActivity_ViewBinding(PayMealActivity target) {
    // With the decor view as root, every id below must already be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMealActivity_ViewBinding(final PayMealActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup carries a description of the field and method, used in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'alipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_alipay_linear, "field 'alipayLinear' and method 'onClick'");
    target.alipayLinear = Utils.castView(view, R.id.pay_alipay_linear, "field 'alipayLinear'", LinearLayout.class);
    view2131820997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'wechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_linear, "field 'wechatLinear' and method 'onClick'");
    target.wechatLinear = Utils.castView(view, R.id.pay_wechat_linear, "field 'wechatLinear'", LinearLayout.class);
    view2131820999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    // The buy button joins the shared onClick; the activity checks that a package was chosen
    // before ordering.
    view = Utils.findRequiredView(source, R.id.paymeal_btn_pay, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.paymeal_btn_pay, "field 'btnBuy'", Button.class);
    view2131821002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener; the activity configures it itself.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMealActivity target = this.target;
    // Clearing target first means a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.alipay = null;
    target.alipayLinear = null;
    target.wechat = null;
    target.wechatLinear = null;
    target.xRecyclerView = null;
    target.btnBuy = null;
    target.webview = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131820997.setOnClickListener(null);
    view2131820997 = null;
    view2131820999.setOnClickListener(null);
    view2131820999 = null;
    view2131821002.setOnClickListener(null);
    view2131821002 = null;
  }
}
