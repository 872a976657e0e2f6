/*
 * Handles alarm broadcasts for schedules. When the intent carries a repeat interval, onReceive
 * first arms the next alarm. For the daily-notify action it reads the user's notify switch and
 * time from preferences, loads today's events from that time to 23:59, and posts one notification
 * with the event count if any were found. Errors in parsing or loading end the work quietly
 * without a notification.
 */
package com.belrebex.qoffice.biz.schedule;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belrebex.base.core.NotificationHelper;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ChatNotifier;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class YbAlarmReceiver extends BroadcastReceiver {

    private void showDailyScheduleNotification(final Context context) {

        // The same id is used for the notification and as the PendingIntent request code, so each
        // posted notification gets its own PendingIntent.
        final int notificationId = ChatNotifier.nextNotificationId();

        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        boolean on = prefsHelper.getBoolean("scheduleNotifySwitch");
        String time = prefsHelper.getString("scheduleNotifyTime");

        // Does nothing when the feature is switched off or no time is stored.
        if (!on || time.isEmpty()) {
            return;
        }

        long startTime;
        long endTime;
        try {
            // The stored time is read as hour:minute. For example, "08:30" gives a window from
            // 8:30 today to 23:59 today.
            String[] times = time.split(":");
            if (times.length < 2) {
                return;
            }
            startTime = DateUtils.getTodayTimeMillis(Integer.valueOf(times[0]), Integer.valueOf(times[1]));
            endTime = DateUtils.getTodayTimeMillis(23, 59);

        } catch (Exception e) {
            // A non-numeric hour or minute ends here without a notification.
            return;
        }

        AppDataManager.getInstance().getWorkbenchPageSource().getDayEvents(startTime, endTime)
                .subscribe(new DisposableObserver<ArrayList<WorkbenchDetailVo>>() {
                    @Override
                    public void onNext(ArrayList<WorkbenchDetailVo> voList) {
                        // A null or empty result posts nothing.
                        if (!CollectionUtils.isEmptyCollection(voList)) {
                            Intent contentIntent = new Intent(context, MainActivity.class);
                            // The extras and FLAG_ACTIVITY_CLEAR_TOP are passed to MainActivity,
                            // which handles them when the notification is tapped.
                            contentIntent.putExtra("launch_type", 4);
                            contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            contentIntent.putExtra("scheduleDailyNotify", true);
                            // FLAG_ONE_SHOT lets this PendingIntent be used only once.
                            PendingIntent pIntent = PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_ONE_SHOT);

                            NotificationHelper.notifyIfEnabled(notificationId, NotificationHelper.showNotification(
                                    pIntent,
                                    "chat",
                                    R.mipmap.logo,
                                    null,
                                    String.format(context.getString(R.string.schedule_daily_notify), voList.size()),
                                    context.getString(R.string.work_notify),
                                    String.format(context.getString(R.string.schedule_daily_notify), voList.size()),
                                    true));
                        }

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A value of -1 means the intent is not a repeating alarm. Otherwise the next alarm is
            // set one interval from now and given this same intent.
            final long repeatInterval = intent.getLongExtra("repeatalarmIntervalmillis", -1);
            if (repeatInterval != -1) {
                ScheduleNotifier.getInstance().scheduleAlarm(context, System.currentTimeMillis() + repeatInterval, repeatInterval, intent);
            }
        }

        String action = intent.getAction();
        // Only this action shows the daily summary; other actions are only re-armed above.
        if ("android.intent.action.SCHEDULE_DAILY_NOTIFY".equals(action)) {
            showDailyScheduleNotification(context);
        }

    }

}
