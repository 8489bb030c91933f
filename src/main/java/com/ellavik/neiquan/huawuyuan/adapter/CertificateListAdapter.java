/*
 * Lists certificate names, one row per RecruitmentInfo.Info, in the item_joblist layout. setDatas
 * passes the list to the base class and also keeps it as commentList. Rows read names from
 * commentList, while the item count comes from the base class's datas. A row click reports its
 * position, together with the fixed tag "zhengshu", to the registered listener.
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

public class CertificateListAdapter extends BaseRecycleViewAdapter {
    public List<RecruitmentInfo.Info> commentList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    public JSONObject myJsonObject;

    public CertificateListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_joblist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The type argument is always the same string here, so a listener can tell
                    // these rows apart only by position.
                    onItemClickListener.onItemClick(position, "zhengshu");
                }
            }
        });

        // certificateName is set without an empty check; a null name shows as empty text.
        viewHolder.tvTitle.setText(commentList.get(position).certificateName);

    }

    @Override
    public int getItemCount() {
        // The size comes from the base class's datas, not from commentList. setDatas feeds both
        // from one list, so fill this adapter only through setDatas to keep the count and the rows
        // in step.
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jingyan)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Forwards a click with the stored position and view type; the listener is called without a
     * null check.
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
        public void onViewClick(int position, int type);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, String type);
    }

    /**
     * Unlike CalculationAdapter.setDatas, no notifyDataSetChanged follows after the list is
     * stored.
     */
    @Override
    public void setDatas(List commentList) {
        super.setDatas(commentList);
        this.commentList = commentList;
    }
}
