/*
 * Shows one of three fixed name arrays as a grid of cells. Each cell has the name and its first
 * character as an icon. The type given to the constructor picks the array and also decides which
 * view a tap reports, so the host must switch on position for the same type it passed.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

/**
 * The function grid. Type 0 is the home tab's grid, type 1 the team leader's and type 2 the team
 * member's; the host switches on the tapped position. A home tap reports the ll_content view, a
 * team tap the item_home_type view.
 */
public class HomeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 7 home entries, 8 for the leader and 6 for the member. Their order is the position the host
     * switches on, so reordering an array changes what each tap does.
     */
    private static final String[] HOME = {"行业资讯", "精选套餐", "案例学习", "精品课程", "岗位招聘", "话术本", "录音库"};
    private static final String[] LEADER = {"目标管理", "数据", "辅导答疑", "晨会", "PRP", "业绩排名", "时间管理", "团队群聊"};
    private static final String[] MEMBER = {"目标管理", "学习任务", "我的团队", "业绩排名", "时间管理", "团队群聊"};

    private Context context;
    private int type;
    private String[] names;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Any type other than 1 or 2, not only 0, gets HOME.
     */
    public HomeTypeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        if (type == 1) {
            names = LEADER;
        } else if (type == 2) {
            names = MEMBER;
        } else {
            names = HOME;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_hometype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.name.setText(names[position]);
        // The icon text is the first character, for example "P" for "PRP". Every entry must be
        // non-empty or substring throws.
        vh.icon.setText(names[position].substring(0, 1));
    }

    @Override
    public int getItemCount() {
        // The count follows the chosen array, for example 8 rows for type 1.
        return names.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View content;
        private TextView icon;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.ll_content);
            icon = (TextView) itemView.findViewById(R.id.hometype_icon);
            name = (TextView) itemView.findViewById(R.id.hometype_name);
            // Only ll_content listens, so a tap on the cell outside it is not reported.
            content.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // Type 0 passes ll_content and every other type passes the whole row. A type like
                // 3 therefore shows HOME names but reports the row view.
                mOnItemClickListener.onItemClick(type == 0 ? content : itemView, position);
            }
        }
    }
}
