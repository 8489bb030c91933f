/*
 * Loads the signed-in user's resume from the server and shows it as a summary screen with a
 * header, a job-intention row, six lists and a self-description. postInfo posts the stored account
 * id, stores each part of the reply in fields, and builds one adapter per non-empty list with this
 * activity as the click listener. Taps on headers, add icons and list items open an editor
 * activity, passing either an entry's id and object or an empty id and null for a new entry. A
 * result with request code 1 makes the screen report result 1 to its own opener and fetch the
 * resume again. The item-click handlers read the same list fields that postInfo fills, so they
 * depend on a completed load.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CertificateListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.JobListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.LanguageListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SchoolListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SkillListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TraingListAdapter;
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

/**
 * Implements six adapter listener interfaces, which share two onItemClick signatures: the
 * position-only one serves the job list, and the position-plus-type one serves the other five
 * lists.
 */
public class NewResumeActivity extends BaseActivity implements JobListAdapter.OnItemClickListener, SchoolListAdapter.OnItemClickListener, TraingListAdapter.OnItemClickListener, LanguageListAdapter.OnItemClickListener, CertificateListAdapter.OnItemClickListener, SkillListAdapter.OnItemClickListener {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    /**
     * Holds the activity itself; it is used for adapter construction, Glide loads and every
     * startIntent call, so these launches rely on it being an Activity.
     */
    private Context context = this;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_info_content)
    LinearLayout linInfoContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthDay;
    @BindView(R.id.tv_schoolCertificate)
    TextView tvSchoolCertificate;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;
    /**
     * Hidden until a job intention with a non-null workingState arrives in a response.
     */
    @BindView(R.id.rl_job_yiiang)
    RelativeLayout rlJobYixiang;
    @BindView(R.id.tv_jingyan)
    TextView tvJingYan;
    @BindView(R.id.tv_xinzi)
    TextView tvXinZi;
    @BindView(R.id.recyclerView_joblist)
    RecyclerView recyclerViewJobList;
    /**
     * Add icon for the job intention; postInfo hides it once an intention with a workingState is
     * shown, so the row itself becomes the way to edit it.
     */
    @BindView(R.id.tv_jobyixiang_add)
    ImageView tvJobYiJiang;
    @BindView(R.id.recyclerView_schoollist)
    RecyclerView recyclerViewSchoolList;
    @BindView(R.id.recyclerView_traing_experience)
    RecyclerView recyclerViewTraing;
    @BindView(R.id.recyclerView_language)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerView_cerificate)
    RecyclerView recyclerViewCerificate;
    @BindView(R.id.recyclerView_professional_skill)
    RecyclerView recyclerViewProfessionalSkill;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private SchoolListAdapter schoolListAdapter;
    private JobListAdapter jobListAdapter;
    private SkillListAdapter skillListAdapter;
    private TraingListAdapter traingListAdapter;
    private LanguageListAdapter languageListAdapter;
    private CertificateListAdapter certificateListAdapter;
    /**
     * Self-description from the last successful response; it is handed to SelfDescriptionActivity
     * and stays null until a response sets it.
     */
    private String content;
    /**
     * Basic user info from the last response; null before the first successful load, and used both
     * for the header and to open the basic-info editor.
     */
    private RecruitmentInfo.Info info;
    /**
     * These fields are overwritten as a group on each successful response; the item-click handlers
     * index into them with adapter positions.
     */
    public RecruitmentInfo.Info userJobIntention;
    public List<RecruitmentInfo.Info> userJobList;
    public List<RecruitmentInfo.Info> userEducationList;
    public List<RecruitmentInfo.Info> userTrainingList;
    public List<RecruitmentInfo.Info> userLanguagesList;
    public List<RecruitmentInfo.Info> userCertificateList;
    public List<RecruitmentInfo.Info> userSkillList;
    public String selfDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_resume);
        // Binding must come before initView, which reads the bound title and RecyclerView fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新建简历");
        // Each of the six lists gets the same linear setup before any adapter exists; adapters are
        // attached later in postInfo.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewJobList, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewSchoolList, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTraing, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLanguage, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCerificate, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewProfessionalSkill, 1);
        // First data load; the later refreshes come only from onActivityResult.
        postInfo();
    }

    /**
     * Add icons always open their editor with an empty id and null data, which the editors receive
     * as "new entry"; only the header, the intention row and list items pass existing data.
     */
    @OnClick({R.id.title_back, R.id.rl_job_intention, R.id.btn_preview, R.id.tl_basicInfo, R.id.iv_addjobjingli, R.id.iv_addschhool, R.id.iv_training_experience, R.id.iv_language, R.id.iv_certificate, R.id.iv_professional_skill, R.id.rl_self_description})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tl_basicInfo:
                // With no loaded info, or info without an id, the editor gets an empty id but
                // still receives info, which may be null.
                if (info != null&&info.id!=null) {
                    BasicInfoActivity.startIntent(context, info.id, info);

                } else {
                    BasicInfoActivity.startIntent(context, "", info);
                }
                break;
            case R.id.rl_job_intention:
                // An existing intention is edited by its own id; before any load the editor opens
                // empty.
                if (userJobIntention != null) {
                    JobIntenttionActivity.startIntent(context, userJobIntention.id, userJobIntention);
                } else {
                    JobIntenttionActivity.startIntent(context, "", null);
                }
                break;
            case R.id.iv_addjobjingli:
                WorkExeperienceActivity.startIntent(context, "", null);
                break;
            case R.id.iv_addschhool:
                StudyExeperienceActivity.startIntent(context, "", null);
                break;
            case R.id.iv_training_experience:
                TrainingExeperienceActivity.startIntent(context, "", null);
                break;
            case R.id.iv_language:
                LanguageCompetenceActivity.startIntent(context, "", null);
                break;
            case R.id.iv_certificate:
                CertificateActivity.startIntent(context, "", null);
                break;
            case R.id.iv_professional_skill:
                PerfessionalSkillActivity.startIntent(context, "", null);
                break;
            case R.id.rl_self_description:
                // Passes the last loaded description, which is null if no response has set it yet.
                SelfDescriptionActivity.startIntent(context, content);
                break;
            case R.id.btn_preview:
                PreviewResumeActivity.startIntent(context);
                break;
        }
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity; the screen is opened for a
     * result with request code 4.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, NewResumeActivity.class);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Fetches the resume and redraws the screen; it is called on creation and after an editor
     * returns with request code 1.
     */
    public void postInfo() {
        Map<String, Object> myMap = new HashMap<>();
        // The user id is whatever the shared preferences hold under "account"; Gson turns the map
        // into text, which is parsed into the inherited myJsonObject that the request sends.
        myMap.put("userId", MyApplication.spUtil.get("account"));
        String json2 = new Gson().toJson(myMap);
        try {
            myJsonObject = new JSONObject(json2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/recruit/previewResume.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String resultCode) {
                        // Success callback: the loading dialog is dismissed before parsing, so it
                        // closes even when the code below changes nothing.
                        Log.i("aa", "post请求成功" + resultCode);
                        DialogUtil.dismissLoading();
                        RecruitmentInfo recuitmentInfo = new Gson().fromJson(resultCode.toString(), RecruitmentInfo.class);
                        // Only a reply code of "0" changes the screen; any other code leaves every
                        // field and view as it was.
                        if (recuitmentInfo.code.equals("0")) {
                            // A null response skips the assignments, but the section blocks below
                            // still run against the values kept from the previous load.
                            if (recuitmentInfo.response != null) {
                                info = recuitmentInfo.response.userInfo;
                                userJobIntention = recuitmentInfo.response.userJobIntention;
                                userJobList = recuitmentInfo.response.userJobList;
                                userEducationList = recuitmentInfo.response.userEducationList;
                                userTrainingList = recuitmentInfo.response.userTrainingList;
                                userLanguagesList = recuitmentInfo.response.userLanguagesList;
                                userCertificateList = recuitmentInfo.response.userCertificateList;
                                userSkillList = recuitmentInfo.response.userSkillList;
                                content = recuitmentInfo.response.selfDescription;
                                // An empty description does not hide tvContent, so text shown by
                                // an earlier load stays visible.
                                if (!TextUtils.isEmpty(content)) {
                                    tvContent.setText(content);
                                    tvContent.setVisibility(View.VISIBLE);

                                }
                                if (info != null) {
                                    // The header is filled only when the user has a head picture;
                                    // without one the avatar and info block keep their previous
                                    // visibility and the title keeps its initial text.
                                    if (info.headPic != null) {
                                        title.setText("我的简历");
                                        GlideUtil.glideImgRound(context, info.headPic, ivAvatar);
                                        ivAvatar.setVisibility(View.VISIBLE);
                                        linInfoContent.setVisibility(View.VISIBLE);
                                        // Age is shown with a suffix appended, so for example age
                                        // 28 becomes "28" plus the suffix.
                                        tvBirthDay.setText(info.age + "岁");
                                        tvName.setText(info.name);
                                        tvSchoolCertificate.setText(info.userSchoolCertificate);
                                        // Only the exact value "0" selects the first label; any
                                        // other value, including empty or null, selects the
                                        // second.
                                        if (!TextUtils.isEmpty(info.sex) && info.sex.equals("0")) {
                                            tvSex.setText("女");
                                        } else {
                                            tvSex.setText("男");
                                        }
                                        tvWorkTime.setText(info.userJobTime);
                                    }
                                }
                            }
                            if (userJobIntention != null) {
                                // A non-null workingState is the marker that an intention has been
                                // filled in; without it the row stays hidden and the add icon
                                // stays visible.
                                if (userJobIntention.workingState != null) {
                                    rlJobYixiang.setVisibility(View.VISIBLE);
                                    tvJingYan.setText(userJobIntention.jobCategory);
                                    if (!TextUtils.isEmpty(userJobIntention.salaryMin)) {
                                        // "-1" means the salary is negotiable
                                        if (userJobIntention.salaryMin.equals("-1")) {
                                            tvXinZi.setText("面议");
                                        } else {
                                            // Both bounds get a "k" suffix, so salaryMin "5" and
                                            // salaryMax "8" display as "5k-8k"; a null salaryMax
                                            // would print as "null".
                                            tvXinZi.setText(userJobIntention.salaryMin + "k-" + userJobIntention.salaryMax + "k");
                                        }
                                    }
                                    tvJobYiJiang.setVisibility(View.GONE);
                                }
                            }
                            // Each list section follows the same pattern: a non-empty list gets a
                            // fresh adapter on every refresh, with this activity as listener, and
                            // a null or empty list hides the view.
                            if (userJobList != null && userJobList.size() > 0) {
                                jobListAdapter = new JobListAdapter(context);
                                recyclerViewJobList.setAdapter(jobListAdapter);
                                jobListAdapter.setDatas(userJobList);
                                recyclerViewJobList.setVisibility(View.VISIBLE);
                                jobListAdapter.setOnItemClickListener(NewResumeActivity.this);
                            } else {
                                recyclerViewJobList.setVisibility(View.GONE);
                            }
                            if (userEducationList != null && userEducationList.size() > 0) {
                                schoolListAdapter = new SchoolListAdapter(context);
                                recyclerViewSchoolList.setAdapter(schoolListAdapter);
                                schoolListAdapter.setDatas(userEducationList);
                                recyclerViewSchoolList.setVisibility(View.VISIBLE);
                                schoolListAdapter.setOnItemClickListener(NewResumeActivity.this);
                            } else {
                                recyclerViewSchoolList.setVisibility(View.GONE);
                            }
                            if (userTrainingList != null && userTrainingList.size() > 0) {
                                traingListAdapter = new TraingListAdapter(context);
                                recyclerViewTraing.setAdapter(traingListAdapter);
                                traingListAdapter.setDatas(userTrainingList);
                                recyclerViewTraing.setVisibility(View.VISIBLE);
                                traingListAdapter.setOnItemClickListener(NewResumeActivity.this);
                            } else {
                                recyclerViewTraing.setVisibility(View.GONE);
                            }
                            if (userLanguagesList != null && userLanguagesList.size() > 0) {
                                languageListAdapter = new LanguageListAdapter(context);
                                recyclerViewLanguage.setAdapter(languageListAdapter);
                                languageListAdapter.setDatas(userLanguagesList);
                                recyclerViewLanguage.setVisibility(View.VISIBLE);
                                languageListAdapter.setOnItemClickListener(NewResumeActivity.this);
                            } else {
                                recyclerViewLanguage.setVisibility(View.GONE);
                            }
                            if (userCertificateList != null && userCertificateList.size() > 0) {
                                certificateListAdapter = new CertificateListAdapter(context);
                                recyclerViewCerificate.setAdapter(certificateListAdapter);
                                certificateListAdapter.setDatas(userCertificateList);
                                recyclerViewCerificate.setVisibility(View.VISIBLE);
                                certificateListAdapter.setOnItemClickListener(NewResumeActivity.this);
                            } else {
                                recyclerViewCerificate.setVisibility(View.GONE);
                            }
                            if (userSkillList != null && userSkillList.size() > 0) {
                                skillListAdapter = new SkillListAdapter(context);
                                recyclerViewProfessionalSkill.setAdapter(skillListAdapter);
                                skillListAdapter.setDatas(userSkillList);
                                recyclerViewProfessionalSkill.setVisibility(View.VISIBLE);
                                skillListAdapter.setOnItemClickListener(NewResumeActivity.this);
                            } else {
                                recyclerViewProfessionalSkill.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1 is handled; results with any other code are passed to the superclass
        // and otherwise ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Result 1 is reported to whoever opened this screen before the data is reloaded, so
            // the opener learns that the resume changed.
            setResult(1);
            postInfo();
        }
    }

    @Override
    public void onItemClick(int postition) {
        // The adapter was given userJobList itself, so a position maps straight to the tapped
        // entry, whose id and object open the work-experience editor.
        WorkExeperienceActivity.startIntent(context, userJobList.get(postition).id, userJobList.get(postition));
    }

    @Override
    public void onItemClick(int postition, String type) {
        // The type string picks the list and editor; any value other than the four named ones,
        // including an unexpected one, falls through to the education list.
        if (type.equals("traing")) {
            TrainingExeperienceActivity.startIntent(context, userTrainingList.get(postition).id, userTrainingList.get(postition));
        } else if (type.equals("language")) {
            LanguageCompetenceActivity.startIntent(context, userLanguagesList.get(postition).id, userLanguagesList.get(postition));
        } else if (type.equals("zhengshu")) {
            CertificateActivity.startIntent(context, userCertificateList.get(postition).id, userCertificateList.get(postition));
        } else if (type.equals("skill")) {
            PerfessionalSkillActivity.startIntent(context, userSkillList.get(postition).id, userSkillList.get(postition));
        } else {
            StudyExeperienceActivity.startIntent(context, userEducationList.get(postition).id, userEducationList.get(postition));
        }
    }
}
