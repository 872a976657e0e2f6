/*
 * Shows a directory's finished files in selection mode and lets the user delete them or move them
 * elsewhere, for either an organisation disk or a group space. The launch extras read in onCreate
 * pick the mode: an empty groupToken routes loading, deleting and moving to the organisation APIs,
 * otherwise to the group ones. Loaded items reach fileList through fileListObserver, and the
 * adapter's selection callbacks drive the counter, the button states and the select-all label.
 * Deletion goes through a confirmation dialog, and every exit passes through finish, which reports
 * RESULT_OK to the caller.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileListAdapter;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileApi;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class FileEditActivity extends AppBaseActivity implements FileListAdapter.SelectionListener {

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.select_file_size_tv)
    TextView selectFileSizeTv;
    @BindView(R.id.select_all_tv)
    TextView selectAllBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.move_tv)
    View moveBtn;
    @BindView(R.id.del_tv)
    View delBtn;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.edit_bottom_layout)
    LinearLayout editBottomLayout;
    @BindView(R.id.edit_line)
    View editLine;

    /**
     * Launch parameters from the intent. An empty or absent groupToken is the test that selects
     * organisation mode throughout the activity.
     */
    private long orgId;
    private int shareType;
    private long shareId;
    private long dirId;
    private long fileId;
    private long groupId;
    private String groupToken;

    /**
     * Both operators are created in onCreate whatever the mode; deleteFiles uses only the one that
     * matches groupToken.
     */
    private GroupSpaceFileApi imFileOperator;
    private CloudDiskService cloudFileOperator;

    private FileListAdapter adapter;

    /**
     * The label reads cancel-all while every item is selected and select-all otherwise.
     */
    private void updateSelectAllText() {
        if (adapter.isAllSelected()) {
            selectAllBtn.setText(R.string.disk_select_cancel_all);
        } else {
            selectAllBtn.setText(R.string.disk_select_all);
        }
    }

    /**
     * This is the same list object handed to the adapter in onCreate, so it is changed in place
     * and the adapter notified, never replaced.
     */
    private List<BaseFileInfo> fileList = new ArrayList<>();

    /**
     * Called once from onCreate. fileListObserver is a single-use DisposableObserver, so a second
     * subscription with it would not deliver data.
     */
    private void loadFiles() {
        if (TextUtils.isEmpty(groupToken)) {
            //组织文件
            disposables.add(ServiceLocator.getInstance().getCloudDiskRepository().observeFiles(orgId, shareType, shareId, dirId, 0, true)
                    .map(list -> CloudDiskMapper.INSTANCE.toBaseFileInfo(list))
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(fileListObserver));
        } else {
            //群文件
            disposables.add(ServiceLocator.getInstance().getGroupSpaceDao().queryFileList(
                    groupId, dirId, 0)
                    .map(list -> new ArrayList<BaseFileInfo>(list))
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(fileListObserver));
        }
    }


    /**
     * Receives the loaded list for either mode; errors become a toast through the shared disk
     * error handler.
     */
    private io.reactivex.observers.DisposableObserver<List<BaseFileInfo>> fileListObserver = new io.reactivex.observers.DisposableObserver<List<BaseFileInfo>>() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            ErrorMessages.handleDiskError(e, (code, msg) -> showToastText(msg));
        }

        // Keeps only items whose status equals FINISHED, and each emission replaces the previous
        // contents. For example, three items of which two are finished leave fileList with two
        // entries.
        @Override
        public void onNext(List<BaseFileInfo> diskFileInfos) {

            fileList.clear();
            for (BaseFileInfo item : diskFileInfos
            ) {
                if (item.status == DiskFileState.FINISHED.value()) {
                    fileList.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Opens the screen for an organisation directory with no transition animation. fileId is
     * stored under the key id and names the item preselected on entry; 0 selects nothing. The
     * result comes back under request code 555.
     */
    public static void startWithOrg(Activity activity, long orgId, int shareType, long shareId, long dirId, long fileId) {
        activity.overridePendingTransition(0, 0);
        Intent intent = new Intent(activity, FileEditActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("id", fileId);
        activity.startActivityForResult(intent, 555);
    }

    /**
     * Group variant. It sets groupToken, which switches the activity into group mode, and leaves
     * orgId, shareType and shareId at their default of 0.
     */
    public static void startWithGroup(Activity activity, String groupToken, long groupId, long dirId, long fileId) {
        activity.overridePendingTransition(0, 0);
        Intent intent = new Intent(activity, FileEditActivity.class);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("id", fileId);
        activity.startActivityForResult(intent, 555);
    }

    /**
     * Inserts the item at the top of the list, not the end, then refreshes the adapter.
     */
    public void addFileInfo(BaseFileInfo fileInfo) {
        fileList.add(0, fileInfo);
        adapter.notifyDataSetChanged();
    }

    /**
     * Kept in a field so the confirm callback can dismiss the dialog it belongs to.
     */
    private CommonDialog deleteConfirmDialog;


    /**
     * Zero selected disables delete and move; any positive count enables both. The counter shows
     * the count, so 3 formats disk_select_file_size with 3.
     */
    @Override
    public void onSelectionChanged(int count) {
        selectFileSizeTv.setText(getString(R.string.disk_select_file_size, count));
        if (count == 0) {
            delBtn.setEnabled(false);
            moveBtn.setEnabled(false);
        } else {
            delBtn.setEnabled(true);
            moveBtn.setEnabled(true);
        }
        updateSelectAllText();

    }

    /**
     * Its methods are passed as plain callbacks in deleteFiles rather than subscribed. Success
     * reports RESULT_OK and closes the screen; failure shows a toast and keeps the screen open.
     */
    private io.reactivex.observers.DisposableCompletableObserver deleteObserver = new io.reactivex.observers.DisposableCompletableObserver() {
        @Override
        public void onComplete() {
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(Throwable throwable) {
            ErrorMessages.handleDiskError(throwable, (code, msg) -> showToastText(msg));
        }
    };


    /**
     * Returns without any request unless CollectionUtils reports the list as non-empty. Otherwise
     * it deletes through the organisation or the group operator, depending on groupToken.
     */
    public void deleteFiles(List<BaseFileInfo> selectFiles) {
        if (!CollectionUtils.isNotEmptyCollection(selectFiles)) {
            return;
        }
        if (TextUtils.isEmpty(groupToken)) {
            disposables.add(cloudFileOperator.deleteFiles(orgId, shareType, shareId, dirId, selectFiles)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(deleteObserver::onComplete, deleteObserver::onError));
        } else {
            disposables.add(imFileOperator.deleteFiles(groupId, groupToken, dirId, selectFiles)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(deleteObserver::onComplete, deleteObserver::onError));
        }
    }

    public void showDeleteConfirm() {
        // The selection is captured when the dialog opens, and confirming deletes exactly that
        // list.
        final ArrayList<BaseFileInfo> selectFiles = adapter.getSelectedFiles();
        String message = getString(R.string.disk_del_file_tip);
        //共选中多少个文件类型
        int type = CloudDiskUtils.getSelectionType(selectFiles);
        switch (type) {
            case 1: //文件
                message = getString(R.string.disk_del_file_tip);
                break;
            case 2://文件夹
                message = getString(R.string.disk_del_dir_tip);
                break;
            case 3: //文件和文件夹
                message = getString(R.string.disk_del_multiple_file_tip);
                break;
        }
        deleteConfirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteConfirmDialog.dismiss();
                deleteFiles(selectFiles);
            }
        });
        deleteConfirmDialog.setConfirmText(getString(R.string.disk_del_confirm));
        deleteConfirmDialog.setCancelText(getString(R.string.cancel));
        deleteConfirmDialog.setTitleAndDesc("", message);
        deleteConfirmDialog.show();
    }

    /**
     * Every exit, including cancel, reports RESULT_OK, so the caller always receives that code.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Only RESULT_OK results are acted on. Request 113 closes this screen too, and 997 inserts the
     * returned item when the diskFileInfoVo extra is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 113:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 997:
                    if (data.hasExtra("diskFileInfoVo")) {
                        BaseFileInfo vo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
                        addFileInfo(vo);
                    }
                    break;
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_tv:  //删除
                showDeleteConfirm();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            // Move passes the current selection to the directory picker, with organisation or
            // group parameters chosen by groupToken.
            case R.id.move_tv:
                if (TextUtils.isEmpty(groupToken)) {
                    DiskSelectDirOrFileActivity.startSelectForMove(this, orgId, shareType, shareId, dirId, adapter.getSelectedFiles());
                } else {
                    DiskSelectDirOrFileActivity.startSelectGroupFiles(this,
                            groupToken, groupId, dirId, adapter.getSelectedFiles(), true);
                }
                break;
            // Toggles between clearing and selecting every item, depending on whether all are
            // already selected.
            case R.id.select_all_tv:  //全选

                if (adapter.isAllSelected()) {
                    adapter.clearSelection();
                } else {
                    adapter.selectAll();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_edit);
        ButterKnife.bind(this);

        // Nothing is selected yet, so delete and move start disabled until onSelectionChanged
        // enables them.
        delBtn.setEnabled(false);
        moveBtn.setEnabled(false);

        // Absent extras fall back to 0, and groupToken to null, which the empty check treats as
        // organisation mode.
        orgId = getIntent().getLongExtra("orgId", 0l);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0L);
        dirId = getIntent().getLongExtra("dirId", 0L);
        fileId = getIntent().getLongExtra("id", 0L);
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0l);

        cloudFileOperator = new CloudDiskRepositoryImpl();
        imFileOperator = new GroupSpaceFileManager2();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(this, this, fileList);
        adapter.setFileType(shareType);
        adapter.setSelectMode(true);
        recyclerView.setAdapter(adapter);

        // A nonzero fileId preselects that item and starts the counter at 1; 0 means nothing is
        // preselected.
        if (fileId != 0l) {
            adapter.selectItem(fileId);
            selectFileSizeTv.setText(getString(R.string.disk_select_file_size, 1));
        } else {
            selectFileSizeTv.setText(getString(R.string.disk_select_file_size, 0));
        }

        // Loading starts only after the adapter is set, since fileListObserver notifies it on each
        // emission.
        loadFiles();

        // Clicks go through setDebouncedClick to this activity's onClick, not through the binding
        // class.
        setDebouncedClick(delBtn, this);
        setDebouncedClick(moveBtn, this);
        setDebouncedClick(findViewById(R.id.cancel_tv), this);
        setDebouncedClick(findViewById(R.id.select_all_tv), this);
    }

    /**
     * The zero transition on pause matches the zero transition used when the screen is started.
     */
    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
