/*
 * Shows a swipe-to-refresh list of day entries that a presenter loads for a start time, end time
 * and type taken from the fragment arguments. onCreate reads those arguments. onCreateView wires
 * the adapter and refresh listener and starts the first load. The presenter answers through
 * showDays or showMessage, and both stop the refresh spinner. While the view exists the fragment
 * is registered on EventBus, so schedule updates aimed at it reload the list and read events mark
 * an entry read in the adapter.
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
import com.belrebex.qoffice.biz.workbench.main.adapter.MeetingListAdapter;
import com.belrebex.qoffice.biz.workbench.main.calendar.WorkbenchDayPresenter;
import com.belrebex.qoffice.biz.workbench.main.calendar.WorkbenchDayView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc :我的会议列表
 */
public class MeetingListFragment extends BaseFragment<WorkbenchDayPresenter>
        implements WorkbenchDayView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_meeting)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * The same list object is handed to the adapter in onCreateView; showDays clears and refills
     * it instead of replacing it, then calls notifyDataSetChanged.
     */
    private List<WorkBenchDayVO> meetingDays = new ArrayList<>();
    private MeetingListAdapter adapter;
    private long startTime;
    private long endTime;
    /**
     * Overwritten from the arguments in onCreate; a fragment made by newInstance gets 0 here and
     * for both times, because Bundle getters return 0 for missing keys.
     */
    private int type = 0;

    /**
     * Shared by showDays and showMessage so the spinner ends after a result or an error; it does
     * nothing when no refresh is running.
     */
    private void stopRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The bundle is set even though it is empty, because onCreate calls getArguments() without a
     * null check.
     */
    public static MeetingListFragment newInstance() {
        MeetingListFragment fragment = new MeetingListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MeetingListFragment newInstanceWithTime(long startTime, long endTime, int type) {
        MeetingListFragment fragment = new MeetingListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    public WorkbenchDayPresenter createPresenter() {
        return new WorkbenchDayPresenter();
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        stopRefreshing();
    }

    @Override
    public void showDays(List<WorkBenchDayVO> dayVOList) {
        stopRefreshing();
        meetingDays.clear();
        meetingDays.addAll(dayVOList);
        adapter.notifyDataSetChanged();
        // Scrolls to the end only when the list is non-empty and its last entry has type 0; with
        // five entries and the last of type 0 it scrolls to position 4.
        if (!CollectionUtils.isEmptyCollection(meetingDays)
                && meetingDays.get(meetingDays.size() - 1).getType() == 0) {
            recyclerView.scrollToPosition(meetingDays.size() - 1);
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().loadDays(startTime, endTime, type, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        startTime = getArguments().getLong("startTime");
        endTime = getArguments().getLong("endTime");
        DotClickReporter.report(CodeTable.meetingListShow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so events are delivered only while the view
        // exists.
        EventBus.getDefault().register(this);
        adapter = new MeetingListAdapter(getBaseActivity(), meetingDays, null, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
        // The first load passes false, while onRefresh passes true.
        getPresenter().loadDays(startTime, endTime, type, false);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventUpdateSchedule event) {
        // Updates for which isTarget(3) is false are ignored; matching ones reload with the same
        // time bounds and type.
        if (event.isTarget(3)) {
            getPresenter().loadDays(startTime, endTime, type, false);
        }
    }

    public void onEventMainThread(EventWorkbenchRead event) {
        adapter.markDetailRead(event.getId());
    }
}
