/*
 * Carries one SelectScheduleMemberVO, set at construction but public, so a receiver can read or
 * replace it.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;

public class EventChangeTeamSchedule {
    public SelectScheduleMemberVO scheduleMemberVO;

    public EventChangeTeamSchedule(SelectScheduleMemberVO scheduleMemberVO) {
        this.scheduleMemberVO = scheduleMemberVO;
    }
}
