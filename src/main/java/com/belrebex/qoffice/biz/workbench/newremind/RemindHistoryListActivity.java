/*
 * Lists past reminders as WorkBenchDayVO entries that RemindListPresenter loads page by page.
 * onCreate shows a progress dialog and requests the range from getMonthRangeToPreviousDay. The
 * presenter answers through showList, which appends a page, and showStartTime, which records a
 * value used for reloads. A RESULT_OK with request code 10021 clears the list and reloads it. Read
 * events arriving over EventBus mark the matching item read in the adapter.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.main.adapter.RemindListAdapter;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RemindHistoryListActivity extends SwipeBackActivity<RemindListPresenter> implements RemindListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RemindListAdapter adapter;
    /**
     * The same list is handed to the adapter and then changed in place. showList calls
     * notifyDataSetChanged after each change.
     */
    private List<WorkBenchDayVO> dayList = new ArrayList<>();
    /**
     * Holds the last value reported by showStartTime. -1 means no value has arrived, which makes a
     * reload use the full month range.
     */
    private long lastRemindId = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, RemindHistoryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_history;
    }

    @Override
    public RemindListPresenter createPresenter() {
        return new RemindListPresenter();
    }

    @Override
    public void showList(List<WorkBenchDayVO> list) {
        // Pages are appended, and a trailing type 4 entry is dropped first so that it stays at the
        // tail. For example, [a, b, T4] followed by the page [c, T4] gives [a, b, c, T4]. An empty
        // or null page still drops the entry, leaving no trailing one.
        if (CollectionUtils.isNotEmptyCollection(dayList)) {
            //移除最后一个“加载更多”
            WorkBenchDayVO lastItem = dayList.get(dayList.size() - 1);
            if (lastItem.getType() == 4) {
                dayList.remove(lastItem);
            }
        }
        if (CollectionUtils.isNotEmptyCollection(list)) {
            dayList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStartTime(long startTime) {
        lastRemindId = startTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a change on the screen opened with request code 10021, the list is cleared and
        // loaded again. If a start time is known, the reload covers from that time to range[1], the
        // end of getMonthRangeToPreviousDay. Otherwise it covers that whole range.
        if (resultCode == RESULT_OK && requestCode == 10021) {
            // Clearing first makes the reloaded pages replace the old entries instead of being
            // appended after them. The adapter is notified only when showList runs.
            dayList.clear();
            long[] range = WorkbenchScheduleUtils.getMonthRangeToPreviousDay(AccountManager.getInstance().getServerTime());
            if (lastRemindId != -1) {
                getPresenter().loadMonths(lastRemindId, range[1]);
            } else {
                getPresenter().loadRange(range[0], range[1]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregister in onDestroy, so no events reach a destroyed
        // screen.
        EventBus.getDefault().register(this);

        DotClickReporter.report(EventIds.REMIND_HISTORY_VIEW);

        // The adapter's load trigger calls the presenter's loadCurrent, and the results come back
        // through showList.
        adapter = new RemindListAdapter(this, dayList, view -> getPresenter().loadCurrent(), 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showProgressDialog();
        // getMonthRangeToPreviousDay gives [start, end]: from the first of the month of the day
        // before the server time up to that day.
        long[] range = WorkbenchScheduleUtils.getMonthRangeToPreviousDay(AccountManager.getInstance().getServerTime());
        getPresenter().loadRange(range[0], range[1]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its method name on the main thread, so the adapter can be updated
     * directly. The event's id picks the item to mark read.
     */
    public void onEventMainThread(EventWorkbenchRead read) {
        adapter.markRead(read.getId());
    }
}
