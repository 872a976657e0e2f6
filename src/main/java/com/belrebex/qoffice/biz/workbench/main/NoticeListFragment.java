/*
 * Shows schedule notices in a swipe-to-refresh list fed by a presenter through three result
 * methods. showSchedules and showGroupedSchedules replace the adapter items. showSchedulesFrom
 * appends items and records their start time in pendingStartTime. That field links the paths: a
 * schedule update aimed at this fragment reloads groups from the recorded start when one exists,
 * and reloads everything otherwise. Pull-to-refresh and an OK result for request 10006 both reload
 * everything with the flag true.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.qoffice.biz.workbench.main.adapter.NoticeListAdapter;
import com.belrebex.qoffice.biz.workbench.main.calendar.ScheduleListPresenter;
import com.belrebex.qoffice.biz.workbench.main.calendar.ScheduleListView;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc :我的通知列表
 */
public class NoticeListFragment extends BaseFragment<ScheduleListPresenter>
        implements ScheduleListView, TimeRangeListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_notice_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout mRefreshLayout;

    private NoticeListAdapter adapter;
    // 默认为-1，表示全量拉取；有有效值时，按该值拉取
    private long pendingStartTime = -1;

    /**
     * Called by the full and grouped result methods and by showMessage; showSchedulesFrom does not
     * call it.
     */
    private void stopRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    /**
     * Asks the presenter for the range and reports a usage event; the list itself changes only
     * when a view callback arrives later.
     */
    @Override
    public void onTimeRangeChanged(long startTime, long endTime) {
        getPresenter().loadSchedulesInRange(startTime, endTime);
        DotClickReporter.report(UsageEvents.scheduleInformLastMonthDataClick);
    }


    @Override
    public ScheduleListPresenter createPresenter() {
        return new ScheduleListPresenter();
    }

    @Override
    public void showSchedulesFrom(List<ScheduleListVo> scheduleVOList, long startTime) {
        // Remembered so that a later schedule update event reloads groups from this start time
        // instead of everything.
        pendingStartTime = startTime;

        // An empty result still adds one item, of type 4, whose data is the start time.
        if (CollectionUtils.isEmptyCollection(scheduleVOList)) {
            ScheduleListVo scheduleListVO = new ScheduleListVo();
            scheduleListVO.setType(4);
            scheduleListVO.setData(startTime);
            // addItem and addItems append, so items already shown stay in place; only setItems
            // replaces them.
            adapter.addItem(scheduleListVO);
        } else {
            adapter.addItems(scheduleVOList);
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        stopRefreshing();
    }

    /**
     * A full load clears the pending start time so that the next update event reloads everything.
     */
    @Override
    public void showSchedules(List<ScheduleListVo> scheduleVOList) {
        // reset
        pendingStartTime = -1;

        stopRefreshing();
        adapter.setItems(scheduleVOList);
    }

    @Override
    public void onRefresh() {
        getPresenter().loadSchedules(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Any other request code, or a result other than RESULT_OK, leaves the list unchanged.
            if (requestCode == 10006) {
                getPresenter().loadSchedules(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Unregistered in onDestroyView before super runs, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        DotClickReporter.report(CodeTable.noticeListShow);

        adapter = new NoticeListAdapter(getBaseActivity(), new ArrayList<>());
        adapter.setCallback(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
        // The first load passes false, while pull-to-refresh and the activity result pass true.
        getPresenter().loadSchedules(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(EventUpdateSchedule event) {
        if (event.isTarget(2)) {
            // -1 means there is no pending start time, so all schedules are reloaded; otherwise
            // groups are loaded from that time.
            if (pendingStartTime != -1) {
                // For example, after showSchedulesFrom(list, t), with no full load since, this
                // passes t; showGroupedSchedules leaves t in place.
                getPresenter().loadScheduleGroups(pendingStartTime);
            } else {
                getPresenter().loadSchedules(false);
            }
        }
    }

    @Override
    public void showGroupedSchedules(List<ScheduleListVo> scheduleVOList) {
        // Replaces the items but keeps pendingStartTime, so further update events stay on the
        // grouped load.
        stopRefreshing();
        adapter.setItems(scheduleVOList);
    }

    public void onEventMainThread(EventWorkbenchRead event) {
        // Only marks the item with the event's id as read in the adapter; nothing is reloaded.
        adapter.markAsRead(event.getId());
    }
}
