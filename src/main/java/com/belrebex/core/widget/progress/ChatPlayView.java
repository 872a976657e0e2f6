/*
 * Shows a chat voice message as a tappable bubble whose width grows with the clip length, and
 * plays it through the shared VoiceManager. The caller first calls play or prepare to set the path
 * and duration. After that, a tap on the bubble starts, pauses or resumes playback depending on
 * state. Player state codes arrive through setState, which updates state, swaps the speaker icon
 * between a looping animation and a still image, and posts an EventVoiceFinish when playback
 * finishes. A styleable attribute picks the left or right layout, and that choice decides which
 * icons are used.
 */
package com.belrebex.core.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;
import com.belrebex.core.eventbus.EventVoiceFinish;
import com.belrebex.sdcy.R;

import app.support.voice.PlayListener;
import app.support.voice.VoiceManager;

import de.greenrobot.event.EventBus;

public class ChatPlayView extends LinearLayout {
    // 1 playing, 2 and 4 stopped, 3 paused
    private int state;
    /**
     * Shared player singleton, assigned in prepare and null until then; togglePlay does nothing
     * while voicePath is still empty, so it is not reached before prepare.
     */
    private VoiceManager player;
    private String voicePath;
    private ImageView playStateView;
    private ViewGroup recordBackground;
    private TextView recordTimeView;

    private int duration;

    /**
     * -1 means no message id. Only play sets a real one, and setState posts the finish event only
     * when it is not -1.
     */
    private int messageId = -1;

    /**
     * Listener supplied through play; when it is set, it goes to the player instead of
     * stateListener.
     */
    private PlayListener listener;

    /**
     * Default listener that sends player state codes into setState, so the icon and state follow
     * playback; progress and errors are ignored.
     */
    private PlayListener stateListener = new PlayListener() {
        @Override
        public void onProgress(String path, int progress) {
        }

        @Override
        public void onStateChanged(String path, int state) {
            setState(state);
        }

        @Override
        public void onError(String path, int error) {

        }
    };
    /**
     * True when the layout attribute is "left", which selects the receive-side drawables;
     * otherwise the send-side ones are used.
     */
    boolean left = false;

    public ChatPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.belrebex.base.R.styleable.ChatPlayView, 0, 0);
        // Index 0 is the first attribute of the ChatPlayView styleable; any other value, including
        // none, gives the right layout.
        String background = a.getString(0);
        a.recycle();

        if("left".equals(background)){
            left = true;
            LayoutInflater.from(context).inflate(R.layout.chat_audio_left_item, this, true);
        }else{
            left = false;
            LayoutInflater.from(context).inflate(R.layout.chat_audio_right_item, this, true);
        }

        // Inflation must come first, because initViews looks up child views by id in the inflated
        // layout.
        initViews();
    }

    private void stopAnimation(){
        Drawable drawable = playStateView.getDrawable();
        // Only an AnimationDrawable is stopped and replaced, so calling this while the still image
        // is already shown changes nothing.
        if(drawable instanceof  AnimationDrawable){
            ((AnimationDrawable)drawable).stop();
            if(left){
                playStateView.setImageResource(R.drawable.message_receive_nor);
            }else{
                playStateView.setImageResource(R.drawable.message_send_nor);
            }
        }
    }

    private void startAnimation() {
        // A new drawable is loaded on each start and set to loop until stopAnimation replaces it.
        AnimationDrawable animationDrawable = null;
        if(left){
            animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.chat_voice_play_left);
        }else{
            animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.chat_voice_play_right);
        }
        animationDrawable.setOneShot(false);
        playStateView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    private void setRecordTime(int num) {
        recordTimeView.setText(num + "\"");
        int max = CommonUtils.dipToPx(AppContext.getApplication(), 190);
        int min = CommonUtils.dipToPx(getContext(), 50);
        // Width grows linearly from the 50dp floor by (190dp - 50dp) per 60 seconds, using integer
        // division. At 2px per dp, max is 380 and min is 100, so num 30 gives add 30 * 280 / 60 =
        // 140 and width 240px; durations past 60 make the bubble wider than max.
        int add = num * (max - min) / 60;
        ViewGroup.LayoutParams params = recordBackground.getLayoutParams();
        params.width = min + add;

        // Setting the params again makes the layout pick up the new width.
        recordBackground.setLayoutParams(params);
    }

    public void initViews() {
        playStateView = findViewById(R.id.play_state);
        recordBackground = findViewById(R.id.record_background);
        recordTimeView = findViewById(R.id.recode_time_small);
        recordBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    /**
     * Stores the message id and listener, then prepares; use this path when a finish event or a
     * custom listener is wanted.
     */
    public void play(int messageId, String file, int duration, PlayListener listener) {
        this.messageId = messageId;
        this.listener = listener;
        prepare(file, duration);
    }

    /**
     * Resets state to 2 so the next tap calls play rather than resume or pause, and sizes the
     * bubble and its seconds label from duration.
     */
    public void prepare(String voicePath, int duration) {
        player = VoiceManager.getInstance();
        this.voicePath = voicePath;
        state = 2;
        this.duration = duration;
        setRecordTime(duration);
    }

    public void togglePlay() {
        if (!TextUtils.isEmpty(voicePath)) {
            // States 2 and 4 start a new play, 3 resumes and 1 pauses; any other value does
            // nothing.
            if (state == 2 || state == 4) {
                if (listener != null) {
                    player.play(voicePath, listener);
                } else {
                    player.play(voicePath, stateListener);
                }

                // A click report is sent only when playback starts, not on pause or resume.
                DotClickReporter.report(CodeTable.CHAT_VOICE_PLAY);

            } else if (state == 3) {
                player.resumePlaying(voicePath);
            } else if (state == 1) {
                player.pausePlaying(voicePath);
            }
        }
    }

    public void setRecordBackground(int id) {
        recordBackground.setBackgroundResource(id);
    }

    /**
     * Codes outside 1 to 4 are ignored and leave state unchanged. Codes 2 and 3 only stop the
     * animation, while 4 also posts the finish event before stopping it.
     */
    public void setState(int playState) {
        switch (playState) {
            case 1:
                state = 1;
                startAnimation();
                break;
            case 2:
                state = 2;
                stopAnimation();
                break;
            case 3:
                state = 3;
                stopAnimation();
                break;
            case 4:
                state = 4;
                if(messageId != -1){
                    EventBus.getDefault().post(new EventVoiceFinish(messageId));
                }
                stopAnimation();
                break;
        }
    }
}
