/*
 * Shows a received movement-trail message: start and end times and addresses, distance, duration,
 * record date, and two flags. One flag marks a trail whose start and end
 * TrailLocationHelper.isDifferentDay reports as different days; the other marks a non-zero close
 * type. createView inflates the receive layout and caches ten views. bindContent reuses them for
 * each TrailMessageVo, overwriting each text, colour and visibility it touches because the row
 * view is recycled.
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

public class ReceiveTrailViewHolder extends ReceiveMessageHolder {

    private TextView startTimeText;
    private TextView endTimeText;

    private TextView startAddressText;
    private TextView endAddressText;

    private TextView distanceText;
    private TextView durationText;
    private TextView trailDateText;
    private View trailLayout;
    private TextView abnormalCloseText;
    private TextView crossDayText;

    public ReceiveTrailViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        // The receive-side common parts are bound first; a message that is not a TrailMessageVo
        // gets nothing more.
        super.bindContent(position, message);
        if (message instanceof TrailMessageVo) {
            TrailMessageVo vo = (TrailMessageVo) message;
            trailLayout.setTag(vo);
            trailLayout.setOnClickListener(this);
            trailLayout.setOnLongClickListener(longClickListener);
            // The background is reapplied on every bind so a recycled view gets the bubble shape
            // back.
            trailLayout.setBackgroundResource(R.drawable.chat_bar_shape);

            ImTrailVo trailVo = vo.mImTrailVo;
            // With a null mImTrailVo, only the tag, listeners and background are set, and the
            // detail views are hidden.
            if (trailVo != null) {
                // vo.mImTrailVo below is the same reference as trailVo.
                setTextOrGone(startTimeText, DateUtils.formatDateAndTime(trailVo.getStartTime()));
                setTextOrGone(startAddressText, TrailLocationHelper.orDefaultAddress(vo.mImTrailVo.getStartAddress()));
                setTextOrGone(endTimeText, DateUtils.formatDateAndTime(vo.mImTrailVo.getEndTime()));
                setTextOrGone(endAddressText, TrailLocationHelper.orDefaultAddress(vo.mImTrailVo.getEndAddress()));
                // The distance goes through CommonUtils.formatFloat with 1 and is inserted into
                // the trail_distance_des string.
                setTextOrGone(distanceText, context.getString(R.string.trail_distance_des, CommonUtils.formatFloat(vo.mImTrailVo.getDistance(), 1)));
                // The duration is the raw difference of the two timestamps. For example, end
                // 5400000 minus start 1800000 gives 3600000, which is passed unchanged to
                // DateUtils.formatDuration.
                setTextOrGone(durationText, DateUtils.formatDuration(vo.mImTrailVo.getEndTime() - vo.mImTrailVo.getStartTime()));
                setTextOrGone(trailDateText, context.getString(R.string.trail_record_time, DateUtils.formatDate(vo.mImTrailVo.getStartTime())));
                // Visibility is set in both branches so a cross-day label from an earlier trail
                // does not linger.
                if (TrailLocationHelper.isDifferentDay(vo.mImTrailVo.getStartTime(), vo.mImTrailVo.getEndTime())) {
                    crossDayText.setVisibility(View.VISIBLE);
                } else {
                    crossDayText.setVisibility(View.GONE);
                }
                // closeType 0 keeps the abnormal label hidden and colours the end time and
                // cross-day text gray. Any other value, negative ones included, shows the label
                // and turns both red. The colours are written in both branches because a recycled
                // view keeps its last colour.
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
                // All nine detail views are hidden, but their text colours stay as the previous
                // bind set them.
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
        View messageView = View.inflate(context, R.layout.chat_receive_trail, null);
        super.initViews(messageView);

        // Only this root id differs from the send-side layout; all child ids match.
        trailLayout = messageView.findViewById(R.id.message_receive_trail);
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
