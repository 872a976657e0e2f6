/*
 * Shows one schedule shared in a chat message: the owner's avatar and name, the schedule time, the
 * text with emoji, and an optional voice recording. The static start method packs the message into
 * the intent, and onCreate binds the views, sets up long-press copying and then calls loadSchedule
 * to read it back. If the message or its schedule is missing, the activity closes itself.
 */
package com.belrebex.qoffice.biz.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

public class ScheduleSimpleDetailActivity extends SwipeBackActivity {

    @BindView(R.id.avatar)
    AvatarImageView mAvatarView;
    @BindView(butterknife.R.id.title)
    TextView mNameTv;

    @BindView(butterknife.R.id.time)
    TextView mScheduleTimeTv;

    @BindView(R.id.department)
    TextView mDepartmentTv;

    @BindView(R.id.content)
    TextView mScheduleContentTv;

    @BindView(R.id.record)
    RecordProgressView mScheduleRecordView;

    private ScheduleMessageVo scheduleMessage;


    private void loadSchedule() {
        // The extra key must match the one written in start, or this returns null and the activity
        // finishes.
        scheduleMessage = getIntent().getParcelableExtra("ScheduleMessageVo");
        if (scheduleMessage != null && scheduleMessage.scheduleVo != null) {
            ImScheduleVo scheduleVo = scheduleMessage.scheduleVo;
            mAvatarView.setAvatarByUser(scheduleVo.getName(), scheduleVo.getUid());
            // When the name is empty the title keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(scheduleVo.getName())) {
                mNameTv.setText(String.format(getString(R.string.whose_schedule), scheduleVo.getName()));
            }

            mScheduleTimeTv.setText(DateUtils.formatDateAndTime(scheduleVo.getTime()));
            if (!TextUtils.isEmpty(scheduleMessage.content)) {
                Spannable spannable = EmojiTextUtils.parseEmoji(this, scheduleMessage.content);
                mScheduleContentTv.setText(spannable);
            } else {
                // Without text the content view is hidden, so the long-press copy cannot be
                // reached.
                mScheduleContentTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(scheduleVo.getAudioUrl())) {
                // Audio is shown only when there is an audio URL; otherwise the recorder view is
                // hidden.
                mScheduleRecordView.setAudio(scheduleMessage.scheduleVo.getAudioUrl(), scheduleVo.getDuration(), scheduleMessage.scheduleVo.getVoice());
            } else {
                mScheduleRecordView.setVisibility(View.GONE);
            }
        }else {
            finish();
        }
    }


    public static void start(Context context, ScheduleMessageVo scheduleMessageVo) {
        Intent intent = new Intent(context, ScheduleSimpleDetailActivity.class);
        intent.putExtra("ScheduleMessageVo", scheduleMessageVo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_simple_detail);
        ButterKnife.bind(this);
        initBackButton();
        // The recorder view is display-only here, so its delete control is hidden.
        mScheduleRecordView.setDeleteViewVisible(false);

        mScheduleContentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies the text as currently shown, with the emoji spans flattened by toString.
                DeviceUtils.copyToClipboard(mScheduleContentTv.getText().toString());
                ToastUtils.showResToast(ScheduleSimpleDetailActivity.this, R.string.copy_success);
                return true;
            }
        });

        // Runs after ButterKnife.bind so that every view field is set before loadSchedule writes
        // to it.
        loadSchedule();
    }
}
