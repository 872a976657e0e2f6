/*
 * Stand-in for the web view of the Tencent X5 browser SDK, which no registry here serves. Own
 * code, written from this project's calls: like the SDK's view it is a frame around a web view,
 * here the system's android.webkit.WebView, and passes on page loads, scrolling, settings and the
 * page and chrome callbacks.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;

public class WebView extends FrameLayout {
    private final android.webkit.WebView systemWebView;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null, 0);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new android.webkit.WebView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                WebView.this.onScrollChanged(l, t, oldl, oldt);
            }
        };
        addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public void postUrl(String url, byte[] postData) {
        systemWebView.postUrl(url, postData);
    }

    public void reload() {
        systemWebView.reload();
    }

    public void clearCache(boolean includeDiskFiles) {
        systemWebView.clearCache(includeDiskFiles);
    }

    public void stopLoading() {
        systemWebView.stopLoading();
    }

    public String getUrl() {
        return systemWebView.getUrl();
    }

    public String getTitle() {
        return systemWebView.getTitle();
    }

    public boolean canGoBack() {
        return systemWebView.canGoBack();
    }

    public void goBack() {
        systemWebView.goBack();
    }

    public void onPause() {
        systemWebView.onPause();
    }

    public void onResume() {
        systemWebView.onResume();
    }

    public void destroy() {
        removeView(systemWebView);
        systemWebView.destroy();
    }

    @Override
    public void scrollTo(int x, int y) {
        systemWebView.scrollTo(x, y);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        systemWebView.setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        systemWebView.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        systemWebView.setOnLongClickListener(listener == null ? null : v -> listener.onLongClick(this));
    }

    @android.annotation.SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        systemWebView.addJavascriptInterface(object, name);
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(systemWebView.getSettings());
        }
        return settings;
    }

    public IX5WebViewBase.HitTestResult getX5HitTestResult() {
        android.webkit.WebView.HitTestResult result = systemWebView.getHitTestResult();
        return result == null ? null : new IX5WebViewBase.HitTestResult(result.getType(), result.getExtra());
    }

    public void setDownloadListener(DownloadListener listener) {
        systemWebView.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            systemWebView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only the page-start, page-finish, URL-string override, old-form error and SSL callbacks
        // are passed on, though the X5 client also has the request-based forms. The system
        // client's default request-based onReceivedError calls the old form only for the main
        // frame, so a failed subresource never reaches client.
        systemWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
                                           android.net.http.SslError error) {
                client.onReceivedSslError(WebView.this,
                        new com.tencent.smtt.export.external.interfaces.SslErrorHandler(handler),
                        new com.tencent.smtt.export.external.interfaces.SslError(error));
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            systemWebView.setWebChromeClient(null);
            return;
        }
        // Only the callbacks below reach client. JavaScript dialogs, console messages and the rest
        // keep the system client's default handling, even though the X5 WebChromeClient has
        // methods of its own for them, such as onJsAlert.
        systemWebView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback,
                                             final FileChooserParams params) {
                return client.onShowFileChooser(WebView.this, callback::onReceiveValue,
                        params == null ? null : new WebChromeClient.FileChooserParams() {
                            @Override
                            public String[] getAcceptTypes() {
                                return params.getAcceptTypes();
                            }

                            @Override
                            public boolean isCaptureEnabled() {
                                return params.isCaptureEnabled();
                            }
                        });
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
                client.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                client.onShowCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return client.getVideoLoadingProgressView();
            }
        });
    }
}
