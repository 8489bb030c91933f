// Stand-in for the Tencent X5 web view SDK's WebSettings (outside code that no registry serves): hands each setting on
// to the android.webkit.WebSettings of the platform web view inside the WebView stand-in.
package com.tencent.smtt.sdk;

public class WebSettings {

    /**
     * Only NARROW_COLUMNS is offered here. The X5 SDK's LayoutAlgorithm, like the platform one,
     * also has NORMAL and SINGLE_COLUMN.
     */
    public enum LayoutAlgorithm {
        NARROW_COLUMNS(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        final android.webkit.WebSettings.LayoutAlgorithm platform;

        LayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm platform) {
            this.platform = platform;
        }
    }

    /**
     * Only ON_DEMAND is offered here. The X5 SDK's PluginState also has ON and OFF.
     */
    public enum PluginState {
        ON_DEMAND(android.webkit.WebSettings.PluginState.ON_DEMAND);

        final android.webkit.WebSettings.PluginState platform;

        PluginState(android.webkit.WebSettings.PluginState platform) {
            this.platform = platform;
        }
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(algorithm.platform);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    @SuppressWarnings("deprecation")
    public void setAppCacheEnabled(boolean enabled) {
        settings.setAppCacheEnabled(enabled);
    }

    @SuppressWarnings("deprecation")
    public void setAppCacheMaxSize(long size) {
        settings.setAppCacheMaxSize(size);
    }

    @SuppressWarnings("deprecation")
    public void setAppCachePath(String path) {
        settings.setAppCachePath(path);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    @SuppressWarnings("deprecation")
    public void setDatabasePath(String path) {
        settings.setDatabasePath(path);
    }

    @SuppressWarnings("deprecation")
    public void setGeolocationDatabasePath(String path) {
        settings.setGeolocationDatabasePath(path);
    }

    @SuppressWarnings("deprecation")
    public void setPluginState(PluginState state) {
        settings.setPluginState(state.platform);
    }
}
