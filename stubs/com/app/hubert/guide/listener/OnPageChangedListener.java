// Stand-in for the NewbieGuide library's OnPageChangedListener (outside code that no registry
// serves): told the index of each guide page as it is shown.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
