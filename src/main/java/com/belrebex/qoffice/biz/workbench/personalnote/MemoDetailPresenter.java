/*
 * Drives a memo detail screen: loads one memo from the repository supplied by AppDataManager and
 * deletes memos, reporting progress, results and errors to a MemoShowView. Each operation shows
 * loading first, then subscribes an observer whose callbacks hide loading and pass the memo, a
 * deletion notice or an error message to the view. Every observer is added to the shared
 * CompositeDisposable so the subscriptions are tracked together.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.MemoRepository;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.common.AppDataManager;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;

public class MemoDetailPresenter {

    private MemoRepository repository;
    private MemoShowView view;
    /**
     * Id read by loadMemo; set in the constructor and replaceable through setMemoId, while
     * deleteMemo works on its own id argument instead.
     */
    private long memoId;
    private CompositeDisposable disposables;

    public MemoDetailPresenter(MemoShowView view, long memoId) {
        this.view = view;
        this.memoId = memoId;
        this.disposables = RxUtils.ensureComposite(disposables);
        this.repository = AppDataManager.getInstance().getMemoSource();
    }

    public void deleteMemo(long memoId, long remindTime) {
        view.showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                view.hideLoading();
                view.onMemoDeleted();
            }

            @Override
            public void onError(Throwable e) {
                // Errors go through ErrorMessages.handleDiskError, and loading is hidden only
                // inside its callback, together with the message.
                ErrorMessages.handleDiskError(e, (errorCode, error) -> {
                    view.hideLoading();
                    view.showMessage(error);
                });
            }
        };
        repository.deleteMemo(memoId, remindTime).compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void setMemoId(long memoId) {
        this.memoId = memoId;
    }

    public void loadMemo() {
        view.showLoading();
        DisposableObserver<MemoVO> observer = new DisposableObserver<MemoVO>() {
            @Override
            public void onNext(MemoVO memoVO) {
                // The memo is shown before loading is hidden; onComplete is empty, so hiding the
                // loading state relies on onNext or onError running.
                view.showMemo(memoVO);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ErrorMessages.handleDiskError(e, (errorCode, error) -> {
                    view.hideLoading();
                    view.showMessage(error);
                });
            }

            @Override
            public void onComplete() {
            }
        };
        repository.getMemo(memoId).subscribeWith(observer);
        disposables.add(observer);
    }
}
