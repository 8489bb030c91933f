/*
 * Lets the user add, edit or delete one certificate name through a form and sends each change to
 * the server as JSON. The launcher passes an id and an info object. A non-empty id switches the
 * screen into edit mode, which fills the field and shows a delete action in the title bar. Save
 * and delete both build a small map, turn it into a JSONObject and post it. On a response code of
 * "0" they set result 1 and close the screen, so the caller that started it for a result can
 * react.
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
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_certificate_name)
    EditText etCertificateName;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    /**
     * Alias for the activity, used inside the anonymous listeners, where this would refer to the
     * listener instead.
     */
    private Context context = this;
    /**
     * Existing certificate data, read only when id is non-empty.
     */
    private RecruitmentInfo.Info info;
    /**
     * Record id from the launching intent. Null or empty means a new certificate; non-empty means
     * editing an existing one.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_certificate);
        // Binding must follow setContentView so the views exist when they are looked up.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("证书");
        id = getIntent().getStringExtra("id");
        info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");
        // In edit mode the title-bar complete view is reused as a delete button. The info extra
        // must be supplied along with id, since its certificateName is read here.
        if (!TextUtils.isEmpty(id)){
            tvComplete.setText("删除");
            tvComplete.setVisibility(View.VISIBLE);
            etCertificateName.setText(info.certificateName);
        }


    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_complete:
                // Deleting goes through a confirmation dialog. Only the positive button calls
                // deleteInfo; the negative listener body is empty.
                new AlertDialog.Builder(this).setTitle("").setMessage("您确定要删除吗？").setPositiveButton(
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deleteInfo();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).create().show();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                putInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the form. The body always carries userId (the stored account) and certificateName, and
     * adds id only in edit mode, e.g. {"userId":…,"certificateName":"CET-6","id":"12"}. For a new
     * entry the id key is absent.
     */
    public void putInfo() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("certificateName", etCertificateName.getText().toString());
        if(!TextUtils.isEmpty(id)){
            map.put("id", id);
        }
        // The map goes through Gson to a JSON string and then into a JSONObject, because
        // postJsonLis takes a JSONObject.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/recruit/saveUserCertificate.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        // The reply is parsed as RecruitmentInfo only to read its code. Any code
                        // other than "0" leaves the screen open without a message.
                        RecruitmentInfo info = new Gson().fromJson(response.toString(), RecruitmentInfo.class);
                        if(info.code.equals("0")){
                            // Result 1 tells the caller, which started this screen with request
                            // code 1 in startIntent, that the data changed.
                            setResult(1);
                            finish();
                        }
                    }
                });
    }

    /**
     * Opens the screen for a result with request code 1. The context must be an Activity or the
     * cast throws ClassCastException. To create a new entry, pass an empty id.
     */
    public static void startIntent(Context context, String id, RecruitmentInfo.Info info) {
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent,1);
    }

    /**
     * Deletes the record. The body has userId and, when present, id. Success follows the same code
     * "0" path as putInfo.
     */
    public void deleteInfo() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if(!TextUtils.isEmpty(id)){
            map.put("id", id);
        }
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/recruit/delUserCertificate.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        RecruitmentInfo info = new Gson().fromJson(response.toString(), RecruitmentInfo.class);
                        if(info.code.equals("0")){
                            setResult(1);
                            finish();
                        }

                    }
                });
    }
}
