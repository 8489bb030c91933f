/*
 * Lets the user type a title and content for a PRP record and save it to the server for the given
 * user and number. startIntent starts this screen for a result with request code 1 and passes the
 * "userid" and "number" extras. initView reads those extras and shows a save action in the title
 * bar. Tapping save runs postSave, which sends the four values as JSON through the inherited
 * myJsonObject field. When the reply code is "0", it shows a toast, sets result 4 and finishes.
 * Tapping back closes the screen without a result.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatPRPActivity extends BaseActivity {

    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    private String number;
    private String userid;
    /**
     * Parameters come in the order userid then number, and request code 1 is what the caller's
     * onActivityResult will receive.
     */
    public static void startIntent(Context context, String userid, String number){
        Intent intent = new Intent(context, CreatPRPActivity.class);
        intent.putExtra("userid", userid);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatprp);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // These extras are read once here and sent unchanged by postSave.
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        title.setText("新建PRP记录");
        complete.setText("保存");
        // The title bar's complete slot is shown on this screen, relabelled as save, and onClick
        // routes its taps to postSave.
        complete.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.title_complete, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_complete:
                postSave();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    public void postSave() {
        // The text fields are read when save is tapped, so empty inputs are sent as empty strings
        // rather than being blocked.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userid);
        map.put("number", number);
        map.put("content",etContent.getText().toString() );
        map.put("title", etTitle.getText().toString());
         Gson gson = new Gson();
         String jsonString = gson.toJson(map);
            try {
            // The map is turned into a Gson string and then parsed into myJsonObject, the body
            // that postJsonLis posts.
            myJsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
            e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/savePRP.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                Gson gson = new Gson();
                UserBean bean = gson.fromJson(jsonObject.toString(), UserBean.class);
                // Only code "0" shows the toast, sets result 4 and closes the screen; any other
                // code leaves the screen open with the entered text intact.
                if (bean.code.equals("0")) {
                    ToastUtil.showTest(context,"保存成功");
                    setResult(4);
                    finish();
                }
            }
        });
    }
}
