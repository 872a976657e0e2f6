/*
 * Starts the app in onCreate. It records the static instance, points the shared application
 * context at it and sets up Fresco on Java-heap buffers. It registers the router's services and
 * pages, creates the account singleton, and on Android O and later creates the "trail"
 * notification channel. lazyInit is a separate later step whose lookups rely on the registrations
 * from onCreate. addGeoFences and destroyGeoFence share geoFences and proximityReceiver: the first
 * always tears down the previous set before building a new one.
 */
package com.belrebex.qoffice;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.sign.model.SignArea;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.ActivityStarter;
import com.belrebex.router.service.EmptyApi;
import com.belrebex.router.service.EventUploader;
import com.belrebex.router.service.ImApi;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.MailServiceApi;
import com.belrebex.router.service.MarkerApi;
import com.belrebex.router.service.MemoApi;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.service.PedometerApi;
import com.belrebex.router.service.PedometerBannerApi;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.router.service.PhoneRecordApi;
import com.belrebex.router.service.PhoneSearcher;
import com.belrebex.router.service.ProfileApi;
import com.belrebex.router.service.RedirectApi;
import com.belrebex.router.service.RefuseStatusApi;
import com.belrebex.router.service.RegisterApi;
import com.belrebex.router.service.ShareApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the application context, Fresco, the router's services and pages and
 * the account (which registers the AACE transport's channel factory). The transport's server is
 * the one that the settings aace.host and aace.port name (AaceConfig). The database opens for the
 * signed-in user on first use; lazyInit starts its thread.
 */
public class YbApplication extends Application {
    /**
     * The action GeoFenceReceiver listens for; the receiver built in addGeoFences re-sends each
     * proximity alert under this action.
     */
    private static final String GEO_FENCE_ACTION = "com.belrebex.qoffice.biz.sign.GEO_FENCE_ACTION";
    /**
     * The internal action that the proximity alerts' PendingIntents carry; only the receiver
     * registered in addGeoFences listens for it.
     */
    private static final String PROXIMITY_ACTION = "com.belrebex.qoffice.PROXIMITY_ACTION";
    /**
     * Set in onCreate, so getInstance returns null until the application object exists.
     */
    private static YbApplication instance;
    /**
     * Only alerts whose registration succeeded are kept here, so destroyGeoFence removes exactly
     * those.
     */
    private final List<PendingIntent> geoFences = new ArrayList<>();
    /**
     * Non-null only between a successful addGeoFences and the next destroyGeoFence.
     */
    private BroadcastReceiver proximityReceiver;

    public static YbApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so anything called later in onCreate can already reach
        // getInstance.
        instance = this;
        AppContext.setApplication(this);
        // Fresco keeps images in Java memory: its native libraries are not part of this build.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
        // Must run before lazyInit, whose Router.getService lookups use keys registered here.
        registerRouter();
        // Called only so that the account singleton is created at start-up; the result is
        // discarded.
        AccountManager.getInstance();
        // The trail service posts on this channel, and its settings screen checks it before a trail starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26, hence the version check; IMPORTANCE_LOW
            // posts without sound.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("trail",
                    getString(com.belrebex.sdcy.R.string.trail_notify_sub_title), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** What may start only once the user has agreed to the privacy terms. */
    public void lazyInit() {
        DatabaseManager.getInstance().initThread();
        // The "app" key for RegisterApi resolves to PushInitializer in registerRouter, so this
        // hands the application to it.
        Router.getService(RegisterApi.class, "app").register(this);
        // tells whether the device's step counter can be used (step_sensor_type)
        Router.getService(PedometerApi.class, "pedometer").decideDetectorType(this)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    /** The services that the code looks up with Router.getService, and the pages it opens by path. */
    private void registerRouter() {
        // Each service is keyed by interface and key together; lookups must use the same pair,
        // e.g. lazyInit's PedometerApi with "pedometer" matches the registration further down.
        Router.registerService(AccountApi.class, "app", com.belrebex.qoffice.biz.login.session.RouterLoginService.class);
        Router.registerService(MarkerApi.class, "app", com.belrebex.qoffice.biz.login.data.impl.LoginRouterService.class);
        Router.registerService(OrgApi.class, "app", com.belrebex.qoffice.biz.contacts.data.impl.ContactServiceImpl.class);
        Router.registerService(PhoneSearcher.class, "app", com.belrebex.qoffice.biz.contacts.data.impl.PhoneSearcherImpl.class);
        Router.registerService(ImApi.class, "app", com.belrebex.qoffice.biz.im.ImRouterServiceImpl.class);
        Router.registerService(PhoneRecordApi.class, "app", com.belrebex.qoffice.biz.im.chat.MailRouterService.class);
        Router.registerService(MemoApi.class, "app", com.belrebex.qoffice.biz.workbench.WorkbenchRouterService.class);
        Router.registerService(RefuseStatusApi.class, "app", com.belrebex.qoffice.biz.workbench.PersonRefuseStatusService.class);
        Router.registerService(EmptyApi.class, "app", com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRouterService.class);
        Router.registerService(PedometerBannerApi.class, "app", com.belrebex.qoffice.biz.advert.store.PedometerBannerRouter.class);
        Router.registerService(ShareApi.class, "app", com.belrebex.qoffice.biz.circle.CircleShareService.class);
        Router.registerService(ProfileApi.class, "app", com.belrebex.qoffice.biz.persondetail.service.PersonDetailServiceImpl.class);
        Router.registerService(MailServiceApi.class, "app", app.avatar.MailServiceImpl.class);
        Router.registerService(RedirectApi.class, "app", com.belrebex.core.common.CommonRouterServiceImpl.class);
        Router.registerService(ActivityStarter.class, "app", com.belrebex.core.common.CommonRouterService.class);
        Router.registerService(RegisterApi.class, "app", com.belrebex.push.PushInitializer.class);
        // The services from here on use their own keys instead of "app"; a lookup with "app" would
        // not find them.
        Router.registerService(PhoneCallApi.class, "businesscall", com.belrebex.qoffice.callerror.PhoneCallRouterImpl.class);
        Router.registerService(MailApi.class, "mail", com.belrebex.mail.manager.MailServiceImpl.class);
        Router.registerService(EventUploader.class, "dotclick", com.belrebex.dotclick.EventReporter.class);
        Router.registerService(PedometerApi.class, "pedometer", com.belrebex.pedometer.counter.PedometerRouterService.class);

        // Paths map to activities so other modules can open these screens by path alone.
        Router.registerPage("/app/personDetail", com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity.class);
        Router.registerPage("/app/chatDetail", com.belrebex.qoffice.biz.im.ChatDetailActivity.class);
        Router.registerPage("/app/selectPersonActivity", com.belrebex.qoffice.biz.contacts.SelectPersonActivity.class);
        Router.registerPage("/app/selectReceiverActivity", com.belrebex.qoffice.biz.contacts.SelectReceiverActivity.class);
        Router.registerPage("/app/lockActivity", com.belrebex.qoffice.biz.setting.handlock.LockActivity.class);
        Router.registerPage("/app/taskDetail", com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity.class);
        Router.registerPage("/mail/loginForMailActivity", com.belrebex.mail.activity.setup.LoginForMailActivity.class);
        Router.registerPage("/mail/mailSettingActivity", com.belrebex.mail.activity.setting.MailSetting.class);
        Router.registerPage("/pedometer/main", com.belrebex.pedometer.PedometerMainActivity.class);
        Router.registerPage("/pedometer/singleRank", com.belrebex.pedometer.rank.SingleRankActivity.class);
    }

    /**
     * Watches each point of the sign-in area with Android's proximity alerts; entering or leaving
     * one is handed to GeoFenceReceiver as GEO_FENCE_ACTION with the point's customId and event 1
     * (in) or 2 (out).
     */
    @SuppressLint("MissingPermission")
    public void addGeoFences(SignArea signArea, int type) {
        // Runs before the null checks, so a call with a null area or no points still clears the
        // previous fences and receiver.
        destroyGeoFence();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Returning here leaves no receiver registered, since destroyGeoFence already cleared it.
        if (locationManager == null || signArea == null || signArea.getSignPoints() == null) {
            return;
        }
        // Translates each alert: customId is copied into both "customId" and "fenceid", and
        // KEY_PROXIMITY_ENTERING true gives event 1 while false or missing gives 2.
        proximityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent fence = new Intent(GEO_FENCE_ACTION);
                // Restricting the package keeps the re-sent broadcast within this app.
                fence.setPackage(getPackageName());
                fence.putExtra("customId", intent.getStringExtra("customId"));
                fence.putExtra("fenceid", intent.getStringExtra("customId"));
                fence.putExtra("event", intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false) ? 1 : 2);
                sendBroadcast(fence);
            }
        };
        // Not exported, so only the app's own PendingIntents reach it, not other apps' broadcasts.
        registerReceiver(proximityReceiver, new IntentFilter(PROXIMITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
        // Each point needs its own request code: PendingIntent.getBroadcast ignores extras when
        // matching, so equal codes would return one shared PendingIntent whose customId
        // FLAG_UPDATE_CURRENT overwrites. Three points get codes 0, 1 and 2.
        int requestCode = 0;
        for (SignArea.SignPoint point : signArea.getSignPoints()) {
            Intent intent = new Intent(PROXIMITY_ACTION).setPackage(getPackageName());
            intent.putExtra("customId", String.valueOf(point.getCustomId()));
            // FLAG_MUTABLE lets LocationManager add KEY_PROXIMITY_ENTERING to the intent when the
            // alert fires.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode++, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            try {
                // The radius is the area's valid range in metres; an expiration of -1 means the
                // alert never expires.
                locationManager.addProximityAlert(point.getLatitude(), point.getLongitude(),
                        signArea.getValidRange(), -1, pendingIntent);
                // A SecurityException, thrown without location permission, skips that point only;
                // the loop goes on with the rest.
                geoFences.add(pendingIntent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every stored alert, then empties the list even if LocationManager is null, and
     * unregisters the receiver at most once, so further calls change nothing.
     */
    public void destroyGeoFence() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (PendingIntent pendingIntent : geoFences) {
            if (locationManager != null) {
                locationManager.removeProximityAlert(pendingIntent);
            }
        }
        geoFences.clear();
        if (proximityReceiver != null) {
            // Nulled after unregistering so a second call does not unregister the same receiver
            // again.
            unregisterReceiver(proximityReceiver);
            proximityReceiver = null;
        }
    }
}
