/*
 * Shows recruitment postings as RecyclerView rows, one row per entry in commentList. setDatas()
 * hands the list to the base adapter and keeps the same reference, and that list sets both the
 * item count and the row contents. onCreateViewHolder inflates item_resumehome, and the
 * ViewHolder's fields are filled by ButterKnife through the matching _ViewBinding class.
 * onBindViewHolder writes the posting's text into those fields and sets a row click listener that
 * reports the row position to onItemClickListener. It also greys out a posting whose status is not
 * "1".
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecruitmentHomeAdapter extends BaseRecycleViewAdapter {
    /**
     * Backing list read by getItemCount and onBindViewHolder; setDatas replaces it.
     */
    public List<RecruitmentInfo.ListInfo> commentList = new ArrayList<>();
    private Context context;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Optional; a null listener means row clicks do nothing.
     */
    public OnItemClickListener onItemClickListener;
    public JSONObject myJsonObject;


    public RecruitmentHomeAdapter(Context context) {
        // Context is kept so onBindViewHolder can resolve color resources.
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resumehome, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new listener is set on each bind, so a recycled row reports the position it was last
        // bound to, not an older one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        viewHolder.tvName.setText(commentList.get(position).jobTitle);

        // Builds the salary range from the two bounds, e.g. salaryMin 8 and salaryMax 15 give
        // "8-15k".
        viewHolder.tvPrice.setText(commentList.get(position).salaryMin + "-" + commentList.get(position).salaryMax + "k");
        viewHolder.tvCompany.setText(commentList.get(position).companyName);
        viewHolder.tvCompanyType.setText(commentList.get(position).companyNature);
        viewHolder.tvCompanyNum.setText(commentList.get(position).companyScale);

        // Appends the unit character to the head count, e.g. recruitNum 5 shows as "5人".
        viewHolder.tvPersonNum.setText(commentList.get(position).recruitNum + "人");

        // City takes precedence over workingPlace; when both are empty the address view's current
        // text is left unchanged.
        if (!TextUtils.isEmpty(commentList.get(position).city)) {
            viewHolder.tvAddress.setText(commentList.get(position).city);
        } else if (!TextUtils.isEmpty(commentList.get(position).workingPlace)) {
            viewHolder.tvAddress.setText(commentList.get(position).workingPlace);
        }
        viewHolder.tvWorkExperience.setText(commentList.get(position).workExperience);
        viewHolder.tvSchoolCertificate.setText(commentList.get(position).schoolCertificate);
        viewHolder.tvCreatTime.setText(commentList.get(position).dtCreat);

        // An empty status leaves the stop image and text colors as they were; "1" gives the normal
        // dark text with the image hidden, and any other value shows the image and greys six of
        // the text views.
        if (!TextUtils.isEmpty(commentList.get(position).positionStatus)) {
            if (!commentList.get(position).positionStatus.equals("1")) {
                viewHolder.ivStopZhaoMu.setVisibility(View.VISIBLE);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.tvCompany.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.tvCompanyType.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.tvPersonNum.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.tvCreatTime.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.tvCompanyNum.setTextColor(context.getResources().getColor(R.color.text_hui));
            } else {
                viewHolder.ivStopZhaoMu.setVisibility(View.GONE);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
                viewHolder.tvCompany.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
                viewHolder.tvCompanyType.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
                viewHolder.tvPersonNum.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
                viewHolder.tvCreatTime.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
                viewHolder.tvCompanyNum.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows commentList, so rows exist only after setDatas supplies data.
        return commentList.size();
    }

    /**
     * Field names must match the ones the _ViewBinding class assigns, since that class writes them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_companyType)
        TextView tvCompanyType;
        @BindView(R.id.tv_comapany_num)
        TextView tvCompanyNum;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_workExperience)
        TextView tvWorkExperience;
        @BindView(R.id.tv_schoolCertificate)
        TextView tvSchoolCertificate;
        @BindView(R.id.tv_dtCreat)
        TextView tvCreatTime;
        @BindView(R.id.iv_stop_zhaomu)
        ImageView ivStopZhaoMu;


        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row; it must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setDatas(List datas) {
        // The base adapter receives the list first; the raw List is then kept as commentList
        // without copying, so later changes to the caller's list show up here.
        super.setDatas(datas);
        this.commentList = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Click listener that passes a fixed position and view type to an OnItemViewClickListener,
     * which must be non-null when a click arrives.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
