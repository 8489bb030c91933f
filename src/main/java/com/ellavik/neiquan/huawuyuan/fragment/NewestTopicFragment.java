/*
 * Shows a paged list of topics in an XRecyclerView, fetched by POSTing the stored account, a fixed
 * status of "2" and a page number to a topic list endpoint. A first-page load replaces itemInfos
 * and builds a fresh HotTopicAdapter, while load-more appends to the same list. currentpage holds
 * the page the server last reported, and load-more asks for the one after it. onRefresh and a
 * "topic_new" broadcast, registered on the host activity, both reset to page 1 and re-enable
 * load-more. Item taps open topic details, and view taps of type 1 open a user profile.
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
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewestTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener, HotTopicAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {


    @BindView(R.id.xrecyclerview_new)
    XRecyclerView xrecyclerview;
    /**
     * Page number last reported by the server, not the one requested; it starts at 1 so the first
     * request asks for page 1.
     */
    private int currentpage = 1;
    private HotTopicAdapter topicAdapter;
    /**
     * Read from the arguments and used only when settingItem builds the adapter.
     */
    private boolean mIsNOHead;
    private JSONObject myJsonObject;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newest_topic;
    }

    @Override
    protected void initView() {
        // Registered on the activity here and unregistered in onDestroyView, so each view creation
        // must be paired with one destruction.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        // Pull-to-refresh is off, so page 1 is reloaded only by the "topic_new" broadcast or a
        // direct onRefresh call; load-more stays enabled.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingListener(this);
        settingContent();
        if (getArguments() != null) {
            mIsNOHead = getArguments().getBoolean(MySpotTopicActiviy.IS_NO_HEADIMAGEVIEW, false);
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which reaching the last page (hasNext false) turns off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server confirmed, e.g. currentpage 2 requests
        // page 3; currentpage itself changes only when the response arrives.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes itemInfos, so the adapter must be showing this same list.
        HotDetailsActivity.startIntent(getActivity(), itemInfos.get(position).topicId);
    }

    /**
     * Backing list for the adapter: swapped for the server's list on a first-page load and
     * appended to on load-more.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    private void settingContent() {
        postHead(false, currentpage);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reset as onRefresh: back to page 1 with load-more re-enabled.
            if (intent.getAction().equals("topic_new")) {
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must match registerBoradcastReceiver on the same activity; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onViewClick(int position, int type) {
        // Only type 1 is handled; it opens UserProfileActivity for the item's phone value.
        if (type == 1) {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("username", itemInfos.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }


    /**
     * refresh true appends the page to itemInfos (the load-more path); false replaces the list and
     * rebuilds the adapter through settingItem.
     */
    public void postHead(final boolean refresh, int pageNum) {
        Map<String, String> mapJSON = new HashMap<>();
        mapJSON.put("userId", MyApplication.spUtil.get("account"));
        mapJSON.put("status", "2");
        mapJSON.put("pageNum", pageNum + "");
        mapJSON.put("pageSize", "10");
        // The map is turned into a JSON string by Gson and then parsed into the JSONObject that
        // postJsonLis takes; if parsing failed, myJsonObject would keep its previous value.
        String strJsonUpDate = new Gson().toJson(mapJSON);
        try {
            myJsonObject = new JSONObject(strJsonUpDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/second_topic/topic_zan_list.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // Both indicators are stopped before the body is checked, so they clear even when
                // code is not "0"; the null check covers a view that is no longer bound.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                TopicInfo topicInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                // Only code "0" with a non-null topic changes state; any other response leaves the
                // list and the page unchanged.
                if (topicInfo.code.equals("0")) {
                    if (topicInfo.response.topic != null) {
                        if (refresh) {//加载更多
                            currentpage = topicInfo.response.topic.currentPage;
                            // Load-more relies on topicAdapter having been built by an earlier
                            // non-empty first page.
                            itemInfos.addAll(topicInfo.response.topic.list);
                            topicAdapter.refresh(itemInfos);
                        } else {
                            currentpage = topicInfo.response.topic.currentPage;
                            // The reference is swapped for the server's list, so later appends go
                            // into that list.
                            itemInfos = topicInfo.response.topic.list;
                            settingItem(itemInfos);
                        }
                        // Last page: shows the no-more footer and disables load-more until
                        // onRefresh or the broadcast turns it back on.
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
     * An empty first page hides the list; a non-empty one builds a new adapter each time instead
     * of reusing the old one.
     */
    private void settingItem(List<TopicInfo.ListInfo> itemInfo) {
        if (itemInfo.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                topicAdapter = new HotTopicAdapter(getActivity(), this, mIsNOHead);
                topicAdapter.setDatas(itemInfo);
                topicAdapter.refresh(itemInfo);
                xrecyclerview.setAdapter(topicAdapter);
                topicAdapter.setOnItemClickListener(this);
            } else {
                // When the field is unbound, looks the view up on the activity and reissues the
                // first-page request.
                try {
                    getLayoutResource();
                    this.xrecyclerview = (XRecyclerView) getActivity().findViewById(R.id.xrecyclerview_new);
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("topic_new");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
