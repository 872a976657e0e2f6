/*
 * Shows one calendar entry in detail and lets the user act on it. The entry is loaded by the id in
 * the launching intent: onCreate asks the presenter for it, and the presenter's callbacks store
 * the result in the calendar field, redraw the screen, or finish the activity. refreshContent
 * rebuilds every view from that single field, so each change ends with a call to it. The top-right
 * menu is built from the calendar's show*Op flags and sends edit, remind, cancel and delete to the
 * presenter or to the edit screen. The edited flag decides whether the caller gets RESULT_OK, and
 * a changed personal remark is saved on back.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamMembersStatusActivity;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks the presenter uses. It also forwards the activity lifecycle to the
 * embedded map, which needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy to
 * reach it.
 */
public class CalendarDetailActivity extends AppBaseActivity<CalendarDetailPresenter> implements CalendarDetailView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.more_fi)
    FontIcon moreFi;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;

    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_map_layout)
    View addressMapLayout;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_title_tv)
    TextView mapTitleTv;
    @BindView(R.id.attach_layout)
    CommonItemView attachLayout;
    @BindView(R.id.content_line)
    View contentLine;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;

    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;

    @BindView(R.id.remind_time_layout)
    LinearLayout remindTimeLayout;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.msg_phone_layout)
    LinearLayout msgPhoneLayout;

    @BindView(R.id.member_layout)
    CommonItemView memberLayout;
    @BindView(R.id.remark_et)
    SmileEditText remarkEt;


    /**
     * Cleared and refilled each time the menu opens. The popup is built once around this same list
     * and reads the clicked item from it by position, so the list instance must never be replaced.
     */
    private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();

    /**
     * Stays null until showDetail delivers the loaded entry. While it is null, refreshContent
     * hides the scroll content and the more button.
     */
    private CalendarVo calendar;
    /**
     * Set once this screen has changed the entry (cancel, edit result, delete, remark save). It
     * decides whether leaving reports RESULT_OK so the caller can reload.
     */
    private boolean edited = false;
    private AMap aMap;
    /**
     * The remark as loaded. onBackPressed compares the live remark against it to decide whether a
     * save is needed.
     */
    private String originalPersonMark;
    /**
     * Created lazily by initActionSheet on the first non-empty menu and reused after that.
     */
    private TopRightPopupMenu actionSheet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_calendar_detail;
    }

    @Override
    public CalendarDetailPresenter createPresenter() {
        return new CalendarDetailPresenter();
    }

    @Override
    public void showDetail(CalendarVo calendar) {
        this.calendar = calendar;
        // Snapshots the remark before any typing, so later edits can be detected.
        this.originalPersonMark = calendar.getPersonMark();
        refreshContent();
    }

    @Override
    public void onCancelled() {
        // A cancel keeps the screen open and redraws it, for example to show the cancel emblem,
        // but marks the entry as changed for the caller.
        edited = true;
        refreshContent();
    }

    @Override
    public void onRemindOpened() {
        // Only redraws from the current calendar object. The remind menu label and remind rows
        // follow whatever getPersonRemind returns now.
        refreshContent();
    }

    @Override
    public void onRemindClosed() {
        refreshContent();
    }

    @Override
    public void showErrorCode(int code, String error) {
        // Every error closes the screen. If something was changed before the error, RESULT_OK is
        // still reported.
        showMessage(error);
        if (edited) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onDeleted() {
        edited = true;
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onPersonMarkSaved() {
        edited = true;
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFinish() {
        // Finishes after a 500 ms delay instead of at once.
        ThreadUtils.runDelayed(() -> finish(), 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DotClickReporter.report(EventIds.CALENDAR_DETAIL_VIEW);
        // -1 marks a missing id. Both start helpers always put this extra.
        long calendarId = getIntent().getLongExtra("calendarId", -1);
        if (calendarId == -1) {
            showToastMessage(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }
        titleTv.setText(R.string.calendar_calendar);
        // The map must get onCreate before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The map is static here. Taps reach openLocationMap through the listeners set in
        // bindListeners.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        bindListeners();
        // With calendar still null, this hides the content until the presenter answers.
        refreshContent();
        getPresenter().loadCalendarDetail(calendarId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 20000 is the request code passed to startEdit from the menu. The edited entry comes
            // back under "edit_calendarVo" and replaces the current one.
            if (requestCode == 20000) {
                edited = true;
                calendar = (CalendarVo) IntentWrapper.getExtra(data, "edit_calendarVo");
                refreshContent();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onBackPressed() {
        // A changed remark is saved before leaving. The activity then stays open until the
        // presenter answers with onPersonMarkSaved, which finishes it, or with showErrorCode.
        if (calendar != null && !TextUtil.isSameText(calendar.getPersonMark(), originalPersonMark)) {
            getPresenter().savePersonMark(calendar);
            return;
        }
        // The remark is unchanged, so the screen closes at once. RESULT_OK is reported only if
        // something else was changed.
        if (edited) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void bindListeners() {
        setDebouncedClick(backFi, view -> {
            onBackPressed();
        });
        // Copies the text as displayed, not the raw field. For the description, that includes the
        // wrapping calendar_desc_content format.
        contentTv.setOnLongClickListener(view -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            showToastMessage(getString(R.string.copy_success));
            return true;
        });
        descTv.setOnLongClickListener(view -> {
            DeviceUtils.copyToClipboard(descTv.getText().toString());
            showToastMessage(getString(R.string.copy_success));
            return true;
        });
        setDebouncedClick(hostAvatarView, view -> {
            PersonDetailActivity.startWithPhone(this, calendar.getCreatorName(), calendar.getCreatorUid(), "", SourceEnum.SOURCE_NULL);
        });
        setDebouncedClick(moreFi, view -> {
            toggleActionSheet(view);
        });
        mapView.getMap().setOnMapClickListener(latLng -> {
            openLocationMap();
        });
        // Returning false leaves the marker click unconsumed after opening the location screen.
        mapView.getMap().setOnMarkerClickListener(marker1 -> {
            openLocationMap();
            return false;
        });
        setDebouncedClick(memberLayout, view -> {
            // The member list is passed to the status screen as a raw ArrayList.
            TeamMembersStatusActivity.start(this, (ArrayList) calendar.getMembers());
        });
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // personal remark is limited to 500 characters
                if (s.length() > 500) {
                    String newText = s.subSequence(0, 500).toString();
                    // Typing to 502 characters cuts the text back to 500. The setText call
                    // re-enters this listener with length 500, which takes the else branch.
                    remarkEt.setText(newText);
                    // Puts the cursor at the end of the trimmed text.
                    remarkEt.setSelection(500);
                    calendar.setPersonMark(newText);
                } else {
                    // Also runs when refreshContent calls setText, which writes the same remark
                    // back into the calendar.
                    calendar.setPersonMark(s.toString());
                }
            }
        });
    }

    private void toggleActionSheet(View anchor) {
        if (actionSheet != null && actionSheet.isShowing()) {
            dismissActionSheet();
        } else {
            showActionSheet(anchor);
        }
    }

    private void initActionSheet() {
        if (actionSheet == null) {
            // The handler matches the clicked item by its label text against the same string
            // resources used in showActionSheet, so a label and its branch must use the same
            // resource.
            actionSheet = new TopRightPopupMenu(this, menuItems, v -> {
                // The popup stores each item's position in its view tag.
                int clickPos = (Integer) v.getTag();
                TopRightPopupMenu.MenuItem item = menuItems.get(clickPos);
                String content = item.content;
                if (content.equals(getString(R.string.edit_meetinvite))) {
                    DotClickReporter.report(EventIds.CALENDAR_DETAIL_EDIT);
                    // The request code must match the one checked in onActivityResult.
                    CreateOrEditCalendarActivity.startEdit(this, calendar, 20000);
                } else if (content.equals(getString(R.string.remind_meetinvite))) {
                    getPresenter().openRemind(calendar);
                } else if (content.equals(getString(R.string.no_remind_meetinvite))) {
                    getPresenter().closeRemind(calendar);
                } else if (content.equals(getString(R.string.calendar_cancel))) {
                    // An entry whose end time has passed cannot be cancelled. The screen is
                    // redrawn and a toast explains why.
                    if (DateTimeUtils.isBeforeNow(calendar.getEndTime())) {
                        refreshContent();
                        showToastMessage(getString(R.string.calendar_cancel_overdue));
                    } else {
                        // Both paths confirm and then cancel. Only the prompt differs, depending
                        // on whether the entry has members.
                        if (CollectionUtils.isNotEmptyCollection(calendar.getMembers())) {
                            DialogUtils.showMessageWithCallback(this, getString(R.string.calendar_cancel_tip), () -> {
                                getPresenter().cancelCalendar(calendar);
                            });
                        } else {
                            DialogUtils.showMessageWithCallback(this, getString(R.string.calendar_cancel_tip_2), () -> {
                                getPresenter().cancelCalendar(calendar);
                            });
                        }
                    }
                } else if (content.equals(getString(R.string.delete))) {
                    DialogUtils.showMessageWithCallback(this, getString(R.string.calendar_delete_tip), () -> {
                        getPresenter().deleteCalendar(calendar);
                    });
                    // The delete event is reported when the confirmation shows, before the user
                    // confirms.
                    DotClickReporter.report(EventIds.CALENDAR_DETAIL_DELETE);
                }
                // Runs after every item, including those that open a confirmation dialog.
                dismissActionSheet();
            });
        }
    }

    /**
     * Copies the entry's coordinates, title and detail into a position message for the location
     * viewer. It needs a non-null address; the map that triggers it is only shown when
     * getIsCoordinate is 1.
     */
    private void openLocationMap() {
        PositionMessageVo msg = new PositionMessageVo();
        msg.setType(26);
        msg.setStatus(1);
        msg.positionVo = new PositionVo();
        msg.positionVo.setLatitude(calendar.getAddressVo().getLatitude());
        msg.positionVo.setLongitude(calendar.getAddressVo().getLongitude());
        msg.positionVo.setTitle(calendar.getAddressVo().getTitle());
        msg.positionVo.setAddress(calendar.getAddressVo().getDetail());
        PositionLookActivity.launchWithMessage(this, msg);
    }

    private void showActionSheet(View anchor) {
        // Rebuilt on every opening, so the items follow the entry's current flags.
        menuItems.clear();
        if (calendar.showEditOp()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_meetinvite)));
        }
        if (calendar.showRemindOp()) {
            // The label flips with getPersonRemind. The no-remind label leads to closeRemind and
            // the remind label to openRemind.
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(calendar.getPersonRemind() ? R.string.no_remind_meetinvite : R.string.remind_meetinvite)));
        }
        if (calendar.showCancelOp()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.calendar_cancel)));
        }
        if (calendar.showDeleteOp()) {
            // Delete is the only item given a color, here red.
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        }
        // When no operation is allowed, no menu appears and the screen is just redrawn.
        if (CollectionUtils.isNotEmptyCollection(menuItems)) {
            initActionSheet();
            actionSheet.showAlignedEnd(anchor, this);
        } else {
            refreshContent();
        }
    }

    private void dismissActionSheet() {
        // Guards against dismissing a popup that was never built or is already hidden.
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
        }
    }

    /**
     * Starts the detail screen for a result, so the caller learns through RESULT_OK whether the
     * entry changed.
     */
    public static void startForResult(Activity activity, long calendarId, int requestCode) {
        Intent intent = new Intent(activity, CalendarDetailActivity.class);
        intent.putExtra("calendarId", calendarId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain start with no result. Accepts any Context.
     */
    public static void start(Context activity, long calendarId) {
        Intent intent = new Intent(activity, CalendarDetailActivity.class);
        intent.putExtra("calendarId", calendarId);
        activity.startActivity(intent);
    }


    private void bindTimePeriod() {
        //全天的日程
        if (calendar.getIsWholeDay()) {
            // For a whole-day entry, a single day shows its date once and a span shows
            // "begin-end". The count row shows the whole-day label in place of a number.
            String beginTime = com.belrebex.component.util.DateUtils.formatDate(calendar.getBeginTime());
            String endTime = com.belrebex.component.util.DateUtils.formatDate(calendar.getEndTime());
            if (beginTime.equals(endTime)) {
                timePeriodTv.setText(beginTime);
            } else {
                timePeriodTv.setText(beginTime + "-" + endTime);
            }
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(R.string.days_whole_day));
            return;
        }
        //非全天的日程
        long beginTime = calendar.getBeginTime();
        long endTime = calendar.getEndTime();
        // A same-day entry shows begin and end date-time with no count. A multi-day entry shows
        // only the begin date-time, and countDays feeds the days_count text.
        if (com.belrebex.component.util.DateUtils.isSameDay(calendar.getBeginTime(), calendar.getEndTime())) {
            String beginDate = com.belrebex.component.util.DateUtils.formatDateAndTime(beginTime);
            String endDate = com.belrebex.component.util.DateUtils.formatDateAndTime(endTime);
            timePeriodTv.setText(beginDate + " - " + endDate);
            timeCountTv.setVisibility(View.GONE);
        } else {
            timePeriodTv.setText(com.belrebex.component.util.DateUtils.formatDateAndTime(beginTime));
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(R.string.days_count, com.belrebex.component.util.DateUtils.countDays(beginTime, endTime)));
        }
    }

    private void bindRemindTime() {
        remindTimeLayout.removeAllViews();
        // When the user has turned reminding off while being included, only the closed label is
        // shown and the entry's warn times are skipped.
        if (!calendar.getPersonRemind() && calendar.includeMe()) {
            remindTimeLayout.addView(createRemindTimeItem(getString(R.string.team_remind_time_close)));
            return;
        }
        //日程是否需要提醒
        if (calendar.getIsWarm()) {
            StringBuilder remindTimeText = new StringBuilder();
            if (CollectionUtils.isNotEmptyCollection(calendar.getWarnTime())) {
                List<Long> remindTimeList = calendar.getWarnTime();
                // Joins the warn times with "、", so three times give "a、b、c". If getIsWarm is set
                // but the list is empty, the row is added with empty text.
                for (int i = 0; i < remindTimeList.size(); i++) {
                    remindTimeText.append(RemindTextFormatter.formatDetailRemindTime(remindTimeList.get(i).longValue()));
                    if (i < remindTimeList.size() - 1) {
                        remindTimeText.append("、");
                    }
                }
            }
            remindTimeLayout.addView(createRemindTimeItem(remindTimeText.toString()));
        } else {
            remindTimeLayout.addView(createRemindTimeItem(getString(R.string.calendar_not_remind)));
        }
    }

    private View createRemindTimeItem(String remindTime) {
        // Inflated against the container for its layout params but not attached. The caller adds
        // it, after removeAllViews has cleared earlier rows.
        View remindTimeView = LayoutInflater.from(this).inflate(R.layout.item_remind_time, remindTimeLayout, false);
        TextView remindTimeText = remindTimeView.findViewById(R.id.remind_time_tv);
        remindTimeText.setText(remindTime);
        return remindTimeView;
    }

    private void refreshContent() {
        if (calendar == null) {
            scrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        dateMonthTv.setText(DateTimeUtils.formatDayLabelShort(calendar.getBeginTime()));
        dateDayTv.setText(DateTimeUtils.formatDayOfMonth(calendar.getBeginTime()));
        weekdayTv.setText(DateTimeUtils.formatWeekday(calendar.getBeginTime()));
        // Shown first and hidden again unless the entry is cancelled.
        statusIv.setVisibility(View.VISIBLE);
        if (calendar.isCancel()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else {
            statusIv.setVisibility(View.GONE);
        }

        bindTimePeriod();

        if (!TextUtils.isEmpty(calendar.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(EmojiTextUtils.applyEmoji(this, calendar.getContent()));
            TextLinkHelper.getInstance().linkifyText(this, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(calendar.getDesc())) {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(getString(R.string.calendar_desc_content, EmojiTextUtils.applyEmoji(this, calendar.getDesc())));
            TextLinkHelper.getInstance().linkifyText(this, descTv);
        } else {
            descTv.setVisibility(View.GONE);
        }

        AddressVo address = calendar.getAddressVo();
        // Three address cases: no address; an address with coordinates, shown on the map; and a
        // text-only address with the map hidden.
        if (address == null) {
            addressTv.setVisibility(View.GONE);
            addressMapLayout.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);
        } else if (address.getIsCoordinate() == 1) {
            addressTv.setVisibility(View.VISIBLE);
            addressMapLayout.setVisibility(View.VISIBLE);
            contentLine.setVisibility(View.GONE);
            // Centers on the point at zoom 18 with a 30-degree tilt and no rotation.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(address.getLatitude(), address.getLongitude()), 18f, 30, 0)));
            // Clears old markers first, so repeated redraws leave exactly one marker.
            aMap.clear();
            LatLng latlng = new LatLng(address.getLatitude(), address.getLongitude());
            aMap.addMarker(new MarkerOptions()
                    .position(latlng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_mark))));

            mapTitleTv.setVisibility(View.GONE);
            addressTv.setText(getString(R.string.calendar_address_title, address.getTitle()));
        } else {
            addressTv.setVisibility(View.VISIBLE);
            addressMapLayout.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);
            addressTv.setText(getString(R.string.calendar_address_title, address.getTitle()));
        }
        MeetRemindUtil.showAttachments(this, calendar.getAttachments(), contentAttachLayout);
        if (CollectionUtils.isEmptyCollection(calendar.getAttachments())) {
            attachLayout.setVisibility(View.GONE);
        } else {
            attachLayout.setRightArrowGone(true);
            attachLayout.setVisibility(View.VISIBLE);
        }
        // This overrides the contentLine value set in the address branches. The line shows only
        // when there are attachments and no map. For example, a text-only address with no
        // attachments ends up with it hidden.
        if (!CollectionUtils.isEmptyCollection(calendar.getAttachments()) && (address == null || address.getIsCoordinate() != 1)) {
            contentLine.setVisibility(View.VISIBLE);
        } else {
            contentLine.setVisibility(View.GONE);
        }
        hostAvatarView.setAvatarByUser(calendar.getCreatorName(), calendar.getCreatorUid());
        if (calendar.belongMe()) {
            ownerNameTv.setText(getString(R.string.me));
        } else {
            ownerNameTv.setText(calendar.getCreatorName());
        }
        publishTimeTv.setText(getString(R.string.publish_time, DateTimeUtils.formatRecentDateTime(calendar.getCreateTime())));

        bindRemindTime();

        // When personal reminding is on, the remind type picks the icons: 1 shows message only, 2
        // phone only, 3 both, and 0 hides the row. Any other value leaves visibility as it was.
        if (calendar.getPersonRemind()) {
            switch (calendar.getRemindType()) {
                case 0:
                    msgPhoneLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    msgPhoneLayout.setVisibility(View.VISIBLE);
                    msgRemindFi.setVisibility(View.VISIBLE);
                    msgRemindTv.setVisibility(View.VISIBLE);
                    phoneRemindFi.setVisibility(View.GONE);
                    phoneRemindTv.setVisibility(View.GONE);
                    break;
                case 2:
                    msgPhoneLayout.setVisibility(View.VISIBLE);
                    msgRemindFi.setVisibility(View.GONE);
                    msgRemindTv.setVisibility(View.GONE);
                    phoneRemindFi.setVisibility(View.VISIBLE);
                    phoneRemindTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    msgPhoneLayout.setVisibility(View.VISIBLE);
                    msgRemindFi.setVisibility(View.VISIBLE);
                    msgRemindTv.setVisibility(View.VISIBLE);
                    phoneRemindFi.setVisibility(View.VISIBLE);
                    phoneRemindTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            msgPhoneLayout.setVisibility(View.GONE);
        }

        if (CollectionUtils.isNotEmptyCollection(calendar.getMembers())) {
            memberLayout.setVisibility(View.VISIBLE);
            // Shows the member count as plain text.
            memberLayout.setContent(calendar.getMembers().size() + "");
        } else {
            memberLayout.setVisibility(View.GONE);
        }
        // Triggers the remark TextWatcher, which keeps calendar's remark in step with the field.
        remarkEt.setText(calendar.getPersonMark());
        // The more menu is offered only to included users who have not personally deleted the
        // entry.
        if (!calendar.includeMe() || calendar.getPersonDelete()) {
            moreFi.setVisibility(View.GONE);
        } else {
            moreFi.setVisibility(View.VISIBLE);
        }
    }


}
