/*
 * Lists the user's friends. The keys of the local contact map are posted with the current user id
 * to a friend query, and the friends it returns are shown in an XRecyclerView. Pull-to-refresh and
 * "ref_friend" broadcasts repeat the same query with a fresh read of the contact map. The receiver
 * is registered in onCreate and unregistered in onDestroy. Tapping a row opens that friend's
 * profile by phone number.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SearchResultsFriendAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.info.MyFriendBean;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFrienddActivity extends com.ellavik.neiquan.huawuyuan.activity.BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, SearchResultsFriendAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private SearchResultsFriendAdapter searchResultsFriendAdapter;
    private Context context = this;
    private int currentpage = 1; // 当前页数
    /**
     * Replaced by each successful response. onItemClick indexes into it, so positions match the
     * adapter's data.
     */
    private List<UserBean.Friend> list = new ArrayList<>();
    /**
     * The contact keys read at first load; later queries build their own lists.
     */
    private List<String> username;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist; onDestroy unregisters it.
        registerBoradcastReceiver();
        setContentView(R.layout.act_myfriendd);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        title.setText("好友列表");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);
        // Loading more is disabled, so pull-to-refresh is the only list gesture, which is why
        // onLoadMore stays empty.
        xrecyclerview.noMoreLoading();
        xrecyclerview.setLoadingMoreEnabled(false);
        final Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
        // Each key of the contact map is sent to the server as one entry of the query.
        username = new ArrayList<String>(contactList.keySet());
        postHead(username);
    }

    /**
     * ButterKnife binds this handler to the back view, which closes the screen.
     */
    @OnClick(R.id.title_back )
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Reads the contact map again so that contacts added since the last load are queried too.
        final Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
        postHead(new ArrayList<String>(contactList.keySet()));

    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 查询用户的好友
     */
    public void postHead(final List<String> username) {

        // With a presized array, toArray fills and returns that same array, so an empty contact
        // map yields an empty array.
        String[] arr = new String[username.size()];
      String[] usernames=   username.toArray(arr);

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("userId", EMClient.getInstance().getCurrentUser());
        // Gson writes the String array as a JSON array under "crowds".
        map.put("crowds", usernames);
        String url = "http://203.0.113.10/telephone-operator-personal/friend/select_friend.do";
        Gson gson = new Gson();
        String strJson = gson.toJson(map);
        try {
            // Stores the body in myJsonObject, which the post call reads.
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Both spinners are stopped before the code check, so a response with a non-zero
                // code still ends the refresh animation.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                MyFriendBean articleInfo = gson.fromJson(response.toString(), MyFriendBean.class);
                // Only code "0" replaces the list and the adapter; any other code leaves the
                // previous rows on screen.
                if (articleInfo.code.equals("0")) {

                    list = articleInfo.response;
                    // Each success creates and attaches a new adapter and passes the same list to
                    // both setDatas and refresh.
                    searchResultsFriendAdapter = new SearchResultsFriendAdapter(MyFrienddActivity.this, true);
                    xrecyclerview.setAdapter(searchResultsFriendAdapter);
                    searchResultsFriendAdapter.setDatas(list);
                    searchResultsFriendAdapter.refresh(list);
                    searchResultsFriendAdapter.setOnItemClickListener(MyFrienddActivity.this);
                }
            }
        });
    }


    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        // The friend's phone field is passed as the username key of the profile screen.
        intent.putExtra("username", list.get(position).phone);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    private BroadcastReceiver mBroadcastReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "ref_friend" broadcast reruns the query with the current contact keys.
            if (intent.getAction().equals("ref_friend")) {

                final Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
                List<String>keys = new ArrayList<String>(contactList.keySet());
                postHead(keys);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    public void registerBoradcastReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("ref_friend");
        registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

}
