/*
 * Shows a paged list of job postings fetched from the server, filtered by keyword, company and
 * city and sorted by one of two orders. initView starts three requests: postHead loads the first
 * page, while postAllCompany and postAllCity load the filter options, each with a "不限" entry
 * placed first. Every filter or sort change resets currentpage to 1, re-enables load-more and
 * calls postHead(false, 1), which replaces the list. onLoadMore calls postHead(true, currentpage +
 * 1), which appends to the list. postHead reads keyWord, city, company and timeSortType at each
 * call, so these fields must be set before the request starts.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AllCityAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.AllCompanyAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.AllProvinceAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.RecruitmentHomeAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.info.ResponseListInfo;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 岗位招聘
 */

public class RecruitmentHomeActivity extends BaseActivity implements RecruitmentHomeAdapter.OnItemClickListener, XRecyclerView.LoadingListener, AllCompanyAdapter.OnItemClickListener, AllProvinceAdapter.OnItemClickListener, AllCityAdapter.OnItemClickListener {
    /**
     * Held as a field so the anonymous callbacks can pass this activity to adapters, utilities and
     * start methods.
     */
    private Context context = this;
    private RecruitmentHomeAdapter recruitmentHomeAdapter;
    private AllCompanyAdapter allCompanyAdapter;
    private AllProvinceAdapter allProvinceAdapter;
    private AllCityAdapter allCityAdapter;

    /**
     * The filter values are sent as they stand. An empty string comes from the "不限" company entry
     * (orgCode "") or from choosing province 0, which clears city.
     */
    private String keyWord = "";
    private String city = "";
    private String company = "";
    /**
     * "1" matches the tv_time_hot tab and "0" matches the tv_time tab. The initial "1" agrees with
     * the hot tab.
     */
    private String timeSortType = "1";

    /**
     * Page number taken from the server's last reply, not counted locally. onLoadMore asks for
     * this value plus one.
     */
    private int currentpage = 1;
    /**
     * Backing list of the job adapter. onItemClick(int) looks up the clicked posting by its
     * position in this list.
     */
    private List<RecruitmentInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<BaseInfo> allCompany = new ArrayList<>();
    /**
     * One BaseInfo per province, each carrying its own city list in getCityList.
     */
    private List<BaseInfo> allCity = new ArrayList<>();
    /**
     * Cities of the province that is checked now. The city popup and the "3" branch of onItemClick
     * both read this list.
     */
    private List<TypeInfo> cityList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    /**
     * Popups are kept so onItemClick can dismiss the one that produced a choice.
     */
    private PopupWindow imgPop;
    private PopupWindow cityPop;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_hot)
    TextView tvTimehot;
    @BindView(R.id.tv_allcompany)
    TextView tvAllCompany;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tv_paixu)
    ImageView ivPaiXu;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;//选择公司
    /**
     * Dispatches the header, tab and filter clicks bound by ButterKnife.
     */
    @OnClick({R.id.tv_time, R.id.home_linear_search, R.id.tv_addresume, R.id.tv_time_hot, R.id.ll_selecttime, R.id.title_back, R.id.ll_company, R.id.tv_allcompany})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://左上角的返回箭头
                finish();
                break;
            case R.id.home_linear_search://搜索框
                SearchRecruitmentActivity.startIntent(context, keyWord);
                break;
            case R.id.tv_addresume://添加简历
                NewResumeActivity.startIntent(context);
                break;
            // The company adapter exists only after postAllCompany has succeeded. Until then the
            // popup shows an empty list. The arrow is turned to -180 while the popup is open, and
            // onItemClick turns it back to 0.
            case R.id.ll_company://选择公司
            case R.id.tv_allcompany:
                if (allCompanyAdapter != null && allCompany != null) {
                    recyclerView.setAdapter(allCompanyAdapter);
                    allCompanyAdapter.setDatas(allCompany);
                }
                ivComapnyRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sanjiao));
                ivComapnyRight.setRotation(-180);
                llCompany.setBackgroundColor(getResources().getColor(R.color.white));
                imgPop = PopupWindowUtil.showPopImgBtm(context, popView, rlTitle, popLinear, ivComapnyRight, llCompany);
                break;
            // Each sort tab highlights itself, dims the other tab, sets its sort code and reloads
            // from page 1 in replace mode.
            case R.id.tv_time_hot:
                tvTimehot.setTextColor(getResources().getColor(R.color.newred));
                tvTimehot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTime.setTextColor(getResources().getColor(R.color.color848484));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                timeSortType = "1";
                // Load-more must be turned back on here, because postHead turns it off once a
                // reply has hasNext false.
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.tv_time://排序方式
                tvTime.setTextColor(getResources().getColor(R.color.newred));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTimehot.setTextColor(getResources().getColor(R.color.color848484));
                tvTimehot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                timeSortType = "0";
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
                break;
            // Restores the province list and the city list of the checked province, so the popup
            // reopens showing the previous choice.
            case R.id.ll_selecttime://筛选地区
                if (allProvinceAdapter != null && allCity != null) {
                    recyclerViewSheng.setAdapter(allProvinceAdapter);
                    allProvinceAdapter.setDatas(allCity);
                }
                // Only a province whose isCheck is set changes cityList. If no province is checked
                // yet, the city list stays as it was.
                for (int i = 0; i < allCity.size(); i++) {
                    if (allCity.get(i).isCheck()) {
                        cityList = allCity.get(i).getCityList();
                        if (cityList != null && cityList.size() > 0) {
                            recyclerViewCity.setAdapter(allCityAdapter);
                            allCityAdapter.setDatas(cityList);
                        }
                    }
                }
                ivCityRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sanjiao));
                ivCityRight.setRotation(-180);
                llSelectTime.setBackgroundColor(getResources().getColor(R.color.white));
                cityPop = PopupWindowUtil.showPopImgBtm(context, popViewCity, rlTitle, popLinear, ivCityRight, llSelectTime);
                break;
        }
    }

    @BindView(R.id.ll_selecttime)
    LinearLayout llSelectTime;//区域排序布局
    @BindView(R.id.rl_title1)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_comppany_right)
    ImageView ivComapnyRight;//选择公司箭头
    @BindView(R.id.iv_city_right)
    ImageView ivCityRight;//地区箭头
    /**
     * Popup content views are inflated once in initImgPopView and reused each time a popup is
     * shown.
     */
    private View popView;
    private View popViewCity;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewSheng;
    private RecyclerView recyclerViewCity;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_addresume)
    TextView tvAddResume;

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, RecruitmentHomeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * bind must run before initView, because initView uses the bound title and list views. The
     * popup views are only needed on click, so they are built afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_recuitment_home);
        ButterKnife.bind(this);
        initView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("岗位招聘");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // All three requests start together and their replies arrive independently, so the filter
        // lists may not be ready yet when the first page shows.
        postHead(false, currentpage);
        postAllCompany();
        postAllCity();
    }

    /**
     * Row click from RecruitmentHomeAdapter opens the detail screen with the id of the posting in
     * itemInfos.
     */
    @Override
    public void onItemClick(int position) {
        PositionDetailsActivity.startIntent(context, itemInfos.get(position).id);
    }


    /**
     * Builds the request from the current filter fields and posts it. A map is turned into JSON
     * through Gson and then into a JSONObject. Example: while currentpage is 2, onLoadMore sends
     * pageIndex "3" with pageSize "10".
     */
    public void postHead(final boolean isLoading, final int pageIndex) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("keyWord", keyWord);
        parmMap.put("city", city);
        parmMap.put("company", company);

        parmMap.put("timeSortType", timeSortType);
        // The user id is read from the stored "account" value.
        parmMap.put("userId", MyApplication.spUtil.get("account"));
        parmMap.put("pageIndex", pageIndex + "");
        parmMap.put("pageSize", "10");
        Gson gson = new Gson();
        String s = gson.toJson(parmMap);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/telephone-operator-personal/recruit/indexSearch.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson1 = new Gson();
                RecruitmentInfo info = gson1.fromJson(result.toString(), RecruitmentInfo.class);
                if (info.code.equals("0")) {
                    // When isResume is true, the add-resume button is relabelled "我的简历", the same
                    // text onActivityResult sets.
                    if (info.response != null && info.response.isResume) {
                        tvAddResume.setText("我的简历");
                    }
                    if (info.response != null) {
                        // Append mode adds to itemInfos and refreshes the existing adapter. That
                        // adapter exists only after an earlier replace call reached settingItem
                        // with a non-empty page. Replace mode swaps in the server list and
                        // rebuilds the adapter.
                        if (isLoading) {
                            currentpage = info.response.pagingData.currentPage;
                            itemInfos.addAll(info.response.pagingData.list);
                            recruitmentHomeAdapter.setDatas(itemInfos);
                        } else {
                            currentpage = info.response.pagingData.currentPage;
                            itemInfos = info.response.pagingData.list;
                            settingItem(itemInfos);
                        }
                        // Once the server reports no next page, load-more is disabled until a
                        // refresh, sort, filter or search turns it back on.
                        if (!info.response.pagingData.hasNext) {
                            if (xrecyclerview != null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);//没有更多时设置为false
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty page hides the list. Otherwise a new adapter is created on each call and given the
     * list and the click listener.
     */
    private void settingItem(List<RecruitmentInfo.ListInfo> item) {
        if (item.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                recruitmentHomeAdapter = new RecruitmentHomeAdapter(context);
                xrecyclerview.setAdapter(recruitmentHomeAdapter);
                recruitmentHomeAdapter.setDatas(item);
                recruitmentHomeAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and replaces the list.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page asked for comes from the server's last reported page, so a failed reply leaves
        // currentpage as it was and the same page is asked for again.
        postHead(true, currentpage + 1);
    }

    /**
     * Loads the companies for the company popup. The adapter is created here, but its data is only
     * set when the popup opens.
     */
    public void postAllCompany() {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(parmMap);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/telephone-operator-personal/recruit/queryCompany.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson1 = new Gson();
                ResponseListInfo info = gson1.fromJson(result.toString(), ResponseListInfo.class);
                if (info.getCode().equals("0") && info.getResponse() != null) {
                    // A BaseInfo is read from a freshly obtained, empty Parcel to get an instance
                    // with default fields. The parcel is recycled right after.
                    Parcel parcel = Parcel.obtain();
                    BaseInfo baseInfo = BaseInfo.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    // This first entry has orgCode "", so choosing it clears the company filter in
                    // onItemClick.
                    baseInfo.setCompanyName("不限");
                    baseInfo.setOrgCode("");
                    allCompany = info.getResponse();
                    allCompany.add(0, baseInfo);
                    allCompanyAdapter = new AllCompanyAdapter(context);
                    allCompanyAdapter.setOnItemClickListener(RecruitmentHomeActivity.this);
                }
            }
        });
    }

    /**
     * Loads the provinces, each with its cities. A blank "不限" province goes first, and the
     * province and city adapters are created with this activity as their listener.
     */
    public void postAllCity() {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(parmMap);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/telephone-operator-personal/recruit/queryCity.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson1 = new Gson();
                ResponseListInfo info = gson1.fromJson(result.toString(), ResponseListInfo.class);
                if (info.getCode().equals("0") && info.getResponse() != null) {
                    allCity = info.getResponse();
                    Parcel parcel = Parcel.obtain();
                    BaseInfo baseInfo = BaseInfo.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    // The prepended province has no city list. onItemClick handles position 0
                    // separately, without reading cities.
                    baseInfo.setProvince("不限");
                    allCity.add(0, baseInfo);
                    allProvinceAdapter = new AllProvinceAdapter(context);
                    allProvinceAdapter.setOnItemClickListener(RecruitmentHomeActivity.this);
                    allCityAdapter = new AllCityAdapter(context);
                    allCityAdapter.setOnItemClickListener(RecruitmentHomeActivity.this);
                }
            }
        });
    }

    /**
     * Inflates both popup layouts once and sets a linear layout on the company, province and city
     * lists.
     */
    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_examlist, null);
        recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
        popViewCity = getLayoutInflater().inflate(R.layout.popup_city, null);
        recyclerViewSheng = (RecyclerView) popViewCity.findViewById(R.id.recyclerView_sheng);
        recyclerViewCity = (RecyclerView) popViewCity.findViewById(R.id.recyclerView_city);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewSheng, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCity, 1);
    }

    /**
     * content tells which adapter sent the click. Each branch clears the check on every entry,
     * checks the chosen one and notifies the adapter, so only one entry shows as selected.
     */
    @Override
    public void onItemClick(int position, String content) {//1表示选择公司，2表示选择省份，3表示选择城市
        if (content.equals("1")) {//公司点击事件
            for (int i = 0; i < allCompany.size(); i++) {
                allCompany.get(i).setCheck(false);
            }
            ivComapnyRight.setRotation(0);
            tvAllCompany.setText(allCompany.get(position).getCompanyName());
            tvAllCompany.setTextColor(getResources().getColor(R.color.newred));
            allCompany.get(position).setCheck(true);
            // Position 0 yields orgCode "" and so clears the filter. Then the popup closes and
            // page 1 reloads.
            company = allCompany.get(position).getOrgCode();
            allCompanyAdapter.notifyDataSetChanged();
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            PopupWindowUtil.dismiss(context, imgPop, popLinear);
            postHead(false, currentpage);
        } else if (content.equals("2")) {//省份点击事件
            for (int i = 0; i < allCity.size(); i++) {
                allCity.get(i).setCheck(false);
            }
            allCity.get(position).setCheck(true);
            allProvinceAdapter.notifyDataSetChanged();
            // Picking a real province only shows its cities and keeps the popup open. No reload
            // happens until a city is chosen. If that province has no cities, the city list keeps
            // its earlier content.
            if (position != 0) {
                cityList = allCity.get(position).getCityList();
                if (cityList != null && cityList.size() > 0) {
                    recyclerViewCity.setVisibility(View.VISIBLE);
                    recyclerViewCity.setAdapter(allCityAdapter);
                    allCityAdapter.setDatas(cityList);
                }
            } else {
                // Province 0 ("不限") hides the city column, clears city, closes the popup and
                // reloads.
                recyclerViewCity.setVisibility(View.GONE);
                tvCity.setText("不限");
                ivCityRight.setRotation(0);
                tvCity.setTextColor(getResources().getColor(R.color.newred));
                city = "";
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                PopupWindowUtil.dismiss(context, cityPop, popLinear);
                postHead(false, currentpage);
            }
        } else if (content.equals("3")) {
            // cityList is the list of the checked province, so the check flag set here is kept
            // inside allCity and shows again when the popup reopens.
            for (int i = 0; i < cityList.size(); i++) {
                cityList.get(i).setCheck(false);
            }
            tvCity.setText(cityList.get(position).getCity());
            ivCityRight.setRotation(0);
            tvCity.setTextColor(getResources().getColor(R.color.newred));
            cityList.get(position).setCheck(true);
            allCityAdapter.notifyDataSetChanged();
            // The filter is the city name itself, not a code.
            city = cityList.get(position).getCity();
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            PopupWindowUtil.dismiss(context, cityPop, popLinear);
            postHead(false, currentpage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 takes the search text from the "content" extra. It replaces keyWord and
        // reloads page 1, and a null extra leaves the filter unchanged.
        if (requestCode == 2) {//搜索结果的回调
            if (data != null && data.getStringExtra("content") != null) {
                keyWord = data.getStringExtra("content");
                tvSearch.setText(keyWord);//搜索框为keyword的内容
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
            }
        } else if (requestCode == 4) {//添加简历的回调
            if (resultCode == 1) {
                tvAddResume.setText("我的简历");
            }
        }
    }
}
