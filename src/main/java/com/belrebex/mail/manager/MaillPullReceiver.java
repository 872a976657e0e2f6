/*
 * Receives the repeating sync alarm broadcast. For the expected action, it clears any pending mail
 * so the notification shows only a count, then asks MailSyncManager to pull every account's inbox.
 */
package com.belrebex.mail.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MaillPullReceiver extends BroadcastReceiver {

    private MailManager mailManager = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mailManager == null) {
            mailManager = MailManager.getInstance();
        }
        String action = intent.getAction();
        if ("ALARM_SLEEP_ACTION".equals(action)) {
            MailSyncManager.getInstance().setPendingMail(null);
            MailSyncManager.getInstance().pullAllAccounts();
        }
    }

}
