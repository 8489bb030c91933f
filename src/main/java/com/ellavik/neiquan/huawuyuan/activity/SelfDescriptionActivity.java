/*
 * Screen for editing the user's self-description and saving it to the server. startIntent passes
 * the current text under the "id" extra and opens this screen for a result with request code 1.
 * onCreate reads that extra, fills the editor and keeps a live character count. Pressing save
 * builds a JSON body from the stored account and the text and posts it. A response whose code is
 * "0" sets result 1 and closes the screen so the caller can react.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfDescriptionActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_contentlenth)
    TextView tvContentLenth;
    /**
     * Holds the current description received under the "id" extra, despite the name; it seeds the
     * editor.
     */
    private String id;
    /**
     * Read from the "info" extra, which startIntent does not set, so it is null when the screen is
     * opened that way.
     */
    private RecruitmentInfo.Info info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_self_description);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("自我描述");
        // Only a non-empty value is shown, so with no prior text the count label keeps its layout
        // default until the user types.
        if (!TextUtils.isEmpty(id)) {
            etContent.setText(id);
            // The count is String.length in UTF-16 units; e.g. a 12-character Chinese sentence
            // shows 12.
            tvContentLenth.setText(id.length() + "");
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit; e.g. typing "abc" shows 3, and deleting everything
                // shows 0.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvContentLenth.setText(s.toString().length() + "");
                } else {
                    tvContentLenth.setText("0");
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                putInfo();
                break;
        }
    }

    public void putInfo() {
        // The body holds userId, the account saved in MyApplication.spUtil, and selfDescription.
        // Gson turns the map into a string, which is reparsed into the inherited myJsonObject that
        // postJsonLis sends.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("selfDescription", etContent.getText().toString());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/recruit/saveUserInfoDesc.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                RecruitmentInfo recruitmentInfo = gson.fromJson(response.toString(), RecruitmentInfo.class);
                // Only code "0" counts as success; any other code leaves the screen open and shows
                // nothing.
                if (recruitmentInfo.code.equals("0")) {
                    // Result code 1 tells the caller, which started this with request code 1, that
                    // the text was saved.
                    setResult(1);
                    finish();
                }
            }
        });
    }

    /**
     * context must be an Activity, because it is cast in order to start this screen for a result.
     */
    public static void startIntent(Context context, String intro) {
        Intent intent = new Intent(context, SelfDescriptionActivity.class);
        intent.putExtra("id", intro);
        ((Activity) context).startActivityForResult(intent, 1);
    }


}
