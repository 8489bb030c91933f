/*
 * Collects a title, a remark and up to nine pictures, then saves them as a picture script. The
 * picked paths live in HeadImgUtil's shared selection, so onResume rebuilds the grid from it after
 * the picker returns, and onDestroy clears it. On save, every picture is uploaded to OSS in
 * parallel. Each URL goes into the slot of its picture, and the last upload to finish posts the
 * comma-joined URLs to addwords.do. A successful save broadcasts refresh actions and closes the
 * screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AddImgAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加图片话术: a title, up to 9 pictures and a remark. The pictures go to OSS first, then the
 * script is saved with wordsType 2 and their URLs comma-joined as content.
 */
public class AddPicSpeechActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView complete;
    private EditText name;
    private EditText notice;
    private RecyclerView recyclerview;
    private AddImgAdapter addImgAdapter;
    private String type;
    /**
     * Uploaded URLs, kept in the order the pictures were picked.
     */
    private String[] imgUrls;
    /**
     * Count of finished uploads. It is reset to 0 before each save and compared with
     * imgUrls.length to tell when the last one is in.
     */
    private int uploaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addpicspeech);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // "type" only decides, after saving, whether the tracer refresh broadcast is also sent.
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        complete = (TextView) findViewById(R.id.title_complete);
        name = (EditText) findViewById(R.id.et_title);
        notice = (EditText) findViewById(R.id.notice);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        title.setText("添加图片话术");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker keeps its selection in HeadImgUtil, so the grid is rebuilt on every return.
        addImgAdapter = new AddImgAdapter(context, HeadImgUtil.getSelectImgInfos());
        recyclerview.setAdapter(addImgAdapter);
        addImgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Checks run in this order: no pictures first, then an empty (trimmed) title. Only
                // when both pass does the upload start.
                if (HeadImgUtil.getSelectImgInfos().size() == 0) {
                    ToastUtil.showMust(context, "请至少添加一张图片");
                    return;
                }
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入标题");
                    return;
                }
                netImgToAliyun();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.item_addimg_icon) {
            // A position equal to the number of picked pictures is the cell after the last
            // picture, which opens the picker. A position on an existing picture opens it in
            // PhotoViewActivity.
            if (position == HeadImgUtil.getSelectImgInfos().size()) {
                // Once nine pictures are picked, tapping that cell does nothing.
                if (HeadImgUtil.getSelectImgInfos().size() < 9) {
                    HeadImgUtil.setType(2);
                    HeadImgUtil.setMaxcount(9);
                    HeadImgUtil.show((Activity) context);
                }
            } else {
                PhotoViewActivity.startIntent(context, position);
            }
        }
    }

    /**
     * Uploads every picked picture; the script is saved once all have arrived.
     */
    private void netImgToAliyun() {
        // Works on a copy, so that the size fixed for imgUrls matches the paths whose uploads are
        // started.
        final List<String> paths = new ArrayList<>(HeadImgUtil.getSelectImgInfos());
        imgUrls = new String[paths.size()];
        uploaded = 0;
        DialogUtil.showLoading(context, false);
        for (int i = 0; i < paths.size(); i++) {
            // Each callback captures its own index, so uploads finishing out of order still land
            // in order. For three pictures finishing as 2, 0, 1, the slots fill as [_,_,u2],
            // [u0,_,u2], [u0,u1,u2]. The counter reaches 3 on the last callback, which posts
            // "u0,u1,u2".
            final int index = i;
            AliyunUploadUtils.getInstance(this).uploadPhoto(paths.get(i), "tempimage/", new AliUpLoadCallBack() {
                @Override
                public void onSuccess(String RootPath, String objectKey, String fileName) {
                    LogUtil.i("RootPathimg    " + index + "  " + RootPath + fileName);
                    imgUrls[index] = RootPath + fileName;
                    uploaded++;
                    if (uploaded == imgUrls.length) {
                        // Runs once, from whichever upload finishes last.
                        netKeep(TextUtils.join(",", imgUrls));
                    }
                }

                @Override
                public void onFailure(String objectKey, OSSException e) {
                    LogUtil.i("RootPathimg   fail " + e);
                    // A failure closes the loading dialog and asks the user to retry. The other
                    // uploads are not cancelled.
                    DialogUtil.dismissLoading();
                    ToastUtil.showMust(context, "图片上传失败，请重试");
                }
            });
        }
    }

    private void netKeep(final String content) {
        // The loading dialog opened before the uploads stays up until this post succeeds.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/addwords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                ToastUtil.showCompletedToast(context, "保存成功");
                // A "tracer" caller also gets the ref_tracer broadcast, with id "3".
                if (!TextUtils.isEmpty(type) && type.equals("tracer")) {
                    Intent intent3 = new Intent();
                    intent3.setAction("ref_tracer");
                    intent3.putExtra("id", "3");
                    sendBroadcast(intent3);
                }
                // The ref_speech broadcast is always sent, with id "2".
                Intent intent = new Intent();
                intent.setAction("ref_speech");
                intent.putExtra("id", "2");
                sendBroadcast(intent);
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Title and remark are trimmed. wordsType "2" marks a picture script and content
                // is the joined URL list.
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
                VolleyUtil.PostValues.put("content", content);
                return VolleyUtil.PostValues.put("wordsType", "2");
            }
        });
    }

    /**
     * context must be an Activity; type is forwarded like AddTextSpeechActivity's ("" or "tracer").
     */
    public static void startIntent(Context context, String type) {
        // The start goes through a cast to Activity, so any other Context fails here.
        Intent intent = new Intent(context, AddPicSpeechActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection is shared through HeadImgUtil; the next screen starts with none.
        if (HeadImgUtil.getSelectImgInfos() != null) {
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }
}
