/*
 * Connects PersonInfoActivity's annotated fields to views looked up under a root view, and sends
 * clicks on the back, edit and push views to the activity's onClick through debouncing listeners.
 * unbind undoes all of it: it nulls every field the constructor set and detaches the three click
 * listeners it installed. The constructor must run before the activity touches any bound field,
 * and unbind may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private PersonInfoActivity target;

  /**
   * The three clickable views are kept in fields so unbind can remove the listeners set on them.
   */
  private View view2131821321;

  private View view2131821020;

  private View view2131821021;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the field description if
    // it is not.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // it, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_comlete' and method 'onClick'");
    target.title_comlete = Utils.castView(view, R.id.title_complete, "field 'title_comlete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.person_address, "field 'tv_address'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.person_sex, "field 'tv_sex'", TextView.class);
    target.tv_maindata = Utils.findRequiredViewAsType(source, R.id.person_maindata, "field 'tv_maindata'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.person_comment, "field 'tv_comment'", TextView.class);
    target.tv_tie = Utils.findRequiredViewAsType(source, R.id.person_tie, "field 'tv_tie'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.person_job, "field 'tv_job'", TextView.class);
    target.tv_maincity = Utils.findRequiredViewAsType(source, R.id.person_maincity, "field 'tv_maincity'", TextView.class);
    target.tv_mainprodet = Utils.findRequiredViewAsType(source, R.id.person_mainprodect, "field 'tv_mainprodet'", TextView.class);
    target.tv_constell = Utils.findRequiredViewAsType(source, R.id.person_constell, "field 'tv_constell'", TextView.class);
    target.tv_blood = Utils.findRequiredViewAsType(source, R.id.person_blood, "field 'tv_blood'", TextView.class);
    target.tv_workaddress = Utils.findRequiredViewAsType(source, R.id.person_workaddress, "field 'tv_workaddress'", TextView.class);
    target.tv_trade = Utils.findRequiredViewAsType(source, R.id.person_trade, "field 'tv_trade'", TextView.class);
    target.tv_salesMerit = Utils.findRequiredViewAsType(source, R.id.person_salesMerit, "field 'tv_salesMerit'", TextView.class);
    target.tv_introduceMy = Utils.findRequiredViewAsType(source, R.id.person_introduceMy, "field 'tv_introduceMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_push, "field 'iv_push' and method 'onClick'");
    target.iv_push = Utils.castView(view, R.id.setting_push, "field 'iv_push'", ImageView.class);
    view2131821020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.person_age, "field 'tvAge'", TextView.class);
    target.tvMouthMent = Utils.findRequiredViewAsType(source, R.id.person_mouthMent, "field 'tvMouthMent'", TextView.class);
    target.tvMouthAccept = Utils.findRequiredViewAsType(source, R.id.person_mouthAccept, "field 'tvMouthAccept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.tv_address = null;
    target.tv_sex = null;
    target.tv_maindata = null;
    target.tv_comment = null;
    target.tv_tie = null;
    target.tv_job = null;
    target.tv_maincity = null;
    target.tv_mainprodet = null;
    target.tv_constell = null;
    target.tv_blood = null;
    target.tv_workaddress = null;
    target.tv_trade = null;
    target.tv_salesMerit = null;
    target.tv_introduceMy = null;
    target.iv_push = null;
    target.tvAge = null;
    target.tvMouthMent = null;
    target.tvMouthAccept = null;

    // Clearing the listeners drops the anonymous callbacks that hold target, so the views no
    // longer refer to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131821020.setOnClickListener(null);
    view2131821020 = null;
  }
}
