/*
 * Shows the members related to a talk within an organization. start packs both ids into the
 * intent; onCreate reads them, requests the members from WorkCircleRepository, and builds the list
 * adapter once the result arrives on the main thread. A loading dialog covers the request and is
 * dismissed on both success and error.
 */
package com.belrebex.qoffice.biz.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.circle.adapter.RelationMembersAdapter;
import com.belrebex.qoffice.biz.circle.data.WorkCircleRepository;
import com.belrebex.sdcy.R;

public class RelationMembersActivity extends AppBaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    public static void start(Context context, long talkId, long orgId) {
        Intent intent = new Intent(context, RelationMembersActivity.class);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("talk_id", talkId);
        intent.putExtra("org_id", orgId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relation_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // Missing extras default to 0, which is passed to the repository unchanged.
        long talkId = getIntent().getLongExtra("talk_id", 0);
        long orgId = getIntent().getLongExtra("org_id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        showLoadingDialog();
        disposables.add(WorkCircleRepository.getInstance().loadRelationUsers(orgId, talkId)
                .compose(RxSchedulers.applyNetworkMainObservable())
                .subscribe(relationMembers -> {
                    dismissLoadingDialog();
                    // The adapter is created per result rather than in onCreate, so the list has
                    // no adapter until the load succeeds.
                    RelationMembersAdapter adapter = new RelationMembersAdapter(relationMembers, this);
                    mRecyclerView.setAdapter(adapter);
                }, throwable -> {
                    dismissLoadingDialog();
                    // Errors reach the user only as a message, and the list is left without an
                    // adapter.
                    ErrorHandler.dispatchError(throwable, (code, message) -> showMessage(message));
                }));
    }
}
