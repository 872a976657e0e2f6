/*
 * Keeps the local greenDAO copy of meeting invitations. Plain writes use insert or
 * insertOrReplace. mergeMeeting and updateSignMembers first read the stored row by meeting id, so
 * the sign-in lists, and in the merge also the sign-up flag, survive a refresh. Minutes are
 * written with raw SQL as JSON. Reads are synchronous (getMeeting) or an Observable
 * (getMeetingAsync). When the ServiceLocator has no DaoSession, each method does nothing or
 * returns null or an error Observable.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MeetingEntityDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;

import app.core.service.locator.ServiceLocator;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * greendao 会议邀请相关操作帮助类
 */

public class MeetingDao {


    public void insertMeeting(MeetingEntity meetingEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Unlike the other writes here, insert does not replace: a meeting whose key already
            // exists makes the SQLite insert fail with a constraint error.
            daoSession.getMeetingEntityDao().insert(meetingEntity);
        }
    }

    public void mergeMeeting(MeetingEntity meetingEntity) {
        if (meetingEntity == null) {
            return;
        }
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // The incoming entity keeps its own fields except the two sign lists and the
            // big-sign-up flag, which come from the stored row. For example, a refreshed meeting
            // arriving with empty lists still ends up with the members already stored.
            MeetingEntity meetingEntity1 = daoSession.getMeetingEntityDao().queryBuilder()
                    .where(MeetingEntityDao.Properties.MeetingId.eq(meetingEntity.getMeetingId
                            ())).unique();
            if (meetingEntity1 != null) {
                meetingEntity.setSignMemberList(meetingEntity1.getSignMemberList());
                meetingEntity.setUnsignMemberList(meetingEntity1.getUnsignMemberList());
                meetingEntity.setBigSignUped(meetingEntity1.getBigSignUped());
            }
            // Runs whether or not a row was found, so the first merge of a meeting simply inserts
            // it as given.
            daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity);
        }
    }

    public io.reactivex.Observable<MeetingEntity> getMeetingAsync(long meetId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return io.reactivex.Observable.create(emitter -> {
                MeetingEntity meetingEntity = daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetId)).unique();
                if (meetingEntity != null) {
                    emitter.onNext(meetingEntity);
                }
                emitter.onComplete();
            });
        }
        return io.reactivex.Observable.error(new RuntimeException());
    }

    public MeetingEntity getMeeting(long meetId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetId)).unique();
        }
        return null;
    }

    public void deleteMeeting(long meetingId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMeetingEntityDao().deleteByKey(meetingId);
        }
    }

    public void updateSignMembers(MeetingEntity meetingEntity) {
        if (meetingEntity == null) {
            return;
        }
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // The direction is reversed from mergeMeeting: the stored row is kept and only its two
            // member lists are overwritten, leaving its other columns, such as minutes and the
            // flag, as they were.
            MeetingEntity meetingEntity1 = daoSession.getMeetingEntityDao().queryBuilder()
                    .where(MeetingEntityDao.Properties.MeetingId.eq(meetingEntity.getMeetingId
                            ())).unique();
            if (meetingEntity1 != null) {
                meetingEntity1.setSignMemberList(meetingEntity.getSignMemberList());
                meetingEntity1.setUnsignMemberList(meetingEntity.getUnsignMemberList());
                daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity1);
            } else {
                // With no stored row, the whole incoming entity is written.
                daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity);
            }
        }
    }

    public void updateMinutes(long meetingId, MeetingMinutesVo meetingMinutes) {
        AbstractDaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Matches the _id column, the same key that deleteMeeting's deleteByKey uses.
            String sql = "UPDATE MEETING_ENTITY SET MINUTES = ? WHERE _id = ?";

            try {
                daoSession.getDatabase().execSQL(sql, new Object[]{CommonUtils.toJson(meetingMinutes), meetingId});
                // The update bypasses greenDAO's identity scope, so the cached meetings are detached
                // to stop later queries from returning one without its minutes.
                daoSession.getDao(MeetingEntity.class).detachAll();
            } catch (Exception e) {
                // A failed update is caught and printed, so the method returns normally either
                // way.
                e.printStackTrace();
            }
        }
    }

    public void setBigSignUped(long meetingId, boolean bignSignUped) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Only an existing meeting is changed; for an unknown id nothing is written.
            MeetingEntity meetingEntity = daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetingId)).unique();
            if (meetingEntity != null) {
                meetingEntity.setBigSignUped(bignSignUped);
                daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity);
            }
        }
    }

}
