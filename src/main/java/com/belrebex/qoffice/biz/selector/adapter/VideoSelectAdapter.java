/*
 * Shows videos in a three-column grid with a thumbnail taken from each video and a duration label,
 * and in multi-select mode a checkbox whose image and overlay follow a SelectListener's answer.
 * Selection state is not stored here: getView asks the listener about each item on every bind. The
 * thumbnail and the checkbox carry the row position as a tag for the click listeners, and
 * formatDuration turns a length in milliseconds into a clock string that SelectedMediaAdapter also
 * uses.
 */
package com.belrebex.qoffice.biz.selector.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import java.util.List;

public class VideoSelectAdapter extends BaseAdapter {

    private View.OnClickListener checkListener;

    private View.OnClickListener itemClickListener;

    private Context context;

    private List<MultiItem> items;

    /**
     * Must be set through setSelectListener before the grid is drawn in multi-select mode, because
     * getView calls it with no null check.
     */
    private SelectListener selectListener;

    //选择模式 0 多选 1 单选
    private int selectionMode = 0;

    private int itemSize;

    public VideoSelectAdapter(Context context, List<MultiItem> items, View.OnClickListener checkListener, View.OnClickListener itemClickListener, int selectionMode) {
        this.context = context;
        this.items = items;
        this.checkListener = checkListener;
        // When no item listener is given, taps on the thumbnail go to the check listener, so
        // thumbnail taps and checkbox taps reach the same handler.
        if (itemClickListener == null) {
            this.itemClickListener = checkListener;
        } else {
            this.itemClickListener = itemClickListener;
        }
        this.selectionMode = selectionMode;

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Cell side in pixels, using the same formula as the other grid adapters: (width - 2 *
        // padding) / 3.
        itemSize = (width - 2 * context.getResources().getDimensionPixelSize(R.dimen.picture_select_padding)) / 3;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.multi_video_selector_selected_item, null);
        }
        LinearLayout layout = (LinearLayout) ViewHolder.findView(convertView, R.id.layout);
        ImageView checkbox = (ImageView) ViewHolder.findView(convertView, R.id.image_checkbox);
        TextView duration = (TextView) ViewHolder.findView(convertView, R.id.duration);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
        MagicImageView imageView = (MagicImageView) ViewHolder.findView(convertView, R.id.image_item);
        imageView.setLayoutParams(params);
        layout.setLayoutParams(params);

        MultiItem item = items.get(position);

        // The camera tile exists in this layout but is always hidden here; it still gets the
        // square size.
        View divCamera = ViewHolder.findView(convertView, R.id.multi_camera);
        divCamera.setLayoutParams(params);

        divCamera.setVisibility(View.GONE);
        checkbox.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setVideoImage(item.getTitle(), 300,
                context.getResources().getDrawable(R.drawable.xx_ic_slt), null);

        imageView.setTag(position);
        imageView.setOnClickListener(itemClickListener);

        // Single-select mode hides the checkbox and attaches no listener or tag to it.
        if (selectionMode == 1) {
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setOnClickListener(checkListener);

            // The listener decides the selected state on each bind and switches both the checkbox
            // drawable and the overlay, so redrawing the grid reflects any change in selection.
            if (selectListener.isSelected(item)) {
                checkbox.setImageResource(R.drawable.contacts_select);
                layout.setVisibility(View.VISIBLE);

            } else {
                checkbox.setImageResource(R.drawable.contacts_unselect);
                layout.setVisibility(View.GONE);
            }

            checkbox.setTag(position);
        }

        // getExtra is read here as a length in milliseconds.
        duration.setText(formatDuration(item.getExtra()));

        return convertView;
    }

    /**
     * Builds h:mm:ss, leaving out the hour part when it is zero and padding minutes and seconds to
     * two digits; hours are not padded and leftover milliseconds are cut off. E.g. 3,725,000 ms
     * gives 1:02:05, 65,000 ms gives 01:05 and 0 gives 00:00.
     */
    public static String formatDuration(long duration) {
        StringBuilder durationStr = new StringBuilder();
        final long hours = duration / DateUtils.HOUR_IN_MILLIS;
        durationStr.append(hours == 0 ? "" : hours + ":");
        final long minutes = (duration % DateUtils.HOUR_IN_MILLIS) / (DateUtils.MINUTE_IN_MILLIS);
        durationStr.append(minutes == 0 ? "00:" : (minutes >= 10 ? "" : "0") + minutes + ":");
        final long seconds = (duration % DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;
        durationStr.append(seconds == 0 ? "00" : (seconds >= 10 ? "" : "0") + seconds);
        return durationStr.toString();
    }

    /**
     * Callback that reports whether an item is chosen; getView uses its answer for the checkbox
     * image and the overlay.
     */
    public interface SelectListener {
        boolean isSelected(MultiItem multiItem);
    }

}
