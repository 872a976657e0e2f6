/*
 * Zip function that copies a like count and a comment count from a pair onto a user-info object
 * and returns that same object. It is a stateless singleton. If either input is null, the first
 * argument comes back unchanged.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import android.util.Pair;

import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;

import io.reactivex.functions.BiFunction;

public final class FeedCountMerger implements BiFunction<WorkCircleUserInfoVO, Pair<Integer, Integer>, WorkCircleUserInfoVO> {
    public static final FeedCountMerger instance = new FeedCountMerger();

    private FeedCountMerger() {
    }

    @Override
    public WorkCircleUserInfoVO apply(WorkCircleUserInfoVO t1, Pair<Integer, Integer> t2)
            throws Exception {
        if (t1 != null && t2 != null) {
            t1.setLikeCount(t2.first);
            t1.setCommentCount(t2.second);
        }
        return t1;
    }
}
