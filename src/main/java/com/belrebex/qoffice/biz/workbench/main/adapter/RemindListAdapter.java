/*
 * Shows the workbench reminder list as a RecyclerView with six row kinds, chosen per item by
 * WorkBenchDayVO.getType(): 0 empty state, 1 a day of reminders, 2 a see-history header, 3 a
 * half-year footer, 4 a see-previous-month footer, 5 a month with no data. The caller supplies the
 * days list and the click listener, and markRead changes read flags on matching detail objects and
 * redraws. Only day rows and no-data month rows are filled from data on bind. The other kinds are
 * fixed views whose clicks open screens, report events or reach the caller's listener. mode
 * decides which event a detail click reports and whether past reminders are dimmed.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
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
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.newremind.RemindHistoryListActivity;
import com.belrebex.sdcy.R;

import com.jakewharton.rxbinding2.view.RxView;
import app.avatar.EmojiTextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description ：提醒列表adapter
 */
public class RemindListAdapter extends RecyclerView.Adapter {

    /**
     * Context used to inflate rows, build the empty view and start screens.
     */
    private Activity activity;
    /**
     * 1 turns on dimming of past reminders and the list-click event; any other value uses the
     * other-click event and no dimming.
     */
    private int mode;
    private List<WorkBenchDayVO> days;
    /**
     * Receives clicks on the previous-month footer, with that footer's layout as the view; may be
     * null.
     */
    private View.OnClickListener clickListener;

    public RemindListAdapter(Activity activity, List<WorkBenchDayVO> days, View.OnClickListener clickListener, int mode) {
        this.activity = activity;
        this.days = days;
        this.clickListener = clickListener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no view type is ever requested.
        return CollectionUtils.isNotEmptyCollection(days) ? days.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field is passed through unchanged as the view type and must be one of 0
        // to 5 handled in onCreateViewHolder.
        return days.get(position).getType();
    }


    /**
     * Marks every detail whose bid matches as read and no longer updated, across all day rows,
     * then redraws the whole list once if at least one matched. Example: bid 42 present in two
     * days' detail lists sets both to readStatus 1 and updateStatus 0. The next bind then gives
     * them the white background and leaves the status marker at its layout default.
     */
    public void markRead(long bid) {

        if (CollectionUtils.isEmptyCollection(days)) {
            return;
        }

        boolean isMark = false;

        for (WorkBenchDayVO workBenchDayVO : days) {

            // Only day rows (type 1) carry details; headers, footers and empty rows are skipped.
            if (workBenchDayVO.getType() == 1) {

                if (CollectionUtils.isEmptyCollection(workBenchDayVO.getDetails())) {

                    continue;
                }

                for (WorkbenchDetailVo detailVo : workBenchDayVO.getDetails()) {

                    if (detailVo.getBid() == bid) {
                        isMark = true;
                        detailVo.setReadStatus(1);
                        detailVo.setUpdateStatus(0);
                    }
                }
            }
        }

        // With no match nothing is redrawn, so an unknown bid costs only the walk through the
        // list.
        if (isMark) {
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of types 0, 2, 3 and 4 hold no per-item data and are left as created.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bind(days.get(position));
        } else if (holder instanceof MonthNoDataViewHolder) {
            ((MonthNoDataViewHolder) holder).bind(days.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Each layout is inflated with attachToRoot false, because RecyclerView attaches the
        // returned view itself.
        switch (viewType) {
            case 2:
                View headerSeeHistory = layoutInflater.inflate(R.layout.item_meet_header_see_history, parent, false);
                return new HeaderSeeHistoryViewHolder(headerSeeHistory);
            case 4:
                View footerSeePreviousMonth = layoutInflater
                        .inflate(R.layout.item_meet_footer_see_previous_month, parent, false);
                return new FooterSeePreviousMonthViewHolder(footerSeePreviousMonth);
            case 3:
                View footerShowHalfYear = layoutInflater
                        .inflate(R.layout.item_meet_footer_show_half_year, parent, false);
                return new FooterShowHalfYearViewHolder(footerShowHalfYear);
            case 1:
                View contentView = layoutInflater.inflate(R.layout.item_meet_list, parent, false);
                return new ContentViewHolder(contentView);
            case 0:
                // The empty state is built in code, fills the list area in both directions, and
                // shows only the image and the empty-reminder subtitle, with title and button
                // hidden.
                StandardEmptyView emptyView = new StandardEmptyView(activity);
                RecyclerView.LayoutParams whp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                emptyView.setLayoutParams(whp);
                emptyView.setImageRes(R.drawable.empty_zanwu);
                emptyView.setSubTitle(R.string.empty_remind);
                emptyView.setTitleVisable(View.GONE);
                emptyView.setMainButtonVisibility(View.GONE);
                return new EmptyStateViewHolder(emptyView);
            case 5:
                View monthNoData = layoutInflater.inflate(R.layout.item_remind_list_month_no_data, parent, false);
                return new MonthNoDataViewHolder(monthNoData);
            default:
                return null;
        }


    }

    /**
     * Renders one day: a date heading, plus one inflated row per reminder detail added under
     * dataLayout.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.data_layout)
        LinearLayout dataLayout;

        @BindView(R.id.view_divider)
        View mDivider;

        private ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(WorkBenchDayVO vo) {
            // Tags the row with its day so the item can be read back from the view through getTag.
            itemView.setTag(vo);
            String todayStr = WorkbenchScheduleUtils.formatDate(vo.getTime());
            timeTv.setText(todayStr);

            // The divider is hidden when the formatted date equals the literal 今天; every other
            // date shows it.
            if ("今天".equals(todayStr)) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }

            // Rows are rebuilt from scratch on every bind. Without clearing, a recycled holder
            // would also keep the previous day's details.
            dataLayout.removeAllViews();
            if (CollectionUtils.isNotEmptyCollection(vo.getDetails())) {
                for (WorkbenchDetailVo detailVo : vo.getDetails()) {
                    dataLayout.addView(createDetailView(detailVo));
                }
            }
        }

        /**
         * Builds one reminder row: time, emoji-parsed title, sender name, a click that opens the
         * detail screen, and visual state from the read, update and content-type flags. The row is
         * freshly inflated each time, so flags only need to switch markers on, and anything not
         * set keeps the layout's default.
         */
        private View createDetailView(final WorkbenchDetailVo detail) {
            View detailView = LayoutInflater.from(activity).inflate(R.layout.item_remind_list_data, dataLayout, false);
            TextView tvTime = detailView.findViewById(R.id.tv_time);
            TextView contentTv = detailView.findViewById(R.id.content_tv);
            TextView senderTv = detailView.findViewById(R.id.sender_tv);
            View imgIcon = detailView.findViewById(R.id.fi_icon);
            View imgArrow = detailView.findViewById(R.id.fi_arrow);
            View tvStatus = detailView.findViewById(R.id.tv_status);
            View tvVoice = detailView.findViewById(R.id.tv_voice);

            tvTime.setText(DateUtils.formatRemindTime(detail.getRemindTime()));
            contentTv.setText(EmojiTextUtils.parse(activity, detail.getTitle()));
            // The sender arrives as JSON text. If it does not parse into RxView CreateUser, the sender
            // line is left blank.
            CreateUser createUser = CommonUtils.fromJsonClass(detail.getFromUser(), CreateUser.class);
            senderTv.setText((createUser != null ? createUser.getName() : ""));
            // Opens the detail screen for this bid with request code 10021 so the activity gets
            // the result back, then reports a click event chosen by mode.
            detailView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    NewRemindDetailActivity.startForResult(activity, detail.getBid(), 0L, 10021);
                    if (mode == 1) {
                        DotClickReporter.report(CodeTable.remindDetailListClick);
                    } else {
                        DotClickReporter.report(CodeTable.remindDetailOtherClick);
                    }
                }
            });

            View rlRoot = detailView.findViewById(R.id.rl_root);
            // Unread (0) rows get the yellowish background and any other read status gets white,
            // which markRead produces by setting 1.
            if (detail.getReadStatus() == 0) {
                rlRoot.setBackgroundResource(R.drawable.yellowish_item_click);
            } else {
                rlRoot.setBackgroundResource(R.drawable.white_item_click);
            }

            // Dimming applies only in mode 1. Example: a reminder due one minute ago has
            // remindTime below the current millis, so time, title, icon, sender, arrow and voice
            // marker drop to half opacity. The status marker and background stay as they are.
            if (mode == 1) {
                if (detail.getRemindTime() < System.currentTimeMillis()) {
                    //修改颜色为灰色
                    setItemsAlpha(tvTime, contentTv, imgIcon, senderTv, imgArrow, tvVoice);
                }
            }

            // 1 marks a reminder as updated; markRead resets it to 0, so after a redraw the marker
            // stays at its default.
            if (detail.getUpdateStatus() == 1) {
                tvStatus.setVisibility(View.VISIBLE);
            }


            // Content type 1 reveals the voice marker.
            if (detail.getContentType() == 1) {
                tvVoice.setVisibility(View.VISIBLE);
            }


            return detailView;
        }

        /**
         * Sets opacity 0.5 on each view passed in.
         */
        private void setItemsAlpha(View... views) {
            for (View v : views) {
                v.setAlpha(0.5f);
            }
        }
    }


    /**
     * Fixed footer with no bound fields and no click handling.
     */
    class FooterShowHalfYearViewHolder extends RecyclerView.ViewHolder {

        FooterShowHalfYearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row that passes taps on its layout to the caller's clickListener.
     */
    class FooterSeePreviousMonthViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.previous_month_layout)
        LinearLayout previousMonthLayout;

        private FooterSeePreviousMonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // throttleFirst lets the first tap through and drops the rest for 1000 ms. Example:
            // taps at 0, 400 and 1200 ms reach the listener only at 0 and 1200.
            RxView.clicks(previousMonthLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(unit -> {
                        // The null check runs on each tap, at click time rather than at
                        // construction.
                        if (clickListener != null) {
                            clickListener.onClick(previousMonthLayout);
                        }
                    });
        }
    }

    /**
     * Header row that opens the reminder history screen.
     */
    class HeaderSeeHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.see_history_layout)
        LinearLayout seeHistoryLayout;

        private HeaderSeeHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each tap opens history and reports two separate analytics events, one from
            // UsageEvents and one from CodeTable.
            seeHistoryLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    RemindHistoryListActivity.start(activity);
                    DotClickReporter.report(UsageEvents.scheduleRemindViewHistoryDataClick);
                    DotClickReporter.report(CodeTable.remindHistoryClick);
                }
            });
        }
    }

    /**
     * Holder for the empty view built in code; it has no fields to bind.
     */
    class EmptyStateViewHolder extends RecyclerView.ViewHolder {

        private EmptyStateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Day row for a month with no reminders, showing only the formatted date and time.
     */
    class MonthNoDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;

        private void bind(WorkBenchDayVO day) {
            itemView.setTag(day);
            // Uses formatDateAndTime rather than the today-aware formatDate used by day rows.
            timeTv.setText(DateUtils.formatDateAndTime(day.getTime()));
        }

        private MonthNoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
