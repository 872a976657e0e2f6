package com.belrebex.qoffice.biz.workbench;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

/**
 * Opens a WorkbenchDetailVo on click and answers a long press on it.
 */
public interface WorkbenchDetailListener {


    boolean onDetailLongClick(WorkbenchDetailVo workbenchItem);

    void openDetail(WorkbenchDetailVo workbenchItem);
}
