/*
 * Lists past calendar entries in one static vertical list and opens a detail screen when an entry
 * is tapped. initView sets up the list and calls postHead, which posts an empty JSON object,
 * parses the reply into SaleInfo, keeps its entry list and passes it to settingItem. settingItem
 * hides the list if it is empty, or attaches a new HistoricalCalendarAdapter with this activity as
 * item listener. onItemClick then reads the start and stop values of the tapped entry from
 * saleListInfoList.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.HistoricalCalendarAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:历史行事历
 */

public class HistoricalCalendarActivity extends BaseActivity implements HistoricalCalendarAdapter.OnItemClickListener {

    /**
     * A new adapter is created for each non-empty response.
     */
    private HistoricalCalendarAdapter historicalCalendarAdapter;
    private Context context = this;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    /**
     * Replaced by the server's list in postHead; onItemClick indexes into it, and the adapter
     * receives the same list, so positions line up.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_gistoricalcalendar);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("历史行事历");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    public void postHead() {
        DialogUtil.showLoading(context, false);
        // No parameters are sent: the empty map becomes the JSON object {}.
        HashMap<String, String> params = new HashMap<>();
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/calendar/selectWeek.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    SaleInfo info = new Gson().fromJson(response.toString(), SaleInfo.class);
                    // Stored before settingItem so taps index the same list the adapter shows.
                    saleListInfoList = info.response;
                    settingItem(info.response);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty list hides the whole list view. Otherwise the view is made visible in case it was
     * hidden, and a fresh adapter receives the data and this activity as click listener.
     */
    private void settingItem(List<SaleListInfo> responseMine) {
        if (responseMine.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                historicalCalendarAdapter = new HistoricalCalendarAdapter(context);
                xrecyclerview.setAdapter(historicalCalendarAdapter);
                historicalCalendarAdapter.setDatas(responseMine);
                historicalCalendarAdapter.setOnItemClickListener(this);
            }
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Passes the tapped entry's start and stop values, with "ago" as the third argument.
        HistoricalCalendarDetailsActivity.startIntent(context, saleListInfoList.get(position).start,
                saleListInfoList.get(position).stop, "ago");
    }

    /**
     * The context must be an Activity, because it is cast to one before starting the screen.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HistoricalCalendarActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
