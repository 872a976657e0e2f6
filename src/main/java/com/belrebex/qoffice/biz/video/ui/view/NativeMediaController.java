/*
 * Builds a bottom control bar of elapsed time, seek bar and total time, and drives it from a
 * PlayerControl. The owner calls setAnchorView to create and place the bar, setMediaPlayer to link
 * the player, and setViews for the top bar and the play overlay; show and hide then switch all of
 * them together. While the controls are showing, progressRunnable refreshes the bar every 500 ms,
 * and hideRunnable hides everything 3 seconds after show if the player is playing. A drag on the
 * seek bar seeks the player and holds off both refreshing and hiding until the finger lifts.
 */
package com.belrebex.qoffice.biz.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Playback controls drawn over a video: a seek bar with elapsed and total time at the bottom of
 * the anchor view, shown together with the screen's top bar and hidden again after a few seconds.
 */
public class NativeMediaController {
    /**
     * Both delays are in milliseconds.
     */
    private static final int SHOW_TIMEOUT = 3000;
    private static final int PROGRESS_INTERVAL = 500;

    /**
     * The player being controlled.
     */
    public interface PlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        boolean canPause();
    }

    private final Context context;
    private PlayerControl player;
    private View topView;
    private View playStateView;
    private LinearLayout bar;
    private SeekBar seekBar;
    private TextView currentTime;
    private TextView endTime;
    /**
     * True between show and hide; it also decides the bar's visibility when the bar moves to a new
     * anchor.
     */
    private boolean showing;
    /**
     * True while a finger is on the seek bar; during that time updateProgress and hide do nothing.
     */
    private boolean dragging;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The loop ends once hide sets showing to false.
            if (showing && bar != null) {
                bar.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public NativeMediaController(Context context) {
        this.context = context;
    }

    /**
     * topView is shown and hidden with the controls; playStateView is the play overlay, shown
     * while the player is paused.
     */
    public void setViews(View topView, View playStateView) {
        this.topView = topView;
        this.playStateView = playStateView;
    }

    public void setMediaPlayer(PlayerControl player) {
        this.player = player;
        // This does nothing visible until setAnchorView has created the seek bar.
        updateProgress();
    }

    public void setAnchorView(ViewGroup anchor) {
        // The bar is built only once. Later calls detach it from its old parent, since a view can
        // have only one parent, and add it to the new anchor.
        if (bar == null) {
            bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(0x99000000);
            currentTime = createTimeView();
            seekBar = new SeekBar(context);
            endTime = createTimeView();
            bar.addView(currentTime);
            bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(endTime);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek the player; setProgress calls from updateProgress
                    // arrive with fromUser false, so they do not seek back.
                    if (fromUser && player != null) {
                        player.seekTo(progress);
                        currentTime.setText(formatTime(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dragging = true;
                    bar.removeCallbacks(hideRunnable);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    dragging = false;
                    // show restarts the hide timer that the start of the drag cancelled.
                    show();
                }
            });
        } else if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        ViewGroup.LayoutParams params;
        // In a FrameLayout the bar sits at the bottom; other containers give it full width and
        // place it by their own rules.
        if (anchor instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        anchor.addView(bar, params);
        // Keeps the newly placed bar in step with the current showing state.
        bar.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    private TextView createTimeView() {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        // 8 dp converted to pixels: at a density of 2 this gives 16 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(formatTime(0));
        return view;
    }

    public void show() {
        showing = true;
        setVisible(View.VISIBLE);
        if (bar != null) {
            // Removing before posting means repeated show calls keep a single refresh loop and a
            // single pending hide.
            bar.removeCallbacks(progressRunnable);
            bar.post(progressRunnable);
            bar.removeCallbacks(hideRunnable);
            // While the player is paused no hide is queued, so the controls stay up.
            if (player != null && player.isPlaying()) {
                bar.postDelayed(hideRunnable, SHOW_TIMEOUT);
            }
        }
    }

    public void hide() {
        // A hide is ignored in the middle of a drag, including the timed one.
        if (dragging) {
            return;
        }
        showing = false;
        setVisible(View.GONE);
        if (bar != null) {
            bar.removeCallbacks(hideRunnable);
            bar.removeCallbacks(progressRunnable);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Back at the start after playback ended: the bar shows position 0 and stays up.
     */
    public void resetOnCompletion() {
        // The seek bar and time views are null before setAnchorView, so only show runs then.
        if (seekBar != null) {
            seekBar.setProgress(0);
            currentTime.setText(formatTime(0));
        }
        show();
    }

    private void setVisible(int visibility) {
        if (bar != null) {
            bar.setVisibility(visibility);
        }
        if (topView != null) {
            topView.setVisibility(visibility);
        }
        // The overlay is only updated when showing: it is visible when paused and gone when
        // playing. Hiding leaves it as it was.
        if (playStateView != null && player != null && visibility == View.VISIBLE) {
            playStateView.setVisibility(player.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }

    private void updateProgress() {
        if (player == null || seekBar == null || dragging) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        // A negative duration becomes a maximum of 0.
        seekBar.setMax(Math.max(duration, 0));
        seekBar.setProgress(position);
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(duration));
    }

    private static String formatTime(int millis) {
        // Negative times show as 00:00; 65432 ms gives 65 s and shows "01:05".
        int totalSeconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
