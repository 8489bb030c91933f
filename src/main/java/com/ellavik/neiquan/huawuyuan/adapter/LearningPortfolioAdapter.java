/*
 * Shows one combined line-and-bar chart per RecyclerView row for a list of report entries.
 * setDatas stores the rows in the base class and in list. onBindViewHolder sets the title and
 * shows the time label only on the first row. It turns the entry's inner list into bar points from
 * pNum, line points from userNum and axis labels from dtCreat, all indexed by the same position.
 * These, with a three-color palette, go to CombinedChartEntityReport for the row's CombinedChart.
 * Row taps report the position with the type "language".
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.CombinedChartEntityReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LearningPortfolioAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    public List<RecruitmentInfo.ResponseInfoBean> list = new ArrayList<>();
    public JSONObject myJsonObject;
    private Context context;

    public LearningPortfolioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_report, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, "language");
            }
        });
        // Only the first row shows the time label; the else branch is needed because a recycled
        // holder keeps the visibility it was given for an earlier position.
        if (position == 0) {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTime.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(list.get(position).title);
        //设置数据
        List<Entry> entries = new ArrayList<>();
        // Bar points, line points and labels all use the inner index i as their x position, so
        // item i's values line up. For example, an inner list of 3 gives x values 0, 1 and 2 in
        // every series.
        List<BarEntry> barEntries = new ArrayList<>();
        // A null inner list leaves both series and the label list empty instead of failing.
        if (list.get(position).list != null) {
            for (int i = 0; i < list.get(position).list.size(); i++) {
                barEntries.add(new BarEntry(i, Float.valueOf(list.get(position).list.get(i).pNum)));
            }
        }

        if (list.get(position).list != null) {
            for (int i = 0; i < list.get(position).list.size(); i++) {
                entries.add(new Entry(i, Float.valueOf(list.get(position).list.get(i).userNum)));
            }
        }


        //折线颜色，X轴,折线,柱状图
        int[] mColors2 = new int[]
                {context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.barchart_yelow), context.getResources().getColor(R.color.newblue)};
        // Labels come from each inner item's dtCreat, in the same order as the points, so label j
        // sits under the points at x = j.
        final List<String> yList = new ArrayList<>();
        if (list.get(position).list != null) {
            for (int j = 0; j < list.get(position).list.size(); j++) {
                yList.add(list.get(position).list.get(j).dtCreat);
            }
        }
        // A new chart setup object is built on every bind from this row's points, colors and
        // labels, so a recycled chart gets the current row's data.
        CombinedChartEntityReport combinedChartEntityReport = new CombinedChartEntityReport(viewHolder.combinedChart, entries, mColors2, 10f, yList, barEntries);
        combinedChartEntityReport.setAxisYLeft();
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List datas) {
        super.setDatas(datas);
        // Keeps list pointing at the same rows the base class counts in getItemCount; without it,
        // the titles and charts would come from the empty default list.
        this.list = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, String type);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewtype);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.item_title)
        TextView tvTitle;

        @BindView(R.id.bar_chart)
        CombinedChart combinedChart;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


}
