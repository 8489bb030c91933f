/*
 * Lets the user add, edit or delete one language-skill entry with three values (languages,
 * dictationAbility and literacy) and save it on the server. startIntent launches it for a result
 * with an id and an Info record. A non-empty id puts the screen in edit mode: initView fills the
 * fields from the record and turns the title-bar action into a delete button. putInfo and
 * deleteInfo both serialize a string map with Gson, convert it to a JSONObject and post it with
 * VolleyUtil. On response code "0" they set result 1 and finish, so the launching screen can react
 * in onActivityResult.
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

public class LanguageCompetenceActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_languag_name)
    EditText etlanguageName;
    @BindView(R.id.et_language_sundtype)
    TextView etLangUageSundTYpe;
    @BindView(R.id.et_language_readtype)
    EditText etLanguageReadType;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    /**
     * Held so the anonymous listeners and VolleyUtil get the activity itself rather than the inner
     * class's this.
     */
    private Context context = this;
    /**
     * Null or empty means a new entry. Any other value means an existing entry that is updated by
     * putInfo or removed by deleteInfo.
     */
    private String id;
    /**
     * Read only when id is non-empty, so a caller passing a non-empty id must also pass a non-null
     * Info or initView fails.
     */
    private RecruitmentInfo.Info info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_language_competence);
        ButterKnife.bind(this);
        // Both keys match the extras written in startIntent.
        id = getIntent().getStringExtra("id");
        info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("语言能力");

        // TextUtils.isEmpty treats both null and "" as new-entry mode, so the delete action stays
        // as the layout defines it and the fields start blank.
        if (!TextUtils.isEmpty(id)) {

            tvComplete.setText("删除");
            tvComplete.setVisibility(View.VISIBLE);

            etlanguageName.setText(info.languages);
            etLangUageSundTYpe.setText(info.dictationAbility);
            etLanguageReadType.setText(info.literacy);

        }
    }

    @OnClick({R.id.title_back, R.id.et_language_sundtype, R.id.btn_save, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.et_language_sundtype:
                ArrayList<String> list = new ArrayList<>();
                // The picker takes an ArrayList, so the resource array is copied item by item in
                // its original order.
                String[] yearAdult = getResources().getStringArray(R.array.shulianchengdu);
                ArrayList<String> dateadult = new ArrayList<>();
                for (int a = 0; a < yearAdult.length; a++) {
                    dateadult.add(yearAdult[a]);
                }

                showViewShuLian(dateadult);
                break;
            case R.id.btn_save:

                putInfo();
                break;
            case R.id.title_complete:
                // Deletion runs only from the positive button. The negative button's listener has
                // an empty body.
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                deleteInfo();

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }

                        })
                        .create().show();

                break;
        }
    }

    /**
     * Sends the current field values plus the account read from MyApplication.spUtil. The id is
     * added only in edit mode, so a new entry is posted without one.
     */
    public void putInfo() {
        //创建集合
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));

        params.put("languages", etlanguageName.getText().toString());
        // Only this value is trimmed. The language name and literacy are sent exactly as typed.
        params.put("dictationAbility", etLangUageSundTYpe.getText().toString().trim());
        params.put("literacy", etLanguageReadType.getText().toString());
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);

        }

        // Gson turns the map into a JSON string, which is parsed into the inherited myJsonObject
        // that postJsonLis takes. If parsing throws, the field keeps whatever it held before.
        String gsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a success listener is given. A response whose code is not "0" leaves the screen
        // open with nothing shown to the user.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/saveUserLanguages.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                RecruitmentInfo listListEntity = gson.fromJson(response.toString(), RecruitmentInfo.class);
                String code = listListEntity.code;
                // The code is compared as the string "0". Result 1 pairs with request code 1 from
                // startIntent.
                if (code.equals("0")) {
                    setResult(1);
                    finish();

                }


            }
        });

    }


    /**
     * The context is cast to Activity, so it must be one. The result comes back under request code
     * 1.
     */
    public static void startIntent(Context context, String id, RecruitmentInfo.Info info) {
        Intent intent = new Intent(context, LanguageCompetenceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * The chosen item replaces the text of the dictation field, which putInfo later sends as
     * dictationAbility.
     */
    private void showViewShuLian(ArrayList<String> jiangfL) {
        new AlertPickerSingle.Builder(this)
                .setData(jiangfL)
                .setCancelable(true).setTitle("能力")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean isDefault, int pos, String item) {

                        etLangUageSundTYpe.setText(item);
                    }
                })
                .show();
    }

    /**
     * Sends only the account and id. The delete button is made visible only in edit mode in
     * initView, so id is normally non-empty here.
     */
    public void deleteInfo() {
        //创建集合
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));

        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);

        }

        String gsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/delUserLanguages.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                RecruitmentInfo listListEntity = gson.fromJson(response.toString(), RecruitmentInfo.class);
                String code = listListEntity.code;
                if (code.equals("0")) {
                    setResult(1);
                    finish();

                }


            }
        });

    }
}
