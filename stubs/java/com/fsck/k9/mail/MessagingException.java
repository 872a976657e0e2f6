/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

/** A failed mail operation; a permanent failure is not worth retrying. */
public class MessagingException extends Exception {
    private boolean permanentFailure;

    public MessagingException(String message) {
        super(message);
    }

    public MessagingException(String message, boolean permanentFailure) {
        super(message);
        this.permanentFailure = permanentFailure;
    }

    public MessagingException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public MessagingException(String message, boolean permanentFailure, Throwable throwable) {
        super(message, throwable);
        this.permanentFailure = permanentFailure;
    }

    public boolean isPermanentFailure() {
        return permanentFailure;
    }

    public void setPermanentFailure(boolean permanentFailure) {
        this.permanentFailure = permanentFailure;
    }
}
