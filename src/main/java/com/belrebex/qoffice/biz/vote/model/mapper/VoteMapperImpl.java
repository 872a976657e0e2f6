/*
 * Converts vote records between the vote service's protocol types (VoteOutline, VoteDetail,
 * SimpVoteOption), the view object VoteVo and the database row VoteEntity. Private helpers read
 * nested values through the creator or voteParam objects and fall back to null, 0L, 0 or false as
 * soon as any object on that path is null, so a partly filled message yields defaults rather than
 * a NullPointerException. Each public method overrides VoteMapper, returns null for a null
 * argument and otherwise builds and returns a new target filled field by field. No state is kept
 * between calls.
 */
package com.belrebex.qoffice.biz.vote.model.mapper;

import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.protocol.votesrv.SimpVoteOption;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteParam;
import com.belrebex.protocol.votesrv.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteVo;

import java.util.ArrayList;

/**
 * Declares no fields, so its mapping methods depend only on their argument and the objects it
 * reaches.
 */
public class VoteMapperImpl extends VoteMapper {

    /**
     * Returns the creator's name, or null when the detail or its creator is null; the last null
     * check returns the same value it tests, so a null name also comes back as null.
     */
    private String voteDetailCreatorName(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return null;
        }

        VoteUser creator = voteDetail.getCreator();
        if ( creator == null ) {
            return null;
        }

        String name = creator.getName();
        if ( name == null ) {
            return null;
        }

        return name;
    }

    /**
     * Same null-tolerant walk as the name helper, reading the creator's uid instead.
     */
    private String voteDetailCreatorUid(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return null;
        }

        VoteUser creator = voteDetail.getCreator();
        if ( creator == null ) {
            return null;
        }

        String uid = creator.getUid();
        if ( uid == null ) {
            return null;
        }

        return uid;
    }

    /**
     * A missing detail or voteParam gives 0L, so callers cannot tell a missing begin time from a
     * stored value of 0.
     */
    private long voteDetailVoteParamBeginTime(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0L;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }

        long beginTime = voteParam.getBeginTime();
        return beginTime;
    }

    /**
     * Creation time from voteParam, with 0L when the detail or its voteParam is null.
     */
    private long voteDetailVoteParamCreateTime(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0L;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }

        long createTime = voteParam.getCreateTime();
        return createTime;
    }

    /**
     * End time from voteParam, with 0L when the detail or its voteParam is null.
     */
    private long voteDetailVoteParamEndTime(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0L;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }

        long endTime = voteParam.getEndTime();
        return endTime;
    }

    /**
     * Each boolean helper from here on defaults to false when the detail or its voteParam is null,
     * so a missing voteParam reads the same as every flag turned off.
     */
    private boolean voteDetailVoteParamIsAnonymous(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }

        boolean isAnonymous = voteParam.getIsAnonymous();
        return isAnonymous;
    }

    private boolean voteDetailVoteParamIsCreatorIncluded(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }

        boolean isCreatorIncluded = voteParam.getIsCreatorIncluded();
        return isCreatorIncluded;
    }

    private boolean voteDetailVoteParamIsOptionDisplayedRandom(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }

        boolean isOptionDisplayedRandom = voteParam.getIsOptionDisplayedRandom();
        return isOptionDisplayedRandom;
    }

    private boolean voteDetailVoteParamIsOrgVote(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }

        boolean isOrgVote = voteParam.getIsOrgVote();
        return isOrgVote;
    }

    /**
     * Read by toVoteVo for setResultShown; defaults to false like the other flag helpers.
     */
    private boolean voteDetailVoteParamIsResultShown(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }

        boolean isResultShown = voteParam.getIsResultShown();
        return isResultShown;
    }

    /**
     * Feeds setRsltShownAtd in toVoteVo; defaults to false with a null detail or voteParam.
     */
    private boolean voteDetailVoteParamIsRsltShownAtd(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return false;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }

        boolean isRsltShownAtd = voteParam.getIsRsltShownAtd();
        return isRsltShownAtd;
    }

    /**
     * The int helpers return 0 when the path is broken, the same value a vote with no configured
     * minimum or option limit would carry.
     */
    private int voteDetailVoteParamMinSelectCount(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0;
        }

        int minSelectCount = voteParam.getMinSelectCount();
        return minSelectCount;
    }

    /**
     * Feeds setOptCanBeSelected in toVoteVo; 0 when the detail or its voteParam is null.
     */
    private int voteDetailVoteParamOptCanBeSelected(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return 0;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return 0;
        }

        int optCanBeSelected = voteParam.getOptCanBeSelected();
        return optCanBeSelected;
    }

    /**
     * Returns null both for a missing voteParam and for a null subject, and toVoteVo then leaves
     * the VO's subject untouched.
     */
    private String voteDetailVoteParamSubject(VoteDetail voteDetail) {
        if ( voteDetail == null ) {
            return null;
        }

        VoteParam voteParam = voteDetail.getVoteParam();
        if ( voteParam == null ) {
            return null;
        }

        String subject = voteParam.getSubject();
        if ( subject == null ) {
            return null;
        }

        return subject;
    }

    /**
     * The outline helpers repeat the detail helpers for VoteOutline, covering only subject, the
     * three times, isCreatorIncluded and the creator's name and uid, which are the values toEntity
     * and toVo need.
     */
    private String voteOutlineCreatorName(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return null;
        }

        VoteUser creator = voteOutline.getCreator();
        if ( creator == null ) {
            return null;
        }

        String name = creator.getName();
        if ( name == null ) {
            return null;
        }

        return name;
    }

    private String voteOutlineCreatorUid(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return null;
        }

        VoteUser creator = voteOutline.getCreator();
        if ( creator == null ) {
            return null;
        }

        String uid = creator.getUid();
        if ( uid == null ) {
            return null;
        }

        return uid;
    }

    /**
     * Begin time from the outline's voteParam; only toEntity reads it, toVo does not.
     */
    private long voteOutlineVoteParamBeginTime(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return 0L;
        }

        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }

        long beginTime = voteParam.getBeginTime();
        return beginTime;
    }

    private long voteOutlineVoteParamCreateTime(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return 0L;
        }

        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }

        long createTime = voteParam.getCreateTime();
        return createTime;
    }

    private long voteOutlineVoteParamEndTime(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return 0L;
        }

        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return 0L;
        }

        long endTime = voteParam.getEndTime();
        return endTime;
    }

    /**
     * Defaults to false with a null outline or voteParam; used by both toEntity and toVo.
     */
    private boolean voteOutlineVoteParamIsCreatorIncluded(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return false;
        }

        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return false;
        }

        boolean isCreatorIncluded = voteParam.getIsCreatorIncluded();
        return isCreatorIncluded;
    }

    private String voteOutlineVoteParamSubject(VoteOutline voteOutline) {
        if ( voteOutline == null ) {
            return null;
        }

        VoteParam voteParam = voteOutline.getVoteParam();
        if ( voteParam == null ) {
            return null;
        }

        String subject = voteParam.getSubject();
        if ( subject == null ) {
            return null;
        }

        return subject;
    }

    /**
     * Builds a database row from an outline. For example, with voteParam null but a creator
     * present, the subject stays at the entity's default, all three times become 0,
     * isCreatorIncluded becomes false, and the user name and id still come from the creator.
     */
    @Override
    public VoteEntity toEntity(VoteOutline vote) {
        if ( vote == null ) {
            return null;
        }

        VoteEntity voteEntity = new VoteEntity();

        // String values are set only when non-null so the entity keeps whatever its constructor
        // gives; the primitive times and flags are written unconditionally, defaults included.
        String subject = voteOutlineVoteParamSubject( vote );
        if ( subject != null ) {
            voteEntity.setSubject( subject );
        }
        voteEntity.setCreatedTime( voteOutlineVoteParamCreateTime( vote ) );
        voteEntity.setEndTime( voteOutlineVoteParamEndTime( vote ) );
        voteEntity.setBeginTime( voteOutlineVoteParamBeginTime( vote ) );
        String userName = voteOutlineCreatorName( vote );
        if ( userName != null ) {
            voteEntity.setUserName( userName );
        }
        voteEntity.setIsCreatorIncluded( voteOutlineVoteParamIsCreatorIncluded( vote ) );
        String userId = voteOutlineCreatorUid( vote );
        if ( userId != null ) {
            voteEntity.setUserId( userId );
        }
        // These five values sit directly on the outline, so they are copied without any null walk.
        voteEntity.setVoteId( vote.getVoteId() );
        voteEntity.setVoterCounts( vote.getVoterCounts() );
        voteEntity.setVoteStatus( vote.getVoteStatus() );
        voteEntity.setUserStatus( vote.getUserStatus() );
        voteEntity.setOptType( vote.getOptType() );

        return voteEntity;
    }

    /**
     * Builds a list-style VO from an outline; unlike toEntity it sets no begin or created time,
     * and the anonymity, selection limits and myOptions are never written.
     */
    @Override
    public VoteVo toVo(VoteOutline vote) {
        if ( vote == null ) {
            return null;
        }

        VoteVo voteVo = new VoteVo();

        voteVo.setUserStatus( vote.getUserStatus() );
        voteVo.setCreatorIncluded( voteOutlineVoteParamIsCreatorIncluded( vote ) );
        // Null subject, name or uid leaves the matching VO field at its initial value instead of
        // overwriting it with null.
        String subject = voteOutlineVoteParamSubject( vote );
        if ( subject != null ) {
            voteVo.setSubject( subject );
        }
        voteVo.setVoteStatus( vote.getVoteStatus() );
        voteVo.setEndTime( voteOutlineVoteParamEndTime( vote ) );
        String userName = voteOutlineCreatorName( vote );
        if ( userName != null ) {
            voteVo.setUserName( userName );
        }
        String userId = voteOutlineCreatorUid( vote );
        if ( userId != null ) {
            voteVo.setUserId( userId );
        }
        voteVo.setOptType( vote.getOptType() );
        voteVo.setVoteId( vote.getVoteId() );
        voteVo.setVoterCounts( vote.getVoterCounts() );

        return voteVo;
    }

    /**
     * The protocol's voterCounts lands in the option's counts; the other three values keep their
     * names.
     */
    @Override
    public VoteOption toVoOption(SimpVoteOption option) {
        if ( option == null ) {
            return null;
        }

        VoteOption voteOption = new VoteOption();

        voteOption.setCounts( option.getVoterCounts() );
        voteOption.setOptionId( option.getOptionId() );
        voteOption.setName( option.getName() );
        voteOption.setImgUrl( option.getImgUrl() );

        return voteOption;
    }

    /**
     * Builds the full VO from a detail message, the only mapper here that fills selection limits,
     * display flags, attender counts and the caller's chosen options.
     */
    @Override
    public VoteVo toVoteVo(VoteDetail vote) {
        if ( vote == null ) {
            return null;
        }

        VoteVo voteVo = new VoteVo();

        voteVo.setRsltShownAtd( voteDetailVoteParamIsRsltShownAtd( vote ) );
        // These two flags are assigned as fields rather than through setters, so any logic a
        // setter might add does not apply to them.
        voteVo.isOptionDisplayedRandom = voteDetailVoteParamIsOptionDisplayedRandom( vote );
        voteVo.setUserStatus( vote.getUserStatus() );
        voteVo.setCreatorIncluded( voteDetailVoteParamIsCreatorIncluded( vote ) );
        voteVo.isOrgVote = voteDetailVoteParamIsOrgVote( vote );
        String subject = voteDetailVoteParamSubject( vote );
        if ( subject != null ) {
            voteVo.setSubject( subject );
        }
        voteVo.setVoteStatus( vote.getVoteStatus() );
        String userName = voteDetailCreatorName( vote );
        if ( userName != null ) {
            voteVo.setUserName( userName );
        }
        String userId = voteDetailCreatorUid( vote );
        if ( userId != null ) {
            voteVo.setUserId( userId );
        }
        voteVo.setOptCanBeSelected( voteDetailVoteParamOptCanBeSelected( vote ) );
        voteVo.setOptType( vote.getOptType() );
        voteVo.setMinSelectCount( voteDetailVoteParamMinSelectCount( vote ) );
        voteVo.setAnonymous( voteDetailVoteParamIsAnonymous( vote ) );
        voteVo.setCreatedTime( voteDetailVoteParamCreateTime( vote ) );
        voteVo.setResultShown( voteDetailVoteParamIsResultShown( vote ) );
        voteVo.setAttenderCounts( vote.getAttenderCounts() );
        voteVo.setEndTime( voteDetailVoteParamEndTime( vote ) );
        voteVo.setBeginTime( voteDetailVoteParamBeginTime( vote ) );
        voteVo.setVoteId( vote.getVoteId() );
        voteVo.setVoterCounts( vote.getVoterCounts() );
        // Copies myOptions into a new ArrayList so later changes to the detail's list do not show
        // up in the VO; a null list stays null.
        ArrayList<Integer> arrayList = vote.getMyOptions();
        if ( arrayList != null ) {
            voteVo.myOptions = new ArrayList<Integer>( arrayList );
        }
        else {
            voteVo.myOptions = null;
        }

        return voteVo;
    }

    /**
     * Copies a VO back into a row; unlike toEntity it writes the string values even when they are
     * null.
     */
    @Override
    public VoteEntity voToEntity(VoteVo vote) {
        if ( vote == null ) {
            return null;
        }

        VoteEntity voteEntity = new VoteEntity();

        voteEntity.setVoteId( vote.getVoteId() );
        voteEntity.setUserId( vote.getUserId() );
        voteEntity.setUserName( vote.getUserName() );
        voteEntity.setSubject( vote.getSubject() );
        voteEntity.setEndTime( vote.getEndTime() );
        voteEntity.setCreatedTime( vote.getCreatedTime() );
        // isAnonymous and isForAll are read straight from the VO's fields, not through getters.
        voteEntity.setIsAnonymous( vote.isAnonymous );
        voteEntity.setIsForAll( vote.isForAll );
        voteEntity.setIsCreatorIncluded( vote.isCreatorIncluded() );
        voteEntity.setVoterCounts( vote.getVoterCounts() );
        voteEntity.setVoteStatus( vote.getVoteStatus() );
        voteEntity.setUserStatus( vote.getUserStatus() );
        voteEntity.setOptType( vote.getOptType() );
        voteEntity.setBeginTime( vote.getBeginTime() );

        return voteEntity;
    }

    /**
     * The reverse of voToEntity: both methods carry the same 14 values, so a VO passed through
     * voToEntity and then this method keeps those values, while myOptions, attender counts, the
     * selection limits and the other display flags come back at the new VO's defaults.
     */
    @Override
    public VoteVo voteEntitytoVo(VoteEntity vote) {
        if ( vote == null ) {
            return null;
        }

        VoteVo voteVo = new VoteVo();

        voteVo.setCreatorIncluded( vote.getIsCreatorIncluded() );
        voteVo.setSubject( vote.getSubject() );
        voteVo.setIsForAll( vote.getIsForAll() );
        voteVo.setOptType( vote.getOptType() );
        voteVo.setVoteStatus( vote.getVoteStatus() );
        voteVo.setUserStatus( vote.getUserStatus() );
        voteVo.setUserId( vote.getUserId() );
        voteVo.setUserName( vote.getUserName() );
        voteVo.setVoteId( vote.getVoteId() );
        voteVo.setEndTime( vote.getEndTime() );
        voteVo.setCreatedTime( vote.getCreatedTime() );
        voteVo.setVoterCounts( vote.getVoterCounts() );
        voteVo.setBeginTime( vote.getBeginTime() );
        // The anonymity flag is written to the field directly, mirroring how voToEntity reads it.
        voteVo.isAnonymous = vote.getIsAnonymous();

        return voteVo;
    }
}
