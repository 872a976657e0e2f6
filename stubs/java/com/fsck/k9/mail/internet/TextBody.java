/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;

import org.apache.james.mime4j.codec.QuotedPrintableOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A UTF-8 text body; written quoted-printable unless its encoding says otherwise. */
public class TextBody implements Body, SizeAware {
    private final String text;
    private String encoding = "quoted-printable";
    private Integer composedMessageLength;
    private Integer composedMessageOffset;

    public TextBody(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    /** Where the user's own text lies within the body (the rest is quote and signature). */
    public Integer getComposedMessageLength() {
        return composedMessageLength;
    }

    public void setComposedMessageLength(Integer length) {
        this.composedMessageLength = length;
    }

    public Integer getComposedMessageOffset() {
        return composedMessageOffset;
    }

    public void setComposedMessageOffset(Integer offset) {
        this.composedMessageOffset = offset;
    }

    public String getEncoding() {
        return encoding;
    }

    @Override
    public void setEncoding(String encoding) throws MessagingException {
        this.encoding = encoding;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if ("quoted-printable".equalsIgnoreCase(encoding)) {
            QuotedPrintableOutputStream qp = new QuotedPrintableOutputStream(new java.io.FilterOutputStream(out) {
                @Override
                public void close() throws IOException {
                    flush();
                }
            }, false);
            qp.write(bytes);
            qp.close();
        } else {
            out.write(bytes);
        }
    }

    @Override
    public long getSize() {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
