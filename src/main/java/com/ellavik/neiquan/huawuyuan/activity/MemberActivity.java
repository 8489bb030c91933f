/*
 * Shows the member layout and closes itself two seconds later by posting a delayed message to its
 * own handler.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ellavik.neiquan.huawuyuan.R;

public class MemberActivity extends Activity {

    final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                finish();
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_member);
        // what 1 is the only code handleMessage acts on; after 2000 milliseconds it triggers
        // finish.
        Message message=handler.obtainMessage(1);
        handler.sendMessageDelayed(message,2000);
    }
}
