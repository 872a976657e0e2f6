/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Properties;

/**
 * A server URI of an account, "imap+ssl://user:password@host:port": scheme, user and password
 * (URL-encoded), host and port, turned into Jakarta Mail session properties.
 */
public class ServerUri {
    public final String protocol;
    public final String host;
    public final int port;
    public final String user;
    public final String password;

    /** base is "imap" or "smtp"; a "+ssl" scheme selects the SSL variant (imaps, smtps). */
    public ServerUri(String uri, String base) throws MessagingException {
        try {
            URI parsed = new URI(uri);
            String scheme = parsed.getScheme();
            if (scheme == null || !scheme.startsWith(base)) {
                throw new MessagingException("Unsupported server URI " + scheme);
            }
            protocol = scheme.contains("ssl") ? base + "s" : base;
            host = parsed.getHost();
            port = parsed.getPort();
            String info = parsed.getRawUserInfo();
            if (info == null) {
                user = null;
                password = null;
            } else {
                int colon = info.indexOf(':');
                user = decode(colon < 0 ? info : info.substring(0, colon));
                password = colon < 0 ? null : decode(info.substring(colon + 1));
            }
        } catch (java.net.URISyntaxException e) {
            throw new MessagingException("Invalid server URI", e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public Properties properties() {
        Properties props = new Properties();
        props.put("mail." + protocol + ".host", host);
        if (port > 0) {
            props.put("mail." + protocol + ".port", String.valueOf(port));
        }
        props.put("mail." + protocol + ".auth", String.valueOf(user != null));
        props.put("mail." + protocol + ".connectiontimeout", "30000");
        props.put("mail." + protocol + ".timeout", "60000");
        // a sync reads messages without marking them read on the server
        props.put("mail." + protocol + ".peek", "true");
        return props;
    }

    public static MessagingException wrap(jakarta.mail.MessagingException e) {
        if (e instanceof jakarta.mail.AuthenticationFailedException) {
            return new AuthenticationFailedException(e.getMessage());
        }
        return new MessagingException(e.getMessage(), e);
    }
}
