/*
 * Exposes native random-number routines: seeding, generating bytes, generating verifiable bytes,
 * and three health tests. Every method except setSeed first gets an identifier string from
 * Util.getIdentifier using IMSSdk.mContext and passes it to its native routine.
 * IMSSdk.initialization must therefore have set the context before these calls. Results from the
 * native side are returned unchanged.
 */
package cn.com.brivotia.mobile.android.algorithm;

import androidx.annotation.Keep;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.util.Util;

public class Random {

    /**
     * 设置随机数种子
     *
     * @param seed byte[]
     */
    public void setSeed(byte[] seed) {
        // The seed goes straight to the native side, with no identifier attached.
        setSeedNative(seed);
    }

    /**
     * 获取随机数
     *
     * @param len int
     * @return byte[]
     */
    public byte[] next(int len) {
        // The identifier is fetched again on every call rather than stored.
        String fp = Util.getIdentifier(IMSSdk.mContext);
        // len is passed to the native side unchecked, and the returned array comes back as is.
        return nextNative(fp, len);
    }

    /**
     *获取可验证的随机数
     *
     * @param len int
     * @return byte[]
     */
    public byte[] verifiedNext(int len) {
        String fp = Util.getIdentifier(IMSSdk.mContext);
        return verifiedNextNative(fp, len);
    }

    /**
     *单次测试随机数
     *
     * @return boolean
     */
    public boolean singleTest() {
        String fp = Util.getIdentifier(IMSSdk.mContext);
        // The single, self and cycle tests differ only in the native routine they call, and each
        // returns that routine's boolean.
        return singleTestNative(fp);
    }

    /**
     *自检测试随机数
     *
     * @return boolean
     */
    public boolean selfTest() {
        String fp = Util.getIdentifier(IMSSdk.mContext);
        return selfTestNative(fp);
    }

    /**
     *周期性测试随机数
     *
     * @return boolean
     */
    public boolean cycleTest() {
        String fp = Util.getIdentifier(IMSSdk.mContext);
        return cycleTestNative(fp);
    }

    @Keep
    private native void setSeedNative(byte[] seed);

    @Keep
    private native byte[] nextNative(String fp, int len);

    @Keep
    private native byte[] verifiedNextNative(String fp, int len);

    @Keep
    private native boolean singleTestNative(String fp);

    @Keep
    private native boolean selfTestNative(String fp);

    @Keep
    private native boolean cycleTestNative(String fp);

}
