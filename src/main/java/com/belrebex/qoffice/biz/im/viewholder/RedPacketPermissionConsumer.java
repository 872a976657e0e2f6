/*
 * Handles the location permission result for a red packet tap. When permission is granted, it
 * shows a loading dialog, disables the tapped view and starts one location lookup whose result
 * LocationSubscriber handles.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.app.Activity;
import android.view.View;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;

import app.avatar.AppUtils;

import io.reactivex.functions.Consumer;

class RedPacketPermissionConsumer implements Consumer<Boolean> {
    final MessageViewHolder holder;
    final View view;
    final RedpacketMessageVo vo;

    RedPacketPermissionConsumer(MessageViewHolder holder, View view, RedpacketMessageVo vo) {
        this.holder = holder;
        this.view = view;
        this.vo = vo;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // A denial goes straight to the settings prompt. On the grant path, holder.context must be
        // an AppBaseActivity, or the cast throws.
        if (granted) {
            ((AppBaseActivity) holder.context).showLoadingWithFlag(false);
            view.setEnabled(false);
            TrailLocationHelper.locateOnIoThread((Activity) holder.context).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new LocationSubscriber(this));
        } else {
            AppUtils.promptLocationSettings((Activity) holder.context);
        }
    }
}
