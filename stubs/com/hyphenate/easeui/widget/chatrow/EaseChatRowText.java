// Stand-in for the EaseUI module's EaseChatRowText (outside code that no registry serves): the base
// of the app's chat rows. The constructor keeps the message and calls onInflateView,
// onFindViewById and onSetUpView in that order; handleTextMessage shows the send status of an
// outgoing message in percentageView.
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRowText extends LinearLayout {

    protected Context context;
    protected Activity activity;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected TextView percentageView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        onInflateView();
        onFindViewById();
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /** Received and delivered messages hide the status; others say they are sending or failed. */
    protected void handleTextMessage() {
        if (percentageView == null) {
            return;
        }
        if (message.direct() == EMMessage.Direct.RECEIVE || message.status() == EMMessage.Status.SUCCESS) {
            percentageView.setVisibility(View.GONE);
        } else if (message.status() == EMMessage.Status.FAIL) {
            percentageView.setText("发送失败");
            percentageView.setVisibility(View.VISIBLE);
        } else {
            percentageView.setText("发送中");
            percentageView.setVisibility(View.VISIBLE);
        }
    }
}
