package com.ellavik.neiquan.huawuyuan.widget.tablayout.listener;

/**
 * Told when a tab of a SlidingTabLayout is tapped.
 */
public interface OnTabSelectListener {
    /**
     * Another tab was tapped; the pager has moved to it.
     */
    void onTabSelect(int position);

    /**
     * The tab already showing was tapped again.
     */
    void onTabReselect(int position);
}
