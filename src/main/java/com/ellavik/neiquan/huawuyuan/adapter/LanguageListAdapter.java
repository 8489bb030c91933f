/*
 * Fills a RecyclerView with language entries. setDatas stores the rows both in the base class and
 * in commentList, and onCreateViewHolder inflates one item_joblist row per holder.
 * onBindViewHolder writes an entry's languages and dictationAbility into the row's two TextViews.
 * Tapping a row calls the registered OnItemClickListener with the row position and the fixed type
 * "language". setDatas must run before the list is shown, because the item count and the bound
 * text both come from that list.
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

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LanguageListAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * After setDatas this points at the same list object as the base class's datas; the empty
     * default is replaced, not filled.
     */
    public List<RecruitmentInfo.Info> commentList = new ArrayList<>();
    public JSONObject myJsonObject;
    private Context context;

    public LanguageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_joblist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks, but the position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, "language");
            }
        });

        viewHolder.tvTitle.setText(commentList.get(position).languages);
        viewHolder.tvContent.setText(commentList.get(position).dictationAbility);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.commentList = datas;
    }

    @Override
    public int getItemCount() {
        // Counts the base class's datas, which setDatas keeps pointing at the same list that
        // commentList uses for the text.
        return datas.size();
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

        @BindView(R.id.tv_jingyan)
        TextView tvTitle;

        @BindView(R.id.tv_job)
        TextView tvContent;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to the listener given to it, with the position and view type fixed at
     * construction; onClick calls the listener directly, so it must be non-null.
     */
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
