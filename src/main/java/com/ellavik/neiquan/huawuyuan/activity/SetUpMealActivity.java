/*
 * Lists meal packages in one of two modes. When startIntent supplies a serializable "list" extra,
 * the screen retitles itself, shows the tv_nopay notice and renders the given items with
 * SalePositionAdapter. Otherwise it posts the stored account to the server and renders the
 * returned subscribed packages with SetUpMealAdapter. Both paths keep the list in
 * saleListInfoList, which onItemClick indexes to open MealDetailsActivity. The recycler has
 * refresh and load-more turned off, so it shows one fixed page.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SalePositionAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SetUpMealAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//已订阅套餐；
public class SetUpMealActivity extends BaseActivity implements View.OnClickListener, SetUpMealAdapter.OnItemClickListener, SalePositionAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_nopay)
    TextView tvNoPay;
    private SetUpMealAdapter setUpMealAdapter;
    private SalePositionAdapter salePositionAdapter;
    private Context context = this;
    /**
     * Holds whichever list is on screen; the adapter gets this same list, so click positions match
     * indexes here.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setup_meal);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Default title for the subscribed-packages mode, replaced below when a list was passed
        // in.
        title.setText("已订阅套餐");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        // Presence of the extra picks the mode; e.g. when opened via startIntent it is set, so no
        // server request is made.
        if (getIntent().getSerializableExtra("list") != null) {
            saleListInfoList = (List<SaleListInfo>) getIntent().getSerializableExtra("list");
            settingItemNoPay(saleListInfoList);
            tvNoPay.setVisibility(View.VISIBLE);
            title.setText("套餐列表");
        } else {
            postHead();
        }
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List such as
     * ArrayList; context must be an Activity.
     */
    public static void startIntent(Context context, List<SaleListInfo> saleListInfoList) {
        Intent intent = new Intent(context, SetUpMealActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) saleListInfoList);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        // Shows a loading dialog that the success callback dismisses.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/meal/myMeal.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                SaleInfo saleInfo = gson.fromJson(response.toString(), SaleInfo.class);
                // The field is replaced before rendering so onItemClick reads the same list the
                // adapter shows.
                saleListInfoList = saleInfo.response;
                settingItem(saleInfo.response);
            }
        });
    }

    private void settingItem(List<SaleListInfo> saleListInfoList) {
        // An empty list hides the recycler entirely instead of showing an empty view.
        if (saleListInfoList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                setUpMealAdapter = new SetUpMealAdapter(context);
                xrecyclerview.setAdapter(setUpMealAdapter);
                setUpMealAdapter.setDatas(saleListInfoList);
                setUpMealAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Mirrors settingItem for the passed-in list, using SalePositionAdapter constructed with "1".
     */
    private void settingItemNoPay(List<SaleListInfo> saleListInfoList) {
        if (saleListInfoList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                salePositionAdapter = new SalePositionAdapter(context, "1");
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.setDatas(saleListInfoList);
                salePositionAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Both adapters report to this one method; positon indexes saleListInfoList, and that item's
     * id and name go to MealDetailsActivity with "1".
     */
    @Override
    public void onItemClick(int positon) {
        MealDetailsActivity.startIntent(context, "1", saleListInfoList.get(positon).id, saleListInfoList.get(positon).name);
    }
}
