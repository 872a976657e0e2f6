/*
 * Shows and edits the member list of one role on a shared cloud-disk item. The departments and
 * users passed in at start become range items, which DirMemberAdapter displays and which change
 * through the select-person screens and the share service. onCreate reads the extras, fills
 * branchRanges and userRanges, then sets the title, member limit and picker mode from memberType
 * and builds the adapter. Adding runs through onAddClick, onActivityResult and saveShareRange, and
 * removal through select mode, a confirm dialog, removeSelectedMembers and saveShareRange. Local
 * lists change only after the server accepts a save.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupDeptVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareMemberVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.adapter.DirMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * As the adapter's MemberActionListener, it receives selection changes, the add action and the
 * change-role action from the list.
 */
public class MemberListActivity extends SwipeBackActivity implements DirMemberAdapter.MemberActionListener {

    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.del_btn)
    TextView delBtn;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.top_bar_layout)
    TitleTopBar titleTopBar;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;
    private DirMemberAdapter memberAdapter;
    /**
     * Handed to the adapter only when the adapter is built in onCreate, and refreshAddButton sets
     * it before that. Later changes made by refreshAddButton are not passed to the adapter that
     * already exists.
     */
    private int adapterMode = 1;
    /**
     * Read from the optType extra, or -1 if the extra is absent. refreshAddButton acts only on the
     * values 1 and 2.
     */
    private int optType;
    private CommonDialog confirmDialog;
    /**
     * Picker mode passed to the select-person screens: 2 for memberType 2, 1 for types 3, 5 and 6,
     * and 0 for any other type.
     */
    private int selectMode;
    private ArrayList<VisibleRangeItemVo> branchRanges;
    private ArrayList<VisibleRangeItemVo> userRanges;
    /**
     * After the first selection change this holds the set the adapter passed in, and setSelectMode
     * clears whatever set it holds.
     */
    public Set<VisibleRangeItemVo> selectedItems = new HashSet<>();
    private long orgId;
    private long shareId;
    private int memberType;//2管理员 3 编辑者 5 可浏览 6 授权下载
    private CloudDiskService shareService;
    private ArrayList<IUserVo> unSelectUserList;
    /**
     * Compared as a string against range uids when building the admin list to send.
     */
    private long currentUserId;
    /**
     * Limit passed to the admin picker. onCreate sets it to 10, 500 or 2000 depending on
     * memberType.
     */
    private int maxMembers = 10;


    /**
     * With optType 1, or with optType 2 and any memberType other than 2, adapterMode becomes 0 and
     * the add button shows only while at least one department or user range exists. For example,
     * optType 1 with both lists empty hides the button. With optType 2 and memberType 2, the
     * button is hidden and adapterMode becomes 1. Other optType values leave both the button and
     * adapterMode unchanged.
     */
    private void refreshAddButton() {
        if (optType == 1) {
            adapterMode = 0;
            if (CollectionUtils.isEmptyCollection(branchRanges) && CollectionUtils.isEmptyCollection(userRanges)) {
                addBtn.setVisibility(View.GONE);
            } else {
                addBtn.setVisibility(View.VISIBLE);
            }
        } else if (optType == 2) {
            if (memberType == 2) {
                adapterMode = 1;
                addBtn.setVisibility(View.GONE);
            } else {
                adapterMode = 0;
                if (CollectionUtils.isEmptyCollection(branchRanges) && CollectionUtils.isEmptyCollection(userRanges)) {
                    addBtn.setVisibility(View.GONE);
                } else {
                    addBtn.setVisibility(View.VISIBLE);
                }
            }

        }

    }


    @OnClick(R.id.back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * This button only switches the list into select mode, where delete replaces add. Picking new
     * members starts from onAddClick.
     */
    @OnClick({R.id.add_btn})
    public void onViewClicked() {
        setSelectMode(true);
    }

    /**
     * Works on copies of both range lists, so the current lists stay intact until the server
     * accepts the change. Selected users are matched by uid and departments by deptId, and the
     * selected object itself is removed from the copy. Nothing is saved when the selection is
     * empty.
     */
    private void removeSelectedMembers() {
        showLoadingDialog();
        ArrayList<VisibleRangeItemVo> newBranchRanges = new ArrayList<>();
        ArrayList<VisibleRangeItemVo> newUserRanges = new ArrayList<>();
        newUserRanges.addAll(userRanges);
        newBranchRanges.addAll(branchRanges);
        if (!CollectionUtils.isEmptyCollection(selectedItems)) {
            for (VisibleRangeItemVo item : selectedItems) {

                if (item.type == 2) {
                    if (CollectionUtils.isNotEmptyCollection(userRanges)) {
                        for (VisibleRangeItemVo item1 : userRanges) {
                            if (item1.uid.equals(item.uid)) {
                                newUserRanges.remove(item);
                            }
                        }
                    }
                } else {
                    if (CollectionUtils.isNotEmptyCollection(branchRanges)) {
                        for (VisibleRangeItemVo item1 : branchRanges) {
                            if (item1.deptId == item.deptId) {
                                newBranchRanges.remove(item);
                            }
                        }
                    }
                }

            }
            saveShareRange(newBranchRanges, newUserRanges);
        }
    }


    /**
     * Every mode switch empties the selection. Entering select mode hides add and shows delete
     * with a count of zero. Leaving it restores the add button through refreshAddButton. The
     * adapter is redrawn in both cases.
     */
    private void setSelectMode(boolean selectMode) {
        selectedItems.clear();
        if (selectMode) {
            updateDeleteButton(0);
            addBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
        } else {
            refreshAddButton();
            delBtn.setVisibility(View.GONE);
        }
        memberAdapter.setSelectMode(selectMode);
        memberAdapter.notifyDataSetChanged();

    }

    /**
     * Sends the complete new lists for this memberType rather than a difference. Uids pass through
     * a set, so duplicate users are sent once, while department ids go in list order. On success
     * the new lists become branchRanges and userRanges, the screen leaves select mode and the
     * adapter is refilled. On failure the local lists stay as they were.
     */
    private void saveShareRange(ArrayList<VisibleRangeItemVo> newBranchRanges, ArrayList<VisibleRangeItemVo> newUserRanges) {
        showLoadingDialog();


        Set<String> userList = new HashSet<>();
        for (VisibleRangeItemVo vo : newUserRanges) {
            //管理员列表不提交当前用户自己
            if (memberType == 2 && vo.uid.equals(String.valueOf(currentUserId))) {
                continue;
            }
            userList.add(vo.uid);
        }
        ArrayList<Long> branchIds = new ArrayList<Long>();
        for (VisibleRangeItemVo vo : newBranchRanges) {
            branchIds.add(vo.deptId);
        }

        // The observer is added to disposables after subscribing, so it can be disposed together
        // with the activity's other subscriptions.
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                dismissLoadingDialog();
                branchRanges = newBranchRanges;
                userRanges = newUserRanges;
                setSelectMode(false);
                memberAdapter.setRangeItems(newBranchRanges, newUserRanges);
                showToastRes(R.string.setting_success);

            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                // Result code 1008 shows a fixed message in place of the server's text, and every
                // other code shows the server's error text.
                ErrorMessages.handleDiskError(throwable, (resultCode, error) -> {
                    if (resultCode != 1008) {
                        showToastText(error);
                    } else {
                        if (resultCode == 1008) {
                            showToastText("无权操作");
                        } else {
                            showToastText(error);
                        }
                    }
                });
            }
        };
        shareService.setShareMembers(orgId, shareId, memberType, new ArrayList<>(userList), branchIds)
                .compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        disposables.add(observer);

    }


    /**
     * Opens the screen for one role with request code 997. opt becomes optType, type becomes
     * memberType, and userList becomes the picker's unSelectUserList. Both list extras must be
     * Serializable, because onCreate reads them with getSerializableExtra.
     */
    public static void start(Activity activity, int type, long orgId, long shareId, int opt, ArrayList<IUserVo> userList, ShareMemberVo dirMemberVo) {
        Intent intent = new Intent(activity, MemberListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("optType", opt);
        intent.putExtra("memberType", type);
        intent.putExtra("unSelectUserList", userList);
        intent.putExtra("shareMemberVo", dirMemberVo);
        activity.startActivityForResult(intent, 997);
    }

    /**
     * Asks the server to give the share's creator role to uid. On success it returns to
     * ShareFileListActivity with clear-top and single-top flags, which close the activities above
     * it and reuse its existing instance. A failure shows the server's error text.
     */
    private void transferShare(String uid){
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                showToastRes(R.string.disk_change_success);
                Intent intent = new Intent(MemberListActivity.this, ShareFileListActivity.class);
                intent.putExtra("orgId", orgId);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                MemberListActivity.this.startActivity(intent);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleDiskError(throwable, (resultCode, error) -> showToastText(error));
            }
        };
        shareService.transferShareCreator(orgId,shareId, uid)
                .compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        disposables.add(observer);

    }


    @OnClick(R.id.del_btn)
    public void onDelClicked() {
        showRemoveConfirm();
    }


    /**
     * Shows the selected count over the adapter's user count, so 2 selected out of 7 users ends in
     * "(2/7)". The button is disabled while the count is zero.
     */
    public void updateDeleteButton(int count) {
        delBtn.setEnabled(count != 0);
        delBtn.setText("删除(" + count + "/" + memberAdapter.getUserCount() + ")");
    }

    /**
     * Nothing is removed until the user confirms. The dialog is kept in a field so the callback
     * can dismiss it.
     */
    public void showRemoveConfirm() {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                removeSelectedMembers();
            }
        });
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setTitleAndDesc("", getString(R.string.disk_rm_user));
        confirmDialog.show();
    }
    /**
     * Same confirm flow as removal, except that confirming transfers the creator role to uid.
     */
    public void showChangeRoleConfirm(String uid) {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                transferShare(uid);
            }
        });
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setTitleAndDesc("", getString(R.string.disk_change_role));
        confirmDialog.show();
    }


    @Override
    public void onSelectionChanged(Set<VisibleRangeItemVo> selected) {
        updateDeleteButton(selected.size());
        selectedItems = selected;
    }


    /**
     * Prefills the picker with the current members converted to picker models, and each uid must
     * parse as a long. memberType 2 opens the organisation person picker limited by maxMembers.
     * Other types open SelectPersonNewActivity, which also carries departments. Both pickers
     * return to onActivityResult under request code 994.
     */
    @Override
    public void onAddClick() {

        ArrayList<IUserVo> userList = new ArrayList<>();
        List<IBranchVo> branchList = new ArrayList<>();

        if (CollectionUtils.isNotEmptyCollection(userRanges)) {
            for (VisibleRangeItemVo vo : userRanges) {
                userList.add(new UserVo(Long.valueOf(vo.uid), vo.name));
            }
        }

        if (CollectionUtils.isNotEmptyCollection(branchRanges)) {
            for (VisibleRangeItemVo vo : branchRanges) {
                branchList.add(new BranchVo(orgId, vo.deptId, vo.name));
            }
        }

        if (memberType == 2) {
            SelectPersonRouter.openSelectPersonWithOrg(this, 1, maxMembers, selectMode, orgId,
                    1, userList, unSelectUserList, 994);
        } else {
            SelectPersonNewActivity.startWithSelection(this, 0, selectMode,
                    orgId, branchList, userList, unSelectUserList, 0, false, 994);
        }

    }

    /**
     * Every exit, including a back press, reports RESULT_OK with an empty intent to the caller of
     * request 997.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK,new Intent());
        super.finish();
    }

    /**
     * Opens the person picker for a single user with no preselection, under request code 995.
     */
    @Override
    public void onChangeRoleClick() {
        SelectPersonRouter.openSelectPersonWithOrg(this, 1, 1, 1, orgId,
                1, null, null, 995);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the member lists unchanged.
        if (resultCode == RESULT_OK) {
            List<IUserVo> selectedUsers = new ArrayList<>();
            List<IUserVo> changeUsers = new ArrayList<>();
            ArrayList<VisibleRangeItemVo> newUserItemList;
            ArrayList<VisibleRangeItemVo> newBranchRanges;
            List<IBranchVo> branchVoList = new ArrayList<>();
            switch (requestCode) {
                // Picked users and departments are appended to copies of the current lists, and
                // the whole result is then saved. saveShareRange drops repeated uids when it
                // builds the request.
                case 994:
                    selectedUsers = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
                    branchVoList = (List<IBranchVo>) IntentWrapper.getExtra(data, "retBranchList");
                    newBranchRanges = new ArrayList<>();
                    newUserItemList = new ArrayList<>();
                    newUserItemList.addAll(userRanges);
                    newBranchRanges.addAll(branchRanges);
                    if (CollectionUtils.isNotEmptyCollection(selectedUsers)) {
                        for (IUserVo vo : selectedUsers) {
                            newUserItemList.add(new VisibleRangeItemVo(vo.getUid(), vo.getName()));
                        }
                    }

                    if (CollectionUtils.isNotEmptyCollection(branchVoList)) {
                        for (IBranchVo vo : branchVoList) {
                            newBranchRanges.add(new VisibleRangeItemVo(vo.getDepartmentId(), vo.getName()));
                        }
                    }


                    saveShareRange(newBranchRanges, newUserItemList);
                    break;
                // Only the first returned user is used, and it is cast to UserVo. The transfer
                // itself waits for the confirm dialog.
                case 995:
                    changeUsers = (List<IUserVo>) IntentWrapper.getExtra(data, "userList");
                    if (CollectionUtils.isNotEmptyCollection(changeUsers)) {
                        UserVo user = (UserVo) changeUsers.get(0);
                        //弹窗提醒
                        showChangeRoleConfirm(String.valueOf(user.getUserId()));
                    }
                    break;
            }


        }
    }

    /**
     * Back first leaves select mode, and closes the screen only when no selection is in progress.
     */
    @Override
    public void onBackPressed() {
        if (memberAdapter.isSelectMode()) {
            setSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. The extras and both range lists must be filled before refreshAddButton
     * reads them, and adapterMode must be set before the adapter is built from it. A missing orgId
     * or shareId defaults to -1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        ButterKnife.bind(this);
        currentUserId = Long.valueOf(AccountManager.getInstance().getUid());
        orgId = this.getIntent().getLongExtra("orgId", -1L);
        shareId = this.getIntent().getLongExtra("shareId", -1L);
        optType = this.getIntent().getIntExtra("optType", -1);
        memberType = this.getIntent().getIntExtra("memberType", 0);
        unSelectUserList = (ArrayList<IUserVo>) this.getIntent().getSerializableExtra("unSelectUserList");
        ShareMemberVo shareMemberVo = (ShareMemberVo) this.getIntent().getSerializableExtra("shareMemberVo");
        branchRanges = new ArrayList<>();
        userRanges = new ArrayList<>();
        // Departments become range items by id and name. Users also keep their type.
        if (shareMemberVo != null) {
            if (CollectionUtils.isNotEmptyCollection(shareMemberVo.getShareGroupDepts())) {
                for (ShareGroupDeptVo deptVo : shareMemberVo.getShareGroupDepts()) {
                    VisibleRangeItemVo vo = new VisibleRangeItemVo(deptVo.id, deptVo.name);
                    branchRanges.add(vo);
                }
            }
            if (CollectionUtils.isNotEmptyCollection(shareMemberVo.getShareGroupUserVos())) {
                for (ShareGroupUserVo userVo : shareMemberVo.getShareGroupUserVos()) {
                    VisibleRangeItemVo vo = new VisibleRangeItemVo(userVo.uid, userVo.name);
                    vo.userType = userVo.type;
                    userRanges.add(vo);
                }
            }
        }
        shareService = new CloudDiskRepositoryImpl();
        String headName = "";
        // Any memberType not listed leaves the title empty, maxMembers at 10 and selectMode at 0.
        switch (memberType) {
            case 2:
                headName = getString(R.string.disk_file_attributes_manager);
                maxMembers = 10;
                emptyview.setSubTitle2(getString(R.string.disk_admin_empty));
                selectMode = 2;
                break;
            case 3:
                headName = getString(R.string.disk_file_attributes_can_edit);
                maxMembers = 500;
                emptyview.setSubTitle2(getString(R.string.disk_member_empty, headName));
                selectMode = 1;
                break;
            case 6:
                headName = getString(R.string.disk_file_attributes_can_download);
                maxMembers = 2000;
                emptyview.setSubTitle2(getString(R.string.disk_member_empty, headName));
                selectMode = 1;
                break;
            case 5:
                headName = getString(R.string.disk_file_attributes_browse);
                maxMembers = 2000;
                emptyview.setSubTitle2(getString(R.string.disk_member_empty, headName));
                selectMode = 1;
                break;
        }
        refreshAddButton();
        titleTopBar.setTitle(headName);
        listView.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new DirMemberAdapter(this, adapterMode, this);
        memberAdapter.setRangeItems(branchRanges, userRanges);
        listView.setAdapter(memberAdapter);

    }

}
