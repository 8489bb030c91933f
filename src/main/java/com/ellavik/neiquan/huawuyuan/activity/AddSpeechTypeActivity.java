/*
 * Menu screen that opens the text, sound or picture add screen and forwards the "type" extra
 * received through startIntent to each one. onActivityResult handles a result with request code 1:
 * it converts the returned Uri to a File with FileUtil.uri2File and uploads that path through the
 * OSS helper under the "audiofile/" prefix. The upload callbacks only dismiss the dialog or write
 * logs; nothing is saved to a server here.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.FileUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;

import java.io.File;

public class AddSpeechTypeActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.speechcraft_addtextspeech)
    TextView textspeech;
    @BindView(R.id.speechcraft_addsoundspeech)
    TextView soundspeech;
    @BindView(R.id.speechcraft_addpicspeech)
    TextView picspeech;
    private Context context=this;
    private Uri soundUri;
    /**
     * Equals the literal 1 passed to AddSoundSpeechActivity3.startIntent. onActivityResult acts
     * only on this code combined with RESULT_OK.
     */
    private static final int REQUEST_CODE_SOUND = 1;
    /**
     * Read in onCreate and passed unchanged to every add screen.
     */
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addspeechtype);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("添加新话术");
    }

    @OnClick({R.id.title_back, R.id.speechcraft_addtextspeech, R.id.speechcraft_addsoundspeech, R.id.speechcraft_addpicspeech})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.speechcraft_addtextspeech:
                AddTextSpeechActivity.startIntent(context, type);
                break;
            case R.id.speechcraft_addsoundspeech:
                AddSoundSpeechActivity3.startIntent(context,1, type);
                break;
            case R.id.speechcraft_addpicspeech:
                AddPicSpeechActivity.startIntent(context, type);
                break;
            default:
                break;
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void  startIntent(Context context, String type){
        Intent intent=new Intent(context, AddSpeechTypeActivity.class);
        intent.putExtra("type", type);
        ((Activity)context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the request code must match; otherwise the result is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SOUND) {
            Uri soundUri = data.getData();
            Toast.makeText(this,soundUri.toString(),Toast.LENGTH_LONG).show();
            Log.d("activity_mian","resultisis  "+soundUri.toString());
            // The Uri goes through toString and Uri.parse before FileUtil resolves it to a local
            // File, whose absolute path is then uploaded.
            File file = FileUtil.uri2File(context, Uri.parse(soundUri.toString()));
            Log.d("activity_mian","resultisis  "+file.getAbsolutePath());
            netSoundtoAliyun(file.getAbsolutePath());

        }
    }

    /**
     * 这里将音频文件上传到阿里云上
     */
    private void netSoundtoAliyun(String soundPath) {
        // Only onSuccess dismisses this loading dialog; onFailure only writes a log.
        DialogUtil.showLoading(context,false);
        AliyunUploadUtils.getInstance(this).uploadSound(soundPath, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(final String RootPath, String objectKey, final String fileName) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + RootPath + fileName);

            }

            @Override
            public void onFailure(String objectKey, OSSException clientExcepion) {
                LogUtil.i("RootPathimgsound   fail " + clientExcepion.toString());

            }
        });
    }

}
