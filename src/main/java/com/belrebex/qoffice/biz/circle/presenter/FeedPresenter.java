/*
 * Backs the feed list and user home pages: paging org and user feeds, pull refresh, commenting on
 * and liking feeds, deleting feeds and comments, the cover image with its likes and comments, user
 * info, and permission checks. On success it edits the caller's FeedVO in place and then calls
 * notifyItemChanged2 with the position given at call time, not one looked up afterwards. Errors
 * with code 1026 on feed actions are reported as onFeedDeleted(position, feedId).
 * checkAdminPermission returns an Observable for the caller to subscribe to, while every other
 * method subscribes itself.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.google.common.base.Objects;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ObjectHelper;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.circle.data.WorkCircleDataSource;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UserStatusWrapVO;
import com.belrebex.qoffice.biz.circle.util.CircleHelper;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FeedPresenter extends RxPresenter<FeedView> {
    private WorkCircleDataSource repo = CircleRepositoryImpl.getInstance();

    public void loadMoreOrgFeeds(long fromId) {
        // fromId is passed unchanged to loadOrgFeeds, and the LoadedFeeds result is shown as-is.
        subscribeObservableFlagged(
                repo.loadOrgFeeds(fromId),
                new Callback2<LoadedFeeds>() {
                    @Override
                    public void onSuccess(LoadedFeeds s) {
                        getView().showMoreOrgFeeds(s);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
                    }
                }, false);
    }

    public void loadUserFeeds(long fromId, String uid, boolean clear) {
        // Only a clearing load shows the loading state; either way the response goes to
        // showUserFeeds.
        if (clear) {
            getView().showLoading2();
        }

        subscribeObservableFlagged(
            repo.loadFeeds(uid, fromId),
            new Callback2<LoadedFeeds>() {

                @Override
                public void onSuccess(LoadedFeeds s) {
                    getView().showUserFeeds(s);
                }

                @Override
                public void onError2(Throwable e) {
                    ErrorMessages.handleCircleError(e, (code, message) -> getView().showMessage(message));
                }
            }, false);
    }

    public void refreshFeeds(boolean clear) {
        if (clear) {
            getView().showLoading2();
        }

        subscribeObservableFlagged(
            repo.pullRefresh(),
            new Callback2<PullRefreshVo>() {
                @Override
                public void onSuccess(PullRefreshVo vo) {
                    getView().showRefreshResult(vo);
                }

                @Override
                public void onError2(Throwable e) {
                    // finishRefreshing sits inside the error callback, so it runs only when a
                    // failure reaches that callback; success hands everything to
                    // showRefreshResult.
                    ErrorMessages.handleCircleError(e, (code, message) -> {
                        getView().showMessage(message);
                        getView().finishRefreshing();
                    });
                }
            }, false);
    }

    public void addComment(FeedVO vo, String content, String commentId, String name, int position) {
        AccountManager manager = AccountManager.getInstance();
        // The comment keeps id 0 and time 0 locally, because the success callback ignores whatever
        // the server returns.
        CommentVO commentVO = new CommentVO(vo.getFeedId(), 0L, content, manager.getUid(),
                manager.getUserName(), commentId, name, 0L);
        subscribeObservable(repo.sendComment(commentVO), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                vo.getCommentList().add(commentVO);
                // The count rises by one alongside the append, e.g. 3 becomes 4, and then the row
                // at position is redrawn.
                vo.setCommentNum(vo.getCommentNum() + 1);
                getView().notifyItemChanged2(position);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> {
                    getView().showMessage(message);
                    // Only code 1026 escalates to onFeedDeleted; any other code just shows the
                    // message.
                    if (code == 1026) {
                        getView().onFeedDeleted(position, vo.getFeedId());
                    }
                });
            }
        });
    }

    public void setCover(String picPath) {
        subscribeObservableFlagged(
                repo.changeBackUrl(picPath),
                new Callback2<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }
                },
                false);
    }

    public void commentOnCover(String uid, String backUrl, String content) {
        // Both outcomes are reduced to a boolean for onCommentCoverResult, and each path checks
        // for a null view first.
        subscribeCompletable(repo.commentHomePage(uid, backUrl, content),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        FeedView view = getView();
                        if (view != null) {
                            view.onCommentCoverResult(true);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        FeedView view = getView();
                        if (view != null) {
                            view.onCommentCoverResult(false);
                        }
                    }
                });
    }

    public void removeComment(FeedVO feed, int commentId, int position) {
        subscribeCompletable(repo.deleteComment(feed.getFeedId(), commentId), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                feed.setCommentNum(feed.getCommentNum() - 1);
                // The list entry is matched through a new CommentVO(feedId, commentId), so
                // CommentVO.equals decides what is removed; the count drops by one either way.
                feed.getCommentList().remove(new CommentVO(feed.getFeedId(), commentId));
                getView().notifyItemChanged2(position);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> {
                    getView().showMessage(message);
                    if (code == 1026) {
                        getView().onFeedDeleted(position, feed.getFeedId());
                    }
                });
            }
        });
    }

    /**
     * Success reports through onFeedDeleted.
     */
    public void deleteFeed(long feedId, int position) {
        // A failure with code 1026 is reported exactly as a success would be.
        subscribeCompletable(repo.deleteTalk(feedId), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onFeedDeleted(position, feedId);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleCircleError(e, (code, message) -> {
                    getView().showMessage(message);
                    if (code == 1026) {
                        getView().onFeedDeleted(position, feedId);
                    }
                });
            }
        });
    }

    public void loadUserInfo(String uid, int selfRole) {
        Observable<WorkCircleUserInfoVO> userInfoVOSource = repo.loadUserInfo(uid);
        Observable<WorkCircleUserInfoVO> source;

        // for the current user's own page, the like and comment counts are merged in
        if (Objects.equal(AccountManager.getInstance().getUid(), uid) && selfRole == 2) {
            // Guava's Objects.equal treats two nulls as equal. zip emits only when both sources
            // have produced an item, so user info appears only once checkNewCounts also emits. The
            // RxSchedulers transformer is applied on this branch only.
            source = Observable.zip(userInfoVOSource, repo.checkNewCounts(), FeedCountMerger.instance)
                            .compose(RxSchedulers.applyIoMainObservable());
        } else {
            source = userInfoVOSource;
        }

        subscribeObservableFlagged(
                source,
                new Callback2<WorkCircleUserInfoVO>() {
                    @Override
                    public void onSuccess(WorkCircleUserInfoVO vo) {
                        FeedView view = getView();
                        if (view != null) {
                            view.showUserInfo(vo);
                        }
                    }
                },
                false
        );
    }

    public void checkUserStatus() {
        Observable<UserStatusWrapVO> observable = repo.loadUserStatus();
        subscribeObservableFlagged(
                observable, new Callback2<UserStatusWrapVO>() {
                    @Override
                    public void onSuccess(UserStatusWrapVO vo) {
                        // Only isCanUse false reaches the view; a usable status or any error
                        // produces no view call.
                        if (!vo.isCanUse()) {
                            getView().showNoPermission();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                },
                false
        );
    }

    /**
     * Returns an unsubscribed Observable, so no request runs until the caller subscribes, and no
     * schedulers are applied here.
     */
    public Observable<Boolean> checkAdminPermission() {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return AppDataManager.getInstance().getContactsDataSource()
                .getAdminInfos(orgId).map(adminInfos -> {
            // Looks for the current uid, skipping entries with an empty role list. The first
            // matching entry holding one of the listed roles yields true; otherwise, including for
            // an empty admin list, the result is false.
            for (AdminInfo info : adminInfos) {
                if (CollectionUtils.isEmptyCollection(info.getRoles())) {
                    continue;
                }
                if (info.getUid().equals(AccountManager.getInstance().getUid())) {
                    List<Integer> roles = info.getRoles();
                    // roles 1, 0, 5 and 10 count as circle admin
                    if (roles.contains(1)
                            || roles.contains(0)
                            || roles.contains(5)
                            || roles.contains(10)) {
                        return true;
                    }
                }
            }
            return false;
        });
    }


    public void toggleLike(FeedVO feed, int position) {
        // As on the detail screen, the new like state is computed first and written to the feed
        // only after the server accepts it.
        boolean selfLike = !feed.isSelfLike();

        subscribeCompletableFlagged(repo.setThumbup(feed.getFeedId(), selfLike),
                new Callback2() {
                    @Override
                    public void onSuccess(Object o) {
                        feed.setSelfLike(selfLike);
                        int likeCount = feed.getLikeNum();
                        List<SimpleUser> likeUsers = feed.getLikeUsers();
                        // A missing like list is replaced by an empty one stored on the feed.
                        if (likeUsers == null) {
                            likeUsers = new ArrayList<>();
                            feed.setLikeUsers(likeUsers);
                        }

                        if (selfLike) {
                            // Membership is checked by user id, so an existing like is not added
                            // twice. For example, 3 likes without the user becomes 4, while 3
                            // likes that already include the user stays 3.
                            boolean contain = CollectionUtils.containsMatch(likeUsers,
                                    u -> ObjectHelper.equalsSafe(u.getUserId(), AccountManager.getInstance().getUid()));
                            if (!contain) {
                                likeUsers.add(CircleHelper.currentUser());
                                feed.setLikeNum(++likeCount);
                            }
                        } else {
                            boolean contain = CollectionUtils.containsMatch(likeUsers,
                                    u -> ObjectHelper.equalsSafe(u.getUserId(), AccountManager.getInstance().getUid()));
                            if (contain) {
                                // Removal passes CircleHelper.currentUser(), so SimpleUser
                                // equality decides what leaves the list. The count drops whenever
                                // the id check found the user.
                                likeUsers.remove(CircleHelper.currentUser());
                                --likeCount;
                            }

                            // The floor also resets a count that was already negative before this
                            // call.
                            if (likeCount < 0) {
                                likeCount = 0;
                            }
                            feed.setLikeNum(likeCount);
                        }
                        getView().notifyItemChanged2(position);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ErrorMessages.handleCircleError(e, (code, message) -> {
                            getView().showMessage(message);
                            if (code == 1026) {
                                getView().onFeedDeleted(position, feed.getFeedId());
                            }
                        });
                    }
                }, false);
    }

    public void likeCover(String uid, String backUrl) {
        // Both outcomes are reduced to a boolean for onLikeCoverResult, with a null check on the
        // view.
        subscribeCompletableFlagged(repo.likeHomePage(uid, backUrl), new Callback2<Void>() {
            @Override
            public void onSuccess(Void unused) {
                FeedView view = getView();
                if (view != null) {
                    view.onLikeCoverResult(true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                FeedView view = getView();
                if (view != null) {
                    view.onLikeCoverResult(false);
                }
            }
        }, false);
    }
}
