/*
 * Shows topic tags as toggles, of which at most three can be selected. Selection lives in each
 * TopicInfo.Menu's check flag inside the public titles list, so the host reads the chosen tags
 * from there. A tap changes the flag, redraws the whole list and then tells the
 * OnItemClickListener which position was tapped.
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
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.util.List;

/**
 * Des:  发布话题选标签适配器.
 */
public class PublicTopicTagAdapter extends RecyclerView.Adapter{
    private Context context;
    public List<TopicInfo.Menu> titles;
    public PublicTopicTagAdapter(Context context,List<TopicInfo.Menu> titles) {
        this.context = context;
        this.titles = titles;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_hot_search, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;

    }
    public OnItemClickListener onItemClickListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Taps are handled only when a listener is set; without one, the check flags never change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Counts the tags already selected across the whole list, to enforce the limit
                    // of three.
                    int count = 0;
                    for (int i = 0;i<titles.size();i++){
                        if (titles.get(i).check){
                            count++;
                        }
                    }

                    // With three already selected, a tap may only deselect; tapping an unselected
                    // tag shows a toast, changes nothing and does not call the listener. Below
                    // three, the tap toggles the tag. With tags 0, 2 and 5 selected, tapping 5
                    // clears it, while tapping 1 only shows the toast.
                    if (count+1>3){
                        if (titles.get(position).check){
                            titles.get(position).check=false;
                            notifyDataSetChanged();
                            onItemClickListener.onItemClick(position);
                        }else {
                            ToastUtil.showTest(context,"最多选择三个标签");
                        }
                    }else {
                        if(titles.get(position).check){
                            titles.get(position).check=false;
                            notifyDataSetChanged();
                        }else {
                            titles.get(position).check=true;
                            notifyDataSetChanged();
                        }
                        onItemClickListener.onItemClick(position);
                    }


                }
            }
        });

        ViewHolder holders = (ViewHolder) holder;
        holders.mTagId.setText(titles.get(position).label_name);
        // Both states set the background and the text colour, so a recycled row never keeps the
        // other state's look.
        if (titles.get(position).check){
            holders.mTagId.setBackgroundResource(R.drawable.round_rextangle_bg_pre);
            holders.mTagId.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holders.mTagId.setBackgroundResource(R.drawable.round_rextangle_bg);
            holders.mTagId.setTextColor(context.getResources().getColor(R.color.red));
        }

    }

    private void setChecked() {



    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * mTagId is filled by ButterKnife.bind through the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.hot)
        TextView mTagId;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(int location);

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
