/*
 * Shows a list of local image file paths as thumbnails, each with a delete button. getView reuses
 * a recycled row when given one and loads the image from its path as a file URI. It also tags the
 * delete button with the row position, so the shared click listener knows which path to act on.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.sdcy.R;

import java.util.List;

public class PhotoListAdapter extends BaseListAdapter<String> {

    private View.OnClickListener clickListener;

    public PhotoListAdapter(Context context, List<String> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_photo_list, null);
        }
        SimpleDraweeView photo = (SimpleDraweeView) ViewHolder.findView(convertView, R.id.im_photo_item);
        ImageView closeView = (ImageView) ViewHolder.findView(convertView, R.id.im_piclist_delete);
        photo.setImageURI(Uri.parse("file://" + items.get(position)));
        closeView.setTag(position);
        closeView.setOnClickListener(clickListener);
        return convertView;
    }
}
