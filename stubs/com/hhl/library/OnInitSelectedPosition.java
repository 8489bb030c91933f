// Stand-in for the FlowTagLayout library's OnInitSelectedPosition (outside code that no registry
// serves): an adapter that says which tags start out selected.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
