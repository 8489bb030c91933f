/*
 * Lists the strings of the home_type array resource as RecyclerView rows from item_testcenter, one
 * row per array entry. The array is read once in the constructor, so the row count stays fixed for
 * the adapter's life. Binding only sets each row's text, and the holder's onClick method passes
 * the listener stored by setOnItemClickListener the holder's current adapter position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

public class TestCenterAdapter extends RecyclerView.Adapter {
   private Context context;
    private OnItemClickListener mOnItemClickListener;
    private String[] types;
    private int[] typeImgs = {30, 60, 90, 120};
    public TestCenterAdapter(Context context) {
        this.context = context;
        Resources res=context.getResources();
        // Resources are read here, so the Context must be usable at construction; the array's
        // length becomes the value getItemCount returns.
        types=res.getStringArray(R.array.home_type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_testcenter, viewGroup, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ViewHolder vh = (ViewHolder) viewHolder;
        // i is always below types.length, because getItemCount reports exactly that length.
        vh.tv.setText(types[i]);
    }

    @Override
    public int getItemCount() {
        return types.length;
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv;
        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_testcenter_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at the moment of the click, which is
                // RecyclerView.NO_POSITION (-1) if the item was removed or the data changed before
                // the next layout pass.
                mOnItemClickListener.onItemClick(view,getAdapterPosition());
            }
        }
    }
}
