/*
 * Implements the mail library's push callbacks for one account by forwarding each one to the mail
 * manager given at construction.
 */
package com.belrebex.mail.push;

import android.content.Context;
import android.util.Log;

import com.belrebex.mail.Account;
import com.belrebex.mail.manager.MailManager;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.PushReceiver;

import java.util.List;

/** Hands what the account's pusher reports to the mail manager: new messages and folders to sync. */
public class MailPushListener implements PushReceiver {
    private final Context context;
    private final Account account;
    private final MailManager manager;

    public MailPushListener(Context context, Account account, MailManager manager) {
        this.context = context;
        this.account = account;
        this.manager = manager;
    }

    @Override
    public void messagesArrived(Folder folder, List<Message> messages) {
        manager.onPushMessagesArrived(account, folder, messages, false);
    }

    @Override
    public void syncFolder(Folder folder) {
        // Only the folder's name is passed on, not the Folder object itself.
        manager.synchronizeMailbox(account, folder.getName(), true, null, null);
    }

    @Override
    public void pushError(String errorMessage, Exception e) {
        // Push errors are only logged under this class's tag and go no further, so neither the
        // manager nor the account sees them.
        Log.e("MailPushListener", errorMessage, e);
    }
}
