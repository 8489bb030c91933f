/*
 * Hosts a two-tab pager of published topics and followed topics, and drives an edit mode over them
 * by sending broadcasts rather than calling the fragments directly. The title-bar button toggles
 * edit mode and sends the same "edit" or "over" command to both broadcast actions. Select-all,
 * deselect-all and delete send "all", "noall" or "de" only to the action of the tab last reported
 * by onTabSelect. Tab index 0 maps to BROADCAST_ACTION and index 1 to BROADCAST_ACTION2, matching
 * the order the fragments are added to the adapter, so reordering the tabs means changing both
 * places.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.MyFocusTopicFragment;
import com.ellavik.neiquan.huawuyuan.fragment.MyTopicFragment;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

public class MySpotTopicActiviy extends BaseActivity implements OnTabSelectListener {

    /**
     * Broadcast action strings paired with tab positions 0 and 1; every command Intent sets one of
     * them plus a "type" extra naming the command.
     */
    private static String BROADCAST_ACTION = "1001";
    private static String BROADCAST_ACTION2 = "1002";
    /**
     * Argument key put into both fragments' bundles; in this class its value is always false.
     */
    public static String IS_NO_HEADIMAGEVIEW = "isno_headimage";
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.rl_select)
    RelativeLayout rl_eslect;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.title_complete)
    TextView mTitleComplete;
    private MyTopicFragment hotTopicFragment;
    private MyFocusTopicFragment newestTopicFragment;
    /**
     * True while edit mode is on; it flips on each title_complete click and decides whether the
     * next click sends "edit" or "over".
     */
    private boolean type = false;
    /**
     * Select-all state. The icon and the text both toggle this flag and change the check image.
     */
    private boolean selectAll = false;
    /**
     * Index of the tab last reported by onTabSelect; it starts at 0 to match the first page and
     * picks the single action that receives select-all and delete commands.
     */
    private int positio = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myspottopic);
        ButterKnife.bind(this);
        // The right title button starts labelled "编辑" (edit) with the select bar hidden, which
        // matches type starting as false.
        mTitleComplete.setVisibility(View.VISIBLE);
        mTitleComplete.setText("编辑");
        mTitleTitle.setText("我的话题");
        rl_eslect.setVisibility(View.GONE);
        initViewParge();
    }

    private void initViewParge() {
        // With only two pages, an offscreen limit of 2 keeps both fragments created while the
        // other tab is shown.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapterViewPager = new FragmentAdapter(getSupportFragmentManager());
        hotTopicFragment = new MyTopicFragment();
        // One Bundle is shared by both fragments, so each receives IS_NO_HEADIMAGEVIEW = false.
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NO_HEADIMAGEVIEW, false);
        hotTopicFragment.setArguments(bundle);
        newestTopicFragment = new MyFocusTopicFragment();
        newestTopicFragment.setArguments(bundle);
        // Add order fixes the tab indices (0 is the published-topics fragment, 1 the
        // followed-topics fragment), and the action choice in the select and delete handlers
        // depends on it.
        adapterViewPager.addFragment(hotTopicFragment, "我发布的话题");
        adapterViewPager.addFragment(newestTopicFragment, "我关注的话题");
        mViewpager.setAdapter(adapterViewPager);
        mTabLayout.setViewPager(mViewpager);
        // Tab selection callbacks go to onTabSelect, which keeps positio in step with the visible
        // tab.
        mTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        positio = position;
        selectAll = false;
        mIvSelectAll.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_no));
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.iv_select_all, R.id.tv_select_all, R.id.tv_settlement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Leaving edit mode restores the label, hides the select bar and sends "over" to
                // both actions, so both tabs are told, not only the visible one.
                if (type) {
                    mTitleComplete.setText("编辑");
                    rl_eslect.setVisibility(View.GONE);
                    Intent intent5 = new Intent();
                    intent5.setAction(BROADCAST_ACTION);
                    intent5.putExtra("type", "over");
                    sendBroadcast(intent5);
                    Intent intent6 = new Intent();
                    intent6.setAction(BROADCAST_ACTION2);
                    intent6.putExtra("type", "over");
                    sendBroadcast(intent6);
                    type = false;
                } else {
                    // Entering edit mode sends "edit" to both actions in the same click,
                    // regardless of which tab is showing.
                    mTitleComplete.setText("完成");
                    rl_eslect.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_ACTION);
                    intent.putExtra("type", "edit");
                    sendBroadcast(intent);
                    Intent intent2 = new Intent();
                    intent2.setAction(BROADCAST_ACTION2);
                    intent2.putExtra("type", "edit");
                    sendBroadcast(intent2);
                    type = true;
                }
                break;
            // Icon and text share one toggle. For example, on tab 1 with selectAll false, a tap
            // shows icon_check_yes and sends action BROADCAST_ACTION2 with type "all"; a second
            // tap sends "noall".
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                if (selectAll) {
                    mIvSelectAll.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_no));
                    selectNoAll();
                    selectAll = false;
                } else {
                    mIvSelectAll.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_yes));
                    selectAll();
                    selectAll = true;
                }
                break;
            case R.id.tv_settlement:
                // Delete goes through a confirmation dialog: only the positive button broadcasts
                // "de" to the current tab's action, and the negative button just dismisses.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除吗？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent3 = new Intent();
                                // positio is read when the confirm button is pressed, not when the
                                // dialog was opened.
                                if (positio == 0) {
                                    intent3.setAction(BROADCAST_ACTION);
                                } else if (positio == 1) {
                                    intent3.setAction(BROADCAST_ACTION2);
                                }
                                intent3.putExtra("type", "de");
                                sendBroadcast(intent3);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }
    }

    /**
     * selectAll and selectNoAll differ only in the type extra; only positions 0 and 1 set an
     * action, matching the two tabs added in initViewParge.
     */
    private void selectAll() {
        Intent intent3 = new Intent();
        if (positio == 0) {
            intent3.setAction(BROADCAST_ACTION);
        } else if (positio == 1) {
            intent3.setAction(BROADCAST_ACTION2);
        }
        intent3.putExtra("type", "all");
        sendBroadcast(intent3);
    }

    private void selectNoAll() {
        Intent intent3 = new Intent();
        if (positio == 0) {
            intent3.setAction(BROADCAST_ACTION);
        } else if (positio == 1) {
            intent3.setAction(BROADCAST_ACTION2);
        }
        intent3.putExtra("type", "noall");
        sendBroadcast(intent3);
    }
}
