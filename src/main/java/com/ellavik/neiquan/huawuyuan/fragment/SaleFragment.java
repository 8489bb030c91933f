/*
 * Shows one week of sales indicators for team members in a horizontal list, with a popup for
 * choosing the week. initView reads the type and number arguments and calls postHead. postHead
 * posts the user, level, number and the chosen week (if any) to index.do, stores the parsed
 * TeamInfo in baseBean and fills the list. Tapping a row calls postKPI, which reads that row from
 * baseBean, sends only the indicators of type "2" to analyzeKPI.do, and opens
 * StatementDetailsActivity. initShareView builds 52 Monday-to-Sunday weeks for the popup. Picking
 * a week sets nowTime and runs postHead again.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.StatementDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.LvAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.StatementAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleFragment extends BaseFragment implements OnItemClickListener, StatementAdapter.OnItemClickListener, View.OnClickListener, LvAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private StatementAdapter statementAdapter;
    private TextView tvQuen;
    private RecyclerView recyclerView;
    private PopupWindow timePop;
    private View shareView;
    private Context context;
    private String type;
    private LvAdapter lvAdapter;
    private String number;
    /**
     * Replaced by the weekData of each successful index.do response.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    /**
     * Start date of the week picked in the popup, in yyyy-MM-dd format. It stays empty until the
     * user picks a week.
     */
    private String nowTime;
    /**
     * The last successful index.do response. postKPI reads rows from it by adapter position, so
     * the list on screen must come from this same response.
     */
    private TeamInfo baseBean;
    private View view;

    public SaleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initView and initShareView, because both use it to build layouts and
        // adapters.
        context = getActivity();
        view = inflater.inflate(R.layout.frag_sale, container, false);
        // The bound fields must be filled before initView, which uses xrecyclerview.
        ButterKnife.bind(this, view);
        initView();
        initShareView();
        return view;
    }

    @Override
    protected void initView() {
        // Without arguments, type and number stay null but are still put into the request map.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            number = getArguments().getString("number");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrecyclerview.setLayoutManager(layoutManager);
        postHead();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on item_sale_linear are handled; they show a test toast with the position.
        switch (view.getId()) {//销售指标
            case R.id.item_sale_linear:
                ToastUtil.showTest(context, position + "");
                break;
        }
    }

    /**
     * Only tv_starttime and btn_select are bound here. The popup's quxiao view reaches this method
     * through the listener set in initShareView.
     */
    @OnClick({R.id.tv_starttime, R.id.btn_select})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quxiao:
                PopupWindowUtil.dismiss(context, timePop, popLinear);
                break;
            case R.id.tv_starttime://选择周
                try {
                    // The returned window is kept in timePop so that the cancel button and
                    // onItemClick1 can dismiss it.
                    timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_select:
                postHead();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_sale;
    }

    public void postHead() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("userId", MyApplication.spUtil.get("account"));
        headmap.put("level", type);
        headmap.put("number", number);
        // The week is left out of the request until the user has picked one.
        if (!TextUtils.isEmpty(nowTime)){
            headmap.put("nowTime", nowTime);
        }
        final String body = new Gson().toJson(headmap);
        try {
            // postJsonLis takes a JSONObject, so the map goes through Gson to a string and then
            // into a JSONObject held in the inherited myJsonObject field.
            myJsonObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1/telephone-operator-personal/proformance/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                baseBean = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" with a non-null response updates the screen. The range label joins
                // the server's start and stop with 至.
                if (baseBean.code.equals("0") && baseBean.response != null) {
                    tvStartTime.setText(baseBean.response.start + "至" + baseBean.response.stop);
                    responseInfoBeanList = baseBean.response.weekData;
                    settingItem(responseInfoBeanList);
                }
            }
        });
    }

    /**
     * An empty list hides the RecyclerView. A non-empty list gets a new adapter on every call, so
     * nothing is kept from the earlier week.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> responseInfoBeanList) {
        if (responseInfoBeanList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                statementAdapter = new StatementAdapter(context);
                xrecyclerview.setAdapter(statementAdapter);
                statementAdapter.refresh(responseInfoBeanList);
                statementAdapter.setDatas(responseInfoBeanList);
                statementAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Builds an analysis request for one row. account and level are always put into the map. After
     * that, each indicator whose type is "2" adds its num under its own key. content2 to content8
     * are read without a null check, while content9 to content13 may be null. Example: if only
     * content3 and content9 have type "2", the map holds 4 entries and the request is sent.
     */
    public void postKPI(final int position) {
        Map<String, Object> headmap = new HashMap<>();
        // Kept in a final local so the callback can pass it to the details screen.
        final String userId = baseBean.response.weekData.get(position).nameAndUserId.user_id;
        headmap.put("account", baseBean.response.weekData.get(position).nameAndUserId.user_id);
        headmap.put("level", baseBean.response.weekData.get(position).nameAndUserId.level);
        if (baseBean.response.weekData.get(position).content2.type.equals("2")) {
            headmap.put("content2", baseBean.response.weekData.get(position).content2.num);
        }
        if (baseBean.response.weekData.get(position).content3.type.equals("2")) {
            headmap.put("content3", baseBean.response.weekData.get(position).content3.num);
        }
        if (baseBean.response.weekData.get(position).content4.type.equals("2")) {
            headmap.put("content4", baseBean.response.weekData.get(position).content4.num);
        }
        if (baseBean.response.weekData.get(position).content5.type.equals("2")) {
            headmap.put("content5", baseBean.response.weekData.get(position).content5.num);
        }
        if (baseBean.response.weekData.get(position).content6.type.equals("2")) {
            headmap.put("content6", baseBean.response.weekData.get(position).content6.num);
        }
        if (baseBean.response.weekData.get(position).content7.type.equals("2")) {
            headmap.put("content7", baseBean.response.weekData.get(position).content7.num);
        }
        if (baseBean.response.weekData.get(position).content8.type.equals("2")) {
            headmap.put("content8", baseBean.response.weekData.get(position).content8.num);
        }
        if (baseBean.response.weekData.get(position).content9 != null && baseBean.response.weekData.get(position).content9.type.equals("2")) {
            headmap.put("content9", baseBean.response.weekData.get(position).content9.num);
        }
        if (baseBean.response.weekData.get(position).content10 != null && baseBean.response.weekData.get(position).content10.type.equals("2")) {
            headmap.put("content10", baseBean.response.weekData.get(position).content10.num);
        }
        if (baseBean.response.weekData.get(position).content11 != null && baseBean.response.weekData.get(position).content11.type.equals("2")) {
            headmap.put("content11", baseBean.response.weekData.get(position).content11.num);
        }
        if (baseBean.response.weekData.get(position).content12 != null && baseBean.response.weekData.get(position).content12.type.equals("2")) {
            headmap.put("content12", baseBean.response.weekData.get(position).content12.num);
        }
        if (baseBean.response.weekData.get(position).content13 != null && baseBean.response.weekData.get(position).content13.type.equals("2")) {
            headmap.put("content13", baseBean.response.weekData.get(position).content13.num);
        }
        // More than the two fixed entries means at least one indicator has type "2". Otherwise a
        // toast says that no analysis is needed.
        if (headmap.size() > 2) {
            final String body = new Gson().toJson(headmap);
            try {
                myJsonObject = new JSONObject(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1/telephone-operator-personal/proformance/analyzeKPI.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String json) {
                    Log.i("aa", "post请求成功" + json);
                    TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                    if (teamInfo.code.equals("0")) {
                        // The details screen gets the raw response JSON, this fragment's number
                        // and the user id of the row.
                        StatementDetailsActivity.startIntent(context, json.toString(),number,userId);
                    }
                }
            });
        } else {
            ToastUtil.showCompletedToast_(context, "您的指标没问题，不用分析");
        }
    }

    /**
     * Called by StatementAdapter when a row is tapped. The position indexes baseBean's weekData.
     */
    @Override
    public void onItemClick(int position) {
        postKPI(position);
    }

    private void settingContent() {
    }

    /**
     * Inflates the week-picker popup, wires its cancel button to onClick, and fills its list with
     * 52 weeks of the current year.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvQuen.setOnClickListener(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        // The count starts from January 1 of the current year.
        ca.set(Calendar.DAY_OF_YEAR, 1);
        ca.getTime();
        String defultStartTime = sdf.format(ca.getTime());
        // 52 weeks, each from Monday to Sunday, starting at the week of January 1st
        for (int i = 0; i < 52; i++) {

            Calendar calendar = Calendar.getInstance();
            String mystartTime = defultStartTime;
            TeamInfo.TeamTarget item = new TeamInfo.TeamTarget();

            try {
                // A fresh Calendar is set to each week's first date, so no offset is carried over
                // from the previous pass.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(mystartTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, with MONDAY = 2. A Sunday moves
            // back 6 days. Any other day moves by MONDAY minus its value. For example, a Thursday
            // (5) moves by 2 - 5 = -3, so if January 1 is a Thursday, week 1 starts on the Monday
            // in late December.
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            int firstDay = 0;
            if (weekDay == 1) {
                firstDay = -6;
            } else {
                firstDay = Calendar.MONDAY - weekDay;
            }
            calendar.add(Calendar.DAY_OF_WEEK, firstDay);
            mystartTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            // Six days after the Monday is that week's Sunday, which is the stop date.
            calendar.add(Calendar.DAY_OF_WEEK, 6);
            String myendTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            item.start = mystartTime;
            item.stop = myendTime;
            item.name = "第" + (i + 1) + "周";
            // list is declared below this method, but its initializer runs when the fragment is
            // constructed, so it already exists here.
            list.add(item);
            String defultendTime = myendTime;
            // The next start is the Monday after this Sunday, so from the second pass on firstDay
            // is 0.
            defultStartTime = getSpecifiedDayAfter(defultendTime);
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(list);
        recyclerView.setAdapter(lvAdapter);
        lvAdapter.setOnItemClickListener(this);
    }

    private List<TeamInfo.TeamTarget> list = new ArrayList<>();

    /**
     * Returns the day after the given date, formatted as yyyy-MM-dd.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // The pattern is yy, but SimpleDateFormat reads a year with more than two digits
            // literally, so a four-digit year keeps its value. Text that does not parse leaves
            // date null, and setTime then throws.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // The default Calendar is lenient, so day + 1 rolls over month and year ends. For example,
        // 2024-01-31 becomes 2024-02-01.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }

    /**
     * Called by LvAdapter when a week is picked. The week is stored in nowTime before postHead, so
     * the new request includes it.
     */
    @Override
    public void onItemClick1(int position) {
        tvStartTime.setText(list.get(position).start+"至"+list.get(position).stop);
        nowTime = list.get(position).start;
        PopupWindowUtil.dismiss(context, timePop, popLinear);
        postHead();
    }
}
