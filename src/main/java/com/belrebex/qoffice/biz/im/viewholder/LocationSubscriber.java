/*
 * Takes the one location fix asked for by a location-bound red packet and passes its coordinates
 * to the red packet check. On failure it removes the loading state and tells the user why.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.app.Activity;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.sign.model.LocationParams;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

class LocationSubscriber extends DisposableObserver<LocationParams> {
    final RedPacketPermissionConsumer consumer;

    LocationSubscriber(RedPacketPermissionConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNext(LocationParams param) {
        // The coordinates go to the presenter together with the still-disabled view; the loading
        // dialog is not dismissed here.
        consumer.holder.messageActions.checkRedPacket(consumer.vo.redPacketVo, param.getLatitude(), param.getLongitude(), consumer.view);
    }

    @Override
    public void onError(Throwable e) {
        ((AppBaseActivity) consumer.holder.context).dismissLoadingDialog();
        consumer.view.setEnabled(true);
        // Error code 12 opens the location settings prompt. Other codes show the exception's
        // message, and errors of any other kind show a fixed toast.
        if (e instanceof AceException) {
            if (((AceException) e).getCode() == 12) {
                AppUtils.promptLocationSettings((Activity) consumer.holder.context);
            } else {
                ToastUtils.showTextToast(consumer.holder.context, e.getMessage());
            }
        } else {
            ToastUtils.showTextToast(consumer.holder.context, "定位失败");
        }
    }

    @Override
    public void onComplete() {

    }
}
