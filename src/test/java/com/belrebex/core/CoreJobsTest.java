package com.belrebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrebex.qoffice.SignedInUser;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.EventUploader;
import com.belrebex.stubs.aace.AaceStubServer;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The shared app layer's jobs: the JS bridge of the web pages and the upload of click events. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    private AaceStubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        AaceManager.getInstance().disconnect(); // what waits to be sent holds the next test's calls
    }

    private CommonWebViewActivity activity;

    private WebView openPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("url", url);
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        return findWebView(activity.getWindow().getDecorView());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the page asks for: a native:// link that the web view hands to the page's client. */
    private static void call(WebView page, String link) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
    }

    @Test
    public void pageCallReachesTheHandlerAndTheAnswerReturnsToThePage() throws Exception {
        WebView page = openPage("https://service-a.example/app/index.html");
        // The page asks whether the app has an action written in the page's own case.
        call(page, "native://checkMethod?callback=cb1&data=" + android.net.Uri.encode("{\"method\":\"audioRecord\"}"));
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:"));
        assertEquals("javascript:window.JSBridge.onSuccess('cb1',{\"code\":200,\"data\":1})", shadowOf(page).getLastLoadedUrl());

        call(page, "native://checkmethod?callback=cb2&data=" + android.net.Uri.encode("{\"method\":\"noSuchAction\"}"));
        SignedInUser.waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("'cb2'"));
        assertEquals("javascript:window.JSBridge.onSuccess('cb2',{\"code\":200,\"data\":0})", shadowOf(page).getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        // An answer that asks for it closes the page.
        call(page, "native://checkmethod?callback=cb3&data=" + android.net.Uri.encode("{\"needCloseCurrentPage\":1}"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void untrustedPageGetsNoAnswerButConfig() throws Exception {
        WebView page = openPage("https://elsewhere.example/page.html");
        String before = shadowOf(page).getLastLoadedUrl();
        call(page, "native://checkmethod?callback=cb1&data=" + android.net.Uri.encode("{\"method\":\"alert\"}"));
        Thread.sleep(300);
        assertEquals(before, shadowOf(page).getLastLoadedUrl());

        call(page, "native://config?callback=cfg&data={}");
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("'cfg'"));
        assertEquals("javascript:window.JSBridge.onSuccess('cfg',{\"code\":200})", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void clickEventsAreKeptOnDiskOfflineAndUploadedOnceOnline() throws Exception {
        server = SignedInUser.signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        EventUploader uploader = Router.getService(EventUploader.class, "dotclick");
        uploader.upload(); // events that earlier tests left in the buffer
        File dir = new File(FileUtils.getCachePath(RuntimeEnvironment.getApplication()),
                "yb_new_data_" + Router.getService(AccountApi.class, "app").getUserId());
        File[] left = dir.listFiles();
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
        for (int i = 0; i < 29; i++) {
            assertEquals(false, uploader.onEvent("key", "item" + i, "open", null, 1));
        }
        assertEquals(true, uploader.onEvent("key", "item29", "open", "g", 1));

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        String stored = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertEquals(30, stored.split("\r\n").length);

        shadowOf(cm).setActiveNetworkInfo(online != null ? online
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        uploader.uploadToServer();
        SignedInUser.waitFor(() -> dir.listFiles().length == 0);
    }
}
