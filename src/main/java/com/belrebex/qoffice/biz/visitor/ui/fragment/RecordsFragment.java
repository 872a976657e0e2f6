/*
 * Shows one tab of visit records, chosen by the type argument, in a list that loads more as it is
 * scrolled. Creating the view binds the views, installs the load-more hook and asks
 * VisitRepository for the first page. Every page's records are appended to details and the adapter
 * is refreshed, with the did of the last loaded record serving as the paging cursor. A visitor
 * event updates the matching record's visit type in place. Destroying the view disposes pending
 * requests before unbinding the views.
 */
package com.belrebex.qoffice.biz.visitor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventVisitor;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.qoffice.biz.visitor.ui.VisitorDetailActivity;
import com.belrebex.qoffice.biz.visitor.ui.adapter.VisitRecordAdapter;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import io.reactivex.functions.Consumer;

import app.avatar.ErrorMessages;

import java.util.ArrayList;

public class RecordsFragment extends BaseEventFragment {

    private VisitRecordAdapter adapter;
    /**
     * This list is shared with the adapter as its backing list, so appending here and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private ArrayList<VisitShortDetail> details;
    /**
     * Record type sent to the repository; RecordsPagerAdapter creates tabs with 0, 1, 2 or 3.
     */
    private int type;
    private VisitRepository repository;

    /**
     * Use this factory: onCreate reads the type from the arguments bundle, which a directly
     * constructed fragment does not have.
     */
    public static RecordsFragment newInstance(int type) {
        Bundle  bundle = new Bundle();
        bundle.putInt("type", type);
        RecordsFragment fragment = new RecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;

    @BindView(R.id.emptyview)
    StandardEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        repository = new VisitRepository();
        super.onCreate(savedInstanceState);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_record_list, null);
        // A fresh list is made on each view creation, so a recreated view starts empty and loads
        // again from the first page.
        details = new ArrayList<>();
        unbinder = ButterKnife.bind(this, view);

        setupLoadMore();
        
        // A did of 0 asks for the first page, the same value onLoadMore uses when nothing is
        // loaded yet.
        loadRecords(0);

        // The adapter gets the same details list and the empty view, and it shows or hides that
        // view by itself.
        adapter = new VisitRecordAdapter(getActivity(), details, emptyView);
        // 1: vertical orientation
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<VisitShortDetail>() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, VisitShortDetail item, int position) {
                // Types 0, 1 and 3 each report their own click code. Type 2 reports nothing but
                // still opens the detail screen.
                if (type == 0) {
                    DotClickReporter.reportEvent(CodeTable.CLICK_MY_CREATED_RECORD);
                } else if (type == 1) {
                    DotClickReporter.reportEvent( CodeTable.CLICK_MY_RECEIVED_RECORD);
                } else if (type == 3) {
                    DotClickReporter.reportEvent(CodeTable.CLICK_ALL_RECORD);
                }
                // Opens the detail screen with the record's did and current visit type, and an
                // empty string as the third argument.
                VisitorDetailActivity.startWithType(getActivity(), item.getDid(), "", item.getVisitType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, VisitShortDetail item, int position) {
                return false;
            }
        });

        return view;
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    private void setupLoadMore() {

        recyclerView.setLoadMoreListener(new AutoLoadRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with 20 records loaded, size is 19, so the next request uses the
                // did of the 20th record. An empty list requests from did 0.
                if (CollectionUtils.isNotEmptyCollection(details)) {
                    int size = details.size() - 1;
                    if (size > 0) {
                        loadRecords(details.get(details.size() - 1).getDid());
                    } else {
                        loadRecords(0);
                    }
                } else {
                    loadRecords(0);
                }
            }
        });
    }

    private void loadRecords(long did) {

        // The two 0L arguments are the same for every page; only type and did vary. The
        // subscription is kept in disposables so onDestroyView can cancel it.
        disposables.add(repository.getVisitShortDetails(type, 0L, 0L, did)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<androidx.core.util.Pair<Boolean, ArrayList<VisitShortDetail>>>() {
                    @Override
                    public void accept(androidx.core.util.Pair<Boolean, ArrayList<VisitShortDetail>> result) throws Exception {
                        // result.first is passed to the list as its has-more flag. result.second
                        // is appended, so earlier pages are never replaced.
                        recyclerView.setHasMore(result.first);
                        details.addAll(result.second);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure only shows a toast with the message from ErrorMessages; the
                        // loaded records and the has-more flag stay as they were.
                        ErrorMessages.handleVisitError(throwable, (code, message) -> showToast(message));
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing pending requests here keeps their callbacks from touching views that unbind is
        // about to null.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * Only the first record with the event's did is updated, and the scan stops there. An id that
     * is not in the list changes nothing.
     */
    public void onEventMainThread(EventVisitor event){
        if (CollectionUtils.isNotEmptyCollection(details)){
            for (VisitShortDetail detail: details){
                if (detail.getDid() == event.visitDetailId){
                    detail.setVisitType(event.visitType);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
