/*
 * Holds the rows of one search section and draws each one in the shared contact row layout.
 * Subclasses decide what a row shows (bind), which texts it is matched on (texts) and what a tap
 * does (clicked). refresh replaces the full set and shows all of it. The filter builds a new list
 * from the full set on Android's worker thread and publishes it as itemInfos on the UI thread. The
 * positions passed to clicked and bind index itemInfos, the filtered rows, and not the list given
 * to refresh.
 */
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

import com.ellavik.neiquan.huawuyuan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the add-friend search, shared by its contacts and groups. itemInfos holds the rows
 * shown (the filtered ones); getFilter narrows them to the rows whose texts (texts()) hold the
 * text. As in the search result adapters, isNOHead false shows at most three rows.
 */
public abstract class SearchRowsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<T> itemInfos = new ArrayList<>();
    private List<T> allInfos = new ArrayList<>();
    protected Context context;
    private boolean mIsNOHead;
    private Filter filter;

    protected SearchRowsAdapter(Context context, boolean isNOHead) {
        this.context = context;
        this.mIsNOHead = isNOHead;
    }

    /** Shows all the given rows. */
    public void refresh(List<T> datas) {
        // The given list is copied, so the caller's later changes do not reach the rows; null
        // gives an empty set.
        allInfos = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        // A separate copy, so filtering can replace itemInfos while allInfos stays the full set to
        // search again.
        itemInfos = new ArrayList<>(allInfos);
        notifyDataSetChanged();
    }

    /** A tap on the row at this position. */
    protected abstract void clicked(int position);

    protected abstract void bind(ViewHolder holder, T row);

    /** The texts the search looks in. */
    protected abstract String[] texts(T row);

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
                // Uses the position captured when this row was bound.
                clicked(position);
            }
        });
        bind((ViewHolder) holder, itemInfos.get(position));
    }

    @Override
    public int getItemCount() {
        // Only the count is capped: with isNOHead false and five matches, three rows show while
        // itemInfos still holds all five.
        return mIsNOHead ? itemInfos.size() : Math.min(itemInfos.size(), 3);
    }

    @Override
    public Filter getFilter() {
        // Built once and reused for every search on this adapter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> found = new ArrayList<>();
                    // The constraint is trimmed and lowercased with the default locale, as the row
                    // texts are in holds, so " Li " matches the nick "Lily"; a null or blank
                    // constraint keeps every row.
                    String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                    for (T row : allInfos) {
                        if (text.length() == 0 || holds(texts(row), text)) {
                            found.add(row);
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
                    // Only the shown rows are replaced; allInfos still holds the full set for the
                    // next search.
                    itemInfos = (List<T>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    /**
     * Returns true as soon as any non-null value contains text after lowercasing; null entries
     * from texts() are skipped.
     */
    private static boolean holds(String[] values, String text) {
        for (String value : values) {
            if (value != null && value.toLowerCase(Locale.getDefault()).contains(text)) {
                return true;
            }
        }
        return false;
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
}
