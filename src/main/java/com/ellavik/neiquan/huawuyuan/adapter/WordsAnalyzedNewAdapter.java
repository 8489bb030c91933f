/*
 * Binds each TeamInfo.Info item of a speech analysis list into an expandable card with four
 * scores: volume, fluency, accuracy and talk time. Each score has a progress bar, a score text and
 * a beat-ratio line. onBindViewHolder reads the item's string fields, parses the numeric ones with
 * Integer.valueOf, and fills a section only when that section's key field is non-empty. The volume
 * section also places the label container rlType under its bar, using a left margin computed from
 * the screen width, and writes that margin back into the item so later binds reuse it. Row taps go
 * to the listener set through setOnItemClickListener, and refresh swaps the whole list.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class WordsAnalyzedNewAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list passed to the constructor or to refresh. The adapter keeps the caller's
     * reference, so the leftMargin values cached during binding are written into the caller's own
     * items.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    private Context context;
    private int status = 100;
    private int currentStatue;
    private int width;
    private int tvWidth;


    public WordsAnalyzedNewAdapter(Context context, List<TeamInfo.Info> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wordsanalyzed, parent, false));
    }

    /**
     * Each section repaints only its own views, and only when its key string is non-empty. When
     * that string is empty, the recycled holder keeps the text and progress of whatever item it
     * showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(saleItemInfos.get(position).flowTitle);

        if (!TextUtils.isEmpty(saleItemInfos.get(position).volumeAvg)) {//音量

            String msg = "";
            // Entered only for type "1", "2" or "3": "1" labels the bar 不足, "2" labels it 合理 and
            // "3" labels it 超出. For any other type the label keeps its previous text and no suffix
            // is added.
            if (!TextUtils.isEmpty(saleItemInfos.get(position).volumeAvgType) && (!TextUtils.isEmpty(saleItemInfos.get(position).volumeAvgType) && saleItemInfos.get(position).volumeAvgType.equals("1") || saleItemInfos.get(position).volumeAvgType.equals("2") || saleItemInfos.get(position).volumeAvgType.equals("3"))) {
                msg = saleItemInfos.get(position).volumeAvgType.equals("2") ? "" : ",不符合音量要求";
                if (saleItemInfos.get(position).volumeAvgType.equals("1")) {
                    viewHolder.tvProgerssProdus.setText("不足");
                } else if (saleItemInfos.get(position).volumeAvgType.equals("2")) {
                    viewHolder.tvProgerssProdus.setText("合理");
                } else {
                    viewHolder.tvProgerssProdus.setText("超出");
                }
            }

            viewHolder.volumeAvg.setText("平均音量为" + saleItemInfos.get(position).volumeAvg + msg);
            // volumeAvg must be a decimal integer string, otherwise Integer.valueOf throws
            // NumberFormatException. The progress bar then clamps the value into its own range.
            viewHolder.progressBarBiaoQing.setProgress(Integer.valueOf(saleItemInfos.get(position).volumeAvg));
            viewHolder.tvJiBiqoQing.setText("您击败了" + saleItemInfos.get(position).volumeBeatRatio + "%的人");

            // The margin math below works in screen pixels: a progress value p maps to p * w / 100
            // across the screen.
            int w = ScreenUtil.getScreenWidth(context);
            Log.e("w=====", w + "");
            ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) viewHolder.rlType.getLayoutParams();
            int progress = viewHolder.progressBarBiaoQing.getProgress();// 得到进度   progress的值的范围是0到100
            // getWidth returns 0 until rlType has been laid out, which is usual for a freshly
            // created holder. With a width of 0 the result is simply progress * w / 100 - 50,
            // clamped at 0, and it is not cached.
            int viewWidth = viewHolder.rlType.getWidth();
            // A positive margin computed with a known width is cached in the item and reused, so
            // the label stays put when a recycled holder reports a different width. A result of 0
            // is cached too, but it fails this check, so it is recomputed on every bind.
            if (saleItemInfos.get(position).leftMargin > 0) {
                linearParams.leftMargin = saleItemInfos.get(position).leftMargin;
            } else {
                // Worked case with w = 1080 and viewWidth = 200. Progress 95 gives 1026 + 60 >
                // 1080, so the margin is 1080 - 220 = 860 and the label stays inside the right
                // edge. Progress 50 gives 540, which is not below 140, so the margin is 400 - 50 =
                // 350. Progress 10 gives 108 < 140, so the margin is 0.
                if ((progress * w) / 100 + viewWidth * 0.3 > w) {//超过屏幕宽度
                    linearParams.leftMargin = (int) (w - viewWidth * 1.1);
                } else {
                    if ((progress * w) / 100 < viewWidth * 0.7) {
                        linearParams.leftMargin = 0;
                    } else {
                        linearParams.leftMargin = (int) ((progress * w) / 100 - viewWidth * 0.7) - 50;
                    }
                }

                // The right-edge branch goes negative when viewWidth * 1.1 exceeds w, and the last
                // branch can reach -50. Both cases are clamped to 0 here.
                if (linearParams.leftMargin < 0) {
                    linearParams.leftMargin = 0;
                }

                // Caching is skipped while the width is 0. A margin computed without the real
                // label width is therefore recomputed on the next bind.
                if (viewWidth > 0) {
                    saleItemInfos.get(position).leftMargin = linearParams.leftMargin;
                }
            }
            LogUtil.i("leftmagin====" + linearParams.leftMargin);
            // setLayoutParams requests a new layout. Editing the params object alone would not
            // move the label.
            viewHolder.rlType.setLayoutParams(linearParams);

            // The fluency beat ratio is written inside the volume block, so it is refreshed only
            // for items that also carry a volume average.
            viewHolder.tvChaoGLiuC.setText("您击败了" + saleItemInfos.get(position).fluencyBeatRatio + "%的人");
        }

        if (!TextUtils.isEmpty(saleItemInfos.get(position).fluencyBaseNum)) {//听顿吃次数
            viewHolder.tingdunc.setText(saleItemInfos.get(position).fluencyBaseNum);
            viewHolder.fluencyBaseNum.setText(saleItemInfos.get(position).fluencyBaseNum);
            // The fluency score is 100 minus two points per counted stop. For example, 10 stops
            // gives 80分 in white and 30 stops gives 40分 in black; the color switches below 50.
            int i = Integer.valueOf(saleItemInfos.get(position).fluencyBaseNum);
            viewHolder.progressBarLiuC.setProgress(100 - i * 2);
            viewHolder.tvLiuC.setText(100 - i * 2 + "分");
            if (100 - i * 2 < 50) {
                viewHolder.tvLiuC.setTextColor(context.getResources().getColor(R.color.new_textcolor_black));
            } else {
                viewHolder.tvLiuC.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        if (!TextUtils.isEmpty(saleItemInfos.get(position).accuracyUserKeysNum)) {//准确度
            viewHolder.accuracyAllKeysNum.setText(saleItemInfos.get(position).accuracyAllKeysNum);
            viewHolder.accuracyUserKeysNum.setText(saleItemInfos.get(position).accuracyUserKeysNum);
            // The score is the integer percentage of matched keys, so 7 of 9 gives 700 / 9 = 77分.
            // A total of 0 would divide by zero, so that case shows a full bar and 100分 and leaves
            // the text color as an earlier bind set it.
            int keyUserNum = Integer.valueOf(saleItemInfos.get(position).accuracyUserKeysNum);
            int keyAllNum = Integer.valueOf(saleItemInfos.get(position).accuracyAllKeysNum);
            if (keyAllNum != 0) {
                viewHolder.tvZhunQue.setText(keyUserNum * 100 / keyAllNum + "分");//专业度的分数+分
                viewHolder.tvJiZhunQue.setText("您击败了" + saleItemInfos.get(position).accuracyBeatRatio + "%的人");
                viewHolder.progressBarZhunQUe.setProgress(keyUserNum * 100 / keyAllNum);
                if ((keyUserNum * 100 / keyAllNum) < 50) {
                    viewHolder.tvZhunQue.setTextColor(context.getResources().getColor(R.color.new_textcolor_black));
                } else {
                    viewHolder.tvZhunQue.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                viewHolder.progressBarZhunQUe.setProgress(100);
                viewHolder.tvZhunQue.setText("100分");
                viewHolder.tvJiZhunQue.setText("您击败了" + saleItemInfos.get(position).accuracyBeatRatio + "%的人");
            }
        }

        if (!TextUtils.isEmpty(saleItemInfos.get(position).talkReasonableNum)) {//通话时间
            viewHolder.talkAllNum.setText(saleItemInfos.get(position).talkAllNum);
            viewHolder.talkReasonableNum.setText(saleItemInfos.get(position).talkReasonableNum);


            // The same percentage rule applies to talk time, so 3 reasonable out of 4 gives 75分 in
            // white text. talkAllNum must parse to a non-zero integer because it is used directly
            // as the divisor.
            int keyUserNum = Integer.valueOf(saleItemInfos.get(position).talkReasonableNum);
            int keyAllNum = Integer.valueOf(saleItemInfos.get(position).talkAllNum);
            viewHolder.progressBarTime.setProgress(keyUserNum * 100 / keyAllNum);
            viewHolder.tvTimeJinD.setText(keyUserNum * 100 / keyAllNum + "分");
            viewHolder.tvjiTime.setText("您击败了" + saleItemInfos.get(position).talkBeatRatio + "%的人");

            if ((keyUserNum * 100 / keyAllNum) < 50) {
                viewHolder.tvTimeJinD.setTextColor(context.getResources().getColor(R.color.new_textcolor_black));
            } else {
                viewHolder.tvTimeJinD.setTextColor(context.getResources().getColor(R.color.white));
            }
        }


        // A new listener is set on every bind and captures this bind's position, so the row
        // reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });


        // isOpen decides whether the detail block llKaiShi is shown, and which label and arrow
        // icon the toggle row uses. Binding only reads this flag.
        if (saleItemInfos.get(position).isOpen) {
            viewHolder.llKaiShi.setVisibility(View.VISIBLE);
            viewHolder.tvOpen.setText("点击收起");
            viewHolder.ivOpen.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shouqi));
        } else {
            viewHolder.llKaiShi.setVisibility(View.GONE);
            viewHolder.tvOpen.setText("点击展开");
            viewHolder.ivOpen.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zhankai));
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    /**
     * Looks up each child view once when the row is inflated, so binding makes no findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear, llKaiShi;
        private TextView tvTitle, fluencyBaseNum, tingdunc, accuracyAllKeysNum, accuracyUserKeysNum, volumeAvg, talkAllNum, talkReasonableNum, tvOpen, //描述
                tvLiuC, tvChaoGLiuC, tvZhunQue, tvJiZhunQue,/*专业度*/tvTimeJinD, tvjiTime,/*时间进度*/tvJiBiqoQing, tvProgerssProdus/*标情进度*/;
        private ImageView ivOpen;
        private ProgressBar progressBarLiuC, progressBarZhunQUe, progressBarTime, progressBarBiaoQing;
        private RelativeLayout rlType;

        public ViewHolder(View inflate) {
            super(inflate);
            linear = (LinearLayout) inflate.findViewById(R.id.linear);
            tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            fluencyBaseNum = (TextView) inflate.findViewById(R.id.tv_tingduncishu);
            tingdunc = (TextView) inflate.findViewById(R.id.tv_tingdunc);
            accuracyAllKeysNum = (TextView) inflate.findViewById(R.id.tv_accuracyallkeynum);

            accuracyUserKeysNum = (TextView) inflate.findViewById(R.id.tv_accuracyUserkeyNum);
            volumeAvg = (TextView) inflate.findViewById(R.id.tv_volumeAvg);
            talkAllNum = (TextView) inflate.findViewById(R.id.tv_talkallNum);
            talkReasonableNum = (TextView) inflate.findViewById(R.id.tv_talkReasonableNum);

            tvOpen = (TextView) inflate.findViewById(R.id.tv_open);
            llKaiShi = (LinearLayout) inflate.findViewById(R.id.ll_kaichang);

            progressBarLiuC = (ProgressBar) inflate.findViewById(R.id.progressBar_liuc);
            tvLiuC = (TextView) inflate.findViewById(R.id.tv_liuc);
            tvChaoGLiuC = (TextView) inflate.findViewById(R.id.tv_liucchaoguo);
            progressBarZhunQUe = (ProgressBar) inflate.findViewById(R.id.progressBar_zhunque);
            tvZhunQue = (TextView) inflate.findViewById(R.id.tv_zhunque);
            tvJiZhunQue = (TextView) inflate.findViewById(R.id.tv_jiZhunQUe);
            progressBarTime = (ProgressBar) inflate.findViewById(R.id.progressBar_time);
            tvTimeJinD = (TextView) inflate.findViewById(R.id.tv_timejindu);
            tvjiTime = (TextView) inflate.findViewById(R.id.tv_jiTime);

            progressBarBiaoQing = (ProgressBar) inflate.findViewById(R.id.progressBar_fenbei);
            tvJiBiqoQing = (TextView) inflate.findViewById(R.id.tv_jiBiaoQing);
            tvProgerssProdus = (TextView) inflate.findViewById(R.id.progress_precent);

            ivOpen = (ImageView) inflate.findViewById(R.id.iv_down);
            rlType = (RelativeLayout) inflate.findViewById(R.id.rl_type);
        }
    }

    /**
     * Null until setOnItemClickListener is called. Row clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Swaps in the new list by reference and rebinds every row. This reruns the margin logic for
     * items that have no cached leftMargin.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        this.notifyDataSetChanged();
    }

    private float currentPosition;
    private float scrollDistance;

    /**
     * Places a label container under a progress bar using the same thresholds as the volume
     * section. Unlike that section, it pulls the two shifted cases 20 px left instead of 50, and
     * it neither clamps nor caches the margin, so the margin can be negative. Example with w =
     * 1080 and a 200 px container: progress 95 gives 1080 - 220 - 20 = 840, and progress 50 gives
     * 400 - 20 = 380.
     */
    public void setPos(ProgressBar progressBar, TextView textView, RelativeLayout relativeLayout) {
        int w = ScreenUtil.getScreenWidth(context);
        Log.e("w=====", w + "");
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
        int progress = progressBar.getProgress();// 得到进度   progress的值的范围是0到100
        int viewWidth = relativeLayout.getWidth();

        if ((progress * w) / 100 + viewWidth * 0.3 > w) {//超过屏幕宽度
            linearParams.leftMargin = (int) (w - viewWidth * 1.1) - 20;
        } else {
            if ((progress * w) / 100 < viewWidth * 0.7) {
                linearParams.leftMargin = 0;
            } else {
                linearParams.leftMargin = (int) ((progress * w) / 100 - viewWidth * 0.7) - 20;
            }
        }
        relativeLayout.setLayoutParams(linearParams);
    }
}
