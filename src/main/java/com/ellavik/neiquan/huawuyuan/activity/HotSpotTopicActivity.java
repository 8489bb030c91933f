/*
 * Shows the 热点话题 screen, whose content comes wholly from a HotSpotTopicFragment placed in the
 * layout's container. onCreate sets the layout, registers the screen with MyApplication and adds
 * the fragment under a fixed tag, unless one with that tag already exists.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.fragment.HotSpotTopicFragment;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

/**
 * 热点话题 (the team salon): hosts HotSpotTopicFragment, which has the whole page.
 */
public class HotSpotTopicActivity extends BaseActivity {
    /**
     * The tag used both to add the fragment and to look it up again; the two uses must keep the
     * same value.
     */
    private static final String TAG = "HotSpotTopicFragment";
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_hotspottopic);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // After a restore the fragment manager brings the fragment back itself.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        // Without this check every recreation of the activity would stack a second fragment in the
        // container on top of the restored one.
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.hotspottopic_container, new HotSpotTopicFragment(), TAG)
                    .commit();
        }
    }
}
