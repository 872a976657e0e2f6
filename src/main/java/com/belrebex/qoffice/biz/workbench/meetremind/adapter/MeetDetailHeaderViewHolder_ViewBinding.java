/*
 * Binds the meeting detail header's views to the fields of a MeetDetailHeaderViewHolder, and later
 * releases them, as a ButterKnife Unbinder. The constructor looks up each required view under the
 * given source view and assigns it to the matching holder field. It then routes clicks on the
 * create-group view to the holder's onClick through a debouncing listener. unbind may be called
 * only once after construction: it nulls each field the constructor set and removes that one click
 * listener, so the holder no longer points into the view tree.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

/**
 * Keeps only two pieces of state, the bound holder and the single view that was given a listener,
 * because those are all unbind has to undo.
 */
public class MeetDetailHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value afterwards is how a second unbind
     * call is detected.
     */
    private MeetDetailHeaderViewHolder target;

    /**
     * Kept only so unbind can remove the listener set on it; the other views received plain field
     * assignments and need no such cleanup.
     */
    private View createGroupView;

    /**
     * source must contain every id below. If an id is missing, or its view is not of the requested
     * class, the ButterKnife lookup throws IllegalStateException naming the field. So a layout
     * edit that drops or retypes a view fails here at bind time, not later as a null pointer in
     * the holder.
     */
    public MeetDetailHeaderViewHolder_ViewBinding(final MeetDetailHeaderViewHolder target, View source) {
        this.target = target;

        // Used only for the create-group view, which needs a listener as well as a lookup.
        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
        target.publishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
        target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
        target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
        target.timePeriodTv = Utils.findRequiredViewAsType(source, R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
        target.weekdayTv = Utils.findRequiredViewAsType(source, R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        // The field name and the layout id differ here (memberNumTv holds member_statue_tv), so
        // search by the id when tracing this view in the XML.
        target.memberNumTv = Utils.findRequiredViewAsType(source, R.id.member_statue_tv, "field 'memberNumTv'", TextView.class);
        target.memberStatusLayout = Utils.findRequiredViewAsType(source, R.id.member_status_layout, "field 'memberStatusLayout'", RelativeLayout.class);
        target.alertTimeTv = Utils.findRequiredViewAsType(source, R.id.alert_time_tv, "field 'alertTimeTv'", TextView.class);
        target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordProgressView.class);
        target.alertTimeLayout = Utils.findRequiredViewAsType(source, R.id.alert_time_layout, "field 'alertTimeLayout'", LinearLayout.class);
        // This lookup passes no class, so the field is filled as a plain View and any view type in
        // the layout satisfies it; the same holds for startPhoneTv, divideLine, needText,
        // sepatateView and bottomSpace.
        target.openSignTv = Utils.findRequiredView(source, R.id.open_sign_tv, "field 'openSignTv'");
        target.startPhoneTv = Utils.findRequiredView(source, R.id.start_phone_tv, "field 'startPhoneTv'");
        target.openSignLayout = Utils.findRequiredViewAsType(source, R.id.open_sign_layout, "field 'openSignLayout'", LinearLayout.class);
        target.memberArrowIv = Utils.findRequiredViewAsType(source, R.id.member_arrow_iv, "field 'memberArrowIv'", FontIcon.class);
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
        target.msgRemindTv = Utils.findRequiredViewAsType(source, R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
        target.mailTv = Utils.findRequiredViewAsType(source, R.id.mail_tv, "field 'mailTv'", TextView.class);
        target.refuseStatusLayout = Utils.findRequiredViewAsType(source, R.id.refuse_status_layout, "field 'refuseStatusLayout'", MemberStatusLayout.class);
        target.unreadStatusLayout = Utils.findRequiredViewAsType(source, R.id.unread_status_layout, "field 'unreadStatusLayout'", MemberStatusLayout.class);
        target.memberStatusesLayout = Utils.findRequiredViewAsType(source, R.id.member_statuses_layout, "field 'memberStatusesLayout'", LinearLayout.class);
        target.msgRemindFi = Utils.findRequiredViewAsType(source, R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
        target.mailFi = Utils.findRequiredViewAsType(source, R.id.mail_fi, "field 'mailFi'", FontIcon.class);
        target.msgMailLayout = Utils.findRequiredViewAsType(source, R.id.msg_mail_layout, "field 'msgMailLayout'", LinearLayout.class);
        target.timeCountTv = Utils.findRequiredViewAsType(source, R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
        target.signStatusLayout = Utils.findRequiredViewAsType(source, R.id.sign_status_layout, "field 'signStatusLayout'", RelativeLayout.class);
        target.signStatusTv = Utils.findRequiredViewAsType(source, R.id.sign_status_tv, "field 'signStatusTv'", TextView.class);
        target.signNumberTv = Utils.findRequiredViewAsType(source, R.id.sign_number_tv, "field 'signNumberTv'", TextView.class);
        target.showNumberCodeLayout = Utils.findRequiredViewAsType(source, R.id.show_number_code_layout, "field 'showNumberCodeLayout'", RelativeLayout.class);
        target.numberCodeTv = Utils.findRequiredViewAsType(source, R.id.number_code_tv, "field 'numberCodeTv'", TextView.class);
        target.showQrCodeLayout = Utils.findRequiredViewAsType(source, R.id.show_qr_code_layout, "field 'showQrCodeLayout'", RelativeLayout.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        target.phoneRemindFi = Utils.findRequiredViewAsType(source, R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
        target.phoneRemindTv = Utils.findRequiredViewAsType(source, R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
        target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mail_layout, "field 'mailLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.attachTitleLayout = Utils.findRequiredViewAsType(source, R.id.attach_title_layout, "field 'attachTitleLayout'", RelativeLayout.class);
        target.attachTitleTv = Utils.findRequiredViewAsType(source, R.id.attach_title_tv, "field 'attachTitleTv'", TextView.class);
        target.contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
        target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
        target.minutesTitleTv = Utils.findRequiredViewAsType(source, R.id.minutes_title_tv, "field 'minutesTitleTv'", TextView.class);
        target.minutesStatueTv = Utils.findRequiredViewAsType(source, R.id.minutes_statue_tv, "field 'minutesStatueTv'", TextView.class);
        target.minutesLayout = Utils.findRequiredViewAsType(source, R.id.minutes_layout, "field 'minutesLayout'", RelativeLayout.class);
        target.hostAvatarView = Utils.findRequiredViewAsType(source, R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
        target.recorderCountTv = Utils.findRequiredViewAsType(source, R.id.recorder_count_tv, "field 'recorderCountTv'", TextView.class);
        target.recorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_layout, "field 'recorderLayout'", RelativeLayout.class);
        target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
        target.markTv = Utils.findRequiredViewAsType(source, R.id.mark_tv, "field 'markTv'", TextView.class);
        target.staffView = Utils.findRequiredViewAsType(source, R.id.staff_view, "field 'staffView'", CommonItemView.class);
        target.needLayout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'needLayout'", LinearLayout.class);
        target.needText = Utils.findRequiredView(source, R.id.need_text, "field 'needText'");
        // Field sepatateView is bound to id view_separate; use the id when looking for it in the
        // layout.
        target.sepatateView = Utils.findRequiredView(source, R.id.view_separate, "field 'sepatateView'");
        target.bottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
        target.signDescTv = Utils.findRequiredViewAsType(source, R.id.sign_desc_tv, "field 'signDescTv'", TextView.class);
        target.updateNoCodeTv = Utils.findRequiredViewAsType(source, R.id.update_no_code_tv, "field 'updateNoCodeTv'", TextView.class);
        target.cancelAvatar = Utils.findRequiredViewAsType(source, R.id.cancel_avatar, "field 'cancelAvatar'", AvatarImageView.class);
        target.cancelNameTv = Utils.findRequiredViewAsType(source, R.id.cancel_name_tv, "field 'cancelNameTv'", TextView.class);
        target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
        target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv, "field 'cancelTimeTv'", TextView.class);
        target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", LinearLayout.class);
        target.meetTypeLayout = Utils.findRequiredViewAsType(source, R.id.meet_type_layout, "field 'meetTypeLayout'", LinearLayout.class);
        target.meetTypeTv = Utils.findRequiredViewAsType(source, R.id.meet_type_tv, "field 'meetTypeTv'", TextView.class);
        target.reportTypeLayout = Utils.findRequiredViewAsType(source, R.id.report_type_layout, "field 'reportTypeLayout'", RelativeLayout.class);
        // reportTypeText, reportCommit, reportContent and reportName use ids that do not match
        // their field names, so rename fields and ids separately.
        target.reportTypeText = Utils.findRequiredViewAsType(source, R.id.report_type_tv, "field 'reportTypeText'", TextView.class);
        target.reportContentLayout = Utils.findRequiredViewAsType(source, R.id.report_content_layout, "field 'reportContentLayout'", RelativeLayout.class);
        target.reportCommit = Utils.findRequiredViewAsType(source, R.id.tv_report_commit, "field 'reportCommit'", TextView.class);
        target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", TextView.class);
        target.reportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'reportName'", TextView.class);
        target.hostLayout = Utils.findRequiredViewAsType(source, R.id.host_layout, "field 'hostLayout'", RelativeLayout.class);
        target.hostCountTv = Utils.findRequiredViewAsType(source, R.id.host_count_tv, "field 'hostCountTv'", TextView.class);
        // The description names a method instead of a field, so a missing create_group_view
        // reports that onClick could not be bound.
        view = Utils.findRequiredView(source, R.id.create_group_view, "method 'onClick'");
        createGroupView = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a fast double tap normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target here is the final constructor parameter, not the field, so this call
                // still reaches the holder after unbind has nulled this.target.
                target.onClick(clicked);
            }
        });
    }

    /**
     * After this returns, every view field on the holder is null, so the holder must not touch its
     * views until it is bound again.
     */
    @Override
    public void unbind() {
        // The holder is copied to a local before the field is cleared, so the lines below can
        // still reach it.
        MeetDetailHeaderViewHolder target = this.target;
        // This is the only guard against a double release: a null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the holder's references to the views, so a holder that outlives its
        // layout does not keep it in memory; the order of these assignments does not matter.
        target.contentTv = null;
        target.ownerNameTv = null;
        target.publishTimeTv = null;
        target.dateMonthTv = null;
        target.dateDayTv = null;
        target.timePeriodTv = null;
        target.weekdayTv = null;
        target.locationTv = null;
        target.memberNumTv = null;
        target.memberStatusLayout = null;
        target.alertTimeTv = null;
        target.recordView = null;
        target.alertTimeLayout = null;
        target.openSignTv = null;
        target.startPhoneTv = null;
        target.openSignLayout = null;
        target.memberArrowIv = null;
        target.statusIv = null;
        target.msgRemindTv = null;
        target.mailTv = null;
        target.refuseStatusLayout = null;
        target.unreadStatusLayout = null;
        target.memberStatusesLayout = null;
        target.msgRemindFi = null;
        target.mailFi = null;
        target.msgMailLayout = null;
        target.timeCountTv = null;
        target.signStatusLayout = null;
        target.signStatusTv = null;
        target.signNumberTv = null;
        target.showNumberCodeLayout = null;
        target.numberCodeTv = null;
        target.showQrCodeLayout = null;
        target.qrCodeIv = null;
        target.phoneRemindFi = null;
        target.phoneRemindTv = null;
        target.mailLayout = null;
        target.contentLayout = null;
        target.attachTitleLayout = null;
        target.attachTitleTv = null;
        target.contentAttachLayout = null;
        target.divideLine = null;
        target.minutesTitleTv = null;
        target.minutesStatueTv = null;
        target.minutesLayout = null;
        target.hostAvatarView = null;
        target.recorderCountTv = null;
        target.recorderLayout = null;
        target.deviceList = null;
        target.markTv = null;
        target.staffView = null;
        target.needLayout = null;
        target.needText = null;
        target.sepatateView = null;
        target.bottomSpace = null;
        target.signDescTv = null;
        target.updateNoCodeTv = null;
        target.cancelAvatar = null;
        target.cancelNameTv = null;
        target.cancelReasonTv = null;
        target.cancelTimeTv = null;
        target.cancelReasonLayout = null;
        target.meetTypeLayout = null;
        target.meetTypeTv = null;
        target.reportTypeLayout = null;
        target.reportTypeText = null;
        target.reportContentLayout = null;
        target.reportCommit = null;
        target.reportContent = null;
        target.reportName = null;
        target.hostLayout = null;
        target.hostCountTv = null;

        // The listener captured the holder, so removing it cuts the view's path back to the
        // holder.
        createGroupView.setOnClickListener(null);
        createGroupView = null;
    }
}
