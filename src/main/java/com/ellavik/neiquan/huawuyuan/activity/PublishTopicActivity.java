/*
 * Composes a topic from a title, content text, up to nine images and one to three tags, and posts
 * it to the server. Images live in the shared selection list from HeadImgUtil, which the picker
 * fills and the grid adapter shows. Tags come from the "list" extra and appear in two widgets, a
 * flow layout and a horizontal auto-poll list, and each widget rewrites list with the chosen
 * label_ids. Publishing uploads every selected image through AliyunUploadUtils, and once the
 * number of finished uploads equals the number selected it calls postHead; with no images,
 * postHead runs at once. postHead sends the topic, broadcasts "topic_new" and closes the screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AddImgPublishAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PublicTopicTagAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TagSearchAdapter;
import com.ellavik.neiquan.huawuyuan.customview.FlowTagLayout;
import com.ellavik.neiquan.huawuyuan.customview.OnTagSelectListener;
import com.ellavik.neiquan.huawuyuan.info.ImageBase;
import com.ellavik.neiquan.huawuyuan.info.ImageInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishTopicActivity extends BaseActivity implements OnItemClickListener, PublicTopicTagAdapter.OnItemClickListener {

    private AddImgPublishAdapter addImgAdapter;
    private PublicTopicTagAdapter publicTopicTagAdapter;
    @BindView(R.id.tagView)
    AutoPollRecyclerView tagContainerLayout;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView mTvComplete;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    private GridLayoutManager layoutManager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TagSearchAdapter mColorTagAdapter;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    private Context context = this;
    /**
     * Starts empty and is replaced in onCreate by the "list" extra, then by the tag adapter's
     * titles whenever a tag in the auto-poll list is clicked.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<TopicInfo.Menu>();
    /**
     * Collects one ImageInfo per finished upload; postHead sends its imgUrls.
     */
    private ImageBase imageBase = new ImageBase();
    private String imgpath = "";
    /**
     * Counts finished uploads; comparing its size with the selection size tells when the last
     * upload is done.
     */
    private List<String> imgpaths = new ArrayList<>();
    /**
     * label_id values of the chosen tags, sent as tagText.
     */
    private List<String> list = new ArrayList<>();

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                if (HeadImgUtil.getSelectImgInfos().size() != 0) {
                    // Both collections are cleared before each attempt, so a retry after a failed
                    // upload does not send URLs from the earlier try.
                    imgpaths.clear();
                    imageBase.imgUrls.clear();
                    // The tag count is checked per image inside the loop, so uploads start only
                    // when one to three tags are chosen.
                    for (int i = 0; i < HeadImgUtil.getSelectImgInfos().size(); i++) {
                        if (list.size() > 0) {
                            // The size < 4 test allows at most three tags: with 3 the upload
                            // starts, with 4 the limit toast appears.
                            if (list.size() < 4) {
                                netimgtoAliyun(i);
                            } else {
                                ToastUtil.showTest(context, "最多添加三个标签");
                            }
                        } else {
                            ToastUtil.showTest(context, "请添加标签");
                        }
                    }
                } else {
                    if (list.size() > 0) {
                        if (list.size() < 4) {
                            // In the image branch, netimgtoAliyun shows the loading dialog
                            // instead.
                            DialogUtil.showLoading(PublishTopicActivity.this, false);
                            postHead();
                        } else {
                            ToastUtil.showTest(context, "最多添加三个标签");
                        }
                    } else {
                        ToastUtil.showTest(context, "请添加标签");
                    }
                }

                break;
        }
    }

    /**
     * 上传选中的图片到阿里云oss
     */
    private void netimgtoAliyun(final int i) {
        // Uploads selected image i under the "tempimage/" prefix. Callbacks append to imgpaths and
        // imageBase.imgUrls in the order they arrive, not in order of i.
        DialogUtil.showLoading(PublishTopicActivity.this, false);
        AliyunUploadUtils.getInstance(PublishTopicActivity.this).uploadPhoto(HeadImgUtil.getSelectImgInfos()
                .get(i), "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String bucketName, String fileName) {
                LogUtil.i("RootPathimg    " + i + "  " + RootPath + fileName);
                imgpaths.add(RootPath + fileName);
                // Width and height are read from the local file; getImageWidthHeight gives
                // negative values when the file cannot be decoded, which the check below catches.
                int[] b = getImageWidthHeight(HeadImgUtil.getSelectImgInfos().get(i));
                Log.d("tag", "mainx===" + b[0] + "hight==" + b[1]);
                ImageInfo info = new ImageInfo();
                info.setWidth(b[0] + "");
                info.setHeight(b[1] + "");
                info.setImgUrl(RootPath + fileName);
                imageBase.imgUrls.add(info);
                if (b[0] >= 0 && b[1] >= 0) {
                    // Only the upload that brings the count up to the selection size sends the
                    // topic: with three images, the third success finds 3 == 3 and calls postHead.
                    if (imgpaths.size() == HeadImgUtil.getSelectImgInfos().size()) {
                        if (list.size() > 0) {
                            if (list.size() < 4) {
                                postHead();
                            } else {
                                ToastUtil.showTest(context, "最多添加三个标签");
                            }
                        } else {
                            ToastUtil.showTest(context, "请添加标签");
                        }
                    }
                } else {
                    ToastUtil.showTest(context, "有图片不可用，请重新选择图片");
                    DialogUtil.dismissLoading();
                }

            }

            @Override
            public void onFailure(String objectKey, OSSException ossException) {
                LogUtil.i("RootPathimg   fail " + ossException.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showTest(context, "图片上传失败，请重试");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        ButterKnife.bind(this);
        // The extra must hold a serializable List of TopicInfo.Menu, because the cast is
        // unchecked.
        itemInfos = (List<TopicInfo.Menu>) getIntent().getSerializableExtra("list");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume, so images chosen in the picker appear in the
        // grid when the picker returns to this screen.
        addImgAdapter = new AddImgPublishAdapter(PublishTopicActivity.this, HeadImgUtil
                .getSelectImgInfos());
        recyclerview.setAdapter(addImgAdapter);
        addImgAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagContainerLayout.setLayoutManager(linearLayoutManager);
    }

    /**
     * With an empty list it returns early, so the auto-poll list gets no adapter and
     * publicTopicTagAdapter stays null.
     */
    private void settingItem(List<TopicInfo.Menu> itemInfos) {
        if (itemInfos.size() == 0) {
            return;
        }
        this.itemInfos = itemInfos;
        publicTopicTagAdapter = new PublicTopicTagAdapter(context, itemInfos);
        if (tagContainerLayout != null) {
            tagContainerLayout.setAdapter(publicTopicTagAdapter);
        }
        publicTopicTagAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.publish_topic));
        mTvComplete.setVisibility(View.VISIBLE);
        mTvComplete.setText(getString(R.string.publish));
        imgpaths.clear();
        // Four image cells per row.
        layoutManager = new GridLayoutManager(PublishTopicActivity.this, 4);
        recyclerview.setLayoutManager(layoutManager);
        mColorTagAdapter = new TagSearchAdapter(context, "1");
        mFluidLayoutHistory.setTagCheckedMode(2);
        mFluidLayoutHistory.setAdapter(mColorTagAdapter);
        // The same itemInfos feeds both tag widgets, so selection indices from the flow layout map
        // directly to its positions.
        mColorTagAdapter.onlyAddAll(itemInfos);
        settingItem(itemInfos);
        mFluidLayoutHistory.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

                if (selectedList != null && selectedList.size() > 0) {
                    // list is rebuilt from the selected indices on every change; for example,
                    // indices [0, 2] give the label_ids of items 0 and 2.
                    list.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        List<TopicInfo.Menu> loadTitle = itemInfos;
                        String keys = loadTitle.get(selectedList.get(i)).label_id;
                        list.add(keys);
                    }
                    // Four or more selections only trigger a warning here; publish then refuses
                    // them through the size < 4 check.
                    if (selectedList.size() >= 4) {
                        Toast.makeText(context, "最多选择三个", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "没有选择标签", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * The cell whose position equals the selection size is the add cell: it opens the picker,
     * limited to nine images, only while fewer than nine are chosen. Any other position opens a
     * preview of that image.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_addimg_icon:
                if (position == HeadImgUtil.getSelectImgInfos().size()) {
                    if (HeadImgUtil.getSelectImgInfos().size() < 9) {
                        HeadImgUtil.setType(2);
                        HeadImgUtil.setMaxcount(9);
                        HeadImgUtil.show(PublishTopicActivity.this);
                    }
                } else {
                    PhotoViewActivity.startIntent(PublishTopicActivity.this, position);
                }
                break;
        }
    }

    /**
     * Clears the shared selection so the next compose screen starts with no images; the null check
     * covers a list that was never set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imgpaths.clear();
        imgpath = "";
        if (HeadImgUtil.getSelectImgInfos() != null) {
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }

    /**
     * Sends the title, content, uploaded image entries and tag ids; Gson turns imgUrls and list
     * into JSON arrays before the conversion to a JSONObject.
     */
    public void postHead() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("title", et_title.getText().toString());
        param.put("content", et_content.getText().toString() + "");
        param.put("imgUrls", imageBase.imgUrls);
        param.put("tagText", list);
        Gson gs = new Gson();
        String json = gs.toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/topic_add.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        // The reply body is not inspected. After the loading dialog closes, the
                        // "topic_new" broadcast lets registered receivers react to the new topic,
                        // and then the screen finishes.
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        Intent intent = new Intent();
                        intent.setAction("topic_new");
                        sendBroadcast(intent);
                        ToastUtil.showCompletedToast_(PublishTopicActivity.this, "发布成功");
                        finish();
                    }
                });
    }

    /**
     * 读取图片文件的宽和高
     */
    public static int[] getImageWidthHeight(String path) {
        // Reads only the image bounds, without allocating pixels; when decoding fails both values
        // are -1, which netimgtoAliyun treats as an unusable image.
        BitmapFactory.Options options = new BitmapFactory.Options();
        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空
         * ，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); // 此时返回的bitmap为null
        /**
         *options.outHeight为原始图片的高
         */
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Rebuilds list from the check flags in the auto-poll adapter's titles and makes that list the
     * new itemInfos, so later flow-layout indices are looked up in it.
     */
    @Override
    public void onItemClick(int position) {
        list.clear();
        List<TopicInfo.Menu> loadTitle = publicTopicTagAdapter.titles;
        itemInfos = loadTitle;
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).check) {
                String keys = loadTitle.get(i).label_id;
                list.add(keys);
            }
        }

    }
}
