package com.belrebex.qoffice.biz.workbench.main;

import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;

/**
 * Contract between a team schedule page and its host, covering the member, scope, load state,
 * refresh and view mode.
 */
public interface TeamScheduleCallback
{
    TeamMemberDetailVo getTeamMember();

    int getScope();

    void setLoadState(boolean canLoad, int loadType);

    void reload();

    String getSelectedMemberUid();

    void onRefresh();

    void showTitle(String title);

    long getTeamId();

    void selectPage(int pageIndex);

    void refreshView();

    boolean isExpanded();

    void setViewMode(int viewMode);
}
