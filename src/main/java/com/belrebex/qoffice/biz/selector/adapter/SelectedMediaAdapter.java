/*
 * Shows picture and video entries in a three-column grid, with each cell sized from the screen
 * width, a duration badge on video cells and, in multi-select mode, a checkbox plus a 1-based
 * order number for chosen entries. The order number is the entry's index in the shared
 * selectedItems list, matched by title. Clicks are not handled here: the thumbnail and the
 * checkbox carry their row position as a tag and pass clicks to the two listeners supplied by the
 * caller.
 */
package com.belrebex.qoffice.biz.selector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedMediaAdapter extends BaseAdapter {

    private View.OnClickListener checkListener;

    private View.OnClickListener itemClickListener;

    private Context context;

    private List<MultiItem> items;

    /**
     * Ordered list of chosen entries; a cell's number is its index here plus one, so the order of
     * this list sets the numbering.
     */
    private ArrayList<MultiItem> selectedItems;
    //选择模式 0 多选 1 单选
    private int selectionMode = 0;

    /**
     * Side length in pixels of one square cell, computed once at construction.
     */
    private int itemSize;

    public SelectedMediaAdapter(Context context, List<MultiItem> items,
                                ArrayList<MultiItem> selectedItems,
                                View.OnClickListener checkListener,
                                View.OnClickListener itemClickListener,
                                int selectionMode) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.checkListener = checkListener;
        this.itemClickListener = itemClickListener;
        this.selectionMode = selectionMode;

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Screen width minus the padding on both sides, split into three columns; e.g. width 1080
        // and padding 30 give (1080 - 60) / 3 = 340, and integer division drops any remainder.
        itemSize = (width - 2 * context.getResources().getDimensionPixelSize(R.dimen.picture_select_padding)) / 3;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.isEmpty() ? position : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = View.inflate(context, R.layout.multi_selector_selected_item, null);
        } else {
            view = convertView;
        }
        View layout = ViewHolder.findView(view, R.id.layout);
        View checkbox = ViewHolder.findView(view, R.id.image_checkbox);
        TextView count = (TextView) ViewHolder.findView(view, R.id.image_count);
        View vedio_layout = ViewHolder.findView(view, R.id.vedio_layout);


        // The same square params go on the thumbnail and on the overlay layout, so the overlay
        // covers the thumbnail exactly.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
        MagicImageView imageView = (MagicImageView) ViewHolder.findView(view, R.id.image_item);
        imageView.setLayoutParams(params);
        layout.setLayoutParams(params);

        MultiItem item = items.get(position);

        // The tag holds the row position so the shared listener can tell which entry was tapped.
        imageView.setTag(position);
        imageView.setOnClickListener(itemClickListener);

        // Both branches set the badge visibility, so a recycled cell never keeps a badge from a
        // video row; getExtra is passed to formatDuration as milliseconds.
        if (item.selected) {//选中是视频
            vedio_layout.setVisibility(View.VISIBLE);
            TextView duration = (TextView) ViewHolder.findView(view, R.id.duration);
            duration.setText(VideoSelectAdapter.formatDuration(item.getExtra()));
            imageView.setVideoImage(item.getTitle(), 300,
                    context.getResources().getDrawable(R.drawable.xx_ic_slt), null);
        } else {
            vedio_layout.setVisibility(View.GONE);
            imageView.setLocalImage(item.getTitle(), 300,
                    context.getResources().getDrawable(R.drawable.xx_ic_slt), null);
        }

        // Single-select mode hides the checkbox, the number and the overlay, and gives the
        // checkbox no listener.
        if (selectionMode == 1) {
            checkbox.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setOnClickListener(checkListener);

            // count == 1 marks a chosen entry; the loop scans all selected items, so if two share
            // a title the later index wins. E.g. a title third in selectedItems shows 3.
            if (item.count == 1) {
                int size = selectedItems.size();
                for (int i = 0; i < size; i++) {
                    MultiItem multiItem = selectedItems.get(i);
                    if (item.getTitle().equals(multiItem.getTitle())) {
                        count.setText(String.valueOf(i + 1));
                    }
                }
                count.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);

            } else {
                // The text is cleared as well as hidden, so the recycled view holds no old number.
                count.setText("");
                count.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            }
            // Set only in multi-select mode, because that is the only mode in which the checkbox
            // has a listener.
            checkbox.setTag(position);
        }

        return view;
    }
}
