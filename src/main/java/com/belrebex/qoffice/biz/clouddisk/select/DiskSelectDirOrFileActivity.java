/*
 * Lets the user browse a cloud-disk space or group folder one level at a time and pick either a
 * file or a target folder, depending on the selectType extra. onCreate reads the launching intent,
 * sets the title and the bottom action for folder-picking modes (move, copy or save here), then
 * asks the presenter to load the listing. The presenter answers through showFileList,
 * onMoveSuccess, onCopySuccess, onPickedFileCopied or onError. Opening a subfolder starts another
 * instance of this activity with request code 101 and the same extras. When a level finishes with
 * RESULT_OK, onActivityResult copies its result and finishes in turn, so the whole chain closes
 * back to the first caller.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;
import com.annimon.stream.function.BiConsumer;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventCloudDisk;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.DiskFileDownloader;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DiskSelectDirOrFileActivity extends SwipeBackActivity<DiskFileSelectPresenter> implements DiskFileSelectView, SelectDirOrFileAdapter.OnFileClickListener {

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;
    @BindView(R.id.create_dir_tv)
    TextView createDirTv;
    @BindView(R.id.move_tv)
    TextView moveTv;
    @BindView(R.id.bottom_menu_layout)
    LinearLayout bottomMenuLayout;
    @BindView(R.id.ap_tip)
    View apTip;

    /**
     * Owner id passed to every repository and presenter call; defaults to 0 when the extra is
     * absent.
     */
    long orgId;
    long shareId;//共享id
    /**
     * Folder being shown. 0 is handled as the space's top level: canManageFile queries the space
     * instead of a folder, and refreshSafeTip skips the folder lookup.
     */
    long dirId;
    /**
     * Chosen once in onCreate (default 1). It decides whether only folders are listed, which
     * bottom action is wired, and what a file tap returns.
     */
    private int selectType;// 1 选文件、2 选目录移动、3 选文件获取文件信息、4 选目录转存、5 选文件分享、6 选目录复制
    /**
     * Folder the selected files currently sit in; a move is refused when it equals dirId.
     */
    long srcDirId;
    /**
     * A non-empty token switches to group mode: the title falls back to the group-files label and
     * folder creation uses startCreate.
     */
    private String groupToken;
    long groupId;
    private int shareType;
    private String dirName;
    private DiskFileSelectPresenter presenter;
    private SelectDirOrFileAdapter adapter;
    private List<BaseFileInfo> fileList = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent's list, so it is null when the launcher sent no
     * "diskFileInfoVos" extra.
     */
    private ArrayList<DiskFileInfoVo> selectedFiles = new ArrayList<>();
    /**
     * Defaults to true when the extra is absent; passed down unchanged to each subfolder level.
     */
    private boolean showCreateDir;
    /**
     * Written only by refreshSafeTip; it keeps its previous value when the space record is
     * missing.
     */
    private boolean openSafe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_select_dir_or_file);
        initBackButton();
        // Binding must happen before titleBar, recyclerView and the other bound views are used
        // below.
        ButterKnife.bind(this);
        presenter = new DiskFileSelectPresenter(this);
        selectType = getIntent().getIntExtra("selectType", 1);
        orgId = getIntent().getLongExtra("orgId", 0L);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0L);
        dirId = getIntent().getLongExtra("dirId", 0L);
        srcDirId = getIntent().getLongExtra("srcDirId", 0L);
        // Unchecked cast of the serializable extra; forwarded as-is to the presenter and to
        // subfolder levels.
        selectedFiles = (ArrayList<DiskFileInfoVo>) getIntent().getSerializableExtra("diskFileInfoVos");
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0L);
        showCreateDir = getIntent().getBooleanExtra("showCreateDir", true);


        dirName = getIntent().getStringExtra("name");
        // Title order: the "name" extra (openDirectory sets it for subfolders), then the
        // group-files label in group mode unless selectType is 3, then the repository's display
        // name for this location.
        if (TextUtils.isEmpty(dirName)) {
            if (!TextUtils.isEmpty(groupToken) && selectType != 3) {
                dirName = getString(R.string.group_file);
            } else {
                dirName = ServiceLocator.getInstance().getCloudDiskRepository().getDisplayName(this, orgId, shareType, shareId, dirId);
            }
        }
        titleBar.setTitle(dirName);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same fileList instance, so showFileList and addItem change it in
        // place instead of replacing it.
        adapter = new SelectDirOrFileAdapter(this, this, shareType, fileList);
        recyclerView.setAdapter(adapter);

        // Modes 2, 4 and 6 pick a destination folder, so only folders are listed. The bottom bar
        // appears only when canManageFile allows changes here.
        if (selectType == 2 || selectType == 4 || selectType == 6) {
            if(canManageFile())
                bottomMenuLayout.setVisibility(View.VISIBLE);
            else
                bottomMenuLayout.setVisibility(View.GONE);
            if (selectType == 2) {
                moveTv.setText(R.string.disk_move_here);
                moveTv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Moving into the folder the files already come from is refused with a
                        // toast, and no request is sent.
                        if (dirId == srcDirId) {
                            showToastRes(R.string.disk_move_error_have_file);
                        } else {
                            presenter.moveFiles(orgId, shareType, shareId, dirId, srcDirId, groupToken, groupId, selectedFiles);
                        }
                    }
                });
            } else if (selectType == 6){
                moveTv.setText(R.string.disk_copy_here);
                moveTv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Copy mode sends only the first selected file; an empty or null list
                        // makes the tap do nothing.
                        if (CollectionUtils.isNotEmptyCollection(selectedFiles)){
                            DiskFileInfoVo vo = selectedFiles.get(0);
                            presenter.copyFile(shareType,shareId,dirId,vo,orgId);
                        }
                    }
                });
            }else {
                // Mode 4 needs no server call: it returns a DiskFileInfoVo whose id is the current
                // dirId, together with the org and share ids.
                moveTv.setText(R.string.disk_save_here);
                moveTv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // 保存至
                        Intent intent = new Intent();
                        DiskFileInfoVo vo = new DiskFileInfoVo();
                        vo.orgId = orgId;
                        vo.id = dirId;
                        vo.shareId = shareId;
                        vo.shareType = shareType;
                        intent.putExtra("diskFileInfoVo", vo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
            adapter.setDirOnly(true);
        } else {
            adapter.setDirOnly(false);
            bottomMenuLayout.setVisibility(View.GONE);
        }
        // Visibility of the create-folder button depends only on the extra, not on selectType or
        // permissions.
        createDirTv.setVisibility(showCreateDir ? View.VISIBLE : View.GONE);
        // Loading is asynchronous; the listing arrives in showFileList, and failures arrive in
        // onError.
        presenter.loadFiles(groupToken, groupId, orgId, shareType, shareId, dirId, selectType);
    }

    private void updateEmptyView() {
        if (CollectionUtils.isEmptyCollection(fileList)) {
            emptyview.setVisibility(View.VISIBLE);
        } else {
            emptyview.setVisibility(View.GONE);
        }
    }

    /**
     * Always reads the space for shareType 2 with shareId 0, whatever the current shareType is. If
     * that space has openSafe set, the tip shows and the adapter hides per-item safe icons.
     * Otherwise, inside a folder, that folder's isSafe flag decides. For example, with openSafe
     * false and dirId 0, openSafe becomes false and the tip is hidden.
     */
    private void refreshSafeTip(){
        CloudDiskSpaceEntity diskSpaceEntity = ServiceLocator.getInstance().getCloudDiskRepository().querySpace(orgId, 2,0L);
        if(diskSpaceEntity != null){
            openSafe = diskSpaceEntity.openSafe;
            adapter.setHideSafeIcon(openSafe);
            if(!diskSpaceEntity.openSafe && dirId != 0L) {
                CloudDiskFileEntity entity = ServiceLocator.getInstance().getCloudDiskRepository().queryFolder(orgId, 2, 0L, dirId);
                if (entity != null) {
                    openSafe = entity.isSafe;
                }
            }
        }
        apTip.setVisibility(openSafe ? View.VISIBLE : View.GONE);
    }

    /**
     * Without a group token the folder is created in the org share space; with one it is created
     * in the group. A returned item is inserted by onActivityResult under request code 996 or 997.
     */
    @OnClick(R.id.create_dir_tv)
    public void onViewClicked(View view) {
        int viewId =  view.getId();
        if (viewId == R.id.create_dir_tv) {
            if(TextUtils.isEmpty(groupToken)) {
                CreateOrRenameActivity.startShare(this, orgId, shareType, shareId, dirId, false);
            } else {
                CreateOrRenameActivity.startCreate(this, groupToken,groupId, dirId);
            }
        }
    }

    @Override
    public void showFileList(List<BaseFileInfo> fileList) {
        // Safe tip and adapter icon mode are refreshed before the new rows are drawn.
        refreshSafeTip();
        // Clear-and-add keeps the list object the adapter was built with.
        this.fileList.clear();
        this.fileList.addAll(fileList);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    /**
     * Posts EventCloudDisk(1) so listeners can refresh. It then returns the current folder as the
     * destination, and any parent levels pass it on through request code 101.
     */
    @Override
    public void onMoveSuccess() {
        showToastRes(R.string.disk_move_success);
        EventBus.getDefault().post(new EventCloudDisk(1));
        DiskFileInfoVo vo = new DiskFileInfoVo();
        vo.orgId = orgId;
        vo.id = dirId;
        vo.shareId = shareId;
        vo.shareType = shareType;
        Intent intent = new Intent();
        intent.putExtra("diskFileInfoVo", vo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFileClick(BaseFileInfo info) {
        if (info.isDir) {
            openDirectory(this, info.name, groupToken, groupId, selectType, orgId, shareType, shareId, info.id, srcDirId, selectedFiles, showCreateDir);
        } else {
            if (info instanceof DiskFileInfoVo) {
                DiskFileInfoVo fileInfoVo = (DiskFileInfoVo) info;
                if (selectType == 3) {
                    presenter.copyPickedFile(fileInfoVo, groupId, groupToken);
                } else if (selectType == 5) {
                    if (TextUtils.isEmpty(fileInfoVo.getFilePath())) {
                        downloadAndReturn(fileInfoVo);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("diskFileInfoVo", fileInfoVo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("diskFileInfoVo", fileInfoVo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * New items go to the top; the empty view is re-evaluated because the list may have been
     * empty.
     */
    public void addItem(BaseFileInfo info) {
        fileList.add(0, info);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Finishes without result data; a parent level's 101 branch then forwards an intent with no
     * extras.
     */
    @Override
    public void onCopySuccess() {
        showToastRes(R.string.disk_copy_success);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * With an empty code, the result refers to the group file by groupFileId with type 2.
     * Otherwise it carries the code with type 1. In both cases it carries size, name, hash and the
     * current user id.
     */
    @Override
    public void onPickedFileCopied(DiskFileInfoVo fileInfoVo, String code, long groupFileId) {
        Intent intent = new Intent();
        DiskVo diskVo = new DiskVo();
        diskVo.setFileSize(fileInfoVo.fileSize);
        diskVo.setFileName(fileInfoVo.name);
        diskVo.setMd5(fileInfoVo.hashval);
        // With an empty code the result uses the group file id and type 2. Otherwise it carries the code
        // and type 1.
        if (TextUtils.isEmpty(code)) {
            diskVo.setFileId(groupFileId);
            diskVo.setType(2);
        } else {
            diskVo.setCode(code);
            diskVo.setType(1);
        }

        diskVo.setUserId(AccountManager.getInstance().getUid());

        intent.putExtra("content", fileInfoVo.getName());
        intent.putExtra("info", diskVo);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 文件未下载到本地时先下载，完成后再返回结果
    private void downloadAndReturn(DiskFileInfoVo vo) {
        showLoading();
        // The download target is derived from the file name and hash; the same path is later
        // stored as localPath.
        String cachePath = CloudDiskUtils.getCacheFilePath(vo.name, vo.hashval);
        DisposableObserver<DownLoadFileInfo> observer = new DisposableObserver<DownLoadFileInfo>() {
                    @Override
                    public void onNext(DownLoadFileInfo info) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        hideLoading();
                        // Error text comes from the shared disk-error mapping, and the activity
                        // stays open so the user can pick again.
                        ErrorMessages.handleDiskError(e, new BiConsumer<Integer, String>() {
                                    @Override
                                    public void accept(Integer errorCode, String errorMessage) {
                                        showMessage(errorMessage);
                                    }
                                });
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        hideLoading();
                        // localPath is set only after the download has finished.
                        vo.localPath = cachePath;
                        Intent intent = new Intent();
                        intent.putExtra("diskFileInfoVo", vo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                };
        // First fetches a download link, then streams it to cachePath on an IO thread; callbacks
        // run on the main thread.
        new CloudDiskRepositoryImpl()
                .getDownloadUrl(vo.orgId, vo.shareType, vo.shareId, vo.id, 2)
                .flatMap(link -> Observable.create(new DiskFileDownloader(link, cachePath)))
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(observer);
        // Kept in the activity's disposables so the running download can be disposed together with
        // the others.
        disposables.add((io.reactivex.disposables.Disposable) observer);

    }

    /**
     * Only shareType 2 is restricted. Inside a folder, that folder's isAdmin flag decides; at the
     * top level, the space's optType must be 1, 2 or 3. A missing record yields false. Every other
     * shareType returns true.
     */
    private boolean canManageFile(){
        if (shareType == 2) {
            if (dirId != 0) {
                CloudDiskFileEntity groupFileEntity = ServiceLocator.getInstance().getCloudDiskRepository().queryFolder(orgId, shareType, shareId, dirId);
                return groupFileEntity != null ? groupFileEntity.isAdmin : false;
            } else {
                CloudDiskSpaceEntity diskSpaceEntity = ServiceLocator.getInstance().getCloudDiskRepository().querySpace(orgId, shareType, 0);
                if (diskSpaceEntity != null) {
                    return diskSpaceEntity.optType == 1
                            || diskSpaceEntity.optType == 2
                            || diskSpaceEntity.optType == 3;
                }
                return false;

            }
        }
        return true;

    }
    /**
     * Request code 101 is what makes onActivityResult forward a child level's result and close
     * this level.
     */
    private void openDirectory(Activity context,
                       String name,
                       String groupToken,
                       long groupId,
                       int selectType,
                       long orgId,
                       int shareType,
                       long shareId,
                       long dirId,
                       long srcDirId,
                       ArrayList<? extends BaseFileInfo> selectedFiles,
                       boolean showCreateDir) {
        Intent intent = new Intent(context, DiskSelectDirOrFileActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("srcDirId", srcDirId);
        intent.putExtra("diskFileInfoVos", selectedFiles);
        intent.putExtra("showCreateDir", showCreateDir);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Opens mode 3 (pick a file, copied through the presenter) at the top level of shareType 1.
     */
    public static void startSelectDirPicker(Activity activity, int request) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", 3);
        intent.putExtra("shareType", 1);
        activity.startActivityForResult(intent, request);
    }

    /**
     * No dirId is passed, so browsing starts at folder 0 with showCreateDir defaulting to true.
     */
    public static void startSelectFileForResult(Activity context,
                                                int selectType,
                                                long orgId,
                                                String groupToken,
                                                long groupId,
                                                int shareType,
                                                long shareId,
                                                long srcDirId,
                                                ArrayList<? extends BaseFileInfo> selectedFiles,
                                                int request) {
        Intent intent = new Intent(context, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("srcDirId", srcDirId);
        intent.putExtra("diskFileInfoVos", selectedFiles);
        context.startActivityForResult(intent, request);
    }

    /**
     * Mode 5: picks a file and returns it with a local path, downloading it first when needed.
     */
    public static void startSelectShare(Activity context, int request) {
        Intent intent = new Intent(context, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", 5);
        intent.putExtra("shareType", 1);
        context.startActivityForResult(intent, request);
    }

    /**
     * Move mode with fixed request code 113, so the caller must handle 113 rather than a code of
     * its choice.
     */
    public static void startSelectForMove(Activity context, long orgId, int shareType, long shareId, long srcDirId, ArrayList<? extends BaseFileInfo> selectedFiles) {
        Intent intent = new Intent(context, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", 2);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("srcDirId", srcDirId);
        intent.putExtra("diskFileInfoVos", selectedFiles);
        context.startActivityForResult(intent, 113);
    }

    /**
     * Group move: orgId, shareType and shareId are not sent and default to 0; the result also uses
     * request code 113.
     */
    public static void startSelectGroupFiles(Activity activity, String groupToken, long groupId, long srcDirId, ArrayList<? extends BaseFileInfo> selectedFiles, boolean showCreateDir) {
        Intent intent = new Intent(activity, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", 2);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("srcDirId", srcDirId);
        intent.putExtra("diskFileInfoVos", selectedFiles);
        intent.putExtra("showCreateDir", showCreateDir);
        activity.startActivityForResult(intent, 113);
    }

    /**
     * Mode 4: returns the chosen folder as a save destination in shareType 1.
     */
    public static void startSelectShareDest(Activity context, int requestCode) {
        Intent intent = new Intent(context, DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", 4);
        intent.putExtra("shareType", 1);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch as startSelectShareDest, but the result is delivered to the fragment.
     */
    public static void startSelectFromFragment(Fragment fragment, int request) {
        Intent intent = new Intent(fragment.getActivity(), com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity.class);
        intent.putExtra("selectType", 4);
        intent.putExtra("shareType", 1);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed children are ignored, so this level stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A newly created folder is inserted locally. RESULT_OK is set without finishing,
                // so a parent level learns of the change only when this level later closes.
                case 997:
                case 996:
                    BaseFileInfo info = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
                    addItem(info);
                    setResult(RESULT_OK);
                    break;
                // Rebuilds the result from only the known extras (a file or folder, a DiskVo with
                // its name as "content", a file list). An empty child result becomes an empty
                // intent.
                case 101:
                    Intent intent = new Intent();
                    if (data != null && data.hasExtra("diskFileInfoVo")) {
                        DiskFileInfoVo vo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                        intent.putExtra("diskFileInfoVo", vo);
                    }
                    if (data != null && data.hasExtra("info")) {
                        DiskVo diskVo = data.getParcelableExtra("info");
                        intent.putExtra("content", diskVo.getFileName());
                        intent.putExtra("info", diskVo);

                    }
                    if (data != null && data.hasExtra("diskFileInfoVos")) {
                        ArrayList<DiskFileInfoVo> vos = (ArrayList<DiskFileInfoVo>) data.getSerializableExtra("diskFileInfoVos");
                        intent.putExtra("diskFileInfoVos", vos);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }
}
