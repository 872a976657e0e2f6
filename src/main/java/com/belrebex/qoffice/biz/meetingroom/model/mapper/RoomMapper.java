/*
 * Converts meeting-room and booking data between protocol messages, view objects and database
 * entities. Most one-to-one conversions are abstract and reached through the implementation that
 * MapStruct's Mappers.getMapper returns. The concrete methods wrap those conversions to handle
 * lists, stamp an organisation id supplied by the caller, copy booking time spans, and move
 * disable details between a nested DisableInfoVo and the flat disable_uid, disable_name and
 * disable_reason columns. Callers use the shared INSTANCE.
 */
package com.belrebex.qoffice.biz.meetingroom.model.mapper;

import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingTime;
import com.belrebex.protocol.meetingroom.DisableInfo;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.BookingTimeVo;
import com.belrebex.qoffice.biz.meetingroom.model.DisableInfoVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class RoomMapper {
    /**
     * Mappers.getMapper locates the implementation class for this abstract type, so INSTANCE is
     * the object on which all the abstract methods here run.
     */
    public static RoomMapper INSTANCE = Mappers.getMapper(RoomMapper.class);

    public abstract MeetingRoom roomVo2Ace(RoomVo vo);

    public abstract RoomVo roomAce2Vo(MeetingRoom orgId);

    /**
     * Maps the entity, then always attaches a new DisableInfoVo built from the three disable
     * columns, so the result's disable info is non-null even when every column is null.
     */
    public RoomVo b2Vo(MeetingRoomEntity entity) {
        RoomVo vo = roomDb2Vo(entity);
        DisableInfoVo disableInfo = new DisableInfoVo();
        disableInfo.setUid(entity.getDisable_uid());
        disableInfo.setName(entity.getDisable_name());
        disableInfo.setReason(entity.getDisable_reason());
        vo.setDisableInfo(disableInfo);
        return vo;
    }

    public abstract RoomVo roomEleAce2Vo(MeetingRoomEle ele);

    public abstract List<RoomVo> roomAce2Vo(List<MeetingRoom> list);

    /**
     * Returns a new empty list when CollectionUtils reports the input empty. Otherwise it converts
     * each room and sets orgId from the argument, overwriting whatever the element mapping put
     * there.
     */
    public List<RoomVo> roomAce2Vo(long orgId, List<MeetingRoom> list) {
        if (CollectionUtils.isEmptyCollection(list)) {
            return new ArrayList<>();
        }
        List<RoomVo> result = new ArrayList<>();
        for (MeetingRoom ace : list) {
            RoomVo entity = roomAce2Vo(ace);
            entity.setOrgId(orgId);
            result.add(entity);
        }

        return result;

    }

    public List<RoomVo> roomEleAce2Vo(long orgId, List<MeetingRoomEle> list) {
        if (CollectionUtils.isEmptyCollection(list)) {
            return new ArrayList<>();
        }
        List<RoomVo> result = new ArrayList<>();
        for (MeetingRoomEle ace : list) {
            RoomVo entity = roomEleAce2Vo(ace);
            // Booking spans are copied by hand into fresh BookingTimeVo objects; a room with no
            // booking times still gets an empty list, never null.
            ArrayList<BookingTimeVo> bookingTimeVos = new ArrayList<>();
            if (CollectionUtils.isNotEmptyCollection(ace.getBookingTimes())) {
                for (BookingTime element : ace.getBookingTimes()) {
                    BookingTimeVo bookingTimeVo = new BookingTimeVo();
                    bookingTimeVo.setBeginTime(element.getBeginTime());
                    bookingTimeVo.setEndTime(element.getEndTime());
                    bookingTimeVos.add(bookingTimeVo);
                }
            }
            entity.setBookingTimes(bookingTimeVos);
            entity.setOrgId(orgId);
            result.add(entity);
        }

        return result;

    }

    public abstract MeetingRoomEntity roomVo2Db(RoomVo vo);

    public abstract RoomVo roomDb2Vo(MeetingRoomEntity entity);

    /**
     * Only this list form writes the disable columns; the single-element roomVo2Db it calls is
     * used as it is. A null disable info leaves those columns as that call produced them.
     */
    public List<MeetingRoomEntity> roomVo2Db(List<RoomVo> list) {
        if (CollectionUtils.isEmptyCollection(list)) {
            return new ArrayList<>();
        }
        List<MeetingRoomEntity> result = new ArrayList<>();
        for (RoomVo vo : list) {
            MeetingRoomEntity entity = roomVo2Db(vo);
            if (vo.getDisableInfo() != null) {
                entity.setDisable_uid(vo.getDisableInfo().getUid());
                entity.setDisable_name(vo.getDisableInfo().getName());
                entity.setDisable_reason(vo.getDisableInfo().getReason());
            }
            result.add(entity);
        }
        return result;
    }

    public List<RoomVo> roomDb2Vo(List<MeetingRoomEntity> list) {
        if (CollectionUtils.isEmptyCollection(list)) {
            return new ArrayList<>();
        }
        List<RoomVo> result = new ArrayList<>();
        for (MeetingRoomEntity entity : list) {
            // Goes through b2Vo rather than the abstract roomDb2Vo, so each room carries its
            // disable info.
            result.add(b2Vo(entity));
        }
        return result;
    }

    public abstract BookRoomVo bookAce2Vo(BookingInfo info);

    /**
     * Unlike the room list methods, a null list gives null rather than an empty list. An empty
     * list gives an empty result, and each booking's orgId is set from the argument.
     */
    public List<BookRoomVo> bookAce2Vo(long orgId, List<BookingInfo> list) {
        if (list == null) {
            return null;
        }
        List<BookRoomVo> result = new ArrayList<>();
        for (BookingInfo ace : list) {
            BookRoomVo entity = bookAce2Vo(ace);
            entity.setOrgId(orgId);
            result.add(entity);
        }

        return result;
    }

    public abstract List<BookRoomVo> bookAce2Vo(List<BookingInfo> list);

    public abstract BookingInfo bookVo2Ace(BookRoomVo entity);

    public abstract BookMeetingRoomEntity bookVo2Db(BookRoomVo vo);

    public abstract BookRoomVo bookDb2VoTemp(BookMeetingRoomEntity entity);

    /**
     * These two overloads share the name bookAce2Vo but convert disable info in opposite
     * directions; the parameter type picks which one runs.
     */
    public abstract DisableInfoVo bookAce2Vo(DisableInfo disableInfo);

    public abstract DisableInfo bookAce2Vo(DisableInfoVo disableInfoVo);

    /**
     * Flattens each booking's disable info into the entity's disable columns when it is present,
     * as roomVo2Db does for rooms.
     */
    public List<BookMeetingRoomEntity> bookVo2Db(List<BookRoomVo> entity) {
        if (CollectionUtils.isEmptyCollection(entity)) {
            return new ArrayList<>();
        }
        List<BookMeetingRoomEntity> result = new ArrayList<>();
        for (BookRoomVo vo : entity) {
            BookMeetingRoomEntity tempEntity = bookVo2Db(vo);
            if (vo.getDisableInfo() != null) {
                tempEntity.setDisable_uid(vo.getDisableInfo().getUid());
                tempEntity.setDisable_name(vo.getDisableInfo().getName());
                tempEntity.setDisable_reason(vo.getDisableInfo().getReason());
            }
            result.add(tempEntity);
        }
        return result;
    }

    /**
     * Mirrors b2Vo for bookings: bookDb2VoTemp does the field mapping, and the disable columns are
     * always regrouped into a new DisableInfoVo.
     */
    public BookRoomVo bookDb2Vo(BookMeetingRoomEntity entity) {
        BookRoomVo temp = bookDb2VoTemp(entity);
        DisableInfoVo disableInfo = new DisableInfoVo();
        disableInfo.setUid(entity.getDisable_uid());
        disableInfo.setName(entity.getDisable_name());
        disableInfo.setReason(entity.getDisable_reason());
        temp.setDisableInfo(disableInfo);
        return temp;
    }

    public List<BookRoomVo> bookDb2Vo(List<BookMeetingRoomEntity> entity) {
        if (CollectionUtils.isEmptyCollection(entity)) {
            return new ArrayList<>();
        }
        List<BookRoomVo> result = new ArrayList<>();
        for (BookMeetingRoomEntity entity1 : entity) {
            result.add(bookDb2Vo(entity1));
        }
        return result;
    }

    public abstract MyBookRoomVo mybookAce2Vo(MyBookedRoom myBookedRoom);

    /**
     * Uses the same null and orgId handling as the list form of bookAce2Vo, so a null list in
     * gives null out.
     */
    public List<MyBookRoomVo> mybookAce2Vo(long orgId, List<MyBookedRoom> list) {
        if (list == null) {
            return null;
        }
        List<MyBookRoomVo> result = new ArrayList<>();
        for (MyBookedRoom ace : list) {
            MyBookRoomVo entity = mybookAce2Vo(ace);
            entity.setOrgId(orgId);
            result.add(entity);
        }

        return result;
    }

    public abstract List<MyBookRoomVo> mybookAce2Vo(List<MyBookedRoom> list);

    public abstract MyBookedRoom mybookVo2Ace(MyBookRoomVo entity);
}
