/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.BodyPart;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A multipart body: its parts between boundary lines. */
public class MimeMultipart extends Multipart {
    private final String mimeType;
    private final String boundary;

    public MimeMultipart() {
        this("multipart/mixed", "----=_Part_" + UUID.randomUUID().toString().replace("-", ""));
    }

    public MimeMultipart(String mimeType, String boundary) {
        this.mimeType = mimeType;
        this.boundary = boundary;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getBoundary() {
        return boundary;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeTo(out);
        } catch (IOException e) {
            throw new MessagingException("Unable to write multipart", e);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        for (BodyPart part : getBodyParts()) {
            out.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.US_ASCII));
            part.writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));
    }
}
