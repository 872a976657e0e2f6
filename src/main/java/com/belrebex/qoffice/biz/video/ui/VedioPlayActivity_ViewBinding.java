/*
 * Connects VedioPlayActivity's fields to the views of its layout by id, and sends taps on the play
 * state view to target.play(). The constructor looks up each required view under the source view.
 * unbind clears those fields and the click listener again, and it may run only once.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds VedioPlayActivity's surface, picture, play button and progress; a tap on the play button
 * goes to play().
 */
public class VedioPlayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private VedioPlayActivity target;

    /**
     * Kept separately so that unbind can still remove the listener after the target's field has
     * been cleared.
     */
    private View playStateView;

    public VedioPlayActivity_ViewBinding(final VedioPlayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // string names the field in that error.
        target.videoSurface = Utils.findRequiredViewAsType(source, R.id.video_surface, "field 'videoSurface'", SurfaceView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.video_surface_container, "field 'mContainer'", ViewGroup.class);
        target.mPictureView = Utils.findRequiredViewAsType(source, R.id.vedio_image, "field 'mPictureView'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.play_state, "field 'mPlayState' and method 'play'");
        target.mPlayState = view;
        playStateView = view;
        // DebouncingOnClickListener drops a tap that comes right behind another one, so play is
        // not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play();
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VedioPlayActivity target = this.target;
        // A second call throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoSurface = null;
        target.mContainer = null;
        target.mPictureView = null;
        target.mPlayState = null;
        target.root = null;
        target.mProgressBar = null;

        // Removing the listener drops the click handler's reference to the old target.
        playStateView.setOnClickListener(null);
        playStateView = null;
    }
}
