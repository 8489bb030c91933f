/*
 * Lists exam positions: initView sets up a linear XRecyclerView with pull-refresh and load-more
 * turned off, then posts a fixed mealId of "2" to the exam menu endpoint. The parsed SaleInfo list
 * is kept in a field and given to a TestPositionAdapter, and an empty list replaces the list with
 * a placeholder reading "敬请期待". Tapping a row opens ExamListActivity with that row's id and an
 * empty second argument.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 考试中心 岗位列表
 */
public class TestCenterAdminisFrigment extends BaseFragment implements View.OnClickListener,TestPositionAdapter.OnItemClickListener {

    private TestPositionAdapter testPositionAdapter;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @BindView(R.id.adminoffes_tv)
    TextView tvContent;
    @BindView(R.id.fag_adminoffes_ll)
    LinearLayout llToApply;

    private String userState = "";//用户状态
    /**
     * Last list from the server; onItemClick indexes it by adapter position, and it matches the
     * adapter because both are set from the same response.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);//true表示支持下拉刷新
        // Load-more stays off and noMoreLoading2 is called, because the whole list arrives in one
        // response.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    /**
     * Builds {"mealId": "2"} through Gson into the inherited myJsonObject and posts it. On success
     * it dismisses the loading dialog, then parses the text; malformed JSON is caught and printed,
     * leaving the previous list and adapter in place.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mealId", "2");
        String toJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/telephone-operator-personal/exam/examMenu.do";
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String o) {
                Log.i("aa", "post请求成功" + o);
                DialogUtil.dismissLoading();
                try {
                    SaleInfo saleInfo = new Gson().fromJson(o.toString(), SaleInfo.class);
                    saleListInfoList = saleInfo.response;
                    settingItem(saleInfo.response);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * An empty list hides the recycler and shows the placeholder; otherwise it creates a new
     * adapter with the data. If the recycler is not bound, neither branch changes anything.
     */
    private void settingItem (List<SaleListInfo> response) {
        if (response.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
                llToApply.setVisibility(View.VISIBLE);
                tvContent.setText("敬请期待");
            }
        } else if (xrecyclerview != null){
            llToApply.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            testPositionAdapter = new TestPositionAdapter(getActivity());
            xrecyclerview.setAdapter(testPositionAdapter);
            testPositionAdapter.setDatas(response);
            testPositionAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(int pos) {
        ExamListActivity.startIntent(getActivity(), saleListInfoList.get(pos).id,"");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_testcenterposition;
    }
}
