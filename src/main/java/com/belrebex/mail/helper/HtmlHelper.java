package com.belrebex.mail.helper;

import android.text.TextUtils;

/** Escapes text for use inside HTML. */
public class HtmlHelper {
    public static String escapeHtml(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }
}
