/*
 * Collapses a VoteVo's vote status, user status and isSelf flag into one display code: an ended
 * vote gives 2 or 3 by user status, a running vote gives 1 for the creator or else 5, 2 or 6 by
 * user status, and any other vote status gives 7.
 */
package com.belrebex.qoffice.biz.vote.status;

import com.belrebex.qoffice.biz.vote.model.VoteVo;

public class VoteStatusHelper {

    /**
     * 投票状态的判断
     * @return -1未定义 1发起的投票 2未投票 3已经结束 5我已投票 6未投票 7未开始
     */
    public static int getVoteStatusCode(VoteVo voteVo) {
        int statusCode = -1;

        if (voteVo.getVoteStatus() == 1) { // 已经结束
            if (voteVo.getUserStatus() == 0) {
                statusCode = 2;
            } else {
                statusCode = 3;
            }
        } else if (voteVo.getVoteStatus() == 0) { // 进行中
            if (voteVo.isSelf()) { // 我的投票,不管是否已投票
                statusCode = 1;
            } else { // 别人的投票
                // A user status other than 0, 1 or 2 leaves the code at -1.
                if (voteVo.getUserStatus() == 2) {
                    statusCode = 5;
                } else if (voteVo.getUserStatus() == 0) {
                    statusCode = 2;
                } else if (voteVo.getUserStatus() == 1) {
                    statusCode = 6;
                }
            }
        } else { // 未开始
            statusCode = 7;
        }

        return statusCode;
    }
}
