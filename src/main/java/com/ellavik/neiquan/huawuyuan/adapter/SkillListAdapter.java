/*
 * Lists skill entries from RecruitmentInfo.Info, showing skillsName as the title and masteryLevel
 * as the content of each item_joblist row. setDatas stores the list both in the base class's
 * datas, which getItemCount reads, and in commentList, which binding reads. The two stay in step
 * only when data is set through setDatas. Tapping a row reports its position with the fixed type
 * "skill".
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

public class SkillListAdapter extends BaseRecycleViewAdapter {
    private Context context;

    /**
     * Starts empty and is public; assigning it directly does not change the count, which comes
     * from datas.
     */
    public List<RecruitmentInfo.Info> commentList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public SkillListAdapter.OnItemViewClickListener onItemViewClickListener;
    public JSONObject myJsonObject;

    public SkillListAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_joblist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder holder1 = (ViewHolder) holder;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The type argument is the fixed string "skill" for every row of this adapter.
                    onItemClickListener.onItemClick(position, "skill");
                }
            }
        });

        holder1.tvTitle.setText(commentList.get(position).skillsName);
        holder1.tvContent.setText(commentList.get(position).masteryLevel);

    }

    public interface OnItemViewClickListener {
        public void onViewClick(int postion, int viewtype);

    }

    public interface OnItemClickListener {
        public void onItemClick(int postion, String type);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // Reads the base class's datas rather than commentList; after setDatas both refer to the
        // same list.
        return datas.size();
    }


    /**
     * The list is raw, so its elements must be RecruitmentInfo.Info or binding fails with a
     * ClassCastException.
     */
    @Override
    public void setDatas(List commentList) {
        super.setDatas(commentList);
        this.commentList = commentList;
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jingyan)
        TextView tvTitle;
        @BindView(R.id.tv_job)
        TextView tvContent;


        ViewHolder(View view) {
            super(view);
            // Fields are filled through SkillListAdapter$ViewHolder_ViewBinding by matching ids.
            ButterKnife.bind(this, view);
        }
    }

    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        /**
         * onClick calls onViewClick with the values fixed here and does not check the listener for
         * null.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }
}
