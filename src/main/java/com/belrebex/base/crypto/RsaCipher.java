/*
 * Encrypts data with an RSA public key loaded from a Base64 X.509 blob, using PKCS#1 v1.5 padding.
 */
package com.belrebex.base.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA算法的封装
 *
 */
public class RsaCipher {
    /**
     * 公钥
     */
    protected PublicKey publicKey;

    /**
     * 加密数据
     * @param data 数据
     * @return 返回加密数据
     */
    public byte[] encrypt(byte[] data) {
        if (publicKey == null)
            return null;

        try {
            // 计算转换
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 padding the input can be at most the key size in bytes minus 11, for
            // example 245 bytes for a 2048-bit key. Longer input fails and null is returned.
            return cipher.doFinal(data);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置RSA的公钥
     * @param key base64的公钥
     * @return 返回是否设置成功
     */
    public boolean setPublicKey(String key) {
        try {
            byte[] blob = Base64.decode(key, 0);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(blob);

            KeyFactory factory = KeyFactory.getInstance("RSA");
            publicKey = factory.generatePublic(spec);
            return true;
        }
        catch (Throwable e) {
        }

        // A Base64 decode or key parse failure returns false and leaves any earlier key in place.
        return false;
    }
}
