/*
 * Presents a meeting-management screen with three tabs over a ViewPager, each tab an
 * EveryDayFragment given a type of day, week or month plus the number from the launching intent.
 * initView builds the fragments and the adapter, then hooks the SlidingTabLayout to the pager. It
 * keeps the tab backgrounds in step: the selected tab title gets input_gray_pre and the others get
 * input_gray_nor. Both the pager's page-change listener and the tab-select callback set these
 * backgrounds, so a swipe and a tap give the same look. The back button finishes the activity.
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
import com.ellavik.neiquan.huawuyuan.fragment.EveryDayFragment;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

public class MeetingMangerActivity extends BaseActivity implements OnTabSelectListener,View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Three instances of one fragment class, told apart only by the type argument each receives.
     */
    private EveryDayFragment everyDayFragment;
    private EveryDayFragment weekFragment;
    private EveryDayFragment monthFragment;
    /**
     * Read from the "number" extra that startIntent sets; it is null if the activity is started
     * without it, and then each fragment receives null.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingmanger);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Relies on ButterKnife.bind having run in onCreate, because it writes to title and uses
     * tabLayout and viewPager.
     */
    protected void initView() {
        super.initView();
        title.setText("会议管理");

        number = getIntent().getStringExtra("number");
        // A limit of 3 keeps all three pages alive beside the current one, so switching tabs does
        // not destroy and rebuild the fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        everyDayFragment = new EveryDayFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "day");
        bundle1.putString("number",number);
        everyDayFragment.setArguments(bundle1);
        weekFragment = new EveryDayFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "week");
        bundle2.putString("number",number);
        weekFragment.setArguments(bundle2);
        monthFragment = new EveryDayFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "month");
        bundle3.putString("number",number);
        monthFragment.setArguments(bundle3);
        // The order of addFragment sets the page positions (0 is day, 1 is week, 2 is month), and
        // the background code below depends on these positions.
        adapter.addFragment(everyDayFragment, "每天");
        adapter.addFragment(weekFragment, "每周");
        adapter.addFragment(monthFragment, "每月");
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);

        // Sets the starting look to match current item 0: tab 0 pressed, tabs 1 and 2 normal.
        tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets all three tab backgrounds, so the previously highlighted tab is
                // reset; a position above 2 changes nothing.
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
     * Called by the tab layout when a tab is tapped. For position 0 only tabs 0 and 1 are set
     * here, so tab 2 keeps whatever background the page-change listener last gave it.
     */
    @Override
    public void onTabSelect(int position) {
        //tabLayout状态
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

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Bound to title_back; the id check means any other view passed in is ignored.
     */
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        if (v.getId() ==R.id.title_back){
            finish();
        }

    }

    /**
     * The context must be an Activity, because it is cast before startActivity; any other Context
     * throws ClassCastException.
     */
    public static void startIntent(Context context,String number) {
        Intent intent = new Intent(context, MeetingMangerActivity.class);
        intent.putExtra("number",number);
        ((Activity) context).startActivity(intent);
    }



}
