package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

/**
 * Client stub for the remote "MeetingRoom" service. Every public method follows the same three
 * steps. It packs the input arguments into a byte array, then sends it through invoke with the
 * service name, a remote method name, the caller's timeout and the secure flag. Last, it unpacks
 * the reply. Results come back only through the holder and list arguments the caller passes in.
 * The int returned is whatever the matching unpack routine returns. Arguments that are handed only
 * to unpack are outputs and are never sent.
 */
public class MeetingRoomClient extends AaceInvoker {
    /**
     * 
     * 新增会议室类型
     */
    public int addMeetingType(long uid, MeetingTypeInfo info, LongHolder id, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packAddMeetingType(uid, info);
        // The remote method name is a string literal, separate from the Java method name. Renaming
        // the Java method leaves the wire call unchanged, but editing the literal sends the call
        // to a different remote method. Each literal in this class must match a method the service
        // exposes.
        byte[] recvData = invoke("MeetingRoom", "addMeetingType", sendData, timeout, secure);
        // id and reason are outputs only. They are not packed, so any value already in them never
        // reaches the service.
        return __unpackAddMeetingType(recvData, id, reason);
    }

    /**
     * 
     * 预定会议室
     */
    public int bookMeetingRoom(long uid, BookingInfo info, LongHolder id, int timeout, boolean secure) {
        // Unlike addMeetingType, this returns only an id holder and no reason.
        byte[] sendData = __packBookMeetingRoom(uid, info);
        byte[] recvData = invoke("MeetingRoom", "bookMeetingRoom", sendData, timeout, secure);
        return __unpackBookMeetingRoom(recvData, id);
    }

    /**
     * 
     * 预定会议室(服务端)
     */
    public int bookMeetingRoomByServer(long uid, String ucBizDomain, BookingCreateInfo info, LongHolder byUid, StringHolder reason, int timeout, boolean secure) {
        // ucBizDomain is sent together with uid, as in the other booking calls named ByServer.
        // byUid is an output filled from the reply, not an input that names the booker.
        byte[] sendData = __packBookMeetingRoomByServer(uid, ucBizDomain, info);
        byte[] recvData = invoke("MeetingRoom", "bookMeetingRoomByServer", sendData, timeout, secure);
        return __unpackBookMeetingRoomByServer(recvData, byUid, reason);
    }

    /**
     * 
     * 取消会议室
     */
    public int cancelBooking(long uid, long bookId, int timeout, boolean secure) {
        // uid and bookId are sent. The reply fills no argument.
        byte[] sendData = __packCancelBooking(uid, bookId);
        byte[] recvData = invoke("MeetingRoom", "cancelBooking", sendData, timeout, secure);
        return __unpackCancelBooking(recvData);
    }

    /**
     * 
     * 预订管理员取消预定
     */
    public int cancelBookingByAdmin(long uid, long bookingId, String content, int timeout, boolean secure) {
        // content is sent along with bookingId. As with cancelBooking, only the returned int comes
        // back.
        byte[] sendData = __packCancelBookingByAdmin(uid, bookingId, content);
        byte[] recvData = invoke("MeetingRoom", "cancelBookingByAdmin", sendData, timeout, secure);
        return __unpackCancelBookingByAdmin(recvData);
    }

    /**
     * 
     * 取消预定(服务端)
     */
    public int cancelBookingByServer(long uid, String ucBizDomain, long bookingId, StringHolder reason, int timeout, boolean secure) {
        // ucBizDomain and bookingId are sent. reason is filled from the reply.
        byte[] sendData = __packCancelBookingByServer(uid, ucBizDomain, bookingId);
        byte[] recvData = invoke("MeetingRoom", "cancelBookingByServer", sendData, timeout, secure);
        return __unpackCancelBookingByServer(recvData, reason);
    }

    /**
     * 
     * 校验当前用户是否具备审批权限
     */
    public int checkIfCanApprove(long uid, long bookingId, BooleanHolder canApprove, StringHolder msg, int timeout, boolean secure) {
        // uid and bookingId are sent. canApprove and msg are both outputs.
        byte[] sendData = __packCheckIfCanApprove(uid, bookingId);
        byte[] recvData = invoke("MeetingRoom", "checkIfCanApprove", sendData, timeout, secure);
        return __unpackCheckIfCanApprove(recvData, canApprove, msg);
    }

    /**
     * 
     * 检查预订是否需要审批
     */
    public int checkIfNeedApprove(long uid, String startTime, long roomId, BooleanHolder needApprove, MeetingRoom mr, StringHolder msg, int timeout, boolean secure) {
        // startTime is a String here, while the other calls take times as long. Only uid,
        // startTime and roomId are sent. needApprove, mr and msg are all filled from the one
        // reply.
        byte[] sendData = __packCheckIfNeedApprove(uid, startTime, roomId);
        byte[] recvData = invoke("MeetingRoom", "checkIfNeedApprove", sendData, timeout, secure);
        return __unpackCheckIfNeedApprove(recvData, needApprove, mr, msg);
    }

    /**
     * 
     * 检查当前企业是否添加了会议室
     */
    public int checkIfOrgAddedMeetingRoom(long uid, BooleanHolder canBook, int timeout, boolean secure) {
        // Only uid is sent. canBook is filled from the reply.
        byte[] sendData = __packCheckIfOrgAddedMeetingRoom(uid);
        byte[] recvData = invoke("MeetingRoom", "checkIfOrgAddedMeetingRoom", sendData, timeout, secure);
        return __unpackCheckIfOrgAddedMeetingRoom(recvData, canBook);
    }

    /**
     * 
     * 判断预约的会议室是否存在冲突
     */
    public int checkIsApplicationConflicting(long uid, BookingParam param, BooleanHolder hasConflicting, int timeout, boolean secure) {
        // This takes a BookingParam, the same type editBookingInfo sends. hasConflicting is the
        // only output.
        byte[] sendData = __packCheckIsApplicationConflicting(uid, param);
        byte[] recvData = invoke("MeetingRoom", "checkIsApplicationConflicting", sendData, timeout, secure);
        return __unpackCheckIsApplicationConflicting(recvData, hasConflicting);
    }

    /**
     * 
     * 删除DJ会议类型
     */
    public int delDJMeetingType(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        // Only uid and id are sent. The del… calls share this shape, each with its own remote
        // method name.
        byte[] sendData = __packDelDJMeetingType(uid, id);
        byte[] recvData = invoke("MeetingRoom", "delDJMeetingType", sendData, timeout, secure);
        return __unpackDelDJMeetingType(recvData, reason);
    }

    /**
     * 
     * 删除会议优先级信息
     */
    public int delMeetingPriority(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packDelMeetingPriority(uid, id);
        byte[] recvData = invoke("MeetingRoom", "delMeetingPriority", sendData, timeout, secure);
        return __unpackDelMeetingPriority(recvData, reason);
    }

    /**
     * 
     * 删除会议室设备
     */
    public int delMeetingRoomDevice(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packDelMeetingRoomDevice(uid, id);
        byte[] recvData = invoke("MeetingRoom", "delMeetingRoomDevice", sendData, timeout, secure);
        return __unpackDelMeetingRoomDevice(recvData, reason);
    }

    /**
     * 
     * 删除会议室层级信息
     */
    public int delMeetingRoomSubordinate(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packDelMeetingRoomSubordinate(uid, id);
        byte[] recvData = invoke("MeetingRoom", "delMeetingRoomSubordinate", sendData, timeout, secure);
        return __unpackDelMeetingRoomSubordinate(recvData, reason);
    }

    /**
     * 
     * 删除会议室类别
     */
    public int delMeetingRoomType(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packDelMeetingRoomType(uid, id);
        byte[] recvData = invoke("MeetingRoom", "delMeetingRoomType", sendData, timeout, secure);
        return __unpackDelMeetingRoomType(recvData, reason);
    }

    /**
     * 
     * 删除会议室类型
     */
    public int delMeetingType(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packDelMeetingType(uid, id);
        byte[] recvData = invoke("MeetingRoom", "delMeetingType", sendData, timeout, secure);
        return __unpackDelMeetingType(recvData, reason);
    }

    /**
     * 
     * 删除预定(服务端)
     */
    public int deleteBookingByServer(long uid, String ucBizDomain, long bookingId, StringHolder reason, int timeout, boolean secure) {
        // This has the same argument shape as cancelBookingByServer, but it calls a separate
        // remote method with its own pack and unpack routines.
        byte[] sendData = __packDeleteBookingByServer(uid, ucBizDomain, bookingId);
        byte[] recvData = invoke("MeetingRoom", "deleteBookingByServer", sendData, timeout, secure);
        return __unpackDeleteBookingByServer(recvData, reason);
    }

    /**
     * 
     * 删除会议室
     */
    public int deleteMeetingRoom(long uid, long id, String location, int timeout, boolean secure) {
        // location is sent along with id. The reply fills no argument.
        byte[] sendData = __packDeleteMeetingRoom(uid, id, location);
        byte[] recvData = invoke("MeetingRoom", "deleteMeetingRoom", sendData, timeout, secure);
        return __unpackDeleteMeetingRoom(recvData);
    }

    /**
     * 
     * 禁用会议室
     */
    public int disableMeetingRoom(long uid, long roomId, String memo, int timeout, boolean secure) {
        // memo is sent with the room id. enableMeetingRoom sends no memo counterpart.
        byte[] sendData = __packDisableMeetingRoom(uid, roomId, memo);
        byte[] recvData = invoke("MeetingRoom", "disableMeetingRoom", sendData, timeout, secure);
        return __unpackDisableMeetingRoom(recvData);
    }

    /**
     * 
     * 编辑预约信息
     */
    public int editBookingInfo(long uid, BookingParam info, int timeout, boolean secure) {
        // The reply fills no argument here. editBookingInfoByServer takes a BookingModifyInfo plus
        // ucBizDomain instead and returns a reason.
        byte[] sendData = __packEditBookingInfo(uid, info);
        byte[] recvData = invoke("MeetingRoom", "editBookingInfo", sendData, timeout, secure);
        return __unpackEditBookingInfo(recvData);
    }

    /**
     * 
     * 编辑预约信息(服务端)
     */
    public int editBookingInfoByServer(long uid, String ucBizDomain, BookingModifyInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packEditBookingInfoByServer(uid, ucBizDomain, info);
        byte[] recvData = invoke("MeetingRoom", "editBookingInfoByServer", sendData, timeout, secure);
        return __unpackEditBookingInfoByServer(recvData, reason);
    }

    /**
     * 
     * 编辑预约时间
     */
    public int editBookingTime(long uid, long bookingId, long start, long end, LongHolder cid, int timeout, boolean secure) {
        // bookingId, start and end are the only values sent besides uid. cid is an output filled
        // from the reply.
        byte[] sendData = __packEditBookingTime(uid, bookingId, start, end);
        byte[] recvData = invoke("MeetingRoom", "editBookingTime", sendData, timeout, secure);
        return __unpackEditBookingTime(recvData, cid);
    }

    /**
     * 
     * 启用会议室
     */
    public int enableMeetingRoom(long uid, long roomId, int timeout, boolean secure) {
        // Only uid and roomId are sent. The reply fills no argument.
        byte[] sendData = __packEnableMeetingRoom(uid, roomId);
        byte[] recvData = invoke("MeetingRoom", "enableMeetingRoom", sendData, timeout, secure);
        return __unpackEnableMeetingRoom(recvData);
    }

    /**
     * 
     * 获取历史审批记录列表
     */
    public int getApproveListInHistory(long uid, long bookingId, int offset, ArrayList<ApproveElem> approveList, int timeout, boolean secure) {
        // This call sends an offset. getBookingList sends a page instead, and
        // getBookingListInHistory sends an offset. Neither value is converted here, so the two are
        // not interchangeable at this layer.
        byte[] sendData = __packGetApproveListInHistory(uid, bookingId, offset);
        byte[] recvData = invoke("MeetingRoom", "getApproveListInHistory", sendData, timeout, secure);
        return __unpackGetApproveListInHistory(recvData, approveList);
    }

    /**
     * 
     * 获取待审批会议室记录
     */
    public int getApproveListInProgress(long uid, ArrayList<BookingApproval> approvals, int timeout, boolean secure) {
        // Only uid is sent. approvals is filled with BookingApproval entries.
        byte[] sendData = __packGetApproveListInProgress(uid);
        byte[] recvData = invoke("MeetingRoom", "getApproveListInProgress", sendData, timeout, secure);
        return __unpackGetApproveListInProgress(recvData, approvals);
    }

    /**
     * 
     * 获取会议室预约详情
     */
    public int getBookingDetail(long uid, long bookId, MeetingRoom room, BookingInfo info, int timeout, boolean secure) {
        // Only uid and bookId are sent. room and info are both filled from the single reply, so
        // the caller must supply both objects to receive the detail.
        byte[] sendData = __packGetBookingDetail(uid, bookId);
        byte[] recvData = invoke("MeetingRoom", "getBookingDetail", sendData, timeout, secure);
        return __unpackGetBookingDetail(recvData, room, info);
    }

    /**
     * 
     * 获取预定列表
     */
    public int getBookingList(long uid, long startTime, int page, ArrayList<BookingInfo> bookList, int timeout, boolean secure) {
        // page is passed straight to the packer. bookList is filled from the reply.
        byte[] sendData = __packGetBookingList(uid, startTime, page);
        byte[] recvData = invoke("MeetingRoom", "getBookingList", sendData, timeout, secure);
        return __unpackGetBookingList(recvData, bookList);
    }

    /**
     * 
     * 历史预定列表
     */
    public int getBookingListInHistory(long uid, long startTime, int offset, ArrayList<BookingInfo> bookList, int timeout, boolean secure) {
        // startTime and offset are both sent. bookList is the only output.
        byte[] sendData = __packGetBookingListInHistory(uid, startTime, offset);
        byte[] recvData = invoke("MeetingRoom", "getBookingListInHistory", sendData, timeout, secure);
        return __unpackGetBookingListInHistory(recvData, bookList);
    }

    /**
     * 
     * 获取进行中的预定列表
     */
    public int getBookingListInProgress(long uid, ArrayList<BookingInfo> bookList, int timeout, boolean secure) {
        // Only uid is sent, with no time or paging argument, unlike the other booking list calls.
        byte[] sendData = __packGetBookingListInProgress(uid);
        byte[] recvData = invoke("MeetingRoom", "getBookingListInProgress", sendData, timeout, secure);
        return __unpackGetBookingListInProgress(recvData, bookList);
    }

    /**
     * 
     * 获取DJ会议类型
     */
    public int getDJMeetingType(long uid, long id, DJMeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetDJMeetingType(uid, id);
        byte[] recvData = invoke("MeetingRoom", "getDJMeetingType", sendData, timeout, secure);
        return __unpackGetDJMeetingType(recvData, info, reason);
    }

    /**
     * 
     * 获取DJ会议类型列表
     */
    public int getDJMeetingTypeList(long uid, ArrayList<DJMeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetDJMeetingTypeList(uid);
        byte[] recvData = invoke("MeetingRoom", "getDJMeetingTypeList", sendData, timeout, secure);
        return __unpackGetDJMeetingTypeList(recvData, infos, reason);
    }

    /**
     * 
     * 获取DJ会议类型列表(客户端)
     */
    public int getDJMeetingTypeListByClient(long uid, ArrayList<DJMeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // This passes the same arguments and fills the same list type as getDJMeetingTypeList. It
        // calls a separate remote method through its own pack and unpack routines. The other
        // ByClient list calls follow this pattern.
        byte[] sendData = __packGetDJMeetingTypeListByClient(uid);
        byte[] recvData = invoke("MeetingRoom", "getDJMeetingTypeListByClient", sendData, timeout, secure);
        return __unpackGetDJMeetingTypeListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议优先级信息
     */
    public int getMeetingPriority(long uid, long id, MeetingPriorityInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingPriority(uid, id);
        byte[] recvData = invoke("MeetingRoom", "getMeetingPriority", sendData, timeout, secure);
        return __unpackGetMeetingPriority(recvData, info, reason);
    }

    /**
     * 
     * 获取会议优先级信息列表
     */
    public int getMeetingPriorityList(long uid, ArrayList<MeetingPriorityInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingPriorityList(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingPriorityList", sendData, timeout, secure);
        return __unpackGetMeetingPriorityList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议优先级信息列表(客户端)
     */
    public int getMeetingPriorityListByClient(long uid, ArrayList<MeetingPriorityInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingPriorityListByClient(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingPriorityListByClient", sendData, timeout, secure);
        return __unpackGetMeetingPriorityListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议优先级信息列表(服务端)
     */
    public int getMeetingPriorityListByServer(long uid, ArrayList<MeetingPriorityInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Unlike the booking ByServer calls, this one sends only uid and no ucBizDomain.
        // getMeetingTypeListByServer has the same shape.
        byte[] sendData = __packGetMeetingPriorityListByServer(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingPriorityListByServer", sendData, timeout, secure);
        return __unpackGetMeetingPriorityListByServer(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室设备
     */
    public int getMeetingRoomDevice(long uid, long id, MeetingRoomDeviceInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomDevice(uid, id);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomDevice", sendData, timeout, secure);
        return __unpackGetMeetingRoomDevice(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室设备列表
     */
    public int getMeetingRoomDeviceList(long uid, ArrayList<MeetingRoomDeviceInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomDeviceList(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomDeviceList", sendData, timeout, secure);
        return __unpackGetMeetingRoomDeviceList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室设备列表(客户端)
     */
    public int getMeetingRoomDeviceListByClient(long uid, ArrayList<MeetingRoomDeviceInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomDeviceListByClient(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomDeviceListByClient", sendData, timeout, secure);
        return __unpackGetMeetingRoomDeviceListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室层级信息
     */
    public int getMeetingRoomSubordinate(long uid, long id, MeetingRoomSubordinateInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomSubordinate(uid, id);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomSubordinate", sendData, timeout, secure);
        return __unpackGetMeetingRoomSubordinate(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室层级信息列表
     */
    public int getMeetingRoomSubordinateList(long uid, ArrayList<MeetingRoomSubordinateInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomSubordinateList(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomSubordinateList", sendData, timeout, secure);
        return __unpackGetMeetingRoomSubordinateList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室层级信息列表(客户端)
     */
    public int getMeetingRoomSubordinateListByClient(long uid, ArrayList<MeetingRoomSubordinateInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomSubordinateListByClient(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomSubordinateListByClient", sendData, timeout, secure);
        return __unpackGetMeetingRoomSubordinateListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室类别
     */
    public int getMeetingRoomType(long uid, long id, MeetingRoomTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomType(uid, id);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomType", sendData, timeout, secure);
        return __unpackGetMeetingRoomType(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室类别列表
     */
    public int getMeetingRoomTypeList(long uid, ArrayList<MeetingRoomTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomTypeList(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomTypeList", sendData, timeout, secure);
        return __unpackGetMeetingRoomTypeList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室类别列表(客户端)
     */
    public int getMeetingRoomTypeListByClient(long uid, ArrayList<MeetingRoomTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingRoomTypeListByClient(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingRoomTypeListByClient", sendData, timeout, secure);
        return __unpackGetMeetingRoomTypeListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室类型
     */
    public int getMeetingType(long uid, long id, MeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingType(uid, id);
        byte[] recvData = invoke("MeetingRoom", "getMeetingType", sendData, timeout, secure);
        return __unpackGetMeetingType(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室 类型列表
     */
    public int getMeetingTypeList(long uid, ArrayList<MeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingTypeList(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingTypeList", sendData, timeout, secure);
        return __unpackGetMeetingTypeList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室 类型列表(客户端)
     */
    public int getMeetingTypeListByClient(long uid, ArrayList<MeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingTypeListByClient(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingTypeListByClient", sendData, timeout, secure);
        return __unpackGetMeetingTypeListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室 类型列表(服务端)
     */
    public int getMeetingTypeListByServer(long uid, ArrayList<MeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packGetMeetingTypeListByServer(uid);
        byte[] recvData = invoke("MeetingRoom", "getMeetingTypeListByServer", sendData, timeout, secure);
        return __unpackGetMeetingTypeListByServer(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室使用情况列表
     */
    public int getRoomBookingUsedList(long uid, RoomBookingUsedFilter filter, ArrayList<MeetingRoomUsedInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // filter is the only input besides uid. infos holds MeetingRoomUsedInfo entries, not
        // MeetingRoom.
        byte[] sendData = __packGetRoomBookingUsedList(uid, filter);
        byte[] recvData = invoke("MeetingRoom", "getRoomBookingUsedList", sendData, timeout, secure);
        return __unpackGetRoomBookingUsedList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室在指定时间段内的预定
     */
    public int getRoomDetail(long uid, long start, long end, long meetingRoomId, ArrayList<BookingInfo> subjects, int timeout, boolean secure) {
        // start, end and meetingRoomId are sent as given. subjects is filled with BookingInfo
        // entries from the reply.
        byte[] sendData = __packGetRoomDetail(uid, start, end, meetingRoomId);
        byte[] recvData = invoke("MeetingRoom", "getRoomDetail", sendData, timeout, secure);
        return __unpackGetRoomDetail(recvData, subjects);
    }

    /**
     * 
     * 获取会议室列表
     */
    public int getRoomList(long uid, long time, int offset, ArrayList<MeetingRoom> rooms, int timeout, boolean secure) {
        // time and offset are sent. rooms is filled with MeetingRoom entries.
        byte[] sendData = __packGetRoomList(uid, time, offset);
        byte[] recvData = invoke("MeetingRoom", "getRoomList", sendData, timeout, secure);
        return __unpackGetRoomList(recvData, rooms);
    }

    /**
     * 
     * 筛选出符合查询条件的会议室列表
     */
    public int getRoomListAfterFiltration(long uid, long startTime, int minute, long endTime, FilterCondition cond, ArrayList<MeetingRoomEle> rooms, int timeout, boolean secure) {
        // This call sends startTime, minute and endTime together with cond. getRoomListNew sends
        // the same three kinds of values without a condition, and both fill a list of
        // MeetingRoomEle.
        byte[] sendData = __packGetRoomListAfterFiltration(uid, startTime, minute, endTime, cond);
        byte[] recvData = invoke("MeetingRoom", "getRoomListAfterFiltration", sendData, timeout, secure);
        return __unpackGetRoomListAfterFiltration(recvData, rooms);
    }

    /**
     * 
     * 获取当前管理员有权限管理的会议室
     */
    public int getRoomListByMgr(long uid, ArrayList<MeetingRoom> rooms, StringHolder reason, int timeout, boolean secure) {
        // Only uid is sent. rooms and reason are filled from the reply.
        byte[] sendData = __packGetRoomListByMgr(uid);
        byte[] recvData = invoke("MeetingRoom", "getRoomListByMgr", sendData, timeout, secure);
        return __unpackGetRoomListByMgr(recvData, rooms, reason);
    }

    /**
     * 
     * 获取会议室详情列表
     */
    public int getRoomListNew(long uid, long startTime, int duration, long endTime, ArrayList<MeetingRoomEle> rooms, int timeout, boolean secure) {
        // This has the same argument order as getRoomListAfterFiltration minus the filter.
        // duration sits between startTime and endTime and is passed through unchanged.
        byte[] sendData = __packGetRoomListNew(uid, startTime, duration, endTime);
        byte[] recvData = invoke("MeetingRoom", "getRoomListNew", sendData, timeout, secure);
        return __unpackGetRoomListNew(recvData, rooms);
    }

    /**
     * 
     * 获取可预定免审批的用户列表
     */
    public int getUsersExemptedFromApprove(long uid, ArrayList<String> userTels, int timeout, boolean secure) {
        // userTels is an output here and is filled from the reply. modifyUsersExemptedFromApprove
        // uses the same list type in the opposite direction.
        byte[] sendData = __packGetUsersExemptedFromApprove(uid);
        byte[] recvData = invoke("MeetingRoom", "getUsersExemptedFromApprove", sendData, timeout, secure);
        return __unpackGetUsersExemptedFromApprove(recvData, userTels);
    }

    /**
     * 
     * 修改预定审批状态(服务端)
     */
    public int modBookingApproveStatus(long uid, String ucBizDomain, BookingApproveInfo info, StringHolder reason, int timeout, boolean secure) {
        // This call takes ucBizDomain and sends it like the booking ByServer calls, even though
        // its name has no ByServer suffix. reason is the only output besides the returned int.
        byte[] sendData = __packModBookingApproveStatus(uid, ucBizDomain, info);
        byte[] recvData = invoke("MeetingRoom", "modBookingApproveStatus", sendData, timeout, secure);
        return __unpackModBookingApproveStatus(recvData, reason);
    }

    /**
     * 
     * 修改DJ会议类型
     */
    public int modDJMeetingType(long uid, DJMeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        // info is sent whole. reason is filled from the reply. The other mod… calls for
        // priorities, devices, subordinates, room types and meeting types have the same shape.
        byte[] sendData = __packModDJMeetingType(uid, info);
        byte[] recvData = invoke("MeetingRoom", "modDJMeetingType", sendData, timeout, secure);
        return __unpackModDJMeetingType(recvData, reason);
    }

    /**
     * 
     * 修改会议优先级信息
     */
    public int modMeetingPriority(long uid, MeetingPriorityInfo meetingPriorityInfo, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packModMeetingPriority(uid, meetingPriorityInfo);
        byte[] recvData = invoke("MeetingRoom", "modMeetingPriority", sendData, timeout, secure);
        return __unpackModMeetingPriority(recvData, reason);
    }

    /**
     * 
     * 修改会议室设备
     */
    public int modMeetingRoomDevice(long uid, MeetingRoomDeviceInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packModMeetingRoomDevice(uid, info);
        byte[] recvData = invoke("MeetingRoom", "modMeetingRoomDevice", sendData, timeout, secure);
        return __unpackModMeetingRoomDevice(recvData, reason);
    }

    /**
     * 
     * 修改会议室层级信息
     */
    public int modMeetingRoomSubordinate(long uid, MeetingRoomSubordinateInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packModMeetingRoomSubordinate(uid, info);
        byte[] recvData = invoke("MeetingRoom", "modMeetingRoomSubordinate", sendData, timeout, secure);
        return __unpackModMeetingRoomSubordinate(recvData, reason);
    }

    /**
     * 
     * 修改会议室类别
     */
    public int modMeetingRoomType(long uid, MeetingRoomTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packModMeetingRoomType(uid, info);
        byte[] recvData = invoke("MeetingRoom", "modMeetingRoomType", sendData, timeout, secure);
        return __unpackModMeetingRoomType(recvData, reason);
    }

    /**
     * 
     * 修改会议类型
     */
    public int modMeetingType(long uid, MeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packModMeetingType(uid, info);
        byte[] recvData = invoke("MeetingRoom", "modMeetingType", sendData, timeout, secure);
        return __unpackModMeetingType(recvData, reason);
    }

    /**
     * 
     * 设置预定免审批的用户列表
     */
    public int modifyUsersExemptedFromApprove(long uid, ArrayList<String> userTels, int timeout, boolean secure) {
        // userTels is packed and sent. The reply fills no argument, so the returned int is the
        // only result.
        byte[] sendData = __packModifyUsersExemptedFromApprove(uid, userTels);
        byte[] recvData = invoke("MeetingRoom", "modifyUsersExemptedFromApprove", sendData, timeout, secure);
        return __unpackModifyUsersExemptedFromApprove(recvData);
    }

    /**
     * 
     * 通知管理员
     */
    public int noticeAdmin(long uid, String need, String mobile, int timeout, boolean secure) {
        // need and mobile are both sent. noticeAdmin2AddRoom sends only mobile.
        byte[] sendData = __packNoticeAdmin(uid, need, mobile);
        byte[] recvData = invoke("MeetingRoom", "noticeAdmin", sendData, timeout, secure);
        return __unpackNoticeAdmin(recvData);
    }

    /**
     * 
     * 通知管理员添加会议室
     */
    public int noticeAdmin2AddRoom(long uid, String mobile, int timeout, boolean secure) {
        // Only mobile is sent besides uid.
        byte[] sendData = __packNoticeAdmin2AddRoom(uid, mobile);
        byte[] recvData = invoke("MeetingRoom", "noticeAdmin2AddRoom", sendData, timeout, secure);
        return __unpackNoticeAdmin2AddRoom(recvData);
    }

    /**
     * 
     * 会议室查询
     */
    public int selectMeetingRoom(long uid, long startTime, long endTime, MeetingRoomExtraFilter conditions, ArrayList<MyBookedRoom> bookedRooms, ArrayList<MeetingRoom> recommendRooms, ArrayList<MeetingRoom> allRooms, int timeout, boolean secure) {
        // One reply fills three separate lists: bookedRooms, recommendRooms and allRooms. Only
        // startTime, endTime and conditions are sent besides uid.
        byte[] sendData = __packSelectMeetingRoom(uid, startTime, endTime, conditions);
        byte[] recvData = invoke("MeetingRoom", "selectMeetingRoom", sendData, timeout, secure);
        return __unpackSelectMeetingRoom(recvData, bookedRooms, recommendRooms, allRooms);
    }

    /**
     * 
     * 发送预订邀请
     */
    public int sendInvitation(long uid, long bookingId, int timeout, boolean secure) {
        // uid and bookingId are sent. The reply fills no argument.
        byte[] sendData = __packSendInvitation(uid, bookingId);
        byte[] recvData = invoke("MeetingRoom", "sendInvitation", sendData, timeout, secure);
        return __unpackSendInvitation(recvData);
    }

    /**
     * 
     * 设置DJ会议类型展示顺序信息
     */
    public int setDJMeetingTypeSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        // The whole ids list goes to the packer, and reason is the only output. The six
        // set…SortInfo calls share this shape and differ only in their remote method and
        // pack/unpack routines.
        byte[] sendData = __packSetDJMeetingTypeSortInfo(uid, ids);
        byte[] recvData = invoke("MeetingRoom", "setDJMeetingTypeSortInfo", sendData, timeout, secure);
        return __unpackSetDJMeetingTypeSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议优先级信息展示顺序信息
     */
    public int setMeetingPrioritySortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packSetMeetingPrioritySortInfo(uid, ids);
        byte[] recvData = invoke("MeetingRoom", "setMeetingPrioritySortInfo", sendData, timeout, secure);
        return __unpackSetMeetingPrioritySortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室设备展示顺序信息
     */
    public int setMeetingRoomDeviceSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packSetMeetingRoomDeviceSortInfo(uid, ids);
        byte[] recvData = invoke("MeetingRoom", "setMeetingRoomDeviceSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingRoomDeviceSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室层级信息展示顺序信息
     */
    public int setMeetingRoomSubordinateSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packSetMeetingRoomSubordinateSortInfo(uid, ids);
        byte[] recvData = invoke("MeetingRoom", "setMeetingRoomSubordinateSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingRoomSubordinateSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室类别展示顺序信息
     */
    public int setMeetingRoomTypeSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packSetMeetingRoomTypeSortInfo(uid, ids);
        byte[] recvData = invoke("MeetingRoom", "setMeetingRoomTypeSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingRoomTypeSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室类型展示顺序信息
     */
    public int setMeetingTypeSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        byte[] sendData = __packSetMeetingTypeSortInfo(uid, ids);
        byte[] recvData = invoke("MeetingRoom", "setMeetingTypeSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingTypeSortInfo(recvData, reason);
    }
}
