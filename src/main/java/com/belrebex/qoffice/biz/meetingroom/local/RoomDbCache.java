/*
 * Keeps a local database copy of meeting rooms and room bookings, reached through the DaoSession
 * that ServiceLocator returns. Every method fetches that session on entry: the void writers do
 * nothing when it is null, and the two Observable readers emit a RuntimeException instead. Writers
 * convert view objects with RoomMapper and use insert-or-replace, so saving an existing key
 * overwrites that row, while the partial updaters look up one row, change some fields and write it
 * back. saveMyBookRoom chains saveRoom and updateBookTime, so a booking's times change only if
 * that booking row already exists.
 */
package com.belrebex.qoffice.biz.meetingroom.local;

import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.base.core.db.generator.BookMeetingRoomEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MeetingRoomEntityDao;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.mapper.RoomMapper;

import com.annimon.stream.Optional;
import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class RoomDbCache {


    /**
     * Matches the booking on both bid and orgId, and unique() expects at most one row for that
     * pair. With no row or no session the database is left as it was, and update only rewrites a
     * row that already exists.
     */
    public void markBookCanceled(long orgId, long bid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            BookMeetingRoomEntity entity = daoSession.getBookMeetingRoomEntityDao().queryBuilder()
                    .where(BookMeetingRoomEntityDao.Properties.Bid.eq(bid), BookMeetingRoomEntityDao.Properties.OrgId.eq(orgId))
                    .unique();
            if (entity != null) {
                entity.setIsCanceled(true);
                daoSession.getBookMeetingRoomEntityDao().update(entity);
            }
        }
    }


    /**
     * Removes every cached room of the org in one delete statement; the greenDAO "without
     * detaching" variant leaves entity instances already loaded into the DAO identity scope in
     * place.
     */
    public void deleteRoomsByOrg(long orgId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

        if (daoSession != null) {
            daoSession.getMeetingRoomEntityDao().queryBuilder()
                    .where(MeetingRoomEntityDao.Properties.OrgId.eq(orgId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Uses roomId as the DAO key, so this only finds rooms whose key is their roomId; a key that
     * is absent deletes nothing.
     */
    public void deleteRoom(long roomId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

        if (daoSession != null) {
            daoSession.getMeetingRoomEntityDao().deleteByKey(roomId);
        }
    }

    /**
     * Both lookups use the current org from AccountManager, not a caller-given one. With no
     * booking row, this emits Optional.ofNullable(null) and completes. With no session, it errors and emits
     * nothing else.
     */
    public Observable<Optional<MyBookRoomVo>> getMyBookRoom(long bid) {
        // The queries run only when a subscriber subscribes, on the subscriber's thread or
        // scheduler.
        return Observable.create((ObservableEmitter<Optional<MyBookRoomVo>> c) -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            if (daoSession != null) {
                BookMeetingRoomEntity bookMeetingRoomEntity = daoSession.getBookMeetingRoomEntityDao().queryBuilder()
                        .where(BookMeetingRoomEntityDao.Properties.Bid.eq(bid), BookMeetingRoomEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()))
                        .unique();
                if (bookMeetingRoomEntity != null) {
                    // The mapped booking is wrapped with ofNullable, so a null mapping also ends
                    // as an empty Optional; flatMap then replaces the booking with a MyBookRoomVo
                    // that pairs it with its cached room.
                    Optional<MyBookRoomVo> finalResult = Optional.ofNullable(RoomMapper.INSTANCE.bookDb2Vo(bookMeetingRoomEntity))
                            .flatMap((BookRoomVo t) -> {
                                // The room must match both roomId and the current org. A booking
                                // whose room is not cached yields Optional.ofNullable(null), not a booking without
                                // a room.
                                MeetingRoomEntity roomEntity = daoSession.getMeetingRoomEntityDao().queryBuilder()
                                        .where(MeetingRoomEntityDao.Properties.RoomId.eq(t.getRoomId()), MeetingRoomEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()))
                                        .unique();
                                return roomEntity != null ? Optional.ofNullable(new MyBookRoomVo(t, RoomMapper.INSTANCE.roomDb2Vo(roomEntity))) : Optional.ofNullable(null);
                            });
                    c.onNext(finalResult);
                } else {
                    c.onNext(Optional.ofNullable(null));
                }
                // Reached after exactly one onNext in either branch, so subscribers always get one
                // value before completion when a session exists.
                c.onComplete();
            } else {
                c.onError(new RuntimeException());
            }

        });
    }


    /**
     * Pages the cached rooms of orgId. A lastRoomId of 0 marks the first page: up to pageSize
     * rooms ordered by roomId descending. Any other value selects up to pageSize rooms whose
     * roomId is greater than lastRoomId, with no orderDesc applied. Example: pageSize 20 and
     * lastRoomId 0 give the 20 highest roomIds of the org.
     */
    public Observable<List<RoomVo>> listRooms(long orgId, long lastRoomId, int pageSize) {
        return Observable.create((ObservableEmitter<List<RoomVo>> c) -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

            if (daoSession != null) {
                List<MeetingRoomEntity> list;

                if (lastRoomId == 0) {
                    list = daoSession.getMeetingRoomEntityDao().queryBuilder()
                            .where(MeetingRoomEntityDao.Properties.OrgId.eq(orgId))
                            .limit(pageSize)
                            .orderDesc(MeetingRoomEntityDao.Properties.RoomId)
                            .list();
                } else {
                    list = daoSession.getMeetingRoomEntityDao().queryBuilder()
                            .where(MeetingRoomEntityDao.Properties.OrgId.eq(orgId), MeetingRoomEntityDao.Properties.RoomId.gt(lastRoomId))
                            .limit(pageSize)
                            .list();
                }

                // Emits one list, which is empty when nothing matches, and then completes.
                c.onNext(RoomMapper.INSTANCE.roomDb2Vo(list));
                c.onComplete();
            } else {
                c.onError(new RuntimeException());
            }

        });
    }


    /**
     * insertOrReplace keys on the entity's primary key, so saving the same booking twice leaves
     * only the last copy.
     */
    public void saveBook(BookRoomVo bookRoomVo) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getBookMeetingRoomEntityDao().insertOrReplace(RoomMapper.INSTANCE.bookVo2Db(bookRoomVo));
        }
    }


    /**
     * Writes the whole list in a single transaction.
     */
    public void saveBooks(List<BookRoomVo> bookRoomVos) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getBookMeetingRoomEntityDao().insertOrReplaceInTx(RoomMapper.INSTANCE.bookVo2Db(bookRoomVos));
        }
    }


    /**
     * Stores the room first, then only the begin and end times of a booking that is already
     * cached. No booking row is inserted here, so the booking must have been saved before, for
     * example through saveBook.
     */
    public void saveMyBookRoom(MyBookRoomVo myBookRoomVo) {
        saveRoom(myBookRoomVo.getRoom());
        updateBookTime(myBookRoomVo.getBid(), myBookRoomVo.getBeginTime(), myBookRoomVo.getEndTime());
    }

    /**
     * Each entry does its own room write and booking lookup, with no shared transaction. An empty
     * list writes nothing.
     */
    public void saveMyBookRooms(List<MyBookRoomVo> myBookRoomVos) {
        for (MyBookRoomVo vo : myBookRoomVos) {
            saveMyBookRoom(vo);
        }
    }


    public void saveRoom(RoomVo roomVo) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMeetingRoomEntityDao().insertOrReplace(RoomMapper.INSTANCE.roomVo2Db(roomVo));
        }
    }


    /**
     * Writes all rooms in one transaction, replacing rows that have the same keys.
     */
    public void saveRooms(List<RoomVo> rooms) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

        if (daoSession != null) {
            daoSession.getMeetingRoomEntityDao().insertOrReplaceInTx(RoomMapper.INSTANCE.roomVo2Db(rooms));
        }
    }


    /**
     * Matches by bid alone across all orgs, unlike markBookCanceled, which also matches orgId.
     */
    public void markBookPushed(long bid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

        if (daoSession != null) {
            BookMeetingRoomEntity bookEntity = daoSession.getBookMeetingRoomEntityDao().queryBuilder()
                    .where(BookMeetingRoomEntityDao.Properties.Bid.eq(bid))
                    .unique();

            if (bookEntity != null) {
                bookEntity.setIsPushed(true);
                daoSession.getBookMeetingRoomEntityDao().insertOrReplace(bookEntity);
            }

        }
    }


    /**
     * Changes only the two times and keeps every other column. An unknown bid is ignored.
     */
    public void updateBookTime(long bid, long beginTime, long endTime) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

        if (daoSession != null) {
            BookMeetingRoomEntity bookEntity = daoSession.getBookMeetingRoomEntityDao().queryBuilder()
                    .where(BookMeetingRoomEntityDao.Properties.Bid.eq(bid))
                    .unique();

            if (bookEntity != null) {
                bookEntity.setBeginTime(beginTime);
                bookEntity.setEndTime(endTime);
                daoSession.getBookMeetingRoomEntityDao().insertOrReplace(bookEntity);
            }

        }
    }


    /**
     * Disabling stores the given reason plus the current user's uid and name from AccountManager.
     * Enabling sets all three fields to empty strings and ignores the disable_reason argument. The
     * room is matched by roomId alone.
     */
    public void updateRoomDisable(long roomId, boolean disable, String disable_reason) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

        if (daoSession != null) {
            MeetingRoomEntity room = daoSession.getMeetingRoomEntityDao().queryBuilder()
                    .where(MeetingRoomEntityDao.Properties.RoomId.eq(roomId))
                    .unique();

            if (room != null) {
                if (disable) {
                    room.setDisable_reason(disable_reason);
                    room.setDisable_uid(AccountManager.getInstance().getUid());
                    room.setDisable_name(AccountManager.getInstance().getUserName());
                } else {
                    room.setDisable_reason("");
                    room.setDisable_uid("");
                    room.setDisable_name("");
                }
                daoSession.getMeetingRoomEntityDao().update(room);
            }

        }
    }

}
