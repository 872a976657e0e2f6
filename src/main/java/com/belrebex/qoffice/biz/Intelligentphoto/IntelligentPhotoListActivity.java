/*
 * Lists, pages through and manages scanned PDF files stored for one organisation. The activity
 * asks IntelligentPhotoListPresenter for data and gets results back through the
 * IntelligentPhotoListView callbacks. Paging state lives in mPage and mTotal, which onLoadMore and
 * showFileList both read and change. Tapping a row fetches a download URL, downloads the file and
 * opens it. Each row's "more" button records mSelectedFile and opens an action menu that forwards,
 * saves to the cloud disk, renames or deletes the file. An IntelligentEvent from EventBus reloads
 * the list from page 1.
 */
package com.belrebex.qoffice.biz.Intelligentphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.OKHttpUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.uploadlibrary.listener.impl.UIProgressListener;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.IntelligentEvent;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.xrecyclerview.BaseRecyclerAdapter;
import com.belrebex.core.widget.xrecyclerview.RecyclerViewHolder;
import com.belrebex.core.widget.xrecyclerview.XRecyclerView;
import com.belrebex.core.widget.xrecyclerview.RecyclerViewHelper;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;
import com.belrebex.qoffice.biz.Intelligentphoto.model.IntelligentBeanInfo;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.enterpriseserve.CropperScanActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IntelligentPhotoListActivity extends AppBaseActivity<IntelligentPhotoListPresenter> implements IntelligentPhotoListView {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.camera)
    RelativeLayout camera;
    @BindView(R.id.tips_view)
    TipsView tips_view;


    /**
     * Handed to the adapter once in initView as its starting list; later pages replace or extend
     * the adapter's data.
     */
    List<File> mFiles = new ArrayList<>();
    Long mOrgId;
    private BaseRecyclerAdapter mAdapter;
    /**
     * One-based page number of the last requested page. onLoadMore increments it before
     * requesting, and showFileList decrements it again when that page comes back empty.
     */
    int mPage = 1;
    private ListDialog mActionDialog;
    /**
     * Total row count reported by the server, taken from IntelligentBeanInfo.getCode() on each
     * non-empty page; zero until the first rows arrive.
     */
    int mTotal = 0;
    /**
     * Row whose "more" button was pressed last. The menu actions and the save-to-disk result in
     * onActivityResult act on this row, so it must be set before any of them run.
     */
    private CloudStorageFileInfo mSelectedFile;

    /**
     * Passes the organisation id as the "orgId" extra. onCreate falls back to the current
     * account's organisation when that extra is missing.
     */
    public static void launch(Activity activity, long orgId) {

        Intent intent = new Intent(activity, IntelligentPhotoListActivity.class);
        intent.putExtra("orgId", orgId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_photo;
    }

    /**
     * Downloads url into the app's picture PDF folder under the file's own name. Action 3 then
     * forwards the file to a chat, and any other action opens it in DownloadFileActivity.
     */
    private void downloadFile(final CloudStorageFileInfo fileInfo, final String url, final int action) {
        String downlaodPath = FileUtils.getAppPDFPath_Picture(this) + File.separator + fileInfo.getName();
        File file = new File(downlaodPath);
        // Returns without downloading when the name resolves outside the target folder, for
        // example a name containing "../".
        if (!isInsideFolder(new File(FileUtils.getAppPDFPath_Picture(this)), file)) {
            return;
        }
        // Deletes any earlier copy with the same name first, so the new download does not land on
        // stale content.
        if (file.exists()) {
            file.delete();
        }
        OKHttpUtils.downloadAndSaveFile(this, url, downlaodPath, new UIProgressListener() {
            @Override
            public void onUIFinish(long totalBytes, long currentBytes, boolean done) {
                super.onUIFinish(totalBytes, currentBytes, done);
                dismissLoadingDialog();
                if (done) {
                    // Rebuilds the same path used for the download, because the listener runs
                    // later and does not keep the earlier local variables.
                    String filePath = FileUtils.getAppPDFPath_Picture(IntelligentPhotoListActivity.this) + File.separator + fileInfo.getName();
                    File file = new File(filePath);
                    if (action == 3) {
                        uploadAndForward(fileInfo, url, file);
                    } else {
                        DownloadFileActivity.startFromLocalFileWithType(IntelligentPhotoListActivity.this,
                                filePath, fileInfo.getName(), file.length(), 103);
                    }

                }
            }

            @Override
            public void onUIProgress(long totalBytes, long remainingBytes, boolean done) {

            }

            @Override
            public void onUIStart(long totalBytes, long remainingBytes, boolean done) {
                super.onUIStart(totalBytes, remainingBytes, done);
                showLoadingDialog();
            }
        }, 0);
    }

    /**
     * Tests containment on canonical paths, so "..", "." and symbolic links are resolved before
     * comparing. If either path cannot be resolved, the IOException is treated as "not inside".
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator stops sibling prefixes from matching. With base
            // "/data/pics", the file "/data/pics2/a.pdf" fails because it does not start with
            // "/data/pics/", while "/data/pics/a.pdf" passes.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void initView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        // The "intelligent" preference is set the first time the camera button is used, after
        // which the tips view stays hidden.
        if (PrefsHelper.getInstance().getBoolean("intelligent")) {
            tips_view.setVisibility(View.GONE);
        }

        initBackButton();
        camera.setOnClickListener(v -> {
            PrefsHelper.getInstance().putBoolean2("intelligent", true);
            tips_view.setVisibility(View.GONE);
            // Opens the scanner. The request code 1111 is not handled in onActivityResult; the
            // list instead refreshes through IntelligentEvent.
            CropperScanActivity.start(this, 100, 1111, 2);
        });
        RecyclerViewHelper.init(mRecyclerView, this);

        // Only load-more paging is used. Pull-to-refresh is off, so a reload of page 1 comes only
        // from onCreate or IntelligentEvent.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(false);

        mAdapter = new BaseRecyclerAdapter<CloudStorageFileInfo, RecyclerViewHolder>(this,
                R.layout.item_intelligent_photo) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position) {
                final CloudStorageFileInfo fileInfo = dataList.get(position);
                holder.setText(R.id.text, fileInfo.getName());
                // createTime is in seconds and the formatter takes milliseconds, so 1,000 becomes
                // 1,000,000. The long literal keeps the multiplication in long arithmetic.
                holder.setText(R.id.time, DateUtils.formatDateTime(fileInfo.getCreateTime() * 1000L));
                RelativeLayout layout = holder.getItemView().findViewById(R.id.more);
                layout.setOnClickListener(v -> {
                    // Records the row before opening the menu, because the cached menu dialog
                    // reads mSelectedFile rather than its argument.
                    mSelectedFile = fileInfo;
                    showMoreMenu(fileInfo);
                });

                holder.getItemView().setOnClickListener(v -> {
                    // Action 0 makes downloadFile open the file after the download finishes.
                    getPresenter().fetchDownloadUrl(mOrgId, fileInfo, 0);
                });

            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mFiles);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Stops paging once the loaded rows reach the server total. With mTotal 25 and 20
                // rows, page 2 is requested; once 5 more rows arrive, 25 >= 25 ends paging.
                if (mAdapter.getData().size() >= mTotal) {
                    mRecyclerView.loadMoreComplete();
                } else {
                    loadData(++mPage);
                }

            }
        });

    }

    private void loadData(int page) {
        getPresenter().loadIntelligentPhotos(mOrgId, page);

    }

    /**
     * Copies mSelectedFile into the folder chosen in the folder picker, using the organisation,
     * share type, share id and folder id from the picker's result.
     */
    private void saveDiskFile(DiskFileInfoVo fileInfoVo) {

        saveToDisk(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileInfoVo.id
                , mSelectedFile.getFileCode(), mSelectedFile.getName());
    }

    /**
     * Opens the chat picker with the disk entry attached. type sets the message kind: 5 for a file
     * with a download URL, 43 for a cloud file referenced by its file code.
     */
    private void forwardToChat(DiskVo fileInfo, int type) {

        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setType(type);
        forwardMessageVo.setContent(fileInfo.getFileName());
        forwardMessageVo.setDisk(fileInfo);
        SelectChatActivity.startWithMessage(IntelligentPhotoListActivity.this, forwardMessageVo);
    }

    /**
     * Forwards at once when a download URL is already known. Otherwise it uploads the local file
     * first and forwards with the URL the upload returns, dismissing the loading dialog on both
     * success and error.
     */
    private void uploadAndForward(final CloudStorageFileInfo fileInfo, String url, File file) {
        DiskVo diskVo = new DiskVo();
        diskVo.setFileName(fileInfo.getName());
        diskVo.setFileSize(file.length());
        diskVo.setType(0);
        if (!TextUtils.isEmpty(url)) {
            diskVo.setDownloadUrl(url);
            forwardToChat(diskVo, 5);
        } else {
            showLoadingDialog();
            AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(file.getAbsolutePath(), false, new DataCallback2<String>(this) {
                @Override
                public void onException(int res, String msg) {
                    super.onException(res, msg);
                    dismissLoadingDialog();
                }

                @Override
                protected void onDataSuccess(String s) {
                    dismissLoadingDialog();
                    diskVo.setDownloadUrl(s);
                    forwardToChat(diskVo, 5);
                }
            });
        }

    }

    /**
     * Pre-fills the edit box with the current name passed through getFileNameNoEx, and limits
     * input to 100 characters.
     */
    private void showRenameDialog(CloudStorageFileInfo fileInfo) {

        View dialogLayout = View.inflate(this, R.layout.dialog_create_dialog, null);
        final EditText nameEdit = dialogLayout.findViewById(R.id.create_group_name);
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        nameEdit.setText(FileUtils.getFileNameNoEx(fileInfo.getName().trim()));

        CommonDialog dialog = new CommonDialog(this, true);

        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Checks the raw text first, then checks again after trimming and getFileNameNoEx,
                // so input made only of spaces is rejected too.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ToastUtils.showTextToast(IntelligentPhotoListActivity.this, "请输入文件名称");
                    return;
                }

                String name = FileUtils.getFileNameNoEx(nameEdit.getText().toString().trim());
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showTextToast(IntelligentPhotoListActivity.this, "请输入正确文件名");
                    return;
                }
                // Every renamed file gets a ".pdf" suffix, whatever the user typed.
                String fileName = name + ".pdf";

                getPresenter().renameFile(mOrgId, fileInfo, fileName);
            }
        });

        dialog.setKeepOpenOnConfirm(false);
        dialog.setTitleText("文件名称");
        dialog.setCustomView(dialogLayout);
        dialog.setCancelable(true);
        dialog.show();
        // Waits 100 ms so the dialog is showing before focus is requested and the soft keyboard is
        // asked to appear.
        ThreadUtils.runDelayed(() -> {
            nameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
        }, 100L);
    }


    @Override
    public IntelligentPhotoListPresenter createPresenter() {
        return new IntelligentPhotoListPresenter();
    }

    /**
     * Runs the server-side copy on the IO scheduler and adds the subscription to disposables. The
     * loading indicator is hidden on both completion and error, and errors are turned into a toast
     * by ErrorMessages.handleDiskError.
     */
    public void saveToDisk(long orgId, int shareType, long shareId, long folderId, String fileKey, String fileName) {
        showLoading();
        disposables.add(new CloudDiskFileService().copyFileToCDisk(orgId, shareType, shareId, folderId, fileKey, fileName)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        showToastRes(R.string.disk_save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorMessages.handleDiskError(e, (res, msg) -> showToastText(msg));
                    }
                }));
    }

    /**
     * Builds the menu dialog once and reuses it. The click listener does not depend on the
     * argument, because every action reads mSelectedFile.
     */
    public void showMoreMenu(CloudStorageFileInfo fileInfo) {
        Dialog existing = mActionDialog;
        if (existing != null) {
            existing.show();
        } else {
            final String[] menus = {"转发至聊天", "保存至云盘", "重命名", "删除"};
            mActionDialog = new ListDialog(this, menus);
            mActionDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dispatch matches on the label text, so each label in menus needs an
                    // identical case string, or that entry does nothing.
                    switch (menus[position]) {
                        case "保存至云盘":
                            // Request code 113 is what onActivityResult checks before calling
                            // saveDiskFile.
                            DiskSelectDirOrFileActivity.startSelectShareDest(IntelligentPhotoListActivity.this, 113);
                            break;
                        case "重命名":
                            showRenameDialog(mSelectedFile);
                            break;
                        case "删除":
                            final CommonDialog dialog = new CommonDialog(IntelligentPhotoListActivity.this);
                            dialog.setDescText("您确定要删除吗?");
                            dialog.setConfirmListener(() -> {
                                getPresenter().deleteFile(mOrgId, mSelectedFile);
                            });
                            dialog.show();
                            break;
                        case "转发至聊天":
                            DiskVo diskVo = new DiskVo();
                            diskVo.setFileName(mSelectedFile.getName());
                            diskVo.setFileSize(mSelectedFile.getFileSize());
                            diskVo.setType(1);
                            diskVo.setCode(mSelectedFile.getFileCode());
                            forwardToChat(diskVo, 43);
                            break;
                        default:
                            break;
                    }

                    // Runs after every item, including delete, whose confirmation dialog is
                    // separate and stays open.
                    mActionDialog.dismiss();
                }
            });
            mActionDialog.show();
        }
    }

    @Override
    public void showFileList(IntelligentBeanInfo files) {

        if (files.getList().isEmpty())
        {
            // An empty first page (or nothing shown) means the list is truly empty, so clear the
            // rows, reset to page 1 and show the empty state.
            if (mAdapter.getData().isEmpty() || mPage == 1) {
                mPage = 1;
                mAdapter.setData(files.getList());
                mEmptyLayout.setVisibility(View.VISIBLE);
                if (PrefsHelper.getInstance().getBoolean("intelligent")) {
                    tips_view.setVisibility(View.GONE);
                }else {
                    tips_view.setVisibility(View.VISIBLE);
                }


            } else {
                // An empty later page means there are no more rows. This undoes the increment from
                // onLoadMore, so the next attempt asks for the same page again.
                mPage--;
                mRecyclerView.loadMoreComplete();
            }
        }
         else {
             // The total is refreshed from every non-empty page, so onLoadMore compares against
             // the newest count.
             mTotal = files.getCode();
            mEmptyLayout.setVisibility(View.GONE);
            // Page 1, including a reload after IntelligentEvent, replaces the rows. Later pages
            // are appended.
            if (mPage == 1) {
                mAdapter.setData(files.getList());
            } else {
                mAdapter.addData(files.getList());
                mRecyclerView.loadMoreComplete();
            }
        }
    }

    @Override
    public void onDownloadUrlReady(CloudStorageFileInfo fileInfo, String url, int action) {
        // An empty URL is ignored, so nothing is downloaded or opened.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        downloadFile(fileInfo, url, action);
    }

    @Override
    public void onRenameSuccess(CloudStorageFileInfo fileInfo, String name) {
        // Changes the name in place on the object the adapter holds, so a full redraw is enough to
        // show it.
        fileInfo.setName(name);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(CloudStorageFileInfo fileInfo) {
        // Removes the row by object equality, using the same instance the menu passed to the
        // presenter.
        mAdapter.getData().remove(fileInfo);
        // Deletes a cached copy under the cache's APP_PDF folder, and only when the name resolves
        // inside that folder.
        final File realFile = new File(FileUtils.getCachePath(this) + File.separator + "APP_PDF" + File.separator + fileInfo.getName());
        if (isInsideFolder(new File(FileUtils.getCachePath(this) + File.separator + "APP_PDF"), realFile)
                && realFile.exists()) {
            realFile.delete();
        }
        // Shows the empty layout when the last row is deleted. The tips view is not changed here.
        if (mAdapter.getData().size() == 0) {
            mAdapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful folder-picker result carrying a DiskFileInfoVo triggers a save. Every
        // result is still passed to the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == 113) {// 保存至云盘
                if (data.hasExtra("diskFileInfoVo")) {
                    DiskFileInfoVo fileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    if (fileInfoVo != null) {
                        saveDiskFile(fileInfoVo);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String errorMsg) {
        showToastText(errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here must be matched by the unregister in onDestroy, or EventBus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
        mOrgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        initView();
        loadData(mPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for every IntelligentEvent. Resetting mPage to 1 makes
     * showFileList replace the rows instead of appending them.
     */
    public void onEventMainThread(IntelligentEvent event) {
        mPage=1;
        loadData(mPage);

    }
}
