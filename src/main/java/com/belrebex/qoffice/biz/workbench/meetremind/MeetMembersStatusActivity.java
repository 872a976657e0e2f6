package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;

import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamMembersStatusActivity;

import java.util.ArrayList;

/**
 * The reply status of a meeting's members, on the members status screen. The item extra names
 * the tab to open (1 for the refused members).
 */
public class MeetMembersStatusActivity extends TeamMembersStatusActivity {

    public static void start(Context context, MeetInviteVo meetInvite) {
        startAtItem(context, meetInvite, 0);
    }

    public static void startAtItem(Context context, MeetInviteVo meetInvite, int item) {
        Intent intent = new Intent(context, MeetMembersStatusActivity.class);
        // The status screen reads its rows as TeamRemindMemberVo (status 0: not replied yet, any
        // other: replied), so each meeting member goes over with its uid, name, status and reply.
        ArrayList<TeamRemindMemberVo> members = new ArrayList<>();
        if (meetInvite.getMembers() != null) {
            for (MeetInviteMemberVo member : meetInvite.getMembers()) {
                TeamRemindMemberVo row = new TeamRemindMemberVo(member.getUid(), member.getName());
                row.setStatus(member.getStatus());
                row.setReply(member.getReply());
                members.add(row);
            }
        }
        IntentWrapper.putExtra(intent, "members", members);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
}
