/*
 * Shows a paged list of praise entries fetched from StepCounterManager, starting from a timestamp
 * passed through start. onCreate binds the views, sets up the auto-loading list and requests page
 * 0; each reply appends its items, advances the page and uses the page size to decide whether
 * reaching the end loads another page. After every reply, success or failure, the empty view
 * replaces the list whenever the adapter holds no items.
 */
package com.belrebex.pedometer.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.pedometer.R;
import com.belrebex.pedometer.R2;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.rank.adapter.PraiseMeAdapter;

import java.util.ArrayList;

public class PraiseMeActivity extends AppBaseActivity implements AutoLoadRecyclerView.LoadMoreListener {

    @BindView(R2.id.rv_praised_list)
    AutoLoadRecyclerView mRecyclerView;

    @BindView(R2.id.sev_praise)
    StandardEmptyView mStandardEmptyView;

    private PraiseMeAdapter adapter;
    /**
     * False until a reply arrives, so onLoadMore does nothing before the first page returns.
     */
    private boolean hasMoreData;

    /**
     * Index of the next page to request; it advances only on success, so after a failed page with
     * hasMoreData still true the next onLoadMore asks for the same index again.
     */
    private int page = 0;
    /**
     * Taken from the intent extra, 0 when absent, and sent unchanged with every page request.
     */
    private long timestamp = 0;

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onLoadMore() {
        if (hasMoreData) {
            loadPraisePage();
        }
    }

    public static void start(Context context, long time) {
        Intent intent = new Intent(context, PraiseMeActivity.class);
        intent.putExtra("timestamp", time);
        context.startActivity(intent);
    }

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_me);
        unbinder7 = ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PraiseMeAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreListener(this);
        // The timestamp must be read before the first loadPraisePage, because every request sends
        // it.
        timestamp = getIntent().getLongExtra("timestamp", 0L);
        loadPraisePage();
    }

    private void loadPraisePage() {
        // The request runs on the io scheduler and results come back on the main thread, because
        // the handlers touch the adapter and views; the subscription goes into the inherited
        // disposables container.
        disposables.add(StepCounterManager.getInstance().getPraiseMeList2(timestamp, page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(praises -> {
            adapter.addItems(praises);
            // Example: a first reply of 200 items sets page to 1 and allows another load; a reply
            // of 150 also sets page to 1 but stops further loads.
            page++;
            // A full page of 200 means more entries may follow
            if (praises.size() == 200) {
                hasMoreData = true;
            } else {
                hasMoreData = false;
            }
            updateEmptyState();
            // Clearing the loading state lets the list call onLoadMore again.
            mRecyclerView.setLoading(false);
        }, throwable -> {
            ToastUtils.showTextToast(this, ErrorMessage.getErrorMessage(this, (Exception) throwable));
            updateEmptyState();
            mRecyclerView.setLoading(false);
        }));
    }

    private void updateEmptyState() {
        // Returns early when the adapter or either view has not been set, so the method is
        // harmless before binding completes.
        if (adapter == null || mRecyclerView == null || mStandardEmptyView == null) {
            return;
        }
        if (adapter.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mStandardEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mStandardEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder7.unbind();
    }
}
