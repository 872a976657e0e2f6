/*
 * Loads and deletes one wage record through the salary-note gateway and reports results to a
 * WageDetailView. loadDetail keeps its subscription in disposable. release disposes it and drops
 * the view, so later callbacks either never arrive (load) or return early on the null view
 * (delete). Neither loadDetail nor deleteWage may be called after release, since both call
 * view.showLoading first.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.salarynote.SalaryNoteGateway;

import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class WageDetailPresenter {

    private long wageId;
    private long orgId;
    private WageDetailView view;
    /**
     * Holds only the detail-load subscription.
     */
    private Disposable disposable;

    private SalaryNoteGateway service;

    /**
     * The ids are kept as primitives. Note that the gateway calls below take them in different
     * orders.
     */
    public WageDetailPresenter(long orgId, long wageId, WageDetailView view) {
        this.orgId = orgId;
        this.wageId = wageId;
        this.view = view;
        service = AppDataManager.getInstance().getSalaryNoteSource();
    }

    /**
     * The delete subscription is not stored, so release cancels only the detail load. The delete
     * still completes after release, and its result is then not reported.
     */
    public void deleteWage() {
        view.showLoading();
        // deleteSalaryRecord takes (orgId, wageId), while getSalaryDetail below takes (wageId,
        // orgId).
        service.deleteSalaryRecord(orgId, wageId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        // view is null once release has run, so the result is discarded.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.onDeleteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        ErrorMessages.handleWageError(e, (errorCode, errorMessage) -> {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        });
                    }
                });
    }

    public void loadDetail() {
        view.showLoading();
        // Arguments are passed as (wageId, orgId), the reverse of the delete call.
        Observable<SalaryDetailCo> o = service.getSalaryDetail(wageId, orgId)
                .compose(RxSchedulers.handleResponse());
        DisposableObserver<SalaryDetailCo> observer = new DisposableObserver<SalaryDetailCo>() {
            @Override
            public void onNext(SalaryDetailCo detailCo) {
                // No null check is needed here, because release disposes this observer before
                // clearing view.
                view.hideLoading();
                view.showDetail(detailCo);

            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleWageError(throwable, (errorCode, errorMessage) -> {
                    // Error code -8 is the one case routed to showNotFound. The message toast is
                    // still shown after it.
                    if (errorCode == -8) {
                        view.showNotFound();
                    }
                    view.hideLoading();
                    view.showMessage(errorMessage);
                });
            }

            @Override
            public void onComplete() {
            }
        };
        // subscribeWith returns the same observer, which is itself the Disposable that release
        // cancels.
        o.subscribeWith(observer);
        disposable = observer;
    }

    /**
     * disposeQuietly is given whatever loadDetail stored, which is null if loading never started.
     */
    public void release() {
        RxUtils.disposeQuietly(disposable);
        view = null;
    }
}
