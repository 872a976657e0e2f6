/*
 * Drives the sign-in, sign-up, password-change and a few settings screens under Robolectric,
 * against an AaceStubServer started fresh for each test. It checks the results in AccountManager,
 * the remembered accounts, toasts and started intents. setUp points AaceConfig at the server's
 * port through a system property and clears the prefs and session singletons before it builds
 * KmLoginActivity. tearDown signs out, drains the main looper, stops the server and puts back
 * whatever port property was there before. The click and type helpers idle the main looper after
 * each action so that posted work runs before the next step, and await covers replies that arrive
 * later from the server.
 */
package com.belrebex.qoffice.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.activity.BaseSettingActivity;
import com.belrebex.qoffice.biz.setting.activity.FontSizeActivity;
import com.belrebex.qoffice.biz.setting.activity.GuardDevicesActivity;
import com.belrebex.qoffice.biz.setting.activity.SecurityActivity;
import com.belrebex.qoffice.biz.setting.activity.SettingActivity;
import com.belrebex.qoffice.biz.setting.activity.SettingPswActivity;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The sign-in screen's jobs through the program's own application, KmLoginActivity and the
 * IMLogin client, against the AACE stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * Eleven digits, so it passes the number check that the seven-digit number in
     * emptyFieldsAreRefusedBeforeAnyRequest fails.
     */
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "secret-1";
    /**
     * A new server per test, so users and sent codes never carry over between tests.
     */
    private AaceStubServer server;
    /**
     * The id addUser returned, compared with AccountManager's uid after a successful sign-in.
     */
    private String uid;
    private KmLoginActivity screen;
    /**
     * The port property as it was before setUp, or null if it was unset, so tearDown can restore
     * it.
     */
    private String previousPort;

    @Before
    public void setUp() throws Exception {
        // The port the server actually listens on is read back with getPort rather than assumed
        // from the constructor argument.
        server = new AaceStubServer(0).start();
        // Read before it is overwritten on the next line; otherwise the earlier value would be
        // lost for tearDown.
        previousPort = System.getProperty(AaceConfig.PORT_PROPERTY);
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        // Reset only after the property is set, so the config is rebuilt with this server's port
        // rather than kept from an earlier one.
        AaceConfig.getInstance().reset();
        // The session lives in singletons that outlast one test's application.
        PrefsHelper.getCache().edit().clear().commit();
        // commit writes synchronously, so the cleared cache is on disk before these resets and
        // before the activity reads it.
        PrefsHelper.getInstance().reset();
        UserSession.getInstance().reset();
        // The user must exist before any request reaches the server; the password set here is the
        // one the sign-in tests type.
        uid = server.addUser(PHONE, "Li Lei", PASSWORD, 7L);
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked.
        screen = Robolectric.buildActivity(KmLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Sign out the way the app does, so no session outlives this test.
        SignedInUser.signOut();
        // Runs the work the sign-out posted while the server is still up, before it is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // System.setProperty throws on a null value, so a property that was unset is cleared
        // instead.
        if (previousPort == null) {
            System.clearProperty(AaceConfig.PORT_PROPERTY);
        } else {
            System.setProperty(AaceConfig.PORT_PROPERTY, previousPort);
        }
        // Reset again so the next test does not reuse a config built for this server's port.
        AaceConfig.getInstance().reset();
    }

    /**
     * Idling after the click runs the handlers the click posted, so assertions right after see
     * their effect.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after setText lets work posted by the field's listeners run, such as enabling the
     * submit button.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        SignedInUser.waitFor(condition::getAsBoolean);
    }

    /**
     * Consumes started intents in order, skipping any that are not MainActivity, and returns the
     * first match or null once the queue is empty. Skipped intents are gone, so a later call
     * cannot see them.
     */
    private Intent mainScreenStarted() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** Switches to code mode, asks for a code and waits until the server has "sent" it. */
    private String requestCode() throws InterruptedException {
        // The mode switch comes first; the code button and field belong to code mode.
        click(R.id.switch_btn);
        type(R.id.tvPhone, PHONE);
        click(R.id.get_checkcode);
        // The countdown on the button starts once the reply has come back.
        await(() -> ((TextView) screen.findViewById(R.id.get_checkcode)).getText().toString().contains("秒"));
        // The code the server recorded for this number; tests assert it is not null where a send
        // is expected.
        return server.codeFor(PHONE);
    }

    @Test
    public void codeLoginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        String code = requestCode();
        assertNotNull(code);
        type(R.id.edit_check_code, code);
        // Ticking the agreement is needed before submit; without it passwordLoginNeedsTheAgreement
        // shows that nothing is sent.
        click(R.id.remember_privacy);
        click(R.id.ib_submit);
        await(() -> screen.isFinishing());

        assertTrue(screen.isFinishing());
        assertEquals(uid, AccountManager.getInstance().getUid());
        assertEquals(PHONE, AccountManager.getInstance().getPhone());
        // Besides uid and phone, a non-empty user id must also be stored after the reply.
        assertFalse(AccountManager.getInstance().getUserId().isEmpty());
        Intent main = mainScreenStarted();
        assertNotNull(main);
        // The main screen is told it came from sign-in through this extra.
        assertTrue(main.getBooleanExtra("fromLogin", false));
    }

    @Test
    public void wrongCodeShowsTheServersErrorAndStaysSignedOut() throws Exception {
        String code = requestCode();
        // Always types a code that differs from the sent one: a sent 000000 gets 111111, and any
        // other sent code gets 000000.
        type(R.id.edit_check_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.remember_privacy);
        click(R.id.ib_submit);
        String expected = screen.getString(R.string.LOGIN_CHECKCODE_ERROR);
        // The error toast appears only once the server's reply is handled, so this waits for its
        // exact text.
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(mainScreenStarted());
        assertTrue(AccountManager.getInstance().getUid().isEmpty());
        // A wrong try leaves the sent code valid.
        assertEquals(code, server.codeFor(PHONE));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        // Password mode (the screen starts in it): with no password the button stays disabled
        // and a tap sends nothing.
        type(R.id.tvPhone, PHONE);
        // With a number but no password the submit button is disabled; it is still clicked to
        // check the toast that a tap produces.
        assertFalse(screen.findViewById(R.id.ib_submit).isEnabled());
        click(R.id.remember_privacy);
        click(R.id.ib_submit);
        assertEquals(screen.getString(R.string.need_number_and_word), ShadowToast.getTextOfLatestToast());

        // Code mode: a short number is refused and no code is sent.
        click(R.id.switch_btn);
        // Seven digits, too short, so the request is refused on the device.
        type(R.id.tvPhone, "1380013");
        click(R.id.get_checkcode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The code button still enabled shows no countdown started.
        assertTrue(screen.findViewById(R.id.get_checkcode).isEnabled());
        // The server holds no code for this number, so no send request reached it.
        assertNull(server.codeFor("1380013"));
        assertNull(mainScreenStarted());
        assertTrue(AccountManager.getInstance().getUid().isEmpty());
    }

    @Test
    public void passwordLoginNeedsTheAgreementAndRemembersThePasswordWhenAsked() throws Exception {
        type(R.id.tvPhone, PHONE);
        type(R.id.tvPasswd, "wrong-one");
        // Remembering the password is not agreeing to the terms: nothing goes out.
        click(R.id.remember_passwd_layout);
        click(R.id.ib_submit);
        // Refused on the device because the agreement was not ticked, before any request.
        assertEquals("您必须阅读并同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());

        click(R.id.remember_privacy);
        click(R.id.ib_submit);
        String expected = screen.getString(R.string.LOGIN_PWD_ERROR);
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertTrue(AccountManager.getInstance().getUid().isEmpty());
        assertNull(mainScreenStarted());

        // The agreement stays ticked from the earlier tap, so only the password is changed before
        // trying again.
        type(R.id.tvPasswd, PASSWORD);
        click(R.id.ib_submit);
        await(() -> screen.isFinishing());
        assertEquals(uid, AccountManager.getInstance().getUid());
        assertNotNull(mainScreenStarted());
        assertEquals(PASSWORD, CommonUtils.getRememberedAccounts().get(PHONE));
    }

    @Test
    public void theRememberBoxLeftAloneShowsWhetherTheLoginRemembersThePassword() throws Exception {
        type(R.id.tvPhone, PHONE);
        type(R.id.tvPasswd, PASSWORD);
        click(R.id.remember_privacy);
        // A non-empty remember_passwd text is taken as the box's state, and the stored accounts
        // must then match it.
        boolean ticked = ((TextView) screen.findViewById(R.id.remember_passwd)).length() > 0;
        click(R.id.ib_submit);
        await(() -> screen.isFinishing());
        assertEquals(ticked, CommonUtils.getRememberedAccounts().containsKey(PHONE));

        // the same on the login screen that the security screen opens
        SignedInUser.signOut();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tvPhone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.tvPasswd)).setText(PASSWORD);
        boolean shown = ((TextView) login.findViewById(R.id.remember_passwd)).length() > 0;
        // No agreement tick is clicked on this screen before submit.
        login.findViewById(R.id.ib_submit).performClick();
        await(login::isFinishing);
        assertEquals(shown, CommonUtils.getRememberedAccounts().containsKey(PHONE));
    }

    @Test
    public void theServiceAgreementOpensOverHttps() {
        click(R.id.service_agreement);
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The exact page address, over https, is passed as an extra rather than opened directly.
        assertEquals("https://statics.office.example/cdn/htmls/service-contract/index.html", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("isCookie", false));
    }

    @Test
    public void theLoginScreenOpenedAfterAnAccountIsCancelledSignsInWithThePassword() throws Exception {
        // The security screen opens LoginActivity (not the launcher's login) once an account is cancelled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tvPhone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.tvPasswd)).setText(PASSWORD);
        login.findViewById(R.id.ib_submit).performClick();
        await(login::isFinishing);
        assertEquals(uid, AccountManager.getInstance().getUid());
    }

    @Test
    public void anUnknownNumberSignsUpWithTheSentCodeAndIsSignedIn() throws Exception {
        // This number was never added to the server, so asking for a code sends the user to
        // RegisterActivity instead of starting a countdown.
        String phone = "13900139000";
        click(R.id.switch_btn);
        type(R.id.tvPhone, phone);
        click(R.id.get_checkcode);
        // peek leaves the intent queued, so getNextStartedActivity below still reads it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the register screen gets whatever extras the sign-in
        // screen passed.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ((TextView) register.findViewById(R.id.register_username)).setText("李雷");
        ((TextView) register.findViewById(R.id.register_checkcode)).setText(server.codeFor(phone));
        ((TextView) register.findViewById(R.id.register_passwod_1)).setText("abcd1234");
        ((TextView) register.findViewById(R.id.register_passwod_2)).setText("abcd1234");
        // Both password fields match, and the code was read from the server after the send.
        register.findViewById(R.id.next_step).performClick();
        await(register::isFinishing);

        assertTrue(register.isFinishing());
        assertFalse(AccountManager.getInstance().getUid().isEmpty());
        assertEquals(phone, AccountManager.getInstance().getPhone());
        Intent main = shadowOf(register).getNextStartedActivity();
        // The main screen is started by the register screen, not by the sign-in screen.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsInNextTime() throws Exception {
        SignedInUser.signIn(PHONE, PASSWORD);
        // My → settings → account security → change password
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.safe_setting_layout).performClick();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        security.findViewById(R.id.setting_security_reset).performClick();
        SettingPswActivity change = Robolectric.buildActivity(SettingPswActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        ((TextView) change.findViewById(R.id.etOldPsw)).setText("secret-2");
        ((TextView) change.findViewById(R.id.etPsw)).setText("newpass99");
        ((TextView) change.findViewById(R.id.etPswConfirm)).setText("newpass99");
        change.findViewById(R.id.finish).performClick();
        String refused = change.getString(R.string.LOGIN_ORIGIN_PWD_ERROR);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) change.findViewById(R.id.etOldPsw)).setText(PASSWORD);
        // Lets posted work from the text change run before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.finish).performClick();
        await(change::isFinishing);
        assertEquals(change.getString(R.string.modify_password_success), ShadowToast.getTextOfLatestToast());

        // signed out, the old password is refused and the new one signs in
        SignedInUser.signOut();
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.tvPhone, PHONE);
        type(R.id.tvPasswd, PASSWORD);
        click(R.id.remember_privacy);
        click(R.id.ib_submit);
        String wrong = screen.getString(R.string.LOGIN_PWD_ERROR);
        // The old password is now refused; the error toast has to appear before the new password
        // is tried.
        await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.tvPasswd, "newpass99");
        click(R.id.ib_submit);
        await(() -> screen.isFinishing());
        assertEquals(uid, AccountManager.getInstance().getUid());
    }

    @Test
    public void theCommonDevicesOpenedOfflineLeaveNoLoadingShowing() throws Exception {
        SignedInUser.signIn(PHONE, PASSWORD);
        // A null active network makes the device look offline to anything that checks
        // ConnectivityManager.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.findViewById(R.id.setting_commonly_device).performClick();
        Robolectric.buildActivity(GuardDevicesActivity.class, shadowOf(security).getNextStartedActivity()).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Passes whether no dialog was ever created or the latest one is no longer showing.
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void theFontSizeScreensBackButtonGoesBack() {
        BaseSettingActivity general = Robolectric.buildActivity(BaseSettingActivity.class).setup().get();
        general.findViewById(R.id.font_size_layout).performClick();
        FontSizeActivity fonts = Robolectric.buildActivity(FontSizeActivity.class,
                shadowOf(general).getNextStartedActivity()).setup().get();
        fonts.findViewById(R.id.btn_back).performClick();
        // No idling is needed; the screen is already finishing when performClick returns.
        assertTrue(fonts.isFinishing());
    }

    @Test
    public void aSignedInDevicesLastLoginTimeReadsBackWhole() throws Exception {
        // the server's entry for a device (imei, model, time in seconds), its time past 32 bits
        byte[] sent = new byte[64]; // the rest stays 0
        PackBuffer out = new PackBuffer();
        out.wrap(sent);
        out.putByte((byte) 3);
        out.putByte((byte) 3);
        out.putString("860000000000001");
        out.putByte((byte) 3);
        out.putString("Xiaomi_MI 9");
        out.putByte((byte) 2);
        // 4102444800 is above Integer.MAX_VALUE (2147483647); read through an int it would wrap to
        // 4102444800 − 4294967296 = −192522496.
        out.putLong(4102444800L);
        GuardDevice device = new GuardDevice();
        // unpack must report success, and the time must come back as the full long value written
        // above.
        assertTrue(PackBuffer.unpack(sent, device));
        assertEquals(4102444800L, device.getLastLoginTime());
    }
}
