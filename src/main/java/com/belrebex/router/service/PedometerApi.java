/*
 * Pedometer contract: registers and returns a count receiver, checks support, decides the detector
 * type as a Completable, stops the service and creates alarms.
 */
package com.belrebex.router.service;

import android.content.BroadcastReceiver;
import android.content.Context;

public interface PedometerApi {
    BroadcastReceiver registerCountReceiver(Context context);

    boolean isSupport();

    io.reactivex.Completable decideDetectorType(Context context);

    void stopPedometerService(Context context);

    void createAlarmManager();
}
