/*
 * Callback that reports a click on one child view of a FlowTagLayout, together with its position.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import android.view.View;

/**
 *点击事件监听接口
 */

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
