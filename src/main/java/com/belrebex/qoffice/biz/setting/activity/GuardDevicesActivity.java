/*
 * Shows the account's guarded devices in a ListView with a fixed header and footer. onCreate
 * builds the list around an initially empty devices list, which the activity owns and shares with
 * the adapter. Only when a network is connected does it ask the login source for devices, showing
 * a progress dialog while it waits. Successful results are filtered and appended to the shared
 * list before the adapter is notified. When offline, nothing is requested and only the header and
 * footer show.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.qoffice.biz.setting.adapter.GuardDeviceAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class GuardDevicesActivity extends SwipeBackActivity {

    private ArrayList<GuardDevice> devices = new ArrayList<>();
    private GuardDeviceAdapter deviceAdapter;
    private ListView deviceListView;

    /**
     * The header and footer are added here, before onCreate calls setAdapter, which is the order
     * that older ListView releases require.
     */
    private void initViews() {
        deviceListView = (ListView) findViewById(R.id.device_list_view);
        View headerView = LayoutInflater.from(this).inflate(R.layout.guard_device_list_header, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.guard_device_list_footer, null);
        deviceListView.addHeaderView(headerView);
        deviceListView.addFooterView(footerView);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GuardDevicesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_devices);
        initViews();
        // The adapter gets the same list instance, so later additions to devices appear after
        // notifyDataSetChanged.
        deviceAdapter = new GuardDeviceAdapter(this, devices);
        deviceListView.setAdapter(deviceAdapter);

        if (WifiUtils.isNetworkConnected(this)) {
            showProgressDialog();
            AppDataManager.getInstance().getLoginSource().loadDevices(new DataCallback2<ArrayList<GuardDevice>>(this) {
                @Override
                public void onDataSuccess(ArrayList<GuardDevice> devs) {
                    GuardDevicesActivity.this.hideProgressDialog();
                    // A null or empty result leaves the list unchanged and skips the notify. For
                    // example, three devices where one has an empty IMEI add two rows.
                    if (devs != null && devs.size() > 0) {
                        for (GuardDevice dev : devs) {
                            // skip entries without an IMEI
                            if (!TextUtils.isEmpty(dev.getImei())) {
                                devices.add(dev);
                            }
                        }
                        deviceAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onException(int errId, String msg) {
                    // The dialog is hidden on the error path as well, and the error is then passed
                    // to the base callback's own handling.
                    GuardDevicesActivity.this.hideProgressDialog();
                    super.onException(errId, msg);
                }
            });
        }
        initBack();
    }

}
