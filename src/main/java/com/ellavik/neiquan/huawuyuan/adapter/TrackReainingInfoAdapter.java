/*
 * Shows an ordered list of training steps and starts TracerTwoActivity when a step's button is
 * tapped, with arguments chosen from the step's type and id. setDatas or refresh stores the
 * TrackInfo list and redraws it. Each onBindViewHolder first scans the whole list for the current
 * step, the first item whose istrue is "true", and keeps its index in the shared field num. It
 * then uses num both to decide whether a tapped step may open and to colour the steps before it.
 * The constructor's znum and id are only passed on when a type "7" step is opened.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.TracerTwoActivity;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TrackInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.util.List;

public class TrackReainingInfoAdapter extends BaseRecycleViewAdapter {

    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    private Context context;
    private List<TrackInfo> itemInfos;
    /**
     * Index of the current step, rewritten on every bind; if no item has istrue "true", it keeps
     * its last value, which starts at 0.
     */
    public int num;
    /**
     * Passed to TracerTwoActivity as a string only for type "7" steps; id below goes with it.
     */
    public int znum;
    public String id;

    public TrackReainingInfoAdapter(Context context,int znum,String id) {

        this.context = context;
        this.znum = znum;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracktraining_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Finds the first step marked current. For example, with istrue values null, "false",
        // "true", "true", the loop stops at index 2 and num becomes 2.
        for(int i=0;i<itemInfos.size();i++) {
            if ((itemInfos.get(i).istrue!=null&&itemInfos.get(i).istrue.equals("true"))){
               num = i;
               break;
            }
        }
        final ViewHolder viewholder = (ViewHolder) holder;
        // The anonymous listener captures this bind's position, so it reads the item at that index
        // when tapped.
        viewholder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A step opens if it is the current one, comes before num, or is marked old.
                // Otherwise a toast names level num+1; for example, with num 2, tapping position 3
                // shows level 3.
                if ((itemInfos.get(position).istrue!=null&&itemInfos.get(position).istrue.equals("true")) || position < num||itemInfos.get(position).old){
                // Finished steps that aren't old open with "false" as the fifth argument for type
                // "1" and "true" for types "2" to "4". No other type opens anything here.
                if (position < num&&!itemInfos.get(position).old) {
                    if (itemInfos.get(position).type.equals("1")) {
                        // A type "1" step whose id is "3" also passes "is" as the last argument.
                        if (itemInfos.get(position).id.equals("3")) {
                            TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, itemInfos.get(position).contenta, "false",itemInfos.get(position).title,"is");
                        } else {
                            TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, itemInfos.get(position).contenta, "false",itemInfos.get(position).title,"");
                        }
                    } else if (itemInfos.get(position).type.equals("2")) {
                        TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, itemInfos.get(position).paperId, "true",itemInfos.get(position).title,"");
                    } else if (itemInfos.get(position).type.equals("3")) {
                        TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, "", "true",itemInfos.get(position).title,"");
                    }else if (itemInfos.get(position).type.equals("4")) {
                        TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, "", "true",itemInfos.get(position).title,"");
                    }
                } else {
                    // Current and old steps go here. Type "7" passes znum as text and the
                    // constructor id in place of the flag. Type "2" passes paperId and type "1"
                    // passes contenta. All other types pass "" with the flag "false".
                    if (itemInfos.get(position).type.equals("7")) {
                        TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, znum+"", id,itemInfos.get(position).title,"");
                    } else if (itemInfos.get(position).type.equals("1")) {
                            if (itemInfos.get(position).id.equals("3")) {
                                TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, itemInfos.get(position).contenta, "false",itemInfos.get(position).title,"is");
                            } else {
                                TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, itemInfos.get(position).contenta, "false",itemInfos.get(position).title,"");
                            }
                        } else if (itemInfos.get(position).type.equals("2")) {
                            TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, itemInfos.get(position).paperId, "false",itemInfos.get(position).title,"");
                        } else if (itemInfos.get(position).type.equals("3")) {
                            TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, "", "false",itemInfos.get(position).title,"");
                        }else{
                            TracerTwoActivity.startIntent(context, itemInfos.get(position).type, itemInfos.get(position).content, "", "false",itemInfos.get(position).title,"");
                        }
                    }

                }else{
                    ToastUtil.showTest(context,"请完成第"+(num+1)+"关");
                }
            }
        });

        if (itemInfos != null) {
            viewholder.btn.setVisibility(View.VISIBLE);
            // A null or empty title hides the whole row view.
            if (TextUtils.isEmpty(itemInfos.get(position).title)) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                viewholder.tvContent.setText(itemInfos.get(position).title);
            }
            // The first row always shows the header strip with the ordered-levels heading. Later
            // rows show the strip only when their isOpe is set.
            if (position == 0) {
               viewholder.textView.setText("学习任务(按顺序过关)");
                viewholder.relativeLayout.setVisibility(View.VISIBLE);
            } else {
                if (itemInfos.get(position).isOpe) {
                    viewholder.relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    viewholder.relativeLayout.setVisibility(View.GONE);
                }
            }
            // The button label comes from the item id "1" to "9". Any other id leaves the button's
            // existing text unchanged.
            if (itemInfos.get(position).id.equals("1")) {
                viewholder.btn.setText("去听课");
            } else if (itemInfos.get(position).id.equals("2")) {
                viewholder.btn.setText("去考试");
            } else if (itemInfos.get(position).id.equals("3")) {
                viewholder.btn.setText("去学习");
            } else if (itemInfos.get(position).id.equals("4")) {
                viewholder.btn.setText("去编写");
            } else if (itemInfos.get(position).id.equals("5")) {
                viewholder.btn.setText("去录音");
            } else if (itemInfos.get(position).id.equals("6")) {
                viewholder.btn.setText("去统计");
            } else if (itemInfos.get(position).id.equals("7")) {
                viewholder.btn.setText("去分析");
            } else if (itemInfos.get(position).id.equals("8")) {
                viewholder.btn.setText("去改进");
            }else if (itemInfos.get(position).id.equals("9")){
                viewholder.btn.setText("完成任务");
            }
            // The current step gets red text and the hot_tv_bg background. When MyApplication's
            // paperNum is not empty, types "2", "3" and "4" append it to the title. For example,
            // title T with paperNum 80 gives T(80分) for type "2", and T(80/10) for type "3" when
            // topicNum is 10; type "4" uses up_music after the slash.
            if (itemInfos.get(position).istrue != null && itemInfos.get(position).istrue.equals("true")) {
                viewholder.tvContent.setTextColor(context.getResources().getColor(R.color.red));
                viewholder.btn.setTextColor(context.getResources().getColor(R.color.red));
                Drawable btnBackground = context.getResources().getDrawable(R.drawable.hot_tv_bg);
                viewholder.btn.setBackgroundDrawable(btnBackground);
                if (itemInfos.get(position).type.equals("2")&&!TextUtils.isEmpty(MyApplication.getIntance().paperNum)){
                    viewholder.tvContent.setText(itemInfos.get(position).title+"("+MyApplication.getIntance().paperNum+"分)");
                } else if (itemInfos.get(position).type.equals("3")&&!TextUtils.isEmpty(MyApplication.getIntance().paperNum)){
                    viewholder.tvContent.setText(itemInfos.get(position).title+"("+MyApplication.getIntance().paperNum+"/"+itemInfos.get(position).topicNum+")");
                }else if (itemInfos.get(position).type.equals("4")&&!TextUtils.isEmpty(MyApplication.getIntance().paperNum)){
                    viewholder.tvContent.setText(itemInfos.get(position).title+"("+MyApplication.getIntance().paperNum+"/"+itemInfos.get(position).up_music+")");
                }
                else{
                    viewholder.tvContent.setText(itemInfos.get(position).title);
                }
            } else if (position < num) {
                viewholder.btn.setTextColor(context.getResources().getColor(R.color.color_666));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class's datas, which only setDatas fills; refresh changes
        // itemInfos but not this count.
        return this.datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Sends a click to the given listener together with the position and view type fixed when the
     * listener was made.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * ButterKnife.bind fills the four annotated fields through the generated
     * ViewHolder_ViewBinding class, which throws if a view is missing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_track_info_btn)
        Button btn;
        @BindView(R.id.item_track_info_content)
        TextView tvContent;
        @BindView(R.id.item_track_rl)
        RelativeLayout relativeLayout;
        @BindView(R.id.item_tracktraining_tv)
        TextView textView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces only the list used for binding and redraws.
     */
    public void refresh(List<TrackInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Gives the same list to the base class and to itemInfos, so the item count and the bound rows
     * agree, then redraws.
     */
    @Override
    public void setDatas(List datas) {

        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
