/*
 * Scores a finished test from the answers held in MyApplication, shows pass or fail, and reports
 * the score to the server. initView sums the points of the options in the first response and
 * counts, per option type, the options that scored nothing. It then compares the total with the
 * pass mark. On a fail it picks a review comment for the weaker type, turns codes in the comment
 * into red links and relabels the next button as a retake. The buttons restart the test or open
 * the answer sheet.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ClickMovementMethod;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TestGradeActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.testgrade_btn_next)
    Button btnNext;
    @BindView(R.id.testgrade_btn_errors)
    Button btnErrors;
    @BindView(R.id.testgrade_grade)
    TextView tvGrade;
    @BindView(R.id.testgrade_comment)
    TextView tvComment;
    @BindView(R.id.testgrade_tv)
    TextView tv;
    @BindView(R.id.testgrade_tv2)
    TextView tv2;
    @BindView(R.id.testgrade_ll)
    LinearLayout testgradeLL;
    @BindView(R.id.testgrade_gif)
    ImageView ivGif;
    /**
     * Total score, built up in initView before it is shown and posted.
     */
    private int fenshu = 0;//分数
    /**
     * lnum counts options of type "1" with an empty fenshu, and snum does the same for type "2".
     */
    private int lnum, snum;//判断哪部分答错的多
    /**
     * Must be non-null, because onClick calls equals on it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testgrade);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), this);
        type = getIntent().getStringExtra("type");
        MyApplication.getIntance().studyPath = "5";
        initView();
    }

    /**
     * True only when the score reaches the pass mark.
     */
    private boolean isNext = false;

    @Override
    protected void initView() {
        super.initView();
        title.setText("考试成绩");
        // Only response.get(0) is scored, so it must exist, and every non-empty fenshu must parse
        // as an integer. For example, fenshu "10", "", "5" with types "1", "1", "2" gives fenshu
        // 15, lnum 1 and snum 0.
        for (int i = 0; i < MyApplication.getIntance().response.get(0).option.size(); i++) {
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                fenshu += Integer.valueOf(MyApplication.getIntance().response.get(0).option.get(i).fenshu);
            }
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).type) && MyApplication.getIntance().response.get(0).option.get(i).type.equals("1")) {
                if (TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                    lnum++;
                }
            } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).type) && MyApplication.getIntance().response.get(0).option.get(i).type.equals("2")) {
                if (TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                    snum++;
                }
            }
        }
        tv.setText(fenshu+"");
        // Runs after the loop, so the posted number is the final total.
        postUpdate();
        // A pass needs a non-empty pass mark num and a score at or above it; an empty num always
        // means a fail. With num "60", a score of 60 passes and 55 fails.
        if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).num) && fenshu >= Integer.valueOf(MyApplication.getIntance().response.get(0).num)) {
            isNext = true;
            Glide.with(this).load(R.mipmap.pass).into(ivGif);

        } else {
            tvComment.setText("未过关，再接再厉！\n 继续复习后，再来过关");
            testgradeLL.setVisibility(View.VISIBLE);

            // More misses in type "1" selects comment_b; a tie or more misses in type "2" selects
            // comment_a. For example, lnum 2 and snum 2 gives comment_a.
            if (lnum > snum) {
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).comment_b))
                    tvGrade.setText(Html.fromHtml(getZz(MyApplication.getIntance().response.get(0).comment_b)));
            } else {
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).comment_a))
                    tvGrade.setText(Html.fromHtml(getZz(MyApplication.getIntance().response.get(0).comment_a)));
            }
            tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context));
            btnNext.setText("重新考试");
            isNext = false;
            Glide.with(this).load(R.mipmap.passnor).into(ivGif);
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.testgrade_btn_next, R.id.testgrade_btn_errors})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.testgrade_btn_next:
                // Type "3" is passed on to the next test, and any other type restarts with "".
                // Either way the same paper id is used and this screen finishes.
                if (type.equals("3")) {
                    TestQuestionActivity.startIntent(context, MyApplication.getIntance().id, type);
                    finish();
                } else {
                    TestQuestionActivity.startIntent(context, MyApplication.getIntance().id, "");
                    finish();
                }
                break;
            case R.id.testgrade_btn_errors:
                // Opens the answer sheet without finishing this screen, so back returns here.
                AnswerSheetActivity.startIntent(context);
                break;

        }
    }

    /**
     * The cast requires an Activity context.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, TestGradeActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Wraps each code of two capital letters and three digits in a red link
    public String getZz(String str) {
        // Distinct codes are collected first, so each is replaced once and String.replace swaps
        // every occurrence. For example, "AB123 then AB123" yields one set entry, and both copies
        // become links.
        Set set = new HashSet();
        String regex = "[A-Z]{2}[0-9]{3}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            set.add(matcher.group(0).substring(0, 5));
        }
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String code = (String) iterator.next();
            // The code follows the @@@ separator in the link target and stays as the visible link
            // text.
            str = str.replace(code, "<a href='http://app-host.example:16243/telephone-operator@@@" + code + "' style='color:red'>" + code + "</a>");
        }
        return str;
    }

    /**
     * Sends the account, paper id and total score. The map goes through Gson to a string and is
     * then parsed into the JSONObject that postJsonLis takes. The success callback only logs the
     * response.
     */
    public void postUpdate() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("paperId", MyApplication.getIntance().id);
        map.put("number", fenshu+"");
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/studySchedule/updatePaperNum.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });
    }
}
