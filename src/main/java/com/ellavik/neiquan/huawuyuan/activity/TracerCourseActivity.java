/*
 * Shows a course text in which every code of two capital letters and three digits becomes a red
 * link, and lets the user confirm that the course is finished. onCreate reads the "id" and
 * "content" extras and converts the content to HTML line breaks. initView then renders it through
 * getZz and Html.fromHtml. The "id" extra decides what the button does: "tracerIsPlay" marks the
 * step as already passed, so the button only closes the screen. Any other value asks for
 * confirmation, then broadcasts "ref_tracer" with id "1" and closes.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ClickMovementMethod;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TracerCourseActivity extends BaseActivity implements View.OnClickListener {
    private String content;
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.news_tirletwo)
    TextView tvTirleWeo;
    @BindView(R.id.tracktwo_btn)
    Button btn;
    private String id;
    //声明一个静态变量保存显示广播的action属性
    private static String BROADCAST_ACTION = "更新任务";
    private String emptyText = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tracer_course);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        // Both extras must be present, because the strings are used without a null check. Escaped
        // two-character backslash-n sequences become real newlines first. The next step can then
        // turn every newline into a <br/> tag, which Html.fromHtml keeps as a line break.
        content = getIntent().getStringExtra("content").replace("\\n","\n");
        content=content.replace("\n","<br/>");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("学习课程");
        tvTirleWeo.setText(Html.fromHtml(getZz(content)));
        // The touch handler from ClickMovementMethod receives the touches on the converted text
        // and its anchors.
        tvTirleWeo.setOnTouchListener(ClickMovementMethod.getInstance(context));
        // The label is replaced only in the already-passed mode; otherwise the label from the
        // layout stays.
        if(id.equals("tracerIsPlay")){
            btn.setText("已通关");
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
                if (id.equals("tracerIsPlay")) {
                    finish();
                } else {
                    // Only the positive button acts; the negative listener is empty, so choosing
                    // it changes no state.
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("是否已听完全部课程？")
                            .setPositiveButton("我已听完", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction("ref_tracer");
                                    intent.putExtra("id","1");
                                    // The broadcast goes out before finish, so receivers of
                                    // "ref_tracer" learn that step "1" is done.
                                    TracerCourseActivity.this.sendBroadcast(intent);
                                    finish();
                                }
                            }).setNegativeButton("我未听完", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
                break;
        }
    }
    public static void startIntent(Context context, String id,String content) {
        // The context must be an Activity, or the cast below throws ClassCastException.
        Intent intent = new Intent(context, TracerCourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        ((Activity) context).startActivity(intent);
    }
    //通过正则表达式判断出需要添加超链接的内容，添加超链接，改变颜色
    public String getZz(String contrnt) {
        // Distinct codes are collected first so that each code is replaced only once. Replacing
        // the same code twice would wrap the anchor already inserted, since both its href and its
        // text contain the code. Example: "AB123 then AB123" yields the set {AB123}, and a single
        // replace call wraps both occurrences.
        Set<String> result = new HashSet<>();
        Pattern p = Pattern.compile("[A-Z]{2}[0-9]{3}");
        Matcher m = p.matcher(contrnt);

        while (m.find()) {
            result.add(m.group(0).substring(0, 5));
        }
        for (String o : result) {
            contrnt = contrnt.replace(o, "<a href='http://course.example:16243/telephone-operator@@@" + o + "' style='color:red'>" + o + "</a>");
        }
        return contrnt;
    }
}
