/*
 * Wraps the schedule-share service calls as RxJava sources on a lazily created singleton. Every
 * method follows one pattern. The work runs on subscription and is skipped when the inherited
 * connectivity check on the emitter returns false. The client's int result is then mapped, so 0
 * completes (after emitting any out-value) and any other code errors with AceException.
 * getShareDetail is the only method with an effect beyond the client call: it posts a read event
 * on the default EventBus after a successful fetch.
 */
package com.belrebex.qoffice.biz.workbench.remote;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareInfo;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareSrvClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class ScheduleShareRepository extends NetworkChecker {
    private static ScheduleShareRepository instance;

    private ScheduleShareRepository() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; no lock is
     * taken here.
     */
    public static ScheduleShareRepository getInstance() {
        if (instance == null) {
            instance = new ScheduleShareRepository();
        }
        return instance;
    }

    public Completable cancelShare(long shareId) {
        return Completable.create(e -> {
            // Completable.create is cold, so nothing reaches the server until subscription, and
            // each new subscription repeats the cancel call.
            if (!isThereInternetConnection(e)) return;
            int code;
            code = ScheduleShareSrvClient.get().cancelScheduleShare(shareId);
            if (code == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Completable closeShareWarn(long shareId) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            int code;
            code = ScheduleShareSrvClient.get().closeScheduleShareWarn(shareId);
            if (code == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Observable<Long> createShare(ScheduleShareDetail scheduleShareDetail) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            int code;
            LongHolder shareId = new LongHolder();
            // The share is created under the logged-in user's name and current organisation from
            // AccountManager, plus the app type from UrlConfig. The server-assigned id comes back
            // through the LongHolder and is emitted only when code is 0.
            code = ScheduleShareSrvClient.get().createScheduleShare(
                    AccountManager.getInstance().getUserName(),
                    AccountManager.getInstance().getCurrentOrgId(), UrlConfig.appType, scheduleShareDetail, shareId);
            if (code == 0) {
                e.onNext(shareId.getValue());
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Completable deleteShare(long shareId) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            int code;
            code = ScheduleShareSrvClient.get().delScheduleShare(shareId);
            if (code == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Completable modifyShare(long shareId, ScheduleShareDetail scheduleShareDetail) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            int code;
            // The client's third argument is always passed as true, so callers cannot choose it.
            code = ScheduleShareSrvClient.get().modScheduleSharedetail(shareId, scheduleShareDetail, true);
            if (code == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }


    public Observable<ScheduleShareInfo> getShareDetail(long shareId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            ScheduleShareInfo scheduleShareInfo = new ScheduleShareInfo();
            int code;
            code = ScheduleShareSrvClient.get().getScheduleSharedetail(shareId, scheduleShareInfo);
            if (code == 0) {
                e.onNext(scheduleShareInfo);
                e.onComplete();
                // Posted after onComplete and only on success, so subscribers receive the share
                // before listeners get the read event carrying the share id.
                EventBus.getDefault().post(new EventWorkbenchRead(shareId));
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Completable openShareWarn(long shareId) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            int code;
            // Mirrors closeShareWarn: same id, same connectivity check and error mapping, only the
            // client call differs.
            code = ScheduleShareSrvClient.get().openScheduleShareWarn(shareId);
            if (code == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Completable writeShareRemark(long shareId, String remark) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            int code;
            // remark is passed through unchanged, with no null or empty check here.
            code = ScheduleShareSrvClient.get().writeRemark(shareId, remark);
            if (code == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }
}
