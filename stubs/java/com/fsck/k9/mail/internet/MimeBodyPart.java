/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.BodyPart;
import com.fsck.k9.mail.MessagingException;

import java.io.IOException;
import java.io.OutputStream;

/** A part of a multipart: its own header fields and body. */
public class MimeBodyPart extends BodyPart {
    private final MimeHeader header = new MimeHeader();
    private Body body;

    public MimeBodyPart() {
    }

    public MimeBodyPart(Body body, String mimeType) {
        setHeader("Content-Type", mimeType);
        setBody(body);
    }

    @Override
    public void addHeader(String name, String value) {
        header.addHeader(name, value);
    }

    @Override
    public void setHeader(String name, String value) {
        header.setHeader(name, value);
    }

    @Override
    public String[] getHeader(String name) {
        return header.getHeader(name);
    }

    @Override
    public void removeHeader(String name) {
        header.removeHeader(name);
    }

    @Override
    public Body getBody() {
        return body;
    }

    @Override
    public void setBody(Body body) {
        this.body = body;
        MimeUtility.onBodySet(this, body);
    }

    @Override
    public String getContentType() {
        return MimeUtility.contentType(header);
    }

    @Override
    public String getDisposition() {
        return header.getFirstHeader("Content-Disposition");
    }

    @Override
    public String getContentId() {
        return MimeUtility.contentId(header);
    }

    @Override
    public String getMimeType() {
        return MimeUtility.mimeTypeOf(getContentType());
    }

    @Override
    public boolean isMimeType(String mimeType) {
        return MimeUtility.mimeTypeMatches(getMimeType(), mimeType);
    }

    @Override
    public int getSize() {
        return body instanceof SizeAware ? (int) ((SizeAware) body).getSize() : 0;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        MimeUtility.writeEntity(header, body, out);
    }
}
