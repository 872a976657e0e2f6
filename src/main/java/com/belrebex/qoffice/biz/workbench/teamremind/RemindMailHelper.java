/*
 * Builds and sends e-mails about a team or event reminder, and works out which members have a mail
 * address. Member uids are parsed as longs and looked up through the contacts database manager,
 * which returns a map keyed by uid. updateMailBinding uses that map's keys to flag each member.
 * The four send methods follow one pattern: pick event or team strings, embed the body from
 * buildMailContent, and pass everything to the routed MailApi. isRemindChanged compares two
 * versions of a reminder.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class RemindMailHelper {

    /**
     * Only members whose isRemind() is true are looked up, so the map never has keys for the
     * others. A uid that is not a decimal long makes Long.parseLong throw NumberFormatException,
     * and that ends the whole query.
     */
    static Map<Long, Pair<String, String>> queryRemindMemberNames(List<TeamRemindMemberVo> members) {
        List<Long> remindMemberIds = new ArrayList<>();
        for (TeamRemindMemberVo remindMemberVo : members) {
            if (remindMemberVo.isRemind()) {
                remindMemberIds.add(Long.parseLong(remindMemberVo.getUid()));
            }
        }
        Map<Long, Pair<String, String>> queryResult = ServiceLocator.getInstance().getContactsDbManager().mapUserEmailsAndNames(remindMemberIds);
        return queryResult;
    }

    /**
     * Picks the body from whether a voice URL and text are present. Both gives the audio-message
     * label followed by the text, text only gives the text, voice only gives the label, and
     * neither gives an empty string. For example, voice set with content "Meet at 3" yields the
     * label + "Meet at 3".
     */
    private static String buildMailContent(TeamRemindVo vo) {
        if (!TextUtils.isEmpty(vo.getVoiceUrl()) && !TextUtils.isEmpty(vo.getContent())) {
            return AppContext.getApplication().getString(R.string.meet_audio_message) + vo.getContent();
        } else if (TextUtils.isEmpty(vo.getVoiceUrl()) && !TextUtils.isEmpty(vo.getContent())) {
            return vo.getContent();
        } else if (!TextUtils.isEmpty(vo.getVoiceUrl()) && TextUtils.isEmpty(vo.getContent())) {
            return AppContext.getApplication().getString(R.string.meet_audio_message);
        }
        return "";
    }

    /**
     * Does nothing unless the reminder is pushed by mail. Otherwise every member's binding flag is
     * rewritten, so no flag from an earlier call survives.
     */
    static void updateMailBinding(TeamRemindVo teamRemindVo) {
        if (!teamRemindVo.isPushMail()) {
            return;
        }
        Map<Long, Pair<String, String>> queryResult = queryMemberMailInfo(teamRemindVo.getMembers());
        // An empty or missing lookup result means no member has mail, so every flag is cleared.
        if (CollectionUtils.isEmptyMap(queryResult)) {
            for (TeamRemindMemberVo member : teamRemindVo.getMembers()) {
                member.setBindingMail(false);
            }
        } else {
            Set<Long> mailUidSet = queryResult.keySet();
            for (TeamRemindMemberVo member : teamRemindVo.getMembers()) {
                // Long.valueOf is needed to match the map's Long keys, because a Set<Long> never
                // contains a String.
                if (mailUidSet.contains(Long.valueOf(member.getUid()))) {
                    member.setBindingMail(true);
                } else {
                    member.setBindingMail(false);
                }
            }
        }
    }

    /**
     * Unlike queryRemindMemberNames, this looks up every member whatever its isRemind value, and
     * it also throws NumberFormatException on a non-numeric uid.
     */
    private static Map<Long, Pair<String, String>> queryMemberMailInfo(List<TeamRemindMemberVo> members) {
        List<Long> queryUids = new ArrayList<>();
        for (TeamRemindMemberVo member : members) {
            queryUids.add(Long.parseLong(member.getUid()));
        }
        Map<Long, Pair<String, String>> result = ServiceLocator.getInstance().getContactsDbManager().mapUserEmailsAndNames(queryUids);
        return result;
    }

    /**
     * The title and body are chosen as a pair by isEventRemind, and the body resource takes the
     * buildMailContent text as its format argument. If no MailApi is registered under "mail", the
     * method returns without sending or reporting anything.
     */
    static void sendCancelMail(Context context, TeamRemindVo teamRemindVo, List<Pair<String, String>> mails) {
        String title = teamRemindVo.isEventRemind() ? context.getString(R.string.event_mail_cancel) :
                context.getString(R.string.team_mail_cancel);
        String content = teamRemindVo.isEventRemind() ? context.getString(R.string.event_mail_cancel_content, buildMailContent(teamRemindVo)) :
                context.getString(R.string.team_mail_cancel_content, buildMailContent(teamRemindVo));
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, mails, title, content);
        }
    }

    /**
     * Same shape as sendCancelMail, but with the change title and body resources.
     */
    static void sendChangeMail(Context context, TeamRemindVo teamRemindVo, List<Pair<String, String>> mails) {
        String title = teamRemindVo.isEventRemind() ? context.getString(R.string.event_mail_change) :
                context.getString(R.string.team_mail_change);
        String content = teamRemindVo.isEventRemind() ? context.getString(R.string.event_mail_change_content, buildMailContent(teamRemindVo)) :
                context.getString(R.string.team_mail_change_content, buildMailContent(teamRemindVo));
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, mails, title, content);
        }
    }

    /**
     * Same shape as sendCancelMail, but with the out title and body resources.
     */
    static void sendOutMail(Context context, TeamRemindVo teamRemindVo, List<Pair<String, String>> mails) {
        String title = teamRemindVo.isEventRemind() ? context.getString(R.string.event_mail_out) :
                context.getString(R.string.team_mail_out);
        String content = teamRemindVo.isEventRemind() ? context.getString(R.string.event_mail_out_content, buildMailContent(teamRemindVo)) :
                context.getString(R.string.team_mail_out_content, buildMailContent(teamRemindVo));
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, mails, title, content);
        }
    }

    /**
     * Unlike the other senders, the body is the raw buildMailContent text with no wrapping
     * resource, so a reminder with neither text nor voice sends an empty body.
     */
    static void sendRemindMail(Context context, TeamRemindVo teamRemindVo, List<Pair<String, String>> mails) {
        String title = context.getString(teamRemindVo.isEventRemind() ? R.string.event_remind : R.string.team_remind);
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, mails, title, buildMailContent(teamRemindVo));
        }
    }

    /**
     * The checks run in order and return at the first difference: text, voice URL, member count,
     * then member identity.
     */
    static boolean isRemindChanged(TeamRemindVo oldTeamRemindVo, TeamRemindVo newTeamRemindVo) {
        //内容改变
        if (!TextUtil.isSameText(oldTeamRemindVo.getContent(), newTeamRemindVo.getContent())) {
            return true;
        }
        //音频改变
        if (!TextUtil.isSameText(oldTeamRemindVo.getVoiceUrl(), newTeamRemindVo.getVoiceUrl())) {
            return true;
        }
        //成员数量改变
        if (newTeamRemindVo.getMembers().size() != oldTeamRemindVo.getMembers().size()) {
            return true;
        }
        // With equal counts, removing the new members from a copy of the old list leaves only the
        // old members missing from the new one, judged by TeamRemindMemberVo equality. Old [A, B]
        // against new [A, C] leaves [B], so the result is true. Because removeAll drops every
        // equal element, old [A, A] against new [A, B] leaves nothing and returns false.
        List<TeamRemindMemberVo> differentMembers = new ArrayList<>(oldTeamRemindVo.getMembers());
        //被通知人改变
        differentMembers.removeAll(newTeamRemindVo.getMembers());
        return !CollectionUtils.isEmptyCollection(differentMembers);
    }

}
