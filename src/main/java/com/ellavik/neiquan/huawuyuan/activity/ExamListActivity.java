/*
 * Lists exam papers for one of two queries chosen from the launch extras: papers under a menu id,
 * or a user's papers (titled as exam results). Each query posts a one-key JSON body, decodes the
 * reply into SaleInfo and hands its response list to a freshly built TestPositionAdapter. The same
 * list is kept in saleListInfoList so that a tapped row's position can be looked up there. Tapping
 * a row stores the paper id on the application object and opens TestQuestionActivity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.TestPositionAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamListActivity extends BaseActivity implements View.OnClickListener, TestPositionAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;

    /**
     * Read from the launching intent; either can be null when the caller passed null.
     */
    private String id, userid;
    private TestPositionAdapter testPositionAdapter;
    /**
     * Replaced by each reply, so its order matches the adapter's rows and onItemClick can index it
     * by position.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_examlist);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("试卷列表");
        id = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);

        // Paging and pull-to-refresh are both off, because each query returns its whole list in
        // one reply.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();

        // A non-empty id takes precedence over userid; with neither, no request is sent and the
        // title stays as set above.
        if (!TextUtils.isEmpty(id)) {
            postHead();
        } else if (userid != null) {
            title.setText("考试成绩");
            postExamList();
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }

    public void postHead() {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("menuId", id);
        // Gson turns the one-entry map into JSON text, e.g. id "5" gives {"menuId":"5"}, which is
        // then parsed back into a JSONObject for Volley.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is given, so this code does not handle a failed request.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/exam/examList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // The reply is decoded as SaleInfo and its response field becomes both the stored
                // list and the adapter's rows.
                SaleInfo info = new Gson().fromJson(result.toString(), SaleInfo.class);
                saleListInfoList = info.response;
                settingItem(info.response);

            }
        });
    }

    /**
     * Works like postHead, but sends {"userId": userid} to the paper-list endpoint.
     */
    public void postExamList() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userid);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/studySchedule/queryPaperList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                SaleInfo info = new Gson().fromJson(result.toString(), SaleInfo.class);
                saleListInfoList = info.response;
                settingItem(info.response);

            }
        });
    }


    /**
     * Sends both extras as given; initView decides which query to run from them.
     */
    public static void startIntent(Context context, String id, String userid) {
        Intent intent = new Intent(context, ExamListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    private void settingItem(List<SaleListInfo> list) {
        // An empty list, or none (a refused call), hides the recycler.
        if (list == null || list.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                // A new adapter is built on each reply rather than updating the old one.
                testPositionAdapter = new TestPositionAdapter(context);
                xRecyclerView.setAdapter(testPositionAdapter);
                testPositionAdapter.setDatas(list);
                testPositionAdapter.setOnItemClickListener(ExamListActivity.this);
            }
        }
    }

    /**
     * The position indexes saleListInfoList, which holds the same list the adapter shows.
     */
    @Override
    public void onItemClick(int position) {
        // Stores the chosen paper id on the shared application object before opening the question
        // screen, which also receives the id, with an empty second argument.
        MyApplication.getIntance().id = saleListInfoList.get(position).id;
        TestQuestionActivity.startIntent(context, saleListInfoList.get(position).id, "");
    }
}
