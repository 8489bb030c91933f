package com.ellavik.neiquan.huawuyuan.activity;

import android.support.v7.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * Base of the app's screens. Each screen sets its layout and binds its views in onCreate, then
 * calls initView to fill them; myJsonObject holds the body of the screen's JSON posts.
 */
public class BaseActivity extends AppCompatActivity {
    public JSONObject myJsonObject;

    protected void initView() {
    }
}
