/*
 * Contract for step data: uploading a count, reading today's steps, one day's steps and a week of
 * records, the step goal and the profile, and showing a tip when no step sensor exists. Results of
 * the fetch and week methods come back through DataCallback rather than as return values.
 */
package com.belrebex.pedometer.counter;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.pedometer.model.PedometerProfile;
import com.belrebex.pedometer.model.WeekData;

import java.util.ArrayList;

/**
 * Step counting API: most methods report through callbacks; saveStepGoal and
 * fetchAddedToLeaderboard return reactive streams.
 */
public interface PedometerService {
    void uploadSteps(int steps);

    void fetchTodaySteps(DataCallback<Integer> callback);

    int getStepGoal();

    void getWeekRecords(DataCallback<ArrayList<WeekData>> callback);

    PedometerProfile getProfile();

    void showUnsupportedSensorTip(Context context);

    io.reactivex.Observable<Integer> saveStepGoal(int stepGoal);

    io.reactivex.Observable<Boolean> fetchAddedToLeaderboard();

    /**
     * Unlike fetchTodaySteps, this takes an extra total, which is passed on to whatever computes
     * that day's figure.
     */
    void fetchDaySteps(int total, DataCallback<Integer> callback);
}
