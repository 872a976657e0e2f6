/*
 * Callers set fields through the chained setters and then call build, which reads them without
 * changing them, so build can run again; each call gets a new sent date, Message-ID and
 * boundaries. The identity must be set first, since the sender and the Message-ID's domain come
 * from it. The plain body from composePlainText is made in every format, and in HTML format
 * composeHtml's output joins it in a multipart/alternative part. Attachments are read from their
 * files and base64-encoded in memory, and any attachment turns the body into multipart/mixed with
 * the text part first.
 */
package com.belrebex.mail.message;

import com.belrebex.mail.activity.detail.MailWriteActivity;
import android.content.Context;
import android.text.TextUtils;

import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.helper.MailTextUtils;
import com.belrebex.mail.vo.Attachment;
import com.belrebex.mail.vo.Identity;
import com.belrebex.mail.vo.QuotedTextMode;
import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.BinaryTempFileBody;
import com.fsck.k9.mail.internet.MimeBodyPart;
import com.fsck.k9.mail.internet.MimeMessage;
import com.fsck.k9.mail.internet.MimeMultipart;
import com.fsck.k9.mail.internet.MimeUtility;
import com.fsck.k9.mail.internet.TextBody;

import org.apache.james.mime4j.codec.EncoderUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Builds the message being written: its headers from the identity and the recipients, its text
 * (with the signature and the quoted message) as plain text, or as plain text and HTML, and a
 * part for each attachment that has been loaded.
 */
public class MessageBuilder {
    private final Context context;
    private String subject;
    private Address[] to;
    private Address[] cc;
    private Address[] bcc;
    private String inReplyTo;
    private Identity identity;
    /**
     * Never null: setAttachments swaps null for an empty list, and build skips items that aren't
     * Attachment objects.
     */
    private List<?> attachments = new ArrayList<>();
    private SimpleMessageFormat messageFormat = SimpleMessageFormat.TEXT;
    private String text;
    private String signature;
    /**
     * With this off, or with a null or empty signature, neither body gets any signature text.
     */
    private boolean signatureEnabled = true;
    private boolean signatureBeforeQuotedText;
    private boolean requestReadReceipt;
    /**
     * When set, this is the quote source for the HTML body, and for the plain body too if
     * quotedText is null.
     */
    private InsertableHtmlContent quotedHtmlContent;
    /**
     * Takes priority over quotedHtmlContent for the plain body, and never reaches the HTML body.
     */
    private String quotedText;
    private QuotedTextMode quotedTextMode;
    private boolean replyAfterQuote;
    private MessageReference messageReference;
    private int loaderId;
    private boolean forceInsertHtml;
    private MailWriteActivity.QuoteStyle quoteStyle;

    public MessageBuilder(Context context) {
        this.context = context;
    }

    public MessageBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public MessageBuilder setTo(Address[] to) {
        this.to = to;
        return this;
    }

    public MessageBuilder setCc(Address[] cc) {
        this.cc = cc;
        return this;
    }

    public MessageBuilder setBcc(Address[] bcc) {
        this.bcc = bcc;
        return this;
    }

    public MessageBuilder setInReplyTo(String inReplyTo) {
        this.inReplyTo = inReplyTo;
        return this;
    }

    public MessageBuilder setIdentity(Identity identity) {
        this.identity = identity;
        return this;
    }

    public MessageBuilder setAttachments(List<?> attachments) {
        this.attachments = attachments == null ? new ArrayList<>() : attachments;
        return this;
    }

    public MessageBuilder setMessageFormat(SimpleMessageFormat messageFormat) {
        this.messageFormat = messageFormat;
        return this;
    }

    public MessageBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public MessageBuilder setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public MessageBuilder setSignatureEnabled(boolean signatureEnabled) {
        this.signatureEnabled = signatureEnabled;
        return this;
    }

    public MessageBuilder setSignatureBeforeQuotedText(boolean signatureBeforeQuotedText) {
        this.signatureBeforeQuotedText = signatureBeforeQuotedText;
        return this;
    }

    public MessageBuilder setRequestReadReceipt(boolean requestReadReceipt) {
        this.requestReadReceipt = requestReadReceipt;
        return this;
    }

    public MessageBuilder setQuotedHtmlContent(InsertableHtmlContent quotedHtmlContent) {
        this.quotedHtmlContent = quotedHtmlContent;
        return this;
    }

    /**
     * Sets the same field as setQuotedHtmlContent.
     */
    public MessageBuilder setInsertableHtml(InsertableHtmlContent insertableHtml) {
        return setQuotedHtmlContent(insertableHtml);
    }

    public MessageBuilder setQuoteStyle(MailWriteActivity.QuoteStyle quoteStyle) {
        this.quoteStyle = quoteStyle;
        return this;
    }

    public MessageBuilder setQuotedText(String quotedText) {
        this.quotedText = quotedText;
        return this;
    }

    public MessageBuilder setQuotedTextMode(QuotedTextMode quotedTextMode) {
        this.quotedTextMode = quotedTextMode;
        return this;
    }

    public MessageBuilder setReplyAfterQuote(boolean replyAfterQuote) {
        this.replyAfterQuote = replyAfterQuote;
        return this;
    }

    public MessageBuilder setMessageReference(MessageReference messageReference) {
        this.messageReference = messageReference;
        return this;
    }

    public MessageBuilder setLoaderId(int loaderId) {
        this.loaderId = loaderId;
        return this;
    }

    public MessageBuilder setForceInsertHtml(boolean forceInsertHtml) {
        this.forceInsertHtml = forceInsertHtml;
        return this;
    }

    public MimeMessage build() throws MessagingException {
        MimeMessage message = new MimeMessage();
        message.setSentDate(new Date());
        Address from = new Address(identity.getEmail(), identity.getName());
        message.setFrom(from);
        message.setRecipients(Message.RecipientType.TO, to);
        message.setRecipients(Message.RecipientType.CC, cc);
        message.setRecipients(Message.RecipientType.BCC, bcc);
        message.setSubject(subject == null ? "" : subject);
        // The domain is everything after the first '@' of the sender address, so a second '@'
        // stays in it; with no address or no '@' it is localhost.
        String domain = identity.getEmail() != null && identity.getEmail().contains("@")
                ? identity.getEmail().substring(identity.getEmail().indexOf('@') + 1) : "localhost";
        message.setMessageId("<" + UUID.randomUUID() + "@" + domain + ">");
        // Both threading headers get the same single id, so References holds only that one
        // message.
        if (!TextUtils.isEmpty(inReplyTo)) {
            message.setHeader("In-Reply-To", inReplyTo);
            message.setHeader("References", inReplyTo);
        }
        if (requestReadReceipt) {
            message.setHeader("Disposition-Notification-To", from.toString());
        }

        // The plain part always comes first, and alternatives go in increasing order of
        // preference, so readers that can show HTML pick the HTML part after it.
        String plain = composePlainText();
        MimeBodyPart plainPart = new MimeBodyPart(new TextBody(plain), "text/plain");
        MimeBodyPart textPart;
        if (messageFormat == SimpleMessageFormat.HTML) {
            MimeMultipart alternative = new MimeMultipart("multipart/alternative", boundary());
            alternative.addBodyPart(plainPart);
            alternative.addBodyPart(new MimeBodyPart(new TextBody(composeHtml()), "text/html"));
            // The alternative multipart is wrapped in a body part so that it can go inside
            // multipart/mixed when there are attachments.
            textPart = new MimeBodyPart();
            textPart.setBody(alternative);
        } else {
            textPart = plainPart;
        }

        List<MimeBodyPart> attachmentParts = new ArrayList<>();
        for (Object item : attachments) {
            // Only Attachment items with a filename are used, and any other item is left out
            // without an error.
            if (item instanceof Attachment && ((Attachment) item).filename != null) {
                attachmentParts.add(attachmentPart((Attachment) item));
            }
        }
        // Without attachments the body is the text itself: the alternative multipart in HTML
        // format, or else the text body with an explicit UTF-8 text/plain type.
        if (attachmentParts.isEmpty()) {
            if (textPart.getBody() instanceof MimeMultipart) {
                message.setBody(textPart.getBody());
            } else {
                message.setBody(textPart.getBody());
                message.setHeader("Content-Type", "text/plain; charset=utf-8");
            }
        } else {
            MimeMultipart mixed = new MimeMultipart("multipart/mixed", boundary());
            mixed.addBodyPart(textPart);
            for (MimeBodyPart part : attachmentParts) {
                mixed.addBodyPart(part);
            }
            message.setBody(mixed);
        }
        return message;
    }

    private static String boundary() {
        // The UUID without its dashes adds 32 hex digits, so boundaries differ between messages
        // and between the two multiparts of one message.
        return "----=_Part_" + UUID.randomUUID().toString().replace("-", "");
    }

    private String signatureText() {
        // The leading CRLF puts the signature on its own line, and the empty result lets callers
        // append it without a check.
        return signatureEnabled && !TextUtils.isEmpty(signature) ? "\r\n" + signature : "";
    }

    private String composePlainText() {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        // A plain quote comes first; otherwise the HTML quote is turned into text, and null means
        // nothing is quoted.
        String quote = quotedText != null ? quotedText
                : quotedHtmlContent != null ? MailTextUtils.htmlToText(quotedHtmlContent.toString()) : null;
        // For text "Hi", signature "S" and quote "Q", the flag on gives "Hi\r\nS\r\n\r\nQ" and the
        // flag off gives "Hi\r\n\r\nQ\r\nS".
        if (signatureBeforeQuotedText || quote == null) {
            sb.append(signatureText());
        }
        if (quote != null) {
            sb.append("\r\n\r\n").append(quote);
            if (!signatureBeforeQuotedText) {
                sb.append(signatureText());
            }
        }
        return sb.toString();
    }

    private String composeHtml() {
        StringBuilder own = new StringBuilder(MailTextUtils.textToHtml(text == null ? "" : text));
        // For a signature "S" the text is "\r\nS", which becomes "<br>\r\nS".
        String sig = MailTextUtils.textToHtml(signatureText());
        // Without quoted HTML the signature always follows the text, whatever the before-quote
        // flag says.
        if (quotedHtmlContent == null) {
            return own.append(sig).toString();
        }
        if (signatureBeforeQuotedText) {
            own.append(sig);
        }
        // Works on a copy so that inserting the signature leaves the stored quoted content
        // unchanged for later builds.
        StringBuilder html = new StringBuilder(quotedHtmlContent.getQuotedContent());
        // Clamping keeps insert from throwing when the offset lies past the end of the quote.
        int footer = Math.min(quotedHtmlContent.getFooterOffset(), html.length());
        if (!signatureBeforeQuotedText) {
            html.insert(footer, sig);
        }
        // The prefix goes in last so the footer offset, counted from the start of the quote, is
        // still right when the signature is placed; for example "Hi" with "<p>Q</p>" gives
        // "Hi<br>\r\n<p>Q</p><br>\r\nS".
        return html.insert(0, own.append("<br>\r\n")).toString();
    }

    private MimeBodyPart attachmentPart(Attachment attachment) throws MessagingException {
        // filename is a path on the device, and the whole file is read into memory, so several
        // copies of its bytes are held at once.
        File file = new File(attachment.filename);
        byte[] encoded;
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // With an 8192-byte buffer read gives -1 only at the end of the file, so the > 0 test
            // stops the loop exactly there.
            for (int n; (n = in.read(chunk)) > 0; ) {
                bytes.write(chunk, 0, n);
            }
            // The MIME encoder splits base64 into lines of 76 characters ending in CRLF, as mail
            // transfer requires.
            encoded = java.util.Base64.getMimeEncoder().encode(bytes.toByteArray());
        } catch (IOException e) {
            // Any read failure, including a missing file, ends build with an error that names the
            // attachment.
            throw new MessagingException("Unable to read attachment " + attachment.name, e);
        }
        BinaryTempFileBody body = new BinaryTempFileBody("base64");
        try {
            body.setRawContent(new ByteArrayInputStream(encoded));
        } catch (IOException e) {
            throw new MessagingException("Unable to store attachment " + attachment.name, e);
        }
        // The name falls back to the file's own name, and the type to a guess from that name's
        // extension.
        String name = attachment.name != null ? attachment.name : file.getName();
        String type = attachment.contentType != null ? attachment.contentType : MimeUtility.getMimeTypeByExtension(name);
        // Encodes a non-ASCII name as a MIME encoded word; 7 is the count of characters taken on
        // the header line before the name.
        String encodedName = EncoderUtil.encodeIfNecessary(name, EncoderUtil.Usage.WORD_ENTITY, 7);
        MimeBodyPart part = new MimeBodyPart();
        part.setHeader("Content-Type", type + "; name=\"" + encodedName + "\"");
        part.setHeader("Content-Transfer-Encoding", "base64");
        // size is the file's length in bytes before base64 encoding.
        part.setHeader("Content-Disposition", "attachment; filename=\"" + encodedName + "\"; size=" + file.length());
        part.setBody(body);
        return part;
    }
}
