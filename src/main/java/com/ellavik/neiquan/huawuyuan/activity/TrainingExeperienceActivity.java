/*
 * Lets the user add, edit or delete one training-experience record. The activity is opened through
 * startIntent for a result, and a non-empty id extra switches it to edit mode: the fields are
 * filled from the passed info and the title action becomes a delete button. The start and end
 * fields share one date dialog, and the isStop flag, set before the dialog is shown, tells
 * onDateSet which field gets the chosen month. Saving and deleting both build a JSON body, post
 * it, and on a response code of "0" set result 1 and finish so the caller can refresh.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingExeperienceActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_traingName)
    EditText etTraingName;
    @BindView(R.id.et_traingContent)
    EditText etTraingContent;
    @BindView(R.id.et_starttime)
    TextView etStartTime;
    @BindView(R.id.et_stoptime)
    TextView etStopTime;
    @BindView(R.id.et_traing_studyName)
    EditText etTraingStudyName;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    private Context context = this;
    /**
     * Server id of the record being edited; null or empty means a new record is being added.
     */
    private String id;
    /**
     * Record passed along with the id; initView reads it only when id is non-empty.
     */
    private RecruitmentInfo.Info info;
    /**
     * Keeps only year and month whatever day is picked, e.g. a date in March 2019 is shown and
     * sent as 2019/03.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM");
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Set by onClick just before the shared date dialog opens; false sends the next onDateSet to
     * the start field, true to the end field.
     */
    private boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_trainingexeperience);
        ButterKnife.bind(this);
        // Both extras come from startIntent; id decides the mode in initView, which runs after
        // these reads.
        id = getIntent().getStringExtra("id");
        info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");
        initView();

    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("培训经历");
        // Edit mode only: the title action is relabelled as delete and made visible, and every
        // field is prefilled from info; in add mode the layout's own state is kept.
        if (!TextUtils.isEmpty(id)) {
            tvComplete.setText("删除");
            tvComplete.setVisibility(View.VISIBLE);
            etTraingName.setText(info.trainingName);
            etTraingContent.setText(info.trainingRemarks);
            etStartTime.setText(info.trainingStartTime);
            etStopTime.setText(info.trainingEndTime);
            etTraingStudyName.setText(info.trainingClass);
        }
        // One dialog instance serves both date fields and reports back through this activity's
        // MyOnDateSetListener implementation.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, false, true, true);
    }

    /**
     * One handler serves save, back, the title action and both date fields, all wired through the
     * ButterKnife binding.
     */
    @OnClick({R.id.btn_save, R.id.et_starttime, R.id.et_stoptime, R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                putInfo();
                break;
            // Deletion runs only from the confirmation dialog's positive button; the negative
            // button does nothing beyond closing the dialog.
            case R.id.title_complete:
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteInfo();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create().show();
                break;
            // The flag has to be set before the dialog is toggled so the later onDateSet writes
            // into the right field.
            case R.id.et_starttime:
                isStop = false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_stoptime:
                isStop = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
        }
    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException; request code
     * 1 pairs with the setResult(1) done after a successful save or delete.
     */
    public static void startIntent(Context context, String id, RecruitmentInfo.Info info) {
        Intent intent = new Intent(context, TrainingExeperienceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Builds the save body from the form: remarks and class are trimmed, while name and both dates
     * are sent as typed. The id key is added only in edit mode, so an add request carries no id.
     */
    public void putInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainingName", etTraingName.getText().toString());
        map.put("trainingRemarks", etTraingContent.getText().toString().trim());
        map.put("trainingClass", etTraingStudyName.getText().toString().trim());
        map.put("trainingStartTime", etStartTime.getText().toString());
        map.put("trainingEndTime", etStopTime.getText().toString());
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }

        // The string map is serialised with Gson and reparsed into the inherited myJsonObject
        // field, which is what postJsonLis takes.
        String userString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(userString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/saveUserTraining.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        DialogUtil.dismissLoading();
                        RecruitmentInfo iinfo = new Gson().fromJson(string.toString(), RecruitmentInfo.class);
                        if (iinfo.code.equals("0")) {
                            setResult(1);
                            finish();
                        }
                    }
                });
    }

    /**
     * Writes the picked date through mFormatter into whichever field isStop selects.
     */
    @Override
    public void onDateSet(Date date) {
        if (!isStop)
            etStartTime.setText(mFormatter.format(date) + "");
        else
            etStopTime.setText(mFormatter.format(date) + "");
    }

    /**
     * Sends only the user account and, when present, the record id, and handles the reply the same
     * way as putInfo.
     */
    public void deleteInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }

        String userString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(userString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/delUserTraining.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        DialogUtil.dismissLoading();
                        RecruitmentInfo iinfo = new Gson().fromJson(string.toString(), RecruitmentInfo.class);
                        if (iinfo.code.equals("0")) {
                            setResult(1);
                            finish();
                        }
                    }
                });
    }
}
