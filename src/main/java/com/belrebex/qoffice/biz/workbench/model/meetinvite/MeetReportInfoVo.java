/*
 * Holds a meeting report as a Serializable value: three member lists (absent, attending and on
 * leave), the minutes text, a resolution, the last update time, attachments and a recorder.
 * MeetInviteMapper converts it to and from the protocol MeetReportInfo through meetReportAce2Vo
 * and meetReportVo2Ace. vo2Db stores it as one JSON string in the meeting entity's reportInfo
 * column, and db2Vo reads it back from there.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.List;

public class MeetReportInfoVo implements Serializable {

    /**
     * Members marked absent. The three member lists start as null, not empty, so callers must
     * check them for null before looping.
     */
    private List<MeetInviteMemberVo> absentUsers;
    private List<MeetInviteMemberVo> attendUsers;//参会人
    private List<MeetInviteMemberVo> leaveUsers;

    /**
     * content and resolution start as "" rather than null. They still become null if a setter is
     * given null.
     */
    private String content = "";//会议纪要
    private String resolution = "";
    /**
     * The default is 0 until setUpdateTime is called.
     */
    private long updateTime;//最后更新时间

    private List<AttachmentVO> files; //附件

    /**
     * The person who wrote the report. It starts as null.
     */
    private MeetInviteMemberVo recorder;
    public List<MeetInviteMemberVo> getAbsentUsers() {
        return absentUsers;
    }

    public List<MeetInviteMemberVo> getAttendUsers() {
        return attendUsers;
    }

    public String getContent() {
        return content;
    }

    public List<AttachmentVO> getFiles() {
        return files;
    }

    public List<MeetInviteMemberVo> getLeaveUsers() {
        return leaveUsers;
    }

    public MeetInviteMemberVo getRecorder() {
        return recorder;
    }

    public String getResolution() {
        return resolution;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Each list setter keeps the caller's list object without copying it. Later changes to that
     * list therefore show through the getters.
     */
    public void setAbsentUsers(List<MeetInviteMemberVo> absentUsers) {
        this.absentUsers = absentUsers;
    }

    public void setAttendUsers(List<MeetInviteMemberVo> attendUsers) {
        this.attendUsers = attendUsers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<AttachmentVO> files) {
        this.files = files;
    }

    public void setLeaveUsers(List<MeetInviteMemberVo> leaveUsers) {
        this.leaveUsers = leaveUsers;
    }

    public void setRecorder(MeetInviteMemberVo recorder) {
        this.recorder = recorder;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
