/*
 * Turns a count into badge text, capping it at "99+"; count must be non-null.
 */
package com.belrebex.qoffice.biz.backlog.util;

public class BadgeFormatter {
    public static String formatCount(Integer count) {
        String s = "" + count;
        if (count > 99)
            s = "99+";
        return s;
    }
}
