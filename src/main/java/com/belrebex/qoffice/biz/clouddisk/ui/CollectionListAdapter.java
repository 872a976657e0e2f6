/*
 * Binds collected (starred) cloud-disk entries into item_recent_file rows, each showing an icon,
 * the name, and a size line that names where the entry comes from. Taps on the row and on the more
 * icon are debounced and passed to the OnCollectionActionListener given to the constructor, which
 * may be null.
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
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class CollectionListAdapter extends BaseRecyclerAdapter<CloudDiskCollectionInfo> {

    private OnCollectionActionListener listener;

    public CollectionListAdapter(Context context, List<CloudDiskCollectionInfo> datas, OnCollectionActionListener listener) {
        super(context, R.layout.item_recent_file, datas);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(final BaseViewHolder holder, final CloudDiskCollectionInfo item) {
        FileIcon icon = holder.findView(R.id.icon);

        // An entry counts as a directory only when its dirId is positive, so an entry with dirId 0
        // gets a file icon chosen from its name.
        FileIconUtils.setShareFileIcon(icon, item.getName(), item.getDirId() > 0, item.getShareType(), "");//分享用此方法
        holder.<TextView>findView(R.id.title_tv).setText(item.getName());

        String size = FileHelper.formatFileSize(item.getUseSize());
        // buildFullPath combines the share type, share name and path list into one origin path.
        // When that path is empty, the row shows only the formatted size; otherwise it shows the
        // size, then the label 来自, then the origin.
        String shareFrom = CloudDiskUtils.buildFullPath(item.getShareType(), item.getShareName(), item.getPaths());
        if (!TextUtils.isEmpty(shareFrom)) {
            size = size +  " | 来自 " + shareFrom;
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

        // Collection rows always show the more icon, while recent-file rows hide it for public
        // files.
        View more_icon = holder.findView(R.id.more_icon);
        more_icon.setVisibility(View.VISIBLE);
        more_icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    listener.onMoreClick(item);
                }
            }
        });
    }

    public interface OnCollectionActionListener {
        void onItemClick(CloudDiskCollectionInfo item);
        void onMoreClick(CloudDiskCollectionInfo item);
    }
}
