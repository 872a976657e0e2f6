/*
 * Lists the users who carry one label in one org, with pull-to-refresh. start passes the org id
 * and label string. onCreate builds an ImpressionDetailAdapter over the users list and calls
 * loadUsers, which refills that list and notifies the adapter. onRefresh waits 400 ms, stops the
 * swipe spinner and calls loadUsers again, so from then on the loading dialog shows the progress.
 */
package com.belrebex.qoffice.biz.impression;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.impression.adapter.ImpressionDetailAdapter;
import com.belrebex.qoffice.biz.impression.label.LabelRemoteSource;
import com.belrebex.qoffice.biz.impression.model.LabelUserVo;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 印象详情
 */
public class ImpressionDetailActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private long orgId;
    private String labelStr;
    private LabelRemoteSource labelApi;
    /**
     * The adapter is given this same list, so loadUsers changes it in place instead of replacing
     * it.
     */
    private List<LabelUserVo> users = new ArrayList<>();
    private ImpressionDetailAdapter adapter;

    public static void start(Context ctx, long orgId, String labelStr) {
        Intent intent = new Intent(ctx, ImpressionDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("labelStr", labelStr);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impression_detail);
        ButterKnife.bind(this);
        initBackButton();

        labelApi = LabelRemoteSource.sharedInstance();
        refreshLayout.setOnRefreshListener(this);
        orgId = getIntent().getLongExtra("orgId", 0L);
        // orgId defaults to 0 when the extra is missing, so a missing or non-positive id closes
        // the screen before the adapter exists. labelStr is not checked and may be null.
        if (orgId <= 0) {
            finish();
            return;
        }

        labelStr = getIntent().getStringExtra("labelStr");
        adapter = new ImpressionDetailAdapter(this, orgId, labelStr, users);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);


        loadUsers();
    }

    @Override
    public void onRefresh() {
        // Each swipe schedules its own delayed run. After 400 ms the spinner is stopped before
        // loading starts.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                loadUsers();
            }
        }, 400);

    }

    private void loadUsers() {
        // The dialog is hidden only in onError or onComplete; onNext leaves it showing.
        showLoadingDialog();
        addDisposable(labelApi.loadLabelUsers(orgId, labelStr)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<LabelUserVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorHandler.dispatchError(e, (code, msg) -> {
                            showToastText(msg);
                        });
                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onNext(List<LabelUserVo> value) {
                        // A null or empty response clears the list to zero rows.
                        users.clear();
                        if (CollectionUtils.isNotEmptyCollection(value)) {
                            users.addAll(value);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
