/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The content of a part. */
public interface Body {
    InputStream getInputStream() throws MessagingException;

    void setEncoding(String encoding) throws MessagingException;

    void writeTo(OutputStream out) throws IOException, MessagingException;
}
