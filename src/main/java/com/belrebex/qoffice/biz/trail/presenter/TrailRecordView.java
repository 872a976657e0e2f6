/*
 * View contract for showing one trail record, with message display inherited from MessageView.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import com.belrebex.base.core.MessageView;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

public interface TrailRecordView extends MessageView {

    void showTrailRecord(TrailRecord trailRecord);

}
