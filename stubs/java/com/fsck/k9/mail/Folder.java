/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** A mailbox of a store, opened before its messages are read or changed. */
public abstract class Folder<T extends Message> {
    public static final int OPEN_MODE_RW = 0;
    public static final int OPEN_MODE_RO = 1;

    public enum FolderType {
        HOLDS_FOLDERS, HOLDS_MESSAGES
    }

    public abstract String getName();

    public abstract void open(int mode) throws MessagingException;

    public abstract void close();

    public abstract int getMode();

    public abstract boolean exists() throws MessagingException;

    public abstract boolean create(FolderType type) throws MessagingException;

    public abstract int getMessageCount() throws MessagingException;

    public abstract T getMessage(String uid) throws MessagingException;

    /** The messages numbered start to end, 1 being the oldest. */
    public abstract List<T> getMessages(int start, int end, java.util.Date earliestDate,
            MessageRetrievalListener<T> listener) throws MessagingException;

    public abstract Map<String, String> appendMessages(List<? extends Message> messages) throws MessagingException;

    public abstract void fetch(List<T> messages, FetchProfile fp, MessageRetrievalListener<T> listener)
            throws MessagingException;

    public void fetchPart(Message message, Part part, MessageRetrievalListener<Message> listener)
            throws MessagingException {
    }

    public abstract void setFlags(List<? extends Message> messages, Set<Flag> flags, boolean value)
            throws MessagingException;

    public abstract void setFlags(Set<Flag> flags, boolean value) throws MessagingException;

    public boolean isFlagSupported(Flag flag) {
        return true;
    }

    public boolean supportsFetchingFlags() {
        return true;
    }

    public abstract String getUidFromMessageId(Message message) throws MessagingException;

    public Map<String, String> copyMessages(List<? extends Message> messages, Folder folder) throws MessagingException {
        return null;
    }

    public Map<String, String> moveMessages(List<? extends Message> messages, Folder folder) throws MessagingException {
        Map<String, String> uids = copyMessages(messages, folder);
        setFlags(messages, java.util.Collections.singleton(Flag.DELETED), true);
        return uids;
    }

    public void delete(List<? extends Message> messages, String trashFolderName) throws MessagingException {
        setFlags(messages, java.util.Collections.singleton(Flag.DELETED), true);
    }

    public abstract void expunge() throws MessagingException;
}
