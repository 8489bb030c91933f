// Stand-in for the hjhrq1991 JsBridge library's CallBackFunction (outside code that no registry serves): hands a
// handler's answer back to the page.
package com.hjhrq1991.library;

public interface CallBackFunction {

    void onCallBack(String data);
}
