/*
 * View callbacks the team remind form receives when a create or edit request succeeds.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.BaseView;

public interface CreateTeamRemindView extends BaseView {

    void onCreateSuccess();

    void onEditSuccess();
}
