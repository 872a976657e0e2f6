/*
 * Lists an organisation's devices in a RecyclerView and applies single-item changes reported by
 * DevicePresenter. onCreate picks the org id, builds the adapter over the shared devices list, and
 * asks the presenter to load devices. The presenter answers with showDevices for full loads and
 * onDeviceChanged for an add, a removal or a rename. The adapter and this activity share the same
 * list instance, so each change mutates it and then notifies the adapter.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.adapter.ManagerDevicesAdapter;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.presenter.DevicePresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.DeviceView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerDevicesActivity extends SwipeBackActivity<DevicePresenter> implements DeviceView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter is built over this same list, so it must be changed in place and never
     * reassigned.
     */
    private List<Device> devices = new ArrayList<>();
    private ManagerDevicesAdapter adapter;

    public static void start(Context c, long orgId) {
        Intent intent = new Intent(c, ManagerDevicesActivity.class);
        intent.putExtra("orgId", orgId);
        c.startActivity(intent);
    }

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void onDeviceChanged(int type, int position, Device device) {
        if (type == 1) {
            devices.add(0, device);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            devices.remove(position - 1);
            adapter.notifyItemRemoved(position);
        } else if (type == 3) {
            devices.get(position - 1).setName(device.getName());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showDevices(List<Device> devices) {
        this.devices.clear();
        if (CollectionUtils.isNotEmptyCollection(devices)) {
            this.devices.addAll(devices);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_devices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the account's current org when the launcher omits orgId.
        long orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        adapter = new ManagerDevicesAdapter(this, orgId, devices, getPresenter());
        recyclerView.setAdapter(adapter);
        getPresenter().loadDevices(orgId);
    }

}
