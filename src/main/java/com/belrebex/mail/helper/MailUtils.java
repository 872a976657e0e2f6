/*
 * Static helpers for composing mail and handling attachments. They build URI-only Attachment
 * records, pick a file name that does not yet exist, pull a message body as HTML or plain text
 * with conversion from the other type as fallback, and fill a MessageBuilder from compose-screen
 * state. The attachment checks and saveAttachment work on AttachmentInfo2, the last copying its
 * content URI into a local file. No helper keeps state between calls.
 */
package com.belrebex.mail.helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeUtility;
import com.belrebex.mail.Account;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.extract.AttachmentInfo2;
import com.belrebex.mail.extract.AttachmentPart;
import com.belrebex.mail.manager.MailSettings;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.MessageBuilder;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.vo.Attachment;
import com.belrebex.mail.vo.Identity;
import com.belrebex.mail.vo.QuotedTextMode;
import com.belrebex.router.AppServices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

public class MailUtils {



    public static Attachment createAttachment(Uri uri, String type, int loaderId, String name) {
        final Attachment attachment = new Attachment();
        // The record starts in URI_ONLY state with just the URI, type and loader id; a null or
        // empty name leaves the name field at Attachment's default.
        attachment.state = Attachment.LoadingState.URI_ONLY;
        attachment.uri = uri;
        attachment.contentType = type;
        attachment.loaderId = loaderId;
        if (TextUtils.isEmpty(name) == false) {
            attachment.name = name;
        }
        return attachment;
    }

    public static File uniqueFile(File directory, String filename) {
        File file = new File(directory, filename);
        if (!file.exists()) {
            return file;
        }

        // Get the extension of the file, if any.
        int index = filename.lastIndexOf('.');
        String format;
        // Splits at the last dot, so "a.tar.gz" gives the pattern "a.tar-%d.gz", and a name
        // without a dot gets the counter appended, as in "notes-%d".
        if (index != -1) {
            String name = filename.substring(0, index);
            String extension = filename.substring(index);
            format = name + "-%d" + extension;
        } else {
            format = filename + "-%d";
        }

        // Counting starts at 2, e.g. with report.pdf taken it tries report-2.pdf, then
        // report-3.pdf and so on; Locale.US keeps the digits ASCII whatever the device locale.
        // Null comes back only when every candidate up to Integer.MAX_VALUE - 1 exists.
        for (int i = 2; i < Integer.MAX_VALUE; i++) {
            file = new File(directory, String.format(Locale.US, format, i));
            if (!file.exists()) {
                return file;
            }
        }

        return null;
    }


    public static Address[] toAddressArray(List<Address> list) {
        // Copies in list order; an empty list gives an empty array.
        Address[] addresses = new Address[list.size()];
        for (int i = 0; i < list.size(); i++) {
            addresses[i] = list.get(i);
        }
        return addresses;
    }


    public static String getTextFromMessage(Message message, SimpleMessageFormat format) throws MessagingException {
        // Each format prefers its own MIME type and falls back to the first part of the other
        // type, converted, e.g. an HTML request on a message with only text/plain returns
        // textToHtml of that text. An empty string comes back when neither part exists or the
        // format is neither HTML nor TEXT.
        if (format == SimpleMessageFormat.HTML) {
            Part part = MimeUtility.findFirstPartByMimeType(message, "text/html");
            if (part != null) {
                return MessageExtractor.getTextFromPart(part);
            }
            part = MimeUtility.findFirstPartByMimeType(message, "text/plain");
            if (part != null) {
                String t = MessageExtractor.getTextFromPart(part);
                return MailTextUtils.textToHtml(t);
            }

        } else if (format == SimpleMessageFormat.TEXT) {
            Part part = MimeUtility.findFirstPartByMimeType(message, "text/plain");
            if (part != null) {
                return MessageExtractor.getTextFromPart(part);
            }
            part = MimeUtility.findFirstPartByMimeType(message, "text/html");
            if (part != null) {
                String t = MessageExtractor.getTextFromPart(part);
                return MailTextUtils.htmlToText(t);
            }
        }

        return "";
    }


    public static MessageBuilder createComposeMessage(Context context, Account account,
                                                      String subject, Address[] to, Address[] cc, Address[] bcc, String inReplyTo, MailWriteActivity.QuoteStyle quoteStyle,
                                                      String quotedText, QuotedTextMode quotedTextMode, boolean signatureEnabled,
                                                      boolean replyAfterQuote, List<Attachment> attachments,
                                                      SimpleMessageFormat messageFormat,
                                                      String text, String signature, boolean requestReadReceipt
            , MessageReference messageRef, int loaderId
            , InsertableHtmlContent insertableHtml
            , boolean forceInsertHtml, MailWriteActivity.Action mAction
    ) {
        // The sender identity comes from the account email and the current user name; the
        // signature is passed to the builder separately.
        Identity identity = new Identity();
        identity.setEmail(account.getEmail());
        identity.setName(AppServices.getCurrentUserName());

        MessageBuilder builder = new MessageBuilder(context);
        builder.setSubject(subject);
        builder.setTo(to);
        builder.setCc(cc);
        builder.setBcc(bcc);
        builder.setInReplyTo(inReplyTo);
        builder.setQuoteStyle(quoteStyle);
        builder.setQuotedText(quotedText);
        builder.setQuotedTextMode(quotedTextMode);
        builder.setSignatureEnabled(signatureEnabled);
        builder.setReplyAfterQuote(replyAfterQuote);
        builder.setIdentity(identity);
        builder.setAttachments(attachments);
        builder.setMessageFormat(messageFormat);
        builder.setText(text);
        builder.setSignature(signature);
        builder.setRequestReadReceipt(requestReadReceipt);
        builder.setMessageReference(messageRef);
        builder.setLoaderId(loaderId);
        builder.setForceInsertHtml(forceInsertHtml);
        // For a reply or reply-all without forced HTML, the insertable HTML is handed over only
        // when the account's MailSettings report replying; every other action, and any forced
        // case, always gets it.
        if ((mAction == MailWriteActivity.Action.REPLY || mAction == MailWriteActivity.Action.REPLY_ALL) && !forceInsertHtml) {

            MailSettings mailSettings = new MailSettings(account);
            if (mailSettings.isReplying()) {
                builder.setInsertableHtml(insertableHtml);
            }
        } else {
            builder.setInsertableHtml(insertableHtml);
        }

        return builder;
    }


    public static boolean isLocalPart(AttachmentInfo2 attachment) {
        return attachment.part instanceof AttachmentPart;
    }


    public static boolean hasNoBody(AttachmentInfo2 attachment) {
        // attachment.part must not be null here; only its body is tested.
        return attachment.part.getBody() == null;
    }

    public static boolean isEmptyLocalPart(AttachmentInfo2 attachment) {
        // True only for a part of the local AttachmentPart type whose body is null.
        return hasNoBody(attachment) && isLocalPart(attachment);
    }


    public static void saveAttachment(Context context, File file, AttachmentInfo2 attachment) throws IOException {
        // Reads from the attachment's content URI through the app's ContentResolver.
        InputStream inputStream = context.getContentResolver().openInputStream(attachment.uri);
        try {
            // FileOutputStream replaces any existing content of the file; the nested finally
            // blocks close the output before the input and close each one even when the copy
            // throws.
            OutputStream outputStream = new FileOutputStream(file);
            try {
                IOUtils.copy(inputStream, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }


}
