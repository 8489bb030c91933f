package com.ellavik.neiquan.huawuyuan.chatim.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.ellavik.neiquan.huawuyuan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The joined study groups of the add-friend search. itemInfos holds the rows shown (the filtered
 * groups); getFilter narrows them to the groups whose name or number holds the text. As in the
 * search result adapters, isNOHead false shows at most three rows.
 */
public class AddGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<EMGroup> itemInfos = new ArrayList<>();
    private List<EMGroup> allInfos = new ArrayList<>();
    private Context context;
    private boolean mIsNOHead;
    private OnItemClickListener onItemClickListener;
    private Filter filter;

    public AddGroupAdapter(Context context, boolean isNOHead) {
        this.context = context;
        this.mIsNOHead = isNOHead;
    }

    /** Shows all the given groups. */
    public void refresh(List<EMGroup> datas) {
        allInfos = datas == null ? new ArrayList<EMGroup>() : new ArrayList<>(datas);
        itemInfos = new ArrayList<>(allInfos);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_item_chat_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        ViewHolder viewHolder = (ViewHolder) holder;
        EMGroup group = itemInfos.get(position);
        viewHolder.tvName.setText(group.getGroupName());
        viewHolder.tvSignature.setText("账号:" + group.getGroupId());
        viewHolder.ivAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.em_group_icon));
    }

    @Override
    public int getItemCount() {
        return mIsNOHead ? itemInfos.size() : Math.min(itemInfos.size(), 3);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<EMGroup> source = allInfos;
                    List<EMGroup> found = new ArrayList<>();
                    String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                    for (EMGroup group : source) {
                        if (text.length() == 0 || contains(group.getGroupName(), text) || contains(group.getGroupId(), text)) {
                            found.add(group);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    itemInfos = (List<EMGroup>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(text);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvSignature;

        ViewHolder(View view) {
            super(view);
            ivAvatar = (ImageView) view.findViewById(R.id.avatar);
            tvName = (TextView) view.findViewById(R.id.name);
            tvSignature = (TextView) view.findViewById(R.id.signature);
        }
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick1(int index);
    }
}
