/*
 * Shows a meeting schedule as RecyclerView rows. Each WorkBenchDayVO's type picks the row kind: 0
 * empty state, 1 day with meetings, 2 history header, 3 half-year footer, 4 previous-month footer,
 * 5 month without data. Day rows build one child view per meeting at bind time. That child shows
 * time range, sender, a status label and read shading, and opens the meeting detail when tapped.
 * The mode field (upcoming or history) changes fading and which analytics event a tap reports.
 * markDetailRead edits the shared list in place and redraws, so callers must pass the same list
 * the adapter displays.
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

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetHistoryListActivity;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import com.belrebex.qoffice.biz.contacts.data.impl.OrganizationCache;
import app.avatar.EmojiTextUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeetingListAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Held by reference, so the caller and markDetailRead both mutate the list the adapter draws.
     */
    private List<WorkBenchDayVO> dayList;
    /**
     * Only the previous-month footer uses this; it may be null, and clicks are then ignored.
     */
    private View.OnClickListener clickListener;
    //0即将开始 1历史
    private int mode;

    public MeetingListAdapter(Activity activity, List<WorkBenchDayVO> dayList, View.OnClickListener listener, int mode) {
        this.activity = activity;
        this.dayList = dayList;
        this.clickListener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so getItemViewType and onBindViewHolder never
        // index into it.
        return CollectionUtils.isNotEmptyCollection(dayList) ? dayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value goes straight to onCreateViewHolder; a type outside 0–5 makes that
        // method return null.
        return dayList.get(position).getType();
    }

    /**
     * Sets readStatus to 1 and clears updateStatus on every meeting whose bid matches, across all
     * day rows. It refreshes the list only if a match was found.
     */
    public void markDetailRead(long bid) {
        if (CollectionUtils.isEmptyCollection(dayList)) {
            return;
        }
        boolean isVisible = false;
        for (WorkBenchDayVO dayVO : dayList) {
            // Only type 1 day rows carry meeting details.
            if (dayVO.getType() == 1) {
                if (CollectionUtils.isEmptyCollection(dayVO.getDetails())) {
                    return;
                }
                for (WorkbenchDetailVo detailVO : dayVO.getDetails()) {
                    if (detailVO.getBid() == bid) {
                        detailVO.setReadStatus(1);
                        detailVO.setUpdateStatus(0);
                        isVisible = true;
                    }
                }

            }
        }
        // Skipping the notify when nothing matched avoids rebinding every row for an unknown bid.
        if (isVisible) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty, header and footer holders show fixed content, so they need no per-position
        // binding.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bindData(dayList.get(position));
        } else if (holder instanceof MonthNoDataViewHolder) {
            ((MonthNoDataViewHolder) holder).bindData(dayList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 0:
                // The empty state is built in code rather than inflated and fills the parent, so
                // it takes the whole list area.
                StandardEmptyView mEmptyView = new StandardEmptyView(activity);
                RecyclerView.LayoutParams vlp = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                mEmptyView.setLayoutParams(vlp);
                mEmptyView.setImageRes(R.drawable.empty_meeting);
                mEmptyView.setSubTitle(R.string.empty_meeting);
                mEmptyView.setTitleVisable(View.GONE);
                mEmptyView.setMainButtonVisibility(View.GONE);
                return new EmptyStateViewHolder(mEmptyView);
            case 1:
                return new ContentViewHolder(layoutInflater.inflate(R.layout.item_meet_list, parent, false));

            case 5:
                return new MonthNoDataViewHolder(layoutInflater.inflate(R.layout.item_meet_list_month_no_data, parent, false));

            case 4:
                return new FooterSeePreviousMonthViewHolder(layoutInflater.inflate(R.layout.item_meet_footer_see_previous_month, parent, false));

            case 3:
                return new FooterShowHalfYearViewHolder(layoutInflater.inflate(R.layout.item_meet_footer_show_half_year, parent, false));

            case 2:
                return new HeaderSeeHistoryViewHolder(layoutInflater.inflate(R.layout.item_meet_header_see_history, parent, false));
            default:
                // Unknown types fall through here.
                return null;
        }
    }

    class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        private EmptyStateViewHolder(View itemView) {
            super(itemView);

            // No annotated fields exist here, so this bind assigns nothing.
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.data_layout)
        LinearLayout dataLayout;

        @BindView(R.id.view_divider)
        View mDivider;

        /**
         * Tags the row with its day, shows the formatted date and rebuilds the meeting children
         * from the day's details.
         */
        private void bindData(WorkBenchDayVO workBenchDayVO) {
            itemView.setTag(workBenchDayVO);
            String dateString = WorkbenchScheduleUtils.formatDate(workBenchDayVO.getTime());
            timeTv.setText(dateString);
            // The divider is hidden only when the formatted date equals the literal for today.
            if ("今天".equals(dateString)) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }

            // Holders are recycled, so without clearing, children from a previously bound day
            // would stay and new ones would be appended after them.
            dataLayout.removeAllViews();
            if (CollectionUtils.isNotEmptyCollection(workBenchDayVO.getDetails())) {

                for (WorkbenchDetailVo detailVO : workBenchDayVO.getDetails()) {

                    View viewItem = createDetailView(detailVO);
                    dataLayout.addView(viewItem);
                }
            }

        }

        /**
         * Inflates a fresh child view for each meeting. Visibility and alpha changes made here
         * therefore never carry over from another meeting.
         */
        private View createDetailView(WorkbenchDetailVo detailVO) {

            View viewItem = LayoutInflater.from(activity).inflate(R.layout.item_meet_list_data, dataLayout, false);
            TextView startTimeTv = viewItem.findViewById(R.id.start_time_tv);
            TextView endTimeTv = viewItem.findViewById(R.id.end_time_tv);
            TextView contentTv = viewItem.findViewById(R.id.content_tv);
            TextView senderTv = viewItem.findViewById(R.id.sender_tv);
            TextView statusTv = viewItem.findViewById(R.id.tv_status);
            FontIcon iconFi = viewItem.findViewById(R.id.fi_icon);
            View arrowFi = viewItem.findViewById(R.id.fi_arrow);
            View mVoiceView = viewItem.findViewById(R.id.tv_voice);
            String timeRange = WorkbenchScheduleUtils.formatTimeRange(detailVO);
            // A range such as "09:00-10:30" splits into start "09:00" and end "10:30". Without a
            // dash, only the start is set and the end keeps the layout's text.
            String[] timeRanges = timeRange.split("-");
            startTimeTv.setText(timeRanges[0]);
            if (timeRanges.length > 1) {
                endTimeTv.setText(timeRanges[1]);
            }
            contentTv.setText(EmojiTextUtils.parse(activity, detailVO.getTitle()));
            // fromUser is a JSON string; if it does not parse into a CreateUser, the sender text
            // is left empty.
            CreateUser createUser = CommonUtils.fromJsonClass(detailVO.getFromUser(), CreateUser.class);
            if (createUser != null) {
                senderTv.setText(createUser.getName());
            } else {
                senderTv.setText("");
            }

            // Labels are checked in a fixed order: approval status wins over cancellation, and
            // cancellation wins over the update flag. The status array holds a color resource at
            // index 0 and a string resource at index 1.
            if (detailVO.getApproveStatus() != -1) {
                int[] resources = MeetingRoomUtils.getStatusResources(detailVO.getApproveStatus());
                statusTv.setText(resources[1]);
                int color = activity.getResources().getColor(resources[0]);
                statusTv.setTextColor(color);
            } else if (detailVO.getCancelStatus() == 1) {
                statusTv.setText("已取消");
                statusTv.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                fadeViews(startTimeTv, endTimeTv, contentTv, senderTv, iconFi, arrowFi, mVoiceView);
            } else if (detailVO.getCancelStatus() == 2) {
                statusTv.setText("已拒绝");
                statusTv.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                fadeViews(startTimeTv, endTimeTv, contentTv, senderTv, iconFi, arrowFi, mVoiceView);
            } else if (detailVO.getUpdateStatus() == 1) {
                statusTv.setText("有更新");
                statusTv.setTextColor(activity.getResources().getColor(R.color.c_caution));
            } else {
                // With no status to show, the label is removed so it takes no space.
                statusTv.setVisibility(View.GONE);
            }

            // In history mode, meetings whose start time is already past are faded. A cancelled
            // one faded above ends at the same 0.5 alpha, because fadeViews sets the value rather
            // than multiplying it.
            if (mode == 1 && detailVO.getStartTime() < System.currentTimeMillis()) {
                fadeViews(startTimeTv, endTimeTv, contentTv, senderTv, iconFi, arrowFi, mVoiceView);
            }

            View root = viewItem.findViewById(R.id.ll_root);
            // Unread meetings (readStatus 0) get the yellowish background; any other value gets
            // white.
            if (detailVO.getReadStatus() == 0) {
                root.setBackgroundResource(R.drawable.yellowish_item_click);
            } else {
                root.setBackgroundResource(R.drawable.white_item_click);
            }
            // Content type 1 reveals the voice marker; otherwise it keeps the layout's default
            // visibility.
            if (detailVO.getContentType() == 1) {
                mVoiceView.setVisibility(View.VISIBLE);
            }

            viewItem.setOnClickListener(view -> {
                // The org check runs at tap time, so it reflects the current org. It passes 1 when
                // the current org id is in the cached org list and 0 otherwise.
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                boolean isInnerOrg = OrganizationCache.getInstance().getAllOrgIds().contains(orgId);
                WorkbenchNavigator.getInstance().openMeetApproveDetail(activity, isInnerOrg ? 1 : 0, detailVO.getBid(), detailVO.getExtendedData(), 0);
                // Each mode reports a different usage event for the same tap.
                if (mode == 1) {
                    DotClickReporter.report(UsageEvents.myappSalaryClick);
                } else {
                    DotClickReporter.report(UsageEvents.myappCollectionMoreSendToChatClick);
                }
            });

            return viewItem;

        }

        private ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

    class MonthNoDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;

        private void bindData(WorkBenchDayVO workBenchDayVO) {
            itemView.setTag(workBenchDayVO);
            // Month rows show only the formatted month of the day's time.
            String dateString = DateUtils.formatMonth(workBenchDayVO.getTime());
            timeTv.setText(dateString);
        }

        private MonthNoDataViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class FooterSeePreviousMonthViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.previous_month_layout)
        LinearLayout previousMonthLayout;

        private FooterSeePreviousMonthViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Throttled clicks: at most one per second
            RxView.clicks(previousMonthLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        if (clickListener != null) {
                            clickListener.onClick(previousMonthLayout);
                        }
                    });

        }
    }

    /**
     * No views are bound and no listener is set, so this footer only displays its layout.
     */
    class FooterShowHalfYearViewHolder extends RecyclerView.ViewHolder {

        FooterShowHalfYearViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderSeeHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.see_history_layout)
        LinearLayout seeHistoryLayout;

        private HeaderSeeHistoryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // ButterKnife's debouncing listener drops further clicks until the current one has
            // been handled on the main thread, which prevents opening the history screen twice
            // from a double tap.
            seeHistoryLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    MeetHistoryListActivity.start(activity);
                    // Two analytics events are reported for each history open.
                    DotClickReporter.report(EventIds.scheduleMeetingViewHistoryDataClick);
                    DotClickReporter.report(UsageEvents.emailClick);
                }
            });
        }
    }

    /**
     * Each view's alpha is set to exactly 0.5, so fading the same view more than once has no extra
     * effect.
     */
    private void fadeViews(View... views) {
        for (View view : views) {
            view.setAlpha(0.5f);
        }
    }


}
