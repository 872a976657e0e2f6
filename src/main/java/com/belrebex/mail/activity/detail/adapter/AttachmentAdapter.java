/*
 * Binds attachment entries to list rows. Each row shows the file name, a type icon chosen from
 * that name, a formatted size and a download marker. Rows reuse inflated views through a holder
 * kept in the view tag. A row hides the marker when its entry is a local AttachmentPart that has
 * no body yet.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.mail.R;
import com.belrebex.mail.extract.AttachmentInfo2;
import com.belrebex.mail.extract.AttachmentPart;

import java.util.List;

public class AttachmentAdapter extends BaseListAdapter<AttachmentInfo2> {
    private LayoutInflater inflater;

    public AttachmentAdapter(Context context, List<AttachmentInfo2> items) {
        super(context, items);
        inflater = LayoutInflater.from(context);

    }

    /**
     * 判断是否是本地的文件对象
     */
    private boolean isLocalItem(AttachmentInfo2 attach) {
        // Only parts of type AttachmentPart count as local; any other part implementation returns
        // false here.
        return attach.part instanceof AttachmentPart;
    }

    /**
     * 判断附件中是否有数据
     */
    private boolean hasNoBody(AttachmentInfo2 item) {
        // Reads the body from the part, so item.part must not be null for any item that is
        // rendered.
        return item.part.getBody() == null;
    }

    /**
     * 是否是占位的本地对象
     */
    private boolean isPlaceholder(final AttachmentInfo2 item) {
        // Both conditions must hold: a remote part without a body, or a local part that has one,
        // is not a placeholder.
        return hasNoBody(item) && isLocalItem(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentViewHolder holder;
        AttachmentInfo2 attachment = items.get(position);
        if (convertView == null) {
            holder = new AttachmentViewHolder();
            // Inflating with a null parent means the row's root layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.adapter_mail_attachment, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.sizeView = (TextView) convertView.findViewById(R.id.tv_size);
            holder.iconView = (FileIcon) convertView.findViewById(R.id.im_fileType);
            holder.downloadIcon = (ImageView) convertView.findViewById(R.id.have_download);
            // The holder is stored in the tag so the recycled branch below can fetch the four
            // views without searching again.
            convertView.setTag(holder);
        } else {
            holder = (AttachmentViewHolder) convertView.getTag();
        }

        holder.titleView.setText(attachment.fileName);
        FileIconUtils.setFileIcon(holder.iconView, attachment.fileName, "");

        long size = attachment.size;
        boolean isPlaceholder = isPlaceholder(attachment);
        if (isPlaceholder) {
            holder.downloadIcon.setVisibility(View.GONE);
        } else {
            holder.downloadIcon.setVisibility(View.VISIBLE);
            // The file name is attached to the title view as its tag only on rows that show the
            // download marker.
            holder.titleView.setTag(attachment.fileName);
        }

        holder.sizeView.setText(FileHelper.formatFileSize(size));
        return convertView;
    }

    class AttachmentViewHolder {
        FileIcon iconView;
        TextView titleView;
        TextView sizeView;
        ImageView downloadIcon;
    }
}
