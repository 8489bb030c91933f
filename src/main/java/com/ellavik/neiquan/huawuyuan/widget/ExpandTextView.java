package com.ellavik.neiquan.huawuyuan.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A long text shown folded to a few lines, with 展开 under it to show all of it and 收起 to fold
 * it again. The switch shows only when the text needs more lines than the limit.
 */
public class ExpandTextView extends LinearLayout {
    private final TextView content;
    private final TextView toggle;
    private int maxLines = Integer.MAX_VALUE;
    private int textWidth = 0;
    private boolean expanded = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(0xFF666666);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setLineSpacing(0, 1.2f);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(0xFF3F8CF0);
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggle.setGravity(Gravity.END);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        toggle.setPadding(0, pad, 0, pad);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showState();
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The width, in pixels, the text will have on screen; the line count is worked out with it.
     */
    public void initWidth(int width) {
        this.textWidth = width;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        showState();
    }

    /**
     * Sets the text and shows it folded.
     */
    public void setCloseText(String text) {
        content.setText(text == null ? "" : text);
        expanded = false;
        showState();
    }

    private void showState() {
        if (lineCount() > maxLines) {
            toggle.setVisibility(VISIBLE);
            toggle.setText(expanded ? "收起" : "展开");
            content.setMaxLines(expanded ? Integer.MAX_VALUE : maxLines);
        } else {
            toggle.setVisibility(GONE);
            content.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private int lineCount() {
        int width = textWidth > 0 ? textWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence text = content.getText();
        if (width <= 0 || text.length() == 0) {
            return 0;
        }
        StaticLayout layout = new StaticLayout(text, content.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                content.getLineSpacingMultiplier(), content.getLineSpacingExtra(), false);
        return layout.getLineCount();
    }
}
