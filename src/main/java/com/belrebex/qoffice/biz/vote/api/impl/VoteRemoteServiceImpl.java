/*
 * Implements VoteRemoteApi by wrapping blocking VoteSrvClient calls in RxJava sources, which run
 * on the subscribing thread when subscribed. Each call checks connectivity through NetworkChecker
 * first, treats result code 0 as success, and turns other codes into AceException. After success,
 * the results feed VoteCache: list fetches resync a cached group, creating saves a row, deleting
 * removes one, and detail or submission adjusts the user status. The in-progress list, and the
 * first history page, emit the cached list before the server list.
 */
package com.belrebex.qoffice.biz.vote.api.impl;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.AppContext;
import com.belrebex.protocol.votesrv.VoteBasicInfo;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteSrvClient;
import com.belrebex.protocol.votesrv.VoteUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.vote.model.RespCreateVote;
import com.belrebex.qoffice.biz.vote.model.VoteFileVo;
import com.belrebex.qoffice.biz.vote.model.VoteMembers;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.model.mapper.VoteMapper;
import com.belrebex.qoffice.biz.vote.api.VoteRemoteApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;
import app.avatar.ResultErrorHandler;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VoteRemoteServiceImpl extends NetworkChecker implements VoteRemoteApi {


    @Override
    public Observable<List<VoteVo>> getInProgressVotes(long orgId) {
        // concat subscribes to the server fetch only after the cache query completes, so
        // subscribers get the cached list first and then the fresh one. If the fetch fails, the
        // cached list has already been delivered before the error.
        return Observable.concat(ServiceLocator.getInstance().getVoteCache().queryVotes(false), fetchInProgressVotes(orgId));
    }


    @Override
    public Completable modifyDeadline(long voteId, long deadline) {

        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            // The server call blocks and returns a result code, where 0 means success.
            int resultCode = VoteSrvClient.get().modVoteDeadline(voteId, deadline);
            if (resultCode == 0) {
                e.onComplete();
            } else {
                e.onError(new com.belrebex.base.core.exception.AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
            }
        });
    }

    @Override
    public Completable deleteVoteRemote(boolean isCreator, long voteId) {
        return Completable.create(e -> {
            // The no-argument check leaves the error to this lambda, which emits a
            // NetworkConnectionException carrying the net_error string.
            if (isThereInternetConnection()) {
                int resultCode;
                // The creator and an attender delete through different server calls.
                if (isCreator) {
                    resultCode = VoteSrvClient.get().deleteVoteByCreator(voteId);
                } else {
                    resultCode = VoteSrvClient.get().deleteVoteByAtt(voteId);
                }
                if (resultCode == 0) {
                    e.onComplete();
                } else {
                    e.onError(new com.belrebex.base.core.exception.AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
                }
            } else {
                e.onError(new NetworkConnectionException(AppContext.getApplication().getResources().getString(R.string.net_error)));
            }
        }).doOnComplete(() -> {
            // Runs only after the server returned 0, so a failed delete leaves the cached row in
            // place.
            ServiceLocator.getInstance().getVoteCache().deleteVote(voteId);
        });
    }

    @Override
    public Completable submitSelection(long voteId, ArrayList<Integer> selectedlist) {
        return Completable.create(e -> {
            if (isThereInternetConnection()) {
                int resultCode = VoteSrvClient.get().makeASelection(voteId, selectedlist);
                if (resultCode == 0) {
                    e.onComplete();
                } else {
                    e.onError(new com.belrebex.base.core.exception.AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
                }
            } else {
                e.onError(new NetworkConnectionException(AppContext.getApplication().getResources().getString(R.string.net_error)));
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // optType 2 always overwrites, so the cached user status becomes 2 whatever it
                // was.
                ServiceLocator.getInstance().getVoteCache().updateUserStatus(voteId, 2, 2);
            }
        });
    }

    @Override
    public Observable<VoteVo> getVoteDetail(long voteId) {
        return Observable.create((ObservableEmitter<VoteDetail> e) -> {
            if (isThereInternetConnection(e)) {
                VoteDetail vo = new VoteDetail();
                int resultCode = VoteSrvClient.get().getVoteInfo(voteId, vo);
                if (resultCode == 0) {
                    e.onNext(vo);
                    e.onComplete();
                } else {
                    // Unlike the other calls, this error carries only the code, without a message
                    // from ResultErrorHandler.
                    e.onError(new com.belrebex.base.core.exception.AceException(resultCode));
                }
            }
        }).map(detail -> VoteMapper.INSTANCE.VoteDetailToVoteVo(detail))
                .doOnNext(new Consumer<VoteVo>() {
                    @Override
                    public void accept(VoteVo voteVo) throws Exception {
                        // optType 1 sets the status only while it is still 0: an unopened vote
                        // goes from 0 to 1, but a vote already at 2 after submitSelection stays 2.
                        ServiceLocator.getInstance().getVoteCache().updateUserStatus(voteVo.getVoteId(), 1, 1);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // error 601 drops the cached vote
                        if (throwable instanceof com.belrebex.base.core.exception.AceException) {
                            if (((com.belrebex.base.core.exception.AceException) throwable).getCode() == 601) {
                                // doOnError only adds the cache delete; the error still reaches
                                // the subscriber.
                                ServiceLocator.getInstance().getVoteCache().deleteVote(voteId);
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<VoteFileVo> exportVoteFile(long voteId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // The holders are out parameters that exportVoteInfo fills, and their values are
                // read only when it returns 0.
                StringHolder fileName = new StringHolder();
                StringHolder fidHolder = new StringHolder();
                DoubleHolder fileSize = new DoubleHolder();
                int resultCode = VoteSrvClient.get().exportVoteInfo(voteId, fileName, fidHolder, fileSize);
                if (resultCode == 0) {
                    e.onNext(new VoteFileVo(voteId, fileName.getValue(), fidHolder.getValue(), fileSize.getValue()));
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
                }
            }
        });
    }

    @Override
    public Observable<VoteMembers> getVoteMembers(long voteId) {
        return Observable.create(e -> {
            if (isThereInternetConnection()) {
                ArrayList<VoteUser> votedVO = new ArrayList<>();
                ArrayList<VoteUser> uvotedVO = new ArrayList<>();
                // The call takes the not-voted list before the voted list, and both are filled in
                // place.
                int resultCode = VoteSrvClient.get().getTheAttendersByCreator(voteId, uvotedVO, votedVO);
                if (resultCode == 0) {
                    VoteMembers voteMembers = new VoteMembers();
                    voteMembers.voted = VoteMapper.INSTANCE.toVoteUser(votedVO);
                    voteMembers.notVoted = VoteMapper.INSTANCE.toVoteUser(uvotedVO);
                    e.onNext(voteMembers);
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
                }
            } else {
                e.onError(new NetworkConnectionException(AppContext.getApplication().getResources().getString(R.string.net_error)));
            }

        });
    }


    @Override
    public Observable<RespCreateVote> createVote(long orgId, VoteVo voI) {
        return Observable.create((ObservableEmitter<RespCreateVote> e) -> {
            if (isThereInternetConnection(e)) {
                LongHolder voteId = new LongHolder();
                LongHolder createTime = new LongHolder();
                int resultCode;
                VoteBasicInfo voteBasicInfo = VoteMapper.INSTANCE.voToVoteBasicInfo(voI);
                // Starts at false, so the flag becomes true only when the creator is found among
                // the attenders, or always for an org vote.
                voteBasicInfo.getVoteParam().setIsCreatorIncluded(false);
                if (!voI.isOrgVote) {
                    // the creator is sent as a flag instead of as an attender
                    for (VoteUser voteUser : voteBasicInfo.getAttenders()) {
                        if (voteUser.getUid().equals(AccountManager.getInstance().getUid())) {
                            // Breaking right after the removal stops the for-each loop before its
                            // iterator can throw ConcurrentModificationException, and it means
                            // only the first matching attender is removed.
                            voteBasicInfo.getAttenders().remove(voteUser);
                            voteBasicInfo.getVoteParam().setIsCreatorIncluded(true);
                            break;
                        }
                    }
                    resultCode = VoteSrvClient.get().createNewVote(orgId, UrlConfig.appType, voteBasicInfo, createTime, voteId);
                } else {
                    voteBasicInfo.getVoteParam().setIsCreatorIncluded(true);
                    // Org votes are created under AccountManager's current org id, not under the
                    // orgId argument.
                    resultCode = VoteSrvClient.get().createOrgVote(AccountManager.getInstance().getCurrentOrgId(), voteBasicInfo, createTime, voteId);
                }
                if (resultCode == 0) {
                    // The response carries the modified basicInfo, so the map step below sees the
                    // creator flag that was actually sent.
                    e.onNext(new RespCreateVote(voteId.getValue(), createTime.getValue(), voteBasicInfo));
                    e.onComplete();
                } else {
                    e.onError(new AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
                }
            }
        }).map(voteResp -> {

            // The row is saved before the response reaches the subscriber. voteStatus 0 places it
            // in the in-progress group that queryVotes(false) returns, and userStatus 1 means a
            // later updateUserStatus with optType 1 leaves it unchanged.
            VoteEntity voteEntity = new VoteEntity();
            voteEntity.setCreatedTime(voteResp.createdTime);
            voteEntity.setVoteId(voteResp.id);
            voteEntity.setUserStatus(1);
            voteEntity.setVoteStatus(0);
            voteEntity.setUserName(voI.getUserName());
            voteEntity.setUserId(voI.getUserId());
            voteEntity.setSubject(voI.getSubject());
            voteEntity.setEndTime(voI.getEndTime());
            voteEntity.setOptType(voI.getOptType());
            voteEntity.setIsCreatorIncluded(voteResp.basicInfo.getVoteParam().getIsCreatorIncluded());
            ServiceLocator.getInstance().getVoteCache().saveVote(voteEntity);
            return voteResp;

        });


    }

    @Override
    public Observable<List<VoteVo>> getHistoryVotes(long orgId, int beginIndex) {
        // Only the first page is preceded by the cached history; later pages come from the server
        // alone.
        if (beginIndex == 0) {
            return Observable.concat(ServiceLocator.getInstance().getVoteCache().queryVotes(true), fetchHistoryVotes(orgId, beginIndex));
        } else {
            return fetchHistoryVotes(orgId, beginIndex);

        }
    }

    public Observable<List<VoteVo>> fetchHistoryVotes(long orgId, int beginIndex) {
        return Observable.create((ObservableEmitter<ArrayList<VoteOutline>> e) -> {
            if (isThereInternetConnection()) {
                ArrayList<VoteOutline> vo = new ArrayList<>();
                // Pages hold 20 votes, starting at beginIndex.
                int resultCode = VoteSrvClient.get().getVoteListInHistory(beginIndex, 20, orgId, vo);
                if (resultCode == 0) {
                    e.onNext(vo);
                    e.onComplete();
                } else {
                    e.onError(new com.belrebex.base.core.exception.AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
                }
            } else {
                e.onError(new NetworkConnectionException(AppContext.getApplication().getResources().getString(R.string.net_error)));
            }
        }).doOnNext(votes -> {
            // Rows are cached before they are mapped to VoteVo, so the cache is already updated
            // when a subscriber receives the page.
            List<VoteEntity> voteEntities = VoteMapper.INSTANCE.toEntitys(votes);
            // the first page replaces the cached list, later pages are added to it
            if (beginIndex == 0) {
                // Example: if the history cache holds 40 rows from two earlier pages and a fresh
                // first page returns 20 votes, syncVotes(true) deletes every cached history row
                // not among those 20, including the second page.
                ServiceLocator.getInstance().getVoteCache().syncVotes(true, voteEntities);
            } else {
                // Later pages are upserted without deleting anything, so they add to what the
                // first page left.
                ServiceLocator.getInstance().getVoteCache().saveVotes(voteEntities);
            }
        }).map(votes -> VoteMapper.INSTANCE.toVos(votes));
    }

    @Override
    public Observable<List<com.belrebex.qoffice.biz.vote.model.VoteUser>> getVoteUsers(long voteId, int optIndex) {
        return Observable.create(e -> {

            if (isThereInternetConnection(e)) {
                ArrayList<VoteUser> votedVO = new ArrayList<>();
                int resultCode;
                // -1 selects the attender list rather than the result for a single option.
                if (optIndex != -1) {
                    resultCode = VoteSrvClient.get().getSingleOptResult(voteId, optIndex, votedVO);

                } else {
                    resultCode = VoteSrvClient.get().getTheAttendersByAtt(voteId, votedVO);


                }
                if (resultCode == 0) {

                    e.onNext(VoteMapper.INSTANCE.toVoteUser(votedVO));
                    e.onComplete();
                } else {
                    // The error carries only the code, with no message.
                    e.onError(new AceException(resultCode));
                }
            }

        });
    }


    /**
     * Fetches the whole in-progress list in one call, without paging.
     */
    public Observable<List<VoteVo>> fetchInProgressVotes(long orgId) {
        return Observable.create((ObservableEmitter<ArrayList<VoteOutline>> e) -> {
            if (isThereInternetConnection()) {
                ArrayList<VoteOutline> vo = new ArrayList<>();
                int resultCode = VoteSrvClient.get().getVoteListInProgress(orgId, vo);
                if (resultCode == 0) {
                    e.onNext(vo);
                    e.onComplete();
                } else {
                    e.onError(new com.belrebex.base.core.exception.AceException(resultCode, ResultErrorHandler.getVoteErrorMessage(resultCode)));
                }
            } else {
                e.onError(new NetworkConnectionException(AppContext.getApplication().getResources().getString(R.string.net_error)));
            }
        }).doOnNext(votes -> {
            List<VoteEntity> voteEntities = VoteMapper.INSTANCE.toEntitys(votes);
            // Example: if cached in-progress ids are {3, 4} and the server now lists only {4}, row
            // 3 is deleted and 4 is upserted; history rows stay untouched.
            ServiceLocator.getInstance().getVoteCache().syncVotes(false, voteEntities);
        }).map(votes -> VoteMapper.INSTANCE.toVos(votes));
    }

}
