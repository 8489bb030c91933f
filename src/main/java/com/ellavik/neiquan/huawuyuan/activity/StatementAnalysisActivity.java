/*
 * Shows three tabs in a ViewPager linked to a SlidingTabLayout. Each tab is a SaleFragment given
 * the same number extra and a type argument of 1, 2 or 3. startIntent puts the number into the
 * launching intent, and initView reads it, builds the fragments and adapter, and highlights the
 * first tab's title view. After that, the highlight is updated from two places: the page change
 * listener when the user swipes, and onTabSelect when a tab is tapped. Each sets the chosen tab's
 * title view to input_gray_pre. The back view finishes the activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.SaleFragment;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

/**
 * The activity is its own tab-select listener and click handler, so those callbacks are methods of
 * this class.
 */
public class StatementAnalysisActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * All three pages are SaleFragment instances, told apart only by the type argument each
     * receives.
     */
    private SaleFragment saleFragment, middleFragment, performanceFragment;

    /**
     * The number extra from the launching intent, passed unchanged to every fragment. It is null
     * if the intent carried no such extra.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_statementanalysis);
        // bind must come after setContentView so the views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        number = getIntent().getStringExtra("number");
        title.setText("近一周KPI均值 ");
        // With exactly three pages, a limit of 3 keeps every page retained offscreen, so switching
        // tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        saleFragment = new SaleFragment();
        Bundle boundle = new Bundle();
        // Each page gets its own Bundle. Only the type value differs, going 1, 2, 3 in the same
        // order the pages are added below.
        boundle.putString("type", "1");
        boundle.putString("number", number);
        saleFragment.setArguments(boundle);

        Bundle boundle1 = new Bundle();
        middleFragment = new SaleFragment();
        boundle1.putString("type", "2");
        boundle1.putString("number", number);
        middleFragment.setArguments(boundle1);

        Bundle boundle2 = new Bundle();
        performanceFragment = new SaleFragment();
        boundle2.putString("type", "3");
        boundle2.putString("number", number);
        performanceFragment.setArguments(boundle2);
        // Pages are added in type order 1, 2, 3. The position checks in the listeners below treat
        // position 0 as the first page added.
        adapter.addFragment(saleFragment, "新人");
        adapter.addFragment(middleFragment, "中产");
        adapter.addFragment(performanceFragment, "绩优");
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // The first page is shown initially, so title view 0 gets the pressed drawable and views 1
        // and 2 get the normal one.
        tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        // Keeps the highlight in step when the user swipes between pages instead of tapping a tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 exist. For example, swiping to page 1 sets title view 1 to
                // input_gray_pre and views 0 and 2 to input_gray_nor.
                if (position == 0) {
                    tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
                } else if (position == 1) {
                    tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
                    tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                } else if (position == 2) {
                    tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
                    tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Updates the highlight when a tab title is tapped; swipes are handled by the page change
     * listener. For example, tapping tab 2 sets view 2 to pressed and views 0 and 1 to normal.
     */
    @Override
    public void onTabSelect(int position) {
        if (position == 0) {
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        } else if (position == 1) {
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
            tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        } else if (position == 2) {
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        }
    }

    /**
     * Tapping the tab that is already selected changes nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 跳转页面
     */
    public static void startIntent(Context context, String number) {
        // initView reads back the number stored here. The context is cast to Activity, so passing
        // any other kind of Context throws ClassCastException.
        Intent intent = new Intent(context, StatementAnalysisActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }
}
