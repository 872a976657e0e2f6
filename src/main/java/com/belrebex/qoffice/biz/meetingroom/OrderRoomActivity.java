/*
 * Runs the screen that books a time slot in one meeting room for one day. In type 1 it builds a
 * full meeting invitation and submits it through MeetInviteSubmitPresenter; in type 2 it only
 * picks a time range and hands it back to the caller. onCreate reads the room, day and type from
 * the intent, seeds one MeetInviteVo that every control edits in place, and asks the presenter for
 * the day's bookings, which come back through showRoomBookings into a list shared with the
 * timeline adapter. Sub-screens report back through onActivityResult by request code. The
 * presenter answers through the MeetInviteView callbacks, which set a result, post an EventRoom
 * and finish the screen.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomHorizontalScrollView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventBookRoomChanged;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.adapter.BookRoomTimelineAdapter;
import com.belrebex.qoffice.biz.meetingroom.dialog.BookRoomDialog;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteSubmitPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteView;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectView;
import com.belrebex.qoffice.biz.meetingroom.view.TimeSlotSelector;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetNeedActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;
import app.avatar.RunOnceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发起会议邀请
 */
public class OrderRoomActivity extends SwipeBackActivity<MeetInviteSubmitPresenter> implements MeetInviteView {
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.horizontal_scroll_view)
    CustomHorizontalScrollView horizontalScrollView;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.add_attach_fi)
    FontIcon addAttachFi;
    @BindView(R.id.remind_time_view)
    CommonItemView remindTimeView;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.select_time_view)
    DayTimeSelectView selectTimeView;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.hide_tv)
    TextView hideTv;
    @BindView(R.id.type_view)
    CommonItemView typeView;
    @BindView(R.id.select_member_view)
    SelectMemberView selectMemberView;
    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(R.id.recorder_view)
    SelectMemberView recorderView;
    @BindView(R.id.notify_view)
    NotifyWayItemView notifyView;
    @BindView(R.id.mail_sbtn)
    SwitchButton mailSbtn;
    @BindView(R.id.mail_layout)
    RelativeLayout mailLayout;
    @BindView(R.id.need_more_view)
    CommonItemView needMoreView;
    @BindView(R.id.attach_file_layout)
    LinearLayout attachFileLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.tips_view)
    TipsView tipsView;
    @BindView(R.id.room_layout)
    LinearLayout roomLayout;
    @BindView(R.id.room_name_tv)
    TextView roomNameTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.device_list)
    FlowLayoutTagView<Device> deviceList;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;

    /**
     * The single draft that every control reads and writes; refreshUi and refreshDateTime redraw
     * from it, and the presenter receives this same object on submit.
     */
    private MeetInviteVo meetInvite;

    /**
     * Room being booked, taken from the roomVo extra; onCreate finishes the screen when it is
     * missing, so the other methods treat it as non-null.
     */
    private RoomVo room;

    private long selectDate;// 开会的日期

    /**
     * Attachment source menu, built lazily on the first tap of the add icon and then reused, so
     * its item list reflects the conditions checked at that first tap.
     */
    private ListDialog attachSelectDialog;

    /**
     * 1 for a new invitation (startOrderRoom), 2 for picking a time to return to the caller
     * (startEditRoom); onCreate falls back to 1 when the extra is absent.
     */
    private int orderType;

    /**
     * When false, refreshUi collapses the optional section and shows hideTv; tapping hideTv sets
     * it back to true.
     */
    private boolean showMore = true;

    /**
     * Reminder labels from R.array.remind_array; getRemindOptions reads its first one to seven
     * entries, so the array must hold at least seven.
     */
    private String[] remindArray;

    /**
     * Opens the screen in type 1; the three extras are exactly the keys onCreate reads, and the
     * caller gets the outcome in its onActivityResult under requestCode.
     */
    public static void startOrderRoom(Activity activity, RoomVo roomVo, long date, int requestCode) {
        Intent intent = new Intent(activity, OrderRoomActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("selectDate", date);
        intent.putExtra("roomVo", roomVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startOrderRoom but with type 2, which shrinks the form to the timeline and returns
     * the picked range as a bookRoomVo extra instead of submitting.
     */
    public static void startEditRoom(Activity activity, RoomVo roomVo, long date, int requestCode) {
        Intent intent = new Intent(activity, OrderRoomActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("selectDate", date);
        intent.putExtra("roomVo", roomVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Changes the add icon's color once the list reaches nine attachments, the same cap the add
     * handler enforces; a null list counts as zero.
     */
    private void updateAddAttachColor() {
        int count = CollectionUtils.isEmptyCollection(meetInvite.getAttachments()) ? 0 : meetInvite.getAttachments().size();
        if (count < 9) {
            addAttachFi.setTextColor(getResources().getColor(R.color.c_gray4));
        } else {
            addAttachFi.setTextColor(getResources().getColor(R.color.c_gray3));
        }
    }

    /**
     * Shows the day and, only when both ends of a slot are set, the begin and end; clearing either
     * time to 0 hides the time line.
     */
    private void refreshDateTime() {
        dateTv.setText(DateUtils.formatDate(selectDate));
        if (meetInvite.getBeginTime() > 0 && meetInvite.getEndTime() > 0) {
            // An end exactly at the next midnight, as in a slot like 23:00 to 00:00 of the next
            // day, is shown as "24:00" rather than "00:00".
            if (!DateUtils.isMidnight(meetInvite.getEndTime())) {
                timeTv.setText(getString(R.string.meeting_meet_time, DateUtils.formatDateAndTime(meetInvite.getBeginTime()), DateUtils.formatDateAndTime(meetInvite.getEndTime())));
            } else {
                timeTv.setText(getString(R.string.meeting_meet_time, DateUtils.formatDateAndTime(meetInvite.getBeginTime()), "24:00"));
            }
            timeTv.setVisibility(View.VISIBLE);
        } else {
            timeTv.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the attachment rows from scratch in list order, so view order matches list index;
     * the incremental paths in onActivityResult keep this by inserting at index 0 in both.
     */
    private void refreshAttachments() {
        updateAddAttachColor();
        attachFileLayout.removeAllViews();
        if (!CollectionUtils.isEmptyCollection(meetInvite.getAttachments())) {
            for (final AttachmentVO attachment : meetInvite.getAttachments()) {
                final View attachView = createAttachView(attachment);
                attachFileLayout.addView(attachView);
            }
        }
    }

    /**
     * Redraws the form from meetInvite and the flags; callers invoke it after any change that
     * affects more than the time line, such as the meeting type or showMore.
     */
    private void refreshUi() {
        // Type 2 only needs the timeline, so the content, attachments and optional section are all
        // hidden.
        if (orderType == 2) {
            contentLayout.setVisibility(View.GONE);
            attachFileLayout.setVisibility(View.GONE);
            hideTv.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            refreshDateTime();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            // Puts the cursor at the end of restored text; an empty or null content clears the box
            // instead.
            if (!TextUtils.isEmpty(meetInvite.getContent())) {
                contentEt.setText(EmojiTextUtils.toEmojiText(this, meetInvite.getContent()));
                contentEt.setSelection(meetInvite.getContent().length());
            } else {
                contentEt.setText("");
            }
            refreshAttachments();
            refreshDateTime();

            if (showMore) {
                moreLayout.setVisibility(View.VISIBLE);
                hideTv.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(meetInvite.getMeetingType())) {
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setContent(meetInvite.getMeetingType());

                } else {
                    typeView.setVisibility(View.GONE);
                }
                selectMemberView.setMemberAbles(meetInvite.getMembers());

                recorderView.setMemberAbles(meetInvite.getRecorders());

                // Maps the stored minutes to a label. 0, 30, 60 and 1440 have their own strings
                // here; any other value, such as the default 15, is shown through the generic
                // remind_before_xmin format.
                switch (meetInvite.getRemindMin()) {
                    case 0:
                        remindTimeView.setContent(getString(R.string.remind_at_time));
                        break;
                    case 30:
                        remindTimeView.setContent(getString(R.string.remind_before_30min));
                        break;
                    case 60:
                        remindTimeView.setContent(getString(R.string.remind_before_60min));
                        break;
                    case 1440:
                        remindTimeView.setContent(getString(R.string.remind_before_1day));
                        break;
                    default:
                        remindTimeView.setContent(getString(R.string.remind_before_xmin, meetInvite.getRemindMin()));
                        break;
                }

                // The phone notice shows as on when remindType is 1; the voice flag is passed
                // through unchanged.
                notifyView.setRemindStates(meetInvite.getRemindType() == 1, meetInvite.getIsVoiceRemind());
                if (meetInvite.isPushMail()) {
                    mailSbtn.setChecked(true);
                } else {
                    mailSbtn.setChecked(false);
                }

                // The mail push row is hidden whenever OrgTypeManager reports no org ids.
                if (OrgTypeManager.getInstance().hasNoOrgIds()) {
                    mailLayout.setVisibility(View.GONE);
                } else {
                    mailLayout.setVisibility(View.VISIBLE);
                }
            } else {
                moreLayout.setVisibility(View.GONE);
                hideTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates one attachment row and wires its delete icon to drop this exact AttachmentVO from
     * both the list and the layout, then recolor the add icon.
     */
    private View createAttachView(final AttachmentVO attachment) {
        final View attachView = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, attachFileLayout, false);

        FileIcon fileType = (FileIcon) attachView.findViewById(R.id.fileType);
        TextView tv_title = (TextView) attachView.findViewById(R.id.tv_title);
        TextView tv_size = (TextView) attachView.findViewById(R.id.tv_size);
        View fi_delete = attachView.findViewById(R.id.fi_delete);

        // Source 1 marks a local picture, shown as a 35 dp thumbnail loaded from its file path;
        // every other source gets an icon picked from the file name.
        if (attachment.getSource() == 1) {
            AppUtils.loadResizedImage(
                    fileType,
                    Uri.parse("file://" + attachment.getLocalPath()),
                    CommonUtils.dipToPx(this, 35.0F),
                    CommonUtils.dipToPx(this, 35.0F)
            );
        } else {
            FileIconUtils.setFileIcon(fileType, attachment.getName(), "");
        }

        tv_title.setText(attachment.getName());
        tv_size.setText(FileHelper.formatFileSize(attachment.getFileSize()));

        fi_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Removal is by object, so another row with the same name keeps its own entry.
                meetInvite.getAttachments().remove(attachment);
                attachFileLayout.removeView(attachView);

                updateAddAttachColor();
            }
        });

        return attachView;
    }

    /**
     * Bounds of the currently selected day as computed by DateUtils from selectDate; the adapter
     * range and later booking requests use them.
     */
    private long getDayStartTime() {
        return DateUtils.getDayStart(selectDate);
    }

    private long getDayEndTime() {
        return DateUtils.getDayEnd(selectDate);
    }

    /**
     * Returns the first count reminder labels after clamping count into 1..7; for example 0
     * becomes 1 and 10 becomes 7, so the list is never empty.
     */
    private List<String> getRemindOptions(int count) {
        count = count < 1 ? 1 : count;
        count = count > 7 ? 7 : count;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(remindArray[i]);
        }
        return list;
    }

    /**
     * Offers fewer reminder choices the closer the meeting is: all seven with no begin time or
     * more than a day left, then one fewer below each of one hour, 30, 15, 10 and 5 minutes.
     * Example: a start 40 minutes away gives 2,400,000 ms, which passes the 1,800,000 test, so
     * five labels are offered.
     */
    private List<String> getAvailableRemindOptions() {
        if (meetInvite.getBeginTime() <= 0) {
            return getRemindOptions(7);
        } else {
            // Measured against the device clock, while the date checks elsewhere use
            // AccountManager's server time.
            long diff = meetInvite.getBeginTime() - System.currentTimeMillis();
            if (diff > 86400000L) {
                return getRemindOptions(7);
            } else if (diff > 3600000L) {
                return getRemindOptions(6);
            } else if (diff > 1800000L) {
                return getRemindOptions(5);
            } else if (diff > 900000L) {
                return getRemindOptions(4);
            } else if (diff > 600000L) {
                return getRemindOptions(3);
            } else if (diff > 300000L) {
                return getRemindOptions(2);
            } else {
                return getRemindOptions(1);
            }
        }
    }

    /**
     * After a new slot is picked, lowers the reminder lead when it would fall before now, choosing
     * the largest of one day, 60, 30, 15, 10 or 5 minutes that is still shorter than the time
     * left, else 0. Example: a 60-minute lead with the start 45 minutes away gives 3,600,000 >
     * 2,700,000, and 1,800,000 < 2,700,000 picks 30.
     */
    private void adjustRemindTime() {
        // The long literal keeps the minutes-to-milliseconds product in long arithmetic.
        long remindMi = meetInvite.getRemindMin() * 60000L;
        long interval = meetInvite.getBeginTime() - System.currentTimeMillis();
        // A lead that still fits is left untouched, even if the picker would now offer fewer
        // choices.
        if (remindMi > interval) {
            if (86400000L < interval) {
                meetInvite.setRemindMin(1440);
                remindTimeView.setContent(getString(R.string.remind_before_1day));
            } else if (3600000L < interval) {
                meetInvite.setRemindMin(60);
                remindTimeView.setContent(getString(R.string.remind_before_60min));
            } else if (1800000L < interval) {
                meetInvite.setRemindMin(30);
                remindTimeView.setContent(getString(R.string.remind_before_30min));
            } else if (900000L < interval) {
                meetInvite.setRemindMin(15);
                remindTimeView.setContent(getString(R.string.remind_before_15min));
            } else if (600000L < interval) {
                meetInvite.setRemindMin(10);
                remindTimeView.setContent(getString(R.string.remind_before_10min));
            } else if (300000L < interval) {
                meetInvite.setRemindMin(5);
                remindTimeView.setContent(getString(R.string.remind_before_5min));
            } else {
                meetInvite.setRemindMin(0);
                remindTimeView.setContent(getString(R.string.remind_at_time));
            }
        }
    }

    /**
     * Enables the submit text: a new invitation needs non-empty content, while the time-only mode
     * needs a begin time; a disabled button is drawn at 30 percent alpha.
     */
    private void updateRightButton() {
        if (orderType == 1) {
            if (!TextUtils.isEmpty(meetInvite.getContent())) {
                rightTv.setEnabled(true);
                rightTv.setTextColor(getResources().getColor(R.color.c_dark));
            } else {
                rightTv.setEnabled(false);
                rightTv.setTextColor(ColorUtils.getResourceColorWithAlpha(0.3f, R.color.c_dark));
            }
        } else {
            if (meetInvite.getBeginTime() > 0) {
                rightTv.setEnabled(true);
                rightTv.setTextColor(getResources().getColor(R.color.c_dark));
            } else {
                rightTv.setEnabled(false);
                rightTv.setTextColor(ColorUtils.getResourceColorWithAlpha(0.3f, R.color.c_dark));
            }
        }
    }

    /**
     * Turns a timestamp into the horizontal scroll offset of its hour column; minutes are ignored,
     * so 14:45 scrolls to the start of the 14 column.
     */
    private int calcScrollX(long time) {
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(time);
        return hourToOffset(calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Each hour column spans the item width plus the horizontal padding; with a 100 px item and 10
     * px padding, hour 8 starts at 880 px.
     */
    private int hourToOffset(int hour) {
        return hour * (selectTimeView.getItemWidth() + selectTimeView.getPADDING_HORIZONTAL());
    }

    /**
     * Fills the room card; a null room hides the card entirely.
     */
    private void refreshRoomInfo() {
        if (room == null) {
            roomLayout.setVisibility(View.GONE);
            return;
        }
        roomLayout.setVisibility(View.VISIBLE);
        roomNameTv.setText(room.getName());
        if (!TextUtils.isEmpty(room.getLocation())) {
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(getString(R.string.room_list_location, room.getLocation()));
        } else {
            locationTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(room.getRemark())) {
            remarkTv.setVisibility(View.VISIBLE);
            remarkTv.setText(getString(R.string.room_list_remark, room.getRemark()));
        } else {
            remarkTv.setVisibility(View.GONE);
        }
        List<Device> list = new ArrayList<>();
        // The capacity tag, when the room has a positive count, goes first, followed by one tag
        // per comma-separated equipment entry.
        if (room.getHoldCounts() > 0) {
            list.add(new Device(getString(R.string.room_list_member_size, room.getHoldCounts())));
        }
        String equipment = room.getEquipments();
        if (!TextUtils.isEmpty(equipment)) {
            // String.split drops trailing empty parts but keeps inner ones, so "a,,b" yields three
            // tags, one of them blank.
            String[] equipments = equipment.split(",");
            if (equipments.length > 0) {
                for (String e : equipments) {
                    list.add(new Device(e));
                }
            }
        }
        // With neither capacity nor equipment the tag strip is hidden; when shown it is set
        // disabled and given the new list.
        if (CollectionUtils.isNotEmptyCollection(list)) {
            deviceList.setVisibility(View.VISIBLE);
            deviceList.setEnabled(false);
            deviceList.setData(list);
        } else {
            deviceList.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first-use tip over the timeline through RunOnceHelper under the key
     * firstOrderRoom, placing it from the current scroll position.
     */
    private void showFirstTips() {
        new RunOnceHelper(this).runOnceLegacy("firstOrderRoom", () -> {
            tipsView.setVisibility(View.VISIBLE);
            // off is how far the scroll sits into a column; when it is not on a boundary it
            // becomes the distance to the next boundary. Example: a 110 px stride and scrollX 250
            // give 30, then 110 - 30 = 80.
            int off = horizontalScrollView.getScrollX() % (selectTimeView.getItemWidth() + selectTimeView.getPADDING_HORIZONTAL());
            if (off > 0) {
                off = selectTimeView.getItemWidth() + selectTimeView.getPADDING_HORIZONTAL() - off;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tipsView.getLayoutParams();
            // Places the tip's centre at three column strides plus half an item width, the left
            // margin and off, by subtracting half the tip width; a negative result is clamped to 0
            // below.
            int oset = hourToOffset(3) + selectTimeView.getItemWidth() / 2 + selectTimeView.getMARGIN_LEFT() + off - tipsView.getMyWidth() / 2;
            layoutParams.leftMargin = oset >= 0 ? oset : 0;
            tipsView.requestLayout();
            tipsView.setOnClickListener(new OrderRoomTipsListener(this));
        });
    }

    @Override
    public MeetInviteSubmitPresenter createPresenter() {
        return new MeetInviteSubmitPresenter();
    }

    /**
     * Bookings for the selected day; the timeline adapter holds this same list, so
     * showRoomBookings and showServerBusy change it in place instead of replacing it.
     */
    private List<BookRoomVo> bookRooms = new ArrayList<>();
    /**
     * Passed unchanged to every submit call; nothing in this class assigns it after this initial
     * 0.
     */
    private int checkMode = 0;
    /**
     * Draws the timeline from bookRooms and reports slot picks and booking taps through its
     * SelectionListener.
     */
    private BookRoomTimelineAdapter timeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the intent checks, so even the early-finish path is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        // A missing date defaults to 0, which passes the check below; only a negative date or a
        // missing room ends the screen.
        selectDate = getIntent().getLongExtra("selectDate", 0);
        room = (RoomVo) getIntent().getSerializableExtra("roomVo");
        orderType = getIntent().getIntExtra("type", 1);
        if (selectDate < 0 || room == null) {
            finish();
            return;
        }
        remindArray = getResources().getStringArray(R.array.remind_array);
        // New invitations start with remindType 0, a 15-minute lead, the room copied in as both
        // room and address, and the current user as the only recorder.
        meetInvite = new MeetInviteVo();
        meetInvite.setRemindType(0);
        meetInvite.setRemindMin(15);
        meetInvite.setRoomAddrId(room.getRoomId());
        meetInvite.setRoomName(room.getName());
        meetInvite.setRoomOrgId(room.getOrgId());
        meetInvite.setAddress(room.getName());
        meetInvite.setRecorders(new ArrayList<>());
        meetInvite.getRecorders().add(new MeetInviteMemberVo(AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName()));
        // That build preselects a fixed default meeting type, which makes typeView visible in
        // refreshUi.
        if (CommonUtils.isGuangxiApp()) {
            meetInvite.setMeetingType("普通会议");
        }

        // The adapter shows one day bounded by selectDate's start and end; the date picker resets
        // this range when the day changes.
        timeAdapter = new BookRoomTimelineAdapter(this, bookRooms);
        selectTimeView.setAdapter(timeAdapter);
        timeAdapter.setRange(getDayStartTime(), getDayEndTime());
        timeAdapter.setSelectionListener(new TimeSlotSelector.SelectionListener() {
            @Override
            public void onSelectStart(View v, long beginTime, long endTime) {
                dismissTips();
            }

            @Override
            public void onBookItemClick(View v, int pos) {
                // A tap while the tip is visible only closes the tip.
                if (dismissTips()) {
                    return;
                }

                BookRoomVo bookRoomVo = bookRooms.get(pos);
                // Own bookings open a detail screen, the invite detail when a meeting invite id is
                // set and the room order detail otherwise; anyone else's booking opens
                // BookRoomDialog.
                if (bookRoomVo.belongMe()) {
                    if (bookRoomVo.getMeetingInviteId() > 0) {
                        MeetRemindDetailActivity.start(OrderRoomActivity.this, bookRoomVo.getMeetingInviteId());
                    } else {
                        RoomOrderDetailActivity.start(OrderRoomActivity.this, bookRoomVo.getOrgId(), bookRoomVo.getBid(), bookRoomVo.getRoomName());
                    }
                } else {
                    BookRoomDialog bookRoomDialog = new BookRoomDialog(OrderRoomActivity.this, bookRoomVo);
                    bookRoomDialog.show();
                }
            }

            @Override
            public void onTimeSelected(View v, long begin, long end) {
                dismissTips();
                // Order matters: the times are stored first so refreshDateTime and
                // adjustRemindTime see the new range, and the button state is updated last.
                meetInvite.setBeginTime(begin);
                meetInvite.setEndTime(end);
                refreshDateTime();
                adjustRemindTime();
                updateRightButton();
            }
        });

        initListeners();
        refreshRoomInfo();
        refreshUi();
        // The first load uses selectDate as given, while later loads pass the day start;
        // showRoomBookings only compares days, so either passes its check.
        getPresenter().loadRoomBookings(room, selectDate);

        updateRightButton();

        // Deferred by 100 ms rather than run inline, so scrolling and tip placement happen after
        // onCreate has returned.
        horizontalScrollView.postDelayed(() -> {
            scrollToSelectTime();
            showFirstTips();
        }, 100);

        DotClickReporter.report(CodeTable.orderRoomShow);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns true only when it actually hid the tip; tap handlers use this to swallow the first
     * tap after the tip appears.
     */
    private boolean dismissTips() {
        if (tipsView.getVisibility() == View.VISIBLE) {
            tipsView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Scrolling or tapping elsewhere closes what floats over the form: the first-use tip and the
     * soft keyboard of the content box.
     */
    private void hideOverlays() {
        dismissTips();
        CommonUtils.hideKeyboard(this, contentEt);
    }

    /** Both scroll views start at their origin; scrollToSelectTime moves the timeline later. */
    private void initScrollState() {
        scrollView.scrollTo(0, 0);
        horizontalScrollView.scrollTo(0, 0);
    }

    private void initListeners() {
        // Vertical scrolling hides both the tip and the keyboard, while horizontal timeline
        // scrolling hides only the tip.
        scrollView.setOnScrollListener(this::hideOverlays);
        horizontalScrollView.setOnScrollListener(this::dismissTips);
        initScrollState();

        // Type 2 returns a time range to the caller, every other type submits a full invitation;
        // overlays are cleared first either way.
        setDebouncedClick(rightTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(CodeTable.orderRoomSubmit);
                hideOverlays();
                if (orderType == 2) {
                    returnBookResult();
                } else {
                    submitOrder();
                }
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the content at 1000 characters. Setting the truncated text re-enters this
                // watcher with exactly 1000 characters, which takes the else branch, so the
                // re-entry stops after one level. Example: pasting up to 1005 characters keeps the
                // first 1000 and puts the cursor at the end.
                if (editable.length() > 1000) {
                    String content = editable.subSequence(0, 1000).toString();
                    contentEt.setText(content);
                    contentEt.setSelection(content.length());
                    meetInvite.setContent(content);
                } else {
                    meetInvite.setContent(editable.toString());
                }
                updateRightButton();
            }
        });

        setDebouncedClick(addAttachFi, view -> {
            hideOverlays();
            // Nine is the attachment cap; with nine or more the add tap only shows a toast.
            if (!CollectionUtils.isEmptyCollection(meetInvite.getAttachments()) && meetInvite.getAttachments().size() >= 9) {
                ToastUtils.showResToast(OrderRoomActivity.this, R.string.meet_max_attachment);
                return;
            }

            if (attachSelectDialog == null) {
                List<String> mList = new ArrayList<>();
                mList.add(getString(R.string.mail_att_photo));
                // The disk entry appears only when hasApp("1") is true and OrgTypeManager reports
                // org ids, so the menu has one or two items and position 1 exists only in the
                // second case.
                if (AppDataManager.getInstance().getAppBadgeSource().hasApp("1")
                        && !OrgTypeManager.getInstance().hasNoOrgIds()) {
                    mList.add(getString(R.string.my_disk1));
                }
                String[] items = mList.toArray(new String[mList.size()]);
                attachSelectDialog = new ListDialog(OrderRoomActivity.this, items, (adapterView, view1, position, id) -> {
                    switch (position) {
                        case 0:
                            // The picture picker is allowed the free slots left under the cap, for
                            // example 3 when 6 attachments exist; results return under 10001.
                            MultiPictureSelectorActivity.launchWithType(OrderRoomActivity.this, 0,
                                    9 - (CollectionUtils.isEmptyCollection(meetInvite.getAttachments()) ? 0 : meetInvite.getAttachments().size()),
                                    5, 10001);
                            break;
                        case 1:
                            // The disk picker opens only once the preference firstasyncsuccess is
                            // true; otherwise a preparing message is shown. Its result arrives
                            // under 30002.
                            if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                                DiskSelectDirOrFileActivity.startSelectDirPicker(OrderRoomActivity.this, 30002);
                            } else {
                                showMessage(getResources().getString(R.string.disk_is_preparing));
                            }
                            break;
                        default:
                            break;
                    }
                    attachSelectDialog.dismiss();
                });
            }

            // Keeps the cached dialog from being shown twice.
            if (!attachSelectDialog.isShowing()) {
                attachSelectDialog.show();
            }
        });

        setDebouncedClick(timeLayout, view -> {
            // A tap that only closes the tip does not open the picker.
            if (dismissTips()) {
                return;
            }

            DateTimePickerDialog pickerDialog = new DateTimePickerDialog(OrderRoomActivity.this, "yyyy-MM-dd", date -> {
                long t = DateUtils.parseDate(date);
                // Days before today's start by server time are rejected; today itself is allowed.
                if (DateUtils.getDayStart(AccountManager.getInstance().getServerTime()) > t) {
                    showMessage(getString(R.string.meeting_room_order_time_rule));
                    return;
                }
                selectDate = t;
                // Changing the day drops the chosen slot, re-ranges the timeline, reloads that
                // day's bookings and scrolls to the default position for the new day.
                meetInvite.setBeginTime(0);
                meetInvite.setEndTime(0);
                timeAdapter.setRange(getDayStartTime(), getDayEndTime());
                refreshDateTime();
                getPresenter().loadRoomBookings(room, getDayStartTime());
                scrollToSelectTime();
            });
            pickerDialog.show();
            pickerDialog.setTime(selectDate);
        });

        setDebouncedClick(hideTv, view -> {
            // Reopens the optional section and redraws the whole form.
            showMore = true;
            refreshUi();
        });

        setDebouncedClick(typeView, view -> {
            final String[] items = getResources().getStringArray(R.array.meet_remind_type);
            // Single-choice list of meeting types with the current one preselected; the pick is
            // stored and the form redrawn.
            ListDialog dialog = new ListDialog(OrderRoomActivity.this, "", items, meetInvite.getMeetingType(), true, (adapterView, view1, position, id) -> {
                meetInvite.setMeetingType(items[position]);
                refreshUi();
            });
            dialog.show();
        });

        // The member tag and the member row both report back under 30000; the tag always goes
        // through SelectPersonActivity with the current selection.
        setDebouncedClick(memberTagTv, view -> SelectPersonActivity.launchBasic(OrderRoomActivity.this, 1, 1, 2000, 1, 256,
                selectMemberView.getSelectMember(), 1, 30000));
        // 邀请人设置
        setDebouncedClick(selectMemberView, view -> {
            DotClickReporter.report(CodeTable.selectMemberClick);
            // With members already chosen, the receiver screen opens prefilled; otherwise a plain
            // person picker opens. Both return under 30000.
            if (CollectionUtils.isNotEmptyCollection(selectMemberView.getSelectMember())) {
                SelectReceiverActivity.launchSimple(OrderRoomActivity.this, 1, 2000, 1, 433, selectMemberView.getSelectMember(), 30000);
            } else {
                SelectPersonActivity.launchPlain(OrderRoomActivity.this, 1, 2000, 1, 433, 30000);
            }
        });
        // 记录人设置
        setDebouncedClick(recorderView, view -> {
            DotClickReporter.report(CodeTable.recorderClick);
            // Same pattern for recorders, returning under 30003.
            if (CollectionUtils.isNotEmptyCollection(recorderView.getSelectMember())) {
                SelectReceiverActivity.launchSimple(OrderRoomActivity.this, 1, 4, 2, 433, recorderView.getSelectMember(), 30003);
            } else {
                SelectPersonActivity.launchPlain(OrderRoomActivity.this, 1, 4, 2, 433, 30003);
            }
        });

        setDebouncedClick(remindTimeView, view -> {
            DotClickReporter.report(CodeTable.remindTimeClick);
            // The choices shrink with the time left before the meeting, and the current label is
            // preselected. The chosen label is mapped back to minutes by comparing it with each
            // string resource; a label that matches none updates the display but leaves remindMin
            // unchanged.
            SingleStringPickerDialog pickerDialog = new SingleStringPickerDialog(this, getAvailableRemindOptions(), selectValue -> {
                remindTimeView.setContent(selectValue);
                if (selectValue.equals(getString(R.string.remind_at_time))) {
                    meetInvite.setRemindMin(0);
                } else if (selectValue.equals(getString(R.string.remind_before_5min))) {
                    meetInvite.setRemindMin(5);
                } else if (selectValue.equals(getString(R.string.remind_before_10min))) {
                    meetInvite.setRemindMin(10);
                } else if (selectValue.equals(getString(R.string.remind_before_15min))) {
                    meetInvite.setRemindMin(15);
                } else if (selectValue.equals(getString(R.string.remind_before_30min))) {
                    meetInvite.setRemindMin(30);
                } else if (selectValue.equals(getString(R.string.remind_before_60min))) {
                    meetInvite.setRemindMin(60);
                } else if (selectValue.equals(getString(R.string.remind_before_1day))) {
                    meetInvite.setRemindMin(1440);
                }
            });
            pickerDialog.show();
            pickerDialog.setTitle(getString(R.string.schedule_new_alert_time));
            pickerDialog.setSelectedValue(remindTimeView.getContent());
        });

        // The first callback stores the phone notice as remindType 1 or 0, the second the voice
        // flag; both return true.
        notifyView.setRemindCallbacks(aBoolean -> {
            DotClickReporter.report(CodeTable.remindTypeClick);
            meetInvite.setRemindType(aBoolean ? 1 : 0);
            return true;
        }, aBoolean -> {
            DotClickReporter.report(CodeTable.voiceRemindClick);
            meetInvite.setIsVoiceRemind(aBoolean);
            return true;
        });

        // Turning the switch on sets pushMail only when at least one local mail account exists;
        // otherwise it opens the mail login under 30001 and the result handler settles both the
        // switch and pushMail.
        mailSbtn.setOnCheckedChangeListener((compoundButton, b) -> {
            DotClickReporter.report(CodeTable.mailPushClick);
            DotClickReporter.report(UsageEvents.workbenchMeetinginviteSendemailClick);
            if (b) {
                // 判断有没有绑定邮箱
                MailApi mailApi = com.sankuai.waimai.router.Router.getService(MailApi.class, "mail");
                // A missing mail service counts as zero accounts, which leads to the login screen.
                int count = mailApi != null ? mailApi.getLoaclAccountSize() : 0;
                if (count > 0) {
                    meetInvite.setPushMail(true);
                } else {
                    com.sankuai.waimai.router.common.DefaultUriRequest request = new com.sankuai.waimai.router.common.DefaultUriRequest(this, "/mail/loginForMailActivity");
                    request.putExtra("loginType", 1);
                    request.activityRequestCode(30001);
                    request.start();
                }
            } else {
                // Switching off always clears pushMail.
                meetInvite.setPushMail(false);
            }
        });
        setDebouncedClick(needMoreView, view -> {
            DotClickReporter.report(CodeTable.needMoreClick);
            MeetNeedActivity.launch(OrderRoomActivity.this, meetInvite, 30004);
        });
    }

    /**
     * Time-only mode: validates the slot and, after confirmation, returns it as a bookRoomVo extra
     * with RESULT_OK.
     */
    private void returnBookResult() {
        if (meetInvite.getBeginTime() <= 0 || meetInvite.getEndTime() <= 0) {
            showMessage("请选择时间");
            return;
        }

        // Rejects a begin more than five minutes in the past. Example: at 10:00 a 09:56 start
        // gives 10:01, not before now, and passes; a 09:54 start gives 09:59 and is rejected.
        if (DateTimeUtils.isBeforeNow(meetInvite.getBeginTime() + 300000L)) {
            showMessage(getString(R.string.begin_time_overdue));
            return;
        }

        // An end equal to the begin passes; only a strictly earlier end is rejected.
        if (meetInvite.getEndTime() < meetInvite.getBeginTime()) {
            showMessage(getString(R.string.end_time_smaller));
            return;
        }

        // The returned BookRoomVo carries the room, the current user and the picked range; the
        // presenter is not called on this path.
        DialogUtils.showMessageWithCallback(this, getString(R.string.meeting_room_time_clash_with_invite_2), () -> {
            Intent intent = new Intent();
            BookRoomVo bookRoomVo = new BookRoomVo();
            bookRoomVo.setRoomId(room.getRoomId());
            bookRoomVo.setRoomName(room.getName());
            bookRoomVo.setUid(AccountManager.getInstance().getUid());
            bookRoomVo.setUserName(AccountManager.getInstance().getUserName());
            bookRoomVo.setBeginTime(meetInvite.getBeginTime());
            bookRoomVo.setEndTime(meetInvite.getEndTime());
            intent.putExtra("bookRoomVo", bookRoomVo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Drops both times and the adapter's highlighted slot, forcing a fresh pick after a failed
     * time check.
     */
    private void clearTime() {
        meetInvite.setBeginTime(0);
        meetInvite.setEndTime(0);
        timeAdapter.clearSelection();
    }

    /**
     * Full-invitation mode: needs text or a voice URL and a valid slot, and each failed time check
     * also clears the slot.
     */
    private void submitOrder() {
        if (TextUtil.isBlank(meetInvite.getContent()) && TextUtil.isBlank(meetInvite.getVoiceUrl())) {
            showMessage(getString(R.string.meet_content_check));
            return;
        }

        if (meetInvite.getBeginTime() <= 0 || meetInvite.getEndTime() <= 0) {
            showMessage("请选择时间");
            return;
        }
        if (DateTimeUtils.isBeforeNow(meetInvite.getBeginTime() + 300000L)) {
            showMessage(getString(R.string.meeting_room_time_selected_overdue));
            clearTime();
            return;
        }
        if (meetInvite.getEndTime() < meetInvite.getBeginTime()) {
            showMessage(getString(R.string.end_time_smaller));
            clearTime();
            return;
        }
        // The reminder moment, begin minus the lead, must not be in the past. Example: a start 10
        // minutes away with a 15-minute lead puts the reminder 5 minutes ago, so the submit is
        // refused.
        if (DateTimeUtils.isBeforeNow(meetInvite.getBeginTime() - meetInvite.getRemindMin() * 60000L)) {
            showMessage(getString(R.string.remind_time_early_now));
            clearTime();
            return;
        }

        // showRoomConflict repeats this call with false in place of true when the user continues
        // past a room conflict.
        getPresenter().submit(meetInvite, true, checkMode);
    }

    @Override
    public void onSubmitFinished(boolean approval) {
        // Sets the result and posts an EventRoom of type 5 before finishing; finish only schedules
        // the teardown, so the screen opened after it still starts.
        setResult(Activity.RESULT_OK, new Intent());
        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 5;
        EventBus.getDefault().post(eventRoom);
        finish();
        // The approval flag from the presenter decides between the room approval screen and the
        // invite detail, both keyed by the meeting id on meetInvite.
        if (approval) {
            MeetRemindUtil.openMeetingRoomApproval(OrderRoomActivity.this, meetInvite.getMeetingId(), meetInvite.getRoomOrgId());
        } else {
            showMessage(getString(R.string.create_successful));
            MeetRemindDetailActivity.start(OrderRoomActivity.this, meetInvite.getMeetingId());
        }
    }

    @Override
    public void showRoomConflict() {
        // Cancel does nothing; continue repeats the submit with the same draft and checkMode but
        // false as the second argument.
        DialogUtils.showDualButtonDialog(this,
                getString(R.string.room_approve_conflict),
                getString(R.string.room_approve_conflict_cancel),
                getString(R.string.room_approve_conflict_continue), null,
                () -> getPresenter().submit(meetInvite, false, checkMode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the picture, disk and people branches; the mail login result
        // under 30001 is handled below for any result code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                final String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                if (bitmapUrls != null && bitmapUrls.length > 0) {
                    // The list is created on demand because new drafts start without one.
                    if (meetInvite.getAttachments() == null) {
                        meetInvite.setAttachments(new ArrayList<>());
                    }
                    for (String url : bitmapUrls) {
                        String name = FileIconUtils.getFileNameFromPath(url);
                        // A local picture whose file name matches an existing local attachment is
                        // skipped, so picking the same photo twice adds it once.
                        boolean attachExist = false;
                        for (AttachmentVO attachmentVO : meetInvite.getAttachments()) {
                            if (attachmentVO.getSource() == 1
                                    && attachmentVO.getName().equals(name)) {
                                attachExist = true;
                                break;
                            }
                        }

                        if (attachExist) {
                            continue;
                        }

                        AttachmentVO attachment = new AttachmentVO();
                        attachment.setName(name);
                        attachment.setFileSize(new File(url).length());
                        // The type is the text after the last dot; "IMG_1.jpg" gives "jpg", and a
                        // name with no dot yields the whole name because lastIndexOf returns -1.
                        String type = name.substring(name.lastIndexOf(".") + 1);
                        attachment.setFileType(type);
                        attachment.setSource(1);
                        attachment.setLocalPath(url);
                        // New items go to index 0 of both the list and the layout, keeping the two
                        // in the same order.
                        meetInvite.getAttachments().add(0, attachment);

                        attachFileLayout.addView(createAttachView(attachment), 0);
                    }

                    updateAddAttachColor();
                }
            } else if (requestCode == 30002) {
                // 选择文件
                DiskVo diskVo = data.getParcelableExtra("info");
                // Disk picks arrive as a DiskVo plus a file name; a null name adds nothing.
                String fileName = data.getStringExtra("content");
                if (fileName != null) {
                    if (meetInvite.getAttachments() == null) {
                        meetInvite.setAttachments(new ArrayList<>());
                    }
                    for (AttachmentVO attachmentVO : meetInvite.getAttachments()) {
                        if (attachmentVO.getSource() == 2
                                && attachmentVO.getName().equals(fileName)) {
                            // A disk file with the same name as an existing disk attachment ends
                            // the whole method, so nothing is added.
                            return;
                        }
                    }
                    AttachmentVO attachment = new AttachmentVO();
                    attachment.setName(fileName);
                    attachment.setFileSize(diskVo.getFileSize());
                    String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                    attachment.setFileType(type);
                    attachment.setSource(2);
                    CloudFileNew cloudFile = new CloudFileNew();
                    cloudFile.setNid(diskVo.getFileId());
                    cloudFile.setUid(diskVo.getUserId());
                    cloudFile.setUserId(diskVo.getUserId());
                    cloudFile.setCode(diskVo.getCode());
                    cloudFile.setOrgId(diskVo.getOrgId());
                    cloudFile.setMd5(diskVo.getMd5());
                    cloudFile.setType(diskVo.getType());
                    // The disk identity is stored as JSON of a CloudFileNew in the original URL
                    // field; no local path is set for disk attachments.
                    attachment.setOriginalUrl(JsonUtils.toJson(cloudFile));

                    meetInvite.getAttachments().add(0, attachment);
                    attachFileLayout.addView(createAttachView(attachment), 0);

                    updateAddAttachColor();
                }
            } else if (requestCode == 30000) {
                // Member picks: the member list is rebuilt from the returned users, skipping the
                // current user by comparing uids as strings.
                @SuppressWarnings("unchecked")
                List<UserVo> orgNames = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (meetInvite.getMembers() == null) {
                    meetInvite.setMembers(new ArrayList<>());
                }
                if (meetInvite.getRecorders() == null) {
                    meetInvite.setRecorders(new ArrayList<>());
                }
                meetInvite.getMembers().clear();
                if(orgNames!=null) {
                    for (UserVo user : orgNames) {
                        if (("" + user.uid).equals(AccountManager.getInstance().getUid())) {
                            continue;
                        }
                        MeetInviteMemberVo member = new MeetInviteMemberVo();
                        member.setUid(String.valueOf(user.uid));
                        member.setName(user.name);
                        member.setRemind(true);
                        member.setDelete(false);
                        member.setStatus(0);
                        member.setBindingMail(false);
                        member.setGmtReply(0);
                        member.setReply(null);
                        meetInvite.getMembers().add(member);
                    }
                }
                // Recorders not equal to any new member, as MeetInviteMemberVo.equals decides, are
                // dropped, then the current user is put back at the front; since the loop above
                // leaves the current user out of members, this keeps the current user first.
                if (CollectionUtils.isNotEmptyCollection(meetInvite.getRecorders())) {
                    meetInvite.getRecorders().retainAll(meetInvite.getMembers());
                    meetInvite.getRecorders().add(0, new MeetInviteMemberVo(AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName()));
                }
                // The member view is given the raw user list, while the recorder view is redrawn
                // from the pruned recorders.
                selectMemberView.setSelectMember((ArrayList<UserVo>) orgNames);
                recorderView.setMemberAbles(meetInvite.getRecorders());
            } else if (requestCode == 30003) {
                @SuppressWarnings("unchecked")
                List<UserVo> recorders = (List<UserVo>) IntentWrapper.getExtra(data, "userList");

                if (meetInvite.getMembers() == null) {
                    meetInvite.setMembers(new ArrayList<>());
                }

                if (meetInvite.getRecorders() == null) {
                    meetInvite.setRecorders(new ArrayList<>());
                }

                // Recorder picks replace the recorder list; unlike the member branch, the current
                // user is not filtered out here.
                meetInvite.getRecorders().clear();
                if (!CollectionUtils.isEmptyCollection(recorders)) {
                    for (UserVo user : recorders) {
                        MeetInviteMemberVo member = new MeetInviteMemberVo();
                        member.setUid(String.valueOf(user.uid));
                        member.setName(user.name);
                        member.setRemind(true);
                        member.setDelete(false);
                        member.setStatus(0);
                        member.setBindingMail(false);
                        member.setGmtReply(0);
                        member.setReply(null);

                        meetInvite.getRecorders().add(member);
                    }
                }
                // Every recorder who is not yet a member and is not the current user is appended
                // to members, so recorders stay among the invitees.
                if (CollectionUtils.isNotEmptyCollection(meetInvite.getRecorders())) {
                    for (MeetInviteMemberVo recorder : meetInvite.getRecorders()) {
                        if (!meetInvite.getMembers().contains(recorder) && !AccountManager.getInstance().getUid().equals(recorder.getUid())) {
                            meetInvite.getMembers().add(recorder);
                        }
                    }
                }
                selectMemberView.setMemberAbles(meetInvite.getMembers());
                recorderView.setMemberAbles(meetInvite.getRecorders());
            }
        }
        // The mail login screen was opened by the switch handler; success turns push mail on, any
        // other result turns both switch and flag off.
        if (requestCode == 30001) {
            if (resultCode == Activity.RESULT_OK) {
                // 成功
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
        // With no text, no voice and no members the screen closes at once; otherwise the user
        // confirms discarding the draft.
        if (TextUtil.isBlank(meetInvite.getContent()) && TextUtil.isBlank(meetInvite.getVoiceUrl()) && !CollectionUtils.isNotEmptyCollection(meetInvite.getMembers())) {
            finish();
            return;
        }

        DialogUtils.showMessageWithCallback(this, getString(R.string.meeting_room_cancel_order_confirm), this::finish);
    }

    @Override
    public void showNoPermission() {
        // The room is no longer usable: the caller gets its id as del_roomId, and other screens
        // are told through an EventRoom of type 2.
        Intent intent = new Intent();
        intent.putExtra("del_roomId", room.getRoomId());
        setResult(Activity.RESULT_OK, intent);

        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 2;
        eventRoom.roomId = room.getRoomId();
        EventBus.getDefault().post(eventRoom);
        finish();
    }

    @Override
    public void showServerBusy() {
        // Clears the bookings and disables selection before closing, then reports the room as
        // disable_roomId and posts an EventRoom of type 4.
        bookRooms.clear();
        selectTimeView.setSelectable(false);

        Intent intent = new Intent();
        intent.putExtra("disable_roomId", room.getRoomId());
        setResult(Activity.RESULT_OK, intent);

        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 4;
        eventRoom.roomId = room.getRoomId();
        EventBus.getDefault().post(eventRoom);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_room;
    }

    /**
     * Called by EventBus on the main thread for each EventBookRoomChanged; the entered reason is
     * passed with the booking and the current day's start to cancelBookingByAdmin.
     */
    public void onEventMainThread(EventBookRoomChanged eventBookRoomChanged) {
        DialogUtils.showEditDialogWithHint(this, getString(R.string.dialog_cancel_meet_invite), null,
                getString(R.string.meet_refuse_reason_dialog_hint), null, 50,
                text -> getPresenter().cancelBookingByAdmin(eventBookRoomChanged.bookRoomVo, room, text, getDayStartTime()));
    }

    @Override
    public void showRoomBookings(long dayStartTime, List<BookRoomVo> bookRooms) {
        // A response for another day is dropped, which covers a load still in flight when the date
        // picker switched days.
        if (!DateUtils.isSameDay(dayStartTime, selectDate)) {
            return;
        }

        // Filled in place because the adapter holds this list; a null or empty response leaves the
        // timeline empty.
        this.bookRooms.clear();
        if (!CollectionUtils.isEmptyCollection(bookRooms)) {
            this.bookRooms.addAll(bookRooms);
        }
        timeAdapter.refresh();
    }

    private void scrollToSelectTime() {
        // For today the timeline scrolls to the current hour's column; for any other day it
        // scrolls to the 08:00 column, eight strides in.
        if (DateUtils.isSameDay(AccountManager.getInstance().getServerTime(), selectDate)) {
            horizontalScrollView.scrollTo(calcScrollX(System.currentTimeMillis()), 0);
        } else {
            int x = (selectTimeView.getItemWidth() + selectTimeView.getPADDING_HORIZONTAL()) * 8;
            horizontalScrollView.scrollTo(x, 0);
        }
    }
}
