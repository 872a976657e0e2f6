/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

/** A part of a multipart body. */
public abstract class BodyPart implements Part {
    private Multipart parent;

    public Multipart getParent() {
        return parent;
    }

    public void setParent(Multipart parent) {
        this.parent = parent;
    }
}
