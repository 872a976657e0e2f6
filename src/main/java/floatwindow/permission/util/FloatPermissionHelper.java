package floatwindow.permission.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;

import com.belrebex.base.core.utils.PrefsHelper;

import app.avatar.AppUtils;

/**
 * The floating-window (overlay) permission: whether it is granted, the request that opens the
 * system setting, and a dialog that asks for it unless the user chose not to be asked again under
 * a preference key.
 */
public class FloatPermissionHelper {

    private FloatPermissionHelper() {
    }

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isNotAskAgain(String key) {
        return PrefsHelper.getInstance().getBooleanWithDefault(key, false);
    }

    public static void requestPermission(Activity activity) {
        AppUtils.requestOverlayPermission(activity);
    }

    /**
     * Confirm runs onConfirm; "don't ask again" stores true under key, so isNotAskAgain(key)
     * answers true from then on. A null title shows the message alone.
     */
    public static void showPermissionDialog(Activity activity, String key, String message, String title, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("去开启", (dialog, which) -> onConfirm.run())
                .setNegativeButton("不再提示", (dialog, which) -> PrefsHelper.getInstance().putBoolean2(key, true))
                .show();
    }
}
