/*
 * Declares the vote operations the app runs against the vote server. Methods that return data give
 * Observables; actions that only report success or failure give Completables.
 */
package com.belrebex.qoffice.biz.vote.api;

import com.belrebex.qoffice.biz.vote.model.RespCreateVote;
import com.belrebex.qoffice.biz.vote.model.VoteFileVo;
import com.belrebex.qoffice.biz.vote.model.VoteMembers;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface VoteRemoteApi {

  Observable<List<VoteVo>> getInProgressVotes(long orgId);

  Observable<VoteVo> getVoteDetail(long voteId);

  Observable<VoteMembers> getVoteMembers(long voteId);

  Observable<RespCreateVote> createVote( long orgId, VoteVo vo);

  /**
   * In VoteRemoteServiceImpl, an optIndex of -1 returns the attender list, and any other value
   * returns the users who chose that option.
   */
  Observable<List<VoteUser>> getVoteUsers(long voteId, int optIndex);

  Observable<List<VoteVo>> getHistoryVotes(long orgId, int beginIndex);

  Completable submitSelection( long voteId, ArrayList<Integer> selectedlist);

  Completable modifyDeadline( long voteId, long deadline);

  Completable deleteVoteRemote( boolean isCreator, long voteId);

  Observable<VoteFileVo> exportVoteFile( long voteId);

}
