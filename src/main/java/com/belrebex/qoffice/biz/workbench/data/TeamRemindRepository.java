package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.a;

public interface TeamRemindRepository {

    a addTeamRemind(TeamRemindVo teamRemindVo);

    a editTeamRemind(TeamRemindVo teamRemindVo);

    a removeTeamRemind(TeamRemindVo teamRemindVo);

    a finishTeamRemind(TeamRemindVo teamRemindVo);

    /**
     * saveTeamRemind returns a Long, unlike the add, edit, remove and finish calls.
     */
    io.reactivex.p<Long> saveTeamRemind(TeamRemindVo teamRemindVo);

    io.reactivex.p<TeamRemindVo> getTeamRemind(long id);

    a deleteRemindsInRange(long startTime,long endTime);

    /**
     * cancelTeamRemind receives a TeamRemindVo like the other write calls.
     */
    a cancelTeamRemind(TeamRemindVo newTeamRemindVo);
}
