/*
 * Shows the user's list of accounts and opens a chat when a row is tapped. Views are bound once in
 * onCreate, and every onResume reattaches the row click listener, shows a progress dialog and asks
 * the shared account source to load the list. The success callback hides the dialog, stores the
 * result in accounts and calls refreshList. refreshList shows either the empty view or a new
 * adapter over that same list, which the click handler also reads.
 */
package com.belrebex.qoffice.biz.openaccount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.openaccount.adapter.OpenAccountAdapter;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.openaccount.service.impl.OpenAccountServiceImpl;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 公众号列表
 */
public class OpenAccountMainActivity extends SwipeBackActivity {
    private ListView listView;
    private OpenAccountAdapter adapter;
    private View backButton;
    private List<OpenAccountVo> accounts;
    private OpenAccountServiceImpl controller;
    private View emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openaccountmain);
        // The cast is needed because loadAccounts is called on the implementation; the
        // OpenAccountService interface does not declare it.
        controller = (OpenAccountServiceImpl) AppDataManager.getInstance().getOpenAccountSource();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the list is fetched again each time the
        // screen comes back, for example after returning from a chat.
        initListAndLoad();
    }

    private void initListAndLoad() {
        listView.setFastScrollEnabled(true);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against taps before the first load finishes, while accounts is still
                // null, and against a position past the end: with 3 accounts, position 3 is
                // ignored.
                if (accounts != null && accounts.size() > position) {
                    ChatDetailActivity.openChatFromOutside(OpenAccountMainActivity.this, accounts.get
                            (position).openId, accounts.get(position).name, 3);
                    DotClickReporter.report(UsageEvents.serviceaccountFollowlistServiceaccountClick);
                }
            }
        });
        showProgressDialog();
        // accounts and the list are only changed in onDataSuccess, so they keep their previous
        // contents until a load succeeds.
        controller.loadAccounts(new DataCallback2<List<OpenAccountVo>>(this) {
            @Override
            public void onDataSuccess(List<OpenAccountVo> openAccountVos) {
                OpenAccountMainActivity.this.hideProgressDialog();
                accounts = openAccountVos;
                refreshList();
            }
        });

    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        emptyView = (View) findViewById(R.id.empty);
        backButton = findViewById(R.id.back);
        // Clicks from the back button go to onClick below.
        backButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.asm_listview);
    }

    private void refreshList() {
        // Both null and an empty result clear the adapter and let the ListView show emptyView
        // instead of rows.
        if (accounts == null || accounts.size() == 0) {
            listView.setEmptyView(emptyView);
            listView.setAdapter(null);
        } else {
            // A new adapter is built on every load and given the same list object that the click
            // handler indexes into, so row positions and tapped accounts line up.
            adapter = new OpenAccountAdapter(this, accounts);
            listView.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(View v) {
        // The base class's handling runs first; only the back id is handled here.
        super.onClick(v);
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }
}
