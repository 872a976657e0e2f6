/*
 * Callbacks RedPacketDetailPresenter uses to show a packet's detail with its list index and size,
 * account info, bind signature, bind result and pages of records.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;

public interface RedPacketDetailView extends BaseView {

    void showRedPacketDetailWithParams(RedPacketDetailVO detail, int index, int size);

    void showAliInfo(AliInfoVO aliInfoVO);

    void showSignature(String signature);

    /**
     * isFirst is true when the page was requested with cursor 0, and type echoes the operator used
     * for the request.
     */
    void showRecords(int type,RedPacketRecordsDetailVO detailVO,boolean isFirst);

    void showBindResult(AliInfoVO aliInfoVO);
}
