/*
 * Collects a new directory's name, safe flag, admins and visible range, then creates the directory
 * through the cloud disk service. A text watcher filters the name as the user types and decides
 * whether submit is enabled. Two picker screens send back admin and range lists through
 * onActivityResult, which replace the lists held in fields and refresh their summary labels. On
 * submit the directory is created first, then its admins and then its visible range are set on the
 * returned id, and the activity finishes with the new directory as its result.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.qoffice.biz.clouddisk.index.EditDiskAdminActivity;
import com.belrebex.qoffice.biz.clouddisk.index.VisibleRangeActivity;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateDirActivity extends SwipeBackActivity {
    @BindView(R.id.title_bar)
    TitleTopBar topBar;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.et_name)
    NoneEmojiEditText etName;
    @BindView(R.id.icon_del)
    ImageView iconDel;
    @BindView(R.id.admin_size_tv)
    TextView adminSizeTv;
    @BindView(R.id.safe_btn)
    SwitchButton safeBtn;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.mask_layout)
    View maskLayout;
    /**
     * Starts from the isSafe extra, is overwritten by initSafeSwitch with the switch's state, then
     * follows user toggles; it is sent as the safe flag to createDir.
     */
    private boolean isSafe;
    /**
     * Replaced as a whole by the list the admin picker returns, so it is never merged here; its
     * size drives the admin count label.
     */
    private ArrayList<ShareGroupUserVo> adminUsers = new ArrayList<>();
    private ArrayList<VisibleRangeItemVo> userRangeItems = new ArrayList<>();
    private ArrayList<VisibleRangeItemVo> deptRangeItems = new ArrayList<>();
    private CloudDiskService diskService;
    private long orgId;
    private long dirId;
    private TextWatcher nameWatcher;

    /**
     * Launches for result with request code 997; onCreate reads the three extras back, and a
     * missing orgId or dirId becomes 0.
     */
    public static void start(Activity activity, long orgId, long dirId, boolean safe) {
        Intent intent = new Intent(activity, CreateDirActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("isSafe", safe);
        activity.startActivityForResult(intent, 997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_dir);
        ButterKnife.bind(this);
        initBackButton();
        showKeyboard(this, etName);
        diskService = new CloudDiskRepositoryImpl();
        orgId = getIntent().getLongExtra("orgId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        isSafe = getIntent().getBooleanExtra("isSafe", false);
        // Must run after orgId, dirId and isSafe are read, because it queries the space by orgId
        // and can fall back to the passed flag.
        initSafeSwitch();
        topBar.setTitle(R.string.disk_new_dir);
        etName.setHint(R.string.disk_dir_name_hint);
        // Both start hidden and disabled because the field starts empty; only the watcher below
        // changes them afterwards.
        iconDel.setVisibility(View.GONE);
        btnRight.setEnabled(false);
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int befores, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes every character in the class (slash, backslash, colon, asterisk, curly
                // quote, question mark, angle brackets, bar): typing 'a/b?c' leaves 'abc' with the
                // cursor at the end.
                Matcher m = Pattern.compile("[/\\\\:*”?<>|]").matcher(editable.toString());
                if (m.find()) {
                    // The watcher is detached around setText because setText fires
                    // afterTextChanged again; adding it back afterwards keeps later edits
                    // filtered.
                    etName.removeTextChangedListener(nameWatcher);
                    String newStr = m.replaceAll("");
                    etName.setText(newStr);
                    editable = etName.getText();
                    etName.setSelection(TextUtils.isEmpty(editable) ? 0 : newStr.length());
                    etName.addTextChangedListener(nameWatcher);
                }
                // A name made only of spaces counts as empty, so '   ' hides the clear icon and
                // disables submit, which matches the trim applied on submit.
                if (editable != null && !TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(editable.toString().trim())) {
                    iconDel.setVisibility(View.VISIBLE);
                    btnRight.setEnabled(true);
                } else {
                    iconDel.setVisibility(View.GONE);
                    btnRight.setEnabled(false);
                }
            }
        };
        etName.addTextChangedListener(nameWatcher);
        // Shows '0人' at first, since adminUsers starts empty.
        updateAdminCount();
    }

    @OnClick({R.id.icon_del, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                // The trimmed text is sent, so ' docs ' is created as 'docs'.
                submitCreate(etName.getText().toString().trim());
                break;
            case R.id.icon_del:
                etName.setText("");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.visible_range_layout)
    public void onVisibleRangeClicked() {
        // Passes the current department and user selections; the picker's reply arrives in
        // onActivityResult under request code 999.
        VisibleRangeActivity.start(this, orgId, -1, true, deptRangeItems, userRangeItems);
    }

    @OnClick(R.id.user_layout)
    public void onViewClicked() {
        // Passes the current admins; the reply arrives in onActivityResult under request code 997.
        EditDiskAdminActivity.start(this, orgId, -1, true, adminUsers);
    }

    /**
     * Flattens the admins to uids and the range items to department ids and uids; an empty
     * selection becomes an empty list, which is still sent.
     */
    private void submitCreate(String name) {
        ArrayList<String> adminUids = new ArrayList<>();
        ArrayList<String> userUids = new ArrayList<>();
        ArrayList<Long> deptIds = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(adminUsers)) {
            for (ShareGroupUserVo shareGroupUserVo : adminUsers) {
                adminUids.add(shareGroupUserVo.uid);
            }
        }
        if (CollectionUtils.isNotEmptyCollection(deptRangeItems)) {
            for (VisibleRangeItemVo visibleRangeItemVo : deptRangeItems) {
                deptIds.add(visibleRangeItemVo.deptId);
            }
        }
        if (CollectionUtils.isNotEmptyCollection(userRangeItems)) {
            for (VisibleRangeItemVo shareGroupUserVo : userRangeItems) {
                userUids.add(shareGroupUserVo.uid);
            }
        }
        // The create must succeed before the admin and range calls run, because they need the new
        // directory's id. The result intent is set as soon as the directory exists, so if setting
        // admins or range then fails, a toast is shown, the screen stays open, and the result
        // already carries RESULT_OK and the new directory.
        disposables.add(diskService.createDir(orgId, 2, 0, dirId, isSafe, name)
                .flatMapCompletable(diskFileInfoVo -> {
                    Intent intent = new Intent();
                    intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                    setResult(RESULT_OK, intent);
                    return diskService.setDirAdmins(orgId, diskFileInfoVo.id, adminUids).
                            andThen(diskService.setVisibleRange(orgId, diskFileInfoVo.id, userUids, deptIds));
                })
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Finishing here returns the result that was set inside
                        // flatMapCompletable.
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // Only a toast is shown; the activity stays open with its inputs intact.
                        ErrorMessages.handleDiskError(e, (status, errorMsg) -> showToastText(errorMsg));
                    }
                }));
    }

    private void initSafeSwitch() {
        // A space with openSafe set forces the switch on and locks it under the mask. Otherwise
        // the switch takes the passed flag when dirId is non-zero, and keeps its layout state when
        // dirId is 0.
        CloudDiskSpaceEntity spaceEntity = ServiceLocator.getInstance().getCloudDiskRepository().querySpace(orgId, 2, 0L);
        if (spaceEntity != null && spaceEntity.openSafe) {
            safeBtn.setEnabled(false);
            maskLayout.setVisibility(View.VISIBLE);
            safeBtn.setChecked(true);
        } else if (dirId != 0) {
            safeBtn.setEnabled(true);
            safeBtn.setChecked(isSafe);
        }
        isSafe = safeBtn.isChecked();
        // Attached after the initial setChecked calls and the sync above; from here only user
        // toggles write isSafe.
        safeBtn.setOnCheckedChangeListener((buttonView, isChecked) -> isSafe = isChecked);
    }

    /**
     * Builds a summary such as '2部门 3人' for 2 departments and 3 users. It gives '2部门' or '3人' when
     * only one list is non-empty, and an empty label when both are empty.
     */
    private void updateSelectText(ArrayList<VisibleRangeItemVo> deptRangeItems, ArrayList<VisibleRangeItemVo> userRangeItems) {
        String text = "";
        if (CollectionUtils.isNotEmptyCollection(deptRangeItems)) {
            text = deptRangeItems.size() + "部门";
        }
        if (CollectionUtils.isNotEmptyCollection(userRangeItems)) {
            if (!TextUtils.isEmpty(text)) {
                text += " ";
            }
            text += userRangeItems.size() + "人";
        }
        selectTv.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current lists and labels untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 997:
                    // The returned list replaces the field, so the next picker launch and the
                    // submit both use it.
                    adminUsers = (ArrayList<ShareGroupUserVo>) data.getSerializableExtra("users");
                    updateAdminCount();
                    break;
                case 999:
                    userRangeItems = (ArrayList<VisibleRangeItemVo>) data.getSerializableExtra("userList");
                    deptRangeItems = (ArrayList<VisibleRangeItemVo>) data.getSerializableExtra("deptList");
                    updateSelectText(deptRangeItems, userRangeItems);
                    break;
            }
        }
    }

    private void updateAdminCount() {
        adminSizeTv.setText(String.format("%s人", adminUsers.size()));
    }
}
