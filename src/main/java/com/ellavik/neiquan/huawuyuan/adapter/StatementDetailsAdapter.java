/*
 * Shows a list of SaleListInfo items as rows with a title, an image, a price label, a purchased
 * marker, the first line of HTML content and a check icon that toggles on tap. Data arrives
 * through setDatas or refresh; both store the list in itemInfos and redraw. The row count,
 * however, comes from the base class's datas, which only setDatas sets. onBindViewHolder fills
 * each row from itemInfos and installs a click listener that first tells the registered
 * OnItemClickListener, then flips the item's isCheck flag and its icon.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

public class StatementDetailsAdapter extends BaseRecycleViewAdapter {
    /**
     * Items bound to rows. While it is null, binding only installs the click listener.
     */
    private List<SaleListInfo> itemInfos;
    private Context context;


    public StatementDetailsAdapter(Context context,String type) {
        this.context = context;
        // The field initializer of type runs before this body, so the value passed here is the one
        // that remains.
        this.type = type;
    }
    public String type = "";




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the parent's layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statementdetails, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A new listener is set on every bind, capturing this bind's position and holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check toggle runs only when an OnItemClickListener is set; with none, taps
                // do nothing. The listener is called before the flag flips, so it sees the old
                // isCheck value.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                    // When isCheck is true the icon becomes check_no and the flag false; otherwise
                    // the icon becomes icon_check_yes and the flag true. The drawable is set
                    // directly on this holder, with no rebind.
                    if (itemInfos.get(position).isCheck){
                        ((ViewHolder)holder).ivsele.setImageDrawable(context.getResources().getDrawable (R.mipmap.check_no));
                        itemInfos.get(position).isCheck = false;
                    }else{
                        ((ViewHolder)holder).ivsele.setImageDrawable(context.getResources().getDrawable (R.mipmap.icon_check_yes));
                        itemInfos.get(position).isCheck = true;
                    }
                }
            }
        });

        if (itemInfos != null) {


            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).name);

            // The same image URL is requested again for the same view after the content step.
            GlideUtil.glideImg(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).icon);

                // Price label by status: "2" shows 免费 in the btn_login_normal colour, "3" shows
                // 敬请期待 in color_999, and anything else, null included, shows price plus "/30天" in
                // red. For example, a price of 68 gives "68/30天". tvMon is hidden in every branch.
                if (itemInfos.get(position).status !=null && itemInfos.get(position).status.equals("2")) {
                ((ViewHolder) holder).tvMon.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvPreice.setText("免费" );
                    ((ViewHolder) holder).mTvPreice.setTextColor(context.getResources().getColor(R.color.btn_login_normal));
            }else if (itemInfos.get(position).status !=null && itemInfos.get(position).status.equals("3")){
                ((ViewHolder) holder).tvMon.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvPreice.setText("敬请期待");
                ((ViewHolder) holder).mTvPreice.setTextColor(context.getResources().getColor(R.color.color_999));
            } else{
                ((ViewHolder) holder).tvMon.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvPreice.setText(itemInfos.get(position).price + "/30天");
                ((ViewHolder) holder).mTvPreice.setTextColor(context.getResources().getColor(R.color.red));

            }

            // A null or empty isBuy, or any value other than "1", shows the price row and hides
            // the purchased label; only "1" swaps the two.
            if (TextUtils.isEmpty(itemInfos.get(position).isBuy)) {
                ((ViewHolder) holder).tvisBuy.setVisibility(View.GONE);
                ((ViewHolder) holder).mLLPrice.setVisibility(View.VISIBLE);
            } else {
                if (itemInfos.get(position).isBuy.equals("1")) {
                    ((ViewHolder) holder).tvisBuy.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mLLPrice.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tvisBuy.setVisibility(View.GONE);
                    ((ViewHolder) holder).mLLPrice.setVisibility(View.VISIBLE);
                }
            }

            // Shows the first line whose HTML rendering is non-empty. For "\nIntro\nMore" the
            // split gives ["", "Intro", "More"]; the empty first entry is skipped and "Intro" is
            // shown. If no line renders to text, an empty string is set. When content is null the
            // view keeps what it showed before.
            if (itemInfos.get(position).content != null) {
                String[] lines = itemInfos.get(position).content.split("\n");
                String firstLine = "";
                for(int i= 0;i<lines.length;i++) {
                    if (!TextUtils.isEmpty(Html.fromHtml(lines[i]))){
                        firstLine = lines[i];
                        break;
                    }
                }
                ((ViewHolder) holder).mTvContetn.setText(Html.fromHtml(firstLine));
            }
            GlideUtil.glideImg(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).icon);

        }


    }


    @Override
    public int getItemCount() {
        // The count comes from the base class's datas, which setDatas fills. refresh changes only
        // itemInfos, so after refresh the count stays that of the last setDatas list.
        return datas.size();
    }

    /**
     * Null means the row click listener ignores taps entirely, including the check toggle.
     */
    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the bound list and redraws all rows without touching the base class data.
     */
    public void refresh(List<SaleListInfo> itemInfos) {

        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);

        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * Click listener that reports a fixed position and view code to OnItemViewClickListener. The
     * listener given must be non-null by the time a click arrives.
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
     * ButterKnife.bind in the constructor fills these fields by the annotated ids, through the
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_seleposition_title)
        TextView mTvTitle;
        @BindView(R.id.item_seleposition_price)
        TextView mTvPreice;
        @BindView(R.id.item_seleposition_iv)
        ImageView icon;
        @BindView(R.id.item_seleposition_mon)
        TextView tvMon;
        @BindView(R.id.item_seleposition_content)
        TextView mTvContetn;
        @BindView(R.id.item_sale_linear)
        LinearLayout mLLPrice;
        @BindView(R.id.tv_isbuy)
        TextView tvisBuy;
        @BindView(R.id.item_buymeal_check)
        ImageView ivsele;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * view is the code a ViewClikListener was created with.
     */
    public interface OnItemViewClickListener {

        void onViewClick(int position, int view);
    }


}
