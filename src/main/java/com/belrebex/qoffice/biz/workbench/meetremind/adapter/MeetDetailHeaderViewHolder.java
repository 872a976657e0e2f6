/*
 * Renders the header block of a meeting-invite detail list inside a RecyclerView item from a
 * single MeetInviteVo: dates, content and voice note, time span, address, attachments, reminder
 * settings, cancel info, member and sign-in state, minutes, resource needs, comment count and a
 * report section. bind stores the object and calls refresh, which hides the whole item when it is
 * null and otherwise runs the bind helpers one after another, with bindReport last so it can
 * override the type row that bindDetails set. Clicks on the header's views go through one onClick
 * switch, which opens follow-up screens or asks the presenter to open sign-in or regenerate the
 * number code. startSignBlink and stopRecord are called from outside to flash the visible sign
 * code area and to stop voice playback.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneMemberConfirmActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetDJReportActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMembersStatusActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMinutesDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignQrCodeActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignStatusActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.RecordersListActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInvitePresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCancelVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A ViewHolder that is also its own click listener, so every view registered in the constructor is
 * handled by onClick according to its id. It keeps the activity for strings, messages, dialogs and
 * screen launches, and keeps the presenter for server-side actions.
 */
class MeetDetailHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Every view field below is injected by ButterKnife.bind in the constructor and stays null
     * until that call has run.
     */
    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.record_view)
    RecordProgressView recordView;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;
    @BindView(R.id.attach_title_layout)
    RelativeLayout attachTitleLayout;
    @BindView(R.id.attach_title_tv)
    TextView attachTitleTv;
    @BindView(R.id.alert_time_tv)
    TextView alertTimeTv;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;
    @BindView(R.id.meet_type_layout)
    LinearLayout meetTypeLayout;
    @BindView(R.id.meet_type_tv)
    TextView meetTypeTv;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.msg_mail_layout)
    LinearLayout msgMailLayout;
    @BindView(R.id.mail_fi)
    FontIcon mailFi;
    @BindView(R.id.mail_tv)
    TextView mailTv;
    @BindView(R.id.mail_layout)
    LinearLayout mailLayout;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.alert_time_layout)
    LinearLayout alertTimeLayout;
    @BindView(R.id.view_separate)
    View sepatateView;
    @BindView(R.id.member_status_layout)
    RelativeLayout memberStatusLayout;
    @BindView(R.id.minutes_layout)
    RelativeLayout minutesLayout;
    @BindView(R.id.minutes_title_tv)
    TextView minutesTitleTv;
    @BindView(R.id.bottom_space)
    View bottomSpace;
    @BindView(R.id.minutes_statue_tv)
    TextView minutesStatueTv;
    @BindView(R.id.member_statue_tv)
    TextView memberNumTv;
    @BindView(R.id.member_arrow_iv)
    FontIcon memberArrowIv;
    @BindView(R.id.start_phone_tv)
    View startPhoneTv;
    @BindView(R.id.open_sign_tv)
    View openSignTv;
    @BindView(R.id.open_sign_layout)
    LinearLayout openSignLayout;
    @BindView(R.id.sign_status_tv)
    TextView signStatusTv;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.recorder_layout)
    RelativeLayout recorderLayout;
    @BindView(R.id.recorder_count_tv)
    TextView recorderCountTv;
    @BindView(R.id.unread_status_layout)
    MemberStatusLayout unreadStatusLayout;
    @BindView(R.id.refuse_status_layout)
    MemberStatusLayout refuseStatusLayout;
    @BindView(R.id.member_statuses_layout)
    LinearLayout memberStatusesLayout;
    /**
     * Device tags from the meeting need, filled and shown by bindNeed.
     */
    @BindView(R.id.device_list)
    FlowLayoutTagView<Device> deviceList;
    @BindView(R.id.cancel_reason_tv)
    TextView cancelReasonTv;
    @BindView(R.id.cancel_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.cancel_reason_layout)
    LinearLayout cancelReasonLayout;
    @BindView(R.id.divide_line)
    View divideLine;
    @BindView(R.id.cancel_avatar)
    AvatarImageView cancelAvatar;
    @BindView(R.id.staff_view)
    CommonItemView staffView;
    @BindView(R.id.host_count_tv)
    TextView hostCountTv;
    @BindView(R.id.host_layout)
    RelativeLayout hostLayout;
    @BindView(R.id.sign_number_tv)
    TextView signNumberTv;
    @BindView(R.id.sign_desc_tv)
    TextView signDescTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.number_code_tv)
    TextView numberCodeTv;
    @BindView(R.id.show_qr_code_layout)
    RelativeLayout showQrCodeLayout;
    @BindView(R.id.show_number_code_layout)
    RelativeLayout showNumberCodeLayout;
    @BindView(R.id.update_no_code_tv)
    TextView updateNoCodeTv;
    @BindView(R.id.cancel_name_tv)
    TextView cancelNameTv;
    @BindView(R.id.tv_report_name)
    TextView reportName;
    @BindView(R.id.report_content)
    TextView reportContent;
    @BindView(R.id.report_content_layout)
    RelativeLayout reportContentLayout;
    @BindView(R.id.sign_status_layout)
    RelativeLayout signStatusLayout;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.need_text)
    View needText;
    @BindView(R.id.mark_tv)
    TextView markTv;
    @BindView(R.id.tv_report_commit)
    TextView reportCommit;
    @BindView(R.id.report_type_tv)
    TextView reportTypeText;
    @BindView(R.id.report_type_layout)
    RelativeLayout reportTypeLayout;

    /**
     * Meeting being shown. It is null until bind is called, and refresh hides the whole item while
     * it is null. startSignBlink, onClick and the report logic read it without a null check, so
     * they rely on bind having run first.
     */
    private MeetInviteVo meetInfo;
    /**
     * Host screen used for string lookup, showMessage toasts, dialogs and as the launch context
     * for every detail screen opened from onClick.
     */
    private SwipeBackActivity activity;
    /**
     * Receives the server-side actions triggered here: opening sign-in and regenerating the number
     * code.
     */
    private MeetInvitePresenter presenter;
    /**
     * Mode passed in by the adapter. In bindReport, 1 shows the report section and 0 hides it; any
     * other value leaves those views as they were.
     */
    private int viewType = 0;

    MeetDetailHeaderViewHolder(SwipeBackActivity activity, int viewType, MeetInvitePresenter presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.presenter = presenter;
        this.viewType = viewType;

        // A long press on the content area, on the content text or on the address copies that text
        // to the clipboard and shows a confirmation. Both content listeners copy contentTv's text.
        // Returning true consumes the long press, so no click follows it.
        contentLayout.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            this.activity.showMessage(this.activity.getString(R.string.copy_success));
            return true;
        });

        contentTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            this.activity.showMessage(this.activity.getString(R.string.copy_success));
            return true;
        });

        locationTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(locationTv.getText().toString());
            this.activity.showMessage(this.activity.getString(R.string.copy_success));
            return true;
        });

        // Each view registered here is dispatched to onClick, where its id picks the action.
        memberStatusLayout.setOnClickListener(this);
        unreadStatusLayout.setOnClickListener(this);
        refuseStatusLayout.setOnClickListener(this);
        openSignTv.setOnClickListener(this);
        startPhoneTv.setOnClickListener(this);
        signStatusLayout.setOnClickListener(this);
        updateNoCodeTv.setOnClickListener(this);
        showQrCodeLayout.setOnClickListener(this);
        minutesLayout.setOnClickListener(this);
        hostAvatarView.setOnClickListener(this);
        recorderLayout.setOnClickListener(this);
        staffView.setOnClickListener(this);
        reportContentLayout.setOnClickListener(this);
        reportCommit.setOnClickListener(this);
        hostLayout.setOnClickListener(this);
    }

    /**
     * Runs only for viewType 1 or 0. In mode 1 the host count row shows when host users exist. The
     * report row or the commit button can appear only after the meeting end time has passed: if a
     * recorder uid exists, the row is shown; otherwise the creator gets the commit button.
     */
    private void bindReport() {
        switch (viewType) {
            case 1:
                reportTypeLayout.setVisibility(View.VISIBLE);
                meetTypeLayout.setVisibility(View.GONE);
                // In report mode the meeting type text moves from the normal type row into the
                // report type row.
                reportTypeText.setText(meetInfo.getMeetingType());
                hostLayout.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmptyCollection(meetInfo.getHostUsers())) {
                    hostLayout.setVisibility(View.VISIBLE);
                    // Concatenating with "" makes the int count a String, so setText is not handed
                    // an int that it would treat as a resource id.
                    hostCountTv.setText("" + meetInfo.getHostUsers().size());
                } else {
                    hostLayout.setVisibility(View.GONE);
                }
                // Example: a meeting ending at 10:00, checked at 10:05, enters this branch. A
                // meeting ending at 11:00 falls to the else branch and keeps both report views
                // hidden.
                if (meetInfo.getEndTime() <= System.currentTimeMillis()) {
                    // A report counts as present only when the report info, its recorder and a
                    // non-empty recorder uid all exist. Any missing link means there is no report
                    // yet.
                    if (meetInfo.getMeetReportInfo() != null && meetInfo.getMeetReportInfo().getRecorder() != null && !TextUtils.isEmpty(meetInfo.getMeetReportInfo().getRecorder().getUid())) {
                        reportContentLayout.setVisibility(View.VISIBLE);
                        reportCommit.setVisibility(View.GONE);
                        // The creator and other users get different fixed labels on the same row.
                        // Whether the screen opened from this row is editable is decided in
                        // onClick.
                        if (meetInfo.getCreatorUid().equals(AccountManager.getInstance().getUid())) {
                            reportContent.setText("已汇报");
                            reportName.setText("汇报内容");
                        } else {
                            reportContent.setText("");
                            reportName.setText("查看汇报");
                        }
                    } else {
                        // An end time of 0 or status 2 hides both report views. Otherwise only the
                        // creator gets the commit button, and everyone else sees neither view.
                        if (meetInfo.getEndTime() == 0 || meetInfo.getStatus() == 2) {
                            reportContentLayout.setVisibility(View.GONE);
                            reportCommit.setVisibility(View.GONE);
                        } else {
                            if (meetInfo.getCreatorUid().equals(AccountManager.getInstance().getUid())) {
                                reportContentLayout.setVisibility(View.GONE);
                                reportCommit.setVisibility(View.VISIBLE);
                            } else {
                                reportContentLayout.setVisibility(View.GONE);
                                reportCommit.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    reportContentLayout.setVisibility(View.GONE);
                    reportCommit.setVisibility(View.GONE);
                }
                break;
            // Normal mode hides every report view.
            case 0:
                reportTypeLayout.setVisibility(View.GONE);
                reportContentLayout.setVisibility(View.GONE);
                reportCommit.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * MeetRemindUtil draws the attachments into the attachment container. The divider line is
     * shown when the attachment list is null or empty and hidden when attachments are present.
     */
    private void bindAttachments() {
        MeetRemindUtil.showAttachments(activity, meetInfo.getAttachments(), contentAttachLayout);
        if (CollectionUtils.isEmptyCollection(meetInfo.getAttachments())) {
            divideLine.setVisibility(View.VISIBLE);
        } else {
            divideLine.setVisibility(View.GONE);
        }
    }

    /**
     * Same-day meetings show "begin - end" in one text and hide the day count. Meetings spanning
     * days show only the begin time, plus a day count taken from DateUtils.daysBetween. Example:
     * 09:00 to 11:00 on one day gives both formatted times joined by " - ".
     */
    private void bindTime() {
        long beginTimeStamp = meetInfo.getBeginTime();
        long endTimeStamp = meetInfo.getEndTime();
        if (DateUtils.isSameDay(meetInfo.getBeginTime(), meetInfo.getEndTime())) {
            String beginTime = DateUtils.formatDate(beginTimeStamp);
            String endTime = DateUtils.formatDate(endTimeStamp);
            timePeriodTv.setText(beginTime + " - " + endTime);
            timeCountTv.setVisibility(View.GONE);
        } else {
            timePeriodTv.setText(DateUtils.formatDate(beginTimeStamp));
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(activity.getString(R.string.days_count, DateUtils.daysBetween(beginTimeStamp, endTimeStamp)));
        }
    }

    /**
     * The cancel block appears only when the meeting is cancelled and the cancel info has a
     * non-empty reason. The early return keeps it visible, and every other path falls through to
     * hide it. The canceller is shown as the "me" string when their uid matches the signed-in
     * account.
     */
    private void bindCancel() {
        if (meetInfo.isCancel()) {
            MeetCancelVO cancelInfo = meetInfo.getCancelInfo();
            if (cancelInfo != null && !TextUtils.isEmpty(cancelInfo.getReason())) {
                cancelReasonLayout.setVisibility(View.VISIBLE);
                cancelAvatar.setAvatarByUser(cancelInfo.getName(), cancelInfo.getUid());
                if (AccountManager.getInstance().getUid().equals(cancelInfo.getUid())) {
                    cancelNameTv.setText(R.string.me);
                } else {
                    cancelNameTv.setText(cancelInfo.getName());
                }
                cancelReasonTv.setText(cancelInfo.getReason());
                cancelTimeTv.setText(DateTimeUtils.formatRecentDateTimeAlt(cancelInfo.getCancelTime()));
                return;
            }
        }
        cancelReasonLayout.setVisibility(View.GONE);
    }

    /**
     * Every part filled here is either set from the data or set to GONE, so a repeated bind
     * overwrites whatever the previous meeting showed.
     */
    private void bindDetails() {
        // content
        if (!TextUtils.isEmpty(meetInfo.getVoiceUrl())) {
            // The voice note plays through recordView, with its delete control hidden.
            recordView.setRecordData(meetInfo.getVoiceUrl(), meetInfo.getVoiceLength(), meetInfo.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
            recordView.setDeleteViewVisible(false);
        } else {
            recordView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(meetInfo.getContent())) {
            contentTv.setText(EmojiTextUtils.parseEmoji(activity, meetInfo.getContent()));
            contentTv.setVisibility(View.VISIBLE);
            // Link detection runs after setText, so it works on the emoji-parsed text.
            TextLinkHelper.getInstance().linkifyText(activity, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        // time
        bindTime();

        // address
        if (!TextUtils.isEmpty(meetInfo.getAddress())) {
            locationTv.setText(activity.getString(R.string.meet_address_info, meetInfo.getAddress()));
            locationTv.setVisibility(View.VISIBLE);
        } else {
            locationTv.setVisibility(View.GONE);
        }

        // attaches
        bindAttachments();

        // host
        if (AccountManager.getInstance().getUid().equals(meetInfo.getCreatorUid())) {
            ownerNameTv.setText(activity.getString(R.string.me));
        } else {
            ownerNameTv.setText(meetInfo.getCreatorName());
        }
        hostAvatarView.setAvatarByUser(meetInfo.getCreatorName(), meetInfo.getCreatorUid());
        publishTimeTv.setText(activity.getString(R.string.publish_time, DateTimeUtils.formatRecentDateTime(meetInfo.getCreateTime())));

        // type
        if (!TextUtils.isEmpty(meetInfo.getMeetingType())) {
            meetTypeLayout.setVisibility(View.VISIBLE);
            meetTypeTv.setText(meetInfo.getMeetingType());
        } else {
            meetTypeLayout.setVisibility(View.GONE);
        }

        // If the user has no personal reminder and is a member or staff, the text says the team
        // reminder is off instead of showing a lead time.
        if (!meetInfo.isPersonRemind() && (meetInfo.includeMe() || meetInfo.isStaff())) {
            alertTimeTv.setText(activity.getString(R.string.team_remind_time_close));
        } else {
            String remind = activity.getString(R.string.remind);
            // The lead time is in minutes. 0 means at start, and 30, 60 and 1440 have their own
            // strings. Any other value is formatted into the generic string: for example, 15 fills
            // remind_before_xmin with 15 and then appends the remind suffix.
            switch (meetInfo.getRemindMin()) {
                case 0:
                    alertTimeTv.setText(activity.getString(R.string.remind_at_time));
                    break;
                case 30:
                    alertTimeTv.setText(activity.getString(R.string.remind_before_30min) + remind);
                    break;
                case 60:
                    alertTimeTv.setText(activity.getString(R.string.remind_before_60min) + remind);
                    break;
                case 1440:
                    alertTimeTv.setText(activity.getString(R.string.remind_before_1day) + remind);
                    break;
                default:
                    alertTimeTv.setText(String.format(activity.getString(R.string.remind_before_xmin), meetInfo.getRemindMin()) + remind);
                    break;
            }
        }

        // These flags record whether the SMS and phone indicators ended up visible, so their
        // shared row can be hidden when neither is.
        boolean phoneVisible = true;
        boolean msgVisible = true;

        // msg
        if (meetInfo.getRemindType() == 1 && (!meetInfo.includeMe() || meetInfo.isPersonRemind())) {
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
        } else {
            msgVisible = false;
            msgRemindFi.setVisibility(View.GONE);
            msgRemindTv.setVisibility(View.GONE);
        }

        // phone
        if (meetInfo.getIsVoiceRemind() && (!meetInfo.includeMe() || meetInfo.isPersonRemind())) {
            phoneRemindFi.setVisibility(View.VISIBLE);
            phoneRemindTv.setVisibility(View.VISIBLE);
        } else {
            phoneVisible = false;
            phoneRemindFi.setVisibility(View.GONE);
            phoneRemindTv.setVisibility(View.GONE);
        }

        // The shared SMS and phone row is hidden only when both flags are false.
        if (!phoneVisible && !msgVisible) {
            msgMailLayout.setVisibility(View.GONE);
        } else {
            msgMailLayout.setVisibility(View.VISIBLE);
        }

        // mail
        if (meetInfo.isPushMail() && (meetInfo.isPersonRemind() || !meetInfo.includeMe())) {
            mailLayout.setVisibility(View.VISIBLE);
        } else {
            mailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The count label shows the all-read string only for the owner when everyone has read the
     * invite. Otherwise it shows the member count, which is 0 for a null or empty list. Only the
     * owner gets the member status, sign-in and code views; everyone else has them hidden.
     */
    private void bindMembers() {
        if (meetInfo.isAllReaded() && meetInfo.belongMe()) {
            memberNumTv.setText(R.string.meet_all_readed_label);
        } else {
            int memberNum = CollectionUtils.isEmptyCollection(meetInfo.getMembers()) ? 0 : meetInfo.getMembers().size();
            memberNumTv.setText(memberNum + "人");
        }
        if (meetInfo.belongMe()) {
            openSignLayout.setVisibility(View.VISIBLE);
            memberStatusesLayout.setVisibility(View.VISIBLE);
            List<MemberAble> list = new ArrayList<>();
            List<MemberAble> noReadList = new ArrayList<>();

            // Members are split by status: 0 goes to the unread list and 3 to the refused list,
            // while every other status is left out of both. The two status layouts receive these
            // lists even when they are empty.
            if (!CollectionUtils.isEmptyCollection(meetInfo.getMembers())) {
                for (MeetInviteMemberVo member : meetInfo.getMembers()) {
                    if (member.getStatus() == 0) {
                        noReadList.add(member);
                    } else if (member.getStatus() == 3) {
                        list.add(member);
                    }
                }
            }
            refuseStatusLayout.setMembersWithTitle(this.activity.getString(R.string.refuse), list);
            unreadStatusLayout.setMembersWithTitle(this.activity.getString(R.string.unread), noReadList);

            // Unopened sign-in shows only the open button. Closed sign-in shows the status row
            // with the signed count and no code. Otherwise sign-in is running and the code for
            // signType is shown: 1 gives a number code, 2 gives a QR code, and any other type
            // shows no code.
            if (meetInfo.isSignUnopen()) {
                openSignTv.setVisibility(View.VISIBLE);
                signStatusLayout.setVisibility(View.GONE);
                showNumberCodeLayout.setVisibility(View.GONE);
                showQrCodeLayout.setVisibility(View.GONE);
            } else if (meetInfo.isSignClosed()) {
                showNumberCodeLayout.setVisibility(View.GONE);
                signStatusLayout.setVisibility(View.VISIBLE);
                showQrCodeLayout.setVisibility(View.GONE);
                openSignTv.setVisibility(View.GONE);
                signStatusTv.setText(R.string.meet_sign_closed);
                signNumberTv.setText(activity.getString(R.string.meet_sign_count_detail, meetInfo.getSigns()));
            } else {
                openSignTv.setVisibility(View.GONE);
                signStatusLayout.setVisibility(View.VISIBLE);
                signStatusTv.setText(R.string.meet_sign_2);
                signNumberTv.setText(activity.getString(R.string.meet_sign_count_detail, meetInfo.getSigns()));
                if (meetInfo.getSignType() == 1) {
                    showNumberCodeLayout.setVisibility(View.VISIBLE);
                    showQrCodeLayout.setVisibility(View.GONE);
                    numberCodeTv.setText(meetInfo.getSignCode());
                } else if (meetInfo.getSignType() == 2) {
                    showNumberCodeLayout.setVisibility(View.GONE);
                    showQrCodeLayout.setVisibility(View.VISIBLE);
                    String signCode = MeetRemindUtil.getMeetSignUrl(meetInfo.getMeetingId(), meetInfo.getSignCode());
                    // The QR bitmap encodes the meeting sign URL and is regenerated on every bind
                    // at the pixel size of meet_sign_qr_code_size.
                    Bitmap bitmap = CommonUtils.createQrCode(signCode, activity.getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_size));
                    qrCodeIv.setImageBitmap(bitmap);
                    signDescTv.setText(activity.getString(R.string.meet_sign_qr_code_title_common_hint, activity.getString(R.string.app_name)));
                } else {
                    showNumberCodeLayout.setVisibility(View.GONE);
                    showQrCodeLayout.setVisibility(View.GONE);
                }
            }

            // A cancelled meeting never offers the open-sign button, whatever state was applied
            // above.
            if (meetInfo.isCancel()) {
                openSignTv.setVisibility(View.GONE);
            }
        } else {
            memberStatusesLayout.setVisibility(View.GONE);
            openSignLayout.setVisibility(View.GONE);
            signStatusLayout.setVisibility(View.GONE);
            showNumberCodeLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The need block shows only when the meeting has the need flag and a need object. The owner or
     * staff see the device tags and remark. A member who is neither sees the block with devices,
     * remark, separator and need label hidden. Anyone else does not see it.
     */
    private void bindNeed() {
        if (meetInfo.getMeetNeed() && meetInfo.getMeetNeedVO() != null) {
            if (meetInfo.belongMe() || meetInfo.isStaff()) {
                needLayout.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmptyCollection(meetInfo.getMeetNeedVO().getDevices())) {
                    deviceList.setVisibility(View.VISIBLE);
                    deviceList.setEnabled(false);
                    deviceList.setData(meetInfo.getMeetNeedVO().getDevices());
                } else {
                    deviceList.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(meetInfo.getMeetNeedVO().getRemark())) {
                    markTv.setText(EmojiTextUtils.parseEmoji(activity, meetInfo.getMeetNeedVO().getRemark()));
                    markTv.setVisibility(View.VISIBLE);
                } else {
                    markTv.setVisibility(View.GONE);
                }
            } else if (meetInfo.includeMe()) {
                needLayout.setVisibility(View.VISIBLE);
                deviceList.setVisibility(View.GONE);
                markTv.setVisibility(View.GONE);
                sepatateView.setVisibility(View.GONE);
                needText.setVisibility(View.GONE);
            } else {
                needLayout.setVisibility(View.GONE);
            }

            // The staff count is 0 for a null or empty staff list.
            int staypeopleNum = 0;
            if (CollectionUtils.isNotEmptyCollection(meetInfo.getMeetNeedVO().getStaffList())) {
                staypeopleNum = meetInfo.getMeetNeedVO().getStaffList().size();
            }

            // The staff row appears for members or staff when at least one staff entry exists. Its
            // top margin and style depend on the needLayout visibility set just above. With the
            // block hidden, the row gets a 15dp margin and style 0; otherwise it gets margin 0 and
            // style 1.
            if ((meetInfo.includeMe() || meetInfo.isStaff()) && staypeopleNum > 0) {
                if (needLayout.getVisibility() == View.GONE) {
                    ((ViewGroup.MarginLayoutParams) staffView.getLayoutParams()).topMargin = CommonUtils.dipToPx(activity, 15.0F);
                    staffView.setTitleContentStyle(activity.getString(R.string.meet_need_staff), String.valueOf(staypeopleNum), 0);
                } else {
                    ((ViewGroup.MarginLayoutParams) staffView.getLayoutParams()).topMargin = 0;
                    staffView.setTitleContentStyle(activity.getString(R.string.meet_need_staff), String.valueOf(staypeopleNum), 1);
                }
                staffView.setVisibility(View.VISIBLE);
            } else {
                staffView.setVisibility(View.GONE);
            }
        } else {
            needLayout.setVisibility(View.GONE);
            staffView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void refresh() {
        // A null meeting hides the whole item instead of leaving stale content, and the visibility
        // is restored on the next non-null bind.
        if (meetInfo == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // date
        dateMonthTv.setText(DateTimeUtils.formatMonthDayTime(meetInfo.getBeginTime()));
        dateDayTv.setText(DateTimeUtils.formatDayOfMonth(meetInfo.getBeginTime()));
        weekdayTv.setText(DateTimeUtils.formatWeekday(meetInfo.getBeginTime()));

        // The cancel emblem takes precedence over the sign emblem. The sign emblem shows only for
        // non-owners who have signed, and neither case hides the view.
        statusIv.setVisibility(View.VISIBLE);
        if (meetInfo.isCancel()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else if (meetInfo.isSign() && !meetInfo.belongMe()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_sign);
        } else {
            statusIv.setVisibility(View.GONE);
        }

        // content
        bindDetails();
        // cancel
        bindCancel();
        // bottom
        bindMembers();

		// The recorder row needs both the minutes permission and a non-empty recorder list, and
		// shows the count with a suffix.
		if (meetInfo.hasMinutesOp() && CollectionUtils.isNotEmptyCollection(meetInfo.getRecorders())) {
			recorderLayout.setVisibility(View.VISIBLE);
			recorderCountTv.setText(meetInfo.getRecorders().size() + "人");
		} else {
			recorderLayout.setVisibility(View.GONE);
		}

        // Existing minutes are shown to members with a status text. Failing that, users with the
        // minutes permission see the add entry. onClick makes the same choice when the row is
        // tapped.
        if (meetInfo.getMinutes() != null && !meetInfo.getMinutes().isEmpty() && meetInfo.includeMe()) {
            minutesLayout.setVisibility(View.VISIBLE);
            minutesTitleTv.setText(R.string.meet_minutes);
            minutesStatueTv.setVisibility(View.VISIBLE);
        } else if (meetInfo.hasMinutesOp()) {
            minutesLayout.setVisibility(View.VISIBLE);
            minutesTitleTv.setText(R.string.meet_minutes_add);
            minutesStatueTv.setVisibility(View.GONE);
        } else {
            minutesLayout.setVisibility(View.GONE);
        }

        bindNeed();

        // comments
        if (meetInfo.getComments() > 0 && meetInfo.includeMe()) {
            attachTitleLayout.setVisibility(View.VISIBLE);
            attachTitleTv.setText(activity.getString(R.string.meet_comment_num, meetInfo.getComments()));
            bottomSpace.setVisibility(View.GONE);
        } else {
            attachTitleLayout.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        }

        // Runs last because report mode hides meetTypeLayout, which bindDetails may have just made
        // visible.
        bindReport();
    }

    /**
     * Each call stores the meeting and re-renders every section from it.
     */
    public void bind(MeetInviteVo meetInfo, List<MeetCommentListVo> comments) {
        this.meetInfo = meetInfo;
        refresh();
    }

    // Flashes the background of the visible sign code area a few times.
    void startSignBlink() {
        if (meetInfo.getSignType() == 0) {
            return;
        }
        // Ticks 0, 1, 2 and so on are emitted every 300 ms, starting after 300 ms. Ticks 0 and 2
        // paint the area gray, ticks 1 and 3 paint it white, and tick 4 disposes, so the area
        // flashes twice in about 1.2 s and ends white. signType is read on every tick, and updates
        // are observed on the main thread.
        Flowable.interval(300L, 300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (aLong >= 4) {
                            dispose();
                        } else {
                            if (meetInfo.getSignType() == 1) {
                                if (aLong % 2 == 0) {
                                    showNumberCodeLayout.setBackgroundResource(R.color.c_gray3);
                                } else {
                                    showNumberCodeLayout.setBackgroundResource(R.color.c_white);
                                }
                            } else if (meetInfo.getSignType() == 2) {
                                if (aLong % 2 == 0) {
                                    showQrCodeLayout.setBackgroundResource(R.color.c_gray3);
                                } else {
                                    showQrCodeLayout.setBackgroundResource(R.color.c_white);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.create_group_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_group_view:
                Context itemView1 = itemView.getContext();
                // Members become UserVo entries. Recorders are then added only if the list does
                // not already contain them, by UserVo equality, and they are not the signed-in
                // user.
                ArrayList<UserVo> userVoList = new ArrayList<>(Stream.of(meetInfo.getMembers()).map(UserVo::new).toList());
                if (meetInfo.getRecorders() != null) {
                    Stream.of(meetInfo.getRecorders()).forEach(userVo -> {
                        UserVo vo = new UserVo(userVo);
                        if (!userVoList.contains(vo) && !Objects.equals(vo.getUid(), AccountManager.getInstance().getUid())) {
                            userVoList.add(vo);
                        }
                    });
                }

                // Members can include the signed-in user, so the whole list is filtered again. It
                // is then rewritten in place, keeping userVoList as the ArrayList handed to
                // launchGroupNamed, and the meeting content is used as the group name.
                List<UserVo> otherUsers = Stream.of(userVoList).filter(item -> !Objects.equals(item.getUid(), AccountManager.getInstance().getUid())).toList();
                userVoList.clear();
                userVoList.addAll(otherUsers);
                SelectPersonActivity.launchGroupNamed(itemView1, meetInfo.getContent(), userVoList);
                break;
            // The member status and unread layouts open the member status screen at its default
            // position; the refuse layout opens it at item 1.
            case R.id.member_status_layout:
            case R.id.unread_status_layout:
                MeetMembersStatusActivity.start(activity, meetInfo);
                DotClickReporter.report(CodeTable.memberStatusClick);
                break;
            case R.id.refuse_status_layout:
                MeetMembersStatusActivity.startAtItem(activity, meetInfo, 1);
                break;
            // The dialog lists sign types: position 0 sets type 2 (QR) and position 1 sets type 1
            // (number); any other position keeps the current type. The type is set on meetInfo
            // before openSign reads it.
            case R.id.open_sign_tv:
                DotClickReporter.report(UsageEvents.workbenchMeetinginviteMysentDetailStartmeetingcheckinClick);
                ListDialog dialog = new ListDialog(activity, activity.getResources().getStringArray(R.array.meetSignType));
                dialog.setItemClickListener((parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            DotClickReporter.report(UsageEvents.scheduleMeetinginviteQrCheckinClick);
                            meetInfo.setSignType(2);
                            break;
                        case 1:
                            DotClickReporter.report(UsageEvents.scheduleMeetinginviteNumberCheckinClick);
                            meetInfo.setSignType(1);
                            break;
                        default:
                            break;
                    }
                    // The gap is measured against server time. If the start is at least one day
                    // (86,400,000 ms) away, a confirmation is shown first: a start 30 hours away
                    // asks, and one 2 hours away opens at once.
                    if (meetInfo.getBeginTime() - AccountManager.getInstance().getServerTime() >= TimeUnit.DAYS.toMillis(1)) {
                        DialogUtils.showMessageWithCallback(activity, activity.getText(R.string.meet_open_sign_tip), () -> presenter.openSign(meetInfo));
                    } else {
                        presenter.openSign(meetInfo);
                    }
                    dialog.dismiss();
                });
                dialog.show();
                DotClickReporter.report(CodeTable.openSignClick);
                break;
            case R.id.sign_status_layout:
                DotClickReporter.report(UsageEvents.workbenchMeetinginviteMysentDetailViewmeetingcheckinClick);
                MeetSignStatusActivity.startWithMeetInvite(activity, meetInfo);
                break;

            // The number code is regenerated only after the user confirms the title dialog.
            case R.id.update_no_code_tv:
                DialogUtils.showTitleDialog(activity, activity.getString(R.string.meet_no_code_update_hint_1),
                        activity.getString(R.string.meet_no_code_update_hint_2), () -> presenter.refreshNumberCode(meetInfo));
                break;
            case R.id.show_qr_code_layout:
                MeetSignQrCodeActivity.startWithMeetInvite(activity, meetInfo);
                break;
            case R.id.start_phone_tv:
                ArrayList<IUserVo> members = new ArrayList<>();
                // Long.parseLong throws NumberFormatException for any uid that is not numeric, and
                // a null member list throws before the screen opens.
                for (MeetInviteMemberVo memberVo : meetInfo.getMembers()) {
                    members.add(new UserVo(Long.parseLong(memberVo.getUid()), memberVo.getName()));
                }
                OrderPhoneMemberConfirmActivity.start(activity, members);
                break;
            case R.id.minutes_layout:
                // Mirrors the choice refresh made: existing minutes open the detail screen, and
                // otherwise the add screen opens only with the minutes permission.
                MeetingMinutesVo vo = meetInfo.getMinutes();
                if (vo != null && !vo.isEmpty()) {
                    MeetMinutesDetailActivity.start(activity, meetInfo, 20002);
                } else if (meetInfo.hasMinutesOp()) {
                    WorkbenchNavigator.getInstance().openCommentType2(activity, meetInfo.getMeetingId(), 1001);
                }
                break;
            case R.id.host_avatar_view:
                PersonDetailActivity.startWithPhone(activity, meetInfo.getCreatorName(), meetInfo.getCreatorUid(), "", SourceEnum.SOURCE_NULL);
                break;
            // The host, recorder and staff lists are copied into new ArrayLists for
            // RecordersListActivity. Their rows are visible only when those lists are non-empty.
            case R.id.host_layout:
                RecordersListActivity.launch(activity, activity.getString(R.string.meeting_meet_master),
                        new ArrayList<>(meetInfo.getHostUsers()));
                break;
            case R.id.recorder_layout:
                RecordersListActivity.launch(activity, activity.getString(R.string.meeting_meet_recorder),
                        new ArrayList<>(meetInfo.getRecorders()));
                break;
            case R.id.staff_view:
                RecordersListActivity.launch(activity, activity.getString(R.string.meet_need_staff),
                        new ArrayList<>(meetInfo.getMeetNeedVO().getStaffList()));
                break;
            case R.id.report_content_layout:
                // The editable flag is true only when status is not 2 and the signed-in user is
                // the creator. The commit button below always opens in editable mode.
                MeetDJReportActivity.start(activity, 1, meetInfo.getMeetingId(),
                        meetInfo.getStatus() == 2 || !meetInfo.getCreatorUid().equals(AccountManager.getInstance().getUid()) ? false : true,
                        meetInfo.getMeetingType(), meetInfo, 40001);
                break;
            case R.id.tv_report_commit:
                MeetDJReportActivity.start(activity, 1, meetInfo.getMeetingId(), true,
                        meetInfo.getMeetingType(), meetInfo, 40001);
                break;
            default:
                break;
        }
    }

    void stopRecord() {
        // Playback is stopped only when the record view is on screen and holds a non-blank record
        // path; otherwise nothing happens.
        if (recordView.isShown()) {
            if (!TextUtil.isBlank(recordView.getmRecordPath())) {
                recordView.stopPlay();
            }
        }
    }
}
