/*
 * Search-entry screen that lists the account's recent searches and starts a search. onCreate binds
 * the views, initView sets up the history list and the Enter-key action, and settingContent
 * fetches the history for the account stored in MyApplication.spUtil. The search button and the
 * Enter key both call search, which opens HomeSearchAfterActivity with the trimmed keyword and
 * closes this screen. historyInfos is shared by settingItem, onItemClick and netDeleteSingle:
 * tapping a row's name searches for it, tapping its delete icon removes that one entry, and the
 * delete-all button clears the history on the server and hides the list.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.HistoryAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.ResponseListInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.RecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * Implements OnItemClickListener so that row taps from HistoryAdapter arrive in onItemClick.
 */
public class HomeSearchActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.cancel)
    ImageView back;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.clear)
    ImageView clear;

    @BindView(R.id.searchhome_recycler_history)
    RecyclerView historyRecycler;
    @BindView(R.id.searchhome_delete_history)
    TextView delete;
    private Context context=this;
    private HistoryAdapter historyAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set only when the history request returns code "0" with a non-null list; onItemClick and
     * netDeleteSingle index it by adapter position.
     */
    private List<BaseInfo> historyInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_searchhome);
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the RecyclerView already has its layout manager when settingItem
        // attaches an adapter.
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL
                , false);
        RecyclerUtil.initRecyclerView(context, historyRecycler, layoutManager);

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // The event is null when the action comes from an IME action button, so only an
                // Enter key event starts a search; returning false leaves default handling in
                // place.
                if (keyEvent != null) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        search();
                        return false;
                    }
                }
                return false;
            }
        });
    }

    private void settingContent() {
        String url = "http://203.0.113.10/telephone-operator-personal/recording/recentlySearch.do";

        VolleyUtil.post(context, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtil.i("result   " + result);
                ResponseListInfo responseInfo = new Gson().fromJson(result,
                        ResponseListInfo.class);
                if (responseInfo != null) {
                    // Code "0" shows the history; any other code, "55" included, shows the
                    // server's error message as a toast.
                    if ("0".equals(responseInfo.getCode())) {
                        historyInfos = responseInfo.getResponse();
                        // A null list is skipped, so the history views keep their layout
                        // visibility.
                        if (historyInfos != null) {
                            settingItem(historyInfos);
                        }
                    } else if ("55".equals(responseInfo.getCode())) {
                        ToastUtil.showMust(context, responseInfo.getErrorMessage());
                    } else {
                        ToastUtil.showMust(context, responseInfo.getErrorMessage());
                    }
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {

                return VolleyUtil.PostValues.put("account", MyApplication.spUtil
                        .get("account"));
            }
        });
    }

    private void settingItem(List<BaseInfo> listGoods) {
        // An empty list hides both the delete-all button and the list; otherwise a new adapter is
        // built and this activity is registered for row taps.
        if (listGoods.size() == 0) {
            delete.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            historyAdapter = new HistoryAdapter(context, listGoods);
            historyRecycler.setAdapter(historyAdapter);
            historyAdapter.setOnItemClickListener(HomeSearchActivity.this);
        }
    }


    @OnClick({R.id.cancel, R.id.clear, R.id.search, R.id.searchhome_delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                keyword.setText("");
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.search:
                search();
                break;
            case R.id.searchhome_delete_history:
                netDeleteAll();
                break;
        }
    }

    private void search() {
        // The text is trimmed before the check and before it is passed on, so leading and trailing
        // spaces never reach the results screen.
        if (ValidatorUtil.isEmpty(keyword.getText().toString().trim())) {
            ToastUtil.showMust(context, "请输入搜索内容");
        } else {
            HomeSearchAfterActivity.startIntent(context, keyword.getText().toString().trim()
                    , "", false);
            // Finishing here means leaving the results screen skips back past this one.
            finish();
        }
    }

    private void netDeleteAll() {
        String url = "http://203.0.113.10/telephone-operator-personal/recording/delAllRecentlySearch.do";

        VolleyUtil.post(context, url, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo result) {
                // Only the views are hidden; historyInfos and the adapter still hold the old
                // entries.
                delete.setVisibility(View.GONE);
                historyRecycler.setVisibility(View.GONE);

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("account", MyApplication.spUtil
                        .get("account"));
            }
        });
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The view id tells whether the row's name or its delete icon was tapped.
        switch (view.getId()) {
            case R.id.history_name:
                //跳转到搜索结果的界面
                HomeSearchAfterActivity.startIntent(context, historyInfos.get(position).getKeyword(),
                        "", false);
                finish();
                break;
            case R.id.history_delete:
                // The list is changed only in the success callback, after the server confirms the
                // deletion.
                netDeleteSingle(position);
                break;
            default:
                break;
        }
    }

    /**
     * The entry at the tapped position is captured, so both callbacks use that entry.
     */
    private void netDeleteSingle(final int position) {
        String url = "http://203.0.113.10/telephone-operator-personal/recording/delOneRecentlySearch.do";
        final BaseInfo item = historyInfos.get(position);

        VolleyUtil.post(context, url, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo result) {
                // The entry is found again by indexOf because the list may have shifted while the
                // request was pending; -1 means it is already gone, and nothing is removed.
                int index = historyInfos.indexOf(item);
                if (index >= 0) {
                    historyInfos.remove(index);
                    historyAdapter.notifyItemRemoved(index);
                    // Rebinds the rows after the removed one so their positions stay current; with
                    // five entries and index 1 removed, four remain and the range is (1, 3).
                    historyAdapter.notifyItemRangeChanged(index, historyInfos.size() - index);
                }
                // Removing the last entry hides both the list and the delete-all button, matching
                // the empty case of settingItem.
                if (historyInfos.size() == 0) {
                    delete.setVisibility(View.GONE);
                    historyRecycler.setVisibility(View.GONE);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // dataId is read from the captured entry when the request parameters are built.
                return VolleyUtil.PostValues.put("dataId", item.getDataId());
            }
        });
    }
}
