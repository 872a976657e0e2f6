/*
 * Shows one group chat's notice and lets a permitted user create, edit or clear it. onCreate binds
 * the widgets, reads the conversation id from the "cid" extra and calls loadGroup. loadGroup
 * fetches the group from the local group source, decides canEdit and calls refreshNotice to show
 * either the notice text or the empty view. The action button's label doubles as screen state:
 * onClick compares it with the create, clear and send strings to choose a branch. Both sending and
 * clearing go through sendNotice, which updates the IM data source and closes the screen on
 * success.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.NoticeVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class GroupNoticeActivity extends SwipeBackActivity {

    private StandardEmptyView emptyView;
    private EditText contentEdit;
    private TextView actionButton;
    private View clearPhoneButton;
    private TextView contentShow;
    private SwitchButton noticeSendSwitch;
    private View contentLayout;
    private GroupVo group;
    private View editButton;
    private View editLayout;
    private String groupId;
    /**
     * Set to true by the create and edit branches and back to false after a successful send;
     * onBackPressed asks for confirmation only while it is true.
     */
    private boolean editing;
    //判断当前登录用户是否有发布群公告的权限
    private boolean canEdit = false;


    /**
     * Toggles actionButton (the clear_btn view), not a clear control, hiding it while the field is
     * empty; refreshNotice later sets the same visibility by canEdit, so whichever runs last wins.
     */
    private void updateClearButton() {
        Editable text = contentEdit.getText();
        if (TextUtils.isEmpty(text.toString())) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * canEdit is only ever set to true here, never reset. Department groups need admin rights on
     * their org and department, while type 0 or native groups need the current user to be the
     * creator. An unknown group hides both layouts and skips refreshNotice.
     */
    private void loadGroup(long groupId) {
        group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        if (group != null) {
            if (group.isDepartmentGroup()) {
                emptyView.setSubTitle(getString(R.string.no_group_notice_buttom));
                if (AccountManager.getInstance().hasAdminRight(group.orgId, group.departmentId, AccountManager.getInstance().getUserId())) {
                    canEdit = true;
                }
            } else if (group.type == 0 || group.isNative()) {
                emptyView.setSubTitle(getString(R.string.no_group_notice_buttom_normal));
                if (group.createId.equals(AccountManager.getInstance().getUserId())) {
                    canEdit = true;
                }
            }
            refreshNotice();
        } else {
            contentLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    private void initViews() {
        emptyView = findViewById(R.id.notice_center);
        contentLayout = findViewById(R.id.content_layout);
        editLayout = findViewById(R.id.edit_layout);
        editButton = findViewById(R.id.edit);
        editButton.setOnClickListener(this);

        contentEdit = findViewById(R.id.content);
        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        actionButton = findViewById(R.id.clear_btn);
        actionButton.setOnClickListener(this);
        // Runs once on the empty field, so the button starts hidden until group data arrives.
        updateClearButton();

        clearPhoneButton = findViewById(R.id.clear_phone_number);
        clearPhoneButton.setOnClickListener(this);

        contentShow = findViewById(R.id.content_show);
        noticeSendSwitch = findViewById(R.id.notice_send);
        // On by default, so a sent notice is also posted into the chat unless the user switches it
        // off.
        noticeSendSwitch.setChecked(true);
    }

    /**
     * An empty content means clear. groupId must parse as a long. On success both paths reset
     * editing and finish the screen. On failure only the loading state is hidden, so the user
     * stays on the screen with the text intact.
     */
    private void sendNotice(String content) {
        showLoading();
        AppDataManager.getInstance().getImDataSource().updateGroupNotice(Long.valueOf(groupId), content, new DataCallback2<Void>(this) {
            @Override
            protected void onDataSuccess(Void data) {
                hideLoading();
                editing = false;
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(GroupNoticeActivity.this, GroupNoticeActivity.this.getString(R.string.clear_success));
                    contentShow.setText("");
                    contentEdit.setText("");
                } else {
                    ToastUtils.show(GroupNoticeActivity.this, GroupNoticeActivity.this.getString(R.string.notice_send));
                    if (noticeSendSwitch.isChecked()) {
                        // A missing conversation silently skips the in-chat post, but the notice
                        // update has already succeeded.
                        ChatConversation conversation = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(groupId);
                        if (conversation != null) {
                            NoticeVo noticeVo = new NoticeVo();
                            noticeVo.setContent(content);
                            conversation.sendNotice(GroupNoticeActivity.this.getString(R.string.conversation_group_notice), noticeVo, false);
                        }
                    }
                }
                finish();
            }

            @Override
            public void onException(int errCode, String errMsg) {
                super.onException(errCode, errMsg);
                hideLoading();
            }
        });
    }

    /**
     * The label set here, create_notice when there is no notice and clear_all otherwise, is
     * exactly what onClick later matches. The edit button appears only when a notice exists.
     * Hiding editLayout at the end always returns the screen to view mode.
     */
    private void refreshNotice() {
        if (group != null) {
            if (TextUtils.isEmpty(group.notice)) {
                actionButton.setText(R.string.create_notice);
                contentLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                actionButton.setText(getString(R.string.clear_all));
                contentLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                contentShow.setText(group.notice);
                TextLinkHelper.getInstance().linkifyText(this, contentShow);
            }
        }
        if (canEdit) {
            actionButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(group.notice)) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }
        } else {
            actionButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }
        editLayout.setVisibility(View.GONE);
    }

    /**
     * cid must be a numeric string, because onCreate and later calls parse it with Long.valueOf.
     */
    public static void start(Context context, String cid) {
        Intent intent = new Intent(context, GroupNoticeActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 reloads the group from the local source and redraws the notice.
        if (100 == requestCode) {
            loadGroup(Long.valueOf(groupId));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without a prompt when there is no group, the input is blank, the text matches the
        // saved notice, or no edit is in progress. Example: editing "Hi" into "Hello" shows the
        // confirm dialog, while leaving it as "Hi" finishes at once.
        String content = contentEdit.getText().toString().trim();
        if (group == null || TextUtils.isEmpty(content)
                || content.equals(group.notice) || !editing) {
            finish();
        } else {
            DialogUtils.showConfirm(this, getString(R.string.notice_back), new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: //返回
                onBackPressed();
                break;

            case R.id.clear_btn: { //创建、清空或发送群公告
                // The button text acts as the state here. Example: with a notice present the label
                // is clear_all, so the tap confirms and then calls sendNotice(""). Any other
                // label, in practice the send label set while editing, sends the field.
                String action = actionButton.getText().toString();
                //创建群公告
                if (action.equals(getString(R.string.create_notice))) {
                    editing = true;
                    CommonUtils.showKeyboard(this, contentEdit);
                    editLayout.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    actionButton.setText(getString(R.string.wage_send));

                    contentEdit.requestFocus();
                    // Prefills the field with the displayed notice, which is empty when creating,
                    // and moves the cursor to the end.
                    contentEdit.setText(contentShow.getText().toString());
                    contentEdit.setSelection(contentEdit.length());
                } else if (action.equals(getString(R.string.clear_all))) {//清空群公告
                    DialogUtils.showConfirm(this, "确定清空", new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            hideKeyboard();
                            sendNotice("");
                        }
                    });
                } else {
                    // Trimmed before sending, so whitespace-only input reaches sendNotice as ""
                    // and is treated as a clear.
                    final String content = contentEdit.getText().toString().trim();
                    hideKeyboard();
                    sendNotice(content);
                }
                break;
            }

            case R.id.clear_phone_number:  //清空输入框
                // Emptying the field fires afterTextChanged, which hides the action button.
                contentEdit.setText("");
                break;
            case R.id.edit:  //编辑群公告
                // Repeats the create branch: switches to edit mode and prefills the field with the
                // current notice.
                editing = true;
                CommonUtils.showKeyboard(this, contentEdit);
                editLayout.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                actionButton.setText(getString(R.string.wage_send));

                contentEdit.requestFocus();
                contentEdit.setText(contentShow.getText().toString());
                contentEdit.setSelection(contentEdit.length());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        initViews();
        // A missing or non-numeric extra makes Long.valueOf throw NumberFormatException on the
        // next line.
        groupId = getIntent().getStringExtra("cid");
        loadGroup(Long.valueOf(groupId));
    }
}
