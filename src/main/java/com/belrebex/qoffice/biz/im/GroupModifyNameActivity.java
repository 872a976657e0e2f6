/*
 * Lets the user edit a group's name, save it through the IM data source, and close once the save
 * succeeds. onCreate reads the group id and current name from the intent. It enables editing only
 * when the cached group is not a department group and the current user is its creator. Otherwise
 * the save and clear buttons are hidden and the field is disabled. Clicks on save and clear both
 * arrive in the shared onClick, and a text watcher shows the clear button only while the field has
 * text.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class GroupModifyNameActivity extends SwipeBackActivity {

    private long groupId;
    private EditText nameEditText;
    private View saveView;
    /**
     * Set in onCreate before any click listener is attached, so saveName can rely on it.
     */
    private ImDataModel groupService;
    private View clearView;

    @Override
    public void onClick(View v) {
        // The superclass handler runs first, so its own click handling still applies.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.group_name_save:
                saveName();
                break;
            case R.id.group_name_clear:
                nameEditText.setText("");
                break;
            default:
                break;
        }
    }

    private void saveName() {
        // The name is trimmed, so input of only spaces counts as empty and shows a toast without
        // sending any request.
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showTextToast(this, getString(R.string.group_name_not_null));
            return;
        }
        // The progress dialog is hidden on both success and error. On error the superclass handles
        // the error first, and the activity stays open for another try.
        showProgressDialog();
        groupService.modifyGroupName(groupId, name, new DataCallback2<Void>(this) {
            @Override
            public void onDataSuccess(Void result) {
                hideProgressDialog();
                finish();
            }

            @Override
            public void onException(int errorCode, String errorDesc) {
                super.onException(errorCode, errorDesc);
                hideProgressDialog();
            }
        });
    }

    /**
     * Puts the id under "cid" and the name under "name", the keys onCreate reads.
     */
    public static void start(Context context, long cid, String name) {
        Intent intent = new Intent(context, GroupModifyNameActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        groupId = getIntent().getLongExtra("cid", 0);
        // A missing id reads as 0, which closes the activity before any layout is set.
        if (groupId == 0) {
            finish();
            return;
        }
        groupService = AppDataManager.getInstance().getImDataSource();
        setContentView(R.layout.group_modify_name);
        initBack();
        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        // An uncached group closes the activity right after the layout is set.
        if (group != null) {
            saveView = findViewById(R.id.group_name_save);
            saveView.setOnClickListener(this);
            clearView = findViewById(R.id.group_name_clear);
            clearView.setOnClickListener(this);
            nameEditText = (EditText) findViewById(R.id.group_name_text);
            // The watcher is attached before the initial setText, so the clear button's visibility
            // matches the prefilled name.
            nameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String name = s.toString();
                    if (TextUtils.isEmpty(name)) {
                        clearView.setVisibility(View.GONE);
                    } else {
                        clearView.setVisibility(View.VISIBLE);
                    }
                }
            });
            String name = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                // Setting the text fires the watcher above, so clear appears when a name is passed
                // in.
                nameEditText.setText(name);
            }
            // Only the group's creator may rename it; department groups are read-only
            if (group.isDepartmentGroup()){
                saveView.setVisibility(View.GONE);
                clearView.setVisibility(View.GONE);
                nameEditText.setEnabled(false);
            }else if (TextUtils.isEmpty(group.createId) || !group.createId.equals(AccountManager.getInstance().getUid())) {
                saveView.setVisibility(View.GONE);
                clearView.setVisibility(View.GONE);
                nameEditText.setEnabled(false);
            } else{
                try {
                    // Puts the cursor after the prefilled name before the keyboard opens.
                    nameEditText.setSelection(name.length());
                    // The 20-character filter applies only to later edits. A longer name already
                    // in the field stays as it was set.
                    InputFilter[] filters = {new InputFilter.LengthFilter(20)};
                    nameEditText.setFilters(filters);
                    showKeyboard(this, nameEditText);
                } catch (Throwable e) {

                }
            }
        } else {
            finish();
        }
    }
}
