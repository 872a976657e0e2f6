/*
 * Binds each search result row using the disk_index_item layout. A row shows the file name with
 * the current keyword highlighted, the file's paths on the bottom line, and an icon chosen from
 * the name, the directory flag, the share type and the thumbnail URL. DiskSearchActivity sets the
 * keyword before it refreshes the list, so rows drawn afterwards highlight the newest search.
 */
package com.belrebex.qoffice.biz.clouddisk.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class DiskSearchAdapter extends BaseRecyclerAdapter<DiskFileInfoVo> {

    /**
     * Null until setKeyword is first called.
     */
    private String keyword;

    public DiskSearchAdapter(Context context, List<DiskFileInfoVo> items) {
        super(context, R.layout.disk_index_item, items);
    }


    @Override
    protected void onBindItem(BaseViewHolder holder, DiskFileInfoVo diskFileInfo) {

        TextView nameTV = (TextView) holder.findView(R.id.title_tv);
        // highlights the search keyword inside the file name
        AppUtils.setColoredText(nameTV, diskFileInfo.name, keyword);
        FileIcon fileIcon = (FileIcon) holder.findView(R.id.icon);

        // Shows the bottom layout and separator line and hides the second bottom text, so only the
        // path appears on the bottom line.
        holder.findView(R.id.bottom_layout).setVisibility(View.VISIBLE);
        TextView mTimeTV = (TextView) holder.findView(R.id.bottom_tv1);
        mTimeTV.setText(diskFileInfo.getPaths());
        holder.findView(R.id.bottom_tv2).setVisibility(View.GONE);
        holder.findView(R.id.line).setVisibility(View.VISIBLE);
        // Auth parameters are appended to the thumbnail URL before it is passed to
        // setShareFileIcon.
        String path = AppUtils.appendAuthParams(diskFileInfo.thumbUrl);
        FileIconUtils.setShareFileIcon(fileIcon, diskFileInfo.name, diskFileInfo.isDir, diskFileInfo.shareType, path);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
