/*
 * Shows one department's reports of one type on one date as a paged list. newInstance arguments
 * set the query, onCreateView requests the first page, and each scroll to the end asks
 * ReportDataPresenter for the next page after lastId. showReportData either builds the adapter or
 * appends to it, moves lastId and stops paging once the total is reached. EventFormDateChanged
 * resets paging and reloads.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventFormDateChanged;
import com.belrebex.qoffice.biz.reportform.adapter.FormListAdapter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportDataPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportDataView;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;
import com.belrebex.qoffice.biz.reportform.model.ReportDataVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class FormListFragment extends BaseEventFragment implements ReportDataView, AutoLoadRecyclerView.LoadMoreListener{

    @BindView(R.id.rv_list)
    AutoLoadRecyclerView mListView;
    @BindView(R.id.sev_empty)
    View mEmptyView;
    /**
     * Every item received since the last reset; its size is compared with listCount and its last
     * item gives lastId.
     */
    private List<ReportDataVo> dataList;

    private ReportDataPresenter presenter9;

    private long deptId;
    private long date;
    private int typeId;
    /**
     * Paging cursor: id of the last item received, 0 for the first request and after a date
     * change.
     */
    private long lastId;

    private FormListAdapter adapter;

    /**
     * These keys must match the ones read back in onCreateView.
     */
    public static FormListFragment newInstance(long deptId, long date, int typeId) {
        FormListFragment fragment = new FormListFragment();
        Bundle args = new Bundle();
        args.putLong("dept_id", deptId);
        args.putLong("date", date);
        args.putInt("type_id", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showReportData(ReportDataListVo TripleVo) {
        // The empty view follows the overall listCount, not this page's item count.
        if (TripleVo.getListCount() == 0){
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // A null adapter marks a first page, initial or after a date change, so a new adapter
            // starts the list instead of appending.
            if (adapter == null) {
                dataList = TripleVo.getReportDataVos();
                adapter = new FormListAdapter(TripleVo.getReportDataVos(), getContext());
                mListView.setLayoutManager(new LinearLayoutManager(getContext()));
                mListView.setAdapter(adapter);
            } else {
                dataList.addAll(TripleVo.getReportDataVos());
                adapter.addReports(TripleVo.getReportDataVos());
            }
            // For example, with listCount 25 and pages of 10, 10 and 5, the size reaches 25 after
            // the third page and loading more stops.
            if (dataList.size() >= TripleVo.getListCount()){
                mListView.setHasMore(false);
            }
            int size = dataList.size();
            if (size > 0) {
                lastId = dataList.get(size - 1).getId();
            }
        }
        // Cleared on both branches so a later scroll can request again.
        mListView.setLoading(false);
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(getContext(), message);
    }

    @Override
    public void onLoadMore() {
        // Reads the current date and lastId, so after a date change the next page follows the new
        // query.
        presenter9.loadReportData(deptId, date, typeId, lastId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_list, container, false);
        ButterKnife.bind(this, view);
        mListView.setLoadMoreListener(this);
        presenter9 = new ReportDataPresenter();
        presenter9.attachView(this);
        if (getArguments() != null) {
            deptId = getArguments().getLong("dept_id");
            date = getArguments().getLong("date");
            typeId = getArguments().getInt("type_id");
        }
        // lastId is still 0 here, so this asks for the first page.
        presenter9.loadReportData(deptId, date, typeId, lastId);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter9.detachView();
    }

    /**
     * onEventMainThread is the greenrobot EventBus naming for main-thread delivery. Setting lastId
     * to 0 and the adapter to null makes the next showReportData start a fresh list, and
     * setHasMore(true) reopens paging that the old date may have closed.
     */
    public void onEventMainThread(EventFormDateChanged event) {
        lastId = 0;
        date = event.getDate();
        adapter = null;
        mListView.setHasMore(true);
        presenter9.loadReportData(deptId, date, typeId, lastId);
    }
}
