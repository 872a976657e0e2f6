/*
 * Shows the release notes from a VersionUpgradeInfo and an upgrade button that starts an APK
 * download through DownloadNotifier and then dismisses. A status of 3 hides the close view,
 * consumes the first back press and makes the dialog non-cancelable. Any other status wires the
 * close view to dismiss. Both buttons use butterknife's DebouncingOnClickListener, which drops
 * rapid repeat taps.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.qoffice.appupdate.DownloadNotifier;
import com.belrebex.qoffice.upgrade.model.VersionUpgradeInfo;
import com.belrebex.sdcy.R;

/**
 * 升级对话框
 */
public class UpgradeDialog extends Dialog {
    /**
     * Consumes the first back press when repeatCount is 0; repeated key events return false and
     * are passed on. It is installed only for status 3.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    return true;//不执行父类点击事件
                }
            }
            return false;
        }
    };
    private VersionUpgradeInfo versionInfo;

    public UpgradeDialog(Context context, VersionUpgradeInfo versionInfo) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.versionInfo = versionInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_dialog);
        TextView upgradeMessageView = (TextView) findViewById(R.id.upgrade_message);
        // An empty description leaves the text from the layout. Otherwise, literal backslash-n
        // sequences become real line breaks, so "a\nb" written with a backslash renders as two
        // lines.
        if (!TextUtils.isEmpty(versionInfo.getDescription())) {
            upgradeMessageView.setText(versionInfo.getDescription().replace("\\n", "\n"));
        }
        // Builds a drawable from c_white through DrawableUtils and sets it as the background of
        // bg_layout.
        GradientDrawable bgDrawable = DrawableUtils.createDrawableWithResources(getContext(), 0, 0, 4, 4, R.color.c_white, -1, -1);
        findViewById(R.id.bg_layout).setBackgroundDrawable(bgDrawable);

        // status 3: forced upgrade, the dialog cannot be closed
        if (versionInfo.getStatus() == 3) {
            findViewById(R.id.close).setVisibility(View.GONE);
            setOnKeyListener(keyListener);
            setCancelable(false);
        } else {
            findViewById(R.id.close).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        }

        findViewById(R.id.upgrade_btn).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String destPath = versionInfo.getApkName();
                // The app name and the version are joined with no separator; for example, "X" and
                // "2.1" give the title "X2.1".
                String title = getContext().getResources().getString(R.string.app_name) + versionInfo.getVersion();
                String downloadUrl = versionInfo.getUrl();
                // The APK name is passed as the destination path, and the title is passed as the
                // download title.
                DownloadNotifier.startDownload(getContext(), downloadUrl, destPath, title);
                dismiss();
            }
        });
    }
}
