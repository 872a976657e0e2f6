/*
 * Turns one location result into a navigation step for a TravelListFragment. On success it stores
 * the coordinates in the fragment's currentLocation, hides the loading dialog and calls
 * showNavigationChooser again, which now gets past its location check. On failure it hides the
 * loading dialog and shows either the location settings prompt or a toast.
 */
package com.belrebex.qoffice.biz.workbench.main;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.sign.model.LocationParams;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

class LocationParamsObserver extends DisposableObserver<LocationParams> {
    final TravelListFragment fragment;

    LocationParamsObserver(TravelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(LocationParams locationParams) {
        // The fragment field is package-private so this observer can write it directly; the value
        // must be set before showNavigationChooser runs, or that method would request a location
        // again.
        fragment.currentLocation = new LatLng(locationParams.getLatitude(), locationParams.getLongitude());
        fragment.dismissLoading();
        fragment.showNavigationChooser();
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before branching, so the loading dialog closes whatever kind of error arrives.
        fragment.dismissLoading();
        if (e instanceof AceException) {
            // Error code 12: location is unavailable, prompt the user to enable it
            if (((AceException) e).getCode() == 12) {
                AppUtils.promptLocationSettings(fragment.getActivity());
            } else {
                ToastUtils.showTextToast(fragment.getContext(), e.getMessage());
            }
        } else {
            // Errors other than AceException show a fixed message instead of e.getMessage().
            ToastUtils.showTextToast(fragment.getActivity(), "定位失败");
        }
    }

    @Override
    public void onComplete() {

    }
}
