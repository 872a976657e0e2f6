/*
 * Shows a sent disk file message: a bubble with a type icon, the file name and a formatted size.
 * The fields are filled only by createView, so it must run before bindContent. bindContent reads a
 * DiskMessageVo and sets the texts and the icon. It also makes the bubble report taps to this
 * holder and long presses to the shared listener, with the message as its tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class DiskSendViewHolder extends SendMessageHolder {

    private FileIcon diskIcon;
    private TextView diskNameView;
    private TextView diskSizeView;
    private View diskLayout;

    public DiskSendViewHolder(Context context) {
        super(context);

    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);
        if(item instanceof DiskMessageVo){
            DiskMessageVo message = (DiskMessageVo) item;
            diskNameView.setText(message.content);
            // The icon is chosen from the same content string that is shown as the name.
            FileIconUtils.setFileIcon(diskIcon, message.content, "");
            DiskVo disk = message.disk;
            // The size text is shown only when disk data is present; otherwise it is cleared.
            if (disk != null) {
                diskSizeView.setText(FileHelper.formatFileSize(disk.getFileSize()));
            } else {
                diskSizeView.setText("");
            }

            // The tag lets the click handlers on this holder find the bound message. The
            // background follows isNeedBack, and both texts get the main text color on each bind.
            diskLayout.setTag(message);
            diskLayout.setOnClickListener(this);
            diskLayout.setOnLongClickListener(longClickListener);
            setOtherBubbleBackground(diskLayout, item.isNeedBack);
            diskNameView.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
            diskSizeView.setTextColor(context.getResources().getColor(R.color.s_text_main_color));

        }

    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_disk, null);
        initViews(view);

        diskIcon = view.findViewById(R.id.chat_disk_icon);
        diskNameView = view.findViewById(R.id.chat_disk_name);
        diskSizeView = view.findViewById(R.id.chat_disk_size);
        diskLayout = view.findViewById(R.id.message_send_disk);
        return view;
    }
}
