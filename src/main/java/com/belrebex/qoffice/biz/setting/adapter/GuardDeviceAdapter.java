/*
 * Lists the account's guard devices in a ListView, each row showing the device model and its last
 * login time. The row whose IMEI matches this device's id, read once in the constructor, shows a
 * signal marker; every other row shows a delete button. Delete first asks for confirmation in a
 * CommonDialog, then requests removal through the login source, and only when that succeeds
 * removes the entry from the list and refreshes. The adapter removes entries from the same
 * ArrayList passed in by its caller.
 */
package com.belrebex.qoffice.biz.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class GuardDeviceAdapter extends BaseAdapter {
    /**
     * Cached on each row's tag, though getView looks every view up again on each call.
     */
    class ViewHolder {
        TextView deleteView;
        TextView modelView;
        TextView lastLoginView;
        TextView signalView;
    }

    private Context context;
    private ArrayList<GuardDevice> devices;
    private String currentImei;

    public GuardDeviceAdapter(Context context, ArrayList<GuardDevice> devices) {
        this.context = context;
        this.devices = devices;
        currentImei = CommonUtils.getDeviceId(context);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the GuardDevice, so callers must index the device list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_guard_devices, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.deleteView = convertView.findViewById(R.id.delete_device);
        holder.signalView = convertView.findViewById(R.id.signal_of_devices);
        holder.modelView = convertView.findViewById(R.id.device_model);
        holder.lastLoginView = convertView.findViewById(R.id.lastest_time_login);

        // The current device shows a marker instead of a delete button
        if (devices.get(position).getImei().equals(currentImei)) {
            holder.signalView.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.signalView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, replacing any left on a recycled row, so the
            // position it captures matches the row being shown.
            holder.deleteView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    CommonDialog dialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            AppDataManager.getInstance().getLoginSource().deleteGuardDevice(devices.get(position).getImei(),
                                    new DataCallback2<Void>(context) {
                                        @Override
                                        public void onDataSuccess(Void v) {
                                            devices.remove(position);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onException(int errCode, String errMessage) {
                                            // Failures fall back to DataCallback2's default
                                            // handling and leave the list unchanged.
                                            super.onException(errCode, errMessage);
                                        }

                                        @Override
                                        public void onProgress(Object data, int progress) {

                                        }
                                    });
                        }


                    });
                    // An empty title leaves only the confirmation text placed as the dialog's
                    // custom view.
                    dialog.setTitleText("");
                    TextView dialogContent = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_text_view, null);
                    dialogContent.setText(context.getString(R.string.setting_commonly_devices_ensure_delete));
                    dialog.setCustomView(dialogContent);
                    dialog.show();
                }
            });

        }
        holder.modelView.setText(devices.get(position).getModel());
        // The stored time is scaled by 1000 before formatting, so it is treated as seconds; the L
        // suffix keeps the product in long range.
        holder.lastLoginView.setText(DateUtils.formatDateAndTime(devices.get(position).getLastLoginTime() * 1000L));

        // Only the last row hides its divider; with 3 devices only position 2 does, and both
        // branches set visibility because recycled rows keep their old state.
        if(position==(getCount()-1)){
            convertView.findViewById(R.id.split_line).setVisibility(View.INVISIBLE);
        }else{
            convertView.findViewById(R.id.split_line).setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
