package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.Completable;

public interface TeamRemindRepository {

    Completable recallTeamRemind(TeamRemindVo teamRemindVo);

    Completable openRemind(TeamRemindVo teamRemindVo);

    Completable cancelTeamRemind(TeamRemindVo teamRemindVo);

    Completable modifyTeamRemind(TeamRemindVo teamRemindVo);

    /**
     * createTeamRemind returns a Long, unlike the recall, open, cancel and modify calls.
     */
    io.reactivex.Observable<Long> createTeamRemind(TeamRemindVo teamRemindVo);

    io.reactivex.Observable<TeamRemindVo> getTeamRemind(long id);

    Completable deleteTeamRemind(long remindId,long remindTime);

    /**
     * closeRemind receives a TeamRemindVo like the other write calls.
     */
    Completable closeRemind(TeamRemindVo newTeamRemindVo);
}
