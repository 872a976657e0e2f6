/*
 * Exposes the pedometer module through the router as a PedometerApi implementation. Sensor checks,
 * alarm setup, support queries and today's steps all delegate to the StepCounterManager singleton.
 * Receiver registration wires a new StepCounterReceiver to one fixed broadcast action and hands it
 * back to the caller.
 */
package com.belrebex.pedometer.counter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.pedometer.StepCounterReceiver;
import com.belrebex.router.service.PedometerApi;

import io.reactivex.Completable;

@RouterService
public class PedometerRouterService implements PedometerApi {
    @Override
    public BroadcastReceiver registerCountReceiver(Context context) {
        BroadcastReceiver broadcastReceiver = new StepCounterReceiver();
        // Registered as not exported, so only broadcasts sent from inside this app reach the
        // receiver; the caller keeps the returned instance and is responsible for unregistering it
        // with the same context.
        ContextCompat.registerReceiver(context, broadcastReceiver, new IntentFilter("com.belrebex.qoffice.biz.step.counter"), ContextCompat.RECEIVER_NOT_EXPORTED);
        return broadcastReceiver;
    }

    @Override
    public void createAlarmManager() {
        StepCounterManager.getInstance().startAlarmIfSensor();
    }

    @Override
    public Completable decideDetectorType(Context context) {
        return StepCounterManager.getInstance().checkSensorAvailable(context);
    }

    @Override
    public boolean isSupport() {
        return StepCounterManager.getInstance().usesSensor();
    }

    @Override
    public void stopPedometerService(Context context) {
        // A stop is issued only when CommonUtils reports a running service under the PedometerApi
        // class name; otherwise the call does nothing.
        if (CommonUtils.isServiceRunningByName(context, PedometerApi.class.getName())) {
            context.stopService(new Intent(context, PedometerApi.class));
        }
    }

    /**
     * Today's count arrives as an Observable from the manager, so the caller picks the schedulers
     * and handles errors on subscribe.
     */
    public io.reactivex.Observable<Integer> getLocalSteps() {
        return StepCounterManager.getInstance().getTodaySteps2();
    }

}
