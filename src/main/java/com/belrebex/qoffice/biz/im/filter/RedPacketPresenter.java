/*
 * Presenter that runs red packet and traffic calls for a RedPacketView. Each public method
 * subscribes to one Observable or Completable through the RxPresenter helpers and sends the
 * outcome to the view. Success goes to a matching view method. Failure goes through
 * ErrorHandler.dispatchError, or ErrorMessages.handleGroupError for invites, and ends in
 * showMessage or showOpenError. The two service fields are set once and shared by all calls.
 */
package com.belrebex.qoffice.biz.im.filter;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.bonus.traffic.TrafficService;
import com.belrebex.qoffice.biz.bonus.traffic.TrafficServiceImpl;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.redpacket.data.RedPacketDataSource;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

public class RedPacketPresenter extends RxPresenter<RedPacketView> {

    /**
     * Used by loadGiveDetail and openPacket.
     */
    private TrafficService bonusService = new TrafficServiceImpl();
    /**
     * Taken from the AppDataManager singleton when the presenter is built; used by checkRedPacket
     * and refundRedPacket.
     */
    private RedPacketDataSource redPacketService = AppDataManager.getInstance().getRedPacketSource();

    public void loadGiveDetail(long id) {
        subscribeObservable(bonusService.getGiveDetail(id),
                new Callback2<GiveDetail>() {
                    @Override
                    public void onError2(Throwable e) {
                        ErrorHandler.dispatchError(e, (code, msg) -> {
                            getView().showMessage(msg);
                        });
                    }

                    @Override
                    public void onSuccess(GiveDetail giveDetail) {
                        getView().showGiveDetail(giveDetail);
                    }
                });
    }

    public void checkRedPacket(RedPacketVo redPacketVo, double lat, double lng, final View target) {
        // The same lat/lng sent with the check is wrapped in a LatLng for the view, so the result
        // shows the place it was checked from.
        subscribeObservable(redPacketService.checkRedPacket(redPacketVo.getPacketId(), lat, lng),
                new Callback2<RedPacketCheckInfo>() {
                    @Override
                    public void onSuccess(RedPacketCheckInfo redPacketCheckInfo) {
                        getView().showCheckResult(redPacketCheckInfo, redPacketVo, new LatLng(lat, lng));
                        // On success target is re-enabled only after a 1000 ms delay, once the
                        // result is shown; on failure it is re-enabled at once. This method never
                        // disables it.
                        target.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (target != null)
                                    target.setEnabled(true);
                            }
                        }, 1000l);

                    }

                    @Override
                    public void onError2(Throwable e) {
                        target.setEnabled(true);
                        ErrorHandler.dispatchError(e, (code, msg) -> {
                            getView().showMessage(msg);
                        });
                    }
                });
    }

    public void openPacket(long packetId, int passwd) {

        // The Boolean result is ignored: any successful emission calls onOpenSuccess. Errors keep
        // their code and go to showOpenError rather than showMessage.
        subscribeObservable(bonusService.giveTraffic2(packetId, passwd), new Callback2<Boolean>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, msg) -> getView().showOpenError(code, msg)));
            }

            @Override
            public void onSuccess(Boolean giveDetail) {
                getView().onOpenSuccess();
            }
        });

    }

    public void inviteToGroup(long gid, String jid) {
        // Adds jid to group gid through the IM data source's Completable; completion reports gid
        // back to the view.
        subscribeCompletable(AppDataManager.getInstance().getImDataSource().addGroupMember(gid, jid),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void o) {
                        getView().onInviteSuccess(gid);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Group errors use their own message mapping instead of
                        // ErrorHandler.dispatchError.
                        ErrorMessages.handleGroupError(e, (code, msg) -> getView().showMessage(msg));

                    }
                });
    }

    public void refundRedPacket(long packetId) {
        // Success is silent: only a failure reaches the view. The trailing false is passed on to
        // subscribeCompletableAltFlagged unchanged.
        subscribeCompletableAltFlagged(redPacketService.affirmSendMsg(packetId),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void o) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        ErrorHandler.dispatchError(e, (code, msg) -> {
                            getView().showMessage(msg);
                        });
                    }
                }, false);
    }
}
