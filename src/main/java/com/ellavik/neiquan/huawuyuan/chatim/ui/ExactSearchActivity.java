/*
 * Lets the user build a friend search from several filters and passes them to
 * SearchResultsActivity. On creation it requests option lists such as titles, products and
 * industries from the server, and netCollection replaces the empty list fields when the reply
 * arrives. Each filter row opens a picker or dialog whose callback stores a value in a String
 * field and turns that row's label red, with the leading "不限" entry mapping to the empty string.
 * The search button reads all those fields in one call, while postHead builds a JSON request from
 * the same fields.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ellavik.neiquan.huawuyuan.activity.BaseActivity;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.UserFindInfo;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友精准搜索
 */
public class ExactSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views injected by ButterKnife.bind in onCreate; the rl rows are the click targets named in
     * onClick's annotation, and the tv views show each chosen value.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.exact_commpany)
    TextView tvCommpany;
    @BindView(R.id.exact_address)
    TextView tvAddress;
    @BindView(R.id.exact_maindata)
    TextView tvMaindata;
    @BindView(R.id.exact_mainproduct)
    TextView tvMainProduct;
    @BindView(R.id.exact_level)
    TextView tvLevel;
    @BindView(R.id.exact_cengj)
    TextView tvCengj;
    @BindView(R.id.exact_maincity)
    TextView tvMainCity;
    @BindView(R.id.exact_sex)
    TextView tvSex;
    @BindView(R.id.exact_trade)
    TextView tvTrade;
    @BindView(R.id.exact_rl_commpany)
    RelativeLayout rlCommpany;
    @BindView(R.id.exact_rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.exact_rl_maindata)
    RelativeLayout rlMaindata;
    @BindView(R.id.exact_rl_mainproduct)
    RelativeLayout rlMainProduct;
    @BindView(R.id.exact_rl_level)
    RelativeLayout rlLeel;
    @BindView(R.id.exact_rl_cengj)
    RelativeLayout rlCengj;
    @BindView(R.id.exact_rl_maincity)
    RelativeLayout rlMainCity;
    @BindView(R.id.exact_rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.exact_rl_trade)
    RelativeLayout rlTrade;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.exact_btn)
    Button btnSearch;
    /**
     * Holds the activity itself, so anonymous callbacks below can pass it where a Context is
     * needed.
     */
    private Context context = this;
    /**
     * Selected filter values; each starts as the empty string, which is also what choosing "不限"
     * writes back, and keeps it until a picker or dialog sets it.
     */
    private String address = "";
    private String commpany = "";
    private String maindata = "";
    private String mainproduct = "";
    private String level = "";
    private String cengj = "";
    private String maincity = "";
    private String sex = "";
    private String maintrade = "";
    private String induct = "";
    private JSONObject myJsonObject;
    private PopupWindow lvPop;
    private View lvView;
    private boolean isType; //false 为常驻地  true 为主营城市
    /**
     * Server option lists, empty until netCollection succeeds and then replaced wholesale, so each
     * picker reads whichever list is current when it opens; before the reply the product, title
     * and trade pickers offer only "不限".
     */
    private List<UserFindInfo.DataProduct> dataProduct = new ArrayList<>();
    private List<UserFindInfo.DataProduct> dataTie = new ArrayList<>();
    private List<UserFindInfo.DataProduct> dataTitle = new ArrayList<>();
    private List<UserFindInfo.DataProduct> trade = new ArrayList<>();
    /**
     * Display strings for the cengj picker; empty at first, then rebuilt on success as "不限"
     * followed by the tie1 and tie2 arrays in that order.
     */
    private ArrayList<String> tieList = new ArrayList<>();
    private ArrayList<String> jobList = new ArrayList<>();
    private List<UserFindInfo.DataProduct> dataData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_act_exactsearch);
        // Binding must come before initView, which writes the title through a bound field.
        ButterKnife.bind(this);
        // Registers this activity with MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        // Inflates a layout into lvView without attaching it to any window.
        initListView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("精确搜索");
        // Starts the option request once the screen is set up; the lists fill in asynchronously.
        netCollection();
    }

    private void initListView() {
        lvView = LayoutInflater.from(context).inflate(R.layout.em_exactsearch_listview, null);
    }

    @OnClick({R.id.title_back, R.id.exact_rl_commpany, R.id.exact_rl_maindata, R.id.exact_rl_address, R.id.exact_rl_level,
    R.id.exact_rl_cengj,R.id.exact_rl_maincity,R.id.exact_rl_sex,R.id.exact_rl_mainproduct,R.id.exact_rl_trade,R.id.exact_btn})
    @Override
    public void onClick(View v) {
        // Created on every click but filled only in the level case.
        ArrayList<String> levelNames = new ArrayList();
        switch (v.getId()) {
            case R.id.exact_rl_commpany:
                showAnnouncementDialog();
                break;
            case R.id.exact_rl_address:
                isType = false;
                Spinner();
                break;
            case R.id.exact_rl_maindata:
                break;
            case R.id.exact_rl_mainproduct://产品
                // "不限" sits at index 0, so picker position p maps to dataProduct entry p-1; for
                // example position 3 stores the product_id of dataProduct.get(2).
                ArrayList<String> listProduct = new ArrayList<>();
                listProduct.add("不限");
                for (int i = 0; i < dataProduct.size(); i++) {
                    listProduct.add(dataProduct.get(i).product_name);
                }
                new AlertPickerSingle.Builder(this)
                        .setData(listProduct)
                        .setCancelable(true)
                        .setTitle("选择产品")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPickerSingle, boolean isPositive, int position, String str) {
                                if (position == 0) {
                                    mainproduct = "";
                                } else {
                                    mainproduct = dataProduct.get(position - 1).product_id;
                                }
                                tvMainProduct.setText(str);
                                tvMainProduct.setTextColor(getResources().getColor(R.color.red));
                            }
                        })
                        .show();
                break;
            case R.id.exact_rl_level:
                // Same offset rule as the product list: position 0 clears level, and position p
                // takes the title_id of dataTitle entry p-1.
                levelNames.add("不限");
                for (int i = 0; i < dataTitle.size(); i++) {
                    levelNames.add(dataTitle.get(i).title_name);
                }
                new AlertPickerSingle.Builder(this)
                        .setData(levelNames)
                        .setCancelable(true)
                        .setTitle("选择职别")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPickerSingle, boolean isPositive, int position, String str) {
                                if (position == 0) {
                                    level = "";
                                } else {
                                    level = dataTitle.get(position - 1).title_id;
                                }
                                tvLevel.setText(str);
                                tvLevel.setTextColor(getResources().getColor(R.color.red));
                            }
                        })
                        .show();
                break;
            case R.id.exact_rl_cengj:
                // Unlike the other server-backed pickers, the list is passed as is and the stored
                // value is the display text itself, not an id.
                new AlertPickerSingle.Builder(this)
                        .setData(tieList)
                        .setCancelable(true)
                        .setTitle("选择层级")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPickerSingle, boolean isPositive, int position, String str) {
                                if (position == 0) {
                                    cengj = "";
                                } else {
                                    // tieList already holds "不限" at index 0, so position maps directly
                                    cengj = tieList.get(position);
                                }
                                tvCengj.setText(str);
                                tvCengj.setTextColor(getResources().getColor(R.color.red));
                            }
                        })
                        .show();
                break;
            case R.id.exact_rl_maincity:
                isType = true;
                Spinner();
                break;
            case R.id.exact_rl_sex:
                // Sex options come from the local sex array rather than the server, with "不限"
                // prepended before showView.
                String[] sexArray = getResources().getStringArray(R.array.sex);
                ArrayList<String> sexList = new ArrayList<>();
                sexList.add("不限");
                for (int i = 0; i < sexArray.length; i++) {
                    sexList.add(sexArray[i]);
                }
                showView(sexList);
                break;
            case R.id.exact_rl_trade:
                // The chosen industry_id goes into induct, the field the search button sends as
                // its industry filter.
                ArrayList<String> listtrade = new ArrayList<>();
                listtrade.add("不限");
                for (int i = 0; i < trade.size(); i++) {
                    listtrade.add(trade.get(i).industry_name);
                }
                new AlertPickerSingle.Builder(this)
                        .setData(listtrade)
                        .setCancelable(true)
                        .setTitle("选择行业")
                        .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingle alertPickerSingle, boolean isPositive, int position, String str) {
                                if (position == 0) {
                                    induct="";
                                } else {
                                    induct = trade.get(position - 1).industry_id;
                                }
                                tvTrade.setText(str);
                                tvTrade.setTextColor(getResources().getColor(R.color.red));
                            }
                        })
                        .show();
                break;
           case R.id.exact_btn:
               // Passes the filter fields by position as commpany, level, cengj, address,
               // maincity, mainproduct, sex, induct; this order must match
               // SearchResultsActivity.startIntent, and any field never set goes as an empty
               // string.
               SearchResultsActivity.startIntent(context,commpany,level,cengj,address,maincity,mainproduct,sex,induct);
                break;
            case R.id.title_back:
                finish();
                break;

        }
    }

    /**
     * The cast requires an Activity context; any other Context type throws ClassCastException
     * here.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ExactSearchActivity.class);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Requests the option data with no parameters and, on success, swaps in the reply's lists and
     * rebuilds jobList and tieList from local string arrays.
     */
    private void netCollection() {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/friend/find_big_friend.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo object) {
                dataTitle = object.dataTitle;
                String[] portArray = getResources().getStringArray(R.array.offers);
                jobList = new ArrayList<>();
                jobList.add("不限");
                for (int i = 0; i < portArray.length; i++) {
                    jobList.add(portArray[i]);
                }

                String[] tieArray1 = getResources().getStringArray(R.array.tie1);
                String[] tieArray2 = getResources().getStringArray(R.array.tie2);
                // tieList is rebuilt from scratch each time, so a repeated reply does not
                // duplicate entries.
                tieList = new ArrayList<>();
                tieList.add("不限");
                for (int i = 0; i < tieArray1.length; i++) {
                    tieList.add(tieArray1[i]);
                }
                for (int i = 0; i < tieArray2.length; i++) {
                    tieList.add(tieArray2[i]);
                }
                dataData = object.getDataData();
                dataTie = object.dataTie;
                dataProduct = object.dataProduct;
                trade = object.trade;

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // No parameters are supplied for this request.
                return null;
            }
        });
    }

    //提交精准搜索
    public void postHead() {

        // Concatenating with the empty string makes every map value a String; Gson turns the map
        // into a flat JSON object string, which JSONObject then reparses for the Volley call.
        Map<String, String> map = new HashMap<String, String>();
        map.put("company", commpany + "");
        map.put("mainCity", maincity + "");
        map.put("mainProduct", mainproduct + "");
        map.put("level", level + "");
        map.put("tie", cengj + "");
        map.put("city", address + "");
        map.put("sex", sex + "");
        map.put("trade", maintrade + "");
        String obMap = new Gson().toJson(map);

        // A parse failure is only printed, leaving myJsonObject at its previous value, which is
        // null on the first call.
        try {
            myJsonObject = new JSONObject(obMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is only logged; nothing on screen changes.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/select_more_friend.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String head) {
                Log.i("aa", "post请求成功" + head);
            }
        });
    }


    /**
     * Shows a province-and-city picker; isType, set by the row just clicked, decides whether the
     * pick fills maincity or address.
     */
    public void Spinner() {

        // Opens on the listed province and city defaults; only the city chosen is stored by the
        // listener below.
        CityPickerView cityPicker = new CityPickerView.Builder(context)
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
        cityPicker.show();

        cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                String address = province + "  " + city + "  " + district;
                if(isType){
                    // Both branches store the text form of city alone, without province or
                    // district.
                    maincity = "" + city;
                    tvMainCity.setText(""+ city);
                    tvMainCity.setTextColor(getResources().getColor(R.color.red));
                }else{
                    // The qualified name is needed because a local variable named address shadows
                    // the field inside this method.
                    ExactSearchActivity.this.address = "" + city;
                    tvAddress.setText(""+city);
                    tvAddress.setTextColor(getResources().getColor(R.color.red));
                }

            }

            // Cancelling leaves both fields and both labels as they were.
            @Override
            public void onCancel() {

            }
        });

    }


    /**
     * Asks for a company name in a free-text dialog; the cancel button has no listener and changes
     * nothing.
     */
    private void showAnnouncementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("公司名称");
        final EditText et = new EditText(this);
        et.setText("");
        builder.setView(et);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = et.getText().toString();
                // Only an exactly empty entry is ignored, keeping the previous company;
                // whitespace-only text is accepted and stored.
                if (!str.equals("")) {
                    dialog.dismiss();
                    tvCommpany.setText(str);
                    tvCommpany.setTextColor(getResources().getColor(R.color.red));
                    commpany = str;
                }
            }
        });
        builder.show();
    }

    /**
     * Picker for the sex row; index 0 clears the filter and any other index is stored as an offset
     * into the sex array.
     */
    private void showView(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("选择性别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPickerSingle, boolean isPositive, int position, String str) {
                        if(position==0){
                            sex = "";
                            tvSex.setText(str);
                            tvSex.setTextColor(getResources().getColor(R.color.red));
                        }else{
                            // Stores a zero-based index into the sex array as text: with "不限" at
                            // 0, position 1 gives "0" and position 2 gives "1".
                            sex = (position) - 1 + "";
                            tvSex.setText(str);
                            tvSex.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                })
                .show();
    }

}
