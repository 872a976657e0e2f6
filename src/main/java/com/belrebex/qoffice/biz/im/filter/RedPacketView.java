/*
 * Results that RedPacketPresenter sends back; plain error text arrives through showMessage, which
 * comes from BaseView.
 */
package com.belrebex.qoffice.biz.im.filter;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;

public interface RedPacketView extends BaseView {
    void showCheckResult(RedPacketCheckInfo checkInfo, RedPacketVo redPacketVo, LatLng location);

    void showGiveDetail(GiveDetail giveDetail);

    /**
     * Called only when openPacket fails; gets the code and message from
     * ErrorHandler.dispatchError.
     */
    void showOpenError(int code, String error);

    void onOpenSuccess();

    void onInviteSuccess(long gid);
}
