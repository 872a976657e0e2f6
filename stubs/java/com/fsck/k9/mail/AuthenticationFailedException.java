/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

/** The server refused the user name or the password. */
public class AuthenticationFailedException extends MessagingException {
    public AuthenticationFailedException(String message) {
        super(message);
    }

    public AuthenticationFailedException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
