/*
 * Opens an image picker on a fresh start, and again from the album button. onActivityResult loads
 * the chosen picture scaled down with loadBitmap, shows it in ivImage and passes it to decode,
 * whose text goes to handleResult. decode is static and reads QR codes only: it tries a hybrid
 * binarizer first, then a global histogram one. handleResult either hands a team code to
 * TeamDetailsActivity and finishes this screen, or writes a message into tvResult.
 */
package com.ellavik.neiquan.huawuyuan.zxing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.BaseActivity;
import com.ellavik.neiquan.huawuyuan.activity.TeamDetailsActivity;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫: reads a team's QR code from a picture the user picks (this device has no camera), with
 * zxing. A team code ("@@@" + team number) opens TeamDetailsActivity in join mode ("cap").
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * handleResult treats text that starts with this and is longer than it as a team code.
     */
    public static final String TEAM_PREFIX = "@@@";
    /**
     * Ties the picker's answer to this screen in onActivityResult.
     */
    private static final int REQUEST_CODE_IMAGE = 1;
    /** Pictures are scaled down to about this many pixels on the longer side before decoding. */
    private static final int MAX_SIDE = 1600;

    /**
     * The activity itself, used for registration, toasts and starting the team screen.
     */
    private Context context = this;
    private ImageView back;
    private TextView title;
    private ImageView ivImage;
    private TextView tvResult;
    private Button btnAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_capture);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        // A re-created activity still gets the earlier picker's result, so picking again would
        // open a second picker.
        if (savedInstanceState == null) {
            pickImage();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvResult = (TextView) findViewById(R.id.tv_result);
        btnAlbum = (Button) findViewById(R.id.btn_album);
        title.setText("扫一扫");
        back.setOnClickListener(this);
        btnAlbum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_album:
                pickImage();
                break;
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // When no app handles GET_CONTENT for images, falls back to ACTION_PICK on the shared
        // image store.
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        // The fallback may have no handler either. startActivityForResult then throws, and a toast
        // is shown instead.
        try {
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMust(context, "没有可以选择图片的应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an empty result is ignored, and the screen
        // keeps its previous picture and text.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = loadBitmap(data.getData());
            if (bitmap == null) {
                tvResult.setText("无法读取这张图片，请重新选择");
                return;
            }
            ivImage.setImageBitmap(bitmap);
            // Loading and decoding both run here on the main thread.
            handleResult(decode(bitmap));
        }
    }

    /**
     * Acts on the decoded text: a team code opens the team to join, anything else is shown.
     */
    public void handleResult(String text) {
        if (text == null) {
            tvResult.setText("未识别到二维码，请重新选择");
        } else if (text.startsWith(TEAM_PREFIX) && text.length() > TEAM_PREFIX.length()) {
            TeamDetailsActivity.startIntent(context, text, "cap");
            // Finishing removes this screen from the back stack once the team screen opens.
            finish();
        } else {
            tvResult.setText("不是团队二维码：" + text);
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the picture's size, not its pixels.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            // The stream is consumed by the first pass, so it is reopened below.
            in.close();
            int sample = 1;
            // Doubles the sample until the longer side fits. For example, 4000 × 3000 gives 4000,
            // then 2000, then 1000, so sample is 4 and the result is about 1000 × 750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // Fresh options clear inJustDecodeBounds, so this pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Null when the data is not a picture BitmapFactory can read. The caller shows a
            // message then.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text of the QR code in the picture, or null when none is found.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel. A 1600 × 1200 picture needs 1.92 million ints, about 7.7 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are searched. TRY_HARDER trades speed for more thorough scanning, and the
        // text is read as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            // HybridBinarizer thresholds by local blocks, which copes with uneven light.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // Clears the reader's state before the second attempt on the same source.
            reader.reset();
        }
        try {
            // A single global threshold. It can find codes the local method missed. If this fails
            // too, the result is null.
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
