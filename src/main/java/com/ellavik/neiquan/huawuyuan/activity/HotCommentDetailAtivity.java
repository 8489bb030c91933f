/*
 * Shows one comment with a paged list of its replies, and lets the user reply to the comment or to
 * a reply and like or unlike replies. initView and the list's load-more callback call postHead
 * with a page number. Its success callback fills the header views, creates the adapter once, and
 * appends each page to commentList, which the adapter is given through setDatas. Each successful
 * write request (like, unlike, reply) sets currentpage back to 1 and reloads page 1, so the list
 * is rebuilt from the server. Replies to the comment come from the inline etComment field; replies
 * to a list item come from a popup whose send button uses the position saved by onViewClick.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CpmmentListAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks (the bound back and head views plus the popup's buttons), list paging,
 * and the adapter's item and item-view clicks.
 */
public class HotCommentDetailAtivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, CpmmentListAdapter.OnItemClickListener, CpmmentListAdapter.OnItemViewClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView title_iv;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_user_name)
    TextView tv_username;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_replycount)
    TextView tvReplyCount;
    @BindView(R.id.hotdet_comment_et)
    EditText etComment;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Set by each successful postHead response and passed as the "username" extra when the header
     * image is tapped; it is null until the first response arrives.
     */
    private String phone;
    /**
     * Taken from the "id" extra; sent with every page request and every reply to the comment.
     */
    private String commentId;
    /**
     * 1-based number of the last requested page; onLoadMore raises it before the request and a
     * response whose code is not "0" lowers it again.
     */
    private int currentpage = 1;
    private CpmmentListAdapter topcommentlistAdapter;

    /**
     * Replies gathered across all loaded pages; positions reported by the adapter index into this
     * list.
     */
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();
    /**
     * Popup content, inflated once in initShareView; its et_comment is a different field from the
     * bound etComment.
     */
    private View etView;
    private EditText et_comment;
    private Button btn_send;
    private ImageView iv_comment;
    /**
     * Index into commentList of the reply whose reply action opened the popup; read when btn_send
     * is pressed.
     */
    private int position;
    private PopupWindow etPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotcommentdetails);
        ButterKnife.bind(this);
        // Registers this activity with the application under its class name.
        MyApplication.add(ProjectUtil.getClassName(context),context);
        // Read before initView, because initView's first postHead sends it.
        commentId = getIntent().getStringExtra("id");
        initView();
        // Builds the popup views at creation so they exist before onViewClick or a btn_send click
        // can use them.
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("评论详情");
        // Loads the header and the first page; currentpage already starts at 1.
        postHead("1");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);
        // With pull-to-refresh off, new pages arrive only through onLoadMore.
        xrecyclerview.setPullRefreshEnabled(false);
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Consumed, so the editor does not follow the action with an Enter key of its own
                // that would post the comment again.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Posts the inline field's text as a reply to the whole comment; unlike the
                    // popup path, empty text is not checked here.
                    postComment(commentId);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.iv_user_head})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_user_head:
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("username", phone);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            // The popup's send button, registered in initShareView; it replies to the reply at the
            // saved position, using its replyId as the parent id.
            case R.id.btn_send:
                if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                    postComment(et_comment.getText().toString(), commentList.get(position).replyId);
                } else {
                    ToastUtil.showTest(context,"请填写评论");
                }
                break;
        }
    }

    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, HotCommentDetailAtivity.class).putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on because postHead turns it off once the last page has been
        // reached.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        commentList.clear();
        postHead(currentpage + "");
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; for example, with page 2 loaded the next request is page 3,
        // and if that response's code is not "0" the callback puts it back to 2.
        currentpage += 1;
        postHead(currentpage + "");
    }

    @Override
    public void onItemClick(int position) {
    }

    private void initShareView() {
        // Inflated with no parent; PopupWindowUtil.showPopImg attaches it when a reply is started.
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.hotdet_comment_et);
        btn_send = (Button) etView.findViewById(R.id.btn_send);
        iv_comment = (ImageView) etView.findViewById(R.id.hotdet_img_iv);
        iv_comment.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    /**
     * Builds the request by turning a map into JSON with Gson, parsing that into a JSONObject, and
     * posting it; pages hold 10 entries each.
     */
    public void postHead(String pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String values = gson.toJson(map);
        try {
            // myJsonObject is inherited and is reassigned by every request method here just before
            // it posts.
            myJsonObject = new JSONObject(values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/comment_info.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        // Both indicators are stopped before parsing, so they stop even when the
                        // code is not "0".
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        Gson gson = new Gson();
                        TopicInfo infoBean = gson.fromJson(result.toString(), TopicInfo.class);
                        if (infoBean.code.equals("0")) {
                            tv_content.setText(infoBean.response.commentText);
                            tv_username.setText(infoBean.response.nickname);
                            tv_time.setText(infoBean.response.createTime);
                            phone = infoBean.response.phone;
                            tvReplyCount.setText("评论（" + infoBean.response.replyCount + "）");
                            GlideUtil.glideImg(context, infoBean.response.headpic, iv_user_head);

                            // The adapter is created only on the first successful response because
                            // it needs that response's nickname; later pages reuse it.
                            if (topcommentlistAdapter == null) {
                                topcommentlistAdapter = new CpmmentListAdapter(context, HotCommentDetailAtivity.this, false, commentId, infoBean.response.nickname);
                                topcommentlistAdapter.setOnItemClickListener(HotCommentDetailAtivity.this);
                                xrecyclerview.setAdapter(topcommentlistAdapter);
                            }

                            // Write requests reload page 1 without clearing the list, so it is
                            // cleared here; otherwise, after a like, a 10-item page 1 would leave
                            // 20 entries.
                            if (currentpage == 1) {
                                commentList.clear();
                            }
                            commentList.addAll(infoBean.response.secondComment.list);
                            // When the list is empty, setDatas is skipped and the adapter keeps
                            // what it last received.
                            if (commentList.size() > 0) {
                                topcommentlistAdapter.setDatas(commentList);
                                topcommentlistAdapter.notifyDataSetChanged();
                            }
                            // Load-more stays off until onRefresh or a successful write request
                            // turns it back on.
                            if (!infoBean.response.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);

                            }
                        } else if (currentpage > 1) {
                            // Undoes onLoadMore's increment so that the next load-more asks for
                            // the same page again; page 1 never goes below 1.
                            currentpage--;
                        }
                    }
                });
    }

    /**
     * Type 0 toggles the like on a reply, type 1 opens the reply popup for it, and type 2 opens
     * its author's profile.
     */
    @Override
    public void onViewClick(int position, int type) {
        if (type == 0) {
            // A value of "0" sends the like request; any other value sends the unlike request.
            if (commentList.get(position).isReplyZan.equals("0")) {
                postCommentFollow(commentList.get(position).commentId, commentList.get(position).replyId);
            } else {
                postRemoveCommentFollow(commentList.get(position).commentId, commentList.get(position).replyId);
            }
        } else if (type == 1) {
            this.position = position;
            // Hides the popup's image before the popup is shown.
            iv_comment.setVisibility(View.GONE);
            etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
        } else if (type == 2) {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("username", commentList.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    //    评论点赞
    public void postCommentFollow(String postId, String replyId) {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", postId);
        map.put("replyId", replyId);
        Gson gson = new Gson();
        String values = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/request_reply_zan.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        TopicInfo infoBean = gson.fromJson(result.toString(), TopicInfo.class);
                        if (infoBean.code.equals("0")) {
                            // Reloads page 1 so the list shows the new like state.
                            currentpage = 1;
                            xrecyclerview.setLoadingMoreEnabled(true);
                            postHead("1");
                        }
                    }
                });
    }

    //    评论取消点赞
    public void postRemoveCommentFollow(String postId, String replyId) {

        // Unlike postCommentFollow, this request shows no loading dialog.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", postId);
        map.put("replyId", replyId);
        Gson gson = new Gson();
        String values = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/remove_reply_zan.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        Gson gson = new Gson();
                        TopicInfo infoBean = gson.fromJson(result.toString(), TopicInfo.class);
                        if (infoBean.code.equals("0")) {
                            currentpage = 1;
                            xrecyclerview.setLoadingMoreEnabled(true);
                            postHead("1");

                        }
                    }
                });
    }

    //    提交评论（二级）
    public void postComment(String text, String paterId) {
        // Sends a reply to a reply: paterId is the chosen list item's replyId, and commentId is
        // this screen's comment.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("replyText", text);
        map.put("paterId", paterId);
        Gson gson = new Gson();
        String values = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/add_reply.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        TopicInfo infoBean = gson.fromJson(result.toString(), TopicInfo.class);
                        if (infoBean.code.equals("0")) {
                            ToastUtil.showTest(context,"评论成功");
                            currentpage = 1;
                            xrecyclerview.setLoadingMoreEnabled(true);
                            postHead(currentpage + "");
                            // The popup is closed and its field cleared only on success, so after
                            // a failed post the text stays for another try.
                            PopupWindowUtil.dismiss(context, etPop, popLinear);
                            et_comment.setText("");
                        }
                    }
                });

    }

    //    提交评论（一级）
    public void postComment(String commentId) {
        // Sends a reply to the comment itself through the same endpoint as reply-to-reply, with an
        // empty paterId marking it as top level.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("replyText", etComment.getText().toString());
        map.put("paterId", "");
        Gson gson = new Gson();
        String values = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/add_reply.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        TopicInfo infoBean = gson.fromJson(result.toString(), TopicInfo.class);
                        if (infoBean.code.equals("0")) {
                            ToastUtil.showTest(context,"评论成功");
                            currentpage = 1;
                            xrecyclerview.setLoadingMoreEnabled(true);
                            postHead(currentpage + "");
                            // Clears the inline field only after a successful post.
                            etComment.setText("");
                        }
                    }
                });
    }

}
