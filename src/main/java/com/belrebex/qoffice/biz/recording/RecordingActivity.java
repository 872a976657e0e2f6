/*
 * Records a voice clip, lets the user play it back or discard it, and uploads it to a URL given by
 * the caller, returning the upload details as the activity result. launchForResult asks for
 * microphone permission before this screen starts. The record button toggles recording through
 * VoiceManager, and the listeners drive the timer text and both VoiceView animations. Stopping
 * swaps the record button for the playback controls. filePath, durationSeconds and recorderState
 * are shared by recording, playback, upload and cleanup, and onDestroy runs cancel so a file that
 * was never uploaded is removed.
 */
package com.belrebex.qoffice.biz.recording;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.inputbar.VoiceView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.support.voice.AmplitudeListener;
import app.support.voice.PlayListener;
import app.support.voice.RecordListener;
import app.support.voice.VoiceManager;

import java.io.File;
import java.util.HashMap;

public class RecordingActivity extends AppBaseActivity {

    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.txt_record_time)
    TextView mTxtRecordTime;
    @BindView(R.id.fi_play)
    FontIcon mFiPlay;
    @BindView(R.id.play_container)
    RelativeLayout mPlayContainer;
    @BindView(R.id.left_voice)
    VoiceView mLeftVoice;
    @BindView(R.id.right_voice)
    VoiceView mRightVoice;
    /**
     * isRecording flips on every record() call; hasRecorded decides whether leaving the screen
     * asks for confirmation; isPlaying flips on every play tap and is cleared when playback
     * reports state 4.
     */
    private boolean isRecording;
    private boolean hasRecorded;
    private boolean isPlaying;
    // -1 until playback has been started once
    private int recorderState = -1;
    /**
     * Path returned when recording starts; null means nothing has been recorded, and playback,
     * upload, duration and deletion check it before use.
     */
    private String filePath;
    private VoiceManager recorder;
    /**
     * Recorded length in whole seconds, capped at 3599 by onDuration and replaced by
     * stopRecording's return value when recording ends.
     */
    private int durationSeconds;
    /**
     * Target for uploadFileToUrl, taken from the "upload_url" extra that launchForResult sets.
     */
    private String uploadUrl;

    /**
     * Clears the path and duration and returns the timer and both voice views to their idle look;
     * it does not delete the file, so callers run deleteRecordFile first while filePath is still
     * set.
     */
    private void resetRecordingState() {
        filePath = null;
        durationSeconds = 0;
        mLeftVoice.clear();
        mRightVoice.clear();
        mLeftVoice.setVisibility(View.GONE);
        mRightVoice.setVisibility(View.GONE);
        mTxtRecordTime.setTextColor(getResources().getColor(R.color.c_white));
        mTxtRecordTime.setText(getString(R.string.record_time));
    }

    private void deleteRecordFile() {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void setupVoiceViews() {
        mLeftVoice.setMode(1);
        mRightVoice.setMode(2);
    }

    /**
     * Shared by the back key and the back view click: once record has been tapped, a dialog is
     * shown whose action is finish; otherwise the screen closes straight away.
     */
    private void handleExitRequest() {
        if (hasRecorded) {
            TextView tipsTextView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            tipsTextView.setText(getString(R.string.return_record_voice_tips));
            CommonDialog tipsDialog = new CommonDialog(this, this::finish);
            tipsDialog.setCustomView(tipsTextView);
            tipsDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Sets the intercept flag on an AppBaseActivity caller while the RECORD_AUDIO request runs,
     * and clears it in the granted callback before starting this screen with the URL under
     * "upload_url", so the outcome reaches the caller's onActivityResult with requestCode.
     */
    public static void launchForResult(Activity activity, String url, int requestCode) {
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setInterceptFlag(true);
        }
        // The prompt title is built from the app name, followed by a line explaining why the
        // microphone is needed.
        CommonUtils.requestPermissions(activity,
                activity.getString(com.umeng.umzid.R.string.app_name) + "想访问您的麦克风", "以便您在聊天和其他应用内使用发送语音",
                new DataCallback() {
                    @Override
                    public void onDataReceived(Object obj) {
                        if (activity instanceof AppBaseActivity) {
                            ((AppBaseActivity) activity).setInterceptFlag(false);
                        }
                        Intent intent = new Intent(activity, RecordingActivity.class);
                        intent.putExtra("upload_url", url);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onException(int errorType, String errorReason) {

                    }
                }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Each amplitude sample goes to both voice views so the two sides animate together.
     */
    private AmplitudeListener voiceLevelListener = new AmplitudeListener() {
        @Override
        public void onAmplitude(int amplitude) {
            mRightVoice.addLevel(amplitude);
            mLeftVoice.addLevel(amplitude);
        }
    };

    private RecordListener stateListener = new RecordListener() {

        @Override
        public void onStateChanged(int state) {
            // State 1 turns the timer red, resets its text and shows both voice views; state 2
            // shows the final length and warns when it is under one second.
            if (state == 1) {
                mTxtRecordTime.setTextColor(getResources().getColor(R.color.c_a_red));
                mTxtRecordTime.setText(getString(R.string.record_time));
                mLeftVoice.setVisibility(View.VISIBLE);
                mRightVoice.setVisibility(View.VISIBLE);
            } else if (state == 2) {
                mTxtRecordTime.setText(DateUtils.formatDuration(durationSeconds * 1000L));
                if (durationSeconds < 1) {
                    ToastUtils.showTextToast(RecordingActivity.this, getString(R.string.record_too_short));
                }
            }
        }

        @Override
        public void onDuration(int seconds) {
            // Caps a clip at 3599 seconds: at the cap a running recording is stopped by calling
            // record(), which flips isRecording to false and takes its stop branch. Below the cap
            // the text changes only when the second count does, so repeated reports of 12 cause
            // one update.
            if (seconds >= 3599) {
                durationSeconds = 3599;
                if (isRecording) {
                    record();
                }
            } else if (durationSeconds != seconds) {
                durationSeconds = seconds;
                mTxtRecordTime.setText(DateUtils.formatDuration(durationSeconds * 1000L));
            }
        }

        @Override
        public void onError(int error) {
        }
    };

    private void startRecording() {
        // The returned path becomes filePath, which the rest of the screen treats as the recorded
        // file.
        filePath = recorder.startRecordingWithAmplitude(stateListener, voiceLevelListener);
    }

    /**
     * stopRecording returns the length in seconds, which replaces the count from onDuration;
     * nothing is called when no path exists.
     */
    private void updateDurationFromRecorder() {
        if (filePath != null) {
            durationSeconds = recorder.stopRecording();
        }
    }

    private PlayListener playProgressListener = new PlayListener() {

        @Override
        public void onStateChanged(String filePath, int state) {
            // The state is stored first so play, pause and cancel can choose their call from it;
            // state 4 also clears isPlaying so the next tap starts playback again, and puts the
            // full length back in the timer.
            recorderState = state;
            if (recorderState == 2) {
                mFiPlay.setText(getString(R.string.icon_font_zanting));
            } else if (recorderState == 4) {
                isPlaying = false;
                mFiPlay.setText(getString(R.string.icon_font_zanting));
                mLeftVoice.stopPlaying();
                mRightVoice.stopPlaying();
                mTxtRecordTime.setText(DateUtils.formatDuration(durationSeconds * 1000L));
            } else if (recorderState == 1) {
                mLeftVoice.sample();
                mRightVoice.sample();
            }
        }

        @Override
        public void onProgress(String filePath, int percent) {
            // Clamping keeps the remaining time from going negative.
            if (percent > 100) {
                percent = 100;
            }

            // Remaining seconds: with durationSeconds 10 and percent 30, round(3.0) is 3, so the
            // timer shows 7 seconds left.
            int leftSeconds = Math.round(durationSeconds * percent * 1.0F / 100.0F);
            leftSeconds = durationSeconds - leftSeconds;
            if (mTxtRecordTime != null) {
                mTxtRecordTime.setText(DateUtils.formatDuration(leftSeconds * 1000L));
            }
            if (mLeftVoice != null) {
                mLeftVoice.setProgress(percent);
            }
            if (mRightVoice != null) {
                mRightVoice.setProgress(percent);
            }
        }

        @Override
        public void onError(String filePath, int error) {
        }
    };

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_black);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);
        ButterKnife.bind(this);

        recorder = VoiceManager.getInstance();
        initBackButton();
        setupVoiceViews();
        // getStringExtra yields null when the screen was not started through launchForResult.
        uploadUrl = getIntent().getStringExtra("upload_url");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen stops playback or recording and deletes any file still on disk; after
        // a successful upload the file is already gone and the exists check turns the delete into
        // a no-op.
        cancel();
    }

    @Override
    public void onBackPressed() {
        handleExitRequest();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            handleExitRequest();
        }
    }

    @OnClick(R.id.img_record)
    void record() {
        // Any tap counts as recorded, even the first one that only starts recording, so leaving
        // asks for confirmation from then on.
        hasRecorded = true;
        isRecording = !isRecording;
        if (isRecording) {
            imgRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_recording));
            startRecording();
        } else {
            // After stopping, the record button is hidden and the playback controls shown; only
            // repeatRecord's dialog action brings the button back.
            imgRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_record));
            imgRecord.setVisibility(View.GONE);
            mPlayContainer.setVisibility(View.VISIBLE);
            updateDurationFromRecorder();
        }
    }

    @OnClick(R.id.txt_repeat)
    void repeatRecord() {
        hasRecorded = false;
        TextView tipsTextView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        tipsTextView.setText(getString(R.string.repeat_record_voice_tips));
        // The dialog action restores the record button, then deletes the file before
        // resetRecordingState nulls filePath; in the other order the file would stay on disk.
        CommonDialog tipsDialog = new CommonDialog(this, () -> {
            imgRecord.setVisibility(View.VISIBLE);
            mPlayContainer.setVisibility(View.GONE);
            deleteRecordFile();
            resetRecordingState();
        });
        tipsDialog.setCustomView(tipsTextView);
        tipsDialog.show();
    }

    @OnClick(R.id.txt_use)
    void use() {
        uploadRecording();
    }

    private void uploadRecording() {
        // Without a recording there is nothing to send, so the tap does nothing.
        if (filePath == null) {
            return;
        }

        showLoadingMessage(getString(R.string.uploading));
        AppDataManager.getInstance().getFileTransferSource().uploadFileToUrl(uploadUrl, filePath, false,
                new DataCallback<String>() {
                    @Override
                    public void onDataReceived(String url) {
                        //音频上传成功
                        dismissLoadingDialog();
                        Intent data = new Intent();
                        HashMap<String, Object> body = new HashMap<>();

                        // Name and length are read before deleteRecordFile removes the file below;
                        // audioSize is in bytes and audioTime in seconds.
                        File uploadFile = new File(filePath);
                        body.put("url", url);
                        body.put("audioName", uploadFile.getName());
                        body.put("audioSize", uploadFile.length());

                        body.put("audioType", FileUtils.getExtensionName(filePath));
                        body.put("audioTime", durationSeconds);
                        // The map travels as a Serializable extra under "audio_result" for the
                        // caller's onActivityResult.
                        data.putExtra("audio_result", body);
                        setResult(Activity.RESULT_OK, data);

                        deleteRecordFile();
                        finish();
                    }

                    @Override
                    public void onException(int errorType, String errorReason) {
                        // No result is set on failure, so the caller gets RESULT_CANCELED, and
                        // onDestroy's cancel deletes the local file.
                        dismissLoadingDialog();
                        showToastMessage(getString(R.string.disk_upload_error));
                        finish();
                    }
                });
    }

    /**
     * Playback is stopped only when its last reported state is 1; the duration step calls
     * stopRecording when a path exists, and the file is deleted before resetRecordingState clears
     * its path.
     */
    private void cancel() {
        if (recorderState == 1) {
            recorder.stopPlaying(filePath);
        }
        updateDurationFromRecorder();
        deleteRecordFile();
        resetRecordingState();
    }

    private void pause() {
        // A pause is sent only while the last playback state is 1; any other state leaves the
        // player alone.
        if (filePath != null && recorderState == 1) {
            recorder.pausePlaying(filePath);
        }
    }

    private void play() {
        // State 3 calls resumePlaying; -1 (never played) and 4 start from the beginning with the
        // progress listener; any other state is ignored, so a tap during state 1 or 2 starts
        // nothing new.
        if (filePath != null) {
            if (recorderState == 3) {
                recorder.resumePlaying(filePath);
            } else if (recorderState == -1 || recorderState == 4) {
                recorder.play(filePath, playProgressListener);
            }
        }
    }

    @OnClick(R.id.fi_play)
    void playOrPause() {
        // isPlaying flips first and the icon and call follow it; playback state 4 also clears it,
        // so the next tap plays again.
        isPlaying = !isPlaying;
        if (isPlaying) {
            mFiPlay.setText(getString(R.string.icon_font_kaishibofang));
            play();
        } else {
            mFiPlay.setText(getString(R.string.icon_font_zanting));
            pause();
        }
    }
}
