/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The header fields of a MIME entity, in order; names compare without case. */
public class MimeHeader {
    private final List<String[]> fields = new ArrayList<>();

    public String getFirstHeader(String name) {
        for (String[] f : fields) {
            if (f[0].equalsIgnoreCase(name)) {
                return f[1];
            }
        }
        return null;
    }

    public String[] getHeader(String name) {
        List<String> values = new ArrayList<>();
        for (String[] f : fields) {
            if (f[0].equalsIgnoreCase(name)) {
                values.add(f[1]);
            }
        }
        return values.toArray(new String[0]);
    }

    public void addHeader(String name, String value) {
        fields.add(new String[]{name, value});
    }

    public void setHeader(String name, String value) {
        removeHeader(name);
        if (value != null) {
            addHeader(name, value);
        }
    }

    public void removeHeader(String name) {
        for (Iterator<String[]> it = fields.iterator(); it.hasNext(); ) {
            if (it.next()[0].equalsIgnoreCase(name)) {
                it.remove();
            }
        }
    }

    public void writeTo(OutputStream out) throws IOException {
        for (String[] f : fields) {
            out.write((f[0] + ": " + f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The value of one parameter of a structured field, e.g. "charset" of a Content-Type. */
    public static String getParameter(String fieldValue, String parameter) {
        if (fieldValue == null) {
            return null;
        }
        for (String piece : fieldValue.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(parameter)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }
}
