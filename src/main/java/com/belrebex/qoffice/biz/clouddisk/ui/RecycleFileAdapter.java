/*
 * Binds recycle-bin entries into item_disk_recycle_file rows, each showing an icon, the name, the
 * original location and the deletion time. A new RecycleFileInfoVO is built on each bind. Tapping
 * the more icon fills the VO's id lists and passes it, with the row's current adapter position, to
 * an optional RecycleFileListener. Tapping the row passes the raw entry instead.
 */
package com.belrebex.qoffice.biz.clouddisk.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.RecycleFileInfoVO;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class RecycleFileAdapter extends BaseRecyclerAdapter<CloudDiskRecycleInfo> {

    private RecycleFileListener listener;

    public RecycleFileAdapter(Context context, List<CloudDiskRecycleInfo> datas, RecycleFileListener listener) {
        super(context, R.layout.item_disk_recycle_file, datas);
        this.listener = listener;
    }

    /**
     * Copies only the share fields and the display path built by buildFullPath. The id lists are
     * set later by the more-click handler.
     */
    private RecycleFileInfoVO toRecycleVo(CloudDiskRecycleInfo item) {
        RecycleFileInfoVO vo = new RecycleFileInfoVO();
        vo.shareType = item.getShareType();
        vo.shareId = item.getShareId();
        vo.path = CloudDiskUtils.buildFullPath(item.getShareType(), item.getShareName(), item.getPaths());
        return vo;
    }

    @Override
    protected void onBindItem(final BaseViewHolder holder, final CloudDiskRecycleInfo item) {
        final RecycleFileInfoVO vo = toRecycleVo(item);
        FileIcon icon = holder.findView(R.id.icon);
        // An entry is either a file or a directory, so the directory flag is just the inverse of
        // isFile.
        FileIconUtils.setShareFileIcon(icon, item.getName(), !item.getIsFile(), item.getShareType(), "");//分享用此方法
        holder.<TextView>findView(R.id.title_tv).setText(item.getName());
        holder.<TextView>findView(R.id.bottom_tv1).setText("文件原位置: " + vo.path);
        holder.<TextView>findView(R.id.bottom_tv2).setText("删除时间: " + DateUtils.formatDateAndTime(item.getTime()));

        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    // The position is read when the row is clicked, not when it is bound, so it
                    // follows later moves. RecyclerView returns NO_POSITION (-1) if the row has
                    // since left the adapter.
                    listener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });

        holder.findView(R.id.more_icon).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    // Only one list receives the objId. For a file, fileIds holds it and dirIds
                    // stays empty; for a directory it is the other way round. This matches the
                    // dirIds/objIds pair taken by restoreFromRecycle and deleteFromRecycle.
                    ArrayList<Long> dirIds = new ArrayList<>();
                    ArrayList<Long> fileIds = new ArrayList<>();
                    if (item.getIsFile()) {
                        fileIds.add(item.getObjId());
                    } else {
                        dirIds.add(item.getObjId());
                    }
                    vo.dirIds = dirIds;
                    vo.fileIds = fileIds;
                    listener.onMoreClick(holder.getAdapterPosition(), vo);
                }
            }
        });
    }

    public interface RecycleFileListener {
        void onMoreClick(int position, RecycleFileInfoVO vo);
        void onItemClick(int position, CloudDiskRecycleInfo vo);
    }
}
