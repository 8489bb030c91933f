/*
 * Shows a menu whose entries each open another activity. After the layout is inflated and bound,
 * initView sets the title, and onClick maps the tapped id to the matching startIntent call,
 * passing this activity as the context. RecentlyActivity receives "3", and the two
 * SpeechSearchActivity entries differ only in the string they pass: "0" from the all-categories
 * entry and "1" from the search bar.
 */
package com.ellavik.neiquan.huawuyuan.activity;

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

import com.ellavik.neiquan.huawuyuan.R;

/**
 * 话术本
 */
public class SpeechCraftActivity extends BaseActivity {
    /**
     * Held so the click handler can pass this activity to the static startIntent helpers.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.speechcraft_recently)
    TextView recently;
    @BindView(R.id.speechcraft_bigspeech)
    TextView bigspeech;
    @BindView(R.id.speechcraft_myspeech)
    TextView myspeech;
    @BindView(R.id.speechcraft_addspeech)
    TextView addspeech;
    @BindView(R.id.type_all)
    TextView tvAll;
    @BindView(R.id.home_linear_search)
    LinearLayout searchLinear;

    @Override
    protected void onCreate(Bundle android) {
        super.onCreate(android);
        setContentView(R.layout.me_act_speechcraft);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        titleTitle.setText("话术本");
    }

    /**
     * An id in this list without a matching case below is bound but does nothing when tapped.
     */
    @OnClick({R.id.speechcraft_recently, R.id.title_back, R.id.speechcraft_bigspeech,
            R.id.speechcraft_myspeech, R.id.speechcraft_addspeech, R.id.type_all,R.id.home_linear_search})
    public void onClick(View view) {
        switch (view.getId()) {
            //最近使用
            case R.id.speechcraft_recently:
                RecentlyActivity.startIntent(context, "3");
                break;
            //大家都在用
            case R.id.speechcraft_bigspeech:
                BigSpeechActivity.startIntent(context);
                break;
            //我的话术
            case R.id.speechcraft_myspeech:
                MySpeechActivity.startIntent(context);
                break;
            //添加已有话术
            case R.id.speechcraft_addspeech:
                AddSpeechTypeActivity.startIntent(context,"");
                break;
            case R.id.title_back:
                finish();
                break;
            //全部分类
            case R.id.type_all:
                SpeechSearchActivity.startIntent(context,"0");
                break;
            case R.id.home_linear_search:
                SpeechSearchActivity.startIntent(context,"1");
                break;
        }
    }

    /**
     * Unlike the helper in SpeakingSeetingActivity, this one calls startActivity on the Context
     * directly, without casting it to Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SpeechCraftActivity.class);
        context.startActivity(intent);
    }
}
