package com.belrebex.mail.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes a user name or password for the user-info part of a server URI (UTF-8, URL-encoded). */
public class MailCodec {
    public static String encode(String s) {
        if (s == null) {
            return null;
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
