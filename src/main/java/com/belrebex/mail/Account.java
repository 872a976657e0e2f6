/*
 * Holds the settings of one mail account and implements StoreConfig, so the mail store classes can
 * read store and transport URIs, folder names, compression flags and the download limit from it.
 * Local and remote stores are obtained by passing this object to LocalStore.getInstance and
 * RemoteStore.getInstance. Each new instance gets a random UUID, which also names its local
 * database file, removed by delDBFile. Several StoreConfig members return fixed values: inbox
 * "INBOX", outbox "Outbox", no remote search, no push on connect, and zero for display count and
 * idle refresh.
 */
package com.belrebex.mail;

import android.content.Context;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.NetworkType;
import com.fsck.k9.mail.Store;
import com.fsck.k9.mail.store.RemoteStore;
import com.fsck.k9.mail.store.StoreConfig;
import com.belrebex.component.AppContext;
import com.belrebex.mail.extract.LocalStore;
import com.belrebex.mail.manager.MailSettings;
import com.belrebex.mail.vo.MailConfig;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Account implements StoreConfig, Serializable {

    /**
     * Set through setDefault and read by isDefault; getSignature ignores it and uses its own
     * parameter.
     */
    private boolean isDefault;

    public static final String OutboxFolderName = "Outbox";

    /**
     * Starting value of currentSize.
     */
    public static final int DEFAULT_VISIBLE_LIMIT = 20;

    private String email;

    private int currentSize = DEFAULT_VISIBLE_LIMIT;
    /**
     * Returned by getMaximumAutoDownloadMessageSize; 32768 is 32 × 1024.
     */
    private int maximumAutoDownloadMessageSize = 32768;

    /**
     * Replaced in the constructor by the mail_from string resource.
     */
    private String mSignature = null;

    private String mDraftsFolderName;
    private String mTrashFolderName;
    private String mArchiveFolderName;
    private String mSpamFolderName;
    private String mSentFolderName;
    private String mInboxFolderName;
    private String mOutboxFolderName;

    private String mAutoExpandFolderName;
    private String mDeletedFolderName;

    /**
     * Starts true until setHaveLoginSMTP changes it.
     */
    private boolean haveLoginSMTP = true;

    private String mUuid;

    public MailConfig config = null;
    private boolean subscribedFoldersOnly;

    public String getDeletedFolderName() {
        return mDeletedFolderName;
    }

    @Override
    public String getDraftsFolderName() {
        return mDraftsFolderName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The store is looked up from this account, so the account's settings decide which local store
     * is used.
     */
    public LocalStore getLocalStore() throws MessagingException {
        return LocalStore.getInstance(this);
    }

    @Override
    public int getMaximumAutoDownloadMessageSize() {
        return maximumAutoDownloadMessageSize;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    /**
     * Uses the application context rather than a caller's context.
     */
    public Store getRemoteStore() throws MessagingException {
        return RemoteStore.getInstance(AppContext.getApplication(), this);
    }

    /**
     * With isDefault true and the shared-signature setting on, the signature set for all accounts
     * is returned; in every other case this account's own signature is returned.
     */
    public String getSignature(boolean isDefault) {
        if (isDefault) {
            if (MailSettings.isSignatureIsForAll()) {
                return MailSettings.getAllAccountSignature();
            } else {
                return mSignature;
            }
        }
        return mSignature;
    }

    public String getTrashFolderName() {
        return mTrashFolderName;
    }

    public String getSentFolderName() {
        return mSentFolderName;
    }

    /**
     * The following StoreConfig members return fixed values, so push on connect and remote search
     * are always off.
     */
    @Override
    public boolean isPushPollOnConnect() {
        return false;
    }

    @Override
    public int getDisplayCount() {
        return 0;

    }

    @Override
    public int getIdleRefreshMinutes() {
        return 0;
    }

    public String getArchiveFolderName() {
        return mArchiveFolderName;
    }

    public String getSpamFolderName() {
        return mSpamFolderName;
    }

    @Override
    public boolean allowRemoteSearch() {
        return false;
    }

    @Override
    public boolean isRemoteSearchFullText() {
        return false;
    }


    /**
     * Always "INBOX"; the value stored by setInboxFolderName is not read here.
     */
    @Override
    public String getInboxFolderName() {
        return "INBOX";
    }

    @Override
    public String getOutboxFolderName() {
        return OutboxFolderName;
    }

    /**
     * Compression setting per network type; a type with no entry counts as compressed (see
     * useCompression).
     */
    private final Map<NetworkType, Boolean> compressionMap = new ConcurrentHashMap<NetworkType, Boolean>();

    private String mStoreUri;

    private String mTransportUri;

    /**
     * Needs the application from AppContext to be available, because the default signature is read
     * from resources.
     */
    public Account() {
        mUuid = UUID.randomUUID().toString();
        mSignature = AppContext.getApplication().getResources().getString(R.string.mail_from);
    }

    /**
     * The database is named by the UUID; the SQLite rollback journal beside it, with "-journal"
     * appended, is removed too; any exception is printed and ignored.
     */
    public void delDBFile(Context context) {
        try {
            File dbfile = context.getDatabasePath(getUuid());
            if (dbfile != null && dbfile.exists()) {
                dbfile.delete();
                File temp = new File(dbfile.getAbsolutePath() + "-journal");
                if (temp.exists()) {
                    temp.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lowercased store URI is checked for "pop3" first, so a URI containing both "pop3" and
     * "imap" counts as not IMAP, and one containing neither returns false; a null store URI throws
     * NullPointerException.
     */
    public boolean isImap() {
        String uri = getStoreUri().toLowerCase();
        if (uri.contains("pop3")) {
            return false;
        } else if (uri.contains("imap")) {
            return true;
        }

        return false;
    }

    public boolean isHaveLoginSMTP() {
        return haveLoginSMTP;
    }

    /**
     * The inbox is matched ignoring case and every other folder exactly; a null folder is never
     * special, and unset folder names never match because equals(null) is false.
     */
    public boolean isSpecialFolder(String folder) {
        if (folder == null) {
            return false;
        } else if (folder.equalsIgnoreCase(getInboxFolderName()) || folder.equals(getTrashFolderName())
                || folder.equals(getDraftsFolderName()) || folder.equals(getArchiveFolderName())
                || folder.equals(getSpamFolderName()) || folder.equals(getOutboxFolderName())
                || folder.equals(getSentFolderName())) {
            return true;
        }

        return false;
    }

    @Override
    public void setAutoExpandFolderName(String name) {
        mAutoExpandFolderName = name;
    }

    @Override
    public void setArchiveFolderName(String name) {
        mArchiveFolderName = name;

    }

    /**
     * Read back by useCompression for the same network type.
     */
    public synchronized void setCompression(NetworkType networkType, boolean useCompression) {
        compressionMap.put(networkType, useCompression);
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setDeletedFolderName(String name) {
        mDeletedFolderName = name;
    }

    @Override
    public void setDraftsFolderName(String name) {
        mDraftsFolderName = name;

    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHaveLoginSMTP(boolean haveLoginSMTP) {
        this.haveLoginSMTP = haveLoginSMTP;
    }

    @Override
    public void setInboxFolderName(String name) {
        mInboxFolderName = name;
    }

    @Override
    public void setSentFolderName(String name) {
        mSentFolderName = name;
    }

    public void setSignature(String signature) {
        mSignature = signature;
    }

    @Override
    public void setSpamFolderName(String name) {
        mSpamFolderName = name;

    }

    public synchronized void setStoreUri(String storeUri) {
        mStoreUri = storeUri;
    }

    public synchronized void setSubscribedFoldersOnly(boolean subscribedFoldersOnly) {
        this.subscribedFoldersOnly = subscribedFoldersOnly;
    }

    public synchronized void setTransportUri(String transportUri) {
        mTransportUri = transportUri;
    }

    @Override
    public void setTrashFolderName(String name) {
        mTrashFolderName = name;

    }

    /**
     * Changing the UUID changes which database file delDBFile deletes.
     */
    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    @Override
    public synchronized boolean subscribedFoldersOnly() {
        return subscribedFoldersOnly;
    }

    /**
     * Only an explicit false turns compression off, e.g. an unset network type returns true.
     */
    @Override
    public synchronized boolean useCompression(NetworkType networkType) {
        Boolean useCompression = compressionMap.get(networkType);

        // Use compression by default
        return useCompression == null || useCompression;
    }

    @Override
    public synchronized String getStoreUri() {
        return mStoreUri;
    }

    @Override
    public synchronized String getTransportUri() {
        return mTransportUri;

    }

    public String getUuid() {
        return mUuid;
    }

    public boolean isDefault() {
        return this.isDefault;
    }
}
