/*
 * A fragment that shows a list of sale packages only to users whose state is "4", and otherwise
 * shows an apply area with status text. initView registers a receiver for the "ref_tracer"
 * broadcast, sets up the XRecyclerView with refresh and paging off, and then calls isAdminis.
 * isAdminis fetches the user state asynchronously; state "4" triggers postHead, whose response is
 * stored in saleListInfoList and bound to a new adapter by settingItem. Item clicks read
 * saleListInfoList by position. The receiver re-runs the state check on each broadcast until
 * onDestroyView unregisters it.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.ManagmentAuditActivity;
import com.ellavik.neiquan.huawuyuan.activity.MealDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.SalePositionAdapter;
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

public class AdministrativeOffessFrigment extends BaseFragment implements XRecyclerView.LoadingListener
        , View.OnClickListener, SalePositionAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Last state received from UserStateUtils; it is empty until the first callback arrives.
     */
    private String userState = "";  //用户状态 是否展示 状况
    @BindView(R.id.fag_adminoffes_ll)
    LinearLayout llToApply;
    @BindView(R.id.fag_adminoffes_toapply)
    Button btnToApply;
    private SalePositionAdapter salePositionAdapter;
    /**
     * Holds the last successful response. onItemClick indexes into it by position, so it must
     * match the list given to the adapter.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @BindView(R.id.adminoffes_tv)
    TextView tvContent;

    @Override
    protected void initView() {
        // The receiver is registered before the first check, so a later "ref_tracer" broadcast can
        // re-run isAdminis; the matching unregister is in onDestroyView.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        isAdminis();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_adminoffes;
    }

    /**
     * Left empty, since pull refresh and load-more are switched off in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 判断 当前用户状态 是否是行政权限 如果是进入页面时直接访问接口就展示列表
     */
    public void isAdminis() {
        UserStateUtils.getUserState(getContext(), new UserStateListener() {
            @Override
            public void userState(String s) {
                try {
                    userState = s;
                    // State "4" hides the apply area and loads the list. Otherwise, when the
                    // stored sex value is "1", the text switches to a waiting message and the
                    // apply button is hidden. Any other value leaves the layout as inflated.
                    if (userState.equals("4")) {         //每次进入页面访问
                        if (llToApply != null) {
                            llToApply.setVisibility(View.GONE);
                        }
                        postHead();
                    } else if (!MyApplication.spUtil.get("sex").equals("0")) {
                        if (MyApplication.spUtil.get("sex").equals("1")) {
                            tvContent.setText("正在审核请等待");
                            btnToApply.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown in this callback is printed, and the screen keeps its
                    // current state.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.fag_adminoffes_toapply})
    public void onClick(View v) {
        if (v.getId() == R.id.fag_adminoffes_toapply) {//展示
            ManagmentAuditActivity.startIntent(getActivity());
        }
    }

    /**
     * 请求套餐列表
     */
    public void postHead() {
        // The parameters go through Gson to a string and then into a JSONObject, because
        // postJsonLis takes a JSONObject body. If parsing fails, myJsonObject keeps whatever value
        // it had before.
        Map<String, String> tempParams = new HashMap<>();
        tempParams.put("menuId", "2");
        tempParams.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String tempStr = gson.toJson(tempParams);

        try {
            myJsonObject = new JSONObject(tempStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/meal/mealList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功"+s);
                // The loading dialog is dismissed before parsing. Responses whose code is not "0"
                // are ignored, leaving the list as it was.
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                SaleInfo saleInfo = gson.fromJson(s.toString(), SaleInfo.class);
                if (saleInfo.code.equals("0")) {
                    saleListInfoList = saleInfo.response;
                    settingItem(saleInfo.response);
                }
            }
        });
    }



    //列表   数据适配
    private void settingItem( List<SaleListInfo> respon) {
        // An empty response hides the list and shows the apply area with placeholder text and no
        // apply button.
        if (respon.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llToApply.setVisibility(View.VISIBLE);
            tvContent.setText("敬请期待");
            btnToApply.setVisibility( View.GONE);
        } else {
            if (respon != null && xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is created on every load, so the earlier adapter's data and click
                // listener are dropped.
                salePositionAdapter = new SalePositionAdapter(getActivity(), "1");
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.setDatas(respon);
                salePositionAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        MealDetailsActivity.startIntent(getActivity(), "2", saleListInfoList.get(position).id, saleListInfoList.get(position).name);
    }
    //------------------------------广播注册-------------------------------------------
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tracer");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each "ref_tracer" broadcast re-reads the user state, which can reload the list.
            if (action.equals("ref_tracer")) {
                isAdminis();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView. Without it, the receiver
        // would stay registered on the activity after this view is gone.
        super.onDestroyView();
        //这里注意要解除注册
        getActivity().unregisterReceiver(mBroadcastReceiver);

    }
}
