/*
 * Builds a two-page pager under a sliding tab strip and keeps the tab titles' backgrounds in step
 * with whichever page is current. initView must run before initViewPager, which uses the views it
 * finds. Tab taps arrive through OnTabSelectListener and swipes through a page-change listener,
 * and both funnel into markTab.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.AdministrativeOffessFrigment;
import com.ellavik.neiquan.huawuyuan.fragment.SalePositionFrigment;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

/**
 * 精选套餐: the package catalogue in two tabs, the sales track (销售职) and the manager track
 * (管理职). Each tab lists its packages; a row opens the package's details.
 */
public class SelectedMealActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {

    private Context context = this;
    private ImageView back;
    private TextView title;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewpager;

    /**
     * context must be an Activity because of the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SelectedMealActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_selectedmeal);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        initViewPager();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        title.setText("精选套餐");
        back.setOnClickListener(this);
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        mViewpager.setOffscreenPageLimit(2);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // Add order fixes positions: 0 is the sales track and 1 the manager track, the only two
        // positions markTab handles.
        mFragmentAdapter.addFragment(new SalePositionFrigment(), "销售职");
        mFragmentAdapter.addFragment(new AdministrativeOffessFrigment(), "管理职");
        mViewpager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewpager);
        mTabLayout.setOnTabSelectListener(this);
        // Marks page 0 directly, since ViewPager does not report onPageSelected for the page it
        // starts on.
        markTab(0);
        // A swipe changes the page without a tab tap, so this listener keeps the backgrounds right
        // in that case too.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
    }

    /**
     * The selected tab title gets the "pre" background, the other one "nor".
     */
    private void markTab(int position) {
        // Any nonzero position is treated as 1: for position 1, title 0 gets the "nor" background
        // and title 1 gets "pre"; for 0 it is the reverse.
        mTabLayout.getTitView(position == 0 ? 1 : 0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        mTabLayout.getTitView(position == 0 ? 0 : 1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
    }

    @Override
    public void onTabSelect(int position) {
        markTab(position);
    }

    /**
     * Re-tapping the current tab reapplies the same two backgrounds.
     */
    @Override
    public void onTabReselect(int position) {
        markTab(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }
}
