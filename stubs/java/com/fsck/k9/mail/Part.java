/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.io.IOException;
import java.io.OutputStream;

/** A MIME entity: headers and a body. */
public interface Part {
    void addHeader(String name, String value);

    void setHeader(String name, String value);

    String[] getHeader(String name);

    void removeHeader(String name);

    Body getBody();

    void setBody(Body body);

    String getContentType();

    String getDisposition();

    String getContentId();

    String getMimeType();

    boolean isMimeType(String mimeType);

    int getSize();

    void writeTo(OutputStream out) throws IOException, MessagingException;
}
