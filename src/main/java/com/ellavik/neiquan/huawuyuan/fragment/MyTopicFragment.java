/*
 * Lists the topics of the logged-in account, ten per page, fetched by JSON POST, with multi-select
 * delete driven by broadcasts. postHead loads a page. Page 1 replaces itemInfos and later pages
 * append, and both paths rebuild the adapter through settingItem. The receiver turns edit mode on
 * or off, selects or clears every item, or gathers the selected ids into idlist for deteHead,
 * which deletes them and reloads from page 1. getLayoutResource and initView are the hooks this
 * class gives BaseFragment.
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
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener, HotTopicAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {

    @BindView(R.id.xrecyclerview_hotpic)
    XRecyclerView xrecyclerview;
    private int currentpage = 1;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private BaseInfo baseResponseInfo;
    private HotTopicAdapter topicAdapter;
    private JSONObject myJsonObject;
    /**
     * Edit-mode flag passed to each new adapter. It persists across reloads, so a rebuilt adapter
     * keeps the current mode.
     */
    private boolean mIsNOHead = false;
    private List<String> list;
    /**
     * Holds the topicIds of selected items. It is cleared before each collection and sent as
     * topicIds.
     */
    private ArrayList<String> idlist = new ArrayList<>();

    private static String BROADCAST_ACTION = "1001";

    //广播接收者
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BROADCAST_ACTION)) {
                String type = intent.getStringExtra("type");
                // The adapter is refreshed only when items are loaded, because topicAdapter exists
                // only after a non-empty list.
                if (type.equals("edit")) {
                    mIsNOHead = true;
                    if (itemInfos.size() > 0) {
                        topicAdapter.reFresh(mIsNOHead);
                    }
                } else if (type.equals("over")) {
                    mIsNOHead = false;
                    if (itemInfos.size() > 0) {
                        topicAdapter.reFresh(mIsNOHead);
                    }
                } else if (type.equals("all")) {
                    //全选
                    if (itemInfos.size() > 0) {
                        // Marks every loaded item as selected, then redraws the list.
                        for (int i = 0; i < itemInfos.size(); i++) {
                            itemInfos.get(i).isSelect = true;
                        }
                        topicAdapter.refresh(itemInfos);
                    }
                } else if (type.equals("noall")) {
                    if (itemInfos.size() > 0) {
                        for (int i = 0; i < itemInfos.size(); i++) {
                            itemInfos.get(i).isSelect = false;
                        }
                        topicAdapter.refresh(itemInfos);
                    }
                } else if (type.equals("de")) {
                    //删除
                    idlist.clear();
                    // For example, if items 0 and 2 are selected, idlist gets those two topicIds
                    // and both are deleted in one request.
                    for (int i = 0; i < itemInfos.size(); i++) {
                        if (itemInfos.get(i).isSelect == true) {
                            idlist.add(itemInfos.get(i).topicId);
                        }
                    }
                    if (idlist.size() > 0) {
                        deteHead();
                    } else {
                        // With nothing selected, no request is sent and only a toast appears.
                        ToastUtil.showTest(context, "请选择话题");
                    }
                }

            }

        }
    };

    /*
动态注册广播*/
    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration done in initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_topic;
    }

    @Override
    protected void initView() {
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // The first request starts before mIsNOHead is read from the arguments. The flag is used
        // only when the reply builds an adapter.
        settingContent();
        if (getArguments() != null) {
            mIsNOHead = getArguments().getBoolean(MySpotTopicActiviy.IS_NO_HEADIMAGEVIEW, false);
        }
    }

    @Override
    public void onRefresh() {
        // Shows loading, resets to page 1 and switches load-more back on before reloading.
        DialogUtil.showLoading(getActivity(), false);
        currentpage = 1;
        xrecyclerview.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        DialogUtil.showLoading(getActivity(), false);
        // currentpage moves only when a load-more reply has code "0", so a failed attempt asks for
        // the same page again.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(int position) {
        //跳转话题详情

        HotDetailsActivity.startIntent(getActivity(), itemInfos.get(position).topicId);
    }

    @Override
    public void onViewClick(int position, int clickType) {
        // clickType 0 toggles the item's selection without redrawing. clickType 1 opens the
        // poster's profile, passing the phone as username.
        if (clickType == 0) {
            if (itemInfos.get(position).isSelect) {

                itemInfos.get(position).isSelect = false;
            } else {
                itemInfos.get(position).isSelect = true;
            }
        } else if (clickType == 1) {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("username", itemInfos.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    private void settingContent() {
        DialogUtil.showLoading(getActivity(), false);
        postHead(false, currentpage);
    }

    /**
     * The body carries the stored account as userId, the page as pageNum and a page size of 10. It
     * is built as a map, turned into JSON by Gson and parsed into a JSONObject.
     */
    public void postHead(final boolean isLoadMore, final int page) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", page + "");
        map.put("pageSize", "10" + "");
        String json = new Gson().toJson(map);
        // If parsing fails, myJsonObject keeps whatever it held from the previous request.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/second_topic/topic_user_list.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Skips the rest once the bound list view field has been cleared, for example
                // after unbind.
                if (xrecyclerview == null) {
                    return;
                }
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                // Any other code leaves the list unchanged, with the spinners already stopped.
                if (topicInfo.code.equals("0")) {
                    if (isLoadMore) {
                        currentpage = page;
                        if (topicInfo.response.list != null) {
                            itemInfos.addAll(topicInfo.response.list);
                            settingItem(itemInfos);
                        }
                    } else {
                        if (topicInfo.response.list != null) {
                            // itemInfos now points to the reply's own list rather than the one
                            // just cleared.
                            itemInfos.clear();
                            itemInfos = topicInfo.response.list;
                            settingItem(itemInfos);
                        }
                    }
                    // The last page turns off load-more until a refresh.
                    if (!topicInfo.response.hasNext) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the field. An empty list hides the view; otherwise a new adapter is
     * built with the current mIsNOHead, so edit mode survives each reload.
     */
    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            topicAdapter = new HotTopicAdapter(getActivity(), this, mIsNOHead);
            topicAdapter.setDatas(itemInfos);
            topicAdapter.refresh(itemInfos);
            topicAdapter.notifyDataSetChanged();
            xrecyclerview.setAdapter(topicAdapter);
            topicAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Sends every collected id in one request. On code "0" it shows a toast and reloads page 1,
     * which replaces the list.
     */
    public void deteHead() {

        Map<String, Object> map = new HashMap<>();
        map.put("topicIds", idlist);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/second_topic/topic_delete.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    ToastUtil.showTest(getActivity(), "删除成功");
                    currentpage = 1;
                    postHead(false, currentpage);
                }
            }
        });
    }
}
