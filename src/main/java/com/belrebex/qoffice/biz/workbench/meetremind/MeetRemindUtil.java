/*
 * Static helpers for the meeting-invitation screens. They fill a layout with attachment rows, open
 * approval web pages, build sign-in links whose code is AES-encrypted, animate one view onto
 * another, and send mail notices to members whose uid has a mailbox in the contacts store. The
 * mail path starts at sendMailNotifications: it looks up uid-to-mail pairs, splits recipients into
 * added, kept and removed groups, and hands each group to sendInviteMail, sendChangeMail or
 * sendOutMail. Each of those fetches the mail service through the router and does nothing if it is
 * absent. No state is kept between calls.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.core.TopActivityHolder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.dialog.MeetSignStatusDialog;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeetRemindUtil {

    /**
     * Uses whichever activity the holder reports as topmost and returns silently if there is none.
     * The dialog is posted through ThreadUtils.runOnUiThread, so callers need not be on the main
     * thread; status and time go to the dialog unchanged.
     */
    public static void showSignStatusDialog(final int status, long time) {
        final Activity activity = TopActivityHolder.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> new MeetSignStatusDialog(activity, status, time).show());
    }

    /**
     * Opens the leave-approval web page for result, so the caller's onActivityResult receives
     * requestCode. meetingInviteId, orgId and type are joined into the query without escaping, so
     * type must already be URL-safe.
     */
    public static void openLeaveApproval(Activity activity, long meetingInviteId, long orgId, String type, int requestCode) {
        String url = "https://api.workhub.example/approve/1/index.html#/create/%E4%BC%9A%E8%AE%AE%E8%AF%B7%E5%81%87%E5%AE%A1%E6%89%B9?meetingInviteId=" + meetingInviteId + "&orgId=" + orgId + "&reply=" + type;
        CommonWebViewActivity.startForResultWithOrg(activity, url, orgId, requestCode);
    }

    /**
     * Same kind of approval page, but for the meeting room. It is started without a result and
     * carries only the invite id and org.
     */
    public static void openMeetingRoomApproval(Context context, long meetingInviteId, long orgId) {
        String url = "https://api.workhub.example/approve/1/index.html#/create/%E4%BC%9A%E8%AE%AE%E5%AE%A4%E5%AE%A1%E6%89%B9?meetingInviteId=" + meetingInviteId + "&orgId=" + orgId;
        CommonWebViewActivity.startWithOrgCookie(context, url, orgId);
    }

    /**
     * A null or empty list hides the container. Otherwise the old rows are removed before new ones
     * are added, so repeated calls do not pile up rows. Each item gets a picture row only when its
     * source is 1 and its extension is an image; this is the same test as isInlineImageAttachment
     * and showPicPreview use. Every other item gets a file row.
     */
    public static void showAttachments(final Context context, List<AttachmentVO> attachments, LinearLayout layoutAttachments) {
        if (CollectionUtils.isEmptyCollection(attachments)) {
            layoutAttachments.setVisibility(View.GONE);
        } else {
            layoutAttachments.setVisibility(View.VISIBLE);
            layoutAttachments.removeAllViews();
            // The index and full list are passed so each row can hide its divider when it is the
            // last one.
            for (int i = 0; i < attachments.size(); i++) {
                final AttachmentVO v = attachments.get(i);
                View view;
                if (v.getSource() == 1 && MeetRemindUtil.isImageAttachment(v)) {
                    view = MeetRemindUtil.createPicAttachmentView(context, layoutAttachments, v, i, attachments);
                } else {
                    view = MeetRemindUtil.createFileAttachmentView(context, layoutAttachments, v, i, attachments);
                }
                layoutAttachments.addView(view);
            }
        }
    }

    /**
     * Only members whose isRemind is true are looked up. The result maps uid to the string pair
     * the contacts store holds; uids without a record are presumably absent, so the map may be
     * smaller than the input. A uid that is not a decimal number makes parseLong throw
     * NumberFormatException.
     */
    public static Map<Long, Pair<String, String>> getBoundMailMembers(List<MeetInviteMemberVo> members) {
        List<Long> uids = new ArrayList<>();
        for (MeetInviteMemberVo memberVo : members) {
            if (memberVo.isRemind()) {
                uids.add(Long.parseLong(memberVo.getUid()));
            }
        }
        return ServiceLocator.getInstance().getContactsDbManager().mapUserEmailsAndNames(uids);
    }

    /**
     * Returns the 16-byte MD5 of the text's bytes in the platform default charset, or null if the
     * digest cannot be built. The result is used as the AES key by encrypt and decrypt.
     */
    private static byte[] md5(String text) {
        byte[] digest = null;
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(text.getBytes());
            digest = messageDigest.digest();
            return digest;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Reverses encrypt. The key is the MD5 of a fixed prefix joined to id, so the same id must be
     * given as when encrypting. Empty or null text gives "". Any failure (bad Base64, wrong key,
     * cipher error) returns the input unchanged rather than throwing, so callers cannot tell plain
     * text from a failed decrypt.
     */
    public static String decrypt(String id, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String seed = "salt_placeholder_" + id;
        String result = null;
        try {
            // URL_SAFE decoding matches the alphabet that encrypt produces.
            byte[] bytes = Base64.decode(text.getBytes(), Base64.URL_SAFE);
            result = new String(AesCipher.decrypt(bytes, md5(seed)));
        } catch (Exception e) {
            result = text;
        }
        return result;

    }

    /**
     * Encrypts text with AES under the MD5 of the prefix plus id, then Base64-encodes it with the
     * URL-safe alphabet. Empty or null text gives "". On any exception the stack trace is printed
     * and the plain text is returned as is.
     */
    public static String encrypt(String id, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String seed = "salt_placeholder_" + id;
        try {
            byte[] bytes = AesCipher.encrypt(text.getBytes(), md5(seed));
            // Without NO_WRAP, Android's Base64 inserts line breaks (every 76 chars and at the
            // end). They are stripped so the value fits on one URL line.
            return Base64.encodeToString(bytes, Base64.URL_SAFE).replaceAll("\r|\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * The id appears twice: in clear as a parameter, and as the seed for encrypting code. Only the
     * code is encrypted.
     */
    public static String getActivitySignUrl(long id, String code) {
        return UrlConfig.shareBaseUrl + "?cmd=activitysign&id=" + id + "&code=" + encrypt(String.valueOf(id), code);
    }

    /**
     * Same shape as getActivitySignUrl; only the cmd value differs.
     */
    public static String getMeetSignUrl(long id, String code) {
        return UrlConfig.shareBaseUrl + "?cmd=meetsign&id=" + id + "&code=" + encrypt(String.valueOf(id), code);
    }

    /**
     * Inflates a detached file row with attachToRoot false, so the caller adds it. The icon is
     * chosen from the file name. A click opens the attachment through a debouncing listener, which
     * ignores rapid repeat taps.
     */
    public static View createFileAttachmentView(final Context context, ViewGroup parent, final AttachmentVO attachment, int index, final List<AttachmentVO> data) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_meet_content_file_attachment, parent, false);
        FileIcon iconIv = root.findViewById(R.id.icon_iv);
        TextView titleTv = root.findViewById(R.id.title_tv);
        TextView sizeTv = root.findViewById(R.id.size_tv);
        View bottomLine = root.findViewById(R.id.bottom_line);
        FileIconUtils.setFileIcon(iconIv, attachment.getName(), "");
        titleTv.setText(attachment.getName());
        sizeTv.setText(FileHelper.formatFileSize(attachment.getFileSize()));
        // Hides the divider on the last row. With 3 items, index 2 satisfies 2 >= 3 - 1, so only
        // the third row has no line.
        if (index >= data.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                openAttachment(context, attachment);
            }
        });
        return root;
    }

    /**
     * Builds a thumbnail row for an inline image. A click opens the preview gallery over every
     * inline image in data, starting at this one.
     */
    public static View createPicAttachmentView(final Context context, ViewGroup parent, final AttachmentVO attachment, int index, List<AttachmentVO> data) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_meet_content_pic_attachment, parent, false);
        SimpleDraweeView picIv = root.findViewById(R.id.pic_view);
        TextView titleTv = root.findViewById(R.id.title_tv);
        TextView sizeTv = root.findViewById(R.id.size_tv);
        View bottomLine = root.findViewById(R.id.bottom_line);
        // The thumbnail is loaded from the original URL with a size suffix added by loadThumbnail.
        loadThumbnail(context, picIv, attachment.getOriginalUrl());
        titleTv.setText(attachment.getName());
        sizeTv.setText(FileHelper.formatFileSize(attachment.getFileSize()));
        if (index >= data.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showPicPreview(data, attachment, context);
            }
        });
        return root;
    }

    /**
     * Builds the text used in mail bodies from the voice URL and the content. Voice plus content
     * "Agenda" gives the audio label followed by "Agenda". Voice only gives the label alone;
     * content only gives the content; neither gives "". Null and empty are treated alike by
     * TextUtils.isEmpty.
     */
    private static String buildContentText(MeetInviteVo meetInviteVo) {
        if (!TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) && !TextUtils.isEmpty(meetInviteVo.getContent())) {
            return AppContext.getApplication().getString(R.string.meet_audio_message) + meetInviteVo.getContent();
        } else if (TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) && !TextUtils.isEmpty(meetInviteVo.getContent())) {
            return meetInviteVo.getContent();
        } else if (!TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) && TextUtils.isEmpty(meetInviteVo.getContent())) {
            return AppContext.getApplication().getString(R.string.meet_audio_message);
        }
        return "";
    }

    /**
     * Compares the lowercase-or-not extension string exactly as FileHelper returns it against the
     * image extension set. Any exception, such as a null name, counts as not an image.
     */
    public static boolean isImageAttachment(AttachmentVO attachmentVO) {
        try {
            String extensionName = FileHelper.getFileExtension(attachmentVO.getName());
            return FileIconUtils.imageExtensions.contains(extensionName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Source 1 combined with an image extension is the test that decides picture rows and preview
     * membership.
     */
    public static boolean isInlineImageAttachment(AttachmentVO attachmentVO) {
        return attachmentVO.getSource() == 1 && isImageAttachment(attachmentVO);
    }

    /**
     * orgId goes both into the query before the fragment and into the cookie setup; approvalId
     * fills the detail path after the fragment.
     */
    public static void openApprovalDetail(Context context, String approvalId, long orgId) {
        String url = String.format("https://api.workhub.example/approve/1/index.html?orgId=%s#/detail/%s", orgId, approvalId);
        CommonWebViewActivity.startWithOrgCookie(context, url, orgId);
    }

    /**
     * True if content, voice URL, address, begin or end time differs, or if the member lists
     * differ. Members are compared first by size, then by removing from a copy of the old list
     * every element equal to one in the new list; anything left means a member was replaced.
     * Equality is the member type's equals. removeAll drops every equal copy, so duplicates on the
     * old side do not count separately.
     */
    public static boolean hasChangedContent(MeetInviteVo oldMeetInviteVo, MeetInviteVo meetInviteVo) {
        if (!TextUtil.isSameText(oldMeetInviteVo.getContent(), meetInviteVo.getContent())) {
            return true;
        }
        if (!TextUtil.isSameText(oldMeetInviteVo.getVoiceUrl(), meetInviteVo.getVoiceUrl())) {
            return true;
        }
        if (!TextUtil.isSameText(oldMeetInviteVo.getAddress(), meetInviteVo.getAddress())) {
            return true;
        }
        if (oldMeetInviteVo.getBeginTime() != meetInviteVo.getBeginTime()) {
            return true;
        }
        if (oldMeetInviteVo.getEndTime() != meetInviteVo.getEndTime()) {
            return true;
        }
        if (meetInviteVo.getMembers().size() != oldMeetInviteVo.getMembers().size()) {
            return true;
        }
        // A copy is made so the old invite's own list is not changed by removeAll.
        List<MeetInviteMemberVo> inviteMemberVoList = new ArrayList<>(oldMeetInviteVo.getMembers());
        inviteMemberVoList.removeAll(meetInviteVo.getMembers());
        return !CollectionUtils.isEmptyCollection(inviteMemberVoList);
    }

    /**
     * The same field checks as hasChangedContent without the member comparison. It is used to
     * decide whether kept recipients get a change notice, since member changes alone are handled
     * by the invite and out mails.
     */
    public static boolean isScheduleChanged(MeetInviteVo oldMeetInviteVo, MeetInviteVo meetInviteVo) {
        if (!TextUtil.isSameText(oldMeetInviteVo.getContent(), meetInviteVo.getContent())) {
            return true;
        }
        if (!TextUtil.isSameText(oldMeetInviteVo.getVoiceUrl(), meetInviteVo.getVoiceUrl())) {
            return true;
        }
        if (!TextUtil.isSameText(oldMeetInviteVo.getAddress(), meetInviteVo.getAddress())) {
            return true;
        }
        if (oldMeetInviteVo.getBeginTime() != meetInviteVo.getBeginTime()) {
            return true;
        }
        if (oldMeetInviteVo.getEndTime() != meetInviteVo.getEndTime()) {
            return true;
        }
        return false;
    }

    /**
     * Moves view from its own centre to source's centre while shrinking it to 45%, over 300 ms.
     * Positions are window coordinates, so the views may sit in different parents. For example,
     * source at x 100 with width 40 has centre 120, and view at x 300 with width 60 has centre
     * 330, so translationX animates from 0 to -210. The views must already be laid out, or the
     * widths and locations read as zero.
     */
    public static void animateToTarget(View view, View source, View target) {
        //获取目标位置View的中心坐标
        int[] locSource = new int[2];
        source.getLocationInWindow(locSource);
        int sourceLocationX = locSource[0] + source.getWidth() / 2;
        int sourceLocationY = locSource[1] + source.getHeight() / 2;

        //获取移动View的中心坐标
        int[] locView = new int[2];
        view.getLocationInWindow(locView);
        int viewLocationX = locView[0] + view.getWidth() / 2;
        int viewLocationY = locView[1] + view.getHeight() / 2;

        ObjectAnimator tranAnimX11 = ObjectAnimator.ofFloat(view, "translationX", 0, sourceLocationX - viewLocationX);
        ObjectAnimator tranAnimX112 = ObjectAnimator.ofFloat(view, "translationY", 0, sourceLocationY - viewLocationY);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.45f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.45f);

        AnimatorSet animSet = new AnimatorSet();
        // All four animators run together in one set, so position and scale finish at the same
        // moment.
        animSet.play(scaleXAnim).with(scaleYAnim).with(tranAnimX11).with(tranAnimX112);
        animSet.setDuration(300);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // When the move finishes, source is shown and target hidden. The moved view keeps its
            // final translation and scale, because nothing resets it here.
            @Override
            public void onAnimationEnd(Animator animation) {
                source.setVisibility(View.VISIBLE);
                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();

    }

    /**
     * Runs only when the invite pushes mail. It sets each member's binding flag by whether its uid
     * has an entry in the contacts store. Unlike getBoundMailMembers, every member is looked up
     * regardless of isRemind. An empty or null result clears the flag on all members.
     */
    public static void updateBindingMail(MeetInviteVo meetInviteVo) {
        if (meetInviteVo.isPushMail()) {
            Map<Long, Pair<String, String>> bindingMailMap = queryMailMembers(meetInviteVo.getMembers());
            if (CollectionUtils.isEmptyMap(bindingMailMap)) {
                for (MeetInviteMemberVo memberVo : meetInviteVo.getMembers()) {
                    memberVo.setBindingMail(false);
                }
            } else {
                Set<Long> bindingMailUidSet = bindingMailMap.keySet();
                for (MeetInviteMemberVo memberVo : meetInviteVo.getMembers()) {
                    if (bindingMailUidSet.contains(Long.valueOf(memberVo.getUid()))) {
                        memberVo.setBindingMail(true);
                    } else {
                        memberVo.setBindingMail(false);
                    }
                }
            }
        }
    }


    /**
     * Same lookup as getBoundMailMembers but without the isRemind filter.
     */
    private static Map<Long, Pair<String, String>> queryMailMembers(List<MeetInviteMemberVo> members) {
        List<Long> uids = new ArrayList<>();
        for (MeetInviteMemberVo memberVo : members) {
            uids.add(Long.parseLong(memberVo.getUid()));
        }
        return ServiceLocator.getInstance().getContactsDbManager().mapUserEmailsAndNames(uids);
    }

    /**
     * Does nothing unless the new invite pushes mail. With no old invite, every reminded member
     * and support staff member that has a mailbox gets an invite. With an old invite, mail goes
     * out only if hasChangedContent reports a difference; recipients are then split into added,
     * kept and removed by uid.
     */
    public static void sendMailNotifications(Context context, MeetInviteVo meetInviteVo, MeetInviteVo oldMeetInviteVo) {
        if (!meetInviteVo.isPushMail()) {
            return;
        }
        if (oldMeetInviteVo == null) {
            List<MeetInviteMemberVo> members = new ArrayList<>();
            if (!CollectionUtils.isEmptyCollection(meetInviteVo.getMembers())) {
                members.addAll(meetInviteVo.getMembers());
            }

            if (meetInviteVo.getMeetNeedVO() != null && !CollectionUtils.isEmptyCollection(meetInviteVo.getMeetNeedVO().getStaffList())) {
                members.addAll(meetInviteVo.getMeetNeedVO().getStaffList());
            }

            // Keyed by uid, so a person listed both as member and as staff receives one mail.
            Map<Long, Pair<String, String>> bindingMailMap = getBoundMailMembers(members);
            if (!CollectionUtils.isEmptyMap(bindingMailMap)) {
                sendInviteMail(context, meetInviteVo, new ArrayList<>(bindingMailMap.values()));
            }
        } else {
            if (hasChangedContent(meetInviteVo, oldMeetInviteVo)) {
                List<MeetInviteMemberVo> members = new ArrayList<>();
                if (!CollectionUtils.isEmptyCollection(meetInviteVo.getMembers())) {
                    members.addAll(meetInviteVo.getMembers());
                }

                if (meetInviteVo.getMeetNeedVO() != null && !CollectionUtils.isEmptyCollection(meetInviteVo.getMeetNeedVO().getStaffList())) {
                    members.addAll(meetInviteVo.getMeetNeedVO().getStaffList());
                }

                // Old members and staff are included in the lookup so that people removed from the
                // invite can still be found and told.
                if (!CollectionUtils.isEmptyCollection(oldMeetInviteVo.getMembers())) {
                    members.addAll(oldMeetInviteVo.getMembers());
                }

                if (oldMeetInviteVo.getMeetNeedVO() != null && !CollectionUtils.isEmptyCollection(oldMeetInviteVo.getMeetNeedVO().getStaffList())) {
                    members.addAll(oldMeetInviteVo.getMeetNeedVO().getStaffList());
                }

                Map<Long, Pair<String, String>> bindingMailMap = getBoundMailMembers(members);
                if (CollectionUtils.isEmptyMap(bindingMailMap)) {
                    return;
                }
                //新的邮件接收人
                List<Long> newMailUids = new ArrayList<>(meetInviteVo.getMembers().size());
                for (MeetInviteMemberVo newInvitee : meetInviteVo.getMembers()) {
                    newMailUids.add(Long.parseLong(newInvitee.getUid()));
                }

                if (meetInviteVo.getMeetNeedVO() != null && !CollectionUtils.isEmptyCollection(meetInviteVo.getMeetNeedVO().getStaffList())) {
                    for (MeetInviteMemberVo newInvitee : meetInviteVo.getMeetNeedVO().getStaffList()) {
                        newMailUids.add(Long.parseLong(newInvitee.getUid()));
                    }
                }

                //原始邮件接收人
                List<Long> oldMailUids = new ArrayList<>(oldMeetInviteVo.getMembers().size());
                for (MeetInviteMemberVo oldInvitee : oldMeetInviteVo.getMembers()) {
                    oldMailUids.add(Long.parseLong(oldInvitee.getUid()));
                }

                if (oldMeetInviteVo.getMeetNeedVO() != null && !CollectionUtils.isEmptyCollection(oldMeetInviteVo.getMeetNeedVO().getStaffList())) {
                    for (MeetInviteMemberVo oldInvitee : oldMeetInviteVo.getMeetNeedVO().getStaffList()) {
                        oldMailUids.add(Long.parseLong(oldInvitee.getUid()));
                    }
                }
                //相同的uid
                List<Long> sameUids = new ArrayList<>(oldMailUids);
                sameUids.retainAll(newMailUids);

                //被移除的uid
                oldMailUids.removeAll(newMailUids);

                //新增的uid
                newMailUids.removeAll(sameUids);

                List<Pair<String, String>> addMail = new ArrayList<>();
                List<Pair<String, String>> sameMail = new ArrayList<>();
                List<Pair<String, String>> minusMail = new ArrayList<>();

                // The three uid lists are disjoint after the subtractions, so each mailbox lands
                // in at most one group. Uids absent from the map (not reminded or without a
                // mailbox) receive nothing.
                for (Map.Entry<Long, Pair<String, String>> entry : bindingMailMap.entrySet()) {
                    if (newMailUids.contains(entry.getKey())) {
                        addMail.add(entry.getValue());
                    } else if (oldMailUids.contains(entry.getKey())) {
                        minusMail.add(entry.getValue());
                    } else if (sameUids.contains(entry.getKey())) {
                        sameMail.add(entry.getValue());
                    }
                }

                if (!CollectionUtils.isEmptyCollection(addMail)) {
                    sendInviteMail(context, meetInviteVo, addMail);
                }

                // Kept recipients are told only about schedule changes. If just the member list
                // changed, they get no mail.
                if (!CollectionUtils.isEmptyCollection(sameMail)) {
                    if (isScheduleChanged(meetInviteVo, oldMeetInviteVo)) {
                        sendChangeMail(context, meetInviteVo, sameMail);
                    }
                }

                if (!CollectionUtils.isEmptyCollection(minusMail)) {
                    sendOutMail(context, meetInviteVo, minusMail);
                }
            }
        }
    }

    /**
     * Sends a cancel notice whose body is the content text from buildContentText. When the router
     * has no "mail" service, nothing is sent and nothing is reported.
     */
    public static void sendCancelMail(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> bindingMail) {
        String title = context.getString(R.string.meet_canceled);
        String content = context.getString(R.string.meet_mail_cancel_content, buildContentText(meetInviteVo));
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, bindingMail, title, content);
        }

    }

    /**
     * Change notice for recipients kept across an edit; same delivery as the cancel mail.
     */
    public static void sendChangeMail(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> bindingMail) {
        String title = context.getString(R.string.meet_mail_change);
        String content = context.getString(R.string.meet_mail_change_content, buildContentText(meetInviteVo));
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, bindingMail, title, content);
        }
    }

    /**
     * Notice for recipients removed from the invite; same delivery as the cancel mail.
     */
    public static void sendOutMail(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> bindingMail) {
        String title = context.getString(R.string.meet_mail_out);
        String content = context.getString(R.string.meet_mail_out_content, buildContentText(meetInviteVo));
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, bindingMail, title, content);
        }
    }


    /**
     * Unlike the other mails, this passes a key-value map to the mail service instead of title and
     * body strings. Times go in as decimal strings of the stored long values, and member names as
     * a JSON array. Support staff are not included in the names.
     */
    public static void sendInviteMail(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> bindingMail) {
        Map<String, String> jsonContentMap = new HashMap<>();
        jsonContentMap.put("title", context.getString(R.string.meet_mail_title, meetInviteVo.getCreatorName()));
        jsonContentMap.put("content", buildContentText(meetInviteVo));
        jsonContentMap.put("address", meetInviteVo.getAddress());
        jsonContentMap.put("beginTime", meetInviteVo.getBeginTime() + "");
        jsonContentMap.put("endTime", meetInviteVo.getEndTime() + "");
        List<String> names = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(meetInviteVo.getMembers())) {
            for (MeetInviteMemberVo inviteMemberVo : meetInviteVo.getMembers()) {
                names.add(inviteMemberVo.getName());
            }
        }
        jsonContentMap.put("members", CommonUtils.toJson(names));
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.sendMessage(context, bindingMail, jsonContentMap);
        }
    }

    /**
     * Builds the gallery from the inline images in data and starts at the tapped one. If it is not
     * found, indexOf gives -1 and the gallery opens at 0.
     */
    public static void showPicPreview(List<AttachmentVO> data, AttachmentVO attachmentVO, Context context) {
        ArrayList<AttachmentVO> attachmentVOList = new ArrayList<>();
        for (AttachmentVO attachment : data) {
            if (attachment.getSource() == 1 && isImageAttachment(attachment)) {
                attachmentVOList.add(attachment);
            }
        }
        int position = attachmentVOList.indexOf(attachmentVO);
        ShowImageActivity.launchAttachments(context, attachmentVOList, position < 0 ? 0 : position, 1);
    }

    public static void openAttachment(Context context, AttachmentVO attachment) {
        AppUtils.openAttachmentVo(context, attachment);
    }

    /**
     * Requests a square thumbnail 35dp on a side, converted to pixels. At a density of 3 that is
     * 105, giving the suffix "?imageView2/1/w/105/h/105" on the original URL. A placeholder
     * drawable shows until the image arrives, and animated images start playing on their own.
     */
    private static void loadThumbnail(Context context, SimpleDraweeView iv, String imageUrl) {
        int length = CommonUtils.dipToPx(context, 35);
        Uri uri = Uri.parse(imageUrl + String.format("?imageView2/1/w/%s/h/%s", length, length));
        GenericDraweeHierarchy hierarchy = iv.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.chat_picture_holder);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).build();
        iv.setController(controller);
    }

}
