/*
 * Shows the contents of one cloud-disk folder and lets the user filter, sort, upload, create, open
 * and manage its files. onCreate reads the org, share type, share and folder ids from the Intent,
 * builds a DiskFileListPresenter from them, and gives a DiskFileAdapter the same fileList instance
 * that every callback later edits in place. The presenter answers through the DiskFileListView
 * callbacks (onDirLoaded, onFilesLoaded, onEmpty, onBatchDeleted and others), which replace or
 * patch fileList and then notify the adapter. Filter and sort changes first set categoryFilter or
 * sortType and then call reloadFileList. Results from child screens and EventBus events either
 * reload the list or patch single rows; the EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventCloudDisk;
import com.belrebex.core.eventbus.EventFileEdit;
import com.belrebex.core.eventbus.EventUpload;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.CreateDirActivity;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskFileMenus;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.dialog.DiskCreateDialog;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.DiskFileAdapter;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.index.SpaceSetting;
import com.belrebex.qoffice.biz.clouddisk.index.YunFileDetailActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.search.DiskSearchActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.widget.FilterTabLayout;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiVideoSelectorActivity;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import app.avatar.RunOnceHelper;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles the category tabs, the document sub-filter, presenter callbacks, adapter
 * row events and pull-to-refresh, so all of them share the fields below.
 */
public class FileListActivity extends SwipeBackActivity implements TabLayout.OnTabSelectedListener,
        FilterTabLayout.OnFilterSelectedListener, DiskFileListView, DiskFileAdapter.OnDiskFileListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.btn_more)
    View btnMore;
    @BindView(R.id.btn_setting)
    TextView btnSetting;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.doc_tab_layout)
    FilterTabLayout docTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyView;
    @BindView(R.id.img_search)
    View searchLayout;
    /**
     * This id comes from butterknife's own R class, not the app's R.
     */
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.toolbar_layout)
    View toolbarLayout;
    @BindView(R.id.img_header)
    AvatarImageView imgHeader;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.help_iv)
    FontIcon helpIv;
    @BindView(R.id.ap_tip)
    View apTip;
    @BindView(R.id.tiv_mask)
    TipsView tivMask;
    @BindView(R.id.tv_upload_num)
    TextView tvUploadNum;
    @BindView(R.id.img_file)
    View ImgFile;

    private ListDialog typeDialog;
    private ListDialog menuDialog;
    private CommonDialog deleteDialog;
    /**
     * Category index 0 to 6 in the same order as the tabs and the type dialog: all, word,
     * pictures, archives, video, audio, other. Value 1 also shows the document sub-filter.
     * onFilterSelected may store other values that come from FilterTabLayout.
     */
    private int categoryFilter = 0;
    /**
     * 0 means sort by time and 1 means sort by name; showSortMenu sets these values.
     */
    private int sortType = 0;
    /**
     * The adapter is built over this exact list, so every change is made in place (clear, addAll,
     * remove) and then followed by notifyDataSetChanged.
     */
    private List<DiskFileInfoVo> fileList = new ArrayList<>();
    private DiskFileAdapter adapter;
    /**
     * Role code from the last onDirLoaded. Codes 1 to 3 allow creating, 4 shows the create button
     * but blocks creating, and any other code hides it.
     */
    private int role;

    /**
     * Kept between launching the camera and the result for request 10000, which uploads the file
     * at this Uri's path.
     */
    private Uri cameraUri;
    /**
     * Taken from showTip in onDirLoaded. It is passed to the file menu, to the create dialog
     * (inverted) and to CreateDirActivity.
     */
    private boolean tipVisible = false;
    /**
     * Set only by updateRoleView; it decides whether the select and create menu entries are
     * offered.
     */
    private boolean canCreate = true;

    /**
     * All three default to 0 when the extra is absent. dirId 0 is treated as the root: search, the
     * personal toolbar, subtitles and the settings button depend on it.
     */
    private long orgId, shareId, dirId;
    private int shareType;
    private boolean fromNewIndex;
    private DiskFileListPresenter presenter;

    /**
     * Nothing in this class changes it; its value is passed unchanged to every reloadFileList
     * call.
     */
    public boolean needRefresh = true;

    /**
     * The document sub-filter is only meaningful for category 1, so it is hidden for every other
     * category.
     */
    private void updateDocTabVisibility() {
        if (categoryFilter == 1) {
            docTabLayout.setVisibility(View.VISIBLE);
        } else {
            docTabLayout.setVisibility(View.GONE);
        }
    }

    private void updateEmptyView() {
        if (CollectionUtils.isEmptyCollection(fileList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The clicked row is matched by comparing its label text with localized resource strings, so
     * the labels DiskFileMenus builds must be exactly these strings. A label with no match falls
     * through to the dismiss below.
     */
    private void showFileMenu(DiskFileInfoVo file, FileViewHolder holder) {
        menuDialog = DiskFileMenus.buildMenuDialog(file, role, shareType, tipVisible, presenter.isSafeEnabled(), this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String clickName = (String) adapterView.getAdapter().getItem(i);
                // An empty label returns before the dismiss call, so the dialog stays open.
                if (TextUtils.isEmpty(clickName)) return;
                if (clickName.equals(getString(R.string.disk_menu_file_detail))) {
                    YunFileDetailActivity.start(FileListActivity.this, orgId, shareType, shareId, file.id);
                } else if (clickName.equals(getString(R.string.disk_menu_del))) {
                    showDeleteConfirm(file);
                } else if (clickName.equals(getString(R.string.disk_menu_send_im))) {
                    DotClickReporter.report(UsageEvents.sharetoconversationClick);
                    SelectChatActivity.startWithFileInfo(FileListActivity.this, file);
                } else if (clickName.equals(getString(R.string.disk_menu_rename))) {
                    CreateOrRenameActivity.startRename(FileListActivity.this, orgId, shareType, shareId, file.id, file.isDir, file.name, false);
                } else if (clickName.equals(getString(R.string.disk_menu_send_mail))) {
                    sendMailAttachment(file);
                } else if (clickName.equals(getString(R.string.disk_menu_move))) {
                    // Move works on a list, so the single file is wrapped. The current dirId is
                    // passed as the folder the file is moved from.
                    ArrayList<BaseFileInfo> list = new ArrayList<>();
                    list.add(file);
                    DiskSelectDirOrFileActivity.startSelectForMove(FileListActivity.this, orgId, shareType, shareId, dirId, list);
                } else if (clickName.equals(getString(R.string.disk_menu_copy))) {
                    DiskIndexActivity.startWithFile(FileListActivity.this, orgId, file);
                } else if (clickName.equals(getString(R.string.disk_manager_setting))) {
                    SpaceSetting.start(FileListActivity.this, orgId, file.id);
                } else if (clickName.equals(getString(R.string.disk_safe_mode_off))) {
                    presenter.updateSafe(false, file, holder);
                } else if (clickName.equals(getString(R.string.disk_safe_mode_on))) {
                    presenter.updateSafe(true, file, holder);
                } else if (clickName.equals(getString(R.string.disk_edit_online))) {
                    presenter.editOnline(file);
                } else if (clickName.equals(getString(R.string.disk_add_collection))) {
                    presenter.toggleCollect(true, file);
                } else if (clickName.equals(getString(R.string.disk_rm_collection))) {
                    presenter.toggleCollect(false, file);
                } else if (clickName.equals(getString(R.string.disk_file_share_url))) {
                    presenter.loadPaths(file);
                }
                // Reached for every non-empty label, matched or not.
                menuDialog.dismiss();
            }
        });
        menuDialog.show();
    }

    /**
     * The label order here must match the categoryFilter indexes. For example, picking index 3
     * shows the archive label and sets categoryFilter to 3 before the reload.
     */
    private void showFileTypeDialog() {
        List<String> names = new ArrayList<>();
        names.add(getResources().getString(R.string.disk_file_index_all));
        names.add(getResources().getString(R.string.disk_file_index_word));
        names.add(getResources().getString(R.string.disk_file_index_pic));
        names.add(getResources().getString(R.string.disk_file_index_zip));
        names.add(getResources().getString(R.string.disk_file_index_video));
        names.add(getResources().getString(R.string.disk_file_index_audio));
        names.add(getResources().getString(R.string.disk_file_index_other));


        String[] typeArray = names.toArray(new String[names.size()]);
        typeDialog = new ListDialog(this, typeArray, (adapterView, view, i, l) -> {
            // Each index maps to the same category value. An index above 6 would leave the filter
            // unchanged but still set the label and reload.
            switch (i) {
                case 0:
                    categoryFilter = 0;
                    break;
                case 1:
                    categoryFilter = 1;
                    break;
                case 2:
                    categoryFilter = 2;
                    break;
                case 3:
                    categoryFilter = 3;
                    break;
                case 4:
                    categoryFilter = 4;
                    break;
                case 5:
                    categoryFilter = 5;
                    break;
                case 6:
                    categoryFilter = 6;
                    break;
            }
            tvType.setText(typeArray[i]);
            presenter.reloadFileList(false, needRefresh);
            typeDialog.dismiss();
        });
        typeDialog.show();
    }

    /**
     * With no local copy path the user is told to download the file first. A local file larger
     * than 100 MiB is refused. A path whose file does not exist skips the size check and is still
     * handed to the mail service.
     */
    private void sendMailAttachment(DiskFileInfoVo vo) {
        String filePath = CloudDiskUtils.getLocalCopyPath(vo);
        if (TextUtils.isEmpty(filePath)) {
            showToastRes(R.string.download_disk_file);
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                // 100 * 1024 * 1024 is 104,857,600, which fits in an int, and it is compared with
                // the long returned by length().
                if (file.length() > 100 * 1024 * 1024) {
                    ToastUtils.showTextToast(this, getString(R.string.most_send_mail_file_size));
                    return;
                }
            }
            // The mail service is looked up by interface and the key "mail"; if none is returned,
            // nothing happens.
            MailApi mailHelper = Router.getService(MailApi.class, "mail");
            if (null != mailHelper) {
                mailHelper.startActivityAddAttachment(this, filePath, vo.getName());
            }
        }
    }

    /**
     * shareType 1 gets the personal-data text, 2 gets the public-share text, and every other value
     * gets the generic empty text.
     */
    private void updateEmptyViewSubtitle() {
        if (shareType == 1) {
            emptyView.setSubTitle2(getString(R.string.disk_user_data_empty));
        } else if (shareType == 2) {
            emptyView.setSubTitle2(getString(R.string.disk_public_share_empty));
        } else {
            emptyView.setSubTitle2(getString(R.string.disk_list_empty));
        }
    }

    /**
     * The tip mask is only offered while the create button is visible. The run-once helper, keyed
     * by the string below, decides whether the callback actually shows it.
     */
    private void showCreateTipIfNeeded() {
        if (btnMore.getVisibility() == View.VISIBLE) {
            new RunOnceHelper(this).runOnceLegacy("EXTRA_DISK_LIST_CREATE_TIP", new RunOnceHelper.ShowCallback() {
                @Override
                public void onRun() {
                    tivMask.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The only possible item is the select-all entry, added when canCreate is true. With canCreate
     * false the popup has no items.
     */
    private void showUploadMenu(View v) {
        final List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (canCreate) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_all_select)));
        }
        final TopRightPopupMenu menu = new TopRightPopupMenu(this, items);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view's tag holds its position in items, and that position is used to
                // read the matching entry.
                int pos = (int) v.getTag();
                if (items.get(pos).content.equals(getString(R.string.edit_all_select))) {
                    // Opens the edit screen with upload id 0, meaning no file is preselected,
                    // unlike the long-click path.
                    FileEditActivity.startWithOrg(FileListActivity.this, orgId, shareType, shareId, dirId, 0L);
                }
                menu.dismiss();
            }
        });
        menu.showAlignedEnd(v, this);
    }

    /**
     * The request codes used here (10001, 10004, 1000, 10000) are the ones onActivityResult
     * matches to upload the picked files. Types 4 and 5 create documents through the presenter,
     * and type 6 creates a folder.
     */
    private void showCreateMenu() {
        DiskCreateDialog diskCreateDialog = new DiskCreateDialog(this);
        diskCreateDialog.setOnTypeSelectedListener(new DiskCreateDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {
                switch (type) {
                    case 0:
                        MultiPictureSelectorActivity.launchForDisk(FileListActivity.this, 0, 10001, 9);
                        break;
                    case 1:
                        MultiVideoSelectorActivity.launchDiskSelector(FileListActivity.this, 10004, 9);
                        break;
                    case 2:
                        DiskUploadSelectActivity.startWithType(FileListActivity.this, 9, 1000);
                        break;
                    case 3:
                        setSkipLockCheck(true);
                        // The returned Uri is stored so that the result for request 10000 can
                        // upload the photo from its path.
                        cameraUri = CameraUtils.openCamera(FileListActivity.this, FileHelper.createTempImagePath(), 10000);
                        break;
                    case 4:
                        presenter.createNewFile(orgId, shareType, shareId, dirId, "新建文档.xls");
                        break;
                    case 5:
                        presenter.createNewFile(orgId, shareType, shareId, dirId, "新建文档.doc");
                        break;
                    case 6:
                        // In the public share (type 2) a folder is created through
                        // CreateDirActivity; every other share type uses the create-or-rename
                        // screen.
                        if (shareType == 2) {
                            CreateDirActivity.start(FileListActivity.this, orgId, dirId, tipVisible);
                        } else {
                            CreateOrRenameActivity.startShare(FileListActivity.this, orgId, shareType, shareId, dirId, false);
                        }
                        break;
                }
            }
        });
        // The second flag is the inverse of tipVisible.
        diskCreateDialog.setCreateOptions(canCreate, !tipVisible);
        diskCreateDialog.show();
    }

    /**
     * The popup offers only the order not currently in use. With sortType 1 it shows "by time",
     * and choosing that sets sortType to 0 and reloads; otherwise it shows "by name", which sets
     * 1.
     */
    private void showSortMenu(View v) {
        final List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (sortType == 1) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_time)));
        } else {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_name)));
        }
        final TopRightPopupMenu menu = new TopRightPopupMenu(this, items);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int pos = (int) v.getTag();
                String content = items.get(pos).content;
                if (content.equals(getString(R.string.disk_sort_by_time))) {
                    sortType = 0;
                    presenter.reloadFileList(false, needRefresh);
                } else if (content.equals(getString(R.string.disk_sort_by_name))) {
                    sortType = 1;
                    presenter.reloadFileList(false, needRefresh);
                }
                menu.dismiss();
            }
        });
        menu.showAlignedEnd(v, this);
    }

    /**
     * Launches for result with request code 556. Because finish always sets RESULT_OK, closing a
     * list opened this way makes the caller's onActivityResult reload its own list.
     */
    public static void start(Activity context, long orgId, long dirId, long shareId, int shareType, boolean isFromIndex) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("fromNewIndex", isFromIndex);
        context.startActivityForResult(intent, 556);
    }

    /**
     * Passing the folder name lets onCreate skip the repository lookup for the title. fromNewIndex
     * is not set, so it reads as false.
     */
    public static void startNamed(Activity context, String name, long orgId, long dirId, long shareId, int shareType) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        context.startActivityForResult(intent, 556);
    }

    /**
     * Uses startActivity because a plain Context cannot start for result, so the caller gets no
     * reload when this screen closes.
     */
    public static void startFromContext(Context context, String name, long orgId, long dirId, long shareId, int shareType) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        context.startActivity(intent);
    }

    /**
     * Only shareType 1 is set, so org, share and folder ids are 0. That gives the personal root,
     * which shows the avatar toolbar and loads space usage.
     */
    public static void startShareList(Context context) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("shareType", 1);
        context.startActivity(intent);
    }

    /**
     * Opens the root of the organisation's public share (type 2), where the root subtitle and, for
     * role 2, the settings button appear.
     */
    public static void startOrgShare(Context context, long orgId) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", 2);
        context.startActivity(intent);
    }

    /**
     * Jumps to the top, sets categoryFilter from the tab position, updates the sub-filter
     * visibility, then reloads without forcing. Tab positions follow the order of the tabs added
     * in onCreate.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        recyclerView.scrollToPosition(0);
        switch (tab.getPosition()) {
            case 0:
                categoryFilter = 0;
                break;
            case 1:
                categoryFilter = 1;
                break;
            case 2:
                categoryFilter = 2;
                break;
            case 3:
                categoryFilter = 3;
                break;
            case 4:
                categoryFilter = 4;
                break;
            case 5:
                categoryFilter = 5;
                break;
            case 6:
                categoryFilter = 6;
                break;
        }
        updateDocTabVisibility();
        presenter.reloadFileList(false, needRefresh);
    }

    /**
     * Leaving a tab needs no work; the newly selected tab drives the reload.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the current tab again does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * removeAll matches entries by DiskFileInfoVo equality. The empty view is rechecked because
     * the batch may have removed every row.
     */
    @Override
    public void onBatchDeleted(List<DiskFileInfoVo> list) {
        fileList.removeAll(list);
        adapter.notifyDataSetChanged();
        showToastRes(R.string.disk_del_success);
        updateEmptyView();
    }

    /**
     * Exposes the current category filter through the view interface.
     */
    @Override
    public int getCurrentPage() {
        return this.categoryFilter;
    }

    /**
     * Sets the share-URL flag on the file before passing it to the chat picker, so the picker
     * receives the flagged object.
     */
    @Override
    public void onPathsLoaded(DiskFileInfoVo file) {
        file.shareFileUrl = true;
        SelectChatActivity.startWithFileInfo(this, file);
    }

    @Override
    public void onFileUpdated(DiskFileInfoVo file) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new presenter from the id fields as they are when it is called. The presenter field
     * itself is assigned in onCreate.
     */
    @Override
    public BasePresenter createPresenter() {
        return new DiskFileListPresenter(this, orgId, shareType, shareId, dirId);
    }

    /**
     * The changed list is not used. The loading dialog is closed and a forced reload fetches the
     * current state instead.
     */
    @Override
    public void onFilesChanged(List<? extends DiskFileInfoVo> list) {
        dismissLoadingDialog();
        presenter.reloadFileList(true, needRefresh);
    }

    /**
     * The role sets both canCreate and the create button: 1 to 3 show it and allow creating, 4
     * shows it without creating, and all others hide it. The space-settings button appears only at
     * the root (dirId 0) of a public share (type 2) for role 2, and it opens settings with file id
     * 0.
     */
    public void updateRoleView(int role) {
        adapter.setSelectType(role);
        this.role = role;
        if (role == 1 || role == 2 || role == 3) {
            canCreate = true;
            btnMore.setVisibility(View.VISIBLE);
        } else if (role == 4) {
            btnMore.setVisibility(View.VISIBLE);
            canCreate = false;
        } else {
            btnMore.setVisibility(View.GONE);
            canCreate = false;
        }
        if (dirId == 0 && role == 2 && shareType == 2) {
            btnSetting.setVisibility(View.VISIBLE);
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpaceSetting.start(FileListActivity.this, orgId, 0L);
                }
            });
        } else {
            btnSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Request 1004 is handled in onActivityResult whatever the result code, so closing the web
     * editor always triggers a forced reload.
     */
    @Override
    public void onEditUrlLoaded(String url, String title) {
        CommonWebViewActivity.startForResultWithTitle(this, url, title, false, 1004);
    }

    /**
     * Forwards the row's stop action, with its delete flag, to the presenter.
     */
    @Override
    public void onItemStop(DiskFileInfoVo file, boolean isDelete) {
        presenter.cancelUpload(file, isDelete);
    }

    /**
     * Opening the edit screen needs CloudDiskUtils.canManage for the current role and the file
     * owner's uid. A finished file is passed as the preselected upload id; an unfinished one
     * passes 0. Users without permission get a fixed text toast.
     */
    @Override
    public void onItemLongClick(DiskFileInfoVo file) {
        if (CloudDiskUtils.canManage(role, file.uid)) {
            long curUploadId = 0;
            if (file.status == DiskFileState.FINISHED.value()) {
                curUploadId = file.id;
            }

            FileEditActivity.startWithOrg(FileListActivity.this, orgId, shareType, shareId, dirId, curUploadId);
        } else {
            showToastText("您无权编辑");
        }
    }

    /**
     * Marks only the first row whose id matches as ERROR and refreshes. With an empty list or no
     * match nothing changes.
     */
    @Override
    public void onFileFailed(DiskFileInfoVo vo) {
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            for (DiskFileInfoVo temp : fileList) {
                if (temp.id == vo.id) {
                    temp.status = DiskFileState.ERROR.value();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Only a screen launched through start(...) with isFromIndex true reacts. It closes itself
     * after one second unless it has already been destroyed. The error code is not used.
     */
    @Override
    public void onLoadFailed(int errorCode) {
        if (!fromNewIndex) return;
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isActivityDestroyed()) finish();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies name and time onto the first row with the same id. The adapter is notified even when
     * no row matched.
     */
    public void updateFileInfo(DiskFileInfoVo vo) {
        for (BaseFileInfo temp : fileList) {
            if (temp.id == vo.id) {
                temp.name = vo.name;
                temp.time = vo.time;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A file that has not finished uploading is removed from the upload task manager and dropped
     * from the list right here. A finished file is handed to presenter.deleteFiles, and its row
     * stays until a presenter callback removes it.
     */
    public void showDeleteConfirm(DiskFileInfoVo file) {
        deleteDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                if (file.status != DiskFileState.FINISHED.value()) {
                    DiskTaskManager.getInstance().removeUploadTask(file, true);
                    fileList.remove(file);
                    adapter.notifyDataSetChanged();
                    updateEmptyView();
                } else {
                    // This local list shadows the fileList field, so the field is not changed on
                    // this branch.
                    ArrayList<DiskFileInfoVo> fileList = new ArrayList<>();
                    fileList.add(file);
                    presenter.deleteFiles(fileList);
                }
            }
        });
        deleteDialog.setConfirmText(getString(R.string.disk_del_confirm));
        deleteDialog.setCancelText(getString(R.string.cancel));
        // The title is empty, and the description uses the folder or the file wording depending on
        // isDir.
        deleteDialog.setTitleAndDesc("", getString(file.isDir ? R.string.disk_del_dir_tip : R.string.disk_del_file_tip));
        deleteDialog.show();
    }

    /**
     * When a row asks for its menu, it is forwarded to presenter.uploadFile together with the
     * row's holder.
     */
    @Override
    public void onItemMenuShow(DiskFileInfoVo file,
                               FileViewHolder holder) {
        presenter.uploadFile(file, holder);
    }

    /**
     * Every way of closing this screen reports RESULT_OK, which callers using request 556 rely on
     * to reload.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * After a 400 ms delay the spinner is stopped if it is still running, and then a forced reload
     * starts.
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                presenter.reloadFileList(true, needRefresh);
            }
        }, 400L);
    }

    /**
     * Role and tip state are stored before the list is replaced. showCreateTipIfNeeded runs after
     * updateRoleView, so it sees the create button visibility for the new role.
     */
    @Override
    public void onDirLoaded(boolean showTip, int role, List<? extends DiskFileInfoVo> list) {
        this.tipVisible = showTip;
        this.role = role;
        updateRoleView(role);
        apTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        fileList.clear();
        fileList.addAll(list);
        adapter.setFileType(categoryFilter);
        // The adapter receives the current category and the safe-mode flag on every folder load,
        // not only when it is built.
        adapter.setHideSafeIcon(presenter.isSafeEnabled());
        adapter.notifyDataSetChanged();
        updateEmptyView();
        showCreateTipIfNeeded();
    }

    /**
     * Removes by equality. The empty view is not rechecked here.
     */
    @Override
    public void onFileRemoved(DiskFileInfoVo file) {
        fileList.remove(file);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemMoreClick(DiskFileInfoVo file, FileViewHolder holder) {
        showFileMenu(file, holder);
    }

    /**
     * Shares request code 1004 with the edit-online path, so creating a document also ends in a
     * forced reload.
     */
    @Override
    public void onNewFileUrlLoaded(String url, String title) {
        CommonWebViewActivity.startForResultWithTitle(this, url, title, false, 1004);
    }


    /**
     * The percentage is computed in double before the cast, which truncates. For example, used
     * 268,435,456 bytes of 1,073,741,824 gives 26,843,545,600.0 / 1,073,741,824 = 25.0, shown as
     * 25.
     */
    @Override
    public void onSpaceUsageLoaded(long usedSize, long totalSize) {
        tvSize.setText(FileHelper.formatFileSize(usedSize) + "/" + FileHelper.formatFileSize(totalSize));
        mProgress.setProgress((int) (usedSize * 100.0 / totalSize));
    }

    @Override
    public void onItemDelete(DiskFileInfoVo file) {
        showDeleteConfirm(file);
    }

    /**
     * The switch runs only on RESULT_OK. 113, 555, 556, 997 and 998 just reload. 500 comes from
     * preview, 1000, 10001 and 10004 come from the pickers, 1001 carries a safe-mode change, and
     * 10000 is the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 113:
                    presenter.reloadFileList(false, needRefresh);
                    break;
                case 555:
                case 556:
                    presenter.reloadFileList(false, needRefresh);
                    break;
                case 997:
                case 998:
                    presenter.reloadFileList(false, needRefresh);
                    break;
                // -1 is the "no deletion" value. If a deleted id came back, the matching rows go
                // to deleteFiles. Otherwise, if an updated file came back, its row is patched. If
                // neither, a forced reload runs.
                case 500: {
                    long delFileId = -1;
                    DiskFileInfoVo diskFileInfoVo = null;
                    if (data != null) {
                        delFileId = data.getLongExtra("del_fileid", -1);
                        if (data.hasExtra("diskFileInfoVo")) {
                            diskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                        }
                    }
                    if (delFileId != -1) {
                        List<DiskFileInfoVo> list = new ArrayList<>();
                        for (DiskFileInfoVo vo : fileList) {
                            if (vo.getId() == delFileId) {
                                list.add(vo);
                            }
                        }
                        if (CollectionUtils.isNotEmptyCollection(list)) {
                            presenter.deleteFiles(list);
                        }
                    } else if (diskFileInfoVo != null) {
                        updateFileInfo(diskFileInfoVo);
                    } else {
                        presenter.reloadFileList(true, needRefresh);
                    }
                    break;
                }
                case 1000: {
                    String[] paths = data.getStringArrayExtra("paths");
                    presenter.uploadFiles(paths, true);
                    break;
                }
                // A change at the root (dirId 0) forces a full reload and returns. Otherwise only
                // the isSafe flag of the matching folder row is copied.
                case 1001: {
                    DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    if (diskFileInfoVo != null) {
                        if (diskFileInfoVo.dirId == 0) {
                            presenter.reloadFileList(true, needRefresh);
                            return;
                        }
                        // 只用改Flag
                        for (DiskFileInfoVo vo : fileList) {
                            if (vo.isDir && vo.getId() == diskFileInfoVo.getId()) {
                                vo.isSafe = diskFileInfoVo.isSafe;
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                }
                // Nothing is uploaded if no camera Uri was stored.
                case 10000:
                    if (cameraUri != null) {
                        presenter.uploadFiles(new String[]{cameraUri.getPath()}, true);
                    }
                    break;
                case 10001: {
                    String[] paths = data.getStringArrayExtra("bitmapUrls");
                    presenter.uploadFiles(paths, true);
                    break;
                }
                case 10004: {
                    String[] paths = data.getStringArrayExtra("VideoUrls");
                    presenter.uploadFiles(paths, true);
                    break;
                }
            }
        }

        // Sits outside the RESULT_OK check, so the web editor triggers a reload however it was
        // closed.
        if (requestCode == 1004) {
            presenter.reloadFileList(true, needRefresh);
        }
    }

    /**
     * Routes the debounced clicks registered in onCreate. help_iv is registered but has no case,
     * so tapping it does nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.rl_type:
                showFileTypeDialog();
                break;
            case R.id.btn_more:
                showCreateMenu();
                break;
            case R.id.action_select:
                showUploadMenu(v);
                break;
            case R.id.action_more:
                showSortMenu(v);
                break;
            case R.id.img_search:
                DiskSearchActivity.startWithShare(this, shareId, shareType, orgId);
                break;
            case R.id.img_file:
                YunUpDateListActivity.launch(this, orgId, shareType, shareId, 0L, false);
                break;
        }
    }

    /**
     * The ids must be read from the Intent before the presenter is built, because the presenter is
     * constructed from them. The adapter is given fileList itself so later in-place edits show up
     * in the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so the onEventMainThread handlers receive events for the whole
        // life of the screen; onDestroy unregisters.
        EventBus.getDefault().register(this);
        orgId = getIntent().getLongExtra("orgId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        fromNewIndex = getIntent().getBooleanExtra("fromNewIndex", false);
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            // Without a name extra, the title comes from the cloud-disk repository using the same
            // four ids.
            name = ServiceLocator.getInstance().getCloudDiskRepository().getDisplayName(this, orgId, shareType, shareId, dirId);
        }
        titleTv.setText(name);
        // Search is offered only at the root folder.
        if (dirId == 0) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }


        presenter = new DiskFileListPresenter(this, orgId, shareType, shareId, dirId);

        recyclerView.setLayoutManager(new com.belrebex.component.widget.recyclerview.LinearLayoutManager(this));
        adapter = new DiskFileAdapter(this, this, presenter.isSafeEnabled(), fileList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first visible child's top is at or
                // below the list's top edge, or when the list is empty. A negative top means the
                // list is scrolled.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);

            }
        });
        refreshLayout.setOnRefreshListener(this);
        docTabLayout.setAction(this);
        // Tabs are added in the same order as the category values 0 to 6 and the type dialog
        // labels.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.disk_file_index_all);
        tabLayout.addTab(tab);

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(R.string.disk_file_index_word);
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(R.string.disk_file_index_pic);
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setText(R.string.disk_file_index_zip);
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setText(R.string.disk_file_index_video);
        tabLayout.addTab(tab4);

        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setText(R.string.disk_file_index_audio);
        tabLayout.addTab(tab5);

        TabLayout.Tab tab6 = tabLayout.newTab();
        tab6.setText(R.string.disk_file_index_other);
        tabLayout.addTab(tab6);
        // The listener is attached only after all tabs exist, so adding tabs does not run
        // onTabSelected and start extra reloads.
        tabLayout.addOnTabSelectedListener(this);

        // The first load is forced.
        presenter.reloadFileList(true, needRefresh);
        setDebouncedClick(findViewById(R.id.back), this);
        setDebouncedClick(findViewById(R.id.help_iv), this);
        setDebouncedClick(findViewById(R.id.action_more), this);
        setDebouncedClick(findViewById(R.id.action_select), this);
        setDebouncedClick(findViewById(R.id.btn_more), this);
        setDebouncedClick(findViewById(R.id.rl_type), this);
        setDebouncedClick(findViewById(R.id.img_file), this);
        setDebouncedClick(findViewById(R.id.img_search), this);
        updateEmptyViewSubtitle();
        // The personal share (type 1) root shows the avatar toolbar and asks the presenter for
        // space usage. Other share types hide the toolbar and, at the root, set a subtitle for
        // types 2 and 4.
        if (shareType == 1) {
            if (dirId == 0) {
                toolbarLayout.setVisibility(View.VISIBLE);
                imgHeader.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
                presenter.loadSpaceInfo();
            } else {
                toolbarLayout.setVisibility(View.GONE);
            }
        } else {
            toolbarLayout.setVisibility(View.GONE);
            if (dirId == 0) { // 根目录显示title sub title
                if (shareType == 2) {
                    titleBar.setSubTitle(getString(R.string.disk_public_sub_title));
                } else if (shareType == 4) {
                    titleBar.setSubTitle(getString(R.string.disk_share_list_sub_title));
                }
            }
        }
        // sortType is passed as the second argument. The upload badge itself is changed only in
        // the EventUpload handler at the end of the class.
        UploadCountLoader.loadUploadNum(orgId, sortType);
    }

    /**
     * Unregisters from EventBus and detaches the view so that late presenter callbacks stop
     * reaching this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    /**
     * Shows the presenter's error text as a toast.
     */
    @Override
    public void onError(String error) {
        showToastText(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_index;
    }

    /**
     * Any file edit event forces a full reload, whatever file it concerns.
     */
    public void onEventMainThread(EventFileEdit edit) {
        presenter.reloadFileList(true, needRefresh);
    }

    /**
     * EventCloudDisk events are received but not acted on.
     */
    public void onEventMainThread(EventCloudDisk disk) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getShareType() {
        return sortType;
    }

    /**
     * Stores the sub-filter value as the category and reloads. Sub-filter visibility is left as it
     * is, since this filter is only shown while category 1 is selected.
     */
    @Override
    public void onFilterSelected(int filter) {
        this.categoryFilter = filter;
        recyclerView.scrollToPosition(0);
        presenter.reloadFileList(false, needRefresh);
    }

    /**
     * An empty result also hides the create button and clears the rows.
     */
    @Override
    public void onEmpty() {
        btnMore.setVisibility(View.GONE);
        fileList.clear();
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }


    /**
     * A folder opens a nested list with the folder's own org, share and share-type values through
     * startNamed (request 556). A file opens the preview with this screen's ids for request 500,
     * whose result may delete or patch the row.
     */
    @Override
    public void onItemClick(DiskFileInfoVo dirInfo) {
        if (dirInfo.isDir) {
            startNamed(this, dirInfo.name, dirInfo.orgId, dirInfo.id, dirInfo.shareId, dirInfo.shareType);
        } else {
            PreviewActivity.startForResult(this, orgId, shareId, shareType, dirInfo, 500);
        }
    }

    /**
     * Replaces the rows without touching role or tip state, unlike onDirLoaded.
     */
    @Override
    public void onFilesLoaded(List<? extends DiskFileInfoVo> list) {
        fileList.clear();
        fileList.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Row updates need no extra handling here.
     */
    @Override
    public void onItemUpdated(DiskFileInfoVo file) {

    }

    /**
     * Row move events are ignored.
     */
    @Override
    public void onItemMove(DiskFileInfoVo file, int scrollState) {

    }

    /**
     * Exposes the adapter built in onCreate through the view interface.
     */
    @Override
    public DiskFileAdapter getAdapter() {
        return adapter;
    }

    /**
     * The badge shows the upload count only when it is positive, and it is hidden for zero or
     * negative counts.
     */
    public void onEventMainThread(EventUpload event) {
        if (event.uploadNum > 0) {
            tvUploadNum.setVisibility(View.VISIBLE);
            tvUploadNum.setText("" + event.uploadNum);
        } else {
            tvUploadNum.setVisibility(View.GONE);
        }
    }

}
