/*
 * Wraps AES in AES/ECB/PKCS5Padding mode in two ways: static helpers that take a key on each call,
 * and instance methods that use the key stored by setKey. Each method creates a new Cipher per
 * call. Failures return null instead of throwing, for example a wrong key length, bad padding or
 * no key set.
 */
package com.belrebex.base.crypto;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密的封装
 *
 */
public class AesCipher {
    /**
     *  关联的key
     */
    protected SecretKeySpec key;

    //-----------------------------------静态函数--------------------------------------
    /**
     * 使用指定的key和data进行解密
     * @param key 钥匙
     * @param data 数据
     * @return 返回解密数据
     */
    public static byte[] decryptWithKey(byte[] data, SecretKeySpec key) {
        try {
            // 计算转换
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * 使用指定的key和data进行解密
     * @param key 钥匙
     * @param data 数据
     * @return 返回解密数据
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            // The raw bytes become the key. A null, empty or wrongly sized key makes construction
            // or init fail, and null comes back.
            return decryptWithKey(data, new SecretKeySpec(key, "AES"));
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * 使用指定的key和data进行加密
     * @param key 钥匙
     * @param data 数据
     * @return 返回加密数据
     */
    public static byte[] encryptWithKey(byte[] data, SecretKeySpec key) {
        try {
            // 计算转换
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 使用指定的key和data进行加密
     * @param key 钥匙
     * @param data 数据
     * @return 返回加密数据
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            return encryptWithKey(data, new SecretKeySpec(key, "AES"));
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * 对data数据进行解密
     * @param data 数据
     * @return 返回解密数据data
     */
    public byte[] decryptData(byte[] data) {
        if (key == null)
            return null;

        if (data == null)
            return null;

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // update may return only part of the plaintext and doFinal the rest, so the two pieces
            // are joined. When update returns nothing, doFinal alone gives the result.
            byte[] decrypted = cipher.update(data);
            if (decrypted.length == 0)
                decrypted = cipher.doFinal();
            else {
                byte[] decrypted2 = cipher.doFinal();
                decrypted = Arrays.copyOf(decrypted, decrypted.length + decrypted2.length);
                System.arraycopy(decrypted2, 0, decrypted,
                        decrypted.length - decrypted2.length, decrypted2.length);
            }
            return decrypted;
        }
        catch (Throwable e) {
            return null;
        }
    }

    /**
     * 对data数据进行加密
     * @param data 数据
     * @return 返回加密数据
     */
    public byte[] encryptData(byte[] data) {
        if (key == null)
            return null;

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            int len = 0;
            // PKCS5 padding adds 1 to 16 bytes, so data.length plus 16 always has room for
            // everything update can return.
            byte[] enc = new byte[data.length + 16];
            int pos = 0;
            int inlen;
            while (pos < data.length) {
                //分块进行加密
                inlen = data.length - pos;
                // Input is fed in chunks of at most 128 bytes, so a 300-byte input goes in as 128,
                // 128 and 44.
                if (inlen > 128)
                    inlen = 128;

                byte[] enc2 = cipher.update(data, pos, inlen);
                System.arraycopy(enc2, 0, enc, len, enc2.length);
                len += enc2.length;
                pos += inlen;
            }

            // 解决加密分块时候最后带来的pading丢失问题
            byte[] decrypted = null;
            // doFinal returns the buffered tail plus padding, which is appended after the update
            // output. A 20-byte input gives a 32-byte result. With empty input only doFinal runs,
            // giving one 16-byte padding block.
            if (len == 0)
                decrypted = cipher.doFinal();
            else if (len > 0) {
                byte[] decrypted2 = cipher.doFinal();
                decrypted = new byte[decrypted2.length + len];
                System.arraycopy(enc, 0, decrypted, 0, len);
                System.arraycopy(decrypted2, 0, decrypted,
                        len, decrypted2.length);
            }
            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置对称加密的密钥
     * @param key 数据
     * @return 返回是否设置成功
     */
    public boolean setKey(byte[] key) {
        // Only 16-byte keys are accepted. If a key is rejected, the previous key stays in place.
        if (key == null || key.length != 16)
            return false;

        this.key = new SecretKeySpec(key, "AES");
        return true;
    }
}
