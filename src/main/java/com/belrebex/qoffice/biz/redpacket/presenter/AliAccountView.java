/*
 * Callbacks AliAccountPresenter uses to hand account info, bind result, red-packet detail and bind
 * signature to the screen; showMessage comes from BaseView.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;

public interface AliAccountView extends BaseView {
    void showAliInfo(AliInfoVO aliInfoVO);

    void showRedPacketDetail(RedPacketDetailVO detail);

    void showSignature(String signature);

    void showBindResult(AliInfoVO aliInfoVO);
}
