/*
 * Records a short video and returns it to the caller with a JPEG thumbnail. The RecordPresenter
 * drives the camera and reports back through the RecordView methods here. The VedioRecorderButton
 * reports press and release through onRecordStart and onRecordStop. A press starts recording, and
 * showRecording waits one second before hiding the hints and animating the button. The release
 * leads to showRecordSaved, which measures the file and either switches to looped playback or
 * deletes the file and returns to the recording screen. Confirm puts the path, duration, size and
 * thumbnail into the result, while cancel and back delete the file.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CameraSize;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.VedioRecorderButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.video.control.RecordController;
import com.belrebex.qoffice.video.control.presenter.RecordPresenter;
import com.belrebex.qoffice.video.control.view.RecordView;
import com.belrebex.qoffice.video.orientation.OrientationProvider;
import com.belrebex.sdcy.R;

import java.io.File;

/**
 * 类描述： 录像页面
 */
public class VedioActivity extends AppBaseActivity implements OrientationProvider, RecordView,
        VedioRecorderButton.RecordListener {

    @BindView(R.id.video_preview)
    VideoView mVideoView;
    /**
     * Playback position in milliseconds, saved by onPause while the review video plays. onResume
     * restores it and resets it to 0, so 0 means there is nothing to restore.
     */
    private int playbackPosition;

    @BindView(R.id.previewContainer)
    AspectFrameLayout mPreviewContainer;

    @BindView(R.id.switching_btn)
    View mSwitchView;

    @BindView(R.id.vedio_record)
    VedioRecorderButton mRecorderBtn;

    @BindView(butterknife.R.id.text)
    TextView mTextView;

    @BindView(R.id.title_layout)
    View mTopView;
    @BindView(R.id.bottom)
    View mBottomView;
    /**
     * Whole seconds of the recorded clip as measured in showRecordSaved, capped at 10, and
     * returned to the caller under "duration".
     */
    private int recordedDuration;
    /**
     * Set when a recording starts and cleared by the first showRecordSaved that follows, so a save
     * report without a started recording is ignored.
     */
    private boolean recordingStopped;
    private RecordController recorder;

    /**
     * Plays the presenter's current record file in the VideoView; the prepared listener set in
     * onCreate makes it loop.
     */
    private void playRecordedVideo() {
        mVideoView.setVideoPath(recorder.getRecordFile().getAbsolutePath());
        mVideoView.start();
    }

    /**
     * Switches from camera mode to review mode: hides the record button, hint and camera preview,
     * shows the confirm/cancel bar, and starts playing the clip.
     */
    private void showPlaybackUi() {
        mRecorderBtn.stopRecording();
        mRecorderBtn.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.VISIBLE);
        mTopView.setVisibility(View.VISIBLE);
        mSwitchView.setVisibility(View.GONE);
        mPreviewContainer.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        playRecordedVideo();
    }

    /**
     * Reverse of showPlaybackUi: restores the camera preview and controls and stops any running
     * playback of the discarded clip.
     */
    private void showRecordUi() {
        mRecorderBtn.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mRecorderBtn.stopRecording();
        mBottomView.setVisibility(View.GONE);
        mTopView.setVisibility(View.VISIBLE);
        mSwitchView.setVisibility(View.VISIBLE);
        mPreviewContainer.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }

    /**
     * 开始录制
     */
    private void showHintAfterDelay() {
        // The hints are hidden and the button animation started only once the presenter's record
        // file exists, and only after a one-second delay posted through ThreadUtils.
        File file = recorder.getRecordFile();
        if (file != null && file.exists()) {
            ThreadUtils.postDelayed(() -> {
                mTextView.setVisibility(View.GONE);
                mTopView.setVisibility(View.GONE);
                mSwitchView.setVisibility(View.VISIBLE);
                mRecorderBtn.startRecording();
            }, 1000);
        }
    }

    /**
     * Requests camera, microphone and storage permissions before opening this screen for a result
     * with the given requestCode. An AppBaseActivity host has its intercept flag set for the
     * duration of the request and cleared in both the granted and the refused callback. A refusal
     * shows a toast instead of opening the screen.
     */
    public static void startWithPermissions(Activity activity, final int requestCode) {
        final Activity host = activity;
        if (host instanceof AppBaseActivity) {
            ((AppBaseActivity) host).setInterceptFlag(true);
        }
        CommonUtils.requestPermissions(activity, activity.getString(com.umeng.umzid.R.string.app_name) + "想获取您的相机、麦克风、存储权限", "以便您可以正常的录制视频", new DataCallback() {
            @Override
            public void onDataReceived(Object data) {
                if (host instanceof AppBaseActivity) {
                    ((AppBaseActivity) host).setInterceptFlag(false);
                }
                Intent intent = new Intent(host, VedioActivity.class);
                host.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (host instanceof AppBaseActivity) {
                    ((AppBaseActivity) host).setInterceptFlag(false);
                }
                ToastUtils.showResToast(host, R.string.quanxian_reject);
            }

        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Called by the presenter to take the camera preview view out of the container.
     */
    @Override
    public void detachPreview() {
        if (mPreviewContainer != null) {
            mPreviewContainer.removeAllViews();
        }
    }

    @Override
    public void showRecordSaved() {
        // If the screen is already destroyed, nobody can review the clip, so the file is deleted
        // instead of being shown.
        if (isActivityDestroyed()) {
            File file = recorder.getRecordFile();
            if (file != null && file.exists()) {
                file.delete();
            }
            return;
        }

        // Ignores a save report that no onRecordStart preceded.
        if (!recordingStopped) {
            return;
        }

        recordingStopped = false;
        boolean failed = false;
        MediaPlayer mediaPlayer = null;
        try {
            File file = recorder.getRecordFile();
            // The clip length is read by preparing a throwaway MediaPlayer on the file; the
            // finally block releases it whether or not preparation succeeded.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.fromFile(file));
            mediaPlayer.prepare();
            // Milliseconds are truncated to whole seconds: 800 ms gives 0 and counts as too short,
            // while 12500 ms gives 12.
            recordedDuration = mediaPlayer.getDuration() / 1000;
        } catch (Exception e) {
            failed = true;
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        // A clip under one second, or a file that could not be read, is deleted with a "too short"
        // toast. A longer clip is capped at 10, so 12 seconds is reported as 10.
        if (recordedDuration >= 1 && !failed) {
            if (recordedDuration > 10) {
                recordedDuration = 10;
            }
            showPlaybackUi();
        } else {
            File file = recorder.getRecordFile();
            if (file != null && file.exists()) {
                file.delete();
            }
            showRecordUi();
            ToastUtils.showResToast(this, R.string.video_too_short);
        }
    }

    @Override
    public void showRecording() {
        showHintAfterDelay();
    }

    /**
     * Marks that a save report is now expected before asking the presenter to record.
     */
    @Override
    public void onRecordStart() {
        recordingStopped = true;
        recorder.startRecording();
    }

    @Override
    public void showCameraError() {
        // Uses the application context for the toast because the activity finishes right after.
        ToastUtils.showResToast(AppContext.getApplication(), R.string.record_fail);
        finish();
    }

    @Override
    public void attachPreview(CameraSize size, View preview) {
        if (mPreviewContainer != null && preview != null) {
            mPreviewContainer.removeAllViews();
            mPreviewContainer.addView(preview);
            // The ratio is the camera size's height divided by its width: a width of 1920 and a
            // height of 1080 give 1080 / 1920 = 0.5625.
            mPreviewContainer.setAspectRatio((double) size.getHeight() / (double) size.getWidth());
        }
    }

    @Override
    public void onRecordStop() {
        // Stopping through the presenter is what leads to the showRecordSaved callback.
        recorder.stopRecording();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vedio;
    }

    @Override
    public int getDeviceRotation() {
        // Fixed rotation of 90 degrees, reported to the recorder through OrientationProvider.
        return 90;
    }

    @OnClick(R.id.back)
    void onBack() {
        // Before the presenter exists there is nothing to delete. Once a record file exists,
        // closing needs confirmation: the confirm callback deletes the file before finishing, and
        // declining leaves the screen open.
        if (recorder == null) {
            finish();
        } else {
            File file = recorder.getRecordFile();
            if (file != null && file.exists()) {
                DialogUtils.showConfirm(this, "关闭后，你的视频将被删除，确认关闭吗？", new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        file.delete();
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same confirmation as the on-screen back button.
        onBack();
    }

    @OnClick(R.id.cancel)
    void onCancel() {
        // Discards the reviewed clip and returns to camera mode so a new one can be recorded.
        File file = recorder.getRecordFile();
        if (file != null && file.exists()) {
            file.delete();
        }
        showRecordUi();
    }

    @OnClick(R.id.confirm)
    void onConfirm() {
        File file = recorder.getRecordFile();
        if (!file.exists()) {
            return;
        }

        String path = file.getAbsolutePath();
        // Splits the path at the last separator, which insertVideo takes as two parts:
        // "/a/b/c.mp4" gives parent "/a/b" and file name "c.mp4".
        int indexOf = path.lastIndexOf(File.separator);
        String parentName = path.substring(0, indexOf);
        String fileName = path.substring(indexOf + 1, path.length());
        // 刷新文件夹
        CommonUtils.insertVideo(getActivity(), parentName, fileName);

        Intent intent = new Intent();
        // Result extras: duration in seconds, the video path and the file size in bytes; the
        // thumbnail path and its pixel size are added below.
        intent.putExtra("duration", recordedDuration);
        intent.putExtra("vediopath", file.getAbsolutePath());
        intent.putExtra("size", file.length());

        Bitmap bitmap = ImageUtils.videoThumbnail(file.getAbsolutePath());
        // Without a thumbnail, or if saving it as JPEG fails, no result is set and the screen
        // stays open.
        if (bitmap == null) {
            return;
        }
        File pictureFile = FileUtils.newImageCacheFile(this);
        if (BitmapUtils.saveJpeg(pictureFile.getAbsolutePath(), bitmap, 100)) {
            intent.putExtra("picturepath", pictureFile.getAbsolutePath());
            intent.putExtra("width", bitmap.getWidth());
            intent.putExtra("height", bitmap.getHeight());
            // The bitmap is recycled only after its width and height have been copied into the
            // intent.
            bitmap.recycle();
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first and given the saved state, because the RecordView
        // callbacks and the button listener reach it.
        recorder = new RecordPresenter(getActivity(), this);
        recorder.onCreate(savedInstanceState);
        // init mRecorderBtn
        mRecorderBtn.setListener(this);

        // An invisible MediaController keeps playback controls hidden while still attached to the
        // VideoView.
        MediaController mc = new MediaController(this);
        mc.setVisibility(View.INVISIBLE);
        mVideoView.setMediaController(mc);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // The reviewed clip loops until the user confirms or cancels.
                mp.setLooping(true);
            }
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                mVideoView.stopPlayback();
                return true;
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mVideoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recorder.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        recorder.onPause();
        // Leaving the screen during review pauses playback and remembers the position. Leaving it
        // in camera mode stops any recording and closes the screen.
        if (mVideoView.isPlaying()) {
            playbackPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        } else {
            recorder.stopRecording();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        recorder.onResume();
        if (playbackPosition > 0) {
            // Playback restarts before seeking, and the saved position is cleared so a later
            // resume does not jump back.
            mVideoView.start();
            mVideoView.seekTo(playbackPosition);
            playbackPosition = 0;
        }
    }

    @OnClick(R.id.switching_btn)
    void onSwitch() {
        recorder.switchCamera();
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself for the RecordView contract; onCreate also passes it to the
        // presenter.
        return this;
    }
}
