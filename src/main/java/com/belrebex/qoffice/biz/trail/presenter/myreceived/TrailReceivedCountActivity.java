/*
 * Shows a paged list of people with a distance figure each, one month at a time, and can export
 * the month's statistics to a downloadable file. The rows come from TrailRemoteClient for the
 * current org and user. onCreate wires the list, sets the calendar to the current month and loads
 * page 0. The list's load-more callback fetches later pages, and the month buttons reset the list
 * and reload. Loading, reset and export share pageIndex, contrails, monthGeneration and calendar.
 * A reply is dropped when monthGeneration has changed since its request.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailParam;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.trail.data.TrailRemoteClient;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrailReceivedCountActivity extends SwipeBackActivity implements AutoLoadRecyclerView.LoadMoreListener {

    @BindView(R.id.tv_export)
    TextView mTvExport;
    @BindView(R.id.txt_month_des)
    TextView mTxtMonthDes;
    @BindView(R.id.btn_next_month)
    FontIcon mFiNextMonth;
    @BindView(R.id.rv_list)
    AutoLoadRecyclerView mRvList;
    @BindView(R.id.empty_view)
    StandardEmptyView mEmptyView;
    private ListAdapter adapter;

    /**
     * Rows asked for per request. A reply shorter than this ends paging for the month.
     */
    private int pageSize = 50;
    /**
     * Index of the next page to request. It starts at 0, rises by one after each accepted reply
     * and returns to 0 on a month change.
     */
    private int pageIndex = 0;
    /**
     * Advanced on every month change, so replies for an earlier month can be told apart.
     */
    private int monthGeneration = 0;
    /**
     * All rows loaded for the shown month, in arrival order. The adapter reads this list directly,
     * so each change to it is followed by notifyDataSetChanged.
     */
    private List<ContrailInfo> contrails = new ArrayList<>();

    /**
     * Month being shown. Its millis are sent as lastTime on every load and export and are
     * formatted into the month label.
     */
    private Calendar calendar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TrailReceivedCountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrailReceivedCountActivity.ListAdapter();
        mRvList.setAdapter(adapter);
        // Routes the list's load-more callback to onLoadMore, which fetches the page at pageIndex.
        mRvList.setLoadMoreListener(this);

        calendar = DateUtils.getCurrentMonth();
        mTxtMonthDes.setText(DateUtils.formatYearMonth(calendar.getTimeInMillis()));

        loadContrails();

        DotClickReporter.report(EventIds.TRAIL_RECEIVED_COUNT_ENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trail_received_count;
    }

    private void loadContrails() {
        ContrailParam param = new ContrailParam();
        param.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        param.setUid(AccountManager.getInstance().getUid());
        param.setPageIndex(pageIndex);
        param.setPageSize(pageSize);
        param.setLastTime(calendar.getTimeInMillis());
        // Captured before the request so the reply can be checked against the value current when
        // it arrives. For example, a request sent with 0 whose reply lands after a month change
        // raised the field to 1 is ignored.
        final int generation = monthGeneration;

        disposables.add(TrailRemoteClient.getInstance().getShareTrackStatistics(param)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(contrails -> {
                            if (generation != monthGeneration) {
                                return;
                            }
                            // With pageSize 50, a reply of 37 rows stops paging, while exactly 50
                            // keeps it on. The next request may then return 0 rows and stop it.
                            if (contrails.size() < pageSize) {
                                mRvList.setHasMore(false);
                            } else {
                                mRvList.setHasMore(true);
                            }
                            this.contrails.addAll(contrails);
                            adapter.notifyDataSetChanged();
                            // Advanced only after an accepted reply, so a failed request leaves
                            // the same page to be asked for again.
                            pageIndex++;
                            // Decided from all rows loaded so far, not from this page, so an empty
                            // later page keeps earlier rows visible.
                            if (this.contrails.size() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mRvList.setVisibility(View.GONE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                                mRvList.setVisibility(View.VISIBLE);
                            }
                        },
                        throwable -> ErrorHandler.dispatchError(throwable, (errorCode, errorMessage) -> ToastUtils.showTextToast(TrailReceivedCountActivity.this, errorMessage))));
    }

    // Exports everything loaded so far for the month as one file and opens it for download
    private void exportContrail() {
        showProgressDialog();
        ContrailParam param = new ContrailParam();
        param.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        param.setUid(AccountManager.getInstance().getUid());
        // Asks for page 0 with a size equal to the rows now shown. For example, loaded pages of
        // 50, 50 and 12 give one request for 112 rows.
        param.setPageIndex(0);
        param.setPageSize(contrails.size());
        param.setLastTime(calendar.getTimeInMillis());

        disposables.add(TrailRemoteClient.getInstance().uploadStatisticsToDisk(param)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe((cloudDiskResultInfo) -> {
                            // The progress dialog is hidden in both the success and the error
                            // branch, since either one ends the request.
                            hideProgressDialog();
                            long size = (long) cloudDiskResultInfo.getFileSize();
                            DownloadFileActivity.startFromUrlForced(TrailReceivedCountActivity.this, cloudDiskResultInfo.getDownLoadUrl(),
                                    cloudDiskResultInfo.getFileName(), size, true);
                        },
                        throwable -> {
                            hideProgressDialog();
                            ErrorHandler.dispatchError(throwable, (errorCode, errorMessage) -> ToastUtils.showTextToast(TrailReceivedCountActivity.this, errorMessage));
                        }));
    }

    @OnClick({R.id.btn_next_month, R.id.btn_pre_month, R.id.tv_export})
    void selectMonth(View view) {
        // One handler serves the previous-month, next-month and export views, told apart by id.
        switch (view.getId()) {
            case R.id.btn_pre_month:
                DotClickReporter.report(EventIds.TRAIL_RECEIVED_COUNT_PRE_MONTH);
                // The calendar moves before resetMonthList and loadContrails because the label and
                // the request's lastTime are both read from it.
                calendar.add(Calendar.MONTH, -1);
                // Moving back always leaves a later month to return to, so the next-month button
                // is turned back on.
                if (!mFiNextMonth.isEnabled()) {
                    mFiNextMonth.setEnabled(true);
                }
                resetMonthList();
                loadContrails();
                break;
            case R.id.btn_next_month:
                DotClickReporter.report(EventIds.TRAIL_RECEIVED_COUNT_NEXT_MONTH);
                calendar.add(Calendar.MONTH, 1);
                // The current month is the latest one that can be shown
                if (calendar.getTimeInMillis() == DateUtils.getCurrentMonth().getTimeInMillis()) {
                    mFiNextMonth.setEnabled(false);
                }
                resetMonthList();
                loadContrails();
                break;
            case R.id.tv_export:
                DotClickReporter.report(EventIds.TRAIL_RECEIVED_COUNT_EXPORT);
                exportContrail();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the page counter and rows and shows the new month label. The adapter is notified of
     * the cleared rows right away.
     */
    private void resetMonthList() {
        // Must change before loadContrails captures it. Otherwise a late reply for the old month
        // would be appended after the cleared rows.
        monthGeneration++;
        pageIndex = 0;
        contrails.clear();
        adapter.notifyDataSetChanged();
        mTxtMonthDes.setText(DateUtils.formatYearMonth(calendar.getTimeInMillis()));
    }

    @Override
    public void onLoadMore() {
        loadContrails();
    }

    /**
     * Adapter over the activity's contrails list, one row per entry, each inflated from
     * item_trail_received_count.
     */
    class ListAdapter extends RecyclerView.Adapter<TrailReceivedCountActivity.ListAdapter.ViewHolder> {

        @Override
        public TrailReceivedCountActivity.ListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TrailReceivedCountActivity.ListAdapter.ViewHolder(LayoutInflater.from(TrailReceivedCountActivity.this).inflate(R.layout.item_trail_received_count, parent, false));
        }

        @Override
        public void onBindViewHolder(TrailReceivedCountActivity.ListAdapter.ViewHolder holder, int position) {
            // position stays below contrails.size(), the count getItemCount reports.
            holder.bindData(contrails.get(position));
        }

        @Override
        public int getItemCount() {
            return contrails.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.aiv_header)
            AvatarImageView mAivHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_distance)
            TextView mTvDistance;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three view fields from the row view so bindData can use them.
                ButterKnife.bind(this, itemView);
            }

            public void bindData(ContrailInfo info) {
                // The avatar is chosen from both user name and uid, while the name field shows
                // only the user name.
                mAivHeader.setAvatarByUser(info.getUserName(), info.getUid());
                mTvName.setText(info.getUserName());
                // Kilometres are cast to float and passed to CommonUtils.formatFloat with 1 as its
                // second argument.
                mTvDistance.setText(CommonUtils.formatFloat((float) info.getKilometre(), 1));
            }
        }
    }
}
