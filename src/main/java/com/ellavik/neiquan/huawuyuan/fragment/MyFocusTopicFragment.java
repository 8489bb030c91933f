/*
 * Lists the topics the signed-in user follows, page by page, and supports a multi-select edit mode
 * driven by broadcasts. initView registers the receiver, sets up the list and requests page 1, and
 * onDestroyView unregisters the receiver. Each request carries a JSON body with the account from
 * MyApplication.spUtil, and Gson parses each response into TopicInfo. Broadcast commands switch
 * the adapter's display mode, select or clear every item, or collect the selected topic ids and
 * delete them on the server, after which the list reloads from page 1.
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
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFocusTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener,
        HotTopicAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {
    private int currentpage = 1;
    @BindView(R.id.xrecyclerview_hotpic) XRecyclerView xrecyclerview;
    private BaseInfo baseResponseInfo;
    private HotTopicAdapter topicAdapter;
    /**
     * Display flag given to each new adapter. It is set from the arguments and switched by the
     * "edit" and "over" broadcasts.
     */
    private boolean mIsNOHead = false;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private JSONObject myJsonObject;
    /**
     * Topic ids gathered by the "de" command. The list is rebuilt on each command and sent by
     * deteHead.
     */
    private ArrayList<String> idlist = new ArrayList<>();
    /**
     * Action string used by both the receiver's filter and the check in onReceive.
     */
    private static String BROADCAST_ACTION = "1002";
    private List<String> list;
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        // The receiver is registered on the host activity, so onDestroyView has to unregister it
        // there.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    /**
     * 动态注册广播 动态注册的广播一定要移除 所以我在onDestroyView()方法中移除了 BoradcastReceiver
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(BROADCAST_ACTION)) {

                // The "type" extra selects the command, and an unrecognised value does nothing.
                String msg = intent.getStringExtra("type"); // msg就是传过来的值
                if (msg.equals("edit")) {
                    mIsNOHead = true;
                    // The size checks matter because topicAdapter only exists after a non-empty
                    // page has been loaded.
                    if (itemInfos.size() > 0) {
                        topicAdapter.reFresh(mIsNOHead);
                    }
                } else if (msg.equals("over")) {
                    mIsNOHead = false;
                    if (itemInfos.size() > 0) {
                        topicAdapter.reFresh(mIsNOHead);
                    }
                } else if (msg.equals("all")){
                    if (itemInfos.size()>0){
                        // Marks every loaded topic, and the adapter then redraws from the same
                        // list.
                        for (int i = 0; i < itemInfos.size(); i++) {
                            itemInfos.get(i).isSelect = true;
                        }
                        topicAdapter.refresh(itemInfos);
                    }
                }else if (msg.equals("noall")){
                    if (itemInfos.size()>0){
                        for (int i = 0; i < itemInfos.size(); i++) {
                            itemInfos.get(i).isSelect = false;
                        }
                        topicAdapter.refresh(itemInfos);
                    }
                }else if (msg.equals("de")){
                    // With three loaded topics and only the second one selected, idlist holds just
                    // that topic's topicId, and deteHead sends that single id.
                    idlist.clear();
                    for (int i = 0; i < itemInfos.size(); i++) {
                        if (itemInfos.get(i).isSelect){
                            idlist.add(itemInfos.get(i).topicId);
                        }
                    }
                    if (idlist.size()>0){
                        deteHead();
                    }else {
                        ToastUtil.showTest(context,"请选择话题");
                    }

                }
            }

        }

    };
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_topic;
    }

    @Override
    protected void initView() {
        // The receiver is registered before the first request is made.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        settingContent();
        if (getArguments() != null) {
            mIsNOHead = getArguments().getBoolean(MySpotTopicActiviy.IS_NO_HEADIMAGEVIEW, false);
        }
    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);   // 允许加载更多
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage only advances when that page comes back with code "0", so after a failed
        // load-more the next attempt asks for the same page again.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(int position) {
        HotDetailsActivity.startIntent(getActivity(), itemInfos.get(position).topicId); // 热门话题话题id
    }
    @Override
    public void onViewClick(int position, int viewType) {
        // A checkbox tap only flips isSelect on the item, which is what the "de" command later
        // reads. No adapter refresh happens here.
        if (viewType == 0) { // 点checkbox
            if (itemInfos.get(position).isSelect) {
                itemInfos.get(position).isSelect = false;
            } else {
                itemInfos.get(position).isSelect = true;
            }
        } else if (viewType == 1) {
            // viewType 1 opens a user profile, passing the topic's phone as the username.
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("username",itemInfos.get(position).phone);
            intent.putExtra("type","0");
            startActivity(intent);
        }
    }
    private void settingContent() {
        postHead(false, currentpage);
    }


    public void postHead(final boolean isLoading, final int page) {
        String url = "http://203.0.113.10/telephone-operator-personal/second_topic/topic_follow_list.do";
        // Gson turns the map into a JSON string, which is parsed back into a JSONObject because
        // postJsonLis takes one. The result is kept in the shared myJsonObject field.
        Map<String, Object> myMap = new HashMap<String, Object>();
        myMap.put("userId", MyApplication.spUtil.get("account"));
        myMap.put("pageNum", page + "");
        myMap.put("pageSize", "10");
        Gson gson = new Gson();
        String myJson = gson.toJson(myMap);
        try {
            myJsonObject = new JSONObject(myJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // unbind sets xrecyclerview to null, so a response that arrives after the bindings
                // are cleared is dropped here.
                if (xrecyclerview == null) {
                    return;
                }
                xrecyclerview.loadMoreComplete();   // 加载完毕
                xrecyclerview.refreshComplete();    // 刷新完毕
                Gson gson = new Gson();
                TopicInfo topicInfo = gson.fromJson(response.toString(), TopicInfo.class);
                // Only code "0" updates the page and the list. Any other code leaves both
                // unchanged, apart from stopping the spinners.
                if (topicInfo.code.equals("0")) {
                    currentpage = page;
                    if (isLoading) {
                        itemInfos.addAll(topicInfo.response.list);
                        topicAdapter.refresh(itemInfos);
                    } else {
                        // A non-loading response replaces the list object itself, so later
                        // broadcasts and clicks work on the new list.
                        itemInfos = topicInfo.response.list;
                        settingItem(itemInfos);
                    }
                    if (!topicInfo.response.hasNext) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                }

            }
        });
    }

    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos.size() == 0) {
            // An empty result hides the list and keeps any previous adapter.
            xrecyclerview.setVisibility(View.GONE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            // A new adapter is built on each full load with the current mIsNOHead. The view click
            // listener goes to the constructor, and the item click listener is set afterwards.
            topicAdapter = new HotTopicAdapter(getActivity(), this, mIsNOHead);
            topicAdapter.setDatas(itemInfos);
            topicAdapter.refresh(itemInfos);
            xrecyclerview.setAdapter(topicAdapter);
            topicAdapter.setOnItemClickListener(MyFocusTopicFragment.this);

        }

    }

    public void deteHead ()
    {
        String url = "http://203.0.113.10/telephone-operator-personal/second_topic/remove_topic_follow.do";
        Map<String, Object> myMap = new HashMap<String, Object>();
        myMap.put("userId", MyApplication.spUtil.get("account"));
        // Gson writes idlist as a JSON array under topicIds.
        myMap.put("topicIds", idlist);
        Gson gson = new Gson();
        String myJson = gson.toJson(myMap);
        try {
            myJsonObject = new JSONObject(myJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                ToastUtil.showTest(getActivity(), "删除成功");
                // The reload starts again at page 1 and turns load-more back on.
                onRefresh();

            }
        });
    }

}
