/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

/** A message's flags: the IMAP system flags and the local X_ states. */
public enum Flag {
    DELETED, SEEN, ANSWERED, FLAGGED, DRAFT, RECENT, FORWARDED,
    X_DESTROYED, X_SEND_FAILED, X_SEND_IN_PROGRESS, X_DOWNLOADED_FULL, X_DOWNLOADED_PARTIAL,
    X_REMOTE_COPY_STARTED, X_SEND_FAILED_FOR_NET_ERROR, X_SEND_FAILED_FOR_AUTH_ERROR
}
