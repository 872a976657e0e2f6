/*
 * Saves a memo through the memo repository and reports progress to a MemoEditView. saveMemo shows
 * loading, uploads the voice recording first when the memo points at a local file, and then hands
 * the memo to createMemo or updateMemo. Their observers hide loading and report either success or
 * the error message. refreshMode separately tells the view whether the memo id means editing or
 * creating.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.MemoRepository;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Saves memos for a MemoEditView. The view must also be CompositeDisposable Context, because it is cast for the
 * upload callback and the record path.
 */
public class MemoEditPresenter {
    private MemoEditView view;
    private MemoRepository repository;
    private CompositeDisposable disposables;
    /**
     * Id of the memo being edited; only its sign is read, in refreshMode.
     */
    private long memoId;

    public MemoEditPresenter(MemoEditView view, long memoId) {
        this.view = view;
        this.memoId = memoId;
        disposables = RxUtils.ensureComposite(disposables);
        // The repository comes from the app-wide AppDataManager instance.
        repository = AppDataManager.getInstance().getMemoSource();
    }

    /**
     * type 1 creates and any other value updates; for example, type 2 goes to editMemo. Loading is
     * shown before branching and is hidden only by the callbacks below.
     */
    public void  saveMemo(MemoVO memo, int type) {
        view.showLoading();
        // An empty voice url, or one already starting with "http", needs no upload. Anything else,
        // such as a local file path, is uploaded first.
        if (TextUtils.isEmpty(memo.getVoiceUrl()) || memo.getVoiceUrl().startsWith("http")) {
            if (type == 1) {
                createMemo(memo);
            } else {
                updateMemo(memo);
            }
        }else {
            // upload the local recording first, then keep the file under the name of its remote url
            AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(memo.getVoiceUrl(), false, new DataCallback2<String>((Context) view){
                @Override
                public void onDataSuccess(String s) {
                    // The returned url s names the local copy. The recording is moved into the
                    // record directory under the MD5 of s, so its file name can be derived from
                    // the stored url.
                    File desFile = new File(FileUtils.getRecordPath((Context) view), Md5Utils.stringMd5(s));
                    File resFile = new File(memo.getVoiceUrl());
                    resFile.renameTo(desFile);
                    // The memo now carries the remote url, so the create or update below sends
                    // that url instead of the local path.
                    memo.setVoiceUrl(s);
                    if (type == 1) {
                        createMemo(memo);
                    } else {
                        updateMemo(memo);
                    }
                }

                @Override
                public void onException(int i, String s) {
                    super.onException(i, s);
                    view.hideLoading();
                    view.showMessage(s);
                }
            });
        }
    }

    /**
     * Expects the caller to have shown loading already, since both outcomes hide it.
     */
    public void createMemo(MemoVO memo) {
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long id) {
                view.hideLoading();
                view.onSaveSuccess();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors pass through ErrorMessages.handleMeetSignError, whose callback receives a
                // code and a message; only the message reaches the view.
                ErrorMessages.handleMeetSignError(e, (code, message) -> {
                    view.hideLoading();
                    view.showMessage(message);
                });
            }
        };
        repository.createMemo(memo).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(observer);
        // Adding the observer to the composite means disposing the composite also cancels this
        // request.
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }


    /**
     * Same flow as createMemo, but through the repository's editMemo.
     */
    public void updateMemo(MemoVO memo) {

        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long id) {
                view.hideLoading();
                view.onSaveSuccess();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (code, message) -> {
                    view.hideLoading();
                    view.showMessage(message);
                });
            }
        };
        repository.editMemo(memo).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);

    }

    /**
     * A memoId above zero selects edit mode; 0 or any negative id selects create mode.
     */
    public void refreshMode() {
        if (memoId > 0) {
            view.showEditMode();
        } else {
            view.showCreateMode();
        }
    }
}
