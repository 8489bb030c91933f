/*
 * Hosts two fragment pages in a ViewPager behind a sliding tab bar and keeps the tab backgrounds
 * in step with the selected page. onCreate binds the views, registers the activity with
 * MyApplication, sets the title and then builds the pager. Page changes arrive from two sources:
 * swipes through the page listener and taps through OnTabSelectListener. Both update positio, give
 * the selected tab the pressed background and give the other tab the normal one. postHead
 * separately posts a JSON body to a track-list endpoint and logs the reply.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.TracerAdminisFrigment;
import com.ellavik.neiquan.huawuyuan.fragment.TracerPositionFrigment;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TracerToolsActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView title_comlete;
    @BindView(R.id.title_title)
    TextView title;
    private Context context = this;
    private TracerPositionFrigment tracerPositionFrigment;
    private TracerAdminisFrigment tracerAdminisFrigment;
    /**
     * Index of the current page, 0 or 1. It is set on swipe and on tab select, but not on
     * reselect.
     */
    private int positio = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testcenter);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        initViewParge();
    }

    @Override
    public void initView() {
        title.setText("追踪工具");
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void initViewParge() {
        // With two pages, a limit of 2 keeps both fragments alive instead of recreating one on
        // each switch.
        mViewpager.setOffscreenPageLimit(2);//设置预加载2个view
        //默认性为0
        mViewpager.setCurrentItem(0);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        tracerPositionFrigment = new TracerPositionFrigment();
        tracerAdminisFrigment = new TracerAdminisFrigment();
        // The order of addFragment fixes the tab indices. Page 0 is the sales-role fragment and
        // page 1 the management-role fragment, which are what getTitView(0) and getTitView(1)
        // refer to below.
        mFragmentAdapter.addFragment(tracerPositionFrigment, "销售职");
        mFragmentAdapter.addFragment(tracerAdminisFrigment, "管理职");
        mViewpager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewpager);
        mTabLayout.setOnTabSelectListener(this);
        // The initial backgrounds match the first page being shown: tab 0 pressed, tab 1 normal.
        mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                positio = i;
                if (positio == 0) {
                    mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
                } else {
                    mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onTabSelect(int positio) {
        this.positio = positio;
        if (positio == 0) {
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        } else {
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        }
    }

    @Override
    public void onTabReselect(int positio) {
        if (positio == 0) {
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        } else {
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        }
    }

    public static void startIntent(Context context) {
        // The context must be an Activity for the cast below.
        Intent intent = new Intent(context, TracerToolsActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 请求追踪列表并打印结果
     */
    public void postHead() {
        // The loading dialog stays up until the success callback dismisses it.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mealId", "1");
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        // Gson turns the map into a JSON string with mealId "1" and the stored account as userId.
        // org.json then parses that string back into a JSONObject for the Volley call. If parsing
        // throws, the stack trace is printed and myJsonObject keeps its previous value.
        String s = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply body is logged and not otherwise used.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/track/trackList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
            }
        });
    }
}
