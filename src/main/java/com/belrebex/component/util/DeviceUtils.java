package com.belrebex.component.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.belrebex.component.AppContext;

/**
 * The phone's maker and the clipboard.
 */
public class DeviceUtils {

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static boolean isBrand(String brand) {
        return brand != null && brand.equalsIgnoreCase(Build.BRAND);
    }

    /**
     * True when the maker or the brand is the given name, ignoring case. An empty name matches
     * nothing.
     */
    public static boolean isDeviceMatch(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * The text of the clipboard's first item, or null.
     */
    public static CharSequence getClipboardText() {
        ClipboardManager manager = (ClipboardManager) AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        return manager.getPrimaryClip().getItemAt(0).getText();
    }

    /**
     * Hides the middle four digits of an 11-digit number: 13812345678 gives 138****5678. Other
     * numbers stay as they are.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
