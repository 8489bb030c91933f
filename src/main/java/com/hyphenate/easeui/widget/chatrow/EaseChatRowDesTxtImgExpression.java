/*
 * Renders a chat row whose "object" attribute holds an EaseUser as JSON, showing the title from
 * its details. The layout depends on message direction, and onSetUpView uses the views bound in
 * onFindViewById, so that binding must come first.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseChatRowDesTxtImgExpression extends EaseChatRowText {

    private ImageView imageView ;
    private TextView tvNickName ;
    private TextView tvName ;

    public EaseChatRowDesTxtImgExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages get the received layout; any other direction, sent included, gets the
        // sent one.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
        R.layout.ease_row_received_txtimgexpression : R.layout.ease_row_sent_txtimgexpression, this);
    }

    @Override
    protected void onFindViewById() {
        percentageView = (TextView) findViewById(R.id.percentage);
        imageView = (ImageView) findViewById(R.id.image) ;
        tvNickName = (TextView) findViewById(R.id.nickname) ;
        tvName = (TextView) findViewById(R.id.name) ;
    }

    @Override
    public void onSetUpView() {
        // A missing attribute yields null, which Gson turns into a null result, so the whole body
        // below is skipped.
        String obj = message.getStringAttribute("object",null) ;
        Gson gson = new Gson() ;
        EaseUser customMsg = gson.fromJson(obj,EaseUser.class) ;
        if(customMsg != null){
            if(customMsg.getDetails() != null) {
                // A fixed icon is loaded only when details exist.
                Glide.with(context).load(R.drawable.icon).into(imageView) ;
                tvName.setText("");
                tvNickName.setText(customMsg.getDetails().getTitle());
            }
            // The image is hidden even when the icon was loaded into it.
            imageView.setVisibility(View.INVISIBLE);
						// Runs only when the JSON parsed to an object.
						handleTextMessage();
        }
    }
}
