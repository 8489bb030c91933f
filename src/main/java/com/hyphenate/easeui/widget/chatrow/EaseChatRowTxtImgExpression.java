/*
 * Renders one chat row for several kinds of shared card, choosing the kind from the message's
 * "attribute1" string and parsing the "object" JSON with Gson into UserBean, TopicInfo or
 * EaseUser. Each branch fills the image, name and nickname views bound in onFindViewById. type11
 * masks mobile numbers through isMobileNum, and type88 also makes the row clickable to open
 * SharePersonCaculationActivity with the target figures. handleTextMessage runs last for every
 * type.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.activity.SharePersonCaculationActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.TopicInfo;
import com.hyphenate.easeui.model.UserBean;

public class EaseChatRowTxtImgExpression extends EaseChatRowText {

    private ImageView imageView ;
    private TextView tvNickName ;
    private TextView tvName ;

    public EaseChatRowTxtImgExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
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
        // May be null; type11 checks it, while the other branches rely on Gson returning null for
        // null input.
        String obj = message.getStringAttribute("object",null) ;
        // Defaults to an empty string so the equals chain needs no null check; a missing or
        // unknown type matches no branch and leaves the views untouched.
        String type = message.getStringAttribute("attribute1","") ;
        if(type.equals("type11")){
            // The image is shown even when obj is null.
            imageView.setVisibility(View.VISIBLE);
            if(obj != null) {
            Gson gson = new Gson();
            UserBean customMsg = gson.fromJson(obj, UserBean.class);
            // avatar wins; headpic is used when avatar is null or empty.
            if (!TextUtils.isEmpty(customMsg.avatar)) {
                Glide.with(activity).load(customMsg.avatar).into(imageView);
            } else {
                Glide.with(activity).load(customMsg.headpic).into(imageView);
            }
            // The account line comes from username, else phone; with both empty the name view is
            // not set.
            if (!TextUtils.isEmpty(customMsg.username)) {
                if (isMobileNum(customMsg.username)) {
                    // isMobileNum guarantees exactly 11 digits, so indices 3 and 7 are in range:
                    // 13812345678 becomes 138****5678, keeping the first three and last four
                    // digits.
                    tvName.setText("账号:" + customMsg.username.substring(0, 3) + "****" + customMsg.username.substring(7, customMsg.username.length()));
                } else {
                    tvName.setText("账号:" + customMsg.username);
                }
            } else if (!TextUtils.isEmpty(customMsg.phone)) {
                if (isMobileNum(customMsg.phone)) {
                    tvName.setText("账号:" + customMsg.phone.substring(0, 3) + "****" + customMsg.phone.substring(7, customMsg.phone.length()));
                } else {
                    tvName.setText("账号:" + customMsg.phone);
                }
            }
            // nick is preferred; with both empty the nickname view is not set.
            if (!TextUtils.isEmpty(customMsg.nick)) {
                tvNickName.setText(customMsg.nick);
            } else if (!TextUtils.isEmpty(customMsg.nickname)) {
                tvNickName.setText(customMsg.nickname);
            }
        }
        }
        else if(type.equals("type22")){
            //话题
            Gson gson = new Gson() ;
            TopicInfo customMsg = gson.fromJson(obj,TopicInfo.class) ;
            // A message without its object shows nothing of the topic.
            if(customMsg != null) {
                // No image list hides the view, an empty list leaves it unchanged, otherwise only
                // the first URL is loaded.
                if(customMsg.topicImg == null) {
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    if(customMsg.topicImg.size() > 0) {
                        Glide.with(activity).load(customMsg.topicImg.get(0).imgUrl).into(imageView) ;
                    }
                }

                tvName.setText(customMsg.content);
                tvNickName.setText(customMsg.title);
            }
        }
        else if(type.equals("type33")){
            Gson gson = new Gson() ;
            // Image and title come straight from EaseUser, and the image is shown even when
            // parsing gave null.
            EaseUser customMsg = gson.fromJson(obj,EaseUser.class);
            if(customMsg != null){
                Glide.with(context).load(customMsg.getImage()).into(imageView) ;
                tvName.setText("");
                tvNickName.setText(customMsg.getTitle());
            }
            imageView.setVisibility(View.VISIBLE);
        }
        else if(type.equals("type44")){
            Gson gson = new Gson() ;
            EaseUser customMsg = gson.fromJson(obj,EaseUser.class) ;
            // Types 44 to 77 share this body: a fixed icon and the details title, with the image
            // hidden whatever the outcome.
            if(customMsg != null && customMsg.getDetails() != null) {
                Glide.with(context).load(R.drawable.icon).into(imageView) ;
                tvName.setText("");
                tvNickName.setText(customMsg.getDetails().getTitle());
            }
            imageView.setVisibility(View.INVISIBLE);
        }
        else if(type.equals("type55")){
            Gson gson = new Gson() ;
            EaseUser customMsg = gson.fromJson(obj,EaseUser.class) ;
            if(customMsg != null && customMsg.getDetails() != null) {
                Glide.with(context).load(R.drawable.icon).into(imageView) ;
                tvName.setText("");
                tvNickName.setText(customMsg.getDetails().getTitle());
            }
            imageView.setVisibility(View.INVISIBLE);
        }
        else if(type.equals("type66")){
            Gson gson = new Gson() ;
            EaseUser customMsg = gson.fromJson(obj,EaseUser.class) ;
            if(customMsg != null && customMsg.getDetails() != null) {
                Glide.with(context).load(R.drawable.icon).into(imageView) ;
                tvName.setText("");
                tvNickName.setText(customMsg.getDetails().getTitle());
            }
            imageView.setVisibility(View.INVISIBLE);
        }
        else if(type.equals("type77")){
            Gson gson = new Gson() ;
            EaseUser customMsg = gson.fromJson(obj,EaseUser.class) ;
            if(customMsg != null && customMsg.getDetails() != null) {
                Glide.with(context).load(R.drawable.icon).into(imageView) ;
                tvName.setText("");
                tvNickName.setText(customMsg.getDetails().getTitle());
            }
            imageView.setVisibility(View.INVISIBLE);
        }
        else if(type.equals("type88")){
            //个人目标
            Gson gson = new Gson() ;
            EaseUser customMsg = gson.fromJson(obj,EaseUser.class) ;
            if(customMsg != null && customMsg.getDetails() != null) {
                // The details' headpic and name fill the row, with a suffix meaning the person's
                // personal performance target.
                Glide.with(context).load(customMsg.getDetails().getHeadpic()).into(imageView) ;
                tvName.setText("");
                tvNickName.setText(customMsg.getDetails().getName() +"的个人业绩目标");
                // Final so the anonymous listener can capture it; the listener goes on the whole
                // row and only when details exist.
                final DesInfo d = customMsg.getDetails();
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the details' figures, name, level and headpic to startIntent in
                        // this order.
                        SharePersonCaculationActivity.startIntent(context, d.getTargetRevenues(), d.getPerformanceObjectives(),
                                d.getPieceNum(), d.getCallComple(), d.getTurnoverRatio(), d.getWorkDays(), d.getEachTeleTime(),
                                d.getTurnoverPiece(), d.getName(), d.getLevel(), d.getHeadpic());
                    }
                });
            }
            // Shown even when details are missing.
            imageView.setVisibility(View.VISIBLE);
        }
				// Runs for every type, including unmatched ones.
				handleTextMessage();
    }

    /**
     * 验证是否为合法手机号码
     */
    public static boolean isMobileNum(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if(isEmpty(value))
            return false;
        // Accepts exactly 11 digits starting with 13 to 19: 17712345678 matches, while 12712345678
        // and the 10-digit 1381234567 do not.
        String num13 = "^(13|14|15|18|17|19|16)\\d{9}$";// 验证手机号
        return value.matches(num13);
    }

    /**
     * True only for null or the empty string; whitespace counts as non-empty.
     */
    public static boolean isEmpty(String str){
        return str == null || "".equals(str);
    }
}
