/*
 * Shows the current user's submitted job applications as a paged list, with every request going
 * through postHead. initView asks for page 1, pull-to-refresh starts again at page 1, and
 * load-more asks for the page after currentpage. When the server returns a success code, postHead
 * either replaces itemInfos and rebuilds the adapter (refresh) or appends the new rows to
 * itemInfos (load-more). The server's hasNext flag turns load-more off, and onRefresh turns it
 * back on. Tapping a row opens that position's details, using the positionId at the same index of
 * itemInfos.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.RecruitmentHomeAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//我的投递
public class MyRecruitmentListActivity extends BaseActivity implements RecruitmentHomeAdapter.OnItemClickListener,
        XRecyclerView.LoadingListener {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    private RecruitmentHomeAdapter recruitmentHomeAdapter;

    /**
     * Holds the page number the server last reported as currentPage. onLoadMore asks for
     * currentpage + 1, so once page 1 has loaded the next request is for page 2.
     */
    private int currentpage = 1;

    // Bumped on every refresh so load-more responses from before the refresh can be told apart.
    private int refreshGeneration = 0;

    /**
     * Rows currently on screen. The adapter is given this list, so its indexes match the positions
     * passed to onItemClick.
     */
    private List<RecruitmentInfo.ListInfo> itemInfos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_my_recuitment_list);
        // Views must be bound before initView runs, because initView sets the title and configures
        // the recycler view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("我的投递");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);

        // The first load counts as a refresh (isLoading false), so settingItem creates the adapter
        // when the response arrives.
        postHead(false,currentpage);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyRecruitmentListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {

        PositionDetailsActivity.startIntent(context,itemInfos.get(position).positionId);
    }

    /**
     * Sends one page request. isLoading true appends the reply to the current rows and false
     * replaces them. The generation captured here is compared with refreshGeneration when the
     * reply arrives.
     */
    public void postHead(final boolean isLoading,int page) {

        final int generation = refreshGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // All values are strings, so a load-more body looks like {"userId":..., "pageIndex":"2",
        // "pageSize":"10"}. The map goes through a Gson string to build the JSONObject that is
        // posted.
        map.put("pageIndex",page+"");
        map.put("pageSize","10");

        String body = new Gson().toJson(map);
        try{
            myJsonObject = new JSONObject(body);
        }catch(JSONException e){
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/sendResumeList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa","post请求成功"+s);
                // Both spinners stop before the code check, so a failure code or a null response
                // still ends the pull or load animation and leaves the rows unchanged. The
                // binding's unbind sets xrecyclerview to null, which is why it is checked first.
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                RecruitmentInfo   info = gson.fromJson(s.toString(), RecruitmentInfo.class);
                if (info.code.equals("0")) {
                    if (info.response!=null) {

                        if (isLoading) {
                            // Example: a load-more for page 3 is sent at generation 0, then the
                            // user refreshes (generation 1, page 1). The late page-3 reply sees 0
                            // != 1 and is dropped, so it is not appended to the fresh page-1 rows.
                            if (generation != refreshGeneration) {
                                return;
                            }
                            currentpage = info.response.currentPage;
                            itemInfos.addAll(info.response.list);
                            recruitmentHomeAdapter.setDatas(itemInfos);
                        } else {
                            currentpage = info.response.currentPage;
                            // On refresh, itemInfos becomes the server's list object itself, so
                            // later load-more pages are appended to that list.
                            itemInfos = info.response.list;
                            settingItem(itemInfos);
                        }
                        // Once the last page has arrived, load-more stays off until onRefresh
                        // turns it back on.
                        if (!info.response.hasNext) {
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
     * An empty list hides the recycler view. Otherwise a new adapter is created and attached on
     * every refresh, with this activity as its click listener.
     */
    private void settingItem(List<RecruitmentInfo.ListInfo> list) {

        if (list.size()==0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);

                recruitmentHomeAdapter = new RecruitmentHomeAdapter(context);
                xrecyclerview.setAdapter(recruitmentHomeAdapter);
                recruitmentHomeAdapter.setDatas(list);
                recruitmentHomeAdapter.setOnItemClickListener(this);
            }

        }
    }




    @Override
    public void onRefresh() {

        // Turned back on because an earlier last-page reply may have disabled load-more.
        xrecyclerview.setLoadingMoreEnabled(true);
        // Incremented before the request, so the refresh's own postHead captures the new
        // generation.
        refreshGeneration++;
        currentpage = 1;
        postHead(false,currentpage);
    }

    @Override
    public void onLoadMore() {

        // currentpage moves only when a reply arrives, where it is set from the server's
        // currentPage.
        postHead(true,currentpage + 1);

    }
}
