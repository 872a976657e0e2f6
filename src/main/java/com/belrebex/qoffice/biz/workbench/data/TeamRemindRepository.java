package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.Completable;

public interface TeamRemindRepository {

    Completable addTeamRemind(TeamRemindVo teamRemindVo);

    Completable editTeamRemind(TeamRemindVo teamRemindVo);

    Completable removeTeamRemind(TeamRemindVo teamRemindVo);

    Completable finishTeamRemind(TeamRemindVo teamRemindVo);

    /**
     * saveTeamRemind returns a Long, unlike the add, edit, remove and finish calls.
     */
    io.reactivex.Observable<Long> saveTeamRemind(TeamRemindVo teamRemindVo);

    io.reactivex.Observable<TeamRemindVo> getTeamRemind(long id);

    Completable deleteRemindsInRange(long startTime,long endTime);

    /**
     * cancelTeamRemind receives a TeamRemindVo like the other write calls.
     */
    Completable cancelTeamRemind(TeamRemindVo newTeamRemindVo);
}
