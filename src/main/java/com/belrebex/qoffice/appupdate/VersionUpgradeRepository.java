/*
 * Asks the IM login service whether an update exists, saves the answer as a VersionUpgradeInfo in
 * preferences under "versionupgradeinfo", and exposes the result as Observables. checkForUpgrade
 * always queries and emits one boolean. getUpgradeInfo reuses the stored record unless it is
 * missing, forced or more than a day old, and emits the record only when it signals an upgrade.
 * UpgradeUtils reads the same key, so what these methods save drives its answer too.
 */
package com.belrebex.qoffice.appupdate;

import android.text.TextUtils;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.imlogin.UpdateStruct;
import com.belrebex.qoffice.upgrade.model.VersionUpgradeInfo;
import com.belrebex.uban.UrlConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class VersionUpgradeRepository extends NetworkChecker {

    /**
     * Stamps the record with the current time, which overLimit() measures against, so every
     * successful check restarts the 24-hour reuse window.
     */
    private VersionUpgradeInfo saveUpgradeInfo(UpdateStruct update) {
        VersionUpgradeInfo versionUpgradeInfo = new VersionUpgradeInfo();
        versionUpgradeInfo.setUrl(update.getAppUrl());
        versionUpgradeInfo.setDescription(update.getDescript());
        versionUpgradeInfo.setStatus(update.getStatus());
        versionUpgradeInfo.setLastCheckTime(System.currentTimeMillis());
        versionUpgradeInfo.setVersion(update.getUpdateToVersion());
        versionUpgradeInfo.setAppSize(update.getAppSize());
        PrefsHelper.getInstance().putObject("versionupgradeinfo", versionUpgradeInfo);
        return versionUpgradeInfo;
    }

    public Observable<Boolean> checkForUpgrade() {
        return Observable.create(emitter -> {
            UpdateStruct update = new UpdateStruct();
            // The client fills update in place and returns 0 on success; an empty app URL also
            // counts as no update, and in that case the stored record is left unchanged.
            int code = IMLoginClient.get().newUpdateCheck("2.1.0", 0, UrlConfig.appType, update, 10000, false);
            if (code == 0 && !TextUtils.isEmpty(update.getAppUrl())) {
                saveUpgradeInfo(update);
                // A status of 0 is still saved but reported as false.
                if (update.getStatus() != 0) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
            }
            emitter.onNext(false);
            emitter.onComplete();
        });
    }

    public Observable<VersionUpgradeInfo> getUpgradeInfo(boolean force) {
        return Observable.create((ObservableOnSubscribe<VersionUpgradeInfo>) emitter -> {
            VersionUpgradeInfo info = PrefsHelper.getInstance().getJson("versionupgradeinfo", VersionUpgradeInfo.class);
            // Re-queries when no record exists, when the caller forces it, or when the last check
            // is over a day old; for example, a record checked 25 hours ago triggers a new
            // request.
            if (info == null || force || info.overLimit()) {
                // When offline, the stream completes without an item, and the stale record is not
                // emitted either.
                if (!isThereInternetConnection()) {
                    // nothing;
                } else {
                    UpdateStruct update = new UpdateStruct();
                    int code = IMLoginClient.get().newUpdateCheck("2.1.0", 0, UrlConfig.appType, update, 10000, false);
                    if (code == 0 && !TextUtils.isEmpty(update.getAppUrl())) {
                        info = saveUpgradeInfo(update);
                        if (update.getStatus() != 0) {
                            emitter.onNext(info);
                        }
                    }
                }
            } else if (info != null && info.hasNewVersion() && info.getStatus() == 3) {
                // A cached record is emitted only if its version is newer than 2.1.0 and its
                // status is exactly 3, while a fresh fetch emits on any nonzero status.
                emitter.onNext(info);
            }
            // Every path completes, so a subscriber gets at most one record.
            emitter.onComplete();
        }).compose(RxSchedulers.applyNetworkMainObservable());
    }


}
