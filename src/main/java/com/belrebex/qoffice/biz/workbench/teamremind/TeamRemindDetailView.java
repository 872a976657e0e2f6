/*
 * View contract through which TeamRemindDetailPresenter reports a loaded, recalled or deleted
 * remind.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

public interface TeamRemindDetailView extends BaseView {

    void showRemindDetail(TeamRemindVo vo);

    void onRemindRecalled();

    void onRemindDeleted();
}
