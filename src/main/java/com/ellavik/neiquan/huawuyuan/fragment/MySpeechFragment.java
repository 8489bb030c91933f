/*
 * Shows the user's own speech recordings as a paged list, ten items per page, fetched by POST,
 * with swipe menus for editing and deleting. netMySpeech is the one loader. A first-page reply
 * replaces saleItemInfos and rebuilds the adapter through settingItem, while a load-more reply
 * appends to the same list and refreshes the existing adapter. currentpage is overwritten from
 * each reply, so onLoadMore asks for the page after the last one received. A receiver registered
 * in initView and unregistered in onDestroyView lets other screens switch edit mode on or off, or
 * force a reload from page 1.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.AddTextSpeechActivity;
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

public class MySpeechFragment extends Fragment implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener {

    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private Context context;
    private View view;
    private LinearLayoutManager layoutManager;
    private CollectionAdapter collectionAdapter;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * Reset to 1 before every full reload, and replaced by the server's current page on each
     * successful reply.
     */
    private int currentpage = 1;

    /**
     * Both stay empty when the fragment has no arguments. wordstype is always sent as wordsType,
     * while userid is sent as account only when it is non-empty.
     */
    private String wordstype = "";
    private String userid = "";

    private static String BROADCAST_ACTION = "edit";
    /**
     * Holds the value from the latest reply. When it is false, load-more is switched off until
     * onRefresh turns it back on.
     */
    private boolean hasNext;

    //广播接收者
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BROADCAST_ACTION)) {
                String type = intent.getStringExtra("type");
                // "edit" and "over" rebuild the adapter from the list already loaded, with edit
                // mode on or off and the head always shown. They do nothing until a first page has
                // arrived.
                if (type.equals("edit") && saleItemInfos != null) {
                    settingItem(saleItemInfos, true, true);
                } else if (type.equals("over") && saleItemInfos != null) {
                    settingItem(saleItemInfos, false, true);
                } else if (type.equals("ok")) {
                    // "ok" restarts from page 1 and replaces the whole list.
                    currentpage = 1;
                    settingContent();
                }
            } else if (action.equals("ref_speech")) {
                //从新刷新数据
                currentpage = 1;
                // "ref_speech" reloads page 1 in the same way.
                netMySpeech(false, currentpage);
            }

        }
    };

    /*
动态注册广播*/
    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        intentFilter.addAction("ref_speech");
        // Registered on the host activity, so it must be paired with the unregister in
        // onDestroyView to keep one registration per created view.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frag_mycollection, container, false);
        ButterKnife.bind(this, view);
        // initView must run before the first load, because the request reads wordstype and userid
        // from the arguments it parses.
        initView();
        //加在数据
        settingContent();
        return view;
    }

    private void initView() {
        registerBoradcastReceiver();
        if (getArguments() != null) {
            wordstype = getArguments().getString("type");
            userid = getArguments().getString("userid");
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    private void settingContent() {
        netMySpeech(false, currentpage);
    }


    /**
     * isLoad chooses between appending (true) and replacing (false). page is sent as pageIndex.
     */
    private void netMySpeech(final boolean isLoad, final int page) {
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo responseInfo) {
                // The page number is taken from the reply, not from the request. For example, if
                // load-more asks for 3 and the reply says 3, the next load-more asks for 4.
                MySpeechFragment.this.currentpage = responseInfo.getCurrentPage();
                hasNext = responseInfo.isHasNext();
                // Both spinners are stopped, whichever gesture started the request.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                if (isLoad) {
                    // Relies on an earlier first-page load, since only that path sets
                    // saleItemInfos, and collectionAdapter is set only if that page was non-empty.
                    saleItemInfos.addAll(responseInfo.getList());
                    collectionAdapter.refresh(saleItemInfos);
                } else {
                    // Turned back on here because an earlier last page may have switched it off.
                    xrecyclerview.setLoadingMoreEnabled(true);
                    saleItemInfos = responseInfo.getList();
                    // The head flag depends only on userid, whatever wordstype is. With a userid
                    // the head is hidden; with an empty userid it is shown.
                    if (wordstype.equals("1")) {
                        if (!TextUtils.isEmpty(userid)) {
                            settingItem(saleItemInfos, false, false);
                        } else {
                            settingItem(saleItemInfos, false, true);
                        }
                    } else {
                        if (!TextUtils.isEmpty(userid)) {
                            settingItem(saleItemInfos, false, false);
                        } else {
                            settingItem(saleItemInfos, false, true);
                        }
                    }
                }
                // On the last page the footer shows no-more and loading stops until a refresh.
                if (!hasNext) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The body holds wordsType, pageIndex, a page size of 10, an optional account and
                // type "3". The map returned by the last put is handed back as the parameters.
                VolleyUtil.PostValues.put("wordsType", wordstype);
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10" + "");
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                return VolleyUtil.PostValues.put("type", "3");
            }
        });


    }

    /**
     * b is the edit-mode flag passed to the adapter. An empty list hides the list and shows the
     * none text; otherwise a new adapter is built each time, so the swipe listener is attached
     * again after every rebuild.
     */
    private void settingItem(List<SaleItemInfo> items, boolean b, boolean ishead) {
        if (items.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            collectionAdapter = new CollectionAdapter(context, items, b, ishead);
            xrecyclerview.setAdapter(collectionAdapter);
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            // Only a tap on item_sale_linear acts. It opens the details screen with the item's id,
            // title and type.
            case R.id.item_sale_linear:
                DesActivity.startIntent(context, true,
                        saleItemInfos.get(position).getDataId(),
                        saleItemInfos.get(position).getTitle(),
                        saleItemInfos.get(position).getType());
                break;
        }

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        netDeleteSpeech(position);
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
        // Opens the editor for the tapped recording, passing its dataId.
        AddTextSpeechActivity.startIntent(context,saleItemInfos.get(position).getDataId());
    }

    /**
     * Sends the type and the dataId of the item at position. On success that item is removed
     * locally with no re-fetch, so position must still match the list when the parameters are
     * built and when the reply arrives.
     */
    private void netDeleteSpeech(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/recording/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo responseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos.remove(position);
                collectionAdapter.refresh(saleItemInfos);
                collectionAdapter.closeMenu();
                // When the last item is deleted, the none text is shown and load-more is switched
                // off.
                if (saleItemInfos.size() == 0) {
                    none.setVisibility(View.VISIBLE);
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", wordstype);
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Switches load-more back on, which a last page may have turned off, then reloads page 1.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMySpeech(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // For example, if currentpage is 2, this requests page 3 in append mode.
        netMySpeech(true, currentpage + 1);
    }
}
