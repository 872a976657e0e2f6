/*
 * Shows a group-space folder's entries in a RecyclerView: one file row per list entry, followed by
 * a footer that counts folders and files. An empty view is shown instead when the list is empty.
 * File rows report taps to an OnFileActionListener and track upload state. Each row looks up the
 * DiskTaskManager task for its file's upload URL, copies that task's state and size, and registers
 * itself as the task's UploadCallback, so progress, stop, error and finish redraw the row.
 * refreshState maps the status to which buttons, progress bar and labels are visible. The list
 * passed in is stored as given, not copied.
 */
package com.belrebex.qoffice.biz.im.file.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.upload.GroupSpaceUploadTask;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadCallback;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class GroupFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                   context;
    private List<GroupSpaceFileVo>    fileList;
    private LayoutInflater            inflater;
    private OnFileActionListener      listener;
    /**
     * Passed to each row as showMoreIcon. It only affects folder rows.
     */
    private boolean                   selectMode;
    private int                       iconStyle;
    /**
     * Singleton that finds running upload tasks by URL. All rows share it.
     */
    private DiskTaskManager           fileManager;
    /**
     * May be null. getItemCount shows and hides it.
     */
    private View                      emptyView;

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinds every row so that folder rows re-check their more icon.
        notifyDataSetChanged();
    }

    /**
     * Every row callback below first checks for a null listener, so passing null turns all row
     * taps into no-ops.
     */
    public interface OnFileActionListener {
        //更多操作
        void onMore(GroupSpaceFileVo vo);

        /**
         * Rows here call this only from the stop button, with start set to false.
         */
        void onStop(GroupSpaceFileVo vo, boolean start);

        void onDelete(GroupSpaceFileVo vo);

        void onItemLongPress(GroupSpaceFileVo vo);

        /**
         * resume is true from the start button and false from the re-upload link.
         */
        void onTransfer(GroupSpaceFileVo vo, boolean resume);

        void onFileClick(GroupSpaceFileVo vo);

    }

    public GroupFileAdapter(Context context, List<GroupSpaceFileVo> fileList, OnFileActionListener listener, View emptyView) {
        this.context = context;
        this.fileList = fileList;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.emptyView = emptyView;
        fileManager = DiskTaskManager.getInstance();
    }

    // The position after the last file holds the footer
    @Override
    public int getItemViewType(int position) {
        // Example: with 4 entries, positions 0 to 3 are file rows (type 0) and position 4 is the
        // footer (type 1).
        if (position == fileList.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Each time RecyclerView asks for the count, this also hides the empty view when entries
        // exist and shows it when the list is null or empty.
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            // One extra slot for the footer.
            return fileList.size() + 1;
        } else {
            if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // An empty list gets no rows and no footer either.
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 builds a footer.
        if (viewType == 0) {
            return new NomalViewHolder(inflater.inflate(R.layout.item_group_file, parent, false));
        } else {
            return new FootViewHolder(inflater.inflate(R.layout.item_group_file_foot, parent, false));
        }
    }

    private int countDirs() {
        int dirSize = 0;
        // A null or empty list counts as 0 folders.
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            for (GroupSpaceFileVo vo : fileList) {
                if (vo.isDir) {
                    dirSize++;
                }
            }
        }
        return dirSize;
    }

    private String buildFooterText() {
        int dirSize = countDirs();
        // Folders and files are told apart only by isDir.
        int fileSize = fileList.size() - dirSize;
        String listCount = "";
        // Example: 2 folders and 3 files gives the folder text, a comma, then the file text. 0
        // folders and 3 files gives only the file text. Folders alone also get no comma.
        if (dirSize != 0) {
            listCount += context.getString(R.string.disk_dir_size, dirSize);
        }
        if (fileSize > 0) {
            if (dirSize > 0) {
                listCount += ",";
            }
            // The file text gets two format arguments: the count and the disk_file string.
            listCount += context.getString(R.string.disk_file_size, fileSize, context.getString(R.string.disk_file));
        }
        return listCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof NomalViewHolder) {
            NomalViewHolder holder = (NomalViewHolder) viewHolder;
            // i is always below fileList.size() here, because the footer position gets the other
            // holder type.
            GroupSpaceFileVo file = fileList.get(i);

            holder.titleTv.setText(file.name);
            holder.bottomTv1.setText(DateUtils.formatDateAndTime(file.time));
            FileIconUtils.setShareFileIcon(holder.icon, file.name, file.isDir, iconStyle, "");

            // Listeners are attached again on every bind, so each one captures this position's
            // file rather than the file a recycled row showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only finished files react to a tap. Any other status ignores it.
                        if (file.status == DiskFileState.FINISHED.value()) {
                            listener.onFileClick(file);
                        }
                    }
                }
            });

            // The checkbox is hidden on every bind. Select mode here only changes the folder more
            // icon.
            holder.itemCb.setVisibility(View.GONE);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongPress(file);
                    }
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            });


            // DebouncingOnClickListener drops rapid repeat taps on the more icon.
            holder.moreIcon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onMore(file);
                    }
                }
            });

            holder.reUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTransfer(file, false);
                    }
                }
            });

            holder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(file);
                    }
                }
            });

            holder.stopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStop(file, false);
                    }
                }
            });

            holder.startBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTransfer(file, true);
                    }
                }
            });

            // bind runs after the listeners are set. It attaches the row to its upload task and
            // sets which views are visible.
            holder.bind(file, fileManager, selectMode);


        } else {
            ((FootViewHolder) viewHolder).fileSizeTv.setText(buildFooterText());
        }
    }

    /**
     * Footer row. Its text is rebuilt from the current list on each bind.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_count_tv)
        TextView fileSizeTv;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * File row that also serves as the upload callback for the task whose URL matches its file.
     */
    static class NomalViewHolder extends RecyclerView.ViewHolder implements UploadCallback {
        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(butterknife.R.id.icon)
        FileIcon icon;
        @BindView(R.id.re_upload)
        TextView reUpload;
        @BindView(R.id.start_btn)
        FontIcon startBtn;
        @BindView(R.id.stop_btn)
        FontIcon stopBtn;
        @BindView(R.id.del_btn)
        FontIcon delBtn;
        @BindView(R.id.menu_layout)
        LinearLayout menuLayout;
        @BindView(R.id.more_icon)
        FontIcon moreIcon;
        @BindView(R.id.right_layout)
        LinearLayout rightLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.bottom_tv1)
        TextView bottomTv1;
        @BindView(R.id.bottom_tv2)
        TextView bottomTv2;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        /**
         * The last task looked up for a file with an upload URL. bind detaches its callback before
         * the row shows another file.
         */
        private GroupSpaceUploadTask uploadTask;
        /**
         * Copied from the adapter's select mode on each bind.
         */
        private boolean showMoreIcon;
        private GroupSpaceFileVo file;


        NomalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private boolean isCurrentUpload() {
            // A callback counts only while the row's file has an upload URL equal to the task's
            // URL. A recycled row therefore ignores events from a task it no longer shows.
            if (uploadTask == null || TextUtils.isEmpty(file.uploadUrl)) {
                return false;
            }
            return file.uploadUrl.equals(uploadTask.getUrl());
        }


        private void updateProgress() {
            progressbar.setVisibility(View.VISIBLE);
            // Percent of bytes sent: 512 of 2048 gives 25. A fileSize of 0 does not throw here,
            // because the division is done in double.
            int progress = (int) (file.currentSize * 100.0 / file.fileSize);
            // setProgress is skipped when the value has not changed.
            if (progressbar.getProgress() != progress) {
                progressbar.setProgress(progress);
            }
        }

        @Override
        public void onProgress(long cur) {

            if (isCurrentUpload()) {
                // Any progress event means the task is running, so the status is forced to START
                // along with the new byte count.
                file.status = DiskFileState.START.value();
                file.currentSize = cur;
                refreshState();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (isCurrentUpload()) {
                file.status = DiskFileState.ERROR.value();
                refreshState();
            }

        }

        @Override
        public void onCancel() {
            if (isCurrentUpload()) {
                file.status = DiskFileState.STOPPED.value();
                refreshState();
            }
        }

        @Override
        public void onComplete() {
            if (isCurrentUpload()) {
                file.status = DiskFileState.FINISHED.value();
                refreshState();
            }

        }


        public void bind(GroupSpaceFileVo file, DiskTaskManager manager, boolean isSelectMode) {
            // A recycled holder first unhooks itself from its previous task, so that task stops
            // calling into a row that now shows another file.
            if (uploadTask != null && uploadTask.uploadCallback == this) {
                uploadTask.uploadCallback = null;
            }
            this.file = file;
            this.showMoreIcon = isSelectMode;
            if (file.isDir) {
                bottomTv2.setVisibility(View.GONE);
            } else {
                bottomTv2.setVisibility(View.VISIBLE);
                bottomTv2.setText(FileHelper.formatFileSize(file.fileSize));
            }

            // With an upload URL and a live task, the task's state and uploaded size replace the
            // file's stored values, and this row becomes the task's callback. With a URL but no
            // live task, the file keeps its own status.
            if (!TextUtils.isEmpty(file.uploadUrl)) {
                uploadTask = manager.getListener(file.uploadUrl);
                if (uploadTask != null) {
                    file.status = uploadTask.getState();
                    file.currentSize = uploadTask.getUploadedSize();
                    uploadTask.uploadCallback = this;
                }
            } else {
                // With no upload URL there is no transfer to track, so the row is treated as
                // finished.
                file.status = DiskFileState.FINISHED.value();
            }
            refreshState();
        }


        public void refreshState() {
            int status = file.status;

            // Reset first, because only the error branch shows it.
            reUpload.setVisibility(View.GONE);

            // Folders show the more icon only in select mode. Files show it only once finished.
            if (file.isDir) {
                moreIcon.setVisibility(showMoreIcon ? View.VISIBLE : View.GONE);
            } else {
                if (status == DiskFileState.FINISHED.value()) {
                    moreIcon.setVisibility(View.VISIBLE);
                } else {
                    moreIcon.setVisibility(View.GONE);
                }
            }
            // Each branch sets the views it needs because rows are recycled. A status that matches
            // no branch leaves those views as the previous binding set them.
            if (status == DiskFileState.FINISHED.value()) {
                progressbar.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.GONE);

            } else if (status == DiskFileState.WAITING.value()) {
                // Waiting: a label and the delete button, with no progress bar.
                bottomLayout.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText(R.string.disk_status_waiting);
                menuLayout.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.GONE);
                delBtn.setVisibility(View.VISIBLE);
            } else if (status == DiskFileState.START.value()) {
                // Running: the progress bar through updateProgress, plus stop and delete buttons.
                bottomLayout.setVisibility(View.GONE);
                updateProgress();
                statusTv.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.VISIBLE);
                delBtn.setVisibility(View.VISIBLE);
            } else if (status == DiskFileState.STOPPED.value()) {
                // Stopped: the progress bar stays at the last value, with a start button to
                // resume.
                progressbar.setVisibility(View.VISIBLE);
                updateProgress();
                bottomLayout.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.VISIBLE);
                stopBtn.setVisibility(View.GONE);
                delBtn.setVisibility(View.VISIBLE);
            } else if (status == DiskFileState.ERROR.value()) {
                // Error: a label, the re-upload link and the delete button.
                progressbar.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText(R.string.disk_status_error);
                reUpload.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.GONE);
                delBtn.setVisibility(View.VISIBLE);

            }


        }

    }
}
