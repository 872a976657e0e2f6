package com.belrebex.qoffice.biz.selector.imaging.core.util;

/**
 * Sample sizes for BitmapFactory, which only honours powers of two.
 */
public class SampleSizeUtil {

    /**
     * The largest power of two not above the given ratio (1 for ratios below 2).
     */
    public static int toSampleSize(int ratio) {
        int size = 1;
        while (size * 2 <= ratio) {
            size *= 2;
        }
        return size;
    }
}
