/*
 * Shows notices in a RecyclerView from a flat list of ScheduleListVo rows, where each row's type
 * picks both its holder and the shape of its data: 1 is a date header holding a Pair whose first
 * element is the label, 2 is a notice holding a WorkbenchDetailVo, and 4 is an empty-month row
 * holding a Long time. One extra footer row of type 3 always follows the items, and clicking it
 * asks the TimeRangeListener for the month before the last row. The list is the caller's own
 * object, changed in place by the add methods and markAsRead, and every change refreshes the whole
 * list.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.main.TimeRangeListener;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Held by reference, not copied; binding and the add methods expect it to be non-null and
     * modifiable.
     */
    private List<ScheduleListVo> items;
    private TimeRangeListener callback;

    public NoticeListAdapter(Activity activity, List<ScheduleListVo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so an empty or null list still shows that one row at position
        // 0.
        int count = items == null ? 0 : items.size();
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past items.size() is the footer, e.g. with 5 items position 5 gives
        // type 3.
        if (items != null && position <= items.size() - 1) {
            return items.get(position).getType();
        } else {
            return 3;
        }
    }

    /**
     * Appends to the shared list, so the caller's list grows too.
     */
    public void addItem(ScheduleListVo item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<ScheduleListVo> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position fails this check, so LoadMoreHolder is never bound here.
        if (position < items.size()) {
            ScheduleListVo item = items.get(position);
            // Each holder casts getData to what its row type carries, so a row's type and data
            // must match or the cast throws ClassCastException.
            if (holder instanceof DateHolder) {
                ((DateHolder) holder).bindDate((String) ((Pair) item.getData()).first);
            } else if (holder instanceof ContentHolder) {
                ((ContentHolder) holder).bindContent((WorkbenchDetailVo) item.getData());
            } else if (holder instanceof EmptyHolder) {
                ((EmptyHolder) holder).bindMonth((Long) item.getData());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_notice_date, parent, false);
            holder = new DateHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_notice_content, parent, false);
            holder = new ContentHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_notice_load_more, parent, false);
            holder = new LoadMoreHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_notice_empty, parent, false);
            holder = new EmptyHolder(view);
        }
        return holder;
    }

    public void setCallback(TimeRangeListener callback) {
        this.callback = callback;
    }

    /**
     * Replaces the list reference; later add calls, markAsRead and load-more clicks act on this
     * new list.
     */
    public void setItems(List<ScheduleListVo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void markAsRead(long bid) {
        if (CollectionUtils.isEmptyCollection(items)) {
            return;
        }

        // Only type 2 rows carry a WorkbenchDetailVo, so other rows are skipped before the cast;
        // the loop stops at the first matching bid.
        for (ScheduleListVo vo : items) {
            if (vo.getType() == 2) {
                WorkbenchDetailVo detailVo = (WorkbenchDetailVo) vo.getData();
                if (detailVo.getBid() == bid) {
                    // Read status 1 makes bindContent choose the white background on the next
                    // bind.
                    detailVo.setReadStatus(1);
                    detailVo.setUpdateStatus(0);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    class DateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.view_divider)
        View mDivider;

        public DateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindDate(String date) {
            mTvDate.setText(date);
            // Both branches set visibility because holders are reused, and a divider hidden for
            // one label would otherwise stay hidden for the next.
            if ("\u4eca\u5929".equals(date)) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(R.id.fi_time)
        FontIcon mFiTime;
        @BindView(R.id.tv_publish_1)
        TextView mTvPublish1;
        @BindView(R.id.tv_publish_2)
        TextView mTvPublish2;
        @BindView(R.id.tv_voice)
        TextView mTvVoice;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindContent(final WorkbenchDetailVo detail) {
            mTvTitle.setText(detail.getTitle());
            // The sender arrives as JSON; if parsing yields null the name view is not updated.
            CreateUser user = CommonUtils.fromJsonClass(detail.getFromUser(), CreateUser.class);
            if (user != null) {
                mTvName.setText(user.getName());
            }
            mTvTime.setText(WorkbenchScheduleUtils.formatRelativeDate(detail.getRemindTime()));
            if (detail.getReadStatus() == 0) {
                mRlRoot.setBackground(activity.getResources().getDrawable(R.drawable.yellowish_item_click));
            } else {
                mRlRoot.setBackground(activity.getResources().getDrawable(R.drawable.white_item_click));
            }
            // A new listener is set on every bind so a click opens the notice currently shown, not
            // one this reused view showed earlier.
            mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    WorkbenchNavigator.getInstance().openTeamRemindDetail(activity, detail.getBid(), 10022);
                    DotClickReporter.report(CodeTable.NOTICE_ITEM_CLICK);
                }
            });
            // A remind time still in the future shows the clock icon, the first prefix label and
            // the second label; a time now or past swaps the prefix and hides the other two.
            if (detail.getRemindTime() > System.currentTimeMillis()) {
                mFiTime.setVisibility(View.VISIBLE);
                mTvPublish1.setText("\u5c06\u4e8e");
                mTvPublish2.setVisibility(View.VISIBLE);
            } else {
                mFiTime.setVisibility(View.GONE);
                mTvPublish1.setText("\u53d1\u5e03\u4e8e");
                mTvPublish2.setVisibility(View.GONE);
            }
            if (detail.getContentType() == 1) {
                mTvVoice.findViewById(R.id.tv_voice).setVisibility(View.VISIBLE);
            } else {
                mTvVoice.findViewById(R.id.tv_voice).setVisibility(View.GONE);
            }
        }
    }

    class LoadMoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_load_more)
        TextView mTvLoadMore;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, the listener reads items only when clicked, so it works from
            // the current list.
            mTvLoadMore.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (callback == null) {
                        return;
                    }
                    Calendar calendar;
                    // With no rows the reference date is today; otherwise it is the time of the
                    // last row.
                    if (CollectionUtils.isEmptyCollection(items)) {
                        calendar = DateUtils.getCurrentCalendar();
                    } else {
                        long time;
                        int lastIndex = items.size() - 1;
                        ScheduleListVo listVo = items.get(lastIndex);
                        // Only notice rows and empty-month rows carry a time; a trailing date
                        // header ends the click with no request.
                        if (listVo.getType() == 2) {
                            time = ((WorkbenchDetailVo) listVo.getData()).getRemindTime();
                        } else if (listVo.getType() == 4) {
                            time = (Long) listVo.getData();
                        } else {
                            return;
                        }
                        calendar = DateUtils.newCalendar();
                        calendar.setTimeInMillis(time);
                        DateUtils.resetTime(calendar);
                    }
                    // Request the whole month before the reference date
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    // Moving to day 1 first keeps the month step from clamping, e.g. March 31
                    // becomes March 1 and then February 1, where subtracting from March 31
                    // directly would land on February 28 or 29.
                    calendar.add(Calendar.MONTH, -1);
                    long start = calendar.getTimeInMillis();
                    // getActualMaximum follows the month's real length, so a March reference in a
                    // common year gives February 1 to February 28, both at start's time of day.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    long end = calendar.getTimeInMillis();
                    callback.onTimeRangeChanged(start, end);
                    DotClickReporter.report(CodeTable.NOTICE_LOAD_MORE_CLICK);
                }
            });
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView mTvMonth;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMonth(long time) {
            mTvMonth.setText(WorkbenchScheduleUtils.formatMonth(time));
        }
    }
}
