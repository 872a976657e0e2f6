package com.belrebex.component.util;

import java.util.Arrays;

/**
 * 对象操作帮助类
 */
public class ObjectHelper {

    /**
     * Check if two possibly null objects are equal.
     *
     * @param o1 the first object, nullable
     * @param o2 the second object, nullable
     * @return true if both are null or if both are not null and equal
     */
    public static boolean equalsSafe(Object o1, Object o2) {
        // The reference check also covers both being null; a null o2 is left to o1.equals.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * Order matters; a null array hashes to 0.
     */
    public static int hashAll(Object... os) {
        return Arrays.hashCode(os);
    }
}
