/*
 * Coordinates the app's mail accounts. It keeps the per-user account list in preferences, mirrors
 * server folders and messages into each account's local store, and sends mail through the
 * account's transport. Server work runs on one worker thread that drains a priority queue of
 * runnables. Local changes are also written as persisted store commands, which
 * executePendingCommands replays against the server in order, removing each one once it is
 * handled. Folder sync fetches a window of remote messages, downloads what is new in small and
 * large batches, copies server flags and drops local messages outside that window, while sending
 * stores the message in the outbox, hands it to the transport and moves it to Sent with a queued
 * upload. Results reach the rest of the app through EventBus badges and router services.
 */
package com.belrebex.mail.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.Pusher;
import com.fsck.k9.mail.Store;
import com.fsck.k9.mail.Transport;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RecentMailContact;
import com.belrebex.base.core.db.generator.RecentMailContactDao;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.event.Badge;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.codec.MailCodec;
import com.belrebex.mail.extract.LocalFolder;
import com.belrebex.mail.extract.LocalStore;
import com.belrebex.mail.extract.MailAddresses;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.helper.NewCountPrefs;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.MessageBuilder;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.push.MailPushListener;
import com.belrebex.mail.vo.Identity;
import com.belrebex.mail.vo.MailBeanForIm;
import com.belrebex.mail.vo.MailConfig;
import com.belrebex.mail.vo.MailConfigResult;
import com.belrebex.mail.vo.RecentMailContactVo;
import com.belrebex.protocol.publicemail.PublicEmailClient;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MailServiceApi;
import com.belrebex.router.service.OrgApi;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.greendao.AbstractDao;

/**
 * Singleton that holds the account list, the command worker and the push listeners;
 * isThereInternetConnection and showNetError are inherited from NetworkChecker.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MailManager extends NetworkChecker {
	// Queue entry for the worker thread. Foreground entries come before background ones, and
	// entries of equal priority come in creation order, so they run first-in first-out.
	private static class PendingCommand implements Comparable<PendingCommand> {
	    public String name;
	    public Runnable task;
	    boolean foreground;
	    /**
	     * The number is taken from the shared counter when the entry is built, not when it is
	     * queued. A command that is re-queued after a failure keeps its old number, so it goes
	     * ahead of background commands queued later.
	     */
	    int sequence = commandCounter.getAndIncrement();

	    @Override
	    public int compareTo(PendingCommand other) {
	        // The priority queue takes the smallest element first, so returning 1 when only the
	        // other entry is foreground puts this entry after it.
	        if (other.foreground && !this.foreground) {
	            return 1;
	        } else if (!other.foreground && this.foreground) {
	            return -1;
	        }
	        // Example: sequences 4 and 9 give -5, so the entry with sequence 4 is taken first.
	        return (sequence - other.sequence);
	    }
    }
public static class UidComparator implements Comparator<Message>, Serializable {

        @Override
        public int compare(Message o1, Message o2) {

            // Example: UIDs "12" and "7" give -1, so "12" sorts ahead of "7". Compared as strings,
            // "7" would have come first.
            if (o1 != null && o2 != null && o1.getUid() != null && o2.getUid() != null) {
                try {
                    int first = Integer.parseInt(o1.getUid());
                    int second = Integer.parseInt(o2.getUid());
                    if (first < second) {
                        return 1;
                    } else if (first > second) {
                        return -1;
                    }
                } catch (NumberFormatException e) {
                    // Non-numeric UIDs are treated as equal
                }
            }
            return 0;
        }
    }
	// Created lazily by getInstance; the constructor is private.
	private static MailManager instance;



	// Start time of the latest sync attempt for each account address and folder, used by
	// synchronizeFolder's five-minute throttle for background syncs. It is static and held only in
	// memory, so the throttle starts fresh in each process.
	private static Map<String, Long> lastSyncTimes = new HashMap<>();
	// The flags that syncFlags copies from a server message onto its local copy; all other flags
	// are left alone.
	private static final Set<Flag> syncFlags = EnumSet.of(Flag.SEEN, Flag.FLAGGED, Flag.ANSWERED, Flag.FORWARDED);
	// The last list handed out by the inbox, outbox or folder loaders; each loader replaces the
	// whole list rather than merging into it.
	List<MailMessage> cachedMessages = new ArrayList<>();
    // At most one pusher per account; startPushing stops the old one and replaces it.
    private final ConcurrentHashMap<Account, Pusher> pushers = new ConcurrentHashMap<Account, Pusher>();
    // Drained only by the worker thread. PriorityBlockingQueue is unbounded, so put never waits
    // for space.
    private final BlockingQueue<PendingCommand> commandQueue = new PriorityBlockingQueue<>();
    // Loaded from preferences under the current user's key when the singleton is built.
    // getAccounts reloads it only while it is null, so switching user ids does not switch the list
    // by itself.
    private List<Account> accounts = (List<Account>) PrefsHelper.getInstance().getJson(getAccountListKey(),
            new TypeToken<List<Account>>() {
            }.getType());
    // Numbers PendingCommand entries so the queue can break priority ties in creation order.
    private static AtomicInteger commandCounter = new AtomicInteger(0);
    // Runs runCommandLoop for the life of the process. It is started in the constructor, so the
    // first getInstance call starts it.
    private final Thread workerThread;
    private MailManager() {
         // The loop never returns, so this thread keeps processing commands. Field initializers
         // such as accounts have already run by the time it starts.
         workerThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    runCommandLoop();
                }
            });
         workerThread.setName("MessagingController");
         workerThread.start();
    }

    // Returns the UIDs in list order, so uids[i] belongs to messages.get(i); a message without a
    // UID gives a null entry.
    private String[] getUids(List<? extends Message> messages) {
        String[] uids = new String[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            uids[i] = messages.get(i).getUid();
        }
        return uids;
    }
	// Brings one local folder in line with the server. It replays pending commands, fetches the
	// newest window of remote messages, downloads those that are missing or incomplete, syncs
	// their flags, and destroys local messages whose UIDs are not in that window. It is called
	// only from the runnable queued by synchronizeMailbox, so it runs on the worker thread.
	// Exceptions after the throttle and outbox checks are printed and swallowed, and the caller
	// never learns of them.
	private void synchronizeFolder(
			final Account account, 
			final String folder, 
			final boolean backgroundSync,
			BackgroundTask backgroundTask,
			MessageCountListener listener) {
        long startTime = System.currentTimeMillis();
        long oldTime = 0;
        // The account address and the folder name are joined with "_" to give one throttle key per
        // folder.
        String key = account.getEmail() + "_" + folder;
        if (lastSyncTimes.get(key) != null)
            oldTime = lastSyncTimes.get(key);
        // A background sync of the same folder runs at most once every five minutes
        if (backgroundSync) {
            // Example: a background call 4 minutes after the last attempt sees 240000 < 300000 and
            // returns. A foreground call skips this check entirely.
            if (startTime - oldTime < 5 * 60000) {
                return;
            }
        }
        // Recorded before the outbox check and before any network work. An attempt that later
        // fails therefore still starts a new five-minute window for background calls.
        lastSyncTimes.put(key, startTime);

        if (folder.equals(account.getOutboxFolderName())) {
            return; // Don't ever synchronize the outbox.
        }
        try {
            // Queued local changes are pushed first, so the server state read below already
            // reflects them. A failure here is logged and the sync goes on.
            executePendingCommands(account);
        } catch (Exception e) {
            LogUtils.error("MailManager", "Failure processing command, but allow message sync attempt", e);
        }
        
        Folder remoteFolder = null;
        LocalFolder tLocalFolder = null;
        try {
        	tLocalFolder = account.getLocalStore().getFolder(folder);
        	tLocalFolder.open(Folder.OPEN_MODE_RW);
            // Get the local message list
        	tLocalFolder.loadFolderInfo();
        	// Snapshot taken before downloading, so messages stored later in this run cannot be
        	// picked by the removal step below.
        	List<? extends Message> localMessages = tLocalFolder.loadMessages(null);
            Map<String, Message> remoteUidMap = new HashMap<String, Message>();
            
            remoteFolder = account.getRemoteStore().getFolder(folder);
            remoteFolder.open(Folder.OPEN_MODE_RW);
            int remoteMessageCount = remoteFolder.getMessageCount();
            // Receives the server's message total before any download starts.
            if(listener!=null){
                listener.onMessageCount(remoteMessageCount);
            }
            
            // The window size is the larger of the account's current-size setting and the number
            // of messages already stored locally.
            int oldmemory = account.getCurrentSize();
            if (tLocalFolder.getMessageCount() > (oldmemory)) {
                oldmemory = tLocalFolder.getMessageCount();
            }
            // Only the last oldmemory messages by sequence number are fetched. Example: 500 remote
            // messages and oldmemory 100 give firstMessage 401, fetching 401 through 500. With
            // oldmemory 600, max(0, -100) = 0, so firstMessage is 1; oldmemory 0 also starts at 1.
            List<Message> remoteMessageArrayForDownload = new ArrayList<Message>();
            if (remoteMessageCount > 0) {
                // Without a storage limit every remote message is considered
                int firstMessage = oldmemory > 0 ? 1 + Math.max(0, remoteMessageCount - oldmemory) : 1;
                for (Message message : (List<Message>) remoteFolder.getMessages(
                        firstMessage, remoteMessageCount, null, null)) {
                    remoteMessageArrayForDownload.add(message);
                    remoteUidMap.put(message.getUid(), message);
                }
                // Now we download the actual content of messages
                downloadNewMessages(account, remoteFolder, tLocalFolder, remoteMessageArrayForDownload, false,
                        backgroundTask);
                // The last-checked time is set only when the server folder had messages.
                tLocalFolder.setLastChecked(System.currentTimeMillis());
            }
            // Remove local messages that no longer exist remotely
            List<Message> messagesToRemove = new ArrayList<Message>();

            // A local message survives only if its UID was in the fetched window, so local
            // messages older than the window are destroyed too. An empty server folder leaves
            // remoteUidMap empty and removes every message in the snapshot.
            for (Message localMessage : localMessages) {
                if (remoteUidMap.get(localMessage.getUid()) == null) {
                    messagesToRemove.add(localMessage);
                }
            }
            if (!messagesToRemove.isEmpty()) {
            	tLocalFolder.destroyMessages(messagesToRemove);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally{
            if (remoteFolder != null)
                remoteFolder.close();
            
        }
        // Posted on every path that got past the throttle and outbox checks, including after a
        // swallowed failure.
        EventBus.getDefault().post(new Badge(13));
    }

    // Splits the list by account and then by each message's LocalFolder, and calls folderObserver
    // once per group; null entries are skipped. Grouping depends on how Account and LocalFolder
    // behave as HashMap keys. The order of groups follows HashMap iteration and is not fixed,
    // while messages keep their input order within a group.
    private void outputFolderGroups(List<MailMessage> messages, FolderMessagesCallback folderObserver){
        Map<Account, Map<LocalFolder, List<MailMessage>>> accountMessages = new HashMap<Account, Map<LocalFolder, List<MailMessage>>>();
        for(MailMessage message:messages){
            if(message==null)
                continue;
            LocalFolder folder = message.getFolder();
            Account account = message.getAccount();
            Map<LocalFolder, List<MailMessage>> messageList = accountMessages.get(account);
            if(messageList == null){
                messageList = new HashMap<LocalFolder, List<MailMessage>>();
                accountMessages.put(account, messageList);
            }
            List<MailMessage> folderMessages = messageList.get(folder);
            if(folderMessages==null){
                folderMessages = new LinkedList<MailMessage>();
                messageList.put(folder, folderMessages);
            }
            folderMessages.add(message);
        }
        for(Map.Entry<Account, Map<LocalFolder, List<MailMessage>>> emailMap :accountMessages.entrySet()){
            Account account = emailMap.getKey();
            for(Map.Entry<LocalFolder, List<MailMessage>> folderMap:emailMap.getValue().entrySet()){
                // The LocalFolder is passed where the callback expects a Folder. deleteMessages
                // takes its name to address the same-named folder in the store and in queued
                // commands.
                folderObserver.onFolderMessages(account, folderMap.getKey(), (List) folderMap.getValue());
            }
        }
    }
    // Replays an append command whose arguments are [folder name, local UID]. It uploads the local
    // message to the server folder of the same name and rewrites the local UID to the one the
    // server gives. It returns normally when the local message is gone, the server folder can't be
    // created or can't be opened read-write, and executePendingCommands then drops the command as
    // handled. Both folders are closed in finally.
    private void processAppendCommand(LocalStore.StoreCommand command, Account account) throws MessagingException {

        Folder remoteFolder = null;
        LocalFolder tLocalFolder = null;
        try {
            String folder = command.arguments[0];
            String uid = command.arguments[1];
            tLocalFolder = account.getLocalStore().getFolder(folder);
            LocalFolder localFolder = tLocalFolder;
            MailMessage message = localFolder.getMessage(uid);
            if(message==null){
                return;
            }

            remoteFolder = account.getRemoteStore().getFolder(folder);
            if (!remoteFolder.exists()) {
                if (!remoteFolder.create(Folder.FolderType.HOLDS_MESSAGES)) {

                    return;
                }
            }
            remoteFolder.open(Folder.OPEN_MODE_RW);
            if (remoteFolder.getMode() != Folder.OPEN_MODE_RW) {
                return;
            }
            Message remoteMessage = null;
            // UIDs with the K9LOCAL: prefix are not looked up on the server, so such a message
            // always takes the upload branch.
            if (!message.getUid().startsWith("K9LOCAL:")) {
                remoteMessage = remoteFolder.getMessage(message.getUid());
            }
            if (remoteMessage == null) {
                if (message.isSet(Flag.X_REMOTE_COPY_STARTED)) {
                    /*
                     * If the remote message exists we need to determine
                     * which UID it was copied to.
                     */
                    String oldUid = remoteFolder.getUidFromMessageId(message);

                    if (oldUid != null) {
                        /*
                         * The message exists on the remote server. Either
                         * we just succeeded in copying it or we are recovering from
                         * an earlier failed copy attempt that failed during
                         * local writing. Either way we want to update the UID
                         * to the correct value so we don't download it later.
                         */
                        message.setUid(oldUid);
                        localFolder.changeUid(message);
                        return;
                    }

                }

                // Upload the full local message and mark the copy as started
                FetchProfile fp = new FetchProfile();
                // The full local body is loaded before the append, so the whole message goes to
                // the server.
                fp.add(FetchProfile.Item.BODY);
                localFolder.fetch(Collections.singletonList(message), fp, null);

                // The marker is set before the upload. If a run stops after the append, the next
                // replay finds the marker and takes the Message-ID recovery path above instead of
                // uploading again.
                message.setFlag(Flag.X_REMOTE_COPY_STARTED, true);
                remoteFolder.appendMessages(Collections.singletonList(message));

                // Writes the message's UID, as it stands after the upload, back to the local
                // folder.
                localFolder.changeUid(message);
            } else {
                // The server already holds this UID, so only its envelope is fetched, to compare
                // internal dates.
                FetchProfile fp = new FetchProfile();
                fp.add(FetchProfile.Item.ENVELOPE);
                remoteFolder.fetch(Collections.singletonList(remoteMessage), fp, null);
                Date localDate = message.getInternalDate();
                Date remoteDate = remoteMessage.getInternalDate();
                // A server copy with a later internal date wins and the local copy is destroyed.
                // If the dates are equal or the server's is earlier, the local copy is uploaded
                // and the old server copy is flagged DELETED and expunged.
                if (remoteDate != null && remoteDate.compareTo(localDate) > 0) {
                    message.destroy();
                } else {
                    fp.clear();
                    fp = new FetchProfile();
                    fp.add(FetchProfile.Item.BODY);
                    localFolder.fetch(Collections.singletonList(message), fp, null);
                    message.setFlag(Flag.X_REMOTE_COPY_STARTED, true);
                    remoteFolder.appendMessages(Collections.singletonList(message));
                    localFolder.changeUid(message);
                    // Without a server date the upload still happens, but the older server copy is
                    // neither flagged nor expunged.
                    if (remoteDate != null) {
                        remoteMessage.setFlag(Flag.DELETED, true);
                        remoteFolder.expunge();
                    }
                }
            }
        } finally {
            closeFolder(remoteFolder);
            closeFolder(tLocalFolder);
        }
    }
    // Runs executePendingCommands and only logs a MessagingException. Callers such as saveDraft
    // and toggleFlag keep their local changes, and the remaining commands stay stored for a later
    // replay.
    private void processPendingCommands(Account account) {
        try {
            executePendingCommands(account);
        } catch (MessagingException e) {
            Log.e("MailManager", "processPendingCommands", e);
        }
    }    
    // Replays the account's persisted commands in the order getPendingCommands returns them,
    // dispatching on the full command string. A permanent MessagingException drops the command and
    // moves on. Any other MessagingException is logged and rethrown, which ends the loop and
    // leaves that command and every later one stored for the next call.
    private void executePendingCommands(Account account) throws MessagingException {
        LocalStore localStore = account.getLocalStore();
        List<LocalStore.StoreCommand> commands = localStore.getPendingCommands();
        // With no pending commands nothing is logged and no server connection is made.
        if (commands.size() == 0) {
            return;
        }

        LocalStore.StoreCommand processingCommand = null;
        try {
            Iterator<LocalStore.StoreCommand> iter = commands.iterator();
            while (iter.hasNext()) {
                processingCommand = iter.next();
                String[] components = processingCommand.command.split("\\.");
                String commandTitle = components[components.length - 1];

                try {
                    if ("MessagingController.append".equals(processingCommand.command)) {
                        processAppendCommand(processingCommand, account);
                    } else if ("MessagingController.setFlagBulk".equals(processingCommand.command)) {
                        processSetFlagBulk(processingCommand, account);
                    } else if ("MessagingController.setFlag".equals(processingCommand.command)) {
                        // Acknowledged without remote processing
                    } else if ("MessagingController.markAllAsRead".equals(processingCommand.command)) {
                        processMarkAllAsRead(processingCommand, account);
                    } else if ("MessagingController.moveOrCopyBulk".equals(processingCommand.command)) {
                        // Acknowledged without remote processing
                    } else if ("MessagingController.moveOrCopyBulkNew".equals(processingCommand.command)) {
                        processMoveOrCopyBulkNew(processingCommand, account);
                    } else if ("MessagingController.moveOrCopy".equals(processingCommand.command)
                            || "MessagingController.emptyTrash".equals(processingCommand.command)
                            || "MessagingController.expunge".equals(processingCommand.command)) {
                        // Acknowledged without remote processing
                    }

                    // Reached whenever a handler returns normally, including its early returns and
                    // names that match no branch. Such commands are dropped without any server
                    // work.
                    localStore.removePendingCommand(processingCommand);

                } catch (MessagingException me) {
                    // A permanent failure is dropped so it cannot block later commands. Any other
                    // failure goes to the outer catch, ending the loop with this command and all
                    // later ones still stored.
                    if (me.isPermanentFailure()) {
                        Log.e("MailManager", "Failure of command '" + processingCommand + "' was permanent, removing command from queue");
                        localStore.removePendingCommand(processingCommand);
                    } else {
                        throw me;
                    }

                }
            }
        } catch (MessagingException me) {
            Log.e("MailManager", "Could not process command '" + processingCommand + "'", me);
            throw me;
        }
    }   
    // Replays a mark-all-read command whose only argument used here is the folder name. Every
    // local message gets SEEN, then the server folder gets SEEN in one folder-wide setFlags call
    // when it exists and supports the flag. Local changes made before an early return or an
    // UnsupportedOperationException stay in place, and executePendingCommands still removes the
    // command.
    private void processMarkAllAsRead(LocalStore.StoreCommand command, final Account account) throws MessagingException {
        String folder = command.arguments[0];

        Folder remoteFolder = null;
        LocalFolder localFolder = null ;
        try {
            LocalStore localStore = account.getLocalStore();
            localFolder = localStore.getFolder(folder);
            
            // This component assumes all local messages are read
            localFolder.open(Folder.OPEN_MODE_RW);
            List<? extends Message> messages = localFolder.loadMessages(null, false);

            for (Message message : messages) {
                if (!message.isSet(Flag.SEEN)) {
                    message.setFlag(Flag.SEEN, true);
                }
            }

            // This component assumes all remote messages are read
            remoteFolder = account.getRemoteStore().getFolder(folder);
            if (remoteFolder.exists()) {
                if (remoteFolder.isFlagSupported(Flag.SEEN)) {
                    remoteFolder.open(Folder.OPEN_MODE_RW);
                    if (remoteFolder.getMode() != Folder.OPEN_MODE_RW) {
                        return;
                    }

                    remoteFolder.setFlags(Collections.singleton(Flag.SEEN), true);
                    remoteFolder.close();
                }
            }

        } catch (UnsupportedOperationException uoe) {
            // The store can't mark all messages read on the server
        } finally {
            closeFolder(localFolder);
            closeFolder(remoteFolder);
        }

    }
    private void closeFolder(Folder folder) {
        if (folder != null) {
            folder.close();
        }        
    }
    // Replays a move or copy command laid out as [source folder, destination folder, isCopy,
    // withUids, UIDs...]. It moves, copies or deletes the server messages. When the command
    // carries a UID map, it renames the local messages in the destination folder to the UIDs the
    // server assigned.
    private void processMoveOrCopyBulkNew(LocalStore.StoreCommand command, Account account) throws MessagingException {
        String srcFolder = command.arguments[0];
        String destFolder = command.arguments[1];
        String isCopyS = command.arguments[2];
        LocalFolder tLocalFolder = null;
        String withUid = command.arguments[3];

        // A missing fourth argument means false. Boolean.parseBoolean also gives false for
        // anything other than "true" in any letter case.
        boolean withUids = withUid != null ? Boolean.parseBoolean(withUid) : false;
        Folder remoteSrcFolder = null;
        Folder remoteDestFolder = null;

        try {
            Store remoteStore = account.getRemoteStore();
            remoteSrcFolder = remoteStore.getFolder(srcFolder);
            LocalStore localStore = account.getLocalStore();
            tLocalFolder = localStore.getFolder(destFolder);
            LocalFolder localDestFolder = tLocalFolder;

            List<Message> messages = new ArrayList<Message>();
            Map<String, String> uidMap = new HashMap<String, String>();
            // With withUids the trailing UIDs are split in half. Example: 10 arguments give offset
            // (10 - 4) / 2 = 3, so indices 4-6 hold source UIDs and 7-9 the matching local UIDs,
            // pairing 4 with 7, 5 with 8 and 6 with 9.
            if (withUids) {
                // The first half holds the source UIDs, the second half their local counterparts
                int offset = (command.arguments.length - 4) / 2;
                for (int i = 4; i < offset + 4; i++) {
                    uidMap.put(command.arguments[i], command.arguments[i + offset]);

                    String uid = command.arguments[i];
                    // UIDs with the K9LOCAL: prefix are kept in uidMap but are not looked up on
                    // the server, so the server operation skips them.
                    if (!uid.startsWith("K9LOCAL:")) {
                        Message message = remoteSrcFolder.getMessage(uid);
                        messages.add(message);
                    }
                }
            } else {
                for (int i = 4; i < command.arguments.length; i++) {
                    String uid = command.arguments[i];
                    if (!uid.startsWith("K9LOCAL:")) {
                        Message message = remoteSrcFolder.getMessage(uid);
                        messages.add(message);
                    }
                }
            }

            boolean isCopy = false;
            if (isCopyS != null) {
                isCopy = Boolean.parseBoolean(isCopyS);
            }

            // Thrown as a permanent failure, so executePendingCommands drops this command instead
            // of retrying it.
            if (!remoteSrcFolder.exists()) {
                throw new MessagingException("processingPendingMoveOrCopy: remoteFolder " + srcFolder + " does not exist", true);
            }

            remoteSrcFolder.open(Folder.OPEN_MODE_RW);
            if (remoteSrcFolder.getMode() != Folder.OPEN_MODE_RW) {
                throw new MessagingException("processingPendingMoveOrCopy: could not open remoteSrcFolder "
                                             + srcFolder + " read/write", true);
            }
           
            Map<String, String> remoteUidMap = null;

            // A move into the account's trash folder uses the store's delete call. remoteUidMap
            // then stays null, so no local UIDs are rewritten.
            if (!isCopy && destFolder.equals(account.getTrashFolderName())) {
                String destFolderName=destFolder;
                if("-NONE-".equals(destFolder)){
                	destFolderName=null;
                }
                remoteSrcFolder.delete(messages, destFolderName);
            } else {
                remoteDestFolder = remoteStore.getFolder(destFolder);
                if (isCopy) {
                    // Both calls return a map from each source UID to the UID the message got in
                    // the destination folder.
                    remoteUidMap = remoteSrcFolder.copyMessages(messages, remoteDestFolder);
                } else {
                    remoteUidMap = remoteSrcFolder.moveMessages(messages, remoteDestFolder);
                }
            }

            // Moves and trash deletions expunge the source folder; copies leave it untouched.
            if (!isCopy) {
                remoteSrcFolder.expunge();
            }

            // Example: uidMap {s1 -> l1} and remoteUidMap {s1 -> r9} give local message l1 in the
            // destination folder the UID r9, so the next sync sees it as already present.
            if (!uidMap.isEmpty() && remoteUidMap != null && !remoteUidMap.isEmpty()) {
                // Update local messages corresponding to moved copied remote messages
                for (Map.Entry<String, String> entry : remoteUidMap.entrySet()) {
                    String origUid = uidMap.get(entry.getKey());
                    String newUid = entry.getValue();
                    MailMessage localMessage = localDestFolder.getMessage(origUid);
                    if (localMessage != null) {
                        localMessage.setUid(newUid);
                        localDestFolder.changeUid(localMessage);
                    }
                }
            }
        } finally {            
            closeFolder(remoteSrcFolder);
            closeFolder(remoteDestFolder);
        }
    }    
    // Matches folder names, ignoring case, against fixed English names and stores the matching
    // name on the account. A later folder in the list overrides an earlier match, and a folder
    // that matches nothing leaves the account unchanged. "trash" sets both the trash and the
    // deleted folder name. Example: a list with "Deleted" and then "Trash" ends with "Trash" as
    // the deleted folder name.
    private void updateSpecialFolderNames(Account account, List<? extends Folder> folders) {
        for (int i = 0; i < folders.size(); i++) {
            Folder folderName = folders.get(i);

            if (folderName.getName().toLowerCase().equals("deleted messages")) {
                account.setDeletedFolderName(folderName.getName());
            } else if (folderName.getName().toLowerCase().equals("deleted")) {
                account.setDeletedFolderName(folderName.getName());
            } else if (folderName.getName().toLowerCase().equals("trash")) {
                // the server's trash takes the deleted mails
                account.setTrashFolderName(folderName.getName());
                account.setDeletedFolderName(folderName.getName());
            }

            if (folderName.getName().toLowerCase().equals("drafts")) {
                account.setDraftsFolderName(folderName.getName());
            }

            if (folderName.getName().toLowerCase().equals("sent") || folderName.getName().toLowerCase().equals("sent messages")) {
                account.setSentFolderName(folderName.getName());
            }
        }
    }
    // Replays [folder, new state, flag name, UIDs...]. The flag name is turned back into the enum
    // with Flag.valueOf, and one setFlags call applies it to all the listed server messages.
    private void processSetFlagBulk(LocalStore.StoreCommand command, Account account) throws MessagingException {
        String folder = command.arguments[0];
        
        boolean newState = Boolean.parseBoolean(command.arguments[1]);
        Flag flag = Flag.valueOf(command.arguments[2]);
        Folder remoteFolder = account.getRemoteStore().getFolder(folder);
        // A missing folder or an unsupported flag returns normally, so executePendingCommands
        // removes the command as handled.
        if (!remoteFolder.exists() || !remoteFolder.isFlagSupported(flag)) {
            return;
        }

        try {
            remoteFolder.open(Folder.OPEN_MODE_RW);
            if (remoteFolder.getMode() != Folder.OPEN_MODE_RW) {
                return;
            }

            List<Message> messageList = new ArrayList<Message>();
            // UIDs start at index 3. UIDs with the K9LOCAL: prefix are skipped, and if none remain
            // nothing is sent.
            for(int i=3;i<command.arguments.length;i++){
                String uid = command.arguments[i];
                if (!uid.startsWith("K9LOCAL:")) {
                    Message message = remoteFolder.getMessage(uid);
                    messageList.add(message);
                }
            }

            if (messageList.isEmpty()) {
                return;
            }
            remoteFolder.setFlags(messageList, Collections.singleton(flag), newState);
        } finally {
            closeFolder(remoteFolder);
        }
    }  
    // Builds an account whose store and transport URIs come from a provider template found for the
    // address's domain. Placeholders in the username templates are replaced, the password is
    // encoded with MailCodec, and the special folder names are set last. For account type 3 the
    // existing account with this address is changed in place instead of a new one being built.
    private Account createAccountFromDomainConfig(MailHelper.ProviderConfig domainConfig, int accountType, String pEmail, String passwordNS)
    		throws URISyntaxException {
    	String[] tEmails = MailHelper.splitEmailAddress(pEmail);
    	String tName = tEmails[0];
		String tDomain = tEmails[1];
		
		Account tAccount= new Account();
		MailHelper.ProviderConfig config = domainConfig;
		String email = pEmail;

		// Convert the incoming username
		String encodedUserName = MailCodec.encode(tName);
		// The password is encoded the same way as the name part before both go into the URI user
		// info.
		String encodedPassword = MailCodec.encode(passwordNS);
		String encodedDomain = tDomain;
		String username = config.incomingUsername;
		// replaceAll takes a regex, so "\\$email" matches the literal text $email. $email is
		// replaced first, then $user with the encoded name part, then $domain.
		username = username.replaceAll("\\$email", email);
		username = username.replaceAll("\\$user", encodedUserName);
		username = username.replaceAll("\\$domain", tDomain);
		String incomingUsername = username;

		URI incomingUriBase = config.incomingUri;
		String newIncomingUser = incomingUsername + ":" + encodedPassword;
		// Only the scheme, user info, host and port are kept from the template; path, query and
		// fragment are null. The multi-argument URI constructor quotes characters that are not
		// legal in those parts.
		URI incomingUri = new URI(incomingUriBase.getScheme(), newIncomingUser, 
				incomingUriBase.getHost(), incomingUriBase.getPort(), null, 
				null, null);

		// Construct the new username (for outgoing)
		String outgoingUsername = config.outgoingUsername;
		URI outgoingUriBase = config.outgoingUri;
		String newOutgoingUser;
		URI outgoingUri;
		// Without an outgoing username template, the transport URI carries no user info at all.
		if (outgoingUsername != null) {
			outgoingUsername = outgoingUsername.replaceAll("\\$email", email);
			outgoingUsername = outgoingUsername.replaceAll("\\$user", encodedUserName);
			outgoingUsername = outgoingUsername.replaceAll("\\$domain", encodedDomain);

			newOutgoingUser = outgoingUsername + ":" + encodedPassword;
			outgoingUri = new URI(outgoingUriBase.getScheme(), newOutgoingUser, 
							outgoingUriBase.getHost(), outgoingUriBase.getPort(), null, 
							null, null);
		} else {
			newOutgoingUser = null;
			outgoingUri = new URI(outgoingUriBase.getScheme(), newOutgoingUser, 
							outgoingUriBase.getHost(), outgoingUriBase.getPort(), null, 
							null, null);
		}
		// Type 3 updates the password of an existing account
		if(accountType==3){
			// The new Account built above is dropped, and the stored account gets the new URIs.
			tAccount= getAccountByEmail(pEmail);
		}else {
			tAccount.setEmail(pEmail);
		}
		tAccount.setStoreUri(incomingUri.toString());
		tAccount.setTransportUri(outgoingUri.toString());

		MailHelper.setSpecialFolderNames(tAccount);
		return tAccount;
	}
	// Builds an account from a MailConfig fetched from the server side. Incoming mail uses POP3 or
	// IMAP as isPop3 says, outgoing always uses SMTP, and each SSL flag adds "+ssl" to its scheme;
	// for example IMAP with inIsSsl gives "imap+ssl". Both URIs carry the same user info, and
	// unlike the provider-template path the password is not passed through MailCodec.
	private Account createAccountFromMailConfig(MailConfig mailConfig,  String pEmail, String passwordNS)
			throws URISyntaxException {
		Account tAccount= new Account();
		tAccount.setEmail(pEmail);
		String tDomain;
		// The login name is the whole address when nameIsMail is set; otherwise it is the text
		// after the "@".
		if(mailConfig.nameIsMail){
			tDomain = pEmail;
		}else {
			tDomain = pEmail.split("@")[1];
		}
		URI incomingUri;
		if (mailConfig.isPop3()) {
			incomingUri = new URI("pop3" + (mailConfig.inIsSsl ? "+ssl" : ""), tDomain + ":" + passwordNS, 
					mailConfig.incoming, mailConfig.inPort, null, 
					null, null);
		} else {
			incomingUri = new URI("imap" + (mailConfig.inIsSsl ? "+ssl" : ""), tDomain + ":" + passwordNS, 
					mailConfig.incoming, mailConfig.inPort, null, 
					null, null);
		}
		URI outgoingUri = new URI("smtp" + (mailConfig.outIsSsl ? "+ssl" : ""), tDomain + ":" + passwordNS, 
				mailConfig.outgoing, mailConfig.outPort, null, 
				null, null);
		tAccount.setStoreUri(incomingUri.toString());
		tAccount.setTransportUri(outgoingUri.toString());
		MailHelper.setSpecialFolderNames(tAccount);
		return tAccount;
	 }
    
	// Wraps the runnable in a PendingCommand and puts it on the given queue. The only caller,
	// runInBackground, passes isForeground false, so every queued command shares one priority and
	// runs in creation order.
	private void enqueueCommand(
			BlockingQueue<PendingCommand> queue, 
			String description, 
			BackgroundTask backgroundTask,
	        Runnable runnable, 
	        boolean isForeground) {
        int retries = 10;
        Exception e = null;
        // Up to 10 attempts, with a 200 ms pause after each InterruptedException; the interrupt
        // status is not restored.
        while (retries-- > 0) {
            try {
                PendingCommand command = new PendingCommand();
                command.task = runnable;
                command.name = description;
                command.foreground = isForeground;
                queue.put(command);
                return;
            } catch (InterruptedException ie) {
                SystemClock.sleep(200);
              
                e = ie;
            }
        }
        // After ten interrupted attempts, the last InterruptedException is thrown wrapped in an
        // Error.
        throw new Error(e);

    }
    // Queues a move or copy command without a UID map, as [source, destination, isCopy, "false",
    // UIDs...], which is the layout processMoveOrCopyBulkNew reads.
    private void enqueueMoveOrCopyBulk(Account account, String srcFolder, String destFolder, boolean isCopy,String[] uids) {
    	LocalStore.StoreCommand command = new LocalStore.StoreCommand();
    	command.command = "MessagingController.moveOrCopyBulkNew";
    	String[] newArray = new String[4 + uids.length];
    	command.arguments = newArray;
    	command.arguments[0] = srcFolder;
    	command.arguments[1] = destFolder;
    	command.arguments[2] = Boolean.toString(isCopy);
    	command.arguments[3] = Boolean.toString(false);
    	System.arraycopy(uids, 0, command.arguments, 4, uids.length);
    	enqueueLocalCommand(account, command);
    }
    // Falls back to the map-less form when there is no map. Otherwise the uids array is not used
    // and the map's keys take its place.
    private void enqueueMoveOrCopyBulkWithMap(Account account, String srcFolder, String destFolder, boolean isCopy,String[] uids,Map<String, String> uidMap) {
    	if (uidMap==null || uidMap.isEmpty()) {
    		enqueueMoveOrCopyBulk(account, srcFolder, destFolder, isCopy, uids);
    		return;
    	}
    	LocalStore.StoreCommand command = new LocalStore.StoreCommand();
    	command.command = "MessagingController.moveOrCopyBulkNew";
    	// Arguments are [source, destination, isCopy, "true", keys..., values...]. keySet and
    	// values of one unchanged map iterate in the same order, so key i and value i end up
    	// exactly one half-length apart, the pairing that processMoveOrCopyBulkNew rebuilds.
    	String[] newArray = new String[4 + uidMap.keySet().size()+uidMap.values().size()];
    	command.arguments = newArray;
    	command.arguments[0] = srcFolder;
    	command.arguments[1] = destFolder;
    	command.arguments[2] = Boolean.toString(isCopy);
    	command.arguments[3] = Boolean.toString(true);
    	System.arraycopy(uidMap.keySet().toArray(), 0, command.arguments, 4, uidMap.keySet().size());
    	System.arraycopy(uidMap.values().toArray(), 0, command.arguments, 4+uidMap.keySet().size(), uidMap.values().size());
    	enqueueLocalCommand(account, command);
    }
    // The command is persisted in the local store, so it stays until executePendingCommands
    // handles it. Failures become an unchecked RuntimeException.
    private void enqueueLocalCommand(Account account, LocalStore.StoreCommand command) {
        try {
        	account.getLocalStore().addPendingCommand(command);
        } catch (Exception e) {
            throw new RuntimeException("Unable to enqueue pending command", e);
        }
    }
    
    // Deletes the messages locally, queues the matching server commands, then runs them at once on
    // the calling thread. UIDs are read before the local move, so the queued commands name the
    // messages as they are in the source folder. A failure is thrown on, so the caller keeps the
    // messages listed.
    final void moveMessagesToDeleted(Account tAccount, String srcFolder, List<? extends Message> msges) {
    	String[] uids = getUids(msges);
    	Folder tFolder = null;
    	Folder localFolder = null;
    	try {
    		LocalStore localStore = tAccount.getLocalStore();
    		localFolder = ((Store) localStore).getFolder(srcFolder);
			Map<String, String> tMap =null;
    		// Messages already in the deleted folder are only flagged DELETED locally; messages
    		// anywhere else are moved into the deleted folder.
    		if (srcFolder.equals(tAccount.getDeletedFolderName())) {
                localFolder.setFlags(msges, Collections.singleton(Flag.DELETED), true);
			}else{   
	   			tFolder = ((Store) localStore).getFolder(tAccount.getDeletedFolderName());
	   			
	            // The deleted folder is created locally when it is missing. If it still doesn't
	            // exist, nothing moves locally and tMap stays null.
	            if (!tFolder.exists()) {
	       			tFolder.create(Folder.FolderType.HOLDS_MESSAGES);
	            }   		
	   			if (tFolder.exists()) {
	   				// tMap maps source UIDs to the UIDs the messages got in the deleted folder.
	   				// enqueueMoveOrCopyBulkWithMap carries it along so the local copies can take
	   				// the server's UIDs after the move.
	   				tMap = localFolder.moveMessages(msges, tFolder);
				}
			}
			// FLAGGED is cleared on the server for every message, in both branches, before the
			// delete or move command is queued.
			enqueueSetFlagBulk(tAccount, srcFolder, Boolean.toString(false), Flag.FLAGGED.toString(), uids);
			if (srcFolder.equals(tAccount.getDeletedFolderName())) {
				// Messages already in the deleted folder are flagged DELETED on the server in
				// place instead of being moved.
				enqueueSetFlagBulk(tAccount, srcFolder, Boolean.toString(true), Flag.DELETED.toString(), uids);
				processPendingCommands(tAccount);
			}else{
				
				enqueueMoveOrCopyBulkWithMap(tAccount, srcFolder, tAccount.getDeletedFolderName(), false, uids,tMap);
				processPendingCommands(tAccount);

			}
    	} catch(Exception e){
    		// Any failure, including a RuntimeException from enqueueLocalCommand, reaches the
    		// caller as an IllegalStateException.
    		throw new IllegalStateException("Moving to " + tAccount.getDeletedFolderName() + " failed", e);
    	} finally {
    		closeFolder(localFolder);
    		closeFolder(tFolder);
    	}
    }
    // Queues [folder, state, flag name, UIDs...] for processSetFlagBulk, where the state is "true"
    // or "false".
    private void enqueueSetFlagBulk(Account account, String folder,String selected, String mflag, String[] uids) {
        
    	LocalStore.StoreCommand command = new LocalStore.StoreCommand();
    	command.command = "MessagingController.setFlagBulk";
    	String[] tms = new String[3 + uids.length];
    	command.arguments = tms;
    	command.arguments[0] = folder;
    	command.arguments[1] = selected;
    	command.arguments[2] = mflag;
    	System.arraycopy(uids, 0, command.arguments, 3, uids.length);
    	enqueueLocalCommand(account, command);
    }
    // Downloads the messages classed as large. It first fetches what fp asks for, which
    // downloadNewMessages sets to STRUCTURE. A message whose body is still null is then fetched
    // whole with BODY_SANE; one that has a body gets only its text parts fetched and is stored as
    // partial. Each stored message updates the unseen count, the progress counter and the task,
    // and its addresses are recorded as recent contacts.
    private <T extends Message> void fetchMessageBodies(
			final Account account,
			final Folder<T> remoteFolder,
			final LocalFolder localFolder, 
			final List<T> messagesToFetch,
			final AtomicInteger accountUnseenMessages, 
			FetchProfile fp,
			final AtomicInteger progress, 
			final int todo,
			final BackgroundTask backgroundTask) throws MessagingException {
        remoteFolder.getName();
        remoteFolder.fetch(messagesToFetch, fp, null);
        for (T message : messagesToFetch) {
            if (message.getBody() == null) {
                // fp is the caller's profile and is cleared and reused here; downloadNewMessages
                // does not read it afterwards.
                fp.clear();
                fp.add(FetchProfile.Item.BODY_SANE);
              
                remoteFolder.fetch(Collections.singletonList(message), fp, null);
                localFolder.appendMessages(Collections.singletonList(message));
                MailMessage localMessage = localFolder.getMessage(message.getUid());
               
                // Full or partial is decided from the server message's size against the account's
                // auto-download limit, where a limit of 0 means no limit. Example: a limit of
                // 32768 and a size of 40000 give partial.
                if (!message.isSet(Flag.X_DOWNLOADED_FULL)) {
                    if (account.getMaximumAutoDownloadMessageSize() != 0 && message.getSize() >= account.getMaximumAutoDownloadMessageSize()) {
                        localMessage.setFlag(Flag.X_DOWNLOADED_PARTIAL, true);
                    } else {
                        localMessage.setFlag(Flag.X_DOWNLOADED_FULL, true);
                    }
                }
            } else {
                List<Part> viewables = MessageExtractor.collectTextParts(message);
                for (Part part : viewables) {
                    remoteFolder.fetchPart(message, part, null);
                }
                localFolder.appendMessages(Collections.singletonList(message));
                MailMessage localMessage = localFolder.getMessage(message.getUid());
                localMessage.setFlag(Flag.X_DOWNLOADED_PARTIAL, true);
            }
            // Read again from the local folder, so the unseen check sees the stored flags rather
            // than the server copy's.
            Message localMessage = localFolder.getMessage(message.getUid());
            if (!localMessage.isSet(Flag.SEEN)) {
                accountUnseenMessages.incrementAndGet();
            }
            progress.incrementAndGet();
            if (backgroundTask != null) {
            	backgroundTask.publishProgress(todo, progress.get(), localMessage);
            }
            recordRecentContacts(localMessage);
        }
    }
    // Downloads or refreshes a list of server messages into the local folder and returns how many
    // stored messages are unseen. Each message is first classified as needing content (syncList)
    // or only flags (syncFlagMessages). Messages that need content get their envelopes fetched,
    // highest UID first, and are split by size: small ones are fetched whole, large ones by
    // structure and text parts. Flags for the flag-only list are synced last.
    private int downloadNewMessages(
			final Account account,
			final Folder remoteFolder,
			final LocalFolder localFolder,
			final List<Message> downloadMessageList,
			boolean flagSyncOnly,
			final BackgroundTask backgroundTask) throws MessagingException {
    	String folder = remoteFolder.getName();
    	
        final List<Message> largeMessages = new ArrayList<Message>();
        List<Message> smallMessages = new ArrayList<Message>();
        final AtomicInteger progress = new AtomicInteger(0);
        final AtomicInteger accountUnseenMessages = new AtomicInteger(0);
        List<Message> syncFlagMessages = new ArrayList<Message>();
        List<Message> unsyncedMessages = new ArrayList<Message>(downloadMessageList);
        List syncList = new ArrayList();
       

        for (Message message : unsyncedMessages) {
            classifyMessage(message, folder, localFolder, remoteFolder, account, syncList, syncFlagMessages, flagSyncOnly);
        }
        int todo = syncList.size() + syncFlagMessages.size();
        
       
        // With nothing to do, Badge(2) is posted and 0 is returned before any fetch.
        if (todo == 0) {
        	Badge b = new Badge(2);
       	 	EventBus.getDefault().post(b);
        	
            return 0;
        }        
        unsyncedMessages.clear();
        FetchProfile fp = new FetchProfile();
        // Flags join the envelope fetch only where the server folder supports fetching them.
        if (remoteFolder.supportsFetchingFlags()) {
            fp.add(FetchProfile.Item.FLAGS);
        }
        fp.add(FetchProfile.Item.ENVELOPE);
        if (!syncList.isEmpty()) {
            // Sorting by UidComparator requests the highest numeric UIDs first.
            Collections.sort(syncList, new UidComparator());
            fetchEnvelopesAndClassify(account, remoteFolder, syncList, smallMessages, largeMessages, fp);
        }
        syncList.clear();
        fp = new FetchProfile();
        fp.add(FetchProfile.Item.BODY);
        // Small messages are stored before the slower large downloads begin; onStepFinished
        // reports how many messages each step handled.
        fetchSmallMessages(account, remoteFolder, localFolder, smallMessages, accountUnseenMessages, fp, progress, todo, backgroundTask);
        if (backgroundTask != null)
        	backgroundTask.onStepFinished(smallMessages.size());
        smallMessages.clear();
        fp.clear();
        fp.add(FetchProfile.Item.STRUCTURE);
        fetchMessageBodies(account, remoteFolder, localFolder, largeMessages, accountUnseenMessages, fp, progress, todo, backgroundTask);
        if (backgroundTask != null)
        	backgroundTask.onStepFinished(largeMessages.size());
        largeMessages.clear();
        // Flag sync runs last, after all content is stored.
        syncFlagsForMessages(account, remoteFolder, localFolder, syncFlagMessages, todo);

        return accountUnseenMessages.get();
    }
    // Fetches flags for the flag-only messages and copies them onto the local copies through
    // syncFlags; nothing happens when the folder cannot fetch flags. Messages the server already
    // marks DELETED are left out of the fetch but are still passed to syncFlags, which marks their
    // local copy DELETED. Messages without a local copy are skipped there.
    private void syncFlagsForMessages(
    		final Account account,
    		final Folder remoteFolder,
    		final LocalFolder localFolder, 
    		final List<Message> messages, 
    		final int todo) throws MessagingException {
    	remoteFolder.getName();
    	
        if (remoteFolder.supportsFetchingFlags()) {
            FetchProfile fp = new FetchProfile();
            fp.add(FetchProfile.Item.FLAGS);
            List<Message> undeletedMessages = new LinkedList<>();
            for (Message message : messages) {
                if (!message.isSet(Flag.DELETED)) {
                    undeletedMessages.add(message);
                }
            }
            
            remoteFolder.fetch(undeletedMessages, fp, null);
            
            for (Message message : messages) {
            	MailMessage localMessage = localFolder.getMessage(message.getUid());
                    syncFlags(localMessage, message);
            }
        }
    }
    // Fetches the small messages whole and stores each one in the listener as it arrives, so
    // progress updates message by message rather than after the batch. A MessagingException while
    // storing one message is logged and the others continue.
    private <T extends Message> void fetchSmallMessages(
			final Account account,
			final Folder<T> remoteFolder,
			final LocalFolder localFolder,
			List<T> smallMessages, 
			final AtomicInteger accountUnseenMessages,
			FetchProfile fp,
			final AtomicInteger progress,
			final int todo, 
			final BackgroundTask backgroundTask) throws MessagingException {
        remoteFolder.getName();
        
        remoteFolder.fetch(smallMessages, fp, new MessageRetrievalListener<T>() {
            @Override
            public void messageFinished(T message, int number, int ofTotal) {
                try {
                	MailMessage localMessage = localFolder.storeSmallMessage(message);
                    if (!localMessage.isSet(Flag.SEEN)) {
                        accountUnseenMessages.incrementAndGet();
                    }
                    progress.incrementAndGet();
                    if (backgroundTask != null) {
                    	backgroundTask.publishProgress(todo, progress.get(), localMessage);
					}
                    recordRecentContacts(localMessage);
                } catch (MessagingException e) {
                    Log.e("MailManager", "SYNC: fetch small messages", e);
                }
            }

            @Override
            public void messageStarted(String uid, int number, int ofTotal) {
            }

            @Override
            public void messagesFinished(int total) {
            }
        });
    }
    // Worker loop: takes the next command, blocking while the queue is empty, and runs it. A
    // command that throws an Exception is put back after 30 seconds by a separate thread and keeps
    // its old sequence number, so a command that keeps failing is retried every 30 seconds with no
    // limit. The completion line is logged after failures as well.
    private void runCommandLoop() {
        // Background priority keeps sync and send work from competing with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            String commandDescription = null;
            try {
            	LogUtils.logTrace("runInBackground", "queuedCommands size"+commandQueue.size());
                PendingCommand pendingCommand = commandQueue.take();
              
                if (pendingCommand != null) {
                    commandDescription = pendingCommand.name;
                    try{
                        pendingCommand.task.run();   
                    }
                    catch(Exception e){
                        // Retry the failed command after 30 seconds
                        final PendingCommand commandFinal = pendingCommand;
                        // The worker does not wait out the 30 seconds itself; it moves on to the
                        // next command at once.
                        Thread t = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(30 * 1000l);
                                    commandQueue.put(commandFinal);
                                } catch (InterruptedException ie) {
                                	LogUtils.logTrace("runInBackground","Interrupted while putting a pending command for an unavailable account back into the queue. THIS SHOULD NEVER HAPPEN.");
                                }
                            }
                        };
                        t.start();         
                    }
                    LogUtils.logFormatted("runInBackground", " Command '%s' completed", pendingCommand.name);
                }
            } catch (Exception e) {
            	LogUtils.logFormatted("runInBackground", "Error running command '%s'", commandDescription);
            }
        }
    }

    // Sorts one server message into outSyncList (needs content), outFlagSyncList (needs flags
    // only) or neither, and may store it directly.
    private void classifyMessage(
			Message message,
			String folder,
			LocalFolder localFolder, 
			Folder remoteFolder, 
			Account account,
			List<Message> outSyncList,
			List<Message> outFlagSyncList, 
			boolean flagSyncOnly) throws MessagingException {
        // A message deleted on the server gets only a flag sync, which marks any local copy
        // DELETED.
        if (message.isSet(Flag.DELETED)) {
            outFlagSyncList.add(message);
            return;
        }
        Message localMessage = localFolder.getMessage(message.getUid());
        if (localMessage == null) {
            // With flagSyncOnly, a message not stored locally is ignored.
            if (!flagSyncOnly) {
                // A server message that already carries a downloaded flag is stored as it is,
                // keeping both flags, and goes into neither list.
                if (message.isSet(Flag.X_DOWNLOADED_FULL) || message.isSet(Flag.X_DOWNLOADED_PARTIAL)) {
                    localFolder.appendMessages(Collections.singletonList(message));
                    MailMessage localMsg = localFolder.getMessage(message.getUid());
                    localMsg.setFlag(Flag.X_DOWNLOADED_FULL, message.isSet(Flag.X_DOWNLOADED_FULL));
                    localMsg.setFlag(Flag.X_DOWNLOADED_PARTIAL, message.isSet(Flag.X_DOWNLOADED_PARTIAL));               
                } else {
                    outSyncList.add(message);
                }
            }


        } else if (localMessage.isSet(Flag.DELETED)) {
            // A local copy marked DELETED is downloaded again.
            outSyncList.add(message);
        } else {
            // A stored copy with content needs only its flags; one with neither downloaded flag is
            // downloaded.
            if (localMessage.isSet(Flag.X_DOWNLOADED_FULL) || localMessage.isSet(Flag.X_DOWNLOADED_PARTIAL)) {
                outFlagSyncList.add(message);
            } else {
                outSyncList.add(message);
            }
        }
    }
    // Fetches envelopes, plus flags where supported, for syncList and sorts the results into small
    // and large lists by the account's auto-download limit. Messages flagged DELETED on the server
    // go into neither list. An exception for one message silently drops only that message.
    private <T extends Message> void fetchEnvelopesAndClassify(
			final Account account,
			final Folder<T> remoteFolder, 
			List<T> syncList,
			final List<Message> smallMessages, 
			final List<Message> largeMessages, 
			FetchProfile fp) throws MessagingException {
        remoteFolder.fetch(syncList, fp, new MessageRetrievalListener<T>() {
            @Override
            public void messageFinished(final T message, int number, int ofTotal) {
                try {
                    if (message.isSet(Flag.DELETED)) {
                        return;
                    }
                    // Example: a limit of 32768 puts a 40000-byte message in largeMessages and a
                    // 32768-byte one in smallMessages. A limit of 0 or less makes every message
                    // small.
                    if (account.getMaximumAutoDownloadMessageSize() > 0 && message.getSize() > account.getMaximumAutoDownloadMessageSize()) {
                        largeMessages.add(message);
                    } else {
                        smallMessages.add(message);
                    }                    
                } catch (Exception e) {
                }
            }

            @Override
            public void messageStarted(String uid, int number, int ofTotal) {
            }

            @Override
            public void messagesFinished(int total) {
            }
        });
    }
    // Key of the stored account list. It includes the current user id, so each signed-in user has
    // a separate list.
    private String getAccountListKey(){
        return "account_list_" + UserSession.getInstance().getUserId();
    }
    // Posts Badge 7 on success or Badge 4 on failure, with the message UID as its name, then
    // reports the same code to the app's MailServiceApi.
    private void notifySendResult(boolean isSuccess, String uid) {
		Badge b;
		if (isSuccess) {
			b = new Badge(7);
		} else {
			b = new Badge(4);
		}
		b.name = uid;
		EventBus.getDefault().post(b);
		Router.getService(MailServiceApi.class, "app").notifyMail(b.code);
	}
    // Clears the in-progress flag and sets the failure flag that MailHelper picks for the
    // exception, or X_SEND_FAILED when it picks none. It then calls refreshMail with text built
    // from mail_send_fail_size and the unsent outbox count, and refreshes the unread count. Flag
    // errors are only printed, so the refresh still happens.
    private void handleSendFailure(Message message, Account account, Throwable e) {
        try {
            MailManager.getInstance().setMessageFlag(account, message, Flag.X_SEND_IN_PROGRESS, false);
            Flag failFlag = MailHelper.getSendFailedFlag(e);
            if (failFlag != null) {
                MailManager.getInstance().setMessageFlag(account, message, failFlag, true);
            } else {
                MailManager.getInstance().setMessageFlag(account, message, Flag.X_SEND_FAILED, true);
            }

        } catch (MessagingException me) {
            me.printStackTrace();
        }
        Resources resource = AppContext.getApplication().getResources();
        String tst = resource.getString(R.string.mail_send_fail_size, countOutboxUnsent());
        
        long sendTime = message.getSentDate().getTime();
        Router.getService(MailServiceApi.class, "app").refreshMail(false, tst, sendTime, "");
        refreshUnreadCount();
    }

	// Synchronized so that two threads cannot each build an instance and start a second worker
	// thread.
	public static synchronized MailManager getInstance(){
		if(instance == null){
            instance = new MailManager();
        }
        return instance;
	}
    private void notifyConversationUpdated() {
        Router.getService(MailServiceApi.class, "app").updateMailConversation();
    }
	// Copies server state onto a local message and reports whether anything changed. A missing
	// local copy, or one already DELETED, is left alone and gives false. A server DELETED marks
	// the local copy deleted without touching other flags; otherwise each flag in syncFlags that
	// differs is copied. Example: server SEEN and FLAGGED against local SEEN only sets FLAGGED and
	// returns true.
	private boolean syncFlags(final MailMessage pLocalMessage, Message pRemoteMessage) throws MessagingException {
		boolean tIsSynced = false;
		if (pLocalMessage == null || pLocalMessage.isSet(Flag.DELETED)) {
			return false;
		}
		if (pRemoteMessage.isSet(Flag.DELETED)) {
			pLocalMessage.setFlag(Flag.DELETED, true);
			tIsSynced = true;
		} else {
			for (Flag flag : syncFlags) {
				if (pRemoteMessage.isSet(flag) != pLocalMessage.isSet(flag)) {
					pLocalMessage.setFlag(flag, pRemoteMessage.isSet(flag));
					tIsSynced = true;
				}
			}
		}
		return tIsSynced;
	}
	// Fills in the display name of an address in place and returns the same object. It tries, in
	// order: one of the user's own accounts (giving the user's name and id), the organisation
	// directory (that user's name and id), the first recent-contact row for the address, and
	// finally the text before the last "@". An address with no "@", or with "@" as its first
	// character, is returned unchanged.
	public  Address resolveAddress(final Address mAddr){
		String email;
		if (mAddr==null || TextUtil.isNullText(email = mAddr.getAddress())) {			
			return mAddr;
		}
		int tIndex = -1;
		if ((tIndex=email.lastIndexOf("@"))<=0) {
			return mAddr;
		}
		if (getInstance().getAccountByEmail(email)!=null) {
			mAddr.setPersonal(UserSession.getInstance().getMyName());
			mAddr.setUid(UserSession.getInstance().getUserId());
			return mAddr;
		}		
    	IUserVo tu = Router.getService(OrgApi.class, "app").getUserByMail(email);
		if (tu!=null) {
			mAddr.setPersonal(tu.getName());
			mAddr.setUid(tu.getUid());
			return mAddr;
		}
		List<RecentMailContact> rList = DatabaseManager.getInstance().getSession().getRecentMailContactDao().queryBuilder().where(RecentMailContactDao.Properties.Address.eq(email)).build().list();
		String name = null;
		if (rList != null && rList.size()>0) {
			name=rList.get(0).getPersonal();
		}
		if (!TextUtil.isNullText(name)) {
			mAddr.setPersonal(name);
			return mAddr;
		}
		// Example: when nothing else matched and the text before the last "@" is "a.b", the
		// personal name becomes "a.b".
		name = email.substring(0, tIndex);
		if(!TextUtil.isNullText(name)){
			mAddr.setPersonal(name);
		}
		return mAddr;
	}
	
	//同步本地文件夹列表
	public void syncFolderList(Account account) throws MessagingException {
		// Makes the local folder list match the server's. Local folders are created for names only
		// the server has, and local folders the server lacks are deleted. The outbox is always
		// kept as a local-only folder, and accounts whose store URI contains "pop3" also keep the
		// drafts, sent and deleted names from resources. Afterwards the special folder names are
		// updated from the server list and the loaded local folders are closed.
		List<? extends Folder> remoteFolders = account.getRemoteStore().getPersonalNamespaces(false);

		Set<String> remoteFolderNames = new HashSet<>();
		Set<String> localFolderNames = new HashSet<>();
		List<LocalFolder> foldersToCreate = new LinkedList<>();

		LocalStore localStore = account.getLocalStore();

		List<? extends LocalFolder> localFolders = localStore.getPersonalNamespaces(false);
		if (localFolders != null && localFolders.size() > 0) {
			for (LocalFolder localFolder : localFolders) {
				localFolderNames.add(localFolder.getName());
			}
		}

		Resources res = AppContext.getApplication().getResources();
		ArrayList<String> userFolders = new ArrayList<>();

		for (Folder remoteFolder : remoteFolders) {
			remoteFolderNames.add(remoteFolder.getName());
			if (!localFolderNames.contains(remoteFolder.getName())) {
				foldersToCreate.add(localStore.getFolder(remoteFolder.getName()));
			}
		}

		String OUTBOX = account.getOutboxFolderName();
		String DRAFTS = res.getString(R.string.special_mailbox_name_drafts);
		String SENT = res.getString(R.string.special_mailbox_name_sent);
		String TRASH = res.getString(R.string.special_mailbox_name_deleted);
		// Only the Outbox folder is created locally, it doesn't exist remotely.
		if (!remoteFolderNames.contains(OUTBOX)) {
			remoteFolderNames.add(OUTBOX);
			if (!localFolderNames.contains(OUTBOX)) {
				foldersToCreate.add(localStore.getFolder(OUTBOX));
			}
		}
		if (account.getStoreUri().contains("pop3")) {
			if (!remoteFolderNames.contains(DRAFTS)) {
				remoteFolderNames.add(DRAFTS);
				if (!localFolderNames.contains(DRAFTS)) {
					foldersToCreate.add(localStore.getFolder(DRAFTS));
				}
			}

			if (!remoteFolderNames.contains(SENT)) {
				remoteFolderNames.add(SENT);
				if (!localFolderNames.contains(SENT)) {
					foldersToCreate.add(localStore.getFolder(SENT));
				}
			}

			if (!remoteFolderNames.contains(TRASH)) {
				remoteFolderNames.add(TRASH);
				if (!localFolderNames.contains(TRASH)) {
					foldersToCreate.add(localStore.getFolder(TRASH));
				}
			}
		}

		// Creation happens before deletion, and the deletion loop uses the list loaded at the
		// start, so folders created here are never deleted in the same call.
		localStore.createFolders(foldersToCreate);

		if (localFolders != null && localFolders.size() > 0) {
			for (LocalFolder localFolder : localFolders) {
				if (!remoteFolderNames.contains(localFolder.getName())) {
					localFolder.delete(false);
				}
			}
		}
		// userFolders is never filled, so an empty list is saved.
		localStore.saveUserFolders(userFolders);
		// Special names come from the server folders only, so the POP3 defaults added above do not
		// set them.
		updateSpecialFolderNames(account, remoteFolders);
		if(localFolders!=null){
			for(Folder f :localFolders){
				closeFolder(f);
			}
		}
	}	
	// Exact match on UUID; null when the list isn't loaded or nothing matches.
	public Account getAccountByUuid(String aUuid) {		
		if (accounts == null) {
			return null;
		}
		
		for (Account account : accounts) {
			if (account.getUuid().equals(aUuid)) {
				return account;
			}
		}
		
		return null;
	}
	
	// backgroundSync true puts the call under synchronizeFolder's five-minute throttle.
	public void synchronizeMailbox(final Account pAccount,final String pFolderName, final boolean backgroundSync,
			final BackgroundTask backgroundTask, MessageCountListener msgListener) {
		// Queued on the worker, so syncs run one at a time in queue order and this call returns at
		// once.
		runInBackground("synchronizeMailbox", backgroundTask, new Runnable() {
			@Override
			public void run() {
				synchronizeFolder(pAccount, pFolderName, backgroundSync, backgroundTask, msgListener);
			}
		});
	}
	// Replaces any account with the same address, then appends this one and saves the whole list.
	public void addAccount(Account pAccount) {
		removeAccount(pAccount);
		if(accounts==null){
			accounts = new ArrayList<>();
		}
		accounts.add(pAccount);
		PrefsHelper.getInstance().putObject(getAccountListKey(), accounts);
	}	
	// Replaces the in-memory list and saves it under the current user's key.
	public void setAccounts(List<Account> pAccounts) {
		accounts = pAccounts;
		PrefsHelper.getInstance().putObject(getAccountListKey(), accounts);
	}

    // Sets a flag on the stored copy of the message, in the message's own folder or in the outbox
    // when the message has none. An empty UID or a missing stored copy does nothing, and a
    // MessagingException is printed here rather than thrown.
    public void setMessageFlag(Account account, Message pMessage, Flag flag, boolean pNewState) throws MessagingException {
        if(TextUtils.isEmpty(pMessage.getUid())){
            return;
        }
		try {
            LocalStore localStore = account.getLocalStore();
            LocalFolder localFolder = localStore.getFolder(pMessage.getFolder()==null?account.getOutboxFolderName():pMessage.getFolder().getName());
            localFolder.open(Folder.OPEN_MODE_RW);
            MailMessage localMessage = localFolder.getMessage(pMessage.getUid());
            if(localMessage!=null){
                localMessage.setFlag(flag, pNewState);   
            }
            localFolder.close();
		} catch(MessagingException e){
            e.printStackTrace();
        }
	}

	// Stores, for the new-mail count, the newest date among the accounts' latest inbox messages,
	// then refreshes the mail state. An account whose latest message is missing or undated sets
	// the value to the current time, wherever it comes in the list; a later account replaces the
	// value only with a newer date. Failing accounts are skipped, and with no accounts the current
	// time is stored.
	public void updateLastSyncTime() {
		List<Account> tAccounts = getAccounts();
		Date lastSyncTime = null;
		for (int i = 0; i < tAccounts.size(); i++) {
			Account account = tAccounts.get(i);

			LocalStore localStore;
			try {
				localStore = account.getLocalStore();
				LocalFolder localFolder = localStore.getFolder(account.getInboxFolderName());
				MailMessage localMessage = localFolder.getLatestMessage();
				if (localMessage != null && localMessage.getInternalDate() != null) {
					if (lastSyncTime == null) {
						lastSyncTime = localMessage.getInternalDate();
					} else if (lastSyncTime.getTime() < localMessage.getInternalDate().getTime()) {
						lastSyncTime = localMessage.getInternalDate();
					}
				} else {
					lastSyncTime = new Date();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (lastSyncTime == null) {
			lastSyncTime = new Date();
		}
		NewCountPrefs.setLastTime(lastSyncTime.getTime());
		refreshMailState();
	}	
	// Reports the newest inbox message across all accounts through refreshMail. It sends the
	// subject (or a resource string when empty), the sent time, and the first sender's name (or
	// address when the name is empty). Does nothing when no account has a latest message.
	public void refreshLatestMail() {
		List<MailMessage> messages = loadLatestMessages();
		if (messages == null || messages.size() <= 0) {
			return;
		}
		MailHelper.sortByInternalDateDesc(messages);
		MailMessage localMessage = messages.get(0);

		String tst = TextUtils.isEmpty(localMessage.getSubject()) ? AppContext.getApplication().getString(R.string.mail_no_subject) : localMessage.getSubject();
		long sendTime = localMessage.getSentDate().getTime();
		String from = localMessage.getFrom()[0].getPersonal();
		if (TextUtils.isEmpty(from)) {
			from = localMessage.getFrom()[0].getAddress();
		}
		Router.getService(MailServiceApi.class, "app").refreshMail(true, tst, sendTime, from);
	}

	// Adds up each inbox's unread messages since the time NewCountPrefs stored, reports the sum
	// and returns it. An exception in any account resets the running sum to 0 before the next
	// account is added.
	public int refreshUnreadCount() {
		int unreadCount = 0;
		List<Account> tAccounts = getAccounts();
		for (int i = 0; i < tAccounts.size(); i++) {
			Account account = tAccounts.get(i);
			try {
				long lastSyncTime = NewCountPrefs.getLastTime();
				LocalStore localStore = account.getLocalStore();
				LocalFolder localFolder = localStore.getFolder(account.getInboxFolderName());
				unreadCount = unreadCount + localFolder.getUnreadCountSince(lastSyncTime);
			} catch (Exception e) {
				e.printStackTrace();
				unreadCount = 0;
			}
		}
		Router.getService(MailServiceApi.class, "app").refreshMailUnReadCount(unreadCount);
		return unreadCount;
	}

	// With no outbox message waiting to be sent, the newest inbox message is shown. Otherwise the
	// newest outbox and inbox dates are compared, and the send-failure text wins when the outbox
	// is newer or nothing is unread.
	public void refreshMailState() {
		int unreadCount = refreshUnreadCount();
		// 检测新邮件状态
		if (getInstance().countOutboxUnsent() == 0) {
			refreshLatestMail();
		} else {

			List<MailMessage> mail1 = loadLatestMessages();
			List<MailMessage> mail2 = loadOutboxMessages();
			// date1 comes from the outbox list and date2 from the inbox list;
			// getLatestInternalDate gives -1 for an empty list. Example: outbox 2000 and inbox
			// 1500 show the failure text even when unread mail exists.
			long date1 = getLatestInternalDate(mail2);
			long date2 = getLatestInternalDate(mail1);
			// 取已发送和未读新邮件中较近的一封邮件刷新
			if (date1 > date2 || unreadCount == 0) {
				Resources resource = AppContext.getApplication().getResources();
				String tst = resource.getString(R.string.mail_send_fail_size, countOutboxUnsent());
				// loadOutboxMessages sorts newest first, so element 0 is the newest outbox
				// message.
				long sendTime = mail2.get(0).getSentDate().getTime();
				Router.getService(MailServiceApi.class, "app").refreshMail(false, tst, sendTime, "");
			} else {
				refreshLatestMail();
			}

		}
	}
	

	
	// Downloads one part of a message from the server and stores it into the local copy. The
	// method is synchronized, so part downloads on this instance run one at a time. A
	// MessagingException is passed to backgroundTask when one is given and is printed, and both
	// folders are closed in every case.
	public synchronized void fetchAttachmentPart(
			Account account,
			MailMessage message, 
			Part part,
			BackgroundTask backgroundTask) {
		Folder remoteFolder = null;
		LocalFolder tLocalFolder = null;
		try {
			String folderName = message.getFolder().getName();
			LocalStore localStore = account.getLocalStore();
			LocalFolder localFolder = localStore.getFolder(folderName);
			tLocalFolder = localFolder;
			remoteFolder = account.getRemoteStore().getFolder(folderName);
			remoteFolder.open(Folder.OPEN_MODE_RW);
			Message remoteMessage = remoteFolder.getMessage(message.getUid());
			remoteFolder.fetchPart(remoteMessage, part, new MessageRetrievalListener<Message>() {
				@Override
				public void messageFinished(Message n, int i, int i1) {
					LogUtils.debug("messageFinished","number:"+i+",ofTotal:"+i1);
				}

				@Override
				public void messageStarted(String s, int i, int i1) {
					LogUtils.debug("messageStarted","uid:"+s+",number:"+i+",ofTotal:"+i1);
				}

				@Override
				public void messagesFinished(int i) {
					LogUtils.debug("messagesFinished","total"+i);
				}
			});
			// The part is stored locally only after fetchPart returns, so a failed download leaves
			// the local message unchanged.
			localFolder.addPartToMessage(message, part);
		} catch (MessagingException e) {
			if (backgroundTask != null) {
				backgroundTask.onException(e);
			}
			e.printStackTrace();
		} finally {
			closeFolder(tLocalFolder);
			closeFolder(remoteFolder);
		}
	}
	
	// Without a connection only showNetError runs and callback gets nothing. Otherwise
	// setupAccount runs off the calling thread on a BackgroundExecutor.
	public void  loginMail(final String email, final String passwordNS,final int accountType,final Activity activity,final MailConfigResult configResult,
			final DataCallback<Void> callback) {
		if (isThereInternetConnection()) {
			BackgroundExecutor<Void> executor = BackgroundExecutor.create(new Runnable() {
				@Override
				public void run() {
					setupAccount(email, passwordNS, accountType, activity, configResult, callback);
				}
			});	
			executor.setExecutorName("TaskManagerImpl");
			executor.setTaskName("delTask");
			executor.start();
		}else {
			showNetError();
		}
		
	}

    // Runs on the calling thread, and getMessageWithBody throws when the message is not stored
    // locally. An already seen message is left alone. Otherwise SEEN is set locally first, then on
    // the server when the folder exists, supports SEEN and opens read-write; the conversation
    // update is sent only after the server call succeeds.
    public void markMessageAsRead(final Account account, final String uid, final String folder) throws MessagingException {
        MailMessage msg = getMessageWithBody(account,folder,uid);
        if (!msg.isSet(Flag.SEEN)) {
            Folder remoteFolder = null;
            try {
                msg.setFlag(Flag.SEEN, true);            
                remoteFolder = account.getRemoteStore().getFolder(folder);
                if (!remoteFolder.exists()
                        || !remoteFolder.isFlagSupported(Flag.SEEN)) {
                    return;
                }
                remoteFolder.open(Folder.OPEN_MODE_RW);
                if (remoteFolder.getMode() != Folder.OPEN_MODE_RW) {
                    return;
                }
                remoteFolder.setFlags(Collections.singletonList(msg),
                        Collections.singleton(Flag.SEEN), true);
                remoteFolder.close();
                notifyConversationUpdated();
            } catch (MessagingException e) {
                // The remote flag update is best effort
            } finally {
                closeFolder(remoteFolder);
            }
        }

    }    
    // getMessageWithBody throws when the message is not stored locally. Only a message that is
    // currently seen is changed: the work is queued on the worker, which clears SEEN locally and
    // on the server and then reports to task. If the message is already unread nothing is queued
    // and task gets no callback.
    public void markMessageAsUnread(final Account account, final MailMessage pMailMessage, final String folderPath, final BackgroundTask task) throws MessagingException {
        final MailMessage stored = getMessageWithBody(account, folderPath, pMailMessage.getUid());
        if (stored.isSet(Flag.SEEN)) {
            runInBackground("markMessageAsUnReadOnView", task, new Runnable() {
                @Override
                public void run() {
                    Folder remoteFolder = null;
                    try {
                        stored.setFlag(Flag.SEEN, false);
                        remoteFolder = account.getRemoteStore().getFolder(folderPath);
                        remoteFolder.open(Folder.OPEN_MODE_RW);
                        remoteFolder.setFlags(Collections.singletonList(stored), Collections.singleton(Flag.SEEN), false);
                        if (task != null) {
                            task.postResult(null);
                        }
                        notifyConversationUpdated();
                    } catch (MessagingException e) {
                        e.printStackTrace();
                        if (task != null) {
                            task.onException(e);
                        }
                    } finally {
                        if (remoteFolder != null) {
                            remoteFolder.close();
                        }
                        closeFolder(remoteFolder);
                    }
                }
            });
        }

    }

    // Handles messages reported by a pusher. The download is queued on the worker and this call
    // blocks until it ends, whether it succeeds or fails. It must not be called from the worker
    // thread itself, because the queued job would then never run and the latch would never open.
    public void onPushMessagesArrived(final Account account, final Folder remoteFolder,
            final List<Message> messages, final boolean flagSyncOnly){
        final CountDownLatch latch = new CountDownLatch(1);
        String descirption = "Push messageArrived of account " + account.getEmail() + ", folder " + remoteFolder.getName();
        runInBackground(descirption, null, new Runnable() {
            @Override
            public void run() {
                LocalFolder localFolder = null;
                try {
                    LocalStore localStore = account.getLocalStore();

                    localFolder = localStore.getFolder(remoteFolder.getName());
                    localFolder.open(Folder.OPEN_MODE_RW);
                    downloadNewMessages(account, remoteFolder, localFolder, messages, flagSyncOnly,
                            new BackgroundTask<Void>() {
                                @Override
                                public void onProgressUpdate(long current, long total, Object... pMessages) {
                                    // Runs for each stored message. The first extra argument is
                                    // taken as that message, and its subject (or a resource
                                    // string) and first sender's name go into a new-mail
                                    // notification.
                                    MailMessage lastMessage = (MailMessage) pMessages[0];
                                    String tst = TextUtils.isEmpty(lastMessage.getSubject())?AppContext.getApplication().getResources().getString(R.string.mail_no_subject):lastMessage.getSubject();
                                    MailBeanForIm msg = new MailBeanForIm(tst,lastMessage.getFrom()[0].getPersonal(),account.getEmail());
                                    MailSyncManager.getInstance().notifyNewMail(1, msg);
                                    refreshMailState();
                                }
                            }
                    );

                    localFolder.getUnreadMessageCount();
                    localFolder.setLastPush(System.currentTimeMillis());
                    localFolder.setStatus(null);
                    closeFolder(localFolder);
                } catch (MessagingException e) {
                    e.printStackTrace();
                } finally {
                    closeFolder(localFolder);
                    latch.countDown();
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

	
	// Appends without the duplicate check that addAccount makes, so the same address can end up
	// listed twice.
	public void addAccountLocal(Account pAccount) {
		if(accounts==null){
			accounts = new ArrayList<>();
		}
		accounts.add(pAccount);
		PrefsHelper.getInstance().putObject(getAccountListKey(), accounts);
	}
	
	// True below getAccountLimit. Example: 9 accounts give true, 10 give false.
	public boolean canAddAccount(){
		List<Account> accounts = getAccounts();
		if (accounts == null || accounts.size() <= 0 || accounts.size() < getAccountLimit()) {
			return true;
		} else {
			return false;
		}
	}
	
	public int getAccountLimit() {
		return 10;
	}

	// Throws when the store's settings check or the folder-list sync fails, and returns true
	// otherwise. A successful check has already created the local folders for the account.
	public boolean checkAccount(Account pAccount) throws MessagingException {
        Store remoteStore = pAccount.getRemoteStore();
        remoteStore.checkSettings();
        syncFolderList(pAccount);

		return true;


	}

	// Opens and closes a transport for the account and throws when the connection fails.
	public boolean checkSmtp(Account account) throws MessagingException {
		Transport transport = Transport.getInstance(AppContext.getApplication(), account);
		transport.close();
		transport.open();
		transport.close();
		return true;
	}
	// Queues pRunnable on the single worker. It runs after commands queued earlier and never on
	// the calling thread.
	public void runInBackground(String description, BackgroundTask callback, Runnable pRunnable) {
		enqueueCommand(commandQueue, description, callback, pRunnable, false);
	}	

	
	// Removes the first account with the same address and saves the list. Returning right after
	// remove stops the for-each loop from continuing over the changed list, which would throw
	// ConcurrentModificationException.
	public void removeAccount(Account menuAccount) {
		if(accounts==null||accounts.size()==0){
			return;
		}
		for (Account account : accounts) {
			if (account.getEmail().equals(menuAccount.getEmail())) {
				accounts.remove(account);
				PrefsHelper.getInstance().putObject(getAccountListKey(), accounts);
				return;
			}
		}
	}

    // Clears FLAGGED on each message, then passes the messages, grouped by account and folder, to
    // a MailListenerForwarder. Completes after that, or signals a MessagingException as an error.
    public io.reactivex.Completable deleteMessagesAsync(final List<MailMessage> pMessageList) {

        return io.reactivex.Completable.create(emitter -> {
            try {
                for(int i=0;i<pMessageList.size();i++){
                    MailMessage message = pMessageList.get(i);
                    if(message.isSet(Flag.FLAGGED)){
                        message.setFlag(Flag.FLAGGED, false);
                    }
                }
                outputFolderGroups(pMessageList, new MailListenerForwarder(this));
                emitter.onComplete();
            } catch (MessagingException e) {
                e.printStackTrace();
                emitter.onError(e);            }
        });
    }
	// Clears FLAGGED locally, then moves each account and folder group to the deleted folder on
	// the calling thread. A group that fails throws IllegalStateException, and the groups after it
	// are not handled.
	public void deleteMessages(final List<MailMessage> pMessageList) throws MessagingException {
		for (int i = 0; i < pMessageList.size(); i++) {
			MailMessage message = pMessageList.get(i);
			if (message.isSet(Flag.FLAGGED)) {
				message.setFlag(Flag.FLAGGED, false);	
			}
		}
        outputFolderGroups(pMessageList, new FolderMessagesCallback() {
            @Override
            public void onFolderMessages(Account account, Folder remoteFolder, List<Message> folderMessages) {
                moveMessagesToDeleted(account, remoteFolder.getName(), folderMessages);
            }
        });	
	}

	// Receives the server folder's message count during a sync, before any download.
	public static interface MessageCountListener{
        
        public void onMessageCount(int count);
    }

	// Called once for each account and folder group built by outputFolderGroups.
	interface FolderMessagesCallback {

        void onFolderMessages(Account account, Folder folder, List<Message> messages);
    }

	// Builds, checks and stores an account from an address and a password; loginMail calls it off
	// the main thread. A provider template for the domain is used when one exists, else the
	// MailConfig in configResult. A URI error, or a missing configResult or config, reports -1000
	// on the UI thread. A failed store check deletes the new account's database file and reports
	// the mapped error, except for type 3, which returns without a callback. Success is reported
	// on the current thread.
	public void setupAccount(String pEmail, String passwordNS, int accountType, Activity activity,MailConfigResult configResult,final DataCallback<Void> callback) {
		String tName = pEmail.split("@")[0];
		Account tAccount = null;
		
		MailHelper.ProviderConfig providerConfig = MailHelper.findProviderConfig(activity, pEmail.split("@")[1]);	

		if (providerConfig != null) {
			try {
				tAccount = createAccountFromDomainConfig(providerConfig, accountType, pEmail, passwordNS);
			} catch (URISyntaxException e1) {
				e1.printStackTrace();
				Runnable cb = new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.onException(-1000, "LOGIN_ERROR_CODE_CONFIG_ERROR");
						}
					}
				};
				ThreadUtils.runOnUiThread(cb);
				return;
			}
		} else {
			try {
				tAccount = createAccountFromMailConfig(configResult.getMailConfig(), pEmail, passwordNS);
			} catch (URISyntaxException|NullPointerException e1) {
				e1.printStackTrace();
				Runnable cb = new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.onException(-1000, "LOGIN_ERROR_CODE_CONFIG_ERROR");
						}
					}
				};
				ThreadUtils.runOnUiThread(cb);
				return;
			}
		}
		
		try {
			checkAccount(tAccount);
		} catch (final MessagingException e2) {
			final int errorType = MailHelper.getErrorType(e2);
			if (accountType != 3) {
				if (tAccount != null) {
					tAccount.delDBFile(activity);
				}
				if (configResult != null && configResult.isUser()) {
					Runnable cb = new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.onException(errorType, e2.getMessage());
							}
						}
					};
					ThreadUtils.runOnUiThread(cb);
				} else {
					Runnable cb = new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.onException(errorType, e2.getMessage());
							}
						}
					};
					ThreadUtils.runOnUiThread(cb);
				}
			}
			e2.printStackTrace();
			return;

		}

		try {
			// SMTP is checked only after the store check has passed. On failure the account is
			// marked with setHaveLoginSMTP(false) and is still saved.
			checkSmtp(tAccount);
		} catch (final MessagingException e1) {
			e1.printStackTrace();
			tAccount.setHaveLoginSMTP(false);
		}
		
		// Type 3 goes through addAccount, which replaces the listed account with the same address;
		// other types are appended.
		if (accountType == 3) {
			addAccount(tAccount);
		} else {
			addAccountLocal(tAccount);
		}
		if(callback!=null){
			callback.onDataReceived(null);
		}

	
	}
    public io.reactivex.Completable bindMailForLogin(ArrayList<Long> orgids, String inappauth){
        return Router.getService(MailServiceApi.class, "app").bindMailForLogin(orgids, inappauth);
    }
	// Stores a draft in the drafts folder and queues its upload to the server, replayed at once. A
	// draftId other than -1 names an earlier draft whose UID is put on the message, so the new
	// version is stored under that UID. Returns the stored copy, or null when storing fails before
	// it is read back.
	public Message saveDraft(Account pAccount, Message pMessage,long draftId) {
		MailMessage localMessage = null;
		try {
            LocalStore localStore = pAccount.getLocalStore();
            LocalFolder localFolder = localStore.getFolder(pAccount.getDraftsFolderName());
            localFolder.open(Folder.OPEN_MODE_RW);
            if(draftId!=-1){
                    String tUid = localFolder.getUidById(draftId);
                    pMessage.setUid(tUid);
            }
            localFolder.appendMessages(Collections.singletonList(pMessage));
            localMessage = localFolder.getMessage(pMessage.getUid());
            localMessage.setFlag(Flag.X_DOWNLOADED_FULL, true);
            localMessage.setFlag(Flag.SEEN, true);
			LocalStore.StoreCommand command = new LocalStore.StoreCommand();
			
			command.command = "MessagingController.append";
			// The append command names the folder and the local UID, which processAppendCommand
			// reads back as arguments 0 and 1.
			command.arguments = new String[] {localFolder.getName(), localMessage.getUid()};
			enqueueLocalCommand(pAccount, command);

			processPendingCommands(pAccount);
		} catch (MessagingException e) {
			Log.e("MailManager", "Unable to save message as draft.", e);
		}
		return localMessage;
	}	
	// Saves every From, To, Cc and Bcc address as a recent contact through a RecentContactSaver on
	// the database handler. A MessagingException while reading the addresses is printed.
	public void recordRecentContacts(Message pMessage) {
		try {
			Address[] fromArray = pMessage.getFrom();
			Address[] toArray = pMessage.getRecipients(Message.RecipientType.TO);
			Address[] cc = pMessage.getRecipients(Message.RecipientType.CC);
			Address[] bcc = pMessage.getRecipients(Message.RecipientType.BCC);

			List<RecentMailContactVo> recentContactList = collectRecentContacts(fromArray, toArray, cc, bcc);
			RecentContactSaver tSaver = new RecentContactSaver(DatabaseManager.getInstance().getHandler());
			tSaver.saveRecentContacts(recentContactList);
		} catch (MessagingException e) {
			e.printStackTrace();
		}
	}

	// Exact, case-sensitive match on the address; null when the list isn't loaded.
	public Account getAccountByEmail(String localEmail) {
		if (accounts == null) {
			return null;
		}
		for (Account account : accounts) {
			if (account.getEmail().equals(localEmail)) {
				return account;
			}
		}
		return null;
	}
	

	
	//从本地搜索
	public List searchAllAccounts(String pKeyWord,int pSearchType) {
		// Searches only each account's inbox and returns matches newest first. An empty keyword or
		// any MessagingException gives null.
		try{
			if (TextUtils.isEmpty(pKeyWord)) {
				return null;
			}
			List<MailMessage> messages = new ArrayList<MailMessage>();
			List<Account> tAccounts = getAccounts();
			for (int i = 0; i < tAccounts.size(); i++) {
				LocalStore localStore = tAccounts.get(i).getLocalStore();
	
				LocalFolder localFolder = localStore.getFolder(tAccounts.get(i).getInboxFolderName());
				messages.addAll(localFolder.searchForFlagBox(pKeyWord, pSearchType));
			}
			MailHelper.sortByInternalDateDesc(messages);
			return messages;
		}catch(MessagingException e){
			e.printStackTrace();
		}
		return null;
	}

	// A null account searches every inbox; otherwise only the named folder of that account is
	// searched. Errors give null.
	public List searchFolder(Account pAccount,String keyWord,int pSearchType,String pFolderName) {
		try {
			if(pAccount ==null){
				return searchAllAccounts(keyWord,pSearchType);
			}
			LocalStore localStore = pAccount.getLocalStore();
			LocalFolder localFolder = localStore.getFolder(pFolderName);	
			return localFolder.search(keyWord, pSearchType);

		} catch (MessagingException e) {
			e.printStackTrace();
		}		
		return null;
	}
	// Turns addresses into recent-contact entries stamped with the current time, skipping
	// addresses with an empty address part. When an address has no display name, the name from the
	// first stored recent contact with that address is used. Null or empty input, or no database
	// session, gives an empty list.
	public List<RecentMailContactVo> toRecentContacts(Address[] addressList) {
		List<RecentMailContactVo> result = new ArrayList<>();
        if(addressList==null || addressList.length==0){
        	return result;
        }
        AbstractDao dao;
		DaoSession session = DatabaseManager.getInstance().getSession();
		if (session == null) {
			return result;
		}
        dao = session.getRecentMailContactDao();
		if (addressList != null && addressList.length > 0) {
			for (int i = 0; i < addressList.length; i++) {
				Address address = addressList[i];
				if (!TextUtils.isEmpty(address.getAddress())) {
					RecentMailContactVo recentContact = new RecentMailContactVo();
					if (TextUtils.isEmpty(address.getPersonal())) {
						List<RecentMailContact> rList = dao.queryBuilder()
								.where(RecentMailContactDao.Properties.Address.eq(address.getAddress())).build().list();
						if (rList != null && rList.size() > 0) {
							recentContact.setPersonal(rList.get(0).getPersonal());
						}						
					} else {
						recentContact.setPersonal(address.getPersonal());
					}	
					recentContact.setAddress(address.getAddress());
					recentContact.setModifytime(System.currentTimeMillis());
					result.add(recentContact);
				}				
			}
		}
        return result;
    }    
	// Entries come in the order To, Cc, Bcc, From, and duplicates are not merged.
	public List<RecentMailContactVo> collectRecentContacts(Address[] from, Address[] to, Address[] cc, Address[] bcc) {
		List<RecentMailContactVo> result = new ArrayList<>();
		result.addAll(toRecentContacts(to));
		result.addAll(toRecentContacts(cc));
		result.addAll(toRecentContacts(bcc));
		result.addAll(toRecentContacts(from));
		return result;
	}	
	// For each recipient who is a known user, sets msg.toAddress to that user's email and sends
	// the message through MailServiceApi with the whole recipient list. With several known users
	// the send happens once per user, each time on the same msg object with toAddress changed.
	public void sendImNotification(MailBeanForIm msg,List<String> pToAddressList) {
		if(pToAddressList==null||pToAddressList.isEmpty()){
			return ;
		}
		UserSession.getInstance().getMyName();
		for (String emailAddress : pToAddressList) {
			IUserVo user = Router.getService(OrgApi.class, "app").getUserByMail(emailAddress);
			if (user != null) {
				msg.toAddress = user.getEmail();
				try {
					Router.getService(MailServiceApi.class, "app").sendIMMsg(JsonUtils.toJson(msg), pToAddressList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/** 查询用户所有邮箱 */
	public void getBindEmails(final DataCallback<List<String>> callback) {
		// Runs off the calling thread and delivers the addresses to callback on the UI thread.
		BackgroundExecutor<Void> executor = BackgroundExecutor.create(new Runnable() {
			@Override
			public void run() {
				long userId = Long.valueOf(UserSession.getInstance().getUserId());
				List<String> userEmails = Router.getService(OrgApi.class, "app").queryOrgEmails(userId);
				// A HashSet removes duplicate addresses; their order is not kept.
				List<String> emails = new ArrayList(new HashSet(userEmails));
				List<String> excludeMails = new ArrayList<>();
				for (int i = 0; i < emails.size(); i++) {
					if (getAccountByEmail(emails.get(i))!=null) {
						excludeMails.add(emails.get(i));
					}
				}
				// Addresses already set up as accounts are dropped.
				emails.removeAll(excludeMails);
				final List<String> results = emails;
				Runnable cb = new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.onDataReceived(results);
						}
					}
				};
				ThreadUtils.runOnUiThread(cb);
			}
		});
		executor.setExecutorName("MailManager");
		executor.setTaskName("getBindEmail");
		executor.start();
	}	

	// Reads a config stored under the given key from PublicEmailClient. Only a return code of 0
	// with a non-empty value is parsed. A parse failure, an empty value or any other code gives
	// null.
	public MailConfigResult fetchMailConfig(String domain){
		StringHolder config = new StringHolder();
		BooleanHolder isuser = new BooleanHolder();
		int ret = PublicEmailClient.get().getValue(domain,config, isuser);
    	
    	if(ret == 0 && !TextUtils.isEmpty(config.getValue())){
    		Gson gson = new Gson();
    		try{
    			MailConfig mailConfig = gson.fromJson(config.getValue(), MailConfig.class);	
    			MailConfigResult result = new MailConfigResult();
    			result.setIsUser(isuser.getValue());
    			result.setMailConfig(mailConfig);
    			result.toString();
    			return result;
    		} catch(Exception e){
    			return null;
    		}
    	}
    	return null;
	}
	// Turns each pair into an Address built from its first and second values and sends it through
	// composeAndSend. A null or empty list does nothing.
	public void sendMailTo(Context context, String pSubject, String pBody, Account account, List<Pair<String, String>> pTo, final InsertableHtmlContent pHtmlContent, boolean pReceipt) {
		if(pTo==null){
            
            return;
        }
        if(pTo.size()==0){
            
            return;
        }
        Address[] toArray = new Address[pTo.size()];
        for (int i = 0; i < pTo.size(); i++) {
            toArray[i] = new Address(pTo.get(i).first, pTo.get(i).second);
        }
	      composeAndSend(context, pSubject, pBody, account, toArray,pHtmlContent,pReceipt);
	}
	
	// Looks up the domain's config under domain + "_imap" first, then under domain + "_pop3", and
	// sets isPop3 to match the key that answered. Emits the result and completes, or signals an
	// error when neither key gives one. When isThereInternetConnection(emitter) is false, it
	// returns without emitting anything itself.
	public io.reactivex.Observable<MailConfigResult> fetchMailConfigForDomain(String pEmail){
		return io.reactivex.Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)){
                return;
            }
			String domain = pEmail.split("@")[1];
			MailConfigResult configResult = fetchMailConfig(domain + "_imap");
			if(configResult == null){
				configResult = fetchMailConfig(domain + "_pop3");
				if(configResult!=null && configResult.getMailConfig()!=null){
					configResult.getMailConfig().isPop3=true;
				}
			}else if(configResult.getMailConfig()!=null) {		
				configResult.getMailConfig().isPop3=false;
			}
			if (configResult != null) {

				emitter.onNext(configResult);
				emitter.onComplete();
			} else {
				emitter.onError(new MessagingException("configResult is null"));
			}
		});
	
	}
	// Builds an HTML message from this account with an empty display name, no Cc, Bcc or
	// attachments, and the account signature after two line breaks, then sends it. Sending uses
	// the inbox name as the folder, which differs from the outbox name, so sendMessage stores a
	// new outbox copy. A failure after the message was built is reported with the failure badge; a
	// failure during the build is dropped silently.
	public void composeAndSend(Context context, String pSubject, String pBody, Account account, Address[] pTo, final InsertableHtmlContent pHtmlContent, boolean pReceipt) {
		if(pTo==null){
            return;
        }
        if(pTo.length==0){
            return;
        }
		List<String> toAddressList = new ArrayList<>();
        for (int i = 0; i < pTo.length; i++) {
            toAddressList.add(pTo[i].getAddress());
        }      
        final Identity identity = new Identity();
		identity.setEmail(account.getEmail());
		identity.setName("");
		MessageBuilder builder = new MessageBuilder(context);
		builder.setSubject(pSubject);
		builder.setTo(pTo);
		builder.setCc(null);
		builder.setBcc(null);
		builder.setIdentity(identity);
		builder.setInReplyTo("");
		builder.setAttachments(new ArrayList<>());
		builder.setMessageFormat(SimpleMessageFormat.HTML);
		builder.setText(pBody);
		builder.setSignature("\n\n" +account.getSignature(true));
		builder.setSignatureBeforeQuotedText(false);
		builder.setRequestReadReceipt(pReceipt);
		if(pHtmlContent!=null){
			builder.setQuotedHtmlContent(pHtmlContent);
		}
		Message builded = null;
		try {
			builded = builder.build();
			sendMessage(account, builded, toAddressList, account.getInboxFolderName());
			notifySendResult(true, builded.getUid());
		} catch (Exception e) {
			if(builded!=null){
				notifySendResult(false, builded.getUid());
			}
		}
	}
	
	// A null account emits the merged inboxes of every account; otherwise that account's inbox.
	public io.reactivex.Observable<List<MailMessage>> loadInboxMessages(final Account pAccount){
        return io.reactivex.Observable.create(emitter -> {
            if (pAccount == null) {
                emitter.onNext(loadAllInboxMessages());
                emitter.onComplete();
            }else {
                emitter.onNext(loadAccountInboxMessages(pAccount));
                emitter.onComplete();
            }
        });
	}
	 /**
     * 后台发送邮件
     *
     * @param context    上下文的视图
     * @param toList 收件人列表
     * @param subject    邮件主题
     * @param body       邮件主体
     */
    public void sendMailInBackground(Context context, List<Pair<String, String>> toList, String subject, String body) {
        // Sends from the first listed account, so at least one account must exist. The message
        // asks for a read receipt.
        final Account account = getInstance().getAccounts().get(0);
        final String txt = body;
        final List<Pair<String, String>> tokens = toList;
        final String mailSubject = subject;
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
               sendMailTo(context,mailSubject,txt,account,tokens,null,true);
            }
        });
       
    }
    
    // Merges every account's inbox, newest first, and keeps the result in cachedMessages. An
    // account that throws a MessagingException or NullPointerException adds nothing, and the other
    // accounts are still loaded.
    public List<MailMessage> loadAllInboxMessages(){     
    	List<Account> tAccounts = getAccounts();
    	List<MailMessage> messages = new ArrayList<MailMessage>();
        
    	for (int i = 0; i < tAccounts.size(); i++) {      
    	    List<MailMessage> tmp = new ArrayList<MailMessage>();
    		Account account = tAccounts.get(i);
			try {
				LocalStore localStore = account.getLocalStore();
				LocalFolder folder = localStore.getFolder(account.getInboxFolderName());
	            folder.open(Folder.OPEN_MODE_RW);
	            folder.loadFolderInfo();
	            tmp = folder.getMessagesForAccount(account);
			} catch (MessagingException e) {
				e.printStackTrace();
			} catch (NullPointerException e){
                e.printStackTrace();
            }
            messages.addAll(tmp);
		}
        MailHelper.sortByInternalDateDesc(messages);
    	cachedMessages = messages;
    	return messages;
	}
    
    
	//后台发送日程邮件邀请函
    public void sendCalendarInvite(final Context context,
                                   List<Pair<String, String>> toList, final Map<String, String> params) {
        // Returns without sending when there are no recipients, no accounts or no params, and also
        // when "content" is empty.
        if (CollectionUtils.isEmptyCollection(toList) ||
                MailManager.getInstance().getAccounts() == null ||
                MailManager.getInstance().getAccounts().size() <= 0 ||
                params == null || params.size() <= 0) {
            return;
        }
        final String tub = params.get("content");
        if (TextUtil.isNullText(tub)) {
            return;
        }
        final String title = params.get("title");
        final String address = params.get("address");
        final String beginTime = params.get("beginTime");
        final String endTime = params.get("endTime");
        String participant = params.get("members");
        // Turns the members text into names separated by "、". Example: ["A","B"] becomes A、B.
        if(!TextUtil.isNullText(participant)){
            participant = participant.replace("[\"", "");
            participant = participant.replace("\"]", "");
            participant = participant.replace("\",\"", "、");
        }
        // beginTime and endTime are milliseconds given as text. A missing value leaves that
        // calendar at the current time.
        Calendar beginTimeCal = Calendar.getInstance();
        if (!TextUtil.isNullText(beginTime)) {
            beginTimeCal.setTimeInMillis(Long.valueOf(beginTime));
        }
        Calendar endTimeCal = Calendar.getInstance();
        if (!TextUtil.isNullText(endTime)) {
            endTimeCal.setTimeInMillis(Long.valueOf(endTime));
        }
        // Sent from the first account, with content as the subject and the HTML built below as the
        // body.
        final Account account = MailManager.getInstance().getAccounts().get(0);
        final List<Pair<String, String>> to = toList;
        final Calendar s = beginTimeCal;
        final Calendar e = endTimeCal;
        final String members = participant;
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                // Title, content, address and members are escaped before they go into the HTML.
                // The month label adds 1 because Calendar.MONTH counts from 0.
                StringBuilder bodyBuilder = new StringBuilder();
                bodyBuilder.append("<body style='margin:0;padding:0;box-sizing:border-box;font-family: \"PingFang SC\",\"Heiti SC\",\"SF UI Text\",\"Helvetica Neue\",Roboto,\"Droid Sans Fallback\", \"Microsoft Yahei\", arial,sans-serif;'>")
                        .append(
                        "<div style=\"margin:0;padding:0;box-sizing:border-box;padding:0 10px;width: 100%;margin: 0 auto;background: #f2f2f2;padding-bottom: 20px;\">")
                        .append("<p style=\"margin:0;padding:0;box-sizing:border-box;padding-top:15px;padding-bottom:15px!important;font-size: 16px;color:#999;\">")
                        .append(escapeHtml(title))
                        .append("</p>")
                        .append("<div style=\"margin:0;padding:0;box-sizing:border-box;position: relative;overflow:hidden;padding:20px 0 20px 12px;box-shadow:0 0 1px #ccc;background: #fff;border-radius:5px;font-size: 16px;\">")
                        .append("<div style=\"margin:0;padding:0;box-sizing:border-box;position: absolute;left: 12px;width: 90px!important;height:90px;box-shadow:0 0 1px #ccc;border-radius:5px;overflow:hidden;\">")
                        .append("<p style=\"margin:0;padding:0;box-sizing:border-box;font-size: 12px;padding:5px 0;color:#fff;background:#fa565a;text-align:center;\">")
                        .append(s.get(Calendar.MONTH) + 1).append("月").append("</p>")
                        .append("<p style=\"margin:0;padding:0;box-sizing:border-box;text-align:center;font-size: 37px;padding-top:8px;color:#666;\">")
                        .append(s.get(Calendar.DATE))
                        .append("</p>")
                        .append("</div>")
                        .append("<div style=\"margin:0;padding:0;box-sizing:border-box;margin-left: 105px;color:#000;\">")
                        .append(
                                "<div style=\"margin:0;padding:0;box-sizing:border-box;padding: 0 15px 15px 0;border-bottom:1px #eee solid;font-size: 18px;\">")
                        .append(escapeHtml(tub)).append("</div>")
                        .append("<div style=\"margin:0;padding:0;box-sizing:border-box;padding:15px 0 0 0;\">")
                        .append("<div style=\"margin:0;padding:0;box-sizing:border-box;font-size:18px;\">")
                        .append(DateUtils.formatDateAndTime(s.getTimeInMillis()));
                String[] cd = context.getResources().getStringArray(R.array.full_week);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so full_week is read from
                // index 0 for Sunday.
                String day = cd[s.get(Calendar.DAY_OF_WEEK) - 1];
                // Counts as one day when the end's day, month and year are each no later than the
                // start's. Then "-" and the end's date and time are shown; otherwise the
                // weekday and the number of days are shown.
                if (e.get(Calendar.DAY_OF_MONTH) - s.get(Calendar.DAY_OF_MONTH) < 1
                        && e.get(Calendar.MONTH) - s.get(Calendar.MONTH) < 1
                        && e.get(Calendar.YEAR) - s.get(Calendar.YEAR) < 1) {
                    bodyBuilder.append("-").append(DateUtils.formatDateAndTime(e.getTimeInMillis()))
                            .append(
                                    "<small style=\"margin:0;padding:0;box-sizing:border-box;font-size: 14px;color:#333;\">")
                            .append(" " + day + " ");
                } else {
                    // Example: a start on the 10th and an end on the 12th of the same month give
                    // 12 - 10 = 2, so this branch shows the weekday and the day count from
                    // DateUtils.getDaysBetween.
                    bodyBuilder
                            .append(" " + day + " ")
                            .append(
                                    "<small style=\"margin:0;padding:0;box-sizing:border-box;font-size: 14px;color:#333;\">")
                            .append(
                                    "(持续"
                                            + DateUtils.getDaysBetween(s
                                            .getTimeInMillis(),
                                            e.getTimeInMillis()) + "天)");
                }

                bodyBuilder.append("</small></div>");

                if (!TextUtils.isEmpty(address)) {
                    bodyBuilder
                            .append(
                                    "<div style=\"margin:0;padding:0;box-sizing:border-box;position: relative;font-size:14px;margin-top: 5px;\">")
                            .append(
                                    "<span style=\"margin:0;padding:0;box-sizing:border-box;position: absolute;font-size:14px;color:#999;display:inline-block;width:45px;vertical-align:top;\">地&nbsp;&nbsp;&nbsp;点")
                            .append("</span>")
                            .append(
                                    "<p style=\"margin:0;padding:0;box-sizing:border-box;margin-left: 50px!important;margin-right: 10px!important;display:inline-block;vertical-align:top;color:#666;\">")
                            .append(escapeHtml(address)).append("</p>").append("</div>");
                }

                bodyBuilder.append(
                        "<div style=\"margin:0;padding:0;box-sizing:border-box;position: relative;font-size:14px;margin-top: 5px;\">")
                        .append(
                                "<span style=\"margin:0;padding:0;box-sizing:border-box;position: absolute;font-size:14px;color:#999;display:inline-block;width:45px;vertical-align:top;\">参会人")
                        .append("</span>")
                        .append(
                                "<p style=\"margin:0;padding:0;box-sizing:border-box;margin-left: 50px!important;margin-right: 10px!important;display:inline-block;vertical-align:top;color:#666;\">")
                        .append(escapeHtml(members)).append("</p>").append("</div>").append("</div>")
                        .append("</div>").append("</div>").append("</div>").append("</body>");

                InsertableHtmlContent htmlContent = null;
                if (!TextUtil.isNullText(bodyBuilder.toString())) {
                    htmlContent = MailHelper.wrapHtmlContent(bodyBuilder.toString());
                }

              // Sent without a read receipt. The plain body is empty and the HTML goes in as
              // quoted content.
              sendMailTo(context,tub,"",account,to,htmlContent,false);

            }
        });
    }

    // Escapes text inserted into the invitation HTML; null stays null
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
	
	
	// Loads one account's inbox, newest first, and keeps it in cachedMessages; errors give an
	// empty list.
	public List<MailMessage> loadAccountInboxMessages(final Account pAccount){	

        List<MailMessage> messages = new ArrayList<MailMessage>();
        try {
            LocalStore localStore = pAccount.getLocalStore();
            LocalFolder localFolder = localStore.getFolder(pAccount.getInboxFolderName());         
            localFolder.open(Folder.OPEN_MODE_RW);
            localFolder.loadFolderInfo();  
            messages = localFolder.getMessagesForAccount(pAccount);  
        }catch (MessagingException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
      
        MailHelper.sortByInternalDateDesc(messages);
        cachedMessages = messages;
        return messages;
	}
	
	// Stores the message in the outbox unless it is being resent from there, then sends it. The
	// outbox copy is destroyed only after a successful send, so failed messages stay in the
	// outbox; a sent one is kept in the Sent folder and uploaded there. A new message (no UID) is marked seen, in progress and fully downloaded before it is
	// stored.
	public boolean sendMessage(final Account pAccount, final Message pMessage, final List<String> pToAddressList,final String pFolderName) throws MessagingException{
        
		LocalStore localStore = pAccount.getLocalStore();

		// Recipients and sender become recent contacts before anything is stored or sent.
		recordRecentContacts(pMessage);

		if (pMessage.getUid() == null) {
			pMessage.setFlag(Flag.SEEN, true);
			pMessage.setFlag(Flag.X_SEND_IN_PROGRESS, true);
			pMessage.setFlag(Flag.X_DOWNLOADED_FULL, true);

		}
        
		LocalFolder localFolder = localStore.getFolder(pAccount.getOutboxFolderName());
		localFolder.open(Folder.OPEN_MODE_RW);

		// Resending from the outbox (pFolderName equal to the outbox name) skips the append
		// because the copy is already there; any other or empty folder name appends.
		if(!pAccount.getOutboxFolderName().equals(pFolderName)||TextUtils.isEmpty(pFolderName)){
			localFolder.appendMessages(Collections.singletonList(pMessage));
		}
        
        // Read back after the append, so localMessage is the stored outbox row. It stays null when
        // no stored copy matches the UID, and then nothing is moved to Sent later.
        MailMessage localMessage = localFolder.getMessage(pMessage.getUid());
        localFolder.close();
        
        // Badge 9 with the UID is posted before the send starts.
        Badge b = new Badge(9);
        b.name = pMessage.getUid();
        EventBus.getDefault().post(b);
        Router.getService(MailServiceApi.class, "app").notifyMail(b.code);
        
        Transport transport = null;
        try {
			// SEEN is cleared on the in-memory message before sending and set again before the
			// copy goes to Sent.
			pMessage.setFlag(Flag.SEEN, false);
            transport = Transport.getInstance(AppContext.getApplication(), pAccount);
            transport.sendMessage(pMessage);        
            
        }catch (MessagingException e) {
			// When the transport was created, its error addresses are handed to MailAddresses, a
			// toast worded for one or for several addresses is shown if there are any, the list is
			// reset and the message is marked failed. If creating the transport itself failed, the
			// message is not marked and the exception is only rethrown.
			if (transport!=null) {
			// 传递错误的邮箱
				MailAddresses.setErrorAddresses(transport.getErrorAddressList());
				if (transport.getErrorAddressList()!= null && transport.getErrorAddressList().size() >0) {
					if (transport.getErrorAddressList().size() == 1) {
						ToastUtils.showTextToast(AppContext.getApplication().getApplicationContext(), AppContext.getApplication().
								getString(R.string.sendmail_filed_sin_toasttext,transport.getErrorAddressList().get(0)));
					}else {
						ToastUtils.showTextToast(AppContext.getApplication().getApplicationContext(), AppContext.getApplication().
								getString(R.string.sendmail_filed_mull_toasttext,transport.getErrorAddressList().get(0)));
					}
				}
				transport.setErrorAddressList(new ArrayList<>());
				handleSendFailure(pMessage, pAccount, e);           
			}           
            throw e;
        } catch (Exception e) {
            // Any other exception marks the message failed and is rethrown as a
            // MessagingException.
            handleSendFailure(pMessage, pAccount, e);
            MessagingException me = new MessagingException(e.getMessage(), e);
            throw me;
        }
    	
        if(!TextUtils.isEmpty(pFolderName)){
        	// Folder type 6 is the drafts folder
        	if (6 == MailHelper.getFolderType(pFolderName)) {
        		MailAddresses.setNormalAddresses(transport.getNormalAddressList());
				transport.setNormalAddressList(new ArrayList<>());
			}
        }
        
		// Sender name for the IM notice: the From personal name, else the directory user's name,
		// else the address. It stays empty when there is no From.
		String sender = "";
		String senderAddress = "";
		if (pMessage.getFrom().length > 0) {
			String personal = pMessage.getFrom()[0].getPersonal();
			senderAddress = pMessage.getFrom()[0].getAddress();
			if (!TextUtils.isEmpty(personal)) {
				sender = personal;
			}else {
				if (!TextUtils.isEmpty(senderAddress)) {
					IUserVo user = Router.getService(OrgApi.class, "app").getUserByMail(senderAddress);
					if (user!=null) {
						sender = user.getName();
					}else {
						sender = senderAddress;
					}
				}
			}
		}
		// The outbox copy is destroyed, then the message is stored in Sent (creating the folder if
		// missing) and an append command uploads it. A failure here is printed, and the send still
		// counts as done.
		if (localMessage!=null) {
			try {
				localMessage.destroy();
				// the sent mail is kept in the Sent folder, here and on the server
				LocalFolder sentFolder = localStore.getFolder(pAccount.getSentFolderName());
				if (!sentFolder.exists()) {
					sentFolder.create(Folder.FolderType.HOLDS_MESSAGES);
				}
				pMessage.setFlag(Flag.X_SEND_IN_PROGRESS, false);
				pMessage.setFlag(Flag.SEEN, true); // one's own sent mail is read
				sentFolder.appendMessages(Collections.singletonList(pMessage));
				LocalStore.StoreCommand command = new LocalStore.StoreCommand();
				command.command = "MessagingController.append";
				command.arguments = new String[] {sentFolder.getName(), pMessage.getUid()};
				// Replayed at once; if the replay fails, the command stays stored for a later
				// replay.
				enqueueLocalCommand(pAccount, command);
				processPendingCommands(pAccount);
			} catch (MessagingException e) {
				e.printStackTrace();
			}
		}

		MailBeanForIm msg = new MailBeanForIm(pMessage.getSubject(), sender, pMessage.getSentDate().getTime());
		msg.fromAddress = senderAddress;
		sendImNotification(msg, pToAddressList);
		refreshMailState();
        return true;
	}
	
	// One entry per account: its latest inbox message. Accounts with none, or with an error, add
	// nothing.
	public List<MailMessage> loadLatestMessages() {
		List<Account> tAccounts = getAccounts();
		List<MailMessage> messages = new ArrayList<MailMessage>();
		for (int i = 0; i < tAccounts.size(); i++) {
			Account account = tAccounts.get(i);
			try {
				LocalStore localStore = account.getLocalStore();
				LocalFolder localFolder = localStore.getFolder(account.getInboxFolderName());
				MailMessage localMessage = localFolder.getLatestMessage();
				if (localMessage != null) {
					messages.add(localMessage);
				}

			} catch (MessagingException e) {
				e.printStackTrace();
			}
		}
		return messages;
	}

	// Stores the config as JSON under domain. A non-zero code becomes an AceException, and when
	// isThereInternetConnection(emitter) is false it returns without doing anything else.
	public io.reactivex.Completable setMailConfig(final String domain, final MailConfig config) {
		return io.reactivex.Completable.create(emitter -> {
			if(!isThereInternetConnection(emitter)){
				return;
			}
			int ret = PublicEmailClient.get().setValue(domain,JsonUtils.toJson(config));
			if (ret != 0) {
				emitter.onError(new AceException(ret));
			} else {
				emitter.onComplete();
			}
		});
	}
	// Newest internal date in milliseconds, skipping null messages and null dates. Gives -1 for a
	// null or empty list, or when no date is set.
	public long getLatestInternalDate(List<MailMessage> messages) {
		long ret = -1;
		if (messages == null || messages.size() == 0) {
			return ret;
		}
		for (Message msg : messages) {
			if (msg != null && msg.getInternalDate() != null && ret < msg.getInternalDate().getTime()) {
				ret = msg.getInternalDate().getTime();
			}
		}
		return ret;
	}
    // Flips the flag on the stored message, queues the same change for the server, then replays
    // the queue at once. A server failure is only logged, and the command stays stored.
    public void toggleFlag(Account pAccount, MailMessage pMessage, String pFolderName, Flag pFlag) throws MessagingException {
        if (!pMessage.isSet(pFlag)) {
            pMessage.setFlag(pFlag, true);
            enqueueSetFlagBulk(pAccount, pFolderName, Boolean.toString(true), pFlag.toString(), new String[]{pMessage.getUid()});
        } else {
            pMessage.setFlag(pFlag, false);
            enqueueSetFlagBulk(pAccount, pFolderName, Boolean.toString(false), pFlag.toString(), new String[]{pMessage.getUid()});
        }
        processPendingCommands(pAccount);
    }
    // Reloads from preferences while the field is null. When nothing is stored, it returns a new
    // empty list that is not kept, so adding to that list does not add an account; addAccount or
    // addAccountLocal must be used for that.
    public List<Account> getAccounts() {
        if (accounts == null) {
            accounts = (List<Account>) PrefsHelper.getInstance().getJson(getAccountListKey(),
                    new TypeToken<List<Account>>() {
                    }.getType());
            if (accounts == null) {
                return new ArrayList<Account>();
            }
        }
        return accounts;
    }

    public void setCachedMessages(List pMessages) {
        cachedMessages = pMessages;
    }

    // Loads one folder's messages into cachedMessages and emits them. Errors are signalled with
    // onError, and cachedMessages then keeps its previous list.
    public io.reactivex.Observable<List<MailMessage>> loadFolderMessages(final Account pAccount, final String pFolderName) {
        return io.reactivex.Observable.create(emitter -> {
                try {
                    LocalStore localStore = pAccount.getLocalStore();
                    LocalFolder localFolder = localStore.getFolder(pFolderName);

                    localFolder.open(Folder.OPEN_MODE_RW);
                    localFolder.loadFolderInfo();

                    cachedMessages = localFolder.loadMessages(null);

                } catch (MessagingException e) {
                    emitter.onError(e);
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
                emitter.onNext(cachedMessages);
                emitter.onComplete();
        });
    }
    // Same as toggleFlag, but runs when the Completable is subscribed and signals a
    // MessagingException as an error.
    public io.reactivex.Completable toggleFlagAsync(Account pAccount, MailMessage pMessage, String pFolderName, Flag pFlag) {
        return io.reactivex.Completable.create(emitter -> {
            try {
                if (!pMessage.isSet(pFlag)) {
                    pMessage.setFlag(pFlag, true);
                    enqueueSetFlagBulk(pAccount, pFolderName, Boolean.toString(true), pFlag.toString(), new String[]{pMessage.getUid()});
                } else {
                    pMessage.setFlag(pFlag, false);
                    enqueueSetFlagBulk(pAccount, pFolderName, Boolean.toString(false), pFlag.toString(), new String[]{pMessage.getUid()});
                }
                processPendingCommands(pAccount);
                emitter.onComplete();
            } catch (MessagingException pE) {
                pE.printStackTrace();
                emitter.onError(pE);
            }
        });
    }

    public List getCachedMessages() {
        return cachedMessages;
    }

    // Marks every message SEEN locally and queues one setFlagBulk command with all their UIDs,
    // replayed at once.
    public io.reactivex.Completable markMessagesAsRead(final Account pAccount,final String folder,final List<MailMessage> pMessageList){
        return io.reactivex.Completable.create(emitter -> {
            try {
                List<String> uidList = new ArrayList<>();
                for (MailMessage msg : pMessageList) {
                    msg.setFlag(Flag.SEEN, true);
                    uidList.add(msg.getUid());
                }
                String[] uidArray = (String[]) uidList.toArray(new String[uidList.size()]);
                enqueueSetFlagBulk(pAccount, folder, Boolean.toString(true), Flag.SEEN.toString(), uidArray);
                processPendingCommands(pAccount);
                emitter.onComplete();
            } catch (MessagingException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }
    // Queued on the worker: loads the message, sets SEEN locally, then sets it on the server. task
    // must not be null, since it receives the result or the exception. When the server folder is
    // missing, lacks SEEN support or won't open read-write, the method returns with the local flag
    // already set and task gets no callback.
    public void setMessageSeen(final Account account,  final String pFolderName,final String uid, final BackgroundTask task) {
        runInBackground("setFlag", null, new Runnable() {

            @Override
            public void run() {
                Folder remoteFolder = null;
                try {
                    MailMessage msg =  getMessageWithBody(account,pFolderName,uid);
                    msg.setFlag(Flag.SEEN, true);
                    
                    remoteFolder = account.getRemoteStore().getFolder(pFolderName);
                    if (!remoteFolder.exists()
                            || !remoteFolder.isFlagSupported(Flag.SEEN)) {
                        return;
                    }
                    remoteFolder.open(Folder.OPEN_MODE_RW);
                    if (remoteFolder.getMode() != Folder.OPEN_MODE_RW) {
                        return;
                    }
                    remoteFolder.setFlags(Collections.singletonList(msg),
                            Collections.singleton(Flag.SEEN), true);
                    remoteFolder.close();

                    notifyConversationUpdated();

                    task.postResult(null);
                } catch (Throwable e) {
                    task.onException(e);
                    e.printStackTrace();
                } finally {
                    closeFolder(remoteFolder);
                }
            }
        });
    }
    // Opens the local folder, loads the message with its body, closes the folder and returns the
    // message. A missing message, or one with id 0, is thrown as a MessagingException.
    public MailMessage getMessageWithBody(Account pAccount, String pFolderName, String pUid) throws MessagingException {
        LocalStore localStore = pAccount.getLocalStore();
        LocalFolder localFolder = localStore.getFolder(pFolderName);
        localFolder.open(Folder.OPEN_MODE_RW);

        MailMessage localMessage = localFolder.getMessage(pUid);
        if (localMessage == null || localMessage.getId() == 0L) {
            throw new MessagingException("Message not found: folder=" + pFolderName + ", uid=" + pUid);
        }

        FetchProfile fp = new FetchProfile();
        fp.add(FetchProfile.Item.BODY);
        localFolder.fetch(Collections.singletonList(localMessage), fp, null);
        localFolder.close();

        return localMessage;
    }

    // Clears SEEN locally and on the server without first checking that the server folder exists
    // or supports SEEN. Any MessagingException is signalled as an error.
    public io.reactivex.Completable markMessageAsUnreadAsync(final Account account, final MailMessage pMessage, final String folderPath) {
        return io.reactivex.Completable.create(emitter -> {
                Folder remoteFolder = null;
                try {
                    MailMessage stored = getMessageWithBody(account, folderPath, pMessage.getUid());
                    stored.setFlag(Flag.SEEN, false);
                    remoteFolder = account.getRemoteStore().getFolder(folderPath);
                    remoteFolder.open(Folder.OPEN_MODE_RW);
                    remoteFolder.setFlags(Collections.singletonList(stored), Collections.singleton(Flag.SEEN), false);
                    remoteFolder.close();
                    notifyConversationUpdated();
                    emitter.onComplete();
                } catch (MessagingException e1) {
                    emitter.onError(e1);
                } finally {
                    closeFolder(remoteFolder);
                }

        });
    }
    // Loads each account's folder named "Outbox", newest first, and keeps the result in
    // cachedMessages. An account whose folder fails to load adds nothing.
    public List loadOutboxMessages() {
        List<Account> tAccounts = getAccounts();
        List<MailMessage> messages = new ArrayList<MailMessage>();
        for (int i = 0; i < tAccounts.size(); i++) {
            try {
                LocalStore localStore = tAccounts.get(i).getLocalStore();
                LocalFolder localFolder = localStore.getFolder(
                        "Outbox");

                localFolder.open(Folder.OPEN_MODE_RW);
                localFolder.loadFolderInfo();
                messages.addAll(localFolder.loadMessages(null));
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
        MailHelper.sortByInternalDateDesc(messages);
        cachedMessages = messages;
        return messages;
    }
    // Starts push for the account's inbox only, first stopping any pusher already registered.
    // putIfAbsent keeps a pusher that another thread registered in between, and this one is then
    // not started. Returns true once a pusher was requested, even if the store gave none, and
    // false on any exception.
    public boolean startPushing(Account account) {

        try {
            // Stop any existing pushers for this account
            Pusher pusher = pushers.remove(account);
            if (pusher != null) {
                pusher.stop();
            }
                List<String> foldersToPush = new ArrayList<String>();
                foldersToPush.add(account.getInboxFolderName());
                // The local inbox is opened before the pusher starts.
                account.getLocalStore().getFolder(account.getInboxFolderName()).open(Folder.OPEN_MODE_RW);
                if (!foldersToPush.isEmpty()) {
                    MailPushListener listener = new MailPushListener(AppContext.getApplication(), account, this);
                    try {
                        pusher = account.getRemoteStore().getPusher(listener);
                        if (pusher != null
                                && pushers.putIfAbsent(account, pusher) == null) {
                            pusher.start(foldersToPush);
                        }
                        return true;
                    } catch (Exception e) {
                        LogUtils.logTrace("MailManager", "Could not get remote store");
                        return false;
                    }
                }
        } catch (Exception e) {
            LogUtils.logTrace("MailManager", "Got exception while setting up pushing");
            return false;
        }
        return false;
    }
	// Counts the outbox messages in all accounts that are not marked X_SEND_IN_PROGRESS. An
	// account whose outbox fails to load adds nothing.
	public int countOutboxUnsent() {
		List<Account> tAccounts = getAccounts();
		int unsentCount = 0;
		for (int i = 0; i < tAccounts.size(); i++) {
			try {
				LocalStore localStore = tAccounts.get(i).getLocalStore();
				LocalFolder localFolder;
				localFolder = localStore.getFolder(tAccounts.get(i).getOutboxFolderName());				
				localFolder.open(Folder.OPEN_MODE_RW);
				List<MailMessage> skipList = localFolder.loadMessages(null);
				// 轮询数据
				for (MailMessage mailMessage : skipList) {
					if (!mailMessage.isSet(Flag.X_SEND_IN_PROGRESS)) {
						unsentCount++;
					}
				}
				localFolder.close();
			} catch (MessagingException e) {
				e.printStackTrace();
			}
		}
		return unsentCount;
	}
}
