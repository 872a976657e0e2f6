package com.belrebex.qoffice.biz.im.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.support.voice.PlayListener;
import app.support.voice.VoiceManager;

import java.io.File;

/**
 * Binds the shared parts of a bida row, either text or voice, for both the send and receive
 * holders. initViews must run on the inflated row before bind, or every view field is null.
 */
public class BidaViewBinder {
    private TextView contentView;
    private View    rootView;
    private ChatPlayView voicePlayView;
    private TextView unreadView;

    public void bind(final MessageVo message,final int position,int total, final MessageViewHolder holder,
                     View.OnClickListener clickListener, View.OnLongClickListener longClickListener, boolean showStatus) {
        rootView.setOnLongClickListener(longClickListener);
        rootView.setOnClickListener(clickListener);
        rootView.setTag(message);
        // When showStatus is false the unread line is hidden and none of the status text is built.
        if(showStatus) {
            String arrivedText = "稍后将短信提醒";
            // With one recipient the line shows unread or read. With several it shows how many
            // have not read it.
            if(total==1){
                if(message.unreadCount>0){
                    String readedStr = AppContext.getContext().getString(R.string.unreaded);
                    // For one recipient, the SMS wording replaces the default text only when
                    // isMsmSend is set.
                    if(message.isMsmSend) {
                        // The "yuyin" + messageId preference chooses the voice wording over the
                        // text wording. It is false when never stored.
                        if(PrefsHelper.getInstance().getBooleanWithDefault("yuyin"+message.messageId, false)){
                            arrivedText = AppContext.getContext().getString(R.string.msm_voice_arrived);
                        } else {
                            arrivedText = AppContext.getContext().getString(R.string.msm_arrived);
                        }
                    }
                    readedStr += " "+arrivedText;

                    SpannableString spannableString = new SpannableString(readedStr);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(YbApplication.getInstance().getResources().getColor(R.color.c_gray4));
                    // Only the trailing arrivedText is greyed. For example, a 10-char string
                    // ending in 6 chars of arrivedText gives a span of [4, 10).
                    spannableString.setSpan(colorSpan,readedStr.length()-arrivedText.length(),readedStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    unreadView.setText(spannableString);

                }else{
                    String text = AppContext.getContext().getString(R.string.readed);
                    unreadView.setText(text);
                }
            }else{
                if(message.unreadCount>0){
                    String unreadStr = AppContext.getContext().getString(R.string.unread_count,String.valueOf(message.unreadCount));
                    long currentTime = AccountManager.getInstance().getServerTime();
                    boolean isOutTime = false;
                    // more than three minutes since the message was sent
                    if(currentTime-message.sendTime>3*60*1000){
                        isOutTime = true;
                    }

                    if(isOutTime) {
                        if(PrefsHelper.getInstance().getBooleanWithDefault("yuyin"+message.messageId, false)){
                            arrivedText = AppContext.getContext().getString(R.string.msm_voice_arrived);
                        } else {
                            arrivedText = AppContext.getContext().getString(R.string.msm_arrived);
                        }
                    }
                    unreadStr += " "+arrivedText;
                    SpannableString spannableString = new SpannableString(unreadStr);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(YbApplication.getInstance().getResources().getColor(R.color.c_gray4));
                    spannableString.setSpan(colorSpan,unreadStr.length()-arrivedText.length(),unreadStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    unreadView.setText(spannableString);
                }else{
                    String text = AppContext.getContext().getString(R.string.all_readed);
                    unreadView.setText(text);
                }
            }
        }else{
            unreadView.setVisibility(View.GONE);
        }

        if (message instanceof AudioMessageVo) {
            contentView.setVisibility(View.GONE);
            voicePlayView.setVisibility(View.VISIBLE);
            AudioMessageVo voiceMessage = (AudioMessageVo) message;
            voicePlayView.setRecordBackground(R.drawable.xx_qp_other_grey);
            String path = voiceMessage.content;
            AudioVo audioVo =  voiceMessage.audio;
            if(audioVo != null) {
            	// A local file is played when its path is set and the file exists. Otherwise the
            	// message content is used as the path.
            	if(!TextUtils.isEmpty(audioVo.getPath()) && new File(voiceMessage.audio.getPath()).exists()) {
            		path = voiceMessage.audio.getPath();
            	}
            	
            	PlayListener playListener = new PlayListener() {
					
					@Override
					public void onStateChanged(String source, int flag) {
						// Flag 1 marks the message read before the play view takes the new state.
						if(flag == 1) {
							holder.markRead(message);
						}
						voicePlayView.setState(flag);
					}
					
					@Override
					public void onProgress(String source, int progress) {
						
					}
					
					@Override
					public void onError(String source, int errorId) {
						
					}
				};
				
				// reattach the listener when this voice is the one currently playing
				String currentPath = VoiceManager.getInstance().currentPath;
				// This way a recycled row showing the playing voice receives state changes on its
				// own play view, not on one bound earlier.
				if (!TextUtils.isEmpty(currentPath) && currentPath.equals(path)) {
					VoiceManager.getInstance().listener = playListener;
				}
            	
            	// Playback is set up only when audio is non-null, so a voice message without an
            	// AudioVo shows an empty play view.
            	voicePlayView.play(position, path, voiceMessage.audio.getDuration(), playListener);
            }
        } else {
            contentView.setVisibility(View.VISIBLE);
            voicePlayView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message.content)) {
                contentView.setText(message.content);
            }
        }
    }

    /**
     * Must be called on the inflated row before bind.
     */
    public void initViews(View convertView) {
        voicePlayView = (ChatPlayView) convertView.findViewById(R.id.voice_bg);
        contentView = (TextView) convertView.findViewById(R.id.bida_content);
        rootView = convertView.findViewById(R.id.chat_bida_item);
        unreadView = (TextView) convertView.findViewById(R.id.new_unread);
    }
}
