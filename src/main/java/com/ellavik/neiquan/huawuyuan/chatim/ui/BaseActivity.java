package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.json.JSONObject;

/**
 * Base of the chat screens; back is the click handler of their title bar's back button.
 */
public class BaseActivity extends AppCompatActivity {
    public JSONObject myJsonObject;

    public void back(View view) {
        finish();
    }
}
