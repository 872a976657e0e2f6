/*
 * Shows files and directories as rows on a selection screen and decides for each row whether it
 * can be tapped. Each bind fills in the name, date, size (files only) and icon, then calls
 * setItemEnabled. That either dims the row and removes its click handler, or attaches an
 * ItemClickListener that forwards the row's item to the OnFileClickListener. dirOnly, and in
 * fileMode 2 each item's isSafe flag, pick the enabled rows. setDirOnly rebinds all rows so a
 * change shows at once.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDirOrFileAdapter extends RecyclerView.Adapter<SelectDirOrFileAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, which the adapter reads directly.
     */
    private List<? extends BaseFileInfo> items = new ArrayList<>();
    private OnFileClickListener clickListener;
    private Context context;
    private int fileMode;
    private boolean hideSafeIcon;
    private boolean dirOnly;

    public SelectDirOrFileAdapter(Context context, OnFileClickListener listener, int fileMode, List<? extends BaseFileInfo> items) {
        this.context = context;
        this.clickListener = listener;
        this.items = items;
        this.fileMode = fileMode;
    }

    /**
     * Both branches set alpha, background and listener, because a recycled holder still carries
     * whatever the previous item left on it.
     */
    private void setItemEnabled(View rootView, BaseFileInfo info, boolean enabled) {
        if (!enabled) {
            rootView.setAlpha(0.5f);
            rootView.setBackground(null);
            rootView.setOnClickListener(null);
        } else {
            rootView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_item_click));
            rootView.setAlpha(1);
            rootView.setOnClickListener(new ItemClickListener(info));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CollectionUtils reports the list empty.
        if (CollectionUtils.isEmptyCollection(items)) {
            return 0;
        }
        return items.size();

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BaseFileInfo info = items.get(position);
        holder.titleTv.setText(info.name);
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.bottomTv1.setText(DateUtils.formatDateAndTime(info.time));
        TextView sizeTv = holder.bottomTv2;
        View rootView = holder.rootLayout;

        // Directories hide the size line, and files show the size formatted by FileHelper.
        if (info.isDir) {
            sizeTv.setVisibility(View.GONE);
        } else {
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setText(FileHelper.formatFileSize(info.fileSize));
        }

        // The thumbnail URL gets AppUtils.appendAuthParams before the icon helper uses it.
        FileIconUtils.setShareFileIcon(holder.icon, info.name, info.isDir, fileMode, AppUtils.appendAuthParams(info.thumbUrl));


        // In fileMode 2 each item is cast to DiskFileInfoVo, so items must be of that class there.
        // The marker icon shows only for safe items, and only when hideSafeIcon is false.
        if (fileMode == 2) {
            if (!hideSafeIcon) {
                if (((DiskFileInfoVo) info).isSafe) {
                    holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                holder.iconView.setVisibility(View.GONE);
            }


        }

        // With dirOnly, only directories are enabled. Otherwise fileMode 2 disables safe items and
        // enables the rest, and other modes enable all. For example, dirOnly true and a plain file
        // give a half-transparent row that ignores taps.
        if (dirOnly) {
            if (!info.isDir) {
                setItemEnabled(rootView, info, false);
            } else {
                setItemEnabled(rootView, info, true);
            }
        } else {
            if (fileMode == 2) {
                if (((DiskFileInfoVo) info).isSafe) {
                    setItemEnabled(rootView, info, false);

                } else {
                    setItemEnabled(rootView, info, true);
                }

            } else {
                setItemEnabled(rootView, info, true);
            }
        }
    }


    @Override
    public SelectDirOrFileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.disk_index_item, null));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.bottom_tv1)
        TextView bottomTv1;
        @BindView(R.id.bottom_tv2)
        TextView bottomTv2;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.icon)
        FileIcon icon;
        @BindView(R.id.icon_view)
        View iconView;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Created on each bind and holding that bind's item, so a recycled row reports the item it
     * currently shows.
     */
    class ItemClickListener implements View.OnClickListener {
        private BaseFileInfo file;

        public ItemClickListener(BaseFileInfo file) {
            this.file = file;
        }

        @Override
        public void onClick(View v) {

            // With no listener given, taps are ignored.
            if (null != clickListener) {
                clickListener.onFileClick(file);
            }
        }
    }

    public interface OnFileClickListener {
        void onFileClick(BaseFileInfo file);
    }

    /**
     * Does not refresh rows, so the new value applies as rows are next bound, unlike setDirOnly.
     */
    public void setHideSafeIcon(boolean hideSafeIcon) {
        this.hideSafeIcon = hideSafeIcon;
    }

    public void setDirOnly(boolean dirOnly) {
        this.dirOnly = dirOnly;
        notifyDataSetChanged();
    }


}
