/*
 * On any broadcast, asks StepCounterManager to fetch today's steps with no callback.
 */
package com.belrebex.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrebex.pedometer.counter.StepCounterManager;

public class StepCounterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        StepCounterManager.getInstance().fetchTodaySteps(null);
    }
}
