/*
 * Receives plain messages and the room object after it has been added or edited.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

public interface RoomEditView extends BaseView {
    void showMessage2(String message);
    void onRoomAdded(RoomVo room);
    void onRoomEdited(RoomVo room);
}
