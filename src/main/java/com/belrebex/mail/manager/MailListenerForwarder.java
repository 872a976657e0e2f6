/*
 * Reacts to a batch of messages delivered for a folder by asking the shared MailManager to move
 * that whole batch to the account's deleted folder, identified by the folder's name.
 */
package com.belrebex.mail.manager;

import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.belrebex.mail.Account;

import java.util.List;

class MailListenerForwarder implements MailManager.FolderMessagesCallback {
    final MailManager manager;

    MailListenerForwarder(MailManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFolderMessages(Account account, Folder folder, List<Message> messages) {
        manager.moveMessagesToDeleted(account, folder.getName(), messages);
    }
}
