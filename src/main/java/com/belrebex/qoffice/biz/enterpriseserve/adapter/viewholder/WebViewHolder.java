/*
 * Card that shows a web page inside the list. bindContent sets the title and collapses the row
 * when the card has no URL. Otherwise it writes account cookies for the URL through
 * loadUrlWithParams and loads the URL in a JavaScript-enabled web view. The WebViewClient keeps
 * the page confined to the card's URL: navigations that isSameUrl rejects are stopped and handed
 * to openUrl, which opens them in CommonRedirectActivity only while MainActivity is on top. The
 * pageStarted and pageFinished flags record a completed load so that later binds leave the page
 * alone.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.util.CookieUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.enterpriseserve.widget.MeasureWebView;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class WebViewHolder extends CardViewHolder {
    private Context context;
    /**
     * Both flags only ever become true; pageFinished needs pageStarted first, and the two together
     * make bindContent return early.
     */
    private boolean pageFinished;
    private boolean pageStarted;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.web_view)
    MeasureWebView webView;

    public WebViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    // Compares two URLs ignoring slashes; true if one is a prefix of the other.
    private boolean isSameUrl(String url, String otherUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(otherUrl)) {
            return false;
        }
        String bareUrl = url.replace("/", "");
        String bareOtherUrl = otherUrl.replace("/", "");
        return bareUrl.startsWith(bareOtherUrl) || bareOtherUrl.startsWith(bareUrl);
    }

    private void openUrl(WebView webView, String url) {
        // Navigation raised while another activity is on top of MainActivity is dropped, not
        // deferred.
        if (!CommonUtils.isTopActivity(this.context, MainActivity.class.getName())) {
            return;
        }
        LogUtils.logTrace("$$$$", "$$$$ openUrlActivity:" + url);
        CommonRedirectActivity.start2(this.context, url);
    }

    @Override
    public void bindContent(final MyCardVO myCardVO) {
        // Once the card's page has started and finished, every later bind returns here and keeps
        // the loaded page and the current title.
        if (this.pageStarted && this.pageFinished) {
            return;
        }
        String name = myCardVO.getName();
        if (!TextUtils.isEmpty(name)) {
            this.titleTv.setVisibility(View.VISIBLE);
            this.titleTv.setText(name);
        } else {
            this.titleTv.setVisibility(View.GONE);
        }
        // Checked after the title is set, so a collapsed row still holds the new title.
        if (TextUtils.isEmpty(myCardVO.getInToUrl())) {
            hideItem();
            return;
        }
        showItem();
        final String inToUrl = myCardVO.getInToUrl();
        // Cookies are written before loadUrl so that the first request carries them.
        loadUrlWithParams(inToUrl);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSavePassword(false);
        this.webView.loadUrl(inToUrl);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtils.logTrace("$$$$", "$$$$ shouldOverrideUrlLoading1:" + inToUrl);
                // The request overload is called by newer Android releases. Returning true cancels
                // the in-view load after openUrl has taken the URL.
                if (!WebViewHolder.this.isSameUrl(myCardVO.getInToUrl(), webResourceRequest.getUrl().toString())) {
                    WebViewHolder.this.openUrl(webView, webResourceRequest.getUrl().toString());
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                LogUtils.logTrace("$$$$", "$$$$ onPageFinished:" + url);
                // A page that finishes on another URL is stopped and reopened outside the card.
                // Only a finish on the card's URL after a start marks the page finished.
                if (!WebViewHolder.this.isSameUrl(myCardVO.getInToUrl(), url)) {
                    webView.stopLoading();
                    WebViewHolder.this.openUrl(webView, url);
                } else {
                    if (WebViewHolder.this.pageStarted) {
                        WebViewHolder.this.pageFinished = true;
                    }
                    super.onPageFinished(webView, url);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                LogUtils.logTrace("$$$$", "$$$$ onPageStarted:" + url);
                // Only a start on the card's own URL sets pageStarted.
                if (!WebViewHolder.this.isSameUrl(myCardVO.getInToUrl(), url)) {
                    webView.stopLoading();
                    WebViewHolder.this.openUrl(webView, url);
                    return;
                }
                WebViewHolder.this.pageStarted = true;
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The string overload is called by older Android releases and applies the same
                // rule as the request overload.
                LogUtils.logTrace("$$$$", "$$$$ shouldOverrideUrlLoading2:" + url);
                if (!WebViewHolder.this.isSameUrl(myCardVO.getInToUrl(), url)) {
                    WebViewHolder.this.openUrl(webView, url);
                    return true;
                }
                return false;
            }
        });
        this.webView.loadUrl(inToUrl);
    }

    protected void loadUrlWithParams(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        // userId, hwtoken, mobile and token are added only for URLs that AppUtils.isTrustedDomain
        // accepts; orgId and the remaining pairs are added for any URL.
        boolean trustedUrl = AppUtils.isTrustedDomain(url);
        String uid = AccountManager.getInstance().getUid();
        if (!TextUtils.isEmpty(uid) && trustedUrl) {
            hashMap.put("userId", uid);
        }
        String hwToken = AccountManager.getInstance().getHwToken();
        if (!TextUtils.isEmpty(hwToken) && trustedUrl) {
            hashMap.put("hwtoken", hwToken);
        }
        String mobile = AccountManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(mobile) && trustedUrl) {
            hashMap.put("mobile", mobile);
        }
        // One server time feeds both the sign token and timeStamp, so the two agree.
        long serverTime = AccountManager.getInstance().getServerTime();
        String signToken = AccountManager.getInstance().getSignToken(serverTime);
        if (!TextUtils.isEmpty(signToken) && trustedUrl) {
            hashMap.put("token", signToken);
        }
        long currentOrgIdOrDefault = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        // An org id of 0 is left out.
        if (currentOrgIdOrDefault != 0) {
            hashMap.put("orgId", String.valueOf(currentOrgIdOrDefault));
        }
        hashMap.put("timeStamp", String.valueOf(serverTime));
        hashMap.put("appversion", "Android_2.1.0");
        hashMap.put("sysversion", Build.VERSION.RELEASE);
        hashMap.put("orgType", String.valueOf(UrlConfig.appType));
        hashMap.put("deviceId", CommonUtils.getDeviceId(this.context));
        try {
            // The user name is URL-encoded as UTF-8, so "a b" becomes "a+b". Java guarantees UTF-8
            // support, so the catch does not run.
            hashMap.put("username", URLEncoder.encode(AccountManager.getInstance().getUserName(), "UTF-8"));
        } catch (UnsupportedEncodingException unused) {
        }
        // CookieUtils.syncCookies receives the URL together with every pair collected above.
        CookieUtils.syncCookies(this.context, url, hashMap);
    }
}
