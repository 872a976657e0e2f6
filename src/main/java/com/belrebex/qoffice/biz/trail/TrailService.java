/*
 * Runs a foreground service that records one movement trail from AMap location fixes. A fix is
 * accepted when it has error code 0, accuracy of at most 100 m, and a distance above 20 from the
 * last accepted point. Each accepted fix starts or extends currentRecord, which is saved locally
 * every time and uploaded at the start, on timer ticks and at the stop. A Handler runs the
 * repeating tasks: a per-minute countdown to an automatic close when a close type is set, a
 * per-minute upload otherwise, and a half-hourly position tag. A bound client reaches the service
 * through TrailBinder and gets events through TrailCallback. A record placed in pendingRecord is
 * resumed in onStartCommand.
 */
package com.belrebex.qoffice.biz.trail;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.eventbus.EventTrailRecord;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.trail.data.TrailRecordRepository;
import com.belrebex.qoffice.biz.trail.data.TrailRecordStore;
import com.belrebex.qoffice.biz.trail.data.TrailRemoteClient;
import com.belrebex.qoffice.biz.trail.model.RecordUploadWrapper;
import com.belrebex.qoffice.biz.trail.model.TimedAddress;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.umeng.umzid.R;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TrailService extends Service implements LocationSource, AMapLocationListener {
    private final IBinder binder = new TrailBinder();
    /**
     * Last accepted fix; while null, isMovedEnough accepts the next accurate fix.
     */
    private AMapLocation lastPoint;
    private TrailRecord currentRecord;
    /**
     * Accepted fixes of this session. A size of exactly 1 is what starts a new record, so
     * onStartCommand fills it when resuming.
     */
    private List<AMapLocation> pathPoints = new ArrayList<>();
    private AMapLocationClient locationClient;
    /**
     * Read once by onStartCommand, which clones it and resets it to null.
     */
    public static TrailRecord pendingRecord;
    private OnLocationChangedListener locationListener;
    private TrailService.TrailCallback callback;
    private Handler handler = new Handler();
    /**
     * Minutes until the automatic close, set in startCloseTimer and decremented once a minute by
     * CountdownTask.
     */
    private int closeDuration;
    /**
     * Planned close as epoch milliseconds: start time plus closeDuration minutes.
     */
    private long closeTime;
    /**
     * Set only when CountdownTask reaches zero, which makes stopRecording use closeTime as the end
     * time.
     */
    private boolean closing = false;
    /**
     * Keeps at most one reverse-geocode request for the start point in flight.
     */
    private boolean geocodingStart = false;
    /**
     * Time base for the position tags. Each tag moves it forward by exactly 30 minutes instead of
     * to the current time.
     */
    private long lastTagTime = 0;
    private List<String> shareUids;
    private TrailService.RecordRefreshTask refreshTask;
    private TrailService.CountdownTask countdownTask;
    PowerManager.WakeLock wakeLock;
    private TrailService.ContrailTagTask contrailTask;
    protected CompositeDisposable disposable;

    /**
     * 获得当前封口的时间间隔
     */
    public int getCloseMinutes() {
        // After the countdown begins this is the remaining time, not the configured interval,
        // because CountdownTask decrements the same field and a resume subtracts the elapsed
        // minutes.
        return closeDuration ;
    }

    /**
     * Called only from onCreate. The partial lock times out after 60 seconds.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TrailService.class.getCanonicalName());
                wakeLock.acquire(60 * 1000L);
            }
        }
    }

    /**
     * Gives a bound client a direct reference to this service instance.
     */
    public class TrailBinder extends Binder {
        public TrailService getService() {
            return TrailService.this;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        startLocating();
    }

    @Override
    public void deactivate() {
        locationListener = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        shareUids = intent.getStringArrayListExtra("shareUids");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service enters the foreground and takes the wake lock first. EventTrailRecord is
        // posted here and again in onDestroy.
        startForegroundNotification();
        acquireWakeLock();
        EventBus.getDefault().post(new EventTrailRecord());
        // uploadRecord and the geocoding subscription add to this composite, so they depend on
        // onCreate having run.
        disposable = RxUtils.ensureComposite(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocating();
        if (handler != null) {
            // Removing every callback ensures none of the three repeating tasks outlives the
            // service.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().post(new EventTrailRecord());
        releaseWakeLock();
        RxUtils.disposeQuietly(disposable);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.setLogTag(String.valueOf(aMapLocation));
        // Any fix without an error reaches the map listener; the accuracy and distance checks
        // below decide what enters the trail.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (locationListener != null) {
                locationListener.onLocationChanged(aMapLocation);
            }
            // Accuracy is in metres, so a fix reported at 150 m moves the map marker but is not
            // recorded.
            if (aMapLocation.hasAccuracy() && aMapLocation.getAccuracy() <= 100 && isMovedEnough(aMapLocation)) {
                aMapLocation.setAddress(TrailLocationHelper.getFullAddress(aMapLocation));
                lastPoint = aMapLocation;
                pathPoints.add(aMapLocation);
                long now = System.currentTimeMillis();
                // The fix's own time is replaced by the device clock, which also supplies the
                // record's start and current times.
                aMapLocation.setTime(now);
                // The first accepted point of this instance creates the record. When resuming,
                // onStartCommand has already filled pathPoints, so the else branch runs.
                if (pathPoints.size() == 1) {
                    // startCloseTimer runs only if a callback is attached at the first point;
                    // otherwise neither the countdown nor the per-minute upload is scheduled.
                    if (callback != null) {
                        callback.onStartLocation(aMapLocation);
                        startCloseTimer(0);
                    }
                    currentRecord = new TrailRecord();
                    currentRecord.setStartTime(now);
                    lastTagTime = now;
                    currentRecord.setCurrentTime(now);
                    currentRecord.setStartPoint(aMapLocation);
                    currentRecord.setCurrentPoint(aMapLocation);
                    currentRecord.add(aMapLocation);
                    currentRecord.setDate(DateUtils.getTodayStart());
                    // Close type 2 marks an open record. uploadRecord turns it into 3 once the
                    // server gives an id, and stopRecording sets 0.
                    currentRecord.setCloseType(2);
                    currentRecord.setUid(AccountManager.getInstance().getUid());
                    currentRecord.setOrgId(AccountManager.getInstance().getCurrentOrgId());
                    currentRecord.setMobile(AccountManager.getInstance().getPhone());
                    currentRecord.setUserName(AccountManager.getInstance().getUserName());
                    //开始时间+指定结束时间间隔，为封口时间
                    if (closeDuration > 0) {
                        // With closeDuration 60 and start t, closeTime is t + 3,600,000. The
                        // largest preset, 480 minutes, gives 28,800,000, well within int range.
                        closeTime = currentRecord.getStartTime() + closeDuration * 60 * 1000;
                    }
                    if (shareUids != null) {
                        currentRecord.setShareUids(shareUids);
                    }
                    contrailTask = new ContrailTagTask();
                    // 每隔半小时记录一次当前位置
                    handler.postDelayed(contrailTask, 30 * 60 * 1000);
                    //上传
                    uploadRecord(TrailRecordRepository.getInstance().saveRecord(currentRecord), false);
                } else {
                    if (callback != null) {
                        callback.onPathUpdated(pathPoints);
                    }
                    currentRecord.setCurrentTime(now);
                    currentRecord.setCurrentPoint(aMapLocation);
                    currentRecord.add(aMapLocation);
                    // Points can also write tags. Each tag moves lastTagTime by 30 minutes, so
                    // after a 70-minute gap the next point writes one tag and the point after it
                    // another.
                    if (System.currentTimeMillis() - lastTagTime > 30 * 60 * 1000) {
                        recordTimedAddress();
                    }
                    TrailRecordRepository.getInstance().saveRecord(currentRecord);
                }
                // Reverse geocoding of the start point is retried on each accepted point until an
                // address is set. Both outcomes clear geocodingStart, so a failure is tried again
                // on a later point.
                if (TextUtils.isEmpty(currentRecord.getStartPoint().getAddress()) && !geocodingStart){
                    geocodingStart = true;
                    disposable.add(TrailLocationHelper.reverseGeocode(currentRecord.getStartPoint(), this)
                            .compose(RxSchedulers.applyNetworkMainObservable())
                            .subscribe(s -> {
                                geocodingStart = false;
                                if (!TextUtils.isEmpty(s)) {
                                    currentRecord.getStartPoint().setAddress(s);
                                    if (callback != null) {
                                        // Reports the start point again, now with its address.
                                        callback.onStartLocation(currentRecord.getStartPoint());
                                    }
                                }
                            }, throwable -> {
                                geocodingStart = false;

                            }));
                }
            }
        }
    }

    private boolean isMovedEnough(AMapLocation aMapLocation) {
        // Accepts when there is no previous point or when TrailLocationHelper.calculateDistance
        // gives more than 20.
        if (lastPoint == null || TrailLocationHelper.calculateDistance(lastPoint, aMapLocation) > 20) {
            return true;
        }
        return false;
    }

    /**
     * Nulls the client after destroying it, so a later activate builds a fresh one.
     */
    private void stopLocating() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    /**
     * Maps the trailclosetype preference to minutes: type n gives 60·n for 1 to 8, while 0 or an
     * unknown type leaves closeDuration unchanged. When the countdown runs, the remaining minutes
     * are reported at once. If no time remains, a per-minute upload task is scheduled instead of
     * the countdown.
     */
    private void startCloseTimer(long startTime) {
        int closeType = PrefsHelper.getInstance().getIntWithDefault("trailclosetype", 0);
        switch (closeType) {
            case 0://不封口
                break;
            case 1:
                closeDuration = 60;
                break;
            case 2:
                closeDuration = 120;
                break;
            case 3:
                closeDuration = 180;
                break;
            case 4:
                closeDuration = 240;
                break;
            case 5:
                closeDuration = 300;
                break;
            case 6:
                closeDuration = 360;
                break;
            case 7:
                closeDuration = 420;
                break;
            case 8:
                closeDuration = 480;
                break;
        }
        // For a resumed trail, closeTime is recomputed from the real start and elapsed whole
        // minutes are subtracted. For example, type 2 started 50 minutes ago leaves 70. Once more
        // minutes have passed than allowed, the result is zero or below, so the close never fires.
        if(startTime > 0 && closeDuration > 0){ // 已经存在轨迹
            closeTime = startTime + closeDuration * 60 * 1000;
            int duartion = (int) ((System.currentTimeMillis() - startTime) / 1000 / 60);
            closeDuration -= duartion;
        }
        if (closeDuration > 0) {
            if (callback != null) {
                callback.onCountdownTick(closeDuration);
            }
            countdownTask = new CountdownTask();
            handler.postDelayed(countdownTask, 60 * 1000);
        } else {
            refreshTask = new RecordRefreshTask();
            handler.postDelayed(refreshTask, 60 * 1000);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (pendingRecord != null) {
            currentRecord = pendingRecord.clone();
            if (currentRecord == null) {
                return START_NOT_STICKY;
            } else {
                pendingRecord = null;
                pathPoints.addAll(currentRecord.getPathPoints());
                lastPoint = currentRecord.getCurrentPoint();
                lastTagTime = currentRecord.getCurrentTime();
                startCloseTimer(currentRecord.getStartTime());
            }
        }
        return START_NOT_STICKY;
    }

    public void setCallback(TrailService.TrailCallback callback) {
        this.callback = callback;
    }

    /**
     * With no record yet it only notifies and stops. Otherwise it fills the end point, end time,
     * distance and close type 0, then saves and uploads with close set.
     */
    public void stopRecording() {
        if (currentRecord == null) {
            callback.onTrailStopped();
            stopSelf();
            return;
        }
        currentRecord.setEndPoint(currentRecord.getCurrentPoint());
        // When the countdown closed the trail, the end time is the planned closeTime (for example
        // start + 120 minutes), not the moment the last tick ran.
        if (closeTime != 0 && closing) {
            currentRecord.setEndTime(closeTime);
        } else {
            currentRecord.setEndTime(System.currentTimeMillis());
        }
        float distance = TrailLocationHelper.calculateTotalDistance(currentRecord.getPathPoints());
        currentRecord.setDistance(distance);
        currentRecord.setCloseType(0);
        TrailRecordEntity trailRecordEntity = TrailRecordRepository.getInstance().saveRecord(currentRecord);
        // This final upload is what later calls onTrailStopped and stopSelf, on success and on
        // error alike. Locating and the timers stop right away.
        uploadRecord(trailRecordEntity, true);
        stopLocating();
        pathPoints.clear();
        if (handler != null) {
            if(countdownTask != null) {
                handler.removeCallbacks(countdownTask);
            }
            if(contrailTask != null) {
                handler.removeCallbacks(contrailTask);
            }
            if(refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
        }
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * Uploads asynchronously. The first successful reply for a record without an id stores the
     * server id, moves close type 2 to 3, and saves the server entity locally. With close true,
     * both success and error end the service.
     */
    public void uploadRecord(TrailRecordEntity entity, boolean close) {
        disposable.add(TrailRemoteClient.getInstance().uploadRecord(entity).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<RecordUploadWrapper>() {

            @Override
            public void onNext(RecordUploadWrapper recordUploadWrapper) {
                if (recordUploadWrapper.getResultCode() == 0 && currentRecord.getRecordId() == 0) {
                    currentRecord.setRecordId(recordUploadWrapper.getRecordEntity().getRecordId());
                    if (currentRecord.getCloseType() == 2) {
                        currentRecord.setCloseType(3);
                    }
                    new TrailRecordStore().saveRecord(recordUploadWrapper.getRecordEntity());
                }
                if (!close) {
                    return;
                }
                if (callback != null) {
                    callback.onTrailStopped();
                }
                stopSelf();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (code, message) -> {
                    if (!close) {
                        return;
                    }
                    if (callback != null) {
                        callback.onTrailStopped();
                    }
                    stopSelf();
                });
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Uploads the locally saved copy of currentRecord, if one is found; called on each countdown
     * tick.
     */
    private void syncRecord() {
        TrailRecordEntity localRecord = TrailRecordRepository.getInstance().findLocalRecord(currentRecord.getId());
        if (localRecord != null) {
            uploadRecord(localRecord, false);
        }
    }

    /**
     * Per-minute upload used when no countdown runs. It reschedules itself until stopRecording or
     * onDestroy removes it.
     */
    private class RecordRefreshTask implements Runnable {
        @Override
        public void run() {
            TrailRecordEntity localRecord = TrailRecordRepository.getInstance().findLocalRecord(currentRecord.getId());
            if (localRecord != null) {
                uploadRecord(localRecord, false);
            }
            handler.postDelayed(this, 60 * 1000);
        }
    }

    /**
     * Writes one position tag and reschedules itself every 30 minutes.
     */
    private class ContrailTagTask implements Runnable {
        @Override
        public void run() {
            recordTimedAddress();
            handler.postDelayed(this, 30 * 60 * 1000);
        }
    }

    /**
     * Adds a tag with the current point's address and coordinates, stamped 30 minutes after
     * lastTagTime rather than with the real time. It then sets the record's current time to that
     * stamp and saves. If lastTagTime is t, the tag gets t + 1,800,000, however late the task ran.
     */
    private void recordTimedAddress() {
        if (lastTagTime == 0) {
            lastTagTime = currentRecord.getStartTime();
        }
        AMapLocation currentPoint = currentRecord.getCurrentPoint();
        List<TimedAddress> contrailTag = currentRecord.getContrailTag();
        if (contrailTag == null) {
            contrailTag = new ArrayList<>();
            currentRecord.setContrailTag(contrailTag);
        }
        TimedAddress timedAddress = new TimedAddress();
        timedAddress.setAddr(currentPoint.getAddress());
        timedAddress.setLat(currentPoint.getLatitude());
        timedAddress.setLng(currentPoint.getLongitude());
        timedAddress.setTime(lastTagTime += 30 * 60 * 1000);
        contrailTag.add(timedAddress);
        if (callback != null) {
            callback.onPositionAdded(timedAddress);
        }
        currentRecord.setCurrentTime(lastTagTime);
        TrailRecordRepository.getInstance().saveRecord(currentRecord);
    }

    /**
     * Runs once a minute: it decrements, reports and syncs while minutes remain, and at zero sets
     * closing and stops. Starting from 3, the runs report 2, then 1, and the third run closes the
     * trail.
     */
    private class CountdownTask implements Runnable {
        @Override
        public void run() {
            closeDuration--;
            if (closeDuration > 0) {
                if (callback != null) {
                    callback.onCountdownTick(closeDuration);
                }
                syncRecord();
                handler.postDelayed(this, 60 * 1000);
            } else {
                closing = true;
                stopRecording();
            }
        }
    }
    
    /**
     * Events for a bound client. onCountdownTick receives the remaining minutes, and onPathUpdated
     * receives the pathPoints list itself.
     */
    public interface TrailCallback {

        void onStartLocation(AMapLocation aMapLocation);

        void onCountdownTick(int minutes);

        void onTrailStopped();

        void onPathUpdated(List<AMapLocation> points);

        void onPositionAdded(TimedAddress timedAddress);
    }

    private void releaseWakeLock() {
        // Releases only while the lock is held; after the 60-second timeout isHeld is false and
        // the field keeps its reference.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Shows an ongoing notification on channel trail that opens TrailActivity in a new, cleared
     * task. The id Integer.MAX_VALUE - 2 is the one passed to startForeground.
     */
    private void startForegroundNotification() {
        Intent notificationIntent = new Intent(this, TrailActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getApplication(),"trail");
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(com.belrebex.sdcy.R.string.trail_notify_sub_title));
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        // API levels 21 to 23 use a different small icon than other levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setSmallIcon(com.belrebex.sdcy.R.drawable.mipush_small_notification);
        } else {
            builder.setSmallIcon(com.belrebex.sdcy.R.mipmap.logo);
        }
        startForeground(Integer.MAX_VALUE - 2,builder.build());
    }

    private void startLocating(){
        // Builds the client only once and requests high-accuracy fixes every 10,000 ms, each
        // delivered to onLocationChanged.
        if(locationClient == null){
            locationClient = new AMapLocationClient(this);
            //设置定位参数
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            //设置定位参数
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔10秒 10 * 1000
            locationOption.setInterval(10000);
            locationOption.setMockEnable(true);
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }
}
