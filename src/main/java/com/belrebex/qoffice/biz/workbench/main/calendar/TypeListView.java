/*
 * View contract that receives the built list of type items to display.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;

import java.util.List;

public interface TypeListView extends BaseView {

    void showTypeItems(List<WorkBenchTypeItemVO> typeItems);
}
