package com.belrebex.qoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.QueuedWork;
import android.os.HandlerThread;
import android.os.Looper;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.component.aace.handler.RequestTimeoutManager;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.thread.pool.ThreadPoolManager;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import app.avatar.AppUtils;
import io.reactivex.plugins.RxJavaPlugins;

/** Signs a user in through the login screen's own call (password login) against the AACE stand-in. */
public final class SignedInUser {
    public static final String PHONE = "13800000001";
    public static final long ORG_ID = 7L;

    private SignedInUser() {
    }

    /** Starts the stand-in server with one user in ORG_ID and signs that user in; returns the server. */
    public static AaceStubServer signIn() throws Exception {
        AaceStubServer server = new AaceStubServer(0).start();
        server.addUser(PHONE, "Ann", "secret", ORG_ID);
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        signIn(PHONE, "secret");
        return server;
    }

    /** Signs in a user that the running stand-in server knows, with the login screen's call. */
    public static void signIn(String phone, String password) throws Exception {
        // A user switch signs the last user out as the settings screen does, so that no reconnect
        // logs in with that user's token. Then it drops what earlier tests left waiting to be sent
        // (a call that waits for a login holds the sender up to 10 s), and signs in, again if that
        // attempt timed out. It first waits until the last user's org sync has ended.
        awaitBackgroundWork();
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().logout(new DataCallback<Void>() {
                @Override
                public void onDataReceived(Void data) {
                }

                @Override
                public void onException(int errCode, String errMsg) {
                }
            });
        }
        AaceManager.getInstance().disconnect();
        for (int attempt = 0; attempt < 3; attempt++) {
            final AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
            AppDataManager.getInstance().getLoginSource().passwordLogin(phone, Md5Utils.stringMd5(password),
                    AppUtils.buildGuardDevice(RuntimeEnvironment.getApplication()), false, new DataCallback<Boolean>() {
                        @Override
                        public void onDataReceived(Boolean firstLogin) {
                            result.set(0);
                        }

                        @Override
                        public void onException(int errCode, String errMsg) {
                            result.set(errCode);
                        }
                    });
            waitFor(() -> result.get() != Integer.MIN_VALUE, 30000);
            if (result.get() == 0) {
                break;
            }
            assertEquals("login", -90001, result.get());
        }
        assertTrue(AccountManager.getInstance().isLoggedIn());
        // The sign-in's own syncs end before the test goes on: a contacts sync that read the org
        // before a change and writes after the change's own sync would undo it.
        awaitBackgroundWork();
    }

    /**
     * Signs out as the app does, once the app's work has ended: a call that its syncs make after
     * the sign-out would never be answered.
     */
    public static void signOut() throws InterruptedException {
        awaitBackgroundWork();
        AccountManager.getInstance().clearAndLogout(false);
    }

    /**
     * A rule for every test that signs in: after the test and its @After, it waits until the app's
     * background work is done. Robolectric's reset at a test's end drops the SharedPreferences
     * writes still queued in QueuedWork and the loopers' messages; a commit() whose write is
     * dropped waits for good, holding the locks of its thread (the contacts sync's VersionCache)
     * against the next test's sign-in.
     */
    public static TestRule settlesAtEnd() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    settle();
                }
            }
        };
    }

    /**
     * Lets the calls under way have their answers (a call cut off by the disconnect waits for its
     * timeout), disconnects, and waits until the background work is done.
     */
    private static void settle() throws InterruptedException {
        awaitBackgroundWork();
        AaceManager.getInstance().disconnect();
        awaitBackgroundWork();
    }

    /**
     * Runs what is due on the main looper and waits until no call is under way, no task waits for
     * the app's pool, no thread runs the app's code or writes preferences and no looper has a
     * message due (five checks in a row, at most 30 s): work of one user that runs on past a
     * sign-out writes into the next session (the org sync its versions, a token login its user on
     * the connection), its calls are never answered, and calls still queued hold up the next
     * sign-in. A call under way at the sign-out is cut off, and its thread goes on after the
     * timeout, in the next test; a sync queued meanwhile behind the pool's busy workers runs there
     * with the next sign-in and stores the org versions, so that the sign-in's own sync finds
     * nothing new. The main looper runs only when a test lets it, so an answer that the sync
     * observes there (the admin roles' versions) would go on only after the sign-out.
     */
    public static void awaitBackgroundWork() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
            QueuedWork.waitToFinish();
            boolean due = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = due || backgroundWorkRuns() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    /**
     * Where the app's threads wait, for work (its loops) or for an answer: a thread whose innermost
     * app frame is one of them is idle, unless it logs in (a token login under way makes the
     * connection its user's). A call waits till its answer or its timeout (a call cut off by a
     * stopped server), and counts as work till then.
     */
    private static final Set<String> WAITS = Set.of("MsgSender.run", "MsgReader.run", "MsgReader.readMsg",
            "AaceConfig.getChannel", "TimerHandler.run", "MessageDispatcher.run", "MailManager.runCommandLoop",
            "Event.timeWait");

    private static boolean backgroundWorkRuns() {
        if (callsUnderWay() || !((ThreadPoolExecutor) ThreadPoolManager.INSTANCE.getExecutor()).getQueue().isEmpty()) {
            return true;
        }
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            if (thread == Thread.currentThread()) {
                continue;
            }
            if (thread instanceof HandlerThread && ((HandlerThread) thread).getLooper() != null
                    && !((HandlerThread) thread).getLooper().getQueue().isIdle()) {
                return true;
            }
            boolean inner = true;
            for (StackTraceElement frame : entry.getValue()) {
                String type = frame.getClassName();
                if (type.startsWith("android.app.SharedPreferencesImpl") || type.startsWith("android.app.QueuedWork")
                        || type.equals(AccountManager.class.getName()) && frame.getMethodName().equals("open")) {
                    return true;
                }
                if (inner && type.startsWith("com.belrebex.") && !type.startsWith("com.belrebex.stubs.")) {
                    inner = false;
                    if (!WAITS.contains(type.substring(type.lastIndexOf('.') + 1) + "." + frame.getMethodName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether a call has been sent that has had neither its answer nor its timeout. */
    private static boolean callsUnderWay() {
        try {
            Field pending = RequestTimeoutManager.class.getDeclaredField("pendingRequests");
            pending.setAccessible(true);
            return !((Map<?, ?>) pending.get(AaceManager.getInstance().getRequestManager())).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps and the background work that they start, and gives what reached RxJava's
     * global handler meanwhile: on a device, that crashes the app.
     */
    public static List<Throwable> unhandledErrorsOf(Steps steps) throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            steps.run();
            awaitBackgroundWork();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        return new ArrayList<>(unhandled);
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    public static void waitFor(Condition condition) throws InterruptedException {
        waitFor(condition, 30000);
    }

    public static void waitFor(Condition condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.holds() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.holds());
    }
}
