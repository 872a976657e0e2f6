/*
 * Builds notifications with the app's icons, lights and optional custom sound, and posts them
 * depending on the NewMsgAlert preference. showNotification only builds and returns a
 * Notification; notifyIfEnabled and notifyWithBadge post it. notifyWithBadge first sets the app
 * badge count, either by reflection on the notification or through CommonUtils.
 */
package com.belrebex.base.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DeviceUtils;

public class NotificationHelper {

    public static Notification showNotification(PendingIntent pendingIntent, String channelId,
                                                int icon, Bitmap largeIcon,
                                                String ticker, String contentTitle, String contentText, boolean sound) {

        // With link false, an enabled sound is always the default raw sound.
        return showNotification(pendingIntent, channelId, icon, largeIcon, ticker, contentTitle, contentText, sound, false);
    }

    public static Notification showNotification(PendingIntent pendingIntent, String channelId,
                                                int icon, Bitmap largeIcon,
                                                String ticker, String contentTitle, String contentText, boolean sound, boolean link) {
        // Without a large icon, the bitmap of the icon resource is used, falling back to the logo
        // when that drawable is null.
        if (null == largeIcon) {
            BitmapDrawable drawable = (BitmapDrawable) AppContext.getApplication().getResources().getDrawable(icon);
            if (null != drawable) {
                largeIcon = drawable.getBitmap();
            } else {
                drawable = (BitmapDrawable) AppContext.getApplication().getResources().getDrawable(R.mipmap.logo);
                largeIcon = drawable.getBitmap();
            }
        }
        Notification notification = null;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getApplication(), channelId);
        builder.setLargeIcon(largeIcon);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // SDK 21 to 23 inclusive get a dedicated small icon, and every other version uses the
        // logo; the icon argument only feeds the large icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {//解决安卓5.0和6.0 通知栏图标显示问题
            builder.setSmallIcon(R.drawable.mipush_small_notification);
        } else {
            builder.setSmallIcon(R.mipmap.logo);
        }
        builder.setTicker(ticker);
        // Replaces the default priority set above, so notifications are built with PRIORITY_MAX.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        builder.setAutoCancel(true);
        // Green light, 5000 ms on and 5000 ms off.
        builder.setLights(Color.GREEN, 5000, 5000);
        if (sound) {
            Uri ringUri;
            if (link) {
                // The sound is a raw resource of this package, addressed by an android.resource
                // URI built from the package name and resource id; link selects the alternate
                // sound.
                ringUri = Uri.parse("android.resource://" + AppContext.getApplication().getPackageName() + "/" + R.raw.especially);
            } else {
                ringUri = Uri.parse("android.resource://" + AppContext.getApplication().getPackageName() + "/" + R.raw.umeng_push_notification_default_sound);
            }
            builder.setSound(ringUri);
            // Only vibration is taken from the system defaults, so the custom sound set above
            // stays in use.
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }
        notification = builder.build();
        return notification;
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) AppContext.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void notifyIfEnabled(int id, Notification notification) {
        // Removes the notification with this fixed id before posting, whether or not alerts are
        // enabled.
        getNotificationManager().cancel(2147483641);
        // Posts only when NewMsgAlert is true; an unset preference counts as true.
        if (PrefsHelper.getInstance().getBooleanWithDefault("NewMsgAlert", true)) {
            getNotificationManager().notify(id, notification);
        }
    }

    public static void notifyWithBadge(int id, Notification notification, int badgeCount) {
        getNotificationManager().cancel(2147483641);
        boolean enable = PrefsHelper.getInstance().getBooleanWithDefault("NewMsgAlert", true);
        // On devices matched by this vendor check, the count is set by reflection on the
        // notification's extraNotification field. A null notification on such a device takes the
        // CommonUtils path instead.
        if (DeviceUtils.isDeviceMatch("xiaomi") && null != notification) {
            // Any reflection failure leaves the badge unchanged without failing the call.
            try {
                Object notificationObj = notification.getClass().getDeclaredField("extraNotification").get(notification);
                notificationObj.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(notificationObj, badgeCount);
            } catch (Throwable ignore) {
                // reflection failures are ignored
            }
        } else {
            CommonUtils.setAppBadgeCount(badgeCount);
        }

        // The badge is updated even when alerts are off; only posting depends on the preference.
        if (enable) {
            getNotificationManager().notify(id, notification);
        }
    }
}
