/*
 * Screen that lists the user's track statistics. On creation it subscribes to getMyTrackStatistics
 * and stores the received list. Only then does it give mRvList a vertical layout manager and a
 * fresh ListAdapter, which reads that list for its row count and rows. Errors are dispatched and
 * only their message is shown as a toast. Each row shows a record's begin time as a date and its
 * kilometre value formatted with one decimal.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.qoffice.biz.trail.data.TrailRemoteClient;
import com.belrebex.sdcy.R;

import java.util.List;

public class TrailMyCountActivity extends SwipeBackActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Null until the statistics request succeeds; the adapter treats null as zero rows.
     */
    private List<ContrailInfo> trails;

    public static void start(Context context) {
        Intent i = new Intent(context, TrailMyCountActivity.class);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trail_my_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshStatusBar();

        // The subscription is kept in disposables. The page-view report below runs right away and
        // does not wait for the result.
        disposables.add(TrailRemoteClient.getInstance().getMyTrackStatistics().subscribe(list -> {
            trails = list;
            mRvList.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is set for each emitted list, so a later emission replaces the rows
            // instead of appending to them.
            mRvList.setAdapter(new ListAdapter());
        },throwable -> ErrorHandler.dispatchError(throwable, (code, msg) -> ToastUtils.showTextToast(this,msg))));
        DotClickReporter.report(CodeTable.trailMyCountPage);
    }

    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(TrailMyCountActivity.this).inflate(R.layout.item_trail_my_count, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(trails.get(position));
        }

        @Override
        public int getItemCount() {
            return trails == null ? 0 : trails.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.tv_distance)
            TextView mTvDistance;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(ContrailInfo info) {
                mTvTime.setText(DateUtils.formatDate(info.getBeginTime()));
                // The kilometre value is narrowed to float and passed to formatFloat with 1 as its
                // second argument.
                mTvDistance.setText(CommonUtils.formatFloat((float) info.getKilometre(),1));
            }
        }
    }
}
