/*
 * ListView adapter over local photo paths. Each row shows the file and a delete area whose taps go
 * to the listener passed in, with the row position stored as the delete view's tag so the listener
 * can tell which row was hit.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.sdcy.R;

import java.util.List;

public class PhotoListAdapter extends BaseListAdapter<String> {

	private View.OnClickListener deleteListener;
	public PhotoListAdapter(Context context,List<String> items,View.OnClickListener listener) {
		super(context, items);
		this.deleteListener=listener;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so the list shows empty rather than failing.
		return items==null?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items==null?null:items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused when a convertView is given and inflated only when none exists.
		if(convertView==null){
			convertView=View.inflate(context, R.layout.adapter_photo_list_cropper,null);
		}
		SimpleDraweeView imItemPic=(SimpleDraweeView) ViewHolder.findView(convertView,R.id.im_photo_item);
		String path = items.get(position);
        // Evicting the file URI first means a file rewritten at the same path is decoded again
        // instead of being served from Fresco's cache.
        Fresco.getImagePipeline().evictFromCache(Uri.parse("file://" + path));
		imItemPic.setImageURI(Uri.parse("file://" + path));

		RelativeLayout layout=(RelativeLayout) ViewHolder.findView(convertView,R.id.im_piclist_delete);
		// The tag is reset on every bind because reused rows would otherwise carry an old
		// position.
		layout.setTag(position);
		layout.setOnClickListener(deleteListener);
		return convertView;
	}

}
