/*
 * Lists the users the presenter loads through loadGagUsers, and opens a person picker to add more.
 * onCreate empties the static id list, attaches an adapter to the RecyclerView and starts the
 * load. The presenter answers through the GagUserView callbacks, which replace the adapter data
 * and add or remove uids in forbidUserIds. A later onNewIntent asks the presenter to load again.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.adapter.GagUserAdapter;
import com.belrebex.qoffice.biz.circle.presenter.GagUserPresenter;
import com.belrebex.qoffice.biz.circle.presenter.GagUserView;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ForbidMainActivity extends AppBaseActivity<GagUserPresenter> implements GagUserView {

    /**
     * Static, so it is shared by every instance of this screen: onCreate empties it, showGagUsers
     * appends each loaded uid, and onGagUserAdded removes one.
     */
    public static List<String> forbidUserIds = new ArrayList<>();
    @BindView(R.id.rv_forbid_users)
    RecyclerView     mRvForbidUsers;
    GagUserAdapter   adapter;
    List<WQGagUserInfo> gagUsers = new ArrayList<>();

    public static void start(Context context){
        context.startActivity(new Intent(context,ForbidMainActivity.class));
    }

    @Override
    public GagUserPresenter createPresenter() {
        return new GagUserPresenter();
    }

    @Override
    public void showGagUsers(List<WQGagUserInfo> gagUsers) {
        // The field and the adapter now hold the same list object, so later removals from gagUsers
        // act on the list being displayed.
        this.gagUsers = gagUsers;
        adapter.setGagUsers(gagUsers);

        for (WQGagUserInfo userInfo : gagUsers){
            forbidUserIds.add(userInfo.getUid());
        }
    }

    @Override
    public void onGagUserAdded(WQGagUserInfo userInfo) {
        // List.remove matches by WQGagUserInfo equality, so nothing is removed unless an equal
        // entry is in the loaded list.
        gagUsers.remove(userInfo);
        adapter.setGagUsers(gagUsers);

        forbidUserIds.remove(userInfo.getUid());
    }

    @Override
    public void onGagUserRemoved(WQGagUserInfo userInfo) {

    }


    @OnClick(R.id.add_layout)
    public void addUser(){
        SelectPersonActivity.launchWithOrg(this, AccountManager.getInstance().getCurrentOrgId(), 17,
                1, 1 ,0,1);
    }

    @OnClick(R.id.back)
    public void clickBack(){
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbid_main);
        ButterKnife.bind(this);

        // Cleared first because the list is static and would otherwise still hold uids from an
        // earlier instance of this screen.
        forbidUserIds.clear();
        mRvForbidUsers.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty gagUsers list, so the RecyclerView has an adapter
        // before the presenter returns any data.
        adapter = new GagUserAdapter(this,R.layout.item_forbid_user,gagUsers);
        mRvForbidUsers.setAdapter(adapter);

        getPresenter().loadGagUsers();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only reloads; the new intent itself is not read.
        getPresenter().loadGagUsers();
    }
}
