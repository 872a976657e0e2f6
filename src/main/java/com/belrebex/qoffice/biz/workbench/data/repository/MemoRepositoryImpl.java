/*
 * Serves personal memos by pairing PersonalRemindRepository server calls with the MemoDao cache.
 * getMemo emits the cached memo and then the server copy, which is saved before it is emitted.
 * Create, edit and delete call the server first and touch the cache only after a success callback.
 */
package com.belrebex.qoffice.biz.workbench.data.repository;

import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.qoffice.biz.workbench.data.MemoRepository;
import com.belrebex.qoffice.biz.workbench.remote.PersonalRemindRepository;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.model.memo.mapper.MemoMapper;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Objects;

public class MemoRepositoryImpl implements MemoRepository {

    private Observable<MemoVO> loadLocalMemo(long MemoId) {
        return ServiceLocator.getInstance()
                .getMemoDao()
                .getMemoAsync(MemoId)
                .compose(RxSchedulers.applyIoMainObservable())
                .filter(Objects::nonNull)
                .map(MemoMapper.INSTANCE::dbToVO);
    }

    /**
     * The server result is given the requested id and saved through saveMemo before it reaches the
     * subscriber.
     */
    private Observable<MemoVO> fetchMemo(long MemoId) {
        return PersonalRemindRepository.getInstance()
                .getPersonalRemind2(MemoId)
                .compose(RxSchedulers.applyIoMainObservable())
                .map(MemoMapper.INSTANCE::aceToVO)
                .map(memoVO -> {
                    memoVO.setMemoId(MemoId);
                    return memoVO;
                })
                .doOnNext(memoVO -> ServiceLocator.getInstance()
                        .getMemoDao()
                        .saveMemo(MemoMapper.INSTANCE.voTodb(memoVO)));
    }

    @Override
    public Observable<MemoVO> getMemo(long personRemindId) {
        // concat subscribes to the server fetch only after the local read completes, so a caller
        // may see the cached memo and then the fresh one.
        return Observable.concat(loadLocalMemo(personRemindId), fetchMemo(personRemindId));
    }

    @Override
    public Observable<Long> editMemo(MemoVO memoVO) {
        PersonalRemind personalRemind = MemoMapper.INSTANCE.voToAce(memoVO);
        return PersonalRemindRepository.getInstance()
                .editPersonalRemind2(memoVO.getMemoId(), personalRemind)
                .doOnNext(aLong -> {
                    // The edit can return a different id. In that case the vo takes the new id and
                    // the row goes through updateMemoEntity; otherwise it is saved with saveMemo.
                    // For example, editing memo 10 with a reply of 11 writes a row keyed 11.
                    if (memoVO.getMemoId() != aLong) {
                        memoVO.setMemoId(aLong);
                        MemoEntity entity = MemoMapper.INSTANCE.voTodb(memoVO);
                        ServiceLocator.getInstance().getMemoDao().updateMemoEntity(entity);
                    } else {
                        MemoEntity entity = MemoMapper.INSTANCE.voTodb(memoVO);
                        ServiceLocator.getInstance().getMemoDao().saveMemo(entity);
                    }
                });
    }

    @Override
    public Completable deleteMemo(long memoId, long remindTime) {
        // remindTime is sent only to the server, and the local row is removed by id after success.
        return PersonalRemindRepository.getInstance()
                .delPersonalRemind2(memoId, remindTime)
                .doOnComplete(() -> ServiceLocator.getInstance().getMemoDao().deleteMemo(memoId));

    }

    @Override
    public Observable<Long> createMemo(MemoVO memoVO) {
         return PersonalRemindRepository.getInstance()
                .createPersonalRemind2(MemoMapper.INSTANCE.voToAce(memoVO))
                 .doOnNext(aLong -> {
                     // The id assigned by the server is set on the vo before the row is saved, so
                     // the cached row uses that id.
                     memoVO.setMemoId(aLong);
                     MemoEntity entity = MemoMapper.INSTANCE.voTodb(memoVO);
                     ServiceLocator.getInstance().getMemoDao().saveMemo(entity);
                 });
    }
}
