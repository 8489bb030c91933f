/*
 * Shows how each member of one team is doing against the team's current target, on a screen opened
 * with the team number and the target id. On creation the screen registers itself in
 * MyApplication's registry, builds an empty list and posts the current account, the team number
 * and the target id as JSON to selectTeamTarget.do. The reply is parsed as TeamListInfo. A
 * non-empty list is handed to ADetailsAdapter; an empty one shows the "none" text.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.ADetailsAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团队达成明细: one row per member of the team's current target (calls, call time, pieces,
 * closed pieces, performance), each shown red where the member is behind.
 */
public class ADetailsActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView none;
    private RecyclerView recyclerView;
    private ADetailsAdapter aDetailsAdapter;
    /**
     * Team number from the "number" extra; sent unchanged as the request's "number" field.
     */
    private String number;
    /**
     * Target id from the "id" extra; sent unchanged as the request's "id" field.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_adetails);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Both extras must be read before initView, because initView ends by posting them.
        number = getIntent().getStringExtra("number");
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        none = (TextView) findViewById(R.id.none);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        title.setText("团队达成明细");
        back.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        aDetailsAdapter = new ADetailsAdapter(context);
        recyclerView.setAdapter(aDetailsAdapter);
        // The request goes out once, at creation; nothing here reloads the list later.
        postHead();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * number is the team number, id the team target's id.
     */
    public static void startIntent(Context context, String number, String id) {
        Intent intent = new Intent(context, ADetailsActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the body from a string map: userId is the "account" preference, e.g.
     * {"userId":"…","number":"T1","id":"7"}.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", number);
        map.put("id", id);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/target/selectTeamTarget.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamListInfo info = new Gson().fromJson(s, TeamListInfo.class);
                // Code "0" with at least one row shows the list and hands the rows to the adapter.
                if ("0".equals(info.code) && info.response != null && info.response.size() > 0) {
                    none.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    aDetailsAdapter.refresh(info.response);
                } else if ("0".equals(info.code)) {
                    none.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
