/*
 * Reports whether the whole string matches the pattern, compiling the pattern on each call.
 */
package com.belrebex.base.core.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    public static boolean matches(String patterStr, String result) {
        return Pattern.matches(patterStr, result);
    }
}
