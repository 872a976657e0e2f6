/*
 * Shows a trail-record list made of date headers and record rows. createItemHolder picks the row
 * kind from the view type, and bindItemHolder fills it from the element at that position. That
 * covers times, addresses, cross-day and abnormal-close marks, distance, duration and spacing.
 * setData swaps in a whole new list and redraws. A record tap reports an id and an action code to
 * an optional OnRecordActionListener, and which id is sent depends on whether the record has a
 * record id.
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
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.trail.model.RecordListVo;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.sdcy.R;

import java.util.List;

public class TrailRecordAdapter extends LoadMoreAdapter<RecordListVo> {
    /**
     * Optional tap receiver; it is read when a tap happens, so setting it later still affects rows
     * already on screen.
     */
    private OnRecordActionListener listener;

    public TrailRecordAdapter(Context context, List<RecordListVo> list) {
        super(context, list);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header rows need only getDateDes from this element. Record rows need a non-null
        // getTrailRecord, and the holder kind must match what this position holds.
        RecordListVo bean = items.get(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder headHolder = (HeaderHolder) holder;
            headHolder.txtDate.setText(bean.getDateDes());
        } else if (holder instanceof RecordViewHolder) {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            final TrailRecord record = bean.getTrailRecord();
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
            // Close type 0 hides the abnormal-close label and uses gray for the end time and
            // cross-day text. Every other value shows the label in red. Setting both cases matters
            // because holders are reused.
            if(record.getCloseType() == 0){
                recordViewHolder.mTxtAbnormalClose.setVisibility(View.GONE);
                recordViewHolder.mTxtEndTime.setTextColor(context.getResources().getColor(R.color.c_gray4));
                recordViewHolder.mTxtCrossDay.setTextColor(context.getResources().getColor(R.color.c_gray4));
            } else {
                recordViewHolder.mTxtAbnormalClose.setVisibility(View.VISIBLE);
                recordViewHolder.mTxtEndTime.setTextColor(context.getResources().getColor(R.color.c_a_red));
                recordViewHolder.mTxtCrossDay.setTextColor(context.getResources().getColor(R.color.c_a_red));
            }

            // The distance is rounded to one decimal before going into trail_distance_des. For
            // example, 12.04 gives "12.0".
            recordViewHolder.mTxtDistance.setText(context.getString(R.string.trail_distance_des, CommonUtils.formatFloat(record.getDistance(), 1)));

            // Elapsed milliseconds. Example: start 09:00, end 10:30 gives 5,400,000.
            long elapsedMillis = record.getEndTime() - record.getStartTime();
            String duration = DateUtils.formatDurationMillis(elapsedMillis);
            recordViewHolder.mTxtTime.setText(duration);

            // The bottom margin follows the next element. A nonzero getType there adds
            // record_margin_bottom; 0, or no next element, resets it to 0. For example, with 3
            // items, position 2 is last and gets 0.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recordViewHolder.mRlRecordContainer.getLayoutParams();
            if (items.size() > position + 1) {
                RecordListVo nextBean = items.get(position + 1);
                if (nextBean.getType() != 0) {
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, context.getResources().getDimensionPixelSize(R.dimen.record_margin_bottom));
                } else {
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
                }
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            }

            // Rebinding installs a fresh listener tied to this record, so recycled rows never
            // report an earlier record. DebouncingOnClickListener drops rapid repeat taps.
            recordViewHolder.mRlRecordContainer.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        // A record id of 0 means the row is reported by getId with action 1.
                        // Otherwise getRecordId goes out with action 0. For example, recordId 0
                        // and id 42 send (42, 1), while recordId 7 sends (7, 0).
                        if (record.getRecordId() == 0) {
                            listener.onRecordAction(record.getId(), 1);
                        } else {
                            listener.onRecordAction(record.getRecordId(), 0);
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int type) {
        // Type 0 maps to the header layout, and any other type maps to a trail-record row.
        if (type == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.item_traild_record_header, parent, false));
        }
        return new RecordViewHolder(inflater.inflate(R.layout.item_trail_record, parent, false));
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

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

    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        TextView txtDate;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter now holds the caller's list object itself, so later changes the caller makes
     * show on the next redraw. The full redraw rebinds every visible row.
     */
    public void setData(List<RecordListVo> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void setOnRecordActionListener(OnRecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * id is either a record id with action 0 or a plain id with action 1, as chosen in the row
     * click handler.
     */
    public interface OnRecordActionListener {
        void onRecordAction(long id, int action);
    }
}
