/*
 * Shows friend requests and learning-group notices in a RecyclerView, one row per UserBean.Friend
 * supplied through refresh or setDatas. Each row is a HorizontalScrollView whose content is
 * stretched to the screen width, so anything after it in the scroll view starts off-screen until
 * the row is swiped open. One touch listener per row shares adapter-wide swipe state: it snaps
 * rows open or shut, and it scrolls the previously opened row back when another row is touched. A
 * motionless tap on a closed row opens UserProfileActivity with extras chosen by the row's isYes
 * code. The agree, refuse/reply and delete controls report to OnItemViewClickListener with keys 0,
 * 1 and 2.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

public class NewFriendMessageAdapter extends BaseRecycleViewAdapter {
    /**
     * The backing list is null until refresh or setDatas is called, and getItemCount then returns
     * 0. The positions used in binding and in the click callbacks index straight into it.
     */
    private List<UserBean.Friend> itemInfos;
    private Context context;
    // 点击
    public OnItemViewClickListener onItemViewClickListener;

    public NewFriendMessageAdapter(Context context, OnItemViewClickListener onItemViewClickListener) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // leaves the attaching to RecyclerView.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.em_row_invite_msg, viewGroup, false);
        ViewHolder holder = new ViewHolder(rootView);
        return holder;
    }

    /**
     * These fields are shared by every row's listener, so the swipe state belongs to the adapter
     * rather than to a holder. lastPosition is -1 when no row is recorded as scrolled open.
     */
    private int lastPosition = -1;  //上一次滚动的item
    private float lastXOffset = 0;  //上一次滚动的偏移量
    private float downX = 0;        //按下时的坐标
    private boolean isRight = false;//当前滚动方向，true为向右


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // 设置显示view的宽度
        LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams) viewHolder.llCntent.getLayoutParams();
        // Making the content exactly screen-wide means the scroll view can move only by the width
        // of whatever follows the content.
        layout_params.width = context.getResources().getDisplayMetrics().widthPixels;
        viewHolder.llCntent.setLayoutParams(layout_params);


        // A fresh listener is attached on every bind. It captures this bind's position and holder,
        // which replaces the listener left from the row the holder showed before.
        viewHolder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = motionEvent.getX();
                        //如果上次滚动的item与当前item不一致，则将上次滚动的item滚回起点
                        if (lastPosition != -1 && lastPosition != position) {
                            // findViewHolderForAdapterPosition returns null once the old row is
                            // off-screen and recycled. In that case nothing is scrolled back here.
                            final RecyclerView.ViewHolder lastHolder = ((RecyclerView) holder.itemView.getParent()).findViewHolderForAdapterPosition(lastPosition);
                            final View lastView = lastHolder == null ? null : lastHolder.itemView;
                            if (lastView != null) {
                                final HorizontalScrollView rvHor2 = (HorizontalScrollView) lastView.findViewById(R.id.horizontalS);
                                rvHor2.smoothScrollTo(0, 0);
                            }
                        }
                        break;

                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Only the latest move decides the direction. Equal x counts as not
                        // rightward.
                        if (motionEvent.getX() > lastXOffset) {
                            isRight = true;
                        } else {
                            isRight = false;
                        }
                        lastXOffset = motionEvent.getX();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        // This is the distance only, and the direction comes from isRight.
                        // Example: down at 300 and up at 250 gives an offset of 50.
                        float offset = Math.abs(motionEvent.getX() - downX);

                        // A zero offset is a pure tap. On the open row it closes it, with no open
                        // row it opens the profile, and on some other row it only clears
                        // lastPosition, because ACTION_DOWN already scrolled that row back.
                        if (offset == 0) {
                            if (lastPosition == position) {
                                // Posting makes the snap run after the scroll view has handled
                                // this UP event itself, since the listener returns false.
                                view.post(new Runnable() {
                                    public void run() {
                                        HorizontalScrollView rvHor = (HorizontalScrollView) view;
                                        rvHor.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                        lastPosition = -1;
                                    }
                                });

                            } else if (lastPosition == -1) {

                                // Code "3" sends type "2" with the item id, content and pid. Codes
                                // "1" and "2" below send only the username, with types "0" and
                                // "3".
                                if (itemInfos.get(position).isYes.equals("3")) {
                                    Intent intent = new Intent(context, UserProfileActivity.class);
                                    intent.putExtra("username", itemInfos.get(position).friend);
                                    intent.putExtra("type", "2");
                                    intent.putExtra("itemId", itemInfos.get(position).id);
                                    intent.putExtra("message", itemInfos.get(position).content);
                                    intent.putExtra("pid", itemInfos.get(position).pid);
                                    context.startActivity(intent);


                                } else if (itemInfos.get(position).isYes.equals("1")) {
                                    Intent intent = new Intent(context, UserProfileActivity.class);
                                    intent.putExtra("username", itemInfos.get(position).friend);
                                    intent.putExtra("type", "0");
                                    context.startActivity(intent);

                                } else if (itemInfos.get(position).isYes.equals("2")) {
                                    Intent intent = new Intent(context, UserProfileActivity.class);
                                    intent.putExtra("username", itemInfos.get(position).friend);
                                    intent.putExtra("type", "3");
                                    context.startActivity(intent);
                                } else if (itemInfos.get(position).isYes.equals("4")
                                        || itemInfos.get(position).isYes.equals("6")
                                        || itemInfos.get(position).isYes.equals("5")
                                        || itemInfos.get(position).isYes.equals("7")
                                        ) {
                                    // 学习小组通知不打开资料页

                                } else {
                                    // Every other code that reaches here, including "0", sends
                                    // type "1". pid is added only when it is non-null.
                                    Intent intent = new Intent(context, UserProfileActivity.class);
                                    intent.putExtra("username", itemInfos.get(position).friend);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("itemId", itemInfos.get(position).id);
                                    intent.putExtra("message", itemInfos.get(position).content);
                                    if (itemInfos.get(position).pid != null) {
                                        intent.putExtra("pid", itemInfos.get(position).pid);
                                    }
                                    context.startActivity(intent);
                                }


                            } else {
                                lastPosition = -1;
                            }
                        } else if (offset > 0 && offset < dpToPx(70)) {
                            view.post(new Runnable() {
                                public void run() {

                                    HorizontalScrollView rvHor = (HorizontalScrollView) view;
                                    if (isRight) {
                                        lastPosition = position;
                                        rvHor.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                    } else {
                                        rvHor.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                    }
                                }
                            });
                        } else {
                            // At 70 dp or more the mapping is the reverse. A rightward last move
                            // closes the row and clears lastPosition, and a leftward one opens it
                            // and records it.
                            view.post(new Runnable() {

                                @Override
                                public void run() {
                                    HorizontalScrollView rvHor = (HorizontalScrollView) view;
                                    if (isRight) {
                                        lastPosition = -1;
                                        rvHor.fullScroll(HorizontalScrollView.FOCUS_LEFT);

                                    } else {
                                        //记录上一次滚动的item，并向右滚动到底
                                        lastPosition = position;
                                        rvHor.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                    }
                                }
                            });
                        }
                        break;
                    }
                }
                // Returning false leaves the event to the HorizontalScrollView too, so the finger
                // drag still scrolls it.
                return false;
            }
        });
        // This is used only by the "4" branch to cap the message width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (itemInfos != null) {
            // 设置名字
            viewHolder.name.setText(itemInfos.get(position).nickname);
            // 设置消息内容
            if (itemInfos.get(position).content.contains("&&")) {
                // A limit of -1 keeps trailing empty strings, so "abc&&" gives ["abc", ""] and
                // index 1 always exists. "hi&&there" shows "there". "a&&b&&c" shows "b". When both
                // pieces are empty, the previous text stays.
                String[] splittext = itemInfos.get(position).content.split("&&", -1);

                if (!TextUtils.isEmpty(splittext[1])) {

                    viewHolder.message.setText(splittext[1]);
                } else {
                    if (!TextUtils.isEmpty(splittext[0])) {
                        viewHolder.message.setText(splittext[0]);
                    }
                }
            } else {
                viewHolder.message.setText(itemInfos.get(position).content);
            }


            // The message's line limit and width are reset first. Each branch then sets only the
            // views it names. Others keep whatever the holder showed for its previous row, so a
            // branch must set every view it depends on.
            viewHolder.message.setMaxLines(viewHolder.messageMaxLines);
            viewHolder.message.setMaxWidth(viewHolder.messageMaxWidth);
            // Code "0" is a pending request. The refuse button gets back the label captured from
            // the layout, which "3" may have replaced. An empty headpic leaves the avatar as it
            // was.
            if (itemInfos.get(position).isYes.equals("0")) {
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.agreeBtn.setVisibility(View.VISIBLE);
                viewHolder.refuseBtn.setVisibility(View.VISIBLE);
                viewHolder.refuseBtn.setText(viewHolder.refuseText);
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, viewHolder.avator);
                }

            } else if (itemInfos.get(position).isYes.equals("1")) {
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.tvTime.setText("已同意");
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, viewHolder.avator);
                }


            } else if (itemInfos.get(position).isYes.equals("2")) { //伙伴被拒绝
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.tvTime.setText("已拒绝");
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, viewHolder.avator);
                }

            } else if (itemInfos.get(position).isYes.equals("3")) {
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.VISIBLE);
                // Here the refuse button acts as a reply button, so key 1 from this row means
                // reply.
                viewHolder.refuseBtn.setText("回复");
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, viewHolder.avator);
                }


            } else if (itemInfos.get(position).isYes.equals("4")) {
                // 学习小组 同意 拒绝

                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.agreeBtn.setVisibility(View.VISIBLE);
                viewHolder.refuseBtn.setVisibility(View.VISIBLE);
                viewHolder.refuseBtn.setText(viewHolder.refuseText);
                viewHolder.message.setMaxLines(2);
                // Example: on a 1080-pixel-wide display the message is capped at 660 pixels.
                viewHolder.message.setMaxWidth(windowManager.getDefaultDisplay().getWidth() - 420);
                // 设置名字
                viewHolder.name.setText("学习小组通知");
                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));


            } else if (itemInfos.get(position).isYes.equals("5")) {
                //被拒绝
                viewHolder.agreeBtn.setVisibility(View.GONE);
                // Codes "5" to "7" leave tvTime untouched, so its visibility is whatever the
                // recycled holder last had.
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.name.setText("学习小组通知");
                viewHolder.message.setMaxLines(2);
                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));


            } else if (itemInfos.get(position).isYes.equals("6")) {
                //入群被同意
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.name.setText("学习小组通知");
                viewHolder.message.setMaxLines(2);
                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));
            } else if (itemInfos.get(position).isYes.equals("7")) {
                //踢出聊天群
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.name.setText("学习小组通知");
                viewHolder.message.setMaxLines(2);
                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));
            }

            else {
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                // Unlike the branches above, this one loads the avatar even when headpic is empty.
                viewHolder.tvTime.setText(itemInfos.get(position).create_time);
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, viewHolder.avator);

            }

            // The click listeners are replaced on every bind so that they report this row's
            // position. Each one checks for a null listener before calling it.
            viewHolder.agreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0); //同意加人
                    }
                }
            });

            viewHolder.refuseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 1); //拒绝加人 回复
                    }
                }
            });


            viewHolder.tvDeleteMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 2); //删除消息
                    }
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row before data
        // arrives.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This keeps the caller's list reference and rebinds every row.
     */
    public void refresh(List<UserBean.Friend> items) {
        this.itemInfos = items;
        notifyDataSetChanged();
    }

    private boolean mIsNOHead;

    public void reFresh(boolean isnohead) {
        this.mIsNOHead = isnohead;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List items) {
        super.setDatas(items);
        // The raw list is stored both in the base class and here. Its elements are used as
        // UserBean.Friend when rows are bound.
        this.itemInfos = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avator;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.agree)
        Button
                agreeBtn;
        @BindView(R.id.refuse)
        Button refuseBtn;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.horizontalS)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.content_rl)
        RelativeLayout llCntent;
        @BindView(R.id.delete_message)
        TextView tvDeleteMessage;

        CharSequence refuseText;
        int messageMaxLines;
        int messageMaxWidth;

        /**
         * The layout's refuse label and the message's line and width limits are captured before
         * any bind changes them, so that each bind can restore them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            refuseText = refuseBtn.getText();
            messageMaxLines = message.getMaxLines();
            messageMaxWidth = message.getMaxWidth();
        }


    }

    /**
     * This forwards a fixed position and key without a null check, so it needs a non-null
     * listener.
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
     * 点击事件的升级版，是为了区分多个子控件的点击事件
     */
    public interface OnItemViewClickListener {
        /**
         * The key is 0 for agree, 1 for refuse or reply, and 2 for delete.
         */
        public void onViewClick(int position, int key);
    }

    public int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 70 dp at density 2.75
        // gives 192.5 + 0.5, which is 193.
        return (int) (dp * context.getResources().getDisplayMetrics().density+0.5);
    }

}
