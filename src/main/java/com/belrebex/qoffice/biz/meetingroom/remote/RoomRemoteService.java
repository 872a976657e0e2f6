/*
 * Turns blocking MeetingRoomClient calls for rooms, bookings, approvals and admin notices into
 * RxJava Completables and Observables, one per client call. Each lambda first checks the inherited
 * isThereInternetConnection(c), then calls the client, where result code 0 means success and any
 * other code becomes an AceException carrying that code. Several methods also write the server's
 * answer into the RoomDbCache from ServiceLocator before completing, so cached rooms and bookings
 * follow server changes. Nothing runs until subscription, and the client call then runs on the
 * subscribing thread.
 */
package com.belrebex.qoffice.biz.meetingroom.remote;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingParam;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;
import com.belrebex.protocol.meetingroom.FilterCondition;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomClient;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MeetingRoomExtraFilter;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.mapper.RoomMapper;

import com.annimon.stream.Optional;
import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class RoomRemoteService extends NetworkChecker {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static RoomRemoteService instance;

    private RoomRemoteService() {

    }

    public static RoomRemoteService getInstance() {
        if (instance == null) {
            instance = new RoomRemoteService();
        }
        return instance;
    }


    /**
     * Sends the edited room under the current user's name. Only after code 0 is the same RoomVo
     * saved in the local cache, so a failed edit leaves the cached room as it was.
     */
    public Completable modifyRoom(long orgId, RoomVo roomVo) {
        return Completable.create(c -> {
            // When isThereInternetConnection returns false this lambda makes no client call and
            // signals nothing itself; what the emitter then receives is decided by that
            // NetworkChecker method.
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().ModifyMeetingRoom(orgId, roomVo.getRoomId(), AccountManager.getInstance().getUserName(),
                        RoomMapper.INSTANCE.roomVo2Ace(roomVo));
                if (result == 0) {
                    ServiceLocator.getInstance().getRoomDbCache().saveRoom(roomVo);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }


    /**
     * Changes the caller's roomVo. orgId is set before sending, and on success roomId becomes the
     * id the server wrote into longHolder, so the cached row and the emitted Long share that id.
     * Example: the server writes 57, roomVo.getRoomId() becomes 57, the cache stores room 57 and
     * the subscriber receives 57.
     */
    public Observable<Long> addRoom(long orgId, RoomVo roomVo) {
        return Observable.create((ObservableEmitter<Long> c) -> {
            if (isThereInternetConnection(c)) {
                LongHolder longHolder = new LongHolder();
                // Set before mapping and caching, so the room saved in the cache carries this
                // orgId.
                roomVo.setOrgId(orgId);
                int result = MeetingRoomClient.get().addMeetingRoom(orgId, AccountManager.getInstance().getUserName(),
                        RoomMapper.INSTANCE.roomVo2Ace(roomVo), longHolder);

                if (result == 0) {
                    roomVo.setRoomId(longHolder.getValue());
                    ServiceLocator.getInstance().getRoomDbCache().saveRoom(roomVo);
                    c.onNext(longHolder.getValue());
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }

    /**
     * On code 0 it marks the cached booking canceled using both orgid and bid. A booking that was
     * never cached stays absent, and only the server state changes.
     */
    public Completable cancelBooking2(long orgid, long bid) {
        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().cancelBooking(orgid, bid);
                if (result == 0) {
                    ServiceLocator.getInstance().getRoomDbCache().markBookCanceled(orgid, bid);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Unlike cancelBooking2, success here does not touch the local cache.
     */
    public Completable cancelBookingByAdmin2(long orgid, long bid, String cannelReason) {
        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().cancelBookingByAdmin(orgid, bid, cannelReason);
                if (result == 0) {
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }

    /**
     * Packs room, booking id and time span into one BookingParam. The server writes its answer
     * into booleanHolder, and that value is emitted unchanged on code 0.
     */
    public Observable<Boolean> checkBookingConflict(long orgId, long roomId, long bid, long beginTime, long endTime) {
        return Observable.create((ObservableEmitter<Boolean> c) -> {
            if (isThereInternetConnection(c)) {
                BookingParam bookingParam = new BookingParam();
                bookingParam.setRoomId(roomId);
                bookingParam.setBid(bid);
                bookingParam.setBeginTime(beginTime);
                bookingParam.setEndTime(endTime);

                BooleanHolder booleanHolder = new BooleanHolder();
                int result = MeetingRoomClient.get().checkIsApplicationConflicting(orgId, bookingParam, booleanHolder);
                if (result == 0) {
                    c.onNext(booleanHolder.getValue());
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }


    /**
     * The cached room is removed by key only after the server confirms the delete with code 0.
     */
    public Completable deleteRoom(long orgId, long roomId) {
        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().deleteMeetingRoom(orgId, roomId, AccountManager.getInstance().getUserName());
                if (result == 0) {
                    ServiceLocator.getInstance().getRoomDbCache().deleteRoom(roomId);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * On code 0 it updates the cached room as disabled with this reason, then calls markBookPushed
     * with roomId.
     */
    public Completable disableRoom(long orgId, long roomId, String disable_reason) {
        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().disableMeetingRoom(orgId, roomId, disable_reason);
                if (result == 0) {
                    // updateRoomDisable takes the uid and name from AccountManager, so the cached
                    // room names the current user as the one who disabled it.
                    ServiceLocator.getInstance().getRoomDbCache().updateRoomDisable(roomId, true, disable_reason);
                    ServiceLocator.getInstance().getRoomDbCache().markBookPushed(roomId);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }


    public Completable enableRoom(long orgId, long roomId) {

        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().enableMeetingRoom(orgId, roomId);
                if (result == 0) {
                    ServiceLocator.getInstance().getRoomDbCache().markBookPushed(roomId);
                    // Passing false makes updateRoomDisable blank the reason, uid and name, so the
                    // empty string argument is not used.
                    ServiceLocator.getInstance().getRoomDbCache().updateRoomDisable(roomId, false, "");
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }


    /**
     * The client fills elemList. It is emitted only on code 0 and is never cached.
     */
    public Observable<List<ApproveElem>> getApproveHistory(long orgId, long timeStamp, int type) {
        return Observable.create((ObservableEmitter<List<ApproveElem>> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<ApproveElem> elemList = new ArrayList<>();
                int result = MeetingRoomClient.get().getApproveListInHistory(orgId, timeStamp, type, elemList);
                if (result == 0) {
                    c.onNext(elemList);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }


    /**
     * The list the client filled is emitted as is on code 0. Nothing is cached.
     */
    public Observable<List<BookingApproval>> getApproveInProgress(long orgid) {
        return Observable.create((ObservableEmitter<List<BookingApproval>> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<BookingApproval> bookingApprovals = new ArrayList<>();
                int result = MeetingRoomClient.get().getApproveListInProgress(orgid, bookingApprovals);
                if (result == 0) {
                    c.onNext(bookingApprovals);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * On code 0 both the room and the booking get orgid set before caching, so org-scoped lookups
     * such as RoomDbCache.getMyBookRoom and markBookCanceled can match them. The emitted Optional
     * always holds a value here, because it wraps a newly built MyBookRoomVo.
     */
    public Observable<Optional<MyBookRoomVo>> getBookingDetail2(long orgid, long bid) {
        return Observable.create((ObservableEmitter<Optional<MyBookRoomVo>> c) -> {
            if (isThereInternetConnection(c)) {
                MeetingRoom roomRet = new MeetingRoom();
                BookingInfo bookingInfo = new BookingInfo();
                int result = MeetingRoomClient.get().getBookingDetail(orgid, bid, roomRet, bookingInfo);

                if (result == 0) {
                    final RoomVo roomVo = RoomMapper.INSTANCE.roomAce2Vo(roomRet);
                    roomVo.setOrgId(orgid);
                    final BookRoomVo bookRoomVo = RoomMapper.INSTANCE.bookAce2Vo(bookingInfo);
                    bookRoomVo.setOrgId(orgid);

                    ServiceLocator.getInstance().getRoomDbCache().saveRoom(roomVo);
                    ServiceLocator.getInstance().getRoomDbCache().saveBook(bookRoomVo);

                    c.onNext(Optional.ofNullable(new MyBookRoomVo(bookRoomVo, roomVo)));
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Maps the filled BookingInfo list with orgid and emits it. Unlike getRoomDetail2, the
     * bookings are not cached.
     */
    public Observable<List<BookRoomVo>> getBookingHistory(long orgid, long startTime, int type) {
        return Observable.create((ObservableEmitter<List<BookRoomVo>> c) -> {
            if (isThereInternetConnection(c)) {

                ArrayList<BookingInfo> infoList = new ArrayList<>();
                int result = MeetingRoomClient.get().getBookingListInHistory(orgid, startTime, type, infoList);

                if (result == 0) {
                    c.onNext(RoomMapper.INSTANCE.bookAce2Vo(orgid, infoList));
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }

    /**
     * The same flow as getBookingHistory for bookings still in progress. Results are emitted but
     * not cached.
     */
    public Observable<List<BookRoomVo>> getBookingInProgress(long orgid) {
        return Observable.create((ObservableEmitter<List<BookRoomVo>> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<BookingInfo> infoList = new ArrayList<>();
                int result = MeetingRoomClient.get().getBookingListInProgress(orgid, infoList);

                if (result == 0) {
                    c.onNext(RoomMapper.INSTANCE.bookAce2Vo(orgid, infoList));
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * Emits the type list the client filled on code 0. Nothing is cached.
     */
    public Observable<ArrayList<DJMeetingTypeInfo>> getMeetingTypes(long orgid) {
        return Observable.create((ObservableEmitter<ArrayList<DJMeetingTypeInfo>> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<DJMeetingTypeInfo> infos = new ArrayList<>();
                StringHolder stringHolder = new StringHolder();
                int result = MeetingRoomClient.get().getDJMeetingTypeListByClient(orgid, infos, stringHolder);
                if (result == 0) {
                    c.onNext(infos);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }


    /**
     * Fetches one room's bookings between beginTime and endTime. They are cached with
     * insertOrReplace before being emitted, so repeated calls overwrite the same bids instead of
     * adding copies.
     */
    public Observable<List<BookRoomVo>> getRoomDetail2(long orgid, long roomId, long beginTime, long endTime) {
        return Observable.create((ObservableEmitter<List<BookRoomVo>> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<BookingInfo> list = new ArrayList<>();

                int result = MeetingRoomClient.get().getRoomDetail(orgid, roomId, beginTime, endTime, list);
                if (result == 0) {
                    List<BookRoomVo> bookRoomVos = RoomMapper.INSTANCE.bookAce2Vo(orgid, list);
                    ServiceLocator.getInstance().getRoomDbCache().saveBooks(bookRoomVos);
                    c.onNext(bookRoomVos);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }

    /**
     * A startTime of 0 is treated as the first page. All cached rooms of the org are deleted and
     * replaced by this result, so the cache holds exactly the first page. With any other startTime
     * the rooms are emitted without touching the cache.
     */
    public Observable<List<RoomVo>> getFilteredRooms(long orgid, long startTime, int type, long confId, FilterCondition filterCondition) {
        return Observable.create((ObservableEmitter<List<RoomVo>> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<MeetingRoomEle> filterRetList = new ArrayList<>();

                int result = MeetingRoomClient.get().getRoomListAfterFiltration(orgid, startTime, type, confId, filterCondition, filterRetList);
                if (result == 0) {
                    List<RoomVo> roomVos = RoomMapper.INSTANCE.roomEleAce2Vo(orgid, filterRetList);

                    if (startTime == 0) {
                        // The delete must come before the save; in the other order the rooms just
                        // saved would be wiped as well.
                        ServiceLocator.getInstance().getRoomDbCache().deleteRoomsByOrg(orgid);
                        ServiceLocator.getInstance().getRoomDbCache().saveRooms(roomVos);
                    }

                    c.onNext(roomVos);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }

    /**
     * Follows the same cache rule as getFilteredRooms: only a startTime of 0 replaces the org's
     * cached rooms. rcvTime is passed on to the client unchanged.
     */
    public Observable<List<RoomVo>> getNewRooms(long orgid, long startTime, int type, long rcvTime) {
        return Observable.create((ObservableEmitter<List<RoomVo>> c) -> {
            if (isThereInternetConnection(c)) {

                ArrayList<MeetingRoomEle> newRoomList = new ArrayList<>();

                int result = MeetingRoomClient.get().getRoomListNew(orgid, startTime, type, rcvTime, newRoomList);

                if (result == 0) {
                    List<RoomVo> roomVos = RoomMapper.INSTANCE.roomEleAce2Vo(orgid, newRoomList);

                    if (startTime == 0) {
                        ServiceLocator.getInstance().getRoomDbCache().deleteRoomsByOrg(orgid);
                        ServiceLocator.getInstance().getRoomDbCache().saveRooms(roomVos);
                    }

                    c.onNext(roomVos);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }


    /**
     * Emits the user list the client filled on code 0. Nothing is cached.
     */
    public Observable<ArrayList<String>> getApproveExemptUsers(long orgid) {
        return Observable.create((ObservableEmitter<ArrayList<String>> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<String> users = new ArrayList<>();

                int result = MeetingRoomClient.get().getUsersExemptedFromApprove(orgid, users);

                if (result == 0) {
                    c.onNext(users);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * Sends newVals to the server. The Completable only reports success or the AceException code.
     */
    public Completable modifyApproveExemptUsers(long orgId, ArrayList<String> newVals) {
        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().modifyUsersExemptedFromApprove(orgId, newVals);
                if (result == 0) {
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }


    /**
     * Sends the message under the current user's name. Success does not touch the cache.
     */
    public Completable noticeAdmin2(long orgId, String message) {
        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().noticeAdmin(orgId, AccountManager.getInstance().getUserName(), message);
                if (result == 0) {
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * Sends the current user's name to the server. Success only completes and does not touch the
     * cache.
     */
    public Completable noticeAdminAddRoom(long orgId) {
        return Completable.create(c -> {
            if (isThereInternetConnection(c)) {
                int result = MeetingRoomClient.get().noticeAdmin2AddRoom(orgId, AccountManager.getInstance().getUserName());
                if (result == 0) {
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * One client call fills three lists: the user's own bookings, free rooms and swap rooms, and
     * meetingId is passed in through MeetingRoomExtraFilter. All three lists are mapped with
     * orgid, cached, and then emitted together in one ChooseRoomVo.
     */
    public Observable<ChooseRoomVo> chooseRooms(long orgid, long beginTime, long endTime, long meetingId) {
        return Observable.create((ObservableEmitter<ChooseRoomVo> c) -> {
            if (isThereInternetConnection(c)) {
                ArrayList<MyBookedRoom> myBookedRoomList = new ArrayList<>();
                ArrayList<MeetingRoom> freeRoomList = new ArrayList<>();
                ArrayList<MeetingRoom> swapRoomList = new ArrayList<>();
                MeetingRoomExtraFilter meetingRoomExtraFilter = new MeetingRoomExtraFilter();
                meetingRoomExtraFilter.setMeetingInviteId(meetingId);

                int result = MeetingRoomClient.get().selectMeetingRoom(orgid, beginTime, endTime, meetingRoomExtraFilter, myBookedRoomList, freeRoomList, swapRoomList);

                if (result == 0) {
                    ChooseRoomVo chooseRoomVo = new ChooseRoomVo();

                    chooseRoomVo.myBookRooms = RoomMapper.INSTANCE.mybookAce2Vo(orgid, myBookedRoomList);
                    chooseRoomVo.freeRooms = RoomMapper.INSTANCE.roomAce2Vo(orgid, freeRoomList);
                    chooseRoomVo.clashRooms = RoomMapper.INSTANCE.roomAce2Vo(orgid, swapRoomList);

                    // saveMyBookRooms stores each booking's room but only updates the times of
                    // bookings already cached. The free and clash rooms are written with
                    // saveRooms, one transaction per list.
                    ServiceLocator.getInstance().getRoomDbCache().saveMyBookRooms(chooseRoomVo.myBookRooms);
                    ServiceLocator.getInstance().getRoomDbCache().saveRooms(chooseRoomVo.freeRooms);
                    ServiceLocator.getInstance().getRoomDbCache().saveRooms(chooseRoomVo.clashRooms);

                    c.onNext(chooseRoomVo);
                    c.onComplete();
                } else {
                    c.onError(new AceException(result));
                }
            }

        });
    }
}
