/*
 * Lists practice reports from PracticeTemplateInfo.Info, each with a title, a creation line and a
 * status label derived from auditStatus and systemScore. A tap on a row's content opens
 * TeacherPracticeAuditReviewedActivity with a mode code chosen from the adapter's type and the
 * item's auditStatus, then forwards the tap to the host context. Rows hold SlidingButtonView
 * menus, and the adapter acts as their listener to track the open one: onMenuIsOpen records it in
 * mMenu, and onDownOrMove closes it when another row is touched. A tap while a menu is open only
 * closes that menu.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.huawuyuan.customview.SlidingButtonView;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;

import java.util.List;

public class SpeechPracticeReportAdapter extends
        RecyclerView.Adapter<SpeechPracticeReportAdapter.MyViewHolder> implements
        SlidingButtonView.IonSlidingButtonListener {
    private Context context;
    private List<PracticeTemplateInfo.Info> saleItemInfos;
    /**
     * The menu currently open, or null when none is; menuIsOpen and closeMenu both depend on it.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private boolean isDelete = false;
    /**
     * Compared against "1", "3", "4" and "5" through type.equals, so it must not be null.
     */
    private String type;

    public SpeechPracticeReportAdapter(Context context, List<PracticeTemplateInfo.Info> saleItemInfos,
                                       boolean isDelete, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = isDelete;
        this.type = type;
        // The context must implement IonSlidingViewClickListener, or this cast throws a
        // ClassCastException.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.me_item_speechpracticereport, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this does not check for null, so the list must be set.
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            PracticeTemplateInfo.Info info = saleItemInfos.get(position);
            holder.title.setText(info.title);
            // Types "3" and "4" show practiceName plus five spaces, followed by dtCreat unless
            // auditStatus is "3". For example, practiceName "Drill", dtCreat "T" and status "1"
            // give "Drill     T". Other types show dtCreat alone and leave the text untouched when
            // it is empty.
            if (type.equals("3") || type.equals("4")) {
                if ("3".equals(saleItemInfos.get(position).auditStatus)){
                    holder.creat.setText(info.practiceName + "     ");
                }else {
                    holder.creat.setText(info.practiceName + "     " + info.dtCreat);
                }

            } else {
                if (!TextUtils.isEmpty(info.dtCreat)) {
                    holder.creat.setText(info.dtCreat);
                }
            }
            // First pass over auditStatus: "1" leaves the label as it was, "2" shows "审核中" in
            // barchart_yelow, and "3" shows the score with "分" or hides the label.
            if ("1".equals(saleItemInfos.get(position).auditStatus)) {
                // 未审核时不改动状态文字
            }else if ("2".equals(saleItemInfos.get(position).auditStatus)) {
                holder.state.setText("审核中");
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
            } else if ("3".equals(saleItemInfos.get(position).auditStatus)) {
                if (!TextUtils.isEmpty(info.systemScore)) {
                    holder.state.setText(info.systemScore+"分");
                    holder.state.setVisibility(View.VISIBLE);
                    holder.state.setTextColor(context.getResources().getColor(R.color.newred));
                } else {
                    holder.state.setVisibility(View.GONE);
                }
            }
            // A non-empty systemScore always shows the score in red, and otherwise the view is
            // hidden, except for the 审核中 label.
            if (!TextUtils.isEmpty(info.systemScore)) {
                // Example: status "2" with systemScore "90" ends as "90分" in newred, overwriting
                // "审核中". Status "1" with no score ends hidden.
                holder.state.setText(info.systemScore+"分");
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setTextColor(context.getResources().getColor(R.color.newred));
            } else if (!"2".equals(info.auditStatus)) {
                holder.state.setVisibility(View.GONE);
            }
        }
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (menuIsOpen()) {
                   closeMenu();//关闭菜单
                   return;
               }
               // Type "1": status "1" or "2" opens mode "1", and any other status opens mode
               // "102".
               if (type.equals( "1")){
                   if ("1".equals(saleItemInfos.get(position).auditStatus)||"2".equals(saleItemInfos.get(position).auditStatus)) {
                       TeacherPracticeAuditReviewedActivity.startIntent(context, "1",
                               saleItemInfos.get(position).id, saleItemInfos.get(position).title);
                   } else {
                       TeacherPracticeAuditReviewedActivity.startIntent(context, "102",
                               saleItemInfos.get(position).id, saleItemInfos.get(position).title);
                   }
               }else if (TextUtils.isEmpty(saleItemInfos.get(position).auditStatus)||!saleItemInfos.get(position).auditStatus.equals("2")){
                   // Other types launch nothing when status is "2". Status "1" opens mode "1" and
                   // "3" opens "101". Any other or empty status opens "101" for type "4", "1" for
                   // type "5", and nothing for other types.
                   if ("1".equals(saleItemInfos.get(position).auditStatus)) {
                       TeacherPracticeAuditReviewedActivity.startIntent(context, "1",
                               saleItemInfos.get(position).id, saleItemInfos.get(position).title);
                   } else if ("3".equals(saleItemInfos.get(position).auditStatus)) {
                       TeacherPracticeAuditReviewedActivity.startIntent(context, "101",
                               saleItemInfos.get(position).id, saleItemInfos.get(position).title);
                   } else {
                       if (type.equals("4")) {
                           TeacherPracticeAuditReviewedActivity.startIntent(context, "101",
                                   saleItemInfos.get(position).id, saleItemInfos.get(position).title);
                       } else if (type.equals("5")) {
                           TeacherPracticeAuditReviewedActivity.startIntent(context, "1",
                                   saleItemInfos.get(position).id, saleItemInfos.get(position).title);
                       }
                   }
               }


                // When a menu is open the tap only closes it and launches nothing. The item
                // callback runs only when no menu is open.
                if (menuIsOpen()) {
                    closeMenu();//关闭菜单
                } else {
                    // The host receives the tapped layout_content view and the position captured
                    // at bind time.
                    mIDeleteBtnClickListener.onItemClick(view, position);
                }
            }
        });

    }


    @Override
    public void onMenuIsOpen(View view) {
        // Assumes the view is a SlidingButtonView; it becomes the menu that closeMenu will close.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a row other than the open one closes the open menu; touching the open row
        // leaves it as it is.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 条目点击与删除按钮的回调
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    //自定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView creat;
        public TextView state;
        public ViewGroup layout_content;
        public TextView content;

        public MyViewHolder(View view) {
            super(view);
            state = (TextView) view.findViewById(R.id.state);
            title = (TextView) view.findViewById(R.id.title);
            creat = (TextView) view.findViewById(R.id.tv_creatime);
            content = (TextView) view.findViewById(R.id.tv_content);
            layout_content = (ViewGroup) view.findViewById(R.id.layout_content);
        }
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu, since mMenu is dereferenced; callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true exactly when mMenu is set.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void refresh(List<PracticeTemplateInfo.Info> saleItemInfos) {
        // Swaps the list reference and rebinds all rows; getItemCount then reads the new list.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
