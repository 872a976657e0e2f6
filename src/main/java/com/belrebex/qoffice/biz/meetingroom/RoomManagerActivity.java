/*
 * Lists one organization's rooms in an auto-loading list and lets the user add, edit, delete,
 * suspend and resume them. Row actions arrive through MeetingRoomListAdapter's RoomActionListener
 * callbacks and go to RoomManagePresenter. The presenter answers through the RoomListView methods,
 * which update the adapter's list and post EventRoom events on the default EventBus. The activity
 * is registered on that same bus from onCreate until onDestroy, so it receives its own posts as
 * well as changes made on other screens. The adapter's room list is the shared state that every
 * path reads and mutates.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.adapter.MeetingRoomListAdapter;
import com.belrebex.qoffice.biz.meetingroom.model.DisableInfoVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomListView;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomManagePresenter;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 开关会议室
 */
public class RoomManagerActivity extends SwipeBackActivity implements MeetingRoomListAdapter.RoomActionListener,
        AutoLoadRecyclerView.LoadMoreListener, RoomListView {

    @BindView(R.id.room_list)
    AutoLoadRecyclerView roomList;

    /**
     * Taken from the "orgId" extra, falling back to the account's current org. It is passed to the
     * presenter and to AddRoomActivity.
     */
    private long orgId;
    private RoomManagePresenter presenter;
    private List<RoomVo> rooms = new ArrayList<>();
    private MeetingRoomListAdapter adapter;
    /**
     * Kept in a field so the confirm lambda can dismiss the dialog it belongs to.
     */
    private CommonDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_manager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        presenter = new RoomManagePresenter(this, orgId);
        initBackButton();

        adapter = new MeetingRoomListAdapter(this, rooms, this, 2);
        roomList.setLayoutManager(new LinearLayoutManager(this));
        roomList.setAdapter(adapter);
        roomList.setLoadMoreListener(this);
        loadRooms();
        DotClickReporter.report(CodeTable.meetingroomManagerOpen);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called after a suspend succeeds. If a room with the same id is in the adapter list, the
     * passed object is posted as a type-1 event, which replaces that entry. The list is then
     * sorted and redrawn whether or not a match was found. An empty list skips everything.
     */
    private void refreshSuspendedRoom(RoomVo room) {
        // 找到对应的会议室并发送更新事件
        List<RoomVo> rooms = adapter.getRoomList();
        if (CollectionUtils.isNotEmptyCollection(rooms)) {
            for (RoomVo vo : rooms) {
                if (vo.getRoomId() == room.getRoomId()) {
                    postRoomEvent(1, room);
                    break;
                }
            }
            MeetingRoomUtils.sortRooms(rooms);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Because this activity listens on the same bus, each post here also comes back to its own
     * onEventMainThread.
     */
    private void postRoomEvent(int eventcode, RoomVo room) {
        EventRoom eventRoom = new EventRoom(eventcode, room);
        EventBus.getDefault().post(eventRoom);
    }

    /**
     * Used on resume. Unlike refreshSuspendedRoom, it changes the matching entry in place and
     * posts that entry before sorting.
     */
    private void setRoomDisabled(long roomId, boolean isDisabled) {
        if (CollectionUtils.isNotEmptyCollection(adapter.getRoomList())) {
            for (RoomVo vo : adapter.getRoomList()) {
                if (vo.getRoomId() == roomId) {
                    vo.setIsDisabled(isDisabled);
                    postRoomEvent(1, vo);
                    break;
                }
            }
            MeetingRoomUtils.sortRooms(adapter.getRoomList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Bus handler. Type 2 removes by event.roomId, type 3 inserts event.roomVo at the top, type 1
     * swaps in event.roomVo for the entry with the same id, and type 4 reloads. Every case ends
     * with a full redraw.
     */
    public void onEventMainThread(EventRoom event) {
        switch (event.type) {
            case 2:
                RoomVo vo = new RoomVo();
                vo.setRoomId(event.roomId);
                adapter.removeRoom(vo);
                break;
            case 3:
                List<RoomVo> list = adapter.getRoomList();
                list.add(0, event.roomVo);
                adapter.setRoomList(list);
                break;
            case 1:
                RoomVo edit = event.roomVo;
                // For a match at index i, editIndex becomes i + 1; for example, a match in the
                // first row notifies position 1. Without a match it stays 0. The remove and add
                // run just before break, so the loop never continues over the changed list.
                int editIndex = 0;
                List<RoomVo> rooms = adapter.getRoomList();
                if (!CollectionUtils.isEmptyCollection(rooms)) {
                    int index = 0;
                    for (RoomVo room : rooms) {
                        if (room.getRoomId() == edit.getRoomId()) {
                            rooms.remove(index);
                            editIndex = index + 1;
                            rooms.add(index, edit);
                            break;
                        }
                        index++;
                    }
                    adapter.notifyItemChanged(editIndex);
                } else {
                    rooms = new ArrayList<>();
                    rooms.add(edit);
                }
                break;
            case 4:
                loadRooms();
                break;
            default:
                break;

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks the presenter for rooms, passing the adapter's last room id along with -1 and 0; the
     * result arrives in showRooms.
     */
    private void loadRooms() {
        presenter.loadRoomList(-1, adapter.getLastRoomId(), 0);
    }

    @Override
    public void showRooms(int businessType, List<RoomVo> rooms, boolean isLoadMore) {
        if (isLoadMore) {
            List<RoomVo> list = adapter.getRoomList();
            list.addAll(rooms);
            adapter.setRoomList(list);
            roomList.setLoading(false);
        } else {
            adapter.setRoomList(rooms);
        }
    }

    @Override
    public void onRoomClick(RoomVo vo) {
    }

    @Override
    public void onDisabledIconClick(RoomVo vo) {
        MeetingRoomUtils.showDisableDialog(this, vo);
    }

    @Override
    public void onEditRoom(RoomVo vo) {
        DotClickReporter.report(CodeTable.meetingroomEditRoomClick);
        AddRoomActivity.startEdit(this, orgId, vo, 1001);
    }

    /**
     * Deletion waits for the dialog's confirm callback, and the presenter reports back through
     * onRoomDeleted. One analytics event is sent on the tap and another on confirm.
     */
    @Override
    public void onDeleteRoom(RoomVo vo) {
        DotClickReporter.report(CodeTable.meetingroomDeleteRoomClick);
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                DotClickReporter.report(UsageEvents.meetingroomListDeleteClick);
                presenter.deleteRoom(vo);
            }
        });
        dialog.setTitleAndDesc("", getString(R.string.meeting_room_del_room_title));
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * More rooms are requested only when the adapter holds more than 15 items: 16 triggers a load,
     * but 15 does not.
     */
    @Override
    public void onLoadMore() {
        final int MAX_PAGE_SIZE = 15;
        if (adapter.getItemCount() > MAX_PAGE_SIZE) {
            loadRooms();
        }
    }

    @Override
    public void onSuspendRoom(RoomVo vo) {
        DotClickReporter.report(CodeTable.meetingroomSuspendRoomClick);
        showSuspendDialog(vo);
    }

    /**
     * Builds a reason dialog whose field is capped at 32 characters. On confirm, the trimmed
     * reason, which may be empty, and the current user's uid and name are stored on the room
     * before it is sent to the presenter. The presenter answers in onRoomDisabled.
     */
    private void showSuspendDialog(final RoomVo vo) {
        LinearLayout core = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        final EditText mEditText = (EditText) core.findViewById(R.id.editText);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        mEditText.setHint(R.string.meeting_room_suspend_reason_hint);
        TextView mTvTip = (TextView) core.findViewById(R.id.title_tv);
        mTvTip.setText(R.string.meeting_room_suspend_reason_dialog_tip);
        mTvTip.setVisibility(View.VISIBLE);

        confirmDialog = new CommonDialog(this, () -> {
            String reason = mEditText.getText().toString().trim();
            DisableInfoVo info = new DisableInfoVo();
            info.setUid(AccountManager.getInstance().getUid());
            info.setName(AccountManager.getInstance().getUserName());
            info.setReason(reason);
            // The room object is marked disabled before the request is sent, not after the
            // presenter answers.
            vo.setDisableInfo(info);
            vo.setIsDisabled(true);
            presenter.disableRoom(vo);
            CommonUtils.hideKeyboard(RoomManagerActivity.this, mEditText);
            confirmDialog.dismiss();

        });
        confirmDialog.setTitleText(getString(R.string.meeting_room_suspend_reason_dialog));
        // With the dialog kept open after confirm, the confirm lambda has to dismiss it itself.
        confirmDialog.setKeepOpenOnConfirm(true);
        confirmDialog.setCustomView(core);
        confirmDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                CommonUtils.hideKeyboard(RoomManagerActivity.this, mEditText);
            }
        });
        // The keyboard opens when the dialog appears and is hidden on both cancel and confirm.
        confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.showKeyboard(RoomManagerActivity.this, mEditText);
            }
        });

        confirmDialog.show();
    }

    /**
     * Sends only the org and room ids; the list flag is cleared later in onRoomEnabled.
     */
    @Override
    public void onResumeRoom(RoomVo vo) {
        presenter.enableRoom(vo.getOrgId(), vo.getRoomId());
    }

    public static void startRoomManager(Context cxt, long orgId) {
        Intent intent = new Intent(cxt, RoomManagerActivity.class);
        intent.putExtra("orgId", orgId);
        cxt.startActivity(intent);
    }

    @Override
    public void onAddRoomClick() {
        DotClickReporter.report(CodeTable.meetingroomAddRoomClick);
        AddRoomActivity.startAdd(this, orgId, false, 1000);
    }

    /**
     * Removes the room with roomId and posts type 2 for it, breaking right after the remove so the
     * for-each stops. The success toast shows even when no row matched or the list is empty.
     */
    @Override
    public void onRoomDeleted(long roomId) {
        List<RoomVo> list = adapter.getRoomList();
        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (RoomVo vo : list) {
                if (vo.getRoomId() == roomId) {
                    list.remove(vo);
                    postRoomEvent(2, vo);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
        showToastRes(R.string.meeting_room_del_success);
    }

    @Override
    public void onRoomDisabled(RoomVo vo) {
        showToastRes(R.string.meeting_room_suspend_success);
        refreshSuspendedRoom(vo);
    }

    @Override
    public void onRoomEnabled(long roomId) {
        showToastRes(R.string.meeting_room_open_success);
        setRoomDisabled(roomId, false);
    }
}
