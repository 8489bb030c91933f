/*
 * Shows a chat user's profile screen and runs the friend actions around it, choosing what to show
 * from the "username", "type" and "message" extras. onCreate inflates the popup views and wires
 * clicks. initListener then picks a path: the signed-in user or an existing contact loads through
 * the chat SDK profile manager in asyncFetchUserInfo, while anyone else loads from the friend
 * service in initData. Buttons and popup menus post JSON requests to accept, reject, reply to,
 * annotate or delete the contact, and several successes send broadcasts so other screens refresh.
 * Every request reuses the myJsonObject field, and isMore switches between the header and the
 * expanded detail pane.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.FeedBackActivity;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.chatim.db.UserDao;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户详情
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    /**
     * Request code used when EditActivity is opened to edit the friend remark; onActivityResult
     * matches it and passes a non-empty returned "data" extra to postHead.
     */
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    /**
     * Request code whose result onActivityResult sends on to the crop step, but only when the
     * returned Intent carries a Uri.
     */
    private static final int REQUESTCODE_PICK = 1;
    /**
     * Request code startPhotoZoom gives to the crop activity.
     */
    private static final int REQUESTCODE_CUTTING = 2;
    private ImageView headAvatar;
    private ImageView popupImageView;
    private TextView tvUsername;
    private TextView tvNickName;
    private Button btnAddFriend;
    private Button btnSendMessage;
    private Button btnInput;
    private ProgressDialog progressDialog;
    private String username;
    private RelativeLayout rlNickName;
    private TextView tvSex;
    private TextView tvCommpany;
    private TextView tvAddress;
    private TextView tvJob;
    private RelativeLayout rlForm;
    private RelativeLayout rlCommpany;
    private RelativeLayout rlAddress;
    private RelativeLayout rlLevel;
    private RelativeLayout rlTie;
    private RelativeLayout rlMaincity;
    private RelativeLayout rlSex;
    private RelativeLayout rlMainProduct;

    private TextView tvMessage;
    private TextView tvContent;
    private LinearLayout llSend;
    private Button btn_yes;
    /**
     * The activity itself, kept in a field so anonymous callbacks and the popup helpers can pass
     * it without qualifying this.
     */
    private Context context = this;
    private EditText etFrom;
    private TextView tvTradeName;
    private TextView tvIntroduce_my;
    private TextView tvSales_merit;
    private TextView tvQuantiTy;
    private TextView tvYej;
    /**
     * Entry mode from the "type" extra. "1" shows accept and reject for a pending request, "2"
     * shows a message with reply only, "3" shows an already rejected state, and any other value
     * shows a plain add button. btn_addfriend and btn_send in onClick also branch on it.
     */
    private String type = "";
    /**
     * Together with the string fields below, holds the last extended-profile values the load
     * callbacks wrote; each starts as an empty string and changes only when a callback finds a
     * value.
     */
    private String maindata = "";
    private String constellation = "";
    private TextView tvMainData;
    private TextView tvConstellation;
    private TextView tvBlood_type;
    private String blood_type = "";
    private String tradeName = "";
    private String sales_merit = "";
    private String introduce_my = "";
    private String yeji = "";
    private String qunanTity = "";
    private TextView tvContent2;
    /**
     * Parent id from the "pid" extra. yesSave and noSave send it only when non-empty, yesSaveReply
     * only when non-null, and yesUpdateReply always.
     */
    private String pid;
    /**
     * Text from the "message" extra; in modes "1" and "2" initListener splits it on "&&" into the
     * message line and the content line.
     */
    private String message;
    /**
     * Item id from the "itemId" extra, sent as "title" when accepting or rejecting and as
     * "topicId" when replying.
     */
    private String itemId;

    private LinearLayout llShare;
    private LinearLayout llDetetl;
    private LinearLayout llEdit;
    private LinearLayout lltousu;
    /**
     * JSON form of the EaseUser that asyncFetchUserInfo received, passed as "forward_msg_id" when
     * the profile is forwarded; it stays null until that fetch succeeds.
     */
    private String easeUser;
    private LinearLayout llBack;

    /**
     * The more-menu window returned by PopupWindowUtil.showPopImg, kept so each menu item can
     * dismiss it after acting.
     */
    private PopupWindow pPop;
    private LinearLayout popLinear;
    private TextView tvlevel;
    /**
     * Name shown as nickname: the remark (form) when set, else the nick. It also seeds
     * EditActivity when the remark is edited.
     */
    private String nick;
    /**
     * Contact the delete action removes; only the existing-contact branch of initListener sets it,
     * and that is also the only branch that shows the more menu.
     */
    protected String toBeProcessUser;
    protected int chatType;
    private int position;
    private TextView tvProduct;
    private RelativeLayout rlHead;
    private RelativeLayout rlMore;
    private LinearLayout llMore;
    /**
     * Comment-input popup; yesSaveReply and yesUpdateReply dismiss it after a successful post.
     */
    private PopupWindow etPop;
    /**
     * Enlarged-avatar popup opened from the header avatar and closed by tapping the image.
     */
    private PopupWindow ivPop;

    private EditText et_comment;
    private Button btn_send;

    /**
     * Popup layouts inflated once at startup and reused every time their popup is shown.
     */
    private View popView;
    private View etView;
    private View ivView;
    private ProgressDialog dialog;
    /**
     * Copy of username that the add, chat and self-check actions use.
     */
    private String userId;
    private ImageView iv_comment;
    private ImageView ivMore;
    /**
     * Account from the friend-service record in initData, forwarded to PsrqActivity when the user
     * is added.
     */
    private String account;

    /**
     * True while the expanded detail pane replaces the header; rl_more sets it, and the back
     * button or back key clears it instead of finishing.
     */
    private boolean isMore = false;

    /**
     * Body of the most recent POST; every request method rebuilds it from a parameter map just
     * before calling VolleyUtil.
     */
    private JSONObject myJsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init methods below, which all look up views from it.
        setContentView(R.layout.em_activity_user_profile);
        // Extras are read before the init calls because initListener branches on type and message.
        type = getIntent().getStringExtra("type");
        itemId = getIntent().getStringExtra("itemId");
        message = getIntent().getStringExtra("message");
        pid = getIntent().getStringExtra("pid");
        // Must run before initListener, which loads the avatar into popupImageView, the view
        // inflated here.
        initImageView();
        // Binds the widgets initListener writes into, so it has to come before it.
        initView();
        initListener();
        // The more menu and the comment popup only appear on clicks, so inflating them after the
        // profile load starts is enough.
        initMenuView();
        initShareView();
    }

    /**
     * init views
     */
    private void initView() {
        // The casts assume the layout ids point at these widget types; a mismatch fails here at
        // startup with a ClassCastException.
        headAvatar = (ImageView) findViewById(R.id.user_head_avatar);
        tvUsername = (TextView) findViewById(R.id.user_username);
        tvNickName = (TextView) findViewById(R.id.user_nickname);
        rlNickName = (RelativeLayout) findViewById(R.id.rl_nickname);
        btnAddFriend = (Button) findViewById(R.id.btn_addfriend);
        tvSex = (TextView) findViewById(R.id.user_sex);
        tvCommpany = (TextView) findViewById(R.id.user_commpany);
        tvAddress = (TextView) findViewById(R.id.user_address);
        tvJob = (TextView) findViewById(R.id.user_level);
        tvlevel = (TextView) findViewById(R.id.user_tire);
        tvMainCity = (TextView) findViewById(R.id.user_maincity);
        tvProduct = (TextView) findViewById(R.id.user_mainproduct);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        popLinear = (LinearLayout) findViewById(R.id.pop_linear);
        rlMore = (RelativeLayout) findViewById(R.id.rl_more);

        btn_yes = (Button) findViewById(R.id.btn_yes);
        etFrom = (EditText) findViewById(R.id.user_from);
        llSend = (LinearLayout) findViewById(R.id.userprofile_ll);
        tvMessage = (TextView) findViewById(R.id.userprofile_mesage);
        tvContent = (TextView) findViewById(R.id.userprofile_conten);
        btnInput = (Button) findViewById(R.id.userprofile_input);
        rlForm = (RelativeLayout) findViewById(R.id.rl_form);
        tvContent2 = (TextView) findViewById(R.id.userprofile_conten2);
        btnSendMessage = (Button) findViewById(R.id.btn_sendmessage);
        rlSex = (RelativeLayout) findViewById(R.id.rl_nickname);
        rlCommpany = (RelativeLayout) findViewById(R.id.rl_commpany);
        rlAddress = (RelativeLayout) findViewById(R.id.rl_address);
        rlLevel = (RelativeLayout) findViewById(R.id.rl_level);
        rlTie = (RelativeLayout) findViewById(R.id.rl_tie);
        rlMaincity = (RelativeLayout) findViewById(R.id.rl_maincitv);
        rlMainProduct = (RelativeLayout) findViewById(R.id.rl_mainproduct);
        llMore = (LinearLayout) findViewById(R.id.more_ll);

        rlHead = (RelativeLayout) findViewById(R.id.rl_head);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        tvMainData = (TextView) findViewById(R.id.user_maindata);
        tvConstellation = (TextView) findViewById(R.id.user_constellation);

        tvBlood_type = (TextView) findViewById(R.id.user_blood_type);

        tvTradeName = (TextView) findViewById(R.id.user_tradeName);

        tvSales_merit = (TextView) findViewById(R.id.user_sales_merit);

        tvIntroduce_my = (TextView) findViewById(R.id.user_introduce_my);

        tvYej = (TextView) findViewById(R.id.user_yeji);
        tvQuantiTy = (TextView) findViewById(R.id.user_quantity);


        // Only these eight views get the activity as click listener here; popup children are wired
        // in initImageView, initMenuView and initShareView, and all clicks meet in onClick.
        rlMore.setOnClickListener(this);
        btnAddFriend.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        btnInput.setOnClickListener(this);
        btnSendMessage.setOnClickListener(this);
        llBack.setOnClickListener(this);
        headAvatar.setOnClickListener(this);
    }

    /**
     * Chooses the screen for the "username" extra. The signed-in user sees a masked id and the SDK
     * profile with the menu hidden. A stranger goes through the type modes and initData. An
     * existing contact gets the SDK profile, the more menu and a send-message button. Nothing is
     * set up when the extra is missing.
     */
    private void initListener() {
        username = getIntent().getStringExtra("username");
        userId = username;
        if (username != null) {
            //判断是自己的Id 还是别人的
            if (username.equals(EMClient.getInstance().getCurrentUser())) {
                //如果是手机号 就隐藏中间四位
                if (ValidatorUtil.isMobile(username)) {
                    // Masks the middle digits: "13812345678" becomes "138" + "****" + "5678",
                    // giving "138****5678".
                    tvUsername.setText(username.substring(0, 3) + "****" + username.substring(7, username.length()));
                } else {
                    tvUsername.setText(EMClient.getInstance().getCurrentUser());
                }

                // Sets nick and avatar from the local cache first, so the header shows something
                // before the asynchronous fetch below replaces it.
                EaseUserUtils.setUserNick(username, tvNickName);
                EaseUserUtils.setUserAvatar(this, username, headAvatar);
                EaseUserUtils.setUserAvatar(this, username, popupImageView);
                //隐藏这个更多按钮
                ivMore.setVisibility(View.GONE);
                // Fills the remaining rows once the SDK profile arrives; the loading dialog it
                // shows blocks the screen until then.
                asyncFetchUserInfo(username);
                //判断不是我自己的 即为好友页面进入
            } else {
                //判断自己通讯录中没有此人
                if (!DemoHelper.getInstance().getContactList().containsKey(username) && !(ValidatorUtil.isMobile(username) && DemoHelper.getInstance().getContactList().containsKey(username.substring(0, 3) + "****" + username.substring(7, username.length())))) {
                    //好友添加请求 进入添加页面
                    if (type.equals("1")) {
                        // Pending request: btn_yes accepts through yesSave, and the add button,
                        // relabelled as reject, goes to noSave in onClick.
                        btn_yes.setVisibility(View.VISIBLE);
                        btnAddFriend.setText("拒绝");
                        btnAddFriend.setVisibility(View.VISIBLE);
                        llSend.setVisibility(View.VISIBLE);
                        // "Hi&&From sales" splits on exactly two ampersands into "Hi" for the
                        // message line and "From sales" for the content line; without the
                        // separator the whole text goes into the message line.
                        if (message.contains("&&")) {
                            String[] strings = message.split("&{2}");
                            tvMessage.setText(strings[0]);
                            tvContent.setText(strings[1]);
                        } else {
                            tvMessage.setText(message);
                        }
                        initData(username);
                    } else if (type.equals("2")) {
                        // Reply view: accept, add and the remark field are hidden, while the
                        // message panel stays so a reply can be sent through yesUpdateReply.
                        btn_yes.setVisibility(View.GONE);
                        btnAddFriend.setVisibility(View.GONE);
                        llSend.setVisibility(View.VISIBLE);
                        rlForm.setVisibility(View.GONE);
                        if (message.contains("&&")) {
                            String[] strings = message.split("&{2}");
                            tvMessage.setText(strings[0] + "");
                            tvContent.setText(strings[1] + "");
                        } else {
                            tvMessage.setText(message);
                        }
                        initData(username);
                    } else if (type.equals("3")) {
                        // Already rejected: the add button stays visible but disabled, showing the
                        // rejected label.
                        ivMore.setVisibility(View.GONE);
                        btnAddFriend.setVisibility(View.VISIBLE);
                        btnAddFriend.setText("已拒绝");
                        btnAddFriend.setEnabled(false);
                        initData(username);
                    } else {
                        // Any other mode shows a plain add button, which leads to PsrqActivity
                        // through onClick.
                        ivMore.setVisibility(View.GONE);
                        btnAddFriend.setVisibility(View.VISIBLE);
                        initData(username);
                    }
                    //已经是自己好友的人
                } else {
                    //同样隐藏手机号中间四位
                    if (ValidatorUtil.isMobile(username)) {
                        // Same masking as for the signed-in user, e.g. "13812345678" shows as
                        // "138****5678".
                        tvUsername.setText(username.substring(0, 3) + "****" + username.substring(7, username.length()));
                    } else {
                        tvUsername.setText(username);
                    }
                    EaseUserUtils.setUserNick(username, tvNickName);
                    toBeProcessUser = username;
                    EaseUserUtils.setUserAvatar(this, username, headAvatar);
                    EaseUserUtils.setUserAvatar(this, username, popupImageView);
                    asyncFetchUserInfo(username);
                    //显示更多按钮
                    ivMore.setVisibility(View.VISIBLE);
                    //隐藏加好友按钮
                    btnAddFriend.setVisibility(View.GONE);
                    //显示发送消息
                    btnSendMessage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, including ids inside the popups, because those child views
        // also register this activity as listener.
        switch (v.getId()) {
            //添加按钮
            case R.id.btn_addfriend:
                // In mode "1" this button reads reject, so it posts noSave instead of starting an
                // add.
                if (type.equals("1")) {
                    noSave(username);
                } else {
                    // Adding oneself or someone already in the contact map stops here with a
                    // dialog; a contact on the SDK blacklist gets a different message from a
                    // normal one.
                    if (EMClient.getInstance().getCurrentUser().equals(userId)) {
                        new EaseAlertDialog(this, R.string.not_add_myself).show();
                        return;
                    }

                    if (DemoHelper.getInstance().getContactList().containsKey(userId)) {
                        //let the user know the contact already in your contactlist
                        if (EMClient.getInstance().contactManager().getBlackListUsernames().contains(userId)) {
                            new EaseAlertDialog(this, R.string.user_already_in_contactlist).show();
                            return;
                        }
                        new EaseAlertDialog(this, R.string.This_user_is_already_your_friend).show();
                        return;
                    }

                    // The userid and account extras carry the add request forward, and finish
                    // removes this profile from the back stack.
                    startActivity(new Intent(this, PsrqActivity.class).putExtra("userid", userId).putExtra("account", account));
                    finish();
                }
                break;
            case R.id.btn_sendmessage:
                // Opens the chat with this user; the profile stays underneath.
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", userId));

                break;
            //功能按钮
            case R.id.iv_more:
                // showPopImg returns the window, kept in pPop so every menu item below can dismiss
                // it.
                pPop = PopupWindowUtil.showPopImg(this, popView, popLinear);
                break;
            //立即添加按钮
            case R.id.btn_yes:
                // Accepts the pending request; on success yesSave closes the screen.
                yesSave(username);
                break;
            //转发给朋友
            case R.id.ll_sharefriend:
                // The "forward_msg_id" extra carries the profile JSON stored in easeUser by
                // asyncFetchUserInfo.
                Intent intent = new Intent(this, NewForwardMessageActivity.class);
                intent.putExtra("forward_msg_id", easeUser);
                startActivity(intent);
                PopupWindowUtil.dismiss(this, pPop, popLinear);

                break;
            //编辑备注功能
            case R.id.ll_editnick:
                // EditActivity opens preloaded with the current nick; its result returns under
                // REQUEST_CODE_EDIT_GROUPNAME and is posted by postHead.
                startActivityForResult(new Intent(this, EditActivity.class).putExtra("title", "设置备注").putExtra("data", nick)
                                .putExtra("editable", true),
                        REQUEST_CODE_EDIT_GROUPNAME);
                PopupWindowUtil.dismiss(this, pPop, popLinear);
                break;
            case R.id.ll_deledefriend:
                // Deletion only runs from the positive button; the negative button does nothing
                // beyond closing the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("删除好友")
                        .setMessage("您确定要删除好友吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteContact(toBeProcessUser);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
                // The menu closes right away, while the confirmation dialog is still open.
                PopupWindowUtil.dismiss(this, pPop, popLinear);
                break;
            case R.id.ll_tousu:
                // Opens the report screen with "1", the current user and the profile user.
                FeedBackActivity.startIntent(this, "1", EMClient.getInstance().getCurrentUser(), username);
                PopupWindowUtil.dismiss(this, pPop, popLinear);
                break;
            //评论与回复
            case R.id.btn_send:
                // Empty input only shows a toast; in mode "2" the existing reply is updated,
                // otherwise a new one is saved.
                if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                    if (type.equals("2")) {
                        yesUpdateReply(username, et_comment.getText().toString());
                    } else {
                        yesSaveReply(username, et_comment.getText().toString());
                    }
                } else {
                    ToastUtil.showTest(this, "请填写内容");
                }
                break;
            //点击更多 显示更多资料
            case R.id.rl_more:
                // Expands the details: the header and this entry hide, so the entry cannot be
                // pressed again while expanded.
                if (!isMore) {
                    rlHead.setVisibility(View.GONE);
                    llMore.setVisibility(View.VISIBLE);
                    rlMore.setVisibility(View.GONE);
                    isMore = true;
                }
                break;
            case R.id.ll_back:
                // Back collapses an expanded pane first and only finishes when collapsed, the same
                // as onBackPressed.
                if (!isMore) {
                    finish();
                } else {
                    rlHead.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.GONE);
                    rlMore.setVisibility(View.VISIBLE);
                    isMore = false;
                }
                break;
            // Tapping the enlarged avatar closes its popup.
            case R.id.popup_imageview:
                PopupWindowUtil.dismiss(context, ivPop, popLinear);
                break;

            case R.id.user_head_avatar:
                // Shows the enlarged avatar; popupImageView was loaded with the same image as the
                // header wherever one was found.
                ivPop = PopupWindowUtil.showPopImg(context, ivView, popLinear);
                break;

            case R.id.userprofile_input:
                // Hides the image icon of the comment popup before showing it, so only text input
                // is offered here.
                iv_comment.setVisibility(View.GONE);
                etPop = PopupWindowUtil.showPopImg(this, etView, popLinear);
                break;
            default:
                break;
        }
    }

    private void initImageView() {
        // Inflated with a null parent, so the popup view sizes itself when PopupWindowUtil shows
        // it.
        ivView = LayoutInflater.from(context).inflate(R.layout.popup_image, null);
        popupImageView = (ImageView) ivView.findViewById(R.id.popup_imageview);
        popupImageView.setOnClickListener(this);
    }

    /**
     * Bound in initView together with the other profile text rows.
     */
    private TextView tvMainCity;

    private void initMenuView() {
        // The four menu items below all route their clicks to onClick, which dismisses pPop after
        // each action.
        popView = LayoutInflater.from(this).inflate(R.layout.item_popview, null);
        //创建弹出菜单布局
        llShare = (LinearLayout) popView.findViewById(R.id.ll_sharefriend);
        llDetetl = (LinearLayout) popView.findViewById(R.id.ll_deledefriend);
        llEdit = (LinearLayout) popView.findViewById(R.id.ll_editnick);
        lltousu = (LinearLayout) popView.findViewById(R.id.ll_tousu);
        llShare.setOnClickListener(this);
        llDetetl.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        lltousu.setOnClickListener(this);

    }

    /**
     * Loads the profile through the SDK profile manager behind a loading dialog. On success the
     * user is serialized, cached with saveContact and written into the rows; on error only the
     * dialog closes and the views keep what initListener set.
     */
    public void asyncFetchUserInfo(String username) {
        DialogUtil.showLoading(this, false);

        DemoHelper.getInstance().getUserProfileManager().asyncGetUserInfo(username, new EMValueCallBack<EaseUser>() {

            @Override
            public void onSuccess(EaseUser user) {
                DialogUtil.dismissLoading();
                if (user != null) {
                    Gson gson = new Gson();
                    // The JSON string is kept in easeUser so the forward action can pass the whole
                    // profile.
                    String userdatas = gson.toJson(user, EaseUser.class);//将 your class转换成json
                    easeUser = userdatas;
                    // Runs before the isFinishing check, so the contact cache is updated even when
                    // the screen is already closing.
                    DemoHelper.getInstance().saveContact(user);
                    // Stops before touching the views of a closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    //初始化个人资料
                    if (!TextUtils.isEmpty(user.getForm())) {
                        nick = user.getForm();
                    } else {
                        nick = user.getNick();
                    }
                    tvNickName.setText(nick);
                    // "0" shows male and "1" female; any other non-empty value leaves the text as
                    // it was. An empty value hides the sex row and the more entry as well.
                    if (!TextUtils.isEmpty(user.getSex())) {
                        if (user.getSex().equals("0")) {
                            tvSex.setText("男");
                        } else if (user.getSex().equals("1")) {
                            tvSex.setText("女");
                        }
                    } else {
                        rlSex.setVisibility(View.GONE);
                        rlMore.setVisibility(View.GONE);
                    }
                    // Basic rows hide themselves when their value is blank; the extended fields
                    // further down show the placeholder 未完善 instead of hiding.
                    if (!TextUtils.isEmpty(user.getCommpany())) {
                        tvCommpany.setText(user.getCommpany());
                    } else {
                        rlCommpany.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getAddress())) {
                        tvAddress.setText(user.getAddress());
                    } else {
                        rlAddress.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getJob())) {
                        tvJob.setText(user.getJob());
                    } else {
                        rlLevel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getLevel())) {
                        tvlevel.setText(user.getLevel());
                    } else {
                        rlTie.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getMaincity())) {
                        tvMainCity.setText(user.getMaincity());
                    } else {
                        rlMaincity.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getMainProduct())) {
                        tvProduct.setText(user.getMainProduct());
                    } else {
                        rlMainProduct.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getMaindata())) {
                        // Each extended value is also copied into its field, so those fields hold
                        // the last loaded profile.
                        maindata = user.getMaindata();
                        tvMainData.setText(maindata);
                    } else {
                        tvMainData.setText("未完善");
                    }
                    if (!TextUtils.isEmpty(user.getConstellation())) {
                        constellation = user.getConstellation();
                        tvConstellation.setText(constellation);
                    } else {
                        tvConstellation.setText("未完善");
                    }
                    if (!TextUtils.isEmpty(user.getBlood_type())) {
                        blood_type = user.getBlood_type();
                        tvBlood_type.setText(blood_type);
                    } else {
                        tvBlood_type.setText("未完善");
                    }
                    if (!TextUtils.isEmpty(user.getTradeName())) {
                        tradeName = user.getTradeName();
                        tvTradeName.setText(tradeName);
                    } else {
                        tvTradeName.setText("未完善");
                    }
                    if (!TextUtils.isEmpty(user.getSales_merit())) {
                        sales_merit = user.getSales_merit();
                        tvSales_merit.setText(sales_merit);
                    } else {
                        tvSales_merit.setText("未完善");
                    }
                    if (!TextUtils.isEmpty(user.getIntroduce_my())) {
                        introduce_my = user.getIntroduce_my();
                        tvIntroduce_my.setText(introduce_my);
                    } else {
                        tvIntroduce_my.setText("未完善");
                    }
                    if (!TextUtils.isEmpty(user.getMouthAccept())) {
                        yeji = user.getMouthAccept();
                        tvYej.setText(yeji);
                    } else {
                        tvYej.setText("未完善");
                    }
                    if (!TextUtils.isEmpty(user.getMouthMent())) {
                        qunanTity = user.getMouthMent();
                        tvQuantiTy.setText(qunanTity);
                    } else {
                        tvQuantiTy.setText("未完善");
                    }
                    //设置头像
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        Glide.with(UserProfileActivity.this).load(user.getAvatar()).into(headAvatar);
                        Glide.with(UserProfileActivity.this).load(user.getAvatar()).into(popupImageView);
                    } else {
                        Glide.with(UserProfileActivity.this).load(R.drawable.em_default_avatar).into(headAvatar);
                    }

                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                DialogUtil.dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick result with a Uri goes to cropping; a remark result with a non-empty text goes to
        // postHead. The early returns skip the super call below.
        if (requestCode == REQUESTCODE_PICK) {
            if (data == null || data.getData() == null) {
                return;
            }
            startPhotoZoom(data.getData());
        } else if (requestCode == REQUEST_CODE_EDIT_GROUPNAME) {
            if (data == null || data.getStringExtra("data") == null) {
                return;
            }
            String strNick = data.getStringExtra("data");
            if (!TextUtils.isEmpty(strNick)) {
                postHead(strNick);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 裁剪
     *
     * @param data
     */
    public void startPhotoZoom(Uri data) {
        // Asks the system crop activity for a square crop (aspect 1:1) at 300 by 300 pixels,
        // returned inline through "return-data"; the result comes back under REQUESTCODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", true);
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 修改备注
     *
     * @param form 备注
     */
    public void postHead(final String form) {
        // Sends the remark as "title" for the pair of current user and username. deleteContact
        // calls this with "" to clear the remark after deleting.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", EMClient.getInstance().getCurrentUser());
        params.put("userFriend", username);
        params.put("title", form);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Gson turns the map into JSON text and JSONObject parses it back, because VolleyUtil
        // takes a JSONObject body.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only response code "0" changes anything; other codes leave the screen as it was, and no
        // loading dialog is shown for this request.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/update_form.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TopicInfo topicInfo = gson.fromJson(response.toString(), TopicInfo.class);
                String code = topicInfo.code;
                if (code.equals("0")) {
                    // On success the header shows the new remark, "set_from" broadcasts it under
                    // the "type" extra, and "ref_friend" tells listeners to reload the friend
                    // list.
                    tvNickName.setText(form);
                    Intent intent = new Intent();
                    intent.setAction("set_from");
                    intent.putExtra("type", form);
                    sendBroadcast(intent);
                    Intent intent2 = new Intent();
                    intent2.setAction("ref_friend");
                    sendBroadcast(intent2);
                }

            }
        });
    }


    /**
     * 删除联系人
     *
     * @param tobeDeleteUser
     */
    public void deleteContact(final String tobeDeleteUser) {
        // The strings are resolved up front as finals because the worker thread and the UI
        // runnables use them.
        final String st1 = getResources().getString(R.string.deleting);
        final String st2 = getResources().getString(R.string.Delete_failed);
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(st1);
        // Touching outside cannot dismiss the progress dialog while the delete runs; only the
        // success or failure runnable closes it.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // Runs on a worker thread in this order: SDK delete, local UserDao row, in-memory contact
        // map. If the SDK call throws, the local rows stay and the catch block reports the
        // failure.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().contactManager().deleteContact(tobeDeleteUser);
                    // remove user from memory and database
                    UserDao dao = new UserDao(UserProfileActivity.this);
                    dao.deleteContact(tobeDeleteUser);
                    DemoHelper.getInstance().getContactList().remove(tobeDeleteUser);

                    // Views, toasts and finish must run on the UI thread, so the results are
                    // posted back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            // Clears the remark on the server, shows the toast, broadcasts
                            // "ref_friend" and closes the profile.
                            postHead("");
                            Toast.makeText(UserProfileActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            intent.setAction("ref_friend");
                            sendBroadcast(intent);
                            UserProfileActivity.this.finish();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            // The toast reads the delete-failed text followed directly by the
                            // exception message.
                            Toast.makeText(UserProfileActivity.this, st2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        }).start();

    }

    private void initData(String userId) {
        // Fetches the friend record for a non-contact behind a loading dialog; only the first
        // entry of the returned list is used, and an empty list leaves the views as initListener
        // set them.
        DialogUtil.showLoading(this, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", EMClient.getInstance().getCurrentUser());
        params.put("userFriend", userId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/find_one_friend.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                // The dialog closes before the code check, so it is closed whatever code comes
                // back.
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(response.toString(), UserBean.class);
                String code = userBean.code;
                if (code.equals("0")) {
                    if (userBean.response.friend.size() > 0) {
                        if (userBean.response.friend.get(0).nickname != null) {
                            String username = userBean.response.friend.get(0).nickname;
                            tvNickName.setText(username);
                        }
                        if (userBean.response.friend.get(0).phone != null) {
                            if (ValidatorUtil.isMobile(userBean.response.friend.get(0).phone)) {
                                // Phones are masked the same way as ids, e.g. "13912345678" shows
                                // as "139****5678".
                                tvUsername.setText(userBean.response.friend.get(0).phone.substring(0, 3) + "****" + userBean.response.friend.get(0).phone.substring(7, userBean.response.friend.get(0).phone.length()));
                            } else {
                                tvUsername.setText(userBean.response.friend.get(0).phone);
                            }
                        }
                        // A head picture URL loads into both header and popup; without one only
                        // the header gets the default image.
                        if (userBean.response.friend.get(0).headpic != null) {
                            Glide.with(UserProfileActivity.this).load(userBean.response.friend.get(0).headpic).into(headAvatar);
                            Glide.with(UserProfileActivity.this).load(userBean.response.friend.get(0).headpic).into(popupImageView);
                        } else {
                            Glide.with(UserProfileActivity.this).load(R.drawable.em_default_avatar).into(headAvatar);
                        }

                        // A null address, sex, company, tier, city, job or product list hides that
                        // row; the remaining fields show the placeholder instead.
                        if (userBean.response.friend.get(0).work_address != null) {
                            tvAddress.setText(userBean.response.friend.get(0).work_address);
                        } else {
                            rlAddress.setVisibility(View.GONE);
                        }
                        if (userBean.response.friend.get(0).user_sex != null) {
                            if (userBean.response.friend.get(0).user_sex.equals("0")) {
                                tvSex.setText("男");
                            } else if (userBean.response.friend.get(0).user_sex.equals("1")) {
                                tvSex.setText("女");
                            }
                        } else {
                            rlSex.setVisibility(View.GONE);
                        }

                        if (userBean.response.friend.get(0).company != null) {
                            tvCommpany.setText(userBean.response.friend.get(0).company);
                        } else {
                            rlCommpany.setVisibility(View.GONE);
                        }
                        if (userBean.response.friend.get(0).tieName != null) {
                            tvlevel.setText(userBean.response.friend.get(0).tieName);
                        } else {
                            rlTie.setVisibility(View.GONE);
                        }
                        if (userBean.response.friend.get(0).main_city != null) {
                            tvMainCity.setText(userBean.response.friend.get(0).main_city);
                        } else {
                            rlMaincity.setVisibility(View.GONE);
                        }
                        if (userBean.response.friend.get(0).title_name != null) {
                            tvJob.setText(userBean.response.friend.get(0).title_name);
                        } else {
                            rlLevel.setVisibility(View.GONE);
                        }

                        if (userBean.response.friend.get(0).main_data != null) {
                            tvMainData.setText(userBean.response.friend.get(0).main_data);
                        } else {
                            tvMainData.setText("未完善");
                        }
                        if (userBean.response.friend.get(0).product != null) {
                            String product_name = "";
                            // Product names are joined with two tabs: names "A", "B", "C" give
                            // "A\t\tB\t\tC", and an empty list shows "".
                            for (int i = 0; i < userBean.response.friend.get(0).product.size(); i++) {
                                if (i == 0) {
                                    product_name = userBean.response.friend.get(0).product.get(i).product_name;

                                } else {
                                    product_name = product_name + "\t\t" + userBean.response.friend.get(0).product.get(i).product_name;
                                }
                            }
                            tvProduct.setText(product_name);
                        } else {
                            rlMainProduct.setVisibility(View.GONE);
                        }
                        // featured_data_name is only stored in maindata; tvMainData keeps the
                        // main_data text set above.
                        if (userBean.response.friend.get(0).featured_data_name != null) {
                            maindata = userBean.response.friend.get(0).featured_data_name;
                        }
                        if (userBean.response.friend.get(0).constellation != null) {
                            constellation = userBean.response.friend.get(0).constellation;
                            tvConstellation.setText(constellation);
                        } else {
                            tvConstellation.setText("未完善");
                        }
                        if (userBean.response.friend.get(0).blood_type != null) {
                            blood_type = userBean.response.friend.get(0).blood_type;
                            tvBlood_type.setText(blood_type);
                        } else {
                            tvBlood_type.setText("未完善");
                        }
                        if (userBean.response.friend.get(0).tradeName != null) {
                            tradeName = userBean.response.friend.get(0).tradeName;
                            tvTradeName.setText(tradeName);
                        } else {
                            tvTradeName.setText("未完善");
                        }
                        if (userBean.response.friend.get(0).sales_merit != null) {
                            sales_merit = userBean.response.friend.get(0).sales_merit;
                            tvSales_merit.setText(sales_merit);
                        } else {
                            tvSales_merit.setText("未完善");
                        }
                        if (userBean.response.friend.get(0).introduce_my != null) {
                            introduce_my = userBean.response.friend.get(0).introduce_my;
                            tvIntroduce_my.setText(introduce_my);
                        } else {
                            tvIntroduce_my.setText("未完善");
                        }
                        if (userBean.response.friend.get(0).mouthAccept != null) {
                            tvYej.setText(userBean.response.friend.get(0).mouthAccept);
                        } else {
                            tvYej.setText("未完善");
                        }
                        if (userBean.response.friend.get(0).mouthMent != null) {
                            tvQuantiTy.setText(userBean.response.friend.get(0).mouthMent);
                        } else {
                            tvQuantiTy.setText("未完善");
                        }

                        // Stored for the add flow, which forwards it to PsrqActivity.
                        account = userBean.response.friend.get(0).account;
                    }


                } else if (code.equals("2")) {
                    DialogUtil.dismissLoading();
                } else {
                    DialogUtil.dismissLoading();
                }

            }
        });
    }

    /**
     * Accepts a pending request. "title" carries itemId, "content" is sent only when the remark
     * field holds text, and "pid" only when non-empty.
     */
    public void yesSave(String userFriend) {
        DialogUtil.showLoading(this, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", EMClient.getInstance().getCurrentUser());
        // The "" + concatenation sends a null argument as the text "null".
        params.put("userFriend", "" + userFriend);
        params.put("title", "" + itemId);
        if (!TextUtils.isEmpty(etFrom.getText().toString())) {
            params.put("content", etFrom.getText().toString());
        }
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/yes_save_friendui.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(response.toString(), UserBean.class);
                String code = userBean.code;
                // Result code 4 lets the opening screen see that the request was handled, and
                // "ref_friend_message" refreshes message lists before the screen closes.
                if (code.equals("0")) {
                    ToastUtil.showTest(UserProfileActivity.this, "添加成功");
                    setResult(4);
                    Intent intent = new Intent();
                    intent.setAction("ref_friend_message");
                    sendBroadcast(intent);
                    finish();
                }

            }
        });
    }

    private void initShareView() {
        // Inflates the comment popup once; its send button routes to the btn_send case in onClick.
        etView = LayoutInflater.from(this).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.hotdet_comment_et);
        btn_send = (Button) etView.findViewById(R.id.btn_send);
        iv_comment = (ImageView) etView.findViewById(R.id.hotdet_img_iv);
        iv_comment.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    /**
     * Saves a new reply: the comment goes as "title" and itemId as "topicId"; "pid" is added only
     * when non-null, so an empty pid is still sent.
     */
    public void yesSaveReply(final String userFriend, final String comment) {
        DialogUtil.showLoading(this, false);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", EMClient.getInstance().getCurrentUser());
        params.put("userFriend", "" + userFriend);
        params.put("title", "" + comment);
        //话题id
        params.put("topicId", "" + itemId);
        if (pid != null) {
            params.put("pid", "" + pid);
        }
        if (!TextUtils.isEmpty(etFrom.getText().toString())) {
            params.put("content", etFrom.getText().toString());
        }
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/save_reply.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(response.toString(), UserBean.class);
                String code = userBean.code;
                if (code.equals("0")) {
                    // On success the reply shows as typed, the popup closes and the input is
                    // cleared for the next reply.
                    tvContent2.setText(comment);
                    PopupWindowUtil.dismiss(UserProfileActivity.this, etPop, popLinear);
                    et_comment.setText("");
                }

            }
        });
    }

    /**
     * Updates an existing reply with the same fields as yesSaveReply, except that "pid" is always
     * sent and a null pid becomes the text "null".
     */
    public void yesUpdateReply(final String userFriend, final String comment) {
        DialogUtil.showLoading(this, false);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", EMClient.getInstance().getCurrentUser());
        params.put("userFriend", "" + userFriend);
        params.put("title", "" + comment);
        //话题id
        params.put("topicId", "" + itemId);
        params.put("pid", "" + pid);
        if (!TextUtils.isEmpty(etFrom.getText().toString())) {
            params.put("content", etFrom.getText().toString());
        }
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/update_reply.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(response.toString(), UserBean.class);
                String code = userBean.code;
                if (code.equals("0")) {
                    // The updated reply is shown with the prefix "我:", e.g. "好的" becomes "我:好的".
                    tvContent2.setText("我" + ":" + comment);
                    PopupWindowUtil.dismiss(UserProfileActivity.this, etPop, popLinear);
                    et_comment.setText("");
                }

            }
        });
    }

    /**
     * 拒绝按钮
     *
     * @param userFriend
     */
    public void noSave(String userFriend) {
        // Rejects the request with the same title, pid, userId and userFriend fields as yesSave
        // but no content; on code "0" it returns result 4, broadcasts "ref_friend_message" and
        // finishes.
        DialogUtil.showLoading(this, false);
        Map<String, Object> params = new HashMap<>();
        params.put("title", "" + itemId);
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("userId", EMClient.getInstance().getCurrentUser());
        params.put("userFriend", "" + userFriend);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/no_save_friendui.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(response.toString(), UserBean.class);
                String code = userBean.code;
                if (code.equals("0")) {
                    setResult(4);
                    Intent intent = new Intent();
                    intent.setAction("ref_friend_message");
                    sendBroadcast(intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button: an expanded pane collapses first, and only a collapsed screen
        // finishes.
        if (!isMore) {
            finish();
        } else {
            rlHead.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.GONE);
            rlMore.setVisibility(View.VISIBLE);
            isMore = false;
        }

    }

    /**
     * 判断是否手机号码
     *
     * @param mobileNums 待判断的号码
     * @return 是否手机号码
     */
    public static boolean isMobileNum(String mobileNums) {
        // Null or empty input returns false before any other check.
        if (TextUtils.isEmpty(mobileNums))
            return false;

        // Only 11-character strings of ISO digits reach the pattern; any other length returns
        // false at the end.
        if (mobileNums.length() == 11) {
            for (int i = 0; i < 11; i++) {
                if (!PhoneNumberUtils.isISODigit(mobileNums.charAt(i))) {
                    return false;
                }
            }

            String telRegex = "^((13[^4,\\D])|(134[^9,\\D])|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";//"[0-9]"代表可以为0-9中的一个，"[5,7]"表示可以是5,7中的任意一位,[^4]表示除4以外的任何一个,\\d{8}"代表后面是可以是0～9的数字，有8位。
            // "13800000000" matches, since 8 is neither 4 nor a comma after "13" and eight digits
            // follow; "13490000000" fails, because after "134" the 9 is excluded and "13" cannot
            // be followed by 4.
            return Pattern.compile(telRegex).matcher(mobileNums).matches();
        }
        return false;
    }


}
