/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.store;

import com.fsck.k9.mail.NetworkType;

/** The settings of an account that a store and a transport read. */
public interface StoreConfig {
    String getStoreUri();

    String getTransportUri();

    boolean subscribedFoldersOnly();

    boolean useCompression(NetworkType type);

    String getInboxFolderName();

    String getOutboxFolderName();

    String getDraftsFolderName();

    void setArchiveFolderName(String name);

    void setDraftsFolderName(String name);

    void setTrashFolderName(String name);

    void setSpamFolderName(String name);

    void setSentFolderName(String name);

    void setAutoExpandFolderName(String name);

    void setInboxFolderName(String name);

    int getMaximumAutoDownloadMessageSize();

    boolean allowRemoteSearch();

    boolean isRemoteSearchFullText();

    boolean isPushPollOnConnect();

    int getDisplayCount();

    int getIdleRefreshMinutes();
}
