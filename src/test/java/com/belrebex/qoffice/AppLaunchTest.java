/*
 * Tests drive the app's start as a user would. startLauncher resolves the launch intent, start
 * builds and sets up the activity an intent names, and next runs the main looper's delayed work
 * and takes the intent that activity started. launch chains these until a screen starts nothing
 * more, and clickAndReturn plays one button press and delivers the screen's result back to its
 * caller. Preferences and the session live in singletons, so newInstall wipes them around each
 * test, and agreedBefore seeds what an earlier launch would have stored.
 */
package com.belrebex.qoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.qoffice.biz.guide.GuideActivity;
import com.belrebex.qoffice.biz.login.KmLoginActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.activity.PrivacyActivity;
import com.belrebex.qoffice.biz.setting.activity.PrivacyNewActivity;
import com.belrebex.sdcy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The program's start: YbApplication, then the launcher activity that the manifest names, found as
 * Android finds it, and the screen that its routing opens. The first launch's screen is drawn into
 * build.dir/launch.png (default target/launch.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunchTest {

    /**
     * Running after as well as before means a test that fails midway still leaves no consent flags
     * or session behind for the next one.
     */
    @Before
    @After
    public void newInstall() {
        // the stores are kept by singletons across tests: each test starts from a new install
        PrefsHelper.getCache().edit().clear().commit();
        UserSession.getInstance().reset();
        PrefsHelper.getInstance().reset();
    }

    /** The launcher activity, started from the package's launch intent. */
    static Activity startLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared as launcher, and the
        // assertion turns that into a readable failure.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            // The component holds only a class name, so the class is loaded by name; setup() takes
            // the activity through create, start and resume, so its views exist when a test clicks
            // or draws them.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What the activity starts once its own delays (countdowns, login fallback) have run. */
    static Intent next(Activity activity) {
        // idleFor moves the paused main looper's clock, so work posted with a delay of up to five
        // seconds runs; getNextStartedActivity removes the intent it returns, so the next call
        // returns a new intent or null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Launches the app and follows each screen that the one before starts, until one stays. */
    static Activity launch() {
        Activity shown = startLauncher();
        // The loop stops at the first screen that starts nothing within five seconds; on a first
        // launch the splash starts PrivacyActivity, which waits for a click, so PrivacyActivity is
        // returned.
        for (Intent intent = next(shown); intent != null; intent = next(shown)) {
            shown = start(intent);
        }
        return shown;
    }

    /** Clicks a view and hands the result that its screen finished with back to the caller. */
    private static Intent clickAndReturn(Activity caller, Intent started, int viewId) {
        Activity screen = start(started);
        screen.findViewById(viewId).performClick();
        // The click must finish the screen, otherwise there would be no result to hand back.
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        // Gives the screen's result code and data to the caller as if the screen had returned;
        // next then yields whatever the caller starts in reply, or null if it starts nothing.
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        return next(caller);
    }

    private static void agreedBefore(int version) {
        // These keys and the version number are what a first launch stores; the tests pass 4, the
        // version the agreement flow writes.
        PrefsHelper.getCache().putBoolean("AgreePrivacy", true);
        PrefsHelper.getCache().putBoolean("AgreePermision", true);
        PrefsHelper.getCache().putInt("Version", version);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchShowsThePrivacyTermsAndSavesAPicture() throws Exception {
        Activity shown = launch();
        assertEquals(PrivacyActivity.class, shown.getClass());

        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the 360 by 640 dp
        // qualifiers at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        // Sampling every fourth pixel both ways keeps the set small; a blank screen yields a
        // single colour and fails the next check.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue("nothing was drawn", colours.size() > 1);
        // The build.dir system property picks the folder, and mkdirs creates it if it is missing.
        File file = new File(System.getProperty("build.dir", "target"), "launch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void firstLaunchAgreedToTermsAndPermissionsGoesToTheGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity splash = startLauncher();
        // The splash first starts the privacy terms; agreeing returns to the splash, which then
        // starts PrivacyNewActivity.
        Intent permissions = clickAndReturn(splash, next(splash), R.id.tv_agree);
        assertEquals(PrivacyNewActivity.class.getName(), permissions.getComponent().getClassName());

        Intent guide = clickAndReturn(splash, permissions, R.id.agree);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // later launches skip the guide
        assertEquals(4, PrefsHelper.getCache().getInt("Version"));
        // the guide opens
        start(guide);
    }

    @Test
    public void decliningThePrivacyTermsClosesTheApp() {
        Activity splash = startLauncher();
        // Declining leaves the splash starting nothing further, so the returned intent is null.
        assertNull(clickAndReturn(splash, next(splash), R.id.tv_not_agree));
        assertTrue(splash.isFinishing());
        assertTrue(!PrefsHelper.getCache().getBoolean("AgreePrivacy", false));
    }

    @Test
    public void laterLaunchWithoutASessionShowsTheLoginScreen() {
        agreedBefore(4);
        assertEquals(KmLoginActivity.class, launch().getClass());
    }

    @Test
    public void laterLaunchWithASessionShowsTheMainScreen() {
        agreedBefore(4);
        // A stored user id and token form the session that takes the launch past the login screen.
        PrefsHelper.getCache().putString("userid", "42");
        PrefsHelper.getCache().putString("token", "t42");
        assertEquals(MainActivity.class, launch().getClass());
    }
}
