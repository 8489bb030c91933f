/*
 * Builds the answer sheet grid, one cell per question showing its 1-based number. Each cell shows
 * a check icon when the entry has a non-empty fenshu and an error icon when it does not. setDatas
 * swaps in the SaleListInfo list and redraws. A tap passes the cell position to the listener set
 * through the OnItemClickListener overload of setOnItemClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAdapter extends BaseRecycleViewAdapter {
    /**
     * Empty until setDatas, so getItemCount is 0 before then; afterwards it points at the caller's
     * list.
     */
    private List<SaleListInfo> itemInfos = new ArrayList<>();
    private Context context;

    public AnswerSheetAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answersheet, parent, false));
    }


    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Final copy of the bind-time position so both the click listener and the number text can
        // use it.
        final int pos = position;

        if (itemInfos != null) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {//通过接口回调来实现项目点击
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(pos);
                    }
                }
            });


            // Cells are numbered from 1, so position 0 shows "1" and position 9 shows "10".
            vh.textView.setText((pos+1)+"");


            // TextUtils.isEmpty is true for both null and "", so an entry with either value gets
            // the error icon.
            if (!TextUtils.isEmpty(itemInfos.get(position).fenshu)){
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_icon));
            } else {
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.error_icon));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private ImageView imageView;


        public ViewHolder(View view){
            super(view);
            textView = (TextView)view.findViewById(R.id.answer_item_tv);
            imageView = (ImageView) view.findViewById(R.id.answer_item_iv);
        }
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * RecyclerView条目点击事件的回调接口
     */
    public interface OnItemClickListener {
        /**
         * Reports only the position, unlike the other adapters' callbacks that also pass a type
         * tag.
         */
        public void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    // 设置监听器，提供外部接口
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
