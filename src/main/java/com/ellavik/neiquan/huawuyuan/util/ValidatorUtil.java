package com.ellavik.neiquan.huawuyuan.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed before it is posted.
 */
public class ValidatorUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Empty, or only blanks. */
    public static boolean isEmptyIgnoreBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** True when any of the texts is empty. */
    public static boolean isEmptyMore(String... texts) {
        for (String text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /** True when every password is 6 to 20 characters long. */
    public static boolean isPswLength(String... passwords) {
        for (String password : passwords) {
            if (password == null || password.length() < 6 || password.length() > 20) {
                return false;
            }
        }
        return true;
    }
}
