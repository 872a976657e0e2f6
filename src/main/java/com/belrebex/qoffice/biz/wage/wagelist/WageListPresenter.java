/*
 * Loads the salary list and the organization's admins for a WageListView. Each request runs on an
 * IO thread, and its result is delivered on the main thread. Each load shows the loading state
 * first and hides it on success or error. detachView nulls the view field, and every callback
 * checks it, so results that arrive after the screen is gone are dropped.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.salarynote.SalaryNoteGateway;

import app.avatar.ErrorMessages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WageListPresenter {
    private WageListView view;
    private SalaryNoteGateway model;

    /**
     * Holds the most recently started request; each load replaces it.
     */
    private Disposable disposable;

    public WageListPresenter(WageListView view) {
        this.view = view;
        model = AppDataManager.getInstance().getSalaryNoteSource();
    }

    public void loadWageList() {
        view.showLoading();
        DisposableObserver<ArrayList<SalaryListCo>> observer = new DisposableObserver<ArrayList<SalaryListCo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // ErrorMessages turns the failure into a message, which is shown before
                        // loading is hidden.
                        ErrorMessages.handleWageError(e, (code, msg) -> {
                            if (view != null) {
                                view.showMessage(msg);
                                view.hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(ArrayList<SalaryListCo> salaryListCos) {
                        if (view != null) {
                            view.hideLoading();
                            view.showWageList(salaryListCos);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                };
        model.getSalaryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Stored after subscribing so detachView can dispose of this request.
        disposable = observer;
    }

    public void detachView() {
        RxUtils.disposeQuietly(disposable);
        view = null;
    }

    /**
     * Must be called while the view is attached, since view.showLoading runs without a null check.
     * An empty or null result means the org has no admin, so the view offers to apply for the role
     * instead.
     */
    public void loadAdmins(final long orgId) {
        view.showLoading();
        DisposableObserver<List<UserVo>> observer = new DisposableObserver<List<UserVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading state is hidden; no message is shown here.
                        ErrorMessages.handleWageError(e, (code, msg) -> {
                            if (view != null) {
                                view.hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(List<UserVo> users) {
                        if (view != null) {
                            view.hideLoading();
                            if (CollectionUtils.isEmptyCollection(users)) {
                                view.showApplyAdmin(orgId);
                            } else {
                                view.showContactAdmin(orgId, users);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                };
        AppDataManager.getInstance().getContactsDataSource().queryOrgAdmins(orgId, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposable = observer;
    }
}
