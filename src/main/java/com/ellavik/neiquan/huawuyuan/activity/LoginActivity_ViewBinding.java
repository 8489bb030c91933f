/*
 * Binds LoginActivity's views to its fields and sends taps on its buttons to the activity's click
 * handler. The constructor looks up seven views by id under a root view, casts each to its field
 * type and stores it on the activity. The three clickable views are also kept here and get a
 * listener that forwards to target.onClick. unbind can run once, after binding, and clears the
 * fields and those listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here so unbind can remove listeners from the exact instances that
   * received them.
   */
  private View loginView;

  private View forgetpswView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception that names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login_login, "field 'login'", TextView.class);
    loginView = view;
    // All three views share target.onClick, which must tell them apart by view id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpsw, "field 'forgetpsw' and method 'onClick'");
    target.forgetpsw = Utils.castView(view, R.id.login_forgetpsw, "field 'forgetpsw'", TextView.class);
    forgetpswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.login_register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.phone = null;
    target.psw = null;
    target.login = null;
    target.forgetpsw = null;
    target.register = null;

    loginView.setOnClickListener(null);
    loginView = null;
    forgetpswView.setOnClickListener(null);
    forgetpswView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
