/*
 * Shows the 辅导答疑 screen as three swipeable tabs, one per level. Each tab holds a
 * CounsellorFragment that gets the same team number, taken from the intent extra set by
 * startIntent, plus its own level code. onCreate sets the layout, registers the screen with
 * MyApplication under its class name, binds the views with ButterKnife and only then calls
 * initView. initView reads the extra and wires the adapter, ViewPager and SlidingTabLayout in that
 * order.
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

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.CounsellorFragment;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

/**
 * 功能:辅导答疑。团队成员的学习进度，按级别(新人、中产、绩优)分页。
 */
public class CounsellorActivity extends BaseActivity {
    /**
     * Intent extra key shared by startIntent and initView, so the two must keep the same string.
     */
    private static final String NUMBER = "number";

    private Context context;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_counsellor);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding has to happen after setContentView and before initView, which uses title,
        // viewPager and tabLayout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("辅导答疑");
        String number = getIntent().getStringExtra(NUMBER);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        // the level each page asks for: 1 新人, 2 中产, 3 绩优 (as PersonTrainingDetailsActivity names them)
        adapter.addFragment(page("1", number), "新人");
        adapter.addFragment(page("2", number), "中产");
        adapter.addFragment(page("3", number), "绩优");
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay alive and a tab switch does not rebuild or reload a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter because the tab strip reads its pages and their titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Each page is told only its level code and the team number through arguments, the key "type"
     * carrying the level, so the fragment can rebuild them after it is recreated.
     */
    private CounsellorFragment page(String level, String number) {
        CounsellorFragment fragment = new CounsellorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", level);
        bundle.putString("number", number);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, CounsellorActivity.class);
        intent.putExtra(NUMBER, number);
        ((Activity) context).startActivity(intent);
    }
}
