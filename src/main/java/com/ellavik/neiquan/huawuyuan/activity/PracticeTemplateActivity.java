/*
 * Shows one practice stage's header (title, content text and an image passed in the Intent) and a
 * paged list of script scenes fetched from the server, and opens the speaking exercise for a
 * tapped scene. startIntent packs the extras, onCreate reads them, and initView fills the header.
 * Each onResume calls postHead, whose success callback does one of two things: it replaces the
 * list and builds a fresh adapter through settingItem, or it appends to the list and refreshes the
 * existing adapter. currentpage is shared state: it is set from the server's reply and read by
 * onLoadMore. When a non-empty list is first shown, and a stored flag does not say otherwise, a
 * one-time highlight guide appears over the first card.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.PracticeSecneAdapter;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 练习中的话术模板
 * */
public class PracticeTemplateActivity extends BaseActivity implements XRecyclerView.LoadingListener, PracticeSecneAdapter.OnItemClickListener {
    /**
     * This is the activity itself, held as a Context so the utility, dialog and navigation calls
     * below can take it.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Stage id from the Intent, sent as stageId on every list request.
     */
    private String id;
    private String img;
    /**
     * Passed through unchanged to the exercise screen on each scene launch.
     */
    private String type;
    private PracticeSecneAdapter practiceSecneAdapter;
    /**
     * Last page number reported by the server; load-more asks for one past it, and refresh resets
     * it to 1.
     */
    private int currentpage = 1;

    /**
     * Rows currently handed to the adapter; item taps and the guide's click index into it, so it
     * must match what the adapter shows.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_practicetemplate);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);

        //接收前页传过来的id
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        type = getIntent().getStringExtra("type");
        //控件初始化
        initView();

    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText(getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content"));

        // The same image is shown twice, with corner radius 30 on the large view and 4 on the
        // small one.
        GlideUtil.glideImgRoundInt(context, img, ivContent, 30);
        GlideUtil.glideImgRoundInt(context, img, ivRight, 4);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setNestedScrollingEnabled(false);
        // Lets long content scroll inside its own text view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void onResume() {
        // Passes false, so the list is replaced with page currentpage rather than appended to.
        super.onResume();
        //获取网络文档用list接收并设置适配器
        postHead(false, currentpage);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();

                break;
        }
    }

    //获取场景标题列表
    public void postHead(final boolean isLoading, final int page) {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        // Request body holds the page number and a fixed size of 20 as strings, plus the stage id;
        // for example, page 2 sends pageIndex "2".
        map.put("stageId", id);

        // The map is serialized with Gson and reparsed into a JSONObject because the Volley helper
        // takes one; a parse failure is only printed and leaves myJsonObject as it was.
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/aiTopic/sceneTitle.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                //使用gson解析
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();

                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(json, PracticeTemplateInfo.class);
                // Only code "0" updates the list; any other code leaves the list and currentpage
                // unchanged.
                if (practiceTemplateInfo.code.equals("0")) {
                    // Load-more appends to the existing list and refreshes the adapter that
                    // settingItem created.
                    if (isLoading) {
                        currentpage = practiceTemplateInfo.response.currentPage;
                        saleListInfoList.addAll(practiceTemplateInfo.response.list);
                        practiceSecneAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = practiceTemplateInfo.response.currentPage;
                        // A fresh load swaps in the server's list object, which the field and the
                        // new adapter then share.
                        saleListInfoList = practiceTemplateInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                }
            }
        });
    }

    /**
     * Puts the five values under the keys that onCreate and initView read; the context must be an
     * Activity because of the cast below.
     */
    public static void startIntent(Context activity, String img, String id, String title, String content, String type) {
        Intent intent = new Intent(activity, PracticeTemplateActivity.class);
        intent.putExtra("img", img);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("type", type);

        ((Activity) activity).startActivity(intent);
    }

    private void settingItem(final List<PracticeTemplateInfo.Info> saleListInfoList) {
        // An empty result hides the list and creates no adapter.
        if (saleListInfoList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // Each fresh load builds a new adapter and registers this activity as its item
                // listener.
                practiceSecneAdapter = new PracticeSecneAdapter(context);
                xrecyclerview.setAdapter(practiceSecneAdapter);
                practiceSecneAdapter.refresh(saleListInfoList);
                practiceSecneAdapter.setOnItemClickListener(this);

                // A stored yindao value of "0" skips the guide; an empty or any other value lets
                // it run.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) && MyApplication.spUtil.get("yindao").equals("0")) {
                    return;
                }
                // Tapping the highlighted card opens the exercise for the first row, then removes
                // the guide.
                final HighlightOptions options3 = new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BeginSpeakingExerciseActivity.startIntent(context, PracticeTemplateActivity.this.saleListInfoList.get(0).id, PracticeTemplateActivity.this.saleListInfoList.get(0).title, type);
                                controller.remove();
                            }
                        })
                        .build();
                //添加到高亮区域
                xrecyclerview.post(new Runnable() {
                    @Override
                    public void run() {

                        GuidePage guidePage = GuidePage.newInstance()
                                .addHighLightWithOptions(layoutManager.getChildAt(0).findViewById(R.id.cardView), options3)
                                .setEverywhereCancelable(false)//点击引导页任意处不消失
                                .setLayoutRes(R.layout.popup_yindao2);
                        // alwaysShow(false) with a fixed label lets the guide library show this
                        // guide only once for that label.
                        controller = NewbieGuide.with(PracticeTemplateActivity.this)
                                .setLabel("grid_view_guide2")
                                .alwaysShow(false)//只显示一次
                                .addGuidePage(guidePage)
                                .build();
                        controller.show();

                    }
                });
            }
        }
    }

    /**
     * layoutManager is set in initView; controller is set when the guide is built and is read by
     * the guide's click handler.
     */
    private LinearLayoutManager layoutManager;
    private Controller controller;

    @Override
    public void onRefresh() {//头部刷新
        // Pull-to-refresh restarts at page 1 and replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {//底部刷新
        // currentpage is not advanced here; it is taken from the server's currentPage when the
        // reply arrives.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes saleListInfoList; for example, tapping row 2 launches the exercise
        // with that row's id and title.
        BeginSpeakingExerciseActivity.startIntent(context, saleListInfoList.get(position).id, saleListInfoList.get(position).title, type);
    }
}
