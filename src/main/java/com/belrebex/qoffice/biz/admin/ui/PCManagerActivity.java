/*
 * Shows the admin host address from UrlConfig and opens the QR scanner when the scan row is
 * tapped. launch starts it with no extras.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

public class PCManagerActivity extends SwipeBackActivity {

    @BindView(R.id.url_tv)
    TextView urlTv;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PCManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_manager);
        // Must follow setContentView so the ids resolve; urlTv stays null until this call.
        ButterKnife.bind(this);
        initBackButton();
        urlTv.setText(UrlConfig.adminHost);
    }

    @OnClick(R.id.scan_layout)
    public void onViewClicked() {
        // Opening the camera, including the permission request, is left to QrcodeActivity.
        QrcodeActivity.openCameraWithPermission(this);
    }
}
