/*
 * Shows paged search results in a pull-to-refresh XRecyclerView in one of three modes, chosen by
 * the "type" intent extra: "0" runs a multi-field person search, "1" a friend search by title
 * text, and "2" a group search by title text. onCreate reads that mode's extras. Modes 1 and 2
 * send their first request there, while mode 0's first request starts later from initView through
 * settingContent. Each post method builds a JSON body and posts it through VolleyUtil; on a "0"
 * code it either appends the page (load more) or replaces the list and builds a new adapter
 * through settingItem. All modes share currentpage, which is set from the page number the server
 * returns, so onLoadMore asks for the page after the last one received.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMGroupInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.BaseActivity;
import com.ellavik.neiquan.huawuyuan.adapter.SearchResultsAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SearchResultsFriendAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SearchResultsGroupAdapter;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the back button, for the list's refresh and load-more events, and
 * for item clicks from all three adapters; onViewClick from SearchResultsAdapter is left empty.
 */
public class SearchResultsActivity extends BaseActivity implements SearchResultsFriendAdapter.OnItemClickListener, SearchResultsGroupAdapter.OnItemClickListener1, XRecyclerView.LoadingListener, View.OnClickListener, SearchResultsAdapter.OnItemClickListener, SearchResultsAdapter.OnItemViewClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private SearchResultsAdapter adapter;
    /**
     * Mode 0 search criteria, copied from intent extras in onCreate and sent by postHead; each is
     * prefixed with "" when sent, so a missing extra goes out as the text "null".
     */
    private String address = "";
    private String commpany = "";
    private String maindata = "";
    private String mainproduct = "";
    private String level = "";
    private String cengj = "";
    private String maincity = "";
    private String sex = "";
    private String induct = "";
    /**
     * Page number of the last page loaded, starting at 1; onRefresh resets it to 1 and each
     * successful response replaces it with the server's page number.
     */
    private int currentpage = 1;
    /**
     * Mode 0 rows: a first page replaces this reference with the server's list, and later pages
     * are appended to that list.
     */
    private List<UserBean.Friend> itemInfos = new ArrayList<>();
    private String type = "";
    private SearchResultsFriendAdapter searchResultsFriendAdapter;
    private SearchResultsGroupAdapter searchResultsGroupAdapter;
    /**
     * Search text for mode 1 and mode 2, sent as the "title" field.
     */
    private String friend;
    private String group;
    /**
     * Rows for modes 1 and 2, handled like itemInfos: a first page replaces the reference and load
     * more appends to it.
     */
    private List<UserBean.Friend> friendlist = new ArrayList<>();
    private List<UserBean.Friend> groupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searchresults);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Every mode check calls equals on this value, so callers must send a "type" extra;
        // startIntent sends "0".
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            address = getIntent().getStringExtra("address");
            commpany = getIntent().getStringExtra("company");
            maindata = getIntent().getStringExtra("maindata");
            mainproduct = getIntent().getStringExtra("mainproduct");
            level = getIntent().getStringExtra("level");
            cengj = getIntent().getStringExtra("cengj");
            maincity = getIntent().getStringExtra("maincity");
            sex = getIntent().getStringExtra("sex");
            induct = getIntent().getStringExtra("induct");
        } else if (type.equals("1")) {
            friend = getIntent().getStringExtra("friendlist");
            // Modes 1 and 2 fire their first request here, before initView has set up the list;
            // mode 0 waits until initView calls settingContent.
            postFriend(false, currentpage);

        } else if (type.equals("2")) {
            group = getIntent().getStringExtra("grouplist");
            postGroup(false, currentpage);

        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("查找结果");
        // Routes pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        if (type.equals("0")) {
            settingContent();
        } else if (type.equals("1")) {
            // Modes 1 and 2 start with an empty adapter, so the list exists while the first page
            // loads; settingItem later swaps in a new adapter that holds the results.
            searchResultsFriendAdapter = new SearchResultsFriendAdapter(SearchResultsActivity.this, true);
            xrecyclerview.setAdapter(searchResultsFriendAdapter);
            searchResultsFriendAdapter.setDatas(itemInfos);
            searchResultsFriendAdapter.refresh(friendlist);
            searchResultsFriendAdapter.setOnItemClickListener(this);
        } else if (type.equals("2")) {
            searchResultsGroupAdapter = new SearchResultsGroupAdapter(SearchResultsActivity.this, groupList, true);
            xrecyclerview.setAdapter(searchResultsGroupAdapter);
            searchResultsGroupAdapter.notifyDataSetChanged();
            searchResultsGroupAdapter.setOnItemClickListener(this);
        }
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }

    private void settingContent() {
        postHead(false, currentpage);
    }

    /**
     * Posts the mode 0 criteria for the given page at ten rows per page. When isLoading is true
     * (load more), the returned rows are appended and the adapter is refreshed. When it is false
     * (first page or refresh), the rows replace the list and settingItem builds a new adapter. For
     * example, onLoadMore after page 2 calls postHead(true, 3).
     */
    public void postHead(boolean isLoading, int page) {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, Object> parmarsMap = new HashMap<String, Object>();
        parmarsMap.put("company", "" + commpany);
        parmarsMap.put("mainCity", "" + maincity);
        parmarsMap.put("mainProduct", "" + mainproduct);
        parmarsMap.put("level", "" + level);
        parmarsMap.put("tie", "" + cengj);
        parmarsMap.put("city", "" + address);
        // sex is the only criterion sent as a number, and only when it is non-empty; it must then
        // hold a decimal integer, or Integer.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(sex)) {
            parmarsMap.put("sex", Integer.valueOf(sex));
        }

        parmarsMap.put("trade", "" + induct);
        parmarsMap.put("pageNum", "" + page);
        parmarsMap.put("pageSize", "10");
        // Gson turns the map into JSON text, which is parsed back into the JSONObject that
        // VolleyUtil.postJsonLis takes; if parsing fails, myJsonObject keeps the value it held
        // before.
        Gson gson = new Gson();

        String jsonStr = gson.toJson(parmarsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/select_more_friend.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        // Both completion calls run whichever gesture started the request, so the
                        // refresh header and the load-more footer are each stopped.
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        Gson gson = new Gson();
                        UserBean infoBean = gson.fromJson(response.toString(), UserBean.class);
                        // Any code other than "0" leaves the list, the page number and the footer
                        // as they were, apart from the completions above.
                        if (infoBean.code.equals("0")) {
                            //解析数据
                            currentpage = infoBean.response.userList.currentPage;
                            if (isLoading) {//不是下拉刷新
                                if (null != infoBean.response.userList.list) {
                                    itemInfos.addAll(infoBean.response.userList.list);
                                    // After appending, the whole accumulated list is handed to the
                                    // adapter again.
                                    adapter.refresh(itemInfos);
                                }
                            } else {
                                if (null != infoBean.response.userList.list) {
                                    itemInfos.clear();
                                    // The field now points at the server's list, so later appends
                                    // go into that object.
                                    itemInfos = infoBean.response.userList.list;
                                    settingItem(itemInfos);
                                }
                            }
                            // When the server reports no next page, load more is switched off
                            // until the next onRefresh turns it back on.
                            if (null != infoBean.response.userList && !infoBean.response.userList.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }

                        }
                    }
                });

    }


    /**
     * Re-enables load more, since a previous last page may have switched it off, and reloads page
     * 1 for the current mode as a first page.
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (type.equals("0")) {
            postHead(false, currentpage);
        } else if (type.equals("1")) {
            postFriend(false, currentpage);
        } else if (type.equals("2")) {
            postGroup(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        if (type.equals("0")) {
            postHead(true, currentpage + 1);
        } else if (type.equals("1")) {
            postFriend(true, currentpage + 1);
        } else if (type.equals("2")) {
            postGroup(true, currentpage + 1);
        }
    }

    /**
     * Shows the results of a first page or a refresh. An empty list hides the whole XRecyclerView;
     * otherwise a new adapter for the current mode is created and set, replacing the one from
     * initView or from an earlier refresh.
     */
    private void settingItem(List<UserBean.Friend> itemInfos) {
        if (itemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (type.equals("0")) {
                xrecyclerview.setVisibility(View.VISIBLE);
                adapter = new SearchResultsAdapter(context, this);
                xrecyclerview.setAdapter(adapter);
                adapter.setDatas(itemInfos);
                adapter.setOnItemClickListener(this);
            } else if (type.equals("1")) {
                searchResultsFriendAdapter = new SearchResultsFriendAdapter(SearchResultsActivity.this, true);
                xrecyclerview.setAdapter(searchResultsFriendAdapter);
                searchResultsFriendAdapter.setDatas(itemInfos);
                searchResultsFriendAdapter.refresh(itemInfos);
                searchResultsFriendAdapter.setOnItemClickListener(this);
            } else if (type.equals("2")) {
                // The group adapter gets groupList in its constructor and the argument through
                // setDatas; postGroup passes groupList itself, so both refer to the same list.
                searchResultsGroupAdapter = new SearchResultsGroupAdapter(SearchResultsActivity.this, groupList, true);
                xrecyclerview.setAdapter(searchResultsGroupAdapter);
                searchResultsGroupAdapter.setDatas(itemInfos);
                searchResultsGroupAdapter.notifyDataSetChanged();
                searchResultsGroupAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Opens the tapped user's profile, keyed by phone number; mode 0 reads itemInfos and every
     * other mode reads friendlist, so position must index the list that belongs to the active
     * mode.
     */
    @Override
    public void onItemClick(int position) {
        if (type.equals("0")) {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("username", itemInfos.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        } else {
            Intent intent = new Intent(SearchResultsActivity.this, UserProfileActivity.class);
            intent.putExtra("username", friendlist.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    @Override
    public void onViewClick(int position, int subPosition) {
    }

    /**
     * Entry point for mode 0; context is cast to Activity before startActivity, so passing any
     * other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String company, String level,
                                   String cengj, String address, String maincity,
                                   String mainproduct, String sex, String induct) {
        Intent intent = new Intent(context, SearchResultsActivity.class)
                .putExtra("type", "0")
                .putExtra("company", company)
                .putExtra("level", level)
                .putExtra("address", address)
                .putExtra("maincity", maincity)
                .putExtra("mainproduct", mainproduct)
                .putExtra("cengj", cengj)
                .putExtra("sex", sex)
                .putExtra("induct", induct);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onItemClick1(int position) {
        // Builds an EMGroupInfo from the tapped row's number and name and passes it to
        // GroupSimpleDetailActivity as the "groupinfo" extra.
        EMGroupInfo groupInfo = new EMGroupInfo(groupList.get(position).number, groupList.get(position).name);
        startActivity(new Intent(SearchResultsActivity.this, GroupSimpleDetailActivity.class).putExtra("groupinfo", groupInfo));
    }

    /**
     * Same request and paging flow as postHead, but it sends only the title text and reads list,
     * currentPage and hasNext directly from the response object rather than from a nested user
     * list.
     */
    public void postFriend(boolean isLoading, int page) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> parmarsMap = new HashMap<String, Object>();
        parmarsMap.put("title", "" + friend);
        parmarsMap.put("pageNum", "" + page);
        parmarsMap.put("pageSize", "10");
        Gson gson = new Gson();

        String jsonStr = gson.toJson(parmarsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/find_page_friend.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        Gson gson = new Gson();
                        UserBean infoBean = gson.fromJson(response.toString(), UserBean.class);
                        if (infoBean.code.equals("0")) {
                            //解析数据
                            currentpage = infoBean.response.currentPage;
                            if (isLoading) {//不是下拉刷新
                                if (null != infoBean.response.list) {
                                    currentpage = infoBean.response.currentPage;
                                    friendlist.addAll(infoBean.response.list);
                                    // The adapter here is either the one settingItem built for the
                                    // first page or the empty one from initView.
                                    searchResultsFriendAdapter.refresh(friendlist);
                                }
                            } else {
                                if (null != infoBean.response.list) {
                                    friendlist = infoBean.response.list;
                                    settingItem(friendlist);
                                }
                            }
                            if (null != infoBean.response && !infoBean.response.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }

                        }
                    }
                });
    }

    /**
     * Same flow for group search, except that it checks the response object rather than its list,
     * and currentpage changes only inside those checks.
     */
    public void postGroup(boolean isLoading, int page) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> parmarsMap = new HashMap<String, Object>();
        parmarsMap.put("title", "" + group);
        parmarsMap.put("pageNum", "" + page);
        parmarsMap.put("pageSize", "10");
        Gson gson = new Gson();

        String jsonStr = gson.toJson(parmarsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/find_page_crowd.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        Gson gson = new Gson();
                        UserBean infoBean = gson.fromJson(response.toString(), UserBean.class);
                        if (infoBean.code.equals("0")) {
                            //解析数据
                            if (isLoading) {//不是下拉刷新
                                if (null != infoBean.response) {
                                    currentpage = infoBean.response.currentPage;
                                    groupList.addAll(infoBean.response.list);
                                    searchResultsGroupAdapter.refresh(groupList);
                                }
                            } else {
                                if (null != infoBean.response) {
                                    // groupList now points at the server's list, which the adapter
                                    // built in settingItem also receives.
                                    groupList = infoBean.response.list;
                                    settingItem(groupList);
                                }
                            }
                            if (null != infoBean.response && !infoBean.response.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }

                        }
                    }
                });
    }

}
