/*
 * Shows one job posting together with the signed-in user's resume preview and, on request, sends
 * both to the employer. On creation it requests the posting and the resume preview, keyed by the
 * position id from the launching intent and the stored account. Tapping send starts a chain
 * through messageHandler: study data is loaded and rendered, the study scroll view is drawn to a
 * PNG and uploaded, then the preview scroll view is drawn and uploaded, and finally both uploaded
 * URLs are posted with the position id. Delays between steps give views time to lay out before
 * each snapshot, and studyUrl carries the first upload's URL to the last step.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.app.hubert.guide.util.LogUtil;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CertificateListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.LearningPortfolioAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PreviewJobListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PreviewLanguageListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PreviewSchoolListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SkillListAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.PixelUtil;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.Tools;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.ExpandTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method builds a small map, converts it through Gson into myJsonObject and posts
 * it, so myJsonObject only ever holds the most recent request body.
 */
public class PositionDetailsActivity extends BaseActivity{
    /**
     * This activity itself; adapters, dialogs and request helpers all take it as their Context.
     */
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent ;
    @BindView(R.id.tv_phonecode)
    TextView tvPhoneCode;
    @BindView(R.id.tv_email)
    TextView tvEmail ;
    @BindView(R.id.ll_desconse)
    LinearLayout llDesconse;
    @BindView(R.id.tv_name)

    TextView tvName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_workExperience)
    TextView tvWorkExperience;
    @BindView(R.id.tv_schoolCertificate)
    TextView tvSchoolcertificate;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.iv_companyLogo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_companyType)
    TextView tvCompanyType;
    @BindView(R.id.tv_companyInfo)
    TextView tvCOmpanyInfo;

    @BindView(R.id.tv_companyPersonNum)
    TextView tvCompanyPersonNum;

    @BindView(R.id.tv_didian)
    TextView tvCompanyAddress;

    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;

    @BindView(R.id.tv_zhize)
    ExpandTextView tvZhiZe;
    @BindView(R.id.tvdaiyu)
    ExpandTextView tvDaiYu;


    @BindView(R.id.tv_dtCreat)
    TextView tvCreatTime;

    @BindView(R.id.tv_rank)
    TextView tvRnak;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_renzhi)
    ExpandTextView tvRenHi;

    @BindView(R.id.tv_sex)
    TextView tvSex;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_name_1)
    TextView tvName1;

    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.tv_name_preview)
    TextView tvNamePreview;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private   LearningPortfolioAdapter learningPortfolioAdapter;

    /**
     * Rows for the learning-portfolio list, filled by postHeadRank with three titled groups per
     * successful call. The list is not cleared before adding, so each further send tap appends
     * three more rows.
     */
    private List<RecruitmentInfo.ResponseInfoBean>responseInfoBeanList=new ArrayList<>();
    /**
     * Per-category study data from the study query response; each list is replaced wholesale on
     * success and wrapped into one portfolio row.
     */
    private List<RecruitmentInfo.ListInfo> userAiTopicNum =new ArrayList<>();
    private List<RecruitmentInfo.ListInfo> userPaperNum=new ArrayList<>();
    private List<RecruitmentInfo.ListInfo> userStudyTime=new ArrayList<>();
    /**
     * Position id read from the launching intent under the key "id"; sent with the position,
     * preview-independent send and resume requests.
     */
    private String id;
    /**
     * Company code from the position response; it is null until postHead succeeds and is then
     * passed to the company details screen.
     */
    private String orgCode;
    /**
     * Reference to the confirmation dialog shown after a successful send.
     */
    private Dialog chargeDialog;
    /**
     * Basic personal details from the resume preview; the personal section stays visible only when
     * this and its headPic are non-null.
     */
    private RecruitmentInfo.Info info;
    /*求职意愿*/
    public RecruitmentInfo.Info userJobIntention;
    /*工作经历*/
    public List<RecruitmentInfo.Info> userJobList;
    /*教育信息*/
    public List<RecruitmentInfo.Info> userEducationList;
    /*培训经历*/
    public List<RecruitmentInfo.Info> userTrainingList;
    /*语言能力*/
    public List<RecruitmentInfo.Info> userLanguagesList;
    /*证书能力*/
    public List<RecruitmentInfo.Info> userCertificateList;
    /*专业技能*/
    public List<RecruitmentInfo.Info> userSkillList;
    /*自我描述*/
    private String content;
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
    @BindView(R.id.tv_nature_work)
    TextView tvNatureWork;
    @BindView(R.id.tv_salary_expection)
    TextView tvSalaryExpection;
    @BindView(R.id.tv_workingState)
    TextView tvWorkingState;
    @BindView(R.id.tv_addjob_time)
    TextView tvAddJobTime;
    @BindView(R.id.tv_job_city)
    TextView tvJobCity;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_jobcategory)
    TextView tvJobCategory;

    @BindView(R.id.recyclerView_professional_skill)
    RecyclerView recyclerViewProfessionalSkill;
    @BindView(R.id.recyclerView_cerificate)
    RecyclerView recyclerViewCerificate;
    @BindView(R.id.recyclerView_language)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerView_schoollist)
    RecyclerView recyclerViewSchoolList;
    @BindView(R.id.recyclerView_joblist)
    RecyclerView recyclerViewJobList;

    private PreviewJobListAdapter previewJobListAdapter;
    private PreviewSchoolListAdapter previewSchoolListAdapter;
    private PreviewLanguageListAdapter previewLanguageListAdapter;
    private CertificateListAdapter certificateListAdapter;
    private SkillListAdapter skillListAdapter;


    @BindView(R.id.scrollView_preview)
    ScrollView scrollViewPreview;
    @BindView(R.id.iv_avatar_preview)
    ImageView ivAvatarPreview;

    /**
     * Drives the send chain on the main thread: 1 snapshots and uploads the study view, 2 closes
     * the wait dialog, 3 snapshots and uploads the resume preview.
     */
    Handler messageHandler = null;
    /**
     * URL of the uploaded study snapshot, set by netToAliyun for type "1" and read when the
     * preview upload finishes; it starts empty, which is the value sent if no study upload has
     * happened.
     */
    private String studyUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before setContentView; messages are only posted from network callbacks, by which
        // time the views are bound.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:

                        scrollView.setDrawingCacheEnabled(true);
                        scrollView.buildDrawingCache();
                        // getScrollViewBitmap sizes the bitmap to the full content height rather
                        // than the visible height, and Bitmap.createBitmap then makes a copy of
                        // that result.
                        Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
                        String tempPath = null;
                        if (null != bitmap) {
                            try {
                                // Fixed name in the app cache dir, so each send overwrites the
                                // previous study snapshot; PNG is lossless, so the quality value
                                // of 100 has no effect.
                                tempPath = getCacheDir().getPath() + File.separator + "screenshot.png";
                                File file = new File(tempPath);
                                FileOutputStream fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                                fos.close();
                                LogUtil.d("存储完成");
                            } catch (Exception e) {

                            }
                        }
                        // Type "1" marks the study snapshot; its success callback stores studyUrl
                        // and posts message 3 to continue with the preview.
                        netToAliyun(tempPath, "1");
                        break;


                    case 2:
                        // Arrives 3000 ms after a successful sendResume to close the wait dialog
                        // it opened.
                        Tools.dismissWaitDialog();

                        break;
                    case 3:

                        // Same capture as case 1, applied to the resume preview scroll view and
                        // saved as preview.png.
                        scrollViewPreview.setDrawingCacheEnabled(true);
                        scrollViewPreview.buildDrawingCache();
                        Bitmap bitmapPriview = Bitmap.createBitmap(getScrollViewBitmap(scrollViewPreview));
                        String tempPathPreView = null;
                        if (null != bitmapPriview) {
                            try {
                                tempPathPreView = getCacheDir().getPath() + File.separator + "preview.png";
                                File file = new File(tempPathPreView);
                                FileOutputStream fos = new FileOutputStream(file);
                                bitmapPriview.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                                fos.close();
                                LogUtil.d("存储完成");
                            } catch (Exception e) {

                            }
                        }
                        // With a path, upload type "2" ends in sendResume; without one, the resume
                        // is sent with "-" for both URLs so the request still goes out.
                        if (!TextUtils.isEmpty(tempPathPreView)) {
                            netToAliyun(tempPathPreView, "2");
                        } else {
                            sendResume("-","-");
                        }

                        break;


                }
            }
        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_position_details);
        ButterKnife.bind(this);
        // Must be read before initView, since postHead there sends this id.
        id=getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("职位详情");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // The portfolio list sits inside a ScrollView, so nested scrolling is turned off and the
        // outer scroll view does all scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // Each expandable text measures lines against the screen width less 60 dp and collapses to
        // 4 lines; on a 1080 px screen at density 3 that is 1080 - 180 = 900 px.
        tvZhiZe.initWidth(ScreenUtil.getScreenWidth(context) - PixelUtil.dp2px(context, 60.0F));
        tvZhiZe.setMaxLines(4);
        tvDaiYu.initWidth(ScreenUtil.getScreenWidth(context) - PixelUtil.dp2px(context, 60.0F));
        tvDaiYu.setMaxLines(4);
        tvRenHi.initWidth(ScreenUtil.getScreenWidth(context) - PixelUtil.dp2px(context, 60.0F));
        tvRenHi.setMaxLines(4);
        // Loads the posting; postInfo below runs only after the preview lists are configured,
        // because its callback attaches adapters to them.
        postHead();


        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewJobList, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewSchoolList, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLanguage, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCerificate, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewProfessionalSkill, 1);
        postInfo();
    }


    @OnClick({R.id.title_back, R.id.ll_companydetails,R.id.btn_send})
    public void onClick(View view) {
        // This local id is the clicked view's id and shadows the position id field within this
        // method.
        int id = view.getId();
        switch (id) {
            case R.id.title_back:
                finish();

                break;
            case R.id.ll_companydetails:
                // Passes orgCode from the position response, which is still null if that response
                // has not arrived.
                CompanyDetailsActivity.startIntent(context,orgCode);
                break;
            case R.id.btn_send:
                // Starts the send chain; the loading it shows is dismissed by sendResume on
                // success or by an upload failure.
                postHeadRank();
                break;

        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String positionId) {
        Intent intent = new Intent(context, PositionDetailsActivity.class);
        intent.putExtra("id",positionId);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Requests the posting for id and the current account, then fills the header, salary, company
     * and description views from positionInfo.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("positionId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/positionInfo.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {

                        Log.i("aa", "post请求成功" + s);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        RecruitmentInfo startWorkInfo = gson.fromJson(s.toString(), RecruitmentInfo.class);
                        if (startWorkInfo.code.equals("0")) {
                            // When the server reports this user already applied, the button gets
                            // the same sent look that sendResume applies after a send.
                            if(startWorkInfo.response != null && startWorkInfo.response.isSend==true){
                                btnSend.setFocusable(false);
                                btnSend.setSelected(false);
                                btnSend.setText("已投递");
                                btnSend.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_divider));
                            }
                            if (startWorkInfo.response != null) {
                                // positionInfo is read without a null check whenever response is
                                // non-null.
                                RecruitmentInfo.ListInfo info=  startWorkInfo.response.positionInfo;
                                tvName.setText(info.jobTitle);
                                GlideUtil.glideImg(context,info.companyLogo,ivLogo);
                                GlideUtil.glideImg(context,info.companyLogo,ivCompanyLogo);
                                tvCity.setText(info.city);
                                tvWorkExperience.setText(info.workExperience);
                                tvSchoolcertificate.setText(info.schoolCertificate);
                                // An empty job type hides its label instead of leaving a blank
                                // tag.
                                if(!TextUtils.isEmpty(info.jobType)){
                                    tvNature.setText(info.jobType);
                                }else{
                                    tvNature.setVisibility(View.GONE);
                                }
                                // Joins the raw bounds, so salaryMin 8 and salaryMax 12 show as
                                // 8-12k.
                                tvPrice.setText(info.salaryMin+"-"+info.salaryMax+"k");
                                tvCompanyName.setText(info.companyName);
                                tvCompanyType.setText(info.companyNature);
                                tvCOmpanyInfo.setText(info.companyInfo);
                                tvCompanyPersonNum.setText(info.companyScale);
                                tvCompanyAddress.setText(info.workingPlace);
                                tvPersonNum.setText(info.recruitNum+"人");
                                // setCloseText only receives non-empty values; an empty field
                                // leaves the expandable text as laid out.
                                if(!TextUtils.isEmpty(info.responsibility)){
                                    tvZhiZe.setCloseText(info.responsibility);
                                }
                                if(!TextUtils.isEmpty(info.requirements)){
                                    tvRenHi.setCloseText(info.requirements);
                                }
                                if(!TextUtils.isEmpty(info.treatmentDesc)){
                                    tvDaiYu.setCloseText(info.treatmentDesc);
                                }
                                tvCreatTime.setText(info.dtCreat);
                                // Kept for the company details click.
                                orgCode=info.orgCode;

                            }


                        }

                    }

                });


    }


    /**
     * Posts the send with both snapshot URLs; on code "0" it shows the confirmation dialog, opens
     * a wait dialog, schedules message 2 to close that wait dialog after 3000 ms, and switches the
     * button to its sent look.
     */
    public void sendResume(String studyUrl,String userInfoUrl) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("positionId", id);
        map.put("studyUrl", studyUrl);
        map.put("userInfoUrl", userInfoUrl);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/sendResume.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {

                        Log.i("aa", "post请求成功" + s);
                        // Clears the loading that postHeadRank opened at the start of the send
                        // chain.
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        RecruitmentInfo startWorkInfo = gson.fromJson(s.toString(), RecruitmentInfo.class);
                        if (startWorkInfo.code.equals("0")) {
                            // The confirmation layout is inflated fresh on each success, and its
                            // text view is given the sent message.
                            View view = View.inflate(context, R.layout.dialog_wait_resume, null);

                            TextView tv  = (TextView) view.findViewById(R.id.tv);
                            tv.setText("您的简历和学习档案已经成功发送到企业邮箱！");
                            chargeDialog = DialogUtil.showDialog(context, view);
                            Tools.showWaitDialogResume(context, "您的简历和学习档案已经成功发送到企业邮箱！", true);
                            messageHandler.sendEmptyMessageDelayed(2, 3000);
                            btnSend.setFocusable(false);
                            btnSend.setSelected(false);
                            btnSend.setText("已投递");
                            btnSend.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_divider));
                        }

                    }

                });


    }


    /**
     * First step of the send chain. It fetches the user's study profile, renders it into the study
     * scroll view and, after 1000 ms, posts message 1 so the list can lay out before the snapshot;
     * a non-zero code skips the study snapshot and posts message 3 instead.
     */
    public void postHeadRank() {
        DialogUtil.showLoading(this, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLisNoLoding(context, "http://203.0.113.10/telephone-operator-personal/recruit/queryUserStudy.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {

                        Log.i("aa", "post请求成功" + s);
                        Gson gson = new Gson();
                        RecruitmentInfo startWorkInfo = gson.fromJson(s.toString(), RecruitmentInfo.class);
                        if (startWorkInfo.code.equals("0")) {
                            if (startWorkInfo.response != null) {

                                tvName1.setText(startWorkInfo.response.userTopicInfo.nickname);
                                tvLevel.setText(startWorkInfo.response.userTopicInfo.jibie + "级");
                                tvRnak.setText(startWorkInfo.response.userTopicInfo.rank);
                                GlideUtil.glideImgRound(context, startWorkInfo.response.userTopicInfo.headPic, ivAvatar);

                                userStudyTime = startWorkInfo.response.userStudyTime;
                                userPaperNum = startWorkInfo.response.userPaperNum;
                                userAiTopicNum = startWorkInfo.response.userAiTopicNum;

                                // Three rows in fixed order, study time, exam scores and script
                                // training, each wrapping one of the lists just stored.
                                RecruitmentInfo.ResponseInfoBean responseInfoBean = new RecruitmentInfo.ResponseInfoBean();
                                responseInfoBean.list = userStudyTime;
                                responseInfoBean.title = "学习时长";
                                responseInfoBeanList.add(responseInfoBean);
                                RecruitmentInfo.ResponseInfoBean responseInfoBean2 = new RecruitmentInfo.ResponseInfoBean();
                                responseInfoBean2.list = userPaperNum;
                                responseInfoBean2.title = "考试分数";
                                responseInfoBeanList.add(responseInfoBean2);
                                RecruitmentInfo.ResponseInfoBean responseInfoBean3 = new RecruitmentInfo.ResponseInfoBean();
                                responseInfoBean3.list = userAiTopicNum;
                                responseInfoBean3.title = "话术训练";
                                responseInfoBeanList.add(responseInfoBean3);

                                // After the three adds the size check always passes, so a new
                                // adapter is attached on every successful call.
                                if (responseInfoBeanList != null && responseInfoBeanList.size() > 0) {
                                    learningPortfolioAdapter = new LearningPortfolioAdapter(context);
                                    recyclerView.setAdapter(learningPortfolioAdapter);
                                    learningPortfolioAdapter.setDatas(responseInfoBeanList);
                                }

                                // Only reached when response is non-null; with code "0" and a null
                                // response no message is posted, so the chain does not continue.
                                messageHandler.sendEmptyMessageDelayed(1, 1000);
                            }

                        }else {
                            // A failed study query still sends the resume: message 3 uploads only
                            // the preview, and studyUrl keeps its current value.
                            messageHandler.sendEmptyMessageDelayed(3, 1000);
                        }

                    }

                });


    }

    /**
     * Sums the heights of the scroll view's children to get the content height, then draws the
     * view into a bitmap that tall and as wide as the view. For a 1080 px wide view whose child is
     * 3000 px tall, that is a 1080 x 3000 ARGB_8888 bitmap of 1080 * 3000 * 4 = 12,960,000 bytes.
     */
    public Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // Height is at least 1 because Bitmap.createBitmap rejects a zero height, which a view
        // with no laid-out children would give.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Set to white before drawing so areas without content come out white rather than
        // transparent; the view keeps this background afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * Uploads the file at path under the tempimage/ prefix and forms its URL as RootPath plus
     * objectKey. Type "2" means the preview upload and ends the chain with sendResume; any other
     * value is handled as the study upload, whose URL is kept in studyUrl before message 3 starts
     * the preview step a second later. A failure clears the loading and shows a toast, and nothing
     * further in the chain runs.
     */
    private void netToAliyun(String path, final String type) {
        AliyunUploadUtils.getInstance(this).uploadPhoto(path, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String bucketName, String objectKey) {
                com.ellavik.neiquan.huawuyuan.util.LogUtil.i("RootPathimg      " + RootPath + objectKey);
                if(!TextUtils.isEmpty(type)&&type.equals("2")){
                    sendResume(studyUrl,RootPath + objectKey);
                    }else{
                    studyUrl = RootPath + objectKey;
                    messageHandler.sendEmptyMessageDelayed(3, 1000);
                }
                }

            @Override
            public void onFailure(String key, OSSException e) {
                com.ellavik.neiquan.huawuyuan.util.LogUtil.i("RootPathimg   fail " + e.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showTest(context, "图片上传失败，请重试");
            }
        });
    }


    /**
     * Loads the resume preview for the current account and fills the preview scroll view, hiding
     * each section without data so the later snapshot shows only filled sections.
     */
    public void postInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/previewResume.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {

                        Log.i("aa", "post请求成功" + s);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        RecruitmentInfo startWorkInfo = gson.fromJson(s.toString(), RecruitmentInfo.class);
                        if (startWorkInfo.code.equals("0")) {
                            if (startWorkInfo.response != null) {
                                 // Results are kept in fields as well as shown, so the section
                                 // checks below can read them.
                                 info = startWorkInfo.response.userInfo;
                                 userJobIntention=startWorkInfo.response.userJobIntention;
                                 userJobList=startWorkInfo.response.userJobList;
                                 userEducationList=startWorkInfo.response.userEducationList;
                                 userTrainingList=startWorkInfo.response.userTrainingList;
                                 userLanguagesList=startWorkInfo.response.userLanguagesList;
                                 userCertificateList=startWorkInfo.response.userCertificateList;
                                 userSkillList=startWorkInfo.response.userSkillList;
                                 content = startWorkInfo.response.selfDescription;
                                // With no self-description the whole block is hidden, not just the
                                // text.
                                if (!TextUtils.isEmpty(content)) {
                                    tvContent.setText(content);
                                    tvContent.setVisibility(View.VISIBLE);
                                } else {
                                    llDesconse.setVisibility(View.GONE);

                                }
                                // The personal block needs both info and a head picture; a profile
                                // without headPic hides every personal field, phone and email
                                // included.
                                if(info!=null&&info.headPic!=null){
                                    GlideUtil.glideImgRound(context,info.headPic,ivAvatarPreview);
                                    tvBrithday.setText(info.birthday);
                                    tvNamePreview.setText(info.name);
                                    // Sex "0" shows as female; any other value, including empty or
                                    // null, shows as male.
                                    if(!TextUtils.isEmpty(info.sex)&&info.sex.equals("0")){
                                        tvSex.setText("女");
                                    }else{
                                        tvSex.setText("男");
                                    }
                                    tvAddJobTime.setText(info.startWorkTime);
                                    tvJobCity.setText(info.city);

                                    tvPhoneCode.setText(info.phone);
                                    tvEmail.setText(info.email);
                                }else{
                                    llUserInfo.setVisibility(View.GONE);
                                }
                                }




                            // This and the list checks below sit outside the response != null
                            // block, so with a null response they see the fields' earlier values,
                            // which start null and hide each section. Job intention is shown only
                            // when workingState is set.
                            if(userJobIntention!=null&& userJobIntention.workingState!=null){
                                tvNatureWork.setText(userJobIntention.natureOfWork);
                                // salaryMin "-1" means negotiable and shows that label; otherwise
                                // both bounds get a k suffix, so 8 and 12 give 8k-12k. An empty
                                // salaryMin leaves the view unchanged.
                                if(!TextUtils.isEmpty(userJobIntention.salaryMin)) {
                                    if (userJobIntention.salaryMin.equals("-1")) {
                                        tvSalaryExpection.setText("面议");
                                    } else {
                                        tvSalaryExpection.setText(userJobIntention.salaryMin + "k-" + userJobIntention.salaryMax + "k");
                                    }
                                }

                                tvWorkingState.setText(userJobIntention.workingState);
                                tvWorkAddress.setText(userJobIntention.workingPlace);
                                tvJobCategory.setText(userJobIntention.jobCategory);
                            }else{
                                llJobIntention.setVisibility(View.GONE);
                            }

                            // Each list section follows one pattern: a non-empty list gets a fresh
                            // adapter and a visible RecyclerView, while an empty or null list
                            // hides the whole section wrapper.
                            if(userJobList!=null&&userJobList.size()>0){
                                previewJobListAdapter=new PreviewJobListAdapter(context);
                                recyclerViewJobList.setAdapter( previewJobListAdapter);
                                previewJobListAdapter.setDatas(userJobList);
                                recyclerViewJobList.setVisibility(View.VISIBLE);
                            }else{
                                llJob.setVisibility(View.GONE);
                            }

                            if(userEducationList!=null&&userEducationList.size()>0){
                                previewSchoolListAdapter=new PreviewSchoolListAdapter(context);
                                recyclerViewSchoolList.setAdapter( previewSchoolListAdapter);
                                previewSchoolListAdapter.setDatas(userEducationList);
                                recyclerViewSchoolList.setVisibility(View.VISIBLE);
                            }else{
                                llStudy.setVisibility(View.GONE);
                            }

                            if(userLanguagesList!=null&&userLanguagesList.size()>0){
                                previewLanguageListAdapter=new PreviewLanguageListAdapter(context);
                                recyclerViewLanguage.setAdapter( previewLanguageListAdapter);
                                previewLanguageListAdapter.setDatas(userLanguagesList);
                                recyclerViewLanguage.setVisibility(View.VISIBLE);
                            }else{
                                llLanguage.setVisibility(View.GONE);
                            }
                            if(userCertificateList!=null&&userCertificateList.size()>0){
                                certificateListAdapter=new CertificateListAdapter(context);
                                recyclerViewCerificate.setAdapter( certificateListAdapter);
                                certificateListAdapter.setDatas(userCertificateList);
                                recyclerViewCerificate.setVisibility(View.VISIBLE);
                            }else{
                                llZhengshu.setVisibility(View.GONE);
                            }

                            if(userSkillList!=null&&userSkillList.size()>0){
                                skillListAdapter=new SkillListAdapter(context);
                                recyclerViewProfessionalSkill.setAdapter( skillListAdapter);
                                skillListAdapter.setDatas(userSkillList);
                                recyclerViewProfessionalSkill.setVisibility(View.VISIBLE);
                            }else{
                                llSkill.setVisibility(View.GONE);
                            }


                        }

                    }

                });


    }

}
