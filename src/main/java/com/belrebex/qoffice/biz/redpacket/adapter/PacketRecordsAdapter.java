/*
 * Shows one red packet records detail as a list: a header row at position 0, then one row per
 * entry of detail.getRecordVOS(). setRecordsDetail supplies the data and refreshes everything.
 * getItemViewType picks the header style from packetType and detail.isReceive(),
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class to fill it from the shared detail field. Tapping a record row asks the presenter to load
 * that record's packet detail with the adapter position and a third argument of 1. For a
 * non-duplicate send record with status 1, a confirmation dialog comes first and the argument is
 * 2.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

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

import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.biz.redpacket.model.RecvRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SendRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.presenter.RedPacketDetailPresenter;
import com.belrebex.sdcy.R;

import java.util.List;

public class PacketRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, read string and color resources, and show the confirmation dialog.
     */
    private final Context context;
    /**
     * Only the value 2 is tested, and it selects the summary header (type 3) whether the detail is
     * for received or sent packets.
     */
    private int packetType;
    /**
     * Null until setRecordsDetail gives it a value, and while null the list is empty, so no other
     * method reads it.
     */
    private RedPacketRecordsDetailVO detail;

    /**
     * Gets loadRedPacketDetail calls from record-row clicks, the only place the adapter uses it.
     */
    private RedPacketDetailPresenter presenter;

    public PacketRecordsAdapter(Context context, int packetType, RedPacketDetailPresenter presenter) {
        this.context = context;
        this.packetType = packetType;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Without data the list has zero rows, so neither getItemViewType nor onBindViewHolder
        // runs against a null detail.
        if (detail == null) {
            return 0;
        }
        // Adds one row for the header, so three records give four rows: the header at 0 and the
        // records at 1 to 3.
        if (CollectionUtils.isNotEmptyCollection(detail.getRecordVOS())) {
            return detail.getRecordVOS().size() + 1;
        }
        // With no records the header still shows, so an empty record list yields a single row.
        return 1;
    }

    // 1: receive header, 2: send header, 3: summary header, 4: record row
    @Override
    public int getItemViewType(int position) {
        // Only row 0 is a header, and every later position is a record row, matching the position
        // - 1 offset in onBindViewHolder.
        if (position == 0) {
            if (packetType == 2) {
                return 3;
            } else {
                // Safe to read detail here because getItemCount returns 0 until detail is set.
                return detail.isReceive() ? 1 : 2;
            }
        }
        return 4;
    }

    /**
     * Replaces the whole dataset and redraws every row, so pass a complete detail; passing null
     * empties the list.
     */
    public void setRecordsDetail(RedPacketRecordsDetailVO detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by viewType, so each holder class needs
        // exactly one branch here.
        if (holder instanceof ReceiveHeaderViewHolder) {
            ((ReceiveHeaderViewHolder) holder).bindReceiveHeader();
        } else if (holder instanceof SendHeaderViewHolder) {
            ((SendHeaderViewHolder) holder).bindSendHeader();
        } else if (holder instanceof RecordViewHolder) {
            // Subtracts one for the header row, so position 1 shows record 0.
            List<RedPacketRecordVO> recordVOS = detail.getRecordVOS();
            ((RecordViewHolder) holder).bindRecord(recordVOS.get(position - 1));
        } else if (holder instanceof MoreHeaderViewHolder) {
            ((MoreHeaderViewHolder) holder).bindMoreHeader();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // viewType comes from getItemViewType, and any value other than 1, 2 or 3 gets a record
        // row.
        switch (viewType) {
            case 1:
                return new ReceiveHeaderViewHolder(inflater.inflate(R.layout.header_records_detail_receive, parent, false));
            case 2:
                return new SendHeaderViewHolder(inflater.inflate(R.layout.header_records_detail_send, parent, false));
            case 3:
                return new MoreHeaderViewHolder(inflater.inflate(R.layout.header_records_show_more, parent, false));
            default:
                return new RecordViewHolder(inflater.inflate(R.layout.item_records_detail_record, parent, false));
        }
    }

    /**
     * Header for received-packet details when packetType is not 2. It shows the current account's
     * avatar and name together with the total, count and best count taken from detail.
     */
    class ReceiveHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.total_tv)
        TextView totalTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.best_num_tv)
        TextView bestNumTv;

        public ReceiveHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the adapter's current detail at bind time, so after setRecordsDetail the refresh
         * shows the new totals.
         */
        public void bindReceiveHeader() {
            // Avatar and name come from the logged-in account through AccountManager, not from
            // detail.
            avatarView.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
            nameTv.setText(context.getString(R.string.red_packet_receive_record_name, AccountManager.getInstance().getUserName()));
            // The total goes through RedPacketUtils.formatMoney, while the counts are shown as
            // plain integers.
            totalTv.setText(RedPacketUtils.formatMoney(detail.getTotalMoney()));
            numTv.setText(String.valueOf(detail.getNum()));
            bestNumTv.setText(String.valueOf(detail.getBestNum()));
        }
    }

    /**
     * Header for sent-packet details when packetType is not 2. It matches the receive header but
     * has no best-count field and uses the send name string.
     */
    class SendHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.total_tv)
        TextView totalTv;
        @BindView(R.id.num_tv)
        TextView numTv;

        public SendHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSendHeader() {
            avatarView.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
            nameTv.setText(context.getString(R.string.red_packet_send_record_name, AccountManager.getInstance().getUserName()));
            totalTv.setText(RedPacketUtils.formatMoney(detail.getTotalMoney()));
            numTv.setText(String.valueOf(detail.getNum()));
        }
    }

    /**
     * Summary header used whenever packetType is 2, with three number and title slots that
     * bindMoreHeader fills according to detail.isReceive().
     */
    class MoreHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num1_tv)
        TextView num1Tv;
        @BindView(R.id.title1_tv)
        TextView title1Tv;
        @BindView(R.id.num1_layout)
        LinearLayout num1Layout;
        @BindView(R.id.num2_tv)
        TextView num2Tv;
        @BindView(R.id.title2_tv)
        TextView title2Tv;
        @BindView(R.id.num2_layout)
        LinearLayout num2Layout;
        @BindView(R.id.num3_tv)
        TextView num3Tv;
        @BindView(R.id.title3_tv)
        TextView title3Tv;
        @BindView(R.id.num3_layout)
        LinearLayout num3Layout;

        public MoreHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMoreHeader() {

            // Visibility is set in both branches so a reused holder does not keep the slot state
            // from its previous bind.
            if (detail.isReceive()) {

                // Received details show all three slots, with the best count in the third.
                num1Layout.setVisibility(View.VISIBLE);
                num2Layout.setVisibility(View.VISIBLE);
                num3Layout.setVisibility(View.VISIBLE);
                num1Tv.setText(RedPacketUtils.formatMoney(detail.getTotalMoney()));
                title1Tv.setText(context.getString(R.string.red_packet_receive_money));
                num2Tv.setText(String.valueOf(detail.getNum()));
                title2Tv.setText(context.getString(R.string.packet_count));
                num3Tv.setText(String.valueOf(detail.getBestNum()));
                title3Tv.setText(context.getString(R.string.red_packet_receive_best));

            } else {
                num1Layout.setVisibility(View.VISIBLE);
                num2Layout.setVisibility(View.VISIBLE);
                // Sent details use only two slots, and GONE makes the third take no space.
                num3Layout.setVisibility(View.GONE);
                num1Tv.setText(RedPacketUtils.formatMoney(detail.getTotalMoney()));
                title1Tv.setText(context.getString(R.string.red_packet_send_money));
                num2Tv.setText(String.valueOf(detail.getNum()));
                title2Tv.setText(context.getString(R.string.packet_count));
            }

        }
    }

    /**
     * One record row. Its item view carries the bound RedPacketRecordVO as its tag, so the click
     * handler reads the record shown at that moment.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.bottom_line)
        View bottomLine;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The debouncing listener drops taps that arrive in quick succession, so a burst of
            // taps does not start several detail loads.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // bindRecord sets this tag, so a row that was recycled and rebound reports its
                    // current record, not the one it was created with.
                    final RedPacketRecordVO tag = (RedPacketRecordVO) itemView.getTag();
                    if (tag instanceof SendRedPacketRecordVO) {
                        SendRedPacketRecordVO v1 = (SendRedPacketRecordVO) tag;
                        // a packet that has not been sent yet asks for confirmation first
                        if (!v1.getIsDup() && v1.getStatus() == 1) {
                            // The load runs only if the dialog's confirm action fires, and then
                            // with 2 instead of 1. getAdapterPosition is read at that moment,
                            // after the dialog closes.
                            DialogUtils.showTitleDialog(context, "确定发送", "点击确定后，红包会发送给相关人员", () -> presenter.loadRedPacketDetail(tag.getId(), getAdapterPosition(), 2));
                            // Returns so the load below with argument 1 does not also run.
                            return;
                        }
                    }
                    // Received records, duplicate send records and send records with a status
                    // other than 1 all load directly with argument 1.
                    presenter.loadRedPacketDetail(tag.getId(), getAdapterPosition(), 1);
                }
            });
        }

        public void bindRecord(RedPacketRecordVO recordVO) {
            // Set before any branch so the click handler always sees this row's record.
            itemView.setTag(recordVO);
            if (recordVO instanceof RecvRedPacketRecordVO) {
                RecvRedPacketRecordVO recvRecord = (RecvRedPacketRecordVO) recordVO;
                // A record without a sender shows an empty title instead of failing.
                titleTv.setText(recvRecord.getFromUser() != null ? recvRecord.getFromUser().getName() : "");
                timeTv.setText(DateUtils.formatDateAndTime(recvRecord.getSendTime()));
                moneyTv.setText(context.getString(R.string.red_packet_money_2, RedPacketUtils.formatMoney(recvRecord.getMoney())));

                // getGetStatus 2 selects status_1 and 3 selects status_2, and any other value
                // falls to status_3. All three put the packet type name into the same format
                // string.
                switch (recvRecord.getGetStatus()) {
                    case 2:
                        descTv.setText(context.getString(R.string.red_packet_type_status, RedPacketUtils.getPacketTypeName(recordVO.getType()), context.getString
                                (R.string.red_packet_status_1)));
                        break;
                    case 3:
                        descTv.setText(context.getString(R.string.red_packet_type_status, RedPacketUtils.getPacketTypeName(recordVO.getType()), context.getString
                                (R.string.red_packet_status_2)));
                        break;
                    default:
                        descTv.setText(context.getString(R.string.red_packet_type_status, RedPacketUtils.getPacketTypeName(recordVO.getType()), context.getString
                                (R.string.red_packet_status_3)));
                        break;
                }
            } else if (recordVO instanceof SendRedPacketRecordVO) {
                SendRedPacketRecordVO sendRecord = (SendRedPacketRecordVO) recordVO;
                // For sent records the title is the packet type name rather than a person's name.
                titleTv.setText(RedPacketUtils.getPacketTypeName(sendRecord.getType()));
                timeTv.setText(DateUtils.formatDateAndTime(sendRecord.getSendTime()));
                moneyTv.setText(context.getString(R.string.red_packet_money_2, RedPacketUtils.formatMoney(sendRecord.getMoney())));
                // The gray color is set on every bind because the status-1 branch below switches
                // to the caution color, and a recycled holder would otherwise keep it.
                descTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
                // Status 3 is checked before the duplicate flag. A status-3 record with getIsDup
                // true still shows status_3 with its got and total counts, and only a
                // non-duplicate record with status 1 gets the caution text.
                if (sendRecord.getStatus() == 3) {
                    descTv.setText(context.getString(R.string.red_packet_send_status_3, sendRecord.getGetCount(), sendRecord.getCount()));
                } else {
                    if (sendRecord.getIsDup()) {
                        descTv.setText(context.getString(R.string.red_packet_send_status_2, sendRecord.getGetCount(), sendRecord.getCount()));
                    } else {
                        if (sendRecord.getStatus() == 1) {
                            descTv.setTextColor(context.getResources().getColor(R.color.c_caution));
                            // Unlike the other three send-status strings, which fill in
                            // getGetCount and getCount, this text takes no counts.
                            descTv.setText(R.string.red_packet_send_status_4);
                        } else {
                            descTv.setText(context.getString(R.string.red_packet_send_status_1, sendRecord.getGetCount(), sendRecord.getCount()));
                        }
                    }
                }
            }
        }
    }
}
