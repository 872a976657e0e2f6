/*
 * Holds one remark attached to a team: its id, the team id, the creator, a list of leaders, a show
 * time, the remark text and an all-in flag. It is built with the implicit default constructor and
 * filled through plain setters, and it implements Serializable.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import java.io.Serializable;
import java.util.List;

public class TeamRemarkVo implements Serializable {
    //备注id
    private long remarkId;
    // 团队id
    private long teamId;
    // 备注创建者
    private MemberVo creator;

    /**
     * Has no default value, so getLeaders returns null until setLeaders is called.
     */
    private List<MemberVo> leaders;

    private long showTime;
    /**
     * 备注内容
     */
    private String content;

    /**
     * Read through isAllIn and written through setAllIn; it starts as false.
     */
    private boolean isAllIn;

    public String getContent() {
        return content;
    }

    public MemberVo getCreator() {
        return creator;
    }

    public List<MemberVo> getLeaders() {
        return leaders;
    }

    public long getRemarkId() {
        return remarkId;
    }

    public long getShowTime() {
        return showTime;
    }

    public long getTeamId() {
        return teamId;
    }

    public boolean isAllIn() {
        return isAllIn;
    }

    public void setAllIn(boolean allIn) {
        isAllIn = allIn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(MemberVo creator) {
        this.creator = creator;
    }

    public void setLeaders(List<MemberVo> leaders) {
        this.leaders = leaders;
    }

    public void setRemarkId(long remarkId) {
        this.remarkId = remarkId;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
