/*
 * Shows a report result whose JSON arrives in the launch intent, and lets the user push selected
 * entries from it to the server. initView parses the "response" extra with Gson into TeamInfo and
 * splits it into two lists: response.messes goes to a plain list (strXrecycleView), and
 * response.meal goes to a checkable list (xrecyclerview) backed by StatementDetailsAdapter. On the
 * create button, the ids of every checked meal entry are collected into arrayList. postHead then
 * sends them with the number, the user id and the stored company type. A reply with code "0" shows
 * a toast and closes the screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.ellavik.neiquan.huawuyuan.adapter.StatementDetailsAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.StringSteamAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatementDetailsActivity extends BaseActivity implements StatementDetailsAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.strXrecyclerView)
    RecyclerView strXrecycleView;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;

    /**
     * The activity itself, passed to the layout helper, the adapters, the toasts and the network
     * helper.
     */
    private Context context = this;
    /**
     * Replaced in initView by teamInfo.response.messes and shown read-only in strXrecycleView.
     */
    private List<SaleListInfo> list = new ArrayList<>();
    /**
     * Replaced in initView by teamInfo.response.meal; the isCheck flags on these entries decide
     * what postHead sends.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    private String[] meal; //套餐
    private String mealId; // 套餐id
    private String number; // 号码
    private String response;
    private String userid;

    private StatementDetailsAdapter salePositionAdapter;
    private StringSteamAdapter stringSteamAdapter;

    /**
     * Raw list of the ids of checked entries; it is rebuilt on every create-button press and read
     * by postHead.
     */
    private List arrayList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_statementdetails);
        // Binding must run before initView, because initView sets adapters and text on the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // These three extras are the ones packed by startIntent.
        number = getIntent().getStringExtra("number");
        response = getIntent().getStringExtra("response");
        userid = getIntent().getStringExtra("userid");


        // Both RecyclerViews get a linear layout here, before settingItem and settingItemString
        // attach adapters.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, strXrecycleView, 1);

        Gson gson = new Gson();
        // The "response" extra must hold JSON matching TeamInfo; its response object supplies both
        // lists read below.
        TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);

        list = teamInfo.response.messes;
        saleListInfoList = teamInfo.response.meal;

        settingItem(saleListInfoList);
        settingItemString(list);

        title.setText("报表分析结果");
    }

    /**
     * Hides the list when it is empty. Otherwise it makes a fresh StatementDetailsAdapter with
     * mode "1", gives it the entries and registers this activity for item taps, so every call
     * replaces the previous adapter.
     */
    private void settingItem(List<SaleListInfo> infoList) {
        if (infoList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (infoList != null && xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                salePositionAdapter = new StatementDetailsAdapter(context, "1");
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.setDatas(infoList);
                salePositionAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Same pattern as settingItem, but uses StringSteamAdapter and registers no click listener.
     */
    private void settingItemString(List<SaleListInfo> infoList) {
        if (infoList.size() == 0) {
            strXrecycleView.setVisibility(View.GONE);
        } else {
            if (infoList != null && strXrecycleView != null) {
                strXrecycleView.setVisibility(View.VISIBLE);
                stringSteamAdapter = new StringSteamAdapter(context);
                strXrecycleView.setAdapter(stringSteamAdapter);
                stringSteamAdapter.setDatas(infoList);
            }
        }
    }


    @OnClick({R.id.title_back, R.id.btn_creatstudy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_creatstudy:
                // rebuild the selection from the current check states
                arrayList.clear();
                // For example, with three entries where the second and third are checked,
                // arrayList ends up with those two ids and postHead runs. With none checked, a
                // toast asks the user to choose.
                for (int i = 0; i < saleListInfoList.size(); i++) {
                    if (saleListInfoList.get(i).isCheck) {
                        arrayList.add(saleListInfoList.get(i).id);
                    }
                }

                if (arrayList.size() > 0)
                    postHead();
                else
                    ToastUtil.showCompletedToast(context, "请选择您要推荐的套餐");
                break;
        }
    }


    /**
     * Entry point for this screen; the context must be an Activity because of the cast below,
     * otherwise a ClassCastException is thrown.
     */
    public static void startIntent(Context context, String str, String number, String userid) {
        Intent intent = new Intent(context, StatementDetailsActivity.class);
        intent.putExtra("response", str);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The ids are turned into a String[] so that Gson writes "mealId" as a JSON array. The map is
     * serialized to a string and then parsed into the inherited myJsonObject, which is the body
     * VolleyUtil posts.
     */
    public void postHead() {
        Map map = new HashMap();
        String[] arrays = (String[]) arrayList.toArray(new String[arrayList.size()]);
        map.put("mealId", arrays);
        map.put("number", number);
        map.put("tsrId", userid);
        map.put("type", MyApplication.spUtil.get("commpanyType"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://203.0.113.10/telephone-operator-personal/studySchedule/addStudyTask.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamListInfo usuinfo = gson.fromJson(response.toString(), TeamListInfo.class);
                        // Only code "0" counts as success; any other code leaves the screen open
                        // without a message.
                        if (usuinfo.code.equals("0")) {
                            ToastUtil.showTest(context, "推送成功");
                            finish();
                        }

                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // Records the tapped entry's id; the posted selection comes only from the isCheck flags,
        // not from this field.
        mealId = saleListInfoList.get(position).id;
    }
}
