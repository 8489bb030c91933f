/*
 * Lists sale packages from mealList.do in a vertical XRecyclerView and opens the details of a
 * tapped package. initView turns off pull-to-refresh and load-more and calls postHead. postHead
 * shows a loading dialog and posts menuId "1" with the stored account. On success it dismisses the
 * dialog, keeps the returned list and builds the adapter. onItemClick finds the tapped package by
 * position in that kept list.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.MealDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.SalePositionAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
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

public class SalePositionFrigment extends BaseFragment implements SalePositionAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private SalePositionAdapter salePositionAdapter;
    /**
     * Replaced by each successful response. onItemClick relies on its positions matching the
     * adapter's rows.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview, LinearLayoutManager.VERTICAL);
        // Refresh and load-more are both off, so postHead's single request supplies the whole
        // list.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition;
    }

    public void postHead() {
        // The loading dialog is dismissed only inside the success callback.
        DialogUtil.showLoading(getActivity(),false);
        Map<String, Object> postmap = new HashMap<>();
        postmap.put("menuId", "1");
        postmap.put("userId", MyApplication.spUtil.get("account"));
        final String body = new Gson().toJson(postmap);
        try {
            // postJsonLis takes a JSONObject, so the map goes through Gson to a string first. The
            // result is held in the inherited myJsonObject field.
            myJsonObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1/telephone-operator-personal/meal/mealList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                SaleInfo baseBean = new Gson().fromJson(response.toString(), SaleInfo.class);
                // Only code "0" updates the list.
                if (baseBean.code.equals("0")) {
                    saleListInfoList = baseBean.response;
                    settingItem(baseBean.response);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Opens the details screen with menu "1", plus the id and name of the tapped package.
        MealDetailsActivity.startIntent(getActivity(), "1", saleListInfoList.get(position).id, saleListInfoList.get(position).name);
    }

    /**
     * The parameter hides the field of the same name. An empty list hides the view, and a
     * non-empty list gets a new adapter each time.
     */
    private void settingItem(List<SaleListInfo> saleListInfoList) {
        if (saleListInfoList.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // The second constructor argument is passed as "0".
                salePositionAdapter = new SalePositionAdapter(getActivity(), "0");
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.setDatas(saleListInfoList);
                salePositionAdapter.setOnItemClickListener(this);
            }
        }
    }
}
