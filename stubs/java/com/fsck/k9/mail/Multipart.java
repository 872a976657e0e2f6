/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A body made of parts. */
public abstract class Multipart implements Body {
    private Part parent;
    private final List<BodyPart> parts = new ArrayList<>();

    public void addBodyPart(BodyPart part) {
        parts.add(part);
        part.setParent(this);
    }

    public BodyPart getBodyPart(int index) {
        return parts.get(index);
    }

    public List<BodyPart> getBodyParts() {
        return Collections.unmodifiableList(parts);
    }

    public int getCount() {
        return parts.size();
    }

    public Part getParent() {
        return parent;
    }

    public void setParent(Part parent) {
        this.parent = parent;
    }

    public abstract String getMimeType();

    public abstract String getBoundary();

    @Override
    public void setEncoding(String encoding) throws MessagingException {
    }
}
