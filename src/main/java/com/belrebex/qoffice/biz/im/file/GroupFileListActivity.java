/*
 * Shows one folder of a chat group's shared file space as a refreshable list and passes file
 * actions to GroupSpaceFilePresenter. The presenter answers through the GroupSpaceFileView
 * callbacks, which change fileList in place and redraw the adapter. Intent extras carry the org,
 * group, token and folder, and onCreate hands them to the presenter before the first load. Opening
 * a subfolder starts a new instance of this screen. Menus, pickers and other screens report back
 * through onActivityResult by request code, which leads to reloads, uploads, deletes or a copy
 * into the cloud disk.
 */
package com.belrebex.qoffice.biz.im.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventCloudDisk;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileEditActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.file.adapter.GroupFileAdapter;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiVideoSelectorActivity;
import com.belrebex.qoffice.biz.task.tasklist.other.WrapContentLinearLayoutManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import com.belrebex.base.core.ErrorHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own swipe-refresh listener and row-action listener, so pull-to-refresh and the
 * per-row buttons of GroupFileAdapter call the methods below directly.
 */
public class GroupFileListActivity extends SwipeBackActivity<GroupSpaceFilePresenter> implements GroupSpaceFileView, SwipeRefreshLayout.OnRefreshListener, GroupFileAdapter.OnFileActionListener {

    /**
     * Unlike the other views, this id comes from butterknife.R rather than the app's R, and the
     * generated binding looks it up the same way.
     */
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.help_iv)
    FontIcon helpIv;
    @BindView(R.id.bottom_menu_layout)
    View bottomMenuLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.create_dir_tv)
    View createDirTv;
    @BindView(R.id.ap_tip)
    TipBar apTip;


    /**
     * Folder being listed; 0 when the intent carries no long dirId extra.
     */
    private long dirId;
    /**
     * Takes only the values 0 and 1: the sort menu sets 1 for its by-name entry and 0 for its
     * by-time entry, and every load passes it on.
     */
    private int sortType = 0;
    private long orgId;
    private long groupId;
    private String groupToken;

    /**
     * Starts from the intent extra and is replaced by onPermissionResult; canEditFile, the sort
     * menu and child folders opened from here all read it.
     */
    private boolean canEdit;

    // adapter
    private List<GroupSpaceFileVo> fileList = new ArrayList<>();
    /**
     * Built over fileList itself, so fileList must be changed in place (clear/add/remove) and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private GroupFileAdapter adapter;

    private ListDialog moreDialog;
    private CommonDialog confirmDialog;
    private ListDialog uploadDialog;

    /**
     * Maps user id to group member, filled once in onCreate from the cached group; showFileMenu
     * uses it to name the creator of a file.
     */
    private Map<String, GroupUser> memberMap = new HashMap<>();

    /**
     * A user may change a file either with folder-wide edit rights or as its uploader, for example
     * canEdit false but file.uid equal to the current uid gives true.
     */
    private boolean canEditFile(GroupSpaceFileVo file) {
        return canEdit || AccountManager.getInstance().getUid().equals(file.uid);
    }

    /**
     * Opens the group's top-level folder: no name extra, so the title falls back to the group-file
     * string, and no canEdit extra, so rights start false until the presenter answers.
     */
    public static void start(Context context, long orgId, String groupToken, long groupId) {
        Intent intent = new Intent(context, GroupFileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", (int) 0);
        context.startActivity(intent);
    }

    /**
     * Used for subfolders; the caller's edit rights and the folder name are passed down so the
     * child screen starts with the same permissions and its own title.
     */
    public static void startWithDir(Context context, long orgId, String groupToken, long groupId, long dirId, String folderName, boolean canEdit) {
        Intent intent = new Intent(context, GroupFileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("name", folderName);
        intent.putExtra("canEdit", canEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Views must be bound before anything below touches them, and the presenter needs
        // setFolderInfo before loadFileList so the first request targets the right group and
        // folder.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_file_list);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy; it lets onEventMainThread reload the list when
        // cloud-disk events arrive.
        EventBus.getDefault().register(this);
        DiskTaskManager.getInstance().loadDownloadList();
        orgId = getIntent().getLongExtra("orgId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        String name = getIntent().getStringExtra("name");
        groupToken = getIntent().getStringExtra("groupToken");
        canEdit = getIntent().getBooleanExtra("canEdit", false);

        presenter.setFolderInfo(orgId, groupId, groupToken, dirId);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new GroupFileAdapter(this, fileList, this, emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            // Pull-to-refresh is allowed only while the first attached row's top edge is not above
            // the list's top, so a downward swipe mid-list scrolls instead of refreshing; an empty
            // list leaves top at 0 and keeps it enabled.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View c = recyclerView.getChildAt(0);
                    top = c.getTop();
                }
                refreshLayout.setEnabled(top >= 0);
            }

        });
        refreshLayout.setOnRefreshListener(this);
        String title = TextUtils.isEmpty(name) ? getString(R.string.group_file) : name;
        titleTv.setText(title);

        // The list load and the permission query are both asked for here; their results arrive
        // later through onFileListLoaded and onPermissionResult.
        presenter.loadFileList(true, sortType);
        presenter.queryPermission();

        bindClickListeners();

        // Members are read from the locally cached group; if the group is not cached the map stays
        // empty and the file menus simply show no creator hint.
        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        if (group != null) {
            memberMap.clear();
            if (CollectionUtils.isNotEmptyCollection(group.members)) {
                for (GroupUser member : group.members) {
                    memberMap.put(member.getUserId(), member);
                }
            }
        }
    }

    /**
     * Each listener is this activity, so the taps end up in onClick; help_iv has no case there and
     * falls to the default branch.
     */
    private void bindClickListeners() {
        setDebouncedClick(findViewById(R.id.back), this);
        setDebouncedClick(findViewById(R.id.create_dir_tv), this);
        setDebouncedClick(findViewById(R.id.help_iv), this);
        setDebouncedClick(findViewById(R.id.action_more), this);
        setDebouncedClick(findViewById(R.id.upload_tv), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events of type 1 cause a reload; other cloud-disk event types are ignored by this
     * screen.
     */
    public void onEventMainThread(EventCloudDisk event) {
        if (event.type == 1) {
            presenter.loadFileList(false, sortType);
        }
    }

    /**
     * Menu items depend on state: a file whose status is not FINISHED offers only delete; a
     * finished folder gets the directory menu or nothing; a finished file gets the full group menu
     * or just send-to-chat, save-to-disk and send-by-mail.
     */
    private void showFileMenu(final GroupSpaceFileVo file) {
        String[] items;
        if (file.status != DiskFileState.FINISHED.value()) {
            items = new String[]{getString(R.string.disk_menu_del)};
        } else if (file.isDir) {
            if (canEditFile(file)) {
                items = getResources().getStringArray(R.array.item_more_dir);
            } else {
                items = new String[0];
            }
        } else {
            if (canEditFile(file)) {
                items = getResources().getStringArray(R.array.item_more_group_file);
            } else {
                items = new String[]{getString(R.string.disk_menu_send_im), getString(R.string.save_to_disk), getString(R.string.disk_menu_send_mail)};
            }
        }

        // The dialog shows a creator hint only when the uploader is still found among the cached
        // group members; otherwise the hint is empty.
        String hint = "";
        if (memberMap.get(file.uid) != null) {
            hint = "创建人：" + memberMap.get(file.uid).getUserName();
        }
        final String[] actions = items;
        moreDialog = new ListDialog(this, file.name, hint, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A folder the user cannot edit gets an empty menu, so any tap returns here
                // without dismissing the dialog.
                if (actions == null || actions.length == 0) {
                    return;
                }

                // Actions are matched by their visible text rather than position, so the string
                // arrays must hold exactly these string resources; a label that matches nothing
                // just closes the dialog.
                if (actions[position].equals(getString(R.string.disk_menu_del))) {
                    showDeleteConfirm(file);
                } else if (actions[position].equals(getString(R.string.disk_menu_rename))) {
                    CreateOrRenameActivity.startGroupRename(GroupFileListActivity.this, groupToken, groupId, file, false);
                } else if (actions[position].equals(getString(R.string.disk_menu_move))) {
                    ArrayList<BaseFileInfo> selectedFiles = new ArrayList<>();
                    selectedFiles.add(file);
                    DiskSelectDirOrFileActivity.startSelectGroupFiles(GroupFileListActivity.this, groupToken, groupId, dirId, selectedFiles, canEdit);
                } else if (actions[position].equals(getString(R.string.disk_menu_move))) {
                    ArrayList<BaseFileInfo> selectedFiles = new ArrayList<>();
                    selectedFiles.add(file);
                    DiskSelectDirOrFileActivity.startSelectGroupFiles(GroupFileListActivity.this, groupToken, groupId, dirId, selectedFiles, canEdit);
                } else if (actions[position].equals(getString(R.string.disk_menu_send_mail))) {
                    sendFileByMail(file);
                } else if (actions[position].equals(getString(R.string.disk_menu_send_im))) {
                    SelectChatActivity.startWithFileInfo(GroupFileListActivity.this, file);
                } else if (actions[position].equals(getString(R.string.save_to_disk))) {
                    // The file is remembered because the destination picker returns later through
                    // onActivityResult with request code 114, where pendingSaveFile supplies the
                    // source group and id.
                    pendingSaveFile = file;
                    DiskSelectDirOrFileActivity.startSelectShareDest(GroupFileListActivity.this, 114);
                }
                moreDialog.dismiss();
            }
        });

        moreDialog.show();
    }

    /**
     * A file with no local path cannot be attached, so the user is only shown a toast; an existing
     * local file above 104857600 bytes (100 × 1024 × 1024) is refused.
     */
    private void sendFileByMail(BaseFileInfo fileInfo) {
        String path = fileInfo.getFilePath();
        if (!TextUtils.isEmpty(path)) {
            File mailFile = new File(path);
            if (mailFile.exists() && mailFile.length() > 104857600) {
                ToastUtils.showTextToast(this, getString(R.string.most_send_mail_file_size));
                return;
            }

            // The mail feature is looked up through the router by key; if no service is registered
            // the call quietly does nothing.
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.startActivityAddAttachment(this, path, fileInfo.getName());
            }
        } else {
            showToastRes(R.string.download_disk_file);
        }
    }

    /**
     * Only the sort order not currently active is offered, so the menu toggles: with sortType 1 it
     * shows by-time, which sets 0, and the other way round.
     */
    private void showSortMenu(View view) {
        final List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (canEdit) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit)));
        }

        if (sortType == 1) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_time)));
        } else {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_name)));
        }
        final TopRightPopupMenu popupMenu = new TopRightPopupMenu(this, items);
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The popup stores each row's index in its view tag, which is used as an index
                // into items to read the chosen label.
                int pos = (int) view.getTag();
                String text = items.get(pos).content;
                if (text.equals(getString(R.string.edit))) {
                    FileEditActivity.startWithGroup(GroupFileListActivity.this, groupToken, groupId, dirId, 0);
                } else if (text.equals(getString(R.string.disk_sort_by_time))) {
                    sortType = 0;
                    presenter.loadFileList(false, sortType);
                } else if (text.equals(getString(R.string.disk_sort_by_name))) {
                    sortType = 1;
                    presenter.loadFileList(false, sortType);
                }
                popupMenu.dismiss();
            }
        });

        popupMenu.showAlignedEnd(view, this);
    }

    /**
     * Positions must match the order of R.array.upload: 0 picks pictures (request 10001), 1 picks
     * videos (10004), 2 picks files (1000), each limited to 9; all three results reach
     * showNotifyDialog.
     */
    private void showUploadMenu() {
        String[] items = getResources().getStringArray(R.array.upload);
        uploadDialog = new ListDialog(this, getResources().getString(R.string.upload_file), items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        MultiPictureSelectorActivity.launchForDisk(GroupFileListActivity.this, 0, 10001, 9);
                        break;
                    case 1:
                        MultiVideoSelectorActivity.launchDiskSelector(GroupFileListActivity.this, 10004, 9);
                        break;
                    case 2:
                        DiskUploadSelectActivity.startWithType(GroupFileListActivity.this, 9, 1000);
                        break;
                    default:
                        break;
                }

                uploadDialog.dismiss();
            }
        });

        uploadDialog.show();
    }

    /**
     * The reload is posted 400 ms later, and the spinner is stopped before it starts, so the list
     * view shows the result rather than the refresh indicator.
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                presenter.loadFileList(true, sortType);
            }
        }, 400);
    }

    @Override
    public void onDelete(GroupSpaceFileVo file) {
        showDeleteConfirm(file);
    }

    /**
     * Long press opens the multi-select editor for the folder, preselecting the file's id only
     * when its status is FINISHED and passing 0 otherwise; without edit rights only a toast
     * appears.
     */
    @Override
    public void onItemLongPress(GroupSpaceFileVo file) {
        if (canEdit) {
            FileEditActivity.startWithGroup(this, groupToken, groupId, dirId, file.status == DiskFileState.FINISHED.value() ? file.id : 0);
        } else {
            showToastText("您无权编辑");
        }
    }

    @Override
    public void onMore(GroupSpaceFileVo file) {
        showFileMenu(file);
    }

    @Override
    public void onTransfer(GroupSpaceFileVo file, boolean resume) {
        presenter.uploadFile(file, resume);
    }

    /**
     * The deleteTmpFile flag is not passed on; removeFile is always called with false here, while
     * the delete confirmation passes true.
     */
    @Override
    public void onStop(GroupSpaceFileVo file, boolean deleteTmpFile) {
        presenter.removeFile(file, false);
    }

    @Override
    public void onFileClick(GroupSpaceFileVo file) {
        // Folders open a new instance of this screen one level down; other files open the download
        // screen with request code 500, whose result may ask for a delete.
        if (file.isDir) {
            startWithDir(this, orgId, groupToken, groupId, file.id, file.name, canEdit);
        } else {
            String extensionName = FileUtils.getExtensionName(file.name);
            if (FileIconUtils.imageExtensions.contains(extensionName)) {
                // open all files of the same kind together, starting at the clicked one
                ArrayList previewFiles = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < fileList.size(); i++) {
                    if (FileIconUtils.imageExtensions.contains(FileUtils.getExtensionName(fileList.get(i).name))) {
                        if (fileList.get(i).equals(file)) {
                            index = previewFiles.size();
                        }
                        previewFiles.add(fileList.get(i));
                    }
                }
                DownloadFileActivity.startForResultFromList(this, groupToken, groupId, previewFiles, index, 500);
            } else {
                DownloadFileActivity.startForResultFromGroup(this, groupToken, groupId, file, 500);
            }
        }
    }

    /**
     * Besides storing the rights, this turns the adapter's select mode on or off and shows or
     * hides the create-folder button, so the UI follows the server's answer.
     */
    @Override
    public void onPermissionResult(boolean edit) {
        canEdit = edit;
        adapter.setSelectMode(canEdit);
        createDirTv.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * The contents are replaced inside the same list object the adapter holds.
     */
    @Override
    public void onFileListLoaded(List<GroupSpaceFileVo> files) {
        fileList.clear();
        fileList.addAll(files);
        adapter.notifyDataSetChanged();
    }

    /**
     * Neither argument is used; the adapter is only redrawn from whatever fileList holds at this
     * point.
     */
    @Override
    public void onFileUpdated(GroupSpaceFileVo oldFile, GroupSpaceFileVo newFile) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Transfers whose status is not FINISHED are cancelled through removeFile, while finished
     * files and folders are deleted on the server through deleteFiles with a one-element list.
     */
    public void showDeleteConfirm(GroupSpaceFileVo file) {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                if (file.status != DiskFileState.FINISHED.value()) {
                    presenter.removeFile(file, true);
                } else {
                    List<GroupSpaceFileVo> files = new ArrayList<>();
                    files.add(file);
                    presenter.deleteFiles(files);
                }
            }
        });
        confirmDialog.setConfirmText(getString(R.string.disk_del_confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        // The description wording depends on whether a folder or a single file is being deleted.
        confirmDialog.setTitleAndDesc("", getString(file.isDir ? R.string.disk_del_dir_tip : R.string.disk_del_file_tip));
        confirmDialog.show();
    }

    @Override
    public void onFileRemoved(GroupSpaceFileVo file) {
        fileList.remove(file);
        adapter.notifyDataSetChanged();
    }

    /**
     * New uploads are inserted at the front, so they appear above the existing entries.
     */
    @Override
    public void onFilesUploaded(List<GroupSpaceFileVo> files) {
        fileList.addAll(0, files);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFilesDeleted(List<GroupSpaceFileVo> files) {
        fileList.removeAll(files);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Both buttons start the upload; the only difference is the notify flag: confirm sends true
     * and cancel sends false.
     */
    public void showNotifyDialog(final String[] paths) {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.uploadPaths(paths, true);
            }
        });
        confirmDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                presenter.uploadPaths(paths, false);
            }
        });
        confirmDialog.setConfirmText("通知");
        confirmDialog.setCancelText("不通知");
        confirmDialog.setTitleAndDesc("", "上传是否通知群内成员");
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, is ignored for every
        // request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 113) {
                presenter.loadFileList(false, sortType);
            } else if (requestCode == 114) {
                // Only a cloud-disk folder picked as DiskFileInfoVo is accepted as the save
                // target; the copy also needs pendingSaveFile, set before the picker was started.
                BaseFileInfo fileInfo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
                if (fileInfo instanceof DiskFileInfoVo) {
                    DiskFileInfoVo file = (DiskFileInfoVo) fileInfo;
                    if (pendingSaveFile != null) {
                        saveToDisk(pendingSaveFile.groupId, pendingSaveFile.groupToken, pendingSaveFile.id, file);
                    }
                }
            } else if (requestCode == 1000) {
                String[] paths = data.getStringArrayExtra("paths");
                showNotifyDialog(paths);
            } else if (requestCode == 10001) {
                String[] paths = data.getStringArrayExtra("bitmapUrls");
                showNotifyDialog(paths);
            } else if (requestCode == 10004) {
                String[] videoPaths = data.getStringArrayExtra("VideoUrls");
                showNotifyDialog(videoPaths);
            } else if (requestCode == 555 || requestCode == 556) {
                presenter.loadFileList(false, sortType);
            } else if (requestCode == 995 || requestCode == 996) {
                presenter.loadFileList(false, sortType);
            } else if (requestCode == 500) {
                // Request 500 comes from the download screen: a del_fileid other than the default
                // -1 deletes the matching rows through the presenter; a missing intent or id
                // triggers a plain reload.
                if (data != null) {
                    long fileId = data.getLongExtra("del_fileid", -1);
                    if (fileId != -1) {
                        List<GroupSpaceFileVo> deleteList = new ArrayList<>();
                        for (GroupSpaceFileVo spaceFileVo : fileList) {
                            if (spaceFileVo.getId() == fileId) {
                                deleteList.add(spaceFileVo);
                            }
                        }
                        if (CollectionUtils.isNotEmptyCollection(deleteList)) {
                            presenter.deleteFiles(deleteList);
                        }
                    } else {
                        presenter.loadFileList(false, sortType);
                    }
                } else {
                    presenter.loadFileList(false, sortType);
                }
            }
        }
    }

    /**
     * Holds the file chosen for save-to-disk between starting the destination picker and receiving
     * its result.
     */
    private GroupSpaceFileVo pendingSaveFile;


    /**
     * The copy runs on the io scheduler; loading is hidden on both success and error, and errors
     * are shown as a toast of the handler's message.
     */
    public void saveToDisk(long groupId, String groupToken, long fileId, DiskFileInfoVo destFolder) {
        showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                showToastRes(R.string.disk_save_success);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorHandler.dispatchError(e, (code, message) -> showToastText(message));
            }
        };
        new CloudDiskFileService().copyGroupSpaceFileToCDisk(destFolder.orgId,
                destFolder.shareType, destFolder.shareId, destFolder.id, fileId, groupId, groupToken)
                .compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        // The observer is kept in the inherited disposables collection together with the screen's
        // other subscriptions.
        disposables.add(observer);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.create_dir_tv:
                CreateOrRenameActivity.startCreate(this, groupToken, groupId, dirId);
                break;
            case R.id.action_more:
                showSortMenu(view);
                break;
            case R.id.upload_tv:
                showUploadMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Every exit, including the back button, reports RESULT_OK to a caller that started this
     * screen for a result.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public GroupSpaceFilePresenter createPresenter() {
        return new GroupSpaceFilePresenter(this);
    }

}
