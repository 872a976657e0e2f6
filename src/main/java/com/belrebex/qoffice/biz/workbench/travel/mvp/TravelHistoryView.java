package com.belrebex.qoffice.biz.workbench.travel.mvp;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;

import java.util.List;

public interface TravelHistoryView extends BaseView{
    void showHistory(List<WorkBenchTypeItemVO> list);
    /**
     * Receives the start of the previous month being loaded, kept by the view for later reloads.
     */
    void setStartTime(long time);
}
