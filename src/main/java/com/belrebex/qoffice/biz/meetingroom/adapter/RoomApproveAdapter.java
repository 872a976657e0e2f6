/*
 * Shows booking approvals in a RecyclerView, with one card per approval holding its room name, a
 * device tag list and a row for each booking element. onCreateViewHolder inflates the card and the
 * holder binds its views. onBindViewHolder fills those views and rebuilds the element rows on
 * every bind. Tapping a row logs a click event and opens that element's approval detail page in a
 * web view, passing the stored user id.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.protocol.meetingroom.BookingElem;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class RoomApproveAdapter extends RecyclerView.Adapter<RoomApproveAdapter.MViewHolder> {

    private Context context;
    /**
     * Kept by reference and read at bind time; a null or empty list gives a count of zero.
     */
    private ArrayList<BookingApproval> approvals;
    /**
     * Only used when opening an approval detail page from a row tap.
     */
    private long userId;

    public RoomApproveAdapter(Context context, long userId, ArrayList<BookingApproval> approvals) {
        this.context = context;
        this.approvals = approvals;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmptyCollection(approvals) ? 0 : approvals.size();
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        BookingApproval bookingApproval = approvals.get(position);
        holder.roomNameTv.setText(bookingApproval.getRoomName());
        // Built from the hold counts and equipment; when the result is empty the tag view is
        // hidden so no blank area remains.
        List<Device> deviceList = MeetingRoomUtils.buildDeviceList(context, bookingApproval.getHoldCounts(), bookingApproval.getEquipments());
        if (CollectionUtils.isNotEmptyCollection(deviceList)) {
            holder.deviceList.setVisibility(View.VISIBLE);
            holder.deviceList.setEnabled(false);
            holder.deviceList.setData(deviceList);
        } else {
            holder.deviceList.setVisibility(View.GONE);
        }

        // A recycled holder still has rows from its previous approval, so the container is emptied
        // first; without this, rows would pile up while scrolling.
        holder.approveLayout.removeAllViews();
        if (CollectionUtils.isNotEmptyCollection(bookingApproval.getElems())) {
            for (final BookingElem elem : bookingApproval.getElems()) {
                // Inflated with no parent, so the root layout params of item_approve are ignored
                // and addView later supplies default ones.
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_approve, null);
                View lineView = itemView.findViewById(R.id.line);
                lineView.setVisibility(View.VISIBLE);
                TextView timeTv = (TextView) itemView.findViewById(R.id.time_tv);
                TextView purposeTv = (TextView) itemView.findViewById(R.id.purpose_tv);
                TextView textTv = (TextView) itemView.findViewById(R.id.text_tv);
                TextView textIcon = (TextView) itemView.findViewById(R.id.text_icon);
                TextView statusView = (TextView) itemView.findViewById(R.id.status_view);

                timeTv.setText(MeetingRoomUtils.formatTimeRange(elem.getBeginTime(), elem.getEndTime()));
                purposeTv.setText(elem.getPurpose());
                textTv.setText(elem.getUserName());
                textIcon.setText(R.string.icon_font_wo68);
                // The status view is hidden on every row in this list.
                statusView.setVisibility(View.GONE);

                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DotClickReporter.report(CodeTable.CLICK_MEETING_ROOM_APPROVAL);
                        // The element is final so each row's listener captures its own element,
                        // and its approve id is appended to the detail page path.
                        CommonWebViewActivity.startWithOrgCookie(context, "https://api.office.example/approve/1/index.html#/detail/" + elem.getApproveId(), userId);
                    }
                });
                holder.approveLayout.addView(itemView);
            }
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_approve, parent, false);
        return new MViewHolder(view);
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.device_list)
        FlowLayoutTagView deviceList;
        @BindView(R.id.approve_layout)
        LinearLayout approveLayout;

        MViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated binding class, so the layout
            // must contain all three ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
