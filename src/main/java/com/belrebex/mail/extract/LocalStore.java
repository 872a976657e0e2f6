package com.belrebex.mail.extract;

import com.belrebex.component.AppContext;
import com.belrebex.mail.Account;
import com.belrebex.mail.db.generator.DaoMaster;
import com.belrebex.mail.db.generator.DaoSession;
import com.belrebex.mail.db.generator.Folders;
import com.belrebex.mail.db.generator.FoldersDao;
import com.belrebex.mail.db.generator.MessageParts;
import com.belrebex.mail.db.generator.PendingCommands;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Store;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An account's messages on the device, in its own database (named by the account's uuid): its
 * folders, their messages with their parts, and the commands that wait to be run on the server.
 */
public class LocalStore extends Store {

    /** A command for the server, kept until it has run: its name and its string arguments. */
    public static class StoreCommand {
        long id;
        public String command;
        public String[] arguments;
    }

    /** What the attachment provider tells of a stored part. */
    public static class AttachmentMeta {
        public String mimeType;
        public String displayName;
        public long size;
    }

    private static final Map<String, LocalStore> instances = new HashMap<>();

    private final Account account;
    final DaoSession session;

    private LocalStore(Account account) {
        this.account = account;
        MailDatabaseHelper helper = new MailDatabaseHelper(AppContext.getApplication(), account.getUuid(), null);
        // No identity scope: the message tables are keyed by Integer, which greenDAO's scopes
        // can't hold.
        session = new DaoMaster(helper.getWritableDatabase()).newSession(IdentityScopeType.None);
    }

    public static synchronized LocalStore getInstance(Account account) throws MessagingException {
        if (account == null) {
            throw new MessagingException("No account");
        }
        LocalStore store = instances.get(account.getUuid());
        if (store == null) {
            store = new LocalStore(account);
            instances.put(account.getUuid(), store);
        }
        return store;
    }

    public Account getAccount() {
        return account;
    }

    @Override
    public LocalFolder getFolder(String name) {
        return new LocalFolder(this, name);
    }

    @Override
    public List<LocalFolder> getPersonalNamespaces(boolean forceListAll) throws MessagingException {
        List<LocalFolder> folders = new ArrayList<>();
        for (Folders row : session.getFoldersDao().queryBuilder().orderAsc(FoldersDao.Properties.Id).list()) {
            folders.add(new LocalFolder(this, row.getName()));
        }
        return folders;
    }

    @Override
    public void checkSettings() throws MessagingException {
    }

    public void createFolders(List<LocalFolder> folders) throws MessagingException {
        for (LocalFolder folder : folders) {
            folder.create(LocalFolder.FolderType.HOLDS_MESSAGES);
        }
    }

    /** The user's own folders need no row beyond their folder's; nothing else is kept. */
    public void saveUserFolders(ArrayList<String> folderNames) {
    }

    public void addPendingCommand(StoreCommand command) throws MessagingException {
        PendingCommands row = new PendingCommands();
        row.setCommand(command.command);
        row.setData(new JSONArray(java.util.Arrays.asList(command.arguments)).toString());
        session.getPendingCommandsDao().insert(row);
        command.id = row.getId();
    }

    /** The waiting commands, oldest first. */
    public List<StoreCommand> getPendingCommands() throws MessagingException {
        List<StoreCommand> commands = new ArrayList<>();
        for (PendingCommands row : session.getPendingCommandsDao().loadAll()) {
            StoreCommand command = new StoreCommand();
            command.id = row.getId();
            command.command = row.getCommand();
            try {
                JSONArray data = new JSONArray(row.getData());
                command.arguments = new String[data.length()];
                for (int i = 0; i < data.length(); i++) {
                    command.arguments[i] = data.isNull(i) ? null : data.getString(i);
                }
            } catch (JSONException e) {
                throw new MessagingException("Bad pending command " + row.getId(), e);
            }
            commands.add(command);
        }
        return commands;
    }

    public void removePendingCommand(StoreCommand command) {
        session.getPendingCommandsDao().deleteByKey((int) command.id);
    }

    private MessageParts part(String partId) throws MessagingException {
        try {
            return session.getMessagePartsDao().load(Integer.valueOf(partId));
        } catch (NumberFormatException e) {
            throw new MessagingException("Bad attachment id " + partId, e);
        }
    }

    /** The stored content of a part, decoded from its transfer encoding; empty when it has not been downloaded. */
    public InputStream getAttachmentInputStream(String partId) throws MessagingException {
        MessageParts row = part(partId);
        if (row == null) {
            throw new MessagingException("No attachment " + partId);
        }
        return row.getData() == null ? new ByteArrayInputStream(new byte[0]) : LocalFolder.body(row).getInputStream();
    }

    /** The type, name and size of a stored part, or null when there is no such part. */
    public AttachmentMeta getAttachmentMeta(String partId) throws MessagingException {
        MessageParts row = part(partId);
        if (row == null) {
            return null;
        }
        AttachmentMeta meta = new AttachmentMeta();
        meta.mimeType = row.getMime_type() == null ? null : row.getMime_type().split(";")[0].trim();
        meta.displayName = row.getDisplay_name();
        meta.size = row.getData() == null ? 0 : row.getData().length;
        return meta;
    }
}
