/*
 * Fetches one résumé for the userId stored under "account" in MyApplication.spUtil and fills a
 * single read-only screen with it. onCreate inflates the layout and binds views with ButterKnife.
 * initView then sets up five vertical lists and calls postInfo, which posts the id as JSON through
 * VolleyUtil. The success callback parses the reply with Gson into RecruitmentInfo and goes
 * section by section, either filling the bound views or hiding that section's container, so a
 * section with no data disappears instead of showing empty. The parsed parts are kept in fields of
 * the activity, and the back arrow only finishes it.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CertificateListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PreviewJobListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PreviewLanguageListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PreviewSchoolListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SkillListAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewResumeActivity extends BaseActivity {

    /**
     * Sections of the last parsed response, assigned in the postInfo callback. They stay null
     * until a reply with code "0" and a non-null response arrives, and they are public, so any
     * code holding the activity can read them.
     */
    public List<RecruitmentInfo.Info> userCertificateList;
    public List<RecruitmentInfo.Info> userEducationList;
    public RecruitmentInfo.Info userJobIntention;
    public List<RecruitmentInfo.Info> userJobList;
    public List<RecruitmentInfo.Info> userLanguagesList;
    public List<RecruitmentInfo.Info> userSkillList;
    public List<RecruitmentInfo.Info> userTrainingList;
    /**
     * 返回键
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.iv_avatar_preview)
    ImageView ivAvatar;
    @BindView(R.id.tv_name_preview)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.tv_addjob_time)
    TextView tvAddJobTime;
    @BindView(R.id.tv_job_city)
    TextView tvJobCity;
    @BindView(R.id.tv_phonecode)
    TextView tvPhoneCode;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nature_work)
    TextView tvNatureWork;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_salary_expection)
    TextView tvSalaryExpection;
    @BindView(R.id.tv_jobcategory)
    TextView tvJobCategory;
    @BindView(R.id.tv_workingState)
    TextView tvWorkingState;
    @BindView(R.id.recyclerView_joblist)
    RecyclerView recyclerViewJobList;
    @BindView(R.id.recyclerView_schoollist)
    RecyclerView recyclerViewSchoolList;
    @BindView(R.id.recyclerView_language)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerView_cerificate)
    RecyclerView recyclerViewCerificate;
    @BindView(R.id.recyclerView_professional_skill)
    RecyclerView recyclerViewProfessionalSkill;
    /**
     * Section containers that the callback sets to GONE when their data is missing. Nothing in
     * this class makes them visible again, so a hidden section stays hidden for the life of the
     * activity.
     */
    @BindView(R.id.ll_userInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_qiuzhiyixiang)
    LinearLayout llJobIntention;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.ll_zhengshu)
    LinearLayout llZhengshu;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;
    @BindView(R.id.ll_desconse)
    LinearLayout llDesconse;
    /**
     * The activity itself, passed as the Context to XRecyclerUtil, GlideUtil, VolleyUtil and each
     * adapter.
     */
    private Context context = this;
    /**
     * Each adapter is created only when its list arrives non-empty, so it stays null for an empty
     * section.
     */
    private PreviewJobListAdapter previewJobListAdapter;
    private PreviewSchoolListAdapter previewSchoolListAdapter;
    private PreviewLanguageListAdapter previewLanguageListAdapter;
    private CertificateListAdapter certificateListAdapter;
    private SkillListAdapter skillListAdapter;
    /**
     * Profile block and self-description text taken from the response.
     */
    private RecruitmentInfo.Info info;
    private String content;


    /**
     * The order matters: the layout must be set before ButterKnife.bind looks views up by id, and
     * bind must run before initView touches title and the lists, or those fields are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_preview_resume);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title to "Preview résumé" and gives each of the five lists a linear layout via
     * XRecyclerUtil before starting the request, so the lists are ready when adapters are attached
     * in the callback.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("预览简历");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewJobList, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewSchoolList, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLanguage, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCerificate, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewProfessionalSkill, 1);
        postInfo();
    }


    /**
     * Only the back arrow is routed to this handler, and it closes the preview.
     */
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Opens the preview from another screen. context must be an Activity because it is cast before
     * startActivity, so passing any other Context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PreviewResumeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sends {"userId": account} as JSON and fills the screen from the reply. The map goes through
     * Gson to a string and then into a JSONObject because VolleyUtil.postJsonLis takes a
     * JSONObject. A JSONException there is only printed.
     */
    public void postInfo() {

        String url = "http://203.0.113.10/telephone-operator-personal/recruit/previewResume.do";



        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));

        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                // The loading dialog is dismissed before parsing, so it closes even when the
                // reply's code is not "0".
                DialogUtil.dismissLoading();
                RecruitmentInfo entity = new Gson().fromJson(response.toString(), RecruitmentInfo.class);
                // Only code "0" updates the screen, and any other code leaves every section as
                // laid out. entity.code must be present because equals is called on it.
                if (entity.code.equals("0")) {
                    if (entity.response != null) {
                        info = entity.response.userInfo;
                        userJobIntention = entity.response.userJobIntention;
                        userJobList = entity.response.userJobList;
                        userEducationList = entity.response.userEducationList;
                        userTrainingList = entity.response.userTrainingList;
                        userLanguagesList = entity.response.userLanguagesList;
                        userCertificateList = entity.response.userCertificateList;
                        userSkillList = entity.response.userSkillList;
                        content = entity.response.selfDescription;
                        // A null or empty description hides the whole description block. Otherwise
                        // the text view is filled and made visible.
                        if (!TextUtils.isEmpty(content)) {
                            tvContent.setText(content);
                            tvContent.setVisibility(View.VISIBLE);
                        } else {
                            llDesconse.setVisibility(View.GONE);
                        }
                        // The profile is shown only when headPic is present. A profile without a
                        // head picture hides the whole user block, name included.
                        if (info != null && info.headPic != null) {
                            GlideUtil.glideImgRound(context, info.headPic, ivAvatar);
                            tvBrithday.setText(info.birthday);
                            tvName.setText(info.name);
                            // Sex "0" shows female. Any other value, including an empty or null
                            // one, shows male.
                            if (!TextUtils.isEmpty(info.sex) && info.sex.equals("0")) {
                                tvSex.setText("女");
                            } else {
                                tvSex.setText("男");
                            }
                            tvAddJobTime.setText(info.startWorkTime);
                            tvJobCity.setText(info.city);
                            tvPhoneCode.setText(info.phone);
                            tvEmail.setText(info.email);


                        } else {
                            llUserInfo.setVisibility(View.GONE);
                        }

                    }

                    // These checks run even when response was null. The fields then keep earlier
                    // values, which on the first load are null, so every later section is hidden.
                    // The job intention block needs a non-null workingState.
                    if (userJobIntention != null && userJobIntention.workingState != null) {
                        tvNatureWork.setText(userJobIntention.natureOfWork);
                        // If salaryMin is "-1" the screen shows "negotiable". Otherwise min and
                        // max are joined, so "5" and "8" become "5k-8k". An empty salaryMin leaves
                        // the salary text as it was.
                        if (!TextUtils.isEmpty(userJobIntention.salaryMin)) {
                            if (userJobIntention.salaryMin.equals("-1")) {
                                tvSalaryExpection.setText("面议");
                            } else {
                                tvSalaryExpection.setText(userJobIntention.salaryMin + "k-" + userJobIntention.salaryMax + "k");
                            }
                        }

                        tvWorkingState.setText(userJobIntention.workingState);
                        tvWorkAddress.setText(userJobIntention.workingPlace);
                        tvJobCategory.setText(userJobIntention.jobCategory);
                    } else {
                        llJobIntention.setVisibility(View.GONE);
                    }

                    // Each list section follows one pattern: a new adapter is created and
                    // attached, the data is set, and the RecyclerView is made visible. A null or
                    // empty list hides the section container instead.
                    if (userJobList != null && userJobList.size() > 0) {
                        previewJobListAdapter = new PreviewJobListAdapter(context);
                        recyclerViewJobList.setAdapter(previewJobListAdapter);
                        previewJobListAdapter.setDatas(userJobList);
                        recyclerViewJobList.setVisibility(View.VISIBLE);
                    } else {
                        llJob.setVisibility(View.GONE);
                    }


                    if (userEducationList != null && userEducationList.size() > 0) {
                        previewSchoolListAdapter = new PreviewSchoolListAdapter(context);
                        recyclerViewSchoolList.setAdapter(previewSchoolListAdapter);
                        previewSchoolListAdapter.setDatas(userEducationList);
                        recyclerViewSchoolList.setVisibility(View.VISIBLE);
                    } else {
                        llStudy.setVisibility(View.GONE);
                    }

                    // Languages use the same show-or-hide pattern, with their own preview adapter.
                    if (userLanguagesList != null && userLanguagesList.size() > 0) {
                        previewLanguageListAdapter = new PreviewLanguageListAdapter(context);
                        recyclerViewLanguage.setAdapter(previewLanguageListAdapter);
                        previewLanguageListAdapter.setDatas(userLanguagesList);
                        recyclerViewLanguage.setVisibility(View.VISIBLE);
                    } else {
                        llLanguage.setVisibility(View.GONE);
                    }

                    // Certificates are bound with CertificateListAdapter under the same empty-list
                    // rule.
                    if (userCertificateList != null && userCertificateList.size() > 0) {
                        certificateListAdapter = new CertificateListAdapter(context);
                        recyclerViewCerificate.setAdapter(certificateListAdapter);
                        certificateListAdapter.setDatas(userCertificateList);
                        recyclerViewCerificate.setVisibility(View.VISIBLE);
                    } else {
                        llZhengshu.setVisibility(View.GONE);
                    }

                    // Skills are the last section. After this branch the callback changes no
                    // further state.
                    if (userSkillList != null && userSkillList.size() > 0) {
                        skillListAdapter = new SkillListAdapter(context);
                        recyclerViewProfessionalSkill.setAdapter(skillListAdapter);
                        skillListAdapter.setDatas(userSkillList);
                        recyclerViewProfessionalSkill.setVisibility(View.VISIBLE);
                    } else {
                        llSkill.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
