/*
 * Shows practice-template entries in a RecyclerView, each row with a title, an introduction on one
 * line, either an exercise count or a star rating, and a rounded stage image. The list comes from
 * the constructor and is swapped as a whole by refresh, which redraws every row. Row taps are
 * passed by index to the listener set through setOnItemClickListener, and the type string given at
 * construction decides whether the rating row may appear at all.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

public class PracticeTemplateAdapter extends RecyclerView.Adapter<PracticeTemplateAdapter.MyViewHolder> {
    private List<PracticeTemplateInfo.Info> saleItemInfos;
    private Context context;
    public OnItemClickListener onItemClickListener;
    /**
     * Compared with "1" on every bind, so it must not be null; when it equals "1" the rating row
     * is hidden for every item.
     */
    private String type;

    public PracticeTemplateAdapter(Context context, List<PracticeTemplateInfo.Info> saleItemInfos, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // With a null or empty list no views are filled in, but the click listener below is still
        // attached.
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            PracticeTemplateInfo.Info info = saleItemInfos.get(position);

            holder.tvTitle.setText(info.title);
            // The Java literal "\\n" is the regex \n, so every line feed is removed and the
            // introduction shows as one run of text.
            holder.tvContent.setText(info.introduction.replaceAll("\\n", ""));
            if (!TextUtils.isEmpty(info.num)) {
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvNum.setText(info.num + "个练习");
            } else {
                holder.tvNum.setVisibility(View.GONE);
            }

            // A rating overrides the count: with difficultyCoefficient "3" and num "10", llXing
            // shows 3.0 stars and tvNum, made visible above, is hidden again. An empty value or
            // exactly "0" hides llXing and leaves tvNum as set above; any other value must parse
            // with Float.valueOf.
            if (!TextUtils.isEmpty(info.difficultyCoefficient)&&!info.difficultyCoefficient.equals("0")) {
                holder.llXing.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(Float.valueOf(info.difficultyCoefficient));
                holder.tvNum.setVisibility(View.GONE);

            } else {
                holder.llXing.setVisibility(View.GONE);

            }
            // Runs after the branch above so it takes precedence; with type "1" and a nonzero
            // coefficient neither tvNum nor llXing is shown.
            if (type.equals("1")) {
                holder.llXing.setVisibility(View.GONE);
            }
            GlideUtil.glideImgRoundInt(context, info.stageImg, holder.ivContent, 4);
        }

        // Set on each bind because holders are reused; the captured position is the one current at
        // bind time, and a tap does nothing until a listener is set.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_practicetemplate, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup layout_content;
        public ImageView ivContent;
        private TextView tvTitle, tvContent, tvNum;
        private LinearLayout llXing;
        private RatingBar ratingBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout_content = itemView.findViewById(R.id.layout_content);
            ivContent = itemView.findViewById(R.id.iv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvNum = itemView.findViewById(R.id.tv_num);
            llXing = itemView.findViewById(R.id.ll_xingxing);
            ratingBar = itemView.findViewById(R.id.ratingBar);
        }
    }

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference instead of copying it, then redraws all rows.
     */
    public void refresh(List<PracticeTemplateInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
