/*
 * Base class for bodies whose raw bytes come from getInputStream and are encoded on output by the
 * stored encoding name. writeTo wraps the target in a base64 or quoted-printable encoder when the
 * name asks for one, and otherwise copies the bytes unchanged. The input is always closed.
 */
package com.belrebex.mail.activity.detail.body;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.filter.Base64OutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.james.mime4j.codec.QuotedPrintableOutputStream;
import org.apache.james.mime4j.util.MimeUtil;

abstract class EncodedBody implements Body {

    protected String encoding;

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) throws MessagingException {
        this.encoding = encoding;
    }

    public void writeTo(OutputStream outStream) throws IOException, MessagingException {
        InputStream in = getInputStream();
        try {
            OutputStream out = outStream;
            // The caller's stream is closed only when an encoder was wrapped around it. Closing
            // the wrapper lets the encoder write its last bytes.
            boolean closeStream = false;
            if(MimeUtil.isBase64Encoding(encoding)) {
                out = new Base64OutputStream(out);
                closeStream = true;
            } else if(MimeUtil.isQuotedPrintableEncoded(encoding)) {
                out = new QuotedPrintableOutputStream(out, false);
                closeStream = true;
            }
            try {
                IOUtils.copy(in, out);
            } finally {
                if(closeStream) {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    @Override
    public abstract InputStream getInputStream() throws MessagingException;
}
