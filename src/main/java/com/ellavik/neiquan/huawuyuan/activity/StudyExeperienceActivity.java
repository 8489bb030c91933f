/*
 * Form for adding, editing or deleting one education entry, opened for result by startIntent. A
 * non-empty "id" extra switches to edit mode: the fields are pre-filled from the "info" extra and
 * the title-bar action becomes delete. The degree field is filled from a single-choice picker over
 * R.array.xueli. Both date fields share one date dialog, and isStop decides which field receives
 * the picked date. Save and delete each post JSON built from a map and finish with result 1 when
 * the reply code is "0".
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
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyExeperienceActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_studyName)
    EditText etStudyName;
    @BindView(R.id.et_xueli)
    TextView etXueLi;
    @BindView(R.id.et_professional)
    EditText etProfessional;
    @BindView(R.id.et_starttime)
    TextView etStartTime;
    @BindView(R.id.et_stoptime)
    TextView etStopTime;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    private Context context = this;
    /**
     * Empty or missing means a new entry; otherwise it is the id of the entry being edited or
     * deleted.
     */
    private String id;
    /**
     * Read in initView only when id is non-empty, so it must be present whenever an id is passed.
     */
    private RecruitmentInfo.Info info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_study_exeperience);
        ButterKnife.bind(this);
        // Both extras are read before initView, because initView chooses the mode from id.
        id = getIntent().getStringExtra("id");
        info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("教育经历");
        // Edit mode: the title action is shown as delete, and each field starts with the stored
        // value.
        if (!TextUtils.isEmpty(id)) {
            tvComplete.setText("删除");
            tvComplete.setVisibility(View.VISIBLE);

            etStudyName.setText(info.school);
            etXueLi.setText(info.schoolCertificate);
            etProfessional.setText(info.professional);
            etStartTime.setText(info.schoolStartTime);
            etStopTime.setText(info.schoolEndTime);


        }
        // A single dialog serves both date fields; onDateSet routes the result using isStop.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, false, true, true);
    }

    @OnClick({R.id.title_back, R.id.btn_save, R.id.et_xueli, R.id.et_stoptime, R.id.et_starttime, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                putInfo();
                break;
            case R.id.title_complete:
                // Deletion needs confirmation; the negative button only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deleteInfo();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).create().show();
                break;
            case R.id.et_xueli:
                //选择学历
                ArrayList<String> shuLian = new ArrayList<>();
                // The resource array is copied into an ArrayList because showViewShuLian takes
                // that type.
                String[] arrays = getResources().getStringArray(R.array.xueli);
                for (int i = 0; i < arrays.length; i++) {
                    shuLian.add(arrays[i]);
                }
                showViewShuLian(shuLian);
                break;
            case R.id.et_stoptime:
                // isStop must be set before the dialog opens, so the later onDateSet callback
                // writes into the stop field.
                isStop = true;
                dateTimeDialogOnlyYMD.hideOrShow();

                break;
            case R.id.et_starttime:
                isStop = false;
                dateTimeDialogOnlyYMD.hideOrShow();

                break;
        }
    }

    /**
     * Request code 1; after a successful save or delete the caller receives result code 1. The
     * context must be an Activity because of the cast.
     */
    public static void startIntent(Context context, String id, RecruitmentInfo.Info info) {
        Intent intent = new Intent(context, StudyExeperienceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 1);
    }


    /**
     * Sends the account from preferences as userId plus every form field as typed; only the degree
     * text is trimmed. The "id" key is added only in edit mode, so a new entry posts without it.
     */
    public void putInfo() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("school", etStudyName.getText().toString());
        map.put("schoolCertificate", etXueLi.getText().toString().trim() + "");
        map.put("professional", etProfessional.getText().toString());
        map.put("schoolStartTime", etStartTime.getText().toString());
        map.put("schoolEndTime", etStopTime.getText().toString());
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/recruit/saveUserEducation.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        // The loading dialog is dismissed before the reply is parsed, whatever
                        // code comes back.
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        RecruitmentInfo usuRes = gson.fromJson(response.toString(), RecruitmentInfo.class);
                        // Only code "0" sets result 1 and closes; any other code keeps the form
                        // open.
                        if (usuRes.code.equals("0")) {
                            setResult(1);
                            finish();
                        }
                    }
                });
    }

    /**
     * Keeps only year and month; for example, a day in month 3 is shown as the four-digit year, a
     * slash and 03.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM");
    /**
     * false sends the next picked date to the start field, true to the stop field.
     */
    private boolean isStop = false;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;

    @Override
    public void onDateSet(Date date) {
        //时间选择后回调
        if (!isStop) {
            etStartTime.setText(mFormatter.format(date) + "");
        } else {
            etStopTime.setText(mFormatter.format(date) + "");
        }
    }


    /**
     * Single-choice picker; the chosen text goes straight into etXueLi, which putInfo later sends
     * as schoolCertificate. isSelected and position are not used.
     */
    private void showViewShuLian(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("学历")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(final AlertPickerSingle picker, boolean isSelected, int position, String value) {
                        etXueLi.setText(value);
                    }
                }).show();
    }

    /**
     * Posts userId and, when present, the id. The delete action is shown only in edit mode, so the
     * id is normally included.
     */
    public void deleteInfo() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/recruit/delUserEducation.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        RecruitmentInfo usuRes = gson.fromJson(response.toString(), RecruitmentInfo.class);
                        // Same success rule as putInfo: result 1 and finish only on code "0".
                        if (usuRes.code.equals("0")) {
                            setResult(1);
                            finish();
                        }
                    }
                });
    }

}
