/*
 * Callback interface through which the presenter delivers a loaded system calendar event.
 */
package com.belrebex.qoffice.biz.workbench.systemcalendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.systemcalendar.SystemCalendarVo;

public interface SystemCalendarDetailView extends BaseView {
    void showEvent(SystemCalendarVo t);
}
