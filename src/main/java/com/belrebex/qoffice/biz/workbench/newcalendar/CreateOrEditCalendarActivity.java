/*
 * Hosts the screen that both creates and edits a calendar entry: the mode comes from the "type"
 * extra (1 create, 2 edit) and the entry from the "calendarVo" extra. Every widget writes straight
 * into the one calendarVo held here: the text watchers, the whole-day switch, the time-range
 * validator, the delivery toggles, and results from the remind, address and member pickers.
 * refreshViews pushes calendarVo back into the widgets at startup and after the remind and address
 * results. Submitting validates calendarVo and hands it to the presenter to save or, after a
 * confirmation, update; the presenter's callbacks return a result to the caller and finish.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements CalendarAttachmentView so the presenter can report a finished save or update back to
 * this screen; attachments live inside calendarVo through the base class's getter and setter.
 */
public class CreateOrEditCalendarActivity extends BaseUploadAttachmentActivity<CalendarAttachmentPresenter> implements CalendarAttachmentView {

    @BindView(R.id.back)
    FontIcon backFi;

    @BindView(butterknife.R.id.title)
    TextView titleTv;

    @BindView(com.belrebex.sdcy.R.id.right_tv)
    TextView rightTv;

    @BindView(com.belrebex.sdcy.R.id.content_et)
    SmileEditText contentEt;

    @BindView(com.belrebex.sdcy.R.id.text_limit_tv)
    TextView textLimitTv;

    @BindView(com.belrebex.sdcy.R.id.text_input_layout)
    LinearLayout textInputLayout;

    @BindView(com.belrebex.sdcy.R.id.start_and_end_time_layout)
    StartAndEndTimeLayout startAndEndTimeLayout;

    @BindView(com.belrebex.sdcy.R.id.remind_layout)
    CommonItemView remindLayout;

    @BindView(com.belrebex.sdcy.R.id.notify_layout)
    NotifyWayItemView notifyLayout;

    @BindView(com.belrebex.sdcy.R.id.location_layout)
    CommonItemView locationLayout;

    @BindView(com.belrebex.sdcy.R.id.select_member_view)
    SelectMemberView selectMemberView;

    @BindView(com.belrebex.sdcy.R.id.desc_et)
    SmileEditText descEt;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;

    @BindView(R.id.whole_day_sbtn)
    SwitchButton wholeDaySbtn;

    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;

    @BindView(R.id.way_pay_desc_tv)
    TextView wayPayDescTv;

    @BindView(R.id.calendar_address)
    View vAddressShow;
    @BindView(R.id.calendar_member)
    View vMemberShow;
    @BindView(R.id.calendar_desc)
    View vDescShow;
    @BindView(R.id.calendar_attach)
    View vAttachShow;

    /**
     * Working copy of the entry; all edits land here, and this object is what gets submitted and
     * returned.
     */
    private CalendarVo calendarVo;
    /**
     * Exact begin and end kept while whole-day is on, so switching it off can bring back a time of
     * day; initEditData seeds them for entries that start as whole-day.
     */
    private long savedBeginTime;
    private long savedEndTime;

    private int type;// 1 添加 2 修改
    /**
     * Snapshot cloned in edit mode before any user change, used to carry existing members'
     * server-side fields through a new member selection.
     */
    private CalendarVo originalVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DotClickReporter.report(UsageEvents.popupPictureClick);
        // The extra can be absent, giving null; create mode then builds a fresh entry, while edit
        // mode closes.
        calendarVo = (CalendarVo) getIntent().getSerializableExtra("calendarVo");
        type = getIntent().getIntExtra("type", 0);
        rightTv.setText(R.string.complete);
        // Listeners and placeholder tags are set before the mode-specific init, which initEditData
        // needs because it clicks the placeholders that read those tags.
        bindAddAttachClick();
        switch (type) {
            case 1:
                initCreateData();
                break;
            case 2:
                initEditData();
                break;
            default:
                // A missing or unknown type closes the screen; the return keeps refreshViews from
                // touching calendarVo.
                finish();
                return;
        }
        // Also pushes the final begin and end into the time layout, since initCreateData can
        // change the end after the layout received its first values.
        refreshViews();
    }

    @Override
    protected void bindAddAttachClick() {
        super.bindAddAttachClick();
        // Scrolling the form hides the soft keyboard.
        scrollView.setOnScrollListener(this::hideKeyboard);
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        // The done button defers all validation and submission to checkAndSubmit.
        setDebouncedClick(rightTv, view -> {
            hideKeyboard();
            DotClickReporter.report(UsageEvents.scheduleNewScheduleAdmitClick);
            checkAndSubmit();
            DotClickReporter.report(UsageEvents.popupBannedtopostClick);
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
                // Builds the counter text from the current length and the 1000 limit; the digit
                // count of the length, e.g. 4 for 1005 characters, is the split point passed to
                // colorSplit, and the caution color is used only once the length passes 1000.
                String text = getString(R.string.hint_content_length, s.length(), 1000);
                String length = s.length() + "";
                CharSequence content;
                if (s.length() > 1000) {
                    content = TextUtil.colorSplit(text, length.length(), getResources().getColor(R.color.c_caution), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(content);
                } else {
                    content = TextUtil.colorSplit(text, length.length(), getResources().getColor(R.color.c_dark), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(content);
                }
                // 接近字数上限时才显示计数
                if (s.length() < 970) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }
                // Text over 1000 characters is kept as typed here; checkAndSubmit is what rejects
                // it.
                calendarVo.setContent(s.toString());
            }
        });
        // Turning whole-day on stores the exact times, then snaps the begin to the start of its
        // day and the end to the end of its day.
        wholeDaySbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            calendarVo.setIsWholeDay(isChecked);

            if(isChecked){
               savedBeginTime=calendarVo.getBeginTime();
               savedEndTime=calendarVo.getEndTime();
                calendarVo.setBeginTime(DateUtils.getStartOfDay(calendarVo.getBeginTime()));
                calendarVo.setEndTime(DateUtils.getEndOfDay(calendarVo.getEndTime()));
            }else{
                // Turning it off hands the current, day-snapped values together with the stored
                // ones to combineDateAndTime to rebuild timed values.
                calendarVo.setBeginTime(DateUtils.combineDateAndTime(calendarVo.getBeginTime(),savedBeginTime));
                calendarVo.setEndTime(DateUtils.combineDateAndTime(calendarVo.getEndTime(),savedEndTime));
            }
            // The layout is updated directly because this path does not call refreshViews.
            startAndEndTimeLayout.setTimeRange(isChecked,calendarVo.getBeginTime(),calendarVo.getEndTime());
            DotClickReporter.report(UsageEvents.popupSettingcompereClick);
        });
        // Validates a picked range and returns false to reject it, which leaves calendarVo
        // unchanged; only an accepted range is written back.
        startAndEndTimeLayout.setData(this, calendarVo.getBeginTime(), calendarVo.getEndTime(), (beginDate, endDate) -> {
            if (calendarVo.getIsWholeDay()) {
                // For whole-day entries a begin on a past day is refused, and so is a begin whose
                // day has already ended.
                if (DateTimeUtils.isBeforeToday(beginDate)) {
                    showMessage(getString(R.string.begin_time_overdue));
                    return false;
                }
                if(DateTimeUtils.isBeforeNow(DateUtils.getEndOfDay(beginDate))){
                    showMessage(getString(R.string.begin_time_overdue));
                    return false;
                }
            } else {
                // A timed entry may not begin before the current moment.
                if (DateTimeUtils.isBeforeNow(beginDate)) {
                    showMessage(getString(R.string.begin_time_overdue));
                    return false;
                }
            }
            if (DateTimeUtils.isBeforeNow(endDate)) {
                showMessage(getString(R.string.end_time_overdue));
                return false;
            }
            // A begin equal to the end passes; any end earlier than the begin is refused.
            if (endDate < beginDate) {
                showMessage(getString(R.string.end_time_smaller));
                return false;
            }
            calendarVo.setBeginTime(beginDate);
            calendarVo.setEndTime(endDate);
            DotClickReporter.report(UsageEvents.emailViewallcontactClick);
            return true;
        });
        setDebouncedClick(remindLayout, view -> {
            DotClickReporter.report(UsageEvents.emailChatbuttonClick);
            // Request code 30001 routes the picker's answer to the remind branch of
            // onActivityResult.
            RemindTimeSelectActivity.startRemindSelect(this, calendarVo.getIsWarm(), calendarVo.getWarnTime(), 30001);
        });
        // Both delivery toggles are accepted as given by returning true.
        notifyLayout.setRemindCallbacks(remindState -> {
            calendarVo.setMsgRemind(remindState);
            return true;
        }, remindState -> {
            calendarVo.setPhoneRemind(remindState);
            return true;
        });
        setDebouncedClick(locationLayout, view -> {
            DotClickReporter.report(UsageEvents.emailUbanbuttonClick);
            // Request code 30002 brings the chosen address back to onActivityResult.
            SelectAddressActivity.start(this, calendarVo.getAddressVo(), 30002);
        });
        setDebouncedClick(memberTagTv, view -> {
            // Both member entry points use request code 30000, so both land in the same member
            // branch of onActivityResult.
            SelectPersonActivity.launchBasic(this, 1, 1, 2000, 1, 256, selectMemberView.getSelectMember(), 1, 30000);
        });
        setDebouncedClick(selectMemberView, view -> {
            // With members already chosen, the receiver screen opens on the current selection;
            // otherwise a plain person picker opens.
            if (CollectionUtils.isNotEmptyCollection(selectMemberView.getSelectMember())) {
                SelectReceiverActivity.launchSimple(this, 1, 2000, 1, 433, selectMemberView.getSelectMember(), 30000);
            } else {
                SelectPersonActivity.launchPlain(this, 1, 2000, 1, 433, 30000);
            }
            DotClickReporter.report(UsageEvents.emailUbanbuttonClick);
        });
        // Each collapsed placeholder, when clicked, hides itself and shows the view stored in its
        // tag, so the tags must be set before any click.
        View.OnClickListener showListener = v -> {
            v.setVisibility(View.GONE);
            ((View) v.getTag()).setVisibility(View.VISIBLE);
        };
        vAddressShow.setTag(locationLayout);
        vMemberShow.setTag(memberTagTv.getParent());
        vDescShow.setTag(descEt.getParent());
        // addAttachTv comes from the base upload activity; its parent row is what the attachment
        // placeholder reveals.
        vAttachShow.setTag(addAttachTv.getParent());
        setDebouncedClick(vAddressShow, showListener);
        setDebouncedClick(vMemberShow, showListener);
        setDebouncedClick(vDescShow, showListener);
        setDebouncedClick(vAttachShow, showListener);

        descEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The description is cut to its first 500 characters; setText fires this watcher
                // again with 500 characters, which then takes the else branch.
                if (s.length() > 500) {
                    String newStr = s.subSequence(0, 500).toString();
                    descEt.setText(newStr);
                    descEt.setSelection(500);
                    calendarVo.setDesc(newStr);
                } else {
                    calendarVo.setDesc(s.toString());
                }
            }
        });
    }

    /**
     * Checks stop at the first failure and show its message: blank content, a begin in the past
     * (for whole-day only a past day counts), an end before the begin, then content over 1000
     * characters. The end is only compared with the begin here; whether it lies in the past is
     * checked in the time picker.
     */
    private void checkAndSubmit() {
        if (TextUtil.isBlank(calendarVo.getContent())) {
            showMessage(getString(R.string.calendar_content_check));
            return;
        }
        if (calendarVo.getIsWholeDay()) {
            if (DateTimeUtils.isBeforeToday(calendarVo.getBeginTime())) {
                showMessage(getString(R.string.begin_time_overdue));
                return;
            }
        } else {
            if (DateTimeUtils.isBeforeNow(calendarVo.getBeginTime())) {
                showMessage(getString(R.string.begin_time_overdue));
                return;
            }
        }
        if (calendarVo.getEndTime() < calendarVo.getBeginTime()) {
            showMessage(getString(R.string.end_time_smaller));
            return;
        }
        if (calendarVo.getContent().length() > 1000) {
            showMessage(getString(R.string.meet_invite_content_exceed, 1000));
            return;
        }

        // Create saves at once; edit asks for confirmation and updates only from the dialog's
        // callback.
        if(type==1){
            getPresenter().saveWithAttachments(calendarVo);
        }else{
            DialogUtils.showMessageWithCallback(this, getText(R.string.dialog_confirm_edit_calendar),
                    () -> getPresenter().updateWithAttachments(calendarVo));
        }
    }

    /**
     * Accepts a missing entry or one without a begin time. Example: a begin of 0 or less takes the
     * default start; in both branches the end becomes begin plus 7200000, so any end passed in is
     * replaced.
     */
    private void initCreateData() {
        titleTv.setText(R.string.calendar_create);
        if (calendarVo == null) {
            calendarVo = new CalendarVo();
        }
        if (calendarVo.getBeginTime() <= 0) {
            calendarVo.setBeginTime(DateUtils.getDefaultStartTime());
            calendarVo.setEndTime(calendarVo.getBeginTime() + 7200000L);
        } else {
            calendarVo.setEndTime(calendarVo.getBeginTime() + 7200000L);
        }
    }

    private void initEditData() {
        titleTv.setText(R.string.calendar_edit);
        // 空数据处理
        if (calendarVo == null) {
            finish();
            return;
        }
        // A whole-day entry carries no useful time of day, so the default start and start plus
        // 7200000 are stored for when whole-day is switched off.
        if(calendarVo.getIsWholeDay()){
            savedBeginTime=DateUtils.getDefaultStartTime();
            savedEndTime = savedBeginTime + 7200000L;
        }
        // Sets the switch without firing its listener, which would otherwise overwrite the saved
        // times and snap the range again.
        wholeDaySbtn.setCheckedNoEvent(calendarVo.getIsWholeDay());

        // The clone is taken after the switch is set and before any user edit.
        originalVo = calendarVo.clone();
        // Clicking all four placeholders expands every optional section, so the existing address,
        // members, description and attachments are visible.
        vAddressShow.performClick();
        vMemberShow.performClick();
        vDescShow.performClick();
        vAttachShow.performClick();
    }

    /**
     * Opens create mode with only a begin time; initCreateData derives the end.
     */
    public static void startCreate(Activity activity, long beginTime, int requestCode) {
        CalendarVo calendarVo = new CalendarVo();
        calendarVo.setBeginTime(beginTime);
        startCreateWithVo(activity, calendarVo, requestCode);
    }

    /**
     * Puts the entry and mode under the keys onCreate reads; the result comes back to the caller's
     * onActivityResult under requestCode.
     */
    public static void startCreateWithVo(Activity activity, CalendarVo calendarVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditCalendarActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("calendarVo", calendarVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same keys as create, with mode 2, so onCreate goes through initEditData.
     */
    public static void startEdit(Activity activity, CalendarVo calendarVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditCalendarActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("calendarVo", calendarVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Overwrites every form field from calendarVo. Setting the content and description text fires
     * their watchers, which write the same text back into calendarVo, and each cursor is placed at
     * the end.
     */
    private void refreshViews() {
        if (!TextUtils.isEmpty(calendarVo.getContent())) {
            contentEt.setText(EmojiTextUtils.parseEmoji(this, calendarVo.getContent()));
            contentEt.setSelection(calendarVo.getContent().length());
        } else {
            contentEt.setText("");
        }

        refreshAttachments();

        startAndEndTimeLayout.setTimeRange(calendarVo.getIsWholeDay(), calendarVo.getBeginTime(), calendarVo.getEndTime());

        // With remind off, the delivery row and its description are hidden; with it on, the chosen
        // times are formatted and both delivery states shown.
        if (!calendarVo.getIsWarm()) {
            remindLayout.setContent(getString(R.string.calendar_not_remind));
            notifyLayout.setVisibility(View.GONE);
            wayPayDescTv.setVisibility(View.GONE);
        } else {
            remindLayout.setContent(RemindTextFormatter.formatRemindTimes(calendarVo.getWarnTime()));
            notifyLayout.setVisibility(View.VISIBLE);
            notifyLayout.setRemindStates(calendarVo.msgRemind(), calendarVo.phoneRemind());
            wayPayDescTv.setVisibility(View.VISIBLE);
        }
        // A missing address or one with an empty title shows the "none" text.
        if (calendarVo.getAddressVo() == null || TextUtils.isEmpty(calendarVo.getAddressVo().getTitle())) {
            locationLayout.setContent(getString(R.string.calendar_no));
        } else {
            locationLayout.setContent(calendarVo.getAddressVo().getTitle());
        }
        selectMemberView.setMemberAbles(calendarVo.getMembers());
        if (!TextUtils.isEmpty(calendarVo.getDesc())) {
            descEt.setText(EmojiTextUtils.parseEmoji(this, calendarVo.getDesc()));
            descEt.setSelection(calendarVo.getDesc().length());
        } else {
            descEt.setText("");
        }
    }

    /**
     * The base activity reads and replaces attachments through these two methods, so attachment
     * changes go out with save or update.
     */
    @Override
    protected List<AttachmentVO> getAttachments() {
        return calendarVo.getAttachments();
    }

    @Override
    protected void setAttachments(List attachments) {
        calendarVo.setAttachments(attachments);
    }

    @Override
    public CalendarAttachmentPresenter createPresenter() {
        return new CalendarAttachmentPresenter();
    }

    /**
     * Create returns only the begin time, under "createTime".
     */
    @Override
    public void onCalendarCreated() {
        showMessage(getString(R.string.create_successful));
        Intent intent = new Intent();
        intent.putExtra("createTime", calendarVo.getBeginTime());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Edit returns the whole updated entry, under "edit_calendarVo".
     */
    @Override
    public void onCalendarModified() {
        showMessage(getString(R.string.edit_successful));
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "edit_calendarVo", calendarVo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data leave calendarVo untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 30000:
                    // The member list is rebuilt from scratch from the picker's list, and the
                    // current user, matched by uid, is never added to it.
                    List<UserVo> userVos = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (calendarVo.getMembers() == null) {
                        calendarVo.setMembers(new ArrayList<>());
                    }

                    calendarVo.getMembers().clear();

                    if (!CollectionUtils.isEmptyCollection(userVos)) {
                        for (UserVo userVo : userVos) {
                            if (!(userVo.uid + "").equals(AccountManager.getInstance().getUid())) {
                                TeamRemindMemberVo teamRemindMemberVo = new TeamRemindMemberVo();
                                teamRemindMemberVo.setUid(String.valueOf(userVo.uid));
                                // In edit mode, a person already in the original entry, matched by
                                // TeamRemindMemberVo equality, keeps name, reminder, deletion,
                                // status, mail binding and reply fields from originalVo; anyone
                                // new gets defaults with reminder on.
                                if (type == 2 && originalVo != null
                                        && !CollectionUtils.isEmptyCollection(originalVo.getMembers())
                                        && originalVo.getMembers().contains(teamRemindMemberVo)) {
                                    TeamRemindMemberVo teamRemindMemberVo1 = originalVo.getMembers().get(originalVo.getMembers().indexOf(teamRemindMemberVo));
                                    teamRemindMemberVo.setName(teamRemindMemberVo1.getName());
                                    teamRemindMemberVo.setRemind(teamRemindMemberVo1.isRemind());
                                    teamRemindMemberVo.setDelete(teamRemindMemberVo1.isDelete());
                                    teamRemindMemberVo.setStatus(teamRemindMemberVo1.getStatus());
                                    teamRemindMemberVo.setBindingMail(teamRemindMemberVo1.isBindingMail());
                                    teamRemindMemberVo.setGmtReply(teamRemindMemberVo1.getGmtReply());
                                    teamRemindMemberVo.setReply(teamRemindMemberVo1.getReply());
                                } else {
                                    teamRemindMemberVo.setName(userVo.name);
                                    teamRemindMemberVo.setRemind(true);
                                    teamRemindMemberVo.setDelete(false);
                                    teamRemindMemberVo.setStatus(0);
                                    teamRemindMemberVo.setBindingMail(false);
                                    teamRemindMemberVo.setGmtReply(0L);
                                    teamRemindMemberVo.setReply(null);
                                }
                                calendarVo.getMembers().add(teamRemindMemberVo);
                            }
                        }
                    }

                    // The view gets the picker's full list as returned; this branch does not call
                    // refreshViews.
                    selectMemberView.setSelectMember(userVos);
                    break;
                case 30001:
                    // A missing isWarm extra counts as remind on.
                    calendarVo.setIsWarm(data.getBooleanExtra("isWarm", true));
                    // Times arrive as a set and are copied into the list in the set's iteration
                    // order; a missing or empty set leaves the list empty.
                    Set<Long> warnTime = (Set<Long>) IntentWrapper.getExtra(data, "warmTime");

                    if (calendarVo.getWarnTime() == null) {
                        calendarVo.setWarnTime(new ArrayList<>());
                    }
                    calendarVo.getWarnTime().clear();
                    if (!CollectionUtils.isEmptyCollection(warnTime)) {
                        calendarVo.getWarnTime().addAll(warnTime);
                    }
                    refreshViews();
                    break;
                case 30002:
                    // The address is replaced outright, possibly with null, which refreshViews
                    // shows as "none".
                    calendarVo.setAddressVo((AddressVo) IntentWrapper.getExtra(data, "addressVo"));
                    refreshViews();
                    break;
            }
        }
    }


    /**
     * Edit mode always asks before leaving. Create mode leaves silently only when the content is
     * blank and no members are chosen; otherwise it asks first.
     */
    @Override
    public void onBackPressed() {
        if (type == 2) {
            DialogUtils.showMessageWithCallback(this, getText(R.string.not_finish_content), this::finish);
            return;
        }
        if (TextUtil.isBlank(calendarVo.getContent()) && CollectionUtils.isEmptyCollection(calendarVo.getMembers())) {
            finish();
            return;
        }
        DialogUtils.showMessageWithCallback(this, getText(R.string.dialog_cancel_create_calendar), this::finish);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_new_calendar;
    }

}
