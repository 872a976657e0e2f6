/*
 * Shows a sent movement-trail message with start and end times and addresses, distance, duration
 * and record date. It adds a cross-day label when TrailLocationHelper.isDifferentDay reports
 * different days, and an abnormal-close label for a non-zero close type. createView inflates the
 * send layout and caches ten views. bindContent refills them for each TrailMessageVo, writing both
 * sides of every visibility and colour choice because the row view is reused.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.im.model.ImTrailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class SendTrailViewHolder extends SendMessageHolder {

    private TextView startTimeText;
    private TextView endTimeText;

    private TextView startAddressText;
    private TextView endAddressText;

    private TextView distanceText;
    private TextView durationText;
    private TextView trailDateText;
    private TextView abnormalCloseText;
    private TextView crossDayText;
    private View trailLayout;

    public SendTrailViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {

        // The common send-side parts are bound first; only a TrailMessageVo gets the trail
        // details.
        super.bindContent(position, message);
        if (message instanceof TrailMessageVo) {
            TrailMessageVo vo = (TrailMessageVo) message;
            trailLayout.setTag(vo);
            trailLayout.setOnClickListener(this);
            trailLayout.setOnLongClickListener(longClickListener);
            // The bubble background is set on every bind so a reused view gets the same shape
            // again.
            trailLayout.setBackgroundResource(R.drawable.chat_bar_shape);

            ImTrailVo trailVo = vo.mImTrailVo;
            // With a null mImTrailVo, only the tag, listeners and background are set, and the
            // detail views are hidden.
            if (trailVo != null) {
                // From here, vo.mImTrailVo and trailVo name the same object.
                setTextOrGone(startTimeText, DateUtils.formatDateAndTime(trailVo.getStartTime()));
                setTextOrGone(startAddressText, TrailLocationHelper.orDefaultAddress(vo.mImTrailVo.getStartAddress()));
                setTextOrGone(endTimeText, DateUtils.formatDateAndTime(vo.mImTrailVo.getEndTime()));
                setTextOrGone(endAddressText, TrailLocationHelper.orDefaultAddress(vo.mImTrailVo.getEndAddress()));
                // The distance is passed to CommonUtils.formatFloat with 1, and the result is
                // placed into the trail_distance_des string resource.
                setTextOrGone(distanceText, context.getString(R.string.trail_distance_des, CommonUtils.formatFloat(vo.mImTrailVo.getDistance(), 1)));
                // The duration is end minus start. For example, 7200000 - 3600000 = 3600000 is
                // handed as is to DateUtils.formatDuration.
                setTextOrGone(durationText, DateUtils.formatDuration(vo.mImTrailVo.getEndTime() - vo.mImTrailVo.getStartTime()));
                setTextOrGone(trailDateText, context.getString(R.string.trail_record_time, DateUtils.formatDate(vo.mImTrailVo.getStartTime())));
                // Both branches set visibility so a label left from an earlier trail is cleared.
                if (TrailLocationHelper.isDifferentDay(vo.mImTrailVo.getStartTime(), vo.mImTrailVo.getEndTime())) {
                    crossDayText.setVisibility(View.VISIBLE);
                } else {
                    crossDayText.setVisibility(View.GONE);
                }
                // closeType 0 hides the abnormal label and uses gray for the end time and
                // cross-day text. Every other value, negatives included, shows the label and uses
                // red. Both branches write the colours since a reused TextView keeps its previous
                // colour.
                if (vo.mImTrailVo.getCloseType() == 0) {
                    abnormalCloseText.setVisibility(View.GONE);
                    endTimeText.setTextColor(context.getResources().getColor(R.color.c_gray4));
                    crossDayText.setTextColor(context.getResources().getColor(R.color.c_gray4));
                } else {
                    abnormalCloseText.setVisibility(View.VISIBLE);
                    endTimeText.setTextColor(context.getResources().getColor(R.color.c_a_red));
                    crossDayText.setTextColor(context.getResources().getColor(R.color.c_a_red));
                }
            } else {
                // All nine detail views are hidden, while the text colours are left from the
                // previous bind.
                startTimeText.setVisibility(View.GONE);
                startAddressText.setVisibility(View.GONE);
                endTimeText.setVisibility(View.GONE);
                endAddressText.setVisibility(View.GONE);
                distanceText.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
                trailDateText.setVisibility(View.GONE);
                crossDayText.setVisibility(View.GONE);
                abnormalCloseText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_send_trail, null);
        super.initViews(messageView);

        // This root id is the only id that differs from the receive-side trail layout.
        trailLayout = messageView.findViewById(R.id.message_send_trail);
        startTimeText = (TextView) messageView.findViewById(R.id.txt_start_time);
        endTimeText = (TextView) messageView.findViewById(R.id.txt_end_time);
        startAddressText = (TextView) messageView.findViewById(R.id.txt_start_address);
        endAddressText = (TextView) messageView.findViewById(R.id.txt_end_address);
        distanceText = (TextView) messageView.findViewById(R.id.txt_distance);
        durationText = (TextView) messageView.findViewById(R.id.txt_time);
        trailDateText = (TextView) messageView.findViewById(R.id.trail_date);
        abnormalCloseText = (TextView) messageView.findViewById(R.id.txt_abnormal_close);
        crossDayText = (TextView) messageView.findViewById(R.id.txt_cross_day);
        return messageView;
    }


}
