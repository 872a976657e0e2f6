/*
 * Shows and edits the settings of a cloud-disk space root (dirId 0) or of one directory in it: the
 * safe-mode switch, the admin count and the visible range. onCreate reads orgId and dirId from the
 * intent. For the root it first fetches space info and only in onNext binds fileInfo and loads
 * admins and visible range; for a directory it does those three steps at once. bindFileInfo fills
 * fileInfo from the local repository and has to run before initSafeSwitch or isAdminUser read it.
 * Results from the visible-range screen (999) and the admin screen (997) refresh the cached lists,
 * and finish hands fileInfo back to the caller.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;
import com.annimon.stream.function.BiConsumer;
import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SpaceSetting extends SwipeBackActivity {

    @BindView(R.id.safe_btn)
    SwitchButton safeBtn;
    @BindView(R.id.admin_size_tv)
    TextView adminSizeTv;
    @BindView(R.id.dir_name_tv)
    TextView dirNameTv;
    @BindView(R.id.visible_range_layout)
    View visibleRangeLayout;
    @BindView(R.id.file_icon)
    FontIcon fontIcon;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.mask_layout)
    View maskLayout;

    private CloudDiskService cloudDiskService;
    /**
     * Null until bindFileInfo builds it; applySafeChange keeps isSafe in step with the server, and
     * finish returns this object to the caller.
     */
    private DiskFileInfoVo fileInfo;
    /**
     * Filled in place by loadShareUsers and by result 997, and passed to the admin editor, so its
     * size is what updateAdminCount shows.
     */
    private ArrayList<ShareGroupUserVo> adminUsers = new ArrayList<>();
    /**
     * Stays null for the root, because loadVisibleRange returns early there, and for a directory
     * until its range is loaded or returned.
     */
    private ArrayList<VisibleRangeItemVo> deptList;
    private ArrayList<VisibleRangeItemVo> userList;
    private long dirId;
    private long orgId;
    /**
     * Set from the first element of the share-users pair; only isAdminUser reads it, and only for
     * the root.
     */
    private boolean spaceAdmin = false;

    // The space root (dirId 0) uses the space admin flag, a directory its own
    private boolean isAdminUser() {
        // For a directory this reads fileInfo, so it is only valid after bindFileInfo has run.
        if (dirId == 0) {
            return spaceAdmin;
        } else {
            return fileInfo.isAdmin;
        }
    }

    /**
     * Used only for the space root: the request must succeed before the local space row is read
     * and the other loads start.
     */
    private void loadSpaceInfo() {
        // The loading indicator appears on subscribe and goes away in doFinally, so it is hidden
        // after both success and error.
        final Observable<Pair<Boolean, CloudDiskSpaceVo>> observable = cloudDiskService.getSpaceInfo(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading);

        DisposableObserver<Pair<Boolean, CloudDiskSpaceVo>> observer = new DisposableObserver<Pair<Boolean, CloudDiskSpaceVo>>() {
            @Override
            public void onError(Throwable error) {
                ErrorMessages.handleDiskError(error, new BiConsumer<Integer, String>() {
                    @Override
                    public void accept(Integer integer, String s) {
                        showToastText(s);
                    }
                });
            }

            @Override
            public void onNext(Pair<Boolean, CloudDiskSpaceVo> status) {
                // The pair's values are not read here; the emission only starts binding and the
                // two follow-up loads.
                bindFileInfo();
                loadShareUsers();
                loadVisibleRange();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        // Kept in the inherited disposables collection with the screen's other subscriptions.
        disposables.add(observer);
    }

    /**
     * The first value of the pair says whether the current user is a space admin, and the second
     * is the admin list.
     */
    private void loadShareUsers() {
        disposables.add(cloudDiskService.getShareGroupUsers(orgId, dirId).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<Pair<Boolean, List<ShareGroupUserVo>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onNext(Pair<Boolean, List<ShareGroupUserVo>> status) {
                spaceAdmin = status.first;
                // The list is cleared before refilling, so a null or empty result shows "0人" and
                // leaves no stale entries.
                adminUsers.clear();
                if (CollectionUtils.isNotEmptyCollection(status.second)) {
                    adminUsers.addAll(status.second);
                }
                updateAdminCount();
            }
        }));
    }

    private void loadVisibleRange() {
        // The space root has no visible range; bindFileInfo hides its row, and deptList and
        // userList stay null.
        if (dirId == 0) {
            return;
        }

        disposables.add(cloudDiskService.getVisibleRange(orgId, dirId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>> depsAndUsersPair) {
                        // The lists are cached so a click can pass them to VisibleRangeActivity
                        // and a returned result can replace them.
                        deptList = depsAndUsersPair.first;
                        userList = depsAndUsersPair.second;
                        updateVisibleRangeText(SpaceSetting.this.deptList, SpaceSetting.this.userList);
                    }
                }));
    }

    /**
     * Share type 2 and share id 0 match the arguments used in the querySpace and queryFolder
     * lookups below.
     */
    private void bindFileInfo() {
        fileInfo = new DiskFileInfoVo();
        fileInfo.setShareType(2);
        fileInfo.setShareId(0);
        fileInfo.setOrgId(orgId);
        fileInfo.setIsDir(true);
        // The root takes its name from a string resource and its id is 0; isAdmin is left unset
        // because isAdminUser uses spaceAdmin for the root.
        if (dirId == 0) {

            CloudDiskSpaceEntity entity =
                    ServiceLocator.getInstance().getCloudDiskRepository().querySpace(orgId, 2, 0);
            fileInfo.optType = entity.optType;
            fileInfo.setId(0);
            fileInfo.name = YbApplication.getInstance().getString(R.string.disk_public_item);
            fileInfo.isSafe = entity.openSafe;
        } else {
            CloudDiskFileEntity entity = ServiceLocator.getInstance().getCloudDiskRepository().queryFolder(orgId, 2, 0, dirId);
            fileInfo.optType = entity.optType;
            fileInfo.name = entity.name;
            fileInfo.id = entity.fileId;
            fileInfo.isSafe = entity.isSafe;
            fileInfo.isAdmin = entity.isAdmin;
        }

        // Must come after fileInfo.isSafe is set, because the switch's listener compares against
        // that value.
        initSafeSwitch();
        // The root gets a blue icon and no visible-range row; a directory gets a yellow icon and
        // shows the row.
        if (dirId == 0) {
            visibleRangeLayout.setVisibility(View.GONE);
            fontIcon.setTextColor(getResources().getColor(R.color.c_a_blue));
        } else {
            visibleRangeLayout.setVisibility(View.VISIBLE);
            fontIcon.setTextColor(getResources().getColor(R.color.c_a_yellow));
        }
        dirNameTv.setText(fileInfo.name);
    }

    /**
     * fileInfo.isSafe changes only after the server confirms, so on failure it still holds the old
     * value and the switch goes back to it.
     */
    private void applySafeChange(boolean checked) {
        showLoading();
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                fileInfo.isSafe = checked;
                // setChecked fires the listener, but isSafe already equals checked, so the guard
                // there stops a second request.
                safeBtn.setChecked(fileInfo.isSafe);
                // Marks the result as changed; finish later sets RESULT_OK again with fileInfo
                // attached.
                setResult(RESULT_OK);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Puts the switch back to the stored value; the listener sees the value match and
                // sends nothing.
                safeBtn.setChecked(fileInfo.isSafe);
                ErrorMessages.handleDiskError(e, (integer, s) -> SpaceSetting.this.showToastText(s));
            }
        };
        cloudDiskService.setSafe(fileInfo.orgId, fileInfo.shareType,
                fileInfo.shareId, checked, fileInfo.id)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The space row is queried again here, because the space's safe flag decides whether a
     * directory switch may change.
     */
    private void initSafeSwitch() {
        CloudDiskSpaceEntity entity =
                ServiceLocator.getInstance().getCloudDiskRepository().querySpace(orgId, 2, 0);
        if (dirId == 0) {
            // For the root the switch shows the space flag, or off when there is no local space
            // row.
            safeBtn.setEnabled(true);
            if (entity != null) {
                safeBtn.setChecked(entity.openSafe);
            } else {
                safeBtn.setChecked(false);
            }
        } else {
            // A safe space makes every directory in it safe
            if (entity != null && entity.openSafe) {
                // The switch is locked on and the mask shown, so a directory cannot be made unsafe
                // inside a safe space.
                safeBtn.setEnabled(false);
                maskLayout.setVisibility(View.VISIBLE);
                safeBtn.setChecked(true);
            } else {
                safeBtn.setEnabled(true);
                safeBtn.setChecked(fileInfo.isSafe);
            }
        }
        // The listener is attached after the initial setChecked calls, so setting up the switch
        // never sends a request.
        safeBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: isSafe is false and the user turns the switch on, so
                // applySafeChange(true) runs; if it fails, setChecked(false) comes back here with
                // isChecked equal to isSafe and returns.
                if (isChecked == fileInfo.isSafe) return;
                applySafeChange(isChecked);
            }
        });
    }

    /**
     * Request code 1001; the caller gets the updated DiskFileInfoVo under "diskFileInfoVo" from
     * finish.
     */
    public static void start(Activity context, long orgId, long dirId) {
        Intent intent = new Intent(context, SpaceSetting.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        context.startActivityForResult(intent, 1001);
    }

    /**
     * Example: 2 departments and 3 users give "2部门、3人", users only give "3人", and null or empty
     * lists give an empty label.
     */
    private void updateVisibleRangeText(ArrayList<VisibleRangeItemVo> deptList, ArrayList<VisibleRangeItemVo> userList) {
        String deptStr = "";
        if (CollectionUtils.isNotEmptyCollection(deptList)) {
            deptStr = deptList.size() + "部门";
        }
        if (CollectionUtils.isNotEmptyCollection(userList)) {
            if (!TextUtils.isEmpty(deptStr)) {
                deptStr = deptStr + "、";
            }
            deptStr += userList.size() + "人";
        }
        selectTv.setText(deptStr);
    }

    private void updateAdminCount() {
        adminSizeTv.setText(String.format("%s人", adminUsers.size()));
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK with the current fileInfo, whether or not anything changed.
        Intent intent = new Intent();
        intent.putExtra("diskFileInfoVo", fileInfo);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dropped for users who are not admins, so their cached lists and counts stay
        // as loaded.
        if (!isAdminUser())
            return;

        if (resultCode == RESULT_OK) {
            // 999 is the request code VisibleRangeActivity.start uses, and that screen's finish
            // always returns both lists.
            if (requestCode == 999) {
                deptList = (ArrayList<VisibleRangeItemVo>) data.getSerializableExtra("deptList");
                userList = (ArrayList<VisibleRangeItemVo>) data.getSerializableExtra("userList");
                updateVisibleRangeText(deptList, userList);
            } else if (requestCode == 997) {
                ArrayList<ShareGroupUserVo> users = (ArrayList<ShareGroupUserVo>) data.getSerializableExtra("users");
                adminUsers.clear();
                adminUsers.addAll(users);
                updateAdminCount();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_setting);
        ButterKnife.bind(this);
        initBackButton();
        cloudDiskService = new CloudDiskRepositoryImpl();
        // orgId falls back to the current organisation, and a missing dirId means the space root.
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        dirId = getIntent().getLongExtra("dirId", 0);
        // The root must wait for loadSpaceInfo before binding; a directory binds straight from the
        // local repository.
        if (dirId == 0) {
            loadSpaceInfo();
        } else {
            bindFileInfo();
            loadShareUsers();
            loadVisibleRange();
        }
    }

    @OnClick(R.id.visible_range_layout)
    public void onVisibleRangeClicked() {
        // Editing is allowed only for admins; the lists may be null here, and the target screen
        // replaces null with empty lists.
        VisibleRangeActivity.start(this, orgId, dirId, isAdminUser(), deptList, userList);
    }

    @OnClick(R.id.user_layout)
    public void onViewClicked() {
        // The current admin list and the admin flag go to the editor; a 997 result comes back
        // through onActivityResult.
        EditDiskAdminActivity.start(this, orgId, dirId, isAdminUser(), adminUsers);
    }
}
