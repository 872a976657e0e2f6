/*
 * Holds one selectable entry for choosing schedule members, of one of three kinds: all, a team, or
 * a member within a team. Each constructor fixes the kind and fills only the references that kind
 * needs, and the selected flag can be changed afterwards through its setter.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.qoffice.biz.workbench.model.MemberVo;

public class SelectScheduleMemberVO {

    /**
     * Values for type; the two-reference and one-reference constructors set TYPE_MEMBER and
     * TYPE_TEAM themselves, while setType accepts any int.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_TEAM = 2;
    public static final int TYPE_MEMBER = 3;

    /**
     * 类型，参见本类开头的常量
     */
    private int type;

    /**
     * 是否选中
     */
    private boolean selected;


    /**
     * 对应的团队，团队、成员类型时有值
     */
    private TeamMemberDetailVo teamMemberDetailVo;

    /**
     * 对应的成员，成员类型时有值
     */
    private MemberVo memberVo;

    /**
     * Leaves both references null, which fits TYPE_ALL entries; the type argument is stored
     * without checking it against the constants.
     */
    public SelectScheduleMemberVO(int type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    /**
     * Team entry: memberVo stays null.
     */
    public SelectScheduleMemberVO(TeamMemberDetailVo teamMemberDetailVo, boolean selected) {
        this.type = TYPE_TEAM;
        this.teamMemberDetailVo = teamMemberDetailVo;
        this.selected = selected;
    }

    /**
     * A member entry keeps its team as well, so code holding the entry can reach both the member
     * and the team it was listed under.
     */
    public SelectScheduleMemberVO(TeamMemberDetailVo teamMemberDetailVo, MemberVo memberVo, boolean selected) {
        this.type = TYPE_MEMBER;
        this.teamMemberDetailVo = teamMemberDetailVo;
        this.memberVo = memberVo;
        this.selected = selected;
    }

    public MemberVo getMemberVo() {
        return memberVo;
    }

    public boolean getSelected() {
        return selected;
    }

    public TeamMemberDetailVo getTeamMemberDetailVo() {
        return teamMemberDetailVo;
    }

    public int getType() {
        return type;
    }

    public void setMemberVo(MemberVo memberVo) {
        this.memberVo = memberVo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTeamMemberDetailVo(TeamMemberDetailVo teamMemberDetailVo) {
        this.teamMemberDetailVo = teamMemberDetailVo;
    }

    public void setType(int type) {
        this.type = type;
    }

}
