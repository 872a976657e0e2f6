package com.belrebex.router.model;

import java.util.ArrayList;

/**
 * One entry of the call history, as other modules see it.
 */
public interface IPhoneRecordVo {

    String getMeetId();

    /**
     * The other party of a two-person call.
     */
    IPhoneMemberVo getP2pMember2();

    long getTime();

    ArrayList<IPhoneMemberVo> getUmeetMembers2();

    boolean hasMember();

    boolean isGroupCall();

    boolean isNormalCall();

    boolean isSingleMeeting();
}
