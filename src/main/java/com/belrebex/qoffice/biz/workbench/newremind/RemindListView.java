/*
 * View contract for the remind list: it receives the built day rows and the start time of the
 * range being loaded.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

public interface RemindListView extends BaseView {

    void showList(List<WorkBenchDayVO> remindList);

    void showStartTime(long statTime);

}
