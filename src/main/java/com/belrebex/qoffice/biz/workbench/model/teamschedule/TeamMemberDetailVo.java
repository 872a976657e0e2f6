/*
 * Holds the details of one team: id, name, creation time, creator, members, secretaries and
 * department names. The three lists start empty and the creator starts as a blank MemberVo, so
 * their getters return non-null values unless a setter was given null. clone returns a copy whose
 * three lists are new ArrayLists, so adding or removing entries on the copy leaves the original's
 * lists unchanged, while the MemberVo objects and the creator stay shared between both.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import java.util.ArrayList;

public class TeamMemberDetailVo implements Cloneable {

    private long                teamId;
    private String              teamName;
    private long                createTime;
    private MemberVo            creator                  = new MemberVo();
    private ArrayList<MemberVo> members                  = new ArrayList<MemberVo>();
    private ArrayList<MemberVo> secretarys               = new ArrayList<MemberVo>();
    private ArrayList<String>   departmentNames          = new ArrayList<String>();


    public long getCreateTime() {
        return createTime;
    }

    public MemberVo getCreator() {
        return creator;
    }

    public ArrayList<String> getDepartmentNames() {
        return departmentNames;
    }

    public ArrayList<MemberVo> getMembers() {
        return members;
    }


    public ArrayList<MemberVo> getSecretarys() {
        return secretarys;
    }


    public long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(MemberVo creator) {
        this.creator = creator;
    }

    public void setDepartmentNames(ArrayList<String> departmentNames) {
        this.departmentNames = departmentNames;
    }

    public void setMembers(ArrayList<MemberVo> members) {
        this.members = members;
    }

    public void setSecretarys(ArrayList<MemberVo> secretarys) {
        this.secretarys = secretarys;
    }



    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public TeamMemberDetailVo clone() {
        TeamMemberDetailVo vo = null;
        try {
            // Object.clone copies every field by reference, creator included; the next three lines
            // replace only the lists.
            vo = (TeamMemberDetailVo) super.clone();
            // ArrayList.clone copies the list but not its elements, so editing a MemberVo through
            // the copy also changes it in the original.
            vo.setMembers((ArrayList<MemberVo>) members.clone());
            vo.setSecretarys((ArrayList<MemberVo>) secretarys.clone());
            vo.setDepartmentNames((ArrayList<String>) departmentNames.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return vo;
    }

}
