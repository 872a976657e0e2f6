/*
 * Writes an EncodedBody out. A body whose encoding is "7bit" (in any letter case) is parsed as a
 * MIME message and written again with 7-bit transport, and any other body is copied byte for byte.
 * The input stream is closed either way.
 */
package com.belrebex.mail.activity.detail.body;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

class BodyWriter {

    public static void writeBody(EncodedBody body, OutputStream out) throws IOException,
            MessagingException {
        InputStream in = body.getInputStream();
        try {
            if("7bit".equalsIgnoreCase(body.getEncoding())) {
                MimeMessage mimeMessage = new MimeMessage(in, true);
                mimeMessage.setUsing7bitTransport();
                mimeMessage.writeTo(out);
            } else {
                IOUtils.copy(in, out);
            }
        } finally {
            in.close();
        }
    }
}
