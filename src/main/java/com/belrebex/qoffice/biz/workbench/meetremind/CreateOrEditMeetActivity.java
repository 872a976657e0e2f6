/*
 * Runs a single screen that creates or edits a meeting invite, all held in one mutable
 * MeetInviteVo. onCreate reads the "type" and "subType" extras and picks an init path.
 * bindAddAttachClick then wires every listener, and refreshViews paints the form from the invite.
 * Pickers for members, recorders, hosts, rooms, times and conflicts return through
 * onActivityResult, keyed by the request codes passed when they were launched. checkAndSubmit
 * validates the invite and hands it to RemindSavePresenter, which calls back through the
 * RemindSaveView methods to report conflicts, meeting types or success; success sets the activity
 * result and finishes. subType 1 adds host selection, a department label and meeting types loaded
 * from the server.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.SDAdaptiveTextView;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.DropMeetInviteEvent;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;
import com.belrebex.protocol.partybuildingstruct.PBAdminRole;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRepository;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.ChooseRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.workbench.meetremind.conflict.MeetingConflictFragment;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictHelper;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictView2;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindSaveView;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindSavePresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ConflictVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Attachment handling comes from BaseUploadAttachmentActivity, which reads and writes the list
 * through getAttachments and setAttachments, both backed by meetInvite. The two view interfaces
 * receive the callbacks of the save presenter and the conflict presenter.
 */
public class CreateOrEditMeetActivity extends BaseUploadAttachmentActivity implements RemindSaveView, ConflictView2 {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.recorder_view)
    SelectMemberView recorderView;
    @BindView(R.id.record_view)
    RecordProgressView recordView;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(R.id.remind_mail)
    View vMailShow;
    @BindView(R.id.remind_attach)
    View vAttachShow;
    @BindView(R.id.members_layout)
    LinearLayout membersLayout;
    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.master_view)
    SelectMemberView masterView;
    @BindView(R.id.dj_name_layout)
    RelativeLayout djNameLayout;
    @BindView(R.id.dj_content_tv)
    SDAdaptiveTextView djNameText;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.remind_time_layout)
    RelativeLayout remindTimeLayout;
    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;
    @BindView(R.id.remind_time_arrow_iv)
    View remindTimeArrowIv;
    @BindView(R.id.need_more_view)
    CommonItemView needMoreView;
    @BindView(R.id.choose_Type)
    ChooseType chooseType;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.remind_conflict_tv)
    TextView vConflictNum;
    @BindView(R.id.app_remind_tv)
    TextView appRemindTv;
    @BindView(R.id.mail_sbtn)
    SwitchButton mailSbtn;
    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(R.id.type_view)
    CommonItemView typeView;
    @BindView(R.id.type_dj_view)
    CommonItemView typeDjView;
    @BindView(R.id.mail_layout)
    RelativeLayout mailLayout;
    @BindView(R.id.remind_conflict_layout)
    View conflictLayout;
    @BindView(R.id.select_person_title_tv)
    TextView selectPersonTitleTv;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, after which the bound
     * view fields must not be touched.
     */
    private Unbinder unbinder;
    /**
     * The working invite that every picker result, toggle and text change writes into. It comes
     * from the "meetInviteVo" extra or is created by an init path, and refreshViews reads
     * everything from it.
     */
    private MeetInviteVo meetInvite;
    private RemindSavePresenter meetPresenter;
    /**
     * Attached to this view in onCreate and detached in onDestroy; its results arrive in
     * showConflict and showSwitchState.
     */
    private ConflictPresenter helper;
    /**
     * A clone of the invite taken in initEditData before any change, so it stays null outside edit
     * mode. It supplies stored member state when pickers return and is the baseline passed to
     * submitEditRemind.
     */
    private MeetInviteVo originalInvite;
    private int entryType; //1 创建  2编辑 3房间预订会议  4IM转发会议
    private int subType = 0; // 0 普通会议  1 党建会议
    /**
     * Read from the "orgId" extra only by the subType 1 branch of applyMeetingTypeMode, and
     * otherwise left at 0. It scopes the admin-role pickers and the meeting-type load.
     */
    private long orgId;
    /**
     * Loaded from R.array.remind_array in onCreate. buildRemindOptions reads up to its first seven
     * entries, so the array must hold at least seven.
     */
    private String[] remindOptions;
    /**
     * Filled by showMeetingTypes in the same order as meetingTypeInfos, so one list position picks
     * the name and the matching id in both.
     */
    private String[] meetingTypeNames = null;
    private ArrayList<DJMeetingTypeInfo> meetingTypeInfos = new ArrayList<>();

    /**
     * 更新选择时间 可选的提醒时间
     */
    private void updateRemindChoices() {
        // Milliseconds until the start, measured against the device clock. The ladder below offers
        // more options the farther away the start is: 86,400,000 ms is one day, then one hour, 30,
        // 15, 10 and 5 minutes. Each test is strict, so a start exactly one hour away gets 5
        // options, not 6. Example: a start 20 minutes away gives 1,200,000 ms, which is above
        // 900,000, so 4 options.
        long diff = meetInvite.getBeginTime() - System.currentTimeMillis();
        List<String> remindChoice;
        if (diff > 86400000L) {
            // 所有的
            remindChoice = buildRemindOptions(7);
        } else if (diff > 3600000L) {
            remindChoice = buildRemindOptions(6);
        } else if (diff > 1800000L) {
            remindChoice = buildRemindOptions(5);
        } else if (diff > 900000L) {
            remindChoice = buildRemindOptions(4);
        } else if (diff > 600000L) {
            remindChoice = buildRemindOptions(3);
        } else if (diff > 300000L) {
            remindChoice = buildRemindOptions(2);
        } else {
            // Five minutes or less, including a start already in the past (negative diff), leaves
            // only the first option.
            remindChoice = buildRemindOptions(1);
        }

        // setData replaces the picker's entries, so options that no longer fit disappear after
        // each start-time change.
        chooseType.setData(remindChoice);
    }

    /**
     * 根据选择的时间强制调整提醒时间
     */
    private void clampRemindTime() {
        // a is the reminder lead in milliseconds and b is the time left until the start. The
        // reminder is lowered only when it would fall before now (a > b). It drops to the largest
        // fixed step that still fits, and the label is updated to match. Example: a 60-minute
        // reminder with the start 40 minutes away gives a = 3,600,000 > b = 2,400,000; since
        // 1,800,000 < b, it becomes 30 minutes.
        long a = meetInvite.getRemindMin() * 60 * 1000L;
        long b = meetInvite.getBeginTime() - System.currentTimeMillis();
        if (a > b) {
            if (86400000L < b) {
                meetInvite.setRemindMin(1440);
                remindTimeTv.setText(getString(R.string.remind_before_1day));
            } else if (3600000L < b) {
                meetInvite.setRemindMin(60);
                remindTimeTv.setText(getString(R.string.remind_before_60min));
            } else if (1800000L < b) {
                meetInvite.setRemindMin(30);
                remindTimeTv.setText(getString(R.string.remind_before_30min));
            } else if (900000L < b) {
                meetInvite.setRemindMin(15);
                remindTimeTv.setText(getString(R.string.remind_before_15min));
            } else if (600000L < b) {
                meetInvite.setRemindMin(10);
                remindTimeTv.setText(getString(R.string.remind_before_10min));
            } else if (300000L < b) {
                meetInvite.setRemindMin(5);
                remindTimeTv.setText(getString(R.string.remind_before_5min));
            } else {
                meetInvite.setRemindMin(0);
                remindTimeTv.setText(getString(R.string.remind_at_time));
            }
        }

    }

    /**
     * 检查正确性并提交
     */
    private void checkAndSubmit() {
        //检查内容
        if (TextUtil.isBlank(meetInvite.getContent()) && TextUtil.isBlank(meetInvite.getVoiceUrl())) {
            // A voice recording alone is enough; only when both the text and the voice URL are
            // blank is the submit refused.
            showToast(getString(R.string.meet_content_check));
            return;
        }
        // The start time is moved forward five minutes before the isBeforeNow check, giving a
        // five-minute allowance for a start that has just passed.
        if (DateTimeUtils.isBeforeNow(meetInvite.getBeginTime() + (5 * 60 * 1000L))) {
            showToast(getString(R.string.begin_time_overdue));
            return;
        }
        // An end equal to the start passes; only an end strictly before the start is refused.
        if (meetInvite.getEndTime() < meetInvite.getBeginTime()) {
            showToast(getString(R.string.end_time_smaller));
            return;
        }
        // The reminder moment is the start minus remindMin minutes. Example: a start 10 minutes
        // away with a 15-minute reminder puts that moment 5 minutes in the past, so the submit is
        // refused. clampRemindTime runs only when a start time is picked, so time passing while
        // the form is open can still trigger this check.
        if (DateTimeUtils.isBeforeNow(meetInvite.getBeginTime() - meetInvite.getRemindMin() * 60 * 1000L)) {
            showToast(getString(R.string.remind_time_early_now));
            return;
        }
        // Measures the EditText, not meetInvite, against the same 1000 limit the live counter in
        // afterTextChanged shows.
        if (contentEt.getText().length() > 1000) {
            showToast(getString(R.string.meet_invite_content_exceed, 1000));
            return;
        }
        // With a bookable room (room id above 0), the span from DateUtils.getTimeSpan must not
        // exceed 3 and the address length is not checked. With a free-text address, only its
        // length of at most 100 characters is checked.
        if (meetInvite.getRoomAddrId() > 0) {
            if (DateUtils.getTimeSpan(meetInvite.getBeginTime(), meetInvite.getEndTime()) > 3) {
                showToast(getString(R.string.meet_room_max_length));
                return;
            }
        } else if (!TextUtils.isEmpty(meetInvite.getAddress())
                && meetInvite.getAddress().length() > 100) {
            showToast(getString(R.string.meet_invite_address_exceed));
            return;
        }
        // In the subType 1 mode a meeting type picked from showMeetingTypes is required.
        if (subType == 1) {
            if (TextUtils.isEmpty(meetInvite.getMeetingType())) {
                showToast(getString(R.string.meet_invite_dj_meet_type));
                return;
            }
        }
        // Entry types 1, 3 and 4 all take the create path; type 2 takes the edit path.
        if (entryType == 1 || entryType == 3 || entryType == 4) {//创建
            DotClickReporter.report(UsageEvents.workbenchMeetinginviteSubmitClick);
            // Makes sure a non-null need object is sent when the need screen was never opened.
            if (meetInvite.getMeetNeedVO() == null) {
                meetInvite.setMeetNeedVO(new MeetNeedVO());
            }
            //会议在企业里，设置orgId
            meetInvite.setOrgId(AccountManager.getInstance().getCurrentOrgId());
            // The second argument is true on the first submit. showRoomConflict resubmits with
            // false after the user chooses to continue.
            meetPresenter.submitRemind(meetInvite, true, subType);
        } else if (entryType == 2) { //修改
            // The check uses the start time stored before editing, so once the meeting as saved
            // has started, the edit is refused and the screen closes even if the new start lies
            // ahead.
            if (DateTimeUtils.isBeforeNow(originalInvite.getBeginTime())) {
                showToast(getString(R.string.edit_overdue));
                this.finish();
                return;
            }
            if (meetInvite.getMeetNeedVO() == null) {
                meetInvite.setMeetNeedVO(new MeetNeedVO());
            }
            // When the meeting uses a room that belongs to another organisation, the invite's org
            // id is switched to the room's org.
            if (meetInvite.getRoomOrgId() > 0 && meetInvite.getOrgId() != meetInvite.getRoomOrgId()) {
                meetInvite.setOrgId(meetInvite.getRoomOrgId());
            }
            // The edit is only sent once the user confirms, through the dialog callback in
            // showEditConfirm.
            showEditConfirm();
        }

    }

    /**
     * 构建前 option 个提醒时间选项（限制在 1 到 7 之间）
     */
    private List<String> buildRemindOptions(int option) {
        if (option < 1) {
            option = 1;
        }
        if (option > 7) {
            option = 7;
        }
        List<String> remindChoice = new ArrayList<>();
        // Copies the first option entries of remindOptions in order; after the clamp the index
        // never passes 6.
        for (int i = 0; i < option; i++) {
            remindChoice.add(remindOptions[i]);
        }

        return remindChoice;
    }


    /**
     * 初始化创建数据
     */
    private void initCreateData() {
        titleTv.setText(getString(R.string.create_meet_invite));
        // The invite can be null when a launcher passed no "meetInviteVo" extra, for example
        // launchWithOrg called with null.
        if (meetInvite == null) {
            meetInvite = new MeetInviteVo();
        }
        //从未初始化
        if (meetInvite.getBeginTime() <= 0) {
            // With no start set, the default start comes from DateUtils, the end is 2 hours later
            // (7,200,000 ms) and the reminder is 15 minutes.
            meetInvite.setBeginTime(DateUtils.getDefaultBeginTime());
            meetInvite.setEndTime(meetInvite.getBeginTime() + 2 * 60 * 60 * 1000L);
            //默认是15分钟
            meetInvite.setRemindMin(15);
        } else {
            // With a start already supplied, as launchWithBeginTime does, the end is always reset
            // to two hours later and any supplied end is discarded.
            meetInvite.setEndTime(meetInvite.getBeginTime() + 2 * 60 * 60 * 1000L);
            // This uses the server time from AccountManager, unlike updateRemindChoices, which
            // uses the device clock. Example: a start 12 minutes after server time gives 720,000
            // ms, above 600,000 but not above 900,000, so the reminder is 10 minutes.
            long diff = meetInvite.getBeginTime() - AccountManager.getInstance().getServerTime();
            if (diff > 900000L) {
                meetInvite.setRemindMin(15);
            } else if (diff > 600000L) {
                meetInvite.setRemindMin(10);
            } else if (diff > 300000L) {
                meetInvite.setRemindMin(5);
            } else {
                meetInvite.setRemindMin(0);
            }
        }


        // Starts with SMS reminders off; the msg_remind_tv chip toggles this value between 0 and
        // 1.
        meetInvite.setRemindType(0);
        // With no recorders, the current user becomes the sole recorder.
        if (CollectionUtils.isEmptyCollection(meetInvite.getRecorders())) {
            meetInvite.setRecorders(new ArrayList<>());
            meetInvite.getRecorders().add(new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getUserName()));
        }
        // When isFirstAppType is true, a default meeting type is filled in so that refreshViews
        // shows typeView.
        if (CommonUtils.isFirstAppType()) {
            meetInvite.setMeetingType("普通会议");
        }

        // Must run after meetInvite exists, because in subType 1 it adds the current user as
        // default host.
        applyMeetingTypeMode();
    }

    private void initFromRoomBooking() {
        titleTv.setText(getString(R.string.create_meet_invite));
        // This path needs the booking extra; without it the screen closes.
        MyBookRoomVo bookRoom = (MyBookRoomVo) getIntent().getSerializableExtra("myBookRoomVo");
        if (bookRoom == null) {
            finish();
            return;
        }
        if (meetInvite == null) {
            meetInvite = new MeetInviteVo();
        }
        // Copies the booking's times, room and org. Setting a room id above 0 makes checkAndSubmit
        // apply the room span check and makes the address row open the room-choice picker instead
        // of the free-text one.
        meetInvite.setBeginTime(bookRoom.getBeginTime());
        meetInvite.setEndTime(bookRoom.getEndTime());
        meetInvite.setAddress(bookRoom.getRoom().getName());
        meetInvite.setMeetingRoomId(bookRoom.getBid());
        meetInvite.setRoomOrgId(bookRoom.getOrgId());
        meetInvite.setRoomAddrId(bookRoom.getRoomId());
        meetInvite.setRoomName(bookRoom.getRoomName());

        // Same reminder ladder as initCreateData, measured against the server time.
        long diff = meetInvite.getBeginTime() - AccountManager.getInstance().getServerTime();
        if (diff > 900000L) {
            meetInvite.setRemindMin(15);
        } else if (diff > 600000L) {
            meetInvite.setRemindMin(10);
        } else if (diff > 300000L) {
            meetInvite.setRemindMin(5);
        } else {
            meetInvite.setRemindMin(0);
        }

        meetInvite.setRemindType(0);
        // Unlike initCreateData, this path adds no default recorder and does not call
        // applyMeetingTypeMode.
        if (CommonUtils.isFirstAppType()) {
            meetInvite.setMeetingType("普通会议");
        }
    }

    /**
     * 初始化编辑数据
     */
    private void initEditData() {
        titleTv.setText(getString(R.string.edit_meet_invite));
        // Editing requires the invite extra; without it the screen closes.
        if (meetInvite == null) {
            finish();
            return;
        }
        // The snapshot must be taken before the mail and type defaults below change the invite, so
        // the baseline holds the invite exactly as it was received.
        originalInvite = meetInvite.clone();

        //编辑邮件如果获取不到默认false
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            if (0 == mailApi.getLoaclAccountSize()) {
                meetInvite.setPushMail(false);
            }
        }
        // The default type is filled only when the edited invite has none, so a stored type is
        // never overwritten.
        if (CommonUtils.isFirstAppType() && TextUtils.isEmpty(meetInvite.getMeetingType())) {
            meetInvite.setMeetingType("普通会议");
        }
        applyMeetingTypeMode();
    }

    /**
     * 刷新会议成员
     */
    private void refreshMemberAvatars() {
        // Everything is hidden first so that avatars left over from a longer list do not stay on
        // screen.
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);

        List<MeetInviteMemberVo> members = meetInvite.getMembers();
        if (CollectionUtils.isEmptyCollection(members)) {
            addMemberFi.setText(R.string.icon_font_xiayibu);
            return;
        }
        addMemberFi.setText(R.string.icon_font_xiayibu);
        // Shows up to three avatars. With four or more, the first three are shown along with a
        // count built from the full size. Example: five members show three avatars and
        // task_member_more formatted with 5.
        switch (members.size()) {

            case 1:
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member1AvatarView.setVisibility(View.VISIBLE);
                break;
            case 2:
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                break;
            case 3:
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member3AvatarView.setAvatarByUser(members.get(2).getName(), members.get(2).getUid());
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
                break;
            default:
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member3AvatarView.setAvatarByUser(members.get(2).getName(), members.get(2).getUid());
                membersCountTv.setText(String.format(getString(R.string.task_member_more), members.size()));
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
                membersCountTv.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * The base class reads attachments through this, so it depends on meetInvite already being set
     * in onCreate.
     */
    @Override
    protected List<AttachmentVO> getAttachments() {
        return meetInvite.getAttachments();
    }

    /**
     * Called once from onCreate, after an init path has set the start time (which
     * updateRemindChoices reads) and before refreshViews. The super call wires the base class's
     * attachment button.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void bindAddAttachClick() {
        super.bindAddAttachClick();
        // Scrolling the form hides the keyboard.
        scrollView.setOnScrollListener(this::hideKeyboard);
        // Deleting the recording clears all three voice fields, so the content check in
        // checkAndSubmit then depends on the text alone.
        recordView.setDeleteClickListener(() -> {
            meetInvite.setVoiceUrl(null);
            meetInvite.setVoiceLength(0);
            meetInvite.setVoiceWave(null);
        });
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter hint is formatted with the current length and 1000. The digit count
                // of that length is passed to colorSplit as the split point, for example 4 for
                // 1024 characters. Above 1000 the caution color is used instead of the dark one.
                String hint = getString(R.string.hint_content_length, s.length(), 1000);
                String lengthText = "" + s.length();
                if (s.length() > 1000) {

                    CharSequence text = TextUtil.colorSplit(hint, lengthText.length(), getResources().getColor(R.color.c_caution), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(text);
                } else {
                    CharSequence text = TextUtil.colorSplit(hint, lengthText.length(), getResources().getColor(R.color.c_dark), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(text);

                }
                // Every edit copies the text into meetInvite. setText in refreshViews also fires
                // this watcher, which writes the same value back.
                meetInvite.setContent(s.toString());
            }
        });
        // Turning the switch on with a local mail account sets push mail and returns before the
        // second report. Without an account, it opens the mail login with request code 30001 and
        // leaves push mail unchanged. onActivityResult then sets both the switch and the flag from
        // the login result.
        mailSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            DotClickReporter.report(UsageEvents.workbenchMeetinginviteSendemailClick);
            if (isChecked) {
                MailApi mailApi = Router.getService(MailApi.class, "mail");
                int size = 0;
                if (mailApi != null) {
                    size = mailApi.getLoaclAccountSize();
                }
                if (size > 0) {
                    meetInvite.setPushMail(true);
                    return;
                } else {
                    DefaultUriRequest request = new DefaultUriRequest(this, "/mail/loginForMailActivity");
                    request.putExtra("loginType", 1);
                    request.activityRequestCode(30001);
                    request.start();
                }
            } else {
                meetInvite.setPushMail(false);
            }
            DotClickReporter.report(CodeTable.meetInviteMailSwitch);
        });

        // updateRemindChoices reads the start time, so it runs here only after an init path has
        // set it.
        chooseType.setTitle(getString(R.string.schedule_new_alert_time));
        updateRemindChoices();
        // Maps the picked label back to minutes by comparing it with each string resource. A label
        // that matches none still updates the text but leaves remindMin unchanged.
        chooseType.setPickerListener(pickTimeString -> {
            remindTimeTv.setText(pickTimeString);
            if (pickTimeString.equals(getString(R.string.remind_at_time))) {
                meetInvite.setRemindMin(0);
            } else if (pickTimeString.equals(getString(R.string.remind_before_5min))) {
                meetInvite.setRemindMin(5);
            } else if (pickTimeString.equals(getString(R.string.remind_before_10min))) {
                meetInvite.setRemindMin(10);
            } else if (pickTimeString.equals(getString(R.string.remind_before_15min))) {
                meetInvite.setRemindMin(15);
            } else if (pickTimeString.equals(getString(R.string.remind_before_30min))) {
                meetInvite.setRemindMin(30);
            } else if (pickTimeString.equals(getString(R.string.remind_before_60min))) {
                meetInvite.setRemindMin(60);
            } else if (pickTimeString.equals(getString(R.string.remind_before_1day))) {
                meetInvite.setRemindMin(1440);
            }

        });
        setDebouncedClick(typeView, v -> {
            // The selected entry of R.array.meet_remind_type is stored as the meeting type string,
            // and refreshViews repaints typeView.
            String[] array = getResources().getStringArray(R.array.meet_remind_type);
            ListDialog listDialog = new ListDialog(CreateOrEditMeetActivity.this,
                    "", array, meetInvite.getMeetingType(), true, (parent, view, position, id) -> {
                meetInvite.setMeetingType(array[position]);
                refreshViews();
            });
            listDialog.show();
        });
        // throttleFirst drops any further taps within 500 ms, so a double tap cannot open two
        // pickers.
        com.jakewharton.rxbinding2.view.RxView.clicks(startTimeLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // A picked start in the past is refused. The end is moved to two hours after
                    // the start only when the start would pass it. The reminder options are then
                    // rebuilt before clampRemindTime, and refreshViews comes last so the reminder
                    // label is redrawn from the clamped minutes.
                    DateTimePickerDialog datePickerDialog = new DateTimePickerDialog(CreateOrEditMeetActivity.this, time -> {
                        long beginTime = DateUtils.parseTime(time);
                        if (DateTimeUtils.isBeforeNow(beginTime)) {
                            showToast(getString(R.string.begin_time_overdue));
                            return;
                        }
                        meetInvite.setBeginTime(beginTime);
                        //开始时间大于结束时间
                        if (meetInvite.getBeginTime() > meetInvite.getEndTime()) {
                            meetInvite.setEndTime(beginTime + 2 * 60 * 60 * 1000);
                        }

                        updateRemindChoices();
                        clampRemindTime();
                        refreshViews();
                        onScheduleChanged();
                    });
                    // The row is tinted in the brand color while the picker is open, and
                    // dismissing restores the normal colors.
                    datePickerDialog.setOnDismissListener(dialog -> {
                        startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                        startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
                    });
                    startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                    startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
                    datePickerDialog.show();
                    // The picker is given the current start only after show.
                    datePickerDialog.setTime(meetInvite.getBeginTime());
                    DotClickReporter.report(CodeTable.meetInviteTimeClick);
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(endTimeLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // A picked end is refused if it is in the past or before the start; the start
                    // is never moved from here.
                    DateTimePickerDialog datePickerDialog = new DateTimePickerDialog(CreateOrEditMeetActivity.this, time -> {
                        if (DateTimeUtils.isBeforeNow(DateUtils.parseTime(time))) {
                            showToast(getString(R.string.end_time_overdue));
                            return;
                        }
                        if (DateUtils.parseTime(time) < meetInvite.getBeginTime()) {
                            showToast(getString(R.string.end_time_smaller));
                            return;
                        }
                        meetInvite.setEndTime(DateUtils.parseTime(time));
                        refreshViews();
                        onScheduleChanged();
                    });
                    datePickerDialog.setOnDismissListener(dialog -> {
                        endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                        endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
                    });
                    endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                    endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
                    datePickerDialog.show();
                    datePickerDialog.setTime(meetInvite.getEndTime());
                    DotClickReporter.report(CodeTable.meetInviteTimeClick);
                });


        // Opens the recorder picker with request code 30004, preselecting the current recorders if
        // any. In subType 1 the picker is scoped by admin role to orgId.
        setDebouncedClick(recorderView, v -> {

            if (CollectionUtils.isNotEmptyCollection(recorderView.getSelectMember())) {
                if (subType == 1) {
                    SelectReceiverActivity.launchByAdminRole(this, orgId, 1, 4, 2, 433, recorderView.getSelectMember(), 30004);
                } else {
                    SelectReceiverActivity.launchSimple(this, 1, 4, 2, 433, recorderView.getSelectMember(), 30004);
                }
            } else {
                if (subType == 1) {
                    SelectReceiverActivity.launchByAdminRole(this, orgId, 1, 4, 2, 433, null, 30004);
                } else {
                    SelectPersonActivity.launchPlain(this, 1, 4, 2, 433, 30004);

                }
            }
            DotClickReporter.report(CodeTable.meetInviteRecorderClick);

        });
        setDebouncedClick(needMoreView, v -> {
            DotClickReporter.report(CodeTable.meetInviteNeedMoreClick);
            // Passes the whole invite with the entry and sub types to the need screen under
            // request code 30005.
            MeetNeedActivity.launchWithType(this, meetInvite, entryType, subType, 30005);
        });

        // Shared by the mail and attachment placeholders: it hides the tapped placeholder and
        // shows the view stored in its tag, so the tags must be set before any click.
        View.OnClickListener onMailAndTaskToShow = v -> {
            v.setVisibility(View.GONE);
            View target = (View) v.getTag();
            target.setVisibility(View.VISIBLE);
        };
        vMailShow.setTag(mailLayout);
        // The attachment section is the parent of addAttachTv, a view provided by the base class.
        vAttachShow.setTag(addAttachTv.getParent());
        setDebouncedClick(vMailShow, onMailAndTaskToShow);
        setDebouncedClick(vAttachShow, onMailAndTaskToShow);
        setDebouncedClick(conflictLayout, v -> {
            // A conflict check needs at least one member. Members and recorders are joined into
            // one list of UserVo.
            List<MeetInviteMemberVo> members = meetInvite.getMembers();
            if (CollectionUtils.isEmptyCollection(members)) {
                showToast(getString(R.string.workbench_tips_not_select_meeting_person));
                return;
            }

            List<MeetInviteMemberVo> recorders = meetInvite.getRecorders();
            List<MeetInviteMemberVo> muser = new ArrayList<>(members);
            if (CollectionUtils.isNotEmptyCollection(recorders)) {
                muser.addAll(recorders);
            }
            MeetingConflictFragment.start(this,
                    com.annimon.stream.Stream.of(muser)
                            .map(meetInviteMemberVo -> {
                                UserVo user = new UserVo();
                                // Long.parseLong throws NumberFormatException on a uid that is not
                                // numeric.
                                user.setUid(Long.parseLong(meetInviteMemberVo.getUid()));
                                user.setName(meetInviteMemberVo.getName());
                                return user;
                            })
                            .toList(),
                    new Pair<>(meetInvite.getBeginTime(), meetInvite.getEndTime()),
                    meetInvite.getMeetingId(), 30007);
        });
    }

    /**
     * Repaints the whole form from meetInvite. It runs once at the end of onCreate and again after
     * most picker results.
     */
    private void refreshViews() {

        if (!TextUtils.isEmpty(meetInvite.getVoiceUrl())) {
            recordView.setVoice(meetInvite.getVoiceUrl(), meetInvite.getVoiceLength(), meetInvite.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
        } else {
            recordView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(meetInvite.getContent())) {
            // Setting the text fires the content watcher, which stores the same text again. The
            // cursor is then placed at the end.
            contentEt.setText(EmojiTextUtils.toSmileText(this, meetInvite.getContent()));
            contentEt.setSelection(meetInvite.getContent().length());
        } else {
            contentEt.setText("");
        }

        refreshAttachments();
        if (!TextUtils.isEmpty(meetInvite.getAddress())) {
            addressTv.setText(EmojiTextUtils.toSmileText(this, meetInvite.getAddress()));
        } else {
            addressTv.setText("");
        }
        refreshMemberAvatars();
        recorderView.setMemberAbles(meetInvite.getRecorders());

        updateTimeLabels();

        // The normal mode shows typeView only when a type is set. Mode 1 hides typeView and shows
        // its type in typeDjView together with the host list.
        if (subType != 1) {
            //普通 只能事普通会议
            if (!TextUtils.isEmpty(meetInvite.getMeetingType())) {
                typeView.setVisibility(View.VISIBLE);
                typeView.setContent(meetInvite.getMeetingType());
            } else {
                typeView.setVisibility(View.GONE);
            }
        } else {
            masterView.setMemberAbles(meetInvite.getHostUsers());
            typeView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(meetInvite.getMeetingType())) {
                typeDjView.setContent(meetInvite.getMeetingType());
            }
        }

        // Only 0, 30, 60 and 1440 have their own strings. Any other value, including 5, 10 and 15,
        // uses remind_before_xmin with the minute count; 15, for example, is formatted with 15.
        switch (meetInvite.getRemindMin()) {
            case 0:
                remindTimeTv.setText(getString(R.string.remind_at_time));
                break;
            case 30:
                remindTimeTv.setText(getString(R.string.remind_before_30min));
                break;
            case 60:
                remindTimeTv.setText(getString(R.string.remind_before_60min));
                break;
            case 1440:
                remindTimeTv.setText(getString(R.string.remind_before_1day));
                break;
            default:
                remindTimeTv.setText(getString(R.string.remind_before_xmin, meetInvite.getRemindMin()));
                break;
        }

        // The SMS chip is drawn filled when remindType is 1 and outlined otherwise. The phone chip
        // below follows the same rule for the voice flag.
        if (meetInvite.getRemindType() == 1) {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        if (meetInvite.getIsVoiceRemind()) {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        if (meetInvite.isPushMail()) {
            mailSbtn.setChecked(true);
        } else {
            mailSbtn.setChecked(false);
        }

        //编辑
        if (meetInvite.getMeetingId() != 0) {
            //展开邮件和附件
            vMailShow.performClick();
            // A non-zero meeting id means a saved meeting. performClick runs the placeholder
            // handler, which hides each placeholder and shows its section; repeating it leaves the
            // same state.
            vAttachShow.performClick();
        }
    }

    /**
     * When start and end fall on the same day the short date format is used for both, otherwise
     * the long format. The weekday is appended to the title rows, and the time rows show hour and
     * minute only.
     */
    private void updateTimeLabels() {
        String start;
        String end;
        //是否在同一天
        if (DateUtils.isSameDay(meetInvite.getBeginTime(), meetInvite.getEndTime())) {
            start = DateUtils.formatShortDate(meetInvite.getBeginTime());
            end = DateUtils.formatShortDate(meetInvite.getEndTime());
        } else {
            start = DateUtils.formatLongDate(meetInvite.getBeginTime());
            end = DateUtils.formatLongDate(meetInvite.getEndTime());
        }
        String startWeek = DateTimeUtils.formatWeekday(meetInvite.getBeginTime());
        String endWeek = DateTimeUtils.formatWeekday(meetInvite.getEndTime());

        startTimeTitleTv.setText(getString(R.string.start_time_label, start + " " + startWeek));
        endTimeTitleTv.setText(getString(R.string.end_time_label, end + " " + endWeek));

        start = DateUtils.formatHourMinute(meetInvite.getBeginTime());
        end = DateUtils.formatHourMinute(meetInvite.getEndTime());
        startTimeTv.setText(start);
        endTimeTv.setText(end);
    }

    private void onScheduleChanged() {
    }

    /**
     * subType 0 shows the member tag and hides the host and department views. subType 1 does the
     * reverse. Other values change no views.
     */
    private void applyMeetingTypeMode() {
        switch (subType) {
            case 0:
                typeDjView.setVisibility(View.GONE);
                djNameLayout.setVisibility(View.GONE);
                memberTagTv.setVisibility(View.VISIBLE);
                masterView.setVisibility(View.GONE);

                contentEt.setHint("请输入会议内容");
                break;
            case 1:
                // The org id comes from the "orgId" extra only in this mode, keeping the current
                // field value as the default.
                orgId = getIntent().getLongExtra("orgId", orgId);
                typeDjView.setVisibility(View.VISIBLE);
                djNameLayout.setVisibility(View.VISIBLE);
                memberTagTv.setVisibility(View.GONE);
                masterView.setVisibility(View.VISIBLE);
                typeView.setVisibility(View.GONE);

                contentEt.setHint("请输入会议议题...");

                // The department id stays 0 unless the user has permission for the org and an
                // admin role exists. The name is then looked up synchronously from the contacts
                // database.
                long deptId = 0;
                ContactsRepository contactDS = AppDataManager.getInstance().getContactsDataSource();
                if (contactDS.hasOrgPermission(orgId)) {
                    PBAdminRole role = contactDS.getAdminRole(orgId);
                    if (role != null) {
                        deptId = role.getDeptId();
                    }
                }
                final String deptName = ServiceLocator.getInstance().getContactsDbManager().getDepartmentName(orgId, deptId);
                // The text is set in a posted runnable, so it runs from the view's message queue
                // rather than in the middle of onCreate.
                djNameText.post(new Runnable() {
                    @Override
                    public void run() {
                        djNameText.setAdaptiveText(deptName);
                    }
                });
                // 当前用户默认为主持人
                if (CollectionUtils.isEmptyCollection(meetInvite.getHostUsers())) {
                    meetInvite.setHostUsers(new ArrayList<>());
                    meetInvite.getHostUsers().add(new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getUserName()));
                }
                break;
        }

    }

    /**
     * Wraps the start time in a new invite and goes through the create path, where initCreateData
     * sets the end to two hours after the start.
     */
    public static void launchWithBeginTime(Activity activity, long beginTime, int requestCode) {
        MeetInviteVo meetInvite = new MeetInviteVo();
        meetInvite.setBeginTime(beginTime);
        launchCreate(activity, meetInvite, requestCode);
    }

    /**
     * Type 4 makes onRemindSaved return a forward message for the chat that started this screen.
     */
    public static void launchWithInvite(Activity activity, MeetInviteVo meetInviteVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditMeetActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("meetInviteVo", meetInviteVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 在指定组织下创建会议
     */
    public static void launchWithOrg(Activity activity, long orgId, MeetInviteVo meetInviteVo,
                                     int subType, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditMeetActivity.class);
        intent.putExtra("meetInviteVo", meetInviteVo);
        intent.putExtra("type", 1);
        intent.putExtra("orgId", orgId);
        intent.putExtra("subType", subType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 在指定组织下按开始时间创建会议
     */
    public static void launchWithOrgAndBeginTime(Activity activity, long orgId, long beginTime, int subType,
                                                 int requestCode) {
        // Builds an invite holding only the start time and delegates to launchWithOrg.
        MeetInviteVo meetInviteVo = new MeetInviteVo();
        meetInviteVo.setBeginTime(beginTime);
        launchWithOrg(activity, orgId, meetInviteVo, subType, requestCode);
    }

    /**
     * 创建会议
     */
    public static void launchCreate(Activity activity, MeetInviteVo meetInviteVo, int requestCode) {
        // No sub type extra is sent, so onCreate falls back to 0.
        Intent intent = new Intent(activity, CreateOrEditMeetActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("meetInviteVo", meetInviteVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 编辑会议
     */
    public static void launchEdit(Activity activity, MeetInviteVo meetInviteVo, int subType, int requestCode) {
        // Type 2 edit. initEditData clones this invite as the baseline for the edit.
        Intent intent = new Intent(activity, CreateOrEditMeetActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("meetInviteVo", meetInviteVo);
        intent.putExtra("subType", subType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 通过会议室预约数据创建会议
     */
    public static void launchFromRoomBooking(Activity activity, MyBookRoomVo myBookRoomVo, int requestCode) {
        // Type 3 sends only the booking; initFromRoomBooking builds the invite from it.
        Intent intent = new Intent(activity, CreateOrEditMeetActivity.class);
        intent.putExtra("myBookRoomVo", myBookRoomVo);
        intent.putExtra("type", 3);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @OnClick({R.id.back, R.id.members_layout, R.id.master_view, R.id.member_tag_tv, R.id.address_layout, R.id.right_tv, R.id.need_more_view,
            R.id.remind_time_layout, R.id.msg_remind_tv, R.id.phone_remind_tv,
            R.id.content_et, R.id.app_remind_tv, R.id.type_dj_view, R.id.input_layout})
    public void onClick(View view) {
        // Dispatches every bound click; the time rows, recorder, type and conflict views are
        // handled by listeners set in bindAddAttachClick.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.member_tag_tv: {
                // Preselects the current members and uses request code 30000, so the result is
                // handled by the same members branch in onActivityResult.
                ArrayList<UserVo> userArr = new ArrayList<>();
                if (CollectionUtils.isNotEmptyCollection(meetInvite.getMembers())) {
                    for (MeetInviteMemberVo invite : meetInvite.getMembers()) {
                        UserVo vo = new UserVo();
                        vo.uid = Long.valueOf(invite.getUid());
                        vo.name = invite.getName();
                        userArr.add(vo);
                    }
                }
                SelectPersonActivity.launchBasic(this, 1, 1, 2000, 1, 256, userArr, 1, 30000);
                break;
            }
            case R.id.members_layout:
                // Members are converted to UserVo for preselection. Long.valueOf fails on a uid
                // that is not numeric. Mode 1 uses the admin-role picker scoped to orgId, and
                // every branch returns on 30000.
                CommonUtils.hideKeyboard(this, contentEt);
                if (meetInvite.getMembers() != null && !meetInvite.getMembers().isEmpty()) {
                    ArrayList<UserVo> userArr = new ArrayList<>();
                    for (MeetInviteMemberVo invite : meetInvite.getMembers()) {
                        UserVo vo = new UserVo();
                        vo.uid = Long.valueOf(invite.getUid());
                        vo.name = invite.getName();
                        userArr.add(vo);
                    }
                    if (subType == 1) {
                        SelectReceiverActivity.launchByAdminRole(this, orgId, 1, 2000, 1, 433, userArr, 30000);
                    } else {
                        SelectReceiverActivity.launchForBiz(this, 27, 1, 2000, 1, 433, userArr, 0, 30000);
                    }
                } else {
                    if (subType == 1) {
                        SelectReceiverActivity.launchByAdminRole(this, orgId, 1, 2000, 1, 433, new ArrayList<>(), 30000);
                    } else {
                        SelectPersonActivity.launchPlain(this, 1, 2000, 1, 433, 30000);
                    }
                }
                DotClickReporter.report(CodeTable.meetInviteMembersClick);
                break;
            case R.id.master_view:
                // The host picker is always scoped by admin role to orgId and returns on 30006.
                if (CollectionUtils.isNotEmptyCollection(masterView.getSelectMember())) {
                    SelectReceiverActivity.launchByAdminRole(this, orgId, 1, 4, 2, 433, masterView.getSelectMember(), 30006);
                } else {
                    SelectReceiverActivity.launchByAdminRole(this, orgId, 1, 4, 2, 433, null, 30006);
                }
                break;
            case R.id.address_layout:
                //选择地点
                DotClickReporter.report(UsageEvents.workbenchMeetinginviteChoosemeetingroom);
                // Without a room, the address picker opens with the free-text address. With a
                // room, the room-choice picker opens prefilled with it. Both pass the current
                // times and return on 30003.
                if (meetInvite.getRoomAddrId() <= 0) {
                    ChooseRoomActivity.startForAddress(this, entryType, AccountManager.getInstance().getCurrentOrgId(), meetInvite.getBeginTime(), meetInvite.getEndTime(),
                            meetInvite.getAddress(), 0L, 30003);
                } else {
                    RoomVo roomVo = new RoomVo();
                    roomVo.setRoomId(meetInvite.getRoomAddrId());
                    roomVo.setName(meetInvite.getRoomName());
                    roomVo.setOrgId(meetInvite.getRoomOrgId());

                    ChooseRoomActivity.startForRoomChoice(this, entryType, AccountManager.getInstance().getCurrentOrgId(), meetInvite.getBeginTime(), meetInvite.getEndTime(),
                            new RoomChoiceVo(3, roomVo), meetInvite.getMeetingId(), 30003);
                }
                DotClickReporter.report(CodeTable.meetInviteAddressClick);
                break;
            case R.id.content_et:
            case R.id.input_layout:
                // Tapping the text area closes the reminder picker panel if it is open.
                if (chooseType.isShown()) {
                    chooseType.setVisibility(View.GONE);
                }
                break;
            case R.id.right_tv:
                // The keyboard is hidden first; checkAndSubmit either shows a toast and stops, or
                // hands the invite on.
                hideKeyboard();
                //检查正确性
                checkAndSubmit();
                DotClickReporter.report(CodeTable.meetInviteSubmit);
                break;
            case R.id.remind_time_layout:
                // Preselects the picker entry from the label currently shown.
                chooseType.setSelected(remindTimeTv.getText().toString());
                chooseType.setVisibility(View.VISIBLE);
                DotClickReporter.report(CodeTable.meetInviteRemindTimeClick);
                break;
            case R.id.msg_remind_tv:
                //短信提醒
                if (meetInvite.getRemindType() == 1) {
                    meetInvite.setRemindType(0);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    meetInvite.setRemindType(1);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                DotClickReporter.report(CodeTable.meetInviteSmsRemindClick);
                break;
            case R.id.phone_remind_tv:
                //电话提醒
                if (meetInvite.getIsVoiceRemind()) {
                    meetInvite.setIsVoiceRemind(false);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    meetInvite.setIsVoiceRemind(true);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                DotClickReporter.report(CodeTable.meetInvitePhoneRemindClick);
                break;
            case R.id.app_remind_tv:
                showToast(getString(R.string.meet_app_remind_hint));
                break;
            case R.id.type_dj_view:
                // The DJ meeting type cannot be changed while editing. Otherwise the types load
                // and arrive in showMeetingTypes.
                if (entryType == 2) return;
                //加载党建会议
                meetPresenter.loadMeetingTypes(orgId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme applies when the window is created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_meetremind);
        DotClickReporter.report(CodeTable.meetInviteCreateShow);
        // Views must be bound before any field is used, and EventBus registration enables
        // onEventMainThread.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        meetPresenter = new RemindSavePresenter(this);
        helper = new ConflictPresenter();
        helper.attachView(this);

        // Must be loaded before bindAddAttachClick calls updateRemindChoices, which indexes into
        // it.
        remindOptions = getResources().getStringArray(R.array.remind_array);

        //设置时间框宽度
        int timeLayoutWidth = CommonUtils.getScreenWidth(this) / 2 + CommonUtils.dipToPx(this, 8.0F);
        startTimeLayout.getLayoutParams().width = timeLayoutWidth;
        endTimeLayout.getLayoutParams().width = timeLayoutWidth;

        // Both extras must be read before the init paths, because applyMeetingTypeMode branches on
        // subType.
        meetInvite = (MeetInviteVo) getIntent().getSerializableExtra("meetInviteVo");
        subType = getIntent().getIntExtra("subType", 0);
        entryType = getIntent().getIntExtra("type", 0);
        switch (entryType) {
            case 1://新建会议
                initCreateData();
                break;
            case 2://编辑会议
                initEditData();
                break;
            case 3://房间预约创建会议
                initFromRoomBooking();
                break;
            case 4://IM内转发创建会议
                initCreateData();
                break;
            // An unknown or missing type closes the screen before any listener is bound.
            default:
                finish();
                return;

        }

        selectPersonTitleTv.setText(R.string.meeting_meet_member);
        // Listeners are bound after initialisation and refreshViews runs last, so the first paint
        // reflects the initialised invite.
        bindAddAttachClick();
        refreshViews();


    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached and the EventBus registration is removed so that no
        // callback reaches a destroyed activity.
        super.onDestroy();
        unbinder.unbind();
        meetPresenter.detach();
        helper.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any DropMeetInviteEvent closes this screen; the event's content is not checked.
     */
    public void onEventMainThread(DropMeetInviteEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A visible recorder holding a recording path is stopped when the screen pauses.
        if (recordView.isShown() && !TextUtil.isBlank(recordView.getmRecordPath())) {
            recordView.stop();
        }
    }


    //选择结果返回回来
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read here; the mail login code 30001 is handled below for
        // either outcome.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Times from the room picker replace the current ones only when they are positive,
                // since the defaults are -1.
                case 30003: {
                    RoomChoiceVo roomChoice = (RoomChoiceVo) data.getSerializableExtra("roomChoiceVo");
                    String addressStr = data.getStringExtra("addressString");
                    long beginTime = data.getLongExtra("beginTime", -1);
                    long endTime = data.getLongExtra("endTime", -1);
                    if (beginTime > 0) {
                        meetInvite.setBeginTime(beginTime);
                    }
                    if (endTime > 0) {
                        meetInvite.setEndTime(endTime);
                    }
                    //会议室
                    if (roomChoice != null && roomChoice.getRoomVo() != null) {
                        RoomVo roomVo = roomChoice.getRoomVo();
                        meetInvite.setAddress(roomVo.getName());
                        meetInvite.setRoomName(roomVo.getName());
                        meetInvite.setRoomAddrId(roomVo.getRoomId());
                        meetInvite.setRoomOrgId(roomVo.getOrgId());
                    } else {
                        meetInvite.setAddress(addressStr);
                        meetInvite.setRoomName("");
                        meetInvite.setRoomAddrId(0);
                        meetInvite.setRoomOrgId(0);
                    }
                    refreshViews();
                    break;
                }

                case 30000: {

                    // The three lists are made non-null so that the retainAll calls and the
                    // additions below cannot fail.
                    @SuppressWarnings("unchecked")
                    List<UserVo> newUserList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");

                    if (meetInvite.getMembers() == null) {
                        meetInvite.setMembers(new ArrayList<>());
                    }

                    if (meetInvite.getHostUsers() == null) {
                        meetInvite.setHostUsers(new ArrayList<>());
                    }

                    if (meetInvite.getRecorders() == null) {
                        meetInvite.setRecorders(new ArrayList<>());
                    }

                    //重置为0
                    meetInvite.getMembers().clear();

                    // The member list is rebuilt from the picker result. The current user is
                    // skipped by comparing uid strings, so they never appear among the members.
                    if (null != newUserList) {
                        //重构
                        for (UserVo userVo : newUserList) {
                            //自己不让选
                            if (("" + userVo.uid).equals(AccountManager.getInstance().getUserId())) {
                                continue;
                            }
                            // The lookup in originalInvite uses MeetInviteMemberVo equality on a
                            // new object carrying only the uid. In edit mode a returning member
                            // keeps the stored name, remind, delete, status, binding and reply. A
                            // new member gets remind on, status 0 and no reply.
                            MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo();
                            meetInviteMemberVo.setUid(String.valueOf(userVo.uid));
                            //保留已经存在的状态
                            if (entryType == 2 && originalInvite != null
                                    && !CollectionUtils.isEmptyCollection(originalInvite.getMembers())
                                    && originalInvite.getMembers().contains(meetInviteMemberVo)) {
                                int indexOf = originalInvite.getMembers().indexOf(meetInviteMemberVo);
                                MeetInviteMemberVo saveVo = originalInvite.getMembers().get(indexOf);
                                meetInviteMemberVo.setName(saveVo.getName());
                                meetInviteMemberVo.setRemind(saveVo.isRemind());
                                meetInviteMemberVo.setDelete(saveVo.isDelete());
                                meetInviteMemberVo.setStatus(saveVo.getStatus());
                                meetInviteMemberVo.setBindingMail(saveVo.isBindingMail());
                                meetInviteMemberVo.setGmtReply(saveVo.getGmtReply());
                                meetInviteMemberVo.setReply(saveVo.getReply());
                            } else {
                                //状态是未知的
                                meetInviteMemberVo.setName(userVo.name);
                                meetInviteMemberVo.setRemind(true);
                                meetInviteMemberVo.setDelete(false);
                                meetInviteMemberVo.setStatus(0);
                                meetInviteMemberVo.setBindingMail(false);
                                meetInviteMemberVo.setGmtReply(0);
                                meetInviteMemberVo.setReply(null);
                            }

                            meetInvite.getMembers().add(meetInviteMemberVo);
                        }

                    }
                    //移除多余的
                    if (CollectionUtils.isNotEmptyCollection(meetInvite.getRecorders())) {
                        // Recorders are narrowed to those still among the members. Because the
                        // current user is never a member, they are removed here and then put back
                        // at the front. Example: recorders [me, A, B] and new members [A, C]
                        // become [A], then [me, A].
                        meetInvite.getRecorders().retainAll(meetInvite.getMembers());
                        //加上自己
                        meetInvite.getRecorders().add(0, new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getUserName()));
                    }
                    refreshMemberAvatars();
                    recorderView.setMemberAbles(meetInvite.getRecorders());
                    //移除多余的
                    if (CollectionUtils.isNotEmptyCollection(meetInvite.getHostUsers())) {
                        // Hosts are narrowed to the new members in the same way and the current
                        // user is re-added at the front.
                        meetInvite.getHostUsers().retainAll(meetInvite.getMembers());
                        //加上自己
                        meetInvite.getHostUsers().add(0, new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getUserName()));
                    }
                    refreshMemberAvatars();
                    masterView.setMemberAbles(meetInvite.getHostUsers());

                    onScheduleChanged();
                    break;
                }
                // The recorder list is rebuilt from the pick, keeping stored state in edit mode.
                case 30004: {
                    @SuppressWarnings("unchecked")
                    List<UserVo> newUserList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");

                    if (meetInvite.getMembers() == null) {
                        meetInvite.setMembers(new ArrayList<>());
                    }

                    if (meetInvite.getRecorders() == null) {
                        meetInvite.setRecorders(new ArrayList<>());
                    }

                    //重置为0
                    meetInvite.getRecorders().clear();

                    if (!CollectionUtils.isEmptyCollection(newUserList)) {
                        //重构
                        for (UserVo userVo : newUserList) {
                            MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo();
                            meetInviteMemberVo.setUid(String.valueOf(userVo.uid));
                            //保留已经存在的状态
                            if (entryType == 2 && originalInvite != null
                                    && !CollectionUtils.isEmptyCollection(originalInvite.getMembers())
                                    && originalInvite.getMembers().contains(meetInviteMemberVo)) {
                                int indexOf = originalInvite.getMembers().indexOf(meetInviteMemberVo);
                                MeetInviteMemberVo saveVo = originalInvite.getMembers().get(indexOf);
                                meetInviteMemberVo.setName(saveVo.getName());
                                meetInviteMemberVo.setRemind(saveVo.isRemind());
                                meetInviteMemberVo.setDelete(saveVo.isDelete());
                                meetInviteMemberVo.setStatus(saveVo.getStatus());
                                meetInviteMemberVo.setBindingMail(saveVo.isBindingMail());
                                meetInviteMemberVo.setGmtReply(saveVo.getGmtReply());
                                meetInviteMemberVo.setReply(saveVo.getReply());
                            } else {
                                //状态是未知的
                                meetInviteMemberVo.setName(userVo.name);
                                meetInviteMemberVo.setRemind(true);
                                meetInviteMemberVo.setDelete(false);
                                meetInviteMemberVo.setStatus(0);
                                meetInviteMemberVo.setBindingMail(false);
                                meetInviteMemberVo.setGmtReply(0);
                                meetInviteMemberVo.setReply(null);
                            }

                            meetInvite.getRecorders().add(meetInviteMemberVo);
                        }
                    }
                    //不加自己
                    if (CollectionUtils.isNotEmptyCollection(meetInvite.getRecorders())) {
                        // Any recorder who is not yet a member, other than the current user, is
                        // appended to the members, so recorders always count as participants.
                        for (MeetInviteMemberVo recorder : meetInvite.getRecorders()) {
                            //自动增加到参与人中
                            if (!meetInvite.getMembers().contains(recorder) && !AccountManager.getInstance().getUserId().equals(recorder.getUid())) {
                                meetInvite.getMembers().add(recorder);
                            }
                        }
                    }
                    refreshMemberAvatars();
                    recorderView.setMemberAbles(meetInvite.getRecorders());
                    break;

                }
                // The host list is rebuilt from the pick with the same rules as the recorder list.
                case 30006: {

                    @SuppressWarnings("unchecked")
                    List<UserVo> newUserList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");

                    if (meetInvite.getMembers() == null) {
                        meetInvite.setMembers(new ArrayList<>());
                    }
                    if (meetInvite.getHostUsers() == null) {
                        meetInvite.setHostUsers(new ArrayList<>());
                    }

                    //重置为0
                    meetInvite.getHostUsers().clear();

                    if (!CollectionUtils.isEmptyCollection(newUserList)) {
                        //重构
                        for (UserVo userVo : newUserList) {
                            MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo();
                            meetInviteMemberVo.setUid(String.valueOf(userVo.uid));
                            //保留已经存在的状态
                            if (entryType == 2 && originalInvite != null
                                    && !CollectionUtils.isEmptyCollection(originalInvite.getMembers())
                                    && originalInvite.getMembers().contains(meetInviteMemberVo)) {
                                int indexOf = originalInvite.getMembers().indexOf(meetInviteMemberVo);
                                MeetInviteMemberVo saveVo = originalInvite.getMembers().get(indexOf);
                                meetInviteMemberVo.setName(saveVo.getName());
                                meetInviteMemberVo.setRemind(saveVo.isRemind());
                                meetInviteMemberVo.setDelete(saveVo.isDelete());
                                meetInviteMemberVo.setStatus(saveVo.getStatus());
                                meetInviteMemberVo.setBindingMail(saveVo.isBindingMail());
                                meetInviteMemberVo.setGmtReply(saveVo.getGmtReply());
                                meetInviteMemberVo.setReply(saveVo.getReply());
                            } else {
                                //状态是未知的
                                meetInviteMemberVo.setName(userVo.name);
                                meetInviteMemberVo.setRemind(true);
                                meetInviteMemberVo.setDelete(false);
                                meetInviteMemberVo.setStatus(0);
                                meetInviteMemberVo.setBindingMail(false);
                                meetInviteMemberVo.setGmtReply(0);
                                meetInviteMemberVo.setReply(null);
                            }

                            meetInvite.getHostUsers().add(meetInviteMemberVo);
                        }
                    }
                    //不加自己

                    if (CollectionUtils.isNotEmptyCollection(meetInvite.getHostUsers())) {
                        // Hosts who are not yet members, other than the current user, are appended
                        // to the members.
                        for (MeetInviteMemberVo host : meetInvite.getHostUsers()) {
                            //自动增加到参与人中
                            if (!meetInvite.getMembers().contains(host) && !AccountManager.getInstance().getUserId().equals(host.getUid())) {
                                meetInvite.getMembers().add(host);
                            }
                        }
                    }
                    refreshMemberAvatars();
                    masterView.setMemberAbles(meetInvite.getHostUsers());
                    break;
                }
                // The conflict screen may return adjusted times; each one replaces the current
                // value only when it is positive.
                case 30007: {
                    if (data != null) {
                        long startTime = data.getLongExtra("startTime", 0L);
                        long endTime = data.getLongExtra("endTime", 0L);
                        if (startTime > 0) {
                            meetInvite.setBeginTime(startTime);
                        }
                        if (endTime > 0) {
                            meetInvite.setEndTime(endTime);
                        }
                        refreshViews();
                        onScheduleChanged();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // Checked outside the success switch, so a cancelled mail login turns both the switch and
        // the flag off.
        if (requestCode == 30001) {
            if (resultCode == Activity.RESULT_OK) {
                mailSbtn.setChecked(true);
                meetInvite.setPushMail(true);
            } else {
                mailSbtn.setChecked(false);
                meetInvite.setPushMail(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        //编辑模式都提示
        if (entryType == 2) {
            // In edit mode the confirm dialog always appears. When creating, the screen closes
            // silently only if text, voice and members are all empty.
            showExitConfirm();
            return;
        }
        if (TextUtil.isBlank(meetInvite.getContent()) && TextUtil.isBlank(meetInvite.getVoiceUrl()) && CollectionUtils.isEmptyCollection(meetInvite.getMembers())) {
            finish();
            return;
        }
        showExitConfirm();
    }

    private void showExitConfirm() {
        // The message depends on the mode, and finish is passed to the dialog as its callback.
        TextView view = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (entryType == 2) {
            view.setText(getText(R.string.not_finish_content));
        } else {
            view.setText(getText(R.string.dialog_cancel_create_meet_invite));
        }
        CommonDialog commonDialog = new CommonDialog(CreateOrEditMeetActivity.this, this::finish);
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    private void showEditConfirm() {
        TextView view = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        view.setText(getText(R.string.dialog_confirm_edit_meet_invite));
        // The edit is sent with the first-submit flag true, as on the create path.
        CommonDialog commonDialog = new CommonDialog(CreateOrEditMeetActivity.this, () -> {
            meetPresenter.submitEditRemind(meetInvite, originalInvite, true);
        });
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showRoomConflict() {
        // Cancel passes null, so the dialog only closes and nothing is saved. Continue resubmits
        // through the path matching the entry type, passing originalInvite on the edit path.
        DialogUtils.showDualButtonDialog(this, this.getString(R.string.room_approve_conflict),
                this.getString(R.string.room_approve_conflict_cancel),
                this.getString(R.string.room_approve_conflict_continue),
                null, () -> {
                    if (entryType == 1 || entryType == 3 || entryType == 4) {
                        meetPresenter.submitRemind(meetInvite, false, subType);
                    } else {
                        meetPresenter.submitEditRemind(meetInvite, originalInvite, false);
                    }
                });
    }

    @Override
    public void onRemindSaved(boolean needsApproval) {
        Intent intent = new Intent();

        // The start time is returned as "createTime" unless the screen was opened from a room
        // booking.
        if (entryType != 3) {
            intent.putExtra("createTime", meetInvite.getBeginTime());
        }
        // For the chat entry, a ForwardMessageVo carrying a schedule card built from the saved
        // invite is returned as "data", so the caller can post it.
        if (entryType == 4) {
            ForwardMessageVo messageVo = new ForwardMessageVo();
            ImScheduleVo schedule = new ImScheduleVo();
            schedule.setUid(meetInvite.getCreatorUid());
            schedule.setName(meetInvite.getCreatorName());
            schedule.setTime(meetInvite.getCreateTime());
            schedule.setAudioUrl(meetInvite.getVoiceUrl());
            schedule.setDuration(meetInvite.getVoiceLength());
            schedule.setVoice(CollectionUtils.toIntArray(meetInvite.getVoiceWave()));
            schedule.setBizName(getString(R.string.invite_meeting));
            schedule.setAction(CommonUtils.buildOpenPageUrl(3, meetInvite.getMeetingId()));
            schedule.setColor("#4E9AFA");
            schedule.setTitle(meetInvite.getContent());
            List<String> contents = new ArrayList<>();
            contents.add(getString(R.string.meet_time));
            contents.add(DateUtils.formatDateTime(meetInvite.getBeginTime()) + " - " + DateUtils.formatDateTime(meetInvite.getEndTime()));
            schedule.setContent(contents);

            messageVo.setContent("[" + getString(R.string.invite_meeting) + "]");
            messageVo.setType(27);
            messageVo.setScheduleVo(schedule);
            intent.putExtra("data", messageVo);
        }
        // The result must be set before finish for the caller to receive it. The code after finish
        // still runs and either opens the room approval page or shows a success toast.
        setResult(RESULT_OK, intent);
        finish();
        if (needsApproval) {
            MeetRemindUtil.openMeetingRoomApproval(this, meetInvite.getMeetingId(), meetInvite.getRoomOrgId());
        } else {
            showToast(getString(R.string.create_successful));
        }
    }

    @Override
    public void onRemindModified(boolean needsApproval) {
        Intent intent = new Intent();

        // Returns the edited invite and posts an EventRoom with type 7 on EventBus before closing.
        intent.putExtra("edit_meetInviteVo", meetInvite);
        setResult(RESULT_OK, intent);
        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 7;
        EventBus.getDefault().post(eventRoom);
        finish();

        if (needsApproval) {
            MeetRemindUtil.openMeetingRoomApproval(this, meetInvite.getMeetingId(), meetInvite.getRoomOrgId());
        } else {
            showToast(getString(R.string.edit_successful));
        }
    }

    @Override
    public void showConflict(ConflictVo conflict) {
        // The conflict row, which also opens the conflict screen, is shown only when the count is
        // positive and hidden otherwise.
        if (conflict.getConflictNum() > 0) {
            conflictLayout.setVisibility(View.VISIBLE);
            vConflictNum.setText(String.format(getString(R.string.meet_conflict_tips), conflict.getConflictNum()));
        } else {
            conflictLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the base class with the updated attachment list.
     */
    @Override
    protected void setAttachments(List attachments) {
        meetInvite.setAttachments(attachments);
    }

    @Override
    public void showMeetingTypes(ArrayList<DJMeetingTypeInfo> types) {
        // A null or empty list shows no dialog. Otherwise the names and infos stay in the same
        // order, so one list position sets the name, id and preset id together.
        if (CollectionUtils.isNotEmptyCollection(types)) {
            meetingTypeNames = new String[types.size()];
            meetingTypeInfos = types;
            for (int i = 0; i < types.size(); i++) {
                meetingTypeNames[i] = types.get(i).getName();
            }
            new ListDialog(this, "", meetingTypeNames, meetInvite.getMeetingType(), true, (parent, view, position, id) -> {
                meetInvite.setMeetingType(meetingTypeNames[position]);
                meetInvite.setMeetingTypeId(meetingTypeInfos.get(position).getId());
                meetInvite.setMeetingTypePresetId(meetingTypeInfos.get(position).getPresetId());
                typeDjView.setContent(meetingTypeNames[position]);
            }).show();
        }
    }

    @Override
    public void showSwitchState(boolean checked) {
        // Forwards the switch state to ConflictHelper.handle together with this activity.
        ConflictHelper.handle(this, checked);
    }

}
