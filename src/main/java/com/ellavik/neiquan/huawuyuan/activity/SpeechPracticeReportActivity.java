/*
 * Builds the practice screen, which shows a pager of pages chosen by the launching intent.
 * onCreate registers a broadcast receiver, then sets the layout and binds views. Only after
 * binding does it read the "type" and "userid" extras and run initView and initViewParge, both of
 * which use the bound views. A non-empty userid gives a single report page with the tab strip
 * hidden; otherwise a template page and a report page appear as two tabs. The "ref_topic_practice"
 * broadcast moves the pager back to page 0, and onDestroy unregisters the receiver.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.PracticeTemplateFrigment;
import com.ellavik.neiquan.huawuyuan.fragment.SpeechPracticeReportFrigment;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

/**
 * 练习模板、练习报告页
 */

public class SpeechPracticeReportActivity extends BaseActivity implements SpeechPracticeReportAdapter.IonSlidingViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Comes from the "type" extra. It picks the title, where "1" gives the first title and any
     * other value, null included, gives the second. It is also passed to the template page as
     * "type" and to the report page as "Speechtype".
     */
    private String type;
    private Context context = this;
    private PracticeTemplateFrigment speechPracticeReportFrigment;
    private SpeechPracticeReportFrigment speechPracticeReportFrigment2;
    /**
     * Comes from the "userid" extra; when it is non-empty, the screen switches to the single-page
     * report for that user.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_speechpracticereport);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        initView();
        initViewParge();

    }

    @Override
    protected void initView() {
        super.initView();
        // The isEmpty check runs before equals, so a null type falls through to the second title
        // instead of calling equals on null.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            title.setText("话术背诵");
        } else {
            title.setText("智能陪练");
        }
        // Runs after the type check, so a non-empty userid replaces whichever title was set above.
        if (!TextUtils.isEmpty(userid)) {
            title.setText("练习报告");
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * Only "type" is put in the intent, so screens opened this way have a null userid and always
     * take the two-tab branch of initViewParge.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    private void initViewParge() {
        if (!TextUtils.isEmpty(userid)) {//查看指定用户的练习报告
            mViewpager.setOffscreenPageLimit(1);
            mViewpager.setCurrentItem(0);
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
            speechPracticeReportFrigment2 = new SpeechPracticeReportFrigment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "5");
            bundle2.putString("userid", userid);
            bundle2.putString("Speechtype", type);
            speechPracticeReportFrigment2.setArguments(bundle2);
            adapter.addFragment(speechPracticeReportFrigment2, "练习报告");
            mViewpager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewpager);
            // There is just one page here, so the tab strip is hidden while the pager stays bound
            // to it.
            mTabLayout.setVisibility(View.GONE);
        } else {
            mViewpager.setOffscreenPageLimit(1);
            mViewpager.setCurrentItem(0);
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
            speechPracticeReportFrigment = new PracticeTemplateFrigment();
            speechPracticeReportFrigment2 = new SpeechPracticeReportFrigment();
            Bundle bundle = new Bundle();
            // The template page gets a fixed "userid" of "1", not the activity's userid, which is
            // empty on this branch.
            bundle.putString("userid", "1");
            bundle.putString("type", type);
            speechPracticeReportFrigment.setArguments(bundle);
            Bundle bundle2 = new Bundle();
            // In both branches the report page receives "type" as "5", and the practice type goes
            // under "Speechtype".
            bundle2.putString("type", "5");
            bundle2.putString("Speechtype", type);
            speechPracticeReportFrigment2.setArguments(bundle2);
            // The order of addFragment fixes the page indexes: the template is page 0 and the
            // report is page 1. The receiver's setCurrentItem(0) therefore returns to the
            // template.
            adapter.addFragment(speechPracticeReportFrigment, "练习模板");
            adapter.addFragment(speechPracticeReportFrigment2, "练习报告");
            mViewpager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewpager);
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Called from onCreate and paired with unregisterReceiver in onDestroy, so each registration
     * is removed once.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic_practice");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * This is a field initializer, so the receiver already exists when onCreate registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_topic_practice")) {
                // With two tabs this jumps back to the template page; in the single-page layout
                // the pager is already on page 0.
                mViewpager.setCurrentItem(0);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the registered receiver would keep a reference to the destroyed activity.
        unregisterReceiver(mBroadcastReceiver);
    }
}
