/*
 * Dialog showing one room booking: the booker's avatar and name, the time span, the department,
 * the purpose and, for admin role 2, a cancel action. onCreate sets the layout, binds the
 * annotated views, attaches listeners and then fills data, in that order because both later steps
 * use the bound views. Contact opens the booker's person detail. The acknowledge button and a
 * background tap close the dialog. Cancel posts a booking-changed event on the default EventBus
 * and then closes.
 */
package com.belrebex.qoffice.biz.meetingroom.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventBookRoomChanged;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.EmojiTextUtils;

import java.util.List;

public class BookRoomDialog extends Dialog {

    @BindView(R.id.dialog_bg)
    View dialogBg;
    @BindView(R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.department_tv)
    FontIcon departmentTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.know_tv)
    TextView knowTv;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.reason_layout)
    LinearLayout reasonLayout;
    @BindView(R.id.line1_view)
    View line1View;
    @BindView(R.id.line2_view)
    View line2View;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;


    /**
     * Supplies every displayed value and is the payload of the cancel event.
     */
    private BookRoomVo bookRoom;

    public BookRoomDialog(Activity activity, BookRoomVo bookRoom) {
        super(activity, R.style.AppBaseTheme_Dialog);
        this.bookRoom = bookRoom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_bookroom_info);
        // Must follow setContentView, because binding looks up the views in the content just set.
        ButterKnife.bind(this);
        bindListeners();
        bindData();
    }

    private void bindListeners() {
        contactTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The dialog is closed before the person detail screen is started.
                dismiss();
                PersonDetailActivity.startWithPhone(getContext(), bookRoom.getUserName(), bookRoom.getUid(), "", SourceEnum.SOURCE_NULL);
            }
        });
        knowTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The dialog cancels nothing itself; it only posts the booking for subscribers to
                // handle.
                EventBus.getDefault().post(new EventBookRoomChanged(bookRoom));
                dismiss();
            }
        });

        dialogBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindData() {
        avatarView.setAvatarByUser(bookRoom.getUserName(), bookRoom.getUid());
        nameTv.setText(bookRoom.getUserName());
        // Both branches show date and time for the start, then "-", then date and time for the
        // end.
        if (DateUtils.isSameDay(bookRoom.getBeginTime(), bookRoom.getEndTime())) {
            timeTv.setText(DateUtils.formatDateTime(bookRoom.getBeginTime()) + "-" + DateUtils.formatDateAndTime(bookRoom.getEndTime()));
        } else {
            timeTv.setText(DateUtils.formatDateTime(bookRoom.getBeginTime()) + "-" + DateUtils.formatDateTime(bookRoom.getEndTime()));
        }
        // Looks up the booker's user records, with department data, within the booking's
        // organization.
        List<UserVo> userList = ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDept(bookRoom.getOrgId(), Long.valueOf(bookRoom.getUid()));
        if (CollectionUtils.isNotEmptyCollection(userList)) {
            String departName = null;
            int departCount = 0;
            // Counts records with a non-empty department and keeps the last such name; for
            // example, departments A, empty and B give name B and a count of 2.
            for (UserVo user : userList) {
                if (!TextUtils.isEmpty(user.departName)) {
                    departName = user.departName;
                    departCount++;
                }
            }
            if (!TextUtils.isEmpty(departName)) {
                departmentTv.setVisibility(View.VISIBLE);
                // A single department shows its name alone; more than one uses the formatted
                // string with the name and the count.
                if (departCount <= 1) {
                    departmentTv.setText(departName);
                } else {
                    departmentTv.setText(getContext().getString(R.string.meeting_contact_depart_name, departName, departCount));
                }
            } else {
                departmentTv.setVisibility(View.GONE);
            }
        } else {
            departmentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bookRoom.getPurpose())) {
            // Emoji are sized to the text size plus 2 dp in pixels; if 2 dp is 6 px, 14 px text
            // gives 20 px emoji.
            reasonTv.setText(EmojiTextUtils.parseEmoji(getContext(), bookRoom.getPurpose(
            ), (int) reasonTv.getTextSize() + CommonUtils.dpToPxDefault(2)));
            reasonLayout.setVisibility(View.VISIBLE);
        } else {
            reasonLayout.setVisibility(View.GONE);
        }

        // Only role value 2 sees the cancel action and its divider line; any other value hides
        // both.
        if (MeetingRoomUtils.getAdminRole(bookRoom.getOrgId()) == 2) {
            line2View.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);

            // A booking whose end has already passed keeps the cancel text visible but dimmed and
            // not clickable. This relies on bindListeners running first, since setting a click
            // listener makes a view clickable again and would undo setClickable(false).
            if (DateTimeUtils.isBeforeNow(bookRoom.getEndTime())) {
                cancelTv.setTextColor(getContext().getResources().getColor(R.color.c_dark_50));
                cancelTv.setClickable(false);
            } else {
                cancelTv.setTextColor(getContext().getResources().getColor(R.color.c_dark));
                cancelTv.setClickable(true);
            }
        } else {
            line2View.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }
    }
}
