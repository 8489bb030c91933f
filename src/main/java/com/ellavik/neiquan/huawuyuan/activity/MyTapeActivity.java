/*
 * Shows a paged, pull-to-refresh list of recordings with swipe-to-delete, titled as the user's own
 * list or, when a "userid" extra is present, a member's list. netMyTape is the single load path:
 * it posts the page request, then either replaces the list and builds a fresh adapter through
 * settingItem, or appends to the list and refreshes the adapter. It also tracks the page number
 * the server reports. Pull-to-refresh and a "ref_tape" broadcast both restart from page 1,
 * load-more asks for the next page, and delete posts the item's dataId and removes the item
 * locally in the success callback.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CollectionAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

public class MyTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    private Context context = this;
    /**
     * Last page number returned by the server; it is 1 before any response.
     */
    private int currentpage = 1;
    private String userid;
    private CollectionAdapter collectionAdapter;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * Receives "ref_tape" while the activity exists and reloads from page 1, so another screen can
     * trigger a refresh by broadcasting that action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_tape")) {
                currentpage = 1;
                netMyTape(false, currentpage);
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tape");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onEditBtnCilck(View v, int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the content view is set; onDestroy unregisters it, so registration
        // spans the whole activity lifetime.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_mytape);
        // userid must be read before initView and settingContent, because both branch on whether
        // it is empty.
        userid = getIntent().getStringExtra("userid");
        ButterKnife.bind(this);
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(userid)) {
            title.setText("组员录音");
        } else {
            title.setText("我的录音");
        }
        // Pull-to-refresh and load-more arrive through onRefresh and onLoadMore of this activity.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    private void settingContent() {
        netMyTape(false, currentpage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * isLoading true means a load-more page is appended; false replaces the list and builds a new
     * adapter. For example, after page 2 arrives currentpage is 2, so the next load-more requests
     * 3; if that page reports no next page, load-more is switched off until onRefresh turns it
     * back on.
     */
    private void netMyTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                currentpage = info.getCurrentPage();
                // Both completion calls run on every success, so whichever indicator started the
                // request stops.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                if (isLoading) {
                    saleItemInfos.addAll(info.getList());
                    collectionAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = info.getList();
                    settingItem(saleItemInfos);
                }
                if (!info.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }

            }


        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {

                // Page size is fixed at 10, and type is always "5", the same value sent on delete
                // and passed to DesActivity; account is added only when viewing a member's list.
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                return VolleyUtil.PostValues.put("type", "5");
            }
        });
    }

    /**
     * An empty first page swaps the list for the none placeholder and creates no adapter.
     */
    private void settingItem(List<SaleItemInfo> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            // The last adapter flag is true only for the user's own list, where userid is empty.
            if (!TextUtils.isEmpty(userid)) {
                collectionAdapter = new CollectionAdapter(context, list, false, false);
            } else {
                collectionAdapter = new CollectionAdapter(context, list, false, true);
            }
            xrecyclerview.setAdapter(collectionAdapter);
            // Registering this here routes swipe-menu delete taps to onDeleteBtnCilck.
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only taps on the item_sale_linear view open the detail screen, passing the item's dataId
        // and title with type "5".
        switch (v.getId()) {
            case R.id.item_sale_linear:
                DesActivity.startIntent(context, true, saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getTitle(), "5");
                break;
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        netDeleteSpeech(position);
    }

    private void netDeleteSpeech(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                // The entry is removed only in the success callback, after the server has
                // answered.
                saleItemInfos.remove(position);
                collectionAdapter.refresh(saleItemInfos);
                collectionAdapter.closeMenu();
                // When the last item is gone, the placeholder is shown and load-more is disabled.
                if (saleItemInfos.size() == 0) {
                    none.setVisibility(View.VISIBLE);
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", "5");
                // dataId is read at position when the params are built, before the success
                // callback removes that entry.
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh turns load-more back on after a last page or an empty list disabled it, then
        // reloads page 1.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMyTape(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        netMyTape(true, currentpage + 1);
    }

    /**
     * The context must be an Activity because of the cast; no userid extra is set, so the screen
     * opens as the user's own list titled "我的录音".
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyTapeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_add:
                AddSoundSpeechActivity3.startIntent(context, 2, "");
                break;
        }
    }
}
