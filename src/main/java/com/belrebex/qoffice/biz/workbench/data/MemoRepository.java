package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import io.reactivex.Completable;

/**
 * 备忘录Repository
 */

public interface MemoRepository {

    /**
     * Edit and create both yield a Long rather than the MemoVO passed in.
     */
    io.reactivex.Observable<Long> editMemo(MemoVO memoVO);

    io.reactivex.Observable<Long> createMemo(MemoVO memoVO);

    io.reactivex.Observable<MemoVO> getMemo(long id);

    Completable deleteMemo(long memoId,long remindTime);
}
