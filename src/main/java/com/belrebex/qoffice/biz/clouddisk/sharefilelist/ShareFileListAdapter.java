/*
 * Fills each share row with its name, formatted storage size, creator and a shared-folder icon,
 * and reports taps through ItemActionListener. Row behaviour depends on selectType, fixed at
 * construction, and on each item's optType. When browsing, each row opens on tap and its more icon
 * opens the exit menu. When selecting, the more and setting controls are hidden and, for selection
 * types other than 1, rows whose optType is neither 1 nor 2 are dimmed and cannot be tapped.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class ShareFileListAdapter extends BaseRecyclerAdapter<CloudDiskSpaceVo> {

    private int selectType;
    private ItemActionListener listener;

    /**
     * shareList is the activity's own list, so edits made there show here after
     * notifyDataSetChanged.
     */
    public ShareFileListAdapter(Context context, ItemActionListener listener, int selectType, long orgId, List<CloudDiskSpaceVo> shareList) {
        super(context, R.layout.disk_share_item, shareList);
        this.listener = listener;
        this.selectType = selectType;
    }

    @Override
    protected void onBindItem(BaseViewHolder helper, final CloudDiskSpaceVo item) {
        ((TextView) helper.findView(R.id.title_tv)).setText(item.getName());
        ((TextView) helper.findView(R.id.size_tv)).setText(FileHelper.formatFileSize(item.getStorageSize()));
        ((TextView) helper.findView(R.id.name_tv)).setText(item.getCreatorName());
        FileIcon icon = (FileIcon) helper.findView(R.id.icon);
        View rootLayout = helper.findView(R.id.root_layout);
        icon.setImageRes(R.drawable.icon_yun_share_dir);

        // Set before the selectType checks so the disabled branch below can remove it again.
        helper.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onItemOpen(item);
                }
            }
        });
        final View moreIcon = helper.findView(R.id.more_icon);
        CustomizedButton settingButton = (CustomizedButton) helper.findView(R.id.setting_btn);
        int optType = item.getOptType();
        if (selectType == 0) {
            // settingType records the branch: 0 for an optType other than 1 or 2, and 1 for those
            // two. Both branches otherwise show the same more icon with the same click.
            if (optType != 1 && optType != 2) {
                settingButton.setVisibility(View.GONE);
                moreIcon.setVisibility(View.VISIBLE);
                item.settingType = 0;
                moreIcon.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View view) {
                        if (listener != null) {
                            listener.onItemMore(item);
                        }
                    }
                });

            } else {
                moreIcon.setVisibility(View.VISIBLE);
                settingButton.setVisibility(View.GONE);
                item.settingType = 1;
                moreIcon.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        if (listener != null) {
                            listener.onItemMore(item);
                        }
                    }
                });

            }
        } else {
            moreIcon.setVisibility(View.GONE);
            settingButton.setVisibility(View.GONE);
            // Selection type 1 leaves every row tappable with its normal look.
            if (selectType == 1) return;
            if (optType != 1 && optType != 2) {
                // Rows are recycled, so the dimmed look is applied and undone on each bind: the
                // else branch restores alpha 1 and the click background. The click listener itself
                // is set again earlier in every bind.
                helper.itemView.setAlpha(0.5f);
                rootLayout.setBackgroundDrawable(null);
                helper.itemView.setOnClickListener(null);
            } else {
                helper.itemView.setAlpha(1f);
                rootLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_item_click));
            }
        }

    }

    /**
     * Implemented by the activity: onItemOpen for a row tap, onItemMore for a tap on the more
     * icon.
     */
    public interface ItemActionListener {
        void onItemOpen(CloudDiskSpaceVo item);

        void onItemMore(CloudDiskSpaceVo item);
    }
}
