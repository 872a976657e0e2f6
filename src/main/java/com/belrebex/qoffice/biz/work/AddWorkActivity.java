/*
 * Lets the user pick shortcuts for a home card, in one of two flows chosen by the "type" extra.
 * start opens the screen with type 1, and confirming then launches AddCustomActivity with the
 * card. startForResult uses type 2, and confirming returns the card to the caller as the activity
 * result. The card's shortcut list is handed to AddWorkShortCutAdapter, and the count label is
 * re-read from that list whenever the adapter reports a change. An EventUpdateWorkManager event
 * closes the screen.
 */
package com.belrebex.qoffice.biz.work;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.qoffice.biz.work.adapter.AddWorkShortCutAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.ShortcutPresenter;
import com.belrebex.qoffice.biz.work.presenter.ShortcutView;
import com.belrebex.qoffice.biz.work.workmanager.AddCustomActivity;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddWorkActivity extends AppBaseActivity<ShortcutPresenter> implements ShortcutView,
        AddWorkShortCutAdapter.OnSelectionChangeListener {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.tv_select_size)
    TextView mTvSelectSize;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;
    private int type;
    private HomeCardVo homeCardVo;

    /**
     * Type 2 makes confirm return the card through setResult instead of opening AddCustomActivity.
     * requestCode belongs to the caller and is passed through unchanged.
     */
    public static void startForResult(Activity activity, HomeCardVo homeCardVo, int requestCode) {
        Intent intent = new Intent(activity, AddWorkActivity.class);

        intent.putExtra("homeCardVo", homeCardVo);
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reports the open event before starting. Type 1 makes confirm continue to AddCustomActivity.
     */
    public static void start(Context context, HomeCardVo homeCardVo) {
        DotClickReporter.report(EventIds.openAddWork);

        Intent intent = new Intent(context, AddWorkActivity.class);
        intent.putExtra("homeCardVo", homeCardVo);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    @Override
    public ShortcutPresenter createPresenter() {
        return new ShortcutPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addwork;
    }

    @Override
    public void showShortcuts(List<Shortcut> shortcuts) {
        // Shortcuts from the presenter reach the adapter only when it is an
        // AddWorkShortCutAdapter, which is the type onCreate sets.
        if (adapter instanceof AddWorkShortCutAdapter) {
            ((AddWorkShortCutAdapter) adapter).replaceItems(shortcuts);
        }
    }

    @OnClick(R.id.btn_confirm)
    void confirm(View view) {
        confirm();
    }

    @Override
    public void onSelectionChanged() {
        // The label reads the card's own list, so it shows the right count only if the adapter
        // changes that same list.
        mTvSelectSize.setText(getString(R.string.select_app_count, homeCardVo.getShortCuts().size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so that onEventMainThread can close the
        // screen while it exists.
        EventBus.getDefault().register(this);
        // The screen relies on the homeCardVo extra, which start and startForResult both put,
        // because getShortCuts is called on it right away.
        homeCardVo = (HomeCardVo) getIntent().getSerializableExtra("homeCardVo");
        // A null list is replaced by an empty one, so the count label and the adapter share a real
        // list.
        if (homeCardVo.getShortCuts() == null) {
            homeCardVo.setShortCuts(new ArrayList<>());
        }

        // Defaults to 1, the AddCustomActivity flow, when the extra is missing.
        type = getIntent().getIntExtra("type", 1);

        mTvSelectSize.setText(getString(R.string.select_app_count, homeCardVo.getShortCuts().size()));
        adapter = new AddWorkShortCutAdapter(this, homeCardVo.getShortCuts(), this);
        // loadShortcuts runs after the adapter exists, because showShortcuts feeds only an adapter
        // that is already set.
        presenter.loadShortcuts();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventUpdateWorkManager event) {
        finish();
    }

    private void confirm() {
        // With type 1 this screen is not finished here and stays open under AddCustomActivity.
        // With any other type the card goes back as RESULT_OK and the screen closes.
        if (type == 1) {
            AddCustomActivity.launch(this, homeCardVo);
        } else {
            Intent intent = new Intent();
            intent.putExtra("homeCardVo", homeCardVo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
