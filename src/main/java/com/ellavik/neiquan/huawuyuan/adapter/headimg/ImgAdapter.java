/*
 * Shows a list of ImgInfo as a RecyclerView grid. Each cell loads the local image and sets its
 * check mark from isSelected on bind. A tap on the image hands the image view, that cell's check
 * view and the position to the listener.
 */
package com.ellavik.neiquan.huawuyuan.adapter.headimg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.ImgInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

/**
 * One album's images in a grid, each with a check mark that follows the image's isSelected flag.
 * A tap on an image reports the image view, its check view and the position.
 */
public class ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ImgInfo> imgInfos;
    private OnItemClickListener onItemClickListener;

    /**
     * The listener can be given here and replaced later with setOnItemClickListener. Both assign
     * the same field.
     */
    public ImgAdapter(Context context, List<ImgInfo> imgInfos, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.imgInfos = imgInfos;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ImgInfo info = imgInfos.get(position);
        GlideUtil.glideImg(context, "file://" + info.imagePath, vh.image);
        // Set on every bind in both states, so a recycled cell never keeps a stale mark. If a host
        // flips isSelected in the click handler, it can update the passed check view at once
        // without a rebind.
        vh.check.setImageResource(info.isSelected() ? R.mipmap.img_check : R.mipmap.check_no);
    }

    @Override
    public int getItemCount() {
        return imgInfos == null ? 0 : imgInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The check view comes along with the tapped view so the host can change it directly.
         */
        void onRvItemClick(View v, ImageView checkView, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            check = (ImageView) itemView.findViewById(R.id.img_check);
            // Only the image listens, so a tap on the check view alone is not reported by this
            // holder.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A cell that has left the adapter reports NO_POSITION and is ignored.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onRvItemClick(v, check, position);
            }
        }
    }
}
