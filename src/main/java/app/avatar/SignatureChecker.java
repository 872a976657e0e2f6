/*
 * Checks the app's signing certificate against an expected SHA-1 fingerprint. The constructor
 * computes the fingerprint once through computeSha1, which takes the first signature from
 * PackageManager, parses it as an X.509 certificate, digests its encoding with SHA-1 and formats
 * it with bytesToHex. isSignatureValid then trims both strings and compares them exactly, so the
 * expected value must use uppercase hex pairs joined by colons.
 */
package app.avatar;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {
    private Context context;
    /**
     * Filled by the constructor. This field and expectedSha1 are trimmed in place on each validity
     * check.
     */
    private String computedSha1 = null;
    private String expectedSha1 = null;

    public SignatureChecker(Context context, String expected) {
        this.context = context;
        this.expectedSha1 = expected;
        this.computedSha1 = computeSha1();
    }


    /**
     * 字节数组的Hex打印
     */
    private String bytesToHex(byte[] bytes) {
        // Integer.toHexString sign-extends negative bytes, so only the last two digits are kept,
        // and single digits get a leading zero. Example: {0x0A, (byte) 0xAB} gives "0A:AB". A
        // 20-byte SHA-1 becomes 59 characters.
        int i, j;
        StringBuilder sb;

        sb = new StringBuilder(bytes.length * 2);
        for (i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i]);
            int len = str.length();
            if (len == 1) {
                str = '0' + str;
            }
            if (len > 2) {
                str = str.substring(len - 2, len);
            }
            str = str.toUpperCase();
            sb.append(str);
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * 签名是否有效
     */
    public boolean isSignatureValid() {
        // The comparison is case-sensitive; a null expected value logs an error and returns false.
        if (expectedSha1 != null) {
            computedSha1 = computedSha1.trim();
            expectedSha1 = expectedSha1.trim();

            if (computedSha1.equals(expectedSha1)) {
                return true;
            }
        } else {
            Log.e("SignCheck", "未给定真实的签名 SHA-1 值");
        }

        return false;
    }

    /**
     * 返回签名的SHA-1
     */
    public String computeSha1() {
        PackageManager pm;
        String packageName;
        int flags;
        PackageInfo packageInfo = null;


        pm = context.getPackageManager();
        packageName = context.getPackageName();
        flags = PackageManager.GET_SIGNATURES;

        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Only the first signer is used; any further signatures are ignored.
        Signature[] signatures = packageInfo.signatures;
        byte[] certs = signatures[0].toByteArray();

        InputStream input = new ByteArrayInputStream(certs);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate. A digest or encoding exception
            // leaves the result null.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = bytesToHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }
}
