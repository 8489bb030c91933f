/*
 * Shows either the tracking list for menu id 2 or an apply panel, depending on the user state
 * fetched through UserStateUtils. initView registers a receiver for the "ref_tracer" broadcast,
 * sets up the list and calls isAdminis. A state of "4" hides the panel and calls postHead; other
 * states may change the panel text based on the stored "sex" value. postHead posts the menu id and
 * the stored account, and the response either fills the list through settingItem or shows the
 * panel with its apply button hidden. The receiver reruns isAdminis on each broadcast and is
 * unregistered in onDestroyView.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.ManagmentAuditActivity;
import com.ellavik.neiquan.huawuyuan.activity.TrackTrainingActivity;
import com.ellavik.neiquan.huawuyuan.adapter.TracerPositionAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.listener.UserStateListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.UserStateUtils;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TracerAdminisFrigment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener, TracerPositionAdapter.OnItemClickListener {

    @BindView(R.id.fag_adminoffes_ll)
    LinearLayout llToApply;
    @BindView(R.id.fag_adminoffes_toapply)
    Button btnToApply;
    @BindView(R.id.adminoffes_tv)
    TextView tvContent;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Last state delivered to the listener; it is an empty string until the first callback
     * arrives.
     */
    private String userState = "";
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_adminoffes;
    }

    @Override
    protected void initView() {
        // The receiver is registered with the activity each time the view is set up, and
        // onDestroyView removes it.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        isAdminis();
    }

    /**
     * Left empty; pull refresh and load-more are turned off in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @OnClick(R.id.fag_adminoffes_toapply)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fag_adminoffes_toapply:
                // Opens the audit screen. The branches below hide this button when they show
                // waiting or placeholder text.
                ManagmentAuditActivity.startIntent(getActivity());
                break;
        }
    }

    public void isAdminis() {
        UserStateUtils.getUserState(getActivity(), new UserStateListener() {
            @Override
            public void userState(String state) {
                userState = state;
                // Only the exact string "4" loads the list. Any other state leaves the apply panel
                // as it was, apart from the text change below.
                if (userState.equals("4")) {
                    if (llToApply != null) {
                        llToApply.setVisibility(View.GONE);
                    }
                    postHead();
                } else {
                    // The text and button change only when the stored "sex" value is "1"; a value
                    // of "0", or any other value, leaves the panel untouched.
                    if (!MyApplication.spUtil.get("sex").equals("0")) {
                        if (MyApplication.spUtil.get("sex").equals("1")) {
                            tvContent.setText("正在审核请等待");
                            btnToApply.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

    }


    public void postHead() {
        Map map = new HashMap();
        // The body is {"menuId":"2","userId":<stored account>}, built by serializing the map with
        // Gson and reparsing it into the inherited myJsonObject.
        map.put("menuId", "2");
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/track/trackList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    SaleInfo saleInfo = new Gson().fromJson(result.toString(), SaleInfo.class);
                    saleListInfoList = saleInfo.response;
                    // A null or empty response shows the panel with placeholder text and hides the
                    // apply button. As a result, settingItem only ever receives a non-empty list
                    // from here.
                    if (saleListInfoList != null&&saleListInfoList.size()>0) {
                        settingItem(saleListInfoList);
                    } else {
                        llToApply.setVisibility(View.VISIBLE);
                        tvContent.setText("敬请期待");
                        btnToApply.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void settingItem(List<SaleListInfo> saleListInfoList) {
        // A null list also takes this first branch and is passed to the adapter. The else branch
        // covers an empty list coming from any caller other than postHead.
        if (saleListInfoList == null || saleListInfoList.size() != 0) {
            //有数据解析
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is made on each call, so a rerun of isAdminis after a broadcast
                // replaces the previous rows.
                trackReainingAdapter = new TracerPositionAdapter(getActivity());
                xrecyclerview.setAdapter(trackReainingAdapter);
                trackReainingAdapter.setDatas(saleListInfoList);
                trackReainingAdapter.setOnItemClickListener(this);
            }
        } else {
            xrecyclerview.setVisibility(View.GONE);
            llToApply.setVisibility(View.VISIBLE);
            tvContent.setText("敬请期待");
            btnToApply.setVisibility(View.GONE);
        }

    }

    /**
     * Set by settingItem; it stays null until the first non-empty response.
     */
    private TracerPositionAdapter trackReainingAdapter;

    @Override
    public void onItemClick(int positon) {
        // Uses the position as an index into saleListInfoList, which holds the same list that was
        // given to the adapter.
        TrackTrainingActivity.startIntent(getActivity(), saleListInfoList.get(positon).id);
    }


    /**
     * Any "ref_tracer" broadcast delivered to the activity reruns the whole state check and, for
     * state "4", the list request.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ref_tracer")) {
                isAdminis();
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tracer");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView. Because the receiver is registered on the
        // activity, it has to be removed when this fragment's view goes away.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

}
