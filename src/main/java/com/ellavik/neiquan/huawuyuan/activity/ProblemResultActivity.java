/*
 * Shows the user's answers to a module's questions for viewing, reusing the questionnaire layout
 * with its submit button hidden. onCreate binds the views and sets the title from the intent.
 * settingContent then posts the question log id and module id and, on success, hands the returned
 * list to a ProblemAdapter created with the true flag. The back view closes the page, and the
 * description view, shown only when relevanceRecordingId is non-empty, opens DesActivity. saveEdit
 * has an empty body, so edit callbacks change nothing here.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.ProblemAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

public class ProblemResultActivity extends BaseActivity implements ProblemAdapter.SaveEditListener {

    /**
     * The same extra keys as ProblemActivity, so both pages are started with matching values.
     */
    private static final String DATAID = "dataid";
    private static final String REPORTID = "reportid";
    private static final String TEMPLET_NAME = "templet_name";

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title_complete)
    ImageView title_complete;
    private ProblemAdapter problemAdapter;

    private Context context = this;
    /**
     * Null until the request succeeds, and stays null if the response has no list.
     */
    private List<SaleItemInfo> saleItemInfos;
    private String relevanceRecordingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problem);
        ButterKnife.bind(this);
        initView();
        settingContent();

        relevanceRecordingId = getIntent().getStringExtra("relevanceRecordingId");
        //relevanceRecordingId为空时隐藏描述按钮
        if (TextUtils.isEmpty(relevanceRecordingId)) {
            title_complete.setVisibility(View.GONE);
        } else {
            title_complete.setVisibility(View.VISIBLE);
        }
    }

    private void settingContent() {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.1/telephone-operator-personal/question/bankLogList.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos = baseInfo.getList();
                // Without a list no adapter is set, and the list area stays blank.
                if (saleItemInfos != null) {
                    settingItem(saleItemInfos);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("problemresult   reportid   " + getIntent().getStringExtra(REPORTID) + "\tmoduleid   " + getIntent().getStringExtra(DATAID));
                // Both ids go into the same PostValues map, and the return value of the last put
                // is the request body.
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORTID));
                return VolleyUtil.PostValues.put("moduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // This results view passes true, while ProblemActivity passes false when answering.
        problemAdapter = new ProblemAdapter(context, saleItemInfos, true);
        recyclerview.setAdapter(problemAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(getIntent().getStringExtra(TEMPLET_NAME));
        // Hidden because nothing is submitted from this page.
        submit.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerview, 1);
    }

    @OnClick({R.id.title_complete, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //描述页面
            case R.id.title_complete:
                // Reads the recording id from the intent again, which gives the same value as the
                // field set in onCreate.
                DesActivity.startIntent(context, true, getIntent().getStringExtra("relevanceRecordingId"), getIntent().getStringExtra(TEMPLET_NAME), "5");
                break;
            //关闭页面
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Starts the page without asking for a result; the context must be an Activity because of the
     * cast.
     */
    public static void startIntent(Context context, String dataId, String reportId, String templet_name, String relevanceRecordingId) {
        Intent intent = new Intent(context, ProblemResultActivity.class);
        intent.putExtra(REPORTID, reportId);
        intent.putExtra(DATAID, dataId);
        intent.putExtra("relevanceRecordingId", relevanceRecordingId);
        intent.putExtra(TEMPLET_NAME, templet_name);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void saveEdit(EditText editText, int changeItemPosition, String editText_content) {

    }
}
