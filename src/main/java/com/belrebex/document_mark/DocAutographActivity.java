/*
 * Captures a signature drawn on an AnnotationView, crops it to the drawn strokes and uploads it.
 * It then saves the URL as the user's signature for the current organization. The first stroke
 * hides the hint and enables complete, and clear undoes both. Success finishes with RESULT_OK and
 * the URL in the "autographUrl" extra. Failure of either network step shows a toast and leaves the
 * activity open.
 */
package com.belrebex.document_mark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.document_mark.annotationview.TouchPanListener;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class DocAutographActivity extends AppBaseActivity implements TouchPanListener {
    @BindView(R.id.annotation_view)
    AnnotationView mAnnotationView;
    @BindView(R.id.tv_autograph)
    View           mTvAutograph;
    @BindView(R.id.btn_complete)
    View           mBtnComplete;

    /**
     * Carries the upload URL from the flatMap step to the subscriber, because the subscriber
     * receives saveUserSign's result rather than the URL.
     */
    private String uploadedUrl;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DocAutographActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnnotationView.setAutographListener(this);
    }

    @Override
    public void onStrokeStart(MotionEvent event) {
        mTvAutograph.setVisibility(View.GONE);
        mBtnComplete.setEnabled(true);
    }

    @Override
    public void onStrokeEnd(MotionEvent event) {

    }

    @OnClick({R.id.btn_complete, R.id.fi_back, R.id.ll_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fi_back:
                finish();
                break;
            case R.id.btn_complete: {
                showLoading();
                Bitmap shapeBitmap = mAnnotationView.getPathBitmap();
                RectF bounds = mAnnotationView.getPathBounds();
                // 按笔迹区域裁剪，超出位图的部分截掉
                int width = (int) bounds.width();
                int height = (int) bounds.height();
                // For example, a stroke box with left 100 and width 600 on a 650 px wide bitmap
                // ends at 700. The width is therefore cut to floor(650 − 100) = 550.
                if (bounds.left + width > shapeBitmap.getWidth()) {
                    width = (int) Math.floor(shapeBitmap.getWidth() - bounds.left);
                }
                if (bounds.top + height > shapeBitmap.getHeight()) {
                    height = (int) Math.floor(shapeBitmap.getHeight() - bounds.top);
                }
                // The crop is made from the integer-truncated bounds, then scaled to 540 px wide
                // before upload.
                shapeBitmap = Bitmap.createBitmap(shapeBitmap, (int) bounds.left, (int) bounds.top, width, height, null, true);
                shapeBitmap = BitmapUtils.resizeToWidth(shapeBitmap, 540);
                // 上传并设置为个人签名
                disposables.add(AppDataManager.getInstance().getFileTransferSource().uploadBitmap(shapeBitmap, true)
                        .flatMap(url -> {
                            String message = "@@@@ url:" + url;
                            uploadedUrl = url;
                            return DocumentSignManager.getInstance().saveUserSign(AccountManager.getInstance().getCurrentOrgId(), url);
                        }).compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(s -> {
                            hideLoading();
                            Intent intent = new Intent();
                            intent.putExtra("autographUrl", uploadedUrl);
                            setResult(RESULT_OK, intent);
                            finish();
                        }, throwable -> {
                            hideLoading();
                            ToastUtils.showTextToast(this, "上传失败，请重试");
                        }));
                break;
            }
            case R.id.ll_clear:
                mAnnotationView.clear();
                mTvAutograph.setVisibility(View.VISIBLE);
                mBtnComplete.setEnabled(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_autograph;
    }
}
