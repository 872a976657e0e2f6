/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP work is handed to Jakarta Mail
 * (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.store.imap;

import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.IOException;
import java.io.InputStream;

/** A message on the IMAP server, known by its UID until fetch fills in its content. */
public class ImapMessage extends MimeMessage {

    ImapMessage(String uid, Folder folder) {
        mUid = uid;
        mFolder = folder;
    }

    void parseContent(InputStream in) throws IOException, MessagingException {
        parse(in);
    }
}
