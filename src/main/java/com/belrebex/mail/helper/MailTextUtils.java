/*
 * Converts plain text to HTML and back; null input gives null either way.
 */
package com.belrebex.mail.helper;

import android.text.Html;
import android.text.TextUtils;

/** Turns plain text into HTML and HTML into plain text. */
public class MailTextUtils {
    public static String textToHtml(String text) {
        if (text == null) {
            return null;
        }
        return TextUtils.htmlEncode(text).replace("\r\n", "\n").replace("\n", "<br>\r\n");
    }

    public static String htmlToText(String html) {
        if (html == null) {
            return null;
        }
        // Style, script and head blocks are cut out whole so their contents don't show up as text;
        // image placeholders become spaces.
        String withoutStyle = html.replaceAll("(?is)<(style|script|head)[^>]*>.*?</\\1>", "");
        return Html.fromHtml(withoutStyle, Html.FROM_HTML_MODE_LEGACY).toString().replace('\uFFFC', ' ').trim();
    }
}
