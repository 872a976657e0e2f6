/*
 * Hosts an X5 web view, webView2, inside the base web fragment. loadPage sets its settings,
 * clients, HTML bridge and download and long-press handlers, wraps it in a ProxyWebview for the
 * SchemaController, then loads the URL, optionally carrying a token. The WebViewClient drives the
 * progress bar, title, more button and offline view on each page start and finish. The chrome
 * client stores file-chooser callbacks that onFileSelected completes later. It also swaps webView2
 * for a fullscreen view kept in bottomBar, which back handling and onHideCustomView undo.
 * Lifecycle callbacks pause, resume and destroy webView2.
 */
package com.belrebex.core.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.common.jsbridge.BelrebexWebViewX5;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.util.CookieUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.sdcy.R;
import app.avatar.AppUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

@SuppressLint("NewApi")
public class WebViewFragment extends BaseWebFragment {
    /**
     * Callback from the single-file chooser path; onFileSelected answers it once and then clears
     * it.
     */
    protected ValueCallback uploadMessage;
    /**
     * Callback from onShowFileChooser. onFileSelected gives it null on no selection, otherwise a
     * one-element array, then clears it.
     */
    protected ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Non-null only while a fullscreen custom view is shown; both exit paths call it and reset it
     * to null.
     */
    protected IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Must be set before loadPage runs, since loadPage and both clients dereference it without a
     * null check.
     */
    protected BelrebexWebViewX5 webView2;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The result of handleSchemaUrl decides the navigation: true means the URL is consumed
            // and the web view does not load it itself.
            return handleSchemaUrl(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes any certificate error stop the load rather than proceed.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageUrl = url;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                // Message 0 is sent when a page starts and message 1 when it finishes, only when a
                // progress bar exists.
                progressHandler.sendEmptyMessage(0);
            }
            // Auth parameters are applied to every navigation here, as well as to the first URL in
            // loadPage.
            addAuthParams(url);
            // Clearing cachedUrl at each start means the more-button check in onPageFinished acts
            // only if cachedUrl is set again during this load.
            cachedUrl = "";
            if (moreButton != null && !closeVisible) {
                moreButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (backButton != null) {
                // Offline check at finish: with no network, webView2 is hidden and backButton
                // shown; with a network it is the reverse. This runs only when backButton exists.
                if (!WifiUtils.isNetworkConnected(getActivity())) {
                    webView2.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                } else {
                    webView2.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.GONE);
                }
            }
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            updateBackButton();
            // Hides the more button when the URL it was cached for no longer matches the shown
            // page, e.g. cachedUrl ".../a" while webView2.getUrl() is ".../b".
            if (centerTitleView != null && centerTitleView.getVisibility() == View.VISIBLE && (moreButton != null && !closeVisible) && !TextUtils.isEmpty(cachedUrl)) {
                if (!cachedUrl.equals(webView2.getUrl())) {
                    moreButton.setVisibility(View.GONE);
                }
            }

            if (progressBar != null) {
                progressHandler.sendEmptyMessage(1);
                // Any URL starting with "http" (so http and https) passes. Other schemes get
                // neither HTML extraction nor loadInvoiceIfNeeded.
                if (url.startsWith("http")) {
                    // Sends the page's full markup to the HTMLOUT interface. loadPage registers
                    // that interface under the same API 17 and trusted-domain test, but it tests
                    // the first URL, while this tests the finished one.
                    if (AppUtils.isTrustedDomain(url) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        webView2.loadUrl("javascript:window.HTMLOUT.processHTML(" +
                                "'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                    loadInvoiceIfNeeded();
                }
            }
        }
    };

    /**
     * Can only make centerTitleView visible when history exists; it never hides it.
     */
    private void updateBackButton() {
        if (centerTitleView == null) {
            return;
        }
        if (webView2.canGoBack()) {
            centerTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadPage(String url) {
        // SchemaController receives this wrapper rather than webView2, so it reaches the web view
        // through ProxyWebview.
        webView = new ProxyWebview(webView2);
        webView2.setWebViewClient(webViewClient);
        webView2.setHorizontalScrollBarEnabled(false);
        webView2.setVerticalScrollBarEnabled(false);
        webView2.setWebChromeClient(new BelrebexWebChromeClient());
        WebSettings mWebSettings = webView2.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
        mWebSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // 不用缓存该cdn页面
        if ("https://statics.example/cdn/htmls/service-contract/index.html".equals(url)) {
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // Needs an attached activity, since getActivity() is dereferenced directly.
        mWebSettings.setAppCachePath(getActivity().getCacheDir().getPath());
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadWithOverviewMode(true);
        //设置允许js弹窗
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置允许定位
        mWebSettings.setGeolocationEnabled(true);
        // Appends the app's user-agent string to the default one, separated by a space.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " " + getString(R.string.user_agent));
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        schemaController = new SchemaController(getActivity(), webView);
        if (AppUtils.isTrustedDomain(url) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView2.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        }
        webView2.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
                // Only the URL and MIME type are used; the user agent, disposition and length are
                // ignored.
                downloadOrOpenFile(url, mimetype);
            }
        });

        webView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every long press first runs the QR scan, then checks the hit-test type.
                scanQrCodeInImage();
                IX5WebViewBase.HitTestResult x5HitTestResult = webView2.getX5HitTestResult();
                if (null != x5HitTestResult) {
                    int type = x5HitTestResult.getType();
                    String extra = x5HitTestResult.getExtra();
                    // Type 8 opens the save-image menu with true and type 5 with false. Any other
                    // type opens no menu.
                    if (type == 8) {
                        showSaveImageMenu(true, extra);
                    } else if (type == 5) {
                        showSaveImageMenu(false, extra);
                    }
                }
                // Returning false leaves the long press unconsumed, so the web view's own handling
                // still runs.
                return false;
            }
        });
        addAuthParams(url);
        LogUtils.logTrace("aaaaa", "isPost=" + pendingFlag);
        // A pending token is sent either as a POST body "token=abc" (bytes in the platform default
        // charset) when pendingFlag is set, or appended as a token query parameter for a GET. With
        // no token the URL loads unchanged.
        if (!TextUtils.isEmpty(pendingUrl)) {
            if (pendingFlag) {
                String data = "token=" + pendingUrl;
                webView2.postUrl(url, data.getBytes());
            } else {
                url = CommonUtils.appendQueryParam(url, "token", pendingUrl);
                LogUtils.logTrace("aaaaa", "isPost=" + pendingFlag);
                webView2.loadUrl(url);
            }
        } else {
            webView2.loadUrl(url);
        }
    }

    @Override
    void loadWithHeaders(String url, HashMap<String, String> headers) {
        //同步cookie
        CookieUtils.syncCookies(getActivity(), url, headers);
    }

    class BelrebexWebChromeClient extends WebChromeClient {

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // A non-empty capture value is read as permission to capture, so "camera" gives true
            // and "" gives false.
            uploadMessage = valueCallback;
            openFileChooser2(acceptType, !TextUtils.isEmpty(capture));
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = uploadMsg;
            String acceptType = "";
            boolean captureEnabled = false;
            // Only the first accept type is used. With no params or no types, the chooser opens
            // with "" and capture off.
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                acceptType = fileChooserParams.getAcceptTypes()[0];
                captureEnabled = fileChooserParams.isCaptureEnabled();
            }
            openFileChooser2(acceptType, captureEnabled);
            // Returning true tells the web view the chooser is handled and uploadMsg will be
            // answered later through onFileSelected.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String s, final GeolocationPermissionsCallback geolocationPermissionsCallback) {
            // Requests coarse and fine location with a dialog whose message is prefixed with the
            // requesting origin s.
            CommonUtils.requestPermissions(getActivity(), s + "想获取您的位置信息", "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位", new DataCallback() {
                @Override
                public void onDataReceived(Object o) {
                    // Both outcomes reset the host's intercept flag, but only when the host is an
                    // AppBaseActivity.
                    if (getActivity() instanceof AppBaseActivity) {
                        ((AppBaseActivity) getActivity()).setInterceptFlag(false);
                    }
                    // Granted with retain false, so the origin is asked again next time. On
                    // failure the request is denied.
                    geolocationPermissionsCallback.invoke(s, true, false);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    if (getActivity() instanceof AppBaseActivity) {
                        ((AppBaseActivity) getActivity()).setInterceptFlag(false);
                    }
                    ToastUtils.showResToast(getActivity(), R.string.set_permission);
                    geolocationPermissionsCallback.invoke(s, false, false);
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        @Override
        public void onHideCustomView() {
            // A null bottomBar means no fullscreen view is shown, so there is nothing to undo.
            if (bottomBar == null) {
                return;
            }
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            ViewGroup parent = (ViewGroup) bottomBar.getParent();
            parent.removeView(bottomBar);
            // webView2 is put back at child index 1 of the parent that held the fullscreen view.
            parent.addView(webView2, 1);
            bottomBar = null;
            // The title bar background returns only when canGoBack is set; otherwise it stays
            // hidden from onShowCustomView.
            if (canGoBack) {
                titleBarBackground.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // If an earlier fullscreen callback is still pending, that view is closed first and
            // the new view is then shown with its callback stored.
            IX5WebChromeClient.CustomViewCallback tempCVCallback = WebViewFragment.this.customViewCallback;
            if (tempCVCallback != null) {
                onHideCustomView();
            }
            // webView2 is detached, and the custom view fills its parent on a black background.
            ViewGroup parent = (ViewGroup) webView2.getParent();
            parent.removeView(webView2);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(lp);
            view.setBackgroundColor(Color.BLACK);
            parent.addView(view);
            bottomBar = view;
            WebViewFragment.this.customViewCallback = customViewCallback;
            titleBarBackground.setVisibility(View.GONE);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size FrameLayout stands in as the video loading view.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
    }

    @Override
    public void onFileSelected(Uri uri) {
        // Both callbacks are answered if both are set. Each is nulled after one use, so a later
        // selection is not delivered twice.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            if (uri == null) {
                uploadMessageAboveL.onReceiveValue(null);
            } else {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
            }
            uploadMessageAboveL = null;
        }
    }

    /**
     * Order: close the popup, then leave fullscreen, then go back in history. False lets the
     * caller handle the press.
     */
    @Override
    public boolean handleBackPressed() {
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
            return true;
        }

        // The more button is hidden unless closeVisible is set.
        updateBackButton();
        if (!closeVisible && moreButton != null) {
            moreButton.setVisibility(View.GONE);
        }
        if (webView2 != null && bottomBar == null && webView2.canGoBack()) {
            webView2.goBack();
            return true;
        } else if (webView2 != null && bottomBar != null) {
            ViewGroup parent = (ViewGroup) bottomBar.getParent();
            parent.removeView(bottomBar);
            // Unlike onHideCustomView, webView2 is re-added at the end of the parent's children,
            // not at index 1.
            parent.addView(webView2);
            bottomBar = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            if (canGoBack) {
                titleBarBackground.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    @Override
    void clearWebCookies() {
        // Only session cookies are cleared; persistent cookies remain.
        CookieUtils.clearSessionCookies(getActivity());
    }

    @Override
    public void onDestroy() {
        // The web view is stopped, emptied and destroyed after the fragment's own teardown, and
        // any Throwable is swallowed so onDestroy finishes.
        super.onDestroy();
        try {
            if (webView2 != null) {
                webView2.stopLoading();
                webView2.removeAllViews();
                webView2.destroy();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // Hiding pauses the web view and showing resumes it. Exceptions are ignored, including
            // the one thrown if webView2 is still null.
            if (hidden) {
                webView2.onPause();
            } else {
                webView2.onResume();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView2 != null) {
            try {
                webView2.onPause();
            } catch (Exception e) {
            }
        }
        // Any loading indicator is dismissed whenever the fragment pauses.
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stays paused on resume; only onHiddenChanged(false) resumes its web
        // view.
        if (!isHidden() && webView2 != null) {
            try {
                webView2.onResume();
            } catch (Exception e) {
            }
        }
    }
}
