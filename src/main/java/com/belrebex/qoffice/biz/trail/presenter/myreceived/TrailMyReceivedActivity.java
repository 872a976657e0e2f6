/*
 * Lists trail records received by the current user one calendar month at a time, with paging and a
 * menu for counting and Excel export. The calendar field holds the start of the shown month, and
 * each load covers that instant up to the start of the next month. The presenter replies through
 * showRecords, which builds the adapter for a month's first page and appends later pages. Changing
 * month discards the adapter so the next reply rebuilds it. Forward navigation stops at the
 * current month by disabling the next button.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.workingTrack.ContrailParam;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.trail.adapter.LoadMoreAdapter;
import com.belrebex.qoffice.biz.trail.adapter.MyReceivedRecordAdapter;
import com.belrebex.qoffice.biz.trail.data.TrailRemoteClient;
import com.belrebex.qoffice.biz.trail.model.LoadMoreView;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrailMyReceivedActivity extends SwipeBackActivity implements TrailReceivedView, MyReceivedRecordAdapter.OnRecordClickListener, LoadMoreAdapter.OnLoadMoreListener {

    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_month_des)
    TextView mTxtMonthDes;
    @BindView(R.id.btn_next_month)
    FontIcon mFiNextMonth;

    TrailReceivedPresenter presenter;
    MyReceivedRecordAdapter adapter;
    /**
     * Always the first instant of the shown month: it starts from getMonthStartCalendar and only
     * ever moves by whole months.
     */
    private Calendar calendar;
    /**
     * Set by onLoadMore and hidden once that page arrives. It stays null for month-start loads.
     */
    private LoadMoreView loadMoreView;

    /**
     * Moves the shared calendar forward and back again so it ends unchanged. From March 1 this
     * returns April 1 and leaves March 1. Day 1 never clamps, so the round trip is exact.
     */
    private long getNextMonthMillis() {
        calendar.add(Calendar.MONTH, 1);
        long timemillis = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, -1);

        return timemillis;
    }

    private void loadRecords(boolean isRefresh) {
        // isRefresh is true for a month's first page and false for pages requested by onLoadMore.
        presenter.loadRecords(calendar.getTimeInMillis(), getNextMonthMillis(), isRefresh);
    }

    private void refreshMonthDes() {
        // Nulling the adapter makes the next showRecords build a fresh one instead of appending to
        // the previous month's rows.
        adapter = null;
        loadMoreView = null;
        mTxtMonthDes.setText(DateUtils.formatYearMonth(calendar.getTimeInMillis()));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TrailMyReceivedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(LoadMoreView view) {
        this.loadMoreView = view;
        loadRecords(false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(this, message);
    }

    @OnClick(R.id.right_tv)
    void goCount(final View v) {
        DotClickReporter.report(CodeTable.receivedMoreClick);

        List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new TopRightPopupMenu.MenuItem(getString(R.string.trail_count)));
        menuItems.add(new TopRightPopupMenu.MenuItem(getString(R.string.trail_export)));

        final TopRightPopupMenu menu = new TopRightPopupMenu(this, menuItems);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tag is the item's index in the order added above: 0 for count, 1 for export.
                int index = (int) view.getTag();
                if (index == 0) {
                    DotClickReporter.report(CodeTable.receivedCountClick);
                    TrailReceivedCountActivity.start(TrailMyReceivedActivity.this);
                } else if (index == 1) {
                    DotClickReporter.report(CodeTable.receivedExportClick);
                    ContrailParam info = new ContrailParam();
                    info.setOrgId(AccountManager.getInstance().getCurrentOrgId());
                    info.setUid(AccountManager.getInstance().getUid());
                    // The export uses the same month range as the visible list.
                    info.setStartTime(calendar.getTimeInMillis());
                    info.setEndTime(getNextMonthMillis());

                    showProgressDialog();
                    disposables.add(TrailRemoteClient.getInstance().exportToExcel(info)
                            .compose(RxSchedulers.applyIoMainObservable())
                            .subscribe(cloudDiskResultInfo -> {
                                // The progress dialog shown above is hidden on both the success
                                // and error paths.
                                hideProgressDialog();
                                long fileSize = (long) cloudDiskResultInfo.getFileSize();
                                DownloadFileActivity.startFromUrlForced(TrailMyReceivedActivity.this, cloudDiskResultInfo.getDownLoadUrl(), cloudDiskResultInfo.getFileName(), fileSize, true);
                            }, throwable -> {
                                hideProgressDialog();
                                ErrorHandler.dispatchError(throwable,
                                        (code, errorMsg) -> ToastUtils.showTextToast(TrailMyReceivedActivity.this, errorMsg));
                            }));
                }

                // The menu closes whichever item was tapped.
                menu.dismiss();
            }
        });
        menu.showAlignedEnd(v, this);
    }

    @Override
    public void showRecords(TrailReceivedRecordVo vo) {
        // The first reply for a month creates the adapter and attaches it with its layout manager.
        // Later replies only update the end flag and append records.
        if (adapter == null) {
            adapter = new MyReceivedRecordAdapter(this, vo.getReceivedRecords());
            adapter.setLoading(vo.isEnd());
            adapter.setEmptyLayout(R.layout.item_empty);
            adapter.setLoadMoreText(getString(R.string.record_end_des));
            adapter.setEmptyRes(R.string.received_record_empty, R.string.received_record_empty_sub);
            adapter.setOnRecordClickListener(this);
            adapter.setOnLoadMoreListener(this);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setLoading(vo.isEnd());
            adapter.appendData(vo.getReceivedRecords());
        }

        // Only a page triggered by onLoadMore has a loading footer to hide.
        if (loadMoreView != null) {
            loadMoreView.hideLoad();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trail_my_received);
        ButterKnife.bind(this);
        initBack();

        // The calendar must be set before loadRecords reads it.
        calendar = DateUtils.getMonthStartCalendar();
        mTxtMonthDes.setText(DateUtils.formatYearMonth(calendar.getTimeInMillis()));

        presenter = new TrailReceivedPresenter();
        // The view is attached before the first load so the presenter has a target for its reply.
        presenter.attachView(this);
        loadRecords(true);

        DotClickReporter.report(CodeTable.receivedPageOpen);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching on destroy keeps late presenter replies from reaching a destroyed activity.
        presenter.detachView();
    }

    @Override
    public void onRecordClick(long recordId) {
        DotClickReporter.report(CodeTable.receivedRecordClick);
        RecordDetailActivity.start(this, recordId, 0);
        DotClickReporter.report(UsageEvents.trajectoryRecordDetailClick);
    }

    @OnClick({R.id.btn_next_month, R.id.btn_pre_month})
    void selectMonth(View v) {
        switch (v.getId()) {
            case R.id.btn_next_month:
                DotClickReporter.report(CodeTable.receivedNextMonthClick);
                calendar.add(Calendar.MONTH, 1);
                // If the shown month is now the current month, the next button is disabled. Moving
                // from April to May while it is May disables it.
                long now = DateUtils.getMonthStartCalendar().getTimeInMillis();
                if (calendar.getTimeInMillis() == now) {
                    mFiNextMonth.setEnabled(false);
                }
                break;
            case R.id.btn_pre_month:
                DotClickReporter.report(CodeTable.receivedPreMonthClick);
                calendar.add(Calendar.MONTH, -1);
                // Stepping back always leaves at least one month ahead, so the next button is
                // re-enabled.
                if (!mFiNextMonth.isEnabled()) {
                    mFiNextMonth.setEnabled(true);
                }
                break;
        }

        // Resets the adapter and label, then loads the new month as a fresh first page.
        refreshMonthDes();
        loadRecords(true);
    }

}
