package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import java.util.List;

public interface RoomListView extends BaseView {
    /**
     * type and isRefresh are passed along with the rooms.
     */
    void showRooms(int type, List<RoomVo> rooms, boolean isRefresh);

    void onRoomSelected(long roomId);

    void onRoomLoaded(RoomVo rooms);

    void onRoomDeleted(long roomId);
}
