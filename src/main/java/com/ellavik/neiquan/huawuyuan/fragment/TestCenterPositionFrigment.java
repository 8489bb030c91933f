/*
 * Shows a list of exam menu entries for a fixed meal id and opens the exam list for a tapped
 * entry. initView sets up the list with refresh and load-more turned off, then postHead sends the
 * request. On success the parsed response replaces saleListInfoList, and settingItem builds a
 * fresh adapter over that same list. Item clicks index into saleListInfoList, which holds the list
 * the adapter was given.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.ExamListActivity;
import com.ellavik.neiquan.huawuyuan.adapter.TestPositionAdapter;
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

public class TestCenterPositionFrigment extends BaseFragment implements View.OnClickListener, TestPositionAdapter.OnItemClickListener {
    private TestPositionAdapter testPositionAdapter;
    /**
     * Replaced by each successfully parsed response; onItemClick reads entries from it by
     * position.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_testcenterposition;
    }

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void postHead() {
        // The loading dialog is closed at the start of the success callback, before the body is
        // parsed.
        DialogUtil.showLoading(getActivity(), false);
        // The body is built as a map, serialized with Gson and reparsed into a JSONObject, giving
        // {"mealId":"1"}. myJsonObject is inherited from the base class and keeps its old value if
        // the reparse throws.
        Map map = new HashMap();
        map.put("mealId", "1");
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/exam/examMenu.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    // A body that Gson cannot parse is caught and only logged, so the list field
                    // and the view keep their previous state.
                    SaleInfo saleInfo = new Gson().fromJson(result.toString(), SaleInfo.class);
                    saleListInfoList = saleInfo.response;
                    settingItem(saleInfo.response);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void settingItem(List<SaleListInfo> saleListInfoList) {
        // An empty response hides the list. The null checks skip the view work when xrecyclerview
        // has been cleared, as unbind does.
        if (saleListInfoList.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is created on every call rather than updating an existing one.
                testPositionAdapter = new TestPositionAdapter(getActivity());
                xrecyclerview.setAdapter(testPositionAdapter);
                testPositionAdapter.setDatas(saleListInfoList);
                testPositionAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int positon) {
        // The position is used directly as an index into saleListInfoList, with an empty string as
        // the second argument. For example, tapping the third row passes
        // saleListInfoList.get(2).id.
        ExamListActivity.startIntent(getActivity(),saleListInfoList.get(positon).id,"");
    }
}
