/*
 * Renders a list of ActivityVO entries, one row each, and passes row taps to an optional listener.
 * Each row shows the theme, a registered/limit count, the sponsor name, the registration deadline
 * and a colored status label. The adapter holds the caller's list itself, not a copy, so edits to
 * that list appear after a notify call. Set the listener before rows are bound, because only rows
 * bound while a listener is set get a click handler.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.sdcy.R;

import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {
    private List<ActivityVO> activities;
    private LayoutInflater   inflater;
    private Context          context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ActivityVO activity);
    }

    public ActivityListAdapter(Context mContext, List<ActivityVO> activities) {
        this.activities = activities;
        context = mContext;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (activities != null && activities.size() > 0) {
            return activities.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivityVO activity = activities.get(position);

        holder.activityName.setText(activity.getTheme());

        // A limit of 0 or less means no cap. For example, 12 registered with limit 30 reads
        // "12/30", and with limit 0 it reads "12/" followed by the no-limit text.
        if (activity.getUplimitCount() > 0) {
            holder.activityTime.setText(activity.getRegisterCount() + "/" + activity.getUplimitCount());
        } else {
            holder.activityTime.setText(activity.getRegisterCount() + "/" + context.getString(R.string.activity_no_limit));
        }

        // The sponsor name fills the placeholder in the format string, so getSponsor has to return
        // an object here.
        holder.activitySponsor.setText(String.format(context.getString(R.string.activity_sponsor),
                activity.getSponsor().getName()));
        holder.activityDeadline.setText(String.format(context.getString(R.string.activity_deadline),
                DateTimeUtils.formatRecentDateTime(activity.getRegDeadline())));

        // Status codes 0 to 3 each set a label and a color. Any other code sets neither, so the
        // text and color stay as they were on this view.
        switch (activity.getStatus()) {
            case 0:
                holder.activityStatus.setText(R.string.activity_status_active);
                holder.activityStatus.setTextColor(context.getResources().getColor(R.color.c_a_green));
                break;
            case 1:
                holder.activityStatus.setText(R.string.activity_status_deadline);
                holder.activityStatus.setTextColor(context.getResources().getColor(R.color.c_brand));
                break;
            case 2:
                holder.activityStatus.setText(R.string.activity_status_cancel);
                holder.activityStatus.setTextColor(context.getResources().getColor(R.color.c_gray4));
                break;
            case 3:
                holder.activityStatus.setText(R.string.activity_status_invalid);
                holder.activityStatus.setTextColor(context.getResources().getColor(R.color.c_gray4));
                break;
            default:
                break;
        }

        // With no listener, no click handler is set, and a recycled row keeps whatever handler it
        // had before.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(activity));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_activity_list, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife fills these package-visible fields from itemView in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_time)
        TextView activityTime;
        @BindView(R.id.activity_name)
        TextView activityName;
        @BindView(R.id.activity_status)
        TextView activityStatus;
        @BindView(R.id.activity_sponsor)
        TextView activitySponsor;
        @BindView(R.id.activity_deadline)
        TextView activityDeadline;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, itemView);
        }
    }
}
