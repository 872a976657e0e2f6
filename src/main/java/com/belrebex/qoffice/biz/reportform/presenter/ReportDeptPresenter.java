/*
 * Loads the report departments for report type 1 and shows them in the view, or shows
 * ErrorHandler's message on failure. Each department's type list already starts with the added
 * type 0 entry from the repository.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.reportform.data.ReportRepository;
import com.belrebex.qoffice.biz.reportform.data.ReportRepositoryImpl;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import java.util.List;

public class ReportDeptPresenter extends RxPresenter<ReportDeptView> {
    private ReportRepository repository;

    public ReportDeptPresenter() {
        repository = ReportRepositoryImpl.getInstance();
    }

    public void loadDepts() {
        // The report type is fixed at 1 here; the repository adds the current org id.
        subscribeObservable(repository.queryReportDepts(1), new Callback2<List<ReportDeptVo>>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (code, message) -> {
                    getView().showMessage(message);
                });
            }

            @Override
            public void onSuccess(List<ReportDeptVo> depts) {
                getView().showDepts(depts);
            }
        });
    }
}
