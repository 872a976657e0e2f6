/*
 * Connects RecordingActivity's view fields and click methods to a layout: the constructor looks up
 * each required view in source, casts it and stores it on the target, and gives four views a
 * DebouncingOnClickListener calling playOrPause, record, repeatRecord or use. Those four views are
 * kept so unbind can detach their listeners; unbind clears the activity fields and may run only
 * once.
 */
package com.belrebex.qoffice.biz.recording;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.inputbar.VoiceView;
import com.belrebex.sdcy.R;

public class RecordingActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is refused.
     */
    private RecordingActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View fiPlayView;
    private View imgRecordView;
    private View txtRepeatView;
    private View txtUseView;

    public RecordingActivity_ViewBinding(RecordingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing from source; the quoted text names the
        // field or method for that error message.
        target.mTxtRecordTime = Utils.findRequiredViewAsType(source, R.id.txt_record_time, "field 'mTxtRecordTime'", TextView.class);
        // fi_play is stored in mFiPlay and wired to playOrPause, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.fi_play, "field 'mFiPlay' and method 'playOrPause'");
        target.mFiPlay = Utils.castView(view, R.id.fi_play, "field 'mFiPlay'", FontIcon.class);
        fiPlayView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not run the method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playOrPause();
            }
        });
        target.mPlayContainer = Utils.findRequiredViewAsType(source, R.id.play_container, "field 'mPlayContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_record, "field 'imgRecord' and method 'record'");
        target.imgRecord = Utils.castView(view, R.id.img_record, "field 'imgRecord'", ImageView.class);
        imgRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.record();
            }
        });
        target.mLeftVoice = Utils.findRequiredViewAsType(source, R.id.left_voice, "field 'mLeftVoice'", VoiceView.class);
        target.mRightVoice = Utils.findRequiredViewAsType(source, R.id.right_voice, "field 'mRightVoice'", VoiceView.class);
        // Views bound only for clicks are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.txt_repeat, "method 'repeatRecord'");
        txtRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.repeatRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_use, "method 'use'");
        txtUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.use();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and nulled first, so a second call throws IllegalStateException instead
        // of touching cleared fields.
        RecordingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtRecordTime = null;
        target.mFiPlay = null;
        target.mPlayContainer = null;
        target.imgRecord = null;
        target.mLeftVoice = null;
        target.mRightVoice = null;

        fiPlayView.setOnClickListener(null);
        fiPlayView = null;
        imgRecordView.setOnClickListener(null);
        imgRecordView = null;
        txtRepeatView.setOnClickListener(null);
        txtRepeatView = null;
        txtUseView.setOnClickListener(null);
        txtUseView = null;
    }
}
