/*
 * Shows the total size of the app's cached files and lets the user clear either chat history or
 * those caches, each after confirming in a dialog. Each refreshSettingState shows a loading dialog
 * and computes the size on a background thread, which posts the formatted total back to the label.
 * Clearing deletes the same directories on a background thread, removes web view databases and
 * advert records, and then sets the label to zero. Meanwhile, the web view caches are cleared from
 * the calling thread.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.ImageCacheHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.io.File;

/**
 * 清除缓存页面
 */

public class ClearCacheActivity extends BasicSettingActivity {

    @BindView(R.id.tvClearUCache)
    TextView tvCache;

    /**
     * Both dialogs are built on first use and reused for later taps.
     */
    private CommonDialog chatDialog;
    private CommonDialog cacheDialog;

    private void clearChatHistory() {
        // Removes stored chat messages through the IM data source; no label on this screen
        // changes.
        AppDataManager.getInstance().getImDataSource().clearAllMessages();
    }

    private void clearUserCache() {
        // The loading dialog stays open until the background work posts back.
        showLoadingMessage(getString(R.string.setting_clearing));
        BackgroundExecutor.execute(() -> {
            //删除所有自己的文件
            FileUtils.deleteFile(ImageCacheHelper.getFrescoCachePath(ClearCacheActivity.this));
            FileUtils.deleteFile(ImageCacheHelper.getSmallFrescoCachePath(ClearCacheActivity.this));
            FileUtils.deleteFile(FileUtils.getImageCachePath(ClearCacheActivity.this));
            FileUtils.deleteFile(FileUtils.getRecordPath(ClearCacheActivity.this).getAbsolutePath());
            // getCacheDir is the app's internal cache directory, which is removed along with the
            // image, record and Fresco paths.
            FileUtils.deleteFile(getCacheDir().getPath());
            // Failures while deleting databases are printed and skipped, so the remaining paths
            // are still removed.
            try {
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                deleteDatabase("webview_core_x5.db");
                deleteDatabase("webview_core_x5.db-journal");
            } catch (Exception e) {
                e.printStackTrace();
            }
            FileHelper.clearDiskFiles();
            FileUtils.deleteFile(FileUtils.getCachePath(ClearCacheActivity.this));
            File file = FileUtils.getFilesPath(ClearCacheActivity.this);
            // The files path may be null, so it is checked before deleting.
            if (file != null) {
                FileUtils.deleteFile(file.getAbsolutePath());
            }

            // Advert shown records are cleared as well, although they are not counted in the size.
            AppDataManager.getInstance().getAdvertSource().clearShownRecords();

            // The dialog dismissal and label update are posted through VolleyManager's handler
            // rather than run on the worker thread.
            VolleyManager.getInstance().getHandler().post(() -> {
                dismissLoadingDialog();
                tvCache.setText(getResources().getString(R.string.zero_kb));
            });

        });

        // Runs right after the deletes are scheduled, on the thread that called clearUserCache.
        // Each web view engine is tried separately, so a failure in one does not skip the other.
        try {
            WebView webview = new WebView(YbApplication.getInstance());
            webview.clearCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            com.tencent.smtt.sdk.WebView webView = new com.tencent.smtt.sdk.WebView(YbApplication.getInstance());
            webView.clearCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on a background thread and sums the image, record, Fresco, user disk, cache and files
     * directory sizes. If a lookup throws, the later terms stay 0; for example, if reading the
     * record path fails after images measured 2048 bytes, the total is 2048.
     */
    private void calculateCacheSize() {
        long imageCacheSize = 0;
        long recordSize = 0;
        long webCacheSize = 0;
        long diskSize = 0;
        long cachePathSize = 0;
        long fileSize = 0;

        try {
            //图片缓存的大小
            imageCacheSize = FileUtils.getFileSizes(new File(FileUtils.getImageCachePath(this)));
            //语音缓存的大小
            recordSize = FileUtils.getFileSizes(FileUtils.getRecordPath(this));
            webCacheSize = FileUtils.getFileSizes(new File(ImageCacheHelper.getFrescoCachePath(this))) +
                    FileUtils.getFileSizes(new File(ImageCacheHelper.getSmallFrescoCachePath(this)));
            //网盘缓存大小
            diskSize = FileUtils.getFileSizes(new File(FileHelper.getUserDiskDir()));
            cachePathSize = FileUtils.getFileSizes(new File(FileUtils.getCachePath(this)));
            //文件缓存的大小
            fileSize = FileUtils.getFileSizes(FileUtils.getFilesPath(this));
        } catch (Exception ignored) {
            // 出错时停止统计，已算出的大小仍计入
        }
        // Copied into a final local so the UI lambda can capture it.
        final long finalCacheSize = imageCacheSize + recordSize + webCacheSize + cachePathSize + diskSize + fileSize;
        runOnUiThread(() -> {
            tvCache.setText(com.belrebex.component.util.FileUtils.convertFileSize(finalCacheSize));
            dismissLoadingDialog();
        });
    }


    public static void launch(Context context) {
        Intent intent = new Intent(context, ClearCacheActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void saveSettingState() {

    }

    @Override
    protected void refreshSettingState() {

        // Shows the loading dialog on the UI thread; calculateCacheSize dismisses it once the
        // total is displayed.
        showLoadingDialog();

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                calculateCacheSize();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_cache_setting);
        ButterKnife.bind(this);
        initBackButton();
    }

    @OnClick(R.id.setting_clear_chat)
    void clearChat() {
        // The dialog is built once, with a confirm callback that clears chat history, and is shown
        // on every tap.
        if (chatDialog == null) {
            chatDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    clearChatHistory();
                }
            });
            chatDialog.setTitleText(getString(R.string.setting_clear_chat));
            TextView customView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            customView.setText(getString(R.string.setting_clear_chat_detail));
            chatDialog.setCustomView(customView);
        }
        chatDialog.show();
    }

    @OnClick(R.id.setting_clear_uCache)
    void clearUCache() {
        // Same lazy dialog pattern; confirming starts clearUserCache.
        if (cacheDialog == null) {
            cacheDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    clearUserCache();
                }
            });
            cacheDialog.setTitleText(getString(R.string.setting_clear_uCache));
            TextView customView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            customView.setText(getString(R.string.setting_clear_uCache_detail));
            cacheDialog.setCustomView(customView);
        }
        cacheDialog.show();
    }
}
