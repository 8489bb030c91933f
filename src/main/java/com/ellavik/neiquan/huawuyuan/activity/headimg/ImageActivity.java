/*
 * Shows one album's images in a three-column grid and records the picks in the shared list
 * returned by HeadImgUtil.getSelectImgInfos, so selections made in other albums still count. The
 * images arrive from AllAlbumActivity under EXTRA_IMAGE_LIST. HeadImgUtil.getType picks the mode:
 * 2 toggles images up to maxcount, 1 adds the tapped image at once. Finishing the choice removes
 * this activity's and AllAlbumActivity's entries through MyApplication.delete, which the sure
 * button also does once at least one image is chosen.
 */
package com.ellavik.neiquan.huawuyuan.activity.headimg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.headimg.ImgAdapter;
import com.ellavik.neiquan.huawuyuan.info.ImgInfo;
import com.ellavik.neiquan.huawuyuan.util.AlbumUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.util.List;

public class ImageActivity extends Activity implements ImgAdapter.OnItemClickListener, View.OnClickListener {
    private Context context = this;
    private RecyclerView recyclerView;
    List<ImgInfo> dataList;
    AlbumUtil albumUtil;
    private ImageView back;
    private TextView sure;
    public static final String EXTRA_IMAGE_LIST = "imagelist";
    private GridLayoutManager layoutManager;
    private ImgAdapter imgAdapter;
    private int maxcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_image);
        MyApplication.add(ProjectUtil.getClassName(context),context);
        // Has to run before the sure.setText below, because sure is null until initView finds it.
        initView();
        albumUtil = AlbumUtil.getInstance();
        albumUtil.init(getApplicationContext());
        dataList = (List<ImgInfo>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
        maxcount = HeadImgUtil.getMaxcount();
        // A limit of 0 is treated as 1, so the counter reads, for example, "0/1确定" rather than
        // "0/0确定".
        if (maxcount == 0) {
            maxcount = 1;
        }
        // The count includes images already chosen in other albums; for example, 2 chosen with a
        // limit of 9 shows "2/9确定".
        sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount + "确定");
        settingContent();
    }

    private void settingContent() {
        //设置 Adapter
        imgAdapter = new ImgAdapter(context, dataList,null);
        recyclerView.setAdapter(imgAdapter);
        //设置监听
        imgAdapter.setOnItemClickListener(this);
    }

    //初始化View
    private void initView() {
        back = (ImageView) findViewById(R.id.title_back);
        sure = (TextView) findViewById(R.id.title_sure);
        recyclerView = (RecyclerView) findViewById(R.id.image_recyclerview);
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        back.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void onRvItemClick(View v, ImageView checkView, int position) {
        // Only taps on the image view act; clicks reported for any other view id are ignored.
        if (v.getId() == R.id.image) {

            // 2: multiple choice, 1: single choice
            if(HeadImgUtil.getType()==2){
                chooseMult(checkView,position);
            }else if(HeadImgUtil.getType()==1){
                // In single mode the path is appended without a maxcount check and without
                // checking for a duplicate, and then the picker entries are removed.
                HeadImgUtil.getSelectImgInfos().add(dataList.get(position).imagePath);
                MyApplication.delete(ProjectUtil.getClassName(context));
                MyApplication.delete(AllAlbumActivity.class.getSimpleName());
            }
        }
    }

    /**
     * Keeps the item's selected flag, the shared path list, the check icon and the counter in
     * step. For example, with maxcount 3 and 3 already chosen, tapping an unselected image only
     * shows the toast, while tapping a selected one unselects it and the counter drops to "2/3确定".
     * Below the limit, each tap toggles the item.
     */
    private void chooseMult(ImageView checkView,int position){
        if (HeadImgUtil.getSelectImgInfos().size() == maxcount && !dataList.get(position).isSelected()) {
            ToastUtil.showMust(context, "最多只可以选择9张图片");
            return;
        }
        if (HeadImgUtil.getSelectImgInfos().size() == maxcount && dataList.get(position).isSelected()) {
            dataList.get(position).setIsSelected(false);
            // Removes one entry equal to this image's path from the shared selection.
            HeadImgUtil.getSelectImgInfos().remove(dataList.get(position).imagePath);
            checkView.setImageResource(R.mipmap.check_no);
            sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount + "确定");
            return;
        }
        if (dataList.get(position).isSelected()) {
            dataList.get(position).setIsSelected(false);
            HeadImgUtil.getSelectImgInfos().remove(dataList.get(position).imagePath);
            checkView.setImageResource(R.mipmap.check_no);
            sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount + "确定");
        } else {
            dataList.get(position).setIsSelected(true);
            HeadImgUtil.getSelectImgInfos().add(dataList.get(position).imagePath);
            checkView.setImageResource(R.mipmap.img_check);
            sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount + "确定");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_sure:
                // Refuses to finish with nothing chosen; otherwise the picker entries are removed
                // from MyApplication, as in single mode.
                if (HeadImgUtil.getSelectImgInfos().size() == 0) {
                    ToastUtil.showMust(context, "请先选择图片");
                } else {
                    MyApplication.delete(ProjectUtil.getClassName(context));
                    MyApplication.delete(AllAlbumActivity.class.getSimpleName());
                }
                break;
        }
    }
}
