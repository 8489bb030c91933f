/*
 * Shows the list of meal packages that the current account has subscribed to, loaded each time the
 * fragment's view is created. onCreateView inflates the layout and binds the views, then initView
 * sets the header, turns off both pull-to-refresh and load-more, and calls postHead. postHead
 * posts the account value as JSON; on success it keeps the parsed list in saleListInfoList and
 * passes it to settingItem, which hides the list when it is empty or installs a new
 * SetUpMealAdapter. Item clicks read the id and name at the clicked position from that same stored
 * list.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.MealDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.SalePositionAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SetUpMealAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已订阅套餐列表
 */
public class SetUpMealFragment extends Fragment implements SetUpMealAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private SalePositionAdapter salePositionAdapter;
    private Context context;
    public JSONObject myJsonObject;
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private View view;
    private SetUpMealAdapter setUpMealAdapter;
    @BindView(R.id.tv_nopay)
    TextView tvNoPay;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.act_setup_meal, container, false);
        // Binding must happen before initView, because initView writes to title, back and
        // xrecyclerview, which are null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void initView() {
        title.setText("已订阅套餐");
        back.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    public void postHead() {
        // The loading dialog is dismissed inside the success callback below.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        // The request body has a single field, userId, taken from the value stored under
        // "account".
        map.put("userId", MyApplication.spUtil.get("account"));
        String netMap = new Gson().toJson(map);
        // The map goes through Gson and back into a JSONObject because VolleyUtil.postJsonLis
        // takes a JSONObject; if parsing throws, myJsonObject keeps its previous value, which is
        // null on the first call.
        try {
            myJsonObject = new JSONObject(netMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/telephone-operator-personal/meal/myMeal.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                // The stored list is replaced along with the adapter data, so the positions that
                // onItemClick receives index the same rows that are on screen.
                saleListInfoList = saleInfo.response;
                settingItem(saleInfo.response);

            }
        });
    }

    private void settingItem(List<SaleListInfo> response) {
        // An empty response hides the recycler view; the null checks skip view work when the bound
        // field is null.
        if (response.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // Each non-empty response gets a new adapter rather than updating the old one, and
                // the click listener is attached to that new adapter.
                setUpMealAdapter = new SetUpMealAdapter(context);
                xrecyclerview.setAdapter(setUpMealAdapter);
                setUpMealAdapter.setDatas(response);
                setUpMealAdapter.setOnItemClickListener(this);

            }


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
        // The id and name come from saleListInfoList at the clicked position, so that list must
        // still match the adapter's data.
        MealDetailsActivity.startIntent(context, "1", saleListInfoList.get(position).id, saleListInfoList.get(position).name);
    }
}
