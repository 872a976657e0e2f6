/*
 * Keeps one mail folder in the account's local database through greenDAO. It uses a folder row
 * found by name and cached, message rows holding headers, dates, preview and flag columns, and
 * part rows numbered by seq under their message's id. appendMessages flattens a message into these
 * rows. toMessage rebuilds a body-less MailMessage from a row, and fetch later rebuilds its body
 * from the part rows. Every method that queries messages goes through requireRow, so it throws
 * until open or create has made the folder's row.
 */
package com.belrebex.mail.extract;

import com.belrebex.mail.db.generator.DaoSession;
import com.belrebex.mail.db.generator.Folders;
import com.belrebex.mail.db.generator.FoldersDao;
import com.belrebex.mail.db.generator.MailMessages;
import com.belrebex.mail.db.generator.MailMessagesDao;
import com.belrebex.mail.db.generator.MessageParts;
import com.belrebex.mail.db.generator.MessagePartsDao;
import com.belrebex.mail.Account;
import com.belrebex.mail.helper.MailTextUtils;
import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.BinaryTempFileBody;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeHeader;
import com.fsck.k9.mail.internet.MimeMultipart;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A folder of the local store: a row of the folders table and the messages that point at it.
 * A message is stored as a row of headers and flags plus one row for each leaf part, which keeps
 * the part's content in its transfer encoding (null until downloaded).
 */
public class LocalFolder extends Folder<MailMessage> {
    /**
     * Only these headers of a leaf part are written to its row by headerText and restored by
     * applyHeaders; any other header of the part is lost on storage.
     */
    private static final String[] PART_HEADERS = {"Content-Type", "Content-Transfer-Encoding",
            "Content-Disposition", "Content-ID"};

    private final LocalStore store;
    private final String name;
    /**
     * Cached folder row: filled by requireRow, create or loadFolderInfo, cleared by delete;
     * setLastChecked and the other setters change this cached object and then write it back.
     */
    private Folders row;

    /**
     * Touches no database; whether the folder exists is only checked when a row is first needed.
     */
    LocalFolder(LocalStore store, String name) {
        this.store = store;
        this.name = name;
    }

    public LocalStore getStore() {
        return store;
    }

    private DaoSession session() {
        return store.session;
    }

    @Override
    public String getName() {
        return name;
    }

    private Folders findRow() {
        // greenDAO's unique() returns null when no row has this name and throws when several do.
        return session().getFoldersDao().queryBuilder().where(FoldersDao.Properties.Name.eq(name)).unique();
    }

    /**
     * Queries once and keeps the result, so a row deleted by another LocalFolder object stays
     * cached here until loadFolderInfo runs.
     */
    private Folders requireRow() throws MessagingException {
        if (row == null) {
            row = findRow();
        }
        if (row == null) {
            throw new MessagingException("Folder " + name + " does not exist");
        }
        return row;
    }

    /** Opening a folder that has no row yet creates it. */
    @Override
    public void open(int mode) throws MessagingException {
        if (findRow() == null) {
            create(FolderType.HOLDS_MESSAGES);
        }
        loadFolderInfo();
    }

    public void loadFolderInfo() throws MessagingException {
        // Drops the cached row first so the lookup is fresh; requireRow then throws if the folder
        // is gone.
        row = findRow();
        requireRow();
    }

    @Override
    public void close() {
    }

    @Override
    public int getMode() {
        return OPEN_MODE_RW;
    }

    @Override
    public boolean exists() {
        return findRow() != null;
    }

    @Override
    public boolean create(FolderType type) {
        if (findRow() != null) {
            return false;
        }
        Folders folder = new Folders();
        folder.setName(name);
        folder.setDisplay_name(name);
        session().getFoldersDao().insert(folder);
        row = folder;
        return true;
    }

    /** Removes the folder and its messages. */
    public void delete(boolean recurse) throws MessagingException {
        Folders folder = findRow();
        if (folder == null) {
            return;
        }
        destroyMessages(messages(rows(null, true)));
        session().getFoldersDao().delete(folder);
        row = null;
    }

    private void updateRow() throws MessagingException {
        session().getFoldersDao().update(requireRow());
    }

    public void setLastChecked(long time) throws MessagingException {
        // Milliseconds are stored as whole seconds, truncated: 1999 ms becomes 1.
        requireRow().setLast_updated((int) (time / 1000));
        updateRow();
    }

    public void setLastPush(long time) throws MessagingException {
        requireRow().setLast_pushed((int) (time / 1000));
        updateRow();
    }

    public void setStatus(String status) throws MessagingException {
        requireRow().setStatus(status);
        updateRow();
    }

    // ---- queries ----

    private QueryBuilder<MailMessages> query() throws MessagingException {
        // A fresh builder on each call, already limited to this folder's id; callers add their own
        // where clauses to it.
        return session().getMailMessagesDao().queryBuilder()
                .where(MailMessagesDao.Properties.Folder_id.eq(requireRow().getId()));
    }

    /**
     * Sorted by the Date column, which holds the sent date in seconds, newest first.
     */
    private List<MailMessages> rows(WhereCondition condition, boolean includeDeleted) throws MessagingException {
        QueryBuilder<MailMessages> qb = query();
        if (!includeDeleted) {
            qb.where(MailMessagesDao.Properties.Deleted.eq(0));
        }
        if (condition != null) {
            qb.where(condition);
        }
        return qb.orderDesc(MailMessagesDao.Properties.Date).list();
    }

    private List<MailMessage> messages(List<MailMessages> rows) {
        List<MailMessage> messages = new ArrayList<>();
        for (MailMessages r : rows) {
            messages.add(toMessage(r));
        }
        return messages;
    }

    @Override
    public int getMessageCount() throws MessagingException {
        // Counts skip rows whose Deleted column is 1, the same column setFlagColumns derives from
        // Flag.DELETED.
        return (int) query().where(MailMessagesDao.Properties.Deleted.eq(0)).count();
    }

    public int getUnreadMessageCount() throws MessagingException {
        return (int) query().where(MailMessagesDao.Properties.Deleted.eq(0), MailMessagesDao.Properties.Read.eq(0)).count();
    }

    public int getFlaggedMessageCount() throws MessagingException {
        return (int) query().where(MailMessagesDao.Properties.Deleted.eq(0), MailMessagesDao.Properties.Flagged.eq(1)).count();
    }

    /** Unread messages that arrived at or after time (ms). */
    public int getUnreadCountSince(long time) throws MessagingException {
        // The cutoff is truncated to whole seconds, so time 1500 ms compares as 1 s against
        // Internal_date.
        return (int) query().where(MailMessagesDao.Properties.Deleted.eq(0), MailMessagesDao.Properties.Read.eq(0),
                MailMessagesDao.Properties.Internal_date.ge((int) (time / 1000))).count();
    }

    /** The messages, newest first; deleted ones only when asked. */
    public List<MailMessage> loadMessages(MessageRetrievalListener<MailMessage> listener, boolean includeDeleted)
            throws MessagingException {
        List<MailMessage> messages = messages(rows(null, includeDeleted));
        // All messages are loaded before any callback; each one is reported with its index and the
        // total, then messagesFinished is called once.
        if (listener != null) {
            for (int i = 0; i < messages.size(); i++) {
                listener.messageFinished(messages.get(i), i, messages.size());
            }
            listener.messagesFinished(messages.size());
        }
        return messages;
    }

    public List<MailMessage> loadMessages(MessageRetrievalListener<MailMessage> listener) throws MessagingException {
        return loadMessages(listener, false);
    }

    public List<MailMessage> getMessagesForAccount(Account account) throws MessagingException {
        // The account argument is ignored; this folder's non-deleted messages are returned.
        return loadMessages(null);
    }

    public MailMessage getLatestMessage() throws MessagingException {
        List<MailMessages> latest = query().where(MailMessagesDao.Properties.Deleted.eq(0))
                .orderDesc(MailMessagesDao.Properties.Date).limit(1).list();
        // Null when the folder holds no non-deleted message.
        return latest.isEmpty() ? null : toMessage(latest.get(0));
    }

    public String getUidById(long id) {
        // Loads by primary key without a folder condition, so a message of any folder of the store
        // is found.
        MailMessages r = session().getMailMessagesDao().load((int) id);
        return r == null ? null : r.getUid();
    }

    /** Type 1 matches the sender, 2 the recipients, 3 the subject, any other the sender, subject or preview. */
    public List<MailMessage> search(String keyword, int type) throws MessagingException {
        return messages(rows(match(query(), keyword, type), false));
    }

    /** The same search over the flagged messages of every folder of the store. */
    public List<MailMessage> searchForFlagBox(String keyword, int type) throws MessagingException {
        // No folder condition here, so all folders are searched. The match condition is built on
        // this builder because or() belongs to it.
        QueryBuilder<MailMessages> qb = session().getMailMessagesDao().queryBuilder();
        qb.where(MailMessagesDao.Properties.Deleted.eq(0), MailMessagesDao.Properties.Flagged.eq(1), match(qb, keyword, type));
        List<MailMessage> result = new ArrayList<>();
        for (MailMessages r : qb.orderDesc(MailMessagesDao.Properties.Date).list()) {
            // Rows whose folder id is null look up -1, and rows whose folder row is gone are
            // skipped. Each kept message is bound to a LocalFolder of its own folder.
            Folders folder = session().getFoldersDao().load(r.getFolder_id() == null ? -1L : r.getFolder_id().longValue());
            if (folder != null) {
                result.add(new LocalFolder(store, folder.getName()).toMessage(r));
            }
        }
        return result;
    }

    private static WhereCondition match(QueryBuilder<MailMessages> qb, String keyword, int type) {
        // A plain substring match: keyword "bob" becomes "%bob%" and is compared with SQL LIKE.
        String like = "%" + keyword + "%";
        switch (type) {
            case 1:
                return MailMessagesDao.Properties.Sender_list.like(like);
            case 2:
                return qb.or(MailMessagesDao.Properties.To_list.like(like), MailMessagesDao.Properties.Cc_list.like(like));
            case 3:
                return MailMessagesDao.Properties.Subject.like(like);
            default:
                return qb.or(MailMessagesDao.Properties.Sender_list.like(like), MailMessagesDao.Properties.Subject.like(like),
                        MailMessagesDao.Properties.Preview.like(like));
        }
    }

    /**
     * A null uid gives null without a query; unique() throws if two rows of this folder share the
     * uid.
     */
    private MailMessages rowFor(String uid) throws MessagingException {
        if (uid == null) {
            return null;
        }
        return query().where(MailMessagesDao.Properties.Uid.eq(uid)).unique();
    }

    @Override
    public MailMessage getMessage(String uid) throws MessagingException {
        MailMessages r = rowFor(uid);
        return r == null ? null : toMessage(r);
    }

    /** Messages numbered start to end (1 the oldest); the date and listener are not used. */
    @Override
    public List<MailMessage> getMessages(int start, int end, Date earliestDate,
            MessageRetrievalListener<MailMessage> listener) throws MessagingException {
        List<MailMessage> all = loadMessages(null);
        // loadMessages returns newest first, so after reversal index 0 is the oldest message.
        Collections.reverse(all);
        // start and end are 1-based and inclusive: start 1, end 3 over five messages gives indices
        // 0 to 2, the three oldest. A start of 0 or less counts as 1, and a range past the end or
        // with start after end gives an empty list.
        int from = Math.max(0, start - 1);
        int to = Math.min(all.size(), end);
        return from >= to ? new ArrayList<MailMessage>() : new ArrayList<>(all.subList(from, to));
    }

    @Override
    public String getUidFromMessageId(Message message) throws MessagingException {
        if (message.getMessageId() == null) {
            return null;
        }
        // Several rows can share a Message-ID; the first one the query returns is used, and the
        // list has no explicit order.
        List<MailMessages> found = query().where(MailMessagesDao.Properties.Message_id.eq(message.getMessageId())).list();
        return found.isEmpty() ? null : found.get(0).getUid();
    }

    // ---- rows and messages ----

    MailMessage toMessage(MailMessages r) {
        // Only columns are read, so the message has no body until fetch loads its parts.
        MailMessage message = new MailMessage(this, r.getUid());
        message.preview = r.getPreview();
        message.attachmentCount = r.getAttachment_count() == null ? 0 : r.getAttachment_count();
        if (r.getSubject() != null) {
            message.setSubject(r.getSubject());
        }
        message.setHeader("From", r.getSender_list());
        message.setHeader("To", r.getTo_list());
        message.setHeader("Cc", r.getCc_list());
        message.setHeader("Bcc", r.getBcc_list());
        message.setHeader("Message-ID", r.getMessage_id());
        if (r.getDate() != null) {
            // Columns hold seconds; multiplying by 1000L works in long, so large values do not
            // overflow int arithmetic.
            message.setSentDate(new Date(r.getDate() * 1000L));
        }
        if (r.getInternal_date() != null) {
            message.setInternalDate(new Date(r.getInternal_date() * 1000L));
        }
        if (r.getFlags() != null) {
            // Flag names unknown to the Flag enum make valueOf throw and are skipped, as are empty
            // entries, so an empty flags text sets no flag.
            for (String flag : r.getFlags().split(",")) {
                if (!flag.isEmpty()) {
                    try {
                        message.setFlag(Flag.valueOf(flag), true);
                    } catch (IllegalArgumentException | MessagingException ignored) {
                    }
                }
            }
        }
        // Set last: with an id, a flag change is written to the row.
        message.id = r.getId() == null ? 0 : r.getId();
        return message;
    }

    /**
     * Joins enum names with commas, e.g. SEEN and FLAGGED give "SEEN,FLAGGED" in the set's
     * iteration order; an empty set gives "". toMessage splits this text back.
     */
    private static String flagsText(Set<Flag> flags) {
        StringBuilder sb = new StringBuilder();
        for (Flag flag : flags) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(flag.name());
        }
        return sb.toString();
    }

    /**
     * The text column lets toMessage rebuild the full set, while the int columns keep queries such
     * as counts and searches in step with the same flags.
     */
    private static void setFlagColumns(MailMessages r, Set<Flag> flags) {
        r.setFlags(flagsText(flags));
        r.setRead(flags.contains(Flag.SEEN) ? 1 : 0);
        r.setFlagged(flags.contains(Flag.FLAGGED) ? 1 : 0);
        r.setAnswered(flags.contains(Flag.ANSWERED) ? 1 : 0);
        r.setForwarded(flags.contains(Flag.FORWARDED) ? 1 : 0);
        r.setDeleted(flags.contains(Flag.DELETED) ? 1 : 0);
    }

    void saveFlags(MailMessage message) {
        // Finds the row by id, not uid, and overwrites every flag column with the message's whole
        // flag set; a message whose row is gone is ignored.
        MailMessages r = session().getMailMessagesDao().load((int) message.getId());
        if (r != null) {
            setFlagColumns(r, message.getFlags());
            session().getMailMessagesDao().update(r);
        }
    }

    @Override
    public void setFlags(List<? extends Message> messages, Set<Flag> flags, boolean value) throws MessagingException {
        for (Message message : messages) {
            // The caller's messages are not changed. Each is matched by uid in this folder,
            // rebuilt from its row with an id, and flagged on that copy, which writes the row.
            // Unknown uids are skipped.
            MailMessages r = rowFor(message.getUid());
            if (r == null) {
                continue;
            }
            MailMessage stored = toMessage(r);
            for (Flag flag : flags) {
                stored.setFlag(flag, value);
            }
        }
    }

    @Override
    public void setFlags(Set<Flag> flags, boolean value) throws MessagingException {
        // Applies to every non-deleted message of the folder.
        setFlags(loadMessages(null), flags, value);
    }

    /** Writes the message's current uid to its row. */
    public void changeUid(MailMessage message) {
        // Looks up by id, since the message's uid is the new value being saved.
        MailMessages r = session().getMailMessagesDao().load((int) message.getId());
        if (r != null) {
            r.setUid(message.getUid());
            session().getMailMessagesDao().update(r);
        }
    }

    /** Stores each message, replacing a stored one of the same uid; a message without a uid gets a local one. */
    @Override
    public Map<String, String> appendMessages(List<? extends Message> messages) throws MessagingException {
        Map<String, String> uids = new HashMap<>();
        for (Message message : messages) {
            // The caller's message gets the generated uid too; the returned map pairs each uid
            // with itself.
            if (message.getUid() == null) {
                message.setUid("K9LOCAL:" + UUID.randomUUID());
            }
            MailMessages existing = rowFor(message.getUid());
            // A replaced message loses its old parts and row; store then inserts a new row, so the
            // message gets a new id.
            if (existing != null) {
                deleteParts(existing.getId());
                session().getMailMessagesDao().delete(existing);
            }
            store(message);
            uids.put(message.getUid(), message.getUid());
        }
        return uids;
    }

    /**
     * Returns a fresh copy read back from the row, without a body; fetch is needed to read its
     * parts.
     */
    public MailMessage storeSmallMessage(Message message) throws MessagingException {
        appendMessages(Collections.singletonList(message));
        return getMessage(message.getUid());
    }

    private void store(Message message) throws MessagingException {
        MailMessages r = new MailMessages();
        r.setFolder_id(requireRow().getId().intValue());
        r.setUid(message.getUid());
        r.setSubject(message.getSubject());
        Date sent = message.getSentDate();
        // The internal date falls back to the sent date, then to the current time. The Date column
        // uses the sent date if present, else the internal date. With no sent date and an internal
        // date, both columns hold the internal date.
        Date internal = message.getInternalDate() != null ? message.getInternalDate() : (sent != null ? sent : new Date());
        r.setDate((int) ((sent != null ? sent : internal).getTime() / 1000));
        r.setInternal_date((int) (internal.getTime() / 1000));
        r.setSender_list(Address.toString(message.getFrom()));
        r.setTo_list(Address.toString(message.getRecipients(Message.RecipientType.TO)));
        r.setCc_list(Address.toString(message.getRecipients(Message.RecipientType.CC)));
        r.setBcc_list(Address.toString(message.getRecipients(Message.RecipientType.BCC)));
        r.setMessage_id(message.getMessageId());
        r.setMime_type(message.getMimeType());
        setFlagColumns(r, message.getFlags());
        List<Part> leaves = new ArrayList<>();
        collectLeaves(message, leaves);
        ArrayList<Part> attachments = new ArrayList<>();
        List<Part> textParts = new ArrayList<>();
        // Only to count the attachments and pick the preview; the stored parts come from
        // collectLeaves, not from this split.
        for (com.fsck.k9.mail.internet.Viewable v : MessageExtractor.getViewables(message, attachments)) {
            textParts.add(v.getPart());
        }
        r.setAttachment_count(attachments.size());
        r.setPreview(preview(textParts));
        r.setEmpty(message.getBody() == null ? 1 : 0);
        // Insert comes first so that greenDAO sets r's id, which each part row needs as its root.
        session().getMailMessagesDao().insert(r);
        int seq = 0;
        for (Part leaf : leaves) {
            MessageParts p = new MessageParts();
            p.setRoot(r.getId());
            // seq numbers leaves from 0 in depth-first order; loadParts reads them back in this
            // order.
            p.setSeq(seq++);
            p.setMime_type(leaf.getContentType());
            p.setDisplay_name(fileName(leaf));
            p.setContent_id(leaf.getContentId());
            p.setHeader(headerText(leaf));
            p.setData(rawContent(leaf.getBody()));
            session().getMessagePartsDao().insert(p);
        }
    }

    /**
     * Depth-first: a multipart body is descended into, and every other part is a leaf even with no
     * body, stored with null data. A Message without a body adds nothing, so an empty message
     * stores no part.
     */
    private static void collectLeaves(Part part, List<Part> leaves) {
        Body body = part.getBody();
        if (body instanceof Multipart) {
            for (Part child : ((Multipart) body).getBodyParts()) {
                collectLeaves(child, leaves);
            }
        } else if (body != null || !(part instanceof Message)) {
            leaves.add(part);
        }
    }

    /**
     * Uses the first text part that yields text; HTML is turned into plain text, whitespace runs
     * become one space, and the result is cut to 512 characters. "Hi\n\n  there" becomes "Hi
     * there". Null when no part yields text.
     */
    private static String preview(List<Part> textParts) {
        for (Part part : textParts) {
            String text = MessageExtractor.getTextFromPart(part);
            if (text != null) {
                if (part.isMimeType("text/html")) {
                    text = MailTextUtils.htmlToText(text);
                }
                text = text.replaceAll("\\s+", " ").trim();
                return text.length() > 512 ? text.substring(0, 512) : text;
            }
        }
        return null;
    }

    /**
     * Same order as createAttachmentInfo, but with neither parameter the result is null.
     */
    private static String fileName(Part part) {
        String name = MimeHeader.getParameter(part.getDisposition(), "filename");
        return name != null ? name : MimeHeader.getParameter(part.getContentType(), "name");
    }

    /**
     * One "Name: value\r\n" line for each value, so a header with two values gives two lines.
     */
    private static String headerText(Part part) {
        StringBuilder sb = new StringBuilder();
        for (String name : PART_HEADERS) {
            for (String value : part.getHeader(name)) {
                sb.append(name).append(": ").append(value).append("\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * writeTo outputs the body as held, which is the content in its transfer encoding. A null body
     * gives null data, which marks the part as not downloaded.
     */
    private static byte[] rawContent(Body body) throws MessagingException {
        if (body == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            body.writeTo(out);
        } catch (IOException e) {
            throw new MessagingException("Unable to store part", e);
        }
        return out.toByteArray();
    }

    /**
     * A bulk delete in SQL; with no identity scope in the session there are no cached entities to
     * detach.
     */
    private void deleteParts(Integer messageId) {
        session().getMessagePartsDao().queryBuilder().where(MessagePartsDao.Properties.Root.eq(messageId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /** Reads the stored parts into the messages' bodies; a part not yet downloaded has no body. */
    @Override
    public void fetch(List<MailMessage> messages, FetchProfile fp, MessageRetrievalListener<MailMessage> listener)
            throws MessagingException {
        for (int i = 0; i < messages.size(); i++) {
            MailMessage message = messages.get(i);
            // Parts are loaded only when the profile asks for the body or structure; other
            // profiles just report each message. messagesFinished is never called here.
            if (fp.contains(FetchProfile.Item.BODY) || fp.contains(FetchProfile.Item.BODY_SANE)
                    || fp.contains(FetchProfile.Item.STRUCTURE)) {
                loadParts(message);
            }
            if (listener != null) {
                listener.messageFinished(message, i, messages.size());
            }
        }
    }

    private void loadParts(MailMessage message) throws MessagingException {
        List<MessageParts> parts = session().getMessagePartsDao().queryBuilder()
                .where(MessagePartsDao.Properties.Root.eq((int) message.getId()))
                .orderAsc(MessagePartsDao.Properties.Seq).list();
        MailMessages r = session().getMailMessagesDao().load((int) message.getId());
        String rootType = r == null ? null : r.getMime_type();
        // One part under a non-multipart root becomes the message's own body and headers. Anything
        // else, including no parts at all, goes the multipart way.
        if (parts.size() == 1 && (rootType == null || !rootType.startsWith("multipart/"))) {
            MessageParts p = parts.get(0);
            applyHeaders(message, p.getHeader());
            message.setBody(body(p));
            return;
        }
        // The tree is rebuilt flat: every stored leaf becomes a direct child. A root type that is
        // not multipart is replaced by multipart/mixed, and the boundary is made from the message
        // id.
        MimeMultipart multipart = new MimeMultipart(rootType != null && rootType.startsWith("multipart/")
                ? rootType : "multipart/mixed", "----=_Part_" + message.getId());
        for (MessageParts p : parts) {
            // Each child keeps its row id, so addPartToMessage can later save its downloaded
            // content; a child with null data gets no body.
            AttachmentPart part = new AttachmentPart(message, p.getId());
            applyHeaders(part, p.getHeader());
            if (p.getData() != null) {
                part.setBody(body(p));
            }
            multipart.addBodyPart(part);
        }
        message.setBody(multipart);
    }

    /**
     * Each CRLF line is split at its first colon. "Content-Type: text/plain; charset=utf-8" sets
     * Content-Type to "text/plain; charset=utf-8", and lines with no colon or a leading one are
     * skipped. setHeader replaces, so of repeated names only the last value stays.
     */
    private static void applyHeaders(Part part, String headerText) {
        if (headerText == null) {
            return;
        }
        for (String line : headerText.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                part.setHeader(line.substring(0, colon), line.substring(colon + 1).trim());
            }
        }
    }

    /**
     * Null data gives a null body. Otherwise the raw bytes are wrapped with the encoding named by
     * the stored Content-Transfer-Encoding line, which is null when that line is absent.
     */
    static Body body(MessageParts p) throws MessagingException {
        if (p.getData() == null) {
            return null;
        }
        BinaryTempFileBody body = new BinaryTempFileBody(firstHeader(p.getHeader(), "Content-Transfer-Encoding"));
        try {
            body.setRawContent(new ByteArrayInputStream(p.getData()));
        } catch (IOException e) {
            throw new MessagingException("Unable to read part", e);
        }
        return body;
    }

    /**
     * The name is matched case-insensitively and the first matching line wins; null header text or
     * no match gives null.
     */
    static String firstHeader(String headerText, String name) {
        if (headerText == null) {
            return null;
        }
        for (String line : headerText.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** Stores the downloaded content of a part of a stored message. */
    public void addPartToMessage(MailMessage message, Part part) throws MessagingException {
        // Only parts built by loadParts carry a row id; any other part, or a row that no longer
        // exists, is ignored. The message argument is not used.
        if (!(part instanceof AttachmentPart)) {
            return;
        }
        MessageParts p = session().getMessagePartsDao().load((int) ((AttachmentPart) part).getPartId());
        if (p != null) {
            // The row's data is replaced with the part's current body in its encoded form; a null
            // body sets the data back to null.
            p.setData(rawContent(part.getBody()));
            session().getMessagePartsDao().update(p);
        }
    }

    /** Removes the messages and their parts. */
    public void destroyMessages(List<? extends Message> messages) throws MessagingException {
        // Each message is matched by uid in this folder, unknown ones are skipped, and parts are
        // deleted before their message row.
        for (Message message : messages) {
            MailMessages r = rowFor(message.getUid());
            if (r != null) {
                deleteParts(r.getId());
                session().getMailMessagesDao().delete(r);
            }
        }
    }

    /** Removes the messages flagged as deleted. */
    @Override
    public void expunge() throws MessagingException {
        // Only rows whose Deleted column is 1 are removed for good; the other counts and queries
        // skip them already.
        List<MailMessages> deleted = query().where(MailMessagesDao.Properties.Deleted.eq(1)).list();
        destroyMessages(messages(deleted));
    }

    @Override
    public boolean equals(Object o) {
        // Two objects for the same folder name and store instance are equal, and hashCode uses the
        // name alone to match.
        return o instanceof LocalFolder && ((LocalFolder) o).store == store && ((LocalFolder) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
