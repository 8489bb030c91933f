/*
 * Shows a questionnaire for one module, lets the user answer it, and posts all the answers back as
 * one JSON-style string. onCreate binds the views, then netQuestion loads the question list, and
 * settingItem hands that list to a ProblemAdapter with this activity as both the click listener
 * and the text-edit listener. onItemClick handles single- and multiple-choice taps, and saveEdit
 * handles typed answers; each keeps the item's selected flag and that question's answerMaps entry
 * in step. Submit checks that every item is selected, joins the answerMaps entries inside braces
 * and sends them through netCommit, which reports success to the caller with setResult.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.ProblemAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.CollectionsUtil;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProblemActivity extends BaseActivity implements ProblemAdapter.OnItemClickListener, ProblemAdapter.SaveEditListener {

    /**
     * Intent extra keys shared by startIntent and the reads in this class; the module id, the
     * question log id and the page title travel under them.
     */
    private static final String DATAID = "dataid";
    private static final String REPORTID = "reportid";
    private static final String TEMPLET_NAME = "templet_name";

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView title_complete;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created only when the question list arrives, so it is null until then.
     */
    private ProblemAdapter problemAdapter;

    private Context context = this;
    /**
     * Starts empty and is replaced by the server's list; it can become null if the response has no
     * list, which submit checks for.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    /**
     * Keyed by question data id, and each value is a ready-made fragment such as "7":"2,3". A
     * question that is answered again overwrites its earlier fragment instead of adding a second
     * one.
     */
    private HashMap<String, String> answerMaps = new HashMap<>();
    private String relevanceRecordingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problem);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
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
        netQuestion();
    }

    /**
     * Shows a loading dialog and posts the module id from the DATAID extra. On success it replaces
     * saleItemInfos and builds the adapter; the dialog is dismissed only in this success callback.
     */
    private void netQuestion() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.1/telephone-operator-personal/question/banklist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos = baseInfo.getList();
                // A null list leaves the screen with no adapter, and submit then returns early.
                if (saleItemInfos != null) {
                    settingItem(saleItemInfos);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("moduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // This screen passes false for answering; ProblemResultActivity passes true for its
        // results view.
        problemAdapter = new ProblemAdapter(context, saleItemInfos, false);
        recyclerview.setAdapter(problemAdapter);
        problemAdapter.setOnItemClickListener(this);
        problemAdapter.setOnSaveEditListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(getIntent().getStringExtra(TEMPLET_NAME));
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerview, 1);
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            //描述页面
            case R.id.title_complete:
                // Opens the description page for the linked recording; this button is visible only
                // when relevanceRecordingId is non-empty.
                DesActivity.startIntent(context, true, relevanceRecordingId, getIntent().getStringExtra(TEMPLET_NAME), "5");
                break;
            //关闭页面
            case R.id.title_back:
                finish();
                break;
            case R.id.submit:
                if (saleItemInfos == null) {
                    return;
                }
                boolean isFinish;
                // Submit needs at least one question with every question marked selected; an empty
                // list counts as unfinished and shows the toast.
                if (saleItemInfos.size() != 0) {
                    isFinish = true;
                    for (int i = 0; i < saleItemInfos.size(); i++) {
                        if (!saleItemInfos.get(i).isItemSelected()) {
                            isFinish = false;
                            break;
                        }
                    }
                } else {
                    isFinish = false;
                }
                if (isFinish) {
                    // Wraps the collected fragments in braces, separated by commas. Example: the
                    // fragments "1":"2" and "4":"a" give {"1":"2","4":"a"}, and a single fragment
                    // gives {"1":"2"}.
                    String answer = "{";
                    if (CollectionsUtil.covertMapToArrayList(answerMaps).size() == 1) {
                        answer = answer + CollectionsUtil.covertMapToArrayList(answerMaps).get(0) + "}";
                    } else {
                        // The first entry is added without a comma, and only the last entry closes
                        // the brace.
                        for (int i = 0; i < CollectionsUtil.covertMapToArrayList(answerMaps).size(); i++) {
                            if (i == 0) {
                                answer = answer + CollectionsUtil.covertMapToArrayList(answerMaps).get(i);
                            } else if (i == CollectionsUtil.covertMapToArrayList(answerMaps).size() - 1) {
                                answer = answer + "," + CollectionsUtil.covertMapToArrayList(answerMaps).get(i) + "}";
                            } else {
                                answer = answer + "," + CollectionsUtil.covertMapToArrayList(answerMaps).get(i);
                            }
                        }
                    }

                    Log.i("aaa", "answer++++++++++++++++++++" + answer);

                    netCommit(answer);
                } else {
                    ToastUtil.showMust(context, "还有未完成的题目，请答完后再提交");
                }

                break;
        }
    }

    /**
     * Posts the joined answers with the question log id and the module id. On success it sets
     * RESULT_OK with the result extra templet_commit_ok and shows a toast, without closing this
     * page.
     */
    private void netCommit(final String answer) {
        VolleyUtil.post(context, "http://203.0.113.1/telephone-operator-personal/question/addallproblem.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                Intent intent = new Intent();
                intent.putExtra("result", "templet_commit_ok");
                setResult(RESULT_OK, intent);
                ToastUtil.showCompletedToast(context, "提交成功");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("answerididi  " + answer + "\t reprotidid   " + getIntent().getStringExtra(REPORTID) + "\tmoduleid  " + getIntent().getStringExtra(DATAID));

                // All three values go into the same PostValues map, and the return value of the
                // last put is the request body.
                VolleyUtil.PostValues.put("answers", answer);
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORTID));
                return VolleyUtil.PostValues.put("mooduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    /**
     * The context must be an Activity because of the cast; requestCode comes back to that activity
     * with the result.
     */
    public static void startIntent(Context context, String dataId, String reportId, String templet_name, int requestCode, String relevanceRecordingId) {
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.putExtra(REPORTID, reportId);
        intent.putExtra(DATAID, dataId);
        intent.putExtra("relevanceRecordingId", relevanceRecordingId);
        intent.putExtra(TEMPLET_NAME, templet_name);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(View view, int itemPos, int tag) {

        Log.i("aaa", "itempos++++++++++++" + tag);

        SaleItemInfo saleItemInfo = saleItemInfos.get(itemPos);
        //单选
        if ("1".equals(saleItemInfo.getType())) {
            // A single choice replaces any earlier answer and always counts as answered.
            saleItemInfo.setUanswer(tag + "");
            saleItemInfo.setItemSelected(true);
        } else if ("2".equals(saleItemInfo.getType())) {
            //多选
            if (saleItemInfo.getUanswer().contains(tag + "")) {
                // Example: uanswer "1,3" with tag 3 ends with the tag, so the replace gives "1,"
                // and the trailing comma is cut, leaving "1".
                if (saleItemInfo.getUanswer().endsWith("" + tag)) {
                    String uanswer = saleItemInfo.getUanswer().replace("" + tag, "");
                    //去掉末尾多余的逗号
                    if (uanswer.endsWith(",")) {
                        uanswer = uanswer.substring(0, uanswer.length() - 1);
                    }
                    saleItemInfo.setUanswer(uanswer);
                } else {
                    // A tag that is not at the end is followed by a comma, so "1,3" with tag 1
                    // becomes "3".
                    saleItemInfo.setUanswer(saleItemInfo.getUanswer().replace(tag + ",", ""));
                }
            } else {
                // Example: an empty answer plus tag 2 gives "2", and "3" plus tag 2 gives "3,2".
                saleItemInfo.setUanswer(ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getUanswer()) ? (tag + "") : (saleItemInfo.getUanswer() + "," + tag));
            }
            // Removing the last tag leaves the question unanswered, which blocks submit.
            if (!ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getUanswer())) {
                saleItemInfo.setItemSelected(true);
            } else {
                saleItemInfo.setItemSelected(false);
            }
        }

        problemAdapter.notifyItemChanged(itemPos);
        // Example: data id 5 with answer 1,2 stores the fragment "5":"1,2".
        answerMaps.put(saleItemInfo.getDataId(), "\"" + saleItemInfo.getDataId() + "\":" + "\"" + saleItemInfo.getUanswer() + "\"");

    }

    @Override
    public void saveEdit(EditText editText, int changeItemPosition, String editText_content) {
        LogUtil.i("texttexttexttextisisiactivity " + changeItemPosition + "----" + editText_content);
        saleItemInfos.get(changeItemPosition).setUanswer(editText_content);
        if ("0".equals(saleItemInfos.get(changeItemPosition).getType())) {
            // Blank or whitespace-only text counts as unanswered and drops the question's
            // fragment, so submit stays blocked until the field is filled.
            if (ValidatorUtil.isEmptyIgnoreBlank(editText_content)) {
                saleItemInfos.get(changeItemPosition).setItemSelected(false);
                answerMaps.remove(saleItemInfos.get(changeItemPosition).getDataId());
            } else {
                saleItemInfos.get(changeItemPosition).setItemSelected(true);
                // JSONObject.quote escapes and quotes free text, so typed quotes or backslashes
                // still form a valid JSON string.
                answerMaps.put(saleItemInfos.get(changeItemPosition).getDataId(), "\"" + saleItemInfos.get(changeItemPosition).getDataId() + "\":" + JSONObject.quote(saleItemInfos.get(changeItemPosition).getUanswer()));
            }
        }
    }
}
