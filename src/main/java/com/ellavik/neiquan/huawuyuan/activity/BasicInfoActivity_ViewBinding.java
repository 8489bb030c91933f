/*
 * Connects BasicInfoActivity's annotated fields and its onClick handler to views in its layout.
 * The constructor looks up each required id, casts the view to the field's type, and gives each of
 * the seven clickable views a debouncing listener that forwards to target.onClick. Those clickable
 * views are kept in fields so that unbind can later remove their listeners. unbind clears the
 * target's view fields and every listener; it works once, and a second call throws.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

/**
 * 招聘基本信息
 */

public class BasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BasicInfoActivity target;

  /**
   * Each of these fields keeps one clickable view so its listener can be removed in unbind.
   */
  private View view2131821321;

  private View view2131821840;

  private View view2131821839;

  private View view2131821336;

  private View view2131821842;

  private View view2131821844;

  private View view2131821403;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description, if the layout lacks the id, so each listed
    // id must exist.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // back is both a field and a click source, so it is looked up as a View first and cast
    // afterwards.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorkTime'", TextView.class);
    // The click-only rows are not stored on the activity; only this binding keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    view2131821840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    view2131821839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131821336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131821842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_worktime, "method 'onClick'");
    view2131821844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view2131821403 = view;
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
    BasicInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds views after unbinding.
    target.back = null;
    target.title = null;
    target.tvBirthday = null;
    target.etName = null;
    target.ivAvatar = null;
    target.popLinear = null;
    target.tvCity = null;
    target.tvSex = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvWorkTime = null;

    // Removes each forwarding listener, since each one holds a reference to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821840.setOnClickListener(null);
    view2131821840 = null;
    view2131821839.setOnClickListener(null);
    view2131821839 = null;
    view2131821336.setOnClickListener(null);
    view2131821336 = null;
    view2131821842.setOnClickListener(null);
    view2131821842 = null;
    view2131821844.setOnClickListener(null);
    view2131821844 = null;
    view2131821403.setOnClickListener(null);
    view2131821403 = null;
  }
}
