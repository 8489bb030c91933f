/*
 * Callback that hands over a FlowTagLayout and its selected list of Integer values.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
