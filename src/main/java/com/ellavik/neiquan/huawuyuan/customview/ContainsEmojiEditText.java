/*
 * Builds an EditText that appends one more filter to whatever input filter chain the layout gave
 * it. Android calls the filter for each edit, passing the new text as source from start to end.
 * The filter walks that range by code point and keeps everything isEmoji rejects. When nothing was
 * dropped it returns null, so the edit goes through unchanged.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.util.Arrays;

/**
 * EditText that takes no emoji: typed or pasted emoji are dropped, and while the user is typing
 * a short message says so. Filters set in the layout (such as maxLength) stay in force.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        // Appending rather than replacing keeps the earlier filters, such as maxLength, in the
        // chain ahead of this one.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                int i = start;
                while (i < end) {
                    // Walking by code point means a surrogate pair, such as U+1F600 taking two
                    // chars, is tested and dropped as one character.
                    int cp = Character.codePointAt(source, i);
                    int len = Character.charCount(cp);
                    if (isEmoji(cp)) {
                        dropped = true;
                    } else {
                        // Math.min keeps the copy inside the edited range when a pair's second
                        // char lies past end.
                        kept.append(source, i, Math.min(i + len, end));
                    }
                    i += len;
                }
                if (!dropped) {
                    return null;
                }
                // The toast appears only while the view has focus, so text set from code while it
                // is unfocused is filtered silently.
                if (hasFocus()) {
                    ToastUtil.showMust(getContext(), "不支持输入表情");
                }
                return kept.toString();
            }
        };
        setFilters(filters);
    }

    /**
     * Joiners, keycap marks and variation selectors are matched as well, so the parts of a
     * combined emoji are removed along with its base.
     */
    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || (cp >= 0xE0020 && cp <= 0xE007F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
