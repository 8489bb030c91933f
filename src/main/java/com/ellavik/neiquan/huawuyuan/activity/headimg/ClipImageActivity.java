/*
 * Shows an image file inside a ClipImageLayout. When sure is tapped it saves the clipped area as
 * headimg.png under MyApplication.imgpath and shows the clipped bitmap in iv. The file path comes
 * from the "imgurl" extra that startIntent sets. onCreate binds the views before it loads the
 * bitmap and hands it to clip, because clip is null until ButterKnife.bind has run.
 */
package com.ellavik.neiquan.huawuyuan.activity.headimg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.headimg.ClipImageLayout;
import com.ellavik.neiquan.huawuyuan.util.FileToImgUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipImageActivity extends Activity {
    private Context context = this;
    /**
     * Static, so all instances share it, and each onCreate overwrites it.
     */
    private static String path;
    private Bitmap bitmap;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.act_clipimage_clip)
    ClipImageLayout clip;
    @BindView(R.id.act_clipimage_sure)
    TextView sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_clipimage);
        ButterKnife.bind(ClipImageActivity.this);
        clip.setHorizontalPadding(20);
        getIntentFrom();
        settingContent();
    }

    private void getIntentFrom() {
        path = getIntent().getStringExtra("imgurl");
        // new File throws NullPointerException when the activity is started without the "imgurl"
        // extra.
        bitmap = FileToImgUtil.getBitmapFromFile(new File(path), 300, 640);
    }

    private void settingContent() {
        clip.setBitmap(bitmap);
    }

    public static void startIntent(Context context, String imgurl) {
        Intent intent = new Intent(context, ClipImageActivity.class);
        intent.putExtra("imgurl",imgurl);
        context.startActivity(intent);
    }

    @OnClick({R.id.act_clipimage_sure})
    public void onClick(View view) {
        if(view.getId()==R.id.act_clipimage_sure){
            // The clipped bitmap is compressed to JPEG at quality 100 in memory and decoded back,
            // and that decoded copy is what gets written as PNG.
            Bitmap clipped = clip.clip();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            clipped.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            int length = bitmapByte.length;
            Bitmap bitmap2 = BitmapFactory.decodeByteArray(bitmapByte, 0,
                    length);
            FileOutputStream b = null;
            try {
                // 创建文件 headimg.png
                File file = new File(MyApplication.imgpath + "/headimg.png");
                // If the file already exists, createNewFile leaves it in place and the stream
                // below overwrites it. If the directory is missing, an IOException is thrown and
                // caught below, so nothing is saved.
                file.createNewFile();
                b = new FileOutputStream(file);

                // 将图片数据压缩为PNG流输出，质量100
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, b);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Flushes and closes the stream even when compress or file creation failed; b
                // stays null if the stream was never opened.
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Shows the clipped bitmap whether or not the save succeeded.
            iv.setImageBitmap(clipped);
        }
    }
}
