/*
 * Renders a chat row from the EaseUser JSON in the message's "object" attribute, loading its image
 * with Glide and showing its title in the nickname view while clearing the name view. The layout
 * follows message direction, and onSetUpView depends on the views bound in onFindViewById.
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

public class EaseChatRowWorkLogTxtImgExpression extends EaseChatRowText {

    private ImageView imageView ;
    private TextView tvNickName ;
    private TextView tvName ;

    public EaseChatRowWorkLogTxtImgExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages get the received layout; every other direction gets the sent one.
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
        String obj = message.getStringAttribute("object",null) ;
        Gson gson = new Gson() ;
        // A missing attribute gives null here, and the text views keep what the layout holds.
        EaseUser customMsg = gson.fromJson(obj,EaseUser.class) ;
        if(customMsg != null){
            Glide.with(context).load(customMsg.getImage()).into(imageView) ;
            tvName.setText("");
            tvNickName.setText(customMsg.getTitle());
        }
        // Made visible whether or not parsing succeeded.
        imageView.setVisibility(View.VISIBLE);
				// Runs regardless of the parse result.
				handleTextMessage();
    }
}
