/*
 * Grid adapter that shows one picture per cell with a SimpleDraweeView, reusing cells through a
 * holder stored in the view's tag. Each bind picks the image source from the item's remote URL or,
 * failing that, its local path.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.sdcy.R;

import java.util.List;

import app.avatar.AppUtils;

public class PictureGridAdapter extends BaseListAdapter<PictureVo> {

    private LayoutInflater inflater;

    public PictureGridAdapter(Context context, List<PictureVo> items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created and tagged only when a new cell is inflated; recycled cells read
        // it back from their tag.
        PictureViewHolder pictureViewHolder;
        PictureVo pictureVo = items.get(position);
        View newView = convertView;
        if (convertView == null) {
            pictureViewHolder = new PictureViewHolder();
            newView = inflater.inflate(R.layout.item_picture_manager_gridview, null);
            pictureViewHolder.image = (SimpleDraweeView) newView.findViewById(R.id.sdv_a_picture);
            newView.setTag(pictureViewHolder);
        } else {
            pictureViewHolder = (PictureViewHolder) newView.getTag();
        }

        // A remote URL takes precedence over a local path; with neither set, the image is cleared
        // in this bind.
        if (!TextUtils.isEmpty(pictureVo.getUrl())) {
            String str = AppUtils.appendFileTypeZero(pictureVo.getUrl());
            Uri uri = Uri.parse(str);
            pictureViewHolder.image.setImageURI(uri);
        } else if (!TextUtils.isEmpty(pictureVo.getPath())) {
            String str = "file://"+ pictureVo.getPath();
            Uri uri = Uri.parse(str);
            pictureViewHolder.image.setImageURI(uri);
        } else {
            // Without this call a recycled cell would keep the previous item's picture.
            pictureViewHolder.image.setImageURI((Uri) null);
        }
        return newView;
    }

    /**
     * Caches the image view so getView skips findViewById on reused cells.
     */
    class PictureViewHolder {
        SimpleDraweeView image;
    }
}
