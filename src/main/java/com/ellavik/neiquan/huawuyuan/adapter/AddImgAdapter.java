package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;

import java.util.ArrayList;

public class AddImgAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> selectImgInfos;
    private OnItemClickListener mOnItemClickListener;

    public AddImgAdapter(Context context, ArrayList<String> selectImgInfos) {
        this.context = context;
        this.selectImgInfos = selectImgInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_addimg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (selectImgInfos != null) {
            ViewHolder vh = (ViewHolder) holder;
            // Positions at or past the list size are the extra slot and show the layout's own icon.
            if (selectImgInfos.size() > position) {
                String path = selectImgInfos.get(position);
                // the last entry may be a drawable placeholder that is loaded as is
                if (position == selectImgInfos.size() - 1 && path.startsWith("drawable://")) {
                } else {
                    path = "file://" + selectImgInfos.get(position);
                }
                Log.i("aaa", "path++++++++++++" + path);
                GlideUtil.glideImg(context, path, vh.icon);
            } else {
                vh.icon.setImageDrawable(vh.defaultIcon);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 paths give 4 items, where index 3 is the extra slot. 9 paths give 9 items and
        // no extra slot. selectImgInfos must be non-null here.
        return selectImgInfos.size() == 9 ? selectImgInfos.size() : selectImgInfos.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;
        private Drawable defaultIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_addimg_icon);
            // Captured from the inflated layout before any image is loaded. A recycled holder that
            // lands on the extra slot can then put the original icon back.
            defaultIcon = icon.getDrawable();
            icon.setOnClickListener(this);

            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            // Width is the screen width less 60 px, split three ways. For example, a 1080 px
            // screen gives (1080 - 60) / 3 = 340 px.
            lp.width = (ScreenUtil.getScreenWidth(context) - 60) / 3;
            icon.setLayoutParams(lp);

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null){
                // A position equal to the list size identifies the extra slot rather than an
                // image.
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }

    }
}
