/*
 * Shows the team-management screen: on creation it registers a receiver, binds views, posts the
 * stored account id to the team index endpoint and, from the returned identity ("TL", "TSR" or
 * "NEW"), fills in the header card and builds a four-column entry grid in adapter mode 1 or 2. The
 * identity, raw response text and team number are kept in fields that the click handlers read
 * later; until a response arrives they hold their initial values. With identity "NEW" every entry
 * opens the team-creation page instead. A "creatTeam" broadcast reruns the request, and a chat SDK
 * login is attempted whenever no chat session exists before the screen or a group chat opens. On
 * every resume the unread badge shows the SDK's unread count plus a stored "INDEXT" value.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.ConVersationListActivity;
import com.ellavik.neiquan.huawuyuan.activity.CounsellorActivity;
import com.ellavik.neiquan.huawuyuan.activity.HistoricalCalendarDetailsActivity;
import com.ellavik.neiquan.huawuyuan.activity.HotSpotTopicActivity;
import com.ellavik.neiquan.huawuyuan.activity.LearningTasksActivity;
import com.ellavik.neiquan.huawuyuan.activity.MangerObjectActivity;
import com.ellavik.neiquan.huawuyuan.activity.MeetingMangerActivity;
import com.ellavik.neiquan.huawuyuan.activity.NorTeamActivity;
import com.ellavik.neiquan.huawuyuan.activity.PrPActivity;
import com.ellavik.neiquan.huawuyuan.activity.RankingActivity;
import com.ellavik.neiquan.huawuyuan.activity.StatementAnalysisActivity;
import com.ellavik.neiquan.huawuyuan.activity.TeamDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.HomeTypeAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.chatim.db.DemoDBManager;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团队管理
 */

public class TeamMangerFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Root view inflated in onCreateView, bound by ButterKnife and returned as the fragment's
     * view.
     */
    private View view;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.help_hottopic)
    TextView hottopic;          //沙龙
    @BindView(R.id.help_learningcommunity)
    TextView learningcommunity;  //学习交流
    /**
     * Entry grid whose layout manager and adapter are replaced on every successful team response.
     */
    @BindView(R.id.home_recycler_type)
    RecyclerView typeRecycler;
    /**
     * Recreated by settingItem on each response; the grid positions it reports are routed in
     * onItemClick.
     */
    private HomeTypeAdapter homeTypeAdapter;

    /**
     * Made visible by all three identity branches in postHead; clicking it opens team creation or
     * team details depending on type.
     */
    @BindView(R.id.rl_person)
    RelativeLayout rlTeam;          //团队有名单存在的布局
    @BindView(R.id.tv_company)
    TextView tvCompany;          //团队名字
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    /**
     * Written only by updateUnreadLabel; it is hidden with INVISIBLE, so it keeps its layout
     * space.
     */
    @BindView(R.id.unread_msg_number)
    TextView unreadLabel;
    /**
     * Host activity captured in onCreateView, used for launching activities and loading avatars
     * with Glide.
     */
    private Context context;
    /**
     * Identity from the last successful team response. While it is still empty, no identity check
     * matches, so clicks take the branches for a non-"NEW" identity.
     */
    private String type = "";
    /**
     * Team number from a TL or TSR response, also saved under "number" and passed as the group
     * chat's userId; stays null until a TL or TSR response arrives.
     */
    private String number;
    /**
     * Raw JSON text of the last team response, passed whole to TeamDetailsActivity.
     */
    private String info = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frag_teammanger;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Registered against the host activity; the matching unregister is in onDestroyView.
        registerBoradcastReceiver();
        view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        initView();

        //尝试帮其登录
        if(!DemoHelper.getInstance().isLoggedIn()){
            login(null);
        }
        return view;
    }

    @Override
    public void initView() {
        title.setText("团队管理");
        back.setVisibility(View.GONE);

        postHead();
    }

    /**
     * Company type from the response, saved under "commpanyType"; "1" is saved instead when the
     * response value is empty.
     */
    private String companyType = "";

    @OnClick({R.id.rl_person, R.id.help_hottopic, R.id.help_learningcommunity, R.id.tv_creatteam})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_creatteam:
            case R.id.rl_person:

                if(type.equals("NEW")){
                    NorTeamActivity.startIntent(context);
                }else{
                    TeamDetailsActivity.startIntent(context,info,type);
                }

                break;
            case R.id.help_hottopic:
                startActivity(new Intent(getActivity(), HotSpotTopicActivity.class));
                break;
            case R.id.help_learningcommunity:
                startActivity(new Intent(getActivity(), ConVersationListActivity.class));
                // Badge is refreshed right after launching the conversation list, and onResume
                // refreshes it again on return.
                updateUnreadLabel();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {

            case R.id.item_home_type:

                switch (position) {

                    //管理目标
                    case 0:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            MangerObjectActivity.startIntent(context, type,number);
                        }
                        break;
                    //数据
                    case 1:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            if (type.equals("TSR")) {
                                LearningTasksActivity.startIntent(context,number,MyApplication.spUtil.get("account"));
                            }else {
                                StatementAnalysisActivity.startIntent(context, number);
                            }
                        }
                        break;
                    //辅导答疑
                    case 2:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            if (type.equals("TSR")) {
                                PrPActivity.startIntent(context,number,type);
                            }else {
                                CounsellorActivity.startIntent(context,number);
                            }
                        }

                        break;
                    //晨会
                    case 3:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            if (type.equals("TSR")) {
                                RankingActivity.startIntent(context,number);
                            }else {
                                MeetingMangerActivity.startIntent(context,number);
                            }
                        }
                        break;

                    // For TSR this opens the calendar with two empty strings and "now"; other
                    // identities get PrPActivity, which TSR reaches at position 2.
                    case 4:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            if (type.equals("TSR")) {
                                HistoricalCalendarDetailsActivity.startIntent(context,"","","now");
                            }else {
                                PrPActivity.startIntent(context,number,type);
                            }
                        }
                        break;
                    case 5:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            // TSR opens the team group chat here: chatType 2 with userId set to
                            // the team number. login is asynchronous, so the chat starts without
                            // waiting for the login to finish.
                            if (type.equals("TSR")) {
                            //尝试帮其登录
                            if(!DemoHelper.getInstance().isLoggedIn()){
                                login(null);
                            }
                             Intent intent5 = new Intent(context, ChatActivity.class);
                             intent5.putExtra("chatType", 2);
                             intent5.putExtra("userId", number);
                             startActivityForResult(intent5,0);
                            }else {
                                RankingActivity.startIntent(context,number);
                            }
                        }
                        break;
                    case 6:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            HistoricalCalendarDetailsActivity.startIntent(context,"","","now");
                        }                       break;
                    // Opens the same group chat for every identity except "NEW", again trying a
                    // chat login first when no session exists.
                    case 7:
                        if(type.equals("NEW")){
                            NorTeamActivity.startIntent(context);
                        }else{
                            //尝试帮其登录
                            if(!DemoHelper.getInstance().isLoggedIn()){
                                login(null);
                            }
                            Intent intent8 = new Intent(context, ChatActivity.class);
                            intent8.putExtra("chatType", 2);
                            intent8.putExtra("userId", number);
                            startActivityForResult(intent8,0);
                     }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Serialises {"userId": account} with Gson, converts it into the inherited myJsonObject and
     * posts it. On success the text is parsed as TeamInfo, and only code "0" updates state, so any
     * other code leaves the screen unchanged. Each identity branch rebuilds the grid: TL and NEW
     * use adapter mode 1, TSR uses mode 2.
     */
    public void postHead() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String toJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/telephone-operator-personal/team/index.do";
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String o) {
                Log.i("aa", "post请求成功" + o);
                // info takes the raw text before the code is checked, so it is replaced even by a
                // non-"0" response.
                info = o;
                TeamInfo finish = new Gson().fromJson(o.toString(), TeamInfo.class);
                if (finish.code.equals("0")) {
                        // type and companyType are set before branching; an identity outside the
                        // three handled values changes type but keeps the previous grid and card.
                        type = finish.response.identity;
                        companyType = finish.response.info.type;
                    if (TextUtils.isEmpty(finish.response.info.type))
                        MyApplication.spUtil.put("commpanyType","1");
                    else
                        MyApplication.spUtil.put("commpanyType",companyType);

                    if (type.equals("TL")) {//询问状态显示已存在的布局
                        rlTeam.setVisibility(View.VISIBLE);
                        settingItem(1);
                        if (!TextUtils.isEmpty(finish.response.info.headPic))
                            GlideUtil.glideImg(context, finish.response.info.headPic, ivAvatar);
                        tvCompany.setText(finish.response.info.company);
                        tvName.setText(finish.response.info.name);
                        // Persisted under "number" as well as kept in the field used by the click
                        // handlers.
                        number = finish.response.info.number;
                        MyApplication.spUtil.put("number",number);
                    } else if (type.equals("TSR")) {
                        number = finish.response.info.number;
                        MyApplication.spUtil.put("number",number);
                        if (rlTeam != null)
                            rlTeam.setVisibility(View.VISIBLE);
                        settingItem(2);
                        if (!TextUtils.isEmpty(finish.response.info.headPic))
                            GlideUtil.glideImg(context, finish.response.info.headPic, ivAvatar);
                        tvCompany.setText(finish.response.info.company);
                        tvName.setText(finish.response.info.name);

                    }else if (type.equals("NEW")){
                        // With "NEW", no team info is read: the avatar comes from the stored
                        // "headimg" value, fixed prompt texts are shown, and number keeps its
                        // previous value.
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("headimg")))
                            GlideUtil.glideImg(context, MyApplication.spUtil.get("headimg"), ivAvatar);
                        tvCompany.setText("点击此处查看详情");
                        tvName.setText("您还没有添加任何一个工作小组");
                        rlTeam.setVisibility(View.VISIBLE);
                        settingItem(1);
                    }
                }
            }
        });
    }


    /**
     * Replaces both the layout manager and the adapter on every call, so a repeated postHead
     * rebuilds the grid. The int parameter shadows the type field and selects the adapter mode.
     */
    private void settingItem(int type) {
        typeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        homeTypeAdapter = new HomeTypeAdapter(context, type);
        typeRecycler.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * 注册广播
     */
    private static String BROADCAST_ACTION = "creatTeam";

    /**
     * Listens only for the "creatTeam" action.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BROADCAST_ACTION)) {
                postHead();
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    protected static final String TAG ="TeamMangerFragment";
    /**
     * Checks the network, then reads the stored "phone" value as both user name and password; if
     * either is empty it shows a toast and stops. Before logging in it closes the local chat DB
     * and sets DemoHelper's current user name. On success it loads groups and conversations,
     * updates the push nickname and fetches the profile; errors are only logged.
     */
    public void login(View view) {
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        String currentUsername = MyApplication.spUtil.get("phone");
        String currentPassword = MyApplication.spUtil.get("phone");
        if (TextUtils.isEmpty(currentUsername)) {
            Toast.makeText(getActivity(), R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currentPassword)) {
            Toast.makeText(getActivity(), R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(currentUsername);

        final long start = System.currentTimeMillis();
        // 调用sdk登陆方法登陆聊天服务器
        Log.d(TAG, "EMClient.getInstance().login");
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");

                // ** manually load all local groups and conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's display name for APNs
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                // get user's info (this should be get from App's server or 3rd party service)
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
            }
        });
    }


    public void updateUnreadLabel() {
        // Adds the SDK's unread count to the stored "INDEXT" number. For example, 3 unread and "2"
        // shows 5, 0 unread and "2" shows 2, and both zero hides the badge. A non-numeric "INDEXT"
        // makes Integer.valueOf throw NumberFormatException.
        int count = getUnreadMsgCountTotal();
        int count1 = 0;
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("INDEXT")))
            count1 =Integer.valueOf(MyApplication.spUtil.get("INDEXT"));
        else
            count1 = 0;
        if (count > 0) {
            if (count1 > 0){
                count +=count1;
            }
            unreadLabel.setText(String.valueOf(count));
            unreadLabel.setVisibility(View.VISIBLE);
        }else if (count1 > 0){
            unreadLabel.setText(String.valueOf(count1));
            unreadLabel.setVisibility(View.VISIBLE);
        }else {
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Total unread messages across all conversations, as reported by the chat SDK's chat manager.
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        return unreadMsgCountTotal;
    }


    @Override
    public void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

}
