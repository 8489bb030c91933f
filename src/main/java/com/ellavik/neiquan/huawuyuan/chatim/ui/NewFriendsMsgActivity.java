package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.NewFriendMessageAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFriendsMsgActivity extends BaseActivity implements XRecyclerView.LoadingListener, NewFriendMessageAdapter.OnItemClickListener, NewFriendMessageAdapter.OnItemViewClickListener, View.OnClickListener {
    private XRecyclerView xRecyclerView;
    private NewFriendMessageAdapter adapter;
    private Context context = this;
    private int currentpage = 1;
    private boolean mIsNOHead = false;
    private List<UserBean.Friend> list = new ArrayList<>();
    public JSONObject myJsonObject;
    private TextView message;
    private RelativeLayout relativeLayout;
    private String title;
    private String content;
    private TextView time;
    private int add = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBoradcastReceiver();
        setContentView(R.layout.em_activity_new_friends_msg);
        initView();

    }

    /**
     * 初始化UI
     */
    public void initView() {
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        relativeLayout = (RelativeLayout) findViewById(R.id.content_rl);
        message = (TextView) findViewById(R.id.message);
        time = (TextView) findViewById(R.id.time);

        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        xRecyclerView.setLoadingListener(this);
        settingContent();
        relativeLayout.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }


    private void settingContent() {
        postGroup(false, currentpage);
    }


    /**
     * 请求好友消息列表
     */
    public void postGroup(final boolean isLoading, final int currents) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + EMClient.getInstance().getCurrentUser());
        map.put("pageNum", "" + currents);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/friend/message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
                UserBean bean = new Gson().fromJson(result.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    if (bean.response.sys != null) {
                        if (!TextUtils.isEmpty(bean.response.sys.title)) {
                            message.setText(bean.response.sys.title);
                            relativeLayout.setVisibility(View.VISIBLE);
                            title = bean.response.sys.title;
                            content = bean.response.sys.content;
                        }
                        if (!TextUtils.isEmpty(bean.response.sys.dtCreat)) {
                            time.setText(bean.response.sys.dtCreat);
                        }
                        UserBean.Friend friend = new UserBean.Friend();
                        friend.title = bean.response.sys.title;
                        friend.content = bean.response.sys.content;
                        friend.create_time = bean.response.sys.dtCreat;
                    }
                    if (isLoading) {
                        if (bean.response.friendMessage.list != null) {
                            currentpage = bean.response.friendMessage.currentPage;
                            list.addAll(bean.response.friendMessage.list);
                            adapter.refresh(list);
                        }

                    } else {
                        if (bean.response.friendMessage.list != null) {
                            currentpage = bean.response.friendMessage.currentPage;
                            list = bean.response.friendMessage.list;
                            settingItem(list);
                        }
                    }

                    if (bean.response.friendMessage.list != null) {
                        if (!bean.response.friendMessage.hasNext) {
                            xRecyclerView.noMoreLoading();
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }

                }


            }
        });
    }

    @Override
    public void onRefresh() {
        xRecyclerView.setLoadingMoreEnabled(true);
        currentpage = 1;
        postGroup(false, currentpage);

    }

    @Override
    public void onLoadMore() {
        postGroup(true, currentpage + 1);
    }

    /**
     * 设置item
     *
     * @param list
     */
    private void settingItem(List<UserBean.Friend> list) {
        if (list.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else {
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter = new NewFriendMessageAdapter(context, this);
            xRecyclerView.setAdapter(adapter);
            adapter.setDatas(list);
            adapter.setOnItemClickListener(this);
        }
    }


    @Override
    public void onItemClick(int position) {
        if (list.get(position).isYes.equals("3")) {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("username", list.get(position).friend);
            intent.putExtra("type", "2");
            intent.putExtra("itemId", list.get(position).id);
            intent.putExtra("message", list.get(position).content);
            intent.putExtra("pid", list.get(position).pid);
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("username", list.get(position).friend);
            intent.putExtra("type", "1");
            intent.putExtra("itemId", list.get(position).id);
            intent.putExtra("message", list.get(position).content);
            if (list.get(position).pid != null) {
                intent.putExtra("pid", list.get(position).pid);
            }
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onViewClick(int position, int type) {
        /**
         * 通过友情验证
         */
        if (type == 0) {
            if (list.get(position).isYes.equals("4")) {
                yesSaveCrow(list.get(position).id, list.get(position).number, list.get(position).friend);
            } else {
                yesSave(list.get(position).friend, list.get(position).id, list.get(position).pid);
            }
            /**
             * 拒绝友情验证
             */

        } else if (type == 1) {
            if (list.get(position).isYes.equals("4")) {
                noSaveCrow(list.get(position).id, list.get(position).friend, list.get(position).number);
            } else {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("username", list.get(position).friend);
                intent.putExtra("type", "2");
                intent.putExtra("itemId", list.get(position).id);
                intent.putExtra("message", list.get(position).content);
                intent.putExtra("pid", list.get(position).pid);
                startActivityForResult(intent, 0);
            }
            /**
             * 删除友情验证
             */

        } else if (type == 2) {
            deleteMessage(list.get(position).id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 4) {
            settingContent();
        }
    }

    /**
     * 同意
     */
    public void yesSave(final String user, String id, String pid) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", EMClient.getInstance().getCurrentUser());
        map.put("userFriend", "" + user);
        map.put("title", "" + id);
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/friend/yes_save_friendui.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
                UserBean bean = new Gson().fromJson(result.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    settingContent();
                    asyncFetchUserInfo(user);
                }
            }
        });
    }

    /**
     * 删除系统通知
     * messageId
     */
    public void deleteMessage(String messageId) {
        Map<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/friend/delete_friend_message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TopicInfo bean = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (bean.code.equals("0")) {
                    postGroup(false, currentpage);
                }
            }
        });
    }

    /**
     * 同意入群
     * messageId		系统消息的id
     * userId			用户
     * crowId			群id
     */
    public void yesSaveCrow(String messageId, String crowId, String createrUser) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", createrUser);
        map.put("messageId", "" + messageId);
        map.put("crowId", "" + crowId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/friend/agree_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                UserBean bean = new Gson().fromJson(result.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    postGroup(false, currentpage);
                }
            }
        });
    }

    /**
     * 拒绝入群
     * messageId		系统消息的id
     * userId			用户
     * crowId			群id
     */
    public void noSaveCrow(String messageId, String createrUser, String crowId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", createrUser);
        map.put("crowId", "" + crowId);
        map.put("messageId", "" + messageId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/friend/refuse_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                UserBean bean = new Gson().fromJson(result.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    postGroup(false, currentpage);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_friend_message");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ref_friend_message")) {
                postGroup(false, 1);
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.content_rl) {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.setClass(this, NewsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 异步获取用户环信的信息
     */
    public void asyncFetchUserInfo(String user) {
        DemoHelper.getInstance().getUserProfileManager().asyncGetUserInfo(user, new EMValueCallBack<EaseUser>() {
            @Override
            public void onSuccess(EaseUser easeUser) {
                if (easeUser != null) {
                    DemoHelper.getInstance().saveContact(easeUser);
                    if (isFinishing()) {
                        return;
                    }
                }
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }
}
