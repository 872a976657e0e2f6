/*
 * Keeps the circle's restriction list of departments and users. onCreate calls loadShieldList,
 * whose reply arrives in showShieldList, which builds the rows and also fills the branches and
 * users fields. Those two lists are the working copy of the restriction. Adding goes through the
 * contact pickers and onActivityResult; removing goes through a confirm dialog on a row. Every
 * change sends both full lists to addShields, and onShieldUpdated redraws the rows from them. In
 * both rebuilds, department rows come before user rows.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.circle.adapter.RestrictAdapter;
import com.belrebex.qoffice.biz.circle.model.RestrictVO;
import com.belrebex.qoffice.biz.circle.presenter.ShieldPresenter;
import com.belrebex.qoffice.biz.circle.presenter.ShieldView;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class CircleRestrictActivity extends AppBaseActivity<ShieldPresenter> implements ShieldView {

    @BindView(R.id.rv_restrict)
    RecyclerView mRvRestrict;
    private CommonDialog confirmDialog;

    /**
     * These two lists always hold the whole current selection. They are passed to the pickers as
     * preselection and sent whole on every addShields call.
     */
    private ArrayList<IBranchVo> branches = new ArrayList<>();
    private ArrayList<UserVo> users = new ArrayList<>();
    /**
     * Backing data for the adapter; each row's type is 2 for a department and 1 for a user.
     */
    private List<RestrictVO> restrictItems = new ArrayList<>();

    private RestrictAdapter restrictAdapter;

    public static void launchCircleRestrict(Context context){
        Intent intent = new Intent(context, CircleRestrictActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ShieldPresenter createPresenter() {
        return new ShieldPresenter();
    }

    @Override
    public void showShieldList(Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>> shieldItems) {
        List<WQShieldUserInfo> users = shieldItems.first;
        List<WQShieldDeptInfo> branches = shieldItems.second;
        List<RestrictVO> restricts = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(branches)){
            for (WQShieldDeptInfo branch: branches){
                RestrictVO item = new RestrictVO();
                item.setType(2);
                item.setDeptId(branch.getDeptId());
                item.setName(branch.getName());
                restricts.add(item);
                // The BranchVo uses the current org id, built the same way the removal handler
                // builds one to find it again.
                BranchVo branchVo = new BranchVo(AccountManager.getInstance().getCurrentOrgId(), branch.getDeptId(), branch.getName());
                this.branches.add(branchVo);
            }
        }
        if (CollectionUtils.isNotEmptyCollection(users)){
            for (WQShieldUserInfo user : users){
                RestrictVO item = new RestrictVO();
                item.setType(1);
                item.setUid(user.getUid());
                item.setName(user.getName());
                restricts.add(item);
                // Long.valueOf throws NumberFormatException if a server uid is not numeric.
                UserVo userVo = new UserVo(Long.valueOf(user.getUid()), user.getName());
                this.users.add(userVo);
            }
        }
        restrictItems = restricts;
        restrictAdapter.setData(restrictItems);
    }

    @Override
    public void onShieldUpdated() {
        List<RestrictVO> restricts = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(branches)){
            for (IBranchVo branch: branches){
                RestrictVO item = new RestrictVO();
                item.setType(2);
                item.setDeptId(branch.getDepartmentId());
                item.setName(branch.getName());
                restricts.add(item);
            }
        }
        if (CollectionUtils.isNotEmptyCollection(users)){
            for (UserVo user : users){
                RestrictVO item = new RestrictVO();
                item.setType(1);
                item.setUid(String.valueOf(user.uid));
                item.setName(user.name);
                restricts.add(item);
            }
        }
        restrictItems = restricts;
        restrictAdapter.setData(restrictItems);
    }

    @OnClick(R.id.add_dept_layout)
    public void addDepts(){
        // Request code 1000 routes the picked departments to the first case in onActivityResult,
        // and the current branches are passed as the preselection.
        SelectDepartActivity.startWithSelected(this, AccountManager.getInstance().getCurrentOrgId(), branches, 0, 1000);
    }

    @OnClick(R.id.add_user_layout)
    public void addUsers(){
        // With no users yet, SelectPersonActivity opens; otherwise SelectReceiverActivity opens
        // with the current users preselected. Both reply under request code 1001.
        if (CollectionUtils.isEmptyCollection(users)){
            SelectPersonActivity.launchForOrg(this, 1, 1000, 0, AccountManager.getInstance().getCurrentOrgId(),
                    AccountManager.getInstance().getCurrentOrgName(), 1, null, 1001);
        } else {
            SelectReceiverActivity.launchForOrg(this,1,1000,0,AccountManager.getInstance().getCurrentOrgId(),
                    AccountManager.getInstance().getCurrentOrgName(), 1, users, 1001);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result changes nothing and sends nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode){
            case 1000:
                // The picked departments arrive under the "userList" key. They replace the old
                // list completely, with clear then addAll, so a department dropped in the picker
                // drops out here too. Both lists are then sent together.
                List<IBranchVo> branchVos = (List<IBranchVo>) IntentWrapper.getExtra(data, "userList");
                branches.clear();
                if (!CollectionUtils.isEmptyCollection(branchVos)){
                    branches.addAll(branchVos);
                }
                getPresenter().addShields(users, branches);
                break;
            case 1001:
                // The local users shadows the field, which is why the field is written through
                // this.users.
                List<UserVo> users = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                this.users.clear();
                if (!CollectionUtils.isEmptyCollection(users)){
                    this.users.addAll(users);
                }
                getPresenter().addShields(this.users, branches);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_restrict);
        ButterKnife.bind(this);
        initBackButton();
        mRvRestrict.setLayoutManager(new LinearLayoutManager(this));
        restrictAdapter = new RestrictAdapter(this, R.layout.item_restrict, restrictItems);
        mRvRestrict.setAdapter(restrictAdapter);
        restrictAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RestrictVO>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, RestrictVO item, int position) {
                // On confirm, a new BranchVo or UserVo is built from the row, and List.remove
                // deletes the first element equal to it. If none is equal, nothing is removed, but
                // addShields is still sent with the unchanged lists.
                confirmDialog = new CommonDialog(CircleRestrictActivity.this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (item.getType() == 2) {
                            BranchVo branchVo = new BranchVo(AccountManager.getInstance().getCurrentOrgId(), item.getDeptId(), item.getName());
                            branches.remove(branchVo);
                        }
                        else {
                            // A non-numeric uid on the row makes Long.valueOf throw here.
                            UserVo userVo = new UserVo(Long.valueOf(item.getUid()), item.getName());
                            users.remove(userVo);
                        }
                        getPresenter().addShields(users, branches);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setTitleText(getString(R.string.del_filter_word_hint));
                confirmDialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, RestrictVO item, int position) {
                return false;
            }
        });
        // Loading comes last because showShieldList calls restrictAdapter.setData, and the adapter
        // must already exist by then.
        getPresenter().loadShieldList();
    }
}
