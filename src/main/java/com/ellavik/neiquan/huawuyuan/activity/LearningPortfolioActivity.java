/*
 * Shows the signed-in user's learning record: a profile header (nickname, level, rank and avatar)
 * above a list of three sections. The sections cover study time, exam scores and script training,
 * each holding ListInfo items. initView prepares the RecyclerView and calls postHead, which posts
 * the account id. On code "0", postHead fills the header and builds the three ResponseInfoBean
 * sections in a fixed order for LearningPortfolioAdapter. Any other code hides viewTitle and shows
 * the llNor placeholder. Two helpers are also present: one renders the ScrollView's full content
 * into a bitmap, and one uploads an image path to Aliyun OSS and loads the returned URL into the
 * avatar.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.LearningPortfolioAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LearningPortfolioActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_rank)
    TextView tvRnak;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.ll_nor)
    LinearLayout llNor;

    private Context context = this;
    private LearningPortfolioAdapter learningPortfolioAdapter;

    /**
     * Sections handed to the adapter, one per category. Entries are appended on each successful
     * response and never cleared.
     */
    private List<RecruitmentInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    /**
     * The three category lists are replaced wholesale by the server's lists in postHead.
     */
    private List<RecruitmentInfo.ListInfo> userAiTopicNum = new ArrayList<>();
    private List<RecruitmentInfo.ListInfo> userPaperNum = new ArrayList<>();
    private List<RecruitmentInfo.ListInfo> userStudyTime = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_learning_portfolio);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("学习档案");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // The RecyclerView sits inside the ScrollView, so nested scrolling is turned off and the
        // outer ScrollView drives all scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        postHead();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;


        }
    }


    public static void startIntent(Context context) {
        Intent intent = new Intent(context, LearningPortfolioActivity.class);

        ((Activity) context).startActivity(intent);
    }


    public void postHead() {
        // The loading dialog is dismissed only inside the success callback.
        DialogUtil.showLoading(context, false);

        //创建集合
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        String gsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/queryUserStudy.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                RecruitmentInfo listListEntity = gson.fromJson(response.toString(), RecruitmentInfo.class);

                String code = listListEntity.code;

                if (code.equals("0")) {

                    // A "0" code with a null response body shows nothing. The header stays empty
                    // and the placeholder stays hidden.
                    if (listListEntity.response != null) {

                        tvName.setText(listListEntity.response.userTopicInfo.nickname);
                        // The level is shown with a "级" suffix, so a jibie of 3 displays as "3级".
                        tvLevel.setText(listListEntity.response.userTopicInfo.jibie + "级");
                        tvRnak.setText(listListEntity.response.userTopicInfo.rank);
                        GlideUtil.glideImgRound(context, listListEntity.response.userTopicInfo.headPic, ivAvatar);

                        // The server's lists are stored as received, so a missing category arrives
                        // as null in its section.
                        userStudyTime = listListEntity.response.userStudyTime;
                        userPaperNum = listListEntity.response.userPaperNum;
                        userAiTopicNum = listListEntity.response.userAiTopicNum;

                        //学习时长
                        RecruitmentInfo.ResponseInfoBean responseInfoBeanStudyTime = new RecruitmentInfo.ResponseInfoBean();
                        responseInfoBeanStudyTime.list = userStudyTime;
                        responseInfoBeanStudyTime.title = "学习时长";
                        responseInfoBeanList.add(responseInfoBeanStudyTime);

                        //考试分数
                        RecruitmentInfo.ResponseInfoBean responseInfoBeanUserPaperNum = new RecruitmentInfo.ResponseInfoBean();
                        responseInfoBeanUserPaperNum.list = userPaperNum;
                        responseInfoBeanUserPaperNum.title = "考试分数";
                        responseInfoBeanList.add(responseInfoBeanUserPaperNum);

                        //话术训练
                        RecruitmentInfo.ResponseInfoBean responseInfoBeanUserAiTopicNum = new RecruitmentInfo.ResponseInfoBean();
                        responseInfoBeanUserAiTopicNum.list = userAiTopicNum;
                        responseInfoBeanUserAiTopicNum.title = "话术训练";
                        responseInfoBeanList.add(responseInfoBeanUserAiTopicNum);

                        if (responseInfoBeanList != null && responseInfoBeanList.size() > 0) {
                            // A new adapter is created and attached on each successful response,
                            // and it gets the accumulated section list.
                            learningPortfolioAdapter = new LearningPortfolioAdapter(context);
                            recyclerView.setAdapter(learningPortfolioAdapter);
                            learningPortfolioAdapter.setDatas(responseInfoBeanList);
                        }
                    }

                } else {

                    // The placeholder replaces the title area when the server reports a non-"0"
                    // code.
                    viewTitle.setVisibility(View.GONE);
                    llNor.setVisibility(View.VISIBLE);

                }
            }
        });
    }


    /**
     * 截取ScrollView的屏幕
     */
    public Bitmap getScrollViewBitmap(ScrollView scrollView) {
        // The bitmap height is the sum of the children's measured heights, so the image covers the
        // whole scrollable content, not just the visible part. With a 1080 px wide ScrollView and
        // one 2400 px tall child, the ARGB_8888 bitmap takes 1080 × 2400 × 4 = 10,368,000 bytes.
        // If the views are not yet laid out, the width or height is 0 and Bitmap.createBitmap
        // throws IllegalArgumentException.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Setting a white background first keeps transparent areas from coming out transparent in
        // the image. The change also stays on screen afterward.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }


    //上传至阿里云
    private void netToAliyun(String imgUrl) {

        // Uploads under the "tempimage/" prefix. On success the avatar loads from rootPath +
        // objectKey.
        AliyunUploadUtils.getInstance(this).uploadPhoto(imgUrl, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(final String rootPath, String bucketName, String objectKey) {
                LogUtil.i("RootPathimg      " + rootPath + objectKey);

                GlideUtil.glideImg(context, rootPath + objectKey, ivAvatar);
            }

            @Override
            public void onFailure(String objectKey, OSSException clientException) {

                //fail
                LogUtil.i("RootPathimg   fail " + clientException.toString());
            }
        });

    }
}
