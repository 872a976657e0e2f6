/*
 * Lists meeting rooms in a RecyclerView in one of two modes. Mode 1 shows each room with a booking
 * time table for a chosen day. Mode 2 hides the table, shows edit, suspend and delete buttons, and
 * puts an add-room row first. Disabled rooms are greyed out and show a suspend icon, and in mode 1
 * they also show a dimmed, disabled table. Row actions go to a RoomActionListener. Callers set the
 * day with setDateMillis and toggle loading around fetches; bookings are drawn only while loading
 * is false, and clearing loading triggers a full refresh.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.view.RoomListTable;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private RoomActionListener listener;

    private List<RoomVo> roomList;

    /**
     * Sets the day passed to the time table along with each room's bookings. setDateMillis stores
     * it without refreshing, so a change appears only when rows are next bound.
     */
    private long dateMillis = 0L;

    /**
     * Mode 1 is the booking view and 2 is the management view with the leading add-room row.
     * Values other than 2 mostly act like 1, except that a disabled room's table is shown only
     * when mode is exactly 1.
     */
    private int mode = 1;

    /**
     * While this is true, enabled rooms skip setBookings, so a recycled table keeps its previous
     * bookings until loading ends.
     */
    private boolean loading = false;

    public MeetingRoomListAdapter(Context context, List<RoomVo> roomList, RoomActionListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
        this.roomList = roomList;
        this.context = context;
    }

    /**
     * Only the change to false refreshes; setting true changes nothing on screen until the next
     * bind.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            notifyDataSetChanged();
        }
    }

    /**
     * For disabled rooms, greys the name, location and remark and dims the approval label to 30%.
     * Otherwise it restores the normal colors. Both branches set every view, so a recycled holder
     * never keeps the other state.
     */
    private void updateTextColors(RoomItemViewHlder holder, boolean isDisable) {
        if (isDisable) {
            holder.roomNameTv.setTextColor(ContextCompat.getColor(context, R.color.c_gray3));
            holder.locationTv.setTextColor(ContextCompat.getColor(context, R.color.c_gray3));
            holder.remarkTv.setTextColor(ContextCompat.getColor(context, R.color.c_gray3));
            holder.statusTv.setAlpha(0.3f);
        } else {
            holder.roomNameTv.setTextColor(ContextCompat.getColor(context, R.color.c_black));
            holder.locationTv.setTextColor(ContextCompat.getColor(context, R.color.c_gray4));
            holder.remarkTv.setTextColor(ContextCompat.getColor(context, R.color.c_gray4));
            holder.statusTv.setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() {
        // Mode 2 adds one row for the add-room entry, so a null or empty list still shows that
        // row; for example, 4 rooms give 5 rows.
        if (mode == 2) {
            if (CollectionUtils.isEmptyCollection(roomList)) {
                return 1;
            } else {
                return roomList.size() + 1;
            }
        } else {
            if (CollectionUtils.isEmptyCollection(roomList)) {
                return 0;
            } else {
                return roomList.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the add-room row, which exists only at position 0 in mode 2. Every other
        // row is type 2, matching the branches in onCreateViewHolder.
        if (mode == 2 && position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Never returns null. A null or empty list yields a new list that is not attached to the
     * adapter, so adding to it changes nothing shown.
     */
    public List<RoomVo> getRoomList() {
        if (CollectionUtils.isEmptyCollection(roomList)) {
            return new ArrayList<>();
        } else {
            return roomList;
        }
    }

    /**
     * Returns the last room's id, or 0 when there are no rooms.
     */
    public long getLastRoomId() {
        if (CollectionUtils.isEmptyCollection(roomList)) {
            return 0;
        }
        return roomList.get(roomList.size() - 1).getRoomId();
    }

    /**
     * Removes by equals, so it depends on RoomVo's equality. A room that is not in the list leaves
     * it unchanged but still causes a refresh.
     */
    public void removeRoom(RoomVo devices) {
        if (CollectionUtils.isEmptyCollection(roomList)) {
            return;
        }
        roomList.remove(devices);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The add-room row carries no data: it only forwards clicks and returns before any room
        // field is read.
        if (viewHolder instanceof AddRoomViewHolder) {
            viewHolder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onAddRoomClick();
                    }
                }
            });
            return;
        }
        final RoomItemViewHlder holder = (RoomItemViewHlder) viewHolder;
        final RoomVo room;
        // Mode 2 shifts positions by one for the add-room row; for example, position 3 shows
        // roomList index 2.
        if (mode == 2) {
            room = roomList.get(position - 1);
            holder.btnLayout.setVisibility(View.VISIBLE);
        } else {
            room = roomList.get(position);
            holder.btnLayout.setVisibility(View.GONE);
        }


        holder.roomNameTv.setText(room.getName());
        // Capacity shows only when positive; zero or a negative count hides it.
        if (room.getHoldCounts() > 0) {
            holder.sizeTv.setVisibility(View.VISIBLE);
            holder.sizeTv.setText(String.valueOf(room.getHoldCounts()));
        } else {
            holder.sizeTv.setVisibility(View.GONE);
        }
        // An empty formatted equipment string hides the devices line.
        String deviceStr = MeetingRoomUtils.formatSplitText(room.getEquipments());

        if (!TextUtils.isEmpty(deviceStr)) {
            holder.devicesTv.setVisibility(View.VISIBLE);
            holder.devicesTv.setText(deviceStr);
        } else {
            holder.devicesTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(room.getLocation())) {
            holder.locationTv.setVisibility(View.VISIBLE);
            holder.locationTv.setText(room.getLocation());
        } else {
            holder.locationTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(room.getRemark())) {
            holder.remarkTv.setVisibility(View.VISIBLE);
            holder.remarkTv.setText(context.getString(R.string.room_list_remark, room.getRemark()));
        } else {
            holder.remarkTv.setVisibility(View.GONE);
        }


        holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Checks the disabled flag at click time on the bound room, so clicks on a
                // disabled room's row do nothing.
                if (listener != null && !room.getIsDisabled()) {
                    listener.onRoomClick(room);
                }
            }
        });

        // statusTv is shown only for rooms that need approval.
        if (room.isIfNeedApprove()) {
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }


        if (room.getIsDisabled()) {
            // Disabled rooms lose the row background and show a suspend icon with its own click
            // callback, since their row clicks are ignored.
            holder.viewItem.setBackground(null);
            holder.suspendIcon.setVisibility(View.VISIBLE);
            holder.suspendIcon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onDisabledIconClick(room);
                    }
                }
            });

            // In mode 1 the table stays visible but disabled, at 30% alpha; in any other mode it
            // is hidden.
            if(mode == 1) {
                holder.timeTable.setVisibility(View.VISIBLE);
                holder.timeTable.disable();
                holder.timeTable.setAlpha(0.3f);
            }else{
                holder.timeTable.setVisibility(View.GONE);
            }

            // For a disabled room, the suspend button turns into a resume action in the success
            // color.
            holder.btnSuspend.setText(R.string.meeting_room_open);
            holder.btnSuspend.setTextColor(ContextCompat.getColor(context, R.color.c_success));
            holder.btnSuspend.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onResumeRoom(room);
                    }
                }
            });

        } else {
            holder.btnSuspend.setText(R.string.meeting_room_suspend);
            holder.btnSuspend.setTextColor(ContextCompat.getColor(context, R.color.c_dark));
            holder.btnSuspend.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onSuspendRoom(room);
                    }
                }
            });
            holder.suspendIcon.setVisibility(View.GONE);

            // Enabled rooms show the table at full alpha outside mode 2, with bookings for
            // dateMillis drawn unless loading is set.
            if(mode == 2) {
                holder.timeTable.setVisibility(View.GONE);
            }else {
                holder.timeTable.setVisibility(View.VISIBLE);
                holder.timeTable.setAlpha(1f);
                if (!loading) {
                    holder.timeTable.setBookings(room.getBookingTimes(), dateMillis);
                }
            }
        }
        // Runs after both branches so the text colors always follow the room's disabled flag.
        updateTextColors(holder, room.getIsDisabled());

        // Delete and edit listeners are set on every room row, but the buttons are visible only in
        // mode 2, where btnLayout is shown.
        holder.btnDel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onDeleteRoom(room);
                }
            }
        });

        holder.btnEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onEditRoom(room);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns viewType 1 only for the first row in mode 2.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_room, parent, false);
            return new AddRoomViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_room, parent, false);
            return new RoomItemViewHlder(v);
        }
    }

    /**
     * Replaces the list reference and redraws all rows; null gives zero rows in mode 1 and only
     * the add row in mode 2.
     */
    public void setRoomList(List<RoomVo> roomList) {
        this.roomList = roomList;
        notifyDataSetChanged();
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    /**
     * Holds one room row's views, bound by ButterKnife from the item_meeting_room layout when the
     * holder is created.
     */
    class RoomItemViewHlder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.view_item)
        RelativeLayout viewItem;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.suspend_icon)
        View suspendIcon;
        @BindView(R.id.device_list)
        FlowLayoutTagView deviceList;
        @BindView(R.id.location_tv)
        TextView locationTv;

        @BindView(R.id.btn_layout)
        View btnLayout;

        @BindView(R.id.btn_edit)
        TextView btnEdit;

        @BindView(R.id.btn_suspend)
        TextView btnSuspend;

        @BindView(R.id.btn_del)
        TextView btnDel;

        @BindView(R.id.status_tv)
        TextView statusTv;

        @BindView(R.id.time_layout2)
        RoomListTable timeTable;

        @BindView(R.id.size_tv)
        TextView sizeTv;

        @BindView(R.id.devices_tv)
        TextView devicesTv;

        RoomItemViewHlder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the add-room row; it needs no child views because the whole item view is the
     * click target.
     */
    static class AddRoomViewHolder extends RecyclerView.ViewHolder {

        AddRoomViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives row actions, each with the RoomVo that was bound to the row when it was clicked.
     */
    public interface RoomActionListener {
        void onAddRoomClick();

        void onRoomClick(RoomVo room);

        void onResumeRoom(RoomVo room);

        void onSuspendRoom(RoomVo meetingRoom);

        void onDeleteRoom(RoomVo meetingRoom);

        void onEditRoom(RoomVo meetingRoom);

        void onDisabledIconClick(RoomVo room);
    }
}
