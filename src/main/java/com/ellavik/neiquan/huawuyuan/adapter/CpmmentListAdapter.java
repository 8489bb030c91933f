/*
 * Shows the replies to one comment in a RecyclerView and lets the user like a reply, answer it
 * inline, or open its author. onBindViewHolder fills each item_commentlist row from a
 * TopicInfo.ListInfo. It wires the row's tap targets to the OnItemViewClickListener given at
 * construction, using a view type code of 0, 1 or 2 to say which part was tapped. Pressing the
 * keyboard action in a row's EditText calls postComment. That method builds a JSON body from the
 * stored user account, the commentId given to the constructor and the reply id of that row, and
 * sends it with VolleyUtil.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CpmmentListAdapter extends BaseRecycleViewAdapter {

    /**
     * Rows read by onBindViewHolder. setDatas points both this field and the base class's datas at
     * the same list, and getItemCount counts that list.
     */
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();
    private Context context;
    /**
     * Id of the comment whose replies are shown; it is sent as commentId with every posted reply.
     */
    private String commentId;
    /**
     * Body of the most recent postComment request; each call replaces it.
     */
    public JSONObject myJsonObject;
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    /**
     * Name shown as the reply target when a row has no userName.
     */
    private String username;

    /**
     * The listener passed here receives the like, comment-box and head-picture taps. Whole-row
     * taps go to the separate listener set through setOnItemClickListener.
     */
    public CpmmentListAdapter(Context context, OnItemViewClickListener onItemViewClickListener,   boolean  mIsNOHead,String commentId,String username) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
        this.mIsNOHead = mIsNOHead;
        this.commentId = commentId;
        this.username = username;
    }

    private boolean mIsNOHead;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });
        // GlideUtil loads the row's headpic into the round head view. The head and name views are
        // then set VISIBLE on every bind.
        GlideUtil.glideImg(context, commentList.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
        ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTvUserName.setText(commentList.get(position).nickname);
        // With a userName, the content reads nickname, the 回复 separator, that userName, a colon
        // and the reply text. Without one, the constructor's username takes its place: for
        // example, nickname A, username B and text hi give A回复B:hi.
        if (!TextUtils.isEmpty(commentList.get(position).userName)) {
            ((ViewHolder) holder).mTvContent.setText( commentList.get(position).nickname + "回复"+ commentList.get(position).userName + ":" + commentList.get(position).replyText);
        }else {
            ((ViewHolder) holder).mTvContent.setText( commentList.get(position).nickname + "回复" + username + ":" + commentList.get(position).replyText);
        }
        ((ViewHolder) holder).mTvLike.setText(commentList.get(position).zanCount);
        ((ViewHolder) holder).mTvTime.setText(commentList.get(position).createTime);

        // equals is called on isReplyZan, so the field must be non-null. "0" shows the gray icon
        // and any other value shows the red one.
        if (commentList.get(position).isReplyZan.equals("0")) {
            ((ViewHolder) holder).mIvLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_gray_xihuan));
        } else {
            ((ViewHolder) holder).mIvLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_red_dianzan));
        }
        ((ViewHolder) holder).mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemViewClickListener != null) {
                    // Code 0 marks a tap on the like icon; this adapter changes no state for it
                    // and leaves the handling to the listener.
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        ((ViewHolder) holder).mEtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemViewClickListener != null) {
                    // Code 1 marks a plain tap on the comment EditText, separate from the editor
                    // action handled below.
                    onItemViewClickListener.onViewClick(position, 1);
                }
            }
        });
        ((ViewHolder) holder).mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemViewClickListener != null) {
                    // Code 2 marks a tap on the user's head picture.
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });

        ((ViewHolder) holder).mEtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the unspecified and search IME actions are handled; other actions, such as
                // done or send, fall through to return false.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A non-null KeyEvent is also required, so an action delivered with a null
                    // event posts nothing. The text is posted against the replyId of the position
                    // captured at bind time.
                    if (event != null) {
                        postComment(((ViewHolder) holder).mEtComment.getText().toString(), commentList.get(position).replyId, ((ViewHolder) holder).mEtComment);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the base class's datas list, which setDatas keeps the same as commentList.
        return datas.size();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The same list reference becomes commentList, so binding and counting read one list. This
        // override does not call notifyDataSetChanged itself.
        this.commentList = datas;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        RoundImageView mIvUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;
        @BindView(R.id.item_comment_like)
        ImageView mIvLike;

        @BindView(R.id.hotdet_comment_et)
        EditText mEtComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void postComment(String s, String replyId, final EditText editText) {

        // The keys sent are userId from the stored "account" preference, commentId from the
        // constructor, replyText as typed, and paterId set to the id of the reply being answered.
        Map<String, Object> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("replyText", s);
        map.put("paterId", replyId);
        // The map is turned into JSON text by Gson and parsed into the JSONObject that postJsonLis
        // is given. If parsing fails, myJsonObject keeps its previous value, which is null on the
        // first call.
        String  mapJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(mapJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is supplied. On success it dismisses the loading dialog and
        // parses the response as TopicInfo.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/add_reply.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                //转化成类的对象
                TopicInfo data = new Gson().fromJson(json.toString(), TopicInfo.class);
                // A code of "0" counts as success: a toast is shown and the EditText passed in is
                // cleared. Any other code leaves the typed text in place.
                if (data.code.equals("0")) {
                    ToastUtil.showTest(context,"评论成功");
                    editText.setText("");
                }
            }
        });

    }
}
