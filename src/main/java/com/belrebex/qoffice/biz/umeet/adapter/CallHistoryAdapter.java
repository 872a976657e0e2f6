/*
 * Renders a call history list that mixes date header rows and call record rows. For each row,
 * getView reuses a CallRecordHolder of views and reads the object at that position in records. A
 * PhoneRecordVo shows time, a call direction label and a duration. The direction comes from
 * comparing the record's createId with the current session user id. A DateHolder hides those
 * details and shows a relative day label built by formatDate. formatDuration turns a second count
 * into hour, minute and second text, or into a status string when the call never connected.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.UserSession;
import com.belrebex.businesscall.R;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.qoffice.biz.umeet.time.DateHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CallHistoryAdapter extends BaseAdapter {

    /**
     * Raw list in display order holding PhoneRecordVo and DateHolder objects. An element of any
     * other type leaves the reused row showing whatever it was last bound to. A null list is
     * allowed, since getCount then returns 0 and getView is never asked for a row.
     */
    private List records;
    private Context context;
    private LayoutInflater inflater;

    public CallHistoryAdapter(Context context, List records) {
        super();
        this.records = records;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Splits duration in seconds into parts and appends each non-zero part with its unit string;
     * for example, 3725 gives hour 1, minute 2, second 5, so all three parts are appended. Zero
     * returns un_send when noNet is true and un_receiver otherwise.
     */
    private String formatDuration(int duration, boolean noNet) {
        StringBuffer buffer = new StringBuffer();
        if (0 == duration) {
            if (noNet) {
                return context.getString(R.string.un_send);
            } else {
                return context.getString(R.string.un_receiver);
            }
        }

        int hour = duration / 3600;
        int minute = duration % 3600 / 60;
        int second = duration % 60;

        buffer.append(hour > 0 ? hour + context.getString(R.string.hours) : "");
        buffer.append(minute > 0 ? minute + context.getString(R.string.minute) : "");
        buffer.append(second > 0 ? second + context.getString(R.string.second_for_umeet) : "");

        // A positive duration always yields at least one non-zero part, so the buffer is empty
        // only for a negative duration, which returns the fail string.
        if (TextUtils.isEmpty(buffer.toString())) {
            return context.getString(R.string.fail);
        }

        return buffer.toString();
    }

    /**
     * Builds the start of the current day from DateUtils.getCurrentDateFields, read as year,
     * 1-based month and day; the month is shifted down by one for Calendar's zero-based months. It
     * then measures how far before that moment the date lies.
     */
    private String formatDate(Date date) {

        long curTime = date.getTime();
        Calendar calendar = Calendar.getInstance();
        String[] strs = DateUtils.getCurrentDateFields();
        calendar.set(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]) - 1, Integer.parseInt(strs[2]), 0, 0, 0);
        long currentDayStartTime = calendar.getTimeInMillis();
        long delta = currentDayStartTime - curTime;
        // A negative delta means the date is after the start of today, so it is labelled today.
        if (delta < 0) {
            return context.getString(R.string.today);
        }
        // A delta between 0 and one day of milliseconds means yesterday; for example, 22:00
        // yesterday gives a delta of two hours.
        if (delta > 0 && Math.abs(delta) < 86400000) {
            return context.getString(R.string.yestoday);
        }
        // This branch is reached only when delta is at least one day, so it covers the range from
        // one to two days before today's start. Anything older, or exactly zero, falls through to
        // a full formatted date.
        if (delta > 0 && Math.abs(delta) < 86400000 * 2) {
            return context.getString(R.string.the_day_before_yesterday);
        }

        return DateUtils.formatDate(date.getTime());
    }

    @Override
    public int getCount() {
        if (null == records) {
            return 0;
        }
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0; getView reads records directly
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallRecordHolder holder;
        if (convertView == null) {
            holder = new CallRecordHolder();
            // The row is inflated without a parent, so the layout's root params are not applied
            // against the list.
            convertView = inflater.inflate(R.layout.listview_umeet_detail_history, null);
            holder.dateTag = (TextView) convertView.findViewById(R.id.date_tag);
            holder.dateTime = (TextView) convertView.findViewById(R.id.date_time);
            holder.callState = (TextView) convertView.findViewById(R.id.call_state);
            holder.callDuration = (TextView) convertView.findViewById(R.id.call_time);
            holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.detail_linear);
            convertView.setTag(holder);
        } else {
            holder = (CallRecordHolder) convertView.getTag();
        }

        Object model = records.get(position);
        if (model instanceof PhoneRecordVo) {

            PhoneRecordVo resp = (PhoneRecordVo) model;
            // Each branch sets both the date tag and detail layout visibility because a reused row
            // may last have shown the other row type.
            holder.dateTag.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.dateTime.setText(DateUtils.formatDateAndTime(resp.time));

            // A record counts as received when its createId is empty or belongs to someone other
            // than the session user; otherwise it was placed by this user.
            if (TextUtils.isEmpty(resp.createId) || !resp.createId.equals(UserSession.getInstance().getUserId())) {
                // A received call is labelled inbound when it has a positive duration or
                // isNormalCall is true; otherwise it is labelled missed in the brand color.
                if (resp.duration > 0 || resp.isNormalCall()) {

                    holder.callState.setTextColor(context.getResources().getColor(R.color.s_text_sub_main_color));
                    holder.callState.setText(context.getResources().getString(R.string.inbound_call));
                } else {
                    holder.callState.setText(context.getResources().getString(R.string.missed_call));
                    holder.callState.setTextColor(context.getResources().getColor(R.color.c_brand));
                }
                // The duration text is filled only for calls where isNormalCall is false; with
                // noNet false, a zero duration reads as un_receiver.
                if (!resp.isNormalCall()) {
                    holder.callDuration.setText(formatDuration(resp.duration, false));
                } else {
                    holder.callDuration.setText("");
                }
            } else {
                holder.callState.setTextColor(context.getResources().getColor(R.color.c_gray4));
                holder.callState.setText(context.getResources().getString(R.string.outgoing_call));
                if (!resp.isNormalCall()) {
                    // With noNet true, a zero duration on an outgoing call reads as un_send.
                    holder.callDuration.setText(formatDuration(resp.duration, true));
                } else {
                    holder.callDuration.setText("");
                }
            }
        } else if (model instanceof DateHolder) {
            DateHolder dateHolder = (DateHolder) model;

            holder.detailLayout.setVisibility(View.GONE);
            holder.dateTag.setVisibility(View.VISIBLE);
            holder.dateTag.setText(formatDate(dateHolder.date));
        }
        return convertView;
    }

    /**
     * Caches the row's child views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    class CallRecordHolder {
        RelativeLayout detailLayout;
        TextView dateTag;
        TextView dateTime;
        TextView callState;
        TextView callDuration;
    }
}
