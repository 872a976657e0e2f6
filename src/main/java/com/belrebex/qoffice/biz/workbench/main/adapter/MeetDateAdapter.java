/*
 * Feeds a RecyclerView with meeting invitation rows, or with one placeholder row when the list is
 * empty. getItemCount and getItemViewType test the same emptiness, so an empty list yields a
 * single item of type 1, built as an empty-state view, and any other list yields type 0 rows.
 * onBindViewHolder passes each entry to MeetStatusItem.bindData. That method fills the texts,
 * shows or hides the day label, styles the status badge through applyStatusStyle, and sets a click
 * handler that opens that entry's approval detail.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DateUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.qoffice.biz.workbench.model.main.ApproveStatusVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetDJDateVO;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class MeetDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation and resources, and cast to Activity when a row is tapped, so it must be
     * an Activity for clicks to work.
     */
    private Context context;
    /**
     * Held by reference and read at bind and click time by every row holder; addDates appends into
     * it in place.
     */
    private ArrayList<MeetDJDateVO> dateList;
    /**
     * Copied into the approval payload sent when a row is tapped.
     */
    private int subType;

    public MeetDateAdapter(Context context, int subType, ArrayList<MeetDJDateVO> dateList) {
        this.context = context;
        this.subType = subType;
        this.dateList = dateList;
    }

    @Override
    public int getItemCount() {
        // One placeholder row stands in for an empty list: no entries gives a count of 1, while
        // three entries give 3.
        return CollectionUtils.isEmptyCollection(dateList) ? 1 : dateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return CollectionUtils.isEmptyCollection(dateList) ? 1 : 0;
    }

    /**
     * Appends in place without notifying the adapter, so the caller must trigger a refresh, and
     * the current list must be non-null.
     */
    public void addDates(ArrayList<MeetDJDateVO> dates) {
        dateList.addAll(dates);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is skipped, which keeps dateList.get from running on an empty
        // list at position 0.
        if (holder instanceof MeetStatusItem) {
            ((MeetStatusItem) holder).bindData(dateList.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View detailView;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            StandardEmptyView view = new StandardEmptyView(context);
            // MATCH_PARENT on both axes lets the single placeholder fill the list area; only its
            // image and subtitle stay visible.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageRes(R.drawable.empty_meeting);
            view.setSubTitle(R.string.empty_meeting);
            view.setTitleVisable(View.GONE);
            view.setMainButtonVisibility(View.GONE);
            return new EmptyViewHolder(view);
        } else {
            detailView = inflater.inflate(R.layout.item_meet_date_layout, parent, false);
            return new MeetStatusItem(detailView);
        }
    }

    /**
     * Every branch sets text, color and background together, so a recycled badge never keeps the
     * previous row's look. The room approval status is checked first, and only values other than
     * 0, 2, 3 and -2 fall through to the meeting status and times.
     */
    private void applyStatusStyle(MeetDJDateVO vo, TextView tvStatus) {
        switch (vo.getMeetRoomApproveStatus()) {
            case 0:
                tvStatus.setText("审批中");
                tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_orange2));
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_orange_stroke));
                break;
            case 2:
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_red2));
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_stroke));
                break;
            case 3:
                tvStatus.setText("已撤回");
                tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_gray));
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gray2_stroke));
                break;
            case -2:
                tvStatus.setText("未提交审批");
                tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_red2));
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_stroke));
                break;
            // Here a meeting status of 2 shows as cancelled; otherwise the end time and report
            // time choose the label.
            default:
                if (vo.getStatus() == 2) {
                    tvStatus.setText("已取消");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_gray));
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gray2_stroke));
                } else {
                    // The endTime > 0 guard keeps an unset end time from counting as ended. An end
                    // time of 0 shows the notified badge, while an end time one minute in the past
                    // leads to the report check.
                    if (vo.getEndTime() > 0 && vo.getEndTime() <= System.currentTimeMillis()) {
                        // A positive report time marks the ended meeting as reported; zero leaves
                        // it awaiting a report.
                        if (vo.getReportTime() > 0) {
                            tvStatus.setText("已汇报");
                            tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_orange2));
                            tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_orange_stroke));
                        } else {
                            tvStatus.setText("待汇报");
                            tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_red2));
                            tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_stroke));
                        }
                    } else {
                        tvStatus.setText("已通知");
                        tvStatus.setTextColor(context.getResources().getColor(R.color.c_a_green));
                        tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_stroke));
                    }

                }
                break;
        }
    }

    /**
     * Holds one meeting row; ButterKnife fills its fields in the constructor and bindData reads
     * them.
     */
    class MeetStatusItem extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_time)
        TextView beginTime;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.ll_item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_time_end)
        TextView endTime;
        @BindView(R.id.content_tv)
        TextView content;
        @BindView(R.id.sender_tv)
        TextView createName;
        @BindView(R.id.tv_flag)
        TextView flag;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.v_parent)
        View vParent;


        public MeetStatusItem(View itemView) {
            super(itemView);
            // ButterKnife.bind uses MeetDateAdapter$MeetStatusItem_ViewBinding for this class, so
            // a row layout missing any bound id throws here.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position picks one of three cases for the day label and viewBottom. For day labels A, A,
         * B, rows 0 and 2 show the label and row 1 hides it. A one-entry list takes only the first
         * branch, where position 0 also equals size - 1, so viewBottom is hidden.
         */
        public void bindData(MeetDJDateVO vo, int position) {
            // the date header is only shown when the day differs from the previous item
            String current = DateTimeUtils.formatDayLabelWithDayBefore(vo.getBeginTime());
            if (position == 0) {
                date.setVisibility(View.VISIBLE);
                if (position == dateList.size() - 1) {
                    viewBottom.setVisibility(View.GONE);
                } else {
                    viewBottom.setVisibility(View.VISIBLE);
                }
            } else if (position > 0 && (position != dateList.size() - 1)) {
                viewBottom.setVisibility(View.VISIBLE);
                String befort = DateTimeUtils.formatDayLabelWithDayBefore(dateList.get(position - 1).getBeginTime());
                if (!current.equals(befort)) {
                    date.setVisibility(View.VISIBLE);
                } else {
                    date.setVisibility(View.GONE);
                }
            } else if (position == dateList.size() - 1) {
                viewBottom.setVisibility(View.GONE);
                String befort = DateTimeUtils.formatDayLabelWithDayBefore(dateList.get(position - 1).getBeginTime());
                if (!current.equals(befort)) {
                    date.setVisibility(View.VISIBLE);
                } else {
                    date.setVisibility(View.GONE);
                }
            }
            // Unlike applyStatusStyle this has no endTime > 0 guard, so an end time of 0 also
            // shows vParent.
            if (vo.getEndTime() <= System.currentTimeMillis()) {
                vParent.setVisibility(View.VISIBLE);
            } else {
                vParent.setVisibility(View.GONE);
            }
            content.setText(vo.getTitle());
            date.setText(current);
            createName.setText(vo.getCreatorName());
            // HH:mm gives a 24-hour clock, for example 14:05 rather than 2:05.
            beginTime.setText(DateUtils.formatDate(vo.getBeginTime(), "HH:mm"));
            endTime.setText(DateUtils.formatDate(vo.getEndTime(), "HH:mm"));
            flag.setText(vo.getMeetingType());

            applyStatusStyle(vo, tvStatus);


            // A new listener replaces the previous one on every bind, so a recycled row never
            // opens an earlier entry. The debouncing base ignores clicks that arrive in quick
            // succession.
            itemLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // This local vo shadows bindData's parameter. Fields are read from dateList at
                    // click time using the position captured at bind, so the list must still hold
                    // that entry there.
                    ApproveStatusVO vo = new ApproveStatusVO();
                    vo.setApproveId(dateList.get(position).getApproveId());
                    vo.setMeetRoomApproveStatus(dateList.get(position).getMeetRoomApproveStatus());
                    vo.setOrgId(dateList.get(position).getRoomOrgId());
                    vo.setSubType(subType);
                    // The payload travels as a JSON string from JsonUtils, and the cast requires
                    // the adapter's context to be an Activity.
                    WorkbenchNavigator.getInstance().openMeetApproveDetail((Activity) context, 1, dateList.get(position).getMeetingInviteId(), JsonUtils.toJson(vo), 1999);
                }
            });
        }


    }

    /**
     * Wraps the empty-state view and has no bound fields.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        private EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list, so the caller's changes appear on the next bind.
     */
    public ArrayList<MeetDJDateVO> getDateList() {
        return dateList;
    }

    /**
     * Swaps the reference without notifying the adapter; later addDates calls append to the new
     * list.
     */
    public void setDateList(ArrayList<MeetDJDateVO> dateList) {
        this.dateList = dateList;
    }
}
