/*
 * Shows a trial list for the meal whose id comes in the launching intent, split into three
 * vertical lists: class items, music and topics. onCreate reads the id and type extras, and
 * initView sets up the three lists as static before calling postHead. postHead posts the meal id
 * as JSON and fills each list from the matching part of the parsed PayMealInfo. A section with no
 * items gets no adapter and its heading is hidden. Only the back arrow is handled as a click.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.MealDetailsTwoAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TestCenterAdapter;
import com.ellavik.neiquan.huawuyuan.info.BuyMealInfo;
import com.ellavik.neiquan.huawuyuan.info.PayMealInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:试听列表
 */

public class FreeAudittionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerViewBook;
    @BindView(R.id.xrecyclerview_audio)
    XRecyclerView xRecyclerViewAudio;
    @BindView(R.id.xrecyclerview_huas)
    XRecyclerView xRecyclerViewHuas;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_mucis)
    TextView tv_mucis;
    @BindView(R.id.tv_topic)
    TextView tvTopic;

    /**
     * The field initialiser runs during construction, so this already refers to the activity when
     * onCreate uses context.
     */
    private Context context = this;
    /**
     * id is sent to the server as mealId; type is passed to the adapter of the first list only.
     */
    private String id, type;
    /**
     * Reassigned for each non-empty section, so after loading it refers only to the last adapter
     * created.
     */
    private MealDetailsTwoAdapter mealDetailsAdapter;
    private TestCenterAdapter mealDetailsSubMenuAdapter;
    /**
     * Each of these three lists is replaced by the matching list from the server response.
     */
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListMucis = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListTopic = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_free_audittion);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("试听列表");
        // The three lists get the same setup: a linear layout from XRecyclerUtil, with
        // pull-to-refresh and load-more turned off, because all data arrives in one request.
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerViewBook, 1);
        xRecyclerViewBook.setLoadingMoreEnabled(false);
        xRecyclerViewBook.setPullRefreshEnabled(false);
        xRecyclerViewBook.noMoreLoading2();
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerViewAudio, 1);
        xRecyclerViewAudio.setLoadingMoreEnabled(false);
        xRecyclerViewAudio.setPullRefreshEnabled(false);
        xRecyclerViewAudio.noMoreLoading2();
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerViewHuas, 1);
        xRecyclerViewHuas.setLoadingMoreEnabled(false);
        xRecyclerViewHuas.setPullRefreshEnabled(false);
        xRecyclerViewHuas.noMoreLoading2();
        // Loading starts only after all three lists are set up, so the response can attach
        // adapters at once.
        postHead();
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The extra keys match those read in onCreate.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, FreeAudittionActivity.class);
        intent.putExtra("id", id).putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        // The loading dialog is dismissed in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> params = new HashMap<>();
        params.put("mealId", id);
        // Gson turns the map into a JSON string, which becomes the JSONObject body sent by
        // postJsonLis; for example, an id of "12" gives {"mealId":"12"}.
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/meal/freeList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    // Parses the raw response string; a JsonSyntaxException is caught below, which
                    // leaves the lists empty and the headings visible.
                    PayMealInfo info = new Gson().fromJson(response.toString(), PayMealInfo.class);
                    saleListInfoList = info.response.classA;
                    saleListInfoListMucis = info.response.music;
                    saleListInfoListTopic = info.response.topic;
                    // Each section follows one rule: a null or empty list hides its heading,
                    // otherwise a new adapter is attached. The first list uses the type from the
                    // intent, the music list passes "5" and the topic list "3" as the adapter's
                    // type argument.
                    if (saleListInfoList != null && saleListInfoList.size() > 0) {
                        mealDetailsAdapter = new MealDetailsTwoAdapter(context, saleListInfoList, type, "", "", "");
                        xRecyclerViewBook.setAdapter(mealDetailsAdapter);
                        mealDetailsAdapter.notifyDataSetChanged();

                    } else {
                        tvSale.setVisibility(View.GONE);
                    }
                    if (saleListInfoListMucis != null && saleListInfoListMucis.size() > 0) {
                        mealDetailsAdapter = new MealDetailsTwoAdapter(context, saleListInfoListMucis, "5", "", "", "");
                        xRecyclerViewAudio.setAdapter(mealDetailsAdapter);
                        mealDetailsAdapter.notifyDataSetChanged();
                    } else {
                        tv_mucis.setVisibility(View.GONE);
                    }
                    if (saleListInfoListTopic != null && saleListInfoListTopic.size() > 0) {

                        mealDetailsAdapter = new MealDetailsTwoAdapter(context, saleListInfoListTopic, "3", "", "", "");
                        xRecyclerViewHuas.setAdapter(mealDetailsAdapter);
                        mealDetailsAdapter.notifyDataSetChanged();
                    } else {
                        tvTopic.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
