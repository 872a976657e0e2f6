/*
 * Serves team reminders by pairing calls on the remote TeamRemindRepository singleton with the
 * TeamRemindDao cache. getTeamRemind emits the cached reminder and then the server copy, which is
 * saved first. State changes are sent to the server first, and the caller's vo and row are updated
 * only in the success callback. Recall stores status 4, cancel stores 2, and an immediate send
 * stores 1. Modify takes one of two server calls depending on whether the reminder is an event
 * reminder. Send and creation data come from the AccountManager session.
 */
package com.belrebex.qoffice.biz.workbench.data.repository;

import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.mapper.TeamRemindMapper;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;

public class TeamRemindRepositoryImpl implements TeamRemindRepository {

   /**
    * Reads the cached reminder with getRemind and maps it to a vo for the first half of
    * getTeamRemind.
    */
   private Observable<TeamRemindVo> loadLocalTeamRemind(long remindId) {
       return  ServiceLocator.getInstance()
                .getTeamRemindDao()
                .getRemind(remindId)
                .map(TeamRemindMapper.INSTANCE::db2Vo)
                .compose(RxSchedulers.applyIoMainObservable());
   }
    /**
     * The server detail is given the requested id and saved before it is emitted, so the cache
     * matches what the subscriber receives.
     */
    private Observable<TeamRemindVo> fetchTeamRemind(long remindId) {
       return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
               .getRemindDetail(remindId)
               .map(TeamRemindMapper.INSTANCE::ace2Vo)
               .map(remindVo -> {
                   remindVo.setRemindId(remindId);
                   ServiceLocator.getInstance()
                           .getTeamRemindDao()
                           .saveRemind(TeamRemindMapper.INSTANCE.vo2Db(remindVo));
                   return remindVo;
               })
               .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Completable deleteTeamRemind(long remindId, long remindTime) {
        // remindTime is passed only to the server; the local row is deleted by id after success.
        return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                .deleteRemind(remindId, remindTime)
                .doOnComplete(() ->
                        ServiceLocator.getInstance()
                                .getTeamRemindDao()
                                .deleteRemind(remindId)
                        );
    }

    @Override
    public Completable recallTeamRemind(TeamRemindVo teamRemindVo) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                .recallRemind2(teamRemindVo)
                .doOnComplete(() -> {
                    // A successful recall stores status 4 on the vo and in its row.
                    teamRemindVo.setStatus(4);
                    ServiceLocator.getInstance()
                            .getTeamRemindDao()
                            .updateRemind(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }

    @Override
    public Completable openRemind(TeamRemindVo teamRemindVo) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                .openRemind2(teamRemindVo.getRemindId())
                .doOnComplete(() -> {
                    // The personal remind flag is turned on locally only after openRemind2
                    // completes.
                    teamRemindVo.setPersonRemind(true);
                    ServiceLocator.getInstance()
                            .getTeamRemindDao()
                            .updateRemind(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }

    @Override
    public Completable cancelTeamRemind(TeamRemindVo teamRemindVo) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                .cancelRemind(teamRemindVo)
                .doOnComplete(() -> {
                   // A successful cancel stores status 2.
                   teamRemindVo.setStatus(2);
                    ServiceLocator.getInstance()
                            .getTeamRemindDao()
                            .updateRemind(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }

    @Override
    public Completable modifyTeamRemind(TeamRemindVo teamRemindVo) {
        // Event reminders go through modifyNewRemindDetail together with their remind time, and
        // the server can answer with a new id. Other reminders go through modifyRemind with true
        // and keep their id.
        if (teamRemindVo.isEventRemind()) {
            return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                    .modifyNewRemindDetail(teamRemindVo.getRemindId(),
                            TeamRemindMapper.INSTANCE.vo2Ace(teamRemindVo),
                            teamRemindVo.getRemindTime())
                    .flatMapCompletable(remindID -> {
                        // When the returned id differs, the row under the old id is deleted before
                        // the vo takes the new id, so only one cached row remains. For example,
                        // with 7 changed to 9, row 7 is deleted and row 9 is saved; with an
                        // unchanged id, the row is just saved.
                        if (remindID.longValue() != teamRemindVo.getRemindId()) {
                            ServiceLocator.getInstance()
                                    .getTeamRemindDao()
                                    .deleteRemind(teamRemindVo.getRemindId());
                            teamRemindVo.setRemindId(remindID);
                        }
                        ServiceLocator.getInstance()
                                .getTeamRemindDao()
                                .saveRemind(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                        return CompletableObserver::onComplete;
                    });
        } else {
            return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                    .modifyRemind(teamRemindVo.getRemindId(),
                    TeamRemindMapper.INSTANCE.vo2Ace(teamRemindVo),
                    true)
                    .doOnComplete(() -> {
                        // A team reminder with no timed send goes out at once. Its send time
                        // becomes the server time and its status becomes 1, while timed reminders
                        // keep their stored values.
                        if (teamRemindVo.isTeamRemind() && !teamRemindVo.getIsTimingSend()) {
                            teamRemindVo.setSendTime(AccountManager.getInstance()
                                    .getServerTime());
                            teamRemindVo.setStatus(1);
                        }
                        // The row is saved in every case, whether or not the send fields changed.
                        ServiceLocator.getInstance()
                                .getTeamRemindDao()
                                .saveRemind(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                    });
        }
    }

    @Override
    public Observable<Long> createTeamRemind(TeamRemindVo teamRemindVo) {
        // createRemind returns the new id. Creator fields come from the current session, and the
        // send time follows the same rule as in modifyTeamRemind. The row is inserted, since it is
        // new.
        return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                .createRemind(TeamRemindMapper.INSTANCE.vo2Ace(teamRemindVo))
                .doOnNext(aLong -> {
                    teamRemindVo.setRemindId(aLong);
                    teamRemindVo.setCreatorName(AccountManager.getInstance()
                            .getUserName());
                    teamRemindVo.setCreatorUid(AccountManager.getInstance()
                            .getUid());
                    if (teamRemindVo.isTeamRemind() && !teamRemindVo.getIsTimingSend()) {
                        teamRemindVo.setSendTime(AccountManager.getInstance()
                                .getServerTime());
                    }
                    // The row is written with addRemind, while the other writers use saveRemind or
                    // updateRemind.
                    TeamRemindEntity remindEntity = TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo);
                   ServiceLocator.getInstance()
                           .getTeamRemindDao()
                           .addRemind(remindEntity);
                });
    }

    @Override
    public Observable<TeamRemindVo> getTeamRemind(long remindId) {
         // The server detail is requested only after the local read completes, so the subscriber
         // gets the cached reminder first and then the refreshed one.
         return Observable.concat(
                 loadLocalTeamRemind(remindId),
                 fetchTeamRemind(remindId));
    }

    @Override
    public Completable closeRemind(TeamRemindVo teamRemindVo) {
        // The remote call is closeRemind3, and the personal remind flag is turned off locally
        // after it completes.
        return com.belrebex.qoffice.biz.workbench.remote.TeamRemindRepository.getInstance()
                .closeRemind3(teamRemindVo.getRemindId())
                .doOnComplete(() -> {
                   teamRemindVo.setPersonRemind(false);
                    ServiceLocator.getInstance()
                            .getTeamRemindDao()
                            .updateRemind(TeamRemindMapper.INSTANCE.vo2Db(teamRemindVo));
                });
    }
}
