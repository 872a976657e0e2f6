/*
 * Runs a callback once per key by keeping a boolean flag in preferences, which survive across
 * instances since the constructor keeps nothing. runOnce and runOnceWithPersist use
 * PrefsHelper.getCache(), while the deprecated runOnceLegacy uses PrefsHelper.getInstance().
 */
package app.avatar;

import android.content.Context;

import com.belrebex.base.core.utils.PrefsHelper;

public class RunOnceHelper {

    public RunOnceHelper(Context ctx) {
    }

    @Deprecated
    public void runOnceLegacy(String key, ShowCallback showCallback) {
        if (!PrefsHelper.getInstance().getBooleanWithDefault(key, false)) {
            if (showCallback != null) {
                // The flag is written after the callback, so a callback that throws leaves the key
                // unset and it runs again next time.
                showCallback.onRun();
            }
            PrefsHelper.getInstance().putBoolean2(key, true);
        }
    }

    // 运行一次
    public void runOnce(String key, ShowCallback showCallback) {
        runOnceWithPersist(key, showCallback, true);
    }

    // persist 为 false 时不记录已运行
    public void runOnceWithPersist(String key, ShowCallback showCallback, boolean persist) {
        // With persist false the callback runs on every call until some call with persist true
        // sets the key. A null callback still sets the flag when persisting.
        if (!PrefsHelper.getCache().getBoolean(key, false)) {
            if (showCallback != null) {
                showCallback.onRun();
            }
            if (persist) {
                PrefsHelper.getCache().putBoolean(key, true);
            }
        }
    }

    public interface ShowCallback {
        void onRun();
    }

}
