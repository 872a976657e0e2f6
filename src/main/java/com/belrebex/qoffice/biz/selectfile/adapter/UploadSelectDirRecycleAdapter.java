/*
 * Shows the entries of a local directory as RecyclerView rows. Folders appear as plain icons;
 * files appear as selectable rows with size, date, and either an image or video thumbnail or a
 * type icon. Each row's position is stored in its tag, and the shared click listener reads it
 * back. Selection state is asked of the host DiskUploadSelectActivity, so the context passed in
 * must be that activity. The list is held by reference and may be null, in which case no rows are
 * shown.
 */
package com.belrebex.qoffice.biz.selectfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;

public class UploadSelectDirRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<File> files;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public UploadSelectDirRecycleAdapter(Context context, ArrayList<File> files, View.OnClickListener listener) {
        this.context = context;
        this.files = files;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = listener;
    }
    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    public File getFile(int position) {
        // Returns null only when the list is null. An out-of-range position still throws from
        // ArrayList.get.
        return files == null ? null : files.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MViewHolder) {
            MViewHolder mHolder = (MViewHolder) holder;
            File file = files.get(position);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHolder.tvTitle.getLayoutParams();


            // Holders are recycled, so both branches set the visibility of every view and the
            // title's centering rule. This keeps state from an earlier row from carrying over.
            if (file.isDirectory()) {
                // INVISIBLE keeps the checkbox's space in the row. Date and size, by contrast, are
                // removed entirely, and the title is centered vertically in their place.
                mHolder.itemCb.setVisibility(View.INVISIBLE);
                mHolder.tvDate.setVisibility(View.GONE);
                mHolder.tvSize.setVisibility(View.GONE);

                lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                FileIconUtils.setShareFileIcon(mHolder.fileIcon, file.getName(), true, 1, "");
                mHolder.fileIcon.setVisibility(View.VISIBLE);
                mHolder.fileType.setVisibility(View.GONE);
            } else {
                // Passing 0 clears the centering rule that a folder row may have left on this
                // recycled title.
                lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);

                mHolder.itemCb.setVisibility(View.VISIBLE);
                mHolder.tvDate.setVisibility(View.VISIBLE);
                mHolder.tvSize.setVisibility(View.VISIBLE);

                // Image and video names get a thumbnail of the file itself at size 300 in
                // fileType, with xx_ic_slt as the placeholder. Any other name gets a type icon in
                // fileIcon.
                if (CloudDiskUtils.hasExtensionIn(file.getName(), FileIconUtils.imageExtensions)) {
                    mHolder.fileIcon.setVisibility(View.GONE);
                    mHolder.fileType.setVisibility(View.VISIBLE);
                    mHolder.fileType.setLocalImage(file.getAbsolutePath(), 300, context.getResources().getDrawable(R.drawable.xx_ic_slt), null);

                } else if (CloudDiskUtils.hasExtensionIn(file.getName(), FileIconUtils.videoExtensions)) {
                    mHolder.fileType.setVisibility(View.VISIBLE);
                    mHolder.fileIcon.setVisibility(View.GONE);
                    mHolder.fileType.setVideoImage(file.getAbsolutePath(), 300, context.getResources().getDrawable(R.drawable.xx_ic_slt), null);

                } else {
                    mHolder.fileType.setVisibility(View.GONE);
                    mHolder.fileIcon.setVisibility(View.VISIBLE);
                    FileIconUtils.setShareFileIcon(mHolder.fileIcon, file.getName(), false, 1, "");
                }
                mHolder.tvDate.setText(DateUtils.formatDate(file.lastModified()));
                mHolder.tvSize.setText(FileHelper.formatFileSize(file.length()));
                // Casts the context to the host activity, which holds the current selection.
                mHolder.itemCb.setChecked(((DiskUploadSelectActivity) context).isFileSelected(file));
            }
            mHolder.tvTitle.setText(file.getName());

            // The tag carries the position to the listener's onClick, which looks the file up
            // again through getFile.
            mHolder.itemView.setTag(position);
            mHolder.itemView.setOnClickListener(clickListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own params. MViewHolder replaces
        // them with full-width, wrap-content params.
        return new MViewHolder(inflater.inflate(R.layout.item_fragment_disk_home, null));
    }

    class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(R.id.fileIcon)
        FileIcon fileIcon;
        @BindView(R.id.fileType)
        MagicImageView fileType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_date)
        TextView tvDate;


        public MViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }


}
