/*
 * Shows the user's collected items in a paged list and lets the user delete entries. onCreateView
 * binds the views, reads the collection type argument and requests page 1. Load-more asks for
 * later pages, and a pull refresh starts again from page 1. Each response either replaces
 * itemInfos and builds a new adapter, or appends to itemInfos and refreshes the existing adapter,
 * so the click and delete handlers can index adapter rows and itemInfos by the same position. A
 * delete posts the item's dataId and removes that position locally once the server answers.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.adapter.CollectionAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * 我的-我的收藏
 */

public class MyCollectionFragment extends Fragment
        implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener {
    @BindView(R.id.none) TextView none;
    @BindView(R.id.xrecyclerview)XRecyclerView xrecyclerview;
    /**
     * Collection type from the "type" argument. It stays empty when no arguments are passed and is
     * sent with every list request.
     */
    private String type = "";
    /**
     * Last page reported by the server. Load-more asks for currentpage + 1, so 2 becomes a request
     * for page 3, and the response then sets it again.
     */
    private int currentpage = 1;
    private Context mContext;
    private View view;
    private List<SaleItemInfo> itemInfos;
    private BaseInfo baseResponseInfo;
    private CollectionAdapter collectionAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.me_frag_mycollection, container, false);
        // Binding must happen before initView, which uses xrecyclerview.
        ButterKnife.bind(this, view);
        initView();
        settingContent();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type"); // 我的收藏类型
        }
        XRecyclerUtil.initRecyclerViewLinear(mContext, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    private void settingContent() {
                netCollection(false, currentpage);

    }

    // 我的收藏
    private void netCollection(final boolean isLoading, final int page) {
        // isLoading chooses between appending and replacing. page is only sent as pageIndex, while
        // currentpage is taken from the response rather than from page.
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/collection/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                baseResponseInfo = response;
                currentpage = response.getCurrentPage();
                // Ends the refresh or load-more spinner before the list is changed.
                xrecyclerview.complete();
                if (isLoading) {
                    // Appending needs itemInfos to have been set by an earlier non-loading
                    // response.
                    itemInfos.addAll(response.getList());
                    collectionAdapter.refresh(itemInfos);
                } else {
                    itemInfos = response.getList();
                    settingItem(itemInfos);
                }

                // When there is no further page, the footer shows its end state and load-more
                // stays off until onRefresh turns it back on.
                if (!response.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared static VolleyUtil.PostValues map, and pageSize is
                // fixed at 10.
                VolleyUtil.PostValues.put("pageIndex", "" + page);
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("type", type);
            }
        });
    }

    private void settingItem(List<SaleItemInfo> itemInfos) {
        // An empty first page shows the none text in place of the list, and no adapter is created
        // in that case.
        if (itemInfos.size() == 0) {
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
        // A new adapter is built on every non-loading load, so a refresh replaces the previous
        // one.
        collectionAdapter = new CollectionAdapter(mContext, itemInfos, false, true);
        xrecyclerview.setAdapter(collectionAdapter);
        collectionAdapter.setOnIonSlidingViewClickListener(this);
    }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_sale_linear:
                // 都跳转详情
                MyApplication.getIntance().studyPath = "6";
                // position indexes itemInfos directly, which matches the adapter because both were
                // given the same list.
                DesActivity.startIntent(mContext, false, itemInfos.get(position).getDataId(), itemInfos.get(position).getTitle(), itemInfos.get(position).getType());
                break;

        }
    }
    // 删除收藏
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // The slide menu is closed first, and the row itself is only removed after the server
        // confirms the delete.
        collectionAdapter.closeMenu();
        netCollectionRemove(position);
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netCollection(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        netCollection(true, currentpage + 1);
    }

    // 删除收藏
    private void netCollectionRemove(final int adapterPosition) {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(mContext, true);
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/collection/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                Log.i("aaa","aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                DialogUtil.dismissLoading();
                // Removes the entry at the position captured at click time and refreshes. When
                // that was the last entry, the empty text replaces the list, the same as
                // settingItem does for an empty load.
                itemInfos.remove(adapterPosition);
                collectionAdapter.refresh(itemInfos);
                if (itemInfos.size()==0){
                    none.setVisibility(View.VISIBLE);
                    xrecyclerview.setVisibility(View.GONE);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // dataId is read from itemInfos when the parameters are built, using the same
                // position as the later removal.
                return VolleyUtil.PostValues.put("dataId", itemInfos.get(adapterPosition).getDataId());
            }
        });
    }
}
