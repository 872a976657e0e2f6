/*
 * Hosts a continuous camera QR scanner and an album picker, and routes any decoded text either
 * back to the calling activity or to a QrcodeScanHandler. The two static launchers ask for the
 * CAMERA permission first and start this activity only when it is granted: one in plain mode, one
 * with extra type 1 for a result. Camera frames arrive on barcodeCallback. Album images are
 * decoded on a background executor and posted back to the UI thread, and both paths end in
 * handleScanText. The handler's handling flag drops further scan results while one is being
 * processed and is cleared in onResume.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;

import java.util.List;

public class QrcodeActivity extends AppBaseActivity {

    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeView;

    @BindView(R.id.erwei_code)
    View mCodeView;

    @BindView(R.id.web_url)
    TextView webUrl;
    /**
     * Created in onCreate. Its isHandling flag gates the callback, because decodeContinuous keeps
     * reporting results frame after frame.
     */
    private QrcodeScanHandler scanHandler;
    // 1: hand the scanned text back to the caller instead of handling it here
    private int scanType;
    /**
     * Called for each decoded frame; results are dropped while the handler is busy, and null or
     * empty text is ignored.
     */
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (QrcodeActivity.this.scanHandler.isHandling()) {
                return;
            }
            if (result != null && !TextUtils.isEmpty(result.getText())) {
                QrcodeActivity.this.handleScanText(result.getText());
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * In result mode (scanType 1) the text goes back under extra "data" with RESULT_OK and the
     * activity closes. Otherwise it goes to the handler with true as the second argument.
     */
    private void handleScanText(String text) {
        if (this.scanType == 1) {
            Intent intent = new Intent();
            intent.putExtra("data", text);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        this.scanHandler.handleScanResult(text, true);
    }

    /**
     * The caller's intercept flag stays set while the permission request is pending and is cleared
     * on grant and on failure. The rationale title is the app name followed by a fixed prompt.
     */
    public static void openCameraWithPermission(final Activity context) {
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setInterceptFlag(true);
        }
        CommonUtils.requestPermissions(context, context.getString(com.umeng.umzid.R.string.app_name) + "想访问您的相机", "以便您可以扫描二维码、通过拍照在聊天内发送图片、通过拍照添加日程图片附件等", new DataCallback() {
            @Override
            public void onDataReceived(Object obj) {
                if (context instanceof AppBaseActivity) {
                    ((AppBaseActivity) context).setInterceptFlag(false);
                }
                Intent intent = new Intent(context, QrcodeActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onException(int errorCode, String reason) {
                if (context instanceof AppBaseActivity) {
                    ((AppBaseActivity) context).setInterceptFlag(false);
                }
            }
        }, "android.permission.CAMERA");
    }

    /**
     * Same flow as openCameraWithPermission, but it passes extra type 1 and uses
     * startActivityForResult. The scanned text then reaches the caller's onActivityResult under
     * "data" for requestCode.
     */
    public static void openCameraForResult(final Activity context, final int requestCode) {
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setInterceptFlag(true);
        }
        CommonUtils.requestPermissions(context, context.getString(com.umeng.umzid.R.string.app_name) + "想访问您的相机", "以便您可以扫描二维码、通过拍照在聊天内发送图片、通过拍照添加日程图片附件等", new DataCallback() {
            @Override
            public void onDataReceived(Object obj) {
                if (context instanceof AppBaseActivity) {
                    ((AppBaseActivity) context).setInterceptFlag(false);
                }
                Intent intent = new Intent(context, QrcodeActivity.class);
                intent.putExtra("type", 1);
                context.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onException(int errorCode, String reason) {
                if (context instanceof AppBaseActivity) {
                    ((AppBaseActivity) context).setInterceptFlag(false);
                }
            }
        }, "android.permission.CAMERA");
    }

    @OnClick({2131298659})
    void clickAlbum() {
        // Opens the picture selector with request code 111; its pick comes back through
        // onActivityResult.
        MultiPictureSelectorActivity.launchWithMode(this, 111);
    }

    @OnClick({2131297481})
    void clickCode() {
        // Shows the user's own code screen; this entry is hidden in result mode (see onCreate).
        ShowCodeActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK carrying a non-empty bitmapUrls array is treated as an album pick, and
        // only its first path is decoded.
        if (resultCode == RESULT_OK) {
            String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
            if (bitmapUrls != null && bitmapUrls.length > 0) {
                // The file is decoded into a bitmap on the UI thread; only the QR decode runs on
                // the background executor.
                final Bitmap sourceBitmap = BitmapUtils.decodeFileIfExists(bitmapUrls[0]);
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = sourceBitmap;
                        if (bitmap != null) {
                            final Result result = AppUtils.decodeQrCode(bitmap);
                            // The bitmap is recycled right after decoding, whether or not a code
                            // was found.
                            sourceBitmap.recycle();
                            if (result != null && !TextUtils.isEmpty(result.getText())) {
                                // The decoded text is returned to the caller in result mode, otherwise
                                // passed to the handler, on the UI thread.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        QrcodeActivity.this.handleScanText(result.getText());
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        this.scanHandler = new QrcodeScanHandler(this);
        this.barcodeView.decodeContinuous(this.barcodeCallback);
        // A fresh Intent with an empty PROMPT_MESSAGE sets an empty prompt on the scanner; the
        // activity's own intent is not passed.
        Intent intent = new Intent();
        intent.putExtra("PROMPT_MESSAGE", "");
        this.barcodeView.initializeFromIntent(intent);
        // 0 when the extra is absent, which selects the plain mode that hands text to scanHandler.
        this.scanType = getIntent().getIntExtra("type", 0);
        // Fills the help text with the web and admin hosts from UrlConfig.
        this.webUrl.setText(getString(R.string.qrcode_text, UrlConfig.webHost, UrlConfig.adminHost));
        // The code entry is hidden when there are no org ids or when scanning for a result.
        if (OrgTypeManager.getInstance().hasNoOrgIds() || this.scanType == 1) {
            this.mCodeView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets first chance to consume a key; otherwise the activity's default
        // handling applies.
        if (this.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is paused whenever the activity leaves the foreground and is resumed in
        // onResume.
        this.barcodeView.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.barcodeView.resume();
        // Resetting the flag means a scan that was still being handled when the activity left no
        // longer blocks new results.
        this.scanHandler.setHandling(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qrcode;
    }
}
