/*
 * Binds an incoming voice message. A local audio file is preferred over the remote address when it
 * exists. The clip goes to a ChatPlayView with a listener that marks the message read when
 * playback finishes. An unread dot and an optional speech-to-text area are also shown. A static
 * index in ChatDetailActivity can ask this row to start playing as soon as it is bound.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.support.voice.PlayListener;
import app.support.voice.VoiceManager;

import java.io.File;

public class ReceivedVoiceViewHolder extends ReceiveMessageHolder {

    private ChatPlayView audioPlayView;
    private View recordBackground;
    private View audioDot;

    private View voiceTextLayout;
    private TextView voiceText;
    private View voiceTextDesc;
    private ProgressBar progressBar;
    private View lingxiText;

    public ReceivedVoiceViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(final int index, final MessageVo messageVo) {
        super.bindContent(index, messageVo);

        // This method only ever hides this label, and does so unless CommonUtils reports the first
        // app type.
        if (!CommonUtils.isFirstAppType()) {
            lingxiText.setVisibility(View.GONE);
        }

        if (messageVo instanceof AudioMessageVo) {
            final AudioMessageVo audioMessageVo = (AudioMessageVo) messageVo;
            // The dot and transcript area are reset first so a rebound row starts hidden. They are
            // shown again below only for unread audio or existing text.
            audioDot.setVisibility(View.GONE);
            recordBackground.setTag(messageVo);
            recordBackground.setOnLongClickListener(longClickListener);
            // The remote content address is the default source. It is replaced below only when the
            // audio's local path names a file that exists.
            String s = audioMessageVo.content;
            audioPlayView.setRecordBackground(R.drawable.xx_qp_other_white);
            voiceTextLayout.setVisibility(View.GONE);

            if (audioMessageVo.audio != null) {
                if (!TextUtils.isEmpty(audioMessageVo.audio.getPath())) {
                    File file = new File(audioMessageVo.audio.getPath());
                    if (file.exists()) {
                        s = audioMessageVo.audio.getPath();
                    }
                }

                PlayListener playListener = new PlayListener() {

                    @Override
                    public void onStateChanged(String path, int state) {
                        // state 1: playback finished
                        if (state == 1) {
                            // The read flag is set and saved through the conversation only while
                            // the audio still counts as unread. markRead and hiding the dot run on
                            // every finish.
                            if (audioMessageVo.audio != null) {
                                if (!audioMessageVo.audio.isRead()) {
                                    audioMessageVo.audio.setRead(true);
                                    AppDataManager.getInstance()
                                            .getImDataSource().getConversation(messageVo.cid).updateMessage(messageVo);
                                }
                            }
                            markRead(messageVo);
                            audioDot.setVisibility(View.GONE);
                        }
                        audioPlayView.setState(state);
                    }

                    @Override
                    public void onProgress(String path, int progresss) {

                    }

                    @Override
                    public void onError(String path, int err) {

                    }
                };
                // If the shared player is already on this exact source, its listener is replaced
                // by this one, so that clip reports to the row bound now. The comparison uses s,
                // so it only matches when the local-or-remote choice above equals the path that
                // was started.
                String currentPath = VoiceManager.getInstance().currentPath;
                if (!TextUtils.isEmpty(currentPath) && currentPath.equals(s)) {
                    VoiceManager.getInstance().listener = playListener;
                }
                audioPlayView.play(index, s, audioMessageVo.audio.getDuration(), playListener);
                if (audioMessageVo.audio != null) {
                    if (!audioMessageVo.audio.isRead()) {
                        audioDot.setVisibility(View.VISIBLE);
                    }
                }

                // A matching emptyIndex starts playback once. Resetting it to -1 keeps a later
                // bind of the same index from toggling it again.
                if (index == ChatDetailActivity.emptyIndex) {
                    audioPlayView.togglePlay();
                    ChatDetailActivity.emptyIndex = -1;
                }

                // The area appears for existing text or a transcription in progress. While in
                // progress, the spinner replaces the text and long-press is switched off.
                if (!TextUtils.isEmpty(audioMessageVo.audio.text)||audioMessageVo.audio.isProgress) {
                    voiceTextLayout.setVisibility(View.VISIBLE);
                    if(audioMessageVo.audio.isProgress){
                        progressBar.setVisibility(View.VISIBLE);
                        voiceTextLayout.setOnLongClickListener(null);
                        voiceTextDesc.setVisibility(View.GONE);
                        voiceText.setVisibility(View.GONE);
                    }else {
                        progressBar.setVisibility(View.GONE);
                        voiceTextDesc.setVisibility(View.VISIBLE);
                        voiceText.setVisibility(View.VISIBLE);
                        // Tag and long-click are attached only once transcript text exists.
                        voiceTextLayout.setOnLongClickListener(longClickListener);
                        voiceTextLayout.setTag(messageVo);
                        voiceText.setText(audioMessageVo.audio.text);
                    }


                }

            }


        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_voice, null);
        super.initViews(view);
        audioPlayView = (ChatPlayView) view.findViewById(R.id.chat_audio);
        recordBackground = view.findViewById(R.id.record_background);
        audioDot = view.findViewById(R.id.chat_audio_dot);
        voiceTextLayout = view.findViewById(R.id.voice_text_layout);
        voiceText=view.findViewById(R.id.voice_text);
        voiceTextDesc=view.findViewById(R.id.voice_text_desc);
        progressBar=view.findViewById(R.id.progress);
        lingxiText=view.findViewById(R.id.lingxi_text);
        return view;
    }
}
