package com.belrebex.qoffice.biz.workbench.main;

import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;

/**
 * Contract between a team schedule page and its host, covering the member, position, load state,
 * refresh and view mode.
 */
public interface TeamScheduleCallback
{
    TeamMemberDetailVo getTeamMember();

    int getPosition();

    void setLoadState(boolean canLoad, int loadType);

    void reload();

    String getTitle();

    void onRefresh();

    void showMessage3(String msg);

    long getTime();

    void selectPage(int pageIndex);

    void refreshView();

    boolean isExpanded();

    void setViewMode(int viewMode);
}
