/*
 * Collects an application form (name, phone, company, headcount, problem, help wanted and a city
 * chosen in a province-and-city dialog) and posts it to the server. ButterKnife fills the view
 * fields in onCreate and sends clicks on the back icon, the city row and the submit button to
 * onClick. Submitting requires the six text fields to be non-empty. postHead then turns the values
 * into JSON and posts them. On a response code of "0" it returns result code 4, sends a
 * "ref_tracer" broadcast and closes.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.PayMealInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagmentAuditActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Holds this activity as the Context for the toasts, the loading dialog, the picker and the
     * request below.
     */
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.managmentaudit_btn_subment)
    Button btnSubment;

    /**
     * Bound to the city row; a click on it opens the picker.
     */
    @BindView(R.id.sp_city)
    RelativeLayout rlSex;
    @BindView(R.id.tv_city)
    TextView tv_city;
  @BindView(R.id.et_name)
  EditText etName;

  @BindView(R.id.et_phone)
  EditText etPhone;

  @BindView(R.id.et_company)
  EditText etCompany;

  @BindView(R.id.et_peoplenum)
  EditText etPeoplenum;

  @BindView(R.id.et_problem)
  EditText etProblem;

  @BindView(R.id.et_help)
  EditText etHelp;

    private String maincity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_managmentaudit);
        // Binding must come before initView and any click handling, because title and the form
        // fields stay null until it runs.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context),context);
        initView();
    }

    @Override
    public void initView() {
        title.setText("管理职审核");
    }

    @OnClick({R.id.sp_city,R.id.managmentaudit_btn_subment,R.id.title_back})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
          case R.id.managmentaudit_btn_subment: {
            // The six tests together are true only when every one of these text fields is
            // non-empty. The city label is not checked, so if no city was picked, postHead sends
            // whatever tv_city currently shows.
            if(!TextUtils.isEmpty(etCompany.getText().toString())&&!TextUtils.isEmpty(etHelp.getText().toString())&&!TextUtils.isEmpty(etName.getText().toString())&!TextUtils.isEmpty(etPhone.getText().toString())&!TextUtils.isEmpty(etProblem.getText().toString())&!TextUtils.isEmpty(etPeoplenum.getText().toString())){
              postHead();
            }else{
              ToastUtil.showTest(context,"请全部填写完整");
            }
          }
          break;
          case R.id.sp_city: {
            Spinner ();
          }break;
            case R.id.title_back:{
                finish();
            }
            break;
        }
    }
    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ManagmentAuditActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds a picker limited to province and city and preset to Beijing, shows it, and attaches
     * the callback that writes the choice into tv_city.
     */
    public void Spinner () {
        //弹出城市选择器
        final CityPickerView mPicker = new CityPickerView.Builder(context)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#D9414E")
                .titleTextColor("#ffffff")
                .backgroundPop(0xa0000000)
                .confirTextColor("#ffffff")
                .cancelTextColor("#ffffff")
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        //弹出
        mPicker.show();
        //回调
        mPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The beans become text through string concatenation; the label joins province and
                // city with two spaces, and postHead sends this label as the city.
                maincity = city+ "";
                tv_city.setText(province +"  " + city );


            }

            @Override
            public void onCancel() {
            }
        });

    }
  /**
   * Shows the loading dialog, copies the form into a map, serializes it with Gson and reparses the
   * result as a JSONObject for VolleyUtil.postJsonLis.
   */
  public void postHead() {
    DialogUtil.showLoading(context,false);
    Map<String,Object> listMap = new HashMap<String ,Object>();
    listMap.put("name",etName.getText().toString());
    listMap.put("userId", MyApplication.spUtil.get("account"));
    listMap.put("phone", etPhone.getText().toString());
    listMap.put("company", etCompany.getText().toString());
    listMap.put("city", tv_city.getText().toString());
    listMap.put("problem", etProblem.getText().toString());
    listMap.put("direct", etHelp.getText().toString());
    Gson gson = new Gson();
    String s = gson.toJson(listMap);
    try {
      // myJsonObject is a field, not a local; the request below sends whatever it holds.
      myJsonObject = new JSONObject(s);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/review/applyReview.do", (myJsonObject), new VolleyUtil.OnSuccessListListenerJson() {
      @Override
      public void OnSuccess(String response) {
        Log.i("aa", "post请求成功"+response);
        // The loading dialog is dismissed before parsing, so it closes whatever the response code
        // is.
        DialogUtil.dismissLoading();
        Gson gson = new Gson();
        PayMealInfo payMealInfo = gson.fromJson(response.toString(), PayMealInfo.class);
        // Only code "0" counts as success; any other code leaves the form open with no message.
        if(payMealInfo.code.equals("0")){
          ToastUtil.showCompletedToast(context, "提交成功，请等待审核");
          // Result code 4 goes back to the caller, and the ref_tracer broadcast is sent before
          // finish closes the screen.
          setResult(4);
          Intent intent = new Intent();
          intent.setAction("ref_tracer");
          sendBroadcast(intent);
          finish();
        }

      }
    });
  }

}
