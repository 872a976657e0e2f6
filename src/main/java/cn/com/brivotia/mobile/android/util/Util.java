package cn.com.brivotia.mobile.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import cn.com.brivotia.mobile.android.IMSSdk;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Device identifier and key factors. A certificate's private key is protected under
 * xor(factor, PIN): the factor is a random value kept per certificate, so the PIN alone does not
 * open the key.
 */
public class Util {

    private static final String KEY_FACTOR = "keyFactor_";

    /**
     * The device's identifier (Settings.Secure.ANDROID_ID), "" when the device gives none.
     */
    public static String getIdentifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The factor that setKeyFactor made for certID, null when there is none.
     */
    public static String getKeyFactor(String certID, String PIN) {
        return preferences().getString(KEY_FACTOR + certID, null);
    }

    /**
     * Makes a new random factor for certID and keeps it.
     */
    public static String setKeyFactor(String certID, String PIN) {
        byte[] factor = new byte[16];
        new SecureRandom().nextBytes(factor);
        String hex = toHex(factor);
        preferences().edit().putString(KEY_FACTOR + certID, hex).apply();
        return hex;
    }

    /**
     * The factor stays when the PIN changes: the key is protected again under xor(factor, newPIN).
     */
    public static String changeKeyFactor(String certID, String oldPIN, String newPIN) {
        return getKeyFactor(certID, oldPIN);
    }

    /**
     * The bytes of factor and PIN combined by xor, each repeated to the longer one's length, as
     * hex. An empty factor leaves the PIN's bytes as they are.
     */
    public static String xor(String factor, String PIN) {
        byte[] f = (factor == null ? "" : factor).getBytes(StandardCharsets.UTF_8);
        byte[] p = (PIN == null ? "" : PIN).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[Math.max(f.length, p.length)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((f.length == 0 ? 0 : f[i % f.length]) ^ (p.length == 0 ? 0 : p[i % p.length]));
        }
        return toHex(out);
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(IMSSdk.mContext);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
