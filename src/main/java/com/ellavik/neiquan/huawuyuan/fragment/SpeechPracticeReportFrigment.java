/*
 * Shows a paged list of speech-practice records for a user, taking its settings from fragment
 * arguments. When "Speechtype" is "2", postNewMoNi loads the list; otherwise postHead loads it
 * from one of three endpoints chosen by "type". A fresh load (first load, pull-to-refresh or the
 * "ref_topic_practice" broadcast) asks for page 1, replaces saleListInfoList and rebuilds the
 * adapter through settingItem. Load-more asks for currentpage + 1, appends to the list and
 * refreshes the existing adapter, and the server's hasNext flag switches further loading on or
 * off. The receiver registered in initView is unregistered in onDestroyView.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.PracticeTemplateAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechPracticeReportFrigment extends BaseFragment implements SpeechPracticeReportAdapter.IonSlidingViewClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_nor)
    LinearLayout llNor;
    private SpeechPracticeReportAdapter salePositionAdapter;
    /**
     * "3" and "4" select their own endpoint and adapter mode, and any other value uses the
     * defaults; it must be non-null when postHead or settingItem runs, since both call
     * type.equals.
     */
    private String type;
    /**
     * When empty or null, requests fall back to the value stored under "account".
     */
    private String userid;

    /**
     * Only the exact value "2" routes loading to postNewMoNi; null, empty or any other value uses
     * postHead.
     */
    private String Speechtype;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition;
    }

    @Override
    protected void initView() {
        // The receiver is registered before the first load and stays registered until
        // onDestroyView; getActivity() must be non-null here.
        registerBoradcastReceiver();
        // getArguments() must be non-null, because all three reads assume arguments were supplied.
        type = getArguments().getString("type");
        userid = getArguments().getString("userid");
        Speechtype=getArguments().getString("Speechtype");
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // The isEmpty check runs before equals, so a missing Speechtype falls through to postHead
        // instead of throwing.
        if (!TextUtils.isEmpty(Speechtype)&&Speechtype.equals("2")){
            postNewMoNi(false,currentpage);
        }else{
            postHead(false, currentpage);
        }



    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The page number most recently reported by the server; the field initializer runs before
     * initView, so the first load sends page 1.
     */
    private int currentpage = 1;

    private PracticeTemplateAdapter practiceTemplateAdapter;

    /**
     * Loads one page from the endpoint chosen by type; isLoading true appends the page
     * (load-more), and false replaces the whole list (fresh load).
     */
    public void postHead(final boolean isLoading, int page) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // Page index and page size are both sent as strings, with the page size fixed at 10.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        String url;
        if (type.equals("3")){
            url = "http://203.0.113.10/telephone-operator-personal/aiUserTopic/notToExamineList.do";
        }else if (type.equals("4")){
            url = "http://203.0.113.10/telephone-operator-personal/aiUserTopic/finshExamineList.do";
        }else {
            url = "http://203.0.113.10/telephone-operator-personal/aiUserTopic/sceneToppicList.do";
        }
        String netMap = new Gson().toJson(map);
        try {
            // The request body goes into the shared myJsonObject field; if parsing fails, the
            // previous body is sent.
            myJsonObject = new JSONObject(netMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both loading indicators are finished before the code check, so a response whose
                // code is not "0" still stops the spinner but leaves the list unchanged.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (practiceTemplateInfo.code.equals("0")) {
                    if (isLoading) {
                        // The page comes from the response, not from the request; for example, if
                        // load-more requests page 3 and the server answers currentPage 3, the next
                        // load-more requests page 4.
                        currentpage = practiceTemplateInfo.response.currentPage;
                        // Appending relies on salePositionAdapter having been created by an
                        // earlier fresh load that returned rows.
                        saleListInfoList.addAll(practiceTemplateInfo.response.list);
                        salePositionAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = practiceTemplateInfo.response.currentPage;
                        saleListInfoList = practiceTemplateInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // On the last page, load-more is switched off so that scrolling to the bottom
                    // sends no further requests.
                    if (!practiceTemplateInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    }

                }

            }
        });
    }


    /**
     * Rows shared by both request paths; a fresh load replaces it with the parsed list, and
     * load-more appends to it.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    /**
     * Same paging and response handling as postHead, with the same request fields, but always
     * posts to a single fixed endpoint.
     */
    public void postNewMoNi(final boolean isLoading, int page) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        String url = "http://203.0.113.10/telephone-operator-personal/analogTopic/queryPracticeList.do";
        String netMap = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(netMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (practiceTemplateInfo.code.equals("0")) {
                    if (isLoading) {
                        currentpage = practiceTemplateInfo.response.currentPage;
                        // As in postHead, the append uses the adapter that the last non-empty
                        // fresh load created.
                        saleListInfoList.addAll(practiceTemplateInfo.response.list);
                        salePositionAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = practiceTemplateInfo.response.currentPage;
                        saleListInfoList = practiceTemplateInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    if (!practiceTemplateInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    }

                }

            }
        });
    }

    /**
     * An empty page shows the llNor view and, if an adapter exists, refreshes it with the empty
     * list so that old rows go away; a non-empty page builds a new adapter whose mode string is
     * "3" or "4" for those types and "1" for any other, e.g. type "5" gives mode "1".
     */
    private void settingItem(List<PracticeTemplateInfo.Info> response) {
        if (response.size() == 0) {
            llNor.setVisibility(View.VISIBLE);
            if (salePositionAdapter != null) {
                salePositionAdapter.refresh(response);
            }
        } else {
            llNor.setVisibility(View.GONE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                if (type.equals("3")) {
                    salePositionAdapter = new SpeechPracticeReportAdapter(getActivity(), response, false,"3");
                } else if (type.equals("4")) {
                    salePositionAdapter = new SpeechPracticeReportAdapter(getActivity(), response, false,"4");
                } else {
                    salePositionAdapter = new SpeechPracticeReportAdapter(getActivity(), response, false,"1");
                }
                xrecyclerview.setAdapter(salePositionAdapter);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (userid.equals("1")) {

        } else {

        }
    }

    /**
     * Load-more is re-enabled first because an earlier last page may have disabled it; the list
     * then restarts from page 1.
     */
    @Override
    public void onRefresh() {
        // 刷新可以重新获取数据
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (!TextUtils.isEmpty(Speechtype)&&Speechtype.equals("2")){
            postNewMoNi(false,currentpage);
        }else{
            postHead(false, currentpage);
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerReceiver call made in initView; getActivity() must still be non-null
        // here.
        getActivity().unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * Asks for the page after the last one the server reported, through the same path that
     * initView chose.
     */
    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(Speechtype)&&Speechtype.equals("2")){
            postNewMoNi(true, currentpage + 1);
        }else{
            postHead(true, currentpage + 1);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On the Speechtype "2" path, load-more is re-enabled before the reload; on the other
            // path, only the hasNext check in the response turns it back on.
            if (intent.getAction().equals("ref_topic_practice")) {
                if (!TextUtils.isEmpty(Speechtype)&&Speechtype.equals("2")){
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    postNewMoNi(false, currentpage);
                }else{
                    currentpage = 1;
                    postHead(false, currentpage);
                }
            }
        }
    };

    /**
     * The filter holds only the "ref_topic_practice" action, so onReceive sees only that
     * broadcast.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic_practice");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

}
