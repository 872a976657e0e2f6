package com.belrebex.mail.extract;

import com.belrebex.mail.Account;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.util.Collections;

/**
 * A message stored in a local folder: its row id, a preview of its text and its attachment
 * count. Changing a flag of a stored message updates its row.
 */
public class MailMessage extends MimeMessage {
    private final LocalFolder folder;
    long id;
    String preview;
    int attachmentCount;

    MailMessage(LocalFolder folder, String uid) {
        this.folder = folder;
        this.mFolder = folder;
        this.mUid = uid;
    }

    public long getId() {
        return id;
    }

    @Override
    public LocalFolder getFolder() {
        return folder;
    }

    public Account getAccount() {
        return folder.getStore().getAccount();
    }

    public String getPreviewText() {
        return preview;
    }

    public boolean hasAttachments() {
        return attachmentCount > 0;
    }

    @Override
    public void setFlag(Flag flag, boolean set) throws MessagingException {
        super.setFlag(flag, set);
        if (id != 0) {
            folder.saveFlags(this);
        }
    }

    /** Removes the message and its parts from the device. */
    public void destroy() throws MessagingException {
        folder.destroyMessages(Collections.singletonList(this));
    }
}
