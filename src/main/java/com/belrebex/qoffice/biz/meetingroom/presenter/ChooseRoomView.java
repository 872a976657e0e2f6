/*
 * Receives the queried time range together with the flat, grouped list of room choices to display.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;

import java.util.List;

public interface ChooseRoomView extends BaseView {
    void showRoomChoices(long beginTime, long endTime, List<RoomChoiceVo> rooms);
}
