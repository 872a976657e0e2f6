/*
 * Caches team schedule remarks in greenDAO, scoped by team id. Remarks are saved in bulk or
 * singly, deleted by show-time range or by remark id, and updated in place. They are read back for
 * a time range as TeamRemarkVo through WorkbenchMapper. Lookups and deletes by remark id also
 * match the team id, so the same remark id in two teams is kept apart.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.TeamRemarkEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TeamRemarkEntityDao;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * greendao 团队日程批注相关操作帮助类
 */

public class TeamRemarkDao {

    public void saveRemarks(List<TeamRemarkEntity> remarks){
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // insertOrReplaceInTx writes the whole list in one transaction.
            daoSession.getTeamRemarkEntityDao().insertOrReplaceInTx(remarks);
        }
    }

    public void insertRemark(TeamRemarkEntity remark) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemarkEntityDao().insert(remark);
        }
    }

    public void deleteRemarksInRange(long start, long end,long teamId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Both ShowTime bounds are inclusive. Only remarks of the given team are removed, and
            // executeDeleteWithoutDetachingEntities leaves greenDAO's identity scope untouched.
            daoSession.getTeamRemarkEntityDao().queryBuilder()
                    .where(TeamRemarkEntityDao.Properties.TeamId.eq(teamId),TeamRemarkEntityDao.Properties.ShowTime.ge(start), TeamRemarkEntityDao.Properties.ShowTime.le(end))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }

    }

    public void updateRemark(TeamRemarkEntity teamRemark) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // The row is keyed by its own id, which the edited remark does not carry: it is found
            // by the remark's id, as deleteRemark finds it, and keeps its place in the list.
            TeamRemarkEntity stored = daoSession.getTeamRemarkEntityDao().queryBuilder()
                    .where(TeamRemarkEntityDao.Properties.RemarkId.eq(teamRemark.getRemarkId()),TeamRemarkEntityDao.Properties.TeamId.eq(teamRemark.getTeamId()))
                    .unique();
            // If no row matches the remark and team ids, nothing is written.
            if (stored != null) {
                teamRemark.setId(stored.getId());
                teamRemark.setIndex(stored.getIndex());
                daoSession.getTeamRemarkEntityDao().update(teamRemark);
            }
        }
    }

    public void deleteRemark(long remarkId,long teamId){
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemarkEntityDao().queryBuilder()
                    .where(TeamRemarkEntityDao.Properties.RemarkId.eq(remarkId),TeamRemarkEntityDao.Properties.TeamId.eq(teamId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /*
    * 获取时间范围内的批注
    * */
    public io.reactivex.Observable<List<TeamRemarkVo>> getRemarksInRange(long start,long end,long teamId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // The query is deferred until subscription and is ordered by Index ascending, with
            // both ShowTime bounds inclusive. Subscribers get exactly one list, empty if nothing
            // matches, and then completion.
            return io.reactivex.Observable.<List<TeamRemarkEntity>>create(emitter -> {
                List<TeamRemarkEntity> remarkEntities = daoSession.getTeamRemarkEntityDao().queryBuilder()
                        .where(TeamRemarkEntityDao.Properties.ShowTime.le(end),TeamRemarkEntityDao.Properties.ShowTime.ge(start), TeamRemarkEntityDao.Properties.TeamId.eq(teamId))
                        .orderAsc(TeamRemarkEntityDao.Properties.Index)
                        .list();
                if (remarkEntities != null) {
                    emitter.onNext(remarkEntities);
                }else{
                    emitter.onNext(new ArrayList<>());
                }
                emitter.onComplete();

            }).map(list -> WorkbenchMapper.INSTANCE.remarkEntityToVos(list));
        }
        // Without a session, callers get an error carrying no message rather than an empty list.
        return io.reactivex.Observable.error(new RuntimeException());
    }


}
