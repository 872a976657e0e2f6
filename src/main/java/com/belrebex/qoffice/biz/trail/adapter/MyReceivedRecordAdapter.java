/*
 * Shows a paged list of received trail records with two row kinds: a date header and a record row.
 * createItemHolder inflates a holder for a view type, and bindItemHolder fills it from the element
 * at the same position in items. That includes the user's name and avatar, start and end times and
 * addresses, distance, duration and close state. Record taps go to an optional
 * OnRecordClickListener with the record id, and appendData grows the list without duplicates
 * before redrawing everything.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.trail.model.ReceivedRecordListVo;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecord;
import com.belrebex.sdcy.R;

import java.util.List;

public class MyReceivedRecordAdapter extends LoadMoreAdapter<ReceivedRecordListVo> {
    /**
     * Optional receiver for row taps; while it is null, taps are ignored rather than failing.
     */
    private OnRecordClickListener listener;

    public MyReceivedRecordAdapter(Context context, List<ReceivedRecordListVo> list) {
        super(context, list);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, final int position) {
        // The element is read by position before checking the holder type. The holder's kind comes
        // from createItemHolder, so it must agree with what this element holds: a header row reads
        // only getDateDes, and a record row needs getTrailRecord to be non-null.
        final ReceivedRecordListVo bean = items.get(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder headHolder = (HeaderHolder) holder;
            headHolder.txtDate.setText(bean.getDateDes());
        } else if (holder instanceof RecordViewHolder) {
            final RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            final TrailReceivedRecord record = bean.getTrailRecord();
            recordViewHolder.mTxtStartTime.setText(DateUtils.formatTimeOfDay(record.getStartTime()));
            recordViewHolder.mTxtStartAddress.setText(TrailLocationHelper.getAddressOrDefault(record.getStartPoint()));
            recordViewHolder.mTxtEndTime.setText(DateUtils.formatTimeOfDay(record.getEndTime()));
            recordViewHolder.mTxtEndAddress.setText(TrailLocationHelper.getAddressOrDefault(record.getEndPoint()));
            // 存在跨天
            if (TrailLocationHelper.isDifferentDay(record.getStartTime(), record.getEndTime())) {
                recordViewHolder.mTxtCrossDay.setVisibility(View.VISIBLE);
            } else {
                recordViewHolder.mTxtCrossDay.setVisibility(View.GONE);
            }
            // A close type of 0 hides the abnormal-close label and draws the end time and
            // cross-day text in gray. Any other value, such as 1 or -1, shows the label and turns
            // both red. Both branches set every property because recycled rows keep whatever the
            // last bind left.
            if(record.getCloseType() == 0){
                recordViewHolder.mTxtAbnormalClose.setVisibility(View.GONE);
                recordViewHolder.mTxtEndTime.setTextColor(context.getResources().getColor(R.color.c_gray4));
                recordViewHolder.mTxtCrossDay.setTextColor(context.getResources().getColor(R.color.c_gray4));
            } else {
                recordViewHolder.mTxtAbnormalClose.setVisibility(View.VISIBLE);
                recordViewHolder.mTxtEndTime.setTextColor(context.getResources().getColor(R.color.c_a_red));
                recordViewHolder.mTxtCrossDay.setTextColor(context.getResources().getColor(R.color.c_a_red));
            }

            // The distance is formatted to one decimal place, then placed into the
            // trail_distance_des string. For example, 3.27 becomes "3.3" before formatting.
            recordViewHolder.mTxtDistance.setText(context.getString(R.string.trail_distance_des, CommonUtils.formatFloat(record.getDistance(), 1)));

            // The variable named distance holds elapsed milliseconds, not length. For example,
            // start and end two hours apart give 7,200,000, which formatDurationMillis turns into
            // display text.
            long distance = record.getEndTime() - record.getStartTime();
            String duration = DateUtils.formatDurationMillis(distance);
            recordViewHolder.mTxtTime.setText(duration);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recordViewHolder.mRlRecordContainer.getLayoutParams();
            // The bottom margin depends on the next element. With 5 items, position 2 looks at
            // item 3: a nonzero getType adds record_margin_bottom, and 0 gives no margin. Position
            // 4 has no next item, so the margin is 0. Every path sets the margin, so a recycled
            // row cannot keep a stale value.
            if (items.size() > position + 1) {
                ReceivedRecordListVo nextBean = items.get(position + 1);
                if (nextBean.getType() != 0) {
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, context.getResources().getDimensionPixelSize(R.dimen.record_margin_bottom));
                } else {
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
                }
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            }

            // A new listener is attached on each bind and captures this bind's record, so a
            // recycled row always reports the record it now shows. DebouncingOnClickListener
            // collapses rapid repeat taps, and the listener field is read at tap time, not at bind
            // time.
            recordViewHolder.mRlRecordContainer.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onRecordClick(record.getRecordId());
                    }
                }
            });
            recordViewHolder.mTxtName.setText(record.getUserName());
            recordViewHolder.mAvatarImageView.setAvatarByUser(record.getUserName(), record.getUid());
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int type) {
        // View type 0 gets the shared header layout, and every other value, including unexpected
        // ones, gets a received-record row.
        if (type == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.item_traild_record_header, parent, false));
        }
        return new RecordViewHolder(inflater.inflate(R.layout.item_trail_received_record, parent, false));
    }

    /**
     * Holds the received-record row's views; ButterKnife.bind fills the annotated fields, so each
     * id must exist in item_trail_received_record.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView mTxtName;

        @BindView(R.id.ai_avatar)
        AvatarImageView mAvatarImageView;

        @BindView(R.id.txt_start_time)
        TextView mTxtStartTime;
        @BindView(R.id.txt_start_address)
        TextView mTxtStartAddress;
        @BindView(R.id.txt_end_time)
        TextView mTxtEndTime;
        @BindView(R.id.txt_end_address)
        TextView mTxtEndAddress;
        @BindView(R.id.txt_cross_day)
        TextView mTxtCrossDay;
        @BindView(R.id.txt_distance)
        TextView mTxtDistance;
        @BindView(R.id.txt_time)
        TextView mTxtTime;
        @BindView(R.id.rl_record_container)
        RelativeLayout mRlRecordContainer;
        @BindView(R.id.txt_abnormal_close)
        TextView mTxtAbnormalClose;

        public RecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header row's single date view, filled by ButterKnife.bind from the header layout.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        TextView txtDate;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When items is not null, entries not already present (by equals) are appended in order and
     * duplicates are skipped. The whole list is then redrawn. Each contains check scans all of
     * items.
     */
    public void appendData(List<ReceivedRecordListVo> list) {
        // With items null, nothing is added but the redraw still happens. The list argument itself
        // must not be null, or the loop throws.
        if(items != null){
            for(ReceivedRecordListVo listVo : list){
                if(!items.contains(listVo)){
                    items.add(listVo);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null turns off tap reporting for all rows, including
     * rows already bound.
     */
    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped record's getRecordId value.
     */
    public interface OnRecordClickListener {
        void onRecordClick(long recordId);
    }
}
