/*
 * Edits the signed-in user's nickname, signature and avatar, starting from values saved in
 * MyApplication.spUtil. Tapping the avatar opens a popup offering album or camera. An album pick
 * is left in HeadImgUtil's static selection list and picked up in onResume, while a camera shot
 * arrives in onActivityResult. Either way the image is uploaded with AliyunUploadUtils, its key
 * and path are stored as headimg, and netChangeUserInfo posts all three values; on success the
 * saved values and chat profile are updated, the selection is cleared and the screen finishes.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.ellavik.neiquan.huawuyuan.util.ImageUtils;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.io.File;
import java.util.Map;

/**
 * Implements View.OnClickListener so the popup's three options, which ButterKnife does not bind,
 * reach the same onClick as the bound views.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.content_linear)
    LinearLayout contentLinear;
    @BindView(R.id.userinfo_linear_user)
    LinearLayout userLinear;
    @BindView(R.id.userinfo_username)
    EditText username;
    /**
     * Built from MyApplication.usericon_path and handed to the camera as the output location.
     */
    private Uri imageUri;
    @BindView(R.id.userinfo_usericon)
    RoundImageView usericon;

    private static final String INTENT_CAMERA = MediaStore.ACTION_IMAGE_CAPTURE;
    @BindView(R.id.title_title)
    TextView title;

    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 1;

    private View imgView;
    private PopupWindow imgPop;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private Context context = this;
    @BindView(R.id.userinfo_sign)
    EditText sign;
    /**
     * Request code for the camera permission request, matched in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;
    private TextView album, takephoto, cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_userinfo);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        initView();
        //初始化头像选择弹窗
        initImgPopView();
        // Runs after ButterKnife.bind because it writes into bound views.
        settingContent();

    }

    /**
     * An album pick comes back through HeadImgUtil's static list rather than onActivityResult, so
     * every resume checks it and uploads only the first path. The list stays filled until a
     * successful save or onDestroy clears it, so a resume before then uploads the same path again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            netToAliyun(HeadImgUtil.getSelectImgInfos().get(0));
        }
    }

    //把图片上传到阿里云
    private void netToAliyun(String path) {
        // Uploads under the tempimage/ prefix; on success headimg becomes objectKey followed by
        // rootPath and the profile post sends it. A failure is only logged, so neither the saved
        // avatar nor the profile changes.
        AliyunUploadUtils.getInstance(this).uploadPhoto(path, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String objectKey, String bucketUrl, String rootPath) {
                LogUtil.i("RootPathimg      " + objectKey + rootPath);
                MyApplication.spUtil.put("headimg", objectKey + rootPath);
                netChangeUserInfo();
            }

            @Override
            public void onFailure(String objectkey, OSSException ossException) {
                LogUtil.i("RootPathimg   fail " + ossException.toString());

            }
        });

    }

    /**
     * The popup content is inflated once here and reused each time the avatar is tapped.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Fills the form from saved values and puts each cursor at the length of the trimmed text,
     * e.g. a saved nickname "Ann " places the cursor at 3.
     */
    private void settingContent() {
        username.setText(MyApplication.spUtil.get("nickname"));
        sign.setText(MyApplication.spUtil.get("usersign"));
        GlideUtil.glideImg(context, MyApplication.spUtil.get("headimg"), usericon);
        username.setSelection(username.getText().toString().trim().length());
        sign.setSelection(sign.getText().toString().trim().length());
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("修改头像");
        complete.setVisibility(View.VISIBLE);
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.userinfo_usericon, R.id.title_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.userinfo_usericon:
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            // Sets HeadImgUtil up for a single image before opening the picker; the chosen path is
            // read back in onResume.
            case R.id.pop_img_album:
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

            // The camera goes through the permission check first; the popup is dismissed in either
            // case.
            case R.id.pop_img_takephoto:
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // Posts text changes with the avatar value already saved; when isEmptyMore returns
            // true for the trimmed nickname and signature, a toast asks for input and nothing is
            // posted.
            case R.id.title_complete:
                if (ValidatorUtil.isEmptyMore(username.getText().toString().trim(),
                        sign.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else {
                    netChangeUserInfo();
                }
                break;
        }
    }

    /**
     * Opens the camera at once when CAMERA is granted, otherwise explains and asks first.
     */
    private void chekPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //相机权限被禁止
            showDialogTipUserRequestPermission();
        } else {
            toCamera();
        }
    }

    /**
     * Not cancelable, so the user must pick a button; the negative one finishes the whole
     * activity, not just the dialog.
     */
    private void showDialogTipUserRequestPermission() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]
                                {Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                .setCancelable(false).show();
    }

    /**
     * Only the camera request code is handled; the camera opens only when the first result is a
     * grant, and an empty result array is treated as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toCamera();
                } else {
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * The camera writes its image to usericon_path as a file Uri, and onActivityResult then loads
     * and uploads that same file.
     */
    private void toCamera() {
        imageUri = Uri.fromFile(new File(MyApplication.usericon_path));
        Intent intent = new Intent(INTENT_CAMERA);
        // 照片的方向
        intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // 指定拍照所得图像的URI地址
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 启动Activity，并指定请求码
        startActivityForResult(intent, REQUEST_CODE_CAMERA);

    }

    //修改个人信息
    private void netChangeUserInfo() {
        // Sends form parameters; on success the saved nickname and signature take the field
        // values, the chat profile gets the new avatar and nick, the icon reloads, and the pending
        // selection is cleared before finishing.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/user/updateUser.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                MyApplication.spUtil.put("nickname", username.getText().toString().trim());
                MyApplication.spUtil.put("usersign", sign.getText().toString().trim());
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser()).setAvatar(MyApplication.spUtil.get("headimg"));
                EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser()).setNick(username.getText().toString().trim());
                GlideUtil.glideImg(context, MyApplication.spUtil.get("headimg"), usericon);
                HeadImgUtil.getSelectImgInfos().clear();
                finish();

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared VolleyUtil.PostValues map; headpic is whatever
                // headimg holds, the fresh upload or the earlier value.
                VolleyUtil.PostValues.put("headpic", MyApplication.spUtil.get("headimg"));
                VolleyUtil.PostValues.put("mysign", sign.getText().toString().trim());
                return VolleyUtil.PostValues.put("nickname", username.getText().toString().trim());
            }
        });
    }

    /**
     * Clearing the static selection stops a later visit's onResume from uploading a stale pick.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HeadImgUtil.getSelectImgInfos().clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful capture is handled: the photo is shown at once from the file and then
        // uploaded, and any exception is only printed.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {

            try {
                ImageUtils.LoadPicture("file://" + MyApplication.usericon_path, usericon);
                netToAliyun(MyApplication.usericon_path);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Back closes the image popup when it is open and otherwise finishes; returning true skips the
     * default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imgPop != null && imgPop.isShowing()) {
                imgPop.dismiss();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
