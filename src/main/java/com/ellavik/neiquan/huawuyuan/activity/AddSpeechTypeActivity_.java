/*
 * The same menu as AddSpeechTypeActivity, but without a type. startIntent sends no extras, and
 * every add screen receives an empty string as its type. The sound entry passes REQUEST_CODE_SOUND
 * (1). onActivityResult converts a returned Uri to a file and uploads it through the OSS helper,
 * dismissing the loading dialog on success and only logging on failure.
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

public class AddSpeechTypeActivity_ extends BaseActivity {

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
     * Passed to AddSoundSpeechActivity3.startIntent and checked in onActivityResult together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_SOUND = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addspeechtype);
        ButterKnife.bind(this);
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
                // An empty type is passed, so a target screen that compares its type against
                // values such as "tracer" takes its default path.
                AddTextSpeechActivity.startIntent(context, "");
                break;
            case R.id.speechcraft_addsoundspeech:
                AddSoundSpeechActivity3.startIntent(context,REQUEST_CODE_SOUND, "");
                break;
            case R.id.speechcraft_addpicspeech:
                AddPicSpeechActivity.startIntent(context, "");
                break;
            default:
                break;
        }
    }

    /**
     * Adds no extras. The context is cast to Activity, so callers must pass an Activity.
     */
    public static void  startIntent(Context context){
        Intent intent=new Intent(context, AddSpeechTypeActivity_.class);
        ((Activity)context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is ignored unless it is OK and carries request code 1.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SOUND) {
            Uri soundUri = data.getData();
            Toast.makeText(this,soundUri.toString(),Toast.LENGTH_LONG).show();
            Log.d("activity_mian","resultisis  "+soundUri.toString());
            // The Uri goes through toString and Uri.parse before FileUtil resolves it to a File,
            // whose absolute path is uploaded under "audiofile/".
            File file = FileUtil.uri2File(context, Uri.parse(soundUri.toString()));
            Log.d("activity_mian","resultisis  "+file.getAbsolutePath());
            netSoundtoAliyun(file.getAbsolutePath());

        }
    }

    /**
     * 这里将音频文件上传到阿里云上
     */
    private void netSoundtoAliyun(String soundPath) {
        // Only onSuccess dismisses this loading dialog.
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
