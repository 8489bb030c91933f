/*
 * A LinearLayoutManager that measures every adapter item itself, so the RecyclerView's height can
 * wrap its content. onMeasure walks all items and measures each one through measureScrapChild.
 * That method fetches the view from the Recycler, writes its size including margins into the
 * shared mMeasuredDimension array, and hands the view back to the recycler. The summed height, or
 * the first item's height, becomes the measured height unless the height spec is EXACTLY. Laying
 * out the children is left to the superclass.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SyLinearLayoutManager extends LinearLayoutManager {
    private static final int CHILD_WIDTH = 0;
    private static final int CHILD_HEIGHT = 1;
    private static final int DEFAULT_CHILD_SIZE = 100;
    /**
     * Scratch array reused for every item: index 0 holds the width and index 1 the height, both
     * including margins.
     */
    private int[] mMeasuredDimension = new int[2];
    private final int[] childDimensions = new int[2];
    private int childSize = DEFAULT_CHILD_SIZE;
    private boolean hasChildSize;

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        // Vertical example: three items each measuring 100 tall with their margins give a height
        // of 300. In horizontal orientation the widths add up instead, and the height is the first
        // item's height.
        for (int i = 0; i < getItemCount(); i++) {
            try {
                int childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                        i, View.MeasureSpec.UNSPECIFIED);
                measureScrapChild(recycler, i, widthSpec, childHeightSpec, mMeasuredDimension);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            if (getOrientation() == HORIZONTAL) {
                width += mMeasuredDimension[0];
                if (i == 0) {
                    height=mMeasuredDimension[1];

                }
            } else {
                height += mMeasuredDimension[1];
                if (i == 0) {
                    width=mMeasuredDimension[0];
                }
            }
        }

        // The width spec is passed through as is; only the height wraps the children
        setMeasuredDimension(widthSpec, heightMode==View.MeasureSpec.EXACTLY?heightSize:height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {

        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
              // The parent's top and bottom padding is subtracted, and the child's own layout
              // height (match, wrap or a fixed size) decides the final spec.
              int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(widthSpec, childHeightSpec);

            // Example: a view measured at 300 by 80 with a margin of 10 on every side is recorded
            // as 320 by 100.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Hands the view back to the recycler so it can be reused when the items are laid out.
            recycler.recycleView(view);
        }
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
    }


}
