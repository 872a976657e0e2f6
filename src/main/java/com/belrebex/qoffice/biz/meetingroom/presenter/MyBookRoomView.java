/*
 * Receives one booking to display (null when absent), a successful cancellation, or an invalid
 * booking.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;

public interface MyBookRoomView extends BaseView {
    void showMyBookRoom(MyBookRoomVo myBookRoomVo);
    void onCancelSuccess();
    void onBookingInvalid();
}
