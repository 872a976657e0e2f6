/*
 * Counts today's steps on Android from the cumulative hardware step counter and keeps them in step
 * with a step server. A singleton reads the counter once per call, subtracts a per-day baseline
 * kept in preferences, and corrects for counter resets and implausible jumps. It then stores the
 * daily figure in StepsRepository and uploads it through StepClient when it has grown. Preference
 * keys hold the sensor type, the day-start baseline, the last reading, the last uploaded count and
 * upload times, so the methods depend on each other's writes. Other methods wrap leaderboard,
 * praise, share, goal and weekly-history requests as callbacks or RxJava streams.
 */
package com.belrebex.pedometer.counter;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.generator.Steps;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.AppVersion;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.pedometer.R;
import com.belrebex.pedometer.data.IntValueHolder;
import com.belrebex.pedometer.data.MeasureRecord;
import com.belrebex.pedometer.data.ThresholdRecord;
import com.belrebex.pedometer.model.DayStartSteps;
import com.belrebex.pedometer.model.PedometerItem;
import com.belrebex.pedometer.model.PedometerProfile;
import com.belrebex.pedometer.model.PraiseMeUser;
import com.belrebex.pedometer.model.TotalInfo;
import com.belrebex.pedometer.model.WeekData;
import com.belrebex.pedometer.protocol.ClientInfo;
import com.belrebex.pedometer.protocol.DayData;
import com.belrebex.pedometer.protocol.LeaderboardParam;
import com.belrebex.pedometer.protocol.Result;
import com.belrebex.pedometer.protocol.ShareParam;
import com.belrebex.pedometer.protocol.StepClient;
import com.belrebex.pedometer.protocol.StepDailyDataParam;
import com.belrebex.pedometer.protocol.StepData;
import com.belrebex.pedometer.protocol.StepDataList;
import com.belrebex.pedometer.protocol.StepInfo;
import com.belrebex.pedometer.protocol.StepPraiseMe;
import com.belrebex.pedometer.protocol.StepPraiseTo;
import com.belrebex.pedometer.protocol.StepPraiseUser;
import com.belrebex.pedometer.protocol.StepUserInfo;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.service.ProfileApi;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The single instance is shared through getInstance. Network requests run through StepClient on
 * background threads or inside Observable bodies. Most callback results are posted to the main
 * thread or to the VolleyManager handler.
 */
public class StepCounterManager extends NetworkChecker implements PedometerService {

    private static StepCounterManager instance;

    /**
     * Upper limit applied to a day's step count before it is uploaded or stored. The field is
     * public and not final, so its value can change at run time.
     */
    public static int MAX_STEPS_PER_UPLOAD = 100000;

    /**
     * Read by checkSensorAvailable one second after it registers a StepSensorListener, which
     * receives this instance. If it is still false at that point, the sensor type is recorded as
     * 1.
     */
    boolean sensorReported = false;

    private boolean sensorEventReceived = false;

    /**
     * Set as soon as scheduleAlarm posts its delayed task and never cleared, so repeated calls,
     * even within the 4-second delay, set up the alarm only once for this instance.
     */
    private boolean alarmScheduled = false;

    private StepCounterManager() {
    }

    /**
     * Chooses the day-start baseline. Callers pass total as today's count (counter minus
     * baseline), stepCount as the raw counter and zeroFallback as the current baseline. The result
     * is the new baseline, or Integer.MAX_VALUE when the callback has already been answered here.
     */
    private int computeStepDelta(int total, Steps stepsRow, int stepCount, DataCallback<Integer> callback, int zeroFallback) {
        // A negative count means the counter fell below the baseline, as after a counter reset, so
        // the new baseline makes today equal the stored count. Example: stored 3000 and counter
        // 200 give baseline -2800, and 200 - (-2800) = 3000. With nothing stored the baseline is
        // 0, so today equals the counter.
        if (total < 0) {
            return stepsRow == null ? 0 : stepCount - stepsRow.getSteps();
        }
        // Without a stored row the current baseline is kept unchanged.
        if (stepsRow == null) return zeroFallback;
        // An unchanged count needs no new store, so the caller is answered here and the
        // Integer.MAX_VALUE result tells it to stop.
        if (total == stepsRow.getSteps()) {
            notifyStepResult(callback, total);
            uploadIfStale(total);
            return Integer.MAX_VALUE;
        }
        // A count below the stored one would make today's figure go down, so the baseline is moved
        // to keep the stored value: counter 9000 with stored 4000 gives baseline 5000. A higher
        // count keeps the current baseline.
        return total < stepsRow.getSteps() ? stepCount - stepsRow.getSteps() : zeroFallback;
    }

    /**
     * Remembers the raw counter value and the moment it was read. fetchTodaySteps and
     * fetchDaySteps use it as the previous reading.
     */
    private void saveLastCountRecord(int lastCount) {
        DayStartSteps dayStartSteps = new DayStartSteps();
        dayStartSteps.setSteps(lastCount);
        dayStartSteps.setTime(System.currentTimeMillis());
        PrefsHelper.getInstance().putObject("step_count_lash_time", dayStartSteps);
    }

    /**
     * Uploads the given count only when it exceeds the last successfully uploaded one, kept under
     * pedometerincstep. The value sent is the count itself, capped at MAX_STEPS_PER_UPLOAD, not
     * the difference. The uncapped count is stored only when the server returns 0, so a failed
     * upload is tried again on the next call. Returns the server code, or -1 when nothing was
     * sent.
     */
    private int uploadIncrementalSteps(int total) {
        int delta = total - PrefsHelper.getInstance().getInt("pedometerincstep");
        if (delta > 0) {
            // Example: a count of 120000 is sent as 100000, while 120000 is remembered.
            int clamped = (total <= MAX_STEPS_PER_UPLOAD) ? total : MAX_STEPS_PER_UPLOAD;
            StepInfo step = createStepInfo(clamped);
            ClientInfo clientInfo = buildClientInfo();
            int result = StepClient.get().uploadStepByTime(step, clientInfo);
            if (result == 0) {
                PrefsHelper.getInstance().putInt2("pedometerincstep", total);
                // The upload time that gates uploadIfStale is recorded only for sensor type 2.
                if (clientInfo.getSensorType() == 2) {
                    PrefsHelper.getInstance().putLong2("step_upload_time", System.currentTimeMillis());
                }
            }
            return result;
        }
        // A smaller count with sensor type 1 clears the remembered value, so the next positive
        // count is uploaded again.
        if (delta < 0 && 1 == PrefsHelper.getCache().readInt("step_sensor_type", 0)) {
            PrefsHelper.getInstance().putInt2("pedometerincstep", 0);
        }
        return -1;
    }

    /**
     * Uploads in the background when more than 1,500,000 ms (25 minutes) have passed since
     * step_upload_time. With no time stored, the default 0 makes the first call upload.
     */
    private void uploadIfStale(int steps) {
        long lastUploadTime = PrefsHelper.getInstance().getLongWithDefault("step_upload_time", 0L);
        if (System.currentTimeMillis() - lastUploadTime > 1500 * 1000) {
            uploadSteps(steps);
        }
    }

    /**
     * After a 4-second delay on ThreadUtils, registers a repeating RTC_WAKEUP broadcast with the
     * step counter action every 600,000 ms (10 minutes), first firing at once. Cancelling the
     * matching PendingIntent first, with the same action and request code 100001, replaces any
     * alarm set earlier.
     */
    final void scheduleAlarm() {
        if (alarmScheduled) return;
        ThreadUtils.postDelayed(() -> {
            AlarmManager alarmManager = (AlarmManager) AppContext.getApplication().getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("com.belrebex.qoffice.biz.step.counter");
            PendingIntent sender = PendingIntent.getBroadcast(AppContext.getApplication(), 100001, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(sender);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 10 * 60 * 1000, sender);
        }, 4000);
        alarmScheduled = true;
    }

    @SuppressLint("MissingPermission")
    private ClientInfo buildClientInfo() {
        ClientInfo info = new ClientInfo();
        TelephonyManager tm = (TelephonyManager) AppContext.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        int type = PrefsHelper.getCache().readInt("step_sensor_type", 0);
        info.setDeviceId(tm.getDeviceId());
        info.setSensorType(type);
        info.setAppVersion(AppVersion.getVersionName());
        info.setOsVersion(Build.VERSION.RELEASE);
        info.setOs("android_" + Build.DISPLAY);
        return info;
    }

    /**
     * Builds eight entries from the local store, one per DateUtils.getDayTime(i) for i from 0 to
     * 7, with 0 steps where no row exists. Each entry is inserted at the front, so the entry for i
     * ends at index 7 - i. The list is handed to the callback on the calling thread before it is
     * returned for the server merge.
     */
    private ArrayList<WeekData> buildWeekData(DataCallback<ArrayList<WeekData>> callback) {
        ArrayList<WeekData> localWeeks = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            long time = DateUtils.getDayTime(i);
            Steps steps = StepsRepository.getInstance().loadSteps(time);
            WeekData week = new WeekData();
            week.weekName = DateUtils.getWeekName(time);
            if (steps != null) {
                week.stepCount = steps.getSteps();
            } else {
                week.stepCount = 0;
            }
            localWeeks.add(0, week);
        }
        callback.onDataReceived(localWeeks);
        return localWeeks;
    }

    /**
     * Merges server daily totals with the local list on a background thread, but only when the
     * network is available. Each day keeps the larger count, and the losing side is corrected: a
     * higher server count is saved locally, a higher local count is uploaded. The callback is then
     * called a second time, on the VolleyManager handler, with the merged list. If the request
     * fails or returns no days, the callback is not called again.
     */
    private void syncWeekDataFromServer(ArrayList<WeekData> localWeeks, DataCallback<ArrayList<WeekData>> callback) {
        if (!CommonUtils.isNetworkAvailable()) return;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<WeekData> serverWeekDatas;
                StringBuilder sb = new StringBuilder("weekData");
                StepDailyDataParam param = new StepDailyDataParam();
                // Requests days starting seven days before now.
                param.setBeginTime(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L);
                ArrayList<DayData> daylist = new ArrayList<>();
                Result result = new Result();
                int code = StepClient.get().getDailyDataList(param, daylist, result);
                if (code == 0) {
                    int dailySteps = 0;
                    serverWeekDatas = new ArrayList<>();
                    if (daylist.size() > 0) {
                        int stepCount = getProfile().getGoal();
                        SimpleDateFormat dateFormat = DateUtils.dateFormat;
                        // Server and local entries are paired by the same index, so the merge
                        // relies on both lists sharing one order. Walking backwards and inserting
                        // at the front keeps the result in server order.
                        for (int i = daylist.size() - 1; i >= 0; i--) {
                            try {
                                DayData dayData = daylist.get(i);
                                dailySteps = (int) dayData.getStep();
                                int localCount = localWeeks.get(i).stepCount;
                                // A date that cannot be parsed skips the rest of this day's
                                // handling and leaves the day out of the merged list.
                                Date date = dateFormat.parse(dayData.getDate());
                                long when = date.getTime();
                                sb.append("| time: " + DateUtils.formatDateTime(when) +
                                        "  index:" + i + "  local data:" + localCount + "  server data:" + dailySteps);
                                WeekData weekData = new WeekData();
                                weekData.weekName = DateUtils.getWeekName(when);
                                // Example: server 4200 and local 3900 give 4200 for that day.
                                weekData.stepCount = dailySteps > localCount ? dailySteps : localCount;
                                serverWeekDatas.add(0, weekData);
                                // Index 7 also moves the live counting state; the other indices
                                // only correct stored history.
                                if (i == 7) {
                                    // When the server is ahead, its count becomes the stored value
                                    // and the uploaded mark, and a ThresholdRecord is posted. The
                                    // baseline is lowered by the gap so later counter reads
                                    // continue from the server count. Example: server 3500 and
                                    // local 3000 lower the baseline by 500.
                                    if (dailySteps > localCount) {
                                        StepsRepository.getInstance().saveSteps(when, dailySteps, stepCount);
                                        PrefsHelper.getInstance().putInt2("pedometerincstep", dailySteps);
                                        EventBus.getDefault().post(new ThresholdRecord(dailySteps));
                                        DayStartSteps dayStartSteps = PrefsHelper.getInstance().getJson("step_day_start", DayStartSteps.class);
                                        if (dayStartSteps != null) {
                                            dayStartSteps.setSteps(dayStartSteps.getSteps() - (dailySteps - localCount));
                                            PrefsHelper.getInstance().putObject("step_day_start", dayStartSteps);
                                        }
                                    } else if (localCount > dailySteps) {
                                        // When local is ahead, the whole local count goes through
                                        // uploadSteps, which also checks the uploaded mark.
                                        uploadSteps(localCount);
                                    }
                                } else {
                                    if (dailySteps > localCount) {
                                        StepsRepository.getInstance().saveSteps(when, dailySteps, stepCount);
                                    } else if (dailySteps < localCount) {
                                        // Other days are sent with their own date through
                                        // uploadStepAt, which does not touch the uploaded mark.
                                        uploadStepAt(localCount, when);
                                    }
                                }
                            } catch (ParseException e) {
                                //ignore
                            }
                        }
                        // Posted once, after the loop, so the callback sees only the finished
                        // merged list.
                        VolleyManager.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(serverWeekDatas);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Creates the instance lazily on first use and takes the lock only while it is still null.
     */
    public static StepCounterManager getInstance() {
        if (instance == null) {
            synchronized (StepCounterManager.class) {
                if (instance == null) {
                    instance = new StepCounterManager();
                }
            }
        }
        return instance;
    }

    private StepInfo createStepInfo(int step) {
        StepInfo info = new StepInfo();
        info.setStep(step);
        info.setTime(System.currentTimeMillis());
        return info;
    }

    /**
     * Same as createStepInfo but stamped with the caller's time, used to upload counts for past
     * days.
     */
    private StepInfo createStepInfoAt(int step, long timestamp) {
        StepInfo info = createStepInfo(step);
        info.setTime(timestamp);
        return info;
    }

    /**
     * update total info
     */
    private void updateTotalInfo() {
        // Blocking request for lifetime totals. On success they are stored as step_total_info; on
        // failure the stored value is left as it was.
        StepUserInfo stepUserInfo = new StepUserInfo();
        Result result = new Result();
        int code = StepClient.get().getUserInfo(stepUserInfo, result);
        if (code == 0) {
            TotalInfo totalInfo = new TotalInfo();
            totalInfo.setTotalDay((int) stepUserInfo.getWalkDays());
            totalInfo.setTotalStep(stepUserInfo.getTotalStep());
            PrefsHelper.getInstance().putObject("step_total_info", totalInfo);
        }
    }

    /**
     * Turns a leaderboard page into list items and ranks each row by its place in the page.
     * Example: basePosition 40 gives ranks 41, 42 and so on. When joining the ranking is enabled
     * (default true) and the user id is not empty, an item for the current user with type 0 goes
     * first; server rows are type 1. A page with no rows yields an empty list with no own item.
     * Results are posted to the VolleyManager handler.
     */
    private void handleLeaderboardResult(int basePosition, StepDataList data, int code, DataCallback<List<PedometerItem>> callback) {
        if (code == 0) {
            ArrayList<StepData> stepDatas = data.getSteps();
            ArrayList<PedometerItem> stepInfos = new ArrayList<>();
            if (stepDatas != null && stepDatas.size() > 0) {
                boolean isJoinRank = PrefsHelper.getInstance().getBooleanWithDefault("pedometerAddRank", true);
                PedometerItem info = new PedometerItem();
                if (isJoinRank) {
                    info.rank = data.getMyPosition();
                    info.stepCount = (int) data.getMySteps();
                    info.type = 0;
                    info.praiseNumber = data.getPraiseNumber();
                    info.isPraise = data.getIsPraise();
                    info.uid = UserSession.getInstance().getUserId();
                    info.name = UserSession.getInstance().getMyName();
                }

                for (int i = 0; i < stepDatas.size(); i++) {
                    PedometerItem item = new PedometerItem();
                    item.uid = stepDatas.get(i).getUid();
                    item.name = stepDatas.get(i).getN();
                    item.rank = basePosition + i + 1;
                    item.stepCount = (int) stepDatas.get(i).getS();
                    item.type = 1;
                    item.praiseNumber = stepDatas.get(i).getPraiseNumber();
                    item.isPraise = stepDatas.get(i).getIsPraise();
                    stepInfos.add(item);
                }
                if (!TextUtils.isEmpty(info.uid)) {
                    stepInfos.add(0, info);
                }
            }
            VolleyManager.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onDataReceived(stepInfos);
                }
            });
        } else {
            VolleyManager.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Any non-zero code reaches the callback as -1 with an empty message.
                    callback.onException(-1, "");
                }
            });
        }
    }

    /**
     * Starts a new day: the current counter value becomes the baseline, stamped with the day's
     * start. The uploaded mark is cleared so today's first count will be uploaded.
     */
    private void resetDayStart(long time, int steps) {
        DayStartSteps daySteps = new DayStartSteps();
        daySteps.setTime(time);
        daySteps.setSteps(steps);
        PrefsHelper.getInstance().putObject("step_day_start", daySteps);
        PrefsHelper.getInstance().putInt2("pedometerincstep", 0);
    }

    /**
     * A null callback is skipped; otherwise the value is delivered on the main thread.
     */
    private void notifyStepResult(DataCallback<Integer> callback, int value) {
        if (callback != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onDataReceived(value);
                }
            });
        }
    }

    /**
     * Sends a praise for the given user within the current organization. Emits the same uid on
     * success; otherwise the stream ends with an error.
     */
    public io.reactivex.Observable<String> praiseUser(String uid) {
        return io.reactivex.Observable.create(e -> {
            StepPraiseTo st = new StepPraiseTo();
            st.setUid(uid);
            st.setOrgId(com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").getCurrentOrgId());
            Result result = new Result();
            int code = StepClient.get().praiseOtherUser(st, result);
            if (code == 0) {
                e.onNext(uid);
                e.onComplete();
            } else {
                e.onError(null);
            }
        });
    }

    /**
     * Sets whether the user appears on the leaderboard. Emits the code 0 on success, or an
     * AceException carrying the server code.
     */
    public io.reactivex.Observable<Integer> addToLeaderboard(boolean isAdd) {
        return io.reactivex.Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                Result result = new Result();
                int code = StepClient.get().setAddLeaderboard(isAdd, result);
                if (code == 0) {
                    e.onNext(code);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    @Override
    public void getWeekRecords(DataCallback<ArrayList<WeekData>> callback) {
        ArrayList<WeekData> localWeeks = buildWeekData(callback);
        syncWeekDataFromServer(localWeeks, callback);
    }

    /**
     * Uploads a count for a given time on a background thread and ignores the server result.
     */
    public void uploadStepAt(final int step, final long localTimeMillis) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                StepInfo stepInfo = createStepInfoAt(step, localTimeMillis);
                StepClient.get().uploadStepByTime(stepInfo, buildClientInfo());
            }
        });
    }

    @Override
    public PedometerProfile getProfile() {
        int sex = PrefsHelper.getInstance().getInt("SEX2");
        int height = PrefsHelper.getInstance().getInt("HEIGHT");
        int weight = PrefsHelper.getInstance().getInt("WEIGHT");
        int stepCount = PrefsHelper.getInstance().getIntWithDefault("step_goal", 0);
        return new PedometerProfile(sex, height, weight, stepCount);
    }


    /**
     * Only the recorded sensor type 2 starts the repeating alarm.
     */
    public void startAlarmIfSensor() {
        if (PrefsHelper.getCache().readInt("step_sensor_type", -1) == 2) {
            scheduleAlarm();
        }
    }

    /**
     * Probes for a hardware step counter on the network scheduler when the type is unknown (-1) or
     * 1. On KitKat or later with a step counter present, it registers a StepSensorListener and
     * sleeps one second. If sensorReported is still false, the type is recorded as 1 and the
     * listener removed; otherwise the listener stays registered. Without the sensor, or on older
     * systems, the type becomes 1. Type 2 only schedules the alarm.
     */
    public io.reactivex.Completable checkSensorAvailable(Context context) {
        return io.reactivex.Completable.create(e -> {
            int sensorType = PrefsHelper.getCache().readInt("step_sensor_type", -1);
            if (sensorType == -1 || sensorType == 1) {
                if (CommonUtils.isKitKatOrLater()) {
                    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                    if (stepSensor != null) {
                        StepSensorListener listener = new StepSensorListener(this, sensorManager);
                        sensorManager.registerListener(listener, stepSensor,
                                SensorManager.SENSOR_DELAY_FASTEST);
                        SystemClock.sleep(1000);
                        if (!sensorReported) {
                            PrefsHelper.getCache().saveInt("step_sensor_type", 1);
                            sensorManager.unregisterListener(listener, stepSensor);
                        }
                    } else {
                        PrefsHelper.getCache().saveInt("step_sensor_type", 1);
                    }
                } else {
                    PrefsHelper.getCache().saveInt("step_sensor_type", 1);
                }
            } else if (sensorType == 2) {
                scheduleAlarm();
            }
        }).subscribeOn(RxSchedulers.getNetworkScheduler());
    }

    /**
     * Loads the leaderboard position for an organization; the callback runs on the main thread
     * only on success. Whatever the result, it then refreshes sex, height, weight and the step
     * goal on the io scheduler, and updates lifetime totals on this background thread.
     */
    public void fetchLeaderboard(DataCallback<StepDataList> callback, long orgId) {
        BackgroundExecutor.execute(() -> {
            LeaderboardParam param = new LeaderboardParam();
            param.setIsPosition(true);
            param.setOrgId(orgId);
            final StepDataList stepDataList = new StepDataList();
            Result result = new Result();
            int code = StepClient.get().getLeaderboard(param, stepDataList, result);
            if (code == 0) {
                ThreadUtils.runOnMainThread(() -> callback.onDataReceived(stepDataList));
            }
            //刷新个人设置信息
            com.sankuai.waimai.router.Router.getService(ProfileApi.class, "app").getSexAndHW()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe();
            fetchStepGoal()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe();
            updateTotalInfo();
        });
    }

    @Override
    public void uploadSteps(int totalSteps) {
        BackgroundExecutor.execute(() -> uploadIncrementalSteps(totalSteps));
    }

    @Override
    public io.reactivex.Observable<Boolean> fetchAddedToLeaderboard() {
        return io.reactivex.Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                BooleanHolder holder = new BooleanHolder();
                Result result = new Result();
                int code = StepClient.get().getAddLeaderboard(holder, result);
                if (code == 0) {
                    e.onNext(holder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Emits the server step goal, then posts it as an IntValueHolder event and stores it as
     * step_goal. A non-zero code emits nothing.
     */
    public io.reactivex.Observable<Integer> fetchStepGoal() {
        return io.reactivex.Observable.create(e -> {
            LongHolder longHolder = new LongHolder();
            Result result = new Result();
            int code = StepClient.get().getUserStepTarget(longHolder, result);
            if (code == 0) {
                int val = (int) longHolder.getValue();
                e.onNext(val);
                e.onComplete();
                EventBus.getDefault().post(new IntValueHolder(val));
                PrefsHelper.getInstance().putInt2("step_goal", val);
            }
        });
    }

    /**
     * Fetches a leaderboard page and converts it through handleLeaderboardResult, whose first rank
     * is pageIndex * pageSize + 1. For type 3, a successful response is also posted as a
     * MeasureRecord with the percentage and the user's own position.
     */
    public void fetchLeaderboardItems(LeaderboardParam param, DataCallback<List<PedometerItem>> callback) {
        BackgroundExecutor.execute(() -> {
            final StepDataList stepDataList = new StepDataList();
            Result result = new Result();
            int code = StepClient.get().getLeaderboard(param, stepDataList, result);
            handleLeaderboardResult(param.getPageIndex() * param.getPageSize(), stepDataList, code, callback);
            if (code == 0 && param.getType() == 3) {
                EventBus.getDefault().post(new MeasureRecord(stepDataList.getPercentage(), stepDataList.getMyPosition()));
            }
        });
    }

    @Override
    public void showUnsupportedSensorTip(Context context) {
        if (PrefsHelper.getCache().readInt("step_sensor_type", -1) == 1) {
            String tip = context.getString(R.string.step_sensor_not_support, "系统");
            if (CommonUtils.isKitKatOrLater()) {
                tip = context.getString(R.string.step_sensor_not_support, "设备");
            }
            ToastUtils.showTextToast(context,tip);
        }
    }

    /**
     * Reads the cached type with default 1, so an unknown type is treated like no sensor and
     * answered from today's stored row, or 0 if there is none. Otherwise today's count comes from
     * a fresh counter read through fetchTodaySteps.
     */
    public io.reactivex.Observable<Integer> getTodaySteps2() {
        return io.reactivex.Observable.create(e -> {
            if (PrefsHelper.getCache().readInt("step_sensor_type", 1) == 1) {
                Steps steps = StepsRepository.getInstance().loadSteps(DateUtils.getTodayStart());
                e.onNext(steps != null ? steps.getSteps().intValue() : 0);
                e.onComplete();
            } else {
                fetchTodaySteps(new StepsCallback(this, null, e));
            }
        });
    }

    /**
     * Pages through users who praised the current user and converts each network record. No
     * connection gives NetworkConnectionException; a server failure gives an AceException.
     */
    public io.reactivex.Observable<List<PraiseMeUser>> getPraiseMeList2(long timestamp, int pageIndex) {
        return io.reactivex.Observable.create(e -> {
            if (isThereInternetConnection()) {
                StepPraiseUser user = new StepPraiseUser();
                user.setPageIndex(pageIndex);
                user.setTimestamp(timestamp);
                ArrayList<StepPraiseMe> stepPraiseMe = new ArrayList<>();
                Result result = new Result();
                int code = StepClient.get().getPraiseMeList(user, stepPraiseMe, result);
                if (code == 0) {
                    ArrayList<PraiseMeUser> praiseMe = new ArrayList<>();
                    for (StepPraiseMe temp : stepPraiseMe) {
                        PraiseMeUser meUser = new PraiseMeUser();
                        meUser.transformFromNet(temp);
                        praiseMe.add(meUser);
                    }
                    e.onNext(praiseMe);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }


    /**
     * Requests a share link for the given rank, step count and target. It sends user,
     * organization, app and system details along with a fixed page index.
     */
    public io.reactivex.Observable<String> getShareStepUrl2(int position, int step, int shareTo) {
        return io.reactivex.Observable.create(e -> {
            if (isThereInternetConnection()) {
                ShareParam shareParam = new ShareParam();
                IOrganizationVo org = com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").getCurrentOrgInfo();
                shareParam.setUid(UserSession.getInstance().getUserId());
                shareParam.setName(UserSession.getInstance().getMyName());
                shareParam.setOrgId(org.getId());
                shareParam.setOrgName(org.getName());
                shareParam.setPosition(position);
                shareParam.setStep(step);
                shareParam.setOrgType(UrlConfig.appType);
                shareParam.setAppVersionCode(AppVersion.getVersionCode());
                shareParam.setAppVersionName(AppVersion.getVersionName());
                shareParam.setShareTo(shareTo);
                shareParam.setPageIndex("1.1");
                shareParam.setOs("android_" + Build.DISPLAY);
                shareParam.setOsVersion(Build.VERSION.RELEASE);
                StringHolder holder = new StringHolder();
                Result result = new Result();
                int code = StepClient.get().getShareStepUrl(shareParam, holder, result);
                if (code == 0) {
                    e.onNext(holder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }


    /**
     * One-shot read of the cumulative step counter. Each call keeps its own received flag for
     * the timeout check.
     */
    public void readSensorSteps(DataCallback<Integer> callback) {
        // Cleared before each read; the listener sets it whenever an event arrives.
        sensorEventReceived = false;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SensorManager sensorManager = (SensorManager) AppContext.getApplication().getSystemService(Context.SENSOR_SERVICE);
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                // A one-element array lets the listener and the timeout share a flag that the
                // inner classes can change.
                final boolean[] received = {false};
                SensorEventListener listener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        sensorEventReceived = true;
                        received[0] = true;
                        // Counter values are floats, and the cast to int saturates for huge
                        // values, so Integer.MAX_VALUE is rejected together with negatives.
                        int total = (int) event.values[0];
                        if (total >= 0 && total < Integer.MAX_VALUE) {
                            callback.onDataReceived(total);
                        } else {
                            callback.onException(-1, "");
                        }
                        // Unregistering after the first event makes this a single read.
                        sensorManager.unregisterListener(this);
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {

                    }
                };
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                // After 1000 ms without an event, the caller gets an error and the listener is
                // removed, so a silent sensor still ends the read.
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!received[0]) {
                            callback.onException(-1, "");
                            sensorManager.unregisterListener(listener);
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public int getStepGoal() {
        int stepGoal = PrefsHelper.getInstance().getIntWithDefault("step_goal", 0);
        if (stepGoal == 0) {
            return 8000;
        }
        return stepGoal;
    }

    @Override
    public synchronized void fetchTodaySteps(DataCallback<Integer> callback) {
        Steps stepRecord = StepsRepository.getInstance().loadSteps(DateUtils.getTodayStart());
        readSensorSteps(new DataCallback2<Integer>(null) {
            @Override
            public void onDataSuccess(Integer total) {
                // The previous reading is fetched before the current one overwrites it, so the
                // speed check below compares two different reads.
                DayStartSteps lastTimeSteps = PrefsHelper.getInstance().getJson("step_count_lash_time", DayStartSteps.class);
                saveLastCountRecord(total);
                // Without a user id, the reading is still remembered but nothing is counted and
                // the callback gets no answer.
                if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
                    return;
                }
                DayStartSteps dayStart = PrefsHelper.getInstance().getJson("step_day_start", DayStartSteps.class);
                long timestamp = DateUtils.getTodayStart();

                // A missing baseline, or one stamped with another day's start, begins a new day at
                // the current counter value and reports 0.
                if (dayStart == null || dayStart.getTime() != timestamp) {
                    //新的一天到来
                    resetDayStart(timestamp, total);
                    notifyStepResult(callback, 0);
                    return;
                }

                int stepCount = dayStart.getSteps();
                // Example: counter 15200 with baseline 12000 gives 3200 steps today.
                int dailySteps = total - stepCount;
                //本次到今天的步数为0直接返回
                if (dailySteps == 0) {
                    notifyStepResult(callback, 0);
                    return;
                }

                // Arguments are today's count, the stored row, the raw counter and the current
                // baseline. The result is the new baseline.
                int finalSteps = computeStepDelta(dailySteps, stepRecord, total, callback, stepCount);
                if (finalSteps == Integer.MAX_VALUE) return;

                //矫正增量步数
                if (lastTimeSteps != null) {
                    // Rejects bursts faster than 8 steps per second since the previous reading.
                    // The baseline is reset so today's count stays at the stored value, or drops
                    // to 0 when nothing is stored. Example: 1000 steps in 60 seconds average 16
                    // and are discarded.
                    int lastTotal = lastTimeSteps.getSteps();
                    long lastMillis = lastTimeSteps.getTime();

                    int lastSteps = total - lastTotal;
                    long lastSeconds = (System.currentTimeMillis() - lastMillis) / 1000;
                    // Readings within the same second are skipped, which also avoids dividing by
                    // zero.
                    if (lastSeconds > 0) {
                        int averageStep = (int) (lastSteps / lastSeconds);
                        if (averageStep > 8) {
                            finalSteps = stepRecord != null ? (total - stepRecord.getSteps()) : total;
                        }
                    }
                }

                // Only a changed baseline is written back.
                if (finalSteps != dayStart.getSteps()) {
                    dayStart.setSteps(finalSteps);
                    PrefsHelper.getInstance().putObject("step_day_start", dayStart);
                }
                // Today's count is the counter minus the baseline. It is capped at
                // MAX_STEPS_PER_UPLOAD, then stored, reported and uploaded when stale.
                int dayNewSteps = total - finalSteps;
                if (dayNewSteps > MAX_STEPS_PER_UPLOAD) {
                    dayNewSteps = MAX_STEPS_PER_UPLOAD;
                }
                int stepGoal = getStepGoal();
                StepsRepository.getInstance().saveSteps(timestamp, dayNewSteps, stepGoal);
                notifyStepResult(callback, dayNewSteps);
                uploadIfStale(dayNewSteps);
            }

            @Override
            public void onException(int error, String errMsg) {
                int todaySteps = stepRecord != null ? stepRecord.getSteps().intValue() : 0;
                notifyStepResult(callback, todaySteps);
            }
        });
    }

    /**
     * True for every cached type except 1, including the unknown -1.
     */
    public boolean usesSensor() {
        return PrefsHelper.getCache().readInt("step_sensor_type", -1) != 1;
    }

    @Override
    public io.reactivex.Observable<Integer> saveStepGoal(int stepGoal) {
        return io.reactivex.Observable.create(e -> {
            if (isThereInternetConnection()) {
                Result result = new Result();
                int code = StepClient.get().setUserStepTarget(stepGoal, result);
                if (code == 0) {
                    e.onNext(code);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }

    @Override
    public synchronized void fetchDaySteps(int total, DataCallback<Integer> callback) {
        DayStartSteps lastTimeSteps = PrefsHelper.getInstance().getJson("step_count_lash_time", DayStartSteps.class);
        Calendar cal = Calendar.getInstance();
        long timestamp = System.currentTimeMillis();
        if (lastTimeSteps != null) {
            cal.setTimeInMillis(lastTimeSteps.getTime());
        } else {
            // Seven days back always lands on a different day of the month, so a missing record is
            // treated as a new day.
            cal.setTimeInMillis(timestamp - 7 * 24 * 60 * 60 * 1000);
        }
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTimeInMillis(timestamp);
        int currDay = cal.get(Calendar.DAY_OF_MONTH);
        if (currDay != day) {
            int type = PrefsHelper.getCache().readInt("step_sensor_type", -1);
            if (type == 2) {
                fetchTodaySteps(callback);
            }
            return;
        }
        long lastSubmitTime = PrefsHelper.getInstance().getLongWithDefault("step_rank_upload_time", 0);
        if (total != -1 && timestamp - lastSubmitTime > 2 * 60 * 1000) {
            int code = uploadIncrementalSteps(total);
            if (code == 0) {
                PrefsHelper.getInstance().putLong2("step_rank_upload_time", System.currentTimeMillis());
            }
        }
    }
}
