/*
 * Keeps one child view per adapter position and rebuilds all of them on setAdapter and on each
 * data-set notice. Selection lives in the checked map from position to true, kept in step with
 * each child's selected state. reload seeds the map from OnInitSelectedPosition, and onTagTapped
 * toggles it, clearing the others first in single mode, then reports the selected positions before
 * the click listener runs. onMeasure and onLayout share one wrapping rule: a new row starts when a
 * tag with its margins would overflow a row that already holds something. Because of this, the
 * measured height matches where children are placed.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags from a ListAdapter laid out left to right, in as many rows as they need. A tap on a tag
 * goes to the OnTagClickListener; with a checked mode set (1 one tag, 2 several tags) the tap
 * also selects or unselects the tag, and the OnTagSelectListener gets the selected positions.
 * An adapter that implements OnInitSelectedPosition says which tags start selected.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Any mode other than these two values, such as 2, is handled as several-tag selection.
     */
    private static final int CHECKED_NONE = 0;
    private static final int CHECKED_SINGLE = 1;

    private ListAdapter adapter;
    private int checkedMode = CHECKED_NONE;
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Both callbacks rebuild every tag and clear the map, so taps made before a data change are
     * lost unless the adapter reports those positions as initially selected.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its later changes from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A null adapter still goes through reload, which empties the layout and the selection.
        reload();
    }

    /**
     * 0 no selection, 1 one tag at a time, 2 several tags.
     */
    public void setTagCheckedMode(int mode) {
        // Initial selections are read only in reload, so a mode set after setAdapter leaves them
        // unapplied until the next rebuild.
        this.checkedMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    private void reload() {
        removeAllViews();
        checked.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No view is offered for reuse; each rebuild asks the adapter for a fresh view per
            // position.
            final View tag = adapter.getView(i, null, this);
            if (checkedMode != CHECKED_NONE && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i)) {
                // In single mode, a later initially selected position replaces an earlier one. The
                // map is cleared and the tags added so far are unselected, so the last such
                // position wins.
                if (checkedMode == CHECKED_SINGLE) {
                    checked.clear();
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(false);
                    }
                }
                checked.put(i, true);
                tag.setSelected(true);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tag, position);
                }
            });
            addView(tag);
        }
    }

    private void onTagTapped(View tag, int position) {
        if (checkedMode != CHECKED_NONE) {
            // A tap flips the tag's state, in single mode too, so tapping the one selected tag
            // unselects it and leaves none.
            boolean select = !checked.get(position, false);
            if (checkedMode == CHECKED_SINGLE && select) {
                // Others are cleared only when selecting, so unselecting in single mode touches
                // just this tag.
                checked.clear();
                for (int j = 0; j < getChildCount(); j++) {
                    getChildAt(j).setSelected(false);
                }
            }
            if (select) {
                checked.put(position, true);
            } else {
                checked.delete(position);
            }
            tag.setSelected(select);
            if (onTagSelectListener != null) {
                // SparseBooleanArray keeps keys in ascending order, so the list is sorted: in mode
                // 2, taps on 3 and then 1 report [1, 3].
                List<Integer> selected = new ArrayList<>();
                for (int j = 0; j < checked.size(); j++) {
                    if (checked.valueAt(j)) {
                        selected.add(checked.keyAt(j));
                    }
                }
                onTagSelectListener.onItemSelect(this, selected);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, tag, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit to wrap at, so every tag stays in one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins needs MarginLayoutParams, which the layout-param overrides
            // at the end of the class supply for every child.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The rowWidth check keeps a tag wider than the row on a row of its own instead of
            // leaving an empty row before it. With maxWidth 300 and widths 120, 120 and 100, the
            // rows are 240 and 100, and usedWidth is 240.
            if (bounded && rowWidth > 0 && rowWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                totalHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // This closes the last row, which the loop never ends.
        usedWidth = Math.max(usedWidth, rowWidth);
        totalHeight += rowHeight;
        // resolveSize caps the content size at an AT_MOST limit and takes an EXACTLY size as
        // given.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so the inner right edge is the width
        // less the right padding.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, with x past the left padding meaning the
            // row already holds a tag.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * These four overrides make every child's params MarginLayoutParams, which the casts in
     * onMeasure and onLayout rely on. Params that fail checkLayoutParams are converted by
     * generateLayoutParams(p) when a view is added.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
