// Stand-in for the hjhrq1991 JsBridge library's SimpleBridgeWebViewClientListener (outside code that no registry
// serves): page callbacks BridgeWebView passes on besides its WebViewClient; the defaults do nothing.
package com.hjhrq1991.library;

import android.webkit.WebView;

public class SimpleBridgeWebViewClientListener {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
