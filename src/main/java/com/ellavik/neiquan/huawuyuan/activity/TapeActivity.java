/*
 * Shows the recording-library menu and sends each tap to another screen, passing a fixed code
 * string to the search and recent-recordings screens. Picking a local recording opens
 * AudioListActivity for a result. onActivityResult then hands the returned path to
 * netSoundtoAliyun, which uploads it under "audiofile/" while a loading dialog is shown. On
 * success it opens AddTapeActivity with the uploaded location. The layout must be set before
 * ButterKnife.bind, and initView must run after binding because it writes to the bound title
 * field.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.AudioListActivity;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;

import java.io.File;

public class TapeActivity extends BaseActivity {

    /**
     * Kept so the anonymous upload callback and the screen starters can use this activity as a
     * Context without writing TapeActivity.this.
     */
    private Context context = this;
    /**
     * Matched in onActivityResult to tell the audio picker's reply apart from any other result.
     */
    private static final int REQUEST_CODE_SOUND = 1;


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.type_recently)
    TextView recently;
    @BindView(R.id.type_mytape)
    TextView mytape;
    @BindView(R.id.type_all)
    TextView tvAll;
    @BindView(R.id.type_addtape)
    TextView addtape;
    @BindView(R.id.title_complete)
    TextView titleComplete;
    @BindView(R.id.home_linear_search)
    LinearLayout searchLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tape);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("录音库");
    }

    /**
     * One handler serves all seven ids and branches on the clicked view's id; type_localtape has
     * no bound field, so this click is its only wiring.
     */
    @OnClick({R.id.home_linear_search, R.id.title_back,
            R.id.type_all, R.id.type_recently, R.id.type_mytape, R.id.type_addtape, R.id.type_localtape})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_linear_search:
                // The search bar and the "all" entry open the same screen and differ only in the
                // code string, "1" here and "0" below.
                TapeSearchActivity.startIntent(context,"1");
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.type_all:
                TapeSearchActivity.startIntent(context,"0");
                break;
            case R.id.type_recently:
                RecentlyActivity.startIntent(context, "5");
                break;
            case R.id.type_mytape:
                MyTapeActivity.startIntent(context);
                break;
            case R.id.type_addtape:
                AddSoundSpeechActivity3.startIntent(context, 2, "");
                break;
            case R.id.type_localtape:
                addTape();
                break;
        }
    }

    private void addTape() {
        Intent intentFromGallery = new Intent(context, AudioListActivity.class);//意图是获取录音
        startActivityForResult(intentFromGallery, REQUEST_CODE_SOUND);
    }


    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TapeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so no upload starts.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SOUND) {
            // AudioListActivity answers with the picked file's path.
            File file = new File(data.getStringExtra("path"));
            netSoundtoAliyun(file.getAbsolutePath());
        }
    }


    /**
     * The accessToken parameter receives the picked file's absolute path, and that file is
     * uploaded under the "audiofile/" prefix.
     */
    private void netSoundtoAliyun(final String accessToken) {
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils utils = AliyunUploadUtils.getInstance(this);
        utils.uploadSound(accessToken, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String filePath, String requestId, String FileName) {
                // The uploaded location is filePath and FileName joined with no separator, and
                // that same string goes to AddTapeActivity.
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + filePath + FileName);

                ToastUtil.showMust(context, "添加成功");
                AddTapeActivity.startIntent(context, filePath+FileName);
            }

            @Override
            public void onFailure(String path, OSSException e) {
                // On failure the dialog is closed and the error is only logged, so the user sees
                // no message.
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound   fail " + e.toString());
            }
        });


    }


}
