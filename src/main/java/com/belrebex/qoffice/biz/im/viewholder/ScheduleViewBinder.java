/*
 * Fills a schedule card from a ScheduleMessageVo. initViews must be called on the inflated layout
 * before bindSchedule, which reads every view it stores. The message type picks the main text:
 * type 17 uses the message content with emoji parsing under a fixed label, and type 27 uses the
 * schedule title. The attached ImScheduleVo then sets the label colour and text, the sender, the
 * time, an optional voice clip and a list of extra lines. Messages of other classes are ignored.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.avatar.EmojiTextUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.sdcy.R;

public class ScheduleViewBinder {
    private View rootView;
    private TextView contentView;
    private TextView fromView;
    private TextView timeView;
    private TextView typeView;
    private RecordProgressView voiceView;
    private View recordBackground;
    private LinearLayout contentContainer;

    protected void bindSchedule(Context mContext,MessageVo messageVo,View.OnClickListener listener,View.OnLongClickListener longClickListener){
        if (messageVo instanceof ScheduleMessageVo) {
            final ScheduleMessageVo data = (ScheduleMessageVo) messageVo;

            // The root and the record background carry the message as their tag, and taps on the
            // root go to the given listener.
            rootView.setTag(messageVo);
            rootView.setOnClickListener(listener);
            recordBackground.setTag(messageVo);

            rootView.setOnLongClickListener(longClickListener);
            rootView.setBackgroundResource(R.drawable.chat_bar_shape);
            voiceView.setDeleteViewVisible(false);
            if (messageVo.type == 17) { //先简单的通过type控制
                // This label is replaced further down when the schedule has a non-empty bizName.
                typeView.setText(AppContext.getApplication().getString(R.string.schedule_old)); //原有的老日程类型
                if (!TextUtils.isEmpty(messageVo.getContent())) {
                    contentView.setText(EmojiTextUtils.parseEmoji(mContext, messageVo.getContent()));
                    contentView.setVisibility(View.VISIBLE);
                } else {
                    contentView.setVisibility(View.GONE);
                }
            }
            ImScheduleVo scheduleVo = data.scheduleVo;
            if (scheduleVo != null) {
                if (messageVo.type == 27) {
                    if (!TextUtils.isEmpty(scheduleVo.getTitle())) {
                        contentView.setText(scheduleVo.getTitle());
                        contentView.setVisibility(View.VISIBLE);
                    } else {
                        contentView.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(scheduleVo.getColor())) {
                    // mutate() gives this row its own drawable copy, so the recolouring does not
                    // spread to other rows that share the background. The background must be a
                    // GradientDrawable, and an unparseable colour string makes Color.parseColor
                    // throw.
                    GradientDrawable gradientDrawable = (GradientDrawable) typeView.getBackground().mutate();
                    gradientDrawable.setColor(Color.parseColor(scheduleVo.getColor()));
                }

                if (!TextUtils.isEmpty(scheduleVo.getBizName())) {
                    typeView.setText(scheduleVo.getBizName());
                }

                if (!TextUtils.isEmpty(scheduleVo.getName())) {
                    fromView.setText(scheduleVo.getName());
                }

                timeView.setText(DateUtils.formatDateAndTime(scheduleVo.getTime()));

                String voiceUrl = data.scheduleVo.getAudioUrl();
                // An empty audio URL hides the player. Otherwise reset runs before setAudio on
                // every bind, because a recycled row may still hold the previous message's clip.
                if (TextUtils.isEmpty(voiceUrl)) {
                    voiceView.setVisibility(View.GONE);
                } else {
                    voiceView.setVisibility(View.VISIBLE);
                    voiceView.reset();
                    voiceView.setAudio(voiceUrl, data.scheduleVo.getDuration(), data.scheduleVo.getVoice());
                }
                if (scheduleVo.getContent() != null && scheduleVo.getContent().size() > 0) {
                    contentContainer.setVisibility(View.VISIBLE);
                    // Cleared first so that rebinding does not pile up rows: a list of three
                    // strings yields exactly three chat_map_item rows.
                    contentContainer.removeAllViews();
                    for (String content : scheduleVo.getContent()) {
                        View view = View.inflate(rootView.getContext(), R.layout.chat_map_item, null);
                        TextView textView = (TextView) view.findViewById(R.id.chat_textview);
                        textView.setText(content);
                        contentContainer.addView(view);
                    }
                } else {
                    contentContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    public void initViews(View view) {
        rootView = view.findViewById(R.id.message_schedule_root);
        voiceView = (RecordProgressView) view.findViewById(R.id.voice_bg);
        recordBackground = view.findViewById(R.id.record_background);
        contentView = (TextView) view.findViewById(R.id.schedule_content);
        fromView = (TextView) view.findViewById(R.id.schedule_from);
        timeView = (TextView) view.findViewById(R.id.schedule_time);
        typeView = (TextView) view.findViewById(R.id.message_type);
        contentContainer = (LinearLayout) view.findViewById(R.id.message_content);
    }
}
