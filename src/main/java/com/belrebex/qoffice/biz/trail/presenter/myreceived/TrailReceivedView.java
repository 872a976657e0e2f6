/*
 * Contract through which a presenter hands a page of received trail records to its screen.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import com.belrebex.base.core.MessageView;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;

public interface TrailReceivedView extends MessageView {
    void showRecords(TrailReceivedRecordVo trailReceivedRecordVo);
}
