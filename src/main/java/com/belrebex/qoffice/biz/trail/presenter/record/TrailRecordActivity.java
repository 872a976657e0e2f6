/*
 * Screen for the user's paged track records. onCreate binds views, creates a TrailRecordPresenter,
 * attaches itself as its view and requests the first page. The presenter answers through
 * showRecords or showMessage. The adapter is built on the first answer and only refreshed after
 * that, while its load-more callback asks the presenter for the next page. Tapping a record opens
 * RecordDetailActivity and the right-hand text opens the statistics screen, each with analytics
 * reports.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.trail.adapter.LoadMoreAdapter;
import com.belrebex.qoffice.biz.trail.adapter.TrailRecordAdapter;
import com.belrebex.qoffice.biz.trail.model.LoadMoreView;
import com.belrebex.qoffice.biz.trail.model.TrailRecordsVo;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.sdcy.R;

public class TrailRecordActivity extends SwipeBackActivity implements TrailRecordView, TrailRecordAdapter.OnRecordActionListener
        , LoadMoreAdapter.OnLoadMoreListener {

    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    private TrailRecordPresenter presenter;
    private LoadMoreView loadMoreView;
    private TrailRecordAdapter adapter;


    public static void start(Context context) {
        Intent i = new Intent(context, TrailRecordActivity.class);
        context.startActivity(i);
    }


    @Override
    public void onRecordAction(long recordId, int recordType) {
        DotClickReporter.report(CodeTable.trailRecordItemClick);
        // The detail screen gets both the record id and the type from the adapter callback, and
        // the click is reported under two event codes, one before and one after starting it.
        RecordDetailActivity.start(this, recordId,recordType);
        DotClickReporter.report(UsageEvents.trajectoryMyRecordDetailsClick);
    }

    @Override
    public void onLoadMore(LoadMoreView view) {
        // The load-more view is remembered so that showRecords can hide its loading indicator once
        // the next page arrives.
        loadMoreView = view;
        presenter.loadRecords();
    }

    @Override
    public void showRecords(TrailRecordsVo trailRecords) {
        // The adapter and its listeners are set up only once; later pages just swap in the full
        // accumulated list that the presenter sends.
        if (adapter == null) {
            adapter = new TrailRecordAdapter(this, trailRecords.getTrailRecords());
            // The page's end flag is passed straight to setLoading in both branches.
            adapter.setLoading(trailRecords.isEnd());
            adapter.setEmptyLayout(R.layout.item_empty);
            adapter.setLoadMoreText(getString(R.string.record_end_des));
            adapter.setOnRecordActionListener(this);
            adapter.setOnLoadMoreListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setLoading(trailRecords.isEnd());
            adapter.setData(trailRecords.getTrailRecords());
        }

        // Null until the first load-more request, so the initial page hides nothing.
        if (loadMoreView != null) {
            loadMoreView.hideLoad();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showTextToast(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_record);
        ButterKnife.bind(this);
        refreshStatusBar();

        presenter = new TrailRecordPresenter();
        presenter.attachView(this);
        presenter.loadRecords();
        DotClickReporter.report(CodeTable.trailRecordPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
    }

    @OnClick(R.id.right_tv)
    void toCount() {
        DotClickReporter.report(CodeTable.trailMyCountClick);
        TrailMyCountActivity.start(this);
    }
}
