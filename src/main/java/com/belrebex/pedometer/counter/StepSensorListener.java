/*
 * One-shot probe: on the first step-sensor event it decides whether the hardware counter works,
 * records the answer in StepCounterManager and in the shared cache, and then stops listening
 * whatever the reading was.
 */
package com.belrebex.pedometer.counter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.belrebex.base.core.utils.PrefsHelper;

class StepSensorListener implements SensorEventListener {

    final StepCounterManager pedometer;
    final SensorManager sensorManager;

    StepSensorListener(StepCounterManager pedometer, SensorManager sensorManager) {
        this.pedometer = pedometer;
        this.sensorManager = sensorManager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A step counter reports its running total as a float in values[0]; the cast truncates it,
        // and a float too large for int saturates at Integer.MAX_VALUE (1e10 becomes 2147483647),
        // which the upper bound below rejects.
        int count = (int) event.values[0];
        // A valid reading means the hardware step sensor can be used
        if (count >= 0 && count < Integer.MAX_VALUE) {
            // Only a valid reading sets the flag, caches type 2 and schedules the alarm; an
            // invalid one leaves all three untouched.
            pedometer.sensorReported = true;
            PrefsHelper.getCache().putInt("step_sensor_type", 2);
            pedometer.scheduleAlarm();
        }
        // Unregistering after the first event keeps this a single check rather than a continuous
        // listener.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
