/*
 * Shows one directory of a cloud-disk file list and lets the user filter, sort, select, create,
 * upload, preview, share and delete entries. The entries come from a DiskFileListPresenter built
 * from the bundle arguments that newInstance packs and beforeCreateView reads back. The presenter
 * answers through the DiskFileListView callbacks (onDirLoaded, onFilesLoaded, onEmpty,
 * onBatchDeleted and others), which update the shared fileList and refresh the adapter. Pickers,
 * the camera and previews return through onActivityResult, which either uploads the returned paths
 * or reloads the list. EventBus registration in initViews is paired with unregistration in
 * onDestroyView, so onEventMainThread receives edit events only while the view exists.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventFileAllPerson;
import com.belrebex.core.eventbus.EventFileEdit;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.CreateDirActivity;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskFileMenus;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.dialog.DiskCreateDialog;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileEditActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.DiskFileListPresenter;
import com.belrebex.qoffice.biz.clouddisk.filelist.DiskFileListView;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.DiskFileAdapter;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.index.SpaceSetting;
import com.belrebex.qoffice.biz.clouddisk.index.YunFileDetailActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiVideoSelectorActivity;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.RunOnceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YunAllFileFragment extends BaseFragment<DiskFileListPresenter> implements DiskFileAdapter
        .OnDiskFileListener, DiskFileListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView rvList;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.action_select)
    TextView actionSelect;
    @BindView(R.id.action_more)
    TextView actionMore;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    @BindView(R.id.btn_more)
    FontIconWidget btnMore;
    @BindView(R.id.tiv_mask)
    TipsView tivMask;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ap_tip)
    TipBar apTip;

    /**
     * Created in initRecyclerView around the same fileList instance, so callers see list changes
     * only after a notify call on this adapter.
     */
    private DiskFileAdapter fileAdapter;
    /**
     * Type filter index 0..6, in the order of the labels built in showTypeDialog; 0 is the "all"
     * entry. It reaches the presenter through getShareType and the adapter through setFileType in
     * onDirLoaded.
     */
    private int fileTypeIndex = 0;
    /**
     * Handed to the adapter by reference; every update in this class mutates this instance in
     * place (clear/addAll/remove) and never reassigns it, then notifies the adapter.
     */
    private List<DiskFileInfoVo> fileList = new ArrayList<>();
    /**
     * orgId, shareType, shareId and dirId come only from the arguments, defaulting to 0, and feed
     * both the presenter and every activity launched from here.
     */
    private long orgId;
    private int shareType;
    private long shareId;
    private long dirId;
    /**
     * 0 sorts by time and 1 by name, as set in showSortMenu; reported to the presenter through
     * getCurrentPage.
     */
    private int sortType = 0;
    /**
     * Last role reported by onDirLoaded; CloudDiskUtils.canManage and DiskFileMenus read it, so it
     * is 0 until the first directory load arrives.
     */
    private int role;
    /**
     * Set by updateUiForRole: true only for roles 1 to 3. It gates the select-all menu and is
     * passed to the create dialog.
     */
    private boolean selectEnabled = true;
    private ListDialog menuDialog;
    /**
     * Safe-mode flag from the last onDirLoaded; it shows apTip and, negated, limits the create
     * dialog options.
     */
    private boolean isSafeMode = false;
    private ListDialog typeDialog;
    private CommonDialog deleteDialog;
    /**
     * Holds the camera target between showCreateMenu case 3 and the 10000 result; it stays null
     * until the camera has been opened once.
     */
    private Uri photoUri;
    /**
     * Read only by onLoadFailed, which closes the host activity on a failed load when this is
     * true.
     */
    private boolean fromNewIndex;
    /**
     * Passed unchanged to every reloadFileList call; nothing in this class writes it.
     */
    public boolean ascending = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunpan_all_file;
    }


    @Override
    public void beforeCreateView() {
        super.beforeCreateView();
        // Missing arguments leave every field at its default, for example 0 for dirId, which
        // loadData treats as the root directory.
        if (getArguments() != null) {
            shareType = getArguments().getInt("shareType", 0);
            shareId = getArguments().getLong("shareId", 0);
            dirId = getArguments().getLong("dirId", 0);
            orgId = getArguments().getLong("orgId", 0);
            fromNewIndex = getArguments().getBoolean("fromNewIndex", false);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must be registered before any EventFileEdit is posted, or onEventMainThread misses it;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        initRecyclerView();
        // loadData only sets the empty hint and may request space info, so the list itself is
        // filled by the reload that follows.
        loadData();
        getPresenter().reloadFileList(true, ascending);
    }

    private void initRecyclerView() {
        // The safe flag is read once here; onDirLoaded pushes the current value again through
        // setHideSafeIcon on each directory load.
        fileAdapter = new DiskFileAdapter(this, getHostActivity(), getPresenter().isSafeEnabled(), fileList);
        rvList.setLayoutManager(new com.belrebex.component.widget.recyclerview.LinearLayoutManager(getHostActivity()));

        rvList.setAdapter(fileAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses the top of the first attached child as the scroll offset; an empty list
                // counts as 0. For example, a top of -30 disables pull-to-refresh until the list
                // is back at its top, so swiping down mid-list scrolls instead of refreshing.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 :
                        recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        refreshLayout.setOnRefreshListener(this);
    }

    private void loadData() {
        updateEmptyHint();
        // Space usage is requested only at the root (dirId 0) of shareType 1, and
        // onSpaceUsageLoaded ignores the result.
        if (shareType == 1 && dirId == 0) {
            getPresenter().loadSpaceInfo();
        }
    }

    private void updateEmptyHint() {
        // Only the secondary subtitle differs: shareType 1 and 2 get their own text, and any other
        // value, including 0, gets the generic one.
        if (shareType == 1) {
            emptyView.setSubTitle2(getString(R.string.disk_user_data_empty));
        } else if (shareType == 2) {
            emptyView.setSubTitle2(getString(R.string.disk_public_share_empty));
        } else {
            emptyView.setSubTitle2(getString(R.string.disk_list_empty));
        }
    }

    @Override
    public void onFilesLoaded(List<? extends DiskFileInfoVo> fileList) {
        // Replaces the contents rather than appending, so each load shows exactly the presenter's
        // list.
        this.fileList.clear();
        this.fileList.addAll(fileList);
        fileAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void updateUiForRole(int role) {
        // The adapter gets the raw role first. Roles 1 to 3 enable selecting and creating, role 4
        // allows creating only, and any other role hides both. Each branch posts
        // EventFileAllPerson, with updateOrgnization true only for roles 1 to 3.
        fileAdapter.setSelectType(role);
        this.role = role;
        switch (role) {
            case 1:
            case 2:
            case 3:
                selectEnabled = true;
                actionSelect.setVisibility(View.VISIBLE);
                btnMore.setVisibility(View.VISIBLE);

                EventFileAllPerson eventFileAllPerson = new EventFileAllPerson();
                eventFileAllPerson.updateOrgnization = true;
                EventBus.getDefault().post(eventFileAllPerson);
                break;
            case 4:
                btnMore.setVisibility(View.VISIBLE);
                actionSelect.setVisibility(View.GONE);
                selectEnabled = false;
                EventFileAllPerson eventAllPerson = new EventFileAllPerson();
                eventAllPerson.updateOrgnization = false;
                EventBus.getDefault().post(eventAllPerson);
                break;
            default:
                btnMore.setVisibility(View.GONE);
                actionSelect.setVisibility(View.GONE);
                selectEnabled = false;
                EventFileAllPerson eventPerson = new EventFileAllPerson();
                eventPerson.updateOrgnization = false;
                EventBus.getDefault().post(eventPerson);
                break;
        }
    }


    @Override
    public DiskFileListPresenter createPresenter() {
        // Reads the argument fields, so they must already be filled from the bundle when this
        // runs; otherwise the presenter is bound to all-zero ids.
        return new DiskFileListPresenter(this, orgId, shareType, shareId, dirId);
    }

    @Override
    public int getShareType() {
        // Reports the type filter index chosen in showTypeDialog, not the shareType argument.
        return fileTypeIndex;
    }

    @Override
    public int getCurrentPage() {
        // Reports the sort mode (0 time, 1 name) from showSortMenu.
        return sortType;
    }

    @Override
    public void showDefaultLoading() {

    }

    @Override
    public void onItemMoreClick(DiskFileInfoVo fileInfoVo, FileViewHolder viewHolder) {
        showFileMenu(fileInfoVo, viewHolder);
    }

    @Override
    public void onItemMenuShow(DiskFileInfoVo item, FileViewHolder holder) {
        getPresenter().uploadFile(item, holder);
    }

    @Override
    public void onItemLongClick(DiskFileInfoVo diskFileInfoVo) {
        // fileId stays 0 unless the item's status is FINISHED, which is the same value the
        // select-all entry in showSelectMenu passes. Users that canManage rejects only get a
        // toast.
        long fileId = 0;
        if (CloudDiskUtils.canManage(role, diskFileInfoVo.uid)) {
            if (diskFileInfoVo.status == DiskFileState.FINISHED.value()) {
                fileId = diskFileInfoVo.id;
            }
            FileEditActivity.startWithOrg(getHostActivity(), orgId, shareType, shareId, dirId, fileId);
        } else {
            ToastUtils.showTextToast(getHostActivity(), "您无权编辑");
        }
    }

    @Override
    public void onItemClick(DiskFileInfoVo diskFileInfoVo) {
        if (diskFileInfoVo.isDir) {
            // Folders open a nested list using the item's own org and share ids. Files open a
            // preview under request 500, whose result onActivityResult uses to delete, rename or
            // reload.
            FileListActivity.startNamed(getHostActivity(), diskFileInfoVo.name, diskFileInfoVo.orgId, diskFileInfoVo
                    .id, diskFileInfoVo.shareId, diskFileInfoVo.shareType);
        } else {
            PreviewActivity.startForResult(getHostActivity(), orgId, shareId, shareType, diskFileInfoVo, 500);
        }
    }

    @Override
    public void onItemUpdated(DiskFileInfoVo fileInfoVo) {
    }

    private void showTypeDialog() {
        List<String> lists = new ArrayList<>();
        lists.add(getResources().getString(R.string.disk_file_index_all));
        lists.add(getResources().getString(R.string.disk_file_index_word));
        lists.add(getResources().getString(R.string.disk_file_index_pic));
        lists.add(getResources().getString(R.string.disk_file_index_zip));
        lists.add(getResources().getString(R.string.disk_file_index_video));
        lists.add(getResources().getString(R.string.disk_file_index_audio));
        lists.add(getResources().getString(R.string.disk_file_index_other));

        // The label order defines the type index: label i maps to fileTypeIndex i.
        final String[] items = lists.toArray(new String[lists.size()]);
        typeDialog = new ListDialog(getHostActivity(), items, (adapterView, view, i, l) -> {
            // Each case stores i unchanged. An index outside 0..6 leaves fileTypeIndex as it was,
            // but the label at items[i] below is still shown.
            switch (i) {
                case 0:
                    fileTypeIndex = 0;
                    break;
                case 1:
                    fileTypeIndex = 1;
                    break;
                case 2:
                    fileTypeIndex = 2;
                    break;
                case 3:
                    fileTypeIndex = 3;
                    break;
                case 4:
                    fileTypeIndex = 4;
                    break;
                case 5:
                    fileTypeIndex = 5;
                    break;
                case 6:
                    fileTypeIndex = 6;
                    break;
                default:
                    break;
            }

            tvType.setText(items[i]);
            typeDialog.dismiss();
            // The filter change takes effect only through this reload; the dialog closes first.
            getPresenter().reloadFileList(false, ascending);
        });
        typeDialog.show();
    }

    @Override
    public void onItemStop(DiskFileInfoVo diskFileInfoVo, boolean isDelete) {
        getPresenter().cancelUpload(diskFileInfoVo, isDelete);
    }

    @Override
    public void onDirLoaded(boolean isSafeMode, int role, List<? extends DiskFileInfoVo> fileList) {
        // Order matters here. updateUiForRole sets btnMore visibility, the list is then copied and
        // the adapter flags are applied, and showCreateTip runs last because it checks the
        // visibility just set.
        this.isSafeMode = isSafeMode;
        this.role = role;
        updateUiForRole(role);
        apTip.setVisibility(isSafeMode ? View.VISIBLE : View.GONE);
        this.fileList.clear();
        this.fileList.addAll(fileList);
        fileAdapter.setFileType(fileTypeIndex);
        fileAdapter.setHideSafeIcon(getPresenter().isSafeEnabled());
        fileAdapter.notifyDataSetChanged();
        updateEmptyView();
        showCreateTip();
    }

    private void showCreateTip() {
        if (btnMore.getVisibility() == View.VISIBLE) {
            // The mask is shown only when the create button is visible, and only when
            // RunOnceHelper runs the callback under this fixed key.
            new RunOnceHelper(getHostActivity()).runOnce("EXTRA_DISK_LIST_CREATE_TIP", new RunOnceHelper.ShowCallback() {
                @Override
                public void onRun() {
                    tivMask.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onEditUrlLoaded(String url, String title) {
        // Edit and new-file pages both use request 1004, which onActivityResult answers with a
        // full reload whatever the result code.
        CommonWebViewActivity.startForResultWithTitle(getHostActivity(), url, title, false, 1004);
    }

    @Override
    public void onNewFileUrlLoaded(String url, String title) {
        CommonWebViewActivity.startForResultWithTitle(getHostActivity(), url, title, false, 1004);
    }

    @Override
    public void onPathsLoaded(DiskFileInfoVo fileInfo) {
        // Sets the URL-sharing flag before opening the chat picker; the plain "send to chat" menu
        // entry passes the item without setting it.
        fileInfo.shareFileUrl = true;
        SelectChatActivity.startWithFileInfo(getHostActivity(), fileInfo);
    }

    @Override
    public void onEmpty() {
        // Hides the create button as well as clearing the rows, so an empty result also removes
        // the create entry point until a later role update.
        btnMore.setVisibility(View.GONE);
        fileList.clear();
        fileAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onFileFailed(DiskFileInfoVo fileInfo) {
        // Marks only the first entry whose id matches as ERROR; an unknown id or an empty list
        // changes nothing.
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            for (DiskFileInfoVo fileInfoVo : fileList) {
                if (fileInfoVo.id == fileInfo.id) {
                    fileInfoVo.status = DiskFileState.ERROR.value();
                    fileAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onItemDelete(DiskFileInfoVo fileInfoVo) {
        confirmDelete(fileInfoVo);
    }

    public void confirmDelete(DiskFileInfoVo fileInfoVo) {
        // The dialog is rebuilt on each call and stored in deleteDialog so the callback can
        // dismiss it.
        deleteDialog = new CommonDialog(getHostActivity(), new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                // Any status other than FINISHED counts as not yet uploaded. Such items leave the
                // list at once, while finished ones stay until a presenter callback such as
                // onBatchDeleted removes them.
                if (fileInfoVo.status != DiskFileState.FINISHED.value()) {
                    // Not yet on the server: drop the local transfer task only
                    DiskTaskManager.getInstance().removeUploadTask(fileInfoVo, true);
                    fileList.remove(fileInfoVo);
                    fileAdapter.notifyDataSetChanged();
                    updateEmptyView();
                } else {
                    List<DiskFileInfoVo> deleteFileList = new ArrayList<>();
                    deleteFileList.add(fileInfoVo);
                    getPresenter().deleteFiles(deleteFileList);
                }
            }
        });
        deleteDialog.setConfirmText(getString(R.string.disk_del_confirm));
        deleteDialog.setCancelText(getString(R.string.cancel));
        // The title is left empty; only the description differs between folders and files.
        deleteDialog.setTitleAndDesc("", getString(fileInfoVo.isDir ? R.string.disk_del_dir_tip : R.string.disk_del_file_tip));
        deleteDialog.show();
    }

    @Override
    public void onRefresh() {
        // Waits 400 ms, stops the spinner, then reloads; the spinner is stopped before the reload
        // result arrives.
        refreshLayout.postDelayed(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            getPresenter().reloadFileList(true, ascending);
        }, 400);
    }

    @Override
    public void onItemMove(DiskFileInfoVo data, int fromPosition) {
    }

    @Override
    public void onFilesChanged(List<? extends DiskFileInfoVo> list) {
        // The changed list is ignored; a full reload refetches the directory instead.
        dismissLoading();
        getPresenter().reloadFileList(true, ascending);
    }


    @Override
    public void onFileUpdated(DiskFileInfoVo fileInfoVo) {
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFileRemoved(DiskFileInfoVo file) {
        // Removes by equals on the list entry, so the presenter must report the same instance or
        // an equal one.
        fileList.remove(file);
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBatchDeleted(List<DiskFileInfoVo> deleteFileList) {
        // removeAll also matches by equals. The success toast is shown whatever was actually
        // removed.
        fileList.removeAll(deleteFileList);
        fileAdapter.notifyDataSetChanged();
        ToastUtils.showResToast(getHostActivity(), R.string.disk_del_success);
        updateEmptyView();
    }

    @Override
    public void onSpaceUsageLoaded(long usedSize, long totalSize) {
    }

    private void updateEmptyView() {
        // The empty view is visible exactly when fileList has no entries.
        if (CollectionUtils.isEmptyCollection(fileList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showTextToast(getHostActivity(), message);
    }

    @OnClick({R.id.rl_type, R.id.action_more, R.id.action_select, R.id.btn_more})
    public void onViewClicked(View view) {
        // Dispatches by view id across the four bound click targets; other ids are ignored.
        switch (view.getId()) {
            case R.id.rl_type:
                showTypeDialog();
                break;
            case R.id.action_more:
                showSortMenu(view);
                break;
            case R.id.action_select:
                showSelectMenu(view);
                break;
            case R.id.btn_more:
                showCreateMenu();
                break;
            default:
                break;
        }
    }

    private void showCreateMenu() {
        DiskCreateDialog diskCreateDialog = new DiskCreateDialog(getHostActivity());
        diskCreateDialog.setOnTypeSelectedListener(new DiskCreateDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {
                // Types 0 to 3 pick or capture media under the request codes that onActivityResult
                // uploads: 10001 for pictures, 10004 for videos, 1000 for files and 10000 for the
                // camera. The pickers allow up to 9 items.
                switch (type) {
                    case 0:
                        MultiPictureSelectorActivity.launchForDisk(getHostActivity(), 0, 10001, 9);
                        break;
                    case 1:
                        MultiVideoSelectorActivity.launchDiskSelector(getHostActivity(), 10004, 9);
                        break;
                    case 2:
                        DiskUploadSelectActivity.startWithType(getHostActivity(), 9, 1000);
                        break;
                    case 3:
                        ((AppBaseActivity) getHostActivity()).setSkipLockCheck(true);
                        // The returned URI is kept so the 10000 result can upload its path.
                        photoUri = CameraUtils.openCamera(getHostActivity(), FileHelper.createTempImagePath(), 10000);
                        break;
                    case 4:
                        // Types 4 and 5 ask the presenter to create a spreadsheet or a document
                        // with a fixed file name; the edit URL comes back through
                        // onNewFileUrlLoaded.
                        getPresenter().createNewFile(orgId, shareType, shareId, dirId, "新建文档.xls");
                        break;
                    case 5:
                        getPresenter().createNewFile(orgId, shareType, shareId, dirId, "新建文档.doc");
                        break;
                    case 6:
                        // shareType 2 uses the dedicated folder screen with the safe-mode flag;
                        // other share types use the shared create/rename screen in create mode.
                        if (shareType == 2) {
                            CreateDirActivity.start(getHostActivity(), orgId, dirId, isSafeMode);
                        } else {
                            CreateOrRenameActivity.startShare(getHostActivity(), orgId, shareType, shareId, dirId,
                                    false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Passes selectEnabled and the inverse of safe mode to choose which options the dialog
        // offers.
        diskCreateDialog.setCreateOptions(selectEnabled, !isSafeMode);
        diskCreateDialog.show();
    }

    private void showSelectMenu(View view) {
        final List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
        // Without select permission the popup is built with no items.
        if (selectEnabled) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_all_select)));
        }
        final TopRightPopupMenu popupMenu = new TopRightPopupMenu(getHostActivity(), menuItems);
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int position = (Integer) v.getTag();
                TopRightPopupMenu.MenuItem item = menuItems.get(position);
                // Matches by the visible label text, so this check must use the same string
                // resource as the item added above.
                if (item.content.equals(getString(R.string.edit_all_select))) {
                    FileEditActivity.startWithOrg(getHostActivity(), orgId, shareType, shareId, dirId, 0);
                }
                popupMenu.dismiss();
            }
        });
        popupMenu.showAsDropDown(view, (AppBaseActivity) getHostActivity());
    }

    private void sendFileByMail(DiskFileInfoVo diskFileInfo) {
        // An empty local copy path means the file is not downloaded yet, so a toast asks for a
        // download instead of attaching it.
        String filePath = CloudDiskUtils.getLocalCopyPath(diskFileInfo);
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showResToast(getHostActivity(), R.string.download_disk_file);
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            long fileSize = file.length();
            // 104857600 bytes is 100 × 1024 × 1024, that is 100 MiB. The size check runs only when
            // the local file exists; a missing file still goes to the mail service.
            if (fileSize > 104857600L) {
                ToastUtils.showTextToast(getHostActivity(), getString(R.string.most_send_mail_file_size));
                return;
            }
        }
        // Looks up the mail service by key through WMRouter; if none is registered, nothing
        // happens.
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            mailApi.startActivityAddAttachment(getHostActivity(), filePath, diskFileInfo.getName());
        }
    }

    private void showSortMenu(View view) {
        final List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
        // Offers only the other sort mode. With sortType 1 (name) the single entry is "by time",
        // which sets 0; otherwise it is "by name", which sets 1. Each choice reloads the list.
        if (sortType == 1) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_time)));
        } else {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_name)));
        }
        final TopRightPopupMenu popupMenu = new TopRightPopupMenu(getHostActivity(), menuItems);

        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int position = (Integer) v.getTag();
                TopRightPopupMenu.MenuItem item = menuItems.get(position);
                String content = item.content;
                if (content.equals(getString(R.string.disk_sort_by_time))) {
                    sortType = 0;
                    getPresenter().reloadFileList(false, ascending);
                } else if (content.equals(getString(R.string.disk_sort_by_name))) {
                    sortType = 1;
                    getPresenter().reloadFileList(false, ascending);
                }
                popupMenu.dismiss();
            }
        });

        popupMenu.showAsDropDown(view, (AppBaseActivity) getHostActivity());
    }

    public static YunAllFileFragment newInstance(long orgId, int shareType, long shareId, long dirId, boolean
            fromNewIndex) {
        // Packs the keys that beforeCreateView reads back; the key names and types must match on
        // both sides.
        YunAllFileFragment yunAllFileFragment = new YunAllFileFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putLong("dirId", dirId);
        bundle.putLong("shareId", shareId);
        bundle.putInt("shareType", shareType);
        bundle.putBoolean("fromNewIndex", fromNewIndex);
        yunAllFileFragment.setArguments(bundle);
        return yunAllFileFragment;
    }


    @Override
    public DiskFileAdapter getAdapter() {
        return fileAdapter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch runs only for RESULT_OK. Request 1004 is checked after it for any result
        // code, and the cases that return never reach that check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    // A missing camera URI ends the handling without uploading.
                    if (photoUri != null) {
                        if (getPresenter() == null) {
                            return;
                        }
                        getPresenter().uploadFiles(new String[]{photoUri.getPath()}, true);
                    }
                    return;
                case 10001:
                    // Each picker returns its paths under its own extra key: bitmapUrls, VideoUrls
                    // and paths.
                    String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().uploadFiles(bitmapUrls, true);
                    return;
                case 10004:
                    String[] videoUrls = data.getStringArrayExtra("VideoUrls");
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().uploadFiles(videoUrls, true);
                    return;
                case 1000:
                    String[] paths = data.getStringArrayExtra("paths");
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().uploadFiles(paths, true);
                    return;
                case 1001:
                    // For request 1001, an item with dirId 0 triggers a full reload. Otherwise
                    // only the isSafe flag of the matching folder in the current list is updated.
                    DiskFileInfoVo upgradeDiskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    if (upgradeDiskFileInfoVo != null) {
                        if (upgradeDiskFileInfoVo.dirId == 0) {
                            if (getPresenter() == null) {
                                return;
                            }
                            getPresenter().reloadFileList(true, ascending);
                            return;
                        }
                        for (DiskFileInfoVo temp : fileList) {
                            if (temp.isDir && temp.getId() == upgradeDiskFileInfoVo.getId()) {
                                temp.isSafe = upgradeDiskFileInfoVo.isSafe;
                                fileAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case 113:
                case 555:
                case 556:
                case 997:
                // These request codes all refresh the list with the same non-full reload that the
                // filter and sort changes use.
                case 998: {
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().reloadFileList(false, ascending);
                }
                return;
                case 500:
                    if (data != null) {
                        // Request 500 comes from PreviewActivity in onItemClick. A del_fileid of
                        // -1 means nothing was deleted. The order of checks is: delete by id
                        // first, then update name and time from the returned item, then fall back
                        // to a full reload.
                        long delFileId = data.getLongExtra("del_fileid", -1);
                        DiskFileInfoVo fileInfoVo = null;
                        if (data.hasExtra("diskFileInfoVo")) {
                            fileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                        }
                        if (delFileId != -1) {
                            List<DiskFileInfoVo> deleteFileList = new ArrayList<>();
                            for (DiskFileInfoVo diskFileInfoVo : fileList) {
                                if (diskFileInfoVo.getId() == delFileId) {
                                    deleteFileList.add(diskFileInfoVo);
                                }
                            }
                            if (CollectionUtils.isNotEmptyCollection(deleteFileList)) {
                                if (getPresenter() == null) {
                                    return;
                                }
                                getPresenter().deleteFiles(deleteFileList);
                            }
                        } else if (fileInfoVo != null) {
                            updateFileInfo(fileInfoVo);
                        } else {
                            if (getPresenter() == null) {
                                return;
                            }
                            getPresenter().reloadFileList(true, ascending);
                        }
                    } else {
                        if (getPresenter() == null) {
                            return;
                        }
                        getPresenter().reloadFileList(true, ascending);
                    }
                    break;
                default:
                    break;
            }
        }
        // Pages opened with request 1004 (edit or new file) always cause a full reload on return,
        // even when cancelled.
        if (requestCode == 1004) {
            if (getPresenter() == null) {
                return;
            }
            getPresenter().reloadFileList(true, ascending);
        }
    }

    /**
     * 更新界面文件信息
     */
    public void updateFileInfo(DiskFileInfoVo updateInfoVo) {
        // Copies only name and time onto the first entry with the same id; the adapter is notified
        // even when no entry matched.
        for (DiskFileInfoVo temp : fileList) {
            if (temp.id == updateInfoVo.id) {
                temp.name = updateInfoVo.name;
                temp.time = updateInfoVo.time;
                break;
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onLoadFailed(int errorCode) {
        // Only fragments created with fromNewIndex react to a failed load; others keep the host
        // open.
        if (!fromNewIndex) {
            return;
        }
        try {
            // After 1 s the host finishes unless it has already been destroyed. The Handler is
            // bound to the calling thread's looper, and the cast requires an AppBaseActivity host.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!((AppBaseActivity) getHostActivity()).isActivityDestroyed()) {
                        getHostActivity().finish();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews; without it EventBus would keep delivering
        // events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The greenrobot EventBus naming convention delivers this on the main thread; any file edit
     * event triggers a full reload.
     */
    public void onEventMainThread(EventFileEdit event) {
        getPresenter().reloadFileList(true, ascending);
    }


    private void showFileMenu(DiskFileInfoVo fileInfoVo, FileViewHolder viewHolder) {
        // The menu entries depend on role, share type, safe mode and the presenter's safe setting.
        // Clicks are dispatched by comparing the chosen label with string resources, so each label
        // must stay unique.
        this.menuDialog = DiskFileMenus.buildMenuDialog(fileInfoVo, role, shareType, isSafeMode,
                getPresenter().isSafeEnabled(), getContext(), (adapterView, view, i, l) -> {
                    String item = (String) adapterView.getAdapter().getItem(i);
                    // An empty label returns before dismiss, leaving the dialog open.
                    if (TextUtils.isEmpty(item)) {
                        return;
                    }
                    if (item.equals(getString(R.string.disk_menu_file_detail))) {
                        YunFileDetailActivity.start(getHostActivity(), orgId, shareType, shareId, fileInfoVo.id);
                    } else if (item.equals(getString(R.string.disk_menu_del))) {
                        confirmDelete(fileInfoVo);
                    } else if (item.equals(getString(R.string.disk_menu_send_im))) {
                        DotClickReporter.reportEvent(UsageEvents.sharetoconversationClick);
                        SelectChatActivity.startWithFileInfo(getHostActivity(), fileInfoVo);
                    } else if (item.equals(getString(R.string.disk_menu_rename))) {
                        CreateOrRenameActivity.startRename(getHostActivity(), orgId, shareType, shareId,
                                fileInfoVo.id, fileInfoVo.isDir, fileInfoVo.name, false);
                    } else if (item.equals(getString(R.string.disk_menu_send_mail))) {
                        sendFileByMail(fileInfoVo);
                    } else if (item.equals(getString(R.string.disk_menu_move))) {
                        ArrayList<DiskFileInfoVo> list = new ArrayList<>();
                        list.add(fileInfoVo);

                        // Move always uses this fragment's dirId as the source directory, with a
                        // one-item list.
                        DiskSelectDirOrFileActivity.startSelectForMove(getHostActivity(), orgId, shareType,
                                shareId, dirId, list);
                    } else if (item.equals(getString(R.string.disk_menu_copy))) {
                        DiskIndexActivity.startWithFile(getHostActivity(), orgId, fileInfoVo);
                    } else if (item.equals(getString(R.string.disk_manager_setting))) {
                        SpaceSetting.start(getHostActivity(), orgId, fileInfoVo.id);
                    } else if (item.equals(getString(R.string.disk_safe_mode_off))) {
                        getPresenter().updateSafe(false, fileInfoVo, viewHolder);
                    } else if (item.equals(getString(R.string.disk_safe_mode_on))) {
                        getPresenter().updateSafe(true, fileInfoVo, viewHolder);
                    } else if (item.equals(getString(R.string.disk_edit_online))) {
                        getPresenter().editOnline(fileInfoVo);
                    } else if (item.equals(getString(R.string.disk_add_collection))) {
                        getPresenter().toggleCollect(true, fileInfoVo);
                    } else if (item.equals(getString(R.string.disk_rm_collection))) {
                        getPresenter().toggleCollect(false, fileInfoVo);
                    } else if (item.equals(getString(R.string.disk_file_share_url))) {
                        getPresenter().loadPaths(fileInfoVo);
                    }
                    // Every non-empty choice closes the menu after its action starts.
                    menuDialog.dismiss();
                });
        menuDialog.show();
    }
}
