/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.util.List;

/** Keeps folders open on the server and reports new mail as it arrives. */
public interface Pusher {
    void start(List<String> folderNames);

    void stop();
}
