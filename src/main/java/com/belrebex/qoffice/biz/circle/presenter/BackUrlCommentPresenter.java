/*
 * Pages through the user's liked or commented cover entries and deletes them, pushing results to a
 * BackUrlCommentView. The constructor's type picks the source: 1 reads repo.loadMyLikes and any
 * other value repo.loadMyComments. refresh resets the shared page counter to 1 and sends reset
 * true to the view. loadMore advances the counter, sends reset false, and steps the counter back
 * if the request fails. Both loads send their errors to one ErrorHandler2 built in the instance
 * initializer.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.ErrorHandler2;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.circle.data.WorkCircleDataSource;
import com.belrebex.qoffice.biz.circle.model.BackUrlCommentVo;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;

import java.util.List;

public class BackUrlCommentPresenter extends RxPresenter<BackUrlCommentView> {
    /**
     * Last page requested, shared by refresh and loadMore; it starts at 1, so a loadMore before
     * any refresh asks for page 2.
     */
    private int page = 1;
    private WorkCircleDataSource repo = CircleRepositoryImpl.getInstance();
    private final int type;

    private final ErrorHandler2 errorHandler2;

    {
        // Built in an initializer, so it exists as soon as the presenter is constructed. The
        // registered code handler forwards the server message to the view and returns true.
        ErrorHandler2 errorHandler2 = ErrorMessages.defaultHandler();
        errorHandler2.addThrowableHandler(ErrorMessages::handleActivityError);
        errorHandler2.addCodeHandler((code, message) -> {
            getView().showMessage(message);
            return true;
        });
        this.errorHandler2 = errorHandler2;
    }

    public BackUrlCommentPresenter(int type) {
        this.type = type;
    }

    public void deleteBackUrlComment(int commentId) {
        subscribeCompletable(repo.clearComments(commentId), new Callback2<Void>() {
            @Override
            public void onSuccess(Void unused) {
                BackUrlCommentView commentView = getView();
                if (commentView != null) {
                    commentView.onDeleteSuccess();
                }
            }
        });
    }

    public void loadMore() {
        Observable<List<BackUrlCommentVo>> source;
        if (type == 1) {
            // The pre-increment makes the request use the next page: right after refresh, page is
            // 1, so this asks for 2.
            source = repo.loadMyLikes(++page);
        } else {
            source = repo.loadMyComments(++page);
        }

        subscribeObservableFlagged(source, new Callback2<List<BackUrlCommentVo>>() {
            @Override
            public void onSuccess(List<BackUrlCommentVo> s) {
                BackUrlCommentView view = getView();
                if (view != null) {
                    view.showComments(false, s);
                }
            }

            @Override
            public void onError2(Throwable e) {
                super.onError2(e);
                // Undoes the increment so the next loadMore asks for the same page again instead
                // of skipping it. For example, page 3 fails, page goes back to 2, and the retry
                // requests 3.
                --page;
                BackUrlCommentView view = getView();
                if (view != null) {
                    view.onLoadFinished(false);
                }
                errorHandler2.handle(e);
            }
        }, false);
    }

    public void refresh() {
        Observable<List<BackUrlCommentVo>> source;
        if (type == 1) {
            source = repo.loadMyLikes(page = 1);
        } else {
            source = repo.loadMyComments(page = 1);
        }
        subscribeObservableFlagged(source, new Callback2<List<BackUrlCommentVo>>() {
            @Override
            public void onSuccess(List<BackUrlCommentVo> s) {
                BackUrlCommentView view = getView();
                if (view != null) {
                    view.showComments(true, s);
                }
            }

            @Override
            public void onError2(Throwable e) {
                super.onError2(e);

                BackUrlCommentView view = getView();
                if (view != null) {
                    view.onLoadFinished(false);
                }
                errorHandler2.handle(e);
            }
        }, false);
    }
}
