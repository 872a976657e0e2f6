/*
 * Callbacks that PhoneMeetPresenter reports to: remaining org time, deletion success, loaded call
 * records and members, and a record-load failure, alongside the loading and message methods
 * inherited from BaseView.
 */
package com.belrebex.qoffice.biz.umeet;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;

import java.util.List;

public interface PhoneMeetView extends BaseView {


    void onLeftTimeLoaded(int time);

    void onRecordsDeleted();

    /**
     * Used only for failures while loading call records.
     */
    void onError(String msg);

    void onCallRecordsLoaded(List<PhoneRecordVo> records);


    void onMembersLoaded(List<PhoneMemberVo> members);

}
