/*
 * Renders a chat row for a shared topic, parsed by Gson from the message's "object" attribute into
 * TopicInfo. The first topic image, if any, is loaded by Glide; content goes in the name view and
 * title in the nickname view, and handleTextMessage runs last. The views it fills are the ones
 * bound in onFindViewById.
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
import com.hyphenate.easeui.model.TopicInfo;

public class EaseChatRowTopicTxtImgExpression extends EaseChatRowText {

    private ImageView imageView ;
    private TextView tvNickName ;
    private TextView tvName ;

    public EaseChatRowTopicTxtImgExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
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
        TopicInfo customMsg = gson.fromJson(obj,TopicInfo.class) ;
        // With no image list the image view is hidden.
        if(customMsg.topicImg == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            // An empty list leaves the image view's visibility and content as they were.
            if(customMsg.topicImg.size() > 0) {
                // Only the first image is shown; any later ones are ignored.
                Glide.with(activity).load(customMsg.topicImg.get(0).imgUrl).into(imageView) ;
                imageView.setVisibility(View.VISIBLE);
            }
        }

        // content fills the name view and title the nickname view; a null field shows as empty
        // text.
        tvName.setText(customMsg.content);
        tvNickName.setText(customMsg.title);
				handleTextMessage();
    }
}
