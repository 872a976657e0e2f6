package com.belrebex.mail.extract;

import com.fsck.k9.mail.internet.MimeBodyPart;

/** A stored part of a message: it knows its message and its row in the parts table. */
public class AttachmentPart extends MimeBodyPart {
    private final MailMessage message;
    private final long partId;

    public AttachmentPart(MailMessage message, long partId) {
        this.message = message;
        this.partId = partId;
    }

    public MailMessage getMessage() {
        return message;
    }

    public long getPartId() {
        return partId;
    }
}
