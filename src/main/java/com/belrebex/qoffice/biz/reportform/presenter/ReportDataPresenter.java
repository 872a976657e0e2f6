/*
 * Loads one page of report data for a department, date and type from the report repository. It
 * hands the mapped page to the view, or shows the message ErrorHandler extracts on failure.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.reportform.data.ReportRepository;
import com.belrebex.qoffice.biz.reportform.data.ReportRepositoryImpl;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;

public class ReportDataPresenter extends RxPresenter<ReportDataView> {
    private ReportRepository repository;

    public ReportDataPresenter() {
        repository = ReportRepositoryImpl.getInstance();
    }

    public void loadReportData(long deptId, long date, int type, long lastReportId) {
        // Passing the last report id of the previous page fetches the next page of up to 20. No
        // list is kept here, so each page reaches the view on its own.
        subscribeObservable(repository.queryReportData(deptId, date, type, lastReportId), new Callback2<ReportDataListVo>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (code, message) -> {
                    getView().showMessage(message);
                });
            }

            @Override
            public void onSuccess(ReportDataListVo listVo) {
                getView().showReportData(listVo);
            }
        });
    }
}
