/*
 * Presenter with no operations of its own; its constructor only makes sure the shared repository
 * instance exists.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.reportform.data.ReportRepositoryImpl;

public class ReportPresenter extends RxPresenter<BaseView> {

    public ReportPresenter() {
        ReportRepositoryImpl.getInstance();
    }
}
