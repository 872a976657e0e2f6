/*
 * Callbacks for a room list: rooms by type with a refresh flag, and the results of deleting,
 * disabling or enabling a room.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import java.util.List;

public interface RoomListView extends BaseView {
    void showRooms(int type, List<RoomVo> rooms, boolean isRefresh);

    void onRoomDeleted(long roomId);

    void onRoomDisabled(RoomVo room);

    void onRoomEnabled(long roomId);
}
