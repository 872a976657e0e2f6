/*
 * Binds recent-file entries into item_recent_file rows, each showing a name-based icon, the name,
 * and a size line that adds the entry's paths when there are any. Taps on the row and on the more
 * icon are debounced and passed to an optional RecentFileListener. The more icon is hidden for
 * public files.
 */
package com.belrebex.qoffice.biz.clouddisk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.sdcy.R;

import java.util.List;

public class RecentFileAdapter extends BaseRecyclerAdapter<RecentFileInfo> {

    private RecentFileListener listener;

    public RecentFileAdapter(Context context, List<RecentFileInfo> users, RecentFileListener listener) {
        super(context, R.layout.item_recent_file, users);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(final BaseViewHolder holder, final RecentFileInfo item) {
        FileIcon icon = holder.findView(R.id.icon);
        // The icon is chosen from the name alone, with no directory flag as in the shared-file
        // rows.
        FileIconUtils.setFileIcon(icon, item.getName(), "");
        holder.<TextView>findView(R.id.title_tv).setText(item.getName());

        // This size comes from getFileSize, while collection rows use getUseSize. For example, an
        // entry with empty paths shows only its formatted size.
        String size = FileHelper.formatFileSize(item.getFileSize());

        if (!TextUtils.isEmpty(item.getPaths())) {
            size = size + " | 来自 " + item.getPaths();
        }
        holder.<TextView>findView(R.id.bottom_tv1).setText(size);

        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        View more_icon = holder.findView(R.id.more_icon);
        // The click handler below is attached in both cases. A view set to GONE receives no
        // touches, so public files never reach onMoreClick.
        if (item.getIsPublicFile()) {
            more_icon.setVisibility(View.GONE);
        } else {
            more_icon.setVisibility(View.VISIBLE);
        }

        more_icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    listener.onMoreClick(item);
                }
            }
        });
    }

    public interface RecentFileListener{
        void onItemClick(RecentFileInfo fileInfo);
        void onMoreClick(RecentFileInfo fileInfo);
    }
}
