package com.belrebex.qoffice.biz.workbench.personalnote;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.MemoRepository;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.common.AppDataManager;

import io.reactivex.observers.d_2;
import io.reactivex.z.a;

/**
 * Loads one memo for MemoShowView and reports each result through its loading, memo and message
 * callbacks.
 */
public class MemoDetailPresenter {

    private MemoRepository repository;
    private MemoShowView view;
    private long memoId;
    private a disposables;

    public MemoDetailPresenter(MemoShowView view, long memoId) {
        this.view = view;
        this.memoId = memoId;
        this.disposables = RxUtils.ensureComposite(disposables);
        this.repository = AppDataManager.getInstance().getWorkbenchGroupSource();
    }

    /**
     * Loading is shown first; only completion hides it and reports success, while on error hiding
     * is left to the handleDiskError callback.
     */
    public void saveTime(long fromTime, long toTime) {
        view.showLoading();
        io.reactivex.observers.b observer = new io.reactivex.observers.b() {
            @Override
            public void onComplete() {
                view.hideLoading();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ErrorMessages.handleDiskError(e, (errorCode, error) -> {
                    view.hideLoading();
                    view.showMessage(error);
                });
            }
        };
        repository.deleteMemosInRange(fromTime, toTime).f(RxSchedulers.applyIoCompletable()).v(observer);
        disposables.b(observer);
    }

    /**
     * Affects only later loadMemo calls, because a load already started has read the id it was
     * given.
     */
    public void setMemoId(long memoId) {
        this.memoId = memoId;
    }

    /**
     * onComplete does nothing, so if the source completes without emitting, the loading indicator
     * stays visible.
     */
    public void loadMemo() {
        view.showLoading();
        d_2<MemoVO> observer = new d_2<MemoVO>() {
            @Override
            public void onNext(MemoVO memoVO) {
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
        repository.getMemo(memoId).c0(observer);
        disposables.b(observer);
    }
}
