/*
 * Wraps either a platform WebView or a com.tencent.smtt.sdk WebView behind one small API. Each
 * constructor sets only its own field, so each call reaches at most one view. When the wrapped
 * view is null, calls do nothing and getUrl returns an empty string.
 */
package com.belrebex.core.common.jsbridge;

import android.webkit.WebView;

public class ProxyWebview {
    WebView webview;
    com.tencent.smtt.sdk.WebView txWebview;

    public ProxyWebview(com.tencent.smtt.sdk.WebView webview){
        this.txWebview = webview;
    }

    public ProxyWebview(WebView webview){
        this.webview = webview;
    }

    public String getUrl() {
        if(txWebview != null){
            return txWebview.getUrl();
        }
        if(webview != null){
            return webview.getUrl();
        }
        return "";

    }

    public void loadUrl(String s) {
        if(txWebview != null){
            txWebview.loadUrl(s);
        }
        if(webview != null){
            webview.loadUrl(s);
        }
    }


    public void reload() {
        if(txWebview != null){
            txWebview.reload();
        }
        if(webview != null){
            webview.reload();
        }
    }


    public void scrollTo(int i, int i1) {
        if(txWebview != null){
            txWebview.scrollTo(i,i1);
        }
        if(webview != null){
            webview.scrollTo(i,i1);
        }
    }
}
