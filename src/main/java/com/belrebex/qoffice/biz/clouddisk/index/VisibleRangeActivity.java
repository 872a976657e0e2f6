/*
 * Lists the departments and users allowed to see a directory and lets an editor add or remove
 * entries. onCreate takes both lists, the canEdit flag and dirId from the intent, and an adapter
 * shows the lists in mode 0 when editing is allowed and 1 otherwise. Additions come back from the
 * person picker (1000) into addItems, and deletions come from items picked in edit mode and
 * confirmed in a dialog, then go to removeItems. With dirId -1 both only change the local lists;
 * otherwise the service call has to complete before the lists and adapter change. finish returns
 * the current lists under the keys they arrived with.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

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
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.index.adapter.VisibleRangeAdapter;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VisibleRangeActivity extends SwipeBackActivity implements VisibleRangeAdapter.SelectionCallback {
    @BindView(R.id.top_bar_layout)
    TitleTopBar topBarLayout;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.del_btn)
    CustomizedButton delBtn;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;

    private CommonDialog confirmDialog;

    private ArrayList<VisibleRangeItemVo> deptList;
    private ArrayList<VisibleRangeItemVo> userList;
    /**
     * Replaced by the adapter's set in onSelectionChanged and cleared by setEditMode; removeItems
     * gets this same set object.
     */
    public Set<VisibleRangeItemVo> selectedItems = new HashSet<>();
    private VisibleRangeAdapter adapter;
    /**
     * Set only in onCreate: 0 when canEdit, otherwise 1, and handed to the adapter.
     */
    private int adapterMode = 1;
    private boolean canEdit = false;
    private long orgId;
    /**
     * -1 when the intent has no dirId, which selects local-only changes in addItems and
     * removeItems.
     */
    private long dirId;
    private CloudDiskService cloudDiskService;

    private void addItems(ArrayList<VisibleRangeItemVo> depts, ArrayList<VisibleRangeItemVo> users) {
        // Without a directory the changes are only kept locally
        if (dirId == -1) {
            deptList.addAll(depts);
            userList.addAll(users);
            updateAddButton();
            adapter.buildItems(deptList, userList);
            adapter.notifyDataSetChanged();
        } else {
            showLoading();
            ArrayList<String> uids = new ArrayList<>();
            ArrayList<Long> deptIds = new ArrayList<>();
            if (CollectionUtils.isEmptyCollection(selectedItems)) {
                if (CollectionUtils.isNotEmptyCollection(users)) {
                    for (VisibleRangeItemVo itemVo : users) {
                        uids.add(itemVo.uid);
                    }
                }

                if (CollectionUtils.isNotEmptyCollection(depts)) {
                    for (VisibleRangeItemVo itemVo : depts) {
                        deptIds.add(itemVo.deptId);
                    }
                }
            }
            // The local lists and adapter change only in onComplete, so a failed request leaves
            // the screen as it was and shows a toast.
            DisposableCompletableObserver observer = new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    deptList.addAll(depts);
                    userList.addAll(users);
                    updateAddButton();
                    adapter.buildItems(deptList, userList);
                    adapter.notifyDataSetChanged();
                    hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ErrorMessages.handleDiskError(e, (integer, s) -> VisibleRangeActivity.this.showToastText(s));
                }
            };
            cloudDiskService.addVisibleRange(orgId, dirId, uids, deptIds)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(observer);
            disposables.add(observer);
        }
    }

    private void deleteSelected() {
        removeItems(selectedItems);
    }

    /**
     * removeAll matches by equals, so each selected item is dropped from whichever list holds it.
     */
    private void removeItems(Set<VisibleRangeItemVo> selectedItems) {
        if (dirId == -1) {
            // The parameter is the same object as the selectedItems field, which setEditMode
            // clears, so the removals must come before setEditMode(false).
            deptList.removeAll(selectedItems);
            userList.removeAll(selectedItems);
            adapter.buildItems(deptList, userList);
            adapter.notifyDataSetChanged();
            setEditMode(false);
            updateAddButton();
        } else {
            showLoading();
            ArrayList<String> uids = new ArrayList<>();
            ArrayList<Long> deptIds = new ArrayList<>();
            if (!CollectionUtils.isEmptyCollection(selectedItems)) {
                for (VisibleRangeItemVo itemVo : selectedItems) {
                    // Type 1 items are departments and are sent by deptId; every other item is
                    // sent as a user by uid.
                    if (itemVo.type == 1) {
                        deptIds.add(itemVo.deptId);
                    } else {
                        uids.add(itemVo.uid);
                    }
                }
            }

            DisposableCompletableObserver observer = new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    // Same order as the local branch: remove first, then leave edit mode, which
                    // empties the shared selection set.
                    deptList.removeAll(selectedItems);
                    userList.removeAll(selectedItems);
                    adapter.buildItems(deptList, userList);
                    adapter.notifyDataSetChanged();
                    setEditMode(false);
                    updateAddButton();
                    hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ErrorMessages.handleDiskError(e, (integer, s) -> VisibleRangeActivity.this.showToastText(s));
                }
            };
            cloudDiskService.deleteVisibleRange(orgId, dirId, uids, deptIds)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Entering or leaving edit mode always starts with an empty selection, so the delete button
     * begins at "删除(0/n)" and disabled.
     */
    private void setEditMode(boolean editMode) {
        selectedItems.clear();
        if (editMode) {
            updateDelButton(0);
            addBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
        } else {
            addBtn.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.GONE);
        }
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
    }


    /**
     * Request code 999 matches the branch in SpaceSetting.onActivityResult that reads the returned
     * lists.
     */
    public static void start(Activity context,
                             long orgId,
                             long dirId,
                             boolean canEdit,
                             ArrayList<VisibleRangeItemVo> deptList,
                             ArrayList<VisibleRangeItemVo> userList) {
        Intent intent = new Intent(context, VisibleRangeActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("deptList", deptList);
        intent.putExtra("userList", userList);
        context.startActivityForResult(intent, 999);
    }

    /**
     * The button that starts edit mode appears only when there is at least one entry to select.
     */
    private void updateAddButton() {
        if (CollectionUtils.isNotEmptyCollection(deptList) || CollectionUtils.isNotEmptyCollection(userList)) {
            addBtn.setVisibility(View.VISIBLE);
        } else {
            addBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Example: 2 of 5 items picked gives "删除(2/5)" and an enabled button; 0 picked disables it.
     */
    public void updateDelButton(int count) {
        delBtn.setEnabled(count != 0);
        delBtn.setText("删除(" + count + "/" + adapter.getTotalCount() + ")");
    }

    public void showDeleteConfirm() {
        // Confirming closes the dialog and deletes the current selection; cancelling leaves it as
        // it is.
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                deleteSelected();
            }
        });
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setTitleAndDesc("", getString(R.string.disk_rm_user));
        confirmDialog.show();
    }

    @Override
    public void onSelectionChanged(Set<VisibleRangeItemVo> set) {
        updateDelButton(set.size());
        // The passed set itself is stored, not a copy.
        selectedItems = set;
    }

    /**
     * Called by the adapter; the current entries are passed to the picker as its preselection, and
     * its result comes back with request code 1000.
     */
    @Override
    public void onAddClicked() {
        List<IUserVo> userList = new ArrayList<>();
        List<IBranchVo> branchList = new ArrayList<>();

        if (CollectionUtils.isNotEmptyCollection(this.userList)) {
            for (VisibleRangeItemVo itemVo : this.userList) {
                // Long.valueOf throws NumberFormatException if a uid is not numeric.
                userList.add(new UserVo(Long.valueOf(itemVo.uid), itemVo.name));
            }
        }

        if (CollectionUtils.isNotEmptyCollection(deptList)) {
            for (VisibleRangeItemVo itemVo : deptList) {
                branchList.add(new BranchVo(orgId, itemVo.deptId, itemVo.name));
            }
        }

        SelectPersonNewActivity.startWithLists(this,
                0,
                orgId,
                branchList,
                userList,
                0,
                false,
                1000);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("deptList", deptList);
        intent.putExtra("userList", userList);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1000) {
            // The picker returns users under "ret_data" and branches under "retBranchList"; each
            // becomes a new item and addItems appends them.
            List<IUserVo> users = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
            List<IBranchVo> branchs = (List<IBranchVo>) IntentWrapper.getExtra(data, "retBranchList");
            ArrayList<VisibleRangeItemVo> deptItems = new ArrayList<>();
            ArrayList<VisibleRangeItemVo> userItems = new ArrayList<>();

            if (CollectionUtils.isNotEmptyCollection(users)) {
                for (IUserVo userVo : users) {
                    userItems.add(new VisibleRangeItemVo(userVo.getUid(), userVo.getName()));
                }
            }

            if (CollectionUtils.isNotEmptyCollection(branchs)) {
                for (IBranchVo branchVo : branchs) {
                    deptItems.add(new VisibleRangeItemVo(branchVo.getDepartmentId(), branchVo.getName()));
                }
            }

            addItems(deptItems, userItems);
        }
    }


    @OnClick(R.id.back_tv)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In edit mode back only leaves edit mode; a second back finishes, and finish returns the
        // lists.
        if (adapter.isEditMode()) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visible_range);
        ButterKnife.bind(this);
        cloudDiskService = new CloudDiskRepositoryImpl();
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        deptList = (ArrayList<VisibleRangeItemVo>) getIntent().getSerializableExtra("deptList");
        userList = (ArrayList<VisibleRangeItemVo>) getIntent().getSerializableExtra("userList");
        // Missing lists become empty ones so addItems and removeItems can change them in place and
        // finish never returns null.
        if (deptList == null) {
            deptList = new ArrayList<>();
        }
        if (userList == null) {
            userList = new ArrayList<>();
        }
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        dirId = getIntent().getLongExtra("dirId", -1);
        // Editors get mode 0 and the edit button only if entries exist; viewers never see the
        // button.
        if (canEdit) {
            adapterMode = 0;
            updateAddButton();
        } else {
            adapterMode = 1;
            addBtn.setVisibility(View.GONE);
        }
        adapter = new VisibleRangeAdapter(this,
                deptList,
                userList,
                adapterMode,
                this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.del_btn)
    public void onDelClicked() {
        showDeleteConfirm();
    }

    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        // add_btn starts edit mode for deleting; adding goes through the adapter's onAddClicked
        // callback.
        setEditMode(true);
    }
}
