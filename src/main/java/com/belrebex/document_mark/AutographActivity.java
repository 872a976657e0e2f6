/*
 * Captures a handwritten signature on a signature pad and returns the URL of the uploaded image to
 * the caller. Tapping complete writes the pad bitmap as a JPEG on a background thread, then
 * uploads that file on the main thread. On success the activity finishes with RESULT_OK. The
 * complete button is enabled only by onSigned and disabled again by clear, so a blank pad cannot
 * be submitted.
 */
package com.belrebex.document_mark;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.HashMap;

public class AutographActivity extends AppBaseActivity implements SignaturePad.OnSignedListener {

    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.tv_autograph)
    View         mTvAutograph;
    @BindView(R.id.btn_complete)
    View         mBtnComplete;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AutographActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate. The listener line after it needs
        // mSignaturePad, which is bound only by the time super.onCreate returns.
        setFullScreenFlags();
        super.onCreate(savedInstanceState);
        mSignaturePad.setOnSignedListener(this);
    }

    /**
     * On failure the loading dialog closes and the dispatched message is shown as a toast, but the
     * activity stays open so the user can tap complete again. The subscription is kept in
     * disposables with the activity's other work.
     */
    private void uploadSignature(final String filePath) {
        disposables.add(AppDataManager.getInstance().getFileTransferSource().uploadFile(filePath, false)
            .compose(RxSchedulers.applyIoMainObservable())
            .subscribe(url -> {
                dismissLoadingDialog();
                Intent intent = new Intent();
                // The caller must read the "autographResult" extra as a serializable map and look
                // up "url"; it is not a plain string extra.
                HashMap<String, String> result = new HashMap<>();
                result.put("url", url);
                intent.putExtra("autographResult", result);
                setResult(RESULT_OK, intent);
                finish();
            }, throwable -> {
                dismissLoadingDialog();
                ErrorHandler.dispatchError(throwable,
                    (errorCode, errorMsg) -> ToastUtils.showTextToast(AutographActivity.this, errorMsg));
            }));
    }

    public void saveSignature() {
        showLoadingDialog();
        // JPEG encoding runs off the main thread. Only the upload, or the failure notice, is
        // started back on the main thread, where disposables is touched.
        AsyncTask.execute(() -> {
            // The pad bitmap is scaled to 540 px wide and saved at JPEG quality 100. The boolean
            // from saveJpeg decides between uploading and showing the failure toast.
            String path = FileUtils.newImageCacheFile(AutographActivity.this).getAbsolutePath();
            boolean success = BitmapUtils.saveJpeg(path,
                BitmapUtils.resizeToWidth(mSignaturePad.getSignatureBitmap(), 540), 100);
            if (success) {
                ThreadUtils.runOnMainThread(() -> uploadSignature(path));
            } else {
                ThreadUtils.runOnMainThread(() -> {
                    dismissLoadingDialog();
                    ToastUtils.showTextToast(AutographActivity.this, "保存失败，请重试");
                });
            }
        });
    }

    @Override
    public void onStartSigning() {

    }

    @Override
    public void onSigned() {
        // This pairs with the clear case in onClick, which shows the hint again and disables
        // complete. The button's state therefore follows whether the pad holds a stroke.
        mTvAutograph.setVisibility(View.GONE);
        mBtnComplete.setEnabled(true);
    }

    @Override
    public void onClear() {

    }

    @OnClick({R.id.btn_complete, R.id.fi_back, R.id.ll_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fi_back:
                finish();
                break;
            case R.id.btn_complete:
                saveSignature();
                break;
            case R.id.ll_clear:
                mSignaturePad.clear();
                mTvAutograph.setVisibility(View.VISIBLE);
                mBtnComplete.setEnabled(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_autographa;
    }
}
