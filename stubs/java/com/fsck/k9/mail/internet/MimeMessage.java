/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;

import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.codec.DecodeMonitor;
import org.apache.james.mime4j.codec.DecoderUtil;
import org.apache.james.mime4j.codec.EncoderUtil;
import org.apache.james.mime4j.stream.EntityState;
import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.MimeConfig;
import org.apache.james.mime4j.stream.MimeTokenStream;
import org.apache.james.mime4j.stream.RecursionMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

/** An RFC 822 message: its header fields and body, parsed with mime4j and written back as MIME. */
public class MimeMessage extends Message {
    private static final String DATE_FORMAT = "EEE, d MMM yyyy HH:mm:ss Z";

    private final MimeHeader header = new MimeHeader();
    private Body body;

    public MimeMessage() {
    }

    public MimeMessage(InputStream in, boolean recurse) throws IOException, MessagingException {
        parse(in);
    }

    /** Reads header fields and body parts; an attached message stays one body. */
    protected void parse(InputStream in) throws IOException, MessagingException {
        MimeTokenStream stream = new MimeTokenStream(MimeConfig.PERMISSIVE);
        stream.setRecursionMode(RecursionMode.M_NO_RECURSE);
        stream.parse(in);
        Part current = this;
        Deque<Multipart> multiparts = new ArrayDeque<>();
        try {
            for (EntityState state = stream.getState(); state != EntityState.T_END_OF_STREAM; state = stream.next()) {
                switch (state) {
                    case T_FIELD:
                        Field field = stream.getField();
                        current.addHeader(field.getName(), field.getBody().trim());
                        break;
                    case T_START_MULTIPART:
                        MimeMultipart multipart = new MimeMultipart(stream.getBodyDescriptor().getMimeType(),
                                stream.getBodyDescriptor().getBoundary());
                        setParsedBody(current, multipart);
                        multiparts.push(multipart);
                        break;
                    case T_START_BODYPART:
                        MimeBodyPart part = new MimeBodyPart();
                        multiparts.peek().addBodyPart(part);
                        current = part;
                        break;
                    case T_BODY:
                        BinaryTempFileBody raw = new BinaryTempFileBody(stream.getBodyDescriptor().getTransferEncoding());
                        raw.setRawContent(stream.getInputStream());
                        setParsedBody(current, raw);
                        break;
                    case T_END_BODYPART:
                        current = multiparts.peek().getParent();
                        break;
                    case T_END_MULTIPART:
                        Multipart done = multiparts.pop();
                        current = done.getParent();
                        break;
                    default:
                        break;
                }
            }
        } catch (MimeException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    private static void setParsedBody(Part part, Body body) {
        if (part instanceof MimeMessage) {
            ((MimeMessage) part).body = body;
        } else if (part instanceof MimeBodyPart) {
            ((MimeBodyPart) part).setBody(body);
        }
        if (body instanceof Multipart) {
            ((Multipart) body).setParent(part);
        }
    }

    private String decoded(String name) {
        String value = header.getFirstHeader(name);
        return value == null ? null : DecoderUtil.decodeEncodedWords(value, DecodeMonitor.SILENT);
    }

    @Override
    public String getSubject() {
        return decoded("Subject");
    }

    @Override
    public void setSubject(String subject) {
        setHeader("Subject", EncoderUtil.encodeIfNecessary(subject, EncoderUtil.Usage.TEXT_TOKEN, 9));
    }

    @Override
    public Date getSentDate() {
        String value = header.getFirstHeader("Date");
        if (value == null) {
            return null;
        }
        String text = value.trim().replaceAll("\\s*\\(.*\\)$", "");
        for (String pattern : new String[]{DATE_FORMAT, "d MMM yyyy HH:mm:ss Z"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    @Override
    public void setSentDate(Date sentDate) {
        setHeader("Date", new SimpleDateFormat(DATE_FORMAT, Locale.US).format(sentDate));
    }

    private static String headerName(RecipientType type) {
        return type == RecipientType.TO ? "To" : type == RecipientType.CC ? "Cc" : "Bcc";
    }

    @Override
    public Address[] getRecipients(RecipientType type) throws MessagingException {
        return Address.parse(decoded(headerName(type)));
    }

    @Override
    public void setRecipients(RecipientType type, Address[] addresses) {
        setHeader(headerName(type), addresses == null || addresses.length == 0 ? null : encodeAddresses(addresses));
    }

    @Override
    public Address[] getFrom() {
        return Address.parse(decoded("From"));
    }

    @Override
    public void setFrom(Address from) {
        setHeader("From", from == null ? null : encodeAddresses(new Address[]{from}));
    }

    private static String encodeAddresses(Address[] addresses) {
        StringBuilder sb = new StringBuilder();
        for (Address a : addresses) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            if (a.getPersonal() != null) {
                sb.append(EncoderUtil.encodeIfNecessary(a.getPersonal(), EncoderUtil.Usage.WORD_ENTITY, 0)).append(' ');
            }
            sb.append('<').append(a.getAddress()).append('>');
        }
        return sb.toString();
    }

    @Override
    public String getMessageId() {
        return header.getFirstHeader("Message-ID");
    }

    public void setMessageId(String messageId) {
        setHeader("Message-ID", messageId);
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

    /** Makes every text body travel quoted-printable, for servers that take 7-bit data only. */
    public void setUsing7bitTransport() throws MessagingException {
        use7bit(this);
    }

    private static void use7bit(Part part) throws MessagingException {
        if (part.getBody() instanceof Multipart) {
            for (Part child : ((Multipart) part.getBody()).getBodyParts()) {
                use7bit(child);
            }
        } else if (part.getBody() instanceof TextBody) {
            part.getBody().setEncoding("quoted-printable");
            part.setHeader("Content-Transfer-Encoding", "quoted-printable");
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        if (header.getFirstHeader("MIME-Version") == null) {
            header.addHeader("MIME-Version", "1.0");
        }
        MimeUtility.writeEntity(header, body, out);
    }
}
