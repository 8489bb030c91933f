/*
 * Connects ManagmentAuditActivity's fields to views found by id under a root view, and routes
 * clicks on the back icon, the submit button and the city row to its onClick. Each lookup throws
 * if the id is missing or the view has the wrong type, so a layout mismatch fails at bind time.
 * unbind clears every field, detaches the three listeners and can run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ManagmentAuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ManagmentAuditActivity target;

  /**
   * This view and the next two are kept only so unbind can detach the listeners set in the
   * constructor.
   */
  private View viewTitleBack;

  private View viewSubment;

  private View viewCity;

  @UiThread
  public ManagmentAuditActivity_ViewBinding(ManagmentAuditActivity target) {
    // Searches from the window's decor view, which covers the content view; the activity calls
    // ButterKnife.bind after setContentView, so the form's views are present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagmentAuditActivity_ViewBinding(final ManagmentAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // Each click listener debounces repeats and forwards to the activity's single onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.managmentaudit_btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.managmentaudit_btn_subment, "field 'btnSubment'", Button.class);
    viewSubment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The city row is stored in the field named rlSex and cast to RelativeLayout, matching that
    // field's declared type.
    view = Utils.findRequiredView(source, R.id.sp_city, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.sp_city, "field 'rlSex'", RelativeLayout.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views need no listener, so a typed lookup assigns them directly.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etPeoplenum = Utils.findRequiredViewAsType(source, R.id.et_peoplenum, "field 'etPeoplenum'", EditText.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.etHelp = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'etHelp'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagmentAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.btnSubment = null;
    target.rlSex = null;
    target.tv_city = null;
    target.etName = null;
    target.etPhone = null;
    target.etCompany = null;
    target.etPeoplenum = null;
    target.etProblem = null;
    target.etHelp = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // classes after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSubment.setOnClickListener(null);
    viewSubment = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
  }
}
