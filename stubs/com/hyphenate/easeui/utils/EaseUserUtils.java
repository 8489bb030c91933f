// Stand-in for the EaseUI module's EaseUserUtils (outside code that no registry serves): finds the
// EaseUser for a chat user name and shows its nickname and avatar. The app can hand its contacts in
// through setUserProvider; a name the provider does not know gets an EaseUser kept here, so what
// one screen sets on it (nick, avatar) the next screen shows. Avatars load with Glide.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {

    /** Supplies the app's own user for a name, or null when the app does not know it. */
    public interface UserProvider {
        EaseUser getUser(String username);
    }

    private static final Map<String, EaseUser> USERS = new HashMap<String, EaseUser>();
    private static UserProvider provider;

    public static synchronized void setUserProvider(UserProvider userProvider) {
        provider = userProvider;
    }

    /** The user for the name; null only for an empty name. */
    public static EaseUser getUserInfo(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        UserProvider current;
        synchronized (EaseUserUtils.class) {
            current = provider;
        }
        if (current != null) {
            EaseUser user = current.getUser(username);
            if (user != null) {
                return user;
            }
        }
        synchronized (EaseUserUtils.class) {
            EaseUser user = USERS.get(username);
            if (user == null) {
                user = new EaseUser(username);
                USERS.put(username, user);
            }
            return user;
        }
    }

    /** Loads the user's avatar URL into the view, or the default image when there is none. */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        EaseUser user = getUserInfo(username);
        String avatar = user != null ? user.getAvatar() : null;
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).placeholder(R.drawable.icon).error(R.drawable.icon).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon);
        }
    }

    /** Shows the user's nickname, or the user name when there is no nickname. */
    public static void setUserNick(String username, TextView textView) {
        if (textView == null) {
            return;
        }
        EaseUser user = getUserInfo(username);
        if (user != null && !TextUtils.isEmpty(user.getNick())) {
            textView.setText(user.getNick());
        } else {
            textView.setText(username);
        }
    }
}
