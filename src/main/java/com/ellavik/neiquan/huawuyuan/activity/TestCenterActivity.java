/*
 * Shows an exam centre with two tabs, one per job category, each backed by a fragment in a
 * ViewPager linked to a SlidingTabLayout. onCreate binds views, registers the activity in the
 * application's registry, sets the title and then builds the pager. Tab taps and page swipes both
 * write the current index into positio. Only the back button has a click action.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.TestCenterAdminisFrigment;
import com.ellavik.neiquan.huawuyuan.fragment.TestCenterPositionFrigment;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

public class TestCenterActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView title_comlete;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private Context context = this;
    /**
     * Index of the selected page, 0 for the first tab. It is set by onTabSelect and
     * onPageSelected, so it follows whichever changed last.
     */
    private int positio = 0;
    private TestCenterPositionFrigment salePositionFrigment;
    private TestCenterAdminisFrigment administrativeOffessFrigment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testcenter);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), this);
        initView();
        initViewParge();
    }

    @Override
    public void initView() {
        title.setText("考试中心");
    }

    /**
     * The binding wires only title_back to this method, so any other id does nothing.
     */
    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    private void initViewParge() {
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other one
        // shows.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setCurrentItem(0);
        FragmentAdapter myPagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        salePositionFrigment = new TestCenterPositionFrigment();
        administrativeOffessFrigment = new TestCenterAdminisFrigment();
        // The order of the addFragment calls sets the tab order: sales positions first, management
        // positions second.
        myPagerAdapter.addFragment(salePositionFrigment, "销售职");
        myPagerAdapter.addFragment(administrativeOffessFrigment, "管理职");

        mViewpager.setAdapter(myPagerAdapter);
        mTabLayout.setViewPager(mViewpager);
        mTabLayout.setOnTabSelectListener(this);
        // Swipes update positio too, so it stays correct when the user changes pages without
        // tapping a tab.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                positio = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onTabSelect(int positio) {
        this.positio = positio;
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The cast requires an Activity context.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TestCenterActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
