package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.vote.model.VoteVo;

/**
 * A vote was created (voteVo), changed or deleted (voteId); type tells which.
 */
public class EventVote {
    public int type;
    public long voteId;
    public VoteVo voteVo;
}
