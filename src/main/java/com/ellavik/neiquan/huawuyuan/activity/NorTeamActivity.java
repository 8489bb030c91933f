/*
 * Screen for a user with no work group, offering to create a group or to join one by scanning a
 * code. Create opens the team-creation screen in "creat" mode and closes this one. Join first
 * checks the camera permission. If it is held, the scanner opens at once; otherwise the system
 * prompt appears, and onRequestPermissionsResult either opens the scanner or shows a dialog that
 * can lead to this app's page in system settings. Views are bound in onCreate before initView
 * fills the title and the two banner images.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;
import com.ellavik.neiquan.huawuyuan.zxing.CaptureActivity;

public class NorTeamActivity extends BaseActivity{

    /**
     * Alias for this activity, used as the context for Glide, dialogs, system services and
     * intents.
     */
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.ll_creatteam)
    RelativeLayout llCreatTeam;
    @BindView(R.id.ll_jointeam)
    RelativeLayout llJoinTeam;
    @BindView(R.id.iv_creatteam)
    ImageView ivCreatTEam;
    @BindView(R.id.iv_jointeam)
    ImageView ivJoin;

    /**
     * Matched in onRequestPermissionsResult to recognise the camera request; SCANNING_REQUEST_CODE
     * is the request code sent with the scanner launch.
     */
    public static final int REQUEST_CAMERA_PERMISSION_CODE = 0;
    public static final int SCANNING_REQUEST_CODE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_noteam);
        // Binding must come before initView, which writes to the bound title and image views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("工作小组");
        // Glide loads the two banner drawables into the bound image views.
        Glide.with(context).load(R.mipmap.creat_team_bg).into(ivCreatTEam);
        Glide.with(context).load(R.mipmap.join_team_bg).into(ivJoin);
    }

    @OnClick({R.id.title_back,R.id.noteam_btn_creat,R.id.noteam_btn_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.noteam_btn_creat:
                // Creation mode is started with empty strings for the last two arguments, and this
                // screen closes right after.
                CreatTeamActivity.startIntent(context,"creat","","");
                finish();
                break;
            case R.id.noteam_btn_join:
                checkPermissionOrToScan();
                break;
        }
    }

    /**
     * The cast requires an Activity context; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, NorTeamActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            // An empty grantResults array, which a cancelled request produces, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanningActivity();
            } else {
                hideImm();
                // On denial a dialog explains that the permission is needed and offers the
                // settings page or cancel.
                new AlertDialog.Builder(context).setTitle(R.string.permission_denied)
                        .setMessage(R.string.require_permission)
                        .setPositiveButton(R.string.go_to_settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" URI points the settings screen at this app's own
                                // details page.
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    /**
     * requestPermissions is an API 23 method, and the annotation marks this method as targeting
     * that level.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissionOrToScan() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The result comes back asynchronously in onRequestPermissionsResult under
            // REQUEST_CAMERA_PERMISSION_CODE.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);
        } else {
            startScanningActivity();
        }
    }

    private void startScanningActivity() {
        try {
            Intent intent = new Intent(context, CaptureActivity.class);
            // With CLEAR_TOP, if a scanner activity already exists in the task, the activities
            // above it are cleared and it is brought forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, SCANNING_REQUEST_CODE);
            // This screen closes as soon as the scanner is launched.
            finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void hideImm() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.isActive();
    }


}
