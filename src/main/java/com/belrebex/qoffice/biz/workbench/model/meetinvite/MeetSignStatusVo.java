package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.protocol.meetinginvite.MeetingSignMember;

import java.util.ArrayList;

/**
 * The members of a meeting who have signed in and those who have not, as the server lists them.
 */
public class MeetSignStatusVo {

    public final ArrayList<MeetingSignMember> signMembers;

    public final ArrayList<MeetingSignMember> unsignMembers;

    public MeetSignStatusVo(ArrayList<MeetingSignMember> signMembers, ArrayList<MeetingSignMember> unsignMembers) {
        this.signMembers = signMembers;
        this.unsignMembers = unsignMembers;
    }
}
