/*
 * Shows one group member's profile header and a paged list of that member's PRP outline entries,
 * and opens related screens for that member and group. It can also fetch the member's KPI report
 * or remove the member from the group. Member data arrives through the intent extras that
 * startIntent writes and initView reads. postHead fetches pages of ten: a false flag replaces the
 * list and rebuilds the adapter, while a true flag appends. Removal calls the team endpoint, fires
 * the chat-group removal, returns result 4 and closes, and the same code from a child screen
 * triggers a reload.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.PRPOutLineAdapter;
import com.ellavik.neiquan.huawuyuan.info.StringBean;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PRPOutLineActivity extends BaseActivity implements XRecyclerView.LoadingListener, PRPOutLineAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.level)
    TextView tvLevel;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.btn_delet)
    Button btnDelete;
    private Context context = this;
    /**
     * Created only by settingItem on a non-empty fresh load; load-more pages are pushed into this
     * same instance.
     */
    private PRPOutLineAdapter prpOutLineAdapter;
    private String number;
    private String userid;
    private String name;
    private String level;
    private String headpic;
    /**
     * Page last confirmed by the server: onLoadMore asks for the next one and onRefresh resets it
     * to 1.
     */
    private int currentpage = 1;
    private boolean hasNext;
    /**
     * All rows loaded so far: a fresh load replaces it with the server's list, and load-more
     * appends to it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_prpoutline);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        name = getIntent().getStringExtra("name");
        level = getIntent().getStringExtra("level");
        headpic = getIntent().getStringExtra("headpic");
        if (!TextUtils.isEmpty(name))
            tvName.setText(name);
        // A missing level, or any value other than 1, 2 or 3, leaves the level text as the layout
        // set it.
        if (level != null) {
            if (level.equals("1")) {//1表示新人 2表示中产 3表示绩优
                tvLevel.setText("新人");
            } else if (level.equals("2")) {
                tvLevel.setText("中产");
            } else if (level.equals("3")) {
                tvLevel.setText("绩优");
            }
        }
        GlideUtil.glideImg(context, headpic, avatar);
        title.setText("组员PRP大纲");
        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,1);
        xrecyclerview.setLoadingListener(this);
        // The first request is a fresh load of page 1, so settingItem builds the adapter.
        postHead(false,currentpage);
    }

    /**
     * All click targets pass the group number; the person and PRP cases also pass the member's
     * userid.
     */
    @OnClick({R.id.title_back, R.id.rl_person, R.id.tv_creatprp, R.id.item_home_fudao,
            R.id.item_home_object, R.id.item_home_baobiao,
            R.id.item_home_paiming, R.id.btn_delet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.item_home_fudao:
                CounsellorActivity.startIntent(context, number);
                break;
            case R.id.item_home_object:
                MangerObjectActivity.startIntent(context, "TL", number);
                break;
            case R.id.item_home_baobiao:
                postKPI();
                break;
            case R.id.item_home_paiming:
                RankingActivity.startIntent(context, number);
                break;
            case R.id.rl_person:
                CreatTeamActivity.startIntent(context, "person", userid, number);
                break;
            case R.id.tv_creatprp:
                CreatPRPActivity.startIntent(context, userid, number);
                break;
            case R.id.btn_delet:
                // Removal happens only after confirmation; the cancel button just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("移除成员")
                        .setMessage("您确定要移除该成员吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                postDelete();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    /**
     * The extra keys must match those read in initView, and request code 1 is what
     * onActivityResult checks for result 4.
     */
    public static void startIntent(Context context, String number, String userId, String name, String level, String headpic) {
        Intent intent = new Intent(context, PRPOutLineActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userId);
        intent.putExtra("name", name);
        intent.putExtra("level", level);
        intent.putExtra("headpic", headpic);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    //获取大纲
    public void postHead(final boolean isLoading, int pagenum) {
        // The body is this map turned into JSON by Gson and parsed back into the inherited
        // myJsonObject field, which the other request methods share; for page 3 it carries pageNum
        // "3" and pageSize "10".
        Map<String, String> map = new HashMap<>();
        map.put("number", number);
        map.put("userId", userid);
        map.put("pageNum", "" + pagenum);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/oneMemberInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo userBean = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Both loading indicators stop before the result code is checked, so they also
                // stop when the server reports failure.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                // Any code other than "0" leaves the list and currentpage unchanged.
                if (userBean.code.equals("0")) {
                    if (isLoading) {
                        // Load-more example: with currentpage 2, onLoadMore asks for 3, the server
                        // answers currentPage 3 with ten rows, and the list grows from 20 to 30.
                        currentpage = userBean.response.currentPage;
                        list.addAll(userBean.response.list);
                        prpOutLineAdapter.refresh(list);
                    } else {
                        // A fresh load re-enables paging, which an earlier last page may have
                        // switched off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = userBean.response.currentPage;
                        list = userBean.response.list;
                        settingItem(list);
                    }
                    // Paging stops only when rows exist and the server reports no next page; an
                    // empty result leaves load-more enabled.
                    if (list.size() > 0 && !userBean.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty fresh result hides the list, and each non-empty one creates a new adapter.
        if (list.size() == 0) xrecyclerview.setVisibility(View.GONE);
        else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                prpOutLineAdapter = new PRPOutLineAdapter(context);
                xrecyclerview.setAdapter(prpOutLineAdapter);
                prpOutLineAdapter.setDatas(list);
                prpOutLineAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Paging is re-enabled because a previous last page may have disabled it.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage advances only when a response arrives, so after a failed request the same
        // page is asked for again.
        int pager = currentpage + 1;
        postHead(true, pager);
    }

    @Override
    public void onItemClick(int position) {
    }

    //踢出小组
    public void postDelete() {
        // Sends the group number and member id; success is judged only by code "0".
        Map<String, String> map = new HashMap<>();
        map.put("number", number);
        map.put("userId", userid);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/deleteTeamMember.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                StringBean userBean = new Gson().fromJson(response.toString(), StringBean.class);
                if (userBean.code.equals("0")) {
                    ToastUtil.showTest(context, "踢出成功");
                    // The group number doubles as the chat group id, and the member's userid is
                    // sent as userIds. That request is not awaited, and result 4 tells the screen
                    // that opened this one to reload.
                    removeCrow(number, userid);
                    setResult(4);
                    finish();
                }
            }
        });
    }

    //移除群
    public void removeCrow(String crowid, String userids) {
        // Removes the member from the chat group. The response is only parsed and logged, and
        // malformed JSON is caught.
        Map<String, String> map = new HashMap<>();
        map.put("crowId", crowid);
        map.put("userIds", userids);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://203.0.113.10/telephone-operator-personal/friend/remove_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    UserBean userBean = new Gson().fromJson(response.toString(), UserBean.class);
                    userBean.code.equals("0");
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //更新后刷新大纲
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 4 for request code 1 is passed on to this screen's caller, and then the outline
        // reloads from page 1.
        if (requestCode == 1 && resultCode == 4) {
            setResult(4);
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    //查询绩效接口
    public void postKPI() {
        // Sends the member's id, level and group number for the KPI query.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("level", level);
        map.put("number", number);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/studySchedule/analysisUserProformance.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The response is parsed as TeamInfo only to read its code. On "0" the raw
                // response string, with the group number and userid, goes to the statement details
                // screen.
                TeamInfo userBean = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (userBean.code.equals("0")) {
                    StatementDetailsActivity.startIntent(context, response.toString(), number, userid);
                }
            }
        });
    }

}
