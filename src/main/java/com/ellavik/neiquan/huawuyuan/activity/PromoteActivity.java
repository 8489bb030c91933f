/*
 * Shows a single text box that either posts a comment on a consultation item or saves a pass
 * message on a meal record, depending on the "type" extra. startIntent puts type, znum and id into
 * the intent, and onCreate reads them. initView then sets up the title bar for the chosen mode
 * and, outside comment mode, calls Select to prefill the box from the server. The complete button
 * requires non-empty text, then calls CommentList in comment mode or Comment otherwise. Each
 * request builds a map, turns it into JSON with Gson, stores it in the inherited myJsonObject and
 * posts it, and a reply whose code is "0" shows a toast and closes the screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoteActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_back_tv)
    TextView tvBack;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.notice)
    EditText notice;
    /**
     * Only the value "comment" switches to comment mode; every other value gives the
     * improvement-plan mode.
     */
    private String type = "";
    /**
     * Passed through unchanged as the "pass" field by Comment and Select.
     */
    private String znum = "";
    /**
     * Sent as consultationId in comment mode and as mealId otherwise.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_promote);
        ButterKnife.bind(this);
        // The extras are read before initView because initView branches on type and may call
        // Select, which sends id and znum.
        type = getIntent().getStringExtra("type");
        znum = getIntent().getStringExtra("znum");
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        if (type.equals("comment")) {
            title.setText("发表评论");
            complete.setText("发布");
            complete.setTextColor(context.getResources().getColor(R.color.dark_black));
            notice.setHint("请输入您的评论");
            complete.setVisibility(View.VISIBLE);
            // In comment mode the text back label replaces the back icon; onClick finishes the
            // screen for either id.
            back.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
        } else {
            title.setText("改进方案");
            complete.setText("提交");
            complete.setVisibility(View.VISIBLE);
            complete.setTextColor(getResources().getColor(R.color.red));
            // The reply arrives later and overwrites the box with the stored message, so text
            // typed before it comes back is replaced.
            Select();
        }
    }


    @OnClick({R.id.title_back, R.id.title_complete, R.id.title_back_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.title_back_tv:
                finish();
                break;
            case R.id.title_complete:
                // TextUtils.isEmpty rejects only an empty string, so text made only of spaces is
                // still sent.
                if (!TextUtils.isEmpty(notice.getText().toString())) {
                    if (type.equals("comment")) {
                        CommentList();
                    } else {
                        Comment();
                    }
                } else {
                    ToastUtil.showCompletedToast_(context, "请填写");
                }
                break;


        }
    }

    /**
     * The context is cast to Activity to start the screen, so callers must pass an Activity or a
     * ClassCastException is thrown.
     */
    public static void startIntent(Context context, String type, String znum, String id) {
        Intent intent = new Intent(context, PromoteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("znum", znum);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Saves the typed text as message, together with the same userId, mealId, pass and active
     * values that Select queries with.
     */
    public void Comment() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", MyApplication.spUtil.get("account"));//用户id
        param.put("mealId", id);//套餐id
        param.put("pass", znum);//是否通过1是
        param.put("active", "8");
        param.put("message", notice.getText().toString());//通过评语
        // The map goes through a Gson string and then org.json because VolleyUtil.postJsonLis
        // takes a JSONObject.
        Gson gs = new Gson();
        String json = gs.toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/track/addRecordPassMessage.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            Gson gson = new Gson();
                            TopicInfo obj = gson.fromJson(response
                                    .toString(), TopicInfo.class);
                            // Only code "0" is treated as success; any other code leaves the
                            // screen open without a message, and unparsable replies are only
                            // printed.
                            if (obj.code.equals("0")) {
                                ToastUtil.showTest(context, "保存成功");
                                finish();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Posts the typed text as a comment on the consultation given by id.
     */
    public void CommentList() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", MyApplication.spUtil.get("account"));//用户id
        param.put("consultationId", id);//资讯id
        param.put("content", notice.getText().toString());//评论
        Gson gs = new Gson();
        String json = gs.toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/consultation/saveComment.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            Gson gson = new Gson();
                            TopicInfo obj = gson.fromJson(response
                                    .toString(), TopicInfo.class);
                            if (obj.code.equals("0")) {
                                ToastUtil.showTest(context, "发布成功");
                                // Result code 4 is set only here, in comment mode, before finish,
                                // so a caller waiting for a result can tell that a comment was
                                // published.
                                setResult(4);
                                finish();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Fetches the stored message for this record and puts it in the text box, so a previous plan
     * can be edited and resubmitted through Comment.
     */
    public void Select() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", MyApplication.spUtil.get("account"));//用户id
        param.put("mealId", id);//套餐id
        param.put("pass", znum);//是否通过1是
        param.put("active", "8");
        Gson gs = new Gson();
        String json = gs.toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/track/selectRecordPassMessage.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            Gson gson = new Gson();
                            TopicInfo obj = gson.fromJson(response
                                    .toString(), TopicInfo.class);
                            if (obj.code.equals("0")) {
                                // A null response object leaves the text box as it is.
                                if (obj.response != null) {
                                    notice.setText(obj.response.message);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
