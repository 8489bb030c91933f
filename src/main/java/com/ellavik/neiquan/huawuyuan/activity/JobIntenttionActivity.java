/*
 * Edits a user's job-intention record: work nature, working state, salary range, target city and
 * job category. The screen opens through startIntent, which passes an optional record id and its
 * data; a non-empty id pre-fills the fields and is sent back with the save. Tapping a row opens a
 * picker whose callback writes the choice into a TextView. For salary, the callback also sets
 * minSalar and maxSalar. Saving checks work nature and salary, then posts the fields as JSON. On a
 * response code of "0" it returns result 1 to the caller and closes.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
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
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JobIntenttionActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_natureOfWork)
    TextView tvNatureWork;
    @BindView(R.id.tv_workingState)
    TextView tvWorkingState;
    @BindView(R.id.et_xinzi)
    TextView tvXinzi;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_jobCategory)
    TextView tvJobCategory;

    /**
     * The activity itself, used wherever a Context is needed: toasts, the city picker and the
     * network request.
     */
    private Context context = this;
    /**
     * Existing record passed in by startIntent. It is read only when id is non-empty.
     */
    private RecruitmentInfo.Info info;
    private String id;
    /**
     * Salary bounds as sent to the server. "-1" for both means negotiable; otherwise each is a
     * whole number of thousands as a decimal string. An empty minSalar means no salary has been
     * chosen yet and blocks saving.
     */
    private String minSalar = "";
    private String maxSalar = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_job_intention);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("求职意向");
        id = getIntent().getStringExtra("id");
        // Both extras come from startIntent.
        info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");

        // Pre-fills only when editing. The salary bounds are copied too, so an unchanged salary
        // still passes the save check.
        if (!TextUtils.isEmpty(id)) {
            tvNatureWork.setText(info.natureOfWork);
            minSalar = info.salaryMin;
            maxSalar = info.salaryMax;
            if (!TextUtils.isEmpty(info.salaryMin)) {
                // "-1" marks a negotiable salary, shown with the 面议 label. Other bounds show as,
                // for example, 5k-6k.
                if (info.salaryMin.equals("-1")) {
                    tvXinzi.setText("面议");
                } else {
                    tvXinzi.setText(info.salaryMin + "k-" + info.salaryMax + "k");
                }
            }
            tvJobCategory.setText(info.jobCategory);
            tvAddress.setText(info.workingPlace);
            tvWorkingState.setText(info.workingState);
        }

        // Hides the soft keyboard when the salary field loses focus, that is, when b is false.
        tvXinzi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }


        });
    }

    @OnClick({R.id.title_back, R.id.rl_address, R.id.rl_jobCategory, R.id.rl_workingState, R.id.rl_xinzi, R.id.btn_save, R.id.et_xinzi, R.id.rl_natureOfWork})
    public void onClick(View view) {
        // Scratch list, created fresh on each click. Whichever picker case runs fills it from a
        // string-array resource.
        ArrayList<String> provinceList = new ArrayList<>();
        switch (view.getId()) {
            //保存
            case R.id.btn_save:
                // Saving requires a work nature and a salary; working state, place and category
                // may be blank. Salary is checked through minSalar rather than the label text.
                if (!TextUtils.isEmpty(tvNatureWork.getText().toString())) {
                    if (!TextUtils.isEmpty(minSalar)) {
                        putInfo();
                    } else {
                        ToastUtil.showTest(context, "请选择薪资");
                    }
                } else {
                    ToastUtil.showTest(context, "请选择工作性质");
                }
                break;

            //意向城市
            case R.id.rl_address:
                hideKeyboard();
                Spinner();
                break;
            //工作类别
            case R.id.rl_jobCategory:
                String[] arrayType = getResources().getStringArray(R.array.workingtype);


                for (int i = 0; i < arrayType.length; i++) {
                    provinceList.add(arrayType[i]);
                }
                hideKeyboard();
                showWorkingType(provinceList);

                break;
            //工作状态
            case R.id.rl_workingState:

                String[] arrayType1 = getResources().getStringArray(R.array.workingState);

                for (int i = 0; i < arrayType1.length; i++) {
                    provinceList.add(arrayType1[i]);
                }
                showWorkingState(provinceList);

                break;
            //期望薪资
            case R.id.et_xinzi:
            // Tapping either the salary text or its row opens the same two-column picker.
            case R.id.rl_xinzi:

                // Column one: index 0 is negotiable, and index n (1 to 100) is "nk". Column two:
                // index 0 is "-", index n (1 to 100) is "(n+1)k", and index 101 is the over-100k
                // label. So, for indexes 1 to 100, the upper entry is one thousand above the lower
                // entry at the same index.
                ArrayList<String> xinziList = new ArrayList<>();
                ArrayList<String> xinziListTwo = new ArrayList<>();
                xinziList.add("面议");
                xinziListTwo.add("-");
                for (int i = 0; i < 100; i++) {
                    xinziList.add((i + 1) + "k");
                    xinziListTwo.add((i + 2) + "k");
                }
                xinziListTwo.add("100k以上");

                showViewPrice(xinziList, xinziListTwo);

                break;

            //工作性质
            case R.id.rl_natureOfWork:
                String[] arrayType2 = getResources().getStringArray(R.array.natureOfWork);

                for (int i = 0; i < arrayType2.length; i++) {
                    provinceList.add(arrayType2[i]);
                }
                hideKeyboard();
                showView(provinceList);

                break;
            //返回
            case R.id.title_back:
                finish();
                break;
        }

    }

    /**
     * Builds the request from the current label texts and salary bounds, keyed by the server's
     * field names. The id is added only when editing an existing record.
     */
    public void putInfo() {
        Map<String, Object> map = new HashMap<String, Object>();


        // The account stored in MyApplication's preferences serves as the user id.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("natureOfWork", tvNatureWork.getText().toString());
        map.put("workingState", tvWorkingState.getText().toString().trim());
        map.put("salaryMin", minSalar);
        map.put("salaryMax", maxSalar);
        map.put("workingPlace", tvAddress.getText().toString());
        map.put("jobCategory", tvJobCategory.getText().toString());
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }

        // Gson turns the map into a JSON string, which is then parsed into the JSONObject that the
        // Volley helper takes. A parse failure is only printed.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);


        try {
            myJsonObject = new JSONObject(jsonStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/saveUserJobIntention.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {

                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                RecruitmentInfo info = gson.fromJson(jsonString.toString(), RecruitmentInfo.class);

                if (info.code.equals("0")) {
                    // Result 1 goes back to the caller, which opened this screen through
                    // startActivityForResult with request code 1.
                    setResult(1);
                    finish();
                }
            }
        });
    }

    /**
     * Entry point for this screen. context must be an Activity, since it is cast in order to start
     * this screen for a result with request code 1. An empty or null id skips pre-filling.
     */
    public static void startIntent(Context context, String id, RecruitmentInfo.Info info) {

        Intent intent = new Intent(context, JobIntenttionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 1);
    }


    /**
     * Single-column picker that writes the chosen text into the work-nature label. The
     * working-state and job-category pickers below follow the same pattern for their own labels.
     */
    private void showView(ArrayList<String> provinceList) {
        new AlertPickerSingle.Builder(this).setData(provinceList).setCancelable(true)
                .setTitle("工作性质")

                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle dialog, boolean confirm, int item1, String text) {
                        tvNatureWork.setText(text);
                    }
                })
                .show();
    }

    /**
     * Two-column salary picker. Its listener turns the two chosen indexes into salary bounds.
     */
    private void showViewPrice(ArrayList<String> provinceList, ArrayList<String> cityList) {
        new AlertPickerSingle.Builder(this).setData(provinceList)
                .setDataTwo(cityList)

                .setCancelable(true)
                .setTitle("薪资")

                .setOnItemSelectListenerTwo(new AlertPickerSingle.OnItemSelectListenerTwo() {
                    @Override
                    public void endSelect(AlertPickerSingle dialog, boolean confirm, int item1, String text, int items2, String text2) {

                        // Example: item1 5 and items2 5 give minSalar "5", maxSalar "6" and the
                        // label 5k-6k. item1 0 gives "-1" for both and the negotiable label,
                        // whatever the second column shows.
                        if (item1 == 0) {
                            minSalar = "-1";
                            maxSalar = "-1";
                            tvXinzi.setText("面议");
                        } else {
                            minSalar = item1 + "";
                            maxSalar = items2 + 1 + "";
                            tvXinzi.setText(text + "-" + text2);
                        }


                    }
                })
                .show();
    }

    private void showWorkingState(ArrayList<String> provinceList) {
        new AlertPickerSingle.Builder(this).setData(provinceList).setCancelable(true)
                .setTitle("工作状态")

                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle dialog, boolean confirm, int item1, String text) {
                        tvWorkingState.setText(text);

                    }
                })
                .show();
    }

    private void showWorkingType(ArrayList<String> provinceList) {
        new AlertPickerSingle.Builder(this).setData(provinceList).setCancelable(true)
                .setTitle("工作类别")

                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle dialog, boolean confirm, int item1, String text) {
                        tvJobCategory.setText(text);
                    }
                })
                .show();
    }


    /**
     * Province-and-city picker that opens on the preset Beijing entries. A selection writes the
     * city's string form into the address label; cancelling leaves the label unchanged.
     */
    public void Spinner() {
        CityPickerView mPicker = new CityPickerView.Builder(context)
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
        mPicker.show();

        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                tvAddress.setText(city + "");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //隐藏输入法
    private void hideKeyboard() {
        // The salary field's window token identifies this window to the input method manager. The
        // manager then closes the keyboard if it is showing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(tvXinzi.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
