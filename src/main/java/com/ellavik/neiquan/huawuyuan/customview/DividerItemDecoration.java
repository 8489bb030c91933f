/*
 * Draws a one-colour divider after each RecyclerView item in two steps. getItemOffsets reserves a
 * strip of size pixels below each item in a vertical list, or to its right in a horizontal one.
 * onDraw then paints a rectangle into that strip for each child currently attached. Both steps use
 * the same orientation test, so any value other than VERTICAL is drawn as horizontal.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin lines of one colour between the rows of a RecyclerView: under each row for a vertical
 * list, to the right of each item for a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param colorRes    colour resource of the lines
     */
    public DividerItemDecoration(Context context, int orientation, int colorRes) {
        this.orientation = orientation;
        // This is about one dp in pixels, rounded and never below one. Density 2.75 gives 3; a
        // density under 0.5 would round to 0, and the max raises it to 1.
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the child's bottom margin and follows translationY, so it
                // moves with an item during animations. It spans the list width inside its
                // padding.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // This mirrors the vertical case along x: the line starts after the right margin
                // and follows translationX, and it spans the list height inside its padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
