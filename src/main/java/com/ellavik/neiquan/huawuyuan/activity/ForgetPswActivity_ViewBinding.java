/*
 * Connects ForgetPswActivity's annotated fields to views found under a root view, and routes
 * clicks on the back arrow, get-code button and submit button to the activity's onClick. The
 * constructor looks up each required view and keeps the three clickable ones in fields so unbind
 * can detach their listeners. unbind then clears every activity field and may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private ForgetPswActivity target;

  private View view2131821321;

  private View view2131822055;

  private View view2131822058;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the view is absent, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener ignores repeat clicks fired in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.register_getcode, "field 'getcode'", TextView.class);
    view2131822055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psw = Utils.findRequiredViewAsType(source, R.id.register_psw, "field 'psw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.register_confirmpsw, "field 'confirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register_register, "field 'register'", TextView.class);
    view2131822058 = view;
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
    ForgetPswActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.phone = null;
    target.code = null;
    target.getcode = null;
    target.psw = null;
    target.confirmpsw = null;
    target.register = null;

    // Listeners are removed from the kept views so the anonymous listeners, and through them the
    // activity, are no longer held by those views.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822055.setOnClickListener(null);
    view2131822055 = null;
    view2131822058.setOnClickListener(null);
    view2131822058 = null;
  }
}
