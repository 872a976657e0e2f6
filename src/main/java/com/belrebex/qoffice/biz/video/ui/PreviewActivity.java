/*
 * Shows a recorded video full screen, with Retake and Use buttons laid out in code. The path, the
 * upload url and the recorded length arrive as extras written by createIntent. Use hands the file
 * to the app's file transfer source and, on success, returns a map describing the uploaded video
 * as the activity result. Retake and Back stop playback, delete the file and close. Playback
 * pauses and resumes together with the activity.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.HashMap;

/**
 * Plays a just-recorded video in a loop. "Use" uploads it to the given url and returns the upload
 * as the "video_result" map; "Retake" deletes it and goes back to the camera.
 */
public class PreviewActivity extends AppBaseActivity {
    private String videoPath;
    private String uploadUrl;
    private long videoTime;
    private VideoView videoView;

    /**
     * Writes the extras that onCreate reads back. videoTime is divided by 1000 in upload before it
     * is reported.
     */
    public static Intent createIntent(Context context, String videoPath, String uploadUrl, long videoTime) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("upload_url", uploadUrl);
        intent.putExtra("video_time", videoTime);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("video_path");
        uploadUrl = getIntent().getStringExtra("upload_url");
        // A missing length defaults to 0 and is then reported as 0 seconds.
        videoTime = getIntent().getLongExtra("video_time", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout actions = new LinearLayout(this);
        Button retake = new Button(this);
        retake.setText("Retake");
        retake.setOnClickListener(v -> retake());
        Button use = new Button(this);
        use.setText("Use");
        use.setOnClickListener(v -> upload());
        actions.addView(retake, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actions.addView(use, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(actions, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping can only be set once the player is prepared, which is why it is done in
                // this callback.
                mp.setLooping(true);
            }
        });
        // With no path nothing plays, and upload returns at once, so Use does nothing.
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    }

    private void retake() {
        // Playback is stopped before the file under it is deleted.
        videoView.stopPlayback();
        if (videoPath != null) {
            new File(videoPath).delete();
        }
        // No result is set here, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves as Retake: the recording is discarded rather than kept.
        retake();
    }

    private void upload() {
        if (videoPath == null) {
            return;
        }
        showLoadingMessage(getString(R.string.uploading));
        AppDataManager.getInstance().getFileTransferSource().uploadFileToUrl(uploadUrl, videoPath, false,
                new DataCallback<String>() {
                    @Override
                    public void onDataReceived(String url) {
                        dismissLoadingDialog();
                        // The name and size are read from the local file after the upload
                        // succeeds, so the file must still exist at this point.
                        File file = new File(videoPath);
                        HashMap<String, Object> body = new HashMap<>();
                        body.put("url", url);
                        body.put("videoName", file.getName());
                        body.put("videoSize", file.length());
                        body.put("videoType", FileUtils.getExtensionName(videoPath));
                        // Milliseconds become whole seconds, rounded down: 12800 ms gives 12.
                        body.put("videoTime", videoTime / 1000);
                        Intent data = new Intent();
                        data.putExtra("video_result", body);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onException(int errorType, String errorReason) {
                        dismissLoadingDialog();
                        // On failure the screen and the file both stay, so the user can press Use
                        // again or retake.
                        showToastMessage(getString(R.string.disk_upload_error));
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume also runs right after onCreate, so start is called once more after the first
        // start there.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }
}
