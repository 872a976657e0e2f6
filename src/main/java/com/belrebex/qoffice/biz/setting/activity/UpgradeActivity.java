/*
 * Shows the last stored new-version notice and starts its download. refreshSettingState loads
 * VersionUpgradeInfo from the "versionupgradeinfo" JSON preference into upgradeInfo and the two
 * text views; downloadAndInstall uses that same object, so it does nothing until a stored notice
 * has been loaded.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.appupdate.DownloadNotifier;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.upgrade.model.VersionUpgradeInfo;
import com.belrebex.sdcy.R;

public class UpgradeActivity extends BasicSettingActivity {
    @BindView(R.id.tvNewVersion)
    TextView tvVersion;
    @BindView(R.id.tvUpgradeContent)
    TextView tvContent;
    private VersionUpgradeInfo upgradeInfo;

    public static void startUpgradeActivity(Activity activity) {
        Intent intent = new Intent(activity, UpgradeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void refreshSettingState() {
        upgradeInfo = (VersionUpgradeInfo) PrefsHelper.getInstance().getJson("versionupgradeinfo", VersionUpgradeInfo.class);
        if (upgradeInfo != null) {
            tvVersion.setText(upgradeInfo.getVersion());
            // The stored description carries line breaks as the two characters backslash and n;
            // they are turned into real newlines before display.
            String content = upgradeInfo.getDescription().replace("\\n", "\n");
            tvContent.setText(content);
        }
    }

    @Override
    protected void saveSettingState() {
    }

    @OnClick(R.id.setting_upgrade_download)
    void downloadAndInstall() {
        if (upgradeInfo != null) {
            ToastUtils.showTextToast(this, getString(R.string.start_download));
            String apkName = upgradeInfo.getApkName();
            // App name and version are joined with no separator: an app name "App" and version
            // "2.1" give the title "App2.1".
            String notificationTitle = getResources().getString(R.string.app_name) + upgradeInfo.getVersion();
            // The download is handed to DownloadNotifier with the stored URL and APK name; this
            // screen does not follow its progress.
            DownloadNotifier.startDownload(this, upgradeInfo.getUrl(), apkName, notificationTitle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_setting);
        ButterKnife.bind(this);
        initBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
