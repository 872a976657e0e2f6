package com.belrebex.qoffice.biz.workbench;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

/**
 * Pairs a submit check and a submit action for one WorkbenchDetailVo.
 */
public interface WorkbenchDetailListener {


    boolean canSubmitDetail(WorkbenchDetailVo workbenchItem);

    void submitDetail(WorkbenchDetailVo workbenchItem);
}
