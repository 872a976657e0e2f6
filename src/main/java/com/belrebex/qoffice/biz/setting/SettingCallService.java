/*
 * Service that, each time it is started, posts an ongoing notification and runs in the foreground;
 * tapping that notification opens SettingCallActivity in a fresh task. Bound clients get the
 * running instance through LocalBinder.getService. The foreground notification is removed again
 * when the service is destroyed.
 */
package com.belrebex.qoffice.biz.setting;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.setting.activity.SettingCallActivity;
import com.belrebex.sdcy.R;

public class SettingCallService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    public class LocalBinder extends Binder {
        public SettingCallService getService() {
            return SettingCallService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);

    }

    private void showForegroundNotification() {
        Intent notificationIntent = new Intent(this, SettingCallActivity.class);
        // NEW_TASK lets the activity start from a notification outside any activity task, and
        // CLEAR_TASK drops any activities already in that task first.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getApplication(),"call");
        // Android 5.0 through 6.0 get a separate small icon; all other versions use the app logo.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP&&Build.VERSION.SDK_INT<= Build.VERSION_CODES.M){
            builder.setSmallIcon(com.belrebex.sdcy.R.drawable.mipush_small_notification);
        }else {
            builder.setSmallIcon(com.belrebex.sdcy.R.mipmap.logo);
        }
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(com.belrebex.sdcy.R.string.setting_call_going));
        builder.setSubText(getString(com.belrebex.sdcy.R.string.setting_call_going_sub));
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);

        // The same fixed id is used on every start, so repeated starts update one notification
        // instead of stacking new ones.
        startForeground(0x7FFFFFF6, builder.build());
    }
}
