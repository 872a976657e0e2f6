/*
 * Builds the detail-screen view of a stored message. MessageExtractor splits the message into
 * viewable text parts and the remaining parts. The viewables are formatted into one body, and each
 * remaining part becomes an AttachmentInfo2 with its name, type, size and, for a stored part, a
 * provider URI.
 */
package com.belrebex.mail.extract;

import android.content.Context;

import com.belrebex.mail.provider.AttachmentProvider;
import com.belrebex.mail.vo.MessageViewInfo;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.BinaryTempFileBody;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeHeader;
import com.fsck.k9.mail.internet.Viewable;

import java.io.IOException;
import java.io.InputStream;
import com.fsck.k9.mail.MessagingException;

import java.util.ArrayList;
import java.util.List;

/** Builds what the detail screen shows of a stored message. */
public class AttachmentPartFactory {

    /** One container: the message's text parts joined as HTML, and an entry for every other part. */
    public static MessageViewInfo buildMessageViewInfo(Context context, MailMessage message) throws MessagingException {
        ArrayList<Part> attachmentParts = new ArrayList<>();
        // getViewables returns the text parts and adds every part it does not treat as viewable to
        // attachmentParts, which becomes the attachment list.
        List<Viewable> viewables = MessageExtractor.getViewables(message, attachmentParts);
        List<AttachmentInfo2> attachments = new ArrayList<>();
        for (Part part : attachmentParts) {
            attachments.add(createAttachmentInfo(context, part));
        }
        MessageViewInfo info = new MessageViewInfo();
        info.containers.add(new MessageViewInfo.MessageViewContainer(message,
                MessageFormatter.format(context, viewables), attachments));
        return info;
    }

    /** The part's name, type and size; a stored part is read through the attachment provider. */
    public static AttachmentInfo2 createAttachmentInfo(Context context, Part part) {
        AttachmentInfo2 info = new AttachmentInfo2();
        info.part = part;
        // The Content-Disposition filename parameter wins over the Content-Type name parameter;
        // with neither, both name and fileName become "noname".
        String name = MimeHeader.getParameter(part.getDisposition(), "filename");
        if (name == null) {
            name = MimeHeader.getParameter(part.getContentType(), "name");
        }
        info.name = name != null ? name : "noname";
        info.fileName = info.name;
        info.mimeType = part.getMimeType();
        info.contentId = part.getContentId();
        info.size = decodedSize(part);
        // A part that is not an AttachmentPart has no row id in the parts table, so its uri stays
        // null.
        if (part instanceof AttachmentPart) {
            AttachmentPart stored = (AttachmentPart) part;
            info.uri = AttachmentProvider.buildUri(stored.getMessage().getAccount().getUuid(), stored.getPartId());
        }
        return info;
    }

    /**
     * For a BinaryTempFileBody the size is the number of bytes read from its input stream, so the
     * whole content is streamed once. Any other body, or a read failure, falls back to
     * part.getSize(). The loop ends at the first read that returns 0 or less.
     */
    private static long decodedSize(Part part) {
        if (!(part.getBody() instanceof BinaryTempFileBody)) {
            return part.getSize();
        }
        long size = 0;
        try (InputStream in = part.getBody().getInputStream()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                size += n;
            }
        } catch (IOException | com.fsck.k9.mail.MessagingException e) {
            return part.getSize();
        }
        return size;
    }
}
