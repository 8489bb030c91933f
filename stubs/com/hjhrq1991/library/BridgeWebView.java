// Stand-in for the hjhrq1991 JsBridge library's BridgeWebView (outside code that no registry serves): an
// android.webkit.WebView with a JavaScript bridge. Java handlers are kept by name (registerHandler); when a page has
// loaded, a small script defines window[<bridge name>] (setCustom, "WebViewJavascriptBridge" by default) with
// callHandler(name, data, callback), which reaches the handler through a JavaScript interface; the handler's
// CallBackFunction returns its data to the page's callback with evaluateJavascript. The app's WebViewClient and the
// SimpleBridgeWebViewClientListener both get the page callbacks.
package com.hjhrq1991.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "standInBridgeNative";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebViewClient client;
    private SimpleBridgeWebViewClientListener listener;
    private String bridgeName = "WebViewJavascriptBridge";

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        super.setWebViewClient(new BridgeClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    public void setBridgeWebViewClientListener(SimpleBridgeWebViewClientListener listener) {
        this.listener = listener;
    }

    public void setCustom(String name) {
        bridgeName = name;
        injectBridge();
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    private void injectBridge() {
        String name = JSONObject.quote(bridgeName);
        evaluateJavascript("(function(){var n=" + name + ";if(window[n]&&window[n].standIn)return;"
                + "var cbs={},seq=0,nat=window." + NATIVE_NAME + ";"
                + "window[n]={standIn:true,"
                + "callHandler:function(h,d,cb){var id='';if(typeof cb==='function'){id='cb'+(++seq);cbs[id]=cb;}"
                + "nat.send(String(h),d==null?null:(typeof d==='string'?d:JSON.stringify(d)),id);},"
                + "reply:function(id,d){var f=cbs[id];if(f){delete cbs[id];f(d);}}};"
                + "var e=document.createEvent('Events');e.initEvent(n+'Ready',false,false);"
                + "document.dispatchEvent(e);})();", null);
    }

    /** Called by the page (on the JavaScript thread); runs the handler on the main thread. */
    private class NativeSide {

        @JavascriptInterface
        public void send(final String name, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(name);
                    if (handler == null) {
                        Log.w("BridgeWebView", "no handler registered for " + name);
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId == null || callbackId.length() == 0) {
                                return;
                            }
                            evaluateJavascript("window[" + JSONObject.quote(bridgeName) + "].reply("
                                    + JSONObject.quote(callbackId) + ","
                                    + (answer == null ? "null" : JSONObject.quote(answer)) + ");", null);
                        }
                    });
                }
            });
        }
    }

    /** Installs the bridge when a page has loaded and passes the page callbacks on. */
    private class BridgeClient extends WebViewClient {

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (listener != null && listener.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            return client != null && client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (listener != null && listener.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                return true;
            }
            return client != null && client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return client != null ? client.shouldInterceptRequest(view, request) : null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            injectBridge();
            if (client != null) {
                client.onPageFinished(view, url);
            }
            if (listener != null) {
                listener.onPageFinished(view, url);
            }
        }
    }
}
