package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;

/**
 * Posted when the phone meeting records changed; phoneRecordVo is the record that changed, or
 * null when the whole list did.
 */
public class UmeetHistoryTagEvent {
    public PhoneRecordVo phoneRecordVo;

    public UmeetHistoryTagEvent(PhoneRecordVo phoneRecordVo) {
        this.phoneRecordVo = phoneRecordVo;
    }
}
