/*
 * Shows pictures in a three-column grid in which the first cell may be a camera tile instead, and
 * in multi-select mode adds a checkbox and a 1-based selection number. The number is the index of
 * the picture's title in the shared selectedPaths list. The thumbnail, the camera tile and the
 * checkbox carry their row position as a tag and pass clicks to the listeners supplied by the
 * caller, so the camera tile and the pictures share itemClickListener and are told apart only by
 * position.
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

public class SelectedPictureAdapter extends BaseAdapter {

    private View.OnClickListener checkListener;
    private View.OnClickListener itemClickListener;

    private Context context;

    private List<MultiItem> items;

    /**
     * Paths of chosen pictures in selection order; each item's title is compared with them to find
     * its number.
     */
    private ArrayList<String> selectedPaths;

    //选择模式 0 多选 1 单选
    private int selectionMode = 0;

    private int itemSize;

    public SelectedPictureAdapter(Context context, List<MultiItem> items, ArrayList<String> selectedPaths, View.OnClickListener checkListener, View.OnClickListener itemClickListener, int selectionMode) {
        this.context = context;
        this.items = items;
        this.selectedPaths = selectedPaths;
        this.checkListener = checkListener;
        this.itemClickListener = itemClickListener;
        this.selectionMode = selectionMode;

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Cell side in pixels: screen width minus the padding on both sides, over three columns,
        // e.g. (720 - 2 * 24) / 3 = 224.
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
            view = View.inflate(context, R.layout.multi_picture_selector_selected_item, null);
        } else {
            view = convertView;
        }
        View layout = ViewHolder.findView(view, R.id.layout);
        View checkbox = ViewHolder.findView(view, R.id.image_checkbox);
        TextView count = (TextView) ViewHolder.findView(view, R.id.image_count);

        // One square params object is shared by the thumbnail, the overlay and the camera tile, so
        // all three cover the same cell.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
        MagicImageView imageView = (MagicImageView) ViewHolder.findView(view, R.id.image_item);
        imageView.setLayoutParams(params);
        layout.setLayoutParams(params);

        MultiItem item = items.get(position);

        View divCamera = ViewHolder.findView(view, R.id.multi_camera);
        divCamera.setLayoutParams(params);

        // Only position 0 with item id 0 becomes the camera tile; an id-0 item anywhere else is
        // drawn as a normal picture. The camera branch hides the thumbnail and the checkbox and
        // gives the tile the item click listener.
        if (item.getItemId() == 0 && position == 0) {
            checkbox.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);

            divCamera.setVisibility(View.VISIBLE);
            divCamera.setTag(position);
            divCamera.setOnClickListener(itemClickListener);

        } else {
            // Each branch sets the visibility of the camera tile, the checkbox and the thumbnail,
            // so a recycled cell switches fully between camera and picture.
            divCamera.setVisibility(View.GONE);
            checkbox.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setLocalImage(item.getTitle(), 300,
                    context.getResources().getDrawable(R.drawable.xx_ic_slt), null);

            imageView.setTag(position);
            imageView.setOnClickListener(itemClickListener);

        }

        // In single-select mode the checkbox, the number and the overlay are hidden for every
        // cell.
        if (selectionMode == 1) {
            checkbox.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            // The checkbox is not shown again here, so on the camera cell it stays hidden from the
            // branch above.
            checkbox.setOnClickListener(checkListener);

            // getCount() == 1 marks a chosen picture; the loop keeps the last matching index, e.g.
            // a path second in selectedPaths shows 2.
            if (item.getCount() == 1) {
                int size = selectedPaths.size();
                for (int i = 0; i < size; i++) {
                    String path = selectedPaths.get(i);
                    if (item.getTitle().equals(path)) {
                        count.setText(String.valueOf(i + 1));
                    }
                }
                count.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);

            } else {
                // The text is emptied as well, so the recycled view holds no old number.
                count.setText("");
                count.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            }

            checkbox.setTag(position);
        }

        return view;
    }
}
