/*
 * Lets an admin create a chat group for an organisation from a switch row. onCreate reads the
 * orgId extra and checks whether a group already exists for it. updateCreateGroupState then either
 * shows a created label or arms the switch. Flipping the switch asks for confirmation, then calls
 * createOrgGroup behind a loading dialog; success locks the row in the created state, while
 * cancelling or failure turns the switch back off.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class ChatConfigActivity extends SwipeBackActivity {
    @BindView(R.id.create_group_tip)
    TextView createGroupTip;
    @BindView(R.id.create_group_layout)
    View createGroupLayout;
    @BindView(R.id.create_group_item)
    ItemMenuView createGroupItem;

    private long orgId;

    /**
     * Cancelling dismisses the dialog and unchecks the switch the user just flipped. What happens
     * on confirm is left entirely to the passed callback.
     */
    private void showCreateGroupConfirm(String message, CommonDialog.ConfirmCallback confirmCallback) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleAndDesc("", message);
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                createGroupItem.getSwitchBtn().setChecked(false);
            }
        });
        dialog.setConfirmListener(confirmCallback);
        dialog.show();
    }

    private void createOrgGroup() {
        showCreateGroupConfirm(getString(R.string.create_org_group_tip), new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                ChatConfigActivity.this.showLoadingDialog();
                // Branch id 0L matches the one getGroupByBranch is queried with in onCreate, so a
                // created group is found on the next launch.
                AppDataManager.getInstance().getImDataSource().createOrgGroup(orgId, 0L, new DataCallback<Long>() {
                    @Override
                    public void onDataReceived(Long aLong) {
                        // Both callbacks hide the loading dialog first, so it closes whether the
                        // request succeeds or fails.
                        ChatConfigActivity.this.hideProgressDialog();
                        updateCreateGroupState(true);
                        ToastUtils.showTextToast(ChatConfigActivity.this, getString(R.string.create_org_group_success));
                    }

                    @Override
                    public void onException(int errorCode, String err) {
                        ChatConfigActivity.this.hideProgressDialog();
                        // On failure the switch is returned to off and the error text from the
                        // data source is shown unchanged.
                        createGroupItem.getSwitchBtn().setChecked(false);
                        ToastUtils.showTextToast(ChatConfigActivity.this, err);
                    }
                });
            }
        });
    }

    /**
     * With true, the switch is hidden, a created label is shown, and the click listener is removed
     * so the row cannot start another request. With false, the switch is shown unchecked and wired
     * to createOrgGroup.
     */
    private void updateCreateGroupState(boolean create) {
        if (create) {
            createGroupItem.setHaveBtn(false);
            createGroupItem.showRightText(getString(R.string.admin_group_created), false);
            createGroupItem.setSwitchButtonClickListener(null);
            createGroupTip.setText(R.string.admin_add_org_group_tip);
        } else {
            createGroupItem.setHaveBtn(true);
            createGroupItem.getSwitchBtn().setChecked(false);
            createGroupTip.setText(R.string.admin_create_group_tip);
            createGroupItem.setSwitchButtonClickListener(new ItemMenuView.SwitchClickListener() {
                @Override
                public void onChecked(boolean checked) {
                    createOrgGroup();
                }
            });
        }
    }

    /**
     * The id travels under the key "orgId", which onCreate reads back with -1 as the default.
     */
    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, ChatConfigActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_config);
        ButterKnife.bind(this);
        initBackButton();

        // -1 is the value used when the extra is absent, and that case closes the activity.
        orgId = getIntent().getLongExtra("orgId", -1L);
        if (orgId == -1L) {
            finish();
        }

        // The switch is only offered while the organisation has no group yet
        updateCreateGroupState(AppDataManager.getInstance().getGroupSource().getGroupByBranch(orgId, 0L) != null);
    }
}
