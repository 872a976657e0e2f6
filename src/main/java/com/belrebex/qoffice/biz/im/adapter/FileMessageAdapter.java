/*
 * Binds rows of a file-message list. Each row shows the sender (the "me" string when the sender id
 * matches the logged-in uid), the file name and its icon, a relative send time, the size, and a
 * marker telling whether the file is already on the device. The file counts as present if the
 * recorded filePath exists. If it does not, the adapter computes a local location and checks that:
 * an MD5-based name in the app cache when there is no fileId, or the user disk directory plus
 * fileId plus the name's extension when there is one.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.List;

public class FileMessageAdapter extends BaseListAdapter<MessageVo> {


    public FileMessageAdapter(Context context, List<MessageVo> items) {
        super(context, items);
    }



    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // Recycled row views are reused; every field below is rewritten except the title and icon
        // when content is empty.
        if (v == null) {
            v = View.inflate(context, R.layout.chat_file_manager, null);
        }
        FileIcon iconType = (FileIcon) ViewHolder.findView(v, R.id.fileType);
        View download = ViewHolder.findView(v, R.id.have_download);
        TextView tvTitle = (TextView) ViewHolder.findView(v, R.id.tv_title);
        TextView tvSize = (TextView) ViewHolder.findView(v, R.id.tv_size);
        TextView tvTime = (TextView) ViewHolder.findView(v, R.id.tv_date);
        TextView tvSend = (TextView) ViewHolder.findView(v, R.id.tv_from_name);
        // Every item must be a DiskMessageVo, or this cast throws.
        DiskMessageVo messageVo = (DiskMessageVo) items.get(i);
        DiskVo diskVo = messageVo.disk;
        // getSendId must be non-null here.
        if (messageVo.getSendId().equals(AccountManager.getInstance().getUid())){//自己发送显示为我
            tvSend.setText(context.getResources().getString(R.string.me));
        }else{//显示真实发送人
            tvSend.setText(messageVo.getName());
        }

        if(!TextUtils.isEmpty(messageVo.getContent())){
            tvTitle.setText(messageVo.getContent());
            FileIconUtils.setFileIcon(iconType, messageVo.getContent(), "");
        }
        tvTime.setText(DateTimeUtils.formatRecentDateTime(messageVo.getSendTime()));

        if (diskVo != null) {
            tvSize.setText(FileHelper.formatFileSize(diskVo.getFileSize()));
            boolean have = false;
            String filePath = diskVo.getFilePath();
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                have = true;
            }
            if (!have) {
                String destName;
                if (TextUtil.isNullText(diskVo.getFileId())) {
                    // Size and file name are concatenated before hashing. For example, size 2048
                    // and content "a.pdf" hash the string "2048a.pdf".
                    String md5ToCache = Md5Utils.md5WithExtension(diskVo.getFileSize() + messageVo.content);
                    destName = FileUtils.getCachePath(AppContext.getApplication()) + File.separator + md5ToCache;
                } else {
                    String ext = messageVo.content;
                    // Takes the text from the last dot onward, so "report.v2.pdf" gives ".pdf". A
                    // name with no dot keeps the whole name as ext, so "notes" gives dir + fileId
                    // + "notes". Content must be non-null here even though the title branch allows
                    // empty.
                    int index = messageVo.content.lastIndexOf(".");
                    if (index >= 0 && index < messageVo.content.length()) {
                        ext = messageVo.content.substring(index, messageVo.content.length());
                    }
                    destName = FileHelper.getUserDiskDir() + messageVo.disk.getFileId() + ext;
                }
                if (new File(destName).exists()) {
                    have = true;
                }

            }
            if (have) {
                download.setVisibility(View.VISIBLE);
            } else {
                download.setVisibility(View.GONE);
            }
        } else {
            // Without disk info there is no size and no downloaded marker.
            tvSize.setText("");
            download.setVisibility(View.GONE);
        }

        return v;
    }

}
