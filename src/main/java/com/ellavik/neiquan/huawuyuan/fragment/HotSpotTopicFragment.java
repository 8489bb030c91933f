/*
 * Shows the hot-topic screen: a title bar, a horizontal tag list, and a two-page ViewPager that
 * holds a HotTopicFragment and a NewestTopicFragment under a SlidingTabLayout. onCreateView binds
 * the views, and initView builds the pager and calls postHead. postHead sends the current account
 * to the server and, depending on the returned code, shows the tags, a prompt to complete the
 * profile, or a blocked-account notice. The tags from that reply are kept in itemInfos and handed
 * to the publish and search screens as intent extras. Tapping a tag opens a search result screen
 * for its label_id.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.EditPersonInfoActivity;
import com.ellavik.neiquan.huawuyuan.activity.MessageListActivity;
import com.ellavik.neiquan.huawuyuan.activity.MySpotTopicActiviy;
import com.ellavik.neiquan.huawuyuan.activity.PublishTopicActivity;
import com.ellavik.neiquan.huawuyuan.activity.SotTopicSearchActivity;
import com.ellavik.neiquan.huawuyuan.activity.SotTopicSearchResurtActivity;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SpotTopicTagAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @className: HotSpotTopicFragment
 * @classDescription: 热点话题
 */
public class HotSpotTopicFragment extends BaseFragment implements OnTabSelectListener, SpotTopicTagAdapter.OnItemClickListener {

    /**
     * These fields are filled by HotSpotTopicFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and are null before that.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView mTvComplete;
    @BindView(R.id.tagView)
    RecyclerView tagContainerLayout;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.home_linear_search)
    LinearLayout mHomeLinearSearch;
    @BindView(R.id.rl_publish_topic)
    RelativeLayout mRlPublishTopic;
    @BindView(R.id.hot_message)
    LinearLayout ll_message;
    /**
     * A panel shown when the server reports code 2 or 3, and hidden on code 0.
     */
    @BindView(R.id.rl_gows)
    RelativeLayout rlGows;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_gowans)
    TextView tvGowans;

    /**
     * The two pager pages, created once in initView.
     */
    private HotTopicFragment hotTopicFragment;
    private NewestTopicFragment newestTopicFragment;
    private SpotTopicTagAdapter spotTopicTagAdapter;
    /**
     * The tag menu from the last non-empty postHead reply. It starts empty, so publish or search
     * opened before any reply receives an empty list.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();
    /**
     * The request body for postHead, rebuilt on each call.
     */
    private JSONObject myJsonObject;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_spot_topic;
    }

    @Override
    protected void initView() {
        // The back arrow is hidden on this screen, and the right-hand title button becomes the
        // entry to the user's own topics.
        back.setVisibility(View.GONE);
        mTvComplete.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.hot_spot_topic));
        mTvComplete.setText(getString(R.string.my_topic));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagContainerLayout.setLayoutManager(linearLayoutManager);
        // A limit of 2 keeps both pages alive while the user switches tabs, since the adapter
        // holds only two.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        hotTopicFragment = new HotTopicFragment();
        newestTopicFragment = new NewestTopicFragment();
        // Pages are added in tab order: position 0 is hot topics and position 1 is newest.
        adapter.addFragment(hotTopicFragment, getString(R.string.hot_topic));
        adapter.addFragment(newestTopicFragment, getString(R.string.newest_topic));
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Fetches the account status and tags as soon as the pager is set up.
        postHead();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is used for both the publish screen and the profile editor. Only result
        // code 4 reloads the status and tags and sends a "topic_new" broadcast.
        if (requestCode == 0 && resultCode == 4) {
            postHead();
            getActivity().sendBroadcast(new Intent("topic_new"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from the inflated view; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Required by OnTabSelectListener; nothing happens on select or reselect.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {
    }

    @OnClick({R.id.title_complete, R.id.home_linear_search, R.id.tv_gowans, R.id.title_back, R.id.hot_message, R.id.rl_publish_topic})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.hot_message:
                MessageListActivity.startIntent(getActivity());
                break;
            case R.id.title_complete:
                intent = new Intent(getActivity(), MySpotTopicActiviy.class);
                startActivity(intent);
                break;
            case R.id.title_back:
                getActivity().finish();
                break;
            case R.id.rl_publish_topic:
                intent = new Intent(getActivity(), PublishTopicActivity.class);
                // The current tags are passed to the publisher. Starting it for a result lets
                // onActivityResult refresh when it returns result code 4.
                startActivityForResult(intent.putExtra("list", (Serializable) itemInfos), 0);
                break;
            case R.id.home_linear_search:
                intent = new Intent(getActivity(), SotTopicSearchActivity.class);
                startActivity(intent.putExtra("list", (Serializable) itemInfos));
                break;
            case R.id.tv_gowans:
                intent = new Intent(getActivity(), EditPersonInfoActivity.class);
                // The profile editor is also started for a result, so returning code 4 from it
                // reloads the page status.
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Posts userId, status 1 and the first page of 10 items, then switches the UI on the reply's
     * code. Code 2 shows the complete-profile panel and disables the my-topics button. Code 0
     * hides the panel, re-enables the button and loads the tags. Code 3 shows the blocked text and
     * hides the button. Any other code leaves the UI unchanged. Code 0 enables the button but does
     * not make it visible, so it stays hidden if code 3 hid it earlier.
     */
    public void postHead() {
        String url = "http://203.0.113.10/telephone-operator-personal/second_topic/topic_zan_list.do";
        Map<String, Object> map = new HashMap<>();
        // The account id is read from the app's shared store at call time.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("status", "1");
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        // The map is turned into JSON text with Gson and parsed back, giving the JSONObject body
        // that postJsonLis is passed.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TopicInfo topicInfo = gson.fromJson(response.toString(), TopicInfo.class);
                // Codes are compared as strings, so "0", "2" and "3" must match the reply text
                // exactly.
                if (topicInfo.code.equals("2")) {
                    ToastUtil.showMust(getActivity(), "请完善个人资料");
                    rlGows.setVisibility(View.VISIBLE);
                    mRlPublishTopic.setVisibility(View.GONE);
                    mTvComplete.setEnabled(false);
                } else if (topicInfo.code.equals("0")) {
                    rlGows.setVisibility(View.GONE);
                    mRlPublishTopic.setVisibility(View.VISIBLE);
                    mTvComplete.setEnabled(true);
                    // Tags are applied only when the reply carries a menu list; settingItem also
                    // ignores an empty one.
                    if (topicInfo.response.menu != null) {
                        settingItem(topicInfo.response.menu);
                    }
                } else if (topicInfo.code.equals("3")) {
                    tvMessage.setText("亲，您的账号已被拉黑，请联系客服");
                    tvGowans.setVisibility(View.GONE);
                    mRlPublishTopic.setVisibility(View.GONE);
                    rlGows.setVisibility(View.VISIBLE);
                    mTvComplete.setVisibility(View.GONE);

                    ToastUtil.showMust(getActivity(), "您已被拉入黑名单，不能使用该功能");

                }
            }
        });


    }

    @Override
    public void onItemClick(int position) {
        // position indexes itemInfos, which lines up with the adapter because settingItem gives
        // both the same list.
        String titles = itemInfos.get(position).label_id;
        Intent intent = new Intent(getActivity(), SotTopicSearchResurtActivity.class);
        intent.putExtra("title", titles);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * Replaces itemInfos and builds a new adapter only for a non-empty list, so an empty reply
     * leaves the previous tags on screen. The null check skips attaching the adapter if the tag
     * view is gone, but the click listener is still set on it.
     */
    private void settingItem(List<TopicInfo.Menu> menuList) {
        if (menuList.size() != 0) {
            itemInfos = menuList;
            spotTopicTagAdapter = new SpotTopicTagAdapter(getActivity(), menuList);
            if (null != tagContainerLayout) {
                tagContainerLayout.setAdapter(spotTopicTagAdapter);
            }
            spotTopicTagAdapter.setOnItemClickListener(this);
        }
    }


}
