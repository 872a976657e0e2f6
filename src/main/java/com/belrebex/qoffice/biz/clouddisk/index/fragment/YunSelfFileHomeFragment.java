/*
 * Lists the files of one cloud-disk directory and lets the user filter, sort, upload, create,
 * preview and manage them. initViews builds the adapter and header and asks DiskFileListPresenter
 * for the first load. The presenter answers through the DiskFileListView callbacks, which replace
 * or edit the shared fileList in place and then notify the adapter. Menus, the create dialog and
 * the item listener either call presenter methods or start other activities, and their results
 * come back in onActivityResult, which mostly reloads or uploads. The EventBus registration runs
 * from initViews to onDestroyView, and the ids the presenter is built with come from the fragment
 * arguments read in onCreateView.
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
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventFileEdit;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.CreateDirActivity;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskFileMenus;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.dialog.DiskCreateDialog;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.DiskFileListPresenter;
import com.belrebex.qoffice.biz.clouddisk.filelist.DiskFileListView;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileEditActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.DiskFileAdapter;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.index.SpaceSetting;
import com.belrebex.qoffice.biz.clouddisk.index.YunFileDetailActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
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

/**
 * 自己文件夹的主页
 */
public class YunSelfFileHomeFragment extends BaseFragment<DiskFileListPresenter> implements DiskFileAdapter.OnDiskFileListener, DiskFileListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    @BindView(R.id.action_select)
    FontIcon actionSelect;
    @BindView(R.id.btn_more)
    FontIconWidget btnMore;
    @BindView(R.id.action_more)
    FontIcon actionMore;
    /**
     * Hint overlay, made visible at most from showCreateTip's run-once callback.
     */
    @BindView(R.id.tiv_mask)
    TipsView tivMask;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Avatar set only in initHeader, for shareType 1 at the root directory.
     */
    @BindView(R.id.img_header)
    AvatarImageView imgHeader;
    /**
     * Shows the share of space used, as a whole percent from onSpaceUsageLoaded.
     */
    @BindView(R.id.progress)
    ProgressBar mProgress;
    /**
     * Label of the current type filter, set from the filter dialog's chosen entry.
     */
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Index 0 to 6 into the filter dialog's labels, where 0 is the first label, "all". onDirLoaded
     * hands it to the adapter, and getCurrentPage returns it.
     */
    private int fileTypeFilter = 0;

    /**
     * Built in initList during initViews. Most callbacks below call notifyDataSetChanged on it, so
     * they rely on initViews having run.
     */
    private DiskFileAdapter adapter;

    /**
     * Handed to the adapter at construction and never reassigned. Callbacks clear, fill or remove
     * entries in place and then notify the adapter.
     */
    private List<DiskFileInfoVo> fileList = new ArrayList<>();

    /**
     * shareType, shareId, dirId and orgId come from the arguments. orgRole is set by onDirLoaded
     * and setRoleState.
     */
    private int shareType;
    private int orgRole;
    private long shareId;
    private long orgId;
    private long dirId;

    /**
     * 0 or 1, switched by showSortMenu, which always offers the order that is not active.
     */
    private int sortType = 0;
    /**
     * Set by setRoleState. It decides whether the select menu has its select-all entry, and it is
     * passed to the create dialog.
     */
    private boolean showSelectAll = true;
    private CommonDialog deleteDialog;
    /**
     * Set when the camera is opened with request code 10000. onActivityResult uploads its path
     * when the shot returns.
     */
    private Uri cameraUri;
    /**
     * Safe-mode flag of the loaded directory, from onDirLoaded. It feeds the file menu and folder
     * creation, and the create dialog gets its negation.
     */
    private boolean safeMode = false;
    /**
     * When true, a failed load closes the host activity, as set up in onLoadFailed.
     */
    private boolean fromNewIndex;

    /**
     * Passed as the second argument to every reloadFileList call in this fragment.
     */
    public boolean autoRefresh = true;

    /**
     * Must run before anything touches adapter, which is why initViews calls it before initHeader
     * and the first reload.
     */
    private void initList() {
        adapter = new DiskFileAdapter(this, getActivity(), getPresenter().isSafeEnabled(), fileList);
        rvList.setLayoutManager(new com.belrebex.component.widget.recyclerview.LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Pull-to-refresh goes to onRefresh, which reloads after a short delay.
        refreshLayout.setOnRefreshListener(this);

    }

    /**
     * Each missing key keeps its default of 0 or false, and null arguments leave every field
     * untouched.
     */
    private void readArguments() {
        if (getArguments() != null) {
            shareType = getArguments().getInt("shareType", 0);
            shareId = getArguments().getLong("shareId", 0);
            dirId = getArguments().getLong("dirId", 0);
            orgId = getArguments().getLong("orgId", 0);
            fromNewIndex = getArguments().getBoolean("fromNewIndex", false);
        }
    }

    /**
     * The avatar and the space-usage request are only for shareType 1 at the top directory (dirId
     * 0). Every type still gets its empty-view text.
     */
    private void initHeader() {
        updateEmptyText();
        if (shareType == 1 && dirId == 0) {
            imgHeader.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
            getPresenter().loadSpaceInfo();
        }
    }

    private ListDialog fileMenuDialog;
    /**
     * DiskFileMenus decides which actions appear, from role, share type and safe flags. The
     * listener below tells actions apart by comparing the clicked label with string resources, so
     * both sides must use the same strings.
     */
    private void showFileMenu(DiskFileInfoVo fileInfo, FileViewHolder holder) {
        fileMenuDialog = DiskFileMenus.buildMenuDialog(fileInfo, orgRole, shareType, safeMode, getPresenter().isSafeEnabled(), getActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty label returns before the dismiss at the bottom, so the dialog stays
                // open.
                String action = (String) parent.getAdapter().getItem(position);
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                if (action.equals(getString(R.string.disk_menu_file_detail))) {
                    YunFileDetailActivity.start(getActivity(), orgId, shareType, shareId, fileInfo.id);
                } else if (action.equals(getString(R.string.disk_menu_del))) {
                    confirmDelete(fileInfo);
                } else if (action.equals(getString(R.string.disk_menu_send_im))) {
                    DotClickReporter.report(EventIds.sharetoconversationClick);
                    SelectChatActivity.startWithFileInfo(getActivity(), fileInfo);
                } else if (action.equals(getString(R.string.disk_menu_rename))) {
                    CreateOrRenameActivity.startRename(getActivity(), orgId, shareType, shareId, fileInfo.id, fileInfo.isDir, fileInfo.name, false);
                } else if (action.equals(getString(R.string.disk_menu_send_mail))) {
                    sendFileByMail(fileInfo);
                } else if (action.equals(getString(R.string.disk_menu_move))) {
                    // The move screen takes a list, so the single file is wrapped in one.
                    ArrayList<DiskFileInfoVo> toMoveFiles = new ArrayList<>();
                    toMoveFiles.add(fileInfo);
                    DiskSelectDirOrFileActivity.startSelectForMove(getActivity(), orgId, shareType, shareId, dirId, toMoveFiles);
                } else if (action.equals(getString(R.string.disk_menu_copy))) {
                    DiskIndexActivity.startWithFile(getActivity(), orgId, fileInfo);
                } else if (action.equals(getString(R.string.disk_manager_setting))) {
                    SpaceSetting.start(getActivity(), orgId, fileInfo.id);
                } else if (action.equals(getString(R.string.disk_safe_mode_off))) {
                    // The holder is passed along so the presenter can update that row after
                    // changing safe mode.
                    getPresenter().updateSafe(false, fileInfo, holder);
                } else if (action.equals(getString(R.string.disk_safe_mode_on))) {
                    getPresenter().updateSafe(true, fileInfo, holder);
                } else if (action.equals(getString(R.string.disk_edit_online))) {
                    getPresenter().editOnline(fileInfo);
                } else if (action.equals(getString(R.string.disk_add_collection))) {
                    getPresenter().toggleCollect(true, fileInfo);
                } else if (action.equals(getString(R.string.disk_rm_collection))) {
                    getPresenter().toggleCollect(false, fileInfo);
                } else if (action.equals(getString(R.string.disk_file_share_url))) {
                    // The presenter answers through onPathsLoaded, which opens the chat picker
                    // with a share-URL flag.
                    getPresenter().loadPaths(fileInfo);
                }

                // fileMenuDialog is assigned before show, so it is set by the time any item can be
                // clicked. Unmatched labels still reach this dismiss.
                fileMenuDialog.dismiss();
            }
        });

        fileMenuDialog.show();
    }

    /**
     * The order of typeTabs fixes the filter codes: the chosen position becomes fileTypeFilter
     * unchanged. Picking the third label (position 2) sets 2, labels tvType with that text, and
     * reloads with false as the first argument.
     */
    private void showFileTypeFilter() {
        List<String> typeTabs = new ArrayList<>();
        typeTabs.add(getResources().getString(R.string.disk_file_index_all));
        typeTabs.add(getResources().getString(R.string.disk_file_index_word));
        typeTabs.add(getResources().getString(R.string.disk_file_index_pic));
        typeTabs.add(getResources().getString(R.string.disk_file_index_zip));
        typeTabs.add(getResources().getString(R.string.disk_file_index_video));
        typeTabs.add(getResources().getString(R.string.disk_file_index_audio));
        typeTabs.add(getResources().getString(R.string.disk_file_index_other));
        String[] fileTypes = typeTabs.toArray(new String[typeTabs.size()]);

        // The lambda reads the fileTypeDialog field, which is assigned before show, so it is set
        // when an entry is clicked.
        fileTypeDialog = new ListDialog(getActivity(), fileTypes, (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    fileTypeFilter = 0;
                    break;
                case 1:
                    fileTypeFilter = 1;
                    break;
                case 2:
                    fileTypeFilter = 2;
                    break;
                case 3:
                    fileTypeFilter = 3;
                    break;
                case 4:
                    fileTypeFilter = 4;
                    break;
                case 5:
                    fileTypeFilter = 5;
                    break;
                case 6:
                    fileTypeFilter = 6;
                    break;
            }
            tvType.setText(fileTypes[position]);
            getPresenter().reloadFileList(false, autoRefresh);
            fileTypeDialog.dismiss();
        });
        fileTypeDialog.show();
    }

    private ListDialog fileTypeDialog;

    /**
     * Packs dirId, shareId, shareType and fromNewIndex into the arguments that readArguments reads
     * back in onCreateView.
     */
    public static YunSelfFileHomeFragment newInstance(long orgId, int shareType, long shareId, long dirId, boolean fromNewIndex) {
        YunSelfFileHomeFragment fragment = new YunSelfFileHomeFragment();
        Bundle argument = new Bundle();
        argument.putLong("orgId", 0);
        argument.putLong("dirId", dirId);
        argument.putLong("shareId", shareId);
        argument.putInt("shareType", shareType);
        argument.putBoolean("fromNewIndex", fromNewIndex);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Mailing needs a local copy. An empty path only shows a toast, and no download is started
     * here.
     */
    private void sendFileByMail(DiskFileInfoVo fileInfoVo) {
        String path = CloudDiskUtils.getLocalCopyPath(fileInfoVo);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // The limit is 100 × 1024 × 1024 = 104,857,600 bytes. A path whose file does not exist
            // skips the check and is still attached.
            if (file.exists() && file.length() > 1024 * 1024 * 100) {//100m
                ToastUtils.showTextToast(getActivity(), getString(R.string.most_send_mail_file_size));
                return;
            }
            // The mail feature is looked up through the router under the key "mail". If no service
            // is found, nothing happens and no message is shown.
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.startActivityAddAttachment(getActivity(), path, fileInfoVo.getName());
            }
        } else {
            ToastUtils.showResToast(getActivity(), R.string.download_disk_file);
        }
    }

    /**
     * The empty-view text depends only on shareType: 1 and 2 have their own texts, and every other
     * value uses the generic one.
     */
    private void updateEmptyText() {
        if (shareType == 1) {
            emptyView.setSubTitle2(getString(R.string.disk_user_data_empty));
        } else if (shareType == 2) {
            emptyView.setSubTitle2(getString(R.string.disk_public_share_empty));
        } else {
            emptyView.setSubTitle2(getString(R.string.disk_list_empty));
        }
    }

    /**
     * Runs after setRoleState in onDirLoaded, so the create button's visibility already reflects
     * the current role. The mask is shown only from RunOnceHelper's callback under a fixed key.
     */
    private void showCreateTip() {
        if (btnMore.getVisibility() == View.VISIBLE) {
            RunOnceHelper helper = new RunOnceHelper(getActivity());
            helper.runOnceLegacy("EXTRA_DISK_LIST_CREATE_TIP", new RunOnceHelper.ShowCallback() {
                @Override
                public void onRun() {
                    tivMask.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Without select-all rights the menu is built with no items. Select-all opens the edit screen
     * with 0 as its last argument, where onItemLongClick passes a file id.
     */
    private void showSelectMenu(View anchorView) {
        List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (showSelectAll) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_all_select)));
        }
        TopRightPopupMenu popupMenu = new TopRightPopupMenu(getActivity(), items);
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked row's tag is used as an index into items, so the tags must match the
                // list order.
                int position = (int) v.getTag();
                TopRightPopupMenu.MenuItem menuItem = items.get(position);

                String option = menuItem.content;
                if (option.equals(getString(R.string.edit_all_select))) {
                    FileEditActivity.startWithOrg(getActivity(), orgId, shareType, shareId, dirId, 0);
                }
                popupMenu.dismiss();
            }
        });
        popupMenu.showAlignedEnd(anchorView, (AppBaseActivity) getActivity());
    }

    /**
     * Each dialog type maps to a request code that onActivityResult handles: 0 pictures (10001), 1
     * videos (10004), 2 files (1000), 3 camera (10000). The pickers get 9 as their count argument.
     */
    private void showCreateMenu() {
        DiskCreateDialog dialog = new DiskCreateDialog(getActivity());
        dialog.setOnTypeSelectedListener(new DiskCreateDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {
                switch (type) {
                    case 0:
                        MultiPictureSelectorActivity.launchForDisk(getActivity(), 0, 10001, 9);
                        break;
                    case 1:
                        MultiVideoSelectorActivity.launchDiskSelector(getActivity(), 10004, 9);
                        break;
                    case 2:
                        DiskUploadSelectActivity.startWithType(getActivity(), 9, 1000);
                        break;
                    case 3:
                        ((AppBaseActivity) getActivity()).setSkipLockCheck(true);
                        // The returned Uri is kept so onActivityResult can upload
                        // cameraUri.getPath() when request 10000 comes back. The line before it
                        // calls setSkipLockCheck(true) on the host activity before the camera
                        // opens.
                        cameraUri = CameraUtils.openCamera(getActivity(), FileHelper.createTempImagePath(), 10000);
                        break;
                    case 4:
                        // New spreadsheets and documents go through createNewFile with a fixed
                        // default name in the current directory.
                        YunSelfFileHomeFragment.this.getPresenter().createNewFile(orgId, shareType, shareId, dirId, "新建文档.xls");
                        break;
                    case 5:
                        YunSelfFileHomeFragment.this.getPresenter().createNewFile(orgId, shareType, shareId, dirId, "新建文档.doc");
                        break;
                    case 6:
                        // Public shares (shareType 2) use CreateDirActivity, which gets safeMode.
                        // Every other type goes through CreateOrRenameActivity.startShare.
                        if (shareType == 2) {
                            CreateDirActivity.start(getActivity(), orgId, dirId, safeMode);
                        } else {
                            CreateOrRenameActivity.startShare(getActivity(), orgId, shareType, shareId, dirId, false);
                        }
                        break;
                }
            }
        });
        dialog.setCreateOptions(showSelectAll, !safeMode);
        dialog.show();
    }

    /**
     * Only one entry is offered: with sortType 1 it reads "by time", and choosing it sets 0.
     * Otherwise it reads "by name", and choosing it sets 1. Either choice reloads with false as
     * the first argument.
     */
    private void showSortMenu(View anchorView) {
        List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (sortType == 1) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_time)));
        } else {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_name)));
        }

        TopRightPopupMenu popupMenu = new TopRightPopupMenu(getActivity(), items);
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int position = (int) v.getTag();
                TopRightPopupMenu.MenuItem menuItem = items.get(position);

                String option = menuItem.content;
                if (option.equals(getString(R.string.disk_sort_by_time))) {
                    sortType = 0;
                    getPresenter().reloadFileList(false, autoRefresh);
                } else if (option.equals(getString(R.string.disk_sort_by_name))) {
                    sortType = 1;
                    getPresenter().reloadFileList(false, autoRefresh);
                }
                popupMenu.dismiss();
            }
        });
        popupMenu.showAlignedEnd(anchorView, (AppBaseActivity) getActivity());

    }

    /**
     * Only toggles the empty view. The list stays visible, with no rows.
     */
    private void refreshEmptyState() {
        if (CollectionUtils.isEmptyCollection(fileList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the deleted entries, redraws, confirms with a toast and rechecks the empty state.
     */
    @Override
    public void onBatchDeleted(List<DiskFileInfoVo> deleteList) {
        fileList.removeAll(deleteList);
        adapter.notifyDataSetChanged();
        ToastUtils.showResToast(getActivity(), R.string.disk_del_success);
        refreshEmptyState();
    }

    /**
     * Returns the type-filter index, not a page number.
     */
    @Override
    public int getCurrentPage() {
        return fileTypeFilter;
    }

    /**
     * Reached after the share-URL menu action. The flag sets this send apart from the plain
     * send-to-chat action, which passes the file unchanged.
     */
    @Override
    public void onPathsLoaded(DiskFileInfoVo file) {
        file.shareFileUrl = true;
        SelectChatActivity.startWithFileInfo(getActivity(), file);
    }

    /**
     * The entry was changed in place elsewhere, so a redraw is all that is needed.
     */
    @Override
    public void onFileUpdated(DiskFileInfoVo fileInfoVo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFilesChanged(List<? extends DiskFileInfoVo> files) {
        // The upload queue still calls back after the disk screen closed (a scan's upload): the
        // views are gone then, and there is no list to reload.
        if (getView() == null) {
            return;
        }
        // Reloads with true as the first argument, the same call used by pull-to-refresh and the
        // initial load.
        dismissLoading();
        getPresenter().reloadFileList(true, autoRefresh);
    }

    /**
     * Request 1004 reloads the list on any result code (see both 1004 branches in
     * onActivityResult).
     */
    @Override
    public void onEditUrlLoaded(String url, String title) {
        CommonWebViewActivity.startForResultWithTitle(getActivity(), url, title, false, 1004);
    }

    /**
     * isDelete is forwarded unchanged to the presenter's cancelUpload.
     */
    @Override
    public void onItemStop(DiskFileInfoVo vo, boolean isDelete) {
        getPresenter().cancelUpload(vo, isDelete);
    }

    /**
     * Needs manage rights for this role and file owner. A finished file passes its own id to the
     * edit screen, and any other status passes 0, the same value select-all uses.
     */
    @Override
    public void onItemLongClick(DiskFileInfoVo fileInfoVo) {
        if (CloudDiskUtils.canManage(orgRole, fileInfoVo.uid)) {
            long canceledId = fileInfoVo.status == DiskFileState.FINISHED.value() ? fileInfoVo.id : 0;
            FileEditActivity.startWithOrg(getActivity(), orgId, shareType, shareId, dirId, canceledId);
        } else {
            ToastUtils.showTextToast(getActivity(), "您无权编辑");
        }
    }

    /**
     * Marks only the first entry with a matching id as ERROR, and notifies the adapter only if one
     * was found.
     */
    @Override
    public void onFileFailed(DiskFileInfoVo fileInfoVo) {
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            boolean isUpdated = false;
            for (DiskFileInfoVo file : fileList) {
                if (file.id == fileInfoVo.id) {
                    file.status = DiskFileState.ERROR.value();
                    isUpdated = true;
                    break;
                }
            }
            if (isUpdated) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadFailed(int errorCode) {
        // Coming from the new index, the host activity closes 1000 ms after a failed load unless
        // it has been destroyed in the meantime.
        if (fromNewIndex) {
            // new Handler() binds to the Looper of the thread that calls onLoadFailed.
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!((AppBaseActivity) getActivity()).isActivityDestroyed()) {
                            getActivity().finish();
                        }
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * EventBus registration here pairs with unregister in onDestroyView. initList must come before
     * initHeader and the reload because their callbacks use adapter.
     */
    @Override
    public void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        initList();
        initHeader();

        getPresenter().reloadFileList(true, autoRefresh);
    }

    /**
     * Copies only name and time from the returned object onto the first entry with the same id.
     * The adapter is notified even if no entry matched.
     */
    public void updateFileInList(DiskFileInfoVo diskFileInfoVo) {
        for (DiskFileInfoVo file : fileList) {
            if (file.id == diskFileInfoVo.id) {
                file.name = diskFileInfoVo.name;
                file.time = diskFileInfoVo.time;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards the item and its row holder to the presenter's uploadFile.
     */
    @Override
    public void onItemMenuShow(DiskFileInfoVo fileInfoVo, FileViewHolder facade) {
        getPresenter().uploadFile(fileInfoVo, facade);
    }

    /**
     * The dialog title is empty. The description depends on whether the entry is a folder.
     */
    public void confirmDelete(DiskFileInfoVo file) {
        deleteDialog = new CommonDialog(getActivity(), new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                // An entry that is not FINISHED exists only locally: its upload task is removed
                // and the row is dropped with no server call. Finished files go to the presenter's
                // deleteFiles.
                if (file.status != DiskFileState.FINISHED.value()) {
                    DiskTaskManager.getInstance().removeUploadTask(file, true);
                    fileList.remove(file);
                    adapter.notifyDataSetChanged();
                    refreshEmptyState();
                } else {
                    ArrayList<DiskFileInfoVo> toRemovedFiles = new ArrayList<>();
                    toRemovedFiles.add(file);
                    getPresenter().deleteFiles(toRemovedFiles);
                }
            }
        });
        deleteDialog.setConfirmText(getString(R.string.disk_del_confirm));
        deleteDialog.setCancelText(getString(R.string.cancel));
        deleteDialog.setTitleAndDesc("", getString(file.isDir ? R.string.disk_del_dir_tip : R.string.disk_del_file_tip));
        deleteDialog.show();
    }

    @Override
    public void onItemDelete(DiskFileInfoVo fileInfoVo) {
        confirmDelete(fileInfoVo);
    }

    /**
     * After 400 ms the spinner is stopped and then a full reload starts, so the spinner is gone
     * before the reload completes.
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                getPresenter().reloadFileList(true, autoRefresh);
            }
        }, 400);
    }

    /**
     * setRoleState runs before the list is filled, so the adapter's select type and the button
     * visibility match the new role. The current type filter is pushed to the adapter again, and
     * space usage is requested after every directory load.
     */
    @Override
    public void onDirLoaded(boolean isSafe, int orgRole, List<? extends DiskFileInfoVo> files) {
        this.safeMode = isSafe;
        this.orgRole = orgRole;
        setRoleState(orgRole);
        fileList.clear();
        fileList.addAll(files);
        adapter.setFileType(fileTypeFilter);
        adapter.setHideSafeIcon(getPresenter().isSafeEnabled());
        adapter.notifyDataSetChanged();
        refreshEmptyState();
        showCreateTip();
        getPresenter().loadSpaceInfo();
    }

    /**
     * Removes the entry and redraws. The empty view is not rechecked here.
     */
    @Override
    public void onFileRemoved(DiskFileInfoVo fileInfoVo) {
        fileList.remove(fileInfoVo);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemMoreClick(DiskFileInfoVo fileInfoVo, FileViewHolder holder) {
        showFileMenu(fileInfoVo, holder);
    }

    /**
     * Same as onEditUrlLoaded: request 1004 reloads the list on any result.
     */
    @Override
    public void onNewFileUrlLoaded(String url, String title) {
        CommonWebViewActivity.startForResultWithTitle(getActivity(), url, title, false, 1004);
    }

    /**
     * With usedSize 250 and totalSize 1000, the name reads "user (used/total)" using formatted
     * sizes, and the bar gets (int)(250 × 100.0 / 1000) = 25.
     */
    @Override
    public void onSpaceUsageLoaded(long usedSize, long totalSize) {
        tvName.setText(AccountManager.getInstance().getUserName() + " (" + FileHelper.formatFileSize(usedSize) + "/" + FileHelper.formatFileSize(totalSize) + ")");
        // Any usedSize of at least totalSize shows exactly 100%.
        if (usedSize >= totalSize) {
            tvSize.setText("100%");
        } else {
            tvSize.setText(FileHelper.multiplyToString(Double.valueOf(FileHelper.divideToString(usedSize, totalSize, 4)), 100L, 2) + "%");
        }
        // The cast truncates: 999 of 1000 gives 99. ProgressBar clamps values above its maximum.
        mProgress.setProgress((int) (usedSize * 100.0 / totalSize));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch returns early when there is no presenter. The codes match those used in
        // showCreateMenu, onItemClick and the share callbacks.
        if (resultCode == Activity.RESULT_OK) {
            // 113, 555, 556, 997 and 998 reload with false as the first argument. Request 1004 and
            // the fallbacks of 500 reload with true.
            switch (requestCode) {
                case 113:
                case 555:
                case 556:
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().reloadFileList(false, autoRefresh);
                    break;
                case 997:
                case 998:
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().reloadFileList(false, autoRefresh);
                    break;
                case 10001:
                    String[] picUrls = data.getStringArrayExtra("bitmapUrls");
                    if (getPresenter() == null) {
                        return;
                    }
                    // Selected pictures, files, videos and camera shots are all handed to
                    // uploadFiles as path arrays.
                    getPresenter().uploadFiles(picUrls, true);
                    break;
                case 1000:
                    String[] filePaths = data.getStringArrayExtra("paths");
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().uploadFiles(filePaths, true);
                    break;
                case 10004:
                    String[] videoUrls = data.getStringArrayExtra("VideoUrls");
                    if (getPresenter() == null) {
                        return;
                    }
                    getPresenter().uploadFiles(videoUrls, true);
                    break;
                case 10000: // camera
                    // A null cameraUri skips the upload without a message.
                    if (cameraUri != null) {
                        if (getPresenter() == null) {
                            return;
                        }
                        getPresenter().uploadFiles(new String[]{cameraUri.getPath()}, true);
                    }
                    break;
                // Three outcomes: a del_fileid other than -1 deletes the matching entries through
                // the presenter; otherwise a returned diskFileInfoVo updates its entry's name and
                // time; otherwise the list is fully reloaded.
                case 500: // back from PreviewActivity
                    if (data != null) {
                        long delFileid = data.getLongExtra("del_fileid", -1);
                        DiskFileInfoVo rxDiskFileInfo = null;
                        if (data.hasExtra("diskFileInfoVo"))
                            rxDiskFileInfo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                        // With del_fileid 42, every list entry whose id is 42 is collected, and
                        // deleteFiles is called only if at least one matched.
                        if (delFileid != -1) {
                            List<DiskFileInfoVo> diskFileInfos = new ArrayList<>();
                            for (DiskFileInfoVo file : fileList) {
                                if (file.getId() == delFileid) {
                                    diskFileInfos.add(file);
                                }
                            }
                            if (CollectionUtils.isNotEmptyCollection(diskFileInfos)) {
                                if (getPresenter() == null) {
                                    return;
                                }
                                getPresenter().deleteFiles(diskFileInfos);
                            }
                        } else if (rxDiskFileInfo != null) {
                            updateFileInList(rxDiskFileInfo);
                        } else {
                            if(getPresenter()==null){
                                return;
                            }
                            getPresenter().reloadFileList(true, autoRefresh);
                        }
                    } else {
                        if(getPresenter()==null){
                            return;
                        }
                        getPresenter().reloadFileList(true, autoRefresh);
                    }
                    break;
                // Web editing started with 1004 reloads here on RESULT_OK, and the else branch
                // below reloads it on any other result.
                case 1004:
                    if(getPresenter()==null){
                        return;
                    }
                    getPresenter().reloadFileList(true, autoRefresh);
                    break;
            }
        } else if (requestCode == 1004) {
            if(getPresenter()==null){
                return;
            }
            getPresenter().reloadFileList(true, autoRefresh);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // readArguments runs before the base class sets up the view. createPresenter reads these
        // ids, so they must be in place first.
        readArguments();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews. After this, EventFileEdit posts no longer
        // reach onEventMainThread.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showTextToast(getActivity(), error);
    }

    @Override
    public void showDefaultLoading() {

    }

    /**
     * EventBus delivers EventFileEdit here on the main thread because of the onEventMainThread
     * method name. Each event triggers a full reload.
     */
    public void onEventMainThread(EventFileEdit event) {
        getPresenter().reloadFileList(true, autoRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunpan_self_file;
    }

    /**
     * Builds the presenter from the ids that readArguments filled in.
     */
    @Override
    public DiskFileListPresenter createPresenter() {
        return new DiskFileListPresenter(this, orgId, shareType, shareId, dirId);
    }

    @Override
    public void onItemMove(DiskFileInfoVo fileInfoVo, int layoutPosition) {

    }

    /**
     * rl_type is bound only as a click target. It opens the type filter, and the other three ids
     * open the select, sort and create menus.
     */
    @OnClick({R.id.rl_type, R.id.action_select, R.id.btn_more, R.id.action_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_select:
                showSelectMenu(view);

                break;
            case R.id.action_more:
                showSortMenu(view);
                break;
            case R.id.btn_more:
                showCreateMenu();
                break;
            case R.id.rl_type:
                showFileTypeFilter();
                break;

        }
    }

    /**
     * Folders open a new list screen built from the entry's own org, share and share type. Files
     * open the preview with request code 500, using this fragment's ids.
     */
    @Override
    public void onItemClick(DiskFileInfoVo fileInfoVo) {
        if (fileInfoVo.isDir) {
            FileListActivity.startNamed(getActivity(), fileInfoVo.name, fileInfoVo.orgId, fileInfoVo.id, fileInfoVo.shareId, fileInfoVo.shareType);
        } else {
            PreviewActivity.startForResult(getActivity(), orgId, shareId, shareType, fileInfoVo, 500);
        }

    }

    @Override
    public void onItemUpdated(DiskFileInfoVo fileInfoVo) {

    }

    @Override
    public void onFilesLoaded(List<? extends DiskFileInfoVo> files) {
        // Unlike onDirLoaded, this leaves the role, safe mode and adapter settings
        // unchanged.
        fileList.clear();
        fileList.addAll(files);
        adapter.notifyDataSetChanged();
        refreshEmptyState();
        // Like onDirLoaded, asks for space usage after every list load.
        getPresenter().loadSpaceInfo();
    }

    /**
     * Clears the list without requesting space usage.
     */
    @Override
    public void onEmpty() {
        fileList.clear();
        adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    /**
     * Roles 1 to 3 show both the select and create buttons and allow select-all. Role 4 shows only
     * the create button. Any other role just turns select-all off and leaves both buttons as they
     * were.
     */
    public void setRoleState(int role) {
        adapter.setSelectType(role);
        this.orgRole = role;
        if (role == 1 || role == 2 || role == 3) {
            showSelectAll = true;
            actionSelect.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        } else if (role == 4) {
            btnMore.setVisibility(View.VISIBLE);
            actionSelect.setVisibility(View.GONE);
            showSelectAll = false;
        } else {
            showSelectAll = false;
        }
    }

    @Override
    public int getShareType() {
        return sortType;
    }

    /**
     * The adapter built in initList. It is null until initViews has run.
     */
    @Override
    public DiskFileAdapter getAdapter() {
        return adapter;
    }
}
