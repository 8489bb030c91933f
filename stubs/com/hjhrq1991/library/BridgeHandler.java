// Stand-in for the hjhrq1991 JsBridge library's BridgeHandler (outside code that no registry serves): Java code the
// page can call by name through BridgeWebView.
package com.hjhrq1991.library;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
