/*
 * Downloads a file into the public Downloads directory while a progress notification tracks it,
 * then passes the finished file to AppUtils.installApk. A static set of in-flight URLs turns away
 * a repeat request for the same URL with a toast until the first download completes or fails. A
 * static counter gives each download its own notification id. The downloader's progress events
 * update one shared builder and re-post the notification, and both terminal callbacks remove the
 * URL and cancel the notification.
 */
package com.belrebex.qoffice.appupdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.DiskFileDownloader;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class DownloadNotifier {

    /**
     * URLs currently downloading, shared by every call; an entry is added before the download
     * starts and removed only in onError or onComplete.
     */
    private static final Set<String> activeUrls = new HashSet<>();
    /**
     * Pre-incremented before use, so the first download gets id 11110001 and later ones never
     * reuse an id within the process.
     */
    private static int lastNotificationId = 11110000;

    public static void startDownload(Context context, String downloadUrl, String filename, String text) {
        // A second request for a URL that is still downloading only shows a toast, so one URL
        // never has two downloads or notifications at once.
        if (activeUrls.contains(downloadUrl)) {
            ToastUtils.showTextToast(context, context.getString(R.string.being_processed));
            return;
        }
        activeUrls.add(downloadUrl);

        int notificationId = ++lastNotificationId;
        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download");
        // API levels 21 through 23 inclusive get a separate small icon; every other level uses the
        // app logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setSmallIcon(R.drawable.mipush_small_notification);
        } else {
            builder.setSmallIcon(R.mipmap.logo);
        }
        builder.setContentTitle(text);
        builder.setAutoCancel(false);
        // A determinate bar with a maximum of 100 that starts empty, matching the percent values
        // posted in onNext.
        builder.setProgress(100, 0, false);
        notificationManager.notify(notificationId, builder.build());

        //开始下载
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + filename;

        // DiskFileDownloader is passed straight to Observable.create, so it is the
        // ObservableOnSubscribe that emits DownLoadFileInfo progress items.
        DiskFileDownloader fileDownloader = new DiskFileDownloader(downloadUrl, downloadPath);
        Observable.create(fileDownloader)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new DisposableObserver<DownLoadFileInfo>() {
                    @Override
                    public void onNext(DownLoadFileInfo data) {
                        // currentProgress is used as a percentage, so 42 shows "42%" and fills the
                        // bar to 42 of 100.
                        int progress = data.currentProgress;
                        builder.setContentText("下载进度：" + progress + "%");
                        builder.setProgress(100, progress, false);
                        Notification notification = builder.build();
                        // Assigning the flag, rather than OR-ing it in, replaces the built
                        // notification's flags so the user cannot clear it while the download is
                        // running.
                        notification.flags = Notification.FLAG_NO_CLEAR;
                        notificationManager.notify(notificationId, notification);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showTextToast(context, context.getString(R.string.disk_download_error));
                        // Removing the URL lets the user retry the same download after a failure.
                        activeUrls.remove(downloadUrl);
                        notificationManager.cancel(notificationId);
                    }

                    @Override
                    public void onComplete() {
                        //进入app安装命令
                        AppUtils.installApk(context, new File(downloadPath));

                        // Cleanup runs after the installer call, so the notification stays up
                        // until installApk returns.
                        activeUrls.remove(downloadUrl);
                        notificationManager.cancel(notificationId);
                    }
                });
    }

}
