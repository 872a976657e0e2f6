/*
 * Holds the views of one cloud-disk row and follows an upload by implementing UploadCallback.
 * bindData detaches the holder from its previous task, finds the task for the item's uploadUrl,
 * copies the task's uploaded size and state into the item and registers itself as the task's
 * callback. Each callback first checks that its task's url still equals the bound item's
 * uploadUrl, so a recycled holder ignores events meant for another item. All state changes go
 * through updateViewsForState, which switches visibility and text per status and reports FINISHED
 * items to the listener with their adapter position. The start, stop and delete buttons change the
 * item's state through DiskTaskManager and the OnDiskFileListener.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.upload.DiskFileUploadTask;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadCallback;
import com.belrebex.sdcy.R;

public class FileViewHolder extends RecyclerView.ViewHolder implements UploadCallback {
    /**
     * Each view field is assigned by FileViewHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor; the fields are package-private so that class and FileListAdapter can reach
     * them.
     */
    @BindView(R.id.icon_view)
    View safeIconView;
    @BindView(R.id.item_cb)
    CheckBox itemCb;
    @BindView(R.id.icon)
    FileIcon icon;
    @BindView(R.id.more_icon)
    FontIcon moreIcon;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tip_tv)
    TextView titleTipTv;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_update_status)
    TextView tvUpdateStatus;
    @BindView(R.id.tv_update_size)
    TextView tvUpdateSize;
    @BindView(R.id.tv_file_uri)
    TextView tvFileUri;
    @BindView(R.id.bottom_tv1)
    TextView bottomTv1;
    @BindView(R.id.bottom_tv2)
    TextView bottomTv2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.menu_layout)
    View menuLayout;
    @BindView(R.id.start_btn)
    View startBtn;
    @BindView(R.id.stop_btn)
    View stopBtn;
    @BindView(R.id.del_btn)
    View delBtn;
    @BindView(R.id.re_upload)
    View reUpload;
    @BindView(R.id.file_count_tv)
    TextView fileCountTv;
    @BindView(R.id.setting_btn)
    View settingBtn;
    @BindView(R.id.ll_size_and_status)
    LinearLayout llSizeAndStatus;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;

    /**
     * The task whose callback may point at this holder; it is replaced on every bind and by the
     * start button.
     */
    private DiskFileUploadTask uploadTask;
    /**
     * The item currently shown; callbacks and buttons write its status and currentSize in place,
     * so the change is visible wherever that object is held.
     */
    private DiskFileInfoVo diskFile;
    private Context context;
    /**
     * Kept for updateViewsForState, which reports FINISHED items through it.
     */
    private DiskFileAdapter.OnDiskFileListener actionListener;

    FileViewHolder(View itemView) {
        super(itemView);
        // Views must be bound before any other method touches a field.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads diskFile, so it must run after bindData has set one.
     */
    public void updateSafeIcon() {
        if (safeIconView != null) {
            safeIconView.setVisibility(diskFile.isSafe ? View.VISIBLE : View.GONE);
        }
    }

    private void updateProgress(long currentSize, long totalSize) {
        progressbar.setVisibility(View.VISIBLE);
        // Multiplying by 100.0 makes the division floating point, so nothing truncates early and
        // the long product cannot overflow; e.g. 512 of 2048 bytes gives 51200.0 / 2048 = 25.0,
        // cast to 25.
        int newProgress = (int) ((currentSize * 100.0) / totalSize);
        // The bar is set only when the whole percent changes, so most progress events with the
        // same percent skip the view update.
        if (progressbar.getProgress() != newProgress) {
            progressbar.setProgress(newProgress);
        }
    }

    @Override
    public void onProgress(long currentSize) {
        // Any progress event marks the item as started and stores the size before the row is
        // redrawn.
        if (uploadTask != null && uploadTask.getUrl().equals(diskFile.uploadUrl)) {
            diskFile.status = DiskFileState.START.value();
            diskFile.currentSize = currentSize;
            updateViewsForState(diskFile.status);
        }
    }

    @Override
    public void onError(Throwable error) {
        // A failure marks the item ERROR, which shows the start button so the upload can be
        // retried.
        if (uploadTask != null && uploadTask.getUrl().equals(diskFile.uploadUrl)) {
            diskFile.status = DiskFileState.ERROR.value();
            updateViewsForState(diskFile.status);
        }
    }

    @Override
    public void onCancel() {
        if (uploadTask != null && uploadTask.getUrl().equals(diskFile.uploadUrl)) {
            // A cancel shows the row as stopped, keeping the last progress and offering start.
            diskFile.status = DiskFileState.STOPPED.value();
            updateViewsForState(diskFile.status);
        }
    }

    @Override
    public void onComplete() {
        if (uploadTask != null && uploadTask.getUrl().equals(diskFile.uploadUrl)) {
            diskFile.status = DiskFileState.FINISHED.value();
            updateViewsForState(diskFile.status);
            // updateViewsForState never touches the more icon, so completion shows it here.
            moreIcon.setVisibility(View.VISIBLE);
        }
    }

    public void bindData(final Context context, final DiskFileInfoVo diskFile, final DiskTaskManager taskManager, final DiskFileAdapter.OnDiskFileListener listener) {
        // The old task's callback is cleared only if it still points at this holder, so another
        // holder that took the task over keeps receiving events.
        if (this.uploadTask != null && this.uploadTask.uploadCallback == this) {
            this.uploadTask.uploadCallback = null;
        }
        // The task found for the url takes priority: its uploaded size and state overwrite what
        // the item carried.
        DiskFileUploadTask task = taskManager.getUploadTask(diskFile.uploadUrl);
        this.uploadTask = task;
        if (task != null) {
            diskFile.setCurrentSize(task.getUploadedSize());
            diskFile.setStatus(uploadTask.getState());
            this.diskFile = diskFile;
            task.uploadCallback = this;
        } else {
            this.diskFile = diskFile;
        }
        // Context and listener are set before the first redraw, which needs the context for
        // strings and colours and the listener for FINISHED.
        this.context = context;
        this.actionListener = listener;
        updateViewsForState(this.diskFile.status);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item in ERROR is set to WAITING and handed to onItemMenuShow with this
                // holder; no task is added here.
                if (FileViewHolder.this.diskFile.status == DiskFileState.ERROR.value()) {
                    FileViewHolder.this.diskFile.status = DiskFileState.WAITING.value();
                    if (listener != null) {
                        listener.onItemMenuShow(FileViewHolder.this.diskFile, FileViewHolder.this);
                    }
                    updateViewsForState(FileViewHolder.this.diskFile.status);
                } else {
                    // Other states queue a new task through the DiskTaskManager singleton rather
                    // than the taskManager passed in, then register this holder so later events
                    // redraw the row.
                    uploadTask = DiskTaskManager.getInstance().addUploadTask(FileViewHolder.this.diskFile);
                    FileViewHolder.this.diskFile.status = DiskFileState.WAITING.value();
                    if (uploadTask != null) {
                        uploadTask.uploadCallback = FileViewHolder.this;
                    }
                    updateViewsForState(FileViewHolder.this.diskFile.status);
                }
            }
        });
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears of the stop before the task is removed and drawn as stopped.
                if (listener != null) {
                    listener.onItemStop(FileViewHolder.this.diskFile, false);
                }
                DiskTaskManager.getInstance().removeUploadTask(FileViewHolder.this.diskFile, false);
                FileViewHolder.this.diskFile.status = DiskFileState.STOPPED.value();
                updateViewsForState(FileViewHolder.this.diskFile.status);
            }
        });
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting only informs the listener; the row's views are not changed here.
                if (listener != null) {
                    listener.onItemDelete(FileViewHolder.this.diskFile);
                }
            }
        });
    }

    private void updateViewsForState(int status) {
        // The re-upload view is hidden for every state; an unknown status changes nothing else,
        // leaving views from the previous bind.
        reUpload.setVisibility(View.GONE);
        if (status == DiskFileState.FINISHED.value()) {
            progressbar.setVisibility(View.GONE);
            statusTv.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            llSizeAndStatus.setVisibility(View.GONE);
            tvFileUri.setVisibility(View.GONE);
            // getAdapterPosition can be RecyclerView.NO_POSITION when the holder is not attached
            // to a list.
            if (actionListener != null) {
                actionListener.onItemMove(diskFile, getAdapterPosition());
            }
        } else if (status == DiskFileState.WAITING.value()) {
            bottomLayout.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            statusTv.setVisibility(View.GONE);
            // The text is set although statusTv stays hidden; the visible state text goes to
            // tvUpdateStatus.
            statusTv.setText(R.string.disk_status_waiting);

            llSizeAndStatus.setVisibility(View.VISIBLE);
            tvFileUri.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);
            startBtn.setVisibility(View.GONE);
            stopBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
            tvUpdateSize.setText(FileHelper.formatFileSize(diskFile.fileSize));
            tvUpdateStatus.setText("| " + context.getResources().getString(R.string.disk_status_waiting));
            tvUpdateStatus.setTextColor(ContextCompat.getColor(context, R.color.c_gray4));
            tvFileUri.setText("保存位置：" + diskFile.getPaths());
        } else if (status == DiskFileState.START.value()) {
            bottomLayout.setVisibility(View.GONE);
            // updateProgress also makes the bar visible, and the size reads as current over total.
            updateProgress(diskFile.currentSize, diskFile.fileSize);
            statusTv.setVisibility(View.GONE);
            llSizeAndStatus.setVisibility(View.VISIBLE);
            tvFileUri.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);
            startBtn.setVisibility(View.GONE);
            stopBtn.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.VISIBLE);
            tvUpdateSize.setText(FileHelper.formatFileSize(diskFile.currentSize) + "/" + FileHelper.formatFileSize(diskFile.fileSize));
            tvUpdateStatus.setText("");
            tvFileUri.setText("保存位置：" + diskFile.getPaths());
        } else if (status == DiskFileState.STOPPED.value()) {
            // A stopped upload keeps its bar at the last percent and shows start to resume.
            progressbar.setVisibility(View.VISIBLE);
            updateProgress(diskFile.currentSize, diskFile.fileSize);
            bottomLayout.setVisibility(View.GONE);
            statusTv.setVisibility(View.GONE);
            llSizeAndStatus.setVisibility(View.VISIBLE);
            tvFileUri.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);
            startBtn.setVisibility(View.VISIBLE);
            stopBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
            tvUpdateSize.setText(FileHelper.formatFileSize(diskFile.fileSize));
            tvUpdateStatus.setText("| " + context.getResources().getString(R.string.disk_status_stoped));
            tvUpdateStatus.setTextColor(ContextCompat.getColor(context, R.color.c_a_orange));
            tvFileUri.setText("保存位置：" + diskFile.getPaths());
        } else if (status == DiskFileState.ERROR.value()) {
            // An error hides the bar and shows start, which the start click handles as a retry.
            progressbar.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            statusTv.setVisibility(View.GONE);
            statusTv.setText(R.string.disk_status_error);
            llSizeAndStatus.setVisibility(View.VISIBLE);
            tvFileUri.setVisibility(View.VISIBLE);
            reUpload.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            startBtn.setVisibility(View.VISIBLE);
            stopBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
            tvUpdateSize.setText(FileHelper.formatFileSize(diskFile.fileSize));
            tvUpdateStatus.setText("| " + context.getResources().getString(R.string.disk_status_error));
            tvUpdateStatus.setTextColor(ContextCompat.getColor(context, R.color.c_a_red));
            tvFileUri.setText("保存位置：" + diskFile.getPaths());
        }
    }

}
