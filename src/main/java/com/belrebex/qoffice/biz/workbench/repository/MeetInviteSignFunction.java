/*
 * Maps a received sign-status value onto the invite captured at construction by calling
 * MeetInviteRepository.applySignStatus, then emits that invite.
 */
package com.belrebex.qoffice.biz.workbench.repository;

import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetSignStatusVo;

import io.reactivex.functions.Function;

public final class MeetInviteSignFunction implements Function {
    public final MeetInviteVo meetInvite;

    public MeetInviteSignFunction(MeetInviteVo meetInviteVo) {
        this.meetInvite = meetInviteVo;
    }

    @Override
    public final Object apply(Object signStatus) throws Exception {
        // The captured instance is returned, not a new one, so each emission of a mapped stream is
        // the same object.
        MeetInviteVo meetInviteVo = this.meetInvite;
        com.belrebex.qoffice.biz.workbench.data.repository.MeetInviteRepository.applySignStatus(meetInviteVo, (MeetSignStatusVo) signStatus);
        return meetInviteVo;
    }
}
