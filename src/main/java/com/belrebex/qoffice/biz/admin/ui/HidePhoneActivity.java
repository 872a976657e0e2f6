/*
 * Shows and edits an organisation's phone-hiding setting, made of an on/off switch and a set of
 * departments. On create it fetches a MobileType and a department list for orgId, then uses them
 * to set the switch, the department row and its label. Toggling the switch, or returning from the
 * department picker, calls save(). save() sends the checked department ids to the server, or an
 * empty list when the switch is off or nothing is selected. selectedBranches is the state shared
 * by the fetch, the picker result, the label and save(). Request code 10001 ties the picker launch
 * to onActivityResult.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.protocol.entsrv.MobileType;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HidePhoneActivity extends SwipeBackActivity {

    @BindView(R.id.hide_phone_item)
    ItemMenuView hidePhoneItem;
    @BindView(R.id.dept_layout)
    LinearLayout deptLayout;
    @BindView(R.id.dept_name_tv)
    TextView deptNameTv;
    @BindView(R.id.more_view)
    FontIcon moreIcon;
    @BindView(R.id.add_btn)
    View addBtn;

    private OrgSyncRepository adminService;
    private long orgId;
    /**
     * Current department selection. The fetch result and the picker result each replace it, and
     * turning the switch off clears it. Its order sets the order of names in the label.
     */
    private ArrayList<IBranchVo> selectedBranches = new ArrayList<>();

    /**
     * Showing the row rebuilds the label from the current selection. Hiding it clears the
     * selection, so the save() that follows a switch-off sends an empty id list.
     */
    private void setDeptSelectionVisible(boolean visible) {
        if (visible) {
            deptLayout.setVisibility(View.VISIBLE);
            refreshDeptName("");
        } else {
            selectedBranches.clear();
            deptLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When the selection is non-empty, the more icon is shown and the add button is hidden. The
     * text is deptName if one is given; otherwise it is every branch name joined with "、" and
     * nothing after the last. For example, branches A, B and C give "A、B、C". An empty selection
     * clears the text and shows the add button instead.
     */
    private void refreshDeptName(String deptName) {
        String name = "";
        if (CollectionUtils.isNotEmptyCollection(selectedBranches)) {
            moreIcon.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(deptName)) {
                deptNameTv.setText(deptName);
            } else {
                for (int i = 0; i < selectedBranches.size(); i++) {
                    if (i == selectedBranches.size() - 1) {
                        name += selectedBranches.get(i).getName();
                    } else {
                        name += selectedBranches.get(i).getName() + "、";
                    }
                }
                deptNameTv.setText(name);
            }
        } else {
            deptNameTv.setText("");
            moreIcon.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
        }
    }

    public static void launch(Context context, long orgId) {
        Intent intent = new Intent(context, HidePhoneActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code passed to SelectDepartActivity in onCreate.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            // The picker's "userList" extra replaces the whole selection. The label is rebuilt
            // from the branch names, and the change is saved at once.
            selectedBranches = (ArrayList<IBranchVo>) IntentWrapper.getExtra(data, "userList");
            refreshDeptName("");
            save();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_phone);
        ButterKnife.bind(this);
        adminService = new OrgSyncRepository();
        // Falls back to -1 when no "orgId" extra was passed.
        orgId =getIntent().getLongExtra("orgId", -1);
        initBackButton();
        // Each toggle takes effect on the server straight away. When the switch turns off,
        // setDeptSelectionVisible clears the selection first, so save() sends an empty list.
        hidePhoneItem.setSwitchButtonClickListener(new ItemMenuView.SwitchClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                setDeptSelectionVisible(isChecked);
                save();
            }
        });

        showLoading();
        // pair.first carries the switch state and department name; pair.second carries the
        // departments currently set.
        adminService.fetchMobileType(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(pair -> {
                    MobileType mobileType = pair.first;
                    String ret = "getSetMobileType"+mobileType.getSetMobileType()+" mobileType"+mobileType.getDeptId();
                    hideLoading();
                    // A setMobileType value of 1 means on; any other value is treated as off.
                    if (mobileType.getSetMobileType() == 1) {
                        hidePhoneItem.getSwitchBtn().setChecked(true);
                        deptLayout.setVisibility(View.VISIBLE);
                    } else {
                        hidePhoneItem.getSwitchBtn().setChecked(false);
                        deptLayout.setVisibility(View.GONE);
                    }
                    // Starts from a fresh list so the selection matches only the server's
                    // departments; a null or empty pair.second leaves it empty.
                    selectedBranches = new ArrayList<>();
                    if (CollectionUtils.isNotEmptyCollection(pair.second)) {
                        selectedBranches.addAll(pair.second);
                    }
                    // A non-empty department name from the server is shown as is, instead of the
                    // joined branch names.
                    refreshDeptName(mobileType.getDeptName());
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ErrorMessages.handleCommonError(throwable, (code, msg) -> showToastText(msg));
                    }
                });
        deptLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the current selection so the picker opens with it preselected; the result
                // comes back under 10001.
                SelectDepartActivity.startWithSelected(HidePhoneActivity.this
                        , orgId, selectedBranches, 0, 10001);
            }
        });
    }

    /**
     * Sends ids only when the switch is checked and the selection is non-empty. For example, with
     * the switch on and two branches whose department ids are 5 and 9, the call sends [5, 9]; with
     * the switch off it sends []. The loading dialog is dismissed on both completion and error,
     * and an error is shown as a toast.
     */
    public void save() {
        showLoadingDialog();
        ArrayList<Long> deptIds = new ArrayList<>();
        if (hidePhoneItem.getSwitchBtn().isChecked() && CollectionUtils.isNotEmptyCollection(selectedBranches)) {
            for (IBranchVo branchVo : selectedBranches) {
                deptIds.add(branchVo.getDepartmentId());
            }
        }

        // The request runs on an io thread, and the callbacks run on the main thread, where they
        // touch the dialog and toasts.
        adminService.setMobileType(orgId, deptIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoadingDialog();
                        ErrorMessages.handleCommonError(throwable, (code, msg) -> showToastText(msg));
                    }
                });
    }
}
