/*
 * Shows a practice report screen and its actions. onCreate reads the type, id and title extras,
 * and initView then calls postReportRecord, which posts the topic id and stored account to the
 * server. On code "0" it builds the pager from the returned auditStatus: two tabs through init2,
 * or one tab through init1. The title-bar icon either shares straight away (type "101") or opens a
 * popup whose share, submit and delete rows route back into the same onClick. Submit calls
 * postHead; delete asks for confirmation, then calls postDelete, which finishes the screen and
 * sends a broadcast. All three post methods build their body the same way and write it into
 * myJsonObject.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.fragment.ReportRecordsFrigment;
import com.ellavik.neiquan.huawuyuan.fragment.WordsAnalyzedFrigment;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the bound title views and the popup rows created at runtime
 * all dispatch into the single onClick switch.
 */
public class TeacherPracticeAuditReviewedActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Recreated each time init1 or init2 runs; init1 never assigns the second fragment field.
     */
    private ReportRecordsFrigment speechPracticeReportFrigment;
    private WordsAnalyzedFrigment speechPracticeReportFrigment2;
    /**
     * Topic id from the launching intent; it is sent as userTopicId in every request and passed to
     * the fragments as the "id" argument.
     */
    private String id;
    private Context context = this;

    @BindView(R.id.title_iv)
    ImageView TitleRightIv;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private TextView tvShare, tvSubmit, tvDelete;
    /**
     * Compared with "101", "1" and "102"; it must be non-null before the title icon is tapped or
     * init1 runs, because equals is called on it.
     */
    private String type;
    private View viewSubmit;
    private String strTitle;
    /**
     * window is created on each tap of the title icon, and the popup rows dismiss it, so they
     * depend on that tap having happened first.
     */
    private PopupWindow window, sharePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teacher_practiceaudit);
        ButterKnife.bind(this);
        // These three extras are the ones startIntent puts, under the same keys.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        strTitle = getIntent().getStringExtra("title");
        // initView starts the report request, so the pager stays empty until that response
        // arrives.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("练习报告");
        initViewParge();
    }

    @OnClick({R.id.title_back, R.id.title_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // With type "101" no popup is shown; the share payload is built and sent at once,
                // the same way the tv_share case does.
                if (type.equals("101")) {
                    Intent intent = new Intent(context, NewForwardMessageActivity.class);
                    DesInfo mDesInfo = new DesInfo();
                    EaseUser mEase = new EaseUser("1");
                    mDesInfo.setDataId(id);
                    mDesInfo.setDataType(type);
                    mDesInfo.setName("");
                    mEase.setDetails(mDesInfo);
                    mDesInfo.setAccountType("101");
                    if (type.equals("1")) {
                        // The share title joins the stored nickname, the literal "分享的" and the
                        // title extra, e.g. nickname A and title B give "A分享的B".
                        mDesInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的" + strTitle);
                    } else {
                        mDesInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的" + strTitle);
                    }
                    Gson x = new Gson();

                    // The EaseUser, carrying the DesInfo with this report's id and type, is
                    // serialized with Gson, and that JSON string is what ShareActivity.startIntent
                    // receives.
                    String msgContent = x.toJson(mEase, EaseUser.class);
                    intent.putExtra("forward_msg_id", msgContent);
                    ShareActivity.startIntent(context, msgContent);
                } else {
                    View popupView = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
                    tvShare = (TextView) popupView.findViewById(R.id.tv_share);
                    tvSubmit = (TextView) popupView.findViewById(R.id.tv_submit);
                    tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
                    viewSubmit = popupView.findViewById(R.id.view_submit);
                    tvShare.setOnClickListener(this);
                    tvSubmit.setOnClickListener(this);
                    tvDelete.setOnClickListener(this);
                    // Passing true makes the popup focusable, so it takes key and touch input
                    // while shown.
                    window = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT, true);
                    //告诉弹出框时否消失
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The transparent background together with outside-touchable lets a tap
                    // outside dismiss the popup, which runs the dismiss listener below.
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Undoes the dimming applied right after showing: alpha goes back to 1
                            // and FLAG_DIM_BEHIND is cleared, so the screen does not stay
                            // darkened.
                            WindowManager.LayoutParams lp = getWindow()
                                    .getAttributes();
                            lp.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                        }
                    });
                    // Anchored directly below the title-bar icon with zero x and y offset.
                    window.showAsDropDown(TitleRightIv, 0, 0);
                    // 控制popupwindow背景的透明度
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.3f;   //0.0-1.0
                    // Dims the activity window to 30% alpha while the popup is open.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params);
                    // Only type "1" keeps the submit row; "102" and any other value hide both the
                    // submit text and its divider view.
                    if (type.equals("1")) {
                    } else if (type.equals("102")) {
                        tvSubmit.setVisibility(View.GONE);
                        viewSubmit.setVisibility(View.GONE);
                    } else {
                        tvSubmit.setVisibility(View.GONE);
                        viewSubmit.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_share:
                // Dismissing first also triggers the listener that restores the window alpha.
                window.dismiss();
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                DesInfo mDesInfo = new DesInfo();
                EaseUser mEase = new EaseUser("1");
                mDesInfo.setDataId(id);
                mDesInfo.setDataType(type);
                mDesInfo.setName("");
                mEase.setDetails(mDesInfo);
                mDesInfo.setAccountType("101");
                if (type.equals("1")) {
                    mDesInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的" + strTitle);
                } else {
                    mDesInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的" + strTitle);
                }
                Gson x = new Gson();
                String msgContent = x.toJson(mEase, EaseUser.class);
                intent.putExtra("forward_msg_id", msgContent);
                // Builds the same payload as the direct "101" path, so both share routes send
                // identical JSON.
                ShareActivity.startIntent(context, msgContent);
                break;
            case R.id.tv_submit:
                window.dismiss();
                // Sends the status update for this topic; on a "0" result only a toast follows and
                // the screen stays open.
                postHead();
                break;
            case R.id.tv_delete:
                window.dismiss();
                // Only the positive button calls postDelete; the negative button's handler does
                // nothing, so the dialog just closes.
                new AlertDialog.Builder(TeacherPracticeAuditReviewedActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("确定要删除练习记录吗？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        postDelete();
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).create().show();
                break;
        }
    }

    /**
     * Only triggers the report request; the tabs are built later in its success callback.
     */
    private void initViewParge() {
        postReportRecord();
    }

    /**
     * Builds the single-tab layout: one ReportRecordsFrigment given only the id and no type, with
     * the tab strip hidden but still attached to the pager.
     */
    private void init1() {
        if (type.equals("101")) {
            Drawable joinTeam = getResources().getDrawable(R.mipmap.nav_icon_share);
            TitleRightIv.setImageDrawable(joinTeam);
        } else {
            Drawable joinTeam = getResources().getDrawable(R.mipmap.nav_duoxuan);
            TitleRightIv.setImageDrawable(joinTeam);
        }
        TitleRightIv.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.GONE);
        // The offscreen limit and current item are set before an adapter exists; setAdapter below
        // then shows page 0.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        speechPracticeReportFrigment = new ReportRecordsFrigment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("id", id);
        speechPracticeReportFrigment.setArguments(mBundle1);
        adapter.addFragment(speechPracticeReportFrigment, "练习记录");
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);
    }

    /**
     * Builds two tabs, records and analysis, and gives both fragments the id plus ss as "type"
     * instead of the intent's type. The only callers pass "2" or "1", so the icon branch always
     * picks nav_duoxuan.
     */
    private void init2(String ss) {
        if (ss.equals("101")) {
            Drawable joinTeam = getResources().getDrawable(R.mipmap.nav_icon_share);
            TitleRightIv.setImageDrawable(joinTeam);
        } else {
            Drawable joinTeam = getResources().getDrawable(R.mipmap.nav_duoxuan);
            TitleRightIv.setImageDrawable(joinTeam);
        }
        TitleRightIv.setVisibility(View.VISIBLE);
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        speechPracticeReportFrigment = new ReportRecordsFrigment();
        speechPracticeReportFrigment2 = new WordsAnalyzedFrigment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("id", id);
        mBundle1.putString("type", ss);
        speechPracticeReportFrigment.setArguments(mBundle1);
        Bundle mBundle2 = new Bundle();
        mBundle2.putString("id", id);
        mBundle2.putString("type", ss);
        speechPracticeReportFrigment2.setArguments(mBundle2);
        adapter.addFragment(speechPracticeReportFrigment, "练习记录");
        adapter.addFragment(speechPracticeReportFrigment2, "话术分析");
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);
    }

    /**
     * Casts context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String type, String id, String title) {
        Intent intent = new Intent(context, TeacherPracticeAuditReviewedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts {userId: stored account, userTopicId: id} to updateAudioStatus. The body map goes
     * through Gson to a string and then to a JSONObject, and the loading dialog is dismissed
     * inside the success callback.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map paramsMap = new HashMap();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("userTopicId", id);
        Gson mGson = new Gson();
        String jsonObject1 = mGson.toJson(paramsMap);
        try {
            // If parsing fails, the stack trace is printed and myJsonObject keeps its earlier
            // value, which is then what gets posted.
            myJsonObject = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/aiUserTopic/updateAudioStatus.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        LogUtil.i("post请求成功" + result);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        PracticeTemplateInfo info = gson.fromJson(result, PracticeTemplateInfo.class);
                        // A code of "0" is the only result that produces the success toast; any
                        // other code shows nothing.
                        if (info.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, "提交成功");
                        }
                    }
                });
    }

    /**
     * Posts the same two fields as postHead, to deleteAudioStatus; the delete dialog calls it only
     * after confirmation.
     */
    public void postDelete() {
        DialogUtil.showLoading(context, false);
        Map paramsMap = new HashMap();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("userTopicId", id);
        Gson mGson = new Gson();
        String jsonObject1 = mGson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/aiUserTopic/deleteAudioStatus.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        LogUtil.i("post请求成功" + result);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        PracticeTemplateInfo info = gson.fromJson(result, PracticeTemplateInfo.class);
                        if (info.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, "删除成功");
                            // finish only schedules the activity's destruction, so the broadcast
                            // below is still sent.
                            finish();
                            Intent mIntent = new Intent();
                            mIntent.setAction("ref_topic_practice");
                            // Sends a broadcast with action "ref_topic_practice" and no extras
                            // once a delete succeeds.
                            sendBroadcast(mIntent);
                        }
                    }
                });
    }

    /**
     * Fetches the topic content; the callback's auditStatus decides which pager layout init1 or
     * init2 builds.
     */
    public void postReportRecord() {
        DialogUtil.showLoading(context, false);
        Map paramsMap = new HashMap();
        paramsMap.put("userTopicId", id);
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        Gson mGson = new Gson();
        String jsonObject1 = mGson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/aiUserTopic/sceneToppicContentInfo.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        TeamInfo info = gson.fromJson(result.toString(), TeamInfo.class);
                        if (info.code.equals("0")) {
                            // TextUtils.isEmpty guards a null or empty status. Example: "11"
                            // resets the title and calls init2("2"); "3" calls init2("1"); "5",
                            // empty or null fall to init1 with one tab.
                            if (!TextUtils.isEmpty(info.response.userTopicInfo.auditStatus) && info.response.userTopicInfo.auditStatus.equals("11")) {
                                title.setText("练习报告");
                                init2("2");
                            } else if (!TextUtils.isEmpty(info.response.userTopicInfo.auditStatus) && info.response.userTopicInfo.auditStatus.equals("3")) {
                                init2("1");
                            } else {
                                init1();
                            }
                        }
                    }
                });
    }
}
