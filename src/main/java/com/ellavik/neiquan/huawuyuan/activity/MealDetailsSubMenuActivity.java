/*
 * Shows one level of a meal-package menu as a vertical list and drills down on tap. It reads an
 * item list and six strings from the launching intent and fills an XRecyclerView through
 * MealDetailsSubMenuAdapter. Item taps come back through the adapter's listener. An item with a
 * non-empty threeMenu reopens this same screen with that sub-list, and any other item opens
 * AllChooseTapeActivity with the item's code. The strings are carried along unchanged, except that
 * trade becomes "3" on a drill-down.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.MealDetailsSubMenuAdapter;
import com.ellavik.neiquan.huawuyuan.info.BuyMealInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐二级列表
 */
public class MealDetailsSubMenuActivity extends BaseActivity implements View.OnClickListener,MealDetailsSubMenuAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    private Context context = this;
    private MealDetailsSubMenuAdapter mealDetailsSubMenuAdapter;
    private String trade;
    private String type;
    private String strtitle;
    private String id;
    private String status;
    private String payType;
    /**
     * Replaced in onCreate by the list from the intent. It is null if the intent carries no "list"
     * extra.
     */
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private boolean isSetMeal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mealdetailstwo);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Unchecked cast of the serialized extra. The sender must put a List of BuyMealInfo under
        // "list", as startIntent does.
        saleListInfoList = (List<BuyMealInfo>) getIntent().getSerializableExtra("list");
        trade = getIntent().getStringExtra("trade");
        type = getIntent().getStringExtra("type");
        strtitle = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        payType = getIntent().getStringExtra("paytype");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The next line overwrites this text, so the bar shows the title passed in the intent.
        title.setText("套餐二级界面");
        title.setText(strtitle);
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        // Paging and pull-to-refresh are off because the whole list arrives with the intent.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        mealDetailsSubMenuAdapter = new MealDetailsSubMenuAdapter(context,saleListInfoList);
        xRecyclerView.setAdapter(mealDetailsSubMenuAdapter);
        mealDetailsSubMenuAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity, because it is cast to Activity to start the screen.
     */
    public static void startIntent(final Context context, List<BuyMealInfo> saleListInfoList, String trade, String type, String strtitle, String id, String status, String payType) {
        Intent intent = new Intent(context, MealDetailsSubMenuActivity.class);
        intent.putExtra("trade", trade).putExtra("type", type).putExtra("title", strtitle).putExtra("id", id).putExtra("status", status).putExtra("paytype", payType);
        Bundle bundle = new Bundle();
        // The list travels as a Serializable, so both its implementation and BuyMealInfo must be
        // serializable for the intent to be delivered.
        bundle.putSerializable("list", (Serializable) saleListInfoList);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Example: if the item at position 2 has a threeMenu of four entries, a new instance of this
     * screen opens listing those four, with trade "3" and that item's title. If threeMenu is null
     * or empty, AllChooseTapeActivity opens with that item's code and the current trade.
     */
    @Override
    public void onItemClick(int position) {
        if (saleListInfoList.get(position).threeMenu != null && saleListInfoList.get(position).threeMenu.size() > 0) {//三级有子类
            startIntent(context,saleListInfoList.get(position).threeMenu,"3",type,saleListInfoList.get(position).title,id,status,payType);
        } else {
            AllChooseTapeActivity.startIntent(context,type,saleListInfoList.get(position).code,trade,saleListInfoList.get(position).title,id,status,payType);
        }
    }

}
