/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout that fills this scroll
 * view, and listens to the pager's page changes. While the pager scrolls, onPageScrolled stores
 * the page and the fraction toward the next one in currentTab and currentOffset, scrolls the row
 * and invalidates; onDraw reads those two fields to place the indicator between the two tabs.
 * onPageSelected recolors the titles, and a tapped tab goes through onTabClicked to the pager and
 * then to the listener. The tabs are built once, from the adapter the pager holds when
 * setViewPager is called.
 */
package com.ellavik.neiquan.huawuyuan.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of tab titles for a ViewPager, taken from the adapter's page titles. The tabs share the
 * width when they fit and scroll sideways when they don't; a line under the current tab follows
 * the pager as it is swiped. Tapping a tab moves the pager there.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Color of the selected title and also of the indicator line.
     */
    private static final int TEXT_SELECTED = 0xFF3F8CF0;
    private static final int TEXT_NORMAL = 0xFF666666;

    /**
     * The only child of the scroll view. Child index equals page position, which getTitView,
     * updateTabSelection and onDraw all rely on.
     */
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    /**
     * Pixels per dp. It converts the 2 dp default indicator, the 10 dp tab padding and the dp
     * given to setIndicatorHeight.
     */
    private final float density;
    private ViewPager viewPager;
    private OnTabSelectListener onTabSelectListener;
    /**
     * In pixels. A value of 0 or less makes onDraw skip the line.
     */
    private int indicatorHeight;
    /**
     * The left page of the pair on screen during a swipe, from the latest onPageScrolled.
     */
    private int currentTab = 0;
    /**
     * Fraction from 0 to 1 of the way toward page currentTab + 1. onDraw uses it to slide the
     * line.
     */
    private float currentOffset = 0;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // For example, at density 3 this gives 6 px.
        indicatorHeight = Math.round(2 * density);
        indicatorPaint.setColor(TEXT_SELECTED);
        // Stretches the tab row to this view's width when the titles fit, so the weighted tabs can
        // share the spare room.
        setFillViewport(true);
        // onDraw must run, because it is the only place the indicator is drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes one tab per page of the pager (which must have its adapter) and follows its moves.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager, so its swipes no longer move the indicator or the
        // colors.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // A null pager leaves no tabs, so onDraw finds no tab and draws nothing.
        if (viewPager == null) {
            tabs.removeAllViews();
            return;
        }
        viewPager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields zero tabs. The loop never calls the null adapter then.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = Math.round(10 * density);
        for (int i = 0; i < count; i++) {
            // The click listener captures this final copy of the index.
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(position);
                }
            });
            // Weight 1 with WRAP_CONTENT splits any spare width equally among the tabs. When the
            // titles are wider than the view, each tab keeps its text width and the row scrolls.
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts on the pager's current page with no offset, so the line sits exactly under that
        // tab.
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabSelection(currentTab);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /**
     * Height of the line under the current tab, in dp.
     */
    public void setIndicatorHeight(int height) {
        // Rounds dp to pixels. For example, 3 dp at density 2 gives 6 px.
        this.indicatorHeight = Math.round(height * density);
        invalidate();
    }

    /**
     * The title view of the tab at this position.
     */
    public TextView getTitView(int position) {
        // Index is page position. An out-of-range position gives null.
        return (TextView) tabs.getChildAt(position);
    }

    private void onTabClicked(int position) {
        if (viewPager == null) {
            return;
        }
        // setCurrentItem makes the pager report scrolls and the selected page back to this view,
        // which moves the line and recolors the titles. The listener is told afterwards.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelect(position);
            }
        } else if (onTabSelectListener != null) {
            onTabSelectListener.onTabReselect(position);
        }
    }

    /**
     * Recolors every tab, so only the one at position shows the selected color.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? TEXT_SELECTED : TEXT_NORMAL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centers the moving tab. For example, a tab at left 300 and width 100, offset 0.5, in
            // a 400 px wide view: 300 + 50 - 150 = 200. Math.max keeps the scroll from going below
            // 0.
            int target = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            scrollTo(Math.max(0, target), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Titles change color only when a page is selected, not during a drag.
        updateTabSelection(position);
    }

    /**
     * Required by the interface. Scroll state is not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // currentTab can have no matching child, for example when there are no tabs. The null
        // check covers that.
        View tab = tabs.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        // The line spans the title text only; the tab's padding is excluded.
        float left = tab.getLeft() + tab.getPaddingLeft();
        float right = tab.getRight() - tab.getPaddingRight();
        View next = tabs.getChildAt(currentTab + 1);
        // Slides each edge toward the next tab's edge. For example, left 10, next left 110 and
        // offset 0.25 give 10 + 0.25 × 100 = 35.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() + next.getPaddingLeft() - left);
            right += currentOffset * (next.getRight() - next.getPaddingRight() - right);
        }
        // Draws the line along the bottom edge, inside the bottom padding.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }
}
