/*
 * Builds and runs the app's home screen: the banner, a five-column type grid, a two-column
 * recommendation grid, a recommended-meal list and four recommendation sections. The layout is
 * inflated and bound once and then cached in view, and the network requests start only on that
 * first creation. netHome fills the banner and recommendation grid and may pop the charge dialog,
 * getMeal fills the meal list, and getRecommend fills the topic, record, class and community
 * lists. Each request reuses the shared myJsonObject field as its body. A tap opens an activity or
 * broadcasts "home_changed". onTouch and onScrollToEnd together send the same broadcast when the
 * user swipes up after the page has reached its end.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.AnalysisActivity;
import com.ellavik.neiquan.huawuyuan.activity.CaseLearningActivity;
import com.ellavik.neiquan.huawuyuan.activity.ClassActivity;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.activity.HomeSearchActivity;
import com.ellavik.neiquan.huawuyuan.activity.HtmlRecommedActivity;
import com.ellavik.neiquan.huawuyuan.activity.InformationDetailsActivity;
import com.ellavik.neiquan.huawuyuan.activity.MealDetailsActivity;
import com.ellavik.neiquan.huawuyuan.activity.MySpeechActivity;
import com.ellavik.neiquan.huawuyuan.activity.MyTapeActivity;
import com.ellavik.neiquan.huawuyuan.activity.PackageActivity;
import com.ellavik.neiquan.huawuyuan.activity.RecruitmentHomeActivity;
import com.ellavik.neiquan.huawuyuan.activity.SelectedMealActivity;
import com.ellavik.neiquan.huawuyuan.activity.SpeechCraftActivity;
import com.ellavik.neiquan.huawuyuan.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.huawuyuan.activity.TapeActivity;
import com.ellavik.neiquan.huawuyuan.activity.TestCenterActivity;
import com.ellavik.neiquan.huawuyuan.adapter.ClassListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.HomeRecommendAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.HomeTencentAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.HomeTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SalePositionAdapter;
import com.ellavik.neiquan.huawuyuan.info.BannerInfo;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.RecommendInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideImageLoader;
import com.ellavik.neiquan.huawuyuan.util.MyScrollview;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements OnItemClickListener, View.OnClickListener, SalePositionAdapter.OnItemClickListener, MyScrollview.OnScrollChangeListener, View.OnTouchListener {
    @BindView(R.id.home_recycler_type)
    RecyclerView typeRecycler;
    @BindView(R.id.home_recycler_recommend)
    RecyclerView recommendRecycler;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycle_meal)
    RecyclerView recyclerView;
    @BindView(R.id.recycle_topic)
    RecyclerView recyclerViewTopic;
    @BindView(R.id.recycle_tape)
    RecyclerView recycleTape;
    @BindView(R.id.recycle_class)
    RecyclerView recycleClass;
    @BindView(R.id.recycle_zixun)
    RecyclerView recycleZiXun;
    @BindView(R.id.home_linear_search)
    LinearLayout searchLinear;
    /**
     * Set from the netHome response; setting() and the banner click handler both read it by index.
     */
    private List<BannerInfo> bannerInfos;
    /**
     * Set from the netHome response; the recommendation grid shows it, and onItemClick indexes it
     * by the tapped position.
     */
    private List<RecommendInfo> recommendInfos;
    private Context context;
    private HomeTypeAdapter homeTypeAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;
    private HomeTencentAdapter homeTencentAdapter;

    /**
     * Built once in initChargeView and shown by showChargeDialog; its charge and cancel buttons
     * are routed to this fragment's onClick.
     */
    private Dialog chargeDialog;
    private View chargeView;
    private TextView charge;

    private TextView notice;
    private TextView cancel;
    /**
     * Image URLs taken from bannerInfos in the same order, so banner page n matches bannerInfos
     * entry n - 1 in the click handler.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Request body shared by postHead, getMeal and getRecommend; each one overwrites it just
     * before posting, so it holds only the last body built.
     */
    public JSONObject myJsonObject;
    private String userStateFlag = "";
    private SalePositionAdapter salePositionAdapter;
    /**
     * Replaced by getMeal's response; onItemClick(int) reads it by the position the meal adapter
     * reports.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    private List<TopicInfo.Topic> topicList = new ArrayList<>();
    private ClassListAdapter tapeListAdapter;
    private ClassListAdapter classListAdapter;
    private ClassListAdapter topicListAdapter;
    /**
     * True while the scroll view reports it is at the end; onTouch reads it to decide whether an
     * upward swipe broadcasts.
     */
    private boolean isEnd = false;
    private boolean isEndMax = false;
    private View view;
    /**
     * Last touch-down (x1, y1) and move (x2, y2) coordinates; onTouch compares only the y values.
     */
    private float y1, y2, x1, x2;

    @Override
    public void onScrollToEnd(boolean scroll) {
        if (scroll) {
            isEnd = true;
        } else {
            isEnd = false;
        }
    }

    @Override
    public void onScrollToStart() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment comes back with a cached view, it is detached from its old parent,
        // because Android throws if a view that already has a parent is added again. No requests
        // are repeated in that case.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {

                parent.removeView(view);
            }
        } else {
            // Binding must happen before initView, because initView uses the bound recycler views.
            // initChargeView runs first so the dialog exists by the time netHome's callback may
            // show it.
            context = getActivity();
            view = inflater.inflate(R.layout.me_frag_home, container, false);
            ButterKnife.bind(this, view);
            initChargeView();
            initView();

        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

    @Override

    public void onDetach() {
        super.onDetach();

        // Reset the child fragment manager so it is recreated on the next attach
        try {
            // The field is looked up by name on the support Fragment class. If it is missing or
            // cannot be set, the checked exception is rethrown as a RuntimeException, so detaching
            // fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the loading dialog, posts the account, and in the success callback dismisses the
     * loading dialog, then fills the banner and grid before checking the user state.
     */
    private void netHome() {

        DialogUtil.showLoading(context, true);
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/recording/main.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                // setting() must come after both lists are assigned, because it reads them
                // directly.
                bannerInfos = baseInfo.getBanner();
                recommendInfos = baseInfo.getRecommend();
                setting();
                userStateFlag = baseInfo.getUserState();
                showChargeDialog(userStateFlag);

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
            }
        });


    }

    private void showChargeDialog(String userStateFlag) {
        // The literal is on the left, so a null flag simply skips the dialog instead of throwing.
        if ("5".equals(userStateFlag)) {
            if (chargeDialog != null) {
                chargeDialog.show();
            }
        }
    }

    private void setting() {
        // The adapter is created in initView before netHome is called, so it exists here. Clearing
        // it first means a repeated response replaces the grid contents rather than adding to
        // them.
        homeRecommendAdapter.clear();
        homeRecommendAdapter.append(recommendInfos);
        banners.clear();
        for (int i = 0; i < bannerInfos.size(); i++) {
            banners.add(bannerInfos.get(i).getBannerPic());
        }
        // If the list is empty, the banner is neither configured nor started, so it keeps whatever
        // it showed before.
        if (banner != null) {


            if (banners != null && banners.size() != 0) {
                banner.setImages(banners)
                        //设置图片加载器
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Banner positions are taken as 1-based, so a tap on page 1 reads
                                // bannerInfos index 0. Type "1" posts skip to postHead, type "2"
                                // needs both mealId and skip, and type "3" needs only mealId. Any
                                // other type does nothing.
                                if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("1")) {
                                    //调转专题名称页面id
                                    if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getSkip())) {
                                        postHead(bannerInfos.get(position - 1).getSkip());

                                    }
                                } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("2")) {
                                    //详情页面id
                                    if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getMealId()) && !TextUtils.isEmpty(bannerInfos.get(position - 1).getSkip())) {
                                        // The studyPath value is set on the application before the
                                        // detail screen opens. That screen receives skip as its
                                        // second argument and mealId as its third.
                                        MyApplication.getIntance().studyPath = "3";
                                        MealDetailsActivity.startIntent(getActivity(), bannerInfos.get(position - 1).getSkip(), bannerInfos.get(position - 1).getMealId(), bannerInfos.get(position - 1).getTitle());

                                    }
                                } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("3")) {
                                    //详情页面id
                                    if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getMealId())) {
                                        MyApplication.getIntance().studyPath = "3";
                                        InformationDetailsActivity.startIntent(getActivity(), "" + bannerInfos.get(position - 1).getMealId());

                                    }
                                }
                            }
                        })
                        .setDelayTime(7000)
                        //banner设置方法全部调用完毕时最后调用
                        .start();
            }

        }
    }

    private void initView() {

        // All five list sections get the same linear setup. Their nested scrolling is turned off
        // below so the enclosing scroll view handles all scrolling.
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewTopic, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recycleTape, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recycleClass, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recycleZiXun, 1);

        typeRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        recommendRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        homeTypeAdapter = new HomeTypeAdapter(context, 0);
        typeRecycler.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(this);
        homeRecommendAdapter = new HomeRecommendAdapter(context, null);
        recommendRecycler.setAdapter(homeRecommendAdapter);
        homeRecommendAdapter.setOnItemClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewTopic.setNestedScrollingEnabled(false);
        recycleTape.setNestedScrollingEnabled(false);
        recycleClass.setNestedScrollingEnabled(false);
        recycleZiXun.setNestedScrollingEnabled(false);
        // Starts the netHome request, then getMeal and getRecommend. All three are asynchronous,
        // so their callbacks can arrive in any order.
        settingContent();
        getMeal();
        getRecommend();
    }

    private void settingContent() {
        netHome();
    }


    /**
     * Handles the ButterKnife-bound ids listed here, plus the dialog's charge and cancel buttons,
     * which initChargeView registers by hand.
     */
    @OnClick({R.id.title_back, R.id.ll_wordspractice, R.id.ll_myspeechtext, R.id.ll_tape, R.id.ll_testcenter, R.id.ll_luyinfenxi, R.id.tv_allmeal, R.id.tv_allanli, R.id.tv_allclass, R.id.tv_allzixun, R.id.home_linear_search})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_back:
                // The back button has no action on this screen.
                break;
            case R.id.ll_wordspractice:
                MyApplication.getIntance().startType = "home";
                SpeechPracticeReportActivity.startIntent(context, "1");
                break;
            case R.id.ll_testcenter:
                TestCenterActivity.startIntent(context);
                break;
            case R.id.ll_myspeechtext:
                MySpeechActivity.startIntent(context);
                break;

            case R.id.ll_tape:
                MyTapeActivity.startIntent(context);
                break;
            case R.id.ll_luyinfenxi:
                AnalysisActivity.startIntent(context, "");
                break;
            case R.id.tv_allmeal:
                SelectedMealActivity.startIntent(context);
                break;
            case R.id.tv_allanli:
                CaseLearningActivity.startIntent(context);
                break;
            case R.id.tv_allclass:

                ClassActivity.startIntent(context);
                break;
            // Instead of opening an activity, this sends a "home_changed" broadcast, which is the
            // same signal as type grid position 0 and the swipe in onTouch.
            case R.id.tv_allzixun:
                intent = new Intent();
                intent.setAction("home_changed");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.home_linear_search:
                HomeSearchActivity.startIntent(context);

                break;
            case R.id.charge:
                // Opens PackageActivity only if the dialog was actually showing, so a stray click
                // on a closed dialog does nothing.
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    PackageActivity.startIntent(context);
                }
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Both adapters report clicks through this method, so the clicked view's id tells whether
        // the tap came from the type grid or the recommendation grid.
        switch (view.getId()) {

            case R.id.ll_content:
                // Type grid positions 0 to 6 each map to one destination; any other position is
                // ignored.
                switch (position) {
                    case 0:
                        Intent intent = new Intent();
                        intent.setAction("home_changed");
                        getActivity().sendBroadcast(intent);
                        break;
                    case 1:
                        SelectedMealActivity.startIntent(context);
                        break;
                    case 2:
                        CaseLearningActivity.startIntent(context);
                        break;
                    case 3:
                        ClassActivity.startIntent(context);
                        break;
                    case 4:
                        RecruitmentHomeActivity.startIntent(context);
                        break;
                    case 5:
                        SpeechCraftActivity.startIntent(context);
                        break;
                    case 6:
                        TapeActivity.startIntent(context);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.item_home_recommend:
                // The position indexes recommendInfos, so this relies on netHome having filled
                // both the adapter and the list from the same response.
                HtmlRecommedActivity.startIntent(context, recommendInfos.get(position).getUrl(), "精彩推荐");
                break;
        }
    }

    //专题分类名称获取
    public void postHead(String wordsetCategory) {
        // Builds the body {"name": wordsetCategory} with Gson and converts it to a JSONObject. If
        // parsing fails, only the stack trace is printed and the previous myJsonObject is posted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", "" + wordsetCategory);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TopicInfo topicSpecialInfo = new Gson().fromJson(json.toString(), TopicInfo.class);
                // Only response code "0" opens DesActivity, using the response's dataId, title and
                // type; any other code is silently ignored.
                if (topicSpecialInfo.code.equals("0")) {
                    MyApplication.getIntance().studyPath = "2";
                    DesActivity.startIntent(context, false, topicSpecialInfo.response.dataId, topicSpecialInfo.response.title, topicSpecialInfo.response.type);
                }
            }
        });
    }

    public void getMeal() {
        Map<String, Object> map = new HashMap<>();
        // The account stored in spUtil is sent as userId; getRecommend sends the same body.
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/meal/recommendMeal.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                SaleInfo themeInfo = new Gson().fromJson(json.toString(), SaleInfo.class);
                // The list is saved before the adapter is built, so onItemClick(int) indexes the
                // same data the adapter shows.
                if (themeInfo.code.equals("0")) {
                    saleListInfoList = themeInfo.response;
                    settingItem(themeInfo.response);
                }
            }
        });
    }


    //精彩推荐
    public void getRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/deed/indexRecommend.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TopicInfo topicSpecialInfo = new Gson().fromJson(json.toString(), TopicInfo.class);
                if (topicSpecialInfo.code.equals("0")) {
                    // Each of the four sections gets a new adapter only when its list is
                    // non-empty; an empty or absent list leaves that section's recycler untouched.
                    // The topic, record and class lists share ClassListAdapter, while the
                    // community list uses HomeTencentAdapter.
                    if (topicSpecialInfo.response.topicList != null && topicSpecialInfo.response.topicList.size() > 0) {
                        topicListAdapter = new ClassListAdapter(context);
                        recyclerViewTopic.setAdapter(topicListAdapter);
                        topicListAdapter.setDatas(topicSpecialInfo.response.topicList);
                    }
                    if (topicSpecialInfo.response.recordList != null && topicSpecialInfo.response.recordList.size() > 0) {
                        tapeListAdapter = new ClassListAdapter(context);
                        recycleTape.setAdapter(tapeListAdapter);
                        tapeListAdapter.setDatas(topicSpecialInfo.response.recordList);
                    }
                    if (topicSpecialInfo.response.classList != null && topicSpecialInfo.response.classList.size() > 0) {
                        classListAdapter = new ClassListAdapter(context);
                        recycleClass.setAdapter(classListAdapter);
                        classListAdapter.setDatas(topicSpecialInfo.response.classList);
                    }
                    if (topicSpecialInfo.response.communityList != null && topicSpecialInfo.response.communityList.size() > 0) {
                        homeTencentAdapter = new HomeTencentAdapter(context);
                        recycleZiXun.setAdapter(homeTencentAdapter);
                        homeTencentAdapter.setDatas(topicSpecialInfo.response.communityList);
                    }
                }
            }
        });
    }

    private void settingItem(List<SaleListInfo> list) {
        // An empty list hides the meal section. A non-empty one shows it again with a fresh
        // adapter, built with "99" and this fragment as click listener.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                salePositionAdapter = new SalePositionAdapter(getActivity(), "99");
                recyclerView.setAdapter(salePositionAdapter);
                salePositionAdapter.setDatas(list);
                salePositionAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The "1" is passed in the same argument slot where the banner click passes skip. The meal
        // id and name come from the tapped entry.
        MealDetailsActivity.startIntent(getActivity(), "1", saleListInfoList.get(position).id, saleListInfoList.get(position).name);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // isEndMax is cleared on every event, so it can only be true within the MOVE event that
        // crosses the threshold.
        isEndMax = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            x2 = event.getX();
            y2 = event.getY();
            // Example: a touch-down at y1 = 400 and a move to y2 = 340 give yy = 60, which is
            // above 50. That is an upward swipe, and it broadcasts if isEnd is set. A move to y2 =
            // 415 gives y2 - y1 = 15, which is above 10, so it clears isEnd. Moves between these
            // two limits change nothing.
            float yy = y1 - y2;
            if (yy > 50) {
                isEndMax = true;
                if (isEnd && isEndMax) {
                    Intent intent = new Intent();
                    intent.setAction("home_changed");
                    // Every further MOVE event that stays more than 50 pixels above the touch-down
                    // point sends the broadcast again.
                    getActivity().sendBroadcast(intent);
                }
            } else if ((y2 - y1) > 10) {
                isEnd = false;
            }

        }
        // Returning false lets the event continue to the view's own handling, so normal scrolling
        // still works.
        return false;
    }
}
