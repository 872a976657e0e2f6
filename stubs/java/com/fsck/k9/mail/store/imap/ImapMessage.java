/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP work is handed to Jakarta Mail
 * (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.store.imap;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/** A message on the IMAP server, known by its UID until fetch fills in its content. */
public class ImapMessage extends MimeMessage {

    ImapMessage(String uid, Folder folder) {
        mUid = uid;
        mFolder = folder;
    }

    /** A flag set on the message is set on the server too. */
    @Override
    public void setFlag(Flag flag, boolean set) throws MessagingException {
        super.setFlag(flag, set);
        mFolder.setFlags(Collections.singletonList(this), Collections.singleton(flag), set);
    }

    /** The flag as the server has it, read by a fetch. */
    void setFlagFromServer(Flag flag, boolean set) throws MessagingException {
        super.setFlag(flag, set);
    }

    void parseContent(InputStream in) throws IOException, MessagingException {
        parse(in);
    }
}
