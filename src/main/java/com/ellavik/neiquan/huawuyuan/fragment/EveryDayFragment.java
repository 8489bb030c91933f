/*
 * Shows one of three panels (day, week or month), chosen by the "type" argument, and turns a tap
 * on a cell into a MeetingDetailsActivity launch. Each cell id maps to a fixed pair of codes,
 * which is passed along with the "number" argument. Views are bound by ButterKnife, and taps
 * arrive through onClick from the generated binding. onRefresh and onItemClick are implemented
 * here, but nothing in this class registers them.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

public class EveryDayFragment extends Fragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_everyday)
    LinearLayout llEveryDay;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    private View view;
    private LinearLayoutManager layoutManager;
    private SaleAdapter saleAdapter;
    private Context context;
    /**
     * Starts as empty, so without arguments none of the branches in initView match and all three
     * panels keep their layout visibility.
     */
    private String type = "";
    private String number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_everyday, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }



    private void initView() {

        if (getArguments() != null) {
            type = getArguments().getString("type");
            number = getArguments().getString("number");
        }
        // Exactly one panel is made visible for "day", "week" or "month". Any other value changes
        // nothing.
        if (type.equals("day")) {
            llEveryDay.setVisibility(View.VISIBLE);
            llWeek.setVisibility(View.GONE);
            llMonth.setVisibility(View.GONE);
        } else if (type.equals("week")) {
            llEveryDay.setVisibility(View.GONE);
            llWeek.setVisibility(View.VISIBLE);
            llMonth.setVisibility(View.GONE);
        } else if (type.equals("month")) {
            llEveryDay.setVisibility(View.GONE);
            llWeek.setVisibility(View.GONE);
            llMonth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
    }

    @OnClick({R.id.rl_monday, R.id.rl_tu, R.id.rl_we, R.id.rl_th, R.id.rl_fr, R.id.rl_one, R.id.rl_tow, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_beginning, R.id.rl_middle, R.id.rl_end})
    public void onClick(View v) {
        // The first code groups the cells: rl_monday to rl_fr send "1", rl_one to rl_five send
        // "2", and rl_beginning to rl_end send "3". The second code is the cell's order within its
        // group. For example, a tap on rl_we sends ("1", "3", number).
        switch (v.getId()) {
            case R.id.rl_monday:
                MeetingDetailsActivity.startIntent(context, "1", "1", number);
                break;
            case R.id.rl_tu:
                MeetingDetailsActivity.startIntent(context, "1", "2", number);
                break;
            case R.id.rl_we:
                MeetingDetailsActivity.startIntent(context, "1", "3", number);
                break;
            case R.id.rl_th:
                MeetingDetailsActivity.startIntent(context, "1", "4", number);
                break;
            case R.id.rl_fr:
                MeetingDetailsActivity.startIntent(context, "1", "5", number);
                break;
            case R.id.rl_one:
                MeetingDetailsActivity.startIntent(context, "2", "1", number);
                break;
            case R.id.rl_tow:
                MeetingDetailsActivity.startIntent(context, "2", "2", number);
                break;
            case R.id.rl_three:
                MeetingDetailsActivity.startIntent(context, "2", "3", number);
                break;
            case R.id.rl_four:
                MeetingDetailsActivity.startIntent(context, "2", "4", number);
                break;
            case R.id.rl_five:
                MeetingDetailsActivity.startIntent(context, "2", "5", number);
                break;
            case R.id.rl_beginning:
                MeetingDetailsActivity.startIntent(context, "3", "1", number);
                break;
            case R.id.rl_middle:
                MeetingDetailsActivity.startIntent(context, "3", "2", number);
                break;
            case R.id.rl_end:
                MeetingDetailsActivity.startIntent(context, "3", "3", number);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, final int position) {

        // Only taps on item_sale_linear respond, with a toast showing the position as text.
        switch (view.getId()) {
            case R.id.item_sale_linear:
                ToastUtil.showTest(context, position + "");
                break;
        }
    }
}
