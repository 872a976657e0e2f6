package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

/**
 * Receives the day rows built by WorkbenchDayPresenter, headed by a type 2 row.
 */
public interface WorkbenchDayView extends BaseView {

    void showDays(List<WorkBenchDayVO> days);

}
