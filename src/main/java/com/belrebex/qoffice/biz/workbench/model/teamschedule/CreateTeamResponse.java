/*
 * Carries the result of creating a team: a team id and the team's member list, both set by the
 * constructor and then read or replaced through plain accessors.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import java.util.ArrayList;

public class CreateTeamResponse {

    private long                teamId;
    private ArrayList<MemberVo> members = new ArrayList<MemberVo>();

    public CreateTeamResponse(long teamId, ArrayList<MemberVo> members) {
        this.teamId = teamId;
        this.members = members;
    }

    /**
     * Reads the teamId field given to the constructor; the class has no other numeric field.
     */
    public long getErrorCode() {
        return teamId;
    }

    public ArrayList<MemberVo> getMembers() {
        return members;
    }

    public void setErrorCode(long teamId) {
        this.teamId = teamId;
    }

    public void setMembers(ArrayList<MemberVo> members) {
        this.members = members;
    }
}
