/*
 * Shows and edits the settings of one shared space identified by orgId and shareId: its name, the
 * member count in each permission group, the watermark switch, and a delete or quit action.
 * onCreate reads the launch extras and loads the member list, which classifyMembers sorts into
 * four ShareMemberVo buckets and summarises in the count text views. Taps go through onClick to
 * member lists, renaming, the watermark request, or a confirm dialog that ends in
 * deleteOrQuitShare. Results come back through onActivityResult, and this activity hands the
 * deleted share id or a renamed space to its own caller as RESULT_OK.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupDeptVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareMemberVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class FileAttributesActivity extends SwipeBackActivity {

    @BindView(R.id.admin_size_tv)
    TextView adminSizeTv;
    @BindView(R.id.edit_size_tv)
    TextView editSizeTv;
    @BindView(R.id.download_size_tv)
    TextView downloadSizeTv;
    @BindView(R.id.browse_size_tv)
    TextView browseSizeTv;

    @BindView(R.id.del_btn)
    View delBtn;
    @BindView(R.id.dir_name_tv)
    TextView dirNameTv;
    @BindView(R.id.quit_btn)
    View quitBtn;
    @BindView(R.id.switch_btn_water)
    SwitchButton switchWater;

    /**
     * Repository for member loading, watermark, and delete or quit requests.
     */
    private CloudDiskService diskService;
    /**
     * Kept in a field so the dialog's confirm callback can dismiss it, and replaced on each
     * showConfirmDialog call.
     */
    private CommonDialog confirmDialog;

    private long shareId;
    private long orgId;
    /**
     * 1 shows delete and allows renaming, and other values show quit. Defaults to -1 when the
     * extra is absent.
     */
    private int optType;

    /**
     * Filled by classifyMembers and null until the first member load delivers, so a group tap
     * before that passes null to MemberListActivity.
     */
    private ShareMemberVo adminMembers;
    private ShareMemberVo editMembers;
    private ShareMemberVo downloadMembers;
    private ShareMemberVo browseMembers;
    private String dirName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_attributes);
        ButterKnife.bind(this);
        diskService = new CloudDiskRepositoryImpl();
        // Missing extras leave orgId, shareId and optType at -1.
        orgId = getIntent().getLongExtra("orgId", -1);
        shareId = getIntent().getLongExtra("shareId", -1);
        dirName = getIntent().getStringExtra("dirName");
        optType = getIntent().getIntExtra("optType", -1);
        dirNameTv.setText(dirName);
        if (optType == 1) {
            delBtn.setVisibility(View.VISIBLE);
            quitBtn.setVisibility(View.GONE);
        } else {
            quitBtn.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.GONE);
        }
        loadShareMembers();

        // Every tappable view, including the watermark switch, is handled by this activity's
        // onClick.
        setDebouncedClick(findViewById(R.id.back), this);

        setDebouncedClick(findViewById(R.id.admin_layout), this);
        setDebouncedClick(findViewById(R.id.edit_layout), this);
        setDebouncedClick(findViewById(R.id.download_layout), this);
        setDebouncedClick(findViewById(R.id.browse_layout), this);

        setDebouncedClick(findViewById(R.id.name_layout), this);


        setDebouncedClick(findViewById(R.id.del_btn), this);
        setDebouncedClick(findViewById(R.id.quit_btn), this);

        setDebouncedClick(findViewById(R.id.switch_btn_water), this);
    }

    private void loadShareMembers() {
        // The loading dialog is dismissed on the first value or on an error, and errors are not
        // otherwise shown.
        showLoadingDialog();
        Observable<ShareMemberVo> observable = diskService.getShareMember(orgId, shareId).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<ShareMemberVo> observer = new DisposableObserver<ShareMemberVo>() {
            @Override
            public void onNext(ShareMemberVo vo) {
                dismissLoadingDialog();
                classifyMembers(vo);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();

            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        // Tracked in disposables along with the activity's other subscriptions.
        disposables.add(observer);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.admin_layout:
                // The type passed for each group matches classifyMembers: 2 for admins (the bucket
                // of types 1 and 2), 3 for edit, 6 for download, and 5 for browse (the bucket of
                // every other type).
                MemberListActivity.start(this, 2, orgId, shareId, optType, getPreselectedUsers(2), adminMembers);
                break;
            case R.id.edit_layout:
                MemberListActivity.start(this, 3, orgId, shareId, optType, getPreselectedUsers(3), editMembers);
                break;
            case R.id.download_layout:
                MemberListActivity.start(this, 6, orgId, shareId, optType, getPreselectedUsers(6), downloadMembers);
                break;
            case R.id.browse_layout:
                MemberListActivity.start(this, 5, orgId, shareId, optType, getPreselectedUsers(2), browseMembers);
                break;
            case R.id.name_layout:

                if (optType == 1) {
                    DiskFileInfoVo fileInfoVo = new DiskFileInfoVo();
                    fileInfoVo.name = dirName;
                    // Only the current name is taken from fileInfoVo. dirName is updated on a 998
                    // result, so a later rename starts from the new name.
                    CreateOrRenameActivity.startRename(this, orgId, 4, shareId, 0L, true, fileInfoVo.name, true);
                } else {
                    // Other optType values get a toast instead of the rename screen.
                    showToastText("仅创建者可编辑");
                }
                break;
            case R.id.del_btn:
                // Both buttons share one dialog flow: true deletes and false quits.
                showConfirmDialog(true);
                break;
            case R.id.quit_btn:
                showConfirmDialog(false);
                break;

            case R.id.switch_btn_water: {
                // Sends the switch's checked state after the tap. On error the switch returns to
                // its previous state and the error is shown.
                final boolean checked = switchWater.isChecked();
                // The state sent is the one after the tap, and on success nothing else changes.
                Observable observable = diskService.setShareWatermark(orgId, shareId, checked).compose(RxSchedulers.applyIoMainObservable());
                DisposableObserver<Object> observer = new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reverting uses the captured value, not the switch's current state.
                        switchWater.setChecked(!checked);
                        ErrorMessages.handleDiskError(e, (code, error) -> showToastText(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                };
                observable.subscribe(observer);
                disposables.add(observer);
                break;
            }
        }
    }

    /**
     * del chooses delete or quit in the service call, and on success both finish the screen the
     * same way.
     */
    private void deleteOrQuitShare(final boolean del) {
        Completable applyIoCompletable = diskService.deleteOrQuitShare(del, orgId, shareId)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                Intent intent = new Intent();
                // The caller gets the share id under del_share_id for a delete and for a quit
                // alike.
                intent.putExtra("del_share_id", shareId);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // On failure the screen stays open and only the toast shows.
                ErrorMessages.handleDiskError(e, (code, error) -> {
                    showToastText(error);

                });


            }
        };
        applyIoCompletable.subscribe(observer);
        disposables.add(observer);
    }


    /**
     * New buckets are created on every call, so reloading after code 997 replaces the counts
     * instead of adding to them. Users and departments follow one rule: types 1 and 2 go to admin,
     * 3 to edit, 6 to download, and any other type to browse. For example, users of types 1, 3, 5
     * and 6 plus one department of type 2 give admin one user and one department, and each other
     * group one user.
     */
    private void classifyMembers(ShareMemberVo vo) {

        adminMembers = new ShareMemberVo();
        editMembers = new ShareMemberVo();
        downloadMembers = new ShareMemberVo();
        browseMembers = new ShareMemberVo();
        if (vo != null) {
            if (CollectionUtils.isNotEmptyCollection(vo.getShareGroupUserVos())) {
                for (ShareGroupUserVo member : vo.getShareGroupUserVos()) {
                    if (member.type == 2 || member.type == 1) {
                        adminMembers.add(member);
                    } else if (member.type == 3) {
                        editMembers.add(member);
                    } else if (member.type == 6) {
                        downloadMembers.add(member);
                    } else {
                        browseMembers.add(member);
                    }
                }
            }

            if (CollectionUtils.isNotEmptyCollection(vo.getShareGroupDepts())) {
                for (ShareGroupDeptVo member : vo.getShareGroupDepts()) {
                    if (member.type == 2 || member.type == 1) {
                        adminMembers.add(member);
                    } else if (member.type == 3) {
                        editMembers.add(member);
                    } else if (member.type == 6) {
                        downloadMembers.add(member);
                    } else {
                        browseMembers.add(member);
                    }
                }
            }

            // The switch mirrors the server's watermark flag, and with a null vo it keeps its
            // current state.
            if (vo.isOpenWater()) {
                switchWater.setChecked(true);
            } else {
                switchWater.setChecked(false);
            }
        }
        showMemberCount(adminSizeTv, adminMembers);
        showMemberCount(editSizeTv, editMembers);
        showMemberCount(downloadSizeTv, downloadMembers);
        showMemberCount(browseSizeTv, browseMembers);
    }

    /**
     * Builds the department part, then the user part, joined with 、 only when both exist. For
     * example, 2 departments and 3 users give the department string, then 、, then the member
     * string. When CollectionUtils reports both empty, the text is set to empty.
     */
    private void showMemberCount(TextView textView, ShareMemberVo memberVo) {
        String str = "";
        if (CollectionUtils.isNotEmptyCollection(memberVo.getShareGroupDepts())) {
            str = getString(R.string.disk_dept_size, memberVo.getShareGroupDepts().size());
        }
        if (CollectionUtils.isNotEmptyCollection(memberVo.getShareGroupUserVos())) {
            if (!TextUtils.isEmpty(str)) {
                str += "、";
            }
            str += getString(R.string.disk_member_size, memberVo.getShareGroupUserVos().size());
        }
        textView.setText(str);
    }

    /**
     * Started for result with request code 999, and the caller receives del_share_id or
     * diskSpaceVo.
     */
    public static void start(Activity activity, long orgId, long shareId, String dirName, int optType) {
        Intent intent = new Intent(activity, FileAttributesActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirName", dirName);
        intent.putExtra("optType", optType);
        activity.startActivityForResult(intent, 999);
    }

    /**
     * The parameter is not read, and the result depends on the field this.optType. For 1, or any
     * value but 2, the list is empty. For 2 it holds the admin bucket's users converted by
     * toUserVoList.
     */
    private ArrayList<IUserVo> getPreselectedUsers(int optType) {
        ArrayList<IUserVo> list = new ArrayList();
        if (this.optType == 1) {
            return list;
        } else {
            if (this.optType == 2) {
                if (adminMembers != null && CollectionUtils.isNotEmptyCollection(adminMembers.getShareGroupUserVos())) {
                    list = toUserVoList(adminMembers.getShareGroupUserVos());
                }
            }

            return list;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 997 reloads the member counts. 998 brings back a renamed CloudDiskSpaceVo, which is
        // shown and passed to this activity's caller with RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 997) {
                loadShareMembers();
            } else if (requestCode == 998) {
                // data must carry a CloudDiskSpaceVo under diskSpaceVo. Setting the result here
                // lets the caller see the rename even though this screen stays open.
                CloudDiskSpaceVo fileInfoVo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
                dirNameTv.setText(fileInfoVo.name);
                dirName = fileInfoVo.name;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("diskSpaceVo", fileInfoVo);
                setResult(RESULT_OK, resultIntent);
            }

        }
    }

    /**
     * The title is empty and the description text depends on del. Confirming dismisses the dialog
     * before starting the request.
     */
    public void showConfirmDialog(final boolean del) {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                deleteOrQuitShare(del);
            }
        });
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setTitleAndDesc("", del ? getString(R.string.disk_del_share_dir) : getString(R.string.disk_quit_share_dir));
        confirmDialog.show();
    }

    /**
     * Copies only uid and name into each UserVo, keeping the input order.
     */
    public ArrayList<IUserVo> toUserVoList(List<ShareGroupUserVo> list) {
        ArrayList<IUserVo> userVos = new ArrayList<>();
        for (ShareGroupUserVo userVo : list) {
            UserVo vo = new UserVo();
            vo.uid = Long.valueOf(userVo.uid);
            vo.name = userVo.name;
            userVos.add(vo);
        }
        return userVos;
    }
}
