/*
 * Callbacks the remind detail screen gets: the loaded remind, the outcome of close, open or
 * delete, and a request to finish.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

public interface TeamRemindDetailView extends BaseView {

    void showDetail(TeamRemindVo vo);

    void onRemindClosed();

    void onRemindOpened();

    void onRemindDeleted();

    void onFinish();
}
