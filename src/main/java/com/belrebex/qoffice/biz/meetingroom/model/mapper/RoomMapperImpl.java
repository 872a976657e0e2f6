/*
 * Converts meeting-room and booking data among three shapes: the persistence entities
 * MeetingRoomEntity and BookMeetingRoomEntity, the protocol objects MeetingRoom, MeetingRoomEle,
 * BookingInfo, MyBookedRoom and DisableInfo, and the view objects RoomVo, BookRoomVo, MyBookRoomVo
 * and DisableInfoVo. Each single-object method returns null for null input. Otherwise it builds a
 * fresh target and copies fields through getters and setters. Nested values go through the other
 * methods here: room and booking mappings pass their disable info to a bookAce2Vo overload,
 * my-booking mappings pass the room to roomAce2Vo or roomVo2Ace, and each list method calls its
 * element method once per item. Writes to the entities flatten the nested DisableInfoVo into three
 * columns through null-safe private helpers.
 */
package com.belrebex.qoffice.biz.meetingroom.model.mapper;

import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.DisableInfo;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.DisableInfoVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own, so every method here depends only on its argument and the other
 * methods it calls.
 */
public class RoomMapperImpl extends RoomMapper {

    /**
     * Maps a protocol DisableInfo to a DisableInfoVo. It is one of four bookAce2Vo overloads, and
     * Java picks among them by the argument's static type, so a DisableInfo lands here while a
     * DisableInfoVo goes to the overload that maps the other way.
     */
    @Override
    public DisableInfoVo bookAce2Vo(DisableInfo info) {
        if ( info == null ) {
            return null;
        }

        DisableInfoVo disableInfoVo = new DisableInfoVo();

        disableInfoVo.setUid( info.getUid() );
        disableInfoVo.setName( info.getName() );
        disableInfoVo.setReason( info.getReason() );

        return disableInfoVo;
    }

    /**
     * Copies only the scalar booking columns. The three disable columns that bookVo2Db writes are
     * not read back, so the result's disableInfo, approveId and approveStatus keep whatever a new
     * BookRoomVo starts with.
     */
    @Override
    public BookRoomVo bookDb2VoTemp(BookMeetingRoomEntity entity) {
        if ( entity == null ) {
            return null;
        }

        BookRoomVo bookRoomVo = new BookRoomVo();

        bookRoomVo.setBid( entity.getBid() );
        bookRoomVo.setRoomId( entity.getRoomId() );
        bookRoomVo.setRoomName( entity.getRoomName() );
        bookRoomVo.setUid( entity.getUid() );
        bookRoomVo.setUserName( entity.getUserName() );
        bookRoomVo.setBeginTime( entity.getBeginTime() );
        bookRoomVo.setEndTime( entity.getEndTime() );
        bookRoomVo.setIsOver( entity.getIsOver() );
        bookRoomVo.setIsPushed( entity.getIsPushed() );
        bookRoomVo.setIsCanceled( entity.getIsCanceled() );
        bookRoomVo.setIsDisabled( entity.getIsDisabled() );
        bookRoomVo.setOrgId( entity.getOrgId() );
        bookRoomVo.setPurpose( entity.getPurpose() );
        bookRoomVo.setMeetingInviteId( entity.getMeetingInviteId() );

        return bookRoomVo;
    }

    /**
     * Maps a BookRoomVo to a protocol BookingInfo. Approval fields come across but orgId does not.
     * A null disableInfo on the VO gives a null disableInfo here, unlike roomVo2Ace, which
     * substitutes an empty object.
     */
    @Override
    public BookingInfo bookVo2Ace(BookRoomVo vo) {
        if ( vo == null ) {
            return null;
        }

        BookingInfo bookingInfo = new BookingInfo();

        bookingInfo.setBid( vo.getBid() );
        bookingInfo.setRoomId( vo.getRoomId() );
        bookingInfo.setRoomName( vo.getRoomName() );
        bookingInfo.setUid( vo.getUid() );
        bookingInfo.setUserName( vo.getUserName() );
        bookingInfo.setBeginTime( vo.getBeginTime() );
        bookingInfo.setEndTime( vo.getEndTime() );
        bookingInfo.setIsOver( vo.getIsOver() );
        bookingInfo.setIsPushed( vo.getIsPushed() );
        bookingInfo.setIsCanceled( vo.getIsCanceled() );
        bookingInfo.setIsDisabled( vo.getIsDisabled() );
        // vo.getDisableInfo() is a DisableInfoVo, so this call resolves to the overload that
        // returns a protocol DisableInfo.
        bookingInfo.setDisableInfo( bookAce2Vo( vo.getDisableInfo() ) );
        bookingInfo.setMeetingInviteId( vo.getMeetingInviteId() );
        bookingInfo.setPurpose( vo.getPurpose() );
        bookingInfo.setApproveId( vo.getApproveId() );
        bookingInfo.setApproveStatus( vo.getApproveStatus() );

        return bookingInfo;
    }

    /**
     * Maps a BookRoomVo to the booking entity and flattens disableInfo into disable_name,
     * disable_uid and disable_reason. approveId and approveStatus have no column on this path.
     */
    @Override
    public BookMeetingRoomEntity bookVo2Db(BookRoomVo vo) {
        if ( vo == null ) {
            return null;
        }

        BookMeetingRoomEntity bookMeetingRoomEntity = new BookMeetingRoomEntity();

        // Each disable column is written only when the nested value is non-null, so a VO without
        // disableInfo leaves all three at the new entity's defaults. For example, a disableInfo
        // with name "x" and a null uid and reason sets disable_name only.
        String disable_name = /*disableInfo.name*/voDisableInfoName1( vo );
        if ( disable_name != null ) {
            bookMeetingRoomEntity.setDisable_name( disable_name );
        }
        String disable_uid = /*disableInfo.uid*/voDisableInfoUid1( vo );
        if ( disable_uid != null ) {
            bookMeetingRoomEntity.setDisable_uid( disable_uid );
        }
        String disable_reason = /*disableInfo.reason*/voDisableInfoReason1( vo );
        if ( disable_reason != null ) {
            bookMeetingRoomEntity.setDisable_reason( disable_reason );
        }
        bookMeetingRoomEntity.setBid( vo.getBid() );
        bookMeetingRoomEntity.setRoomId( vo.getRoomId() );
        bookMeetingRoomEntity.setRoomName( vo.getRoomName() );
        bookMeetingRoomEntity.setUid( vo.getUid() );
        bookMeetingRoomEntity.setUserName( vo.getUserName() );
        bookMeetingRoomEntity.setBeginTime( vo.getBeginTime() );
        bookMeetingRoomEntity.setEndTime( vo.getEndTime() );
        bookMeetingRoomEntity.setIsOver( vo.getIsOver() );
        bookMeetingRoomEntity.setIsPushed( vo.getIsPushed() );
        bookMeetingRoomEntity.setIsCanceled( vo.getIsCanceled() );
        bookMeetingRoomEntity.setOrgId( vo.getOrgId() );
        bookMeetingRoomEntity.setIsDisabled( vo.getIsDisabled() );
        bookMeetingRoomEntity.setPurpose( vo.getPurpose() );
        bookMeetingRoomEntity.setMeetingInviteId( vo.getMeetingInviteId() );

        return bookMeetingRoomEntity;
    }

    /**
     * Copies bid and the two times and converts the nested MeetingRoom through roomAce2Vo. That
     * method returns null for a null room, so a booking without a room yields a VO whose room is
     * null.
     */
    @Override
    public MyBookRoomVo mybookAce2Vo(MyBookedRoom room) {
        if ( room == null ) {
            return null;
        }

        MyBookRoomVo myBookRoomVo = new MyBookRoomVo();

        myBookRoomVo.setBid( room.getBid() );
        myBookRoomVo.setRoom( roomAce2Vo( room.getRoom() ) );
        myBookRoomVo.setBeginTime( room.getBeginTime() );
        myBookRoomVo.setEndTime( room.getEndTime() );

        return myBookRoomVo;
    }

    /**
     * Reverse of mybookAce2Vo: the nested RoomVo goes through roomVo2Ace, so a present room with
     * no disable info arrives with an empty DisableInfo rather than null.
     */
    @Override
    public MyBookedRoom mybookVo2Ace(MyBookRoomVo vo) {
        if ( vo == null ) {
            return null;
        }

        MyBookedRoom myBookedRoom = new MyBookedRoom();

        myBookedRoom.setBid( vo.getBid() );
        myBookedRoom.setRoom( roomVo2Ace( vo.getRoom() ) );
        myBookedRoom.setBeginTime( vo.getBeginTime() );
        myBookedRoom.setEndTime( vo.getEndTime() );

        return myBookedRoom;
    }

    /**
     * Maps a protocol MeetingRoom to a RoomVo, including type, subordinate, device and approval
     * data. orgId is not read on this path and stays as RoomVo initializes it.
     */
    @Override
    public RoomVo roomAce2Vo(MeetingRoom room) {
        if ( room == null ) {
            return null;
        }

        RoomVo roomVo = new RoomVo();

        roomVo.setRoomTypeInfo( room.getRoomTypeInfo() );
        roomVo.setRoomSubordinateInfo( room.getRoomSubordinateInfo() );
        // The device list is copied into a new ArrayList, so adding to or removing from the VO's
        // list leaves the protocol object's list unchanged, though the elements themselves are
        // shared. A null list stays null instead of becoming empty.
        ArrayList arrayList = room.getRoomDeviceInfos();
        if ( arrayList != null ) {
            roomVo.setRoomDeviceInfos( new ArrayList<>( arrayList ) );
        }
        else {
            roomVo.setRoomDeviceInfos( null );
        }
        roomVo.setRoomId( room.getRoomId() );
        roomVo.setName( room.getName() );
        roomVo.setLocation( room.getLocation() );
        roomVo.setHoldCounts( room.getHoldCounts() );
        roomVo.setEquipments( room.getEquipments() );
        roomVo.setRemark( room.getRemark() );
        roomVo.setIsDisabled( room.getIsDisabled() );
        roomVo.setDisableInfo( bookAce2Vo( room.getDisableInfo() ) );
        roomVo.setIfNeedApprove( room.getIfNeedApprove() );

        return roomVo;
    }

    /**
     * Reads only the scalar entity columns plus orgId. disableInfo, type, subordinate and device
     * info, and ifNeedApprove keep their RoomVo defaults, and the disable columns that roomVo2Db
     * writes are not read back.
     */
    @Override
    public RoomVo roomDb2Vo(MeetingRoomEntity entity) {
        if ( entity == null ) {
            return null;
        }

        RoomVo roomVo = new RoomVo();

        roomVo.setRoomId( entity.getRoomId() );
        roomVo.setName( entity.getName() );
        roomVo.setLocation( entity.getLocation() );
        roomVo.setHoldCounts( entity.getHoldCounts() );
        roomVo.setEquipments( entity.getEquipments() );
        roomVo.setRemark( entity.getRemark() );
        roomVo.setOrgId( entity.getOrgId() );
        roomVo.setIsDisabled( entity.getIsDisabled() );

        return roomVo;
    }

    /**
     * Uses the same field set, list copying and disable-info conversion as roomAce2Vo, applied to
     * the MeetingRoomEle shape.
     */
    @Override
    public RoomVo roomEleAce2Vo(MeetingRoomEle ele) {
        if ( ele == null ) {
            return null;
        }

        RoomVo roomVo = new RoomVo();

        roomVo.setRoomTypeInfo( ele.getRoomTypeInfo() );
        roomVo.setRoomSubordinateInfo( ele.getRoomSubordinateInfo() );
        // Shallow copy, as in roomAce2Vo: a separate list over the same elements, and null is kept
        // as null.
        ArrayList arrayList = ele.getRoomDeviceInfos();
        if ( arrayList != null ) {
            roomVo.setRoomDeviceInfos( new ArrayList<>( arrayList ) );
        }
        else {
            roomVo.setRoomDeviceInfos( null );
        }
        roomVo.setRoomId( ele.getRoomId() );
        roomVo.setName( ele.getName() );
        roomVo.setLocation( ele.getLocation() );
        roomVo.setHoldCounts( ele.getHoldCounts() );
        roomVo.setEquipments( ele.getEquipments() );
        roomVo.setRemark( ele.getRemark() );
        roomVo.setIsDisabled( ele.getIsDisabled() );
        roomVo.setDisableInfo( bookAce2Vo( ele.getDisableInfo() ) );
        roomVo.setIfNeedApprove( ele.getIfNeedApprove() );

        return roomVo;
    }

    /**
     * Maps a RoomVo to a protocol MeetingRoom. orgId is not carried, while type, subordinate,
     * device and approval data are.
     */
    @Override
    public MeetingRoom roomVo2Ace(RoomVo vo) {
        if ( vo == null ) {
            return null;
        }

        MeetingRoom meetingRoom = new MeetingRoom();

        meetingRoom.setRoomId( vo.getRoomId() );
        meetingRoom.setName( vo.getName() );
        meetingRoom.setLocation( vo.getLocation() );
        meetingRoom.setHoldCounts( vo.getHoldCounts() );
        meetingRoom.setEquipments( vo.getEquipments() );
        meetingRoom.setRemark( vo.getRemark() );
        meetingRoom.setIsDisabled( vo.getIsDisabled() );
        // A missing disableInfo becomes an empty DisableInfo, so a MeetingRoom built here never
        // carries a null disableInfo. A present one is converted field by field through the
        // DisableInfoVo overload.
        meetingRoom.setDisableInfo( vo.getDisableInfo() == null ? new DisableInfo() : bookAce2Vo( vo.getDisableInfo() ) );
        // The VO side exposes this flag through isIfNeedApprove, while roomAce2Vo reads
        // getIfNeedApprove from the protocol side.
        meetingRoom.setIfNeedApprove( vo.isIfNeedApprove() );
        meetingRoom.setRoomTypeInfo( vo.getRoomTypeInfo() );
        meetingRoom.setRoomSubordinateInfo( vo.getRoomSubordinateInfo() );
        // Same shallow list copy as the reverse direction, so the two objects never share one list
        // instance.
        ArrayList arrayList = vo.getRoomDeviceInfos();
        if ( arrayList != null ) {
            meetingRoom.setRoomDeviceInfos( new ArrayList<>( arrayList ) );
        }
        else {
            meetingRoom.setRoomDeviceInfos( null );
        }

        return meetingRoom;
    }

    /**
     * Maps a RoomVo to the room entity. It carries orgId, which the protocol mappings skip, but no
     * type, subordinate, device or approval data.
     */
    @Override
    public MeetingRoomEntity roomVo2Db(RoomVo vo) {
        if ( vo == null ) {
            return null;
        }

        MeetingRoomEntity meetingRoomEntity = new MeetingRoomEntity();

        // Applies the same null-skipping rule as bookVo2Db, using the RoomVo helpers (the names
        // without the 1 suffix).
        String disable_name = /*disableInfo.name*/voDisableInfoName( vo );
        if ( disable_name != null ) {
            meetingRoomEntity.setDisable_name( disable_name );
        }
        String disable_uid = /*disableInfo.uid*/voDisableInfoUid( vo );
        if ( disable_uid != null ) {
            meetingRoomEntity.setDisable_uid( disable_uid );
        }
        String disable_reason = /*disableInfo.reason*/voDisableInfoReason( vo );
        if ( disable_reason != null ) {
            meetingRoomEntity.setDisable_reason( disable_reason );
        }
        meetingRoomEntity.setRoomId( vo.getRoomId() );
        meetingRoomEntity.setName( vo.getName() );
        meetingRoomEntity.setLocation( vo.getLocation() );
        meetingRoomEntity.setHoldCounts( vo.getHoldCounts() );
        meetingRoomEntity.setEquipments( vo.getEquipments() );
        meetingRoomEntity.setRemark( vo.getRemark() );
        meetingRoomEntity.setOrgId( vo.getOrgId() );
        meetingRoomEntity.setIsDisabled( vo.getIsDisabled() );

        return meetingRoomEntity;
    }

    /**
     * Maps in the opposite direction from the DisableInfo overload of the same name, from view
     * object back to protocol. It returns null for null, so a caller that needs a non-null value
     * must supply one itself, as roomVo2Ace does.
     */
    @Override
    public DisableInfo bookAce2Vo(DisableInfoVo vo) {
        if ( vo == null ) {
            return null;
        }

        DisableInfo disableInfo = new DisableInfo();

        disableInfo.setUid( vo.getUid() );
        disableInfo.setName( vo.getName() );
        disableInfo.setReason( vo.getReason() );

        return disableInfo;
    }

    /**
     * A null list gives null and an empty list gives an empty list. Order and size are kept, and a
     * null element becomes a null entry because the element mapper returns null for it.
     */
    @Override
    public List<MyBookRoomVo> mybookAce2Vo(List<MyBookedRoom> rooms) {
        if ( rooms == null ) {
            return null;
        }

        // The list is presized to the input size, since exactly one entry is added per input
        // element.
        List<MyBookRoomVo> list = new ArrayList<MyBookRoomVo>( rooms.size() );
        for ( MyBookedRoom myBookedRoom : rooms ) {
            list.add( mybookAce2Vo( myBookedRoom ) );
        }

        return list;
    }

    /**
     * Inverse of bookVo2Ace with the same field set: disableInfo is converted to a DisableInfoVo,
     * approval data is copied, and orgId is not.
     */
    @Override
    public BookRoomVo bookAce2Vo(BookingInfo info) {
        if ( info == null ) {
            return null;
        }

        BookRoomVo bookRoomVo = new BookRoomVo();

        bookRoomVo.setBid( info.getBid() );
        bookRoomVo.setRoomId( info.getRoomId() );
        bookRoomVo.setRoomName( info.getRoomName() );
        bookRoomVo.setUid( info.getUid() );
        bookRoomVo.setUserName( info.getUserName() );
        bookRoomVo.setBeginTime( info.getBeginTime() );
        bookRoomVo.setEndTime( info.getEndTime() );
        bookRoomVo.setIsOver( info.getIsOver() );
        bookRoomVo.setIsPushed( info.getIsPushed() );
        bookRoomVo.setIsCanceled( info.getIsCanceled() );
        bookRoomVo.setIsDisabled( info.getIsDisabled() );
        bookRoomVo.setDisableInfo( bookAce2Vo( info.getDisableInfo() ) );
        bookRoomVo.setPurpose( info.getPurpose() );
        bookRoomVo.setMeetingInviteId( info.getMeetingInviteId() );
        bookRoomVo.setApproveId( info.getApproveId() );
        bookRoomVo.setApproveStatus( info.getApproveStatus() );

        return bookRoomVo;
    }

    /**
     * Follows the same list rules as the my-booking list method, with each element going through
     * the single-room roomAce2Vo.
     */
    @Override
    public List<RoomVo> roomAce2Vo(List<MeetingRoom> rooms) {
        if ( rooms == null ) {
            return null;
        }

        List<RoomVo> list = new ArrayList<RoomVo>( rooms.size() );
        for ( MeetingRoom meetingRoom : rooms ) {
            list.add( roomAce2Vo( meetingRoom ) );
        }

        return list;
    }

    /**
     * Follows the same list rules, and each element resolves to the BookingInfo overload because
     * of the loop variable's declared type.
     */
    @Override
    public List<BookRoomVo> bookAce2Vo(List<BookingInfo> infos) {
        if ( infos == null ) {
            return null;
        }

        List<BookRoomVo> list = new ArrayList<BookRoomVo>( infos.size() );
        for ( BookingInfo bookingInfo : infos ) {
            list.add( bookAce2Vo( bookingInfo ) );
        }

        return list;
    }

    /**
     * Walks roomVo.disableInfo.name and returns null if the VO, its disableInfo or the name is
     * null, so roomVo2Db tests one value instead of each link. For example, a RoomVo whose
     * disableInfo is null returns null at the second check.
     */
    private String voDisableInfoName(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = roomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String name = disableInfo.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Same null-safe walk for a BookRoomVo, used by bookVo2Db. This helper and the RoomVo one
     * differ only in parameter type.
     */
    private String voDisableInfoName1(BookRoomVo bookRoomVo) {
        if ( bookRoomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = bookRoomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String name = disableInfo.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Reads the reason through the same chain of null checks for roomVo2Db's disable_reason
     * column.
     */
    private String voDisableInfoReason(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = roomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String reason = disableInfo.getReason();
        if ( reason == null ) {
            return null;
        }
        return reason;
    }

    /**
     * BookRoomVo counterpart of the reason lookup, feeding bookVo2Db's disable_reason column.
     */
    private String voDisableInfoReason1(BookRoomVo bookRoomVo) {
        if ( bookRoomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = bookRoomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String reason = disableInfo.getReason();
        if ( reason == null ) {
            return null;
        }
        return reason;
    }

    /**
     * Reads the uid through the same chain of null checks for roomVo2Db's disable_uid column.
     */
    private String voDisableInfoUid(RoomVo roomVo) {
        if ( roomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = roomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String uid = disableInfo.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    /**
     * BookRoomVo counterpart of the uid lookup. A null at any link returns null, so bookVo2Db
     * leaves disable_uid unset.
     */
    private String voDisableInfoUid1(BookRoomVo bookRoomVo) {
        if ( bookRoomVo == null ) {
            return null;
        }
        DisableInfoVo disableInfo = bookRoomVo.getDisableInfo();
        if ( disableInfo == null ) {
            return null;
        }
        String uid = disableInfo.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }
}
