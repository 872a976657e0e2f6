/*
 * Plays a video full-screen, taking a VedioVo from the intent. The source is a local file if it
 * exists, otherwise a cache file named by the MD5 of the URL, otherwise a download into that cache
 * shown over a placeholder picture and a progress bar. onCreate, the download callback and
 * surfaceCreated all call prepareVideo, but it builds a MediaPlayer only once both the surface
 * holder and the path are set. onPrepared sizes the container and starts playback, and the class
 * serves NativeMediaController as its PlayerControl. Holding a touch for 1.2 seconds offers to
 * save the file to the album.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.view.NativeMediaController;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VedioPlayActivity extends AppBaseActivity
        implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, NativeMediaController.PlayerControl {

    @BindView(R.id.video_surface)
    SurfaceView videoSurface;
    protected MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    protected NativeMediaController mediaController;

    @BindView(R.id.video_surface_container)
    ViewGroup mContainer;

    @BindView(R.id.vedio_image)
    SimpleDraweeView mPictureView;

    @BindView(R.id.play_state)
    View mPlayState;

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    /**
     * Set when there is a position to restore, from onPause or from a saved state. When it is set,
     * onPrepared seeks to that position and stays paused instead of playing from the start.
     */
    private boolean paused;
    /**
     * Playback position in milliseconds, captured in onPause and written to the saved-state
     * bundle.
     */
    private int savedPosition;
    /**
     * Local file path or URI string handed to the MediaPlayer; it stays empty until a source is
     * resolved.
     */
    protected String videoPath;
    private VedioVo vedioVo;

    // 长按弹出“保存到相册”菜单
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted from onTouchEvent and cancelled on finger up; the checks avoid showing a
            // dialog on a destroyed screen or stacking a second menu.
            if (isActivityDestroyed()) {
                return;
            }
            if (menuDialog != null && menuDialog.isShowing()) {
                return;
            }
            List<String> menus = new ArrayList<>();
            menus.add(getString(R.string.save_to_album));
            menuDialog = new ListDialog(VedioPlayActivity.this, menus);
            menuDialog.setItemClickListener((parent, view, pos, id) -> {
                // The single menu item saves the file only if the path is set and the file is on
                // disk; the dialog closes either way.
                if (!TextUtils.isEmpty(videoPath)) {
                    File file = new File(videoPath);
                    if (file.exists()) {
                        AppUtils.saveVideoFile(VedioPlayActivity.this, file);
                    }
                }
                menuDialog.dismiss();
            });
            menuDialog.show();
        }
    };
    ListDialog menuDialog;

    /**
     * Stops and releases the player; onDestroy uses it.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // Unlike releasePlayer, this skips stop(), which is not allowed in the idle or error state.
    private void releaseWithoutStop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static final void launch(Context context, VedioVo vedioVo) {
        Intent intent = new Intent(context, VedioPlayActivity.class);
        intent.putExtra("data", vedioVo);
        context.startActivity(intent);
    }


    /**
     * Both guards let this method be called early. onCreate may know the path before the surface
     * exists, and surfaceCreated may arrive before a download ends. Any existing player is
     * released first, so a repeated call replaces it.
     */
    protected void prepareVideo() {
        if (surfaceHolder == null) {
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        releaseWithoutStop();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.parse(videoPath));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDisplay(surfaceHolder);
            // Preparation is asynchronous; onPrepared starts playback once the data is ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the clip the play overlay reappears and the controller resets.
                    mPlayState.setVisibility(View.VISIBLE);
                    mediaController.resetOnCompletion();

                }
            });
        } catch (Exception e) {
            // A setup failure leaves mediaPlayer null, so the PlayerControl methods return their
            // defaults.
            releaseWithoutStop();
        }
    }

    /**
     * Fits the container to the video's aspect ratio inside the screen. A 1080 by 1920 screen has
     * ratio 0.5625. A 1280 by 720 video has ratio 1.78, which is larger, so the width becomes 1080
     * and the height 1080 / 1.78 = 607. A 480 by 960 video has ratio 0.5, which gives a height of
     * 1920 and a width of 960.
     */
    public void adjustVideoLayout(final MediaPlayer mediaPlayer) {
        ViewGroup.LayoutParams rlParams = root.getLayoutParams();
        ViewGroup.LayoutParams svlp = mContainer.getLayoutParams();
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float screenHeight = getResources().getDisplayMetrics().heightPixels;
        float screenAspectRatio = screenWidth / screenHeight;
        float videoAspectRatio = mediaPlayer.getVideoWidth() * 1.0f / mediaPlayer.getVideoHeight();

        if (screenAspectRatio > videoAspectRatio) {
            svlp.height = (int) screenHeight;
            svlp.width = (int) ((float) screenHeight * videoAspectRatio);
        } else {
            svlp.width = (int) screenWidth;
            svlp.height = (int) (screenWidth / videoAspectRatio);
        }

        mContainer.setLayoutParams(svlp);
    }

    @Override
    public boolean canPause() {
        // Pausing is always allowed.
        return true;
    }

    @Override
    public int getCurrentPosition() {
        // Without a player, the position and the duration read 0.
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations refit the container to the new screen size.
        switch (newConfig.orientation) {
            case android.content.res.Configuration.ORIENTATION_LANDSCAPE:
                adjustVideoLayout(mediaPlayer);
                break;
            case android.content.res.Configuration.ORIENTATION_PORTRAIT:
                adjustVideoLayout(mediaPlayer);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A restored instance resumes at the saved position in a paused state.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt("videoPosition", 0);
            paused = true;
        }
        videoSurface.getHolder().addCallback(this);
        mediaController = new NativeMediaController(this);
        initBackButton();
        mediaController.setViews(findViewById(R.id.top), mPlayState);
        vedioVo = getIntent().getParcelableExtra("data");
        if (vedioVo == null) {
            finish();
            return;
        }
        // Source selection: a local path wins when its file exists.
        String videoPath = vedioVo.getVedioPath();
        if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
            this.videoPath = videoPath;
            prepareVideo();
            return;
        } else if (!TextUtils.isEmpty(vedioVo.getVedioUrl()) && vedioVo.getVedioUrl().startsWith("http")) {
            // download
            String md5 = Md5Utils.stringMd5(vedioVo.getVedioUrl());
            // The cache file is named by the MD5 of the URL, so later openings of the same URL
            // reuse it without downloading.
            String cacheFile = FileUtils.getImageCachePath(this) + File.separator + md5;
            File file = new File(cacheFile);
            if (file.exists()) {
                this.videoPath = cacheFile;
                prepareVideo();
                return;
            } else {
                if (!TextUtils.isEmpty(vedioVo.getPictureUrl())) {
                    // The cover picture and the spinner stand in for the video until the download
                    // finishes.
                    mPictureView.setVisibility(View.VISIBLE);
                    mPictureView.setImageURI(AppUtils.appendAuthParams(vedioVo.getPictureUrl()));
                }
                mProgressBar.setVisibility(View.VISIBLE);
                AppDataManager.getInstance().getFileTransferSource().downloadToDir(vedioVo.getVedioUrl(), FileUtils.getImageCachePath(this), new DataCallback2<String>(this) {
                    @Override
                    public void onException(int uri, String errMsg) {
                        super.onException(uri, errMsg);
                        // On failure the placeholder and the spinner are hidden, and the screen
                        // stays open.
                        if (mPictureView != null) {
                            mPictureView.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onDataSuccess(String filePath) {
                        File file = new File(filePath);
                        // A reported path with no file behind it closes the screen after a toast.
                        if (!file.exists()) {
                            ToastUtils.showTextToast(VedioPlayActivity.this, VedioPlayActivity.this.getString(R.string.disk_download_error));
                            VedioPlayActivity.this.finish();
                            return;
                        }
                        VedioPlayActivity.this.videoPath = file.getAbsolutePath();
                        prepareVideo();
                        mPictureView.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // With neither a usable local path nor an http URL there is nothing to play, so the
            // screen closes.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Captures the position before pausing. If surfaceCreated later builds a new player,
        // onPrepared seeks back to this position and stays paused.
        savedPosition = getCurrentPosition();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The controller is attached only once the player is ready, anchored to the video
        // container.
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(mContainer);
        adjustVideoLayout(mediaPlayer);
        mediaPlayer.start();
        // Start, seek, then pause: a restored player shows at the saved position, paused, with the
        // controller visible.
        if (paused) {
            paused = false;
            seekTo(savedPosition);
            mediaPlayer.pause();
            mediaController.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onPause has already stored the current position in savedPosition.
        outState.putInt("videoPosition", savedPosition);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger up cancels the pending long press and toggles the controller. A finger down
        // schedules the menu 1200 ms later, so only a touch held that long opens it. Returning
        // false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ThreadUtils.removeCallbacks(longPressRunnable);
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ThreadUtils.postDelayed(longPressRunnable, 1200);
        }
        return false;
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @OnClick(R.id.play_state)
    void play() {
        // Hides the play overlay and resumes playback; an open controller is hidden too.
        mPlayState.setVisibility(View.GONE);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (mediaController != null && mediaController.isShowing()) {
            mediaController.hide();
        }
    }

    @Override
    public void seekTo(int pos) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(pos);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // The surface holder is the last prerequisite when the path is already known, so
        // preparation is retried here.
        prepareVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vedio_play;
    }


}
