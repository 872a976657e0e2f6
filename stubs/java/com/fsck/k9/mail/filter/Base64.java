/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.filter;

import java.nio.charset.StandardCharsets;

/** Base64 of UTF-8 text, for values kept inside the app's own strings. */
public class Base64 {
    public static String encode(String s) {
        if (s == null) {
            return null;
        }
        return java.util.Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        return new String(java.util.Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
