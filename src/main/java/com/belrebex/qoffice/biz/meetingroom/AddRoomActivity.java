/*
 * Provides a screen for creating or editing a meeting room. startAdd and startEdit pass the
 * organization and flags through an Intent; onCreate reads them, creates a RoomEditPresenter,
 * offers five default devices and, in edit mode, fills the form from the passed RoomVo. Saving
 * validates the form, copies it into roomVo with the selected devices joined by commas, and hands
 * it to the presenter. The presenter's success callbacks post an EventRoom on the EventBus and
 * close the screen.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.core.widget.edittext.EditTextLine;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomEditPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomEditView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddRoomActivity extends SwipeBackActivity implements RoomEditView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_et)
    EditTextLine nameEt;
    @BindView(R.id.location_et)
    EditTextLine locationEt;
    @BindView(R.id.seat_et)
    EditTextLine seatEt;
    @BindView(R.id.remark_et)
    LimitEditText remarkEt;
    @BindView(R.id.device_list)
    FlowLayoutTagView deviceList;
    @BindView(R.id.approval_tip_tv)
    TextView approvalTipTv;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;

    private boolean isEdit = false;
    /**
     * Only forwarded on the event posted after an add; startEdit never sets it.
     */
    boolean setAdmin = false;
    private long orgId;

    /**
     * Starts as a new object and is replaced in edit mode; the approval switch listener reads this
     * field at click time, so it updates whichever object is current.
     */
    private RoomVo roomVo;

    private RoomEditPresenter presenter;


    /**
     * Returns without saving when the name is empty or the remark is too long. An empty seat count
     * becomes 0, and "12" becomes 12; the field accepts only digits.
     */
    private void saveRoom() {

        String name = nameEt.getInputText(true);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String location = locationEt.getInputText(false);
        String holdCount = seatEt.getInputText(false);
        String remark = remarkEt.getContent();
        if (remarkEt.isContentTooLong(true)) {
            return;
        }
        roomVo.setName(name);
        roomVo.setLocation(location);
        roomVo.setRemark(remark);
        if (TextUtils.isEmpty(holdCount)) {
            roomVo.setHoldCounts(0);
        } else {
            roomVo.setHoldCounts(Integer.valueOf(holdCount));
        }


        // Selected devices are stored as a comma separated list
        String equipments = "";
        List<Device> deviceList = this.deviceList.getData();
        if(!CollectionUtils.isEmptyCollection(deviceList)){
            // Names A, B and C become "A,B,C" with no trailing comma, and no selection leaves an
            // empty string.
            for (int i = 0; i < deviceList.size(); i++) {
                if (i != deviceList.size() - 1) {
                    equipments = equipments + deviceList.get(i).getName() + ",";
                } else {
                    equipments = equipments + deviceList.get(i).getName();
                }
            }

        }

        roomVo.setEquipments(equipments);

        // The super-admin check uses the account's current organization, not the orgId extra.
        // Other users go through checkAndSaveRoom whether adding or editing.
        if(!AccountManager.getInstance().isSuperAdmin(AccountManager.getInstance().getCurrentOrgId(),AccountManager.getInstance().getUid())){
            presenter.checkAndSaveRoom(roomVo);
        }else{
            if (isEdit) {
                presenter.editRoom(roomVo);
            } else {
                presenter.addRoom(roomVo);
            }
        }

    }

    /**
     * Builds the fixed device names offered as tags in the device list.
     */
    private List<Device> defaultDevices() {
        List<Device> list = new ArrayList<>();

        list.add(new Device("投影仪"));
        list.add(new Device("话筒"));
        list.add(new Device("白板"));
        list.add(new Device("激光笔"));
        list.add(new Device("转接头"));


        return list;
    }

    /**
     * Reverses saveRoom's mapping: a seat count of 0 is shown as an empty field, and the
     * comma-separated equipment string is split back into Device items marked as selected. A
     * non-empty name also moves the cursor to its end.
     */
    private void fillRoom(RoomVo roomVo) {

        if (!TextUtils.isEmpty(roomVo.getName())) {
            nameEt.getEditText().setText(roomVo.getName());
            nameEt.getEditText().setSelection(roomVo.getName().length());
        }
        locationEt.getEditText().setText(roomVo.getLocation());
        seatEt.getEditText().setText(roomVo.getHoldCounts() == 0 ? "" : String.valueOf(roomVo.getHoldCounts()));

        if (TextUtils.isEmpty(roomVo.getRemark())) {
            remarkEt.setContent("");
        } else {
            remarkEt.setContent(roomVo.getRemark());
        }
        remarkEt.setTolongHint(R.string.meeting_room_remark_to_long);

        String equipments = roomVo.getEquipments();
        if (!TextUtils.isEmpty(equipments)) {
            String[] list = equipments.split(",");
            List<Device> deviceList = new ArrayList<>();
            for (String s : list) {
                deviceList.add(new Device(s));
            }
            this.deviceList.setSelectMap(deviceList);
        }
        switchBtn.setChecked(roomVo.isIfNeedApprove());

    }


    /**
     * No RoomVo is passed, so onCreate saves into a fresh object.
     */
    public static void startAdd(Activity from, long orgId, boolean setAdmin, int requestCode) {
        DotClickReporter.report(UsageEvents.MEETING_ROOM_ADD);

        Intent intent = new Intent(from, AddRoomActivity.class);
        intent.putExtra("setAdmin", setAdmin);
        intent.putExtra("orgId", orgId);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * The room travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void startEdit(Activity from, long orgId, RoomVo roomVO, int requestCode) {
        DotClickReporter.report(UsageEvents.MEETING_ROOM_EDIT);

        Intent intent = new Intent(from, AddRoomActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("RoomVo", roomVO);
        intent.putExtra("orgId",  orgId);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_room);
        ButterKnife.bind(this);
        // Defaults to -1 when the extra is missing; the presenter is built with this value.
        orgId = getIntent().getLongExtra("orgId", -1);
        presenter = new RoomEditPresenter(this, orgId);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        setAdmin = getIntent().getBooleanExtra("setAdmin", false);

        seatEt.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        List<Device> devices = defaultDevices();
        deviceList.setData(devices);

        roomVo = new RoomVo();
        // Registered before the edit-mode fill, so it is already in place when the switch is set
        // from the loaded room.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DotClickReporter.report(CodeTable.MEETING_ROOM_APPROVE_SWITCH);
                roomVo.setIfNeedApprove(isChecked);
                if (isChecked) {
                    approvalTipTv.setVisibility(View.VISIBLE);
                } else {
                    approvalTipTv.setVisibility(View.GONE);
                }
            }
        });

        if (isEdit) {
            title.setText(R.string.meeting_room_edit);
            roomVo = (RoomVo) getIntent().getSerializableExtra("RoomVo");
            fillRoom(roomVo);
        }
        DotClickReporter.report(CodeTable.MEETING_ROOM_EDIT_PAGE);
    }

    /**
     * Back leaves without saving; right_tv reports the save and runs the form checks.
     */
    @OnClick({R.id.back, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();

                break;
            case R.id.right_tv:
                DotClickReporter.report(CodeTable.MEETING_ROOM_SAVE);
                saveRoom();
                break;
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    @Override
    public void showMessage2(String str) {
        showToast(str);
    }

    public void showErrorMessage(String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRoomAdded(RoomVo roomVo) {
        EventRoom eventRoom = new EventRoom();
        // Add events carry type 3 and the setAdmin flag, while the edit callback uses type 1
        // without it.
        eventRoom.type = 3;
        eventRoom.roomVo = roomVo;
        eventRoom.setAdmin = setAdmin;
        EventBus.getDefault().post(eventRoom);
        finish();
    }

    @Override
    public void onRoomEdited(RoomVo roomVo) {
        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 1;
        eventRoom.roomVo = roomVo;
        EventBus.getDefault().post(eventRoom);
        finish();
    }


}
