/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

/** A message of a folder: its server uid, its flags and its headers and body. */
public abstract class Message implements Part {

    public enum RecipientType {
        TO, CC, BCC
    }

    protected String mUid;
    private final Set<Flag> mFlags = EnumSet.noneOf(Flag.class);
    private Date mInternalDate;
    protected Folder mFolder;

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    public Folder getFolder() {
        return mFolder;
    }

    public Date getInternalDate() {
        return mInternalDate;
    }

    public void setInternalDate(Date internalDate) {
        this.mInternalDate = internalDate;
    }

    public abstract String getSubject();

    public abstract void setSubject(String subject);

    public abstract Date getSentDate();

    public abstract void setSentDate(Date sentDate);

    public abstract Address[] getRecipients(RecipientType type) throws MessagingException;

    public abstract void setRecipients(RecipientType type, Address[] addresses);

    public abstract Address[] getFrom();

    public abstract void setFrom(Address from);

    public abstract String getMessageId();

    public Set<Flag> getFlags() {
        return Collections.unmodifiableSet(mFlags);
    }

    public void setFlag(Flag flag, boolean set) throws MessagingException {
        if (set) {
            mFlags.add(flag);
        } else {
            mFlags.remove(flag);
        }
    }

    public void setFlags(Set<Flag> flags, boolean set) throws MessagingException {
        for (Flag flag : flags) {
            setFlag(flag, set);
        }
    }

    public boolean isSet(Flag flag) {
        return mFlags.contains(flag);
    }
}
