/*
 * Binds NewResumeActivity's views and click handlers from its layout, as ButterKnife's generated
 * binding does. The constructor looks up each required view, stores it in the activity's fields,
 * and attaches a debouncing listener to every clickable view. All eleven clickable views forward
 * to the single target.onClick. The views that carry only a click handler are kept in this
 * object's own fields. unbind reverses all of this exactly once by nulling the activity's fields
 * and removing each stored listener.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class NewResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are gone.
   */
  private NewResumeActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; some of them are not
   * stored on the activity at all.
   */
  private View backView;
  private View viewRlJobIntention;
  private View viewBtnPreview;
  private View viewTlBasicInfo;
  private View viewIvAddjobjingli;
  private View viewIvAddschhool;
  private View viewIvTrainingExperience;
  private View viewIvLanguage;
  private View viewIvCertificate;
  private View viewIvProfessionalSkill;
  private View viewRlSelfDescription;

  @UiThread
  public NewResumeActivity_ViewBinding(NewResumeActivity target) {
    // With no source given, lookups run against the window's decor view, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewResumeActivity_ViewBinding(final NewResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given type; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // back is both a field and a click target, so the view is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so the activity tells the
        // clicks apart by the view.
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.linInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_info_content, "field 'linInfoContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthDay'", TextView.class);
    target.tvSchoolCertificate = Utils.findRequiredViewAsType(source, R.id.tv_schoolCertificate, "field 'tvSchoolCertificate'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
    // The field is named rlJobYixiang while the id is rl_job_yiiang; both are used as written.
    target.rlJobYixiang = Utils.findRequiredViewAsType(source, R.id.rl_job_yiiang, "field 'rlJobYixiang'", RelativeLayout.class);
    target.tvJingYan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingYan'", TextView.class);
    target.tvXinZi = Utils.findRequiredViewAsType(source, R.id.tv_xinzi, "field 'tvXinZi'", TextView.class);
    target.recyclerViewJobList = Utils.findRequiredViewAsType(source, R.id.recyclerView_joblist, "field 'recyclerViewJobList'", RecyclerView.class);
    // tvJobYiJiang is bound as an ImageView, so code that uses it must treat it as an image view,
    // not as text.
    target.tvJobYiJiang = Utils.findRequiredViewAsType(source, R.id.tv_jobyixiang_add, "field 'tvJobYiJiang'", ImageView.class);
    target.recyclerViewSchoolList = Utils.findRequiredViewAsType(source, R.id.recyclerView_schoollist, "field 'recyclerViewSchoolList'", RecyclerView.class);
    target.recyclerViewTraing = Utils.findRequiredViewAsType(source, R.id.recyclerView_traing_experience, "field 'recyclerViewTraing'", RecyclerView.class);
    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerView_language, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.recyclerViewCerificate = Utils.findRequiredViewAsType(source, R.id.recyclerView_cerificate, "field 'recyclerViewCerificate'", RecyclerView.class);
    target.recyclerViewProfessionalSkill = Utils.findRequiredViewAsType(source, R.id.recyclerView_professional_skill, "field 'recyclerViewProfessionalSkill'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Views bound only for a click are not stored on the activity; the local field is the only
    // reference unbind has.
    view = Utils.findRequiredView(source, R.id.rl_job_intention, "method 'onClick'");
    viewRlJobIntention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'onClick'");
    viewBtnPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tl_basicInfo is looked up as a plain View, so its layout type does not matter here.
    view = Utils.findRequiredView(source, R.id.tl_basicInfo, "method 'onClick'");
    viewTlBasicInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ids iv_addjobjingli and iv_addschhool are used as spelled in the layout resource.
    view = Utils.findRequiredView(source, R.id.iv_addjobjingli, "method 'onClick'");
    viewIvAddjobjingli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addschhool, "method 'onClick'");
    viewIvAddschhool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_training_experience, "method 'onClick'");
    viewIvTrainingExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_language, "method 'onClick'");
    viewIvLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate, "method 'onClick'");
    viewIvCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_professional_skill, "method 'onClick'");
    viewIvProfessionalSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the eleven click bindings; a new clickable view needs its own field, a listener here
    // and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.rl_self_description, "method 'onClick'");
    viewRlSelfDescription = view;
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
    NewResumeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // partway through.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity no longer holds views from
    // its old layout.
    target.title = null;
    target.back = null;
    target.ivAvatar = null;
    target.linInfoContent = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBirthDay = null;
    target.tvSchoolCertificate = null;
    target.tvWorkTime = null;
    target.rlJobYixiang = null;
    target.tvJingYan = null;
    target.tvXinZi = null;
    target.recyclerViewJobList = null;
    target.tvJobYiJiang = null;
    target.recyclerViewSchoolList = null;
    target.recyclerViewTraing = null;
    target.recyclerViewLanguage = null;
    target.recyclerViewCerificate = null;
    target.recyclerViewProfessionalSkill = null;
    target.tvContent = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    backView.setOnClickListener(null);
    backView = null;
    viewRlJobIntention.setOnClickListener(null);
    viewRlJobIntention = null;
    viewBtnPreview.setOnClickListener(null);
    viewBtnPreview = null;
    viewTlBasicInfo.setOnClickListener(null);
    viewTlBasicInfo = null;
    viewIvAddjobjingli.setOnClickListener(null);
    viewIvAddjobjingli = null;
    viewIvAddschhool.setOnClickListener(null);
    viewIvAddschhool = null;
    viewIvTrainingExperience.setOnClickListener(null);
    viewIvTrainingExperience = null;
    viewIvLanguage.setOnClickListener(null);
    viewIvLanguage = null;
    viewIvCertificate.setOnClickListener(null);
    viewIvCertificate = null;
    viewIvProfessionalSkill.setOnClickListener(null);
    viewIvProfessionalSkill = null;
    viewRlSelfDescription.setOnClickListener(null);
    viewRlSelfDescription = null;
  }
}
