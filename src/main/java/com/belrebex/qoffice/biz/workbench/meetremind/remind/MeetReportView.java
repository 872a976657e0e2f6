/*
 * Receives the loaded report and the submit success from MeetReportPresenter; hideLoading and
 * showMessage, which the presenter also calls, come through BaseView.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;

public interface MeetReportView extends BaseView {

    void showReportInfo(MeetReportInfoVo reportInfoVo);

    void showSubmitSuccess();
}
