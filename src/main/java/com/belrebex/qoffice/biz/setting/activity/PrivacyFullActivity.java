/*
 * Shows the same bundled privacy page as PrivacyActivity in a WebView, but only for reading: there
 * are no agree or decline buttons, the screen has a back button, no result is returned, and it
 * uses its own layout. The WebView settings match those of PrivacyActivity.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.sdcy.R;

public class PrivacyFullActivity extends AppBaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PrivacyFullActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Link taps are not followed, which keeps the view on the privacy document.
                return true;
            }
        });

        mWebView.setHorizontalScrollBarEnabled(false); //水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);//允许JavaScript执行
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultFontSize(16);
        // Deferred by post, so loading starts after onCreate returns.
        mWebView.post(() -> mWebView.loadUrl("file:///android_asset/web/privacy.html"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_full;
    }
}
