/*
 * Implements RoomApi mostly by forwarding each call unchanged to the RoomRemoteService singleton,
 * sometimes under a different remote method name. Two reads merge a local database cache from
 * ServiceLocator with the remote request through Observable.concat. The cached result is emitted
 * first, and the remote one follows only after the cache stream completes. Only some returned
 * streams apply RxSchedulers.applyNetworkMainObservable here, and the rest come back without a
 * scheduler, leaving threading to whoever subscribes.
 */
package com.belrebex.qoffice.biz.meetingroom.api;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.FilterConditionVO;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.remote.RoomRemoteService;

import app.core.service.locator.ServiceLocator;
import com.annimon.stream.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RoomApiImpl implements RoomApi {

    @Override
    public Observable<ArrayList<String>> listApproveExemptUsers(long orgId) {
        return RoomRemoteService.getInstance().getApproveExemptUsers(orgId);
    }

    @Override
    public Observable<List<ApproveElem>> listApproveElems(long orgId, long bookId, int type) {
        return RoomRemoteService.getInstance().getApproveHistory(orgId, bookId, type);
    }

    @Override
    public Completable modifyApproveExemptUsers(long orgId, ArrayList<String> uids) {
        return RoomRemoteService.getInstance().modifyApproveExemptUsers(orgId, uids);
    }

    @Override
    public Completable noticeAdminAddRoom(long orgId) {
        return RoomRemoteService.getInstance().noticeAdminAddRoom(orgId);
    }

    @Override
    public Completable updateRoom(long orgId, RoomVo roomVo) {
        return RoomRemoteService.getInstance().modifyRoom(orgId, roomVo);
    }

    @Override
    public Observable<Long> saveRoom(long orgId, RoomVo roomVo) {
        return RoomRemoteService.getInstance().addRoom(orgId, roomVo);
    }

    @Override
    public Completable sendRemind(long orgId, String uid) {
        return RoomRemoteService.getInstance().noticeAdmin2(orgId, uid);
    }

    @Override
    public Observable<List<BookRoomVo>> listBookRoomsRange(long orgId, long roomId, long beginTime, long viewTabTime) {
        // Scheduling is applied here, unlike the paged history call below, so subscribers need not
        // add their own.
        return RoomRemoteService.getInstance().getRoomDetail2(orgId, roomId, beginTime, viewTabTime).compose(RxSchedulers.applyNetworkMainObservable());
    }

    @Override
    public Observable<List<BookRoomVo>> listBookRoomsPage(long orgId, long roomId, int index) {
        return RoomRemoteService.getInstance().getBookingHistory(orgId, roomId, index);
    }

    @Override
    public Completable deleteRoom(long orgId, long roomId) {
        return RoomRemoteService.getInstance().deleteRoom(orgId, roomId);
    }

    @Override
    public Completable enableRoom(long orgId, long roomId) {
        return RoomRemoteService.getInstance().enableRoom(orgId, roomId);
    }

    @Override
    public Completable disableRoom(long orgId, long roomId, String reason) {
        return RoomRemoteService.getInstance().disableRoom(orgId, roomId, reason);
    }

    @Override
    public Completable cancelBooking(long orgId, long bookingId) {
        return RoomRemoteService.getInstance().cancelBooking2(orgId, bookingId);
    }

    @Override
    public Observable<List<BookRoomVo>> listBookRooms(long orgId) {
        return RoomRemoteService.getInstance().getBookingInProgress(orgId);
    }

    @Override
    public Observable<List<BookingApproval>> listBookingApprovals(long orgId) {
        return RoomRemoteService.getInstance().getApproveInProgress(orgId);
    }

    @Override
    public Observable<Optional<MyBookRoomVo>> getMyBookRoom(long orgId, long roomId) {
        // The cache lookup is keyed by roomId alone, and orgId is sent only to the remote request.
        Observable<Optional<MyBookRoomVo>> callback1 = ServiceLocator.getInstance().getRoomDbCache().getMyBookRoom(roomId).compose(RxSchedulers
                .applyNetworkMainObservable());
        Observable<Optional<MyBookRoomVo>> callback2 = RoomRemoteService.getInstance()
                .getBookingDetail2(orgId, roomId)
                .compose(RxSchedulers.applyNetworkMainObservable());

        // concat subscribes to callback2 only after callback1 completes. An error from the cache
        // stream ends the sequence before any remote result arrives. Subscribers see the cached
        // Optional, then the remote one, and should treat the later value as current.
        return Observable.concat(callback1, callback2);
    }

    @Override
    public Observable<List<RoomVo>> listRooms(long orgId, long date, int pageSize, FilterConditionVO filter) {
        // For example, date 0 with no condition gives cached rooms followed by remote rooms. Date
        // 0 with a condition gives only the filtered remote result, because getFilteredRooms never
        // reads the cache.
        if (filter.getFilterCondition() == null) {
            // filter.getDate() becomes preRoomTime, while the date argument keeps deciding whether
            // the cache is read.
            Observable<List<RoomVo>> callback = listRoomsPage(orgId, date, pageSize, filter.getDate());
            return callback;
        } else {
            return RoomRemoteService.getInstance().getFilteredRooms(orgId, date, pageSize, filter.getDate(), filter.getFilterCondition());
        }
    }

    @Override
    public Observable<List<RoomVo>> listRoomsPage(long orgId, long date, int pageSize, long preRoomTime) {
        Observable<List<RoomVo>> remoteRoom = RoomRemoteService.getInstance().getNewRooms(orgId, date, pageSize, preRoomTime);
        // Only a date of 0 reads the cache. RoomManagePresenter passes its cursor here, so a
        // cursor of 0 yields cached rooms and then remote rooms, and any other cursor yields
        // remote rooms only. The cache call receives date and pageSize but not preRoomTime.
        if (date == 0) {
            Observable<List<RoomVo>> cacheRoom = ServiceLocator.getInstance().getRoomDbCache().listRooms(orgId, date, pageSize);
            // The remote request is subscribed only after the cache stream completes, so the list
            // is delivered twice on this path.
            return Observable.concat(cacheRoom, remoteRoom);
        }
        return remoteRoom;
    }

    @Override
    public Observable<ChooseRoomVo> queryChooseRoom(long orgId, long beginTime, long endTime, long meetingId) {
        return RoomRemoteService.getInstance().chooseRooms(orgId, beginTime, endTime, meetingId)
                .compose(RxSchedulers.applyNetworkMainObservable());
    }
}
