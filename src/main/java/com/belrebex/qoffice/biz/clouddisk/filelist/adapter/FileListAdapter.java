/*
 * Shows a list of cloud-disk entries in a RecyclerView and tracks a multi-selection by file id.
 * onBindViewHolder fills each FileViewHolder row with name, time, size and icon. In select mode it
 * shows a checkbox; otherwise it shows the more icon according to manage rights and upload state.
 * The id-keyed selectedMap is shared by row clicks, selectItem, selectAll, clearSelection and
 * setSelectMode, and most changes report the new count to the SelectionListener. getSelectedFiles
 * maps the stored ids back to entries of the current list.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileListAdapter extends RecyclerView.Adapter<FileViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list;
     * changes to it appear only after a notify call redraws rows.
     */
    private List<BaseFileInfo> fileList = new ArrayList<>();
    /**
     * fileType is passed to FileIconUtils when icons are drawn; selectType is passed with each
     * file's uid to CloudDiskUtils.canManage.
     */
    private int fileType, selectType;

    /**
     * Called with the number of selected ids after row clicks, selectItem, clearSelection and
     * selectAll; setSelectMode clears the selection without calling it.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);
    }

    private SelectionListener listener;

    // 是否在选择模式
    private boolean selectMode = false;
    /**
     * Values are only ever stored as true, and deselecting removes the key, so size() is the
     * number of selected files.
     */
    private Map<Long, Boolean> selectedMap = new HashMap<>();// 已选

    public FileListAdapter(SelectionListener listener, Context context, List<BaseFileInfo> fileList) {
        this.listener = listener;
        this.fileList = fileList;
        this.context = context;
    }

    private boolean canManage(BaseFileInfo fileInfo) {
        return CloudDiskUtils.canManage(selectType, fileInfo.uid);
    }

    /**
     * 当前文件是否被选中
     *
     * @param fileId
     * @return true: 已选，false: 未选
     */
    private boolean isSelected(long fileId) {
        // A missing key and a stored false both count as unselected; the null check runs first so
        // a null Boolean is never unboxed.
        return selectedMap.get(fileId) != null && selectedMap.get(fileId);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, as reported by CollectionUtils.
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            return fileList.size();
        }
        return 0;
    }

    public void selectItem(long fileId) {
        selectedMap.put(fileId, true);
        // Every row is redrawn so the checkbox of the matching row picks up the new state on bind.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selectedMap.size());
        }
    }

    public void clearSelection() {
        selectedMap.clear();
        // The listener is told zero before the rows are redrawn without their checks.
        if (listener != null) {
            listener.onSelectionChanged(selectedMap.size());
        }
        notifyDataSetChanged();
    }

    public ArrayList<BaseFileInfo> getSelectedFiles() {
        ArrayList<BaseFileInfo> selectedFiles = new ArrayList<>();

        // For each selected id the whole list is scanned, so the cost is selected count times list
        // size; ids with no entry in the list are skipped. The result follows the HashMap's
        // iteration order, not list order.
        if (CollectionUtils.isNotEmptyCollection(fileList) && !selectedMap.isEmpty()) {
            for (Map.Entry<Long, Boolean> entry : selectedMap.entrySet()) {
                if (entry.getValue()) {
                    for (BaseFileInfo fileInfo : fileList) {
                        if (fileInfo.id == entry.getKey()) {
                            selectedFiles.add(fileInfo);
                        }
                    }
                }
            }
        }
        return selectedFiles;
    }

    public boolean isAllSelected() {
        // Only counts are compared, e.g. 3 selected ids against a 3-entry list gives true; an
        // empty list with nothing selected also gives true.
        return selectedMap.size() == fileList.size();
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {
        final BaseFileInfo info = fileList.get(position);
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.titleTv.setText(info.name);
        holder.bottomTv1.setText(DateUtils.formatDateAndTime(info.time));
        if (info.isDir) {
            holder.bottomTv2.setVisibility(View.GONE);
        } else {
            holder.bottomTv2.setVisibility(View.VISIBLE);
            holder.bottomTv2.setText(FileHelper.formatFileSize(info.fileSize));
        }
        FileIconUtils.setShareFileIcon(holder.icon, info.name, info.isDir, fileType, AppUtils.appendAuthParams(info.thumbUrl));
        // Rows are recycled, so the toggle is reinstalled on every bind with this row's info. It
        // changes only this row's checkbox instead of redrawing the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelected(info.id)) {
                    selectedMap.put(info.id, true);
                    holder.itemCb.setChecked(true);
                } else {
                    selectedMap.remove(info.id);
                    holder.itemCb.setChecked(false);
                }
                if (listener != null) {
                    listener.onSelectionChanged(selectedMap.size());
                }
            }
        });
        // Select mode swaps the more icon for a checkbox and drops any long-click handler.
        if (selectMode) {
            holder.moreIcon.setVisibility(View.GONE);
            holder.itemCb.setVisibility(View.VISIBLE);
            holder.itemCb.setChecked(isSelected(info.id));
            holder.itemView.setOnLongClickListener(null);
        } else {
            // Users who can manage the file see the more icon on any finished entry, folders
            // included; others see it only on finished files that are not folders.
            if (canManage(info)) {
                if (info.status == DiskFileState.FINISHED.value()) {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.moreIcon.setVisibility(View.GONE);
                }
            } else {
                if (!info.isDir && info.status == DiskFileState.FINISHED.value()) {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.moreIcon.setVisibility(View.GONE);
                }
            }
            holder.itemCb.setVisibility(View.GONE);
        }
        holder.line.setVisibility(View.VISIBLE);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.disk_index_item, parent, false);
        FileViewHolder holder = new FileViewHolder(view);
        return holder;
    }


    /**
     * 选择所有文件
     */
    public void selectAll() {
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            // Clearing first drops ids that are no longer in the list before every current id is
            // added.
            selectedMap.clear();
            for (BaseFileInfo fileInfo : fileList) {
                selectedMap.put(fileInfo.id, true);
            }
            notifyDataSetChanged();
        }
        // Runs even when the list is empty, reporting the map's current size.
        if (listener != null) {
            listener.onSelectionChanged(selectedMap.size());
        }
    }

    /**
     * 设置是否处于选择模式，true: 进入多选模式，false: 退出多选模式
     *
     * @param selectMode
     */
    public void setSelectMode(boolean selectMode) {
        // Entering or leaving select mode discards the selection either way.
        selectedMap.clear();
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setFileType(int fileType) {
        // Takes effect on the next bind; no redraw is requested here.
        this.fileType = fileType;
    }

}
