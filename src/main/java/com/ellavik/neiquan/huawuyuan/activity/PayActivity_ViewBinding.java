/*
 * Wires PayActivity's layout views into its fields and sends taps on the back button, the two
 * payment-channel rows and the complete button to its single onClick(View), using debounced
 * listeners. The constructor looks up each view by id under the given root, so it must run after
 * the activity's content view is set. unbind reverses the work once: it nulls the activity's
 * fields and detaches the four listeners.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private PayActivity target;

  /**
   * Each of these view fields keeps one clickable view (here the Alipay row) so unbind can remove
   * the listener that captures the activity.
   */
  private View view2131820997;

  private View view2131820999;

  private View view2131821021;

  private View view2131821321;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error reported if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // Debounced, so a rapid repeat tap is dropped; every listener forwards to the same onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'price'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.price = null;
    target.alipay = null;
    target.alipayLinear = null;
    target.wechat = null;
    target.wechatLinear = null;
    target.complete = null;

    // Detaching the listeners drops the anonymous classes that hold the final target reference.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131820997.setOnClickListener(null);
    view2131820997 = null;
    view2131820999.setOnClickListener(null);
    view2131820999 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
  }
}
