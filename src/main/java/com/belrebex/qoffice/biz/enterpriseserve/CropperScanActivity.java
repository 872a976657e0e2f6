/*
 * Runs a camera screen that collects cropped photos in a list and merges them into one PDF. Each
 * shot goes through CameraPreviewManager.takePicture, the captured file is handed to CropActivity
 * under request 100, and the cropped path it returns as "a_path" is appended to photoPaths. That
 * list backs the thumbnail strip and the "合成(n)" button, both redrawn by refreshPhotoList. Two
 * intent extras steer the flow: "type" becomes scanMode, which picks folders, capture and crop
 * arguments and the PDF viewer, and "count" becomes maxCount, which caps the list and picks a
 * single-photo or strip flow. Preview starts in onResume, stops in onPause, and the manager is
 * released in onDestroy.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CameraSize;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.pdf.PdfExporter;
import com.belrebex.core.eventbus.CropperEvent;
import com.belrebex.core.eventbus.IntelligentEvent;
import com.belrebex.qoffice.biz.camera.CameraCallback;
import com.belrebex.qoffice.biz.camera.CameraPreviewManager;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.PhotoListAdapter;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.PhotoPreviewActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives camera callbacks through CameraCallback, PhotoCaptureListener and CameraErrorListener,
 * and handles clicks for its own views.
 */
public class CropperScanActivity extends SwipeBackActivity implements View.OnClickListener, CameraCallback,
        CameraPreviewManager.PhotoCaptureListener, CameraPreviewManager.CameraErrorListener {


    @BindView(R.id.previewContainer)
    AspectFrameLayout previewContainer;
    @BindView(R.id.tv_camera_flash)
    TextView tvCameraFlash;
    @BindView(R.id.camera_flash_layout)
    LinearLayout cameraFlashLayout;
    @BindView(R.id.tv_camera_scan_skill)
    TextView tvCameraScanSkill;
    @BindView(R.id.hlv_photo_preview)
    HorizontalListView hlvPhotoPreview;
    @BindView(R.id.camera_cancel_button)
    TextView cameraCancelButton;
    @BindView(R.id.camera_shot_btn)
    ImageView cameraShotBtn;
    @BindView(R.id.camera_buttom_right)
    TextView cameraButtomRight;
    @BindView(R.id.hlv_photo_preview_rel)
    RelativeLayout hlv_photo_preview_rel;
    @BindView(R.id.shanguandeng)
    FontIcon shanguandeng;


    /**
     * Shared manager from CameraPreviewManager.getInstance(), set up with this activity in
     * onCreate and released in onDestroy.
     */
    private CameraPreviewManager cameraPreviewManager;

    /**
     * 0 means the next toggle turns the flash on and 1 means it turns it off; setupViews resets it
     * to 0.
     */
    private int flashState;
    /**
     * Starts at 20 and is overwritten by the "count" extra in onCreate; the shutter refuses to
     * shoot once the list size equals this value, and a value of 1 selects the single-photo flow.
     */
    private int maxCount = 20;
    /**
     * Created in onCreate after the camera-feature check; the thumbnail adapter is built on this
     * list and refreshed with notifyDataSetChanged after each change.
     */
    private ArrayList<String> photoPaths;
    /**
     * Built only when maxCount is not 1, so it stays null in the single-photo flow.
     */
    private PhotoListAdapter    photoAdapter;
    /**
     * Read from the "type" extra; 2 selects the app-level PDF and cropper folders, takePicture
     * argument 5, CropActivity mode 2, the organization-scoped viewer and a hidden scan-skill
     * entry, while any other value takes the default paths.
     */
    private int scanMode = 0;

    /**
     * Incremented before each takePicture call and passed as its last argument; nothing shown
     * resets it while the activity lives.
     */
    private int shotCount = 0;

    /**
     * Applies the state first and then advances it, e.g. state 0 turns the flash ON, shows the
     * "start" text and icon, and leaves state 1; the next press turns it OFF and returns to 0.
     */
    private void toggleFlash() {

        switch (flashState) {
            case 0:
                cameraPreviewManager.setFlashlight(CameraPreviewManager.Flashlight.ON);
                tvCameraFlash.setText(R.string.camera_flash_start);
                shanguandeng.setText(R.string.icon_font_shanguangdeng);
                break;
            case 1:
                cameraPreviewManager.setFlashlight(CameraPreviewManager.Flashlight.OFF);
                tvCameraFlash.setText(R.string.camera_flash_close);
                shanguandeng.setText(R.string.icon_font_shanguangdeng_guanbi);
                break;
        }
        // Modulo 2 keeps the state in {0, 1}, so the switch always matches one of its cases.
        flashState = (flashState + 1) % 2;
    }

    /**
     * Must run after maxCount is read, because maxCount decides whether the thumbnail strip gets
     * an adapter.
     */
    private void setupViews() {
        cameraFlashLayout.setOnClickListener(this);
        tvCameraScanSkill.setOnClickListener(this);
        cameraCancelButton.setOnClickListener(this);
        cameraButtomRight.setOnClickListener(this);
        cameraShotBtn.setOnClickListener(this);
        flashState = 0;
        if (maxCount != 1) {
            // The adapter's extra listener serves thumbnail delete taps and asks for confirmation
            // before removing anything.
            photoAdapter = new PhotoListAdapter(CropperScanActivity.this, photoPaths, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    CommonDialog dialog = new CommonDialog(CropperScanActivity.this);
                    dialog.setDescText("您确定要删除吗?");
                    dialog.setConfirmListener(() -> {
                        // The index is read from the view tag only when the user confirms, and the
                        // bounds check below skips a tag that no longer fits the list.
                        int indexTag = (int) view.getTag();
                        if (indexTag >= 0 && indexTag < photoPaths.size()) {
                            deletePhoto(indexTag);
                        }
                    });
                    dialog.show();
                }
            });
            hlvPhotoPreview.setAdapter(photoAdapter);
            hlvPhotoPreview.setDividerWidth(4);
            hlvPhotoPreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the multi-photo preview with request code 11, whose results are
                    // handled in onActivityResult.
                    CropperPhotoPreviewActivity.start(CropperScanActivity.this, position, photoPaths, 11);
                }
            });
        } else {
            // In the single-photo flow the strip stays hidden and the merge button shows "合成(0)"
            // disabled.
            resetPhotoPreview();
        }
    }

    /**
     * Picks the PDF folder by scanMode and uses the same file name for every export, so both modes
     * write to one fixed name in their own folder.
     */
    private void exportPdf() {

        File pdfFile;
        if (scanMode == 2) {
            pdfFile = new File(FileUtils.getAppPDFPath(this), "shamo123.pdf");
        } else {
            pdfFile = new File(FileUtils.getPDFPath(this), "shamo123.pdf");
        }
        // The loading dialog is dismissed in both the failure and success callbacks.
        showLoadingDialog();
        final File savedFile = pdfFile;
        // Pages are built from photoPaths in list order.
        PdfExporter.createPdf(pdfFile.getAbsolutePath(), photoPaths, new PdfExporter.SaveCallback() {
            @Override
            public void onFailure() {
                dismissLoadingDialog();
                ToastUtils.showToast(CropperScanActivity.this, "文件保存失败，请重试");
            }

            @Override
            public void onSuccess() {
                dismissLoadingDialog();
                if (scanMode == 2) {
                    // The file length is read after the PDF is written; this variant also passes
                    // the current organization id from AccountManager.
                    DownloadFileActivity.startFromLocalFileInOrg(
                            CropperScanActivity.this,
                            savedFile.getAbsolutePath(),
                            savedFile.getName(),
                            savedFile.length(),
                            AccountManager.getInstance().getCurrentOrgId(),
                            102
                    );
                } else {
                    DownloadFileActivity.startFromLocalFileWithType(
                            CropperScanActivity.this,
                            savedFile.getAbsolutePath(),
                            savedFile.getName(),
                            savedFile.length(),
                            101
                    );
                }

            }
        });

    }

    /**
     * Sets the intercept flag on an AppBaseActivity while the CAMERA permission request is open
     * and clears it in both outcomes; the intent is launched only when permission is granted,
     * otherwise a toast is shown.
     */
    public static void startCameraForResult(final Activity activity, final Intent intent,
                                            final int requestCode) {
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setInterceptFlag(true);
        }
        CommonUtils.requestPermissions(activity, activity.getString(com.umeng.umzid.R.string.app_name) + "想访问您的相机",
                "以便您可以扫描二维码、通过拍照在聊天内发送图片、通过拍照添加日程图片附件等",
                new DataCallback() {
                    @Override
                    public void onDataReceived(Object obj) {
                        if (activity instanceof AppBaseActivity) {
                            ((AppBaseActivity) activity).setInterceptFlag(false);
                        }
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onException(int code, String message) {
                        if (activity instanceof AppBaseActivity) {
                            ((AppBaseActivity) activity).setInterceptFlag(false);
                        }
                        ToastUtils.showToast(activity, "请设置相机权限");
                    }
                }, "android.permission.CAMERA");
    }

    /**
     * Packs "count" and "type", which onCreate reads back as maxCount and scanMode with defaults
     * 20 and 0.
     */
    public static void start(Activity activity, int count, int requestCode, int type) {
        Intent intent = new Intent(activity, CropperScanActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("type", type);
        startCameraForResult(activity, intent, requestCode);
    }


    /**
     * A null or empty list hides the strip and its container and disables the button labelled
     * "合成(0)"; otherwise it shows them, refreshes the adapter, optionally scrolls, and labels the
     * count, e.g. three photos give "合成(3)".
     */
    public void refreshPhotoList(boolean isScroll, int scrollToIndex) {

        if (photoPaths == null || photoPaths.size() == 0) {
            hlvPhotoPreview.setVisibility(View.GONE);
            cameraButtomRight.setVisibility(View.VISIBLE);
            hlv_photo_preview_rel.setVisibility(View.GONE);
            cameraButtomRight.setEnabled(false);
            cameraButtomRight.setText("合成(0)");
        } else {
            hlvPhotoPreview.setVisibility(View.VISIBLE);
            cameraButtomRight.setVisibility(View.VISIBLE);
            hlv_photo_preview_rel.setVisibility(View.VISIBLE);
            cameraButtomRight.setEnabled(true);
            // Reached only with a non-empty list and relies on photoAdapter having been built.
            photoAdapter.notifyDataSetChanged();
            if (isScroll) {
                hlvPhotoPreview.setSelection(scrollToIndex);
            }
            cameraButtomRight.setText("合成(" + photoPaths.size() + ")");
        }
    }

    /**
     * Returns quietly if the container view is not bound.
     */
    @Override
    public void showPreview(SurfaceView surfaceView, CameraSize cameraSize) {
        if (previewContainer == null)
            return;
        previewContainer.removeAllViews();
        previewContainer.addView(surfaceView);
        // The double cast avoids integer division, e.g. a 1920×1080 size gives 1080 / 1920 =
        // 0.5625 instead of 0.
        previewContainer.setAspectRatio(((double) cameraSize.getHeight()) / cameraSize.getWidth());
    }

    /**
     * For each list entry it passes the scanMode's cropper folder to FileUtils.deleteFile, then
     * empties the list without redrawing the UI, since each caller finishes right after.
     */
    public void clearPhotos() {
        for (int i = 0; i < photoPaths.size(); i++) {
            if (scanMode == 2) {
                FileUtils.deleteFile(FileUtils.getAppCropperPath(this));
            } else {
                FileUtils.deleteFile(FileUtils.getCropperPath(this));
            }
        }
        photoPaths.clear();
    }

    /**
     * The index must be in range; the file is deleted before its entry is removed, then the strip
     * is redrawn without scrolling.
     */
    public void deletePhoto(int index) {
        FileUtils.deleteFile(photoPaths.get(index));
        photoPaths.remove(index);
        refreshPhotoList(false, 0);
    }

    /**
     * Matches the empty case of refreshPhotoList but skips the adapter and the strip container, so
     * it works in the single-photo flow where no adapter exists.
     */
    public void resetPhotoPreview() {
        cameraButtomRight.setVisibility(View.VISIBLE);
        cameraButtomRight.setText("合成(0)");
        cameraButtomRight.setEnabled(false);
        hlvPhotoPreview.setVisibility(View.GONE);
    }

    /**
     * On success with an existing file it opens CropActivity under request 100 and returns with
     * the shutter still disabled; onActivityResult re-enables it after the crop.
     */
    @Override
    public void onPhotoCaptured(boolean success, String path, int totalC, int currentC) {

        if (success) {
            File file = new File(path);
            if (file.exists()) {
                Intent i;
                if (scanMode == 2) {
                    i = CropActivity.newIntent(this, 2, file, 2);

                } else {
                    i = CropActivity.newIntent(this, 2, file, 0);
                }
                startActivityForResult(i, 100);
                return;
            }
        }
        // On failure or a missing file the shutter is re-enabled here, posted to the UI thread
        // because it touches a view.
        ThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraShotBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onCameraOpenFailed() {
        // Uses the application context for the toast because the activity finishes right after.
        ToastUtils.showToastRes(AppContext.getApplication(), R.string.open_camera_fail_permission);
        finish();
    }


    /**
     * Steps run in order: the 10086 check, then the switch on request code, then the separate crop
     * check for request 100, then the final shutter re-enable.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        switch (requestCode) {
            case 11:
                switch (resultCode) {
                    case RESULT_OK:
                        // Replaces the list with the preview's "data_back" list and scrolls to
                        // "data_position", defaulting to 0.
                        ArrayList<String> list = data.getStringArrayListExtra("data_back");
                        photoPaths.clear();
                        for (int i = 0; i < list.size(); i++) {
                            photoPaths.add(list.get(i));
                        }
                        refreshPhotoList(true, data.getIntExtra("data_position", 0));
                        break;
                    case 0: //back
                        break;
                    // Empties the list only; no files are deleted on this path.
                    case 3://clear all
                        photoPaths.clear();
                        refreshPhotoList(false, 0);
                        break;
                    // Forwards the returned paths as "urls" on the launching intent, sets
                    // RESULT_OK only if there are any, and finishes either way.
                    case 4:
                        ArrayList<String> paths = data.getStringArrayListExtra("data_back");
                        Intent backData = getIntent();
                        if (paths.size() != 0) {
                            backData.putStringArrayListExtra("urls", paths);
                            setResult(RESULT_OK, backData);
                        }
                        finish();
                        break;
                }
                break;
            // Results from the single-photo preview opened after a crop when maxCount is 1.
            case 12:
                if (resultCode == 4) {
                    ArrayList<String> paths = data.getStringArrayListExtra("data_back");
                    Intent backData = getIntent();
                    if (paths.size() != 0) {
                        backData.putStringArrayListExtra("urls", paths);
                        setResult(RESULT_OK, backData);
                    }
                    finish();
                } else if (resultCode == 0 || resultCode == 3) {
                    //返回 || 清空
                    photoPaths.clear();
                    // resetPhotoPreview is used here because the single-photo flow has no adapter
                    // for refreshPhotoList.
                    resetPhotoPreview();
                }
                break;
            // A result from the picture selector replaces the list with "bitmapUrls" and returns
            // it as "urls" at once; a null array leaves the list and the screen unchanged.
            case 10001:
                if (resultCode == RESULT_OK) {
                    String[] urls = data.getStringArrayExtra("bitmapUrls");
                    if (urls != null) {
                        photoPaths.clear();
                        Collections.addAll(photoPaths, urls);

                        Intent backData = getIntent();
                        backData.putStringArrayListExtra("urls", photoPaths);
                        setResult(RESULT_OK, backData);
                        finish();
                    }
                }
                break;
        }
        //裁剪返回
        if (requestCode == 100 && data != null && data.getStringExtra("a_path") != null) {
            // Appends the cropped path; with maxCount 1 it opens the single preview under request
            // 12, otherwise it redraws the strip scrolled to the new last index, e.g. four entries
            // scroll to index 3.
            String path = data.getStringExtra("a_path");
            photoPaths.add(path);

            if (maxCount == 1) {
                PhotoPreviewActivity.startSingle(this, 0, photoPaths, 12, true);
            } else {
                ThreadUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshPhotoList(true, photoPaths.size() - 1);
                    }
                });
            }
        }

        // Runs after every result, including cancelled crops, so the shutter disabled at capture
        // time is enabled again.
        ThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraShotBtn.setEnabled(true);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Asks for confirmation whenever photos exist; confirming deletes the cropper folder
        // through clearPhotos and leaves without a result.
        if (photoPaths != null && photoPaths.size() > 0) {
            CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    clearPhotos();
                    finish();
                }
            });
            dialog.setTitle(R.string.edit_menu_title);
            dialog.setDescText("您确定不保存退出吗？");
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_flash_layout:
                toggleFlash();
                break;
            case R.id.camera_buttom_right:
                // An empty list never starts an export.
                if (photoPaths.isEmpty()) {
                    return;
                }
                exportPdf();
                break;
            case R.id.im_camera_buttom_right_photo:
                // Opens the picture selector under request 10001 with maxCount as its limit.
                MultiPictureSelectorActivity.launchWithAnimation(this, 0, 10001, maxCount, false);
                break;
            case R.id.camera_cancel_button:
                if (photoPaths.size() > 0) {
                    CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            clearPhotos();
                            finish();
                        }
                    });
                    dialog.setTitle(R.string.edit_menu_title);
                    dialog.setDescText("您确定不保存退出吗？");
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.camera_shot_btn:
                // The limit test uses equality, e.g. with maxCount 20 the twentieth photo can be
                // taken and the next press only shows the limit toast.
                if (photoPaths != null && photoPaths.size() == maxCount) {
                    ToastUtils.showToast(this, getString(R.string.camera_limit));
                } else {
                    //拍照
                    shotCount++;
                    // The shutter stays disabled until a capture or crop result comes back, so a
                    // second take cannot start while one is pending.
                    cameraShotBtn.setEnabled(false);
                    if (scanMode == 2) {
                        // The third argument is 5 in scanMode 2 and 2 otherwise.
                        cameraPreviewManager.takePicture(this, this, 5, shotCount);
                    } else {
                        cameraPreviewManager.takePicture(this, this, 2, shotCount);
                    }
                }
                break;
            case R.id.tv_camera_scan_skill:
                // Opens the history screen; this entry is hidden in scanMode 2.
                CropperHistoricalActivity.start(this);
                break;
        }
    }

    /**
     * 获取布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_cropper_scan;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers before the camera check; on an early finish onDestroy still unregisters, but
        // photoPaths and the camera manager are never created.
        EventBus.getDefault().register(this);
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_back_camera), Toast.LENGTH_LONG).show();
            super.finish();
            return;
        }

        // Created before setupViews, because the thumbnail adapter is built on this list.
        photoPaths = new ArrayList<>();
        CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.c_black));
        cameraPreviewManager = CameraPreviewManager.getInstance();
        cameraPreviewManager.init(this);

        maxCount = getIntent().getIntExtra("count", 20);
        scanMode = getIntent().getIntExtra("type", 0);
        // The strip container stays hidden until a first photo arrives.
        hlv_photo_preview_rel.setVisibility(View.GONE);
        if (scanMode == 2) {
            tvCameraScanSkill.setVisibility(View.GONE);
        }
        setupViews();

    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs only if onCreate got far enough to obtain the manager.
        EventBus.getDefault().unregister(this);
        if (cameraPreviewManager != null) {
            cameraPreviewManager.release();
        }
    }

    /**
     * Only an event carrying a disk object matters: local crops are cleared and the result returns
     * it as "croper" with its download URL as "path".
     */
    public void onEventMainThread(CropperEvent event) {
        if (event.getDiskVo() != null) {
            clearPhotos();
            Intent intent = new Intent();
            intent.putExtra("croper", event.getDiskVo());
            intent.putExtra("path", event.getDiskVo().getDownloadUrl());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Stops the camera preview when the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview each time the activity pauses; onResume restarts it.
        cameraPreviewManager.stopPreview(this);
    }

    /**
     * Starts the camera preview sized to the screen when the activity is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The preview area is the full screen width and the screen height minus
        // CommonUtils.dipToPxTyped(this, 100).
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels - CommonUtils.dipToPxTyped(this, 100);
        cameraPreviewManager.startPreview(screenWidth, screenHeight, this);
    }

    /**
     * 清除预览view
     */
    @Override
    public void clearPreview() {
        //清理摄像头预览占用的控件
        if (previewContainer != null) {
            // Called by the camera side to drop the SurfaceView that showPreview added.
            previewContainer.removeAllViews();
        }
    }

    public void onEventMainThread(IntelligentEvent event) {
        // Any such event closes the screen without setting a result.
        finish();
    }

}
