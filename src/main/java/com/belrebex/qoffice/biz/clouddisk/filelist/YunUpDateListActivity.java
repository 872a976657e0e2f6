/*
 * Screen that lists one organisation's pending upload files, lets the user delete, cancel or
 * restart them, and keeps the shown list in step with a DiskFileListPresenter. Intent extras are
 * read first and the presenter is built from them. queryPendingFiles then requests the list, and
 * the presenter reports back through the DiskFileListView callbacks. Every callback that changes
 * fileList calls an adapter notify method, and most also call updateEmptyView. Deletes and
 * removals rerun UploadCountLoader so the pending count shown elsewhere stays current.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventFileEdit;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.DiskFileAdapter;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YunUpDateListActivity extends SwipeBackActivity<DiskFileListPresenter> implements DiskFileAdapter.OnDiskFileListener, DiskFileListView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;

    private DiskFileAdapter adapter;

    private long orgId;
    private long shareId;
    private long dirId;
    private int shareType = 0;

    /**
     * Passed to the adapter constructor and only ever changed in place (clear, addAll, remove),
     * never reassigned; an adapter notify follows each change.
     */
    private List<DiskFileInfoVo> fileList = new ArrayList<>();
    /**
     * Never changed in this class, so getCurrentPage reports 0.
     */
    private int currentPage = 0;

    private CommonDialog deleteDialog;

    /**
     * Shows the empty view while fileList has no entries and hides it otherwise; call it after
     * every change to the list.
     */
    private void updateEmptyView() {
        if (CollectionUtils.isEmptyCollection(fileList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // Needs getPresenter(), so it must run after the presenter exists. The safe flag is read
        // once here and not passed on again later.
        adapter = new DiskFileAdapter(this, this, getPresenter().isSafeEnabled(), fileList);
        rvList.setLayoutManager(new com.belrebex.component.widget.recyclerview.LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // pull-to-refresh is only enabled while the list is scrolled to the top
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                swipeRefreshLayout.setEnabled(top >= 0);
            }
        });
        // onRefresh reruns queryPendingFiles, and onFilesLoaded stops the spinner when the result
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public int getShareType() {
        // Returns 0 whatever shareType extra was passed. queryPendingFiles and the count reload in
        // showDeleteDialog therefore use 0, while createPresenter and onFileRemoved use the
        // shareType field.
        return 0;
    }

    @Override
    public void onBatchDeleted(List<DiskFileInfoVo> deletedFiles) {
        // removeAll matches by equals, so only entries equal to a deleted file are dropped;
        // deleted files not in the list are ignored.
        fileList.removeAll(deletedFiles);
        adapter.notifyDataSetChanged();
        ToastUtils.showResToast(this, R.string.disk_del_success);
        updateEmptyView();
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onPathsLoaded(DiskFileInfoVo fileInfo) {

    }

    @Override
    public void onError(String msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter passes orgId, shareType, shareId and dirId to the presenter. They are
        // read before super.onCreate so these fields already hold their values if the presenter is
        // created during it.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_update_list);
        ButterKnife.bind(this);
        initBackButton();
        // Runs after ButterKnife.bind because it uses rvList and swipeRefreshLayout.
        initRecyclerView();
        getPresenter().queryPendingFiles(orgId, getShareType());
        // Leaves the empty view showing until onFilesLoaded fills fileList, unless the presenter
        // has already answered by this point.
        updateEmptyView();
    }

    @Override
    public DiskFileListPresenter createPresenter() {
        return new DiskFileListPresenter(this, orgId, shareType, shareId, dirId);
    }

    public void showDeleteDialog(DiskFileInfoVo fileInfo) {
        // An unfinished file is dropped locally: its upload task is removed and its row disappears
        // at once. A finished file goes to the presenter's deleteFiles, and the list changes only
        // when onBatchDeleted reports the deletion.
        deleteDialog = new CommonDialog(this, () -> {
            deleteDialog.dismiss();
            if (fileInfo.status != DiskFileState.FINISHED.value()) {
                DiskTaskManager.getInstance().removeUploadTask(fileInfo, true);
                fileList.remove(fileInfo);
                adapter.notifyDataSetChanged();
                updateEmptyView();
            } else {
                List<DiskFileInfoVo> deleteList = new ArrayList<>();
                deleteList.add(fileInfo);
                getPresenter().deleteFiles(deleteList);
            }
            // Runs in both branches, so the pending count is recomputed after either kind of
            // delete.
            UploadCountLoader.loadUploadNum(orgId, getShareType());
        });
        deleteDialog.setConfirmText(getString(R.string.disk_del_confirm));
        deleteDialog.setCancelText(getString(R.string.cancel));
        // The title is left empty, and the description depends on whether the entry is a
        // directory.
        deleteDialog.setTitleAndDesc("", getString(fileInfo.isDir ? R.string.disk_del_dir_tip : R.string.disk_del_file_tip));
        deleteDialog.show();
    }

    @Override
    public void onFileUpdated(DiskFileInfoVo fileInfo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFilesChanged(List<? extends DiskFileInfoVo> list) {
        hideLoading();
        // The given list is not used; the presenter is asked to reload the file list instead.
        getPresenter().reloadFileList(false, false);
    }

    @Override
    public void onFileFailed(DiskFileInfoVo fileInfo) {
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            for (DiskFileInfoVo info : fileList) {
                // Only the first entry with the same id is marked ERROR, and then the method
                // returns after redrawing the whole list. If no entry matches, nothing changes.
                if (info.id == fileInfo.id) {
                    info.status = DiskFileState.ERROR.value();
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onEditUrlLoaded(String url, String title) {

    }

    @Override
    public void onNewFileUrlLoaded(String url, String title) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onItemUpdated(DiskFileInfoVo fileInfo) {
        // indexOf uses equals. A file not in the list gives -1 and nothing is redrawn; otherwise
        // only that row is rebound.
        int index = fileList.indexOf(fileInfo);
        if (index > -1) {
            adapter.notifyItemChanged(index);
        }
    }


    @Override
    public void onDirLoaded(boolean b, int i, List<? extends DiskFileInfoVo> list) {

    }

    @Override
    public void onFileRemoved(DiskFileInfoVo fileInfo) {
        // remove uses equals, so a file that is not in the list leaves it unchanged, but the
        // adapter is still redrawn and the count still reloaded.
        fileList.remove(fileInfo);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        UploadCountLoader.loadUploadNum(orgId, shareType);
    }

    @Override
    public void onLoadFailed(int errorCode) {

    }

    @Override
    public void onSpaceUsageLoaded(long usedSize, long totalSize) {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            if (CollectionUtils.isNotEmptyCollection(fileList)) {
                // Passes every listed file to onItemStop with isDelete = true, which means
                // cancelUpload(file, true) for each. An empty list does nothing.
                for (DiskFileInfoVo fileInfo : fileList) {
                    onItemStop(fileInfo, true);
                }
            }
        }
    }

    private void readIntentExtras() {
        // Missing extras fall back to the current organisation for orgId and to 0 for the other
        // values.
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0L);
        dirId = getIntent().getLongExtra("dirId", 0L);
    }

    public static void launch(Activity activity, long orgId, int shareType, long shareId, long dirId, boolean asImport) {
        // Writes the ids under the same keys that readIntentExtras reads back.
        Intent intent = new Intent(activity, YunUpDateListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        activity.startActivity(intent);
    }

    @Override
    public void onItemStop(DiskFileInfoVo fileInfo, boolean isDelete) {
        // The cancel button passes true here for every listed file; other callers pass their own
        // flag straight through.
        getPresenter().cancelUpload(fileInfo, isDelete);
    }

    @Override
    public void onItemClick(DiskFileInfoVo fileInfo) {

    }

    @Override
    public void onItemDelete(DiskFileInfoVo fileInfo) {
        showDeleteDialog(fileInfo);
    }

    @Override
    public void onFilesLoaded(List<? extends DiskFileInfoVo> list) {
        hideLoading();
        // Cleared and refilled in place, so the list object given to the adapter stays the same
        // one.
        this.fileList.clear();
        this.fileList.addAll(list);
        adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner started by onRefresh.
        swipeRefreshLayout.setRefreshing(false);
        updateEmptyView();
    }

    @Override
    public void onItemLongClick(DiskFileInfoVo fileInfo) {

    }

    @Override
    public void onItemMenuShow(DiskFileInfoVo fileInfo, FileViewHolder holder) {
        // Showing an item's menu hands the file and its view holder to the presenter's uploadFile.
        getPresenter().uploadFile(fileInfo, holder);
    }

    @Override
    public void onItemMoreClick(DiskFileInfoVo fileInfo, FileViewHolder holder) {
        
    }

    @Override
    public void onRefresh() {
        getPresenter().queryPendingFiles(orgId, getShareType());
    }

    @Override
    public DiskFileAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemMove(DiskFileInfoVo fileInfo, int position) {
        // After a 200 ms delay, the file is removed from the list, the whole adapter is redrawn,
        // and an EventFileEdit is posted on the default EventBus.
        ThreadUtils.postDelayed(() -> {
            YunUpDateListActivity.this.fileList.remove(fileInfo);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventFileEdit());
        }, 200L);

    }
}
