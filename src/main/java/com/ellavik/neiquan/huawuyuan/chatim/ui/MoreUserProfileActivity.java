/*
 * Shows six user profile texts taken from intent extras. Any field that is null or empty is
 * replaced by the placeholder "未完善" (not filled in).
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;

/**
 * 显示用户个人信息
 */
public class MoreUserProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each field is overwritten in onCreate by getStringExtra, which yields null for an absent
     * extra, so the "" initializers never reach the views.
     */
    private String maindata;
    private String constellation = "";
    private String blood_type = "";
    private String tradeName = "";
    private String sales_merit = "";
    private String introduce_my = "";
    private TextView tvMainData;
    private TextView tvConstellation;
    private TextView tvBlood_type;
    private TextView tvTradeName;
    private TextView tvSales_merit;
    private TextView tvIntroduce_my;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_user_profile_more);
        // Every extra is a plain string keyed by the name of the field it fills.
        maindata = getIntent().getStringExtra("maindata");
        constellation = getIntent().getStringExtra("constellation");
        blood_type= getIntent().getStringExtra("blood_type");
        tradeName = getIntent().getStringExtra("tradeName");
        sales_merit =getIntent().getStringExtra("sales_merit");
        introduce_my = getIntent().getStringExtra("introduce_my");
        initView();

    }


    /**
     * Must run after setContentView so that the lookups find the views.
     */
    private void initView() {

        tvMainData=(TextView)findViewById(R.id.user_maindata);
        tvConstellation=(TextView)findViewById(R.id.user_constellation);
        tvBlood_type=(TextView)findViewById(R.id.user_blood_type);
        tvTradeName=(TextView)findViewById(R.id.user_tradeName);
        tvSales_merit=(TextView)findViewById(R.id.user_sales_merit);
        tvIntroduce_my=(TextView)findViewById(R.id.user_introduce_my);

        // The same rule holds for all six fields: TextUtils.isEmpty treats both null and "" as
        // missing.
        if (!TextUtils.isEmpty(maindata)) {
            tvMainData.setText(maindata);
        } else {
            tvMainData.setText("未完善");
        }
        if (!TextUtils.isEmpty(constellation)) {
            tvConstellation.setText(constellation);
        } else {
            tvConstellation.setText("未完善");
        }
        if (!TextUtils.isEmpty(blood_type)) {
            tvBlood_type.setText(blood_type);
        } else {
            tvBlood_type.setText("未完善");
        }
        if (!TextUtils.isEmpty(tradeName)) {
            tvTradeName.setText(tradeName);
        } else {
            tvTradeName.setText("未完善");
        }
        if (!TextUtils.isEmpty(sales_merit)) {
            tvSales_merit.setText(sales_merit);
        } else {
            tvSales_merit.setText("未完善");
        }
        if (!TextUtils.isEmpty(introduce_my)) {
            tvIntroduce_my.setText(introduce_my);
        } else {
            tvIntroduce_my.setText("未完善");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }
    }


}
