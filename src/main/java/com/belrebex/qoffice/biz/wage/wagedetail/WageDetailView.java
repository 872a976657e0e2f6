/*
 * Callbacks the presenter uses to show a loaded record, a deletion, an error message or a missing
 * record.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.salarynote.SalaryDetailCo;

public interface WageDetailView extends BaseView {

    void showDetail(SalaryDetailCo detailCo);

    void onDeleteSuccess();

    @Override
    void showMessage(String message);

    void showNotFound();
}
