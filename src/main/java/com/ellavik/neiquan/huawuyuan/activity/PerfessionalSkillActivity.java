/*
 * Edits one professional-skill entry: a typed skill name, plus a duration and a mastery level
 * chosen from pickers. startIntent opens the screen for a result. When an id is passed, initView
 * fills the fields from the passed info and turns the title-bar action into a delete button. Save
 * posts all fields as JSON to the save endpoint, while delete posts only the account and entry id.
 * In both cases a response code of "0" sets result 1 and closes the screen.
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
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfessionalSkillActivity extends BaseActivity  {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.et_skill_name)
    EditText etSkillName;
    /**
     * Holds the duration text; it is a TextView filled only by the picker in showView or from
     * info, never typed.
     */
    @BindView(R.id.et_dotime)
    TextView etDoTIme;
    @BindView(R.id.et_dotype)
    TextView etDoType;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    private Context context = this;

    /**
     * Entry id from the intent; non-empty means edit mode, which shows delete, prefills the form
     * and adds the id to both requests.
     */
    private String id;
    /**
     * Existing entry data, read only to prefill the three fields when id is non-empty.
     */
    private RecruitmentInfo.Info info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_perfessional_skill);
        ButterKnife.bind(this);
        // Both extras are read before initView because it uses them to choose between a blank form
        // and edit mode.
        id = getIntent().getStringExtra("id");
        info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("专业技能");
        // A null or empty id leaves the form blank and the delete action hidden.
        if(!TextUtils.isEmpty(id)) {
            tvComplete.setText("删除");
            tvComplete.setVisibility(View.VISIBLE);
            etSkillName.setText(info.skillsName);
            etDoTIme.setText(info.skillsTime);
            etDoType.setText(info.masteryLevel);

        }
    }

    /**
     * context must be an Activity, since the screen starts for a result with request code 1; the
     * caller gets result code 1 after a successful save or delete.
     */
    public static void startIntent(Context context, String id, RecruitmentInfo.Info info) {
        Intent intent = new Intent(context, PerfessionalSkillActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @OnClick({R.id.title_back, R.id.et_dotime, R.id.et_dotype, R.id.title_complete, R.id.btn_save})
    public void onClick(View view) {
        ArrayList<String> litzhuanye = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Deletion runs only after the user confirms; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteInfo();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();

                break;
            case R.id.et_dotime:
                ArrayList<String> list = new ArrayList<>();
                // Builds 99 choices, "1个月" through "99个月"; the picked text is stored and sent
                // unchanged.
                for (int i = 1; i < 100; i++) {
                    list.add(i + "个月");
                }
                showView(list);
                break;
            case R.id.et_dotype:
                // Mastery levels come from a string array resource, copied into an ArrayList
                // because the picker takes one.
                String[] shulianchengdu = getResources().getStringArray(R.array.shulianchengdu);
                ArrayList<String> listConfruit = new ArrayList<>();
                for (int i = 0; i < shulianchengdu.length; i++) {
                    listConfruit.add(shulianchengdu[i]);
                }
                showViewShuLian(listConfruit);
                break;
            case R.id.btn_save:
                putInfo();
                break;
        }
    }

    /**
     * Sends the form to the save endpoint using the values as shown, so an unfilled field goes out
     * as an empty string; only the duration is trimmed.
     */
    public void putInfo() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("skillsName", etSkillName.getText().toString());
        map.put("skillsTime", etDoTIme.getText().toString().trim());
        map.put("masteryLevel", etDoType.getText().toString());
        // The id key is present only in edit mode; a new entry is sent with no id at all.
        if(!TextUtils.isEmpty(id))
            map.put("id", id);
        Gson gson = new Gson();
        // The map becomes a JSON string via Gson and is reparsed as the JSONObject that
        // postJsonLis takes; on a parse error the trace is printed and myJsonObject keeps whatever
        // it held before.
        String strJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.24/telephone-operator-personal/recruit/saveUserSkills.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is dismissed and the reply parsed as RecruitmentInfo; only
                // code "0" sets result 1 and finishes, and any other code leaves the screen open
                // with no message.
                DialogUtil.dismissLoading();
                RecruitmentInfo info = new Gson().fromJson(response.toString(), RecruitmentInfo.class);
                if (info.code.equals("0")) {
                    setResult(1);
                    finish();
                }
            }
        });
    }

    /**
     * Shows a single-choice picker over the given list and writes the chosen text into etDoTIme;
     * surebtn and position are not checked.
     */
    private void showView(ArrayList<String> listConfruit) {
        new AlertPickerSingle.Builder(this)
                .setData(listConfruit)
                .setCancelable(true)
                .setTitle("使用时长")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPickerSingle, boolean surebtn, int position, String selectdata) {
                        etDoTIme.setText(selectdata);
                    }
                })
                .show();
    }

    /**
     * Same as showView, but for mastery levels, writing into etDoType.
     */
    private void showViewShuLian(final ArrayList<String> listConfruit) {
        new AlertPickerSingle.Builder(this)
                .setData(listConfruit)
                .setCancelable(true)
                .setTitle("掌握程度")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPickerSingle, boolean surebtn, int position, String selectdata) {
                        etDoType.setText(selectdata);
                    }
                })
                .show();
    }


    /**
     * Posts the account and, when present, the entry id to the delete endpoint, with the same JSON
     * conversion and success handling as putInfo.
     */
    public void deleteInfo(){
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));

        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }

        Gson gson = new Gson();
        String strJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.24/telephone-operator-personal/recruit/delUserSkills.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                RecruitmentInfo info = new Gson().fromJson(response.toString(), RecruitmentInfo.class);
                if (info.code.equals("0")) {
                    setResult(1);
                    finish();
                }
            }
        });
    }
}
