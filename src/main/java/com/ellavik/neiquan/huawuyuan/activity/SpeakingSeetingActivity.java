/*
 * Lets the user pick one of two voices and highlight one of three options. onCreate inflates the
 * layout, binds the views through ButterKnife and then calls initView. initView reads the stored
 * "xiao" preference from MyApplication.spUtil and marks the matching voice icon as selected.
 * onClick handles every bound click: the two voice rows write "xiaoyan" or "xiaofeng" back to that
 * preference and swap the icons, the three option labels only restyle themselves, and the back
 * arrow closes the screen. startIntent opens the screen from another Activity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;

/**
 * 语音设置
 */

public class SpeakingSeetingActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_pu) TextView tvPu;
    @BindView(R.id.cardView) LinearLayout cardView;
    @BindView(R.id.cardView_xiaohui) LinearLayout cardViewHui;
    @BindView(R.id.tv_yue) TextView tvYue;
    @BindView(R.id.tv_sichuan) TextView tvSiChuan;
    @BindView(R.id.tv_xiaohui) TextView tvXiaohui;
    @BindView(R.id.tv_xiaozhi) TextView tvXiaozhi;
    @BindView(R.id.iv_xiaohui) ImageView ivXiaohui;
    @BindView(R.id.iv_xiaozhi) ImageView ivXiaozhi;

    @Override
    protected void onCreate(Bundle android) {
        super.onCreate(android);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in the window's view tree; initView runs after binding because it dereferences
        // the bound fields.
        setContentView(R.layout.me_act_speakingseeting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        // Only the exact value "xiaoyan" selects the female icon; any other stored value, such as
        // the "xiaofeng" that onClick writes, falls to the else branch and selects the male icon.
        if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
            tvXiaohui.getPaint();
            tvXiaozhi.getPaint();
            ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_female));
            ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_male));
        } else {
            tvXiaohui.getPaint();
            tvXiaozhi.getPaint();

            ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_female));
            ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_male));
        }
    }

    /**
     * Each id listed here gets a click listener that calls this method, so an id added to the
     * switch must also be added to this list or it will never reach the switch.
     */
    @OnClick({R.id.title_back,R.id.cardView_xiaohui,R.id.cardView,R.id.tv_yue,R.id.tv_pu,R.id.tv_sichuan,R.id.tv_xiaohui,R.id.tv_xiaozhi})
    public void onClick(View view) {
        tvXiaozhi.getPaint();
        tvXiaohui.getPaint();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The card and its label share one branch, so a tap on either stores "xiaofeng"; on
            // the next open initView reads that value as not "xiaoyan" and selects the male icon
            // again.
            case R.id.cardView://小峰
            case R.id.tv_xiaozhi:
                MyApplication.spUtil.put("xiao", "xiaofeng");
                ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_female));
                ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_male));
                break;
            // The three labels act as a single-choice group: the tapped one gets the blue
            // background and white text, and the other two get bg_10_divider and dark_black.
            // Nothing is saved here, and initView does not restyle these labels.
            case R.id.tv_pu:
                tvPu.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_speakqian));
                tvYue.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvSiChuan.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvYue.setTextColor(getResources().getColor(R.color.dark_black));
                tvPu.setTextColor(getResources().getColor(R.color.white));
                tvSiChuan.setTextColor(getResources().getColor(R.color.dark_black));
                break;
            case R.id.tv_yue:
                tvYue.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_speakqian));
                tvPu.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvSiChuan.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvPu.setTextColor(getResources().getColor(R.color.dark_black));
                tvYue.setTextColor(getResources().getColor(R.color.white));
                tvSiChuan.setTextColor(getResources().getColor(R.color.dark_black));
                break;
            case R.id.tv_sichuan:
                tvSiChuan.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_speakqian));
                tvYue.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvPu.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvPu.setTextColor(getResources().getColor(R.color.dark_black));
                tvSiChuan.setTextColor(getResources().getColor(R.color.white));
                tvYue.setTextColor(getResources().getColor(R.color.dark_black));
                break;
            case R.id.cardView_xiaohui://小辉
            case R.id.tv_xiaohui:
                MyApplication.spUtil.put("xiao", "xiaoyan");
                ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_female));
                ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_male));

                break;
        }

    }

    /**
     * The cast requires context to be an Activity; passing any other Context, such as an
     * application context, throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SpeakingSeetingActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
