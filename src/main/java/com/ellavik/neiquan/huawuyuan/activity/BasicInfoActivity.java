/*
 * Collects or edits a recruitment profile (avatar, name, phone, email, sex, birthday,
 * start-of-work month, city), posts it to the server as JSON, and returns the saved values to the
 * caller. When it is launched with a non-empty "id" extra, it pre-fills the form from the passed
 * info and adds that id to the request; otherwise it starts from the stored avatar with sex code
 * "1". An avatar comes from the album or the camera, is cropped to a square delivered to
 * onActivityResult, then uploaded to OSS, and the resulting URL replaces strAvatar. The flags
 * isXiangCe, isTime and isCity, each set just before a flow starts, tell the shared callbacks
 * onResume, onDateSet and the city listener which branch to take.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.Gson;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PhotoUtils;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘基本信息
 */

public class BasicInfoActivity extends BaseActivity implements
AllDateTimeDialogOnlyYMD.MyOnDateSetListener, View.OnClickListener {
    /**
     * Alias for this activity, used by the utility calls and inside anonymous callbacks where
     * "this" would mean the callback object.
     */
    private Context context = this;
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Request code for the camera intent; onActivityResult matches it to start cropping the
     * captured photo.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * Request code for the crop step; only a RESULT_OK with this code leads to the upload and the
     * preview.
     */
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Birthday format: 5 March 1990 becomes "1990/03/05", while the work-time format below gives
     * "1990/03".
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat mFormatterWork = new SimpleDateFormat("yyyy/MM");
    /**
     * Picks the TextView that onDateSet writes to: true for work time, false for birthday. It is
     * set by the row click just before the dialog opens.
     */
    private boolean isTime=false;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Avatar URL that putInfo sends. It changes only when an upload succeeds, and saving stops
     * with a toast while it is empty.
     */
    private String strAvatar;
    private Uri cropImageUri;//裁剪时所传递的图片uri
    private Uri imageUri;
    /**
     * Fixed output file for the crop, overwritten on every crop and later decoded and uploaded.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * The camera writes the full photo here; on API 24+ it is handed out through the FileProvider
     * URI instead of a file URI.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");//获取SDCard指定目录下
    /**
     * True from the moment the album option is chosen until onResume starts the crop, so that
     * camera flows do not trigger the album crop.
     */
    private boolean isXiangCe=false;
    @BindView(R.id.title_back)
    ImageView back;
    //裁剪后图片的宽(X)和高(Y),480 X 480的正方形。
    private int output_X = 480;
    private int output_Y = 480;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private PopupWindow imgPop;//图片显示
    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    private View imgView;//头像选择弹出框View
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_worktime)
    TextView tvWorkTime;
    /**
     * A non-empty id means edit mode; putInfo then adds it to the request so the existing record
     * is updated.
     */
    private  String id;
    private RecruitmentInfo.Info info;
    /**
     * sex holds the code sent to the server: on load "0" shows 女 and any other value shows 男, and
     * the picker stores the chosen position as the code.
     */
    private String address,sex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_basicinfo);
        // Binding must happen before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
        // Builds the avatar popup once; its item clicks are routed back into onClick.
        initImgPopView();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("基本信息");
        id=getIntent().getStringExtra("id");
        info= (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");
        // A missing or empty id means create mode; otherwise info supplies every initial value.
        if (!TextUtils.isEmpty(id)){
            //修改用户信息
            strAvatar=info.headPic;
            GlideUtil.glideImgRound(context,strAvatar,ivAvatar);
            sex=info.sex;
            // If info.sex is empty the label still reads 男, but sex stays empty, so saving stops
            // at the sex check until a value is picked.
            if (!TextUtils.isEmpty(info.sex)){
                if (info.sex.equals("0")){
                    tvSex.setText("女");
                }else {
                    tvSex.setText("男");
                }
            }else {
                tvSex.setText("男");
            }
            etName.setText(info.name);
            etEmail.setText(info.email);
            etPhone.setText(info.phone);
            tvWorkTime.setText(info.startWorkTime);
            tvBirthday.setText(info.birthday);
            tvCity.setText(info.city);

        }else {
            // Create mode starts from the avatar saved under "headimg" and the sex code "1".
            strAvatar= MyApplication.spUtil.get("headimg");
            GlideUtil.glideImgRound(context,strAvatar,ivAvatar);
            sex="1";
        }




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from the album picker opened by HeadImgUtil.show. A
        // non-empty shared selection together with isXiangCe starts a crop of the first selected
        // path.
        if (HeadImgUtil.getSelectImgInfos().size()!=0){

            //是从相册选择的图片裁剪
            if (isXiangCe){
                try {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    String path = HeadImgUtil.getSelectImgInfos().get(0);
                    Uri uri = Uri.parse(path);
                    // On API 24+ the path is wrapped in a content URI from the app's FileProvider,
                    // because file URIs cannot be passed to other apps there. The crop asks for a
                    // 1:1 aspect at output_X by output_Y and reports back with
                    // CODE_RESULT_REQUEST.
                    PhotoUtils.cropImageUri(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this,"com.ellavik.neiquan.huawuyuan.fileprovider",new File(uri.getPath())) : uri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);

                    //剪切完后设置为false，否则在别处调用相机时候，会受影响
                    isXiangCe=false;

                } catch (Exception e) {
                    // If any step throws, isXiangCe stays true, so the next onResume tries the
                    // crop again with the same selection.
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * One handler serves the bound rows and the three popup items. The popup ids are not in the
     * annotation; they reach this method through the listeners set in initImgPopView.
     */
    @OnClick({R.id.title_back,R.id.btn_save,R.id.rl_avatar,R.id.rl_birthday,R.id.rl_sex,R.id.rl_worktime,R.id.rl_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                //返回
                finish();
                break;
            case R.id.rl_address:
                //省市区域
                isCity=true;
                // isCity must be set before the picker opens, because its listener writes the city
                // only when the flag is true.
                Spinner();
                break;
            case R.id.rl_avatar:
                //选择头像
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.rl_sex:
                // The list order from the sex_info array decides the codes: showView stores the
                // position, so the first item becomes "0", the second "1".
                ArrayList<String> list=new ArrayList<>();
                String[] arr = getResources().getStringArray(R.array.sex_info);
                for (int i = 0; i < arr.length; i++) {
                    list.add(arr[i]);
                }

                showView(list);
                break;
            case R.id.rl_birthday:
                // Set before the dialog opens so that onDateSet writes the chosen date to the
                // birthday label.
                isTime=false;
                dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(BasicInfoActivity.this,BasicInfoActivity.this, true, true, true);
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_worktime:
                isTime=true;
                dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(BasicInfoActivity.this,BasicInfoActivity.this, false, true, true);
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.btn_save:
                //提交资料保存
                if (!TextUtils.isEmpty(strAvatar)){
                    if (!TextUtils.isEmpty(etName.getText().toString().trim())){
                        if (!TextUtils.isEmpty(etPhone.getText().toString().trim())){
                            if (!TextUtils.isEmpty(etEmail.getText().toString().trim())){
                                if (!TextUtils.isEmpty(sex)){
                                        if (!TextUtils.isEmpty(tvBirthday.getText().toString().trim())){
                                            if (!TextUtils.isEmpty(tvWorkTime.getText().toString().trim())){


                                                putInfo();
                                            }else {
                                                ToastUtil.showTest(context,"请选择工作时间");
                                            }
                                        }else {
                                            ToastUtil.showTest(context,"请选择生日");
                                        }
                                }else {
                                    ToastUtil.showTest(context,"请选择性别");
                                }
                            }else {
                                ToastUtil.showTest(context,"请输入邮箱");
                            }
                        }else {
                            ToastUtil.showTest(context,"请输入手机号");
                        }
                    }else {
                        ToastUtil.showTest(context,"请输入名称");
                    }
                }else {
                    ToastUtil.showTest(context,"请选择头像");
                }

                break;
            case R.id.pop_img_album:
                // Marks the album flow so that onResume crops the selection. The count is limited
                // to one, and only the first path is used anyway.
                isXiangCe=true;
                //相册
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_takephoto:
                // Cleared so that a pending album selection is not cropped when the user returns
                // from the camera.
                isXiangCe=false;
                //拍照
                chekPermission();
                    PopupWindowUtil.dismiss(context,imgPop,popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context,imgPop,popLinear);
                break;
        }
    }
    /**
     * 上传服务器
     */
    private void netToAliyun(final String imgUrl) {
        // Uploads the cropped file under the "tempimage/" prefix; only the callbacks change
        // strAvatar and the avatar view.
        AliyunUploadUtils.getInstance(BasicInfoActivity.this).uploadPhoto(imgUrl, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String filePath, String objectKeyName) {
                LogUtil.i("RootPathimg      " + RootPath + objectKeyName);
                // The URL is RootPath and objectKeyName joined directly, with no separator added
                // between them.
                strAvatar = RootPath + objectKeyName;

                // Replaces the local preview bitmap with the image loaded from the uploaded URL.
                GlideUtil.glideImgRound(context,strAvatar,ivAvatar);
            }

            @Override
            public void onFailure(String objectKey, OSSException ossException) {
                LogUtil.i("RootPathimg   fail " + ossException.toString());
                // The avatar that will be saved is still the old one, so it is shown again.
                GlideUtil.glideImgRound(context,strAvatar,ivAvatar);
                ToastUtil.showTest(context, "图片上传失败，请重试");
            }
        });
    }

    /**
     * 头像点击事件弹出框
     *
     */
    private void initImgPopView() {
        // Inflated once and reused each time the avatar row is tapped; the three items use this
        // activity as their listener.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * Opens the screen for result with request code 1. On a successful save the caller receives
     * result code 1 and an "info" extra. Pass an empty or null id to create a new record.
     */
    public static void startIntent(Context context,String id,RecruitmentInfo.Info info){
        Intent intent=new Intent(context,BasicInfoActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("info",info);
        ((Activity)context).startActivityForResult(intent,1);
    }

    @Override
    public void onDateSet(Date date) {
        // isTime was set by the row that opened the dialog; work time keeps only year and month.
        if (isTime){
            tvWorkTime.setText(""+ mFormatterWork.format(date));
        }else {
            tvBirthday.setText(""+ mFormatter.format(date));
        }
    }



    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;
    //检查权限
    private void chekPermission() {
        //判断有无相机权限
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // Without the permission, an explanation dialog appears first; only its positive button
        // sends the system request, and cancelling leaves the camera closed.
        if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
            showDialogTipUserRequestPermission();
        }else {
            //已有权限，直接拍照
            toPhoto();
        }
    }


    //申请权限提示框
    private void showDialogTipUserRequestPermission() {

        // Not cancelable, so the user has to pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 请求权限
                        ActivityCompat.requestPermissions(BasicInfoActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera permission is requested under this code, so the first result is the one
        // that matters; a grant goes straight to the camera.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                //用户同意
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                   //待启动拍照
                    toPhoto();

                }else {
                    Toast.makeText(context,"请打开相机权限",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    //拍照
    private void toPhoto() {
        // Kept in a field because the crop after the camera result reads imageUri in
        // onActivityResult. It starts as a file URI and is replaced by a FileProvider URI on API
        // 24+.
        imageUri = Uri.fromFile(fileUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            imageUri = FileProvider.getUriForFile(this, "com.ellavik.neiquan.huawuyuan.fileprovider", fileUri);
        //启动相机程序
        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection list lives in HeadImgUtil and is shared, so it is emptied here so that
        // later screens do not see this pick.
        HeadImgUtil.getSelectImgInfos().clear();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 takes the picked image from data.getData() and crops it; resultCode is
        // not checked. Any exception, such as one from a missing data intent, is caught and
        // printed.
        if (requestCode ==1){
            try {
                cropImageUri = Uri.fromFile(fileCropUri);
                Uri photoUri = data.getData();
                Uri uri = Uri.parse(PhotoUtils.getPath(BasicInfoActivity.this, photoUri));//直接从相册获取
                PhotoUtils.cropImageUri(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this,"com.ellavik.neiquan.huawuyuan.fileprovider",new File(uri.getPath())) : uri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == CODE_RESULT_REQUEST && resultCode == RESULT_OK) {
            // Decodes the crop file. If that works, the upload starts with the file path and the
            // local bitmap is shown right away; strAvatar changes only once the upload succeeds.
            Bitmap bitmap = com.ellavik.neiquan.huawuyuan.util.PhotoUtils.getBitmapFromUri(cropImageUri, this);
            if (bitmap != null) {
                netToAliyun(PhotoUtils.getPath(this, cropImageUri));
                showImages(bitmap);
            }
        }else if(requestCode==CODE_CAMERA_REQUEST){
            cropImageUri = Uri.fromFile(fileCropUri);
            PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
        }
    }
    private void showImages(Bitmap bitmap) {
        ivAvatar.setImageBitmap(bitmap);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the avatar popup if it is open, otherwise finishes; either way the key
        // is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imgPop != null && imgPop.isShowing()) {
                imgPop.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //提交
    public void putInfo(){
            // Map keys are the server's field names. Only the name is trimmed; the other text is
            // sent as displayed.
            Map map = new HashMap<>();
            map.put("userId", MyApplication.spUtil.get("account"));
            map.put("headPic", strAvatar);
            map.put("name", etName.getText().toString().trim());
            map.put("birthday", tvBirthday.getText().toString());
            map.put("phone", etPhone.getText().toString());
            map.put("email", etEmail.getText().toString());
            map.put("city",tvCity.getText().toString());
            map.put("startWorkTime", tvWorkTime.getText().toString());
            map.put("sex", sex);
            // Only edit mode sends "id", so the server can tell an update from a new record.
            if (!TextUtils.isEmpty(id)){
                //修改
                map.put("id",id);
            }

            // The map goes through Gson and then JSONObject because VolleyUtil takes a JSONObject.
            // If parsing fails, myJsonObject keeps its earlier value.
            String json = new Gson().toJson(map);
            try {
                myJsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only a success callback is passed here, so nothing on this screen reacts to a failed
            // request.
            VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/saveUserInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String str) {
                    Log.i("aa", "post请求成功" + str.toString());
                    //关闭进度条
                    DialogUtil.dismissLoading();
                    RecruitmentInfo info1 = new Gson().fromJson(str.toString(), RecruitmentInfo.class);
                    // Code "0" means saved. The result info is rebuilt from the current form
                    // (without id) and returned with result code 1; any other code leaves the
                    // screen open with no message.
                    if (info1.code.equals("0")) {
                        //提交成功
                        Intent intent=new Intent();
                        RecruitmentInfo.Info info=new RecruitmentInfo.Info();
                        info.birthday= tvBirthday.getText().toString();
                        info.name=etName.getText().toString();
                        info.headPic= strAvatar;
                        info.phone=etPhone.getText().toString();
                        info.email= etEmail.getText().toString();
                        info.city=tvCity.getText().toString();
                        info.sex=sex;
                        info.startWorkTime= tvWorkTime.getText().toString();
                        intent.putExtra("info",info);
                        setResult(1,intent);
                        finish();
                    }
                }
            });


    }
    /**
     * Set to true only by the address row before the picker opens; the picker listener acts only
     * while it is true.
     */
    private boolean isCity;
    public void Spinner() {
        // A new picker each time, preset to 北京市/朝阳区 and showing only province and city, so
        // district is not used.
        CityPickerView mPicker = new CityPickerView.Builder(context)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#D9414E")
                .titleTextColor("#ffffff")
                .backgroundPop(0xa0000000)
                .confirTextColor("#ffffff")
                .cancelTextColor("#ffffff")
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();

        mPicker.show();
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (isCity){
                    address = city + "";
                    //修改城市
                    tvCity.setText(city + "");

                }

            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Single-choice sex picker. The chosen position becomes the code, so picking the second item
     * stores "1". The confirm flag is not checked, so any endSelect call applies the item.
     */
    private void showView(ArrayList<String> list){
        AlertPickerSingle.Builder builderSingle = new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("选择性别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean confirm, int position, String data) {
                        sex=""+position;
                        tvSex.setText(data);

                    }
                });
        builderSingle.show();


    }
}
