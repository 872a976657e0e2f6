/*
 * Shows a sent shared disk file as a bubble with an icon, a name and a path line. The views exist
 * only after createView, and bindContent relies on them. bindContent reads the DiskFileShareVo
 * from a DiskShareFileMessageVo. Whether or not that data is present, it sends taps to this holder
 * and long presses to the shared listener, with the message as the tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.model.DiskFileShareVo;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.qoffice.biz.im.model.DiskShareFileMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class DiskShareSendViewHolder extends SendMessageHolder {
    private View shareLayout;
    private FileIcon shareIcon;
    private TextView shareNameView;
    private TextView sharePathView;

    public DiskShareSendViewHolder(Context context) {
        super(context);

    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);

        if(item instanceof DiskShareFileMessageVo){
            DiskShareFileMessageVo message = (DiskShareFileMessageVo) item;
            DiskFileShareVo diskFileShareVo = message.diskFileShareVo;
            // Visibility is set back here because an earlier bind with no share data may have
            // hidden the icon.
            if (diskFileShareVo != null) {
                shareIcon.setVisibility(View.VISIBLE);
                shareNameView.setText(diskFileShareVo.getName());
                FileIconUtils.setShareFileIcon(shareIcon, diskFileShareVo.getName(), diskFileShareVo.isDir(), diskFileShareVo.getShareType(), "");
                sharePathView.setText("来自云盘：" + diskFileShareVo.getPaths());
            } else {
                // The texts are emptied and the icon is hidden but kept in the layout, so a reused
                // view shows no old name or path.
                shareNameView.setText("");
                sharePathView.setText("");
                shareIcon.setVisibility(View.INVISIBLE);
            }
            shareLayout.setTag(message);
            shareLayout.setOnClickListener(this);
            shareLayout.setOnLongClickListener(longClickListener);
            // The background choice follows the item's isNeedBack flag.
            setOtherBubbleBackground(shareLayout, item.isNeedBack);
        }

    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_share_file, null);
        initViews(view);

        shareIcon = view.findViewById(R.id.chat_disk_icon);
        shareNameView = view.findViewById(R.id.chat_disk_name);
        sharePathView = view.findViewById(R.id.file_path);
        shareLayout = view.findViewById(R.id.message_send_share_file);
        return view;
    }
}
