/*
 * Looks up stored records by seqId on the executor's thread, then posts a RecordDeliveryTask to
 * VolleyManager's handler, so the callback fires on that handler's thread; queryRecords uses it
 * for unread entries.
 */
package com.belrebex.qoffice.biz.umeet.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.qoffice.biz.umeet.phone.PhoneRecordManager;

import java.util.List;

class RecordLoadTask implements Runnable {
    final DataCallback callback;
    final long seqId;

    RecordLoadTask(PhoneRecordRepository repository, long seqId, DataCallback callback) {
        this.seqId = seqId;
        this.callback = callback;
    }

    public void run() {
        List<PhoneRecordVo> result = PhoneRecordManager.getInstance().getRecordsBySeqId(this.seqId);
        VolleyManager.getInstance().getHandler().post(new RecordDeliveryTask(this, result));
    }
}
