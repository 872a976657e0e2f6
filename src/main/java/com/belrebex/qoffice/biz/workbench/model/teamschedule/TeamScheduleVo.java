/*
 * Holds one team schedule entry: who created and last edited it, its text, address, begin and end
 * times, how exact the time is, reminder settings and three lists of people. Most fields are
 * protected so subclasses can reach them, and the three lists start empty. includeAllLeader
 * answers whether every member of the entry's team is in the leaders list. It checks the all-in
 * flag first and otherwise compares leaders with the team's members, which it fetches from
 * AppDataManager by teamId.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.common.AppDataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamScheduleVo implements Serializable {
    /**
     * Allowed values of timeType, also listed beside that field; setTimeType stores any int
     * without checking it.
     */
    public final static int TIME_TYPE_ACCURACY = 0;//精确,
    public final static int TIME_TYPE_BLUR = 1;//模糊
    public final static int TIME_TYPE_MORNING = 2;//上午
    public final static int TIME_TYPE_AFTERNOON = 3;//下午
    public final static int TIME_TYPE_NIGHT = 4;//晚上
    public final static int TIME_TYPE_WHOLEDAY = 5;//全天

    //日程id
    protected long scheduleId;
    //团队id
    protected long teamId;
    //创建者uid
    protected String creatorUid;
    //创建者姓名
    protected String creatorName;
    //创建时间
    protected long createTime;
    //最后修改者uid
    protected String lastEditorUid;
    //最后修改者name
    protected String lastEditorName;
    //最后一次修改时间
    protected long updateTime;
    //是否显示
    private boolean isShow;
    //日程内容
    protected String content;
    //日程开始时间
    protected long beginTime;
    //日程结束时间
    protected long endTime;
    //0：精确;1:模糊；2:上午；3:下午；4:晚上；5:全天
    protected int timeType;
    private String remark;
    //共同协作人列表
    protected List<MemberVo> forCreators = new ArrayList<>();
    //领导列表
    protected List<MemberVo> leaders = new ArrayList<>();
    //其他参与人
    protected List<MemberVo> members = new ArrayList<>();


    /**
     *日程地点
     */
    protected String address;

    /**
     * 创建者部门
     */
    protected String department;

    /**
     * 提醒时间
     */
    protected long remindTime;

    /**
     * 提醒类型
     */
    protected int remindType;

    /**
     * 提醒时间提前量，分钟
     */
    protected int remindMin;

    /**
     * Set through setAllIn; when true, includeAllLeader returns true without looking up the team.
     */
    private boolean isAllIn;

    public String getAddress() {
        return address;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public String getDepartment() {
        return department;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<MemberVo> getForCreators() {
        return forCreators;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public String getLastEditorUid() {
        return lastEditorUid;
    }

    public List<MemberVo> getLeaders() {
        return leaders;
    }

    public List<MemberVo> getMembers() {
        return members;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemindMin() {
        return remindMin;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public long getTeamId() {
        return teamId;
    }

    public int getTimeType() {
        return timeType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns true when the all-in flag is set or every team member appears in leaders, and false
     * when the team's details cannot be found. Example with members [A,B,C]: leaders [A,B] fails
     * the size check and gives false; leaders [A,B,D] passes the size check but C remains after
     * removal, so false; leaders [D,C,B,A] leaves nothing and gives true.
     */
    public boolean includeAllLeader() {
        if (isAllIn) {
            return isAllIn;
        }
        // The team is looked up again on each call, so the answer follows whatever the team
        // schedule source holds at that moment.
        TeamMemberDetailVo teamMemberDetailVo = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetail(teamId);
        if (null == teamMemberDetailVo) {
            return false;
        }
        ArrayList<MemberVo> memberVoList = teamMemberDetailVo.getMembers();
        // A team with no members counts as fully covered, even when leaders is empty.
        if (CollectionUtils.isEmptyCollection(memberVoList)) {
            return true;
        }
        // Reached only with a non-empty member list, which an empty leaders list cannot cover.
        if (CollectionUtils.isEmptyCollection(leaders)) {
            return false;
        }
        // Quick exit based on sizes; with duplicate members, for example [A,A] against leaders
        // [A], it returns false even though the removal below would leave nothing.
        if (leaders.size() < memberVoList.size()) {
            return false;
        }
        // Copies the members so that removeAll does not change the list held by
        // TeamMemberDetailVo; removeAll drops every occurrence of each leader and matches them
        // through MemberVo.equals.
        List<MemberVo> tempList = new ArrayList<>(memberVoList);
        tempList.removeAll(leaders);
        return CollectionUtils.isEmptyCollection(tempList);
    }

    public boolean isAllIn() {
        return isAllIn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllIn(boolean allIn) {
        isAllIn = allIn;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setForCreators(List<MemberVo> forCreators) {
        this.forCreators = forCreators;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public void setLastEditorUid(String lastEditorUid) {
        this.lastEditorUid = lastEditorUid;
    }

    public void setLeaders(List<MemberVo> leaders) {
        this.leaders = leaders;
    }

    public void setMembers(List<MemberVo> members) {
        this.members = members;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
