/*
 * Lets the user pick a time window and then either a bookable room from a list or a free-text
 * address, and returns the choice to the caller through setResult. onCreate reads the launch
 * extras, binds listeners, sets up the list adapter and the custom-address footer, and asks the
 * presenter for rooms. The presenter answers through showRoomChoices, which drops any answer whose
 * times no longer match the current window. The list clicks, the footer toggle and the result all
 * share selectedRoom, and addressBuilder holds the typed address. Tapping the right half of a row,
 * or a type 4 row, opens OrderRoomActivity with request 30000, and a successful booking finishes
 * this screen with a type 3 choice.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.DropMeetInviteEvent;
import com.belrebex.qoffice.biz.meetingroom.adapter.ChooseRoomAdapter;
import com.belrebex.qoffice.biz.meetingroom.adapter.ChooseRoomFoot;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.ChooseRoomPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.ChooseRoomView;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseRoomActivity extends SwipeBackActivity implements ChooseRoomView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.time_title_tv)
    TextView timeTitleTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.recycler_view)
    ListView listView;
    @BindView(R.id.address_et)
    SmileEditText addressEt;
    @BindView(R.id.delete_fi)
    FontIcon deleteFi;
    @BindView(R.id.no_room_layout)
    LinearLayout noRoomLayout;
    @BindView(R.id.no_room_hint_tv)
    TextView noRoomHintTv;
    @BindView(R.id.no_room_hint_layout)
    LinearLayout noRoomHintLayout;

    /**
     * Window start in epoch milliseconds. onCreate finishes the screen unless it is non-negative
     * and not after endTime, and showRoomChoices compares against it to ignore outdated results.
     */
    private long beginTime;
    private long endTime;
    /**
     * Defaults to -1 when the launcher omits it, and is passed to the presenter, the adapter and
     * RoomIndexActivity.
     */
    private long orgId;
    private long meetingId;
    private List<RoomChoiceVo> rooms = new ArrayList<>();
    private ChooseRoomAdapter adapter;
    private ChooseRoomPresenter roomPresenter;
    private ChooseRoomFoot footer;
    /**
     * Current choice: null means nothing is picked, ChooseRoomAdapter.EMPTY_CHOICE means the
     * custom-address footer is picked, and anything else is a row from rooms.
     */
    private RoomChoiceVo selectedRoom;
    /**
     * Row handed to OrderRoomActivity, kept so onActivityResult can wrap its RoomVo once the
     * booking comes back.
     */
    private RoomChoiceVo pendingRoom;
    /**
     * Holds the address text, capped at 100 characters by the text watcher, and shared with
     * ChooseRoomFoot.
     */
    private final StringBuilder addressBuilder = new StringBuilder();

    /**
     * Every branch puts beginTime and endTime. Only the payload differs: the typed address, the
     * room object, or an empty address when rooms exist but nothing is selected.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        if (CollectionUtils.isNotEmptyCollection(rooms)) {
            if (selectedRoom != null) {
                // A type 0 selection is returned as the typed address rather than as the room
                // object.
                if (selectedRoom.getType() == 0) {
                    data.putExtra("addressString", addressBuilder.toString());
                    data.putExtra("beginTime", beginTime);
                    data.putExtra("endTime", endTime);
                } else {
                    data.putExtra("roomChoiceVo", selectedRoom);
                    data.putExtra("beginTime", beginTime);
                    data.putExtra("endTime", endTime);
                }
            } else {
                data.putExtra("addressString", "");
                data.putExtra("beginTime", beginTime);
                data.putExtra("endTime", endTime);
            }
        } else {
            data.putExtra("addressString", addressBuilder.toString());
            data.putExtra("beginTime", beginTime);
            data.putExtra("endTime", endTime);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Runs in onCreate before the time window is validated, so the listeners are attached even
     * when onCreate finishes early.
     */
    private void bindListeners() {
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });

        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The 3-day limit applies only to a room selection that is not type 0. An address
                // or an empty selection skips it.
                if (selectedRoom != null && selectedRoom.getType() != 0 &&
                        DateUtils.daysBetween(beginTime, endTime) > 3) {
                    showToast(ChooseRoomActivity.this.getString(R.string.meeting_room_max_order_3_days));
                    return;
                }
                finishWithResult();
            }
        });

        //选择开始时间
        com.jakewharton.rxbinding2.view.RxView.clicks(startTimeLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            DateTimePickerDialog dialog = new DateTimePickerDialog(ChooseRoomActivity.this, time -> {

                // The picker hands back formatted text, which is parsed back into epoch
                // milliseconds.
                long startTime = DateUtils.parseDateTime(time);
                if (DateTimeUtils.isBeforeNow(startTime)) {
                    showToast(getString(R.string.begin_time_overdue));
                    return;
                }
                // Checked only while the new start is still before the end. A start moved past the
                // end resets the end below, so the span cannot exceed the limit.
                if (startTime < endTime && DateUtils.daysBetween(startTime, endTime) > 3) {
                    showToast(ChooseRoomActivity.this.getString(R.string.meeting_room_max_order_3_days));
                    return;
                }

                // Picking the same start again does nothing, which avoids a needless re-query.
                if (startTime != beginTime) {
                    beginTime = startTime;
                    startTimeTv.setText(time);

                    if (beginTime > endTime) {
                        // 2 * 3600 * 1000 = 7,200,000 ms, so a start of 12:00 past an end of 10:00
                        // moves the end to 14:00.
                        endTime = beginTime + 2 * 3600 * 1000;
                        endTimeTv.setText(DateUtils.formatDateTime(endTime));
                    }
                    refreshTimeViews();
                    // The list stays hidden until the new query's results come back and
                    // refreshEmptyState shows it again.
                    listView.setVisibility(View.GONE);
                    roomPresenter.queryChooseRooms(beginTime, endTime, meetingId);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                    startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
                }
            });
            // Both labels stay highlighted while the picker is open, and the dismiss listener
            // restores their colours.
            startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
            dialog.show();
            dialog.setTime(beginTime);
        });

        //选择结束时间
        com.jakewharton.rxbinding2.view.RxView.clicks(endTimeLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            DateTimePickerDialog dialog = new DateTimePickerDialog(ChooseRoomActivity.this, time -> {

                long time1 = DateUtils.parseDateTime(time);
                if (DateTimeUtils.isBeforeNow(time1)) {
                    showToast(getString(R.string.end_time_overdue));
                    return;
                }

                // An end before the start is rejected, while an end equal to the start is
                // accepted.
                if (time1 < beginTime) {
                    showToast(getString(R.string.end_time_smaller));
                    return;
                }

                // Measured from the current start, so a start on day 1 rejects any end whose
                // daysBetween result exceeds 3.
                if (DateUtils.daysBetween(beginTime, time1) > 3) {
                    showToast(ChooseRoomActivity.this.getString(R.string.meeting_room_max_order_3_days));
                    return;
                }

                if (time1 != endTime) {
                    endTime = time1;
                    endTimeTv.setText(time);
                    refreshTimeViews();
                    listView.setVisibility(View.GONE);
                    roomPresenter.queryChooseRooms(beginTime, endTime, meetingId);

                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                    endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
                }
            });
            endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
            dialog.show();
            dialog.setTime(endTime);
        });

        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 120 characters keeps the first 100. setText fires this watcher again
                // with 100 characters, which then takes the else branch and writes the same text
                // into addressBuilder.
                if (s.length() > 100) {
                    String newText = s.subSequence(0, 100).toString();
                    addressEt.setText(newText);
                    addressEt.setSelection(newText.length());
                    addressBuilder.setLength(0);
                    addressBuilder.append(newText);
                } else {
                    addressBuilder.setLength(0);
                    addressBuilder.append(s.toString());
                }
                // The clear icon is shown only while there is text to clear.
                if (!TextUtils.isEmpty(s)) {
                    deleteFi.setVisibility(View.VISIBLE);
                } else {
                    deleteFi.setVisibility(View.GONE);
                }
            }
        });

        addressEt.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                if (hasFocus) {
                    CommonUtils.showKeyboard(ChooseRoomActivity.this, addressEt);
                }
            }
        });
        addressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes Enter key events by returning true. Other editor actions return false
                // and keep their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        setDebouncedClick(deleteFi, v -> {
            addressEt.setText("");
        });
        setDebouncedClick(noRoomHintTv, v -> {
            // After confirmation, the posted DropMeetInviteEvent also reaches this activity's
            // onEventMainThread, which finishes this screen once RoomIndexActivity has been
            // started.
            DialogUtils.showMessageWithCallback(ChooseRoomActivity.this, getString(R.string.meeting_room_drop_invite), () -> {
                EventBus.getDefault().post(new DropMeetInviteEvent());
                RoomIndexActivity.startRoomIndex(ChooseRoomActivity.this, orgId);
            });
        });

    }

    /**
     * Swaps the two times if needed so the begin extra is never after the end extra, for example 5
     * and 3 are sent as 3 and 5. Passes a preselected room rather than an address.
     */
    public static void startForRoomChoice(Activity activity, int typeModel,
                                          long orgId,
                                          long SearchBeginTime, long SearchEndTime,
                                          RoomChoiceVo roomChoiceVo,
                                          long meetingId,
                                          int requestCode) {
        Intent intent = new Intent(activity, ChooseRoomActivity.class);
        intent.putExtra("SearchBeginTime", SearchBeginTime <= SearchEndTime ? SearchBeginTime : SearchEndTime);
        intent.putExtra("SearchEndTime", SearchEndTime >= SearchBeginTime ? SearchEndTime : SearchBeginTime);
        intent.putExtra("roomChoiceVo", roomChoiceVo);
        intent.putExtra("orgId", orgId);
        intent.putExtra("type_model", typeModel);
        intent.putExtra("meetingId", meetingId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends an address instead of a room. onCreate turns a non-empty address into an EMPTY_CHOICE
     * selection with the text preloaded.
     */
    public static void startForAddress(Activity activity, int typeModel,
                                       long orgId,
                                       long SearchBeginTime, long SearchEndTime,
                                       String address,
                                       long meetingId,
                                       int requestCode) {
        Intent intent = new Intent(activity, ChooseRoomActivity.class);
        intent.putExtra("SearchBeginTime", SearchBeginTime <= SearchEndTime ? SearchBeginTime : SearchEndTime);
        intent.putExtra("SearchEndTime", SearchEndTime >= SearchBeginTime ? SearchEndTime : SearchBeginTime);
        intent.putExtra("orgId", orgId);
        intent.putExtra("address", address);
        intent.putExtra("type_model", typeModel);
        intent.putExtra("meetingId", meetingId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Titles show the date with its weekday and drop the year when both ends fall in the same
     * year. The values show only hour and minute, replacing the full text that the picker
     * callbacks set.
     */
    private void refreshTimeViews() {
        String startDate, endDate;
        if (DateUtils.isSameYear(beginTime, endTime)) {
            startDate = DateUtils.formatMonthDay(beginTime);
            endDate = DateUtils.formatMonthDay(endTime);
        } else {
            startDate = DateUtils.formatYearMonthDay(beginTime);
            endDate = DateUtils.formatYearMonthDay(endTime);
        }
        String startWeek = DateTimeUtils.formatWeekday(beginTime);
        String endWeek = DateTimeUtils.formatWeekday(endTime);
        startDate += " " + startWeek;
        endDate += " " + endWeek;
        startTimeTitleTv.setText(getString(R.string.start_time_label, startDate));
        endTimeTitleTv.setText(getString(R.string.end_time_label, endDate));


        String startTime = DateUtils.formatHourMinute(beginTime);
        // The local endTime shadows the field, so the field is read through the activity
        // reference.
        String endTime = DateUtils.formatHourMinute(ChooseRoomActivity.this.endTime);
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
    }


    /**
     * With no rooms, the time header and the list are hidden and address entry is shown, and the
     * field is refilled from addressBuilder with the cursor at the end.
     */
    private void refreshEmptyState() {
        if (CollectionUtils.isEmptyCollection(rooms)) {
            timeTitleTv.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            noRoomLayout.setVisibility(View.VISIBLE);
            addressEt.setText(addressBuilder.toString());
            addressEt.setSelection(addressBuilder.toString().length());
            noRoomHintLayout.setVisibility(View.VISIBLE);
        } else {
            timeTitleTv.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            noRoomLayout.setVisibility(View.GONE);
            noRoomHintLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showRoomChoices(long beginTime, long endTime, List<RoomChoiceVo> choices) {
        // Ignores a response for an outdated window. If the start changed while a query was in
        // flight, the old rooms are never shown.
        if (this.beginTime != beginTime || this.endTime != endTime) {
            return;
        }
        rooms.clear();
        // Rooms are only shown when OrgTypeManager reports org ids. Otherwise the list stays
        // empty and the address-entry layout is shown instead.
        if (!CollectionUtils.isEmptyCollection(choices) && !OrgTypeManager.getInstance().hasNoOrgIds()) {
            rooms.addAll(choices);
            // A real room that is no longer offered is deselected. EMPTY_CHOICE and a null
            // selection are left alone.
            if (selectedRoom != null && !ChooseRoomAdapter.EMPTY_CHOICE.equals(selectedRoom) && !rooms.contains(selectedRoom)) {
                selectedRoom = null;
            }
        }
        refreshEmptyState();
        // Passes the window along with the selection, unlike the click handlers, which pass only
        // the selection.
        adapter.setSelectedChoiceAt(this.beginTime, this.endTime, selectedRoom);
        footer.bindChoice(selectedRoom);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 30000 is the request code used when a row opens OrderRoomActivity.
            if (requestCode == 30000) {
                BookRoomVo room = (BookRoomVo) data.getSerializableExtra("bookRoomVo");
                if (room != null && pendingRoom != null) {
                    // The booked room is returned as a new type 3 choice, with times taken from
                    // the returned BookRoomVo instead of this screen's fields.
                    selectedRoom = new RoomChoiceVo(3, pendingRoom.getRoomVo());
                    Intent data1 = new Intent();
                    data1.putExtra("roomChoiceVo", selectedRoom);
                    data1.putExtra("beginTime", room.getBeginTime());
                    data1.putExtra("endTime", room.getEndTime());
                    setResult(Activity.RESULT_OK, data1);
                    finish();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_room);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Each time column is half the screen width plus 8 dp.
        int halfWidth = CommonUtils.getScreenWidth(this) / 2 + CommonUtils.dipToPx(this, 8.0F);
        startTimeLayout.getLayoutParams().width = halfWidth;
        endTimeLayout.getLayoutParams().width = halfWidth;
        orgId = getIntent().getLongExtra("orgId", -1l);
        meetingId = getIntent().getLongExtra("meetingId", 0l);
        roomPresenter = new ChooseRoomPresenter(orgId);
        roomPresenter.attachView(this);
        beginTime = getIntent().getLongExtra("SearchBeginTime", -1L);
        endTime = getIntent().getLongExtra("SearchEndTime", -1L);
        // A non-empty address extra overrides any room extra with EMPTY_CHOICE.
        selectedRoom = (RoomChoiceVo) getIntent().getSerializableExtra("roomChoiceVo");
        String address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            addressBuilder.append(address);
            selectedRoom = ChooseRoomAdapter.EMPTY_CHOICE;
        }
        titleTv.setText(R.string.meet_invite_address_hint);
        rightTv.setText(R.string.confirm);
        bindListeners();
        // An invalid window finishes the screen before the adapter, the footer and the first query
        // are set up.
        if (beginTime < 0 || endTime < 0 || beginTime > endTime) {
            finish();
            return;
        }
        refreshTimeViews();
        adapter = new ChooseRoomAdapter(this, rooms, orgId);
        listView.setAdapter(adapter);
        // The footer row comes from item_custom_room and is driven by ChooseRoomFoot below.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_custom_room, listView, false);
        listView.addFooterView(footView);
        adapter.setSelectedChoice(selectedRoom);

        // The touch listener records the x position of each ACTION_DOWN and returns false, so the
        // item click still fires and can read it.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        IntHolder distanceX = new IntHolder();
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                    distanceX.setValue((int) (event.getX()));
                }
                return false;
            }
        });

        listView.setOnItemClickListener((parent, view, position, id) -> {
            RoomChoiceVo vo = rooms.get(position);
            // On a 1080 px wide screen, a tap at x = 700 is past 540 and opens booking instead of
            // toggling the selection.
            if (vo.getType() == 4 || distanceX.getValue() > (screenWidth / 2)) {
                pendingRoom = vo;
                OrderRoomActivity.startEditRoom(ChooseRoomActivity.this, vo.getRoomVo(), beginTime, 30000);
                return;
            } else if (vo.equals(selectedRoom)) {
                selectedRoom = null;
            } else {
                selectedRoom = vo;
            }
            refreshEmptyState();
            adapter.setSelectedChoice(selectedRoom);
            footer.bindChoice(selectedRoom);
        });
        // The footer toggles between EMPTY_CHOICE and no selection, then refreshes the list and
        // the footer like a row click does.
        footer = new ChooseRoomFoot(this, footView, addressBuilder, v -> {
            if (ChooseRoomAdapter.EMPTY_CHOICE.equals(selectedRoom)) {
                selectedRoom = null;
            } else {
                selectedRoom = ChooseRoomAdapter.EMPTY_CHOICE;
            }
            refreshEmptyState();
            adapter.setSelectedChoice(selectedRoom);
            footer.bindChoice(selectedRoom);
        });
        footer.bindChoice(selectedRoom);
        // Everything stays hidden until the first showRoomChoices call decides between the room
        // list and address entry.
        timeTitleTv.setVisibility(View.GONE);
        timeLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        noRoomLayout.setVisibility(View.GONE);
        noRoomHintLayout.setVisibility(View.GONE);
        roomPresenter.queryChooseRooms(beginTime, endTime, meetingId);
    }


    /**
     * Undoes onCreate's presenter attach and EventBus registration, which both happen even if
     * onCreate finishes early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        roomPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The greenrobot EventBus delivers this on the main thread, closing the screen when an invite
     * is dropped.
     */
    public void onEventMainThread(DropMeetInviteEvent event) {
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

}
