/*
 * Shows a sent voice message and its optional transcription. createView inflates the layout and
 * caches the child views, and bindContent then fills them for one message at a given list
 * position. It picks a playback source, with the local recording preferred over the message
 * content, and hands it to the play view. It links this bubble to the shared VoiceManager player
 * when that player is on the same source. Below the bubble it shows either a progress bar or the
 * transcribed text.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.support.voice.PlayListener;
import app.support.voice.VoiceManager;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

import java.io.File;

public class AudioViewHolder extends SendMessageHolder {

    private ChatPlayView voicePlayView;
    private View recordBackground;

    private View voiceTextLayout;
    private TextView voiceText;
    private View voiceTextDesc;

    private ProgressBar progressBar2;
    private View lingxiText;

    public AudioViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(final int position, MessageVo message) {
        super.bindContent(position, message);
        // lingxiText keeps its inflated visibility unless isFirstAppType returns false, in which
        // case it is hidden.
        if (!CommonUtils.isFirstAppType()) {
            lingxiText.setVisibility(View.GONE);
        }
        // Messages of any other type get only the base binding from the super call.
        if (message instanceof AudioMessageVo) {
            AudioMessageVo audioMessage = (AudioMessageVo) message;
            recordBackground.setTag(message);
            recordBackground.setOnLongClickListener(longClickListener);

            // These defaults are applied on every bind. voiceTextLayout starts hidden and is shown
            // again further down only when the audio has text or is in progress.
            voicePlayView.setRecordBackground(R.drawable.xx_qp_me_red);
            voiceTextLayout.setVisibility(View.GONE);

            // The source defaults to the message content. It becomes the audio path only when that
            // path is non-empty and the file exists on disk. So a recording that has been deleted
            // falls back to content.
            String url = audioMessage.content;
            AudioVo audio = audioMessage.audio;
            if(audio != null) {
                if(!TextUtils.isEmpty(audioMessage.audio.getPath())) {
                    File file = new File(audioMessage.audio.getPath());
                    if(file.exists()) {
                        url = audioMessage.audio.getPath();
                    }
                }
            }

            // Only state changes reach the play view; progress and error callbacks do nothing.
            PlayListener playListener = new PlayListener() {
                @Override
                public void onStateChanged(String path, int state) {
                    voicePlayView.setState(state);
                }

                @Override
                public void onProgress(String path, int progress) {

                }

                @Override
                public void onError(String path, int error) {

                }
            };

            // Re-attach the listener when this voice is the one currently playing
            String currentPath = VoiceManager.getInstance().currentPath;
            // The match is an exact string comparison with the chosen url. If the player was
            // started with the content string but url is now a local path, the listener is not
            // re-attached.
            if(!TextUtils.isEmpty(currentPath) && currentPath.equals(url)) {
                VoiceManager.getInstance().listener = playListener;
            }
            
            // With no AudioVo, play is never called and the text area stays hidden from the reset
            // above.
            if (audio != null) {
                voicePlayView.play(position, url, audio.getDuration(), playListener);
                // The text area appears if there is text or a conversion in progress. When both
                // are true, the in-progress branch wins and the text is not shown.
                if (!TextUtils.isEmpty(audioMessage.audio.text) || audioMessage.audio.isProgress) {
                    voiceTextLayout.setVisibility(View.VISIBLE);
                    if (audioMessage.audio.isProgress) {
                        progressBar2.setVisibility(View.VISIBLE);
                        // Long-click is removed while in progress, so a half-finished
                        // transcription offers no long-click action.
                        voiceTextLayout.setOnLongClickListener(null);
                        voiceTextDesc.setVisibility(View.GONE);
                        voiceText.setVisibility(View.GONE);
                    } else {
                        progressBar2.setVisibility(View.GONE);
                        voiceTextDesc.setVisibility(View.VISIBLE);
                        voiceText.setVisibility(View.VISIBLE);
                        // The tag is the whole message, so the long-click handler gets the same
                        // object as for the bubble.
                        voiceTextLayout.setOnLongClickListener(longClickListener);
                        voiceTextLayout.setTag(message);
                        voiceText.setText(audioMessage.audio.text);
                    }
                }
            }
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context,R.layout.chat_send_voice, null);
        super.initViews(view);
        voicePlayView = (ChatPlayView) view.findViewById(R.id.voice_bg);
        recordBackground = view.findViewById(R.id.record_background);
        voiceTextLayout = view.findViewById(R.id.voice_text_layout);
        voiceText = (TextView) view.findViewById(R.id.voice_text);
        voiceTextDesc = view.findViewById(R.id.voice_text_desc);
        progressBar2 = (ProgressBar) view.findViewById(R.id.progress);
        lingxiText = view.findViewById(R.id.lingxi_text);
        return view;
    }
}
