/*
 * Gathers the workbench's screen launches behind one lazily created instance. Each method checks
 * its Activity or Context for null and then does nothing. Otherwise it builds an intent or calls a
 * target activity's static launcher, mostly with a request code so the caller gets a result back.
 * openDetailByType is the dispatcher: it maps an item type to one of the detail launchers. For
 * meetings, it reads a JSON approval status to choose between the meeting detail, a meeting room
 * approval and a web approval page.
 */
package com.belrebex.qoffice.biz.workbench;

import android.app.Activity;
import android.content.Context;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.taskdetail.CommentActivity;
import com.belrebex.qoffice.biz.workbench.holiday.HolidayDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.main.ApproveStatusVO;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.CreateOrEditMemoActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamRemindDetailActivity;
import com.belrebex.router.service.PhoneCallApi;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchNavigator {
    /**
     * Created on the first getInstance call and then reused. The class holds no other state, so
     * every caller shares the same stateless object.
     */
    private static WorkbenchNavigator instance;

    public static WorkbenchNavigator getInstance() {
        if (instance == null) {
            instance = new WorkbenchNavigator();
        }
        return instance;
    }

    /**
     * Private so that the only instance comes from getInstance.
     */
    private WorkbenchNavigator() {
    }

    /**
     * 评论（类型3）
     *
     * @param activity
     * @param topicId
     * @param requestCode
     */
    public void openCommentType3(Activity activity, long topicId, int requestCode) {
        if (activity != null) {
            // The third argument to newIntent is the comment type. This method passes 3 and
            // openCommentType2 passes 2, both with the same topic id and request code.
            activity.startActivityForResult(CommentActivity.newIntent(activity, topicId, 3), requestCode);
        }
    }

    /**
     * 评论（类型2）
     *
     * @param activity
     * @param topicId
     */
    public void openCommentType2(Activity activity, long topicId, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(CommentActivity.newIntent(activity, topicId, 2), requestCode);
        }
    }

    /**
     * 编辑会议
     *
     * @param activity
     * @param requestCode
     */
    public void openEditMeet(Activity activity, int requestCode, long beginTime) {
        if (activity != null) {
            // Hands off to the activity's own launcher, which takes the begin time before the
            // request code, the reverse of this method's parameter order.
            CreateOrEditMeetActivity.launchWithBeginTime(activity,beginTime,requestCode);
        }
    }

    /**
     * 编辑备忘录
     *
     * @param activity
     */
    public void openEditMemoForResult(Activity activity, MemoVO memoVO, int requestCode) {
        if (activity != null) {
            // Started for a result, unlike openEditMemo, which starts the same memo intent without
            // a request code, so no result comes back from it.
            activity.startActivityForResult(CreateOrEditMemoActivity.createIntent(activity, memoVO), requestCode);
        }
    }

    /**
     * 编辑备忘录
     *
     * @param context
     * @param memoVO
     */
    public void openEditMemo(Context context, MemoVO memoVO) {
        if (context != null) {
            context.startActivity(CreateOrEditMemoActivity.createIntent(context, memoVO));
        }
    }

    /**
     * 编辑团队提醒
     *
     * @param activity
     * @param requestCode
     */
    public void openEditTeamRemind(Activity activity, int requestCode, long timed) {
        if (activity != null) {
            CreateOrEditTeamRemindActivity.startCreate(activity, timed, requestCode);
        }
    }

    /**
     * 发表评论
     *
     * @param activity
     * @param topicId
     * @param content
     * @param attachmentVOS
     * @param requestCode
     */
    public void openCommentWithAttachments(Activity activity, long topicId, String content, List<AttachmentVO> attachmentVOS,
                                           int requestCode) {
        if (activity != null) {
            // Opens the comment screen in edit mode with comment type 2, prefilled with content
            // and attachments. The list is cast to ArrayList, so callers must pass an ArrayList.
            activity.startActivityForResult(CommentActivity.newEditIntent(activity, topicId, 2, content, (ArrayList<AttachmentVO>) attachmentVOS),
                    requestCode);
        }
    }

    /**
     * 节假日详情
     *
     * @param context
     * @param requestCode
     */
    public void openHolidayDetail(Context context, long requestCode) {
        if (context != null) {
            // Here requestCode is a long, and it goes to HolidayDetailActivity.launch together
            // with a plain Context rather than through startActivityForResult.
            HolidayDetailActivity.launch(context, requestCode);
        }
    }

    /**
     * 会议审批详情
     *
     * @param activity
     * @param meetId
     * @param approveStatusVOStr
     * @param requestCode
     */
    public void openMeetApproveDetail(Activity activity, int convertId, long meetId, String approveStatusVOStr, int requestCode) {
        if (activity != null) {
            // The status string is parsed as JSON into ApproveStatusVO. A null result falls into
            // the first branch below, just like status -1.
            ApproveStatusVO approveStatusVO = CommonUtils.fromJsonClass(approveStatusVOStr, ApproveStatusVO.class);
            // Routing by status works as follows. Status -1, or no status, opens the meeting
            // detail. Status -2 opens the meeting room approval for this meeting and org. Status 1
            // also opens the detail. Any other value, such as 0 or 2, opens the web approval page.
            if (approveStatusVO == null || approveStatusVO.getMeetRoomApproveStatus() == -1) {
                MeetRemindDetailActivity.startForResult(activity, convertId, meetId, requestCode);
            } else if (approveStatusVO.getMeetRoomApproveStatus() == -2) {
                MeetRemindUtil.openMeetingRoomApproval(activity, meetId, approveStatusVO.getOrgId());
            } else if (approveStatusVO.getMeetRoomApproveStatus() != 1) {
                // The approve id is appended to the fixed page address, and the page is opened
                // through startWithOrgCookie with the status's org id.
                String url = "https://api.workspace.example/approve/1/index.html#/detail/" + approveStatusVO.getApproveId();
                CommonWebViewActivity.startWithOrgCookie(activity, url, approveStatusVO.getOrgId());
            } else {
                MeetRemindDetailActivity.startForResult(activity, convertId, meetId, requestCode);
            }
        }
    }

    /**
     * 进入备忘录详情
     *
     * @param activity
     * @param memoId
     */
    public void openMemoDetail(Activity activity, long memoId, long occTime, int requestCode) {
        if (activity != null) {
            // A positive occTime opens the memo at that date. A value of 0 or below opens it
            // without a date.
            activity.startActivityForResult((occTime > 0) ? MemoDetailActivity.newIntentWithDate(activity, memoId, occTime) : MemoDetailActivity.newIntent(activity, memoId), requestCode);
        }
    }

    /**
     * 商务电话
     *
     * @param activity
     * @param cdrId
     * @param requestCode
     */
    public void openBusinessCall(Activity activity, long cdrId, int requestCode) {
        // Goes on only when Router.getService returns non-null for PhoneCallApi and "businesscall". Router.getService is
        // called again to get the object that is cast and used.
        if (activity != null && Router.getService(PhoneCallApi.class, "businesscall") != null) {
            Router.getService(PhoneCallApi.class, "businesscall")
                    .startOrderPhoneDetailActivity(activity, cdrId, requestCode);
        }
    }

    /**
     * 进入团队提醒
     *
     * @param activity
     * @param remindId
     * @param requestCode
     */
    public void openTeamRemindDetail(Activity activity, long remindId, int requestCode) {
        if (activity != null) {
            TeamRemindDetailActivity.startForResult(activity, remindId, requestCode);
        }
    }

    /**
     * 根据type打开详情
     *
     * @param activity
     * @param convertId
     * @param objectId
     * @param type
     * @param occTime
     * @param status
     * @param requestCode
     */
    public void openDetailByType(Activity activity, int convertId, long objectId, int type, long occTime, String status, int requestCode) {
        if (activity != null) {
            // Types 1, 2, 3, 5, 8 and 10 are handled. Any other type, such as 4, does nothing and
            // starts no activity. convertId and status are used only for type 3, and occTime only
            // for types 1 and 5.
            switch (type) {
                case 1: {
                    openMemoDetail(activity, objectId, occTime, requestCode);
                    break;
                }
                case 2: {
                    openTeamRemindDetail(activity, objectId, requestCode);
                    break;
                }
                case 3: {
                    openMeetApproveDetail(activity, convertId, objectId, status, requestCode);
                    break;
                }
                case 5: {
                    // Type 5 goes straight to the new reminder detail with objectId and occTime,
                    // with no null-check beyond the one above.
                    NewRemindDetailActivity.startForResult(activity, objectId, occTime, requestCode);
                    break;
                }
                case 10: {
                    CalendarDetailActivity.startForResult(activity, objectId, requestCode);
                    break;
                }
                case 8: {
                    // Type 8 passes objectId as the cdrId of the business call screen.
                    openBusinessCall(activity, objectId, requestCode);
                    break;
                }
            }
        }
    }
}
