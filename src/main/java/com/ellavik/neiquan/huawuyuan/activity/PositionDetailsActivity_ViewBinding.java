/*
 * Wires PositionDetailsActivity's fields to views from its layout and routes clicks on three of
 * those views to the activity's single onClick method. The constructor looks up each id under a
 * root view, casts it to the field's type and stores it on the activity. It keeps the three
 * clickable views in fields of its own. unbind later nulls every activity field it set and
 * detaches those three listeners. Construction needs the activity's content view to be in place
 * already, and unbind may run only once per instance.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.ExpandTextView;

public class PositionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private PositionDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the two fields below do
   * the same for btn_send and ll_companydetails.
   */
  private View view2131821321;

  private View view2131820941;

  private View view2131822032;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the layout must already be inflated when this runs.
   */
  @UiThread
  public PositionDetailsActivity_ViewBinding(PositionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws IllegalStateException naming the field from its description
   * string when an id is absent under source. A layout missing any of these ids therefore makes
   * construction fail instead of leaving a field null.
   */
  @UiThread
  public PositionDetailsActivity_ViewBinding(final PositionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // back needs both a field and a click handler, so the view is fetched once untyped, then cast
    // for the field and stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap calls onClick once. The anonymous listener captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields are found and cast in one step, which throws if the view is not of the stated
    // class, for example if tv_zhize were not an ExpandTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvZhiZe = Utils.findRequiredViewAsType(source, R.id.tv_zhize, "field 'tvZhiZe'", ExpandTextView.class);
    target.tvRenHi = Utils.findRequiredViewAsType(source, R.id.tv_renzhi, "field 'tvRenHi'", ExpandTextView.class);
    target.tvDaiYu = Utils.findRequiredViewAsType(source, R.id.tvdaiyu, "field 'tvDaiYu'", ExpandTextView.class);
    // btnSend follows the same field-plus-click pattern as back. Both end in the same
    // target.onClick, so the activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131820941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_workExperience, "field 'tvWorkExperience'", TextView.class);
    target.tvSchoolcertificate = Utils.findRequiredViewAsType(source, R.id.tv_schoolCertificate, "field 'tvSchoolcertificate'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_companyType, "field 'tvCompanyType'", TextView.class);
    target.tvCOmpanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_companyInfo, "field 'tvCOmpanyInfo'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_companyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_companyPersonNum, "field 'tvCompanyPersonNum'", TextView.class);
    // Field names and ids do not always match, as with tvCompanyAddress bound to tv_didian and
    // tvCreatTime to tv_dtCreat; renaming one does not rename the other.
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_didian, "field 'tvCompanyAddress'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_dtCreat, "field 'tvCreatTime'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRnak = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRnak'", TextView.class);
    target.ivAvatarPreview = Utils.findRequiredViewAsType(source, R.id.iv_avatar_preview, "field 'ivAvatarPreview'", ImageView.class);
    target.tvNamePreview = Utils.findRequiredViewAsType(source, R.id.tv_name_preview, "field 'tvNamePreview'", TextView.class);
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
    target.scrollViewPreview = Utils.findRequiredViewAsType(source, R.id.scrollView_preview, "field 'scrollViewPreview'", ScrollView.class);
    // ll_companydetails has a click handler but no field, so it is looked up only to attach the
    // listener and kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_companydetails, "method 'onClick'");
    view2131822032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copying target into a local before clearing this.target lets the rest of the method use it,
   * while a repeated call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PositionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding; any later use of
    // these fields meets null.
    target.back = null;
    target.title = null;
    target.tvZhiZe = null;
    target.tvRenHi = null;
    target.tvDaiYu = null;
    target.btnSend = null;
    target.tvName = null;
    target.ivLogo = null;
    target.tvCity = null;
    target.tvWorkExperience = null;
    target.tvSchoolcertificate = null;
    target.tvNature = null;
    target.tvPrice = null;
    target.tvCompanyName = null;
    target.tvCompanyType = null;
    target.tvCOmpanyInfo = null;
    target.ivCompanyLogo = null;
    target.tvCompanyPersonNum = null;
    target.tvCompanyAddress = null;
    target.tvCreatTime = null;
    target.tvPersonNum = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.ivAvatar = null;
    target.tvName1 = null;
    target.tvLevel = null;
    target.tvRnak = null;
    target.ivAvatarPreview = null;
    target.tvNamePreview = null;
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
    target.scrollViewPreview = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131820941.setOnClickListener(null);
    view2131820941 = null;
    view2131822032.setOnClickListener(null);
    view2131822032 = null;
  }
}
