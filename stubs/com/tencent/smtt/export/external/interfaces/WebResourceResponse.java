// Stand-in for the Tencent X5 web view SDK's WebResourceResponse (outside code that no registry serves): the answer a
// WebViewClient may give to a request; the app only passes on the default (null, "load it normally").
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
}
