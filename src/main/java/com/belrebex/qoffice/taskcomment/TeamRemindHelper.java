/*
 * Static helpers for team reminders and multi-person calls. typesOf and listOf build Integer
 * lists. openTeamRemind prepares a TeamRemindVo from message content and routes either straight to
 * the reminder editor or, for several members, to the mail module's member selection.
 * startPhoneCall checks the network and member count before opening the call service's selection
 * screen. Both openers may finish the calling activity.
 */
package com.belrebex.qoffice.taskcomment;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class TeamRemindHelper {

    /**
     * Maps a type code to a list: 0 gives an empty list, 1 gives [1], 2 gives [2], and any other
     * value, such as 3 or -1, gives [1, 2].
     */
    public static ArrayList<Integer> typesOf(int type) {
        ArrayList<Integer> types = new ArrayList<>();
        if (type == 0) {
            return types;
        }
        if (type == 1) {
            types.add(1);
        } else if (type == 2) {
            types.add(2);
        } else {
            types.add(1);
            types.add(2);
        }
        return types;
    }

    /**
     * Boxes the varargs into a new ArrayList in the same order; no arguments give an empty list.
     */
    public static ArrayList<Integer> listOf(int... vals) {
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int val : vals) {
            indexes.add(val);
        }
        return indexes;
    }

    public static void openTeamRemind(Activity activity, List<IUserVo> members, IUserVo sender, String content, String url,
            String fileId, String fileName, boolean closeActivity) {
        // The caller's members list is changed in place. Only the first non-null member whose user
        // id is zero or less is removed, and then the loop stops.
        if (members != null && members.size() != 0) {
            for (int i = 0; i < members.size(); i++) {
                IUserVo vo = members.get(i);
                if (vo != null && vo.getUserId() <= 0) {
                    members.remove(i);
                    break;
                }
            }
        }
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        // Empty content falls back to the no-subject string for display, while the extra below is
        // built from the raw content.
        teamRemindVo.setContent(TextUtils.isEmpty(content) ? activity.getString(R.string.mail_no_subject) : content);
        teamRemindVo.setFromSource(1);
        // The extra is set only when a url is given and the mail service is found.
        if (!TextUtils.isEmpty(url)) {
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                String teamRemindExtra = mailApi.scheduleAttachJson(content, fileId,
                        fileName, url);
                teamRemindVo.setExtra(teamRemindExtra);

            }
        }
        // Branches on the member count after the removal above. With no members, or only the
        // sender, the editor opens without members; one other person is attached as a member. With
        // more, the sender is dropped and member selection opens instead of the editor. For
        // example, [invalid, sender] shrinks to [sender] and takes the second branch.
        if (members == null || members.size() == 0) {
            CreateOrEditTeamRemindActivity.launch(activity, teamRemindVo);
        } else if (members.size() == 1 && members.get(0).getUserId() == sender.getUserId()) {
            CreateOrEditTeamRemindActivity.launch(activity, teamRemindVo);
        } else if (members.size() == 1 && members.get(0).getUserId() != sender.getUserId()) {
            teamRemindVo.setMembersFromUserInfo(members);
            CreateOrEditTeamRemindActivity.launch(activity, teamRemindVo);
        } else {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getUserId() == sender.getUserId()) {
                    members.remove(i);
                    break;
                }
            }
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.startMailSelectMemberActivityForYB(activity, members, content, 10003);
            }
        }

        // Whichever branch ran, the activity is finished when closeActivity is set.
        if (closeActivity) {
            activity.finish();
        }
    }

    public static void startPhoneCall(Activity context, List<IUserVo> members) {
        //获取参加人的个数
        int personSize = members.size();
        // The checks run in order: network first, then the count must be between 1 and 20
        // inclusive. A list of 20 passes; 21 shows the limit toast.
        if (!WifiUtils.isNetworkConnected(context)) {
            ToastUtils.showResToast(context, R.string.no_network);
        } else if (personSize <= 0) {
            // 成员列表至少要有一个人
            ToastUtils.showResToast(context, R.string.umeet_at_least_need_on_persion);
        } else if (personSize > 20) {
            // 人数超过20时提示
            ToastUtils.showResToast(context, R.string.umeet_person_title);
        } else {
            PhoneCallApi phoneCallApi = Router.getService(PhoneCallApi.class, "businesscall");
            if (phoneCallApi != null) {
                // When a call is already running, the tips toast is shown and the activity stays
                // open. Otherwise the selection screen opens and the activity finishes. If the
                // service is not found, nothing happens.
                if (phoneCallApi.isFloatServiceRunning(context)) {
                    ToastUtils.showResToast(context, R.string.in_meeting_tips);
                    return;
                }

                phoneCallApi.startPhoneSelectActivity(context, members);
                context.finish();
            }
        }
    }
}
