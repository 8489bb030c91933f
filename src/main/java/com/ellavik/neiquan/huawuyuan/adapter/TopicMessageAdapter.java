/*
 * Fills a RecyclerView of topic messages in which each row is a horizontal scroll view whose
 * content is stretched to screen width, so the rest of the row, such as the delete view, is
 * reached only by scrolling. A touch listener on every row keeps the swipe state in adapter fields
 * shared by all rows, so pressing one row closes the row left open before it. A plain tap opens a
 * detail activity chosen from the row's status, and the delete view reports through the
 * OnItemViewClickListener given to the constructor. Date asks the server about a topic before
 * opening its detail screen.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.huawuyuan.activity.HotDetailsActivity;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicMessageAdapter  extends BaseRecycleViewAdapter {
    /**
     * Adapter position of the row currently scrolled open, or -1 when no row is open.
     */
    private int lastPosition = -1;
    /**
     * X of the previous ACTION_MOVE event, compared with the next one to set isRight, and carried
     * over between rows.
     */
    private float lastXOffset = 0;
    private float downX = 0;
    /**
     * True when the last move went rightwards (X grew); on release this decides between closing
     * and opening.
     */
    private boolean isRight = false;
    private Context context;
    private List<TopicInfo.ListInfo> itemInfos;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    public JSONObject myJsonObject;
    public TopicMessageAdapter(Context context, OnItemViewClickListener onItemViewClickListener){
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Making the content exactly one screen wide keeps the rest of the row out of view until
        // the scroll view is moved.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llCntent.getLayoutParams();
        params.width = dm.widthPixels;
        viewHolder.llCntent.setLayoutParams(params);
        final HorizontalScrollView horizontalscrollview = viewHolder.horizontalScrollView;
        horizontalscrollview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        // Pressing a different row closes the row left open: it is found through
                        // the layout manager and smooth-scrolled back to the start. If that row is
                        // off screen, findViewByPosition returns null and nothing scrolls, while
                        // lastPosition keeps its value.
                        if (lastPosition != -1
                                && lastPosition != position) {
                            View view = ((RecyclerView) holder.itemView.getParent())
                                    .getLayoutManager().findViewByPosition(lastPosition);
                            if (view != null) {
                                HorizontalScrollView oldhorizontalscrollview = (HorizontalScrollView) view
                                        .findViewById(R.id.horizontalS);
                                oldhorizontalscrollview.smoothScrollTo(0, 0);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Direction comes only from the last pair of move events, so a drag that
                        // ends by reversing counts in the reversed direction.
                        if (event.getX() > lastXOffset) {
                            isRight = true;
                        } else {
                            isRight = false;
                        }
                        lastXOffset = event.getX();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Distance runs straight from the press point to the release point,
                        // whatever path was taken, and exactly 0 counts as a tap.
                        float value = Math.abs(event.getX() - downX);
                        if (value == 0) {// 单击事件
                            // Three tap cases: on the open row it closes that row, with no row
                            // open it opens details, and with another row open it only clears
                            // lastPosition, since ACTION_DOWN already scrolled that row back.
                            if (lastPosition == position) {
                                // 如果最后滑动的是同一个View，那么恢复该View
                                v.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        horizontalscrollview.fullScroll(View.FOCUS_LEFT);
                                        lastPosition = -1;
                                    }
                                });
                            } else if (lastPosition == -1) {
                                // Status "0", "1" or "2" opens HotDetailsActivity and "3" or "4"
                                // opens HotCommentDetailAtivity, both with user_two; any other
                                // value opens nothing.
                                String status = itemInfos.get(position).status;
                                String user_two = itemInfos.get(position).user_two;
                                if (status.equals("0")){
                                    HotDetailsActivity.startIntent(context,user_two);
                                }else if (status.equals("1")){
                                    HotDetailsActivity.startIntent(context,user_two);
                                }else if (status.equals("2")){
                                    HotDetailsActivity.startIntent(context,user_two);
                                }else if (status.equals("3")){
                                    HotCommentDetailAtivity.startIntent(context,user_two);
                                }else if (status.equals("4")){
                                    HotCommentDetailAtivity.startIntent(context,user_two);
                                }

                            } else {
                                lastPosition = -1;

                            }
                        } else {
                            // Drags shorter than 70 dp settle in the direction of the last move: a
                            // rightward move scrolls to the right end and marks this row open, a
                            // leftward one scrolls back to the start without touching
                            // lastPosition. At density 2.0 the limit is 140 px, so a 120 px drag
                            // takes this branch.
                            if (value > 0 && value < dpToPx(70)) {
                                // 滑动小于70的距离时，无论从哪个方向都恢复
                                v.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isRight) {
                                            lastPosition = position;
                                            horizontalscrollview.fullScroll(View.FOCUS_RIGHT);
                                        } else {
                                            horizontalscrollview.fullScroll(View.FOCUS_LEFT);
                                        }
                                    }
                                });
                            } else {
                                // 从右滑到左，展开
                                v.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Longer drags: a rightward last move closes the row and
                                        // clears lastPosition, a leftward one scrolls to the right
                                        // end and records this row as open.
                                        if (isRight) {
                                            lastPosition = -1;
                                            horizontalscrollview.fullScroll(
                                                    View.FOCUS_LEFT);
                                        } else {
                                            lastPosition = position;
                                            horizontalscrollview.fullScroll(
                                                    View.FOCUS_RIGHT);
                                        }
                                    }
                                });
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the scroll view still performs
                // its own dragging.
                return false;
            }
        });
        // A whole-row click is reported only when a listener was set through
        // setOnItemClickListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Text is filled only after setDatas or refresh has supplied a list, and position must lie
        // inside that list.
        if (itemInfos != null) {
            viewHolder.mTvContent.setText(itemInfos.get(position).message);
            viewHolder.mTvTime.setText(itemInfos.get(position).create_time);
        }
        viewHolder.tvDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The delete view always reports viewType 0, using the position captured at
                    // bind time.
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });

    }
    @Override
    public void setDatas(List itemInfo) {
        super.setDatas(itemInfo);
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class's datas, so it follows setDatas; refresh alone
        // leaves it unchanged.
        return datas.size();
    }

    /**
     * Forwards a position and view type fixed at construction to an OnItemViewClickListener, which
     * must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype){
            this.onItemViewClickListener = onItemViewClickListener;
            this.position =position;
            this.viewtype = viewtype;
        }
        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }
    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewType);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_content)
        TextView mTvContent;
        @BindView(R.id.tv_message_time)
        TextView mTvTime;
        @BindView(R.id.horizontalS)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.content_layout)
        LinearLayout llCntent;
        @BindView(R.id.delete_message)
        TextView tvDeleteMessage;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces only the list used for binding, then redraws all rows.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfo) {
        this.itemInfos = itemInfo;
        this.notifyDataSetChanged();
    }
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 70 dp at density 2.75 gives
        // 192.5 + 0.5, which becomes 193 px.
        return (int) (dp * density + 0.5);
    }
    /**
     * Posts userId (the stored "account" value), topicId, page 1 with 10 per page, and
     * commetStatus set to type as JSON. The map goes to a JSON string through Gson and is then
     * parsed into the JSONObject that VolleyUtil sends.
     */
    public void Date(final String topId, final String type){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("topicId", topId);
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("commetStatus", type);
        Gson gson = new Gson();
        String account = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/topic_info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonArray) {
                Log.i("aa", "post请求成功" + jsonArray);
                TopicInfo topicInfo = gson.fromJson(jsonArray.toString(), TopicInfo.class);
                // Code "0" opens the detail activity for topId, chosen from type by the same rule
                // as a tap on a row; any other code shows a toast saying the topic has been
                // deleted.
                if (topicInfo.code.equals("0")) {
                if (type.equals("0")){
                    HotDetailsActivity.startIntent(context,topId);
                }else if (type.equals("1")){
                    HotDetailsActivity.startIntent(context,topId);
                }else if (type.equals("2")){
                    HotDetailsActivity.startIntent(context,topId);
                }else if (type.equals("3")){
                    HotCommentDetailAtivity.startIntent(context,topId);
                }else if (type.equals("4")){
                    HotCommentDetailAtivity.startIntent(context,topId);
                }
                }else {
                    ToastUtil.showTest(context,"该话题已被删除");
                }
            }
        });

    }
}
