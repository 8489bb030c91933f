/*
 * Connects PreviewResumeActivity's annotated fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one resolves
 * each id with Utils.findRequiredView or findRequiredViewAsType, which fail when a view is absent
 * or of the wrong type. It also attaches a debounced click listener on the back arrow that calls
 * target.onClick. unbind nulls every field and detaches that listener, and it may run only once
 * per binding.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PreviewResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private PreviewResumeActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's back field has been nulled.
   */
  private View backView;

  @UiThread
  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target) {
    // Uses the decor view so every view in the activity's window is searched. The window must
    // already hold the content view, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewResumeActivity_ViewBinding(final PreviewResumeActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and used both for the field and for the listener. The
    // description string names both, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one burst of taps
    // forwards a single click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining fields need no listener. Each is cast to its declared type, so changing a
    // view's type in the layout makes binding fail here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_preview, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_preview, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    target.tvAddJobTime = Utils.findRequiredViewAsType(source, R.id.tv_addjob_time, "field 'tvAddJobTime'", TextView.class);
    target.tvJobCity = Utils.findRequiredViewAsType(source, R.id.tv_job_city, "field 'tvJobCity'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhoneCode'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNatureWork = Utils.findRequiredViewAsType(source, R.id.tv_nature_work, "field 'tvNatureWork'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvSalaryExpection = Utils.findRequiredViewAsType(source, R.id.tv_salary_expection, "field 'tvSalaryExpection'", TextView.class);
    target.tvJobCategory = Utils.findRequiredViewAsType(source, R.id.tv_jobcategory, "field 'tvJobCategory'", TextView.class);
    target.tvWorkingState = Utils.findRequiredViewAsType(source, R.id.tv_workingState, "field 'tvWorkingState'", TextView.class);
    target.recyclerViewJobList = Utils.findRequiredViewAsType(source, R.id.recyclerView_joblist, "field 'recyclerViewJobList'", RecyclerView.class);
    target.recyclerViewSchoolList = Utils.findRequiredViewAsType(source, R.id.recyclerView_schoollist, "field 'recyclerViewSchoolList'", RecyclerView.class);
    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerView_language, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.recyclerViewCerificate = Utils.findRequiredViewAsType(source, R.id.recyclerView_cerificate, "field 'recyclerViewCerificate'", RecyclerView.class);
    target.recyclerViewProfessionalSkill = Utils.findRequiredViewAsType(source, R.id.recyclerView_professional_skill, "field 'recyclerViewProfessionalSkill'", RecyclerView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_userInfo, "field 'llUserInfo'", LinearLayout.class);
    target.llJobIntention = Utils.findRequiredViewAsType(source, R.id.ll_qiuzhiyixiang, "field 'llJobIntention'", LinearLayout.class);
    target.llJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    target.llZhengshu = Utils.findRequiredViewAsType(source, R.id.ll_zhengshu, "field 'llZhengshu'", LinearLayout.class);
    target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
    target.llDesconse = Utils.findRequiredViewAsType(source, R.id.ll_desconse, "field 'llDesconse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views. They are non-null only between
    // bind and unbind.
    target.back = null;
    target.title = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBrithday = null;
    target.tvAddJobTime = null;
    target.tvJobCity = null;
    target.tvPhoneCode = null;
    target.tvEmail = null;
    target.tvContent = null;
    target.tvNatureWork = null;
    target.tvWorkAddress = null;
    target.tvSalaryExpection = null;
    target.tvJobCategory = null;
    target.tvWorkingState = null;
    target.recyclerViewJobList = null;
    target.recyclerViewSchoolList = null;
    target.recyclerViewLanguage = null;
    target.recyclerViewCerificate = null;
    target.recyclerViewProfessionalSkill = null;
    target.llUserInfo = null;
    target.llJobIntention = null;
    target.llJob = null;
    target.llStudy = null;
    target.llLanguage = null;
    target.llZhengshu = null;
    target.llSkill = null;
    target.llDesconse = null;

    // The listener is removed through the saved view because target.back is already null at this
    // point.
    backView.setOnClickListener(null);
    backView = null;
  }
}
