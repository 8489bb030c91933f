/*
 * Lets the signed-in user view and edit a profile (company, job title, tier, products, industry,
 * cities, age, sex and free-text fields) and send it back to the server. onCreate reads the record
 * identifiers from the launching Intent. initView then starts two independent requests:
 * netCollection loads the lookup lists, and postPersonInfo loads the saved profile into the views.
 * Picker callbacks write both the visible text and a matching field that holds the selected id.
 * The complete button checks the required inputs before postHead builds a JSON body from those
 * fields and views. The shared fields therefore carry state between loading, editing and saving.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ellavik.neiquan.huawuyuan.adapter.ExactListViewAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TagPersonAdapter;
import com.ellavik.neiquan.huawuyuan.customview.FlowTagLayout;
import com.ellavik.neiquan.huawuyuan.customview.OnTagSelectListener;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.UserFindInfo;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPersonInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.sp_constellaton)
    RelativeLayout sp_constellaton;
    @BindView(R.id.tv_constellaton)
    TextView tvConstellaton;
    @BindView(R.id.sp_blood)
    RelativeLayout sp_blood;
    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.et_maindata)
    EditText etMaindata;
    @BindView(R.id.tv_mainproduic)
    TextView tvMainproduct;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_pin)
    EditText et_pin;
    @BindView(R.id.title_complete)
    TextView title_comlete;
    @BindView(R.id.sp_tie)
    RelativeLayout sp_tie;
    @BindView(R.id.tv_tie)
    TextView tvTie;
    @BindView(R.id.et_industry)
    EditText et_industry;
    @BindView(R.id.et_induceinfo)
    EditText et_induceinfo;
    @BindView(R.id.sp_official)
    RelativeLayout sp_official;
    @BindView(R.id.tv_official)
    TextView tvOfficial;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    @BindView(R.id.sp_product)
    RelativeLayout rlMainProduct;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.sp_industry)
    RelativeLayout spIndustry;
    @BindView(R.id.rl_maincity)
    RelativeLayout rlMaincity;
    @BindView(R.id.tv_maincity)
    TextView tv_maincity;
    @BindView(R.id.et_mouthMent)
    EditText et_mouthMent;
    @BindView(R.id.et_mouthAccept)
    EditText et_mouthAccept;
    /**
     * Filled by initListView from a separately inflated layout; this view is not added to the
     * activity's content view.
     */
    private ListView listView;
    private View lvView;
    private ExactListViewAdapter adapter;
    private PopupWindow lvPop;
    /**
     * Holds the activity itself so anonymous callbacks can pass it to Toasts, adapters, VolleyUtil
     * and Intents.
     */
    private Context context = this;
    /**
     * The lookup lists below start empty and are replaced by netCollection's response. Picker
     * positions index into them, so a picker opened before that response arrives has no entries.
     */
    private List<UserFindInfo.DataProduct> dataProduct = new ArrayList<>();
    private List<UserFindInfo.DataProduct> dataTie = new ArrayList<>();
    private List<UserFindInfo.DataProduct> dataTitle = new ArrayList<>();
    /**
     * The tie and product pickers translate a chosen position into dataTie or dataProduct, so
     * those lists must already hold at least that many entries.
     */
    private List<UserFindInfo.DataProduct> company = new ArrayList<>();
    private List<UserFindInfo.DataProduct> trade = new ArrayList<>();
    /**
     * Position of the chosen sex entry, sent as userSex. 0 is shown as 男 and 1 as 女 when a saved
     * profile is loaded.
     */
    private int sex = 0;
    private String age = "15";
    private String blood = "A型";
    private String constellation = "白羊座";
    /**
     * Selected title_id, sent as the job parameter. It is empty until a job title is picked or the
     * saved profile supplies one.
     */
    private String offecs = "";
    private String maindata = "";
    /**
     * Record id from the Intent. postPersonInfo overwrites it with the server's data_id, and
     * postHead only sends it when non-empty.
     */
    private String dataid = "";
    private String userStatus = "";
    /**
     * Last chosen or loaded product_id. postHead sends it as the only element of mainProduct.
     */
    private String product = "";
    private String tie = "";
    private String status = "";
    /**
     * Work address city, sent as workAddress. It stays at this default unless the city picker or
     * the saved profile changes it.
     */
    private String address = "北京";
    private String industry = "";
    /**
     * Raw list of product ids that is written by the tag layout listener and by the profile
     * prefill. postHead resets it to hold just product before sending.
     */
    private List list = new ArrayList();
    private ArrayAdapter<String> arrayAdapter;
    private JSONObject myJsonObject;

    @BindView(R.id.edit_check)
    ImageView ivCheck;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    private TagPersonAdapter tagPersonAdapter;
    /**
     * Tells the shared city picker callback which target to update: true for the main city, false
     * for the work address.
     */
    private boolean isCity;
    private String maincity = "北京";
    private List<String> options1Items = null;
    private ArrayList<String> tieList = new ArrayList<>();
    private ArrayList<String> jobList = new ArrayList<>();
    /**
     * Whether the agreement box is ticked. It starts true, and postHead is only reached while it
     * is true.
     */
    private boolean isAgree = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound by ButterKnife after setContentView and before initView, because
        // initView writes to the bound title views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_editpersoninfo);
        ButterKnife.bind(this);
        // Passes this activity and its class name to MyApplication.add.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // status is read here but startIntent never sets it. When it is absent the value is null,
        // and TextUtils.isEmpty later keeps it out of the request.
        dataid = getIntent().getStringExtra("dataid");
        userStatus = getIntent().getStringExtra("userStatus");
        status = getIntent().getStringExtra("status");
        initView();
        initListView();
    }


    //初始化ListView
    private void initListView() {
        // Inflated with a null parent, so the list view exists only in memory until something
        // shows lvView.
        lvView = LayoutInflater.from(context).inflate(R.layout.em_exactsearch_listview, null);
        listView = (ListView) lvView.findViewById(R.id.exact_listview);
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("个人资料");
        // The title bar's complete action is made visible here; tapping it triggers the validation
        // in onClick.
        title_comlete.setText("完成");
        title_comlete.setVisibility(View.VISIBLE);
        // Both requests run asynchronously and can finish in either order. The default industry
        // and job fallbacks in postPersonInfo only apply if this lookup response has already
        // arrived.
        netCollection();
        postPersonInfo();
    }

    @OnClick({R.id.title_back, R.id.tv_agree, R.id.tv_xieyi, R.id.title_complete, R.id.sp_official, R.id.sp_sex, R.id.sp_blood, R.id.sp_constellaton,
            R.id.rl_maincity, R.id.et_address, R.id.sp_industry, R.id.sp_tie, R.id.sp_product, R.id.edit_check})
    @Override
    public void onClick(View v) {
        // One handler serves every view listed in @OnClick. Pickers whose lists come from resource
        // arrays work at once, while the job, product and industry pickers depend on the lookup
        // lists loaded by netCollection.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.sp_sex://性别
                // The sex options come from a resource array, and showView stores the chosen
                // position, not the text.
                String[] sex = getResources().getStringArray(R.array.sex);
                ArrayList<String> sexList = new ArrayList<>();
                for (int i = 0; i < sex.length; i++) {
                    sexList.add(sex[i]);
                }
                showView(sexList);
                break;
            case R.id.sp_official://职别
                ArrayList<String> oficailList = new ArrayList<>();
                for (int i = 0; i < dataTitle.size(); i++) {
                    oficailList.add(dataTitle.get(i).title_name);
                }
                new AlertPickerSingle.Builder(this)
                        .setData(oficailList)
                        .setCancelable(true)
                        .setTitle("选择职别")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPicker, boolean anwser, int value_x, String data) {
                                // The picker list was built from dataTitle in the same order, so
                                // position value_x maps straight back to its title_id.
                                offecs = dataTitle.get(value_x).title_id;
                                tvOfficial.setText(data);
                            }
                        })
                        .show();
                break;
            case R.id.sp_tie://层级
                // The shown labels come from the resource-backed tieList, but the chosen position
                // indexes dataTie. The two lists are expected to line up position by position.
                new AlertPickerSingle.Builder(this)
                        .setData(tieList)
                        .setCancelable(true)
                        .setTitle("选择层级")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPicker, boolean anwser, int value_x, String data) {
                                tie = dataTie.get(value_x).tier_id;
                                tvTie.setText(data);
                            }
                        })
                        .show();
                break;
            case R.id.rl_maincity:
                // Set before Spinner so the shared city callback writes into maincity and
                // tv_maincity.
                isCity = true;
                Spinner();
                break;
            case R.id.sp_product://主打产品
                ArrayList<String> pdList = new ArrayList<>();
                for (int i = 0; i < dataProduct.size(); i++) {
                    pdList.add(dataProduct.get(i).product_name);
                }
                new AlertPickerSingle.Builder(this)
                        .setData(pdList)
                        .setCancelable(true)
                        .setTitle("选择主打产品")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPicker, boolean anwser, int value_x, String data) {
                                product = dataProduct.get(value_x).product_id;
                                tvMainproduct.setText(data);
                            }
                        })
                        .show();
                break;
            case R.id.sp_constellaton://星座
                String[] xingzuo = getResources().getStringArray(R.array.constellation);
                ArrayList<String> xinzuoList = new ArrayList<>();
                for (int i = 0; i < xingzuo.length; i++) {
                    xinzuoList.add(xingzuo[i]);
                }
                // The chosen constellation is only written to the TextView, and postHead later
                // reads that text.
                new AlertPickerSingle.Builder(this)
                        .setData(xinzuoList)
                        .setCancelable(true)
                        .setTitle("选择星座")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPicker, boolean anwser, int value_x, String data) {
                                tvConstellaton.setText(data);
                            }
                        })
                        .show();
                break;
            case R.id.sp_blood://血型
                String[] xuexing = getResources().getStringArray(R.array.xuexing);
                ArrayList<String> xuexingList = new ArrayList<>();
                for (int i = 0; i < xuexing.length; i++) {
                    xuexingList.add(xuexing[i]);
                }
                new AlertPickerSingle.Builder(this)
                        .setData(xuexingList)
                        .setCancelable(true)
                        .setTitle("选择血型")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPicker, boolean anwser, int value_x, String data) {
                                tvBlood.setText(data);
                            }
                        })
                        .show();
                break;
            case R.id.et_address://常驻地址
                // false sends the shared city picker result to address and et_address instead.
                isCity = false;
                Spinner();
                break;
            case R.id.sp_industry://行业
                ArrayList<String> hyList = new ArrayList<>();
                for (int i = 0; i < trade.size(); i++) {
                    hyList.add(trade.get(i).industry_name);
                }
                new AlertPickerSingle.Builder(this)
                        .setData(hyList)
                        .setCancelable(true)
                        .setTitle("选择行业")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPicker, boolean anwser, int value_x, String data) {
                                industry = trade.get(value_x).industry_id;
                                tvIndustry.setText(data);
                            }
                        })
                        .show();
                break;
            case R.id.edit_check:
                // Toggles the agreement flag and swaps the icon to match. The complete action
                // checks this flag after all the other required inputs.
                if (isAgree) {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.check_no));
                    isAgree = false;
                } else {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
                    isAgree = true;
                }
                break;
            case R.id.tv_xieyi:
            case R.id.tv_agree:
                Intent intent = new Intent(context, UserAgreementActivty.class);
                startActivity(intent);
                break;
            case R.id.title_complete:
                // The checks run in this order: company, main data, main product label, job title,
                // then agreement. The first one that fails shows its toast and stops. For example,
                // a filled company with empty main data shows the main-data toast, and no request
                // is sent.
                if (!TextUtils.isEmpty(et_company.getText().toString())) {
                    if (!TextUtils.isEmpty(etMaindata.getText().toString())) {
                        if (!TextUtils.isEmpty(tvMainproduct.getText().toString())) {
                            if (!TextUtils.isEmpty(tvOfficial.getText().toString())) {
                                if (isAgree)
                                    postHead();
                                else
                                    ToastUtil.showTest(context, "请勾选同意《Nexlo学习社区管理条例》");
                            } else {
                                ToastUtil.showTest(context, "请选择职别 ");
                            }
                        } else {
                            ToastUtil.showTest(context, "请选择产品标签 ");
                        }
                    } else {
                        ToastUtil.showTest(context, "请填写主打数据");
                    }
                } else {
                    ToastUtil.showTest(context, "请填写公司");
                }
                break;
        }
    }

    /**
     * The context must be an Activity because of the cast below. Only dataid and userStatus are
     * passed, so the opened screen sees status as null.
     */
    public static void startIntent(Context context, String dataId, String userStatus) {
        Intent intent = new Intent(context, EditPersonInfoActivity.class);
        intent = intent.putExtra("dataid", dataId);
        intent = intent.putExtra("userStatus", userStatus);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 初始化请求网络
     */
    private void netCollection() {
        // Loads the lookup lists for the job title, tier, product and industry pickers and for the
        // product tag layout. An empty parameter map is posted.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/friend/find_big_friend.do", new VolleyUtil.OnSuccessListener() {

            @Override
            public void OnSuccess(BaseInfo json) {
                // Replaces the empty initial lists. Any picker or fallback that runs after this
                // point sees the server's entries.
                dataTitle = json.dataTitle;
                dataTie = json.dataTie;
                dataProduct = json.dataProduct;
                trade = json.trade;
                String[] offers = getResources().getStringArray(R.array.offers);

                // jobList and tieList are rebuilt from resource arrays on every successful
                // response, not from the server data.
                jobList = new ArrayList<>();
                for (int i = 0; i < offers.length; i++) {
                    jobList.add(offers[i]);
                }

                String[] tieArray = getResources().getStringArray(R.array.tie1);
                tieList = new ArrayList<>();
                for (int i = 0; i < tieArray.length; i++) {
                    tieList.add(tieArray[i]);
                }
                tagPersonAdapter = new TagPersonAdapter(context);
                // The tag layout's adapter is filled from dataProduct, so a checked tag index is
                // also an index into dataProduct.
                mFluidLayoutHistory.setTagCheckedMode(2);
                mFluidLayoutHistory.setAdapter(tagPersonAdapter);
                tagPersonAdapter.onlyAddAll(dataProduct);
                mFluidLayoutHistory.setOnTagSelectListener(new OnTagSelectListener() {
                    @Override
                    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                        // Each selection change clears list and refills it with the product_id of
                        // every checked tag. For example, checked indexes [0, 2] give the ids of
                        // dataProduct entries 0 and 2.
                        if (selectedList != null && selectedList.size() > 0) {
                            list.clear();
                            for (int i = 0; i < selectedList.size(); i++) {
                                int index = selectedList.get(i);
                                list.add(dataProduct.get(index).product_id);
                            }
                            // With four or more tags checked, the toast is shown after all of
                            // their ids have already been added to list.
                            if (selectedList.size() >= 4) {
                                Toast.makeText(context, "最多选择三个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "没有选择标签", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return null;
            }
        });
    }

    public void postHead() {
        // list is reset to hold only product, so mainProduct is always sent as a one-element list,
        // whatever the tags or prefill put there before.
        list.clear();
        list.add(product);
        Map<String, Object> params = new HashMap<>();
        // The user id is read from the stored account value, the same key postPersonInfo uses to
        // load the profile.
        params.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(dataid))
            params.put("dataId", dataid);
        // userStatus and status are sent as integers only when non-empty. Integer.valueOf requires
        // them to be decimal text.
        if (!TextUtils.isEmpty(userStatus))
            params.put("userStatus", Integer.valueOf(userStatus));
        if (!TextUtils.isEmpty(status))
            params.put("status", Integer.valueOf(status));
        params.put("userSex", sex);
        params.put("company", et_company.getText().toString());
        // Prefixing with the empty string turns null values into the text "null" instead of
        // leaving a null entry in the map.
        params.put("job", "" + offecs);
        params.put("mainData", "" + etMaindata.getText().toString());
        // maincity and address are city names taken from the picker or the saved profile. Both
        // default to 北京.
        params.put("mainCity", maincity);
        params.put("constellation", "" + tvConstellaton.getText().toString());
        params.put("bloodType", "" + tvBlood.getText().toString());
        // Age is sent only when the field has text. Integer.valueOf needs that text to be a
        // decimal integer.
        if (!TextUtils.isEmpty(etAge.getText().toString()))
            params.put("age", Integer.valueOf(etAge.getText().toString()));
        params.put("mainProduct", list);
        params.put("level", "" + tvTie.getText().toString());
        params.put("workAddress", address);
        params.put("trade", industry);
        params.put("salesMerit", et_pin.getText().toString());
        params.put("introduceMy", et_induceinfo.getText().toString());
        params.put("mouthMent", et_mouthMent.getText().toString());
        params.put("mouthAccept", et_mouthAccept.getText().toString());
        // The map goes through Gson and then org.json because postJsonLis takes a JSONObject, and
        // Gson serialises the nested product list as a JSON array.
        String payload = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the screen returns result code 4 to its caller and closes. No handler is
        // registered here for a failed request.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/user_data/add_data.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                setResult(4);
                finish();
            }
        });
    }


    public void Spinner() {
        // One picker serves both address fields. Which field it updates is decided by isCity at
        // selection time, not when the picker is built.
        CityPickerView cityPicker = new CityPickerView.Builder(context)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xA0000000)
                .titleBackgroundColor("#D9414E")
                .titleTextColor("#ffffff")
                .backgroundPop(0xA0000000)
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
        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // maincity and address take the CityBean's string form. The label shows the
                // province and city joined by two spaces.
                if (isCity) {
                    maincity = city + "";
                    tv_maincity.setText(province + "  " + city);
                } else {
                    address = city + "";
                    et_address.setText(province + "  " + city);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Used only for the sex options. The picker title is fixed, so other lists shown through this
     * method would carry the sex title.
     */
    private void showView(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("选择性别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPicker, boolean anwser, int id, String data) {
                        Log.d("tag", "id====" + id);
                        // The selected position becomes the sex code. With the array order that
                        // matches the loader's mapping, picking the second entry stores 1.
                        sex = id;
                        tvSex.setText(data);
                    }
                })
                .show();
    }

    /**
     * Loads the user's saved profile and copies each non-empty server field into its view and
     * matching id field. A response whose code is not "0" changes nothing.
     */
    public void postPersonInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        String payload = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/user_data/list_data.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                UserFindInfo userFindInfo = gson.fromJson(response.toString(), UserFindInfo.class);
                if (userFindInfo.code.equals("0")) {
                    // dataid is always replaced by the server's data_id, so postHead then sends
                    // that id instead of the one from the Intent.
                    dataid = userFindInfo.response.userData.data_id;
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.user_status))
                        userStatus = userFindInfo.response.userData.user_status;
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.main_data))
                        etMaindata.setText(userFindInfo.response.userData.main_data);
                    // An empty constellation or blood type falls back to the first option text,
                    // which matches the field defaults.
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.constellation))
                        tvConstellaton.setText(userFindInfo.response.userData.constellation);
                    else
                        tvConstellaton.setText("白羊座");
                    // When there is no saved industry, the first lookup entry is used. This only
                    // happens if netCollection has already filled trade; otherwise the industry is
                    // left blank.
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.tradeName)) {
                        tvIndustry.setText(userFindInfo.response.userData.tradeName);
                        industry = userFindInfo.response.userData.trade;
                    } else if (trade.size() > 0) {
                        tvIndustry.setText(trade.get(0).industry_name);
                        industry = trade.get(0).industry_id;
                    }
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.sales_merit))
                        et_pin.setText(userFindInfo.response.userData.sales_merit);
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.blood_type))
                        tvBlood.setText(userFindInfo.response.userData.blood_type);
                    else
                        tvBlood.setText("A型");
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.company))
                        et_company.setText(userFindInfo.response.userData.company);
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.introduce_my))
                        et_induceinfo.setText(userFindInfo.response.userData.introduce_my);
                    // Same fallback for the job title: the first dataTitle entry fills tvOfficial
                    // and offecs, which satisfies the job-title check on completion.
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.title_name)) {
                        tvOfficial.setText(userFindInfo.response.userData.title_name);
                        offecs = userFindInfo.response.userData.job;
                    } else if (dataTitle.size() > 0) {
                        tvOfficial.setText(dataTitle.get(0).title_name);
                        offecs = dataTitle.get(0).title_id;
                    }
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.age))
                        etAge.setText(userFindInfo.response.userData.age);
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.featured_city_name)) {
                        tv_maincity.setText(userFindInfo.response.userData.featured_city_name);
                        maincity = userFindInfo.response.userData.featured_city_name;
                    }
                    // Each saved product adds its id to the activity's list and overwrites
                    // product, so product ends as the last id. Names are joined by three spaces,
                    // for example "A   B".
                    if (userFindInfo.response.Product != null) {
                        List<UserFindInfo.DataProduct> product = userFindInfo.response.Product;
                        List list = new ArrayList<>();
                        String productName = "";
                        for (int i = 0; i < product.size(); i++) {
                            String name = product.get(i).product_name;
                            // The qualified name writes to the activity fields, because local
                            // variables named product and list shadow them in this block.
                            EditPersonInfoActivity.this.list.add(product.get(i).product_id);
                            if (i == 0)
                                productName = name;
                            else
                                productName = productName + "   " + name;
                            EditPersonInfoActivity.this.product = product.get(i).product_id;
                        }
                        tvMainproduct.setText(productName);
                    }
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.work_address)) {
                        et_address.setText(userFindInfo.response.userData.work_address);
                        address = userFindInfo.response.userData.work_address;
                    }
                    if (!TextUtils.isEmpty(userFindInfo.response.userData.user_sex)) {
                        // The saved sex code is parsed into sex. Only "0" and "1" set a label, and
                        // a missing value shows 男 while sex keeps its default of 0.
                        sex = Integer.valueOf(userFindInfo.response.userData.user_sex);
                        if (userFindInfo.response.userData.user_sex.equals("0"))
                            tvSex.setText("男");
                        else if (userFindInfo.response.userData.user_sex.equals("1"))
                            tvSex.setText("女");
                    } else
                        tvSex.setText("男");
                }
            }
        });
    }

}
