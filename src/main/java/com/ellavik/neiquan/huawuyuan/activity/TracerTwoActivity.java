/*
 * Shows the intro for one numbered training step and sends the user on to that step's screen. The
 * extras read in onCreate drive all of it. "id" (step "1" to "8") picks the button label, the
 * heading and the target screen. "type" equal to "true" switches to a replay mode that passes
 * "tracerIsPlay" to the next screen. "contenta" carries the step's payload onward. Every branch
 * that opens a screen or sends a broadcast also finishes this activity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

public class TracerTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.news_tirletwo)
    TextView tvTirleWeo;
    @BindView(R.id.tracktwo_btn)
    Button btn;
    @BindView(R.id.news_titletwo)
    TextView tvTitletwo;

    private Context context = this;
    private String id;
    private String content;
    /**
     * This value is passed on to the next screen: course text for step 1, an id for step 2 and
     * data for step 7.
     */
    private String contenta;
    private String isPlayer;
    private String strtitle;
    private String isTest;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tracer_two);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        contenta = getIntent().getStringExtra("contenta");
        isPlayer = getIntent().getStringExtra("type");
        strtitle = getIntent().getStringExtra("title");
        isTest = getIntent().getStringExtra("isTest");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty or null title falls back to the default heading.
        if (!TextUtils.isEmpty(strtitle)) {
            title.setText(strtitle);
        } else {
            title.setText("简介");
        }
        tvTirleWeo.setText(content);
        // isEmpty guards against a null isTest, and "is" overrides any label chosen by id. An id
        // outside "1" to "8" leaves the layout's label and heading unchanged.
        if (!TextUtils.isEmpty(isTest) && isTest.equals("is")) {
            btn.setText("去学习");
            tvTitletwo.setText("学习说明");
        } else {
            if (id.equals("1")) {
                btn.setText("去听课");
                tvTitletwo.setText("训练说明");
            } else if (id.equals("2")) {
                btn.setText("去考试");
                tvTitletwo.setText("训练说明");
            } else if (id.equals("3")) {
                btn.setText("去编写");
                tvTitletwo.setText("训练说明");
            } else if (id.equals("4")) {
                btn.setText("去录音");
                tvTitletwo.setText("训练说明");
            } else if (id.equals("5")) {
                btn.setText("去统计");
                tvTitletwo.setText("训练说明");
            } else if (id.equals("6")) {
                btn.setText("去分析");
                tvTitletwo.setText("训练说明");
            } else if (id.equals("7")) {
                btn.setText("去改进");
                tvTitletwo.setText("改进简介");
            }else if (id.equals("8")) {
                btn.setText("完成任务");
                tvTitletwo.setText("训练说明");
            }
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.tracktwo_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tracktwo_btn:
                // The "type" extra must be set, since equals is called on it directly. In replay
                // mode ids 5, 6 and 7 have no branch, so tapping the button then does nothing.
                if (isPlayer.equals("true")) {
                    if (id.equals("4")) {
                        AddSoundSpeechActivity3.startIntent(context, 2, "tracerIsPlay");
                        finish();
                    } else if (id.equals("3")) {
                        AddTextSpeechActivity.startIntent(context, "tracerIsPlay");
                        finish();
                    } else if (id.equals("1")) {
                        // TracerCourseActivity treats "tracerIsPlay" as already passed and only
                        // closes. The normal branch below passes "1" instead, which makes that
                        // screen ask for confirmation and broadcast step "1".
                        TracerCourseActivity.startIntent(context, "tracerIsPlay", contenta);
                        finish();
                    } else if (id.equals("2")) {
                        // The id is stored in the application singleton before the question screen
                        // opens. The third argument, "tracerIsPlay" here and "3" in the normal
                        // branch, tells that screen which mode it is in.
                        MyApplication.getIntance().id = contenta;
                        TestQuestionActivity.startIntent(context, contenta, "tracerIsPlay");
                        finish();
                    }else if (id.equals("8")) {
                        // Step 8 has no next screen. In both modes the "ref_tracer" broadcast with
                        // id "8" reports the step as done.
                        Intent intent = new Intent();
                                    intent.setAction("ref_tracer");
                                    intent.putExtra("id","8");
                                    sendBroadcast(intent);
                        finish();
                    }

                } else {
                    if (id.equals("6")) {
                        AnalysisActivity.startIntent(context,"tracer");
                        finish();
                    } else if (id.equals("5")) {
                        WorkLogAddActivity.startIntent(context,"tracer");
                        finish();
                    } else if (id.equals("4")) {
                        AddSoundSpeechActivity3.startIntent(context, 2, "tracer");
                        finish();
                    } else if (id.equals("3")) {
                        AddTextSpeechActivity.startIntent(context, "tracer");
                        finish();
                    } else if (id.equals("1")) {
                        TracerCourseActivity.startIntent(context, "1", contenta);
                        finish();
                    } else if (id.equals("2")) {
                        MyApplication.getIntance().id = contenta;
                        TestQuestionActivity.startIntent(context, contenta, "3");
                        finish();
                    }else if (id.equals("8")) {
                                    Intent intent = new Intent();
                                    intent.setAction("ref_tracer");
                                    intent.putExtra("id","8");
                                    sendBroadcast(intent);
                        finish();
                    }else if (id.equals("7")) {
                        // String concatenation turns a null contenta into the text "null" rather
                        // than passing null.
                        PromoteActivity.startIntent(context,"7",contenta+"",isPlayer);
                        finish();
                    }

                }
                break;
        }
    }

    /**
     * The context must be an Activity for the cast below. putExtra returns the Intent, so the
     * title and isTest extras can be chained.
     */
    public static void startIntent(Context context, String id, String content, String contenta, String type, String title, String isTest) {
        Intent intent = new Intent(context, TracerTwoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        intent.putExtra("contenta", contenta);
        intent.putExtra("type", type);
        intent.putExtra("title", title).putExtra("isTest", isTest);
        ((Activity) context).startActivity(intent);
    }
}
