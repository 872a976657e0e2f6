/*
 * Binds a list of cloud disk entries to RecyclerView rows that show the name, time, size, icon and
 * a safe badge, and it sends taps to an OnDiskFileListener. A row tap reaches the listener only
 * when the entry's status equals FINISHED. The more button and long-press are forwarded without
 * that check. The bound last row also shows a summary of how many folders and files the whole list
 * holds, worded by fileType. selectType 4 turns long-press off, and hideSafeIcon hides the safe
 * badge on every row.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import app.avatar.AppUtils;

import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class DiskFileAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private OnDiskFileListener listener;
    private List<DiskFileInfoVo> dataList = new ArrayList<>();
    private int[] fileCounts = new int[]{0, 0}; //0:文件夹 1：文件
    private Context context;
    /**
     * Picks the word used for files in the summary line. It is set through setFileType, which does
     * not rebind, so a change shows the next time the last row is bound.
     */
    private int fileType;
    /**
     * A value of 4 removes the long-press listener from rows; setSelectType rebinds all rows so
     * the change takes effect at once.
     */
    private int selectType;
    private DiskTaskManager diskManager;
    private boolean hideSafeIcon = false;

    public DiskFileAdapter(OnDiskFileListener listener, Context context,
                           boolean hideSafeIcon, List<DiskFileInfoVo> dataList) {
        this.listener = listener;
        // The caller's list is kept as given rather than copied, so changes the caller makes to it
        // show on the next bind.
        this.dataList = dataList;
        this.context = context;
        diskManager = DiskTaskManager.getInstance();
        this.hideSafeIcon = hideSafeIcon;
    }


    /**
     * Recounts folders and files over the whole list on every call. It builds a folder part and
     * then a file part, joined by a comma. For example, 3 folders, 5 files and fileType 2 give the
     * dir-size text formatted with 3, a comma, and the file-size text formatted with 5 and the
     * picture label. With no entries the view is hidden.
     */
    private void updateFileCount(TextView fileCountTv) {
        fileCounts = new int[]{0, 0};
        for (DiskFileInfoVo vo : dataList) {
            if (vo.isDir) {
                fileCounts[0]++;
            } else {
                fileCounts[1]++;
            }
        }

        String countText = "";
        if (fileCounts[0] > 0) {
            countText += context.getString(R.string.disk_dir_size, fileCounts[0]);
        }

        if (fileCounts[1] > 0) {
            String fileTypeText = context.getString(R.string.disk_file);
            // Values with no case (0, and any unmatched value) keep the generic file word; 11 to
            // 14 use fixed uppercase labels instead of string resources.
            switch (fileType) {
                case 0:
                    break;
                case 2:
                    fileTypeText = context.getString(R.string.disk_file_index_pic);
                    break;
                case 4:
                    fileTypeText = context.getString(R.string.disk_file_index_video);
                    break;
                case 5:
                    fileTypeText = context.getString(R.string.disk_file_index_audio);
                    break;
                case 11:
                    fileTypeText = "DOC";
                    break;
                case 12:
                    fileTypeText = "XLS";
                    break;
                case 13:
                    fileTypeText = "PPT";
                    break;
                case 14:
                    fileTypeText = "PDF";
                    break;
                case 3:
                    fileTypeText = context.getString(R.string.disk_file_index_zip);
                    break;
                case 1:
                    fileTypeText = context.getString(R.string.disk_file_index_word);
                    break;
                default:
                    break;
            }

            String fileCountText;
            fileCountText = context.getString(R.string.disk_file_size, fileCounts[1], fileTypeText);
            // The comma is added only when a folder part already exists, so a list of files alone
            // has no leading separator.
            if (TextUtils.isEmpty(countText)) {
                countText = fileCountText;
            } else {
                countText += "," + fileCountText;
            }
        }


        if (!TextUtils.isEmpty(countText)) {
            fileCountTv.setText(countText);
            fileCountTv.setVisibility(View.VISIBLE);
        } else {
            fileCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // When the helper reports the list as empty, the count is 0 and onBindViewHolder is never
        // called.
        if (CollectionUtils.isNotEmptyCollection(dataList)) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {
        final DiskFileInfoVo fileInfo = dataList.get(position);
        holder.titleTv.setText(fileInfo.name);
        holder.bottomTv1.setText(DateUtils.formatDateAndTime(fileInfo.time));
        if (fileInfo.isDir) {
            holder.bottomTv2.setVisibility(View.GONE);
        } else {
            holder.bottomTv2.setVisibility(View.VISIBLE);
            holder.bottomTv2.setText(FileHelper.formatFileSize(fileInfo.fileSize));
        }

        FileIconUtils.setShareFileIcon(holder.icon, fileInfo.name, fileInfo.isDir, fileInfo.shareType,
                AppUtils.appendAuthParams(fileInfo.thumbUrl));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries whose status is anything other than FINISHED ignore taps even when a
                // listener is set.
                if (listener != null && fileInfo.status == DiskFileState.FINISHED.value()) {
                    listener.onItemClick(fileInfo);
                }
            }
        });

        // Folders always show the more button; files show it only once their status is FINISHED.
        if (fileInfo.isDir) {
            holder.moreIcon.setVisibility(View.VISIBLE);
        } else {
            if (fileInfo.status == DiskFileState.FINISHED.value()) {
                holder.moreIcon.setVisibility(View.VISIBLE);
            } else {
                holder.moreIcon.setVisibility(View.GONE);
            }
        }

        // The checkbox is hidden on every bind, so a recycled holder never keeps a visible
        // checkbox.
        holder.itemCb.setVisibility(View.GONE);

        // Passing null clears any listener left on a recycled holder when selectType is 4;
        // otherwise the handler returns true so the long-press is consumed and no click follows.
        holder.itemView.setOnLongClickListener(selectType == 4 ?
                null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(fileInfo);
                }
                return true;
            }
        });

        // A debouncing listener, so rapid repeated taps on the more button are not all delivered.
        holder.moreIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    listener.onItemMoreClick(fileInfo, holder);
                }
            }
        });

        holder.line.setVisibility(View.VISIBLE);
        if (!hideSafeIcon) {
            holder.safeIconView.setVisibility(fileInfo.isSafe ? View.VISIBLE : View.GONE);
        } else {
            holder.safeIconView.setVisibility(View.GONE);
        }

        // Only the row bound at the last position shows the summary. Every other row hides it
        // explicitly because holders are recycled and may have been the last row before.
        if (position == dataList.size() - 1) {
            updateFileCount(holder.fileCountTv);
        } else {
            holder.fileCountTv.setVisibility(View.GONE);
        }

        holder.bindData(context, fileInfo, diskManager, listener);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.disk_index_item, parent, false);
        return new FileViewHolder(view);
    }


    /**
     * Does not call notifyDataSetChanged; the new label appears only when the last row is bound
     * again.
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
        notifyDataSetChanged();
    }

    /**
     * Also does not rebind; rows already on screen keep their badge state until they are bound
     * again.
     */
    public void setHideSafeIcon(boolean hideSafeIcon) {
        this.hideSafeIcon = hideSafeIcon;
    }

    /**
     * Of these callbacks, this adapter calls only onItemClick, onItemLongClick and onItemMoreClick
     * itself; the listener is also handed to each holder through bindData.
     */
    public interface OnDiskFileListener {
        void onItemStop(DiskFileInfoVo fileInfo, boolean isDelete);

        void onItemLongClick(DiskFileInfoVo file);

        void onItemMenuShow(DiskFileInfoVo file, FileViewHolder holder);

        void onItemMoreClick(DiskFileInfoVo file, FileViewHolder holder);

        void onItemDelete(DiskFileInfoVo file);

        void onItemClick(DiskFileInfoVo fileInfo);

        void onItemMove(DiskFileInfoVo file, int newPosition);

    }
}
