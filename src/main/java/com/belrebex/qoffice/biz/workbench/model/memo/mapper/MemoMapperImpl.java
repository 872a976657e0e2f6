/*
 * Implements MemoMapper's abstract copy methods field by field. Each of these copy methods returns
 * null for null input. The private helpers walk PersonalRemind's nested attachment and frequency,
 * returning null or 0 at the first missing link, so that _aceToVO can flatten them into MemoVO
 * fields. In the reverse direction, _voToAce copies only the flat fields and leaves attachment and
 * frequency to MemoMapper.voToAce. Neither _aceToVO nor _voToAce touches memoId or dayInterval.
 * The database methods copy both.
 */
package com.belrebex.qoffice.biz.workbench.model.memo.mapper;

import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.RAttachment;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import java.util.ArrayList;

public class MemoMapperImpl extends MemoMapper {

    /**
     * Returns 0 when the remind or its attachment is missing, the same as an unset int duration.
     */
    private int remindAttachmentDuration(PersonalRemind personalRemind) {
        if ( personalRemind == null ) {
            return 0;
        }
        RAttachment attachment = personalRemind.getAttachment();
        if ( attachment == null ) {
            return 0;
        }
        int duration = attachment.getDuration();
        return duration;
    }

    /**
     * Returns null when the remind, its attachment or the URL is missing.
     */
    private String remindAttachmentUrl(PersonalRemind personalRemind) {
        if ( personalRemind == null ) {
            return null;
        }
        RAttachment attachment = personalRemind.getAttachment();
        if ( attachment == null ) {
            return null;
        }
        String url = attachment.getUrl();
        if ( url == null ) {
            return null;
        }
        return url;
    }

    /**
     * Returns the attachment's own list. The caller, _aceToVO, copies it before storing.
     */
    private ArrayList<Integer> remindAttachmentVoiceBand(PersonalRemind personalRemind) {
        if ( personalRemind == null ) {
            return null;
        }
        RAttachment attachment = personalRemind.getAttachment();
        if ( attachment == null ) {
            return null;
        }
        ArrayList<Integer> voiceBand = attachment.getVoiceBand();
        if ( voiceBand == null ) {
            return null;
        }
        return voiceBand;
    }

    /**
     * Returns the frequency's raw remind time, or null when the remind or its frequency is
     * missing.
     */
    private String remindRfrequencyRemindTime(PersonalRemind personalRemind) {
        if ( personalRemind == null ) {
            return null;
        }
        RFrequency rfrequency = personalRemind.getRfrequency();
        if ( rfrequency == null ) {
            return null;
        }
        String remindTime = rfrequency.getRemindTime();
        if ( remindTime == null ) {
            return null;
        }
        return remindTime;
    }

    /**
     * Returns 0 when the frequency is missing, and 0 is MemoVO.FREQUENCY_TYPE_ONCE, so a remind
     * with no frequency is treated as one-off.
     */
    private int remindRfrequencyType(PersonalRemind personalRemind) {
        if ( personalRemind == null ) {
            return 0;
        }
        RFrequency rfrequency = personalRemind.getRfrequency();
        if ( rfrequency == null ) {
            return 0;
        }
        int type = rfrequency.getType();
        return type;
    }

    @Override
    public MemoVO _aceToVO(PersonalRemind personalRemind) {
        if ( personalRemind == null ) {
            return null;
        }

        MemoVO memoVO = new MemoVO();

        String voiceUrl = remindAttachmentUrl(personalRemind);
        if ( voiceUrl != null ) {
            memoVO.setVoiceUrl(voiceUrl);
        }
        memoVO.setDuration(remindAttachmentDuration(personalRemind));
        memoVO.setFrequencyType(remindRfrequencyType(personalRemind));
        // The raw string is stored but MemoVO.getFrequencyTime rebuilds it. For that reason
        // MemoMapper.aceToVO reads the raw value from personalRemind itself when parsing
        // dayInterval.
        String frequencyTime = remindRfrequencyRemindTime(personalRemind);
        if ( frequencyTime != null ) {
            memoVO.setFrequencyTime(frequencyTime);
        }
        ArrayList<Integer> list = remindAttachmentVoiceBand(personalRemind);
        if ( list != null ) {
            // This copies into a new ArrayList, so the VO does not share the protocol object's
            // list. It also satisfies the ArrayList cast in MemoMapper.voToAce.
            memoVO.setVoiceBand( new ArrayList<Integer>( list ) );
        }
        else {
            memoVO.setVoiceBand( null );
        }
        // memoId is not mapped from the server shape and stays 0. dayInterval is filled afterwards
        // by aceToVO.
        memoVO.setRemindType( personalRemind.getRemindType() );
        memoVO.setRemindTime( personalRemind.getRemindTime() );
        memoVO.setFromSource( personalRemind.getFromSource() );
        memoVO.setContent( personalRemind.getContent() );
        memoVO.setExtra( personalRemind.getExtra() );
        memoVO.setIsVoiceRemind( personalRemind.getIsVoiceRemind() );

        return memoVO;
    }

    @Override
    public MemoVO _dbToVO(MemoEntity memoEntity) {
        if ( memoEntity == null ) {
            return null;
        }

        MemoVO memoVO = new MemoVO();

        // The entity's memoId and remindTime are boxed, and a null leaves the VO's default of 0.
        if ( memoEntity.getMemoId() != null ) {
            memoVO.setMemoId( memoEntity.getMemoId() );
        }
        memoVO.setRemindType( memoEntity.getRemindType() );
        if ( memoEntity.getRemindTime() != null ) {
            memoVO.setRemindTime( memoEntity.getRemindTime() );
        }
        memoVO.setFromSource( memoEntity.getFromSource() );
        memoVO.setContent( memoEntity.getContent() );
        memoVO.setVoiceUrl( memoEntity.getVoiceUrl() );
        memoVO.setDuration( memoEntity.getDuration() );
        memoVO.setExtra( memoEntity.getExtra() );
        memoVO.setFrequencyType( memoEntity.getFrequencyType() );
        // This value is replaced by the rebuilt label the first time getFrequencyTime is called.
        memoVO.setFrequencyTime( memoEntity.getFrequencyTime() );
        memoVO.setIsVoiceRemind( memoEntity.getIsVoiceRemind() );
        // This is restored from the database so that the custom-repeat label can be rebuilt from
        // it.
        memoVO.setDayInterval( memoEntity.getDayInterval() );

        return memoVO;
    }

    @Override
    public PersonalRemind _voToAce(MemoVO memoVO) {
        if ( memoVO == null ) {
            return null;
        }

        PersonalRemind personalRemind = new PersonalRemind();

        // When remindType is null, the PersonalRemind keeps its own default remind type.
        if ( memoVO.getRemindType() != null ) {
            personalRemind.setRemindType( memoVO.getRemindType() );
        }
        // Voice and frequency data are added afterwards by MemoMapper.voToAce. memoId has no
        // target here.
        personalRemind.setRemindTime( memoVO.getRemindTime() );
        personalRemind.setContent( memoVO.getContent() );
        personalRemind.setFromSource( memoVO.getFromSource() );
        personalRemind.setExtra( memoVO.getExtra() );
        personalRemind.setIsVoiceRemind( memoVO.getIsVoiceRemind() );

        return personalRemind;
    }

    @Override
    public MemoEntity _voTodb(MemoVO memoVO) {
        if ( memoVO == null ) {
            return null;
        }

        MemoEntity memoEntity = new MemoEntity();

        memoEntity.setMemoId( memoVO.getMemoId() );
        if ( memoVO.getRemindType() != null ) {
            memoEntity.setRemindType( memoVO.getRemindType() );
        }
        memoEntity.setIsVoiceRemind( memoVO.getIsVoiceRemind() );
        memoEntity.setRemindTime( memoVO.getRemindTime() );
        memoEntity.setFromSource( memoVO.getFromSource() );
        memoEntity.setContent( memoVO.getContent() );
        memoEntity.setVoiceUrl( memoVO.getVoiceUrl() );
        memoEntity.setDuration( memoVO.getDuration() );
        memoEntity.setExtra( memoVO.getExtra() );
        memoEntity.setFrequencyType( memoVO.getFrequencyType() );
        // getFrequencyTime recomputes the label, so the database stores the formatted label
        // derived from the current type, time and interval.
        memoEntity.setFrequencyTime( memoVO.getFrequencyTime() );
        memoEntity.setDayInterval( memoVO.getDayInterval() );

        return memoEntity;
    }
}
