/*
 * Helpers for display text: splitting a string into two colored parts, null-safe comparisons and
 * blank checks, and building a short initials label from a name.
 */
package com.belrebex.base.core.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

public class TextUtil {

    /**
     * 将字符串以i位切开并分别着色
     */
    public static CharSequence colorSplit(String src, int i, int leftColor, int rightColor) {
        SpannableStringBuilder spStr = new SpannableStringBuilder(src);
        ForegroundColorSpan colorAvator = new ForegroundColorSpan(
            leftColor);
        ForegroundColorSpan colorDesc = new ForegroundColorSpan(
            rightColor);
        // i must lie within 0..length, or setSpan throws. For example, src abcdef with i 2 colors
        // ab with leftColor and cdef with rightColor.
        spStr.setSpan(colorAvator, 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(colorDesc, i, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * Null or empty src or key gives false, so an empty key never matches.
     */
    public static boolean containsIgnoreCase(String src, String key) {
        if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(key)) {
            src = src.toLowerCase();
            key = key.toLowerCase();
            return src.contains(key);
        }
        return false;
    }

    private final static Pattern namePattern = Pattern.compile("[a-zA-Z]+[\\s]+[a-zA-Z\\s]+");

    private final static Pattern wordPattern = Pattern.compile("[a-zA-Z]+");

    /**
     * Null and empty count as equal to each other; otherwise this is a plain equals, so case and
     * spaces matter.
     */
    public static boolean isSameText(String t1, String t2) {
        if (TextUtils.isEmpty(t1) && TextUtils.isEmpty(t2)) {
            return true;
        }

        if (!TextUtils.isEmpty(t1) && !TextUtils.isEmpty(t2)) {
            return t1.equals(t2);
        }

        return false;
    }

    /**
     * Returns at most two characters. If any characters pass CommonUtils.isChineseChar, only those
     * are kept. Two or more Latin words give their first letters (John Smith gives JS), a single
     * Latin word gives its first two letters (Alexander gives Al), and anything else gives the
     * last two characters of its last whitespace-separated token. Null or empty names come back
     * unchanged.
     */
    public static String getInitials(String name) {
        String result = name;
        if (TextUtils.isEmpty(name)) {
            return result;
        }

        StringBuilder chineseName = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (CommonUtils.isChineseChar(c)) {
                chineseName.append(c);
            }
        }

        String cn = chineseName.toString();
        if (!TextUtils.isEmpty(cn)) {
            result = cn;
        }
        // Trimming keeps the patterns from seeing edge spaces and keeps split from producing an
        // empty first element.
        result = result.trim();

        if (namePattern.matcher(result).matches()) {
            String[] array = result.split("\\s+");
            return array[0].substring(0, 1) + array[1].substring(0, 1);
        } else if (wordPattern.matcher(result).matches()) {
            if (result.length() > 2) {
                return result.substring(0, 2);
            }
        } else {
            String[] array = result.split("\\s+");
            if (array.length > 0) {
                result = array[array.length - 1];
            }

            if (result.length() > 2) {
                return result.substring(result.length() - 2, result.length());
            }
        }

        return result;
    }

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public static boolean isBlank(String str){
        if(TextUtils.isEmpty(str)){
            return true;
        }
        return TextUtils.isEmpty(str.trim());
    }

    /**
     * The literal text null, all lower case or all upper case and with surrounding spaces, also
     * counts as empty; mixed case such as Null does not.
     */
    public static boolean isNullText(String text) {
        if(text == null || text.trim().length() == 0 || text.trim().equals("null") || text.trim().equals("NULL")) {
            return true;
        }else {
            return  false;
        }
    }
}
