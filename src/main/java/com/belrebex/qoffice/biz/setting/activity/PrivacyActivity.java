/*
 * Shows the bundled privacy page in a WebView and asks the user to agree or decline. Agreeing
 * stores "AgreePrivacy" as true in the cache preferences and returns RESULT_OK to the caller that
 * used startActivityForResult. Declining only finishes, so the caller receives RESULT_CANCELED,
 * Android's default result.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.sdcy.R;

public class PrivacyActivity extends AppBaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        // The caller reads the answer in onActivityResult under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true means the WebView follows no link itself, so the view stays on
                // the bundled document.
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
        // A fixed 100 percent text zoom keeps the page's text size independent of the system font
        // scale.
        settings.setTextZoom(100);
        settings.setDefaultFontSize(16);
        // Posting defers the load until the view's message queue runs it, after onCreate has
        // returned.
        mWebView.post(() -> mWebView.loadUrl("file:///android_asset/web/privacy.html"));
    }

    @OnClick({R.id.tv_not_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_not_agree:
                finish();
                break;
            case R.id.tv_agree:
                // Written through PrefsHelper.getCache, a different store from the
                // PrefsHelper.getInstance one used in MessageSettingActivity.
                PrefsHelper.getCache().putBoolean("AgreePrivacy", true);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
