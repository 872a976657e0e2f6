package com.belrebex.qoffice.biz.workbench.data.repository;

import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.data.remote.TeamRemindRemoteService;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.mapper.TeamRemindMapper;

import app.storage.db.core.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.p;

/**
 * Team remind repository. Server calls run first, and the TeamRemindDao is written only after they
 * succeed, with the vo changed in place.
 */
public class TeamRemindRepositoryImpl implements TeamRemindRepository {

   private p<TeamRemindVo> loadLocalTeamRemind(long remindId) {
       return  ServiceLocator.getDatabase()
                .getTeamRemindDao()
                .queryById(remindId)
                .P(TeamRemindMapper.INSTANCE::db2Vo)
                .g(RxSchedulers.applyIoMainObservable());
   }
    /**
     * Fetches remind detail from the server, stamps the requested id so the saved row is keyed by
     * it, and overwrites the cached row.
     */
    private p<TeamRemindVo> fetchTeamRemind(long remindId) {
       return TeamRemindRemoteService.getInstance()
               .getRemindDetail(remindId)
               .P(TeamRemindMapper.INSTANCE::ace2Vo)
               .P(remindVo -> {
                   remindVo.setRemindId(remindId);
                   ServiceLocator.getDatabase()
                           .getTeamRemindDao()
                           .save(TeamRemindMapper.INSTANCE.vo2Db(remindVo));
                   return remindVo;
               })
               .g(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Completable deleteRemindsInRange(long expireTime, long currentTime) {
        return TeamRemindRemoteService.getInstance()
                .deleteRemind(expireTime, currentTime)
                .j(()->
                        ServiceLocator.getDatabase()
                                .getTeamRemindDao()
                                .deleteById(expireTime)
                        );
    }

    @Override
    public Completable addTeamRemind(TeamRemindVo teamRemindVo) {
        return TeamRemindRemoteService.getInstance()
                .recallRemind2(teamRemindVo)
                .j(() -> {
                    teamRemindVo.setStatus(4);
                    ServiceLocator.getDatabase()
                            .getTeamRemindDao()
                            .update(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }

    @Override
    public Completable editTeamRemind(TeamRemindVo teamRemindVo) {
        return TeamRemindRemoteService.getInstance()
                .openRemind2(teamRemindVo.getRemindId())
                .j(() -> {
                    teamRemindVo.setPersonRemind(true);
                    ServiceLocator.getDatabase()
                            .getTeamRemindDao()
                            .update(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }

    @Override
    public Completable removeTeamRemind(TeamRemindVo teamRemindVo) {
        return TeamRemindRemoteService.getInstance()
                .cancelRemind(teamRemindVo)
                .j(() -> {
                   teamRemindVo.setStatus(2);
                    ServiceLocator.getDatabase()
                            .getTeamRemindDao()
                            .update(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }

    @Override
    public Completable finishTeamRemind(TeamRemindVo teamRemindVo) {
        if (teamRemindVo.isEventRemind()) {
            return TeamRemindRemoteService.getInstance()
                    .modifyNewRemindDetail(teamRemindVo.getRemindId(),
                            TeamRemindMapper.INSTANCE.vo2Ace(teamRemindVo),
                            teamRemindVo.getRemindTime())
                    .I(remindID -> {
                        // The server may answer with a new id. In that case the row under the old
                        // id is deleted before the vo is re-keyed, so no stale row stays behind
                        // once the new one is saved.
                        if (remindID.longValue() != teamRemindVo.getRemindId()) {
                            ServiceLocator.getDatabase()
                                    .getTeamRemindDao()
                                    .deleteById(teamRemindVo.getRemindId());
                            teamRemindVo.setRemindId(remindID);
                        }
                        ServiceLocator.getDatabase()
                                .getTeamRemindDao()
                                .save(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                        // Completes each observer at once, so the chain ends right after the save.
                        return CompletableObserver::onComplete;
                    });
        } else {
            return TeamRemindRemoteService.getInstance()
                    .modifyRemind(teamRemindVo.getRemindId(),
                    TeamRemindMapper.INSTANCE.vo2Ace(teamRemindVo),
                    true)
                    .j(() -> {
                        // A team remind that is not timing-sent counts as sent now: it gets server
                        // time as send time and status 1.
                        if (teamRemindVo.isTeamRemind() && !teamRemindVo.getIsTimingSend()) {
                            teamRemindVo.setSendTime(AccountManager.getInstance()
                                    .getServerTime());
                            teamRemindVo.setStatus(1);
                        }
                        ServiceLocator.getDatabase()
                                .getTeamRemindDao()
                                .save(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                    });
        }
    }

    @Override
    public p<Long> saveTeamRemind(TeamRemindVo teamRemindVo) {
        // createRemind returns the new id. Creator fields come from the current session, and the
        // send time follows the same rule as in finishTeamRemind. The row is inserted, since it is
        // new.
        return TeamRemindRemoteService.getInstance()
                .createRemind(TeamRemindMapper.INSTANCE.vo2Ace(teamRemindVo))
                .x(aLong -> {
                    teamRemindVo.setRemindId(aLong);
                    teamRemindVo.setCreatorName(AccountManager.getInstance()
                            .getUserName());
                    teamRemindVo.setCreatorUid(AccountManager.getInstance()
                            .getUid());
                    if (teamRemindVo.isTeamRemind() && !teamRemindVo.getIsTimingSend()) {
                        teamRemindVo.setSendTime(AccountManager.getInstance()
                                .getServerTime());
                    }
                    TeamRemindEntity remindEntity = TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo);
                   ServiceLocator.getDatabase()
                           .getTeamRemindDao()
                           .insert(remindEntity);
                });
    }

    @Override
    public p<TeamRemindVo> getTeamRemind(long remindId) {
         // Combines the cached read with the server fetch for the same id.
         return p.j(
                 loadLocalTeamRemind(remindId),
                 fetchTeamRemind(remindId));
    }

    @Override
    public Completable cancelTeamRemind(TeamRemindVo teamRemindVo) {
        return TeamRemindRemoteService.getInstance()
                .closeRemind3(teamRemindVo.getRemindId())
                .j(() -> {
                   teamRemindVo.setPersonRemind(false);
                    ServiceLocator.getDatabase()
                            .getTeamRemindDao()
                            .update(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }
}
