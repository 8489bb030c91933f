// Stand-in for the EaseUI module's EaseCommonUtils (outside code that no registry serves): asks
// ConnectivityManager whether a network is up, and gives a user the initial letter of the nick (or
// user name) for the contact index, Chinese characters by their pinyin, "#" for anything else.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {

    private static Object transliterator;

    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setUserInitialLetter(EaseUser user) {
        String name = !TextUtils.isEmpty(user.getNick()) ? user.getNick() : user.getUsername();
        String letter = "#";
        if (name != null && name.trim().length() > 0) {
            String first = name.trim();
            first = first.substring(0, Character.charCount(first.codePointAt(0)));
            String latin = toLatin(first);
            if (latin.length() > 0) {
                char c = Character.toUpperCase(latin.charAt(0));
                if (c >= 'A' && c <= 'Z') {
                    letter = String.valueOf(c);
                }
            }
        }
        user.setInitialLetter(letter);
    }

    /** Latin spelling of the text (pinyin for Chinese) where the platform's ICU offers it. */
    private static String toLatin(String text) {
        if (Build.VERSION.SDK_INT < 29) {
            return text;
        }
        try {
            synchronized (EaseCommonUtils.class) {
                if (transliterator == null) {
                    transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                return ((android.icu.text.Transliterator) transliterator).transliterate(text).trim();
            }
        } catch (RuntimeException e) {
            return text;
        }
    }
}
