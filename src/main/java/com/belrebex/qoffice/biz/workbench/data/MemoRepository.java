package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import io.reactivex.Completable;

/**
 * 备忘录Repository
 */

public interface MemoRepository {

    /**
     * Insert and update both yield a Long rather than the MemoVO passed in.
     */
    io.reactivex.Observable<Long> insertMemo(MemoVO memoVO);

    io.reactivex.Observable<Long> updateMemo(MemoVO memoVO);

    io.reactivex.Observable<MemoVO> getMemo(long id);

    Completable deleteMemo(long memoId,long remindTime);
}
