/*
 * Shows a paged list of topics fetched from the server and keeps the counts of the last opened
 * topic in step with broadcasts. initView registers the receiver, sets up the list and calls
 * settingContent, which shows a loading dialog and asks for page 1 through postHead. On a success
 * code, postHead either appends the new page to itemInfos and refreshes the existing adapter (load
 * more), or replaces itemInfos and builds a new adapter in settingItem (first page). A click
 * stores the row in positi so that later like, comment and follow broadcasts change that row's
 * counts, and onDestroyView unregisters the receiver.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.HotDetailsActivity;
import com.ellavik.neiquan.huawuyuan.activity.MySpotTopicActiviy;
import com.ellavik.neiquan.huawuyuan.adapter.HotTopicAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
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
 * 热门话题
 */
public class HotTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener, HotTopicAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {

    /**
     * Set by HotTopicFragment_ViewBinding and set to null on unbind, which is why the network
     * callback checks it for null.
     */
    @BindView(R.id.xrecyclerview_hotpic)
    XRecyclerView xrecyclerview;

    /**
     * Last page number the server reported; onLoadMore asks for the page after it, and a refresh
     * or topic_new resets it to 1.
     */
    private int currentpage = 1;
    private HotTopicAdapter topicAdapter;
    /**
     * Passed to each new HotTopicAdapter; read from the arguments after the first request is sent
     * but before its response can build the adapter.
     */
    private boolean mIsNOHead = false;
    /**
     * Rows now shown, indexed by click and broadcast positions; a first-page response replaces the
     * list and a load-more response appends to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<String> list;
    private JSONObject myJsonObject;
    private BaseInfo baseResponseInfo;
    /**
     * Index of the last clicked row; every count broadcast is applied to this row.
     */
    private int positi;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_topic;
    }

    @Override
    protected void initView() {
        //注册广播
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // Pull-to-refresh is off, but page 1 still reloads when a topic_new broadcast arrives.
        xrecyclerview.setPullRefreshEnabled(false);
        settingContent();
        if (getArguments() != null) {
            // Read after settingContent has started the request, so it takes effect when the
            // response builds the adapter.
            mIsNOHead = getArguments().getBoolean(MySpotTopicActiviy.IS_NO_HEADIMAGEVIEW, false);
        }
    }

    /**
     * Looks the list up in the activity's view tree instead of the bound field; settingItem uses
     * this when the bound field is null.
     */
    private void initXrecycleView() {
        xrecyclerview = (XRecyclerView) getActivity().findViewById(R.id.xrecyclerview_hotpic);
        xrecyclerview.setPullRefreshEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Turns load more back on after a last page turned it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage changes only when the response arrives, so with currentpage 2 this requests
        // page 3.
        postHead(true, currentpage + 1);
    }

    /**
     * item点击事件
     *
     * @param positi
     */
    @Override
    public void onItemClick(int positi) {
        // Kept so counts sent back by broadcasts from the details screen land on this row.
        this.positi = positi;
        HotDetailsActivity.startIntent(getActivity(), itemInfos.get(positi).topicId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView on the same activity.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    // 更新最近点击的item的计数，或重新加载列表
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_topic")) {
                // Counts are strings: each branch parses, adjusts by one and stores the text, e.g.
                // zanCount "5" becomes "6" for ref_topic and "4" for ref_topic_nor.
                // Integer.valueOf throws NumberFormatException if the text is not a plain integer.
                itemInfos.get(positi).zanCount = (Integer.valueOf(itemInfos.get(positi).zanCount) + 1) + "";
                topicAdapter.notifyDataSetChanged();
            } else if (action.equals("ref_topic_nor")) {
                itemInfos.get(positi).zanCount = (Integer.valueOf(itemInfos.get(positi).zanCount) - 1) + "";
                topicAdapter.notifyDataSetChanged();
            } else if (action.equals("coment_topic")) {
                itemInfos.get(positi).commentCount = (Integer.valueOf(itemInfos.get(positi).commentCount) + 1) + "";
                topicAdapter.notifyDataSetChanged();
            } else if (action.equals("guan_topic")) {
                itemInfos.get(positi).followCount = (Integer.valueOf(itemInfos.get(positi).followCount) + 1) + "";
                topicAdapter.notifyDataSetChanged();
            } else if (action.equals("guan_topic_nor")) {
                itemInfos.get(positi).followCount = (Integer.valueOf(itemInfos.get(positi).followCount) - 1) + "";
                topicAdapter.notifyDataSetChanged();
            } else if (action.equals("topic_new")) {
                // Same steps as onRefresh: reload page 1 and allow load more again.
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
            }
        }
    };

    /**
     * Subscribes the receiver to six action strings on the host activity; called from initView and
     * undone in onDestroyView.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic");
        myIntentFilter.addAction("coment_topic");
        myIntentFilter.addAction("guan_topic");
        myIntentFilter.addAction("ref_topic_nor");
        myIntentFilter.addAction("guan_topic_nor");
        myIntentFilter.addAction("topic_new");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 查看用户资料
     *
     * @param position
     * @param type
     */
    @Override
    public void onViewClick(int position, int type) {
        // Only type 1 opens a profile; the row's phone goes in as the username extra.
        if (type == 1) {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("username", itemInfos.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }


    /**
     * 设置内容
     */
    private void settingContent() {
        // The dialog is dismissed in postHead's success callback.
        DialogUtil.showLoading(getActivity(), false);
        postHead(false, currentpage);
    }

    /**
     * 网络请求
     */
    public void postHead(final boolean isLoading, int page) {
        // Request body: account from shared preferences, status 1, the requested page and a fixed
        // page size of 10. The map is turned into a JSON string by Gson and then into a JSONObject
        // for Volley.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("status", "1");
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String gsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/second_topic/topic_zan_list.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // The view may already be unbound when the response arrives.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                // Nothing changes unless code is "0" and a topic page is present.
                if (topicInfo.code.equals("0")) {
                    if (topicInfo.response.topic != null) {
                        if (isLoading) {
                            // Load more: take the server's page number, append the page and
                            // refresh the current adapter, e.g. 10 rows plus a page of 10 gives
                            // 20.
                            currentpage = topicInfo.response.topic.currentPage;
                            itemInfos.addAll(topicInfo.response.topic.list);
                            topicAdapter.refresh(itemInfos);
                        } else {
                            currentpage = topicInfo.response.topic.currentPage;
                            // First page: the server's list replaces itemInfos, and settingItem
                            // builds a new adapter around it.
                            itemInfos = topicInfo.response.topic.list;
                            settingItem(itemInfos);
                        }
                        // With no next page, show the end marker and stop load more until
                        // onRefresh or topic_new turns it back on.
                        if (!topicInfo.response.topic.hasNext) {
                            if (xrecyclerview != null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置item
     *
     * @param list
     */
    private void settingItem(List<TopicInfo.ListInfo> list) {
        // An empty first page hides the whole list.
        if (list.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            // A new adapter on every first-page load, so earlier rows and scroll position are
            // dropped.
            topicAdapter = new HotTopicAdapter(getActivity(), this, mIsNOHead);
            xrecyclerview.setAdapter(topicAdapter);
            topicAdapter.setDatas(list);
            topicAdapter.setOnItemClickListener(this);
        } else {
            // When the bound field is null, look the list up in the activity and request page 1
            // again; any exception is printed and swallowed.
            try {
                getLayoutResource();
                initXrecycleView();
                settingContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
