/*
 * Lists a member's 学习任务 by posting the member, team number and company type to queryStudyTask.do
 * and handing the answer to LearningTaskAdapter. The number and userid extras are read in
 * onCreate, before initView, which decides from userid whether the adapter shows the button that
 * opens a package. The request goes out from onResume, so it also runs on first show and every
 * time the user comes back. settingItem switches between the list and the empty-state text.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.LearningTaskAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习任务: the packages a team leader assigned to one member, with each task's progress. The
 * member sees their own tasks with a button that opens the package; a leader looking at a member
 * sees the list only.
 */
public class LearningTasksActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    private ImageView back;
    private TextView title;
    private RecyclerView recyclerView;
    private TextView none;
    private LearningTaskAdapter learningTaskAdapter;
    /**
     * Always a list, never null: the success handler swaps in an empty list when the server sends
     * no response, so settingItem can read its size safely.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private String number;
    /**
     * Empty or missing means the signed-in user's own tasks; otherwise it is the member a leader
     * is looking at.
     */
    private String userid;

    public static void startIntent(Context context, String number, String userid) {
        Intent intent = new Intent(context, LearningTasksActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_learningtasks);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        none = (TextView) findViewById(R.id.none);
        title.setText("学习任务");
        back.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Only the member whose tasks these are gets the button that opens a package.
        boolean own = TextUtils.isEmpty(userid) || userid.equals(MyApplication.spUtil.get("account"));
        // Example: with the stored account "u1", userid "u1" or no userid at all gives own true,
        // while userid "u2" from a leader's screen gives false and the list only.
        learningTaskAdapter = new LearningTaskAdapter(context, own);
        recyclerView.setAdapter(learningTaskAdapter);
    }

    /**
     * Reloads on every return, so the progress studied in a package shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postHead();
    }

    public void postHead() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The same empty-userid rule as initView: with no userid the request asks for the stored
        // account's tasks.
        params.put("userId", TextUtils.isEmpty(userid) ? MyApplication.spUtil.get("account") : userid);
        params.put("number", number);
        params.put("type", MyApplication.spUtil.get("commpanyType"));
        try {
            // Params go through Gson and then into a JSONObject, because postJsonLis takes the
            // request body as a JSONObject.
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/studySchedule/queryStudyTask.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamListInfo info = new Gson().fromJson(s, TeamListInfo.class);
                // Only code "0" updates the screen; any other code leaves the last shown list as
                // it is.
                if ("0".equals(info.code)) {
                    // A missing response becomes an empty list, which settingItem shows as the
                    // empty-state text.
                    list = info.response == null ? new ArrayList<TeamListInfo.ResponseInfoBean>() : info.response;
                    settingItem();
                }
            }
        });
    }

    private void settingItem() {
        if (list.size() == 0) {
            none.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter is given the list even when it is empty, so rows from a previous load
        // disappear.
        learningTaskAdapter.setDatas(list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }
}
