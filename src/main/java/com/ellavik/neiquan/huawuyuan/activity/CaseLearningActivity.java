/*
 * Shows case-learning content in two tabs, each a CaseLearningFrigment given a different "type"
 * argument, inside a ViewPager tied to a sliding tab strip. The title icon opens a search screen,
 * and which one depends on isSpeech. A page listener keeps isSpeech in step with the selected tab,
 * so the search matches the visible tab. initView and initViewParge run after binding because both
 * use bound views.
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
import com.ellavik.neiquan.huawuyuan.fragment.CaseLearningFrigment;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class CaseLearningActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_iv)
    ImageView ivTitle;

    private CaseLearningFrigment caseHuaShuFragment;
    private CaseLearningFrigment caseLuYinFagment;

    private Context context=this;
    /**
     * True while page 0 is showing; it starts true to match the first page.
     */
    private boolean isSpeech=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_caselearning);
        ButterKnife.bind(this);
        initView();
        initViewParge();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("案例学习");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_sousuo));
        ivTitle.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.title_back,R.id.title_iv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // Both search screens get the same "1" argument; only the choice of screen follows
                // the tab.
                if(isSpeech){
                    //语音
                    SpeechSearchActivity.startIntent(context,"1");
                }else {
                    //录音
                    TapeSearchActivity.startIntent(context,"1");
                }
                break;
        }

    }
    private void initViewParge() {
        // With two pages, a limit of 1 keeps the other page alive while either is visible.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        caseHuaShuFragment = new CaseLearningFrigment();
        caseLuYinFagment = new CaseLearningFrigment();


        // Each fragment gets its own Bundle so their "type" values stay separate.
        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        caseHuaShuFragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "5");
        caseLuYinFagment.setArguments(bundle2);
        // Add order sets the page index: the first fragment is page 0, which onPageSelected treats
        // as the speech tab.
        adapter.addFragment(caseHuaShuFragment, "话术");
        adapter.addFragment(caseLuYinFagment, "录音");

        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 counts as speech; any other page selects the recording search.
                if (position == 0) {
                    //话术
                    isSpeech=true;
                }else {
                    isSpeech=false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, CaseLearningActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
