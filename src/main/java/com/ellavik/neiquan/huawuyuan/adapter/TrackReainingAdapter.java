/*
 * Draws a list of numbered stages, styling each row by how its position compares with the current
 * stage index in num: earlier stages are done, the one at num is current, the one after it is
 * locked with a hint, and later ones are plain. Data arrives through setDatas or refresh into
 * itemInfos. onBindViewHolder first restores the expanded or collapsed look stored in each item's
 * isOpe, then fills the label, the nested task list and the status styling. Each row's nested
 * XRecyclerView gets a new TrackReainingInfoAdapter that shows the stage's serial tasks with its
 * parallel tasks appended. Clicking a completed row flips isOpe and redraws that row in place.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TrackInfo;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class TrackReainingAdapter extends BaseRecycleViewAdapter {

    /**
     * Rows are drawn from this list, and each item's isOpe field is changed here to serve as the
     * row's expanded flag.
     */
    private List<TrackInfo> itemInfos;
    private TrackReainingInfoAdapter trackReainingInfoAdapter;
    /**
     * On each bind this is pointed at the bound item's serialTask list, which is the same list
     * object, so the addAll and remove calls below change that item's own list.
     */
    private List<TrackInfo> trackInfos = new ArrayList<>();
    private List<TrackInfo> parallelTask = new ArrayList<>();
    private Context context;
    /**
     * Current stage index kept as text and parsed on every bind and click; it must parse as an
     * integer or Integer.valueOf throws NumberFormatException.
     */
    private String num;
    /**
     * Index of the serial task in the current stage (position == num) whose istrue is set to
     * "true"; it is also parsed on every bind.
     */
    private String activinum;
    /**
     * Passed unchanged to every nested TrackReainingInfoAdapter.
     */
    private String id;

    public TrackReainingAdapter(Context context, String num, String activinum, String id) {
        this.context = context;
        this.num = num;
        this.activinum = activinum;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trackraing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind and captures that bind's position. It does nothing
        // unless onItemClickListener is set, and it only toggles rows whose position is below num.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                    if (position< Integer.valueOf(num)){
                        // An expanded row is collapsed and a collapsed row is expanded. The new
                        // state is then written back to isOpe, so later binds of this row show the
                        // same state.
                        if (itemInfos.get(position).isOpe) {
                            ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
                            ((ViewHolder) holder).linearLayout.setVisibility(View.GONE);
                            ((ViewHolder) holder).tvInfo.setText("");
                            ((ViewHolder) holder).tvInfo.setVisibility(View.INVISIBLE);
                            ((ViewHolder) holder).view.setVisibility(View.GONE);
                            ((ViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.red));
                            // Specs of size 0 with UNSPECIFIED let the row measure at its natural
                            // content height, whatever limits its parent sets.
                            int w = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            holder.itemView.measure(w, h);
                            // The connector's minimum height is 50 less than the row's measured
                            // height, so a row measuring 230 gives a connector of at least 180.
                            int height = holder.itemView.getMeasuredHeight() - 50;
                            ((ViewHolder) holder).view.setMinimumHeight(height);
                            ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
                            // Recording the collapsed state here is what makes the next click take
                            // the expand branch.
                            itemInfos.get(position).isOpe = false;
                        } else {
                            ((ViewHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).tvInfo.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
                            ((ViewHolder) holder).tvRadio.setText("√");
                            ((ViewHolder) holder).view.setVisibility(View.GONE);

                            ((ViewHolder) holder).tvInfo.setText(itemInfos.get(position).content);
                            // The row is measured again after the content text is set, so the
                            // connector follows the new, taller content.
                            int w = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            holder.itemView.measure(w, h);
                            int height = holder.itemView.getMeasuredHeight() - 50;
                            ((ViewHolder) holder).view.setMinimumHeight(height);
                            ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
                            itemInfos.get(position).isOpe = true;
                        }
                    }

                }
            }
        });
        // A recycled holder may still show another row's state, so the stored isOpe is applied
        // first. Writing isOpe back at the end of each branch keeps the value it already had.
        if (itemInfos.get(position).isOpe) {
            ((ViewHolder) holder).linearLayout.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvInfo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
            ((ViewHolder) holder).tvRadio.setText("√");
            ((ViewHolder) holder).view.setVisibility(View.GONE);

            ((ViewHolder) holder).tvInfo.setText(itemInfos.get(position).content);
            // The connector is GONE during this measurement and is shown again afterwards with the
            // new minimum height.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(w, h);
            int height = holder.itemView.getMeasuredHeight() - 50;
            ((ViewHolder) holder).view.setMinimumHeight(height);
            ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
            itemInfos.get(position).isOpe = true;

        } else {
            ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
            ((ViewHolder) holder).linearLayout.setVisibility(View.GONE);
            ((ViewHolder) holder).tvInfo.setText("");
            ((ViewHolder) holder).tvInfo.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).view.setVisibility(View.GONE);
            ((ViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.red));
            // The collapsed row is measured with its info text empty.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(w, h);
            int height = holder.itemView.getMeasuredHeight() - 50;
            ((ViewHolder) holder).view.setMinimumHeight(height);
            ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
            itemInfos.get(position).isOpe = false;
        }
        // Sets the label from the position, so position 0 shows "第1关". It also sets the info text
        // to the content, replacing the empty text that the collapsed branch set.
        if (itemInfos != null) {
            ((ViewHolder) holder).tvName.setText("第" + (position + 1) + "关");
            ((ViewHolder) holder).tvInfo.setText(itemInfos.get(position).content);
            if (((ViewHolder) holder).xRecyclerView != null) {
                // The nested list is set up on every bind, with loading more and pull-to-refresh
                // both turned off.
                XRecyclerUtil.initRecyclerViewLinearNor(context, ((ViewHolder) holder).xRecyclerView, 1);
                ((ViewHolder) holder).xRecyclerView.setLoadingMoreEnabled(false);
                ((ViewHolder) holder).xRecyclerView.setPullRefreshEnabled(false);
                ((ViewHolder) holder).xRecyclerView.noMoreLoading2();
            }
            if (itemInfos.get(position).serialTask != null) {
                // A new nested adapter is built on every bind with this row's position, and the
                // shared field always refers to the adapter of the most recently bound row.
                trackReainingInfoAdapter = new TrackReainingInfoAdapter(context, position, id);
                ((ViewHolder) holder).xRecyclerView.setAdapter(trackReainingInfoAdapter);
                trackInfos = itemInfos.get(position).serialTask;
                // Only the current stage marks a serial task as active, and only when activinum is
                // a valid index into the task list; for example, activinum "2" with 3 tasks marks
                // the third task.
                if (position == Integer.valueOf(num) && Integer.valueOf(activinum) < trackInfos.size()) {
                    trackInfos.get(Integer.valueOf(activinum)).istrue = "true";
                }
                parallelTask = itemInfos.get(position).parallelTask;
                // Every parallel task is marked with istrue "true", and only the first one is also
                // marked open.
                if (parallelTask != null && parallelTask.size() > 0) {
                    for (int i = 0; i < parallelTask.size(); i++) {
                        if (i == 0) {
                            parallelTask.get(i).isOpe = true;
                            parallelTask.get(i).istrue = "true";
                        } else {
                            parallelTask.get(i).istrue = "true";
                        }

                    }
                    // openNum on the first parallel task records that the parallel tasks were
                    // already appended. Without it, every rebind would append them to serialTask
                    // again; with it, "1" is set right after the first append.
                    if (TextUtils.isEmpty(parallelTask.get(0).openNum)) {
                        trackInfos.addAll(parallelTask);
                        parallelTask.get(0).openNum = "1";
                    }

                }
                // Tasks with empty titles are removed. The i-- after each removal makes the loop
                // re-check the index that the next element moved into; with titles [A, "", "", B],
                // both empty entries are removed.
                for (int i = 0; i < trackInfos.size(); i++) {
                    if (TextUtils.isEmpty(trackInfos.get(i).title)) {
                        trackInfos.remove(i);
                        i--;
                    }
                }
                // The nested adapter receives the filtered serial-plus-parallel list.
                trackReainingInfoAdapter.setDatas(trackInfos);
            }
            ((ViewHolder) holder).tvRadioNor.setVisibility(View.VISIBLE);
            // Completed stage: check mark shown and the info text cleared unless the row is expanded.
            if (Integer.valueOf(num) > position) {
                ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
                // The content text set above is kept only when this completed row is expanded.
                if (!itemInfos.get(position).isOpe) {
                    ((ViewHolder) holder).tvInfo.setText("");
                }
                ((ViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.red));
                ((ViewHolder) holder).tvRadio.setText("√");
                ((ViewHolder) holder).tvRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_radio));
                // The last row has no following stage, so its connector and tvRadioNor are hidden.
                if (position == itemInfos.size() - 1) {
                    ((ViewHolder) holder).tvRadioNor.setVisibility(View.GONE);
                    ((ViewHolder) holder).view.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
                }

                // The connector is VISIBLE here when it is measured, unlike the toggle paths.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                holder.itemView.measure(w, h);
                int height = holder.itemView.getMeasuredHeight() - 50;
                ((ViewHolder) holder).view.setMinimumHeight(height);

            } else if (Integer.valueOf(num) == position) {
                ((ViewHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvInfo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvRadio.setText("");
                // The current stage always shows its details area and info text, whatever isOpe
                // holds.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                holder.itemView.measure(w, h);
                int height = holder.itemView.getMeasuredHeight() - 50;
                ((ViewHolder) holder).view.setMinimumHeight(height);
                // The same last-row rule applies: a current stage at the end of the list shows no
                // connector.
                if (position == itemInfos.size() - 1) {
                    ((ViewHolder) holder).tvRadioNor.setVisibility(View.GONE);
                    ((ViewHolder) holder).view.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
                }

            } else if (Integer.valueOf(num) == position - 1) {
                // The stage right after the current one shows the unlock hint and the unchecked
                // radio background, and its connector uses the divider colour.
                if (position == itemInfos.size() - 1) {
                    ((ViewHolder) holder).tvRadioNor.setVisibility(View.GONE);
                    ((ViewHolder) holder).view.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).tvInfo.setText("完成上一关即可解锁");
                ((ViewHolder) holder).tvInfo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.divider));
                ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
                ((ViewHolder) holder).tvRadio.setText("");
                ((ViewHolder) holder).tvRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_radio_nor));

                // The row is measured after the hint text is set, so the connector height takes
                // the hint into account.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                holder.itemView.measure(w, h);
                int height = holder.itemView.getMeasuredHeight() - 50;
                ((ViewHolder) holder).view.setMinimumHeight(height);
            } else {
                // The info text is cleared for every stage two or more past the current one.
                if (position == itemInfos.size() - 1) {
                    ((ViewHolder) holder).tvRadioNor.setVisibility(View.GONE);
                    ((ViewHolder) holder).view.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).tvInfo.setText("");
                // The last row only hides its info text, while other later rows collapse the whole
                // details area.
                if (position == itemInfos.size() - 1) {

                    ((ViewHolder) holder).tvInfo.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.divider));
                    ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvRadio.setText("");
                    ((ViewHolder) holder).tvRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_radio_nor));
                } else {
                    ((ViewHolder) holder).linearLayout.setVisibility(View.GONE);
                    ((ViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.divider));
                    ((ViewHolder) holder).tvRun.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvRadio.setText("");
                    ((ViewHolder) holder).tvRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_radio_nor));
                }

                // The row is measured after the details were hidden or cleared, so these rows get
                // a shorter connector.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                holder.itemView.measure(w, h);
                int height = holder.itemView.getMeasuredHeight() - 50;
                ((ViewHolder) holder).view.setMinimumHeight(height);
            }
        }

    }

    /**
     * The count comes from the base class's datas. refresh changes only itemInfos, so it does not
     * change the count; only setDatas does.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The row click handler only calls this when it is set, and otherwise does nothing.
     */
    public OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Its fields are filled by the binding class's lookups during ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_track_ll)
        LinearLayout linearLayout;
        @BindView(R.id.item_track_num)
        TextView tvName;
        @BindView(R.id.item_track_info)
        TextView tvInfo;
        @BindView(R.id.item_track_radio)
        TextView tvRadio;
        @BindView(R.id.item_track_run)
        TextView tvRun;
        @BindView(R.id.item_track_radionor)
        TextView tvRadioNor;
        @BindView(R.id.item_track_view)
        View view;
        @BindView(R.id.track_xrecyclerview)
        XRecyclerView xRecyclerView;

        ViewHolder(View view) {
            super(view);
            // After this call, every annotated field holds its view from this row.
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Receives the position that was captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Calls onViewClick with the position and view type given at construction, and does not check
     * whether the listener is null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewType);
    }


    /**
     * Redraws every row from the new list but does not pass it to the base class.
     */
    public void refresh(List<TrackInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Gives the list to the base class and also keeps it as itemInfos, so the item count and the
     * drawn rows come from the same list.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
