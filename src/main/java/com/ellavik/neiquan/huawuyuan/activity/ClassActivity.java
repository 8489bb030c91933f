/*
 * Lists the study classes that the server returns for the signed-in account. initView wires the
 * title bar and an empty vertical list with its adapter. postHead then posts the account id as
 * JSON, and on success either hands the returned class list to the adapter or shows the
 * empty-state text in the list's place. The request runs once each time the screen is created;
 * there is no refresh or paging.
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
import com.ellavik.neiquan.huawuyuan.adapter.ClassListAdapter;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精品课程 (掌上大学): every class, in the rows the home tab uses for its few recommended ones;
 * a row opens the class itself (ClassListAdapter handles the tap).
 */
public class ClassActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView none;
    private RecyclerView recyclerView;
    private ClassListAdapter classListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_class);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        none = (TextView) findViewById(R.id.none);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        title.setText("精品课程");
        back.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        classListAdapter = new ClassListAdapter(context);
        recyclerView.setAdapter(classListAdapter);
        // The request is sent only after the adapter and the empty-state view exist, because the
        // success callback writes to both.
        postHead();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ClassActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the body by serialising a map with Gson and parsing the result into a JSONObject,
     * which is stored in the inherited myJsonObject.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        // The account stored in preferences under "account" identifies the user.
        map.put("userId", MyApplication.spUtil.get("account"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success path is handled here; the listener receives the raw response text,
        // which is parsed below.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TopicInfo info = new Gson().fromJson(json, TopicInfo.class);
                // Any code other than the string "0" ends the callback and leaves both views as
                // the layout set them.
                if (!"0".equals(info.code)) {
                    return;
                }
                // A null response, a null class list or an empty one all take the empty branch:
                // the text shows and the list hides.
                if (info.response != null && info.response.classList != null && info.response.classList.size() > 0) {
                    none.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    classListAdapter.setDatas(info.response.classList);
                } else {
                    none.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
