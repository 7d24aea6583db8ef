// Stand-in for Tencent's X5 WebSettings: the constants the app passes to the settings of the system WebView.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
}
