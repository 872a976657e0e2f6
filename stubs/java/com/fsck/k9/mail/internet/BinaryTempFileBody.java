/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;

import org.apache.james.mime4j.codec.Base64InputStream;
import org.apache.james.mime4j.codec.QuotedPrintableInputStream;
import org.apache.james.mime4j.util.MimeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A body kept as it came over the wire, in its transfer encoding: in a temp file of the temp
 * directory when one is set, else in memory. getInputStream decodes it.
 */
public class BinaryTempFileBody implements Body, SizeAware {
    private static File tempDirectory;

    private String encoding;
    private File file;
    private byte[] data;

    public static void setTempDirectory(File directory) {
        tempDirectory = directory;
    }

    public BinaryTempFileBody(String encoding) {
        this.encoding = encoding;
    }

    /** Takes the raw (still encoded) content. */
    public void setRawContent(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        byte[] bytes = buffer.toByteArray();
        if (tempDirectory != null && tempDirectory.isDirectory()) {
            file = File.createTempFile("body", null, tempDirectory);
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } else {
            data = bytes;
        }
    }

    private InputStream raw() throws IOException {
        if (file != null) {
            return new FileInputStream(file);
        }
        return new ByteArrayInputStream(data == null ? new byte[0] : data);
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
        try {
            InputStream in = raw();
            if (MimeUtil.isBase64Encoding(encoding)) {
                return new Base64InputStream(in);
            } else if (MimeUtil.isQuotedPrintableEncoded(encoding)) {
                return new QuotedPrintableInputStream(in);
            }
            return in;
        } catch (IOException e) {
            throw new MessagingException("Unable to read body", e);
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        try (InputStream in = raw()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
        }
    }

    @Override
    public long getSize() {
        return file != null ? file.length() : (data == null ? 0 : data.length);
    }
}
