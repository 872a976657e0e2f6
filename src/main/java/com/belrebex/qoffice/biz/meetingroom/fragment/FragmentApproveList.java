/*
 * Shows the current organisation's pending meeting-room booking approvals as a list, with an
 * empty-state view when there are none. onCreate reads the account's current org id and creates a
 * RoomApiImpl. onCreateView binds the views, wires RoomApproveAdapter to the shared approvals list
 * and starts the first load. loadApprovals replaces the list contents with each result from
 * listBookingApprovals, and an EventWorkDataChanged with data id 41 or 42 triggers another load.
 * Every subscription goes into the inherited disposables so onDestroyView can cancel requests
 * still running.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.HistoryActivity;
import com.belrebex.qoffice.biz.meetingroom.adapter.RoomApproveAdapter;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApi;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApiImpl;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室审批列表
 */
public class FragmentApproveList extends BaseEventFragment {

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.title_btn)
    TextView titleBtn;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    private RoomApi repository;
    private long userId;
    /**
     * The adapter receives this same list instance in onCreateView, so results are written into it
     * in place with clear and addAll; reassigning the field would leave the adapter showing the
     * old list.
     */
    private ArrayList<BookingApproval> approvals = new ArrayList<>();
    private RoomApproveAdapter adapter;

    /**
     * Shows the empty view when approvals has no items and hides it otherwise; it runs after both
     * success and failure, so the view always matches what is currently in the list.
     */
    private void updateEmptyView() {
        if (CollectionUtils.isEmptyCollection(approvals)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back)
    public void onBack() {
        getHostActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current org id is stored in userId and passed both to the adapter and to every
        // listBookingApprovals call.
        userId = AccountManager.getInstance().getCurrentOrgId();
        repository = new RoomApiImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter is built over the approvals list itself, so later in-place changes followed
        // by notifyDataSetChanged are enough to refresh rows.
        adapter = new RoomApproveAdapter(getHostActivity(),userId, approvals);
        recyclerView.setAdapter(adapter);
        titleBar.setTitle(R.string.room_tab_approval);
        titleBtn.setVisibility(View.VISIBLE);
        titleBtn.setText(R.string.history_approval);
        emptyView.setTitle(R.string.meeting_room_approval_empty_title);
        emptyView.setImageRes(R.drawable.empty_shenpi);
        // The first load starts only after the adapter is set, because onNext calls
        // adapter.notifyDataSetChanged.
        loadApprovals();
        DotClickReporter.report(CodeTable.APPROVE_LIST_VIEW);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing before super cancels a request still in flight, so a late result cannot reach
        // the adapter or empty view after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * A null event, or any data id other than 41 or 42, is ignored.
     */
    public void onEventMainThread(EventWorkDataChanged dataChanged) {
        if (dataChanged != null &&( dataChanged.getDataId() == 41||dataChanged.getDataId() == 42)) {
           loadApprovals();
        }
    }

    @OnClick(R.id.title_btn)
    public void onViewClicked() {
        DotClickReporter.report(CodeTable.APPROVE_HISTORY_CLICK);
        HistoryActivity.start(getHostActivity(), 2);
    }

    public void loadApprovals(){
        repository.listBookingApprovals(userId).compose(RxSchedulers.applyIoMainObservable()).subscribe(new Observer<List<BookingApproval>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable is what lets onDestroyView cancel this request.
                disposables.add(d);
            }

            @Override
            public void onNext(List<BookingApproval> approveElems) {
                // Each result replaces the list rather than appending, so the screen always shows
                // only the latest server list.
                approvals.clear();
                approvals.addAll(approveElems);
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the previous items stay as they were, and the message passed to the
                // callback is shown as a toast.
                ErrorMessages.handleMeetingRoomError(e, (code, message) -> showToastSafely(message));
                updateEmptyView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
