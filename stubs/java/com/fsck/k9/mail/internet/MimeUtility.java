/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import android.webkit.MimeTypeMap;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/** MIME helpers: finding parts, reading content types, writing an entity. */
public class MimeUtility {

    /** The first leaf part, depth first, whose MIME type matches; null if none. */
    public static Part findFirstPartByMimeType(Part part, String mimeType) {
        Body body = part.getBody();
        if (body instanceof Multipart) {
            for (Part child : ((Multipart) body).getBodyParts()) {
                Part found = findFirstPartByMimeType(child, mimeType);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return part.isMimeType(mimeType) ? part : null;
    }

    public static String getMimeTypeByExtension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(filename.substring(dot + 1).toLowerCase(Locale.US));
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    public static String getHeaderParameter(String headerValue, String parameterName) {
        return MimeHeader.getParameter(headerValue, parameterName);
    }

    static String contentType(MimeHeader header) {
        String value = header.getFirstHeader("Content-Type");
        return value == null ? "text/plain" : value;
    }

    static String mimeTypeOf(String contentType) {
        int semicolon = contentType.indexOf(';');
        return (semicolon < 0 ? contentType : contentType.substring(0, semicolon)).trim().toLowerCase(Locale.US);
    }

    static boolean mimeTypeMatches(String actual, String wanted) {
        String w = wanted.toLowerCase(Locale.US);
        return w.endsWith("/*") ? actual.startsWith(w.substring(0, w.length() - 1)) : actual.equals(w);
    }

    static String contentId(MimeHeader header) {
        String value = header.getFirstHeader("Content-ID");
        if (value == null) {
            return null;
        }
        value = value.trim();
        return value.startsWith("<") && value.endsWith(">") ? value.substring(1, value.length() - 1) : value;
    }

    /** Gives a new multipart body its Content-Type, and a text body its charset and encoding. */
    static void onBodySet(Part part, Body body) {
        if (body instanceof Multipart) {
            Multipart multipart = (Multipart) body;
            multipart.setParent(part);
            part.setHeader("Content-Type", multipart.getMimeType() + "; boundary=\"" + multipart.getBoundary() + "\"");
        } else if (body instanceof TextBody) {
            String type = part.getHeader("Content-Type").length == 0 ? "text/plain" : mimeTypeOf(part.getContentType());
            part.setHeader("Content-Type", type + "; charset=utf-8");
            part.setHeader("Content-Transfer-Encoding", ((TextBody) body).getEncoding());
        }
    }

    static void writeEntity(MimeHeader header, Body body, OutputStream out) throws IOException, MessagingException {
        header.writeTo(out);
        out.write("\r\n".getBytes("US-ASCII"));
        if (body != null) {
            body.writeTo(out);
        }
    }
}
