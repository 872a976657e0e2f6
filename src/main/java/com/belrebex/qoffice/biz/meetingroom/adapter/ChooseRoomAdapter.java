/*
 * Feeds a list of room choices that mixes section headers with room rows, chosen by each
 * RoomChoiceVo's type, from a list the caller owns. getView reuses or inflates a row view for the
 * choice's type and keeps a holder in the view's tag. It then passes the work to that holder's
 * bind. Room rows read the adapter's selectedChoice and the next list entry. Changing the
 * selection therefore goes through setSelectedChoice or setSelectedChoiceAt, which redraw the rows
 * through notifyDataSetChanged.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class ChooseRoomAdapter extends BaseAdapter {
    /**
     * A choice created with 0. ChooseRoomFoot compares its bound choice with this value using
     * equals to pick its check glyph and its keyboard behaviour.
     */
    public static final RoomChoiceVo EMPTY_CHOICE = new RoomChoiceVo(0);

    private Activity activity;

    /**
     * Held by reference, not copied, so the caller's later changes to the list appear after
     * notifyDataSetChanged.
     */
    private List<RoomChoiceVo> choices;

    /**
     * Compared with equals against each room row in bind. While it is null, no row shows the
     * icon_font_xuanzhong glyph.
     */
    private RoomChoiceVo selectedChoice;

    public ChooseRoomAdapter(Activity activity, List<RoomChoiceVo> choices, long streamTime) {
        this.activity = activity;
        this.choices = choices;
    }

    /**
     * Holder for a room row (types 3 and 4). One is created per inflated item_choose_room view and
     * reused for as long as that view is recycled.
     */
    class RoomChoiceViewHolder {
        @BindView(R.id.check_fi)
        FontIcon checkFi;
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.order_time_layout)
        LinearLayout orderTimeLayout;
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.location_layout)
        LinearLayout locationLayout;
        @BindView(R.id.seat_tv)
        TextView seatTv;
        @BindView(R.id.seat_layout)
        LinearLayout seatLayout;
        @BindView(R.id.device_tv)
        TextView deviceTv;
        @BindView(R.id.device_layout)
        LinearLayout deviceLayout;
        @BindView(R.id.memo_tv)
        TextView memoTv;
        @BindView(R.id.memo_layout)
        LinearLayout memoLayout;
        @BindView(R.id.member_arrow_fi)
        FontIcon memberArrowFi;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.approve_tv)
        View approveTv;

        private RoomChoiceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the check glyph, the room details, the divider and the approval badge. Every branch
         * sets visibility explicitly, so a recycled view keeps nothing from the row it showed
         * before.
         */
        private void bind(int position, RoomChoiceVo choice) {
            // Type 4 rows always get icon_font_weixuanzhong in half-alpha c_gray3, even when they
            // equal selectedChoice. Only other room rows can show icon_font_xuanzhong in c_brand.
            if (choice.getType() == 4) {
                checkFi.setText(R.string.icon_font_weixuanzhong);
                checkFi.setTextColor(ColorUtils.getResourceColorWithAlpha(0.5f, R.color.c_gray3));
            } else if (choice.equals(selectedChoice)) {
                checkFi.setText(R.string.icon_font_xuanzhong);
                checkFi.setTextColor(activity.getResources().getColor(R.color.c_brand));
            } else {
                checkFi.setText(R.string.icon_font_weixuanzhong);
                checkFi.setTextColor(activity.getResources().getColor(R.color.c_gray3));
            }

            // roomVo must be non-null, since bindRoomInfo and isIfNeedApprove both dereference it.
            RoomVo roomVo;

            if (choice.getType() == 3) {
                orderTimeLayout.setVisibility(View.GONE);
                roomVo = choice.getRoomVo();
                memberArrowFi.setVisibility(View.VISIBLE);
            } else {
                orderTimeLayout.setVisibility(View.GONE);
                roomVo = choice.getRoomVo();
                memberArrowFi.setVisibility(View.VISIBLE);
            }

            bindRoomInfo(roomVo);
            updateDivider(position);


            if (roomVo.isIfNeedApprove()) {
                approveTv.setVisibility(View.VISIBLE);
            } else {
                approveTv.setVisibility(View.GONE);
            }
        }

        /**
         * Example: with 5 choices, position 4 hides the divider because 4 >= 5 - 1. Position 2
         * followed by a type 1 entry also hides it, while position 2 followed by a type 3 entry
         * shows it.
         */
        private void updateDivider(int position) {
            if (position >= getCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                RoomChoiceVo nextChoice = choices.get(position + 1);
                // no divider right before a section title
                if (nextChoice.getType() == 1 ||
                        nextChoice.getType() == 2) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Each optional detail line hides its whole layout, not just its text, when there is
         * nothing to show. That means a TextUtils.isEmpty value for text, or a seat count of 0 or
         * less.
         */
        private void bindRoomInfo(RoomVo roomVo) {
            roomNameTv.setText(roomVo.getName());

            if (!TextUtils.isEmpty(roomVo.getLocation())) {
                locationLayout.setVisibility(View.VISIBLE);
                locationTv.setText(roomVo.getLocation());
            } else {
                locationLayout.setVisibility(View.GONE);
            }

            if (roomVo.getHoldCounts() > 0) {
                seatLayout.setVisibility(View.VISIBLE);
                // Appending "" turns the int count into its decimal text. Passing the bare int to
                // setText would be read as a string resource id.
                seatTv.setText(roomVo.getHoldCounts() + "");
            } else {
                seatLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(roomVo.getEquipments())) {
                deviceLayout.setVisibility(View.VISIBLE);
                deviceTv.setText(roomVo.getEquipments());
            } else {
                deviceLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(roomVo.getRemark())) {
                memoLayout.setVisibility(View.VISIBLE);
                memoTv.setText(roomVo.getRemark());
            } else {
                memoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for a section header row. Its switch sets text only for types 1 and 2, so any other
     * type would keep whatever text the view already had.
     */
    class TitleViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        private TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bind(RoomChoiceVo choice) {
            switch (choice.getType()) {
                case 1:
                    titleTv.setText(R.string.meeting_room_free);
                    break;
                case 2:
                    titleTv.setText(R.string.meeting_room_clash);
                    break;
            }
        }
    }

    // types 1 and 2 are section titles, 3 and 4 are room rows
    private boolean matchesViewType(View view, int itemType) {
        // A recycled view is reusable only if its tag holds the holder class for the row kind
        // needed. A view with no tag fails both instanceof checks.
        if (itemType == 1 || itemType == 2) {
            return view.getTag() instanceof TitleViewHolder;
        } else {
            return view.getTag() instanceof RoomChoiceViewHolder;
        }
    }

    /**
     * Rows pick their check glyph at bind time, so notifyDataSetChanged is needed to redraw both
     * the old and the new selection.
     */
    public void setSelectedChoice(RoomChoiceVo selectedChoice) {
        this.selectedChoice = selectedChoice;
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as setSelectedChoice: it stores the choice and redraws every row.
     */
    public void setSelectedChoiceAt(long fromTime, long toTime, RoomChoiceVo selectedChoice) {
        this.selectedChoice = selectedChoice;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 without calling size when CollectionUtils reports the list as empty.
        return CollectionUtils.isEmptyCollection(choices) ? 0 : choices.size();
    }

    @Override
    public Object getItem(int position) {
        return choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when items are inserted or removed before it.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // The choice's type is used directly as the view type, so BaseAdapter requires it to lie
        // between 0 and getViewTypeCount() - 1.
        return choices.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Six slots cover type values 0 through 5, which includes the 1 to 4 handled here.
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        int itemViewType = getItemViewType(position);
        // Inflates a new view when there is none to reuse or when the reused view's holder does
        // not fit this type. Passing the parent with attachToRoot false applies its layout params
        // but leaves attaching the view to the list.
        if (view == null || !matchesViewType(view, itemViewType)) {
            if (itemViewType == 1 || itemViewType == 2) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_room_title, parent, false);
                view.setTag(new TitleViewHolder(view));
            } else if (itemViewType == 3 || itemViewType == 4) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_choose_room, parent, false);
                view.setTag(new RoomChoiceViewHolder(view));
            }
        }

        // Only types 1 to 4 get a view inflated and bound, so every choice must carry one of them.
        RoomChoiceVo choice = choices.get(position);

        if (itemViewType == 1 || itemViewType == 2) {
            ((TitleViewHolder) view.getTag()).bind(choice);
        } else if (itemViewType == 3 || itemViewType == 4) {
            ((RoomChoiceViewHolder) view.getTag()).bind(position, choice);
        }

        return view;
    }

}
