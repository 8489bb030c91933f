/*
 * Renders a team's number as a QR code bitmap, with the number printed below it. onCreate reads
 * the number from the intent extra that startIntent writes. initView adds TEAM_PREFIX in front of
 * it and hands it to the static createQRCode, which turns the ZXing bit matrix into an ARGB bitmap
 * pixel by pixel. A missing number is shown and encoded as an empty string, so the code then holds
 * the bare prefix.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队二维码: shows the team number as a QR code. It holds "@@@" + number, the form
 * TeamDetailsActivity reads back to show the team and offer 加入.
 */
public class BarCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Prefix that marks a scanned value as a team number (see TeamDetailsActivity).
     */
    public static final String TEAM_PREFIX = "@@@";
    /**
     * Requested width and height, in pixels, of the square code.
     */
    private static final int QR_SIZE = 600;
    private Context context = this;
    private ImageView back;
    private TextView title;
    private ImageView ivCode;
    private TextView tvNumber;
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_barcode);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        number = getIntent().getStringExtra("number");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        ivCode = (ImageView) findViewById(R.id.barcode_img);
        tvNumber = (TextView) findViewById(R.id.barcode_number);
        title.setText("团队二维码");
        back.setOnClickListener(this);
        tvNumber.setText("团队编号：" + (number == null ? "" : number));
        Bitmap bitmap = createQRCode(TEAM_PREFIX + (number == null ? "" : number), QR_SIZE);
        // When encoding fails, the image view keeps whatever the layout gave it.
        if (bitmap != null) {
            ivCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * A size x size black-on-white QR code of content, or null if it cannot be encoded.
     */
    public static Bitmap createQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Encodes the text as UTF-8 bytes, so non-ASCII content keeps its characters.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Leaves a quiet zone of one module around the code, narrower than ZXing's default of
        // four, so the pattern fills more of the image.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix is scaled to the requested size; its own width and height are read below
            // rather than assuming size.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // One int per pixel in row-major order: for size 600 that is 360000 entries, and
            // module (x, y) lands at index y * 600 + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set bits become opaque black and clear bits opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            LogUtil.i("二维码生成失败 " + e);
            return null;
        }
    }

    /**
     * number is the team number (also the team's chat group id).
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, BarCodeActivity.class);
        // The key that onCreate reads back.
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }
}
