/*
 * Shows a group that is reached through a token and lets the user join it. start puts the group
 * id, user id and token into the intent, and onCreate binds the views and calls loadGroup.
 * loadGroup reads those extras, fetches the group and passes a non-null result to showGroup.
 * showGroup stores the group, and clickJionGroup does nothing until it is set; a successful join
 * opens the chat and closes this screen.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class AddGroupActivity extends SwipeBackActivity {

    @BindView(R.id.group_avatar)
    GroupAvatarItemView mGridView;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.group_add)
    View mGroupAdd;
    @BindView(R.id.group_layout)
    View mGroupLayout;
    @BindView(R.id.add_group_desc)
    TextView mAddDesc;

    /**
     * Null until showGroup runs; clickJionGroup ignores taps while it is null.
     */
    private GroupVo group;
    /**
     * userId and token are read from the intent in loadGroup and reused for the join request.
     */
    private String userId;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group);
        ButterKnife.bind(this);
        initBackButton();
        loadGroup();
    }

    private void showGroup(GroupVo groupVo) {
        this.group = groupVo;
        mGroupLayout.setVisibility(View.VISIBLE);
        // These rules apply only to users other than the creator. Admin-only groups disable the
        // join button; groups with joinAuth keep it enabled and only show a note. userId must
        // already be set, which loadGroup does before it fetches.
        if (groupVo.joinOnlyAdmin && !userId.equals(group.createId)) {
            mGroupAdd.setEnabled(false);
            mAddDesc.setText(getString(R.string.add_group_desc1));
        } else if (groupVo.joinAuth && !userId.equals(group.createId)) {
            mAddDesc.setText(getString(R.string.add_group_desc2));
        }
        mGridView.setAvatar(groupVo);
        // Shows the name followed by the member count: a name "Sales" with 12 members gives
        // "Sales(12)".
        mGroupName.setText(group.name + "(" + group.memberCount + ")");
        mGroupAdd.setVisibility(View.VISIBLE);

    }

    private void loadGroup() {
        // A missing groupId falls back to 0; these extra keys must match the ones written by
        // start.
        long groupId = getIntent().getLongExtra("groupId", 0);
        userId = getIntent().getStringExtra("userId");
        token = getIntent().getStringExtra("token");
        AppDataManager.getInstance().getGroupSource().getGroupInfoByToken(groupId, token, userId, new DataCallback2<GroupVo>(this) {
            @Override
            protected void onDataSuccess(GroupVo groupVo) {
                if (groupVo != null) {
                    showGroup(groupVo);
                }
            }
        });

    }

    @OnClick(R.id.group_add)
    void clickJionGroup() {
        if (group != null) {
            showLoadingDialog();
            AppDataManager.getInstance().getImDataSource().joinGroupByToken(group, userId, token, new DataCallback2<Void>(this) {

                @Override
                protected void onDataSuccess(Void aVoid) {
                    dismissLoadingDialog();
                    // Opens the group's chat by its cid with type 2, then finishes so this screen
                    // is not left behind it.
                    ChatDetailActivity.start(AddGroupActivity.this, String.valueOf(group.cid), 2);
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    dismissLoadingDialog();
                    // Codes 629 and 630 end with the group_join_apply_msg toast and closing the
                    // screen; any other code goes to the default handling in DataCallback2.
                    if (errorCode == 629 ||
                            errorCode == 630) {
                        ToastUtils.showTextToast(AddGroupActivity.this, getString(R.string.group_join_apply_msg));
                        finish();
                    } else {
                        super.onException(errorCode, errorMsg);
                    }
                }
            });
        }

    }

    public static void start(Context context, long groupId, String userId, String token) {
        Intent intent = new Intent(context, AddGroupActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userId", userId);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }
}
