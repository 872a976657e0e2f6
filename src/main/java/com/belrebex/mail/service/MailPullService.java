/*
 * Started service that, on each start command, calls MailManager.startPushing for every account
 * MailManager knows. It cannot be bound, and every call to start repeats startPushing for all
 * accounts.
 */
package com.belrebex.mail.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.mail.Account;
import com.belrebex.mail.manager.MailManager;

import java.util.List;

public class MailPullService extends Service {

    public static void start(Context context) {
        Intent intent = new Intent(context, MailPullService.class);
        context.startService(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List<Account> accounts = MailManager.getInstance().getAccounts();
        // A null or empty account list skips the loop, and the service still returns the
        // superclass's default start mode.
        if (CollectionUtils.isNotEmptyCollection(accounts)) {
            for (Account account : accounts) {
                MailManager.getInstance().startPushing(account);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
