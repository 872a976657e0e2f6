/*
 * Camera screen that takes one or more business-card photos and returns their file paths to the
 * caller under "urls" with RESULT_OK. Launchers first ask for camera permission and then start it
 * for a result; the "count" extra sets how many photos are allowed, default 9.
 * CameraPreviewManager drives the preview and capture through the callback interfaces this class
 * implements. Captured paths collect in photoPaths, which feeds a horizontal thumbnail strip, a
 * "finish(n)" button and a preview screen whose results can replace, clear or return the list.
 * With a count of 1, each shot goes straight to a single-photo preview and the strip stays hidden.
 * Leaving by back or a confirmed cancel deletes the captured files.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CameraSize;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.camera.CameraCallback;
import com.belrebex.qoffice.biz.camera.CameraPreviewManager;
import com.belrebex.qoffice.biz.rolodex.adapter.PhotoListAdapter;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Collections;

public class RolodexScanActivity extends SwipeBackActivity implements
        View.OnClickListener, CameraCallback,
        CameraPreviewManager.PhotoCaptureListener, CameraPreviewManager.CameraErrorListener {

    @BindView(R.id.camera_cancel_button)
    TextView cameraCancelButton;
    @BindView(R.id.camera_shot_btn)
    ImageView cameraShotBtn;
    @BindView(R.id.camera_flash_layout)
    LinearLayout cameraFlashLayout;
    @BindView(R.id.tv_camera_flash)
    TextView tvCameraFlash;
    @BindView(R.id.tv_camera_scan_skill)
    TextView tvCameraScanSkill;
    @BindView(R.id.hlv_photo_preview)
    HorizontalListView hlvPhotoPreview;
    @BindView(R.id.camera_buttom_right)
    TextView cameraButtomRight;
    @BindView(R.id.im_camera_buttom_right_photo)
    View imCameraButtomRightPhoto;
    @BindView(R.id.previewContainer)
    AspectFrameLayout previewContainer;
    /**
     * Upper limit on photos, replaced in onCreate by the "count" extra. When it is 1, the
     * thumbnail strip is not set up.
     */
    private int maxCount = 9;
    /**
     * Index of the next flash setting to apply: 0 on, 1 off, 2 auto.
     */
    private int flashMode;
    private CameraPreviewManager cameraManager;
    private ArrayList<String> photoPaths = new ArrayList<>();
    private PhotoListAdapter photoAdapter;

    /**
     * Applies the mode held in flashMode, then moves to the next one, wrapping round. From 2 it
     * applies AUTO and ++ gives 3 % 3 = 0, so the next tap turns the flash on again.
     */
    private void switchFlash() {
        switch (flashMode) {
            case 0:
                //开启闪光灯
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.ON);
                tvCameraFlash.setText(R.string.camera_flash_start);
                break;
            case 1:
                //关闭闪光灯
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.OFF);
                tvCameraFlash.setText(R.string.camera_flash_close);
                break;
            case 2:
                //自动闪光灯
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.AUTO);
                tvCameraFlash.setText(R.string.camera_flash_auto);
                break;
            default:
                break;
        }
        flashMode = ++flashMode % 3;
    }

    private void initViews() {

        cameraFlashLayout.setOnClickListener(this);
        tvCameraScanSkill.setOnClickListener(this);
        cameraCancelButton.setOnClickListener(this);
        cameraButtomRight.setOnClickListener(this);
        cameraShotBtn.setOnClickListener(this);
        imCameraButtomRightPhoto.setOnClickListener(this);

        flashMode = 0;

        // Sets up the strip only for multi-photo use. A thumbnail's delete button passes its index
        // as the view tag, which is checked against the list size before deleting.
        if (maxCount != 1) {
            photoAdapter = new PhotoListAdapter(this, photoPaths, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (index >= 0 && index < photoPaths.size()) {
                        deletePhoto(index);
                    }
                }
            });
            hlvPhotoPreview.setAdapter(photoAdapter);
            hlvPhotoPreview.setDividerWidth(4);
            hlvPhotoPreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Request 11 opens the full preview at the tapped photo; its results are
                    // handled in onActivityResult.
                    PhotoPreviewActivity.start(RolodexScanActivity.this, position, photoPaths, 11);
                }
            });
        } else {
            hidePreview();
        }
    }

    /**
     * Sets the intercept flag on AppBaseActivity callers while the permission request is open, and
     * clears it on both grant and refusal. Only on grant does it start the intent with the
     * caller's request code.
     */
    public static void checkCameraPermissionAndStart(Activity activity, Intent intent,
            int requestCode) {
        if (activity instanceof AppBaseActivity) {
            AppBaseActivity appBaseActivity = (AppBaseActivity) activity;
            appBaseActivity.setInterceptFlag(true);
        }

        CommonUtils.requestPermissions(activity,
                activity.getString(com.umeng.umzid.R.string.app_name) + "想访问您的相机",
                "以便您可以扫描二维码、通过拍照在聊天内发送图片、通过拍照添加日程图片附件等",
                new DataCallback() {
                    @Override
                    public void onDataReceived(Object data) {
                        if (activity instanceof AppBaseActivity) {
                            AppBaseActivity appBaseActivity = (AppBaseActivity) activity;
                            appBaseActivity.setInterceptFlag(false);
                        }
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onException(int errCode, String errMsg) {
                        if (activity instanceof AppBaseActivity) {
                            AppBaseActivity appBaseActivity = (AppBaseActivity) activity;
                            appBaseActivity.setInterceptFlag(false);
                        }
                    }
                },
                Manifest.permission.CAMERA);
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RolodexScanActivity.class);
        checkCameraPermissionAndStart(activity, intent, requestCode);
    }

    public static void startWithCount(Activity activity, int count, int requestCode) {
        Intent intent = new Intent(activity, RolodexScanActivity.class);
        intent.putExtra("count", count);
        checkCameraPermissionAndStart(activity, intent, requestCode);
    }

    /**
     * With no photos it hides the strip and the finish button and shows the album button.
     * Otherwise it reverses that and shows the count in the label, e.g. 3 photos give "finish(3)".
     * The selection is moved only when asked.
     */
    public void refreshPreview(boolean isNeedSetSelection, int currentPosition) {
        if (photoPaths == null || photoPaths.size() == 0) {
            hlvPhotoPreview.setVisibility(View.GONE);
            cameraButtomRight.setVisibility(View.GONE);
            imCameraButtomRightPhoto.setVisibility(View.VISIBLE);
        } else {
            hlvPhotoPreview.setVisibility(View.VISIBLE);
            cameraButtomRight.setVisibility(View.VISIBLE);
            imCameraButtomRightPhoto.setVisibility(View.GONE);
            photoAdapter.notifyDataSetChanged();
            if (isNeedSetSelection) {
                hlvPhotoPreview.setSelection(currentPosition);
            }
            cameraButtomRight.setText(getString(R.string.camera_finish) + "(" + photoPaths.size() + ")");
        }
    }

    @Override
    public void showPreview(final SurfaceView surfaceView, CameraSize cameraSize) {
        if (previewContainer == null) {
            return;
        }
        previewContainer.removeAllViews();
        previewContainer.addView(surfaceView);
        // Sets the container's aspect to the camera frame's width over height, e.g. 1920x1080
        // gives about 1.78.
        previewContainer.setAspectRatio((double) cameraSize.getWidth() / (double) cameraSize.getHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rolodex_scan;
    }

    /**
     * Deletes each captured file from storage before clearing the list, so abandoned shots do not
     * stay on disk.
     */
    public void clearPhotos() {
        for (int i = 0; i < photoPaths.size(); i++) {
            FileUtils.deleteFile(photoPaths.get(i));
        }
        photoPaths.clear();
    }

    /**
     * The caller must pass a valid index; the thumbnail listener checks the range first.
     */
    public void deletePhoto(int index) {
        FileUtils.deleteFile(photoPaths.get(index));
        photoPaths.remove(index);
        refreshPreview(false, 0);
    }

    public void hidePreview() {
        cameraButtomRight.setVisibility(View.GONE);
        imCameraButtomRightPhoto.setVisibility(View.GONE);
        hlvPhotoPreview.setVisibility(View.GONE);
    }

    /**
     * On success the new path is added. With a count of 1 it opens the single preview at once with
     * request 12; otherwise the strip is refreshed on the main thread and scrolled to the newest
     * photo. The shot button, disabled in onClick, is turned back on whether or not the capture
     * worked.
     */
    @Override
    public void onPhotoCaptured(boolean isSuccess, final String data, int totalC, int currentC) {
        if (isSuccess) {
            photoPaths.add(data);
            if (maxCount == 1) {
                PhotoPreviewActivity
                        .startSingle(this, 0, photoPaths, 12, true);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        refreshPreview(true, photoPaths.size() - 1);
                    }
                });
            }
        }
        ThreadUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                cameraShotBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onCameraOpenFailed() {
        ToastUtils.showToast(AppContext.getApplication(), R.string.open_camera_fail_permission);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After finishing here, the switch still runs, and it has no case for 10086.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        switch (requestCode) {
            // Result from the full preview. RESULT_OK replaces the list with the returned paths
            // and scrolls to "data_position" (default 0). Result 3 empties the list. Result 4
            // returns the paths and closes the screen.
            case 11:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> paths = data.getStringArrayListExtra("data_back");
                    photoPaths.clear();
                    for (int i = 0; i < paths.size(); i++) {
                        photoPaths.add(paths.get(i));
                    }
                    refreshPreview(true, data.getIntExtra("data_position", 0));
                } else if (resultCode == 3) {
                    photoPaths.clear();
                    refreshPreview(false, 0);
                } else if (resultCode == 4) {
                    ArrayList<String> paths = data.getStringArrayListExtra("data_back");
                    Intent intent = getIntent();
                    // An empty list closes the screen without setting a result, so the caller gets
                    // the default result.
                    if (paths.size() != 0) {
                        intent.putStringArrayListExtra("urls", paths);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                break;
            // Result from the single-photo preview. 0 or 3 drop the shot and keep the strip
            // hidden. Result 4 returns the paths the same way as case 11.
            case 12:
                if (resultCode == 0 || resultCode == 3) {
                    photoPaths.clear();
                    hidePreview();
                } else if (resultCode == 4) {
                    //完成
                    ArrayList<String> paths = data.getStringArrayListExtra("data_back");
                    Intent intent = getIntent();
                    if (paths.size() != 0) {
                        intent.putStringArrayListExtra("urls", paths);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                break;
            //多选相册
            case 10001:
                if (resultCode == RESULT_OK) {
                    String[] paths = data.getStringArrayExtra("bitmapUrls");
                    if (paths != null) {
                        photoPaths.clear();
                        Collections.addAll(photoPaths, paths);
                        Intent intent = getIntent();
                        intent.putStringArrayListExtra("urls", photoPaths);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        clearPhotos();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.camera_shot_btn) {
            // Taking a picture is blocked once the list has reached maxCount.
            if (photoPaths != null && photoPaths.size() == maxCount) {
                ToastUtils.showToastText(this, getString(R.string.camera_limit));
                return;
            }
            // Disabling the button stops a second capture from starting before onPhotoCaptured
            // turns it back on.
            cameraShotBtn.setEnabled(false);
            cameraManager.takePicture(this, this, 0, 0);
        } else if (id == R.id.camera_flash_layout) {
            switchFlash();
        } else if (id == R.id.tv_camera_scan_skill) {
            CommonWebViewActivity
                    .startWithTitle(RolodexScanActivity.this,
                            "file:///android_asset/index.html",
                            getResources()
                                    .getString(R.string.camera_scan_skill));
        } else if (id == R.id.camera_buttom_right) {
            // Returns the current paths on the activity's own launch intent, even when the list is
            // empty.
            Intent intent = getIntent();
            intent.putStringArrayListExtra("urls", photoPaths);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.camera_cancel_button) {
            // With unsaved photos it asks for confirmation, and only on confirm are the files
            // deleted before leaving.
            if (photoPaths.size() > 0) {
                CommonDialog commonDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {

                    @Override
                    public void onConfirm() {
                        clearPhotos();
                        finish();
                    }
                });
                commonDialog.setTitle(R.string.edit_menu_title);
                commonDialog.setDescText(getString(R.string.rolodex_quit_list_content));
                commonDialog.show();
            } else {
                finish();
            }
        } else if (id == R.id.im_camera_buttom_right_photo) {
            MultiPictureSelectorActivity.launchWithAnimation(RolodexScanActivity.this, 0, 10001, maxCount, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a camera it closes before the manager is created. Finishing inside onCreate
        // skips onResume and onPause and goes straight to onDestroy, which is why onDestroy checks
        // cameraManager for null.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_back_camera),
                    Toast.LENGTH_LONG).show();
            super.finish();
            return;
        }
        CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.c_black_30));

        cameraManager = CameraPreviewManager.getInstance();
        cameraManager.init(this);

        // Must be read before initViews, which decides from maxCount whether to build the strip.
        maxCount = getIntent().getIntExtra("count", 9);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraManager != null) {
            cameraManager.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview is stopped when the screen leaves the foreground and restarted in onResume.
        cameraManager.stopPreview(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview uses the full screen width and the screen height minus
        // CommonUtils.dipToPxTyped(this, 100). For example, if that returns 300 on a screen 2000
        // pixels high, 1700 is requested.
        int screenHeight = getResources().getDisplayMetrics().heightPixels -
                CommonUtils.dipToPxTyped(this, 100);
        cameraManager.startPreview(getResources().getDisplayMetrics().widthPixels, screenHeight, this);
    }

    @Override
    public void clearPreview() {
        if (previewContainer != null) {
            previewContainer.removeAllViews();
        }
    }

}
