/*
 * Converts memos among three shapes: the server PersonalRemind, the database MemoEntity and
 * MemoVO. Each public method first calls its abstract underscore-named counterpart, which
 * MemoMapperImpl implements as a flat field copy. It then fills in what that copy leaves out: the
 * custom day interval, the JSON voice band, and the attachment and frequency objects. INSTANCE is
 * the shared mapper used to reach these.
 */
package com.belrebex.qoffice.biz.workbench.model.memo.mapper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.RAttachment;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class MemoMapper {

    /**
     * MapStruct's Mappers.getMapper loads the class named after this one with an "Impl" suffix,
     * which here is MemoMapperImpl.
     */
    public static MemoMapper INSTANCE = Mappers.getMapper(MemoMapper.class);

    public abstract MemoVO _aceToVO(PersonalRemind personalRemind);


    public MemoVO aceToVO(PersonalRemind personalRemind) {
        // personalRemind must be non-null, because _aceToVO returns null for null input and the
        // next line would then throw.
        MemoVO memoVO = _aceToVO(personalRemind);
        // 自定义频率时，从频率时间的首段解析间隔天数
        if (memoVO.getFrequencyType() == MemoVO.FREQUENCY_TYPE_CUSTOM) {
            // The string parsed is the server's frequency remind time. For example, "3-..." gives
            // dayInterval 3. A missing "-" uses the whole string, and a null or non-numeric value
            // is swallowed, leaving dayInterval at 0.
            try {
                String[] arr = personalRemind.getRfrequency().getRemindTime().split("-");
                memoVO.setDayInterval(Integer.valueOf(arr[0]));
            } catch (Exception e) {
            }
        }
        return memoVO;
    }



    public abstract MemoVO _dbToVO(MemoEntity memoEntity);

    public MemoVO dbToVO(MemoEntity memoEntity) {
        MemoVO memoVO = _dbToVO(memoEntity);
        // The entity keeps the voice band as a JSON text array, for example "[1,2,3]". It is
        // decoded here into a List<Integer>, the reverse of voTodb.
        memoVO.setVoiceBand(
                CommonUtils.fromJsonType(memoEntity.getVoiceBand(), new TypeToken<List<Integer>>() {
                }));
        return memoVO;
    }


    public abstract PersonalRemind _voToAce(MemoVO memoVO);

    public PersonalRemind voToAce(MemoVO memoVO) {
        PersonalRemind personalRemind = _voToAce(memoVO);
        // An attachment is built only when a voice URL is present, so a memo with no voice is sent
        // with no attachment set here.
        if (!TextUtils.isEmpty(memoVO.getVoiceUrl())) {
            RAttachment attachment = new RAttachment();
            attachment.setUrl(memoVO.getVoiceUrl());
            attachment.setDuration(memoVO.getDuration());
            // This cast accepts only an ArrayList or null. _aceToVO always stores a new ArrayList,
            // but a VO filled by other code with another List type would throw here.
            attachment.setVoiceBand((ArrayList<Integer>) memoVO.getVoiceBand());
            personalRemind.setAttachment(attachment);
        }
        // A frequency is always attached, even for ONCE. Its remind time is the label
        // getFrequencyTime recomputes, not the raw server string.
        RFrequency rFrequency = new RFrequency();
        rFrequency.setType(memoVO.getFrequencyType());
        rFrequency.setRemindTime(memoVO.getFrequencyTime());
        personalRemind.setRfrequency(rFrequency);

        return personalRemind;
    }

    public abstract MemoEntity _voTodb(MemoVO memoVO);


    public MemoEntity voTodb(MemoVO memoVO) {
        MemoEntity memoEntity = _voTodb(memoVO);
        // Encodes the list as JSON so that dbToVO can read it back.
        memoEntity.setVoiceBand(CommonUtils.toJson(memoVO.getVoiceBand()));
        return memoEntity;
    }

}
