/*
 * Hosts an ImageGridFragment that fills the whole window, added once under a fixed tag so that a
 * restored instance is reused.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class   ImageGridActivity extends FragmentActivity {
    private static final String TAG = "ImageGridActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        // 如果Activity在后台被系统杀掉了，Fragmentmanager会自动保存并恢复Fragment，此处避免重复添加Fragment
        if (fragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = new ImageGridFragment();
            // Adds the fragment to android.R.id.content, so no layout of its own is needed.
            transaction.add(android.R.id.content, fragment, TAG);
            transaction.commit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets FragmentActivity route results to the fragment that started the
        // request.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
