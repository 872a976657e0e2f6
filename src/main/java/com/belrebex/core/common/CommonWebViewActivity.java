/*
 * Hosts one web fragment that loads a URL taken from the intent data or the url extra. The static
 * launchers differ only in which extras they put on the intent. onCreate merges those extras with
 * query parameters read from the URL itself, picks one of four fragment classes through
 * attachFragment, configures that fragment and commits it into the layout. The fragment then
 * receives back presses and activity results, and onDestroy may post an EventBus event chosen by
 * the finishOperation extra.
 */
package com.belrebex.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventRefresh;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

public class CommonWebViewActivity extends SwipeBackActivity {

    /**
     * Read at the end of onCreate and acted on in onDestroy. Only "notifyworkanno" and "refresh"
     * post events; other values do nothing.
     */
    private String finishOperation;
    /**
     * Assigned by attachFragment during onCreate. Back presses and activity results are forwarded
     * to it.
     */
    private BaseWebFragment fragment;

    /**
     * Every launcher starts from this intent, so the url extra is always set. onCreate still
     * prefers the intent data when it is present.
     */
    private static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Two flags choose the fragment class. isCiTies is set when the URL has navibar=h5. x5 is true
     * unless the URL contains the excluded CDN host or the cached set_browser preference is false,
     * which defaults to true. For example, navibar=h5 with default preferences gives
     * WebViewX5Fragment2, and no navibar with set_browser false gives BindingWebViewFragment.
     */
    private void attachFragment(boolean isCiTies, String url, int titleHeight) {
        boolean x5 = !url.contains("cdn.webapp.example") && PrefsHelper.getCache().getBoolean("set_browser", true);

        if (isCiTies) {
            if (x5) {
                fragment = WebViewX5Fragment2.newInstance(url);
            } else {
                fragment = WebViewFragment3.newInstance(url);
            }
            // Only the isCiTies fragments take the height query value as their title height. The
            // cast holds because both branches above assign one of these two types.
            if (fragment instanceof WebViewX5Fragment2) {
                ((WebViewX5Fragment2) fragment).setTitleHeight(titleHeight);
            } else {
                ((WebViewFragment3) fragment).setTitleHeight(titleHeight);
            }
        } else {
            if (x5) {
                fragment = WebViewX5Fragment.newInstance(url);
            } else {
                fragment = BindingWebViewFragment.newInstance(url);
            }
        }
    }

    /**
     * isShare is put on the intent here, but a share query parameter in the URL overrides it in
     * onCreate.
     */
    public static void startForResultWithTitle(Activity context, String url, String title, boolean isShare, int requestCode) {
        Intent intent = createIntent(context, url);
        intent.putExtra("title", title);
        intent.putExtra("isShare", isShare);
        context.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    /**
     * Organization launchers force cookies on and sharing off. orgId may still be replaced in
     * onCreate when the URL has partyBuild=1.
     */
    public static void startWithOrgCookie(Context context, String url, long orgId) {
        Intent intent = createIntent(context, url);
        intent.putExtra("isCookie", true);
        intent.putExtra("isShare", false);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String url, String title) {
        Intent intent = createIntent(context, url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startWithCookie(Context context, String url, boolean isCookie, boolean isShare) {
        Intent intent = createIntent(context, url);
        intent.putExtra("isCookie", isCookie);
        intent.putExtra("isShare", isShare);
        context.startActivity(intent);
    }

    public static void startWithOptions(Context context, String url, boolean isCookie, boolean isShare, long orgId, String finishOperation) {
        Intent intent = createIntent(context, url);
        intent.putExtra("isCookie", isCookie);
        intent.putExtra("isShare", isShare);
        intent.putExtra("orgId", orgId);
        intent.putExtra("finishOperation", finishOperation);
        context.startActivity(intent);
    }

    public static void startForResultWithOrg(Activity context, String url, long orgId, int requestCode) {
        Intent intent = createIntent(context, url);
        intent.putExtra("isCookie", true);
        intent.putExtra("isShare", false);
        intent.putExtra("orgId", orgId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startForResultWithUniqueId(Activity context, String url, String uniqueId, int requestCode) {
        Intent intent = createIntent(context, url);
        intent.putExtra("uniqueId", uniqueId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startWithAppId(Context context, String url, String appId) {
        Intent intent = createIntent(context, url);
        intent.putExtra("isCookie", true);
        intent.putExtra("isShare", false);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    public static void startWithInvoice(Context context, String url, int invoice) {
        Intent intent = createIntent(context, url);
        intent.putExtra("invoice", invoice);
        context.startActivity(intent);
    }

    /**
     * params travels as the token extra. onCreate prefers it over a token built from tokenType=4
     * and passes it with isPost to setPendingResult.
     */
    public static void startPost(Context context, String url, String params, boolean isPost, String appId, long orgId, String finishOperation, boolean cookie) {
        Intent intent = createIntent(context, url);
        intent.putExtra("token", params);
        intent.putExtra("isCookie", cookie);
        intent.putExtra("isShare", false);
        intent.putExtra("isPost", isPost);
        intent.putExtra("appId", appId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("finishOperation", finishOperation);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(fragment, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first and returns true when it consumed it. Only
        // otherwise does the activity close.
        if (!fragment.handleBackPressed()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Intent intent = getIntent();
        String url = "";
        String title = "";
        if (intent != null) {

            // Intent data takes precedence over the url extra, so a VIEW intent's URI wins.
            Uri uri = intent.getData();
            if (uri != null) {
                url = uri.toString();
            }
            if (TextUtils.isEmpty(url)) {
                url = intent.getStringExtra("url");
            }

            title = intent.getStringExtra("title");
        }

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = "http://" + url;
        }

        boolean isCookie = getIntent().getBooleanExtra("isCookie", false);
        // isShare defaults to true when no launcher set it. The URL parameters below can override
        // both it and isCookie.
        boolean isShare = getIntent().getBooleanExtra("isShare", true);
        String token = "";
        boolean isCities = false;
        boolean isNavBar = true;
        long orgId = getIntent().getLongExtra("orgId", 0);
        int height = 0;
        String titleColor = "";
        boolean fullScreen = false;
        int placeholder = 0;

        Uri dataUri = Uri.parse(url);
        if (dataUri != null) {
            // The share parameter overrides only for the exact strings "false" or "true". Other
            // values keep the extra's value.
            String share = dataUri.getQueryParameter("share");
            if (!TextUtils.isEmpty(share)) {
                if ("false".equals(share)) {
                    isShare = false;
                } else if ("true".equals(share)) {
                    isShare = true;
                }
            }

            // cookieEnable can only switch cookies on, never off.
            String cookieEnable = dataUri.getQueryParameter("cookieEnable");
            if (!TextUtils.isEmpty(cookieEnable)) {
                if ("true".equals(cookieEnable)) {
                    isCookie = true;
                }
            }

            // navibar=h5 selects the isCities fragments, and navibar=hide passes false to
            // setCanGoBack. Any other value sets isCities to false and leaves isNavBar true.
            String navibar = dataUri.getQueryParameter("navibar");
            if (!TextUtils.isEmpty(navibar)) {
                isCities = "h5".equals(navibar);
                isNavBar = !"hide".equals(navibar);
            }

            // The height is used only by attachFragment, for the isCities fragments.
            String heightValue = dataUri.getQueryParameter("height");
            if (!TextUtils.isEmpty(heightValue)) {
                try {
                    height = Integer.valueOf(heightValue);
                } catch (Exception e) {
                    // invalid height keeps 0
                }
            }

            titleColor = dataUri.getQueryParameter("navicolor");

            // The watermark parameter drives setFullScreen, and only the value 1 turns it on.
            String fullScreenValue = dataUri.getQueryParameter("watermark");
            if (!TextUtils.isEmpty(fullScreenValue)) {
                if ("1".equals(fullScreenValue)) {
                    fullScreen = true;
                }
            }

            // tokenType=4 builds a signed query for the current organization. A token extra from
            // startPost replaces it later.
            String tokenType = dataUri.getQueryParameter("tokenType");
            if (!TextUtils.isEmpty(tokenType)) {
                if ("4".equals(tokenType)) {
                    token = AccountManager.getInstance().buildSignedQuery("", 0L,
                            0L, AccountManager.getInstance().getCurrentOrgId(), null);
                }
            }
            // sm_loading values 1 or 2 pick the fragment's empty-view type. Other values keep 0.
            String loadingType = dataUri.getQueryParameter("sm_loading");
            if (!TextUtils.isEmpty(loadingType)) {
                if ("1".equals(loadingType)) {
                    placeholder = 1;
                } else if ("2".equals(loadingType)){
                    placeholder = 2;
                }
            }

            // partyBuild=1 fills a missing orgId (0) with the current organization, then takes the
            // id of the organization found in the contacts database. If no organization is found,
            // the id stays as it was.
            String partyBuild = dataUri.getQueryParameter("partyBuild");
            if (!TextUtils.isEmpty(partyBuild)) {
                if ("1".equals(partyBuild)) {
                    if (orgId == 0){
                        orgId = AccountManager.getInstance().getCurrentOrgId();
                    }
                    OrganizationVo organizationVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
                    if (organizationVo != null){
                        orgId = organizationVo.id;
                    }
                }
            }

        }

        // Trusted domains turn cookies on whatever the extras and parameters say.
        if (AppUtils.isTrustedDomain(url)) {
            isCookie = true;
        }

        setContentView(R.layout.common_webview_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // attachFragment must run before the setters below because it assigns the fragment field
        // they use.
        attachFragment(isCities, url, height);
        if (!TextUtils.isEmpty(titleColor)) {
            // navicolor is given without the leading hash, so navicolor=ff0000 becomes #ff0000.
            fragment.setTitleBarColor("#" + titleColor);
        }
        fragment.setFullScreen(fullScreen);
        fragment.setCanGoBack(isNavBar);
        fragment.setEmptyViewType(placeholder);
        fragment.setInvoiceType(getIntent().getIntExtra("invoice", 0));
        // replace removes any fragment already in the container, so a recreated activity ends up
        // with only this new one.
        fragmentTransaction.replace(R.id.common_webview_fragment, fragment);
        fragmentTransaction.commit();

        // commit schedules the transaction instead of running it at once, so these values are set
        // on the instance before it is attached.
        if (!TextUtils.isEmpty(title)) {
            fragment.setTitle(title);
        }
        fragment.setCollectId(getIntent().getStringExtra("uniqueId"));
        fragment.setOrgId(orgId);
        fragment.setCookieEnable(isCookie);
        fragment.setCloseVisible(isShare);
        fragment.setHelpKey(getIntent().getStringExtra("appId"));

        // A non-empty token extra always beats the token built from tokenType.
        String tokenExtra = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(tokenExtra)) {
            token = tokenExtra;
        }
        boolean isPost = getIntent().getBooleanExtra("isPost", false);
        fragment.setPendingResult(token, isPost);
        finishOperation = getIntent().getStringExtra("finishOperation");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logTrace("shenpi", "===onDestroy");
        // Posts at most one event per destroy: notifyworkanno posts EventWorkDataChanged(38) and
        // refresh posts EventRefresh. Other values and a missing extra post nothing.
        if (!TextUtils.isEmpty(finishOperation)) {
            switch (finishOperation) {
                // 刷新公告
                case "notifyworkanno":
                    LogUtils.logTrace("shenpi", "===NOTIFY_WORK_ANNO");
                    EventBus.getDefault().post(new EventWorkDataChanged(38));
                    break;
                case "refresh":
                    EventBus.getDefault().post(new EventRefresh());
                    break;
            }
        } else {
            LogUtils.logTrace("shenpi", "===else");
        }
    }
}
