/*
 * Shows a paged list of meeting rooms for one selected day, lets the user change the day or open a
 * condition filter, and reloads from RoomApi after each change. onCreate seeds the org id, the
 * service, the day (start of the server's current day) and the filter list. onCreateView binds the
 * views, builds the adapter over the shared rooms list and loads the first page. loadRooms handles
 * every reload: cursor 0 restarts from the top and clears rooms, while onLoadMore passes the
 * adapter's last room id to append. Posted EventRoom events also restart from the first page.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.filter.BaseFilterActivity;
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.qoffice.biz.meetingroom.OrderRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.adapter.MeetingRoomListAdapter;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApi;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import com.belrebex.base.core.ErrorHandler;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RoomListFragment extends BaseEventFragment implements AutoLoadRecyclerView.LoadMoreListener, MeetingRoomListAdapter.RoomActionListener {

    /**
     * Request code for BaseFilterActivity; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_CHOOSE_FILTER = 1001;
    private static final int REQUEST_CODE_ORDER_ROOM = 11111;
    @BindView(R.id.help_iv)
    FontIcon helpIv;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    @BindView(R.id.title_btn)
    TextView titleBtn;
    @BindView(R.id.room_list)
    AutoLoadRecyclerView roomList;
    @BindView(R.id.date_filter_tv)
    TextView dateFilterTv;
    @BindView(R.id.date_filter_fi)
    FontIcon dateFilterFi;
    @BindView(R.id.date_filter_layout)
    LinearLayout dateFilterLayout;
    @BindView(R.id.condition_filter_tv)
    TextView conditionFilterTv;
    @BindView(R.id.condition_filter_fi)
    FontIcon conditionFilterFi;
    @BindView(R.id.condition_filter_layout)
    LinearLayout conditionFilterLayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;

    /**
     * Holds the binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder18;

    /**
     * Start of the chosen day in milliseconds. It is -1 only until onCreate replaces it, and it
     * feeds the adapter, the filter offsets and every list request.
     */
    private long selectedDate = -1;
    /**
     * Filled from the current org id and passed unchanged to the list request, the role lookup and
     * both manager screens.
     */
    private long userId;
    private RoomApi roomService;
    private MeetingRoomListAdapter adapter;
    /**
     * Shared with the adapter by reference, so handleRoomPage changes it in place and then
     * notifies the adapter; assigning a new list would leave the adapter on the old one.
     */
    private List<RoomVo> rooms = new ArrayList<>();
    /**
     * Built from the selected day in onCreate and replaced whole by the filter screen's result.
     * Its conditions set the request filter, the filter label colours and the empty state.
     */
    private List<FilterData> filterData;

    public RoomListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = AccountManager.getInstance().getCurrentOrgId();
        roomService = AppDataManager.getInstance().getMeetingRoomSource();
        // The day start comes from the server clock, so the date labels and the past-date check in
        // the picker use the same reference time.
        selectedDate = DateUtils.getDayStart(AccountManager.getInstance().getServerTime());
        filterData = MeetingRoomUtils.createFilterList(getActivity(), selectedDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the root element's layout params are not resolved against
        // the container.
        View root = inflater.inflate(R.layout.fragment_room_index, null);
        unbinder18 = ButterKnife.bind(this, root);

        // The adapter is built over the same rooms list that handleRoomPage later fills.
        adapter = new MeetingRoomListAdapter(getActivity(), rooms, this, 1);
        adapter.setDateMillis(selectedDate);
        roomList.setLoadMoreListener(this);
        roomList.setAdapter(adapter);
        roomList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter's loading flag is true while the list moves and false once scrolling goes
        // idle.
        roomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.setLoading(false);
                } else {
                    adapter.setLoading(true);
                }
            }
        });

        setupTitleButton();
        // The first page loads without the progress dialog; only date and filter changes made by
        // the user pass true.
        loadRooms(0, false);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder18.unbind();
    }

    /**
     * Any EventRoom post restarts the list at cursor 0 without a progress dialog.
     */
    public void onEventMainThread(EventRoom eventRoom) {
        loadRooms(0, false);
    }

    @Override
    public void onLoadMore() {
        // The adapter's last room id is the cursor, so the next page starts after the last room
        // shown.
        loadRooms(adapter.getLastRoomId(), false);
    }

    @Override
    public void onDisabledIconClick(RoomVo roomVo) {
        MeetingRoomUtils.showDisableDialog(getActivity(), roomVo);
    }

    @Override
    public void onRoomClick(RoomVo roomVo) {
        DotClickReporter.report(CodeTable.CLICK_ROOM_ITEM);
        OrderRoomActivity.startOrderRoom(getActivity(), roomVo, selectedDate, REQUEST_CODE_ORDER_ROOM);
    }

    /**
     * This and the edit, delete, suspend and resume callbacks below are left empty in this list.
     */
    @Override
    public void onAddRoomClick() {
    }

    @Override
    public void onEditRoom(RoomVo roomVo) {
    }

    @Override
    public void onDeleteRoom(RoomVo roomVo) {
    }

    @Override
    public void onSuspendRoom(RoomVo roomVo) {
    }

    @Override
    public void onResumeRoom(RoomVo roomVo) {
    }

    @OnClick({R.id.back, R.id.date_filter_layout, R.id.help_iv, R.id.condition_filter_layout})
    public void onViewClicked(View view) {

        // Dispatches by view id because the binding routes all four clicks here; back finishes the
        // host only while the fragment is still attached.
        switch (view.getId()) {
            case R.id.back:
                if (null != getActivity()) {
                    getActivity().finish();
                }
                break;
            case R.id.date_filter_layout:
                DotClickReporter.report(CodeTable.CLICK_DATE_FILTER);

                DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(getActivity(), pickedDate -> {

                    // Rejects any day before the start of the server's current day; a picked day
                    // is a day start, so today itself passes this check.
                    if (DateUtils.getDayStart(AccountManager.getInstance().getServerTime()) > pickedDate) {
                        showToastSafely(getString(R.string.meeting_room_order_time_rule));
                        return;
                    }
                    // When the filter has a start time, its time of day is added to the picked
                    // day. Example: a 09:00 start gives a 9-hour offset; picking today at 10:00
                    // server time gives today's start plus 9 hours, which is already past, so the
                    // day is rejected, while tomorrow passes.
                    long[] timeRange = MeetingRoomUtils.getTimeRange(filterData);
                    if (timeRange[0] > 0) {
                        long timeRangeDate = timeRange[0] - DateUtils.getDayStart(timeRange[0]);
                        if (AccountManager.getInstance().getServerTime() > (timeRangeDate + pickedDate)) {
                            showToast(R.string.meeting_room_order_time_rule);
                            return;
                        }
                    }

                    // The day is stored only after both checks pass; the filter's dates are then
                    // shifted to it and the first page reloads with progress.
                    selectedDate = pickedDate;
                    MeetingRoomUtils.updateDateOffset(filterData, selectedDate);
                    loadRooms(0, true);
                }, "yyyy-MM-dd");
                dateTimePickerDialog.show();
                // The picker is set to the currently selected day after show() has been called.
                dateTimePickerDialog.setTime(selectedDate);
                break;
            case R.id.help_iv:
                CommonWebViewActivity.start(getActivity(), "https://statics.office-help.example/cdn/htmls/help/meeting.html");
                break;
            case R.id.condition_filter_layout:
                //开始选择
                DotClickReporter.report(CodeTable.CLICK_CONDITION_FILTER);
                // The current filter list is the filter screen's input; the edited list comes back
                // in onActivityResult under "result".
                BaseFilterActivity.start(this, filterData, REQUEST_CODE_CHOOSE_FILTER);
                break;
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes leave the filter and the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_FILTER) {
            //筛选后的回调
            filterData = (List<FilterData>) IntentWrapper.getExtra(data, "result");
            loadRooms(0, true);

        }
    }

    /**
     * Each reload first pushes the selected day to the adapter and redraws the filter bar, then
     * requests 20 rooms after the cursor. With showPregress the loading dialog opens here and
     * closes on both success and error.
     */
    public void loadRooms(long cursor, boolean showPregress) {

        adapter.setDateMillis(selectedDate);
        refreshFilterViews();

        if (showPregress) {
            showLoading();
        }

        // The request runs on the IO scheduler and delivers on the main thread; the subscription
        // is added to disposables.
        disposables.add(roomService.listRooms(userId, cursor, 20, MeetingRoomUtils.buildFilterCondition(filterData, selectedDate))
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<RoomVo>>() {
                    @Override
                    public void onNext(List<RoomVo> roomVos) {
                        if (showPregress) {
                            hideLoading();
                        }
                        handleRoomPage(cursor, roomVos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showPregress) {
                            hideLoading();
                        }
                        // On failure the list's loading flag is set back to false, and the error's
                        // message is shown as a toast.
                        roomList.setLoading(false);
                        ErrorHandler.dispatchError(e, (code, message) -> {
                            showToastSafely(message);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Cursor 0 marks a fresh first page, so earlier rooms are dropped first; any other cursor
     * appends. Each page is sorted on its own before it is added.
     */
    private void handleRoomPage(long cursor, List<RoomVo> roomPage) {
        if (cursor == 0) {
            rooms.clear();
        }
        // A null or empty page adds nothing. setLoading below gets true for an empty page or one
        // shorter than 20 (for example 12 rooms) and false for a full page of 20.
        if (CollectionUtils.isNotEmptyCollection(roomPage)) {

            MeetingRoomUtils.sortRooms(roomPage);

            rooms.addAll(roomPage);
        }
        //如果 没数据了 或者数据没有了 标记
        roomList.setLoading(CollectionUtils.isEmptyCollection(roomPage) || roomPage.size() < 20);
        adapter.notifyDataSetChanged();
        // Emptiness is judged on the whole accumulated list, not on the last page.
        if (!CollectionUtils.isEmptyCollection(rooms)) {
            emptyView.setVisibility(View.GONE);
        } else {
            //只有数据为空显示
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyView();
        }
        // The filter bar hides only when no rooms are shown and no filter is active, so a filter
        // that empties the list can still be changed.
        if (CollectionUtils.isEmptyCollection(rooms) && !MeetingRoomUtils.hasFilterCondition(filterData)) {
            filterLayout.setVisibility(View.GONE);
        } else {
            filterLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the date label with a suffix for today, tomorrow or the day after, found by comparing
     * the day with server time plus 24 and 48 hours in milliseconds. Example: at 20:00 server
     * time, plus 24 hours falls on the next calendar day, so a picked next day gets the tomorrow
     * suffix.
     */
    private void refreshFilterViews() {

        String tv = DateUtils.formatDate(selectedDate);
        if (DateUtils.isSameDay(AccountManager.getInstance().getServerTime(), selectedDate)) {
            tv = String.format("%s(今天)", tv);
        } else if (DateUtils.isSameDay(AccountManager.getInstance().getServerTime() + 86400000L, selectedDate)) {
            tv = String.format("%s(明天)", tv);
        } else if (DateUtils.isSameDay(AccountManager.getInstance().getServerTime() + 172800000L, selectedDate)) {
            tv = String.format("%s(后天)", tv);
        }

        dateFilterTv.setText(tv);

        // An active filter tints the condition label and icon with the brand colour; otherwise
        // both use gray tones.
        if (MeetingRoomUtils.hasFilterCondition(filterData)) {
            conditionFilterTv.setTextColor(getResources().getColor(R.color.c_brand));
            conditionFilterFi.setTextColor(getResources().getColor(R.color.c_brand));
        } else {
            conditionFilterTv.setTextColor(getResources().getColor(R.color.c_gray5));
            conditionFilterFi.setTextColor(getResources().getColor(R.color.c_gray4));
        }

    }

    private void setupTitleButton() {
        // The role is looked up for the org id held in userId, and it decides which action and
        // screen the title button opens.
        int role = MeetingRoomUtils.getAdminRole(userId);
        // roles 2 and 3 get the room manager entry
        if (role == 2 || role == 3) {
            titleBtn.setText(R.string.room_manager);
            titleBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(CodeTable.CLICK_ROOM_MANAGER);
                    RoomManagerActivity.startRoomManager(getActivity(), userId);
                }
            });
        } else {
            titleBtn.setText(R.string.connectmanager);
            titleBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(CodeTable.CLICK_CONTACT_ADMIN);
                    RoomAdminManagerActivity.startForOrg(getActivity(), userId);
                }
            });
        }
    }

    /**
     * Existing custom content is removed first, so the two empty states never stack.
     */
    private void updateEmptyView() {

        emptyView.getContentView().removeAllViews();
        if (MeetingRoomUtils.hasFilterCondition(filterData)) {
            emptyView.setTitle(R.string.meeting_filter_room_empty_title);
            emptyView.setSubTitle(getString(R.string.meeting_filter_room_empty_subtitle));
            return;
        }
        // With no filter active, the subtitle is blanked and MeetingRoomUtils fills the empty view
        // instead.
        emptyView.setSubTitle("");
        MeetingRoomUtils.setupEmptyView(getActivity(), userId, emptyView, null);
    }

}
