/*
 * View contract that receives the id of a created team, or -1.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.BaseView;

public interface CreateTeamView extends BaseView{

    void onTeamCreated(long teamId);
}
