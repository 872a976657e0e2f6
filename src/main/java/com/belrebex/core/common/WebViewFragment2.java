/*
 * Runs an in-app browser page in the WebView held in webView3, exposing it to the parent
 * BaseWebFragment through a ProxyWebview and driving title, progress and menu views that
 * subclasses set up. loadPage configures the WebView, installs the page and chrome clients defined
 * here and starts the first load, optionally carrying a token by POST body or query parameter. The
 * page client keeps the progress bar, no-network view, close and more buttons in step with
 * navigation, while the chrome client handles titles, file pickers, location prompts and
 * fullscreen video. Fullscreen video swaps the WebView out of its parent for the custom view held
 * in bottomBar until hide or back restores it. Lifecycle callbacks pause, resume and destroy the
 * WebView along with the fragment.
 */
package com.belrebex.core.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.common.jsbridge.BelrebexWebview;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.util.CookieUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.SchemaController;
import app.avatar.AppUtils;

import java.util.HashMap;

@SuppressLint("NewApi")
public class WebViewFragment2 extends BaseWebFragment
        implements AppBaseActivity.ActivityResultListener, View.OnClickListener {

    /**
     * The WebView this class drives; it must be assigned (BindingWebViewFragment does so in
     * onCreateView) before loadPage runs.
     */
    protected BelrebexWebview webView3;
    protected ValueCallback uploadMessage;
    /**
     * Pending result callback from onShowFileChooser; onFileSelected answers it once and clears
     * it.
     */
    protected ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Non-null only while a fullscreen custom view is shown; it marks that state and lets hide or
     * back notify the WebView.
     */
    protected WebChromeClient.CustomViewCallback customViewCallback;


    /**
     * Only ever reveals the close view once the page history can go back; it never hides it again,
     * and it does nothing before the title views exist.
     */
    private void updateCloseVisibility() {
        if (centerTitleView == null) {
            return;
        }
        if (webView3.canGoBack()) {
            centerTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadPage(String url) {
        // The parent works through this proxy; SchemaController below also receives the proxy
        // rather than the raw WebView.
        webView = new ProxyWebview(webView3);
        webView3.setWebViewClient(webViewClient);
        webView3.setHorizontalScrollBarEnabled(false);//水平不显示
        webView3.setVerticalScrollBarEnabled(false); //垂直不显示

        webView3.setWebChromeClient(new CustomWebChromeClient());
        final WebSettings webSettings = webView3.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // Only this one page skips the cache entirely; every other URL follows the server's
        // cache-control headers.
        if ("https://statics.example/cdn/htmls/service-contract/index.html".equals(url)) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            //缓存模式如下：
//        LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
//        LOAD_NO_CACHE，不使用缓存，只从网络获取数据。
//        LOAD_DEFAULT，根据cache-control决定是否从网络上取数据。
//        LOAD_CACHE_ONLY，不使用网络，只读取本地缓存数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        String appCachePath = getHostActivity().getCacheDir().getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // The app's own user-agent token is appended after the stock string with a space, so the
        // default agent stays intact and pages can still see the app's token.
        String userAgentString = webSettings.getUserAgentString();
        userAgentString += " " + getString(com.belrebex.sdcy.R.string.user_agent);
        webSettings.setUserAgentString(userAgentString);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // WebSettings.MIXED_CONTENT_ALWAYS_ALLOW lets http subresources load inside https
            // pages. The setting only exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setDefaultFontSize(16);
        webSettings.setSavePassword(false);
        schemaController = new SchemaController(getHostActivity(), webView);

        // The HTMLOUT bridge is added only for trusted domains on API 17 and up, the same
        // condition under which onPageFinished injects the script that calls it.
        if (AppUtils.isTrustedDomain(url) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView3.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        }

        webView3.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadOrOpenFile(url, mimetype);
            }
        });


        webView3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The QR scan runs on every long press; the hit test then offers saving, passing
                // true for an image inside a link and false for a bare image.
                scanQrCodeInImage();
                WebView.HitTestResult hitTestResult = webView3.getHitTestResult();
                if (hitTestResult != null) {
                    int type = hitTestResult.getType();
                    String imgUrl = hitTestResult.getExtra();
                    if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        showSaveImageMenu(true, imgUrl);
                    } else if (type == WebView.HitTestResult.IMAGE_TYPE) {
                        showSaveImageMenu(false, imgUrl);
                    }
                }
                // Returning false leaves the long press unconsumed so the WebView's default
                // handling still runs.
                return false;
            }
        });
        addAuthParams(url);
        LogUtils.logTrace("aaaaa", "isPost=" + pendingFlag);
        // With a pending token the load carries it: for a POST the body is "token=" plus the
        // token, e.g. token abc gives token=abc in the default charset; otherwise it is added as a
        // "token" query parameter and loaded by GET. Without a token the URL loads as given.
        if (!TextUtils.isEmpty(pendingUrl)) {
            if (pendingFlag) {
                String data = "token=" + pendingUrl;
                webView3.postUrl(url, data.getBytes());
            } else {
                url = CommonUtils.appendQueryParam(url, "token", pendingUrl);
                webView3.loadUrl(url);
            }
        } else {
            webView3.loadUrl(url);
        }
    }

    /**
     * Chrome client for titles, file picking, location prompts and fullscreen video; as an inner
     * class it shares the fragment's fields.
     */
    class CustomWebChromeClient extends WebChromeClient {

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is shown while video loads, so no spinner or placeholder
            // appears.
            FrameLayout frameLayout = new FrameLayout(WebViewFragment2.this.getHostActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is kept so onFileSelected can answer later; returning true tells the
            // WebView the chooser is handled and to wait for that answer.
            uploadMessageAboveL = filePathCallback;
            String s = "";
            boolean b = false;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                s = fileChooserParams.getAcceptTypes()[0];
                b = fileChooserParams.isCaptureEnabled();
            }
            openFileChooser2(s, b);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Empty titles are ignored so a page without a title keeps the previous one.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Asks for both coarse and fine location. On grant the origin is allowed without being
            // retained. On denial the request is denied and a toast points to settings.
            // Both paths reset the host's intercept flag.
            CommonUtils.requestPermissions(getHostActivity(), getHostActivity().getString(com.belrebex.sdcy.R.string.app_name) + "想要使用您的地理位置",
                    "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位", new DataCallback() {
                        @Override
                        public void onDataReceived(Object obj) {
                            if (getHostActivity() instanceof AppBaseActivity) {
                                ((AppBaseActivity) getHostActivity()).setInterceptFlag(false);
                            }
                            callback.invoke(origin, true, false);
                        }

                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            if (getHostActivity() instanceof AppBaseActivity) {
                                ((AppBaseActivity) getHostActivity()).setInterceptFlag(false);
                            }
                            ToastUtils.showResToast(getHostActivity(), com.belrebex.sdcy.R.string.set_permission);
                            callback.invoke(origin, false, false);
                        }
                    }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (customViewCallback != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The custom view takes the WebView's place in the same parent, and its reference is
            // kept in bottomBar so hide and back can swap them again.
            ViewGroup viewGroup = (ViewGroup) webView3.getParent();
            viewGroup.removeView(webView3);

            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(Color.BLACK);

            viewGroup.addView(view);
            bottomBar = view;
            customViewCallback = callback;
            titleBarBackground.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            // Only acts while a custom view is shown: the callback is told first, then the WebView
            // goes back in at child index 1, and the title bar returns only if canGoBack allows
            // it.
            if (bottomBar != null) {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup viewGroup = (ViewGroup) bottomBar.getParent();
                viewGroup.removeView(bottomBar);
                viewGroup.addView(webView3, 1);
                bottomBar = null;
                if (canGoBack) {
                    titleBarBackground.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Page client shared by every load started from loadPage; it tracks the current URL, progress
     * and the more-menu state.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Whatever handleSchemaUrl returns decides the load: true keeps the WebView from
            // loading the URL itself.
            return handleSchemaUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // pageUrl follows the latest URL, and progress is reset to 0 before message 0 starts
            // the progress handler.
            pageUrl = url;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                progressHandler.sendEmptyMessage(0);
            }
            addAuthParams(url);

            // Clearing cachedUrl drops the menu's tie to the previous page; unless closeVisible is
            // set, the more button stays hidden until a new menu arrives.
            cachedUrl = "";
            if (!closeVisible && moreButton != null) {
                moreButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The view in backButton is the no-network view set by the subclass: while offline it
            // replaces the WebView, while online it is hidden.
            if (backButton != null) {
                boolean isWebConnected = WifiUtils.isNetworkConnected(getHostActivity());
                if (isWebConnected) {
                    webView3.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.GONE);
                } else {
                    webView3.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                }
            }
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }

            updateCloseVisibility();

            // cachedUrl is set when a menu arrives; if history exists and the current URL differs,
            // e.g. a menu received on page A while the view now shows page B, the more button is
            // hidden.
            if (webView3 != null && webView3.canGoBack() && moreButton != null
                    && !closeVisible && !TextUtils.isEmpty(cachedUrl)) {
                if (!cachedUrl.equals(webView3.getUrl())) {
                    moreButton.setVisibility(View.GONE);
                }
            }

            // Message 1 ends the progress display. For pages on trusted domains the script hands
            // the whole HTML to HTMLOUT.processHTML, and loadInvoiceIfNeeded runs for any URL
            // starting with http.
            if (progressBar != null) {
                progressHandler.sendEmptyMessage(1);
                if (url.startsWith("http")) {
                    if (AppUtils.isTrustedDomain(url) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        webView3.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                    WebViewFragment2.this.loadInvoiceIfNeeded();
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }

    };


    @Override
    void loadWithHeaders(String url, HashMap<String, String> headers) {
        // Only the header cookies are synced into the cookie store for url; this override loads
        // nothing.
        CookieUtils.syncCookies(getContext(), url, headers);
    }

    @Override
    public void onFileSelected(Uri uri) {
        // Each callback is answered at most once and then cleared; a null uri reaches the
        // array-based callback as null, which the WebView treats as a cancelled pick.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }

        if (uploadMessageAboveL != null) {
            if (uri == null) {
                uploadMessageAboveL.onReceiveValue(null);
            } else {
                Uri[] result = new Uri[]{uri};
                uploadMessageAboveL.onReceiveValue(result);
            }
            uploadMessageAboveL = null;
        }
    }

    /**
     * Back order: close the popup, leave fullscreen video, go back in page history. Otherwise
     * return false so the host handles back.
     */
    @Override
    public boolean handleBackPressed() {
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
            return true;
        }
        // Runs before the checks below so the close view reflects the history even when back is
        // consumed.
        updateCloseVisibility();

        // Without closeVisible the more button is hidden on every back press that gets past the
        // popup check, whichever branch follows.
        if (!closeVisible && moreButton != null) {
            moreButton.setVisibility(View.GONE);
        }
        // Leaving fullscreen takes priority over page history: the custom view is removed, the
        // WebView is re-added to that parent and the callback is notified.
        if (webView3 != null && bottomBar != null) {
            ViewGroup viewGroup = (ViewGroup) bottomBar.getParent();
            viewGroup.removeView(bottomBar);
            viewGroup.addView(webView3);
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
        if (webView3 != null && webView3.canGoBack()) {
            webView3.goBack();
            return true;
        }
        return false;
    }

    @Override
    void clearWebCookies() {
        CookieUtils.clearSessionCookies(getHostActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading is stopped before the WebView is torn down; any error during teardown is ignored
        // so onDestroy completes after the parent's cleanup.
        try {
            if (webView3 != null) {
                webView3.stopLoading();
                webView3.removeAllViews();
                webView3.destroy();
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // The WebView is paused while the fragment is hidden and resumed when shown again.
            if (hidden) {
                webView3.onPause();
            } else {
                webView3.onResume();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView3 != null) {
            try {
                webView3.onPause();
            } catch (Exception e) {
            }
        }
        // The loading indicator is dismissed whenever the fragment pauses.
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment keeps its WebView paused on resume; onHiddenChanged resumes it once
        // the fragment is shown.
        if (!isHidden()) {
            if (webView3 != null) {
                try {
                    webView3.onResume();
                } catch (Exception e) {
                }
            }
        }
    }

}
