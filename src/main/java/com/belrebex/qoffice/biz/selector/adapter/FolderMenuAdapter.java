/*
 * Binds a list of ItemState entries to rows of a folder-style menu, each row showing a thumbnail,
 * a hint text, an optional count and an optional check mark. getView reads several ItemState
 * fields to decide what to show: value controls the count label and a video marker, enabled
 * controls the check mark, and checked picks which thumbnail loader runs. The list is kept by
 * reference, not copied, so changes to it show up on the next bind.
 */
package com.belrebex.qoffice.biz.selector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.qoffice.biz.selector.support.ItemState;
import com.belrebex.sdcy.R;

import java.util.List;

public class FolderMenuAdapter extends BaseAdapter {

    private Context context;

    /**
     * Protected so subclasses can read or replace the rows; getCount, getItem, getItemId and
     * getView all index into this list.
     */
    protected List<ItemState> items;

    public FolderMenuAdapter(Context context, List<ItemState> items) {
        this.context = context;
        this.items = items;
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
        // The row id is the entry's value field rather than its position, so entries with equal
        // values share an id; an empty list yields 0.
        return items.isEmpty() ? 0 : items.get(position).value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled row when the list passes one and inflates the layout only for a
        // fresh row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.multi_picture_menu_item, null);
        }

        MagicImageView multiPictureSelectMenuThumbmail = (MagicImageView) ViewHolder.findView(convertView,
                R.id.multi_picture_select_menu_thumbmail);
        TextView multiPictureSelectMenuTextview = (TextView) ViewHolder.findView(convertView,
                R.id.multi_picture_select_menu_textview);
        TextView multiPictureSelectMenuCountTextview = (TextView) ViewHolder.findView(convertView,
                R.id.multi_picture_select_menu_count_textview);
        View multiPictureSelectMenuCheck = ViewHolder.findView(convertView, R.id.multi_picture_select_check);

        ItemState item = items.get(position);
        multiPictureSelectMenuTextview.setText(item.hint);

        View vedio = ViewHolder.findView(convertView, R.id.multi_picture_select_menu_vedio);

        // A value of 0 hides the count; any other value shows status followed by a string
        // resource, e.g. status 12 shows "12" plus that string.
        if (item.value == 0) {
            multiPictureSelectMenuCountTextview.setVisibility(View.GONE);
        } else {
            multiPictureSelectMenuCountTextview.setVisibility(View.VISIBLE);
            multiPictureSelectMenuCountTextview.setText(item.status + context.getString(R.string.zhang));
        }

        // Every flag sets visibility in both branches, so a recycled row never keeps a marker from
        // the entry it showed before.
        if (item.enabled) {
            multiPictureSelectMenuCheck.setVisibility(View.VISIBLE);
        } else {
            multiPictureSelectMenuCheck.setVisibility(View.GONE);
        }

        // Only value -1 shows the video marker, and because -1 is not 0 the count label is shown
        // for it as well.
        if (item.value == -1) {
            vedio.setVisibility(View.VISIBLE);
        } else {
            vedio.setVisibility(View.GONE);
        }

        // checked picks the loader: false loads label as a local image and true loads it as a
        // video frame, both with the same 300 argument and placeholder drawable.
        if (!item.checked) {
            multiPictureSelectMenuThumbmail.setLocalImage(item.label, 300,
                    context.getResources().getDrawable(R.drawable.xx_ic_slt), null);
        } else {
            multiPictureSelectMenuThumbmail.setVideoImage(item.label, 300,
                    context.getResources().getDrawable(R.drawable.xx_ic_slt), null);
        }
        return convertView;
    }
}
