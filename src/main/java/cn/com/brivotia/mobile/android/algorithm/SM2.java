/*
 * Provides SM2 public-key operations through native routines: a value named E, encryption in two
 * encodings, decryption, signing, verification and key-pair generation. Every byte-array result
 * except the key pair is Base64-encoded with NO_WRAP. The class holds no state, so one instance
 * can serve any number of calls.
 */
package cn.com.brivotia.mobile.android.algorithm;

import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import androidx.annotation.Keep;

import java.security.SecureRandom;
import java.util.Arrays;

public class SM2 {

    public String getE(byte[] pub, byte[] data) {
        return Base64.encodeToString(getENative(pub, data), Base64.NO_WRAP);
    }

    public String encode(byte[] pub, byte[] data, boolean ans1) {
        // The ans1 flag selects which of the two native encoders runs, and either output is
        // Base64-encoded.
        return Base64.encodeToString(ans1 ? ans1EncodeNative(pub, data) : encodeNative(pub, data), Base64.NO_WRAP);
    }

    public String decode(byte[] pri, byte[] data) {
        // The decrypted bytes come back Base64-encoded, so callers must decode them to recover the
        // plaintext.
        return Base64.encodeToString(decodeNative(pri, data), Base64.NO_WRAP);
    }

    /**
     * A fresh 32-byte random value from SecureRandom is passed as the native rnd argument on each call.
     */
    public String sign(byte[] pri, byte[] digest, byte[] userId) {
        byte[] rnd = new byte[32];
        new SecureRandom().nextBytes(rnd);
        // The native routine receives the private key, the digest and the fresh rnd value.
        return Base64.encodeToString(signNative(pri, digest, rnd), Base64.NO_WRAP);
    }

    public boolean verify(byte[] pub, byte[] digest, byte[] signature) {
        return verifyNative(pub, digest, signature);
    }

    public SparseArray<byte[]> genKeyPair(String rand) {
        // A null or empty rand selects the unseeded generator; otherwise the string's bytes in the
        // platform default charset become the seed.
        byte[] keyPair = TextUtils.isEmpty(rand) ? genKeyPairNative() : genKeyPairWithSeedNative(rand.getBytes());
        if (keyPair != null && keyPair.length > 0) {
            // The buffer holds the private key in its first 32 bytes and the public key after
            // them, so a 97-byte buffer gives a 32-byte private and a 65-byte public key. With
            // fewer than 32 bytes, copyOfRange throws IllegalArgumentException.
            byte[] pri = Arrays.copyOf(keyPair, 32);
            byte[] pub = Arrays.copyOfRange(keyPair, 32, keyPair.length);
            SparseArray<byte[]> keyPairArray = new SparseArray<>(2);
            // Index 0 holds the private key and index 1 the public key.
            keyPairArray.put(0, pri);
            keyPairArray.put(1, pub);
            return keyPairArray;
        }
        // Returned when the native side gives back null or an empty array.
        return null;
    }

    @Keep
    private native byte[] getENative(byte[] pub, byte[] data);

    @Keep
    private native byte[] encodeNative(byte[] pub, byte[] data);

    @Keep
    private native byte[] ans1EncodeNative(byte[] pub, byte[] data);

    @Keep
    private native byte[] decodeNative(byte[] pri, byte[] data);

    @Keep
    private native byte[] signNative(byte[] pri, byte[] digest, byte[] rnd);

    @Keep
    private native boolean verifyNative(byte[] pub, byte[] digest, byte[] signature);

    @Keep
    private native byte[] genKeyPairNative();

    @Keep
    private native byte[] genKeyPairWithSeedNative(byte[] seed);

}
