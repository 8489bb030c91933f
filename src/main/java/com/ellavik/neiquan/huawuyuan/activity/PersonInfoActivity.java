/*
 * Shows the signed-in user's profile and lets them toggle push notifications. On creation postHead
 * posts the stored account as userId, parses the reply into UserFindInfo and fills each TextView,
 * using the same placeholder string for any empty field. The reply also sets dataid, userStatus
 * and ispush, which the edit button passes to EditPersonInfoActivity. When that screen returns
 * result code 4, the profile is fetched again. Tapping the push icon posts the opposite status,
 * and the icon and ispush change only after the server answers with code "0".
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.UserFindInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the activity itself; it serves as the Context for Intents, Volley calls and the
     * MyApplication registration.
     */
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView title_comlete;

    @BindView(R.id.person_address)
    TextView tv_address;
    @BindView(R.id.person_sex)
    TextView tv_sex;
    @BindView(R.id.person_maindata)
    TextView tv_maindata;
    @BindView(R.id.person_comment)
    TextView tv_comment;
    @BindView(R.id.person_tie)
    TextView tv_tie;
    @BindView(R.id.person_job)
    TextView tv_job;
    @BindView(R.id.person_maincity)
    TextView tv_maincity;
    @BindView(R.id.person_mainprodect)
    TextView tv_mainprodet;
    @BindView(R.id.person_constell)
    TextView tv_constell;
    @BindView(R.id.person_blood)
    TextView tv_blood;
    @BindView(R.id.person_workaddress)
    TextView tv_workaddress;
    @BindView(R.id.person_trade)
    TextView tv_trade;
    @BindView(R.id.person_salesMerit)
    TextView tv_salesMerit;
    @BindView(R.id.person_introduceMy)
    TextView tv_introduceMy;

    @BindView(R.id.setting_push)
    ImageView iv_push;

    @BindView(R.id.person_age)
    TextView tvAge;
    @BindView(R.id.person_mouthMent)
    TextView tvMouthMent;
    @BindView(R.id.person_mouthAccept)
    TextView tvMouthAccept;
    /**
     * Replaced wholesale by the product list from each successful postHead reply; it is only read
     * while building the product text.
     */
    private List<UserFindInfo.DataProduct> dataProduct = new ArrayList<UserFindInfo.DataProduct>();

    /**
     * Empty until the first successful postHead reply, so pressing edit before then passes an
     * empty dataid to EditPersonInfoActivity.
     */
    private String dataid ="";
    /**
     * Overwritten only by a non-empty user_status, so an empty value in a later reply keeps the
     * earlier one.
     */
    private String userStatus ="";
    /**
     * Starts as "1", so a push tap before any reply arrives sends "0". It changes only when a
     * reply carries status "0" or "1".
     */
    private String ispush = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_personinfo);
        ButterKnife.bind(this);
        // Registers this activity with MyApplication under the name ProjectUtil.getClassName
        // returns for it.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Must run after ButterKnife.bind, because initView writes to the bound title views, which
        // are null before binding.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("个人资料");
        title_comlete.setText("编辑");
        title_comlete.setVisibility(View.VISIBLE);
        // The request is asynchronous, so the profile views keep their layout text until the
        // reply's callback fills them.
        postHead();
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.setting_push})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Request code 1 is the value onActivityResult checks before reloading. The
                // "status" extra carries the current push flag.
                startActivityForResult(new Intent(context, EditPersonInfoActivity.class)
                        .putExtra("dataid",dataid)
                        .putExtra("userStatus",userStatus)
                        .putExtra("status",ispush),1);
                break;
            case R.id.setting_push:
                // The icon is not touched here; postPush updates it, and ispush, only after the
                // server confirms the change.
                if(ispush.equals("1")){
                    postPush("0");
                }else{
                    postPush("1");
                }
                break;
        }
    }

    /**
     * The cast requires an Activity; any other Context, such as an application context, throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Shared by postHead and postPush. Each rebuilds it just before sending, so it always holds
     * the body of the latest request.
     */
    private JSONObject myJsonObject;

    public void postHead() {
        // The map goes through Gson to a JSON string and then into a JSONObject, giving a body
        // like {"userId":<stored account>}. If parsing fails, myJsonObject keeps whatever it held
        // before.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonV1 = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonV1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/user_data/list_data.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);

                // Only code "0" updates anything. Any other code leaves every view and field
                // exactly as it was.
                UserFindInfo user = new Gson().fromJson(response.toString(), UserFindInfo.class);

                if (user.code.equals("0")) {
                    // Unlike userStatus, dataid is copied even when empty.
                    dataid = user.response.userData.data_id;
                    if(!TextUtils.isEmpty(user.response.userData.user_status)){
                        userStatus = user.response.userData.user_status;
                    }
                    //主要资质
                    if (!TextUtils.isEmpty(user.response.userData.main_data)) {
                        tv_maindata.setText(user.response.userData.main_data);
                    } else {
                        tv_maindata.setText("未完善");
                    }
                    //星座
                    if (!TextUtils.isEmpty(user.response.userData.constellation)) {
                        tv_constell.setText(user.response.userData.constellation);
                    } else {
                        tv_constell.setText("未完善");
                    }
                    //行业
                    if (!TextUtils.isEmpty(user.response.userData.tradeName)) {
                        tv_trade.setText(user.response.userData.tradeName);
                    } else {
                        tv_trade.setText("未完善");
                    }
                    //主要战绩
                    if (!TextUtils.isEmpty(user.response.userData.sales_merit)) {
                        tv_salesMerit.setText(user.response.userData.sales_merit);
                    } else {
                        tv_salesMerit.setText("未完善");
                    }
                    //年龄
                    if (!TextUtils.isEmpty(user.response.userData.age)) {
                        tvAge.setText(user.response.userData.age);
                    } else {
                        tvAge.setText("未完善");
                    }
                    //血型
                    if (!TextUtils.isEmpty(user.response.userData.blood_type)) {
                        tv_blood.setText(user.response.userData.blood_type);
                    } else {
                        tv_blood.setText("未完善");
                    }
                    //学历
                    if (!TextUtils.isEmpty(user.response.userData.level)) {
                        tv_tie.setText(user.response.userData.level);
                    } else {
                        tv_tie.setText("未完善");
                    }
                    //公司名称
                    if (!TextUtils.isEmpty(user.response.userData.company)) {
                        tv_comment.setText(user.response.userData.company);
                    } else {
                        tv_comment.setText("未完善");
                    }
                    //口音
                    if (!TextUtils.isEmpty(user.response.userData.mouthAccept)) {
                        tvMouthAccept.setText(user.response.userData.mouthAccept);
                    } else {
                        tvMouthAccept.setText("未完善");
                    }
                    //音调
                    if (!TextUtils.isEmpty(user.response.userData.mouthMent)) {
                        tvMouthMent.setText(user.response.userData.mouthMent);
                    } else {
                        tvMouthMent.setText("未完善");
                    }
                    //自我介绍
                    if (!TextUtils.isEmpty(user.response.userData.introduce_my)) {
                        tv_introduceMy.setText(user.response.userData.introduce_my);
                    } else {
                        tv_introduceMy.setText("未完善");
                    }
                    //职称
                    if (!TextUtils.isEmpty(user.response.userData.title_name)) {
                        tv_job.setText(user.response.userData.title_name);
                    } else {
                        tv_job.setText("未完善");
                    }
                    //主营城市
                    if (!TextUtils.isEmpty(user.response.userData.main_city)) {
                        tv_maincity.setText(user.response.userData.main_city);
                    } else {
                        tv_maincity.setText("未完善");
                    }
                    //工作地址
                    if (!TextUtils.isEmpty(user.response.userData.work_address)) {
                        tv_workaddress.setText(user.response.userData.work_address);
                    } else {
                        tv_workaddress.setText("未完善");
                    }
                    //主营产品
                    if (user.response.Product != null) {
                        dataProduct = user.response.Product;
                        String temp = "";
                        for (int i = 0; i < dataProduct.size(); i++) {
                            String productname = dataProduct.get(i).product_name;
                            if (i == 0) {
                                temp = productname;
                            } else {
                                temp = temp + "   " + productname;
                            }
                        }
                        tv_mainprodet.setText(temp);
                    }else{
                        tv_mainprodet.setText("未完善");
                    }
                    //详细地址
                    if (!TextUtils.isEmpty(user.response.userData.work_address)) {
                        tv_address.setText(user.response.userData.work_address);
                    } else {
                        tv_address.setText("未完善");
                    }
                    //是否接受推送
                    if (!TextUtils.isEmpty(user.response.userData.status)) {
                        if (user.response.userData.status.equals("1")) {
                            iv_push.setImageDrawable(getResources().getDrawable(R.mipmap.push_check_yes));
                            ispush = "1";
                        } else if (user.response.userData.status.equals("0")) {
                            iv_push.setImageDrawable(getResources().getDrawable(R.mipmap.push_check_no));
                            ispush = "0";
                        }
                    }
                    //性别
                    if (!TextUtils.isEmpty(user.response.userData.user_sex)) {
                        if (user.response.userData.user_sex.equals("0")) {
                            tv_sex.setText("男");
                        }else if (user.response.userData.user_sex.equals("1")) {
                            tv_sex.setText("女");
                        }
                    } else {
                        tv_sex.setText("未完善");
                    }

                }
            }
        });
    }

    /**
     * push is final so the response callback can read it. The request body is userId plus status,
     * built the same way as in postHead.
     */
    public void postPush(final String push) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("status", push);
        Gson gson = new Gson();
        String jsonV1 = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonV1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/user_data/update_status.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                UserFindInfo user = new Gson().fromJson(response.toString(), UserFindInfo.class);

                // On success the icon and ispush follow the value that was sent. For example, with
                // ispush "1" a tap sends "0", and success shows push_check_no and sets ispush to
                // "0". On any other code nothing changes.
                if (user.code.equals("0")) {
                    if(push.equals("0")){
                        iv_push.setImageDrawable(getResources().getDrawable(R.mipmap.push_check_no));
                        ispush = "0";
                    }else{
                        iv_push.setImageDrawable(getResources().getDrawable(R.mipmap.push_check_yes));
                        ispush = "1";
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit request (1) returning result code 4 triggers a reload. Any other result,
        // such as backing out with RESULT_CANCELED (0), keeps the shown data.
        if(requestCode==1&&resultCode==4){
            postHead();
        }
    }
}
