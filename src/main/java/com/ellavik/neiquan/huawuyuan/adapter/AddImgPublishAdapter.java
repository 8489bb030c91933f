package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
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

public class AddImgPublishAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> selectImgInfos;
    private OnItemClickListener mOnItemClickListener;

    public AddImgPublishAdapter(Context context, ArrayList<String> selectImgInfos) {
        this.context = context;
        this.selectImgInfos = selectImgInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (selectImgInfos != null) {
            ViewHolder vh = (ViewHolder) holder;
            // Positions at or past the list size are left exactly as inflated, so the extra slot
            // shows the layout's own image.
            if (selectImgInfos.size() > position) {
                String path = selectImgInfos.get(position);
                // the last entry may be a drawable placeholder that is loaded as is
                if (position == selectImgInfos.size() - 1 && path.startsWith("drawable://")) {
                } else {
                    path = "file://" + selectImgInfos.get(position);
                }
                Log.i("aaa", "path++++++++++++" + path);
                GlideUtil.glideImg(context, path, vh.icon);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the extra slot gets its own view type so it never reuses a holder that shows an image
        return position < selectImgInfos.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 2 paths give 3 items, including the extra slot at index 2. 4 paths give 4 items
        // with no extra slot.
        return selectImgInfos.size() == 4 ? selectImgInfos.size() : selectImgInfos.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_addimg_icon);
            icon.setOnClickListener(this);

            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            // Width is the screen width less 60 px, split four ways. For example, a 1080 px screen
            // gives (1080 - 60) / 4 = 255 px.
            lp.width = (ScreenUtil.getScreenWidth(context) - 60) / 4;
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
