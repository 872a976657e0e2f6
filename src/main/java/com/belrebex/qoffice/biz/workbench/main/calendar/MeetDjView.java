/*
 * Callbacks MeetDjPresenter uses to deliver one page of meetings and to stop the refresh or
 * load-more indicator.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetDJDateVO;

import java.util.ArrayList;

public interface MeetDjView extends BaseView {
    void showMeetDates(ArrayList<MeetDJDateVO> data, long page);
    void finishRefresh();
    void finishLoadMore();
}
