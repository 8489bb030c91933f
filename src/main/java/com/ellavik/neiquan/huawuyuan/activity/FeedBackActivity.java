/*
 * Lets a user send either a complaint about another user or general feedback, picked by the "type"
 * extra, where "1" means complaint. Text comes from the notice field and images from the shared
 * selection list in HeadImgUtil, which the image picker fills and onResume shows in the grid. On
 * submit the input is checked, then each selected image is uploaded to Aliyun OSS. When the number
 * of uploaded URLs equals the number of selected images, the complaint goes out as JSON or the
 * feedback as form fields. With no images the request is sent at once, and onDestroy clears the
 * shared selection.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AddImgAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desciption : 投诉/用户反馈
 */

public class FeedBackActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context context = this;
    private AddImgAdapter addImgAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Comma-joined upload URLs, built in netKeep and read by its post parameters.
     */
    private String imgpath = "";
    /**
     * Upload URLs in the order the upload callbacks finish, which need not match selection order.
     */
    private List<String> imgpaths = new ArrayList<>();
    @BindView(R.id.notice)
    EditText notice;
    /**
     * "1" selects the complaint path; any other value selects feedback. userid and friendid are
     * only sent by postHead.
     */
    private String type = "";
    private String userid = "";
    private String friendid = "";   // 好友id
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_feedback);
        ButterKnife.bind(this);
        // The extras must be read before initView, which branches on type; if no type extra is
        // passed, type is null and the equals call in initView throws.
        type =  (getIntent().getStringExtra("type"));
        userid =  (getIntent().getStringExtra("userid"));
        friendid =  (getIntent().getStringExtra("friendid"));
        initView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        // A new adapter is built on every resume so that images chosen in the picker while this
        // screen was hidden appear in the grid.
        addImgAdapter = new AddImgAdapter(context, HeadImgUtil.getSelectImgInfos());
        recyclerview.setAdapter(addImgAdapter);
        addImgAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        imgpaths.clear();
        if (type.equals("1")){
            title.setText("投诉");
        }else{
            title.setText("用户反馈");
        }


        // Images are laid out three per row.
        layoutManager = new GridLayoutManager(context, 3);
        recyclerview.setLayoutManager(layoutManager);

        complete.setText("提交");
        complete.setVisibility(View.VISIBLE);
        complete.setTextColor(getResources().getColor(R.color.red));
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:


                // Needs at least one image or non-blank text, and text, if given, must be 5 or
                // more characters after trimming. For example, "abc" is rejected, while empty text
                // with one image passes.
                if (HeadImgUtil.getSelectImgInfos().size() == 0 && ValidatorUtil.isEmptyIgnoreBlank(notice.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请填入文字反馈或至少添加一张图片");

                } else if (notice.getText().toString().trim().length() > 0 && notice.getText().toString().trim().length() < 5) {
                    ToastUtil.showMust(context, "不少于5个字");
                } else {

                    // With images, the request waits for the uploads; without them it is sent
                    // directly.
                    if (HeadImgUtil.getSelectImgInfos().size() != 0) {
                        Log.d("aaa","3333333333333333333333333333333333");

                        // The dialog is closed by an upload failure or by a successful request.
                        DialogUtil.showLoading(context, false);
                        // One upload starts per selected image; the request is sent later, from
                        // the upload callback, not here. A retry starts again from no uploads.
                        imgpaths.clear();
                        for (int i = 0; i < HeadImgUtil.getSelectImgInfos().size(); i++) {
                            netimgtoAliyun(i);
                        }

                    } else {
                        Log.d("aaa","22222222222222222222222");
                        if (type.equals("1")){
                            postHead();
                        }else {
                            netKeep();
                        }
                    }
                }

                break;
        }
    }

    /**
     * Uploads the selected image at index under the "tempimage/" prefix; its stored URL is
     * RootPath followed by fileName.
     */
    private void netimgtoAliyun(final int index) {
        AliyunUploadUtils.getInstance(this).uploadPhoto(HeadImgUtil.getSelectImgInfos().get(index), "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String filePath, String fileName) {
                LogUtil.i("RootPathimg    " + index + "  " + RootPath + fileName);
                imgpaths.add(RootPath + fileName);
                // submit once every selected image has been uploaded
                if (imgpaths.size() == HeadImgUtil.getSelectImgInfos().size()) {
                    if (type.equals("1")){
                        postHead();
                    }else {
                        netKeep();
                    }
                }
            }

            @Override
            public void onFailure(String s, OSSException e) {
                // Closes the dialog and asks the user to retry; the collected URLs are cleared
                // again when the user resubmits.
                LogUtil.i("RootPathimg   " + "fail " + e.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showTest(context, "图片上传失败，请重试");
            }
        });
    }

    private void netKeep() {
        LogUtil.i("sizesizesize   " + imgpath);

        // Joins the URLs with commas, for example ["a", "b"] becomes "a,b"; with no images nothing
        // is appended.
        for (int i = 0; i < imgpaths.size(); i++) {
            if (i == 0) {
                imgpath += imgpaths.get(i);
            } else {
                imgpath += "," + imgpaths.get(i);
            }
        }


        VolleyUtil.post(context,
                "http://203.0.113.10/telephone-operator-personal/user/addFeedback.do",

                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // The screen closes only after the server reports success.
                        DialogUtil.dismissLoading();
                        ToastUtil.showMust(context, "提交反馈成功 ");
                        finish();

                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        LogUtil.i("RootPathimg    " + imgpath);

                        // Both fields go into the shared VolleyUtil.PostValues map: "pic" for the
                        // image URLs and "context" for the trimmed text.
                        VolleyUtil.PostValues.put("pic", imgpath);
                        return VolleyUtil.PostValues.put("context", notice.getText().toString().trim());


                    }

                });
    }

    /**
     * The context must be an Activity, since it is cast before startActivity; any other Context
     * throws ClassCastException.
     */
    public static void startIntent(Context context,String type,String userid,String friendid) {
        Intent intent =
                        new Intent(context, FeedBackActivity.class).
                                putExtra("type",type).
                                putExtra("userid",userid).
                                putExtra("friendid",friendid);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_addimg_icon:
                // A position equal to the image count is past the last image and is handled as the
                // add slot; any lower position opens the preview.
                if (position == HeadImgUtil.getSelectImgInfos().size()) {
                    // The picker opens only while fewer than 9 images are selected, and is limited
                    // to 9 in total.
                    if (HeadImgUtil.getSelectImgInfos().size() < 9) {
                        HeadImgUtil.setType(2);
                        HeadImgUtil.setMaxcount(9);
                        HeadImgUtil.show((Activity) context);
                    }
                } else {
                    PhotoViewActivity.startIntent(context, position);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection list is shared through HeadImgUtil, so clearing it here keeps old images
        // from showing on the next feedback screen.
        imgpaths.clear();
        imgpath = "";
        if (HeadImgUtil.getSelectImgInfos() != null){
            HeadImgUtil.getSelectImgInfos().clear();
        }

    }

    /**
     * 投诉
     */
    public void postHead(){
        // Gson writes imgUrl as a JSON array, for example ["u1","u2"], unlike the comma-joined
        // string used for feedback.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userid);  //  当前用户id
        params.put("userFriend", friendid);     //  被投诉用户id
        params.put("title",  notice.getText().toString().trim()); //  投诉内容
        params.put("imgUrl",imgpaths);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            // The JSON text is reparsed into myJsonObject, which is the body passed to the request
            // below.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/complaint.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" +s);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TopicInfo info = gson.fromJson(s.toString(), TopicInfo.class);
                // Only code "0" counts as success; other codes close the loading dialog and leave
                // the screen open without a message.
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context,"投诉成功");
                    finish();
                }
            }
        });

    }

}
