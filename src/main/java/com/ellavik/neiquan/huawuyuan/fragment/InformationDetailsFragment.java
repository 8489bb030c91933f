/*
 * Shows a paged news list under the title 资讯 and loads ten items per request from the server.
 * initView reads the isTenCent argument, hides the back button, sets up the list and requests page
 * 1. On code "0", postHead either appends the new page and refreshes the adapter (load more), or
 * replaces itemInfos and builds a new adapter in settingItem. Tapping a row opens the details
 * screen for that row's id, while onRefresh and onLoadMore control which page is requested.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.InformationDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.InformationAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.InformationInfo;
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

public class InformationDetailsFragment extends BaseFragment implements XRecyclerView.LoadingListener, InformationAdapter.OnItemClickListener {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Set from the isTenCent argument that InformationFragment gives each of its two tabs.
     */
    private boolean mIsTenCent = false;
    /**
     * Last page number the server reported; starts at 1 and goes back to 1 on refresh.
     */
    private int currentpage = 1;
    private InformationAdapter informationAdapter;
    private boolean mIsNOHead = false;
    /**
     * Rows now shown; replaced by a first-page response, appended to by load more, and indexed by
     * onItemClick.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_informationdetatils;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mIsTenCent = getArguments().getBoolean("isTenCent", false);
        }

        // The back button is hidden and the title is fixed, since this fragment is shown inside
        // tabs.
        back.setVisibility(View.GONE);
        title.setText("资讯");
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        settingContent();
    }

    /**
     * 设置内容
     */
    private void settingContent() {
        // Unlike the topic list, no loading dialog is shown before this request.
        postHead(false, currentpage);
    }

    /**
     * 网络请求
     */
    public void postHead(final boolean isLoading, int page) {
        // Request body: label 1, company T, the account from shared preferences, the requested
        // page and a fixed page size of 10, sent as a JSONObject built from Gson output.
        Map<String, String> map = new HashMap<>();
        map.put("label", "1");
        map.put("company", "T");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String gsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/consultation/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // The view may already be unbound when the response arrives.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                InformationInfo informationInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                // Nothing changes unless code is "0" and a response body is present.
                if (informationInfo.code.equals("0")) {
                    if (informationInfo.response != null) {
                        if (isLoading) {
                            // Load more: take the server's page number, append the rows and
                            // refresh the current adapter, e.g. 10 rows plus a page of 10 gives
                            // 20.
                            currentpage = informationInfo.response.currentPage;
                            itemInfos.addAll(informationInfo.response.list);
                            informationAdapter.refresh(itemInfos);
                        } else {
                            currentpage = informationInfo.response.currentPage;
                            // First page: the server's list replaces itemInfos, and settingItem
                            // builds a new adapter around it.
                            itemInfos = informationInfo.response.list;
                            settingItem(itemInfos);
                        }
                        // With no next page, show the end marker and stop load more until
                        // onRefresh turns it back on.
                        if (!informationInfo.response.hasNext) {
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
        // An empty first page hides the list.
        if (list.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            // A new adapter on every first-page load, so earlier rows are dropped.
            informationAdapter = new InformationAdapter(getActivity());
            xrecyclerview.setAdapter(informationAdapter);
            informationAdapter.setDatas(list);
            informationAdapter.setOnItemClickListener(this);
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

    private void initXrecycleView() {
        // Searches the activity's view tree rather than this fragment's own root.
        xrecyclerview = (XRecyclerView) getActivity().findViewById(R.id.xrecyclerview);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the details screen with the id of the tapped row, counted in itemInfos.
        InformationDetailsActivity.startIntent(getActivity(), itemInfos.get(position).id);
    }

    @Override
    public void onRefresh() {
        // Turns load more back on and reloads page 1, replacing the list.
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

}
