/*
 * Static helpers for starting and running phone meetings. They filter and convert between IUserVo
 * users and PhoneMemberVo members, compare phone numbers, and check admin roles and error codes to
 * decide whether showAdminContactDialog offers a contact-admin dialog or just a toast. They also
 * derive a timer base from PhoneMeetCache's start time and play a fade animation. The start
 * methods resolve users through the OrgApi router service, refuse to proceed while FloatService is
 * running, and hand off to SelectPersonRouter or PhoneSelectActivity.
 */
package com.belrebex.qoffice.biz.umeet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.progress.RingProgressView;
import com.belrebex.qoffice.biz.umeet.floating.FloatService;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.model.AdminInfoInterface;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PhoneMeetUtils {


    /*
     * 去除手机号和uid都为空的用户、当前用户本人以及重复的用户
     * */
    public static List<IUserVo> distinctUsers(List<IUserVo> users) {
        // Lists of zero or one entry come back untouched, so a lone entry that is the current
        // user, or that has neither phone nor uid, is not removed.
        if (users == null || users.size() <= 1) {
            return users;
        }
        List<IUserVo> temp = new ArrayList<>(users);
        // Filters the caller's list in place and returns that same list, so callers that ignore
        // the return value still see the filtered contents. Duplicates are judged by
        // IUserVo.equals through contains.
        users.clear();
        for (IUserVo user : temp) {
            if ((TextUtils.isEmpty(user.getMobile()) && TextUtils.isEmpty(user.getUid()))
                    || isSamePhone(UserSession.getInstance().getPhone(), user.getMobile())) {
                continue;
            }
            if (!users.contains(user)) {
                users.add(user);
            }
        }
        return users;
    }

    public static boolean isSpecialErrorCode(int errorCode) {
        // Code 910 counts only when OrgTypeManager reports the current org; the other four codes
        // count unconditionally.
        return errorCode == 909 ||
                errorCode == 905 ||
                errorCode == 908 ||
                errorCode == 912 ||
                (errorCode == 910 && OrgTypeManager.getInstance().isCurrentOrg());
    }

    public static long getMeetingElapsedTime() {
        long seconds = 0L, minutes = 0L;
        String startTime = PhoneMeetCache.getStartTime();
        if (null != startTime) {
            long curMills = System.currentTimeMillis();
            minutes = (curMills - Long.parseLong(startTime)) / 1000 / 60;
            seconds = (curMills - Long.parseLong(startTime)) / 1000 % 60;
        }
        // Returns an elapsedRealtime-based instant that lies the meeting's running time in the
        // past, truncated to whole seconds. Example: a start stored 125,700 ms ago gives minutes 2
        // and seconds 5, so the result is elapsedRealtime minus 125,000. With no start time the
        // result is elapsedRealtime itself. The stored value must parse as a long of epoch
        // milliseconds.
        return SystemClock.elapsedRealtime() - minutes * 60 * 1000 - seconds * 1000;
    }


    public static PhoneMemberVo getMemberAt(List<PhoneMemberVo> members, int section, int item) {
        if (section == 0 && item == 0) {
            return null;
        }
        // Slots come in sections of nine, and the very first slot (section 0, item 0) holds no
        // member, hence the -1. Example: section 1, item 2 maps to index 10.
        int index = section * 9 + item - 1;
        return members.get(index);
    }


    public static boolean isAdmin(long orgId) {
        Map<String, List<AdminInfoInterface>> adminInfoInterfaceMap = com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").getAdminMap();
        // The admin map is keyed by the org id as a string, and a missing map or entry means the
        // user is not an admin.
        if (CollectionUtils.isEmptyMap(adminInfoInterfaceMap) || CollectionUtils.isEmptyCollection(adminInfoInterfaceMap.get(String.valueOf(orgId)))) {
            return false;
        }
        for (AdminInfoInterface adminInfoInterface : adminInfoInterfaceMap.get(String.valueOf(orgId))) {
            // A single admin entry for the org having role 5 or 8 is enough.
            if (!CollectionUtils.isEmptyCollection(adminInfoInterface.getRoles()) && (adminInfoInterface.getRoles().contains(5) || adminInfoInterface.getRoles().contains(8))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasOtherMembers(List<PhoneMemberVo> list) {

        String myPhone = UserSession.getInstance().getPhone();

        // False for a null or empty list and for a one-member list whose phone equals the current
        // user's. Any list of two or more counts as having others.
        return null != list && !list.isEmpty() && !(list.size() == 1 && myPhone.equals(list.get(0).getPhone()));
    }


    public static List<PhoneMemberVo> convertUsersToMembers(List<IUserVo> users) {
        return convertUsersToMembersDeduped(users, true);
    }

    public static List<PhoneMemberVo> convertUsersToMembersDeduped(List<IUserVo> users, boolean deduped) {
        if (CollectionUtils.isEmptyCollection(users)) {
            return new ArrayList<>();
        }
        int state;

        List<PhoneMemberVo> list = new ArrayList<>(users.size());

        // With deduped true, distinctUsers filters the caller's list in place before conversion.
        if (deduped) {
            distinctUsers(users);
        }
        for (IUserVo user : users) {
            // Users without a uid get state 3; users with one get state 1. Card entries get no uid
            // ("", as for any non-user) and state 2.
            state = TextUtils.isEmpty(user.getUid()) ? 3 : 1;
            PhoneMemberVo phoneMemberVo;
            if (user.getSearchType() == IUserVo.SearchType.CARD) {
                //名片
                phoneMemberVo = new PhoneMemberVo("", user.getName(), user.getPhone(), 0, false, 2, user.getRemark(), 3);
            } else {
                phoneMemberVo = new PhoneMemberVo(user.getUid(), user.getName(), user.getPhone(),
                        0, false, state, 3);
            }
            phoneMemberVo.setVirtualCellPhone(user.getVirtualCellPhone());
            phoneMemberVo.setVirtualCode(user.getVirtualCode());
            list.add(phoneMemberVo);
        }
        return list;
    }

    public static ArrayList<IUserVo> convertMembersToUsers(List<PhoneMemberVo> members) {
        if (CollectionUtils.isEmptyCollection(members)) {
            return new ArrayList<>();
        }

        ArrayList<IUserVo> list = new ArrayList<>(members.size());
        for (PhoneMemberVo memberVo : members) {
            IUserVo userVo = com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").newUserVo();
            try {
                // A null or non-numeric userId, such as the empty id given to card members, fails
                // Long.valueOf and falls back to uid 0.
                userVo.setUid(Long.valueOf(memberVo.getUserId()));
            } catch (Exception e) {
                userVo.setUid(0L);
            }
            userVo.setName(memberVo.getName());
            userVo.setMobile(memberVo.getPhone());
            list.add(userVo);
        }
        return list;
    }


    public static boolean isSamePhone(String phone1, String phone2) {
        if (null == phone1 && null == phone2) {
            return true;
        }

        if (null == phone1 || null == phone2) {
            return false;
        }

        // Only spaces are stripped before comparing, so "138 0013" matches "1380013", but dashes
        // or other separators still make numbers differ.
        phone1 = phone1.replace(" ", "");
        phone2 = phone2.replace(" ", "");

        return phone1.equals(phone2);
    }


    public static void playFadeTransition(RingProgressView progressView, TextView textView) {
        progressView.setVisibility(View.VISIBLE);
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressView, "progress", 0, 100);
        ObjectAnimator textAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // The ring fills from 0 to 100 while the text fades out, both over 500 ms. Only when they
        // end is the text removed from layout and the ring dimmed to 0.8 alpha.
        animatorSet.play(progressAnimator).with(textAnimator);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setVisibility(View.GONE);
                progressView.setAlpha(0.8f);
            }
        });
        animatorSet.start();
    }


    public static List<PhoneMemberVo> resetMemberStates(List<PhoneMemberVo> memberVos) {
        if (null == memberVos) {
            return Collections.emptyList();
        }

        String myPhone = UserSession.getInstance().getPhone();

        for (PhoneMemberVo member : memberVos) {
            member.setisForbidden(false);
            member.setState(3);
            // Every member gets isForbidden cleared and state 3. Only a member whose phone exactly
            // equals the current user's gets role 1, without the space stripping of isSamePhone.
            if (!myPhone.equals(member.getPhone())) {
                member.setRole(0);
            } else {
                member.setRole(1);
            }
        }
        return memberVos;
    }


    public static void showAdminContactDialog(SwipeBackActivity activity, long orgId, int errorCode, String errorString, Runnable onConfirm, Runnable onCancel) {
        // Both checks must pass to show the dialog, and there confirm runs onConfirm before
        // opening the contact-admin screen. Otherwise the error is shown as a toast and onCancel
        // runs at once.
        if (isAdmin(orgId) && isSpecialErrorCode(errorCode)) {//admin
            TextView textView = (TextView) View.inflate(activity, R.layout.dialog_text_view, null);
            textView.setText(errorString);
            CommonDialog commonDialog = new CommonDialog(activity, () -> {
                onConfirm.run();
                com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").startContactAdminActivity(activity, orgId, null, 3);
            });
            commonDialog.setCancelListener(() -> {
                onCancel.run();
            });
            commonDialog.setCustomView(textView);
            commonDialog.setConfirmText(activity.getString(R.string.connectmanager));
            commonDialog.show();
        } else {
            activity.showToast(errorString);
            onCancel.run();
        }
    }


    public static void startPhoneSelectByIds(Context context, List<Long> ids) {
        ArrayList<IUserVo> users = com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").getContactsAndFriend(ids);

        startPhoneSelect(context, users);
    }

    public static void startPhoneSelect(Context context, ArrayList<IUserVo> users) {
        // Passing false leaves the caller's users list unfiltered and unmodified, unlike
        // startMeetingWithUsers.
        List<PhoneMemberVo> members = convertUsersToMembersDeduped(users, false);

        PhoneSelectActivity.startWithMembers(context, members);
    }

    public static void startPhoneMeeting(Context context) {
        if (FloatService.isRunning(context)) {
            ToastUtils.showTextToast(context, context.getString(R.string.in_meeting_tips));
            return;
        }
        SelectPersonRouter.openSelectPerson(context, 5, 128, 20, 2, CommonUtils.getAppCode());
    }

    public static void startMeetingWithIds(Context context, List<Long> ids) {
        ArrayList<IUserVo> users = com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").getContactsAndFriend(ids);
        startMeetingWithUsers(context, users);
    }

    public static void startMeetingWithUsers(Context context, ArrayList<IUserVo> users) {
        if (FloatService.isRunning(context)) {
            ToastUtils.showTextToast(context, context.getString(R.string.in_meeting_tips));
            return;
        }
        int appCode = CommonUtils.getAppCode();
        // Dedupes the caller's list in place before passing it on as the preselection.
        distinctUsers(users);
        SelectPersonRouter.openSelectPersonWithSelection(context, 5, 128, 20, 2, appCode, users, 1);
    }

}
