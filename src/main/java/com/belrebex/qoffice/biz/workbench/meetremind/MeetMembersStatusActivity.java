package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;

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
        IntentWrapper.putExtra(intent, "members",
                meetInvite.getMembers() == null ? new ArrayList<>() : new ArrayList<>(meetInvite.getMembers()));
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
}
