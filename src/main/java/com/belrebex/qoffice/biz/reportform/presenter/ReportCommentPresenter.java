/*
 * Drives a report detail screen. It loads the report's detail triplet from the report repository
 * and loads, submits and deletes comments through the shared comment repository, passing results
 * or error messages to the view. Only submitting shows and hides a loading indicator. Submit and
 * comment-list calls go through the flagged subscription with false as its last argument, while
 * delete and detail calls use the plain subscription.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.model.Triplet;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.reportform.data.ReportRepository;
import com.belrebex.qoffice.biz.reportform.data.ReportRepositoryImpl;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.taskcomment.AttachmentPresenter;
import com.belrebex.qoffice.taskcomment.CommentRepository;

import java.util.List;

public class ReportCommentPresenter extends AttachmentPresenter<ReportDetailView> {
    /**
     * Set once to the shared repository instance.
     */
    private ReportRepository repository;

    public ReportCommentPresenter() {
        repository = ReportRepositoryImpl.getInstance();
    }

    public void submitComment(String bizKey, int commentType, long objectId, CommentInfo commentInfo) {
        // Loading is shown before subscribing and must be hidden on both the success and the error
        // path, as the two callbacks below do.
        getView().showLoading();
        subscribeObservableFlagged(CommentRepository.getInstance().addComment2(bizKey, commentType, objectId, commentInfo),
                new Callback2<CommentInfo>() {
                    @Override
                    public void onError2(Throwable throwable) {
                        getView().hideLoading();
                        // ErrorHandler splits the throwable into a code and a message; only the
                        // message reaches the view.
                        ErrorHandler.dispatchError(throwable, (code, message) -> {
                            getView().showMessage(message);
                        });
                    }

                    @Override
                    public void onSuccess(CommentInfo commentInfo) {
                        getView().hideLoading();
                        getView().onCommentSubmitted();
                    }
                }, false);
    }

    public void deleteComment(String bizKey, CommentInfo commentInfo, int position) {
        // Comment type 12 is hard-coded, the same value loadComments uses for listing;
        // submitComment instead takes its type from the caller.
        subscribeObservable(CommentRepository.getInstance().deleteComment(bizKey, 12, commentInfo.getCommentId()),
                new Callback2<Integer>() {
                    @Override
                    public void onError2(Throwable throwable) {
                        ErrorHandler.dispatchError(throwable, (code, message) -> {
                            getView().showMessage(message);
                        });
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The position and the comment are handed back unchanged, so the view can
                        // find the affected row.
                        getView().onCommentDeleted(position, commentInfo);
                    }
                });
    }

    public void loadReportDetail(long reportId, long orgId) {
        // The Triplet from the repository is passed to the view as is.
        subscribeObservable(repository.queryReportDetail(reportId, orgId), new Callback2<Triplet<List<List<String>>, List<ChartValue>, String>>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (code, message) -> {
                    getView().showMessage(message);
                });
            }

            @Override
            public void onSuccess(Triplet<List<List<String>>, List<ChartValue>, String> detail) {
                getView().showReportDetail(detail);
            }
        });
    }

    public void loadComments(String bizKey, boolean isLoadMore) {
        // The same query is sent whether or not isLoadMore is set; the flag is only passed on to
        // showComments.
        subscribeObservableFlagged(CommentRepository.getInstance().getCommentList2(
                bizKey, 12, true),
                new Callback2<List<CommentInfo>>() {
                    @Override
                    public void onError2(Throwable throwable) {
                        ErrorHandler.dispatchError(throwable, (code, message) -> {
                            getView().showMessage(message);
                        });
                    }

                    @Override
                    public void onSuccess(List<CommentInfo> dataList) {
                        getView().showComments(dataList, isLoadMore);
                    }
                }, false);
    }
}
