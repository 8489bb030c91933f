/*
 * Lists SaleItemInfo records as nodes: a text entry when type is "1", or a voice entry with a
 * sound icon and length when type is "2". Binding fills time, content and length, switches which
 * of content and sound_linear is visible, and for voice entries leaves the wifi_animation running
 * only while the item is selected. Taps on the delete text and on the sound area both go to one
 * OnItemClickListener together with the tapped view, so the caller tells them apart by view.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 节点adapter
 */
public class NodeAdapter extends RecyclerView.Adapter {

    /**
     * The constructor ignores a null list, so this stays non-null from construction. refresh can
     * still store null, which getItemCount reports as zero rows.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private Context context;
    /**
     * Holds the drawable of the most recently bound voice row only. Each voice bind overwrites it.
     */
    private AnimationDrawable animationDrawable;//声音播放动画

    private OnItemClickListener mOnItemClickListener;

    public NodeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        if (saleItemInfos != null) {
            this.saleItemInfos = saleItemInfos;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_node, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo info = saleItemInfos.get(position);
        // Values that ValidatorUtil reports as empty are written as "" rather than skipped, so a
        // recycled row does not keep the previous item's text.
        vh.time.setText(ValidatorUtil.isEmpty(info.getDtCreat()) ? "" : info.getDtCreat());
        vh.content.setText(ValidatorUtil.isEmpty(info.getContent()) ? "" : info.getContent());

        vh.soundsecond.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTimeLength()) ? "" : info.getTimeLength());
        // A type other than "1" or "2" changes neither visibility nor the icon, so that row keeps
        // whatever its recycled holder last showed.
        if (info.getType().equals("1")) {
            vh.content.setVisibility(View.VISIBLE);
            vh.soundLinear.setVisibility(View.GONE);
        } else if (info.getType().equals("2")) {
            vh.content.setVisibility(View.GONE);
            vh.soundLinear.setVisibility(View.VISIBLE);
            // Setting the resource first makes getDrawable return the AnimationDrawable that is
            // then started. An unselected item stops it and swaps in the static icon_sound6, so
            // only selected voice rows stay animated.
            vh.soundicon.setImageResource(R.drawable.wifi_animation); //播放动画
            animationDrawable = (AnimationDrawable) vh.soundicon.getDrawable();
            animationDrawable.start();
            if (!info.isSelected()) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                vh.soundicon.setImageResource(R.drawable.icon_sound6);
            }
        }
        vh.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // position is the value captured when this row was bound. The delete view is
                    // passed back so the listener can tell this tap from a sound tap.
                    mOnItemClickListener.onItemClick(vh.delete, position);
                }
            }
        });
        vh.soundLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.soundLinear, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if (saleItemInfos != null) {
            return saleItemInfos.size();
        } else {
            return 0;
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;
        private TextView time, content, delete, soundsecond;
        private ImageView soundicon;
        private LinearLayout soundLinear;

        public ViewHolder(View view) {
            super(view);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            soundLinear = (LinearLayout) view.findViewById(R.id.sound_linear);
            soundicon = (ImageView) view.findViewById(R.id.soundicon);
            time = (TextView) view.findViewById(R.id.time);
            delete = (TextView) view.findViewById(R.id.delete);
            content = (TextView) view.findViewById(R.id.content);
            soundsecond = (TextView) view.findViewById(R.id.soundsecond);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Stores the caller's list without copying it. The full rebind re-applies every row's
     * visibility and restarts or stops its animation from isSelected.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
