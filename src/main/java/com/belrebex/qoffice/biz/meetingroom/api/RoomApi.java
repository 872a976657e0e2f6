/*
 * Declares the meeting-room data operations as RxJava streams keyed by an organization id. Reads
 * return Observables of lists, Optionals or single values, and commands return Completables.
 * saveRoom is the only command that emits a result, as a Long.
 */
package com.belrebex.qoffice.biz.meetingroom.api;

import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.FilterConditionVO;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import com.annimon.stream.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室相关所有Repository接口
 */
public interface RoomApi {

    // 获取正在预订的全部会议
    Observable<List<BookRoomVo>> listBookRooms(long orgId);

    Observable<List<BookingApproval>> listBookingApprovals(long orgId);

    /**
     * The result is wrapped in an Optional so an absent booking arrives as an empty value, not as
     * null. RoomApiImpl emits a cached value before the remote one, so there can be more than one
     * emission.
     */
    Observable<Optional<MyBookRoomVo>> getMyBookRoom(long orgId,long roomId);

    //默认不需审批的成员
    Observable<ArrayList<String>> listApproveExemptUsers(long orgId);

    //审批历史
    Observable<List<ApproveElem>> listApproveElems(long orgId,long bookId,int type);

    //添加会议审批的白名单成员
    Completable modifyApproveExemptUsers(long orgId,ArrayList<String> uids);

    Completable noticeAdminAddRoom(long orgId);

    Completable updateRoom(long orgId,RoomVo roomVo);

    Observable<Long> saveRoom(long orgId,RoomVo roomVo);

    Completable sendRemind(long orgId, String uid);

    Observable<List<BookRoomVo>>listBookRoomsRange(long orgId, long roomId, long beginTime, long viewTabTime);

    Observable<List<BookRoomVo>> listBookRoomsPage(long orgId, long roomId, int index);

    Completable deleteRoom(long orgId,long roomId);
    //启用
    Completable enableRoom(long orgId,long roomId);
    //禁用
    Completable disableRoom(long orgId,long roomId,String reason);

    Completable cancelBooking(long orgId,long bookingId);

    /**
     * A filter with a null condition takes the plain paging path, and any other condition takes a
     * filtered remote query. In both cases the filter's date is passed on as the page cursor, and
     * filter itself must not be null.
     */
    Observable<List<RoomVo>> listRooms(long orgId, long date, int pageSize, FilterConditionVO filter);
    //会议室
    Observable<List<RoomVo>> listRoomsPage(long orgId, long date, int pageSize, long preRoomTime);
    //待选时会议室
    Observable<ChooseRoomVo> queryChooseRoom(long orgId, long beginTime, long endTime, long meetingId);



}
