/*
 * Encrypts a string with an RSA public key read from the app's assets and returns the result as
 * URL-safe Base64. encryptToBase64 chains loadPublicKey with rsaEncrypt. loadPublicKey feeds the
 * asset's bytes to an X.509 key spec, and rsaEncrypt does a single-block encryption with PKCS#1
 * padding.
 */
package app.avatar;

import android.content.res.AssetManager;
import android.util.Base64;

import com.belrebex.qoffice.YbApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    public static String encryptToBase64(final String src) {
        String res;
        try {
            final PublicKey key = loadPublicKey();
            final byte[] encrypt = rsaEncrypt(src.getBytes(), key);
            // Android Base64 inserts line breaks by default, so CR and LF are stripped, and
            // URL_SAFE uses - and _ in place of + and /. Any failure returns "", such as a null
            // src, a missing asset, or input longer than one block (245 bytes for a 2048-bit key).
            res = new String(Base64.encode(encrypt, Base64.URL_SAFE)).replaceAll("\r|\n", "");
        } catch (Throwable ignore) {
            res = "";
        }
        return res;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int l;
        // Reads 100-byte chunks until read returns -1 or 0, and leaves closing the stream to the
        // caller.
        while ((l = inputStream.read(buffer, 0, buffer.length)) > 0) {
            bos.write(buffer, 0, l);
        }
        return bos.toByteArray();
    }

    public static byte[] rsaEncrypt(byte[] plainText, PublicKey pubKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        return cipher.doFinal(plainText);
    }

    public static PublicKey loadPublicKey() throws Exception {
        InputStream inputStream;
        AssetManager assets = YbApplication.getInstance().getAssets();
        inputStream = assets.open("rsa_public_key_1.pem");
        X509EncodedKeySpec keySpec;
        try {
            keySpec = new X509EncodedKeySpec(readAllBytes(inputStream));
        } finally {
            inputStream.close();
        }
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
