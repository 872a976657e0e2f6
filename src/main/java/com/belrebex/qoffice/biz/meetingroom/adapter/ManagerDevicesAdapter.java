/*
 * Lists a meeting room's devices below a fixed add-device header at position 0, so adapter
 * positions run one ahead of list indices. Adding, renaming and deleting each go through a dialog
 * whose result calls presenter.updateDevices with the room id, the shared device list, a Device,
 * the adapter position and an operation code: 1 to add, 3 to edit, 2 to delete. The adapter does
 * not change the list itself; it only passes it to the presenter.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.presenter.DevicePresenter;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 会议室设备管理列表适配器
 */

public class ManagerDevicesAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private long roomId;
    /**
     * Same list object handed to the presenter on every update; row count and bindDevice read it
     * directly.
     */
    private List<Device> devices;
    private DevicePresenter presenter;

    public ManagerDevicesAdapter(Activity activity, long roomId, List<Device> devices, DevicePresenter presenter) {
        this.activity = activity;
        this.devices = devices;
        this.roomId = roomId;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmptyCollection(devices)) {
            // The header row is always present, even with a null or empty device list.
            return 1;
        }
        return devices.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotAddViewHolder) {
            NotAddViewHolder viewHolder = (NotAddViewHolder) holder;
            // Only rows from position 1 on are NotAddViewHolder, so position - 1 is the list
            // index; e.g. position 1 binds devices.get(0).
            viewHolder.bindDevice(devices.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_add_devices, p, false));
            case 1:
                return new NotAddViewHolder(inflater.inflate(R.layout.item_devices_record, p, false));
            default:
                break;
        }
        // getItemViewType only yields 0 or 1, so this line is reached only for other view types.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0); every other position is a device row (type 1).
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_layout)
        LinearLayout addLayout;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Adds a new Device named from the dialog input, passing the header's adapter position
            // and code 1.
            addLayout.setOnClickListener(v -> {
                DialogUtils.showEditDialogWithHint(activity, activity.getString(R.string.meet_add_new_device),
                        null, activity.getString(R.string.meet_new_device_hint),
                        activity.getString(R.string.meet_new_device_hint),
                        16, s -> presenter.updateDevices(roomId, devices, new Device(s), getAdapterPosition(), 1));
            });
        }
    }

    class NotAddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.line_view)
        View lineView;

        private NotAddViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            editTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The device comes from the tag set in bindDevice, so it is the one this row
                    // currently shows.
                    Device device = (Device) rootView.getTag();
                    DialogUtils.showEditDialogWithHint(activity, activity.getString(R.string.meet_edit_new_device),
                            device.getName(), activity.getString(R.string.meet_new_device_hint),
                            activity.getString(R.string.meet_new_device_hint),
                            16, s -> presenter.updateDevices(roomId, devices, new Device(s), getAdapterPosition(), 3));
                }
            });

            deleteTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DialogUtils.showMessageWithCallback(activity,
                            activity.getString(R.string.meet_device_delete_confirm), () -> {
                                // The tag is read when the user confirms, not when the delete
                                // button is tapped.
                                Device device = (Device) rootView.getTag();
                                presenter.updateDevices(roomId, devices, device, getAdapterPosition(), 2);
                            });
                }
            });


        }

        private void bindDevice(Device device) {
            itemView.setTag(device);
            nameTv.setText(device.getName());
            // Hides the separator on the last row: with 3 devices the count is 4, so the row at
            // position 3 hides it and positions 1 and 2 show it.
            if (getAdapterPosition() >= getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
