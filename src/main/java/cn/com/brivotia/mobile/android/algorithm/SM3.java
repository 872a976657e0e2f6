/*
 * Computes an SM3 digest natively and returns it as a Base64 string without line breaks.
 */
package cn.com.brivotia.mobile.android.algorithm;

import android.util.Base64;

import androidx.annotation.Keep;

@Keep
public class SM3 {

    public String digest(byte[] msg) {
        return Base64.encodeToString(digestNative(msg), Base64.NO_WRAP);
    }

    @Keep
    private native byte[] digestNative(byte[] msg);

}
