/*
 * Callbacks for the invite submit screen: the submit outcome, a day's room bookings, a room
 * conflict, and the no-permission and server-busy error cases.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;

import java.util.List;

public interface MeetInviteView extends BaseView {
    void onSubmitFinished(boolean isOff);

    void showRoomBookings(long date, List<BookRoomVo> roomBookings);

    void showRoomConflict();

    void showNoPermission();

    void showServerBusy();
}
