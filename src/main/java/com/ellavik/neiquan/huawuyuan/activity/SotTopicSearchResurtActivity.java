/*
 * Shows paged topic search results in an XRecyclerView, with pull to refresh, load-more and a
 * search box for a new keyword. onCreate reads "title" and "type" from the intent; type "1" sends
 * title as the "title" parameter and type "2" sends it as "tagParam", both to the same endpoint,
 * 10 items per page. postHead is the single loader: the first page replaces the list and builds a
 * new adapter, and later pages append. A response with hasNext false turns load-more off until a
 * refresh or a new search turns it back on. Item taps open HotDetailsActivity for that topic.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.HotTopicAdapter;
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

public class SotTopicSearchResurtActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        HotTopicAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.home_linear_search)
    LinearLayout mHomeLinearSearch;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;

    private Context context = this;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * The last page loaded successfully; it changes only in the success callback when code is "0",
     * so onLoadMore asks for the page after the last one that arrived.
     */
    private int currentpage = 1;
    private HotTopicAdapter topicAdapter;
    /**
     * Passed to every HotTopicAdapter this screen creates; nothing here changes it from false.
     */
    private boolean mIsNOHead = false;
    /**
     * Holds either a keyword or a tag id, depending on type.
     */
    private String title = "";
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_srtopicsearch);
        ButterKnife.bind(this);
        // SotTopicSearchActivity sends "title" with type "1" for a keyword or "2" for a tag id.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        initViewparge();
    }

    private void initViewparge(){
        XRecyclerUtil.initRecyclerViewLinear(this, mRecyclerview, 1);
        // This activity receives both the refresh and the load-more callbacks.
        mRecyclerview.setLoadingListener(this);
        settingContent();
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A new search from this screen always switches to keyword mode and starts again
                // at page 1 with load-more on. The action is consumed, so the editor does not follow
                // it with an Enter key of its own that would search again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    type = "1";
                    title = mEtKeyword.getText().toString();
                    mRecyclerview.setLoadingMoreEnabled(true);
                    postHead(false, 1);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_cancle)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(int i) {
        // Position i indexes itemInfos, which is updated together with the adapter's data in
        // postHead's callback.
        HotDetailsActivity.startIntent(this, itemInfos.get(i).topicId);
    }

    @Override
    public void onViewClick(int position, int i) {

    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on because a final page may have disabled it; the page count
        // restarts at 1.
        mRecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last loaded one. Example: with pages 1 and 2 loaded,
        // currentpage is 2 and this requests page 3.
        postHead(true, currentpage + 1);
    }

    /**
     * isLoading true appends the page to the current list; false replaces the list. page is
     * remembered as currentpage only when the request succeeds.
     */
    public void postHead(final boolean isLoading, final int page) {
        // The loading dialog is dismissed in the success callback.
        DialogUtil.showLoading(context,false);
        String url = "";
        Map<String, String> params = new HashMap<String, String>();
        if (type.equals("1")) {
            params.put("title", title);
            url = "http://203.0.113.10/telephone-operator-personal/second_topic/topic_search_list.do";
        } else if (type.equals("2")) {
            params.put("tagParam", title);
            url = "http://203.0.113.10/telephone-operator-personal/second_topic/topic_search_list.do";
        }
        // All values are strings, so the body looks like
        // {"title":"abc","pageNum":"2","pageSize":"10"}.
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        // The map is turned into a JSON string with Gson and then parsed into an org.json
        // JSONObject, which is the type VolleyUtil.postJsonLis takes.
        Gson gson = new Gson();
        String s = gson.toJson(params);
        try {
            //将JSON的String 转成一个JsonObject对象
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + response);
                // Both are called whatever started the request, so the refresh or load-more
                // spinner that is showing stops.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                Gson gson = new Gson();
                TopicInfo headlineInfo = gson.fromJson(response.toString(), TopicInfo.class);
                // A code other than "0" leaves the list, the adapter and currentpage unchanged.
                if (headlineInfo.code.equals("0")) {
                    // remember the page that was actually loaded
                    currentpage = page;
                    if (isLoading) {
                        if (headlineInfo.response.list != null) {
                            // Appends to the list the adapter already shows and refreshes it,
                            // keeping item positions in line with itemInfos.
                            itemInfos.addAll(headlineInfo.response.list);
                            topicAdapter.refresh(itemInfos);
                        }
                    } else {
                        if (headlineInfo.response.list != null) {
                            // A first page replaces the list with the response's list, and
                            // settingItem builds a fresh adapter over it.
                            itemInfos = headlineInfo.response.list;
                            settingItem(itemInfos);
                        }
                    }
                    // With no next page, load-more stays off until the next refresh or search.
                    if (!headlineInfo.response.hasNext) {
                        // Shows the end-of-list state; load-more is then disabled so scrolling
                        // down does not request pages past the end.
                        mRecyclerview.noMoreLoading();
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    private void settingContent() {
        // Initial load of page 1, since currentpage starts at 1.
        postHead(false, currentpage);
    }

    private void settingItem(List<TopicInfo.ListInfo> infos) {
        // An empty first page hides the list, and no new adapter is created.
        if (infos.size() == 0) {
            mRecyclerview.setVisibility(View.GONE);
        } else {
            mRecyclerview.setVisibility(View.VISIBLE);
            // A new adapter is created for each first page, and the item click listener is
            // registered on it again.
            topicAdapter = new HotTopicAdapter(this, this, mIsNOHead);
            topicAdapter.setDatas(infos);
            topicAdapter.refresh(infos);
            mRecyclerview.setAdapter(topicAdapter);
            topicAdapter.setOnItemClickListener(this);
        }
    }
}
