package com.belrebex.qoffice.biz.workbench.data.repository;

import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.qoffice.biz.workbench.data.MemoRepository;
import com.belrebex.qoffice.biz.workbench.remote.PersonalRemindRepository;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.model.memo.mapper.MemoMapper;

import app.storage.db.core.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.p;

import java.util.Objects;

/**
 * Memo repository. Server calls run first, and the MemoDao is written only after they succeed.
 */
public class MemoRepositoryImpl implements MemoRepository {

    /**
     * Null rows are filtered before dbToVO, so a missing cache entry yields no item.
     */
    private p<MemoVO> loadLocalMemo(long MemoId) {
        return ServiceLocator.getDatabase()
                .getMemoDao()
                .queryById(MemoId)
                .g(RxSchedulers.applyIoMainObservable())
                .C(Objects::nonNull)
                .P(MemoMapper.INSTANCE::dbToVO);
    }

    /**
     * The requested id is stamped onto the mapped vo before insert so the row is keyed by it.
     */
    private p<MemoVO> fetchMemo(long MemoId) {
        return PersonalRemindRepository.getInstance()
                .getPersonalRemind2(MemoId)
                .g(RxSchedulers.applyIoMainObservable())
                .P(MemoMapper.INSTANCE::aceToVO)
                .P(memoVO -> {
                    memoVO.setMemoId(MemoId);
                    return memoVO;
                })
                .x(memoVO -> ServiceLocator.getDatabase()
                        .getMemoDao()
                        .insert(MemoMapper.INSTANCE.voTodb(memoVO)));
    }

    @Override
    public p<MemoVO> getMemo(long personRemindId) {
        return p.j(loadLocalMemo(personRemindId), fetchMemo(personRemindId));
    }

    @Override
    public p<Long> insertMemo(MemoVO memoVO) {
        PersonalRemind personalRemind = MemoMapper.INSTANCE.voToAce(memoVO);
        return PersonalRemindRepository.getInstance()
                .editPersonalRemind2(memoVO.getMemoId(), personalRemind)
                .x(aLong -> {
                    if (memoVO.getMemoId() != aLong) {
                        memoVO.setMemoId(aLong);
                        MemoEntity entity = MemoMapper.INSTANCE.voTodb(memoVO);
                        ServiceLocator.getDatabase().getMemoDao().update(entity);
                    } else {
                        MemoEntity entity = MemoMapper.INSTANCE.voTodb(memoVO);
                        ServiceLocator.getDatabase().getMemoDao().save(entity);
                    }
                });
    }

    @Override
    public Completable deleteMemosInRange(long expireTime, long currentTime) {
        return PersonalRemindRepository.getInstance()
                .delPersonalRemind2(expireTime, currentTime)
                .j(() -> ServiceLocator.getDatabase().getMemoDao().deleteById(expireTime));

    }

    @Override
    public p<Long> updateMemo(MemoVO memoVO) {
         return PersonalRemindRepository.getInstance()
                .createPersonalRemind2(MemoMapper.INSTANCE.voToAce(memoVO))
                 .x(aLong -> {
                     memoVO.setMemoId(aLong);
                     MemoEntity entity = MemoMapper.INSTANCE.voTodb(memoVO);
                     ServiceLocator.getDatabase().getMemoDao().insert(entity);
                 });
    }
}
