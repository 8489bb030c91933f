/*
 * Displays a personal sales-target breakdown from eleven string extras passed through startIntent.
 * initView reads the extras, maps level codes 1 to 3 to labels and loads the avatar. It then
 * computes pieces, monthly clients, daily clients, daily calls and daily call time, each from the
 * previous result. Every numeric extra must parse, and piece_num and work_days must not be zero.
 * Otherwise initView throws before the twelve rows are filled.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.math.BigDecimal;

/*个人业绩目标*/
public class SharePersonCaculationActivity extends BaseActivity {
    /**
     * The turnover_piece extra is read but then replaced by the value computed in initView.
     */
    private String target_revenues, performance_objectives, piece_num, call_comple, turnover_ratio, work_days, each_tele_time, turnover_piece, name, level, headpic;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.content1)
    TextView tvContent1;
    @BindView(R.id.content2)
    TextView tvContent2;
    @BindView(R.id.content3)
    TextView tvContent3;
    @BindView(R.id.content4)
    TextView tvContent4;
    @BindView(R.id.content5)
    TextView tvContent5;
    @BindView(R.id.content6)
    TextView tvContent6;
    @BindView(R.id.content7)
    TextView tvContent7;
    @BindView(R.id.content8)
    TextView tvContent8;
    @BindView(R.id.content9)
    TextView tvContent9;
    @BindView(R.id.content10)
    TextView tvContent10;
    @BindView(R.id.content11)
    TextView tvContent11;
    @BindView(R.id.content12)
    TextView tvContent12;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.level)
    TextView tvLevel;
    private Context context = this;
    /**
     * Intermediate results are kept as strings and parsed again by the next step.
     */
    private String month_client, day_client, day_tele_num, day_tele_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_sharepersoncalation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("个人业绩目标");
        target_revenues = getIntent().getStringExtra("target_revenues");
        performance_objectives = getIntent().getStringExtra("performance_objectives");
        piece_num = getIntent().getStringExtra("piece_num");
        call_comple = getIntent().getStringExtra("call_comple");
        turnover_ratio = getIntent().getStringExtra("turnover_ratio");
        work_days = getIntent().getStringExtra("work_days");
        each_tele_time = getIntent().getStringExtra("each_tele_time");
        turnover_piece = getIntent().getStringExtra("turnover_piece");
        name = getIntent().getStringExtra("name");

        level = getIntent().getStringExtra("level");
        headpic = getIntent().getStringExtra("headpic");
        // A null level or any code other than 1, 2 or 3 leaves the level text unchanged.
        if (level != null) {
            if (level.equals("1")) {
                tvLevel.setText("新人");
            } else if (level.equals("2")) {
                tvLevel.setText("中产");
            } else if (level.equals("3")) {
                tvLevel.setText("绩优");
            }
        }
        GlideUtil.glideImg(context, headpic, avatar);
        if (!TextUtils.isEmpty(name))
            tvName.setText(name);
        // Worked chain: objectives 100000 / piece 5000 = 20 pieces; 20 / ratio 0.2 = 100 monthly
        // clients; 100 / 20 work days = 5 daily clients; 5 / completion 0.5 = 10 calls; 10 × 3
        // minutes = 30. Integer division truncates, so 100000 / 3000 gives 33.
        turnover_piece = Integer.valueOf(performance_objectives).intValue() / Integer.valueOf(piece_num).intValue() + "";
        // Divides as double and then truncates with the int cast; a zero ratio gives Infinity,
        // which the cast turns into Integer.MAX_VALUE rather than throwing.
        month_client = (int)((Integer.valueOf(turnover_piece).intValue()) / (Double.valueOf(turnover_ratio))) + "";
        day_client = Integer.valueOf(month_client).intValue() / Integer.valueOf(work_days).intValue() + "";
        day_tele_num = (int)((Integer.valueOf(day_client).intValue()) / (Double.valueOf(call_comple))) + "";
        day_tele_time = Integer.valueOf(day_tele_num).intValue() * Integer.valueOf(each_tele_time).intValue() + "";
        tvContent1.setText(target_revenues);
        tvContent2.setText(performance_objectives);
        tvContent3.setText(piece_num);
        // call_comple is a fraction shown as a whole percent: 0.5 becomes 50%, and 0.456 becomes
        // 45 because intValue truncates.
        tvContent4.setText(BigDecimal.valueOf(Double.valueOf(call_comple)).movePointRight(2).intValue() + "%");
        tvContent5.setText(turnover_ratio);
        tvContent6.setText(work_days);
        tvContent7.setText(each_tele_time);
        // Rows 8 to 12 repeat the formulas above on the same inputs, so they show the same numbers
        // as turnover_piece, month_client, day_client, day_tele_num and day_tele_time.
        tvContent8.setText(Integer.valueOf(performance_objectives).intValue() / Integer.valueOf(piece_num).intValue() + "");
        tvContent9.setText((int)((Integer.valueOf(turnover_piece).intValue()) / (Double.valueOf(turnover_ratio))) + "");
        tvContent10.setText(Integer.valueOf(month_client).intValue() / Integer.valueOf(work_days).intValue() + "");
        tvContent11.setText((int)(Integer.valueOf(day_client).intValue() / (Double.valueOf(call_comple))) + "");
        tvContent12.setText(Integer.valueOf(day_tele_num).intValue() * Integer.valueOf(each_tele_time).intValue() + "");
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Arguments are stored under their own names as extras, so the positional order here must
     * match what callers pass; the context must be an Activity because of the cast below.
     */
    public static void startIntent(Context context,
                                   String target_revenues,
                                   String performance_objectives,
                                   String piece_num,
                                   String call_comple,
                                   String turnover_ratio,
                                   String work_days,
                                   String each_tele_time,
                                   String turnover_piece,
                                   String name,
                                   String level,
                                   String headpic) {
        Intent intent = new Intent(context, SharePersonCaculationActivity.class);
        intent.putExtra("target_revenues", target_revenues);
        intent.putExtra("performance_objectives", performance_objectives);
        intent.putExtra("piece_num", piece_num);
        intent.putExtra("call_comple", call_comple);
        intent.putExtra("turnover_ratio", turnover_ratio);
        intent.putExtra("work_days", work_days);
        intent.putExtra("each_tele_time", each_tele_time);
        intent.putExtra("turnover_piece", turnover_piece);

        intent.putExtra("name", name);
        intent.putExtra("level", level);
        intent.putExtra("headpic", headpic);
        ((Activity) context).startActivity(intent);
    }
}
