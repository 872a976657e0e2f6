package com.belrebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;

import com.belrebex.qoffice.SignedInUser;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.core.widget.timepicker.ThreeLevelPickerDialog;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.common.BaseWebFragment;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.MoreJobsTest;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.sdcy.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileNotFoundException;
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

    /**
     * Set by openPage so tests can check finishing and deliver activity results to the page's
     * activity.
     */
    private CommonWebViewActivity activity;

    private WebView openPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("url", url);
        // setup() runs the activity through create, start and resume, so the web view and its
        // client exist when this returns.
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        return findWebView(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first over the view tree; returns the first WebView found, or null when there is none.
     */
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
        // Calls the client as the web view would on a navigation, so the bridge reads the callback
        // and data query parameters.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
    }

    @Test
    public void pageCallReachesTheHandlerAndTheAnswerReturnsToThePage() throws Exception {
        WebView page = openPage("https://service-a.example/app/index.html");
        // The page asks whether the app has an action written in the page's own case.
        call(page, "native://checkMethod?callback=cb1&data=" + android.net.Uri.encode("{\"method\":\"audioRecord\"}"));
        // The answer comes back asynchronously, so the test polls for a javascript: URL. The first
        // link spells checkMethod with a capital M and later ones in lower case, and both forms
        // are answered; audioRecord exists, so data is 1.
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:"));
        assertEquals("javascript:window.JSBridge.onSuccess('cb1',{\"code\":200,\"data\":1})", shadowOf(page).getLastLoadedUrl());

        call(page, "native://checkmethod?callback=cb2&data=" + android.net.Uri.encode("{\"method\":\"noSuchAction\"}"));
        SignedInUser.waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("'cb2'"));
        // An unknown action answers data 0 with code 200 and leaves the page open.
        assertEquals("javascript:window.JSBridge.onSuccess('cb2',{\"code\":200,\"data\":0})", shadowOf(page).getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        // An answer that asks for it closes the page.
        call(page, "native://checkmethod?callback=cb3&data=" + android.net.Uri.encode("{\"needCloseCurrentPage\":1}"));
        // No waiting here: the page must already be finishing when the call returns.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void untrustedPageGetsNoAnswerButConfig() throws Exception {
        WebView page = openPage("https://elsewhere.example/page.html");
        // A page that gets no answer leaves this last loaded URL unchanged.
        String before = shadowOf(page).getLastLoadedUrl();
        call(page, "native://checkmethod?callback=cb1&data=" + android.net.Uri.encode("{\"method\":\"alert\"}"));
        // Silence has no event to wait for, so the test sleeps 300 ms and then checks that nothing
        // new was loaded.
        Thread.sleep(300);
        assertEquals(before, shadowOf(page).getLastLoadedUrl());

        call(page, "native://config?callback=cfg&data={}");
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("'cfg'"));
        // config answers code 200 with no data, even to an outside site.
        assertEquals("javascript:window.JSBridge.onSuccess('cfg',{\"code\":200})", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void threeListPickerOpensOnThePagesChoicesAndAnswersThem() throws Exception {
        WebView page = openPage("https://service-a.example/app/index.html");
        // Three lists of choices with one picked from each; level 3 opens the three-level picker.
        String data = "{\"datatype\":1,\"level\":3,\"idata\":[[\"a1\",\"a2\"],[\"b1\",\"b2\"],[\"c1\",\"c2\"]],"
                + "\"selected\":[\"a2\",\"b2\",\"c2\"]}";
        call(page, "native://customdataselect?callback=cb1&data=" + android.net.Uri.encode(data));
        SignedInUser.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ThreeLevelPickerDialog);
        // Confirmed untouched, the picker answers what the page chose.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("'cb1'"));
        assertEquals("javascript:window.JSBridge.onSuccess('cb1',{\"code\":200,\"data\":[\"a2\",\"b2\",\"c2\"]})",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aSiteThatATrustedPageLeadsToGetsNoAnswer() throws Exception {
        WebView page = openPage("https://service-a.example/app/index.html");
        // Opening the app's page sets a cookie for it that holds appversion=.
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie("https://service-a.example/app/index.html")).contains("appversion="));
        WebViewClient client = shadowOf(page).getWebViewClient();
        // onPageStarted tells the client the page moved to an outside site; from then on the
        // bridge must stay silent.
        client.onPageStarted(page, "https://elsewhere.example/page.html", null);
        String before = shadowOf(page).getLastLoadedUrl();
        call(page, "native://checkmethod?callback=cb1&data=" + Uri.encode("{\"method\":\"alert\"}"));
        Thread.sleep(300);
        // Runs main-thread work queued during the sleep, so a late answer would show before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, shadowOf(page).getLastLoadedUrl());
        // nor does it get the user's headers as cookies
        assertNull(CookieManager.getInstance().getCookie("https://elsewhere.example/page.html"));

        // back on the app's own site, the page is answered again
        client.onPageStarted(page, "https://service-a.example/app/next.html", null);
        call(page, "native://checkmethod?callback=cb2&data=" + Uri.encode("{\"method\":\"alert\"}"));
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("'cb2'"));
    }

    @Test
    public void aMultiLineAnswerReachesThePageWithItsLineBreaks() throws Exception {
        WebView page = openPage("https://service-a.example/app/index.html");
        call(page, "native://prompt?callback=p1&data=" + Uri.encode("{\"title\":\"Note\"}"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.editText)).setText("first line\nsecond line");
        prompt.findViewById(R.id.dialog_confirm).performClick();
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("'p1'"));
        // The line break must arrive as a backslash followed by n inside the JSON, so the
        // JavaScript string keeps it.
        assertEquals("javascript:window.JSBridge.onSuccess('p1',{\"code\":200,\"data\":\"first line\\nsecond line\"})",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aCancelledVideoRecordingAnswersThePagesFileInput() throws Exception {
        WebView page = openPage("https://service-a.example/app/index.html");
        // With camera, microphone and storage granted, the chooser goes straight to starting the
        // recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean[] answered = {false};
        // Starts non-null so the final check proves the callback set it to null.
        Uri[][] picked = {new Uri[0]};
        // A video file input with capture on must start VedioActivity, checked below.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> {
            answered[0] = true;
            picked[0] = uris;
        }, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"video/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return true;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
        Intent recorder = shadowOf(activity).getNextStartedActivity();
        assertEquals(VedioActivity.class.getName(), recorder.getComponent().getClassName());
        // Cancelling the recording must still call the page's callback, passing null, so the file
        // input is not left waiting.
        shadowOf(activity).receiveResult(recorder, Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        assertNull(picked[0]);
    }

    @Test
    public void aRecreatedPageHoldsOneWebPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", "https://service-a.example/app/index.html");
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity; a restored fragment and a newly added one
        // would both be counted, and exactly one BaseWebFragment must remain.
        controller.recreate();
        int pages = 0;
        for (androidx.fragment.app.Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseWebFragment) {
                pages++;
            }
        }
        assertEquals(1, pages);
    }

    @Test
    public void aPhoneFilePickedForTheCloudDiskGetsThePageItsAnswer() throws Exception {
        server = SignedInUser.signIn();
        WebView page = openPage("https://service-a.example/app/index.html");
        // This call shows a list dialog; the loop below picks the entry whose text is the single
        // file string.
        call(page, "native://selectfile?callback=sf&data=" + Uri.encode("{\"count\":1,\"uploadType\":1}"));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        String single = activity.getString(R.string.single_file);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (single.equals(String.valueOf(choices.getAdapter().getItem(i)))) {
                choices.performItemClick(null, i, i);
            }
        }
        // Choosing that entry must start DiskUploadSelectActivity.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiskUploadSelectActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "minutes.txt");
        Files.write(file.toPath(), "Minutes of the board".getBytes(StandardCharsets.UTF_8));
        // Hands back the file written to the cache as the picked path, as the picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("paths", new String[]{file.getPath()}));
        // the page hears how the upload went (DiskUploadManager.upload is a stub that fails here, so it lists no file)
        SignedInUser.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("'sf'"));
    }

    /** Another app's documents: content://docs.example/PATH is the file PATH under the app's cache folder "docs". */
    public static class Documents extends MoreJobsTest.PictureStore {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens read-only whatever mode is asked for; the URI path /a/report.txt maps to
            // a/report.txt under the cache folder docs.
            return ParcelFileDescriptor.open(new File(new File(getContext().getCacheDir(), "docs"), uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    public void twoDocumentsOfOneNameSharedFromAnotherAppEachReachTheChatPickerWithTheirOwnContent() throws Exception {
        server = SignedInUser.signIn();
        // Registers the provider under the authority the share URIs use, so opening them reaches
        // openFile.
        Robolectric.setupContentProvider(Documents.class, "docs.example");
        for (String folder : new String[]{"a", "b"}) {
            File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs/" + folder + "/report.txt");
            doc.getParentFile().mkdirs();
            Files.write(doc.toPath(), ("Report " + folder).getBytes(StandardCharsets.UTF_8));
            // Both shares use the file name report.txt from different folders, and the type says
            // pdf though the content is text.
            Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://docs.example/" + folder + "/report.txt"));
            CommonRedirectActivity screen = Robolectric.buildActivity(CommonRedirectActivity.class, share).setup().get();
            // CommonRedirectActivity passes the share on as a ForwardMessageVo; its first path
            // must hold this loop's text, so the second share cannot end up with the first one's
            // file.
            ForwardMessageVo shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra("message");
            assertEquals("Report " + folder, new String(Files.readAllBytes(new File(shared.getPaths()[0]).toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void clickEventsAreKeptOnDiskOfflineAndUploadedOnceOnline() throws Exception {
        server = SignedInUser.signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the uploader sees the device as offline, so the events below go
        // to disk.
        shadowOf(cm).setActiveNetworkInfo(null);

        EventUploader uploader = Router.getService(EventUploader.class, "dotclick");
        uploader.upload(); // events that earlier tests left in the buffer
        // The buffer folder is named after the signed-in user's id; files left there earlier are
        // deleted so the checks below see only this test's events.
        File dir = new File(FileUtils.getCachePath(RuntimeEnvironment.getApplication()),
                "yb_new_data_" + Router.getService(AccountApi.class, "app").getUserId());
        File[] left = dir.listFiles();
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
        // The first 29 events return false and the 30th returns true; one file then holds all 30
        // as \r\n-separated lines.
        for (int i = 0; i < 29; i++) {
            assertEquals(false, uploader.onEvent("key", "item" + i, "open", null, 1));
        }
        assertEquals(true, uploader.onEvent("key", "item29", "open", "g", 1));

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        String stored = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertEquals(30, stored.split("\r\n").length);

        // Restores the first network, or builds a connected Wi-Fi one if there was none.
        shadowOf(cm).setActiveNetworkInfo(online != null ? online
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        uploader.uploadToServer();
        // The upload runs asynchronously; the test waits until the folder is empty, that is, until
        // the stored file was sent and removed.
        SignedInUser.waitFor(() -> dir.listFiles().length == 0);
    }
}
