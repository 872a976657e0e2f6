package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import io.reactivex.a;

/**
 * 备忘录Repository
 */

public interface MemoRepository {

    /**
     * Insert and update both yield a Long rather than the MemoVO passed in.
     */
    io.reactivex.p<Long> insertMemo(MemoVO memoVO);

    io.reactivex.p<Long> updateMemo(MemoVO memoVO);

    io.reactivex.p<MemoVO> getMemo(long id);

    a deleteMemosInRange(long startTime,long endTime);
}
