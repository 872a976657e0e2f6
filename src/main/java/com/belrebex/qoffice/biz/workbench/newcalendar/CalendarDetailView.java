/*
 * Callbacks through which CalendarDetailPresenter delivers a loaded entry, the outcome of each
 * action and error codes, plus onFinish, which is called when loading reports code 1003.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;

public interface CalendarDetailView extends BaseView {

    void showDetail(CalendarVo vo);

    void onRemindClosed();

    void onRemindOpened();

    void showErrorCode(int code, String message);

    void onDeleted();

    void onCancelled();

    void onFinish();

    void onPersonMarkSaved();
}
