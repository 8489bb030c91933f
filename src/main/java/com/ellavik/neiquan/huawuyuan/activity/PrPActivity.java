/*
 * Shows a team's members as a donut chart of counts per level plus a list, for the user whose
 * number arrives in the launching intent. onCreate binds views and calls initView, which reads the
 * number and type extras and adjusts the title and remark for the TSR type. initView also sets up
 * the list without pull-to-refresh or load-more, then calls postHead. On a success code, postHead
 * counts the reply's members by level, passes them to settingItem for the list, and turns the
 * counts into three slices and a total through setPieChartData and initPieChartView. Tapping a
 * member opens its detail screen only for the TL type, and one specific activity result restarts
 * the screen to reload.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.PrPAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PRP
 */

public class PrPActivity extends BaseActivity implements PrPAdapter.OnItemClickListener{

    /**
     * number 用户编号
     * type   区分身份 是TSR 还是TL
     */
    private String number, type;

    /**
     * Holds the activity so anonymous callbacks, where this means the listener, can still pass the
     * activity as a Context.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;

    private PieChartView pieChartView;

    /**
     * Slices filled by setPieChartData and handed to the chart by initPieChartView, so the first
     * must run before the second.
     */
    List<SliceValue> values = new ArrayList<>();

    /**
     * Replaced by the server's member list on a successful reply. onItemClick indexes it with the
     * tapped position, which relies on it being the same list the adapter shows.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    @BindView(R.id.title_title)
    TextView title;
    private PieChartData pieChardata;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private PrPAdapter prPAdapter;

    @BindView(R.id.tv_beizhu)
    TextView tvBeiz;


    private int[] color = {Color.parseColor("#254f9b"), Color.parseColor("#D9414E"), Color.parseColor("#6FCD78")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_prp);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        number = getIntent().getStringExtra("number");
        title.setText("PRP&组员档案");
        type = getIntent().getStringExtra("type");
        //饼状图
        pieChartView = (PieChartView) findViewById(R.id.pie_chart);
        // type is dereferenced here, so the screen needs the type extra. TSR hides the remark text
        // and swaps the title.
        if (type.equals("TSR")) {
            tvBeiz.setVisibility(View.GONE);
            title.setText("我的团队");
        }
        // Refresh and paging are off; the full member list comes from the single postHead request.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * context is cast to Activity before startActivity, so a non-Activity context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String number, String type) {
        Intent intent = new Intent(context, PrPActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 设置饼状图
     */
    private void setPieChartData(int[] a, int[] c) {
        // a and c must hold at least three entries, ordered as levels 1, 2 and 3 with their
        // colours. Each call appends three slices to values.
        for (int j = 0; j < 3; j++) {
            SliceValue sliceValue = new SliceValue(a[j], c[j]);
            String num = "新人";
            if (j == 0) {
                num = "新人";
            } else if (j == 1) {
                num = "中产";
            } else if (j == 2) {
                num = "绩优";
            }
            // A zero count gets an empty label so no text is drawn for it; otherwise, for example,
            // a[1]=4 gives the label 4人 over 中产 on two lines.
            if (a[j]==0){
                values.add(sliceValue.setLabel(""));
            }else {
                values.add(sliceValue.setLabel(a[j] + "人" + "\n" + num));
            }
        }
    }

    /**
     * 饼状图初始化
     */
    private void initPieChartView(String centerText) {
        // Builds the donut from values, with white labels inside each slice, a transparent centre
        // hole at half the radius, and centre text showing the total plus 人 above 合计人力. Touch,
        // selection and rotation are off, so the chart only displays.
        pieChardata = new PieChartData();
        //显示
        pieChardata.setHasLabels(true);
        pieChardata.setHasLabelsOnlyForSelected(false);
        pieChardata.setHasLabelsOutside(false);
        pieChardata.setHasCenterCircle(true);
        pieChardata.setValues(values);
        //字体设置
        pieChardata.setValueLabelsTextColor(Color.WHITE);
        pieChardata.setValueLabelBackgroundColor(Color.TRANSPARENT);
        //空心
        pieChardata.setCenterCircleColor(Color.TRANSPARENT);
        pieChardata.setValueLabelBackgroundEnabled(false);
        pieChardata.setCenterCircleScale(0.5f);
        pieChardata.setCenterText1(centerText + "人");
        pieChardata.setCenterText1Color(Color.BLACK);
        pieChardata.setCenterText1FontSize(15);
        pieChardata.setSlicesSpacing(0);
        pieChardata.setCenterText2("合计人力");
        pieChardata.setCenterText2Color(Color.BLACK);
        pieChardata.setCenterText2FontSize(12);
        pieChartView.setPieChartData(pieChardata);
        pieChartView.setValueSelectionEnabled(false);
        pieChartView.setChartRotationEnabled(false);
        pieChartView.setValueTouchEnabled(false);
        pieChartView.setCircleFillRatio(0.0f);
        pieChartView.setFadingEdgeLength(0);
        pieChartView.setClickable(false);
        pieChartView.setAlpha(0.9f);
        // The fill ratio is set twice; this later value of 1f is the one in effect when drawing.
        pieChartView.setCircleFillRatio(1f);

    }

    /**
     * 请求数据
     */
    public void postHead() {
        // The request body is {"number": number}, built with Gson and reparsed into a JSONObject
        // for VolleyUtil. A JSONException is only printed and leaves myJsonObject as it was.
        Map<String, String> map = new HashMap<String, String>();
        map.put("number", number);
        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/memberInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Any code other than "0" leaves the screen as it is, without filling the list or
                // showing the chart.
                if (teamInfo.code.equals("0")) {
                    list = teamInfo.response.data;
                    // Levels other than 1, 2 and 3 count toward the total but get no slice. For
                    // example, levels [1,1,3,5] give a=2, b=0, c=1 and a centre of 4人, with the
                    // level-2 slice unlabelled.
                    int a = 0, b = 0, c = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).level.equals("1")) {
                            a++;
                        } else if (list.get(i).level.equals("2")) {
                            b++;
                        } else if (list.get(i).level.equals("3")) {
                            c++;
                        }
                    }
                    settingItem(list);
                    int arr[] = new int[]{a, b, c};
                    int[] color = {Color.parseColor("#254f9b"), Color.parseColor("#D9414E"), Color.parseColor("#6FCD78")};
                    setPieChartData(arr, color);
                    initPieChartView(list.size() + "");
                    pieChartView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 初始化列表数据
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty team hides the list. Otherwise a fresh adapter is created on every call, given
        // list through both refresh and setDatas, and given this activity as its item listener.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                prPAdapter = new PrPAdapter(context);
                xrecyclerview.setAdapter(prPAdapter);
                prPAdapter.refresh(list);
                prPAdapter.setDatas(list);
                prPAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * recyclerview点击
     */
    @Override
    public void onItemClick(int position) {
        // Only the TL type opens a member's detail, passing this screen's number plus the tapped
        // member's user_id, name, level and headpic.
        if (type.equals("TL")) {
            PRPOutLineActivity.startIntent(context, number, list.get(position).user_id, list.get(position).name, list.get(position).level, list.get(position).headpic
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 together with result code 4 triggers a reload; any other pair is ignored.
        if (requestCode == 1 && resultCode == 4) {
            refresh();
        }
    }

    /**
     * 刷新方法
     */
    public void refresh() {
        // Reloads by finishing and relaunching with the same number and type, so the new instance
        // calls postHead again.
        finish();
        startIntent(context, number, type);
    }
}
