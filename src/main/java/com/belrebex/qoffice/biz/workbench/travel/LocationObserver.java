/*
 * Receives the one-shot location fix that TravelHistoryListActivity requests and writes it into
 * that activity's currentLocation. It then calls showNavigationDialog again, which now passes its
 * null check and builds the list of navigation apps. Every failure first closes the progress
 * dialog and then tells the user what went wrong.
 */
package com.belrebex.qoffice.biz.workbench.travel;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.sign.model.LocationParams;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

class LocationObserver extends DisposableObserver<LocationParams> {
    final TravelHistoryListActivity activity;
    LocationObserver(TravelHistoryListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNext(LocationParams locationParams) {
        activity.currentLocation = new LatLng(locationParams.getLatitude(), locationParams.getLongitude());
        activity.hideProgressDialog();
        activity.showNavigationDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgressDialog();
        if (e instanceof AceException) {
            // Code 12 sends the user to the location settings prompt instead of showing the error
            // text.
            if (((AceException) e).getCode() == 12) {
                AppUtils.promptLocationSettings(activity);
            } else {
                ToastUtils.showTextToast(activity, e.getMessage());
            }
        } else {
            ToastUtils.showTextToast(activity, "定位失败");
        }
    }

    @Override
    public void onComplete() {
    }
}
