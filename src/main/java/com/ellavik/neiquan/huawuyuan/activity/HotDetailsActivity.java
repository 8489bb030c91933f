/*
 * Shows the detail screen for one topic, identified by the "id" intent extra. It loads the topic's
 * text, images, tags, follow and like state, and a paged comment list. The user can follow, like,
 * comment (optionally with one image uploaded to OSS first), like comments and share. postHead is
 * the loader: initView calls it for page 1, and sort changes, load-more and successful writes call
 * it again, with currentpage and type choosing page and order. The share, comment-input, sort-menu
 * and image popups are inflated once in onCreate, reused, and route their taps into onClick.
 * Success callbacks update local flags and counts and send broadcasts with action strings;
 * selected images live in HeadImgUtil's shared list.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AddImgPublishAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.GridViewAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.HotCpmmentListAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TagPersonAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.huawuyuan.customview.FlowTagLayout;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.info.UserFindInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.UShareUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.MyGridView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, paging, comment-row and add-image listener, so every callback below lands
 * in this class and shares its fields.
 */
public class HotDetailsActivity extends BaseActivity implements View.OnClickListener, XRecyclerView
        .LoadingListener,HotCpmmentListAdapter.OnItemClickListener,HotCpmmentListAdapter.OnItemViewClickListener, OnItemClickListener {

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.hotdet_iv)
    ImageView iv_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.iv_liek)
    ImageView iv_liek;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;
    @BindView(R.id.ll_liek)
    LinearLayout ll_liek;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.hotdet_ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.hotdet_rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.textView_hot_time)
    TextView tv_hot_time;
    @BindView(R.id.iv_menu)
    ImageView iv_menuu;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_focus_topic)
    TextView tvFocusTopic;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    private TextView tvTime;
    private TextView tvHot;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView title_iv;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_user_name)
    TextView tv_username;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.hotdet_share)
    LinearLayout ll_share;
    @BindView(R.id.tv_like)
    TextView tv_like;
    /**
     * Kept so anonymous callbacks can pass the activity as a context without qualifying this.
     */
    private Context context=this;
    /**
     * One-based page index sent as pageNum; onLoadMore increments it, and every reset path sets it
     * back to 1 so the comment list is replaced instead of appended.
     */
    private int currentpage=1;
    private boolean mIsNOHead=false;
    /**
     * Mirror the server's follow and like state from the last load or toggle, and decide whether a
     * tap sends the add or the remove request.
     */
    private boolean isFollow,isZan;
    private HotCpmmentListAdapter topcommentlistAdapter;
    /**
     * Each popup field holds the window returned when it was last shown, so dismiss calls can
     * close that same instance.
     */
    private PopupWindow sharePop,etPop,menuPop,ivPop;
    private View shareView,menuView,etView,ivView;
    private TextView qq,qzone,weixin,circle,tvFriend;
    @BindView(R.id.hotdet_gv)
    MyGridView gv;
    private GridViewAdapter gridViewAdapter;
    private Bitmap bitmap;
    /**
     * Parsed from the loaded topic and then adjusted by one locally on follow or unfollow, so the
     * label updates without a reload.
     */
    private int followCount;
    /**
     * The topic response re-serialized to JSON, handed to the forward screen as forward_msg_id
     * when sharing to a friend.
     */
    private String strResponse;
    private String topId="";
    private ImageView iv_comment,ivX,ivEtImage;
    private RelativeLayout rlEt;
    private Button btn_send;
    private AddImgPublishAdapter addImgAdapter;
    private RecyclerView ivRecyclerview;
    private EditText et_comment;
    private GridLayoutManager layoutManager;
    public  List<UserFindInfo.DataProduct> tagList = new ArrayList<>();
    /**
     * Accumulates comments across pages; adapter positions from row callbacks index directly into
     * this list.
     */
    public   List<TopicInfo.ListInfo> commentList=new ArrayList<>();
    /**
     * Storage paths of images already uploaded for the pending comment; the upload callback
     * compares its size with the selection size to know when all uploads are done.
     */
    private List<String> imgpaths = new ArrayList<String>();
    private ImageView popupImageView;
    /**
     * Sent as commetStatus; "1" orders comments by time and "2" by hotness, switched from the sort
     * menu.
     */
    private String type="1";//根据时间和热点搜索
    /**
     * "1" makes the send button post a top-level comment on the topic; "2" posts a reply to
     * commentList at position.
     */
    private String commentType="1";//一级评论和二级评论的id传递
    private int position;
    private TagPersonAdapter adapter;
    /**
     * Wraps topId in a one-element array because the unfollow request sends topicIds as a list.
     */
    private String[] topicId;
    /**
     * Author identifier from the loaded topic, passed as username when opening the author's
     * profile.
     */
    private String phone;
    private long bStartTime=0; //用于记录页面显示起始时间
    private long tStartTime=0; //用于记录页面创建时间
    /**
     * Visible duration in ms, set in onPause from bStartTime; for example resumed at 10000 and
     * paused at 25000 gives 15000.
     */
    private long utime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bStartTime= System.currentTimeMillis();
        tStartTime= System.currentTimeMillis();
        setContentView(R.layout.act_hotdetails);
        // Binding must precede initView, which uses the bound recycler and title views.
        ButterKnife.bind(this);
        // Registers this activity in the application under its class name.
        MyApplication.add(ProjectUtil.getClassName(context),context);
        // Read before initView because initView immediately requests page 1 with this id.
        topId=getIntent().getStringExtra("id");
        initView();
        // Creates the comment popup's rlEt and ivEtImage, which onResume dereferences right after
        // onCreate, so these inits must stay in onCreate.
        initShareView();
        initMenuView();
        initImageView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reflects the shared image selection when returning from the picker: the first selected
        // image is previewed in the comment popup, otherwise the preview row is hidden.
        if (HeadImgUtil.getSelectImgInfos().size()>0){
            GlideUtil.glideImg(context, HeadImgUtil.getSelectImgInfos().get(0),ivEtImage);
            rlEt.setVisibility(View.VISIBLE);
        }else {
            rlEt.setVisibility(View.GONE);
        }

        // Restarts the visible-time clock on each resume so onPause measures only the latest
        // visible stretch.
        bStartTime= System.currentTimeMillis();

    }

    @Override
    protected void initView() {
        super.initView();
        // Loads page 1 in the default time order as soon as the views exist.
        postHead("1");
        title.setText("详情");
        title_iv.setVisibility(View.VISIBLE);
        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,1);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);
        // Pull-to-refresh is off, so new pages arrive only through load-more and explicit reloads.
        xrecyclerview.setPullRefreshEnabled(false);
        // Registers this activity for comment-row view taps (like, enlarge, profile) through the
        // constructor, and for whole-row taps through setOnItemClickListener.
        topcommentlistAdapter =new HotCpmmentListAdapter(context,this,mIsNOHead);
        topcommentlistAdapter.setOnItemClickListener(this);
        xrecyclerview.setAdapter(topcommentlistAdapter);

    }

    /**
     * Covers views in the activity layout; popup children get setOnClickListener in the init
     * methods, and both paths end in the same switch.
     */
    @OnClick({R.id.iv_user_head,R.id.title_iv,R.id.ll_attention,R.id.textView_hot_time,R.id.iv_menu, R.id
            .hotdet_ll_comment, R.id.hotdet_share, R.id.ll_liek, R.id.hotdet_img_iv, R.id.btn_send, R.id.title_back})


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the topic author's profile using the phone taken from the last successful
            // load.
            case R.id.iv_user_head:
                Intent intent=   new Intent(context, UserProfileActivity.class);
                intent.putExtra("username",phone);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.title_iv:
                 MessageListActivity.startIntent(context);
                break;

            // Sort by time: resets to page 1 and re-enables load-more, which may have been turned
            // off when the last page was reached, then reloads and recolours the menu.
            case R.id.tv_time:
                type="1";
                currentpage = 1;
                xrecyclerview.setLoadingMoreEnabled(true);
                postHead("1");
                tvHot.setTextColor(context.getResources().getColor(R.color.dark_black));
                tvTime.setTextColor(context.getResources().getColor(R.color.newred));
                PopupWindowUtil.dismiss2(context, menuPop);
                tv_hot_time.setText("按时间");
                break;
            case R.id.ll_attention://关注
                if (isFollow){
                    postRemoveFollow();
                }else {
                    postFollow();
                }
                break;

            case R.id.textView_hot_time://排序
                     menuPop= PopupWindowUtil.showPopImg2(context, menuView,iv_menuu);
                break;
            case R.id.iv_menu://排序
                menuPop= PopupWindowUtil.showPopImg2(context, menuView,iv_menuu);
                break;
            // Marks the next send as a top-level comment on the topic before opening the input
            // popup.
            case R.id.hotdet_ll_comment://评论
                commentType="1";
                etPop=PopupWindowUtil.showPopImg(context,etView,popLinear);
                break;
            case R.id.hotdet_share://分享
                  sharePop=PopupWindowUtil.showPopImg(context,shareView,popLinear);
                break;
            case R.id.ll_liek://点赞
                if (isZan){
                    postRemoveZan();
                }else {
                    postZan();
                }
                break;
            // Opens the shared image picker limited to a single image; onResume shows the result.
            case R.id.hotdet_img_iv:
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show(this);
                break;

            // Text is required. For a top-level comment with images, each selected image is
            // uploaded and the comment is posted from the last upload callback. Without images it
            // posts directly. Replies go to the selected comment's id. Example: one image selected
            // makes the loop call netimgtoAliyun(0) once, and its success posts the comment.
            case R.id.btn_send://发送评论
                if (!TextUtils.isEmpty(et_comment.getText().toString())){
                    if (commentType.equals("1")){
                        if (HeadImgUtil.getSelectImgInfos().size()!=0){
                            for (int i=0;i<HeadImgUtil.getSelectImgInfos().size();i++){
                                DialogUtil.showLoading(context,false);
                                netimgtoAliyun(i);}
                        }else {
                            //判断输入框不能为空
                            if (!TextUtils.isEmpty(et_comment.getText().toString()))
                            { DialogUtil.showLoading(context ,false);
                                postComment();}
                        }
                    }else if (commentType.equals("2")){
                        postComment(commentList.get(position).commentId);
                    }
                }else {
                    ToastUtil.showTest(context,"请输入评论内容");
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_hot:
                type="2";
                currentpage = 1;
                xrecyclerview.setLoadingMoreEnabled(true);
                postHead("1");
                PopupWindowUtil.dismiss2(context, menuPop);
                tvHot.setTextColor(context.getResources().getColor(R.color.newred));
                tvTime.setTextColor(context.getResources().getColor(R.color.dark_black));
                tv_hot_time.setText("按热度");
                break;
            // Clears both the uploaded paths and the shared selection so the next send carries no
            // image.
            case R.id.hot_et_x://删除底部图片
                imgpaths.clear();
                if(HeadImgUtil.getSelectImgInfos()!=null){
                    HeadImgUtil.getSelectImgInfos().clear();
                }
                rlEt.setVisibility(View.GONE);
                break;
            // Records the share, then opens the forward screen with the serialized topic and
            // closes the share popup.
            case R.id.share_friend:
                postShare("好友",tv_title.getText().toString());
                Intent intent1=new Intent(context,NewForwardMessageActivity.class);
                intent1.putExtra("forward_msg_id",strResponse);
                startActivity(intent1);
                PopupWindowUtil.dismiss(context, sharePop,popLinear);
                break;
            // Each external share first reports the channel label to the server, then shares the
            // app page link with the topic title and a fixed description.
            case R.id.share_qq:
                postShare("QQ",tv_title.getText().toString());
                UShareUtil.share(context,SHARE_MEDIA.QQ,"http://a.app.qq.com/o/simple.jsp?pkgname=com.ellavik" +
                        ".neiquan.huawuyuan&fromcase=40003",tv_title.getText().toString(),"查看详细内容请打开或下载Telsey（小T），并在热点话题中搜索关键字");
                PopupWindowUtil.dismiss(context, sharePop,popLinear);
                break;
            case R.id.share_qzone:
                postShare("QQ空间",tv_title.getText().toString());
                UShareUtil.share(context,SHARE_MEDIA.QZONE,"http://a.app.qq.com/o/simple.jsp?pkgname=com.ellavik" +
                        ".neiquan.huawuyuan&fromcase=40003",tv_title.getText().toString(),"查看详细内容请打开或下载Telsey（小T），并在热点话题中搜索关键字");
                PopupWindowUtil.dismiss(context, sharePop,popLinear);

                break;
            case R.id.share_circle:
                postShare("朋友圈",tv_title.getText().toString());
                UShareUtil.shareToWechat(context,SHARE_MEDIA.WEIXIN_CIRCLE,"http://a.app.qq.com/o/simple.jsp?pkgname=com" +
                        ".nei.neiquan.huawuyuan&fromcase=40003",tv_title.getText().toString(),"查看详细内容请打开或下载Telsey（小T），并在热点话题中搜索关键字");
                PopupWindowUtil.dismiss(context, sharePop,popLinear);
                break;
            case R.id.share_weixin:
                postShare("微信",tv_title.getText().toString());
                UShareUtil.shareToWechat(context,SHARE_MEDIA.WEIXIN,"http://a.app.qq.com/o/simple.jsp?pkgname=com" +
                        ".nei.neiquan.huawuyuan&fromcase=40003",tv_title.getText().toString(),"查看详细内容请打开或下载Telsey（小T），并在热点话题中搜索关键字");
                PopupWindowUtil.dismiss(context, sharePop,popLinear);
                break;

            // Tapping the enlarged image closes its popup.
            case R.id.popup_imageview:
                PopupWindowUtil.dismiss(context, ivPop,popLinear);
                break;

            default:
                break;

        }
    }

    private void initShareView() {
        // Builds the share popup first and then the comment-input popup; both are inflated once
        // and reused.
        shareView= LayoutInflater.from(context).inflate(R.layout.me_share,null);
        qq=(TextView)shareView.findViewById(R.id.share_qq);
        qzone=(TextView)shareView.findViewById(R.id.share_qzone);
        weixin=(TextView)shareView.findViewById(R.id.share_weixin);
        circle=(TextView)shareView.findViewById(R.id.share_circle);
        tvFriend=(TextView)shareView.findViewById(R.id.share_friend);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        tvFriend.setOnClickListener(this);

        //构件底部评论布局
        etView= LayoutInflater.from(context).inflate(R.layout.me_et,null);
        et_comment=(EditText)etView.findViewById(R.id.hotdet_comment_et);
        btn_send=(Button)etView.findViewById(R.id.btn_send);
        ivRecyclerview=(RecyclerView)etView.findViewById(R.id.recyclerview);
        iv_comment=(ImageView)etView.findViewById(R.id.hotdet_img_iv);
        // rlEt is the preview row for a picked image, toggled by onResume, the remove button and a
        // successful send.
        rlEt=(RelativeLayout)etView.findViewById(R.id.hot_et_rl);
                ivX=(ImageView)etView.findViewById(R.id.hot_et_x);
        ivEtImage=(ImageView)etView.findViewById(R.id.hot_et_img);
        // One-column grid manager for the image recycler inside the input popup.
        layoutManager=new GridLayoutManager(this,1);
        ivRecyclerview.setLayoutManager(layoutManager);
        iv_comment.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        ivX.setOnClickListener(this);

    }

    private void initMenuView() {
        // Sort menu with time and hotness options, shown as a popup anchored to the menu icon.
        menuView= LayoutInflater.from(context).inflate(R.layout.item_menu,null);
        tvTime=(TextView)menuView.findViewById(R.id.tv_time);
        tvHot=(TextView)menuView.findViewById(R.id.tv_hot);
        tvHot.setOnClickListener(this);
        tvTime.setOnClickListener(this);
    }

    private void initImageView() {
        // Full-size image viewer popup, filled by Glide before each show.
        ivView=LayoutInflater.from(context).inflate(R.layout.popup_image,null);
        popupImageView=(ImageView)ivView.findViewById(R.id.popup_imageview);
        popupImageView.setOnClickListener(this);

    }

    /**
     * Launches the screen for a topic id; the context must be an Activity because it is cast
     * before startActivity.
     */
    public static void startIntent(Context context, String id){

        Intent intent=new Intent(context,HotDetailsActivity.class).putExtra("id",id);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        HotCommentDetailAtivity.startIntent(context,commentList.get(position).commentId);
    }

    @Override
    public void onViewClick(int position, int viewType) {
   /* 0-点赞 1-查看大图 2-跳转到评论者信息页面*/
        if (viewType==0){
            if (commentList.get(position).isCommentZan.equals("0")){
                postCommentFollow(commentList.get(position).commentId);
            }else {
                postRemoveCommentFollow(commentList.get(position).commentId);
            }
        }else if (viewType==1){

            GlideUtil.glideImg(context,commentList.get(position).imgurl,popupImageView);
            ivPop=PopupWindowUtil.showPopImg(context,ivView,popLinear);
        }else if (viewType==2){//跳转到个人信息页面
            Intent intent=new Intent(context,UserProfileActivity.class);
            intent.putExtra("username",commentList.get(position).phone);
            intent.putExtra("type","0");
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage=1;
        postHead(""+currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(""+currentpage);
    }
    /**
     * @param pageNum 页数
     */
    public void postHead(String pageNum){
        DialogUtil.showLoading(context,false);
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("topicId",topId);
        param.put("pageNum",pageNum);
        param.put("pageSize","10");
        param.put("commetStatus",type);//1-按时间，2-按热度
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/topic_info.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                   Log.i("aa","post请求成功"+response);

                // Stops the loading dialog and both recycler indicators before parsing, so they
                // end even when the topic turns out deleted.
                DialogUtil.dismissLoading();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                // Code "0" means success; any other code is treated as a deleted topic, with a
                // toast and finish.
                if (baseBean.code.equals("0")){
                    strResponse=new Gson().toJson(baseBean.response, TopicInfo.ResponseInfoBean.class);
                tv_comment.setText(baseBean.response.commentCount+"条评论");
                tv_content.setText(baseBean.response.content);
                tv_like.setText(baseBean.response.followCount+"人关注");
                // The count arrives as text, so Integer.valueOf fails on non-numeric input.
                followCount=Integer.valueOf(baseBean.response.followCount);
                tv_title.setText(baseBean.response.title);
                tv_username.setText(baseBean.response.nickname);
                tv_time.setText(baseBean.response.createTime);
                phone=baseBean.response.phone;
                GlideUtil.glideImg(context, baseBean.response.headpic, iv_user_head);
                // With two or more images, a grid shows them all and the single view is hidden;
                // exactly one uses the single view; none hides both. Taps in either case load the
                // chosen URL into the viewer popup.
                if (baseBean.response.topicImg.size()>1){
                     GlideUtil.glideImg(context,baseBean.response.topicImg.get(0).imgUrl,iv_content);
                    try {
                        // Wrapped in try because the drawable may be null or not a BitmapDrawable;
                        // failures are only printed.
                        bitmap = ((BitmapDrawable) iv_content.getDrawable()).getBitmap();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    gridViewAdapter=new GridViewAdapter(context,baseBean.response.topicImg);
                    gv.setAdapter(gridViewAdapter);
                    gridViewAdapter.notifyDataSetChanged();
                    iv_content.setVisibility(View.GONE);
                    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            GlideUtil.glideImg(context,baseBean.response.topicImg.get(position).imgUrl,popupImageView);
                            ivPop=PopupWindowUtil.showPopImg(context,ivView,popLinear);
                        }
                    });
                }else if(baseBean.response.topicImg.size()>0) {
                    GlideUtil.glideImg(context, baseBean.response.topicImg.get(0).imgUrl, iv_content);
                    iv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GlideUtil.glideImg(context,baseBean.response.topicImg.get(0).imgUrl,popupImageView);
                            ivPop=PopupWindowUtil.showPopImg(context,ivView,popLinear);
                        }
                    });
                    try {

                        bitmap = ((BitmapDrawable) iv_content.getDrawable()).getBitmap();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } }else {
                    gv.setVisibility(View.GONE);
                    iv_content.setVisibility(View.GONE);
                }
                // isFollow "0" means not followed: shows the follow label and sets the flag the
                // toggle reads.
                if (baseBean.response.isFollow.equals("0")){//没关注
                    iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.btn_gray_guanzhu));
                    iv_attention.setColorFilter(context.getResources().getColor(R.color.newred));
                    tvFocusTopic.setText("关注");
                    isFollow=false;
                }else {
                    iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.btn_gray_guanzhu));
                    tvFocusTopic.setTextColor(getResources().getColor(R.color.text_hui));
                    tvFocusTopic.setText("已关注");
                    isFollow=true;
                }
                // isTopicZan "0" means not liked; the icon and isZan follow the server value on
                // every load.
                if (baseBean.response.isTopicZan.equals("0")){//没点赞
                    isZan=false;
                    iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise));
                }else {
                    isZan=true;
                    iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise_pre));
                }
                // Tags are replaced on every page load with a fresh adapter, not appended.
                tagList=baseBean.response.topicTag;
                adapter = new TagPersonAdapter(context);
                mFluidLayoutHistory.setAdapter(adapter);
                adapter.onlyAddAll(tagList);

                // Page 1 replaces the list and later pages append; page 1 with 10 items, then page
                // 2 with 7, yields 17 rows.
                if (currentpage == 1) {
                    commentList.clear();
                }
                    commentList.addAll(baseBean.response.secondComment.list);
                    topcommentlistAdapter.setDatas(commentList);
                    topcommentlistAdapter.notifyDataSetChanged();

                // The last page disables load-more; sort changes, refresh and successful writes
                // turn it back on.
                if (!baseBean.response.hasNext) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
                }else {
                    ToastUtil.showCompletedToast_(context,"该话题已被删除");
                    finish();
                }
            }
        });
    }

    /*
    点赞
     */
    public void postZan(){
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("topicId",topId);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/request_topic_zan.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){
                    iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise_pre));
                    isZan=true;
                    Intent intent=new Intent();
                    intent.setAction("ref_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }
    /*
    取消点赞
     */
    public void postRemoveZan(){
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("topicId",topId);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/remove_topic_zan.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){
                    iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise));
                    isZan=false;
                    Intent intent=new Intent();
                    intent.setAction("ref_topic_nor");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /*
     * 关注   */
    public void postFollow(){
        topicId=new String[]{topId};
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("topicId",topId);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/request_topic_follow.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){
                    iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.btn_gray_guanzhu));
                    iv_attention.setColorFilter(context.getResources().getColor(R.color.text_hui));
                    tvFocusTopic.setTextColor(getResources().getColor(R.color.text_hui));
                    tvFocusTopic.setText("已关注");
                    isFollow=true;
                    followCount=followCount+1;
                    tv_like.setText(followCount+"人关注");
                    Intent intent=new Intent();
                    intent.setAction("guan_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }
    /*
     * 取消关注   */
    public void postRemoveFollow(){
        topicId=new String[]{topId};
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("topicIds",topicId);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/remove_topic_follow.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){
                    tvFocusTopic.setText("关注");
                    iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.btn_gray_guanzhu));
                    iv_attention.setColorFilter(context.getResources().getColor(R.color.newred));
                    tvFocusTopic.setTextColor(context.getResources().getColor(R.color.newred));
                    isFollow=false;
                    followCount=followCount-1;
                    tv_like.setText(followCount+"人关注");
                    Intent intent=new Intent();
                    intent.setAction("guan_topic_nor");
                    sendBroadcast(intent);
                }
            }
        });
    }


    /**
     * 评论   */
    public void postComment(){
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("topicId",topId);
        param.put("commentText",et_comment.getText().toString());
        param.put("imgUrl",imgpaths);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/add_comment.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);

                DialogUtil.dismissLoading();
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                // On success it reloads page 1 so the new comment appears, closes the input popup,
                // clears the text and images, and broadcasts "coment_topic".
                if (baseBean.code.equals("0")){
                    ToastUtil.showTest(context,"评论成功");
                    currentpage = 1;
                    xrecyclerview.setLoadingMoreEnabled(true);
                    postHead(""+currentpage);
                    rl_comment.setVisibility(View.GONE);
                    PopupWindowUtil.dismiss(context, etPop,popLinear);
                    et_comment.setText("");
                    imgpaths.clear();
                    if(HeadImgUtil.getSelectImgInfos()!=null){
                        HeadImgUtil.getSelectImgInfos().clear();
                    }
                    rlEt.setVisibility(View.GONE);
                    Intent intent=new Intent();
                    intent.setAction("coment_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Uploads the selected image at index into the tempimage/ folder. Callbacks may finish in any
     * order, so completion is detected by count, not index.
     */
    private void netimgtoAliyun(final int index) {
        AliyunUploadUtils aliyunUploadUtils = AliyunUploadUtils.getInstance(this);
        aliyunUploadUtils.uploadPhoto(HeadImgUtil.getSelectImgInfos().get(index), "tempimage/", new AliUpLoadCallBack
                () {
            @Override
            public void onSuccess(String rootPath, String ossUrl, String fileName) {
                LogUtil.i("RootPathimg    " + index +"  "+ rootPath + fileName);
                imgpaths.add(rootPath + fileName);
                // Only the upload that brings the path count up to the selection count posts the
                // comment.
                if (imgpaths.size() == HeadImgUtil.getSelectImgInfos().size()) {
                    //判断输入框不能为空
                    if (!TextUtils.isEmpty(et_comment.getText().toString()))
                    { postComment();
                } else {
                    ToastUtil.showTest(context, "请填写评论");
                }
                }

            }
            @Override
            public void onFailure(String objectKey, OSSException e) {
                LogUtil.i("RootPathimg   fail " + e.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showTest(context, "图片上传失败，请重试");
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_addimg_icon:
                if (position == HeadImgUtil.getSelectImgInfos().size()) {
                    if (HeadImgUtil.getSelectImgInfos().size()<1){
                        HeadImgUtil.setType(1);
                        HeadImgUtil.setMaxcount(1);
                        HeadImgUtil.show(this);
                    }

                } else {
                    PhotoViewActivity.startIntent(this, position);
                }
                break;
            default:
                break;
        }
    }

    /*
     * 点赞评论     */
    public void postCommentFollow(String commentId){
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("commentId",commentId);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/request_comment_zan.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);

                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){
                    //刷新评论
                   currentpage = 1;
                   xrecyclerview.setLoadingMoreEnabled(true);
                   postHead("1");

                }
            }
        });
    }
    /*
     * 取消点赞评论     */
    public void postRemoveCommentFollow(String commentId){
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("commentId",commentId);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/remove_comment_zan.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);

                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){
                    //刷新评论
                    currentpage = 1;
                    xrecyclerview.setLoadingMoreEnabled(true);
                    postHead("1");
                }
            }
        });
    }

    /**
     * 回复评论   */
    public void postComment(String commentId){
        DialogUtil.showLoading(context,false);
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("commentId",commentId);
        param.put("replyText",et_comment.getText().toString());
        param.put("paterId","");
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/add_reply.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);

                DialogUtil.dismissLoading();
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){
                    ToastUtil.showTest(context,"评论成功");
                    currentpage = 1;
                    xrecyclerview.setLoadingMoreEnabled(true);
                    postHead(""+currentpage);
                    PopupWindowUtil.dismiss(context, etPop,popLinear);
                    et_comment.setText("");
                    Intent intent=new Intent();
                    intent.setAction("ref_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }
    /**
     * 分享  */
    public void postShare(String channel,String title){
        DialogUtil.showLoading(context,false);
        Map param = new HashMap();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("name",title);
        param.put("bigName","11");
        param.put("address",channel);
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/share.do",myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);

                DialogUtil.dismissLoading();
                TopicInfo baseBean=new  Gson().fromJson(response.toString(),TopicInfo.class);
                if (baseBean.code.equals("0")){

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared selection so the next screen using HeadImgUtil starts with no images.
        imgpaths.clear();
        if(HeadImgUtil.getSelectImgInfos()!=null){
            HeadImgUtil.getSelectImgInfos().clear();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Elapsed ms since the last onResume, measured here when the screen stops being visible.
        utime= System.currentTimeMillis()-bStartTime;

    }
}
