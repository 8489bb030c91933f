/*
 * Shows a script book split into three categories (text, image, recording), one MySpeechFragment
 * per ViewPager page. Two tab indicators follow the pager: a horizontal RecyclerView of TypeInfo
 * chips and a SlidingTabLayout. A non-empty "userid" extra marks the book as a group member's;
 * that id goes into each fragment's arguments and chooses the title. The title-bar button switches
 * edit mode by broadcasting the "edit" action with a "type" extra of "edit" or "over". The add
 * button opens or closes three shortcuts that start the matching editor screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CollectionTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TabAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.MySpeechFragment;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MySpeechActivity extends FragmentActivity implements OnItemClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Action string for the edit-mode broadcasts sent from onClick.
     */
    private static String BROADCAST_ACTION = "edit";
    private Context context = this;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_wentben)
    TextView tvWenBen;
    @BindView(R.id.iv_tupian)
    TextView tvImag;
    @BindView(R.id.iv_luyin)
    TextView tvLuYin;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    /**
     * Number of categories, and therefore of pages and fragments: 3.
     */
    private static final int TYPE_SIZE = 3;
    private CollectionTypeAdapter collectionTypeAdapter;
    private List<TypeInfo> tabTitles = new ArrayList<>();
    /**
     * True while the title button shows the finish label and edit mode has been announced.
     */
    private boolean isEdit = false;
    /**
     * True while the three add shortcuts are shown.
     */
    private boolean isOpen=false;
    private SimpleFragmentPagerAdapter pagerAdapter;
    /**
     * Fragments built by initViewPager. The TabAdapter in settingContent and
     * SimpleFragmentPagerAdapter both serve pages from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabAdapter tabAdapter;
    /**
     * Null when the activity is opened by startIntent, which adds no extras, so the screen shows
     * the user's own book.
     */
    private String userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_myspeech);
        Intent intent = getIntent();
        // Read before initView and initViewPager, because both use it for the title and the
        // fragment arguments.
        userid = intent.getStringExtra("userid");
        ButterKnife.bind(this);
        initView();
        initViewPager();
        // Runs last, so the TabAdapter set there replaces the FragmentAdapter that initViewPager
        // attached.
        settingContent();
    }

    private void settingContent() {
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(tabAdapter);
    }

    private void initView() {
        // A null or empty id falls to the "my book" title; any other value shows the group-member
        // title.
        if (!TextUtils.isEmpty(userid)){
            title.setText("组员话术本");
        }else {
            title.setText("我的话术本");
        }

        complete.setText("编辑");
        complete.setVisibility(View.VISIBLE);

        //ViewPager的apdater中条目的数量
        viewpager.setOffscreenPageLimit(TYPE_SIZE);
        // Registers this activity so swiping pages keeps the chip selection in step.
        viewpager.setOnPageChangeListener(this);

        tabTitles.clear();
        // Only the first chip starts checked, matching page 0.
        tabTitles.add(new TypeInfo("文本",true));
        tabTitles.add(new TypeInfo("图片",false));
        tabTitles.add(new TypeInfo("录音",false));
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        collectionTypeAdapter = new CollectionTypeAdapter(context, tabTitles);
        recyclerview.setAdapter(collectionTypeAdapter);
        collectionTypeAdapter.setOnItemClickListener(this);
    }


    /**
     * Builds the three fragments, gives them their category type and userid, adds them with titles
     * to a FragmentAdapter, and ties the SlidingTabLayout to the pager.
     */
    private void initViewPager() {
        // 设置下一页限制
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        fragments.clear();
        for (int i = 0; i < TYPE_SIZE; i++) {
            Bundle bundle = new Bundle();
            // 默认情况下 1文本，2图片，3录音
            bundle.putString("type", (i + 1) + "");
            bundle.putString("userid",userid);
            MySpeechFragment fragment = new MySpeechFragment();
            if (!TextUtils.isEmpty(userid)){
                Log.d("tag","mySpeechActivity=="+userid);
            }
            fragment.setArguments(bundle);

            if (i==0){
                adapter.addFragment(fragment, "文本");
            }else if (i==1){
                adapter.addFragment(fragment, "图片");
            }else if (i==2){
                adapter.addFragment(fragment, "录音");
            }

            fragments.add(fragment);
        }

        viewpager.setAdapter(adapter);
        mTabLayout.setViewPager(viewpager);
    }

    /**
     * Rebuilds the fragments list with the same arguments as initViewPager but adds no titles and
     * sets no adapter.
     */
    private void initFragments() {
        fragments.clear();
        for (int i = 0; i < TYPE_SIZE; i++) {
            Bundle bundle = new Bundle();
            // 默认情况下 1文本，2图片，3录音
            bundle.putString("type", (i + 1) + "");
            bundle.putString("userid", userid);
            MySpeechFragment fragment = new MySpeechFragment();
            if (!TextUtils.isEmpty(userid)){
                Log.d("tag","mySpeechActivity=="+userid);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @OnClick({R.id.title_back, R.id.title_complete,
            R.id.iv_wentben,
            R.id.iv_tupian,
            R.id.iv_luyin,
            R.id.iv_add
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Toggles edit mode. The first tap sets isEdit, shows the finish label and
                // broadcasts "edit"; the next tap clears it, restores the edit label and
                // broadcasts "over".
                if (isEdit) {
                    isEdit = false;
                    complete.setText("编辑");
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_ACTION);
                    intent.putExtra("type", "over");
                    sendBroadcast(intent);
                } else {
                    isEdit = true;
                    complete.setText("完成");
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_ACTION);
                    intent.putExtra("type", "edit");
                    sendBroadcast(intent);
                }
                break;
            case R.id.iv_add:
                // When the menu is open, rotates the add icon to 90 and hides the shortcuts. When
                // closed, rotates it to 45 and shows them.
                if (isOpen){
                    ivAdd.setRotation(90);
                    tvImag.setVisibility(View.GONE);
                    tvWenBen.setVisibility(View.GONE);
                    tvLuYin.setVisibility(View.GONE);
                    isOpen =false;
                }else {
                    ivAdd.setRotation(45);
                    tvImag.setVisibility(View.VISIBLE);
                    tvWenBen.setVisibility(View.VISIBLE);
                    tvLuYin.setVisibility(View.VISIBLE);
                    isOpen =true;
                }
                break;
            case R.id.iv_wentben:
                // Each shortcut opens its editor with an empty string and then collapses the menu,
                // the same way a second tap on the add button does.
                AddTextSpeechActivity.startIntent(context,"");
                ivAdd.setRotation(90);
                tvImag.setVisibility(View.GONE);
                tvWenBen.setVisibility(View.GONE);
                tvLuYin.setVisibility(View.GONE);
                isOpen =false;
                break;
            case R.id.iv_tupian:
                AddPicSpeechActivity.startIntent(context,"");
                ivAdd.setRotation(90);
                tvImag.setVisibility(View.GONE);
                tvWenBen.setVisibility(View.GONE);
                tvLuYin.setVisibility(View.GONE);
                isOpen =false;
                break;
            case R.id.iv_luyin:
                AddSoundSpeechActivity3.startIntent(context,1,"");
                ivAdd.setRotation(90);
                tvImag.setVisibility(View.GONE);
                tvWenBen.setVisibility(View.GONE);
                tvLuYin.setVisibility(View.GONE);
                isOpen =false;
                break;
        }
    }

    /**
     * Only clicks on R.id.type views are handled. Example: tapping chip 2 moves the pager to page
     * 2 and leaves chip 2 as the only one checked.
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {

            case R.id.type:

                viewpager.setCurrentItem(position);  //注意：这个方法能促使  onPageSelected(int position)  被调用

                for (int i = 0; i < tabTitles.size(); i++) {
                    if (i==position){tabTitles.get(i).setCheck(true);
                    }else{tabTitles.get(i).setCheck(false);}
                }
                collectionTypeAdapter.notifyDataSetChanged();
                break;


        }

    }


    /**
     * Keeps the chips in step when the user swipes: only the chip at the new position stays
     * checked.
     */
    @Override
    public void onPageSelected(int position) {
        // The position is already current here, so ViewPager returns without starting another page
        // change.
        viewpager.setCurrentItem(position);
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == position) {
                tabTitles.get(i).setCheck(true);
            } else {
                tabTitles.get(i).setCheck(false);
            }
        }
        collectionTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Adds no userid extra, so the screen opens the user's own book. The context must be an
     * Activity for the cast to succeed.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MySpeechActivity.class);
        ((Activity) context).startActivity(intent);
    }
    /**
     * Pager adapter whose pages come straight from the outer fragments list, so the page count
     * always equals that list's size.
     */
    class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;

        public SimpleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Return the {@link Fragment} that should be displayed for the page at the specified
         * position.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
