/*
 * Shows the analysis template items chosen for a recording and lets the user confirm them before
 * the analysis starts. onCreate binds the views, registers the activity with MyApplication and
 * sets up the list. It then posts the ids, name and recording id that startIntent put in the
 * intent. The response supplies a report id, a title, a head item and the selected modules; these
 * fill saleItemInfos, the adapter and the application-wide templetDone map. Pressing sure closes
 * the earlier screens of the flow and hands the list, report id, recording id and title to
 * TempletStartActivity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.TempletConfirmAdapter;
import com.ellavik.neiquan.huawuyuan.customview.DividerItemDecoration;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TempletConfirmActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Refers to the activity itself, so it can be used for dialogs, the adapter, MyApplication
     * registration and starting activities.
     */
    private Context context = this;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TempletConfirmAdapter templetConfirmAdapter;
    /**
     * Extra keys shared by startIntent and every getIntent() read in this class; if a key changes
     * on only one side, the read returns null.
     */
    private static final String IDS = "ids";
    private static final String DATAID = "dataid";
    private static final String NAME = "name";
    /**
     * Holds the head item first, then the selected modules in response order. onClick passes this
     * same list on to TempletStartActivity.
     */
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Replaced by the response's questionlogId in OnSuccess; until then it keeps its initial
     * value.
     */
    private String reportId = "";
    @BindView(R.id.title_complete)
    ImageView title_complete;
    /**
     * Title from the response, forwarded to DesActivity and TempletStartActivity; it stays null
     * until the response arrives.
     */
    private String title1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templetconfirm);
        // Must run before initView, which reads the bound title, recyclerview and title_complete
        // fields.
        ButterKnife.bind(this);
        // Registers this activity under the name from ProjectUtil.getClassName, so that
        // MyApplication.delete calls, including the one in onClick, can close it later.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("录音分析模板");
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.color.divider));
        if (TextUtils.isEmpty(getIntent().getStringExtra(DATAID))) {
            title_complete.setVisibility(View.GONE);
        } else {
            title_complete.setVisibility(View.GONE);
        }
    }

    /**
     * 设置显示内容
     */
    private void settingContent() {
        // The loading dialog stays up until OnSuccess dismisses it.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/question/chooselist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                reportId = info.getQuestionlogId();
                title1 = info.getTitle();
                // The head is added before the modules, so it is always position 0. Items are
                // appended, not replaced, so the list only starts empty because settingContent
                // runs once per onCreate.
                saleItemInfos.add(info.getHead());
                saleItemInfos.addAll(info.getSelectmoodule());
                settingItem(saleItemInfos);
                // Posts the plain string event "add_analysis_after" on the default EventBus once
                // the template list has been loaded.
                EventBus.getDefault().post("add_analysis_after");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("didididitiri  " + "name  " + getIntent().getStringExtra(NAME) + "\tdataid  " + getIntent().getStringExtra(DATAID) + "\tidsids  " + getIntent().getStringExtra(IDS));
                // Sends the name extra as title, dataid as relevanceRecordingId and ids as ids,
                // all through VolleyUtil's shared PostValues; the value returned by the last put
                // becomes the request parameters.
                VolleyUtil.PostValues.put("title", getIntent().getStringExtra(NAME));
                VolleyUtil.PostValues.put("relevanceRecordingId", getIntent().getStringExtra(DATAID));
                return VolleyUtil.PostValues.put("ids", getIntent().getStringExtra(IDS));
            }
        });
    }

    /**
     * 设置Item
     *
     * @param tapeInfos
     */
    private void settingItem(List<SaleItemInfo> tapeInfos) {
        // Builds the adapter over the given list and resets the application-wide templetDone map.
        templetConfirmAdapter = new TempletConfirmAdapter(context, tapeInfos);
        recyclerview.setAdapter(templetConfirmAdapter);

        // templetDone is shared across the application, so clearing it drops entries left by
        // earlier screens. Each item's dataId then maps to "0", and items with the same dataId
        // collapse into one entry.
        MyApplication.templetDone.clear();
        for (int i = 0; i < tapeInfos.size(); i++) {
            MyApplication.templetDone.put(tapeInfos.get(i).getDataId(), "0");
        }
    }

    @OnClick({R.id.title_back, R.id.sure, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Sets the application's studyPath to "4", then opens DesActivity with the
                // recording id, the response title and "5".
                MyApplication.getIntance().studyPath = "4";
                DesActivity.startIntent(context, true, getIntent().getStringExtra(DATAID), title1, "5");
                break;
            case R.id.sure:
                // Closes the chooser, search chooser and template screens and this one through
                // MyApplication, then starts TempletStartActivity with the loaded list.
                MyApplication.delete(ChooseTapeActivity.class.getSimpleName());
                MyApplication.delete(SearchChooseTapeActivity.class.getSimpleName());
                MyApplication.delete(TempletActivity.class.getSimpleName());
                MyApplication.delete(ProjectUtil.getClassName(context));
                TempletStartActivity.startIntent(context, saleItemInfos, reportId, getIntent().getStringExtra(DATAID), title1);
                break;
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String ids, String dataId, String title) {
        Intent intent = new Intent(context, TempletConfirmActivity.class);
        intent.putExtra(IDS, ids);
        intent.putExtra(DATAID, dataId);
        intent.putExtra(NAME, title);
        ((Activity) context).startActivity(intent);
    }
}
