/*
 * View contract for the record screen: showRecords receives the accumulated records, and messages
 * come through MessageView.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import com.belrebex.base.core.MessageView;
import com.belrebex.qoffice.biz.trail.model.TrailRecordsVo;

public interface TrailRecordView extends MessageView {

    void showRecords(TrailRecordsVo trailRecords);
}
