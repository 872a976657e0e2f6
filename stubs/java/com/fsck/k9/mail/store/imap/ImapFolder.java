/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP work is handed to Jakarta Mail
 * (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.store.imap;

import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.ServerUri;

import jakarta.mail.Flags;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.search.MessageIDTerm;

import org.eclipse.angus.mail.imap.AppendUID;
import org.eclipse.angus.mail.imap.IMAPFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A mailbox on the IMAP server; its messages are known by their UIDs. */
public class ImapFolder extends Folder<ImapMessage> {
    private final ImapStore store;
    private final String name;
    private jakarta.mail.Folder folder;
    private int mode = OPEN_MODE_RO;

    ImapFolder(ImapStore store, String name) {
        this.store = store;
        this.name = name;
    }

    private jakarta.mail.Folder folder() throws MessagingException {
        if (folder == null) {
            try {
                folder = store.connection().getFolder(name);
            } catch (jakarta.mail.MessagingException e) {
                throw ServerUri.wrap(e);
            }
        }
        return folder;
    }

    private UIDFolder opened() throws MessagingException {
        if (folder == null || !folder.isOpen()) {
            open(mode);
        }
        return (UIDFolder) folder;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void open(int mode) throws MessagingException {
        this.mode = mode;
        try {
            jakarta.mail.Folder f = folder();
            if (!f.isOpen()) {
                f.open(mode == OPEN_MODE_RW ? jakarta.mail.Folder.READ_WRITE : jakarta.mail.Folder.READ_ONLY);
            }
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public void close() {
        if (folder != null && folder.isOpen()) {
            try {
                folder.close(false);
            } catch (jakarta.mail.MessagingException ignored) {
            }
        }
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public boolean exists() throws MessagingException {
        try {
            return folder().exists();
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public boolean create(FolderType type) throws MessagingException {
        try {
            return folder().create(type == FolderType.HOLDS_FOLDERS
                    ? jakarta.mail.Folder.HOLDS_FOLDERS : jakarta.mail.Folder.HOLDS_MESSAGES);
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public int getMessageCount() throws MessagingException {
        try {
            opened();
            return folder.getMessageCount();
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public ImapMessage getMessage(String uid) throws MessagingException {
        return new ImapMessage(uid, this);
    }

    @Override
    public List<ImapMessage> getMessages(int start, int end, Date earliestDate,
            MessageRetrievalListener<ImapMessage> listener) throws MessagingException {
        List<ImapMessage> messages = new ArrayList<>();
        try {
            UIDFolder uidFolder = opened();
            int count = folder.getMessageCount();
            start = Math.max(start, 1);
            end = Math.min(end, count);
            if (start > end) {
                return messages;
            }
            jakarta.mail.Message[] found = folder.getMessages(start, end);
            for (int i = 0; i < found.length; i++) {
                if (earliestDate != null && found[i].getReceivedDate() != null
                        && found[i].getReceivedDate().before(earliestDate)) {
                    continue;
                }
                String uid = Long.toString(uidFolder.getUID(found[i]));
                if (listener != null) {
                    listener.messageStarted(uid, i, found.length);
                }
                ImapMessage message = new ImapMessage(uid, this);
                message.setInternalDate(found[i].getReceivedDate());
                messages.add(message);
                if (listener != null) {
                    listener.messageFinished(message, i, found.length);
                }
            }
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
        return messages;
    }

    private jakarta.mail.Message serverMessage(Message message) throws MessagingException, jakarta.mail.MessagingException {
        jakarta.mail.Message found = opened().getMessageByUID(Long.parseLong(message.getUid()));
        if (found == null) {
            throw new MessagingException("No message " + message.getUid() + " in " + name);
        }
        return found;
    }

    /** Reads flags and date; any profile item beyond FLAGS also reads the whole content. */
    @Override
    public void fetch(List<ImapMessage> messages, FetchProfile fp, MessageRetrievalListener<ImapMessage> listener)
            throws MessagingException {
        boolean content = false;
        for (FetchProfile.Item item : fp) {
            content |= item != FetchProfile.Item.FLAGS;
        }
        try {
            for (int i = 0; i < messages.size(); i++) {
                ImapMessage message = messages.get(i);
                if (listener != null) {
                    listener.messageStarted(message.getUid(), i, messages.size());
                }
                jakarta.mail.Message found = serverMessage(message);
                Flags flags = found.getFlags();
                for (Flag flag : Flag.values()) {
                    Flags.Flag serverFlag = toServerFlag(flag);
                    if (serverFlag != null) {
                        message.setFlagFromServer(flag, flags.contains(serverFlag));
                    }
                }
                message.setInternalDate(found.getReceivedDate());
                // For any profile item other than FLAGS, this stub downloads and parses the whole
                // raw message, whereas the library's ImapFolder fetches only the requested items,
                // such as envelope, structure or body parts.
                if (content && message.getBody() == null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    found.writeTo(out);
                    message.parseContent(new ByteArrayInputStream(out.toByteArray()));
                }
                if (listener != null) {
                    listener.messageFinished(message, i, messages.size());
                }
            }
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        } catch (IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    private static Flags.Flag toServerFlag(Flag flag) {
        switch (flag) {
            case SEEN:
                return Flags.Flag.SEEN;
            case FLAGGED:
                return Flags.Flag.FLAGGED;
            case ANSWERED:
                return Flags.Flag.ANSWERED;
            case DELETED:
                return Flags.Flag.DELETED;
            case DRAFT:
                return Flags.Flag.DRAFT;
            default:
                return null;
        }
    }

    private static Flags toServerFlags(Set<Flag> flags) {
        Flags serverFlags = new Flags();
        for (Flag flag : flags) {
            if (toServerFlag(flag) != null) {
                serverFlags.add(toServerFlag(flag));
            }
        }
        return serverFlags;
    }

    /** Uploads the messages; each then carries the UID that the server gave it, as the upload's caller expects. */
    @Override
    public Map<String, String> appendMessages(List<? extends Message> messages) throws MessagingException {
        Map<String, String> uids = new HashMap<>();
        try {
            opened();
            for (Message message : messages) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                message.writeTo(out);
                MimeMessage mime = new MimeMessage(null, new ByteArrayInputStream(out.toByteArray()));
                mime.setFlags(toServerFlags(message.getFlags()), true);
                AppendUID[] appended = ((IMAPFolder) folder).appendUIDMessages(new jakarta.mail.Message[]{mime});
                String newUid = appended != null && appended[0] != null ? Long.toString(appended[0].uid) : null;
                if (message.getUid() != null && newUid != null) {
                    uids.put(message.getUid(), newUid);
                }
                if (newUid != null) {
                    message.setUid(newUid);
                }
            }
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        } catch (IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
        return uids;
    }

    /** Copies the messages into the other folder, which is made when missing; no UIDs are given back. */
    @Override
    public Map<String, String> copyMessages(List<? extends Message> messages, Folder folder) throws MessagingException {
        if (!folder.exists()) {
            folder.create(FolderType.HOLDS_MESSAGES);
        }
        try {
            List<jakarta.mail.Message> found = new ArrayList<>();
            for (Message message : messages) {
                found.add(serverMessage(message));
            }
            this.folder.copyMessages(found.toArray(new jakarta.mail.Message[0]), ((ImapFolder) folder).folder());
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
        // This stub always returns an empty map, whereas the library's ImapFolder maps each old
        // UID to its new one when the server reports COPYUID.
        return new HashMap<>();
    }

    /** Copies the messages into the trash folder (unless they are in it) and flags them deleted here. */
    @Override
    public void delete(List<? extends Message> messages, String trashFolderName) throws MessagingException {
        if (trashFolderName != null && !trashFolderName.equals(name)) {
            copyMessages(messages, store.getFolder(trashFolderName));
        }
        super.delete(messages, trashFolderName);
    }

    @Override
    public void setFlags(List<? extends Message> messages, Set<Flag> flags, boolean value) throws MessagingException {
        try {
            List<jakarta.mail.Message> found = new ArrayList<>();
            for (Message message : messages) {
                found.add(serverMessage(message));
            }
            folder.setFlags(found.toArray(new jakarta.mail.Message[0]), toServerFlags(flags), value);
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public void setFlags(Set<Flag> flags, boolean value) throws MessagingException {
        try {
            opened();
            int count = folder.getMessageCount();
            if (count > 0) {
                folder.setFlags(1, count, toServerFlags(flags), value);
            }
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    /** The UID of the message in this folder whose Message-ID header is the given message's. */
    @Override
    public String getUidFromMessageId(Message message) throws MessagingException {
        if (message.getMessageId() == null) {
            return null;
        }
        try {
            UIDFolder uidFolder = opened();
            jakarta.mail.Message[] found = folder.search(new MessageIDTerm(message.getMessageId()));
            return found.length == 0 ? null : Long.toString(uidFolder.getUID(found[0]));
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public void expunge() throws MessagingException {
        try {
            opened();
            folder.expunge();
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }
}
