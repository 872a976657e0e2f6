/*
 * Runs background mail syncing and new-mail notifications from a lazily created singleton.
 * pullAllAccounts starts an inbox sync for every account, adds up the reported new-message counts
 * and posts a notification through the app's MailServiceApi. The optional pending mail set
 * beforehand lets a single new message be announced by sender and subject. A repeating
 * AlarmManager alarm broadcasts to MaillPullReceiver, which calls pullAllAccounts again. The alarm
 * manager and its PendingIntent are kept as a pair and are non-null only while an alarm is held.
 */
package com.belrebex.mail.manager;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.Router;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.setup.AccountList;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.mail.vo.MailBeanForIm;
import com.belrebex.router.service.MailServiceApi;
import com.belrebex.router.service.MemoApi;

import java.util.List;

public class MailSyncManager {
    private static MailSyncManager instance;
    /**
     * Supplies sender, subject and recipient for a single-message notification. Null means
     * notifications show only a count.
     */
    private MailBeanForIm pendingMail;

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    /**
     * Shared by the callbacks of every account's sync, so it sums new messages across all of them.
     */
    int pendingCount = 0;

    /**
     * Created on first use, with no locking.
     */
    public static MailSyncManager getInstance() {
        if (instance == null) {
            instance = new MailSyncManager();
        }
        return instance;
    }

    public void cancelAlarm() {
        if (alarmManager != null && alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
            // Both fields are cleared so that the guard in scheduleAlarm lets a new alarm be
            // built.
            alarmManager = null;
            alarmIntent = null;
        }
    }

    public void pullAllAccounts() {
        List<Account> accounts = MailManager.getInstance().getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            // Each inbox sync runs independently, and each one's completion callback checks the
            // running total separately.
            MailManager.getInstance().synchronizeMailbox(accounts.get(i), accounts.get(i).getInboxFolderName(), false, new BackgroundTask<Void>() {
                @Override
                public void onProgress(int count) {
                    pendingCount += count;
                }

                @Override
                public void onDataReceived(Void result) {
                    // A completed sync notifies and refreshes only when the shared total is
                    // positive, for example 2 from one account plus 1 from another gives a
                    // notification for 3.
                    if (pendingCount > 0) {
                        notifyNewMail(pendingCount, pendingMail);
                        MailManager.getInstance().refreshMailState();
                    }
                }
            }, null);
        }
    }

    public void resetAlarm() {
        cancelAlarm();
        // Cancelling first is required, because scheduleAlarm returns without change while an
        // alarm is held, so a new frequency would otherwise never apply.
        scheduleAlarm();
    }

    public void notifyNewMail(int newMailCount, MailBeanForIm mail) {
        Application context = AppContext.getApplication();
        String title = null;
        // The sender-and-subject title is used only for exactly one new message with a pending
        // mail. Otherwise the count title is used, even when a pending mail is set.
        if (newMailCount == 1 && mail != null) {
            title = context.getString(R.string.new_mail_from, mail.name, mail.subject);
        } else {
            title = context.getString(R.string.new_mail_size, newMailCount);
        }
        List<Account> accounts = MailManager.getInstance().getAccounts();
        Intent intentLast = null;
        Intent intent = null;
        // With one account the tap opens its folder list with the main screen beneath it. With no
        // accounts no intent is built and nothing is posted.
        if (accounts.size() == 1) {
            intentLast = Router.getService(MemoApi.class, "app").getMainIntent(context);
            intentLast.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = new Intent(context, FolderListActivity.class);
            intent.putExtra("Account", accounts.get(0));
            intent.putExtra("addFooter",true);
            intent.putExtra("justShow",true);
        } else if (accounts.size() > 1) {
            if (newMailCount == 1 && mail != null) {
                // The account list is told which account to open only when the recipient address
                // matches a local account.
                Account account = MailManager.getInstance().getAccountByEmail(mail.toAddress);
                if (account != null) {
                    intentLast = Router.getService(MemoApi.class, "app").getMainIntent(context);
                    intentLast.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent = new Intent(context, AccountList.class);
                    intent.putExtra("pushAccount", account);
                    intent.putExtra("type", 1);
                } else {
                    intent = new Intent(context, AccountList.class);
                }
            } else {
                intent = new Intent(context, AccountList.class);
            }
        }

        if(intent!=null){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent  newpendingIntent;
            // open the main screen underneath the mail screen when there is one
            if (intentLast != null) {
                // Both calls use request code 1 with FLAG_UPDATE_CURRENT, so each notification
                // updates the extras of the earlier PendingIntent instead of creating another.
                newpendingIntent = PendingIntent.getActivities(context, 1, new Intent[]{intentLast, intent}, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                newpendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            Router.getService(MailServiceApi.class, "app").notifyMail(newpendingIntent, AppContext.getApplication().getString(R.string.app_name), AppContext.getApplication().getString(R.string.app_name), title);
        }

    }

    /**
     * Prepares the MaillPullReceiver broadcast intent and the alarm manager and sets the repeating
     * alarm at the update frequency. An update frequency of 0 releases both again.
     */
    public void scheduleAlarm() {
        int updateFrequency = MailSettings.getUpdateFrequency();

        // Returns while either field is set. Callers change the schedule through resetAlarm.
        if (alarmManager != null || alarmIntent != null) {
            return;
        }

        Application context = AppContext.getApplication();
        Intent intent = new Intent(context, MaillPullReceiver.class);
        intent.setAction("ALARM_SLEEP_ACTION");
        // The action must match the string that MaillPullReceiver checks.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (0 == updateFrequency) {
            // The objects built just above are released right away, leaving no alarm.
            cancelAlarm();
            return;
        }
        // The frequency is a position in updata_time_select: 5, 15, 30 minutes or an hour.
        long interval = new int[]{0, 5, 15, 30, 60}[updateFrequency] * 60 * 1000L;
        // For example, frequency 2 picks 15, so interval = 15 × 60 × 1000 = 900000 ms. The first
        // pull comes one interval from now, then repeats every interval. Values outside 0 to 4
        // have no entry in the table.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, alarmIntent);
    }

    public void setPendingMail(MailBeanForIm pendingMail) {
        this.pendingMail = pendingMail;
    }

}
