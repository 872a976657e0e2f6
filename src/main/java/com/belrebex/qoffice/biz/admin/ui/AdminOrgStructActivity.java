/*
 * Lets an administrator browse one organization's department tree and manage its departments and
 * members in place. refreshDept loads the sub-departments and users of a department id into items,
 * a list the adapter shares by reference. It also updates the title and the edit and delete
 * controls. Drilling into a department pushes the current deptId onto deptStack, and back pops it,
 * so deptId names the department on screen and the stack holds the ancestors visited. Deleting a
 * department goes through OrgSyncRepository behind a loading dialog. EventBus notices about
 * department or user changes reload the current department.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AdminOrgStructActivity extends SwipeBackActivity implements AdminOrgStructAdapter.Listener {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView listView;
    @BindView(R.id.add_user_btn)
    TextView addUserBtn;
    @BindView(R.id.add_dept_btn)
    TextView addDeptBtn;
    @BindView(R.id.del_dept_btn)
    View delDeptBtn;
    @BindView(R.id.edit_dept_btn)
    View editDeptLayout;

    /**
     * orgId and orgName come from the launch intent, and orgId is -1 when the extra is missing. A
     * deptId of 0 is the top level: the edit controls are hidden there, and onViewClicked uses
     * orgName as the name.
     */
    private long               orgId;
    private long               deptId;
    private String             orgName;
    private AdminOrgStructAdapter adapter;
    /**
     * The same list instance is handed to the adapter in onCreate. It must be changed in place
     * with clear and add, then followed by notifyDataSetChanged, rather than replaced.
     */
    private List<Object>       items     = new ArrayList<>();
    /**
     * Holds the ancestor department ids pushed by onDepartmentClick and popped by onBackPressed.
     * When it is empty, back leaves the activity.
     */
    private Stack<Long>        deptStack = new Stack<>();

    /**
     * An empty deptName makes the title come from the local contacts database. If no branch is
     * found there, the title falls back to a generic string. The title changes at once, while the
     * list changes only when the query emits.
     */
    private void refreshDept(long id, String deptName) {
        if (TextUtils.isEmpty(deptName)) {
            BranchVo vo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, id);
            if (vo != null) {
                title.setText(vo.name);
            } else {
                title.setText(getString(R.string.admin_dept_and_member));
            }
        } else {
            title.setText(deptName);
        }

        // Id 0 is the top level, which has no department of its own to edit.
        if (id == 0) {
            editDeptLayout.setVisibility(View.GONE);
        } else {
            editDeptLayout.setVisibility(View.VISIBLE);
        }

        // The query runs on the io scheduler and delivers on the main thread. Its subscription is
        // added to disposables together with the activity's other work.
        disposables.add(AppDataManager.getInstance()
                .getContactsDataSource()
                .queryOrgItemsByBranch(orgId, id)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(response -> {
                    // Example: 2 sub-departments and 3 users give 7 items, in the order
                    // placeholder, 2 branches, placeholder, 3 users. With no users there would be
                    // only 3 items.
                    items.clear();
                    // each non-empty group is preceded by a header placeholder
                    if (CollectionUtils.isNotEmptyCollection(response.branchVoList)) {
                        items.add(new Object());
                        items.addAll(response.branchVoList);
                    }

                    if (CollectionUtils.isNotEmptyCollection(response.userVoList)) {
                        items.add(new Object());
                        items.addAll(response.userVoList);
                    }

                    adapter.notifyDataSetChanged();
                    // The delete button shows only when the department has neither sub-departments
                    // nor users. A department that still has content is never offered for deletion
                    // from here.
                    if (CollectionUtils.isEmptyCollection(items)) {
                        delDeptBtn.setVisibility(View.VISIBLE);
                    } else {
                        delDeptBtn.setVisibility(View.GONE);
                    }
                }));
    }

    private void confirmDeleteDept(final long deptId, String deptName) {
        CommonDialog commonDialog = new CommonDialog(this);
        // The lambda captures the deptId argument, not the field. It therefore deletes the
        // department the dialog was opened for.
        commonDialog.setConfirmListener(() -> {
            DotClickReporter.report(EventIds.contactsDepartmentDeleteDepartmentConfirmClick);
            deleteDept(deptId);
        });

        commonDialog.setTitleAndDesc("", getString(R.string.admin_del_dept_confirm, deptName));
        commonDialog.setCancelText(getString(R.string.cancel));
        commonDialog.setCancelListener(null);
        commonDialog.setConfirmText(getString(R.string.delete));
        commonDialog.show();
    }

    /**
     * The loading dialog is shown before subscribing and hidden in doFinally, which runs on
     * completion, on error or on disposal.
     */
    private void deleteDept(final long deptId) {
        OrgSyncRepository repository = new OrgSyncRepository();
        showLoadingDialog();
        io.reactivex.Completable completable = repository.deleteDept(orgId, deptId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgressDialog();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // Deleting the department on screen calls onBackPressed. That pops back to the
                // parent, or closes the activity when the stack is empty. Deleting any other id
                // leaves the view as it is.
                if (deptId == AdminOrgStructActivity.this.deptId) {
                    AdminOrgStructActivity.this.onBackPressed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // If the server message contains one known text, it is replaced by
                // R.string.admin_del_dept_error before the toast. Any other message is shown as
                // received.
                ErrorMessages.handleCommonError(e, (code, message) -> {
                    if (message.contains("请删除部门下面的人员")) {
                        message = getString(R.string.admin_del_dept_error);
                    }
                    showToastText(message);
                });
            }
        };
        completable.subscribe(observer);
        // The observer is cast to Disposable and added to disposables, so the pending request is
        // disposed along with the activity's other subscriptions.
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * The extra keys must match the ones onCreate reads. Pass deptId 0 to open at the top level.
     */
    public static void launch(Context context, long orgId, long deptId, String orgName) {
        Intent intent = new Intent(context, AdminOrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);
    }

    @OnClick({R.id.img_search, R.id.add_dept_btn, R.id.add_user_btn, R.id.del_dept_btn, R.id.edit_dept_btn, R.id.back})
    public void onViewClicked(View view) {
        // At the top level the name passed on is orgName. For a department it is the name from the
        // database, or the current title text when the branch is not found locally.
        String name = orgName;
        if (deptId != 0) {
            BranchVo vo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, deptId);
            name = vo != null ? vo.name : title.getText().toString();
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.add_dept_btn:
                AddOrEditDeptmentActivity.start(this, orgId, deptId, name, false);
                break;
            case R.id.add_user_btn:
                AppUtils.showAddUserDialog(this,orgId,deptId,name);
                break;
            case R.id.del_dept_btn:
                confirmDeleteDept(deptId, name);
                break;
            case R.id.edit_dept_btn:
                AddOrEditDeptmentActivity.start(this, orgId, deptId, name, true);
                break;
            case R.id.img_search:
                SearchActivity.startFromManager(this, 14, Lists.newArrayList(orgId));
                break;
        }
    }

    @Override
    public void onDepartmentClick(BranchVo branchVo) {
        // Example: starting at 0, opening department 5 pushes 0, and opening 7 then pushes 5. Back
        // pops 5 and shows it, and back again pops 0. The contains check stops an id from being
        // pushed twice.
        if (!deptStack.contains(deptId)) {
            deptStack.push(deptId);
        }

        refreshDept(branchVo.departmentId, branchVo.name);

        // deptId is updated only after refreshDept, which takes the new id as a parameter. This
        // way the old value was still available for the push above.
        deptId = branchVo.departmentId;
    }

    @Override
    public void onUserClick(UserVo userVo) {
        // Uses the user's own orgId, while onUserEditClick uses this activity's orgId.
        EditUserActivity.start(this, userVo.orgId, String.valueOf(userVo.uid));
    }

    @Override
    public void onUserEditClick(long uid) {
        EditUserActivity.start(this, orgId, String.valueOf(uid));
    }

    @Override
    public void onBackPressed() {
        // Back first climbs one level and reloads it with an empty name, so the title is read from
        // the database. Only when the stack is empty does the activity close normally.
        if (deptStack.size() > 0) {
            deptId = deptStack.pop();
            refreshDept(deptId, "");
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_org_struct);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        deptStack.clear();
        // A missing deptId extra defaults to 0, which opens the top level.
        orgId = getIntent().getLongExtra("orgId", -1L);
        long deptId = getIntent().getLongExtra("deptId", 0);
        orgName = getIntent().getStringExtra("orgName");

        // The adapter is created before the first refreshDept, whose result callback calls
        // notifyDataSetChanged on it.
        adapter = new AdminOrgStructAdapter(this, items);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);

        refreshDept(deptId, "");
        this.deptId = deptId;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, so these handlers
     * can update views directly. Both events reload the department currently shown.
     */
    public void onEventMainThread(EventOnUpdateDeptment event) {
        refreshDept(deptId, "");
    }

    public void onEventMainThread(EventUserInfoChange event) {
        refreshDept(deptId, "");
    }
}
