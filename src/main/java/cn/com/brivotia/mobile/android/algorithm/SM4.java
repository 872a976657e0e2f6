/*
 * Generates SM4 keys and encrypts or decrypts data through native routines, returning each result
 * Base64-encoded with NO_WRAP. The key and iv go to the native side as given, and the class keeps
 * no state between calls.
 */
package cn.com.brivotia.mobile.android.algorithm;

import android.util.Base64;

import androidx.annotation.Keep;

public class SM4 {

    public String genSecretKey(byte[] rnd) {
        // The rnd bytes go straight to the native routine, which derives the key from them.
        return Base64.encodeToString(genSecretKeyNative(rnd), Base64.NO_WRAP);
    }

    public String encode(byte[] key, byte[] iv, byte[] data) {
        return Base64.encodeToString(encodeNative(key, iv, data), Base64.NO_WRAP);
    }

    public String decode(byte[] key, byte[] iv, byte[] data) {
        // The decrypted bytes come back Base64-encoded, so callers must decode them to recover the
        // plaintext.
        return Base64.encodeToString(decodeNative(key, iv, data), Base64.NO_WRAP);
    }

    @Keep
    private native byte[] genSecretKeyNative(byte[] rnd);

    @Keep
    private native byte[] decodeNative(byte[] key, byte[] iv, byte[] data);

    @Keep
    private native byte[] encodeNative(byte[] key, byte[] iv, byte[] data);
}
