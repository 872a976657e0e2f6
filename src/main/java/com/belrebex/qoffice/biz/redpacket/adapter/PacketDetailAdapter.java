/*
 * Drives a RecyclerView that shows one red packet's detail: row 0 is a header summarising the
 * packet, and each later row shows one sub-packet. The owner supplies the detail and the
 * payout-account info through the two setters, and each setter redraws the whole list; until a
 * detail arrives the list is empty. The header holder picks one of four bind routines by packet
 * type. Each routine fills the shared header views and then calls updateHintState, which sets the
 * hint area and withdraw button from the amount picked and the account state. Withdraw taps go to
 * the listener given at construction, while the other header taps open screens directly.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.im.model.ImAddressVo;
import com.belrebex.qoffice.biz.navigation.PositionDetailActivity;
import com.belrebex.qoffice.biz.redpacket.PacketRecordsActivity;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketLocationVO;
import com.belrebex.qoffice.biz.redpacket.model.RedUserVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.sdcy.R;

import java.util.List;

public class PacketDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Detail being shown; it is null until setPacketDetail is called. The bind paths read it
     * without a null check and rely on getItemCount returning 0 while it is null.
     */
    private RedPacketDetailVO packetDetail;
    /**
     * Payout-account info. It may stay null, which hasBuyerAccount treats as no account bound.
     */
    private AliInfoVO aliInfo;
    /**
     * Receives only taps on the withdraw button. It may be null, and then those taps do nothing.
     */
    private View.OnClickListener clickListener;

    public PacketDetailAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // the first row is the header, the rest are the opened sub packets
    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the header layout in onCreateViewHolder; any other value gives a
        // sub-packet row.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // With no detail yet there are no rows at all, which also keeps the bind paths from
        // reading a null detail.
        if (packetDetail == null) {
            return 0;
        }
        // A single-type packet gets a second row only when the viewer sent it and someone has
        // opened it. Other types add one row per sub-packet: 3 sub-packets give 4 rows, and a null
        // or empty list gives just the header.
        if (packetDetail.isSingleType()) {
            if (packetDetail.fromMe() && !packetDetail.nobodyOpen()) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (CollectionUtils.isNotEmptyCollection(packetDetail.getSubRedPackets())) {
                return packetDetail.getSubRedPackets().size() + 1;
            }
            return 1;
        }
    }

    /**
     * Replaces the shown detail and rebinds every row; passing null empties the list.
     */
    public void setPacketDetail(RedPacketDetailVO packetDetail) {
        this.packetDetail = packetDetail;
        notifyDataSetChanged();
    }

    /**
     * Stores the account info and rebinds all rows, because the header's hint and withdraw button
     * depend on whether a buyer account id is present.
     */
    public void setAliInfo(AliInfoVO aliInfo) {
        this.aliInfo = aliInfo;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData();
        } else if (holder instanceof ItemViewHolder) {
            // Positions are shifted by one for the header, so position 1 shows sub-packet 0.
            List<SubRedPacketDetailVO> subPackets = packetDetail.getSubRedPackets();
            ((ItemViewHolder) holder).bindSubPacket(subPackets.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than 1 falls through to a sub-packet row.
        if (viewType != 1) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_packet_detail, group, false));
        } else {
            return new HeaderViewHolder(inflater.inflate(R.layout.header_packet_detail, group, false));
        }
    }


    /**
     * Header row. As an inner class it reads the adapter's current detail, account info, context
     * and listener at bind time and at click time, not when it is created.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_iv)
        ImageView topIv;

        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.wish_tv)
        TextView wishTv;
        @BindView(R.id.position_layout)
        View positionLayout;
        @BindView(R.id.position_tv)
        TextView positionTv;

        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.money_unit_tv)
        TextView moneyUnitTv;
        @BindView(R.id.withdraw_tv)
        TextView withdrawTv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        @BindView(R.id.divide_line)
        View divideLine;

        @BindView(R.id.no_bind_hint_tv)
        TextView noBindHintTv;
        @BindView(R.id.no_bind_help_fi)
        FontIcon noBindHelpFi;
        @BindView(R.id.has_bind_hint1_tv)
        TextView hasBindHint1Tv;
        @BindView(R.id.has_bind_hint2_tv)
        TextView hasBindHint2Tv;
        @BindView(R.id.hint_layout)
        LinearLayout hintLayout;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Adds the underline flag to the existing paint flags, so any flags already set are
            // kept.
            positionTv.getPaint().setFlags(positionTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);


            // Debounced, so a rapid double tap reaches the listener once; the tapped view is
            // passed through unchanged.
            withdrawTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });

            // Opens the records screen directly instead of going through the adapter's listener.
            hasBindHint2Tv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    PacketRecordsActivity.startRecords(context);
                }
            });

            // Unlike the other handlers, this one is not debounced. It shows the not-bound
            // explanation text in a dialog with the i_know label.
            noBindHelpFi.setOnClickListener(v -> DialogUtils.showMessageWithOptionalButton(context, context.getString(R.string.red_packet_not_bind_hint),
                    context.getString(R.string.i_know), null, true));

            positionLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Reads the location at tap time, so it reflects the latest detail; if there
                    // is no location, the tap is ignored.
                    RedPacketLocationVO locationVO = packetDetail.getRplInfo();
                    if (locationVO == null) {
                        return;
                    }
                    ImAddressVo addressVo = new ImAddressVo();
                    addressVo.setLatitude(locationVO.getLatitude());
                    addressVo.setLongitude(locationVO.getLongitude());
                    addressVo.setScope(locationVO.getRange());

                    addressVo.setTitle(locationVO.getPoi());
                    addressVo.setDetail(locationVO.getAddress());
                    PositionDetailActivity.launch(context, addressVo, null);
                }
            });
        }


        /**
         * True only when account info has arrived and carries a non-empty buyer account id.
         */
        private boolean hasBuyerAccount() {
            return aliInfo != null && !TextUtils.isEmpty(aliInfo.getBuyerAccountId());
        }

        /**
         * First sets the money colour by packet type. When isHit is false, it hides both the hint
         * area and the withdraw button. When isHit is true, it picks one of three states:
         * duplicate and not credited (gray "returned" hint), bound or credited (bound hints), or
         * not bound (hint with remaining time plus a bind button). Callers pass pickMoney() > 0.
         */
        private void updateHintState(boolean isHit) {
            if (packetDetail.isBelongType()) {
                moneyTv.setTextColor(context.getResources().getColor(R.color.c_vip));
                moneyUnitTv.setTextColor(context.getResources().getColor(R.color.c_vip));
            } else {
                moneyTv.setTextColor(context.getResources().getColor(R.color.c_dark));
                moneyUnitTv.setTextColor(context.getResources().getColor(R.color.c_dark));
            }

            if (!isHit) {
                withdrawTv.setVisibility(View.GONE);
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);
                // Checked first, so a duplicate packet not yet credited shows this gray state even
                // when an account is bound. In that case the withdraw button is offered only if no
                // account id is known.
                if (packetDetail.getIsDup() && !packetDetail.moneyIntoAccount()) {
                    hasBindHint1Tv.setVisibility(View.GONE);
                    hasBindHint2Tv.setVisibility(View.GONE);
                    noBindHintTv.setVisibility(View.VISIBLE);
                    noBindHelpFi.setVisibility(View.VISIBLE);
                    // Overrides the type colour set at the top, so gray wins in this state.
                    moneyTv.setTextColor(context.getResources().getColor(R.color.c_gray3));
                    moneyUnitTv.setTextColor(context.getResources().getColor(R.color.c_gray3));

                    noBindHintTv.setText(context.getString(R.string.packet_unbind_back));

                    if (hasBuyerAccount()) {
                        withdrawTv.setVisibility(View.GONE);
                    } else {
                        withdrawTv.setVisibility(View.VISIBLE);
                        withdrawTv.setText(context.getString(R.string.packet_bind_2));
                    }

                } else if (hasBuyerAccount() || packetDetail.moneyIntoAccount()) {
                    hasBindHint1Tv.setVisibility(View.VISIBLE);
                    hasBindHint2Tv.setVisibility(View.VISIBLE);
                    noBindHintTv.setVisibility(View.GONE);
                    noBindHelpFi.setVisibility(View.GONE);
                    withdrawTv.setVisibility(View.GONE);
                } else {
                    hasBindHint1Tv.setVisibility(View.GONE);
                    hasBindHint2Tv.setVisibility(View.GONE);
                    noBindHintTv.setVisibility(View.VISIBLE);
                    noBindHelpFi.setVisibility(View.VISIBLE);
                    withdrawTv.setVisibility(View.VISIBLE);
                    // split the remaining time (ms) into hours and minutes
                    long leftTime = packetDetail.getDupTime();
                    // Example: 5,400,000 ms gives hour 1 and min 30, while 90,000 ms gives hour 0
                    // and min 1.
                    long hour = leftTime / 3600000;
                    long min = (leftTime % 3600000) / 60000;
                    if (hour > 0) {
                        noBindHintTv.setText(context.getString(R.string.packet_unbind_left_time, hour, min));
                    } else {
                        // A time under one minute would read 0, so at least 1 minute is shown; a
                        // zero or negative remaining time also shows 1.
                        noBindHintTv.setText(context.getString(R.string.packet_unbind_left_time_2, min <= 0 ? 1 : min));
                    }
                    withdrawTv.setText(context.getString(R.string.packet_bind));
                }
            }
        }

        /**
         * Header for a single-type packet. It shows the picked amount only when that amount is
         * positive. For the sender it also shows a status line, chosen in the order overdue,
         * unopened, opened, each with the total amount.
         */
        private void bindSingle() {
            topIv.setBackgroundResource(R.drawable.redpacket_normal_detail_bg);
            avatarView.setStrokeColor(context.getResources().getColor(R.color.c_vip));

            RedUserVO redUser = packetDetail.getFromUser();
            // Without a sender, the avatar and name keep whatever an earlier bind of this recycled
            // row set.
            if (redUser != null) {
                avatarView.setAvatarByUser(redUser.getName(), redUser.getUid());
                nameTv.setText(context.getString(R.string.red_packet_belong_who, redUser.getName()));
            }

            wishTv.setText(packetDetail.getContent());
            positionLayout.setVisibility(View.GONE);

            long money = packetDetail.pickMoney();
            if (money > 0) {
                moneyTv.setVisibility(View.VISIBLE);
                moneyUnitTv.setVisibility(View.VISIBLE);
                moneyTv.setText(RedPacketUtils.formatMoney(money));
                moneyUnitTv.setText(context.getString(R.string.yuan));
            } else {
                moneyTv.setVisibility(View.GONE);
                moneyUnitTv.setVisibility(View.GONE);
                withdrawTv.setVisibility(View.GONE);
            }
            updateHintState(money > 0);

            if (packetDetail.fromMe()) {
                statusTv.setVisibility(View.VISIBLE);
                // Overdue is checked before unopened, so an expired packet that nobody opened
                // shows the overdue text.
                if (packetDetail.showOverdue()) {
                    statusTv.setText(context.getString(R.string.red_packet_single_overdue, RedPacketUtils.formatMoney(packetDetail.getTotalMoney())));
                } else if (packetDetail.nobodyOpen()) {
                    statusTv.setText(context.getString(R.string.red_packet_wait, RedPacketUtils.formatMoney(packetDetail.getTotalMoney())));
                } else {
                    statusTv.setText(context.getString(R.string.red_packet_single_hint, RedPacketUtils.formatMoney(packetDetail.getTotalMoney())));
                }
            } else {
                statusTv.setVisibility(View.GONE);
            }
        }

        /**
         * Header for the default type. Money is handled as for single packets, but the status line
         * is always shown. The sender sees opened and total counts with opened and total amounts;
         * others see only the counts.
         */
        private void bindNormal() {
            topIv.setBackgroundResource(R.drawable.redpacket_normal_detail_bg);
            avatarView.setStrokeColor(context.getResources().getColor(R.color.c_vip));

            RedUserVO redUser = packetDetail.getFromUser();
            if (redUser != null) {
                avatarView.setAvatarByUser(redUser.getName(), redUser.getUid());
                nameTv.setText(context.getString(R.string.red_packet_belong_who, redUser.getName()));
            }
            wishTv.setText(packetDetail.getContent());
            positionLayout.setVisibility(View.GONE);

            long money = packetDetail.pickMoney();
            if (money > 0) {
                moneyTv.setVisibility(View.VISIBLE);
                moneyUnitTv.setVisibility(View.VISIBLE);
                moneyTv.setText(RedPacketUtils.formatMoney(money));
                moneyUnitTv.setText(context.getString(R.string.yuan));
            } else {
                moneyTv.setVisibility(View.GONE);
                moneyUnitTv.setVisibility(View.GONE);
            }
            updateHintState(money > 0);


            statusTv.setVisibility(View.VISIBLE);
            String statusText;
            if (packetDetail.fromMe()) {
                statusText = context.getString(R.string.red_packet_send_status, packetDetail.getOpenNum(), packetDetail.getTotalNum(),
                        RedPacketUtils.formatMoney(packetDetail.getOpenMoney()), RedPacketUtils.formatMoney(packetDetail.getTotalMoney()));
            } else {
                statusText = context.getString(R.string.red_packet_send_status_1, packetDetail.getOpenNum(), packetDetail.getTotalNum());
            }


            // The overdue text is prefixed to the status rather than replacing it, so the counts
            // stay visible.
            if (packetDetail.showOverdue()) {
                statusText = context.getString(R.string.red_packet_single_overdue_1) + statusText;
            }
            statusTv.setText(statusText);
        }

        /**
         * Header for a location packet. The money line always shows the per-packet amount from
         * eachMoney, while the hint state still depends on whether this viewer picked money.
         */
        private void bindLocation() {
            topIv.setBackgroundResource(R.drawable.redpacket_normal_detail_bg);
            avatarView.setStrokeColor(context.getResources().getColor(R.color.c_vip));

            RedUserVO redUser = packetDetail.getFromUser();
            if (redUser != null) {
                avatarView.setAvatarByUser(redUser.getName(), redUser.getUid());
                nameTv.setText(context.getString(R.string.red_packet_belong_who, redUser.getName()));
            }
            wishTv.setText(packetDetail.getContent());

            // The place row appears only when location info exists; tapping it opens the position
            // screen through the handler set in the constructor.
            RedPacketLocationVO locationInfo = packetDetail.getRplInfo();
            if (locationInfo != null) {
                positionTv.setText(locationInfo.getPoi());
                positionLayout.setVisibility(View.VISIBLE);
            } else {
                positionLayout.setVisibility(View.GONE);
            }

            long money = packetDetail.pickMoney();
            // Example: with eachMoney 500 and pickMoney 0, 500 is formatted and shown, while
            // updateHintState(false) hides the hint area and withdraw button.
            long weightMoney = packetDetail.eachMoney();
            moneyTv.setVisibility(View.VISIBLE);
            moneyUnitTv.setVisibility(View.VISIBLE);
            moneyTv.setText(RedPacketUtils.formatMoney(weightMoney));
            moneyUnitTv.setText(context.getString(R.string.yuan));
            updateHintState(money > 0);


            statusTv.setVisibility(View.VISIBLE);
            String statusText;
            if (packetDetail.fromMe()) {
                statusText = context.getString(R.string.red_packet_send_location_status, packetDetail.getOpenNum(), packetDetail.getTotalNum(),
                        RedPacketUtils.formatMoney(weightMoney));
            } else {
                statusText = context.getString(R.string.red_packet_send_status_1, packetDetail.getOpenNum(), packetDetail.getTotalNum());
            }


            if (packetDetail.showOverdue()) {
                statusText = context.getString(R.string.red_packet_single_overdue_1) + statusText;
            }
            statusTv.setText(statusText);
        }

        /**
         * Header for the belong type, with its own background and a white avatar ring. It shows
         * eachMoney with the per-each unit, and the status line gives only the total count.
         */
        private void bindBelong() {
            topIv.setBackgroundResource(R.drawable.redpacket_belong_detail_bg);
            avatarView.setStrokeColor(context.getResources().getColor(R.color.c_white));

            RedUserVO redUser = packetDetail.getFromUser();
            if (redUser != null) {
                avatarView.setAvatarByUser(redUser.getName(), redUser.getUid());
                nameTv.setText(context.getString(R.string.red_packet_belong_who, redUser.getName()));
            }

            wishTv.setText(packetDetail.getContent());
            positionLayout.setVisibility(View.GONE);

            long money = packetDetail.pickMoney();
            long weightMoney = packetDetail.eachMoney();
            moneyTv.setVisibility(View.VISIBLE);
            moneyUnitTv.setVisibility(View.VISIBLE);
            moneyTv.setText(RedPacketUtils.formatMoney(weightMoney));
            moneyUnitTv.setText(context.getString(R.string.yuan_for_each));

            updateHintState(money > 0);

            statusTv.setVisibility(View.VISIBLE);
            String statusText = context.getString(R.string.red_packet_send_belong_status, packetDetail.getTotalNum());
            if (packetDetail.showOverdue()) {
                statusText = context.getString(R.string.red_packet_single_overdue_1) + statusText;
            }
            statusTv.setText(statusText);
        }


        /**
         * Dispatches by type in a fixed order: single first, then belong, then location, and
         * everything else is treated as normal. A detail that matches several checks takes the
         * first one.
         */
        public void bindData() {
            if (packetDetail.isSingleType()) {
                bindSingle();
            } else if (packetDetail.isBelongType()) {
                bindBelong();
            } else if (packetDetail.isLocationType()) {
                bindLocation();
            } else {
                bindNormal();
            }
            // The divider shows only when rows follow the header, as counted by the adapter's
            // getItemCount.
            if(getItemCount() <= 1){
                divideLine.setVisibility(View.GONE);
            }else {
                divideLine.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Row for one sub-packet, bound from the sub-packet at its adapter position minus one.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.desc_fi)
        FontIcon descFi;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSubPacket(SubRedPacketDetailVO subPacket) {
            RedUserVO openUser = subPacket.getUser();
            // A missing user leaves the avatar and name from this row's earlier use.
            if (openUser != null) {
                avatarView.setAvatarByUser(openUser.getName(), openUser.getUid());
                titleTv.setText(openUser.getName());
            }

            // A positive open time marks the sub-packet as opened, so the time and amount are
            // shown. Otherwise the time is hidden and the not-opened text replaces the amount.
            if (subPacket.getOpenTime() > 0) {
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(DateUtils.formatDateAndTime(subPacket.getOpenTime()));
                moneyTv.setText(context.getString(R.string.red_packet_money_2, RedPacketUtils.formatMoney(subPacket.getMoney())));
            } else {
                timeTv.setVisibility(View.GONE);
                moneyTv.setText(context.getString(R.string.red_packet_no_pull_down));
            }

            // The best mark needs every packet opened: with 5 total and 4 opened it stays hidden
            // even on the best sub-packet.
            if (subPacket.getIsBest() && packetDetail.getTotalNum() == packetDetail.getOpenNum()) {
                descFi.setVisibility(View.VISIBLE);
                descTv.setVisibility(View.VISIBLE);
            } else {
                descFi.setVisibility(View.GONE);
                descTv.setVisibility(View.GONE);
            }
        }

    }
}
