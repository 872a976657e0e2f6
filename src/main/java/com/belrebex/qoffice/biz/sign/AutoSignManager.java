/*
 * Schedules and performs automatic attendance sign-ins. syncSignTimes caches per-day duty times
 * under "sign_time_info", keyed by day-start seconds. getSignTimes projects them onto the current
 * day, getAlarmTime picks the next slot, and createAutoSign registers a sign alarm plus a cancel
 * alarm 30 minutes later. startLocationAutoSign locates the device, sends an AutomaticSignStruct
 * through SignInSrvClient and stores the server's next allowed time per org; backAutoSign sends a
 * fixed sign point instead. Outcomes are posted on EventBus, and the singleton's fields are state
 * shared between these calls.
 */
package com.belrebex.qoffice.biz.sign;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.ThreeTuple;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RootChecker;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventAutoSign;
import com.belrebex.core.eventbus.EventAutoSignSuccess;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;
import com.belrebex.protocol.signinsrv.SignInSrvClient;
import com.belrebex.protocol.signinstruct.AutoSignRes;
import com.belrebex.protocol.signinstruct.AutomaticSignStruct;
import com.belrebex.protocol.signuserconfig.SignUserConfigClient;
import com.belrebex.protocol.signinsetting.SignInSettingClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.contacts.data.impl.VersionCache;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.sign.model.SignArea;
import com.belrebex.qoffice.biz.sign.model.SignMapper;
import com.belrebex.qoffice.biz.sign.model.SignTimes;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.malware.MalwareManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Inherits isThereInternetConnection(emitter), which every server-calling observable here checks
 * before its blocking client call; when it is false, this code emits nothing further itself.
 */
public class AutoSignManager extends NetworkChecker {

    /**
     * Created lazily by getInstance.
     */
    private static AutoSignManager instance = null;

    /**
     * Org ids the server reported as already signed in during the first location attempt of
     * startLocationAutoSign. The list is cleared at the start of each run, filled from results
     * whose first value is -2 and that carry an AutoSignRes, and removed from the org list sent on
     * the second attempt.
     */
    private List<Long> successOrgIds = new ArrayList<>();

    /**
     * Start or end time, in the seconds passed to createAlarm, of the slot most recently chosen by
     * getAlarmTime. createAutoSign persists it under "back_auto_sign_current_time", and
     * getCurrentAlarmTime reloads it from there while the field is still 0.
     */
    private long currentAlarmTime = 0;

    private AutoSignManager() {

    }

    /**
     * Starts true so the first syncSignTimes call proceeds; while it is false, further calls
     * complete at once without syncing.
     */
    private AtomicBoolean signTaskRunning = new AtomicBoolean(true);

    /**
     * Registers a wakeup broadcast alarm for action, with opType as the "op_type" extra. time is
     * in seconds and 0 means fire now. The value is converted to milliseconds, then shifted by
     * System.currentTimeMillis() minus the account's server time, so a difference of 5000 moves
     * the alarm 5 s later. opType 2 adds one more minute.
     */
    private void createAlarm(AlarmManager alarmManager, int opType, long time, String action) {
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("op_type", opType);
        // Request code 0 with FLAG_UPDATE_CURRENT means intents with the same action match,
        // because extras are not compared. A new alarm therefore replaces any earlier one for that
        // action, and cancelAlarm can rebuild an equal PendingIntent to cancel it.
        PendingIntent sender = PendingIntent.getBroadcast(AppContext.getApplication(), 0, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        long alarmTime = time * 1000;
        if (time == 0) {
            alarmTime = System.currentTimeMillis();
        }
        LogUtils.logNotice("AutoSignManager", "!!!! createAlarm alarmTime : " + DateUtils.formatDateTime(alarmTime) +
                "  time : " + time + " opType : " + opType);
        alarmTime += (System.currentTimeMillis() - AccountManager
                .getInstance().getServerTime());
        if (opType == 2) {
            alarmTime += 60000;
        }
        LogUtils.logNotice("AutoSignManager", "!!!! createAlarm alarmTime : " + DateUtils.formatDateTime(alarmTime) +
                "  time : " + time + " opType : " + opType);
        // setExactAndAllowWhileIdle lets the alarm fire during Doze on API 23+. setExact avoids
        // batching on API 19–22, and plain set is used only below API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, sender);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, sender);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, sender);
        }
    }

    /**
     * Returns (opType, alarm seconds, cancel seconds) for the first slot still pending, or null on
     * a holiday, with no cached times, or once every slot has passed. i tracks the slot index for
     * getLowStartTime. Before a slot's low start window, the alarm is set at the low start with op
     * 1. Up to its high start, it fires immediately (0). Before its low end, it is set at endTime
     * with op 2, and up to its high end it fires immediately with op 2. The cancel time is always
     * the chosen start or end plus 1800 s.
     */
    private ThreeTuple<Integer, Long, Long> getAlarmTime() {
        SignTimes signTimes = getSignTimes();
        LogUtils.logNotice("AutoSignManager", "!!!! getAlarmTime signTimes : " + signTimes);
        if (signTimes == null || signTimes.isHoliday()) {
            return null;
        }

        long backAutoSignTime = PrefsHelper.getInstance().getLong("back_auto_sign_time");
        LogUtils.logNotice("AutoSignManager", "!!!! getAlarmTime backAutoSignTime : " + backAutoSignTime);
        long current = DateUtils.getCurrentTime();
        int i = 0;
        for (SignTimes.SignTime signTime : signTimes.getSignTimes()) {
            boolean backAutoSign = false;
            // A background sign at this slot's start means the start is done, so only the end
            // branches can match for this slot.
            if (backAutoSignTime == signTime.startTime) {
                backAutoSign = true;
            } else if (signTime.endTime <= backAutoSignTime) {
                i++;
                continue;
            }
            if (current < signTime.getLowStartTime(i) && !backAutoSign) {
                currentAlarmTime = signTime.startTime;
                // Example: with current before the low start of the first slot, the tuple is (1,
                // lowStart, start+1800), so the sign alarm rings at the window opening and the
                // cancel alarm half an hour after the nominal start.
                return ThreeTuple.of(1, signTime.getLowStartTime(i), signTime.startTime + 30 * 60);
            } else if (current <= signTime.getHighStartTime() && !backAutoSign) {
                currentAlarmTime = signTime.startTime;
                return ThreeTuple.of(1, 0L, signTime.startTime + 30 * 60);
            } else if (current < signTime.getLowEndTime()) {
                currentAlarmTime = signTime.endTime;
                return ThreeTuple.of(2, signTime.endTime, signTime.endTime + 30 * 60);
            } else if (current < signTime.getHighEndTime()) {
                currentAlarmTime = signTime.endTime;
                return ThreeTuple.of(2, 0L, signTime.endTime + 30 * 60);
            }
            i++;
        }

        return null;
    }

    /**
     * Double-checked locking, so the monitor is taken only while instance is still null.
     */
    public static AutoSignManager getInstance() {
        if (instance == null) {
            synchronized (AutoSignManager.class) {
                if (instance == null) {
                    instance = new AutoSignManager();
                }
            }
        }
        return instance;
    }

    /**
     * Persisted map from org id to the next time the server allows a location auto sign for that
     * org; isTimeUp compares the values with System.currentTimeMillis().
     */
    private TreeMap<Long, Long> getNextTimeMap() {
        return VersionCache.instance.loadVersionMap("signnexttime");
    }

    /**
     * Picks the schedule to alarm on from the cached map, keyed by getDayTimestamp values. When
     * today's entry is missing, a yesterday or tomorrow entry is shifted onto today with toNextDay
     * or toBeforeDay. When today is already over, meaning now is past latestTime or the last end
     * matches the last background sign, the schedule is moved to tomorrow. An entry of type 2 met
     * in these fallbacks yields null.
     */
    private SignTimes getSignTimes() {

        Map<Long, SignTimes> resultMap = PrefsHelper.getInstance().getGenericObject("sign_time_info",
                new SignTimesMapToken().getType());
        // No sync has stored anything yet, so there is nothing to schedule.
        if (resultMap == null) {
            return null;
        }
        long backAutoSignTime = PrefsHelper.getInstance().getLong("back_auto_sign_time");
        LogUtils.logNotice("AutoSignManager", "!!!! getSignTimes backAutoSignTime : " + backAutoSignTime);
        SignTimes signTimes = resultMap.get(getDayTimestamp(0));
        if (signTimes == null) {
            // Only yesterday is cached: reuse its slots shifted forward one day.
            signTimes = resultMap.get(getDayTimestamp(1));
            if (signTimes == null) {
                // Only tomorrow is cached: shift it back onto today, then forward again if today's
                // times are already spent.
                signTimes = resultMap.get(getDayTimestamp(2));
                if (signTimes == null || signTimes.getType() == 2) {
                    return null;
                } else {
                    signTimes.toBeforeDay();
                    if (DateUtils.getCurrentTime() > signTimes.latestTime() || backAutoSignTime == signTimes
                            .latestEndTime()) {
                        signTimes.toNextDay();
                    }
                }
            } else {
                if (signTimes.getType() == 2) {
                    return null;
                }
                signTimes.toNextDay();
                if (DateUtils.getCurrentTime() > signTimes.latestTime() || backAutoSignTime == signTimes
                        .latestEndTime()) {
                    signTimes.toNextDay();
                }
            }
        } else {
            int type = signTimes.getType();
            // Today's slots are spent, so tomorrow's cached entry is returned as is, with no
            // shift.
            if (DateUtils.getCurrentTime() > signTimes.latestTime() || backAutoSignTime == signTimes.latestEndTime()) {
                if ((signTimes = resultMap.get(getDayTimestamp(2))) == null) {
                    if (type == 2) {
                        return null;
                    } else {
                        // No tomorrow entry: today's schedule is reused for tomorrow via
                        // toNextDay, unless today's type is 2.
                        signTimes = resultMap.get(getDayTimestamp(0));
                        signTimes.toNextDay();
                    }
                }
            }
        }
        return signTimes;
    }

    /**
     * A missing entry counts as due, so an org never signed in before is tried at once.
     */
    private boolean isTimeUp(Long time) {
        return time == null || time <= System.currentTimeMillis();
    }

    /**
     * showType 1 posts EventAutoSign without reading autoSignRes. Types 2, 3 and 4 post
     * EventAutoSignSuccess with the sign time and jump URL, and only type 2 may play the sign
     * sound. A sign time of -1 suppresses the post for types 2–4, and any other showType posts
     * nothing.
     */
    private void postSignResult(int showType, AutoSignRes autoSignRes) {
        if (showType == 1) {
            EventBus.getDefault().post(new EventAutoSign());
        } else if (showType == 2) {
            if (autoSignRes.getSignTime() == -1) {
                return;
            }
            if (autoSignRes.getIsPlaySignAudio()) {
                playSignAudio();
            }
            EventBus.getDefault().post(new EventAutoSignSuccess(showType, autoSignRes.getSignTime(), autoSignRes
                    .getJumpUrl()));
        } else if ((showType == 3) || (showType == 4)) {
            if (autoSignRes.getSignTime() == -1) {
                return;
            }
            EventBus.getDefault().post(new EventAutoSignSuccess(showType, autoSignRes.getSignTime(), autoSignRes
                    .getJumpUrl()));
        }
    }

    private void saveNextTimeMap(TreeMap<Long, Long> treeMap) {
        VersionCache.instance.saveVersionMap("signnexttime", treeMap);
    }

    /**
     * Location sign-in for the current org, run only when the network is up and the org's next
     * allowed time has come. The first attempt uses the last map type that worked; a -2 result
     * triggers a second attempt with the other map type. Any other result is posted and ends the
     * chain.
     */
    public void startLocationAutoSign(Activity activity) {
        if (!WifiUtils.isNetworkConnected(AppContext.getApplication())) {
            return;
        }
        final TreeMap<Long, Long> nextTimeMap = getNextTimeMap();
        final long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        StringBuilder signTimes=new StringBuilder();
        signTimes.append("currentOrgId:").append(currentOrgId).append("\r\n");
        if(!CollectionUtils.isEmptyMap(nextTimeMap)){
            for(Map.Entry<Long,Long>entry :nextTimeMap.entrySet()){
                signTimes.append("orgId:").append(entry.getKey()).append("  nexttime:")
                        .append(entry.getValue()).append("\r\n");
            }
        }
        // An org id of 0 or less means there is no current org to sign for.
        if (currentOrgId <= 0) {
            return;
        }
        if (!isTimeUp(nextTimeMap.get(currentOrgId))) {
            return;
        }
        // Defaults to map type 2 until a second attempt succeeds and stores its type.
        final int lastSignMapType = PrefsHelper.getCache().getIntWithDefault("auto_sign_location_map_type", 2);
        successOrgIds.clear();
        if (CommonUtils.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && CommonUtils
                .isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //定位
            TrailLocationHelper.locateOnMainThread(activity, lastSignMapType)
                    .flatMap(locationParams -> buildLocationAutoSign(nextTimeMap, currentOrgId, locationParams, activity))
                    .filter(result -> {
                        // -2 comes either from a failed location in buildLocationAutoSign, with no
                        // AutoSignRes, or from the server's show value. Only these results pass
                        // the filter and cause a second location.
                        if (result.first == -2) {
                            if (result.second != null && result.second.getSucOrgIds() != null) {
                                successOrgIds.addAll(result.second.getSucOrgIds());
                            }
                            return true;
                        } else {
                            AutoSignManager.getInstance().postSignResult(result.first, result.second);
                            return false;
                        }
                    })
                    .flatMap(result -> TrailLocationHelper.locateOnMainThread(activity, oppositeMapType
                            (lastSignMapType)))
                    .flatMap(locationParams -> buildLocationAutoSign(nextTimeMap, currentOrgId, locationParams, activity))
                    .subscribe(result -> {
                        // The opposite map type is stored only when the second attempt produced a
                        // real result, so the next run starts with the type that worked. Errors,
                        // including AceException from the server call, are dropped by the empty
                        // handler.
                        if (result.first != -2) {
                            AutoSignManager.getInstance().postSignResult(result.first, result.second);
                            PrefsHelper.getCache().putInt("auto_sign_location_map_type", oppositeMapType
                                    (lastSignMapType));
                        }
                    }, error -> {

                    });

        }
    }

    /**
     * 后台打卡
     */
    public Observable<Integer> backAutoSign(final long orgId, final SignArea.SignPoint currentPoint) {
        // Sends a sign at a fixed sign point rather than a live location, with mode 1 where the
        // location path uses 0. No org list, no malware flag and no nextTimeMap update are sent
        // here, and it emits requestAutoSign's code 0 on success.
        LogUtils.logNotice("AutoSignManager", "!!!! backAutoSign");
        return WifiUtils.getWifiInfoObservable().map(wifiInfoWrapper -> {
            AutomaticSignStruct automaticInfo = new AutomaticSignStruct();
            automaticInfo.setOrgId(orgId);
            automaticInfo.setDeviceId(CommonUtils.getDeviceId(YbApplication.getInstance()));
            automaticInfo.setLatitude(currentPoint.getLatitude());
            automaticInfo.setLongitude(currentPoint.getLongitude());
            automaticInfo.setPlaceName(currentPoint.getName());
            automaticInfo.setShortPlace(currentPoint.getAddr());
            automaticInfo.setAutoSignMode(1);
            if (wifiInfoWrapper.isPresent()) {
                WifiInfo wifiInfo = wifiInfoWrapper.get();
                automaticInfo.setWifiMacAddr(wifiInfo.getBSSID());
            }
            LogUtils.logNotice("AutoSignManager", "!!!! return automaticInfo setAutoSignMode");
            return automaticInfo;
        }).flatMap(autoSignStruct -> requestAutoSign(autoSignStruct));
    }

    public void cancelAlarm() {
        LogUtils.logNotice("AutoSignManager", "!!!! cancelAlarm");
        // Cancels both alarms that createAutoSign sets, by rebuilding PendingIntents with the same
        // actions and request code. It also tears down the application's geofence.
        AlarmManager alarmManager = (AlarmManager) AppContext.getApplication().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent2 = new Intent("com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION");
        PendingIntent sender2 = PendingIntent.getBroadcast(AppContext.getApplication(), 0, intent2,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(sender2);

        Intent intent3 = new Intent("com.belrebex.qoffice.biz.sign.AUTO_SIGN_CANCEL_ACTION");
        PendingIntent sender3 = PendingIntent.getBroadcast(AppContext.getApplication(), 0, intent3,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(sender3);
        YbApplication.getInstance().destroyGeoFence();
    }

    public boolean isMalware() {
        // True only when the device is rooted and at least one listed package is installed.
        return RootChecker.isRooted() && hasRiskAppInstalled();
    }

    public boolean hasRiskAppInstalled() {
        PackageManager pm = AppContext.getApplication().getPackageManager();
        List<ApplicationInfo> infos = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> excpApps = MalwareManager.getInstance().getMalwareList();

        // A null or empty list from MalwareManager makes the result false without scanning the
        // installed apps.
        if (!CollectionUtils.isEmptyCollection(excpApps)) {
            for (ApplicationInfo info : infos) {
                if (excpApps.contains(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void createAutoSign() {
        // Cancels first so stale alarms are cleared even when no slot is pending.
        cancelAlarm();
        AlarmManager alarmManager = (AlarmManager) AppContext.getApplication().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        ThreeTuple<Integer, Long, Long> threeContainer = getAlarmTime();
        // Persists whatever currentAlarmTime holds after getAlarmTime, before the null check
        // below.
        PrefsHelper.getInstance().putLong2("back_auto_sign_current_time", currentAlarmTime);
        LogUtils.logNotice("AutoSignManager", "!!!! createAutoSign threeContainer : " + threeContainer +
                " currentAlarmTime : " + currentAlarmTime + "userId:" + AccountManager.getInstance()
                .getUid());
        if (threeContainer == null) {
            return;
        }

        Intent intent = new Intent("com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION");
        intent.putExtra("op_type", threeContainer.getFirst());
        // The sign alarm uses the chosen opType, and the cancel alarm below uses op 3 at the third
        // tuple value.
        createAlarm(alarmManager, threeContainer.getFirst(), threeContainer.getSecond(),
                "com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION");
        createAlarm(alarmManager, 3, threeContainer.getThird(), "com.belrebex.qoffice.biz.sign.AUTO_SIGN_CANCEL_ACTION");
    }


    /**
     * Turns one location result into a server sign request. A failed location yields (-2, null) at
     * once so the caller retries with the other map type. Otherwise the struct carries the
     * coordinates, the optional Wi-Fi BSSID, the malware flag, mode 0 and every org id except
     * those already in successOrgIds. The blocking request then runs on the io scheduler.
     */
    public Observable<Pair<Integer, AutoSignRes>> buildLocationAutoSign(TreeMap<Long, Long> nextTimeMap, long currentOrgId,
                                                               LocationParams locationParams,
                                                               Activity activity) {
        if (!locationParams.isSuccess()) {
            //定位失败修改定位方式
            return Observable.create(emitter -> {
                emitter.onNext(new Pair<>(-2, null));
                emitter.onComplete();
            });
        }

        return WifiUtils.requestWifiInfo(activity, false)
                .map(wifiInfoWrapper -> {
                    AutomaticSignStruct automaticInfo = new AutomaticSignStruct();
                    automaticInfo.setOrgId(currentOrgId);
                    automaticInfo.setDeviceId(CommonUtils.getDeviceId(activity));
                    automaticInfo.setLatitude(locationParams.getLatitude());
                    automaticInfo.setLongitude(locationParams.getLongitude());
                    automaticInfo.setPlaceName(locationParams.getAddress());
                    automaticInfo.setShortPlace(locationParams.getPoiName());
                    automaticInfo.setIsMalware(isMalware());
                    if (wifiInfoWrapper.isPresent()) {
                        WifiInfo wifiInfo = wifiInfoWrapper.get();
                        automaticInfo.setWifiMacAddr(wifiInfo.getBSSID());
                    }
                    // Orgs confirmed during the first attempt are removed so the second attempt
                    // does not sign them again.
                    ArrayList<Long> arrayList = (ArrayList<Long>) AccountManager.getInstance()
                            .getOrgIdList();
                    if (successOrgIds.size() > 0) {
                        arrayList.removeAll(successOrgIds);
                    }
                    automaticInfo.setAllOrgIds(arrayList);
                    automaticInfo.setAutoSignMode(0);
                    return automaticInfo;
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(autoSignStruct -> requestAutoSignWithOrg(autoSignStruct, nextTimeMap, currentOrgId));
    }

    /**
     * Reads three user-config keys for the current org. When fullAutoSignOrg is non-empty and
     * orgAutoSignStatus has the value 4 set, it stores and emits that org id; otherwise it emits 0
     * and cancels the alarms. For example, status 5 (binary 101) passes and status 3 does not.
     */
    public Observable<Long> fetchFullAutoSignOrg() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<String> keys = new ArrayList<>();
                keys.add("isFullAutoSign");
                keys.add("fullAutoSignOrg");
                keys.add("orgAutoSignStatus");

                TreeMap<String, String> map = new TreeMap<>();
                if (SignUserConfigClient.get().getUserConfig(AccountManager.getInstance()
                        .getCurrentOrgId(), keys, map) == 0) {
                    try {
                        String fullAutoSignOrg = map.get("fullAutoSignOrg");
                        int orgAutoSignStatus = Integer.parseInt(map.get("orgAutoSignStatus"));
                        if (!TextUtils.isEmpty(fullAutoSignOrg) && (orgAutoSignStatus & 4) == 4) {
                            Long orgId = Long.parseLong(map.get("fullAutoSignOrg"));
                            PrefsHelper.getInstance().putLong2("back_auto_sign_org_id", orgId);
                            emitter.onNext(orgId);
                        } else {
                            emitter.onNext(0L);
                            cancelAlarm();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onNext(0L);
                        cancelAlarm();
                    }
                }
                // A non-zero getUserConfig result completes without emitting any value.
                emitter.onComplete();
            }
        });
    }

    public long getCurrentAlarmTime() {
        // 0 means not loaded yet in this process, so the value persisted by createAutoSign is read
        // back.
        if (currentAlarmTime == 0) {
            currentAlarmTime = PrefsHelper.getInstance().getLongWithDefault("back_auto_sign_current_time", 0L);
        }
        return currentAlarmTime;
    }

    /**
     * Fetches today's and tomorrow's duty from the server, stores the sign area, rewrites the
     * "sign_time_info" cache and reschedules through createAutoSign. A non-zero server code fails
     * with AceException.
     */
    public io.reactivex.Completable syncSignTimes(long orgId) {
        if(!signTaskRunning.get()){
            return io.reactivex.Completable.complete();
        }
        // The flag is cleared here when the Completable is built, and set back only by the finally
        // block inside its body.
        signTaskRunning.set(false);
        return io.reactivex.Completable.create(emitter -> {
                    try {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<Long> days = new ArrayList<>();
                        days.add(getDayTimestamp(0));
                        days.add(getDayTimestamp(2));
                        TreeMap<Long, UserDutyTime> userDutyTreeMap = new TreeMap<>();
                        SignInAddrInfo signInAddrInfo = new SignInAddrInfo();
                        int ret = SignInSettingClient.get().getDaysUserDuty(orgId, days, userDutyTreeMap,
                                signInAddrInfo);
                        LogUtils.logNotice("AutoSignManager", "!!!! getDaysUserDuty " + ret + "  orgId : " + orgId + " " +
                                "userId" + " : " + AccountManager.getInstance().getUid());
                        if (ret == 0) {
                            SignArea signArea = SignMapper.getInstance().aceToVo(signInAddrInfo);
                            PrefsHelper.getInstance().putObject("sign_addr_info", signArea);
                            Map<Long, SignTimes> resultMap = PrefsHelper.getInstance().getGenericObject(
                                    "sign_time_info", new SignTimesMapToken().getType());
                            if (resultMap == null) {
                                resultMap = new TreeMap<>();
                            }

                            Map<Long, SignTimes> timesMap = new TreeMap<>();

                            // Yesterday is copied from the old cache so getSignTimes can still
                            // project it. Today and tomorrow come from the server, and any other
                            // day is dropped because a fresh map replaces the old one.
                            long yesterdayTimestamp = getDayTimestamp(1);
                            SignTimes yesterdaySignTimes = resultMap.get(yesterdayTimestamp);
                            if (yesterdaySignTimes != null) {
                                LogUtils.logNotice("AutoSignManager", "!!!! yesterdaySignTimes : " +
                                        yesterdaySignTimes);
                                timesMap.put(yesterdayTimestamp, yesterdaySignTimes);
                            }

                            long todayTimestamp = getDayTimestamp(0);
                            UserDutyTime todayUserDuty = userDutyTreeMap.get(todayTimestamp);
                            SignTimes todaySignTimes = SignMapper.getInstance().aceToVo(todayUserDuty);
                            if (todaySignTimes != null) {
                                LogUtils.logNotice("AutoSignManager", "!!!! todaySignTimes : " + todaySignTimes);
                                timesMap.put(todayTimestamp, SignMapper.getInstance().aceToVo(todayUserDuty));
                            }

                            long tomorrowTimestamp = getDayTimestamp(2);
                            UserDutyTime tomorrowUserDuty = userDutyTreeMap.get(tomorrowTimestamp);
                            SignTimes tomorrowSignTimes = SignMapper.getInstance().aceToVo(tomorrowUserDuty);
                            if (tomorrowSignTimes != null) {
                                LogUtils.logNotice("AutoSignManager", "!!!! tomorrowSignTimes : " + tomorrowSignTimes);
                                timesMap.put(tomorrowTimestamp, SignMapper.getInstance().aceToVo(tomorrowUserDuty));
                            }
                            PrefsHelper.getInstance().putMap("sign_time_info", timesMap);
                            // Scheduling runs only after the new map is saved, because
                            // getAlarmTime reads it back from prefs.
                            createAutoSign();
                            emitter.onComplete();
                        } else {
                            emitter.onError(new AceException(ret));
                        }
                    }
                    } finally {
                        signTaskRunning.set(true);
                    }
                }
        );
    }

    /**
     * Offsets 0, 1 and 2 give the start of today, yesterday and tomorrow in seconds, for example
     * 86,400,000 ms becomes 86,400. Any other offset returns 0.
     */
    public long getDayTimestamp(int offset) {
        long timeMillis = 0;
        switch (offset) {
            case 0:
                timeMillis = DateUtils.getTodayStart();
                break;
            case 1:
                timeMillis = DateUtils.getYesterdayStart();
                break;
            case 2:
                timeMillis = DateUtils.getTomorrowStart();
                break;
            default:
                break;
        }

        return timeMillis / 1000;
    }


    /**
     * Created on first use with one stream, and reused by later calls.
     */
    private SoundPool soundPool;

    /**
     * Every call loads the sound again, and playback happens in the load-complete listener set
     * when the pool is created. It is skipped when the notification stream volume is 0.
     */
    public void playSignAudio() {
        AudioManager manager = (AudioManager) AppContext.getApplication().getSystemService(Context.AUDIO_SERVICE);
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (manager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
                    return;
                }
                soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
            });
        }
        soundPool.load(AppContext.getApplication(), R.raw.punch_card, 1);
    }

    /**
     * Blocking sign request that emits 0 on success or fails with AceException(retCode). The show
     * value and next time are only logged here, and with no connection it only logs.
     */
    public Observable<Integer> requestAutoSign(AutomaticSignStruct automaticInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                IntHolder isShow = new IntHolder();
                LongHolder nextTime = new LongHolder();
                AutoSignRes autoSignRes = new AutoSignRes();
                int retCode = SignInSrvClient.get().newAutomaticSign(automaticInfo, isShow, nextTime, autoSignRes);
                LogUtils.logNotice("AutoSignManager", "!!!! requestServer retCode  : " + retCode);
                if (retCode == 0) {
                    LogUtils.logNotice("AutoSignManager", "!!!! requestServer RET_SUCCESS showType : " + isShow.getValue
                            () + " signTime:" + DateUtils.formatDateTime(autoSignRes.getSignTime()));
                    emitter.onNext(retCode);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(retCode));
                }
            } else {
                LogUtils.logNotice("AutoSignManager", "!!!! requestServer isThereInternetConnection  : false");
            }
        });
    }

    /**
     * 自动打卡，成功后保存该orgId下一次可打卡的时间
     */
    public Observable<Pair<Integer, AutoSignRes>> requestAutoSignWithOrg(AutomaticSignStruct automaticInfo,
                                                                TreeMap<Long, Long> nextTimeMap,
                                                                long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                IntHolder isShow = new IntHolder();
                LongHolder nextTime = new LongHolder();
                AutoSignRes autoSignRes = new AutoSignRes();
                int retCode = SignInSrvClient.get().newAutomaticSign(automaticInfo, isShow, nextTime, autoSignRes);
                if (retCode == 0) {
                    // nextTimeMap is the instance startLocationAutoSign loaded, so the second
                    // attempt adds to the first attempt's entry and the whole map is persisted.
                    nextTimeMap.put(orgId, nextTime.getValue());
                    saveNextTimeMap(nextTimeMap);
                    emitter.onNext(new Pair<>(isShow.getValue(), autoSignRes));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(retCode));
                }
            }
        });
    }

    /**
     * 1 maps to 2, and any other value maps to 1.
     */
    private int oppositeMapType(int mapType) {
        return mapType == 1 ? 2 : 1;
    }


}
