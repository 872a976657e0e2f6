/*
 * Registers a daily wake-up broadcast to YbAlarmReceiver for a logged-in user, at a time taken
 * from preferences. scheduleDailyNotify gets today's time from computeNotifyTimeMillis and stops
 * when that is zero. Otherwise it passes the time and a one-day interval to scheduleAlarm, which
 * moves the time past now and registers it with an AlarmManager fetched on first use. One shared
 * instance comes from a holder class.
 */
package com.belrebex.qoffice.biz.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;

public class ScheduleNotifier {
   private AlarmManager alarmManager;

   private long computeNotifyTimeMillis() {
      PrefsHelper prefsHelper = PrefsHelper.getInstance();
      // Zero means "don't notify". It stays when the switch is off or the stored time can't be
      // parsed.
      long notifyTimeMillis = 0;
      // no setting stored yet: default to 8:30
      if (!prefsHelper.contains("scheduleNotifySwitch")) {
         return DateUtils.getTimeInMillisOfToday(8,30);
      }

      if (prefsHelper.getBoolean("scheduleNotifySwitch")) {
         String time = prefsHelper.getString("scheduleNotifyTime");
         try {
            // For "07:45" this gives hour 7 and minute 45, and parts after the second are ignored.
            // A null or non-numeric value throws here, is swallowed below, and leaves zero.
            String[] hourAndMinute = time.split(":");
            if (hourAndMinute.length >= 2) {
              int hour = Integer.valueOf(hourAndMinute[0]);
              int minute = Integer.valueOf(hourAndMinute[1]);
              notifyTimeMillis = DateUtils.getTimeInMillisOfToday(hour, minute);
            }
         } catch (RuntimeException e) {
         }
      }
      return notifyTimeMillis;
   }

    public static final ScheduleNotifier getInstance() {
        return InstanceHolder.instance;
    }

   private void initAlarmManager(Context context) {
      if (alarmManager == null) {
         alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      }
   }

   public void scheduleDailyNotify(Context context) {
      if (!AccountManager.getInstance().isLoggedIn()) {
         return;
      }

      long dailyAlarmMill = computeNotifyTimeMillis();
      if (dailyAlarmMill <= 0) {
         return;
      }
      Intent intent = new Intent(context, YbAlarmReceiver.class);
      intent.setAction("android.intent.action.SCHEDULE_DAILY_NOTIFY");
      scheduleAlarm(context, dailyAlarmMill, 86400000L, intent);
   }

   public void scheduleAlarm(Context context, long dateMill, long interval, Intent intent) {
      // Moves a past time forward by whole intervals. With 08:30 today, a one-day interval and a
      // current time of 09:00, one step gives 08:30 tomorrow.
      while (dateMill < System.currentTimeMillis()) {
         dateMill += interval;
      }

      if (alarmManager == null) {
         initAlarmManager(context);
      }
      intent.putExtra("repeatalarmIntervalmillis", interval);
      // Request code 0 with FLAG_UPDATE_CURRENT matches any earlier equal intent. A new call
      // therefore replaces the pending alarm and its extra rather than adding a second one.
      PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         // setExact fires once, so on this path the interval only travels in the extra.
         alarmManager.setExact(AlarmManager.RTC_WAKEUP, dateMill, pi);
      } else {
         alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, dateMill, interval, pi);
      }
   }

   private ScheduleNotifier(){
   }

   static class InstanceHolder {
      /**
       * The instance is built when the holder class is first initialized, which happens on the
       * first getInstance call.
       */
      private static ScheduleNotifier instance = new ScheduleNotifier();
   }
}
