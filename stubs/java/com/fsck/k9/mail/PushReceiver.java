/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.util.List;

/** Told by a Pusher when a folder has new or changed messages. */
public interface PushReceiver {
    void messagesArrived(Folder folder, List<Message> messages);

    void syncFolder(Folder folder);

    void pushError(String errorMessage, Exception e);
}
