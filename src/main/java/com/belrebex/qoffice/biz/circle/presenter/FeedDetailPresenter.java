/*
 * Drives the single-feed detail screen: loading the feed, paging and anchoring its comments,
 * posting, liking and deleting. On success most calls change the FeedVO the caller passed in
 * (comment list, like users, counts) and then only ask the view to redraw, so the view and
 * presenter share that object. Every error goes through ErrorMessages.handleCircleError. For
 * several actions, code 1026 also triggers onFeedDeleted, or onFeedNotFound in the case of
 * loadFeed.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.circle.data.WorkCircleDataSource;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.util.CircleHelper;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.avatar.ErrorMessages;

import java.util.List;

public class FeedDetailPresenter extends RxPresenter<FeedDetailView> {

    private WorkCircleDataSource repo = CircleRepositoryImpl.getInstance();

    public void deleteFeed(long feedId) {
        subscribeCompletable(repo.deleteTalk(feedId), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onFeedDeleted();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> {
                    getView().showMessage(message);
                    // On code 1026 the view is also told the feed is gone, as if the delete had
                    // succeeded.
                    if (code == 1026) {
                        getView().onFeedDeleted();
                    }
                });
            }
        });
    }

    public void toggleFeedLike(FeedVO feed) {
        // The target state is computed before the call, so the request asks for the opposite of
        // what the feed shows now. The feed itself changes only after the server accepts the
        // request.
        boolean like = !feed.isSelfLike();
        subscribeCompletable(repo.setThumbup(feed.getFeedId(), like),
                new Callback2() {
                    @Override
                    public void onSuccess(Object o) {
                        feed.setSelfLike(like);
                        int likeCount = feed.getLikeNum();
                        if (like) {
                            feed.getLikeUsers().add(CircleHelper.currentUser());
                            // The count and like list are updated locally instead of reloading the
                            // feed; for example, 4 likes becomes 5.
                            feed.setLikeNum(++likeCount);
                        } else {
                            feed.getLikeUsers().remove(CircleHelper.currentUser());
                            // Decrements and then clamps, so a count already at 0 stays 0 rather
                            // than becoming -1.
                            --likeCount;
                            if (likeCount < 0) {
                                likeCount = 0;
                            }
                            feed.setLikeNum(likeCount);
                        }
                        getView().notifyCommentChanged(0);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ErrorMessages.handleCircleError(e, (code, message) -> {
                            getView().showMessage(message);
                            if (code == 1026) {
                                getView().onFeedDeleted();
                            }
                        });
                    }
                });
    }

    public void loadComments(FeedVO feed) {
        // Paging is by comment id: the request starts from the comment CircleHelper reports as
        // latest, or from 0 when there is none.
        CommentVO latestComment = CircleHelper.getLatestComment(feed);
        subscribeObservable(
            repo.loadComments(feed.getFeedId(), latestComment != null ? latestComment.getCommentId() : 0L),
            new Callback2<List<CommentVO>>() {

                @Override
                public void onSuccess(List<CommentVO> s) {
                    List<CommentVO> commentList = feed.getCommentList();
                    // A feed with no list adopts the returned list itself; otherwise the new
                    // comments are appended in place.
                    if (commentList == null) {
                        feed.setCommentList(s);
                    } else {
                        commentList.addAll(s);
                    }
                    // A batch of 50 or more is read as more comments remaining: 50 shows the
                    // indicator, 49 hides it.
                    getView().showHasMoreComments(s.size() >= 50);
                }

                @Override
                public void onError2(Throwable e) {
                    ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
                }
            });
    }

    public void loadFeed(long feedId) {
        subscribeObservable(
                repo.loadFeed(feedId),
                new Callback2<FeedVO>() {
                    @Override
                    public void onSuccess(FeedVO s) {
                        getView().showFeed(s);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ErrorMessages.handleCircleError(e, (code, message) -> {
                            getView().showMessage(message);
                            if (code == 1026) {
                                getView().onFeedNotFound();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Loads comments after commentId, splices them into the feed's list right after that comment,
     * and asks the view to scroll to targetId.
     */
    public void loadCommentsAround(FeedVO feed, long commentId, long targetId) {
        subscribeObservable(
            repo.loadComments(feed.getFeedId(), commentId),
            new Callback2<List<CommentVO>>() {

                @Override
                public void onSuccess(List<CommentVO> s) {
                    boolean hasMore = s.size() >= 50;
                    List<CommentVO> commentList = feed.getCommentList();
                    // The search uses a new CommentVO built from the feed id and anchor id, so
                    // CommentVO.equals decides the match. With no match, indexOf gives -1,
                    // position becomes 0, and the batch goes to the front.
                    int position = commentList.indexOf(new CommentVO(feed.getFeedId(), commentId)) + 1;
                    // Both sublists are views backed by commentList. Example: list [a,b,c,d],
                    // anchor b and batch [c,e] give first [a,b] and second [c,d]. Only d is added
                    // to the batch, and the feed ends with [a,b,c,e,d].
                    List<CommentVO> first = commentList.subList(0, position);
                    List<CommentVO> second = commentList.subList(position, commentList.size());
                    for (CommentVO comment : second) {
                        if (!s.contains(comment)) {
                            s.add(comment);
                        }
                    }
                    first.addAll(s);
                    feed.setCommentList(first);
                    int index = first.indexOf(new CommentVO(feed.getFeedId(), targetId));
                    getView().scrollToComment(hasMore, index);
                }

                @Override
                public void onError2(Throwable e) {
                    ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
                }
            });
    }

    public void postComment(FeedVO feed, String content, String userId, String uerName) {
        AccountManager manager = AccountManager.getInstance();
        // The comment is created locally with id 0; the id the server returns is filled in on
        // success.
        CommentVO vo = new CommentVO(feed.getFeedId(), 0L, content, manager.getUid(), manager.getUserName(),
                userId, uerName, AccountManager.getInstance().getServerTime());

        subscribeObservable(repo.sendComment(vo), new Callback2<Integer>() {
            @Override
            public void onSuccess(Integer s) {
                int lastId = feed.getLastCommentId();
                vo.setCommentId(s);
                feed.getCommentList().add(vo);
                feed.setCommentNum(feed.getCommentNum() + 1);
                // The previous last id is read before the list changes. Last 10 and new 12 passes
                // true to the view; new 11 passes false.
                getView().onCommentPosted(s - lastId > 1);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> {
                    getView().showMessage(message);
                    if (code == 1026) {
                        getView().onFeedDeleted();
                    }
                });
            }
        });
    }
}
