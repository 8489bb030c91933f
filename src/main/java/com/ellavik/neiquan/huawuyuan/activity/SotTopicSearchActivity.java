/*
 * Lets the user pick a topic search from three sources: tags passed in the intent, stored search
 * history, or a typed keyword. Every choice first records the term through saveHistory and then
 * opens SotTopicSearchResurtActivity. A tag tap sends the tag's label_id with type "2"; keyword
 * and history searches send the text with type "1", and the result screen picks its request
 * parameter from that type. History is read from and written through the SerachUtils singleton,
 * and the history list adapter and the delete row are kept in step with it. ButterKnife.bind must
 * run in onCreate before any bound view is touched.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.HistorySearchAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TagSearchAdapter;
import com.ellavik.neiquan.huawuyuan.customview.FlowTagLayout;
import com.ellavik.neiquan.huawuyuan.customview.OnTagClickListener;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.SerachUtils;

import java.util.ArrayList;
import java.util.List;

public class SotTopicSearchActivity extends BaseActivity implements HistorySearchAdapter.OnItemClickListener {
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.home_linear_search)
    LinearLayout mHomeLinearSearch;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.clear_all_history)
    ImageView mClearAllHistory;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    @BindView(R.id.fluid_layout_hot)
    RecyclerView mFluidLayoutHot;
    @BindView(R.id.delete_rl)
    RelativeLayout rlDelete;

    private Context context = this;
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();
    private TagSearchAdapter mColorTagAdapter;
    private HistorySearchAdapter historySearchAdapter;
    private List<String> searchHistory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sottopicserach);
        ButterKnife.bind(this);
        // The "list" extra must be a serializable List of TopicInfo.Menu; the tag adapter and the
        // tag click handler both index into it by position.
        itemInfos = (List<TopicInfo.Menu>) getIntent().getSerializableExtra("list");
        mColorTagAdapter = new TagSearchAdapter(context, "0");
        searchHistory = SerachUtils.getInstance().getSearchList();
        // The delete row starts hidden when there is no history; saveHistory shows it again once a
        // term is saved.
        if (searchHistory.size() == 0) {
            rlDelete.setVisibility(View.GONE);
        }
        mFluidLayoutHistory.setAdapter(mColorTagAdapter);
        mColorTagAdapter.onlyAddAll(itemInfos);
        mFluidLayoutHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // History records the tag's label name, but the result screen receives the tag's
                // label_id as "title", with type "2" marking it as a tag search.
                saveHistory(itemInfos.get(position).label_name + "");
                startActivity(new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class).
                        putExtra("title", itemInfos.get(position).label_id).putExtra("type", "2"));
            }
        });
        mFluidLayoutHot.setLayoutManager(new LinearLayoutManager(this));
        historySearchAdapter = new HistorySearchAdapter(this,searchHistory);
        mFluidLayoutHot.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener(this);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This branch covers a search action that arrives without a key event. It consumes
                // the action; the branch below handles key events.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && event == null) {
                    saveHistory(mEtKeyword.getText().toString());
                    Intent intent=new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
                    intent.putExtra("title",mEtKeyword.getText().toString());
                    intent.putExtra("type","1");
                    startActivity(intent);
                    // consumed, so the editor does not follow it with an Enter key of its own
                    return true;
                }
                //对软键盘搜索按钮点击事件的处理
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only the ACTION_DOWN event starts a search, so the matching key-up does not
                    // open the result screen a second time.
                    saveHistory(mEtKeyword.getText().toString());
                    Intent intent=new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
                    intent.putExtra("title",mEtKeyword.getText().toString());
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
                // Anything not handled above is left to the default handling.
                return false;
            }
        });
    }

    /**
     * Rereads the stored list, saves key only when no entry equals it, then writes the list to
     * file, refreshes the history adapter and shows the delete row. Example: with history
     * ["a","b"], saving "b" skips saveSearch, and the list is still written and refreshed.
     */
    private void saveHistory(String key){
        searchHistory = SerachUtils.getInstance().getSearchList();
        boolean tagIsFound = false;
        // The loop has no break, so every entry is compared; the outcome is the same as stopping
        // at the first match.
        for (String tag : searchHistory) {
            if (tag.equals(key)) {
                tagIsFound = true;
            }
        }
        if (!tagIsFound) {
            SerachUtils.getInstance().saveSearch(key);
        }
        //将历史数据保存到本地
        SerachUtils.getInstance().saveFile(searchHistory);
        historySearchAdapter.refresh(searchHistory);
        // Any save leaves at least one history entry, so the delete row is shown unconditionally.
        rlDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the cancel text, which closes the screen, and the clear icon, which empties the
     * history.
     */
    @OnClick({R.id.tv_cancle, R.id.clear_all_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.clear_all_history:
                // Clears the stored history, the in-memory list and the adapter together, so the
                // screen and storage agree until the next save.
                SerachUtils.getInstance().clear();
                searchHistory.clear();
                historySearchAdapter.clearAndAddAll();
                rlDelete.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(int i) {
        // Position i indexes searchHistory, which is the list last given to the adapter by the
        // constructor or by saveHistory's refresh.
        String id = searchHistory.get(i);
        saveHistory(id);
        Intent intent=new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
        intent.putExtra("title",id);
        intent.putExtra("type","1");
        startActivity(intent);
    }
}
