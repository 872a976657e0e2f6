/*
 * Extracts a message's displayable text and counts its attachments. It runs one extraction lazily
 * and shares the result between both methods.
 */
package com.belrebex.mail.extract;

import android.content.Context;
import android.text.TextUtils;

import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeBodyPart;
import com.fsck.k9.mail.internet.Viewable;

import java.util.ArrayList;
import java.util.List;

class MessageContentExtractor {
    private final Context context;
    private final Message message;

    private List<Part> parts;
    private List<Viewable> viewables;

    public MessageContentExtractor(Context context, Message message) {
        this.context = context;
        this.message = message;
    }

    private void loadViewables() throws MessagingException {
        // Runs once per instance; if getViewables throws, viewables stays null and the next call
        // tries again with a fresh list.
        if (viewables == null) {
            parts = new ArrayList<Part>();
            // getViewables returns the displayable parts and adds the remaining parts to the list
            // it is given.
            viewables = MessageExtractor.getViewables(message, (ArrayList<Part>) parts);
        }
    }

    /** Counts the non-viewable MIME body parts that carry no Content-ID. */
    public int getAttachmentCount() throws MessagingException {
        loadViewables();
        int count = 0;
        for (final Part part : parts) {
            // Parts that carry a Content-ID are not counted, and neither are parts of any type
            // other than MimeBodyPart.
            if (part instanceof MimeBodyPart && TextUtils.isEmpty(part.getContentId())) {
                count++;
            }
        }
        return count;
    }
    public String getMessageText() throws MessagingException {
        loadViewables();
        return MessageFormatter.format(context, viewables);
    }
}
