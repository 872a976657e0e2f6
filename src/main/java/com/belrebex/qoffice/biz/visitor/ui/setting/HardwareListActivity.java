/*
 * Shows the configured visitor hardware devices and leads to the add screen. Each onResume fetches
 * the visit configuration and builds a fresh EquInfoAdapter from its device list. The list is
 * therefore reloaded whenever the user returns from another screen. Errors are toasted after the
 * loading dialog closes.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.visitor.ui.adapter.EquInfoAdapter;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

public class HardwareListActivity extends SwipeBackActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private VisitRepository repository;

    private EquInfoAdapter adapter;

    /**
     * A new adapter and layout manager are set on every load instead of updating the previous
     * adapter.
     */
    private void loadEquipments() {
        showProgressDialog();
        disposables.add(repository.getVisitConf()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(visitConf -> {
                            dismissLoadingDialog();
                            adapter = new EquInfoAdapter(this, visitConf.getEquinfoList());
                            mRecyclerView.setLayoutManager(
                                    new LinearLayoutManager(this));
                            mRecyclerView.setAdapter(adapter);
                        }, e -> {
                            dismissLoadingDialog();
                            ErrorMessages.handleVisitError(e,
                                    (c, m) -> ToastUtils.showTextToast(this, m));
                        }
                ));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HardwareListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        repository = new VisitRepository();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means returning from the add or edit screen shows
        // the changes.
        loadEquipments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hardware_list;
    }

    @OnClick(R.id.tv_add)
    void add(View view) {
        // Passes from=2, so the add screen only finishes after saving. This screen then reloads in
        // onResume instead of opening a second list.
        HardwareAccessActivity.start(this, 2);
    }
}
