// Stand-in for the FlowTagLayout library's OnTagClickListener (outside code that no registry
// serves): told which tag was tapped.
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
