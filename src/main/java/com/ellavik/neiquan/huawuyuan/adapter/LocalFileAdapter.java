/*
 * Shows DocFileInfo entries in a RecyclerView, one me_item_templet row each. Each row's title
 * shows the file name and a checked or unchecked icon chosen from isSelected. The list passed to
 * the constructor is kept as the same object, so selection changes made on it appear once the
 * adapter is notified. Taps on the title send the view and the holder's current adapter position
 * to the listener set through setOnItemClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.DocFileInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.TextDrawableUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.ArrayList;

public class LocalFileAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The constructor replaces this empty default with the caller's list, which getItemCount and
     * onBindViewHolder then read directly.
     */
    private ArrayList<DocFileInfo> filelist =new ArrayList<>();

    public LocalFileAdapter(Context context, ArrayList<DocFileInfo> filelist) {
        this.context = context;
        this.filelist = filelist;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_templet, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DocFileInfo fileBean =  filelist.get(position);

        // An empty or blank name clears the text, so a recycled row does not keep the previous
        // file's name.
        if (!ValidatorUtil.isEmptyIgnoreBlank(fileBean.getName())){
            viewHolder.type.setText(fileBean.getName());
        }else {
            viewHolder.type.setText("");
        }

        // Both branches set an icon, so the mark always follows isSelected, even on recycled rows.
        if (fileBean.isSelected()){
            TextDrawableUtil.settingTextDrawable(context,viewHolder.type,R.mipmap.icon_check_yes,3);
        }else {
            TextDrawableUtil.settingTextDrawable(context,viewHolder.type,R.mipmap.icon_check_no,3);
        }

    }

    @Override
    public int getItemCount() {
        return filelist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView type;

        public ViewHolder(View view) {
            super(view);
            type = ((TextView) view.findViewById(R.id.title));
            // Only the title TextView takes clicks, not the whole row.
            type.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it reflects moves since binding; a
            // holder no longer in the adapter yields RecyclerView.NO_POSITION.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
        }
    }

    /**
     * Can be set or replaced at any time, because each click reads the current listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener=onItemClickListener;
    }



}
