/*
 * Shows a swipe-to-refresh list of reminder days that a presenter loads with no time bounds.
 * onCreateView wires the adapter and refresh listener, reports a show event and starts the first
 * load. showDays refills the single day list in place and notifies the adapter; both showDays and
 * showMessage stop the spinner. While the view exists the fragment listens on EventBus: it reloads
 * on schedule updates aimed at it and marks entries read on read events.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.qoffice.biz.workbench.main.adapter.RemindListAdapter;
import com.belrebex.qoffice.biz.workbench.main.calendar.DayListPresenter;
import com.belrebex.qoffice.biz.workbench.main.calendar.DayListView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc :我的提醒列表
 */
public class RemindListFragment extends BaseFragment<DayListPresenter>
        implements DayListView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_remind)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Passed to the adapter at creation; after that it is only cleared and refilled, never
     * reassigned.
     */
    private List<WorkBenchDayVO> remindDays = new ArrayList<>();
    private RemindListAdapter adapter;

    /**
     * Shared by showDays and showMessage; it does nothing when no refresh is running.
     */
    private void stopRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public static RemindListFragment newInstance() {
        return new RemindListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remind_list;
    }

    @Override
    public DayListPresenter createPresenter() {
        return new DayListPresenter();
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        stopRefreshing();
    }

    @Override
    public void showDays(List<WorkBenchDayVO> dayVOList) {
        stopRefreshing();
        remindDays.clear();
        remindDays.addAll(dayVOList);
        adapter.notifyDataSetChanged();

        // Jumps to the last entry only when that entry has type 0; with three entries that is
        // position 2, and an empty list causes no scroll.
        if (!CollectionUtils.isEmptyCollection(remindDays)
                && remindDays.get(remindDays.size() - 1).getType() == 0) {
            recyclerView.scrollToPosition(remindDays.size() - 1);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes true, while the initial load and update events pass false.
        getPresenter().loadDays(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        DotClickReporter.report(CodeTable.remindListShow);

        adapter = new RemindListAdapter(getBaseActivity(), remindDays, null, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
        getPresenter().loadDays(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventUpdateSchedule event) {
        // Updates for which isTarget(5) is false are ignored.
        if (event.isTarget(5)) {
            getPresenter().loadDays(false);
        }
    }

    public void onEventMainThread(EventWorkbenchRead event) {
        adapter.markRead(event.getId());
    }
}
