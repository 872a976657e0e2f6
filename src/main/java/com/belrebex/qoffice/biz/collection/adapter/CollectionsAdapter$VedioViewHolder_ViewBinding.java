/*
 * Binds the video row's preview image, mask overlay, size text and duration text onto
 * VedioViewHolder. The parent constructor has already bound the shared header views. unbind nulls
 * all four fields and then the parent's.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

/**
 * 视频
 */
public class CollectionsAdapter$VedioViewHolder_ViewBinding extends
		CollectionsAdapter$CommonViewHolder_ViewBinding {
	private CollectionsAdapter.VedioViewHolder target8;

	public CollectionsAdapter$VedioViewHolder_ViewBinding(
			CollectionsAdapter.VedioViewHolder target, View source) {

		super(target, source);

		this.target8 = target;

		// The preview is looked up under vedio_image, not the simpleDraweeView id the picture row
		// uses, even though the field name is the same.
		target.simpleDraweeView = Utils.findRequiredViewAsType(source,
				R.id.vedio_image, "field 'simpleDraweeView'",
				SimpleDraweeView.class);
		// The mask is taken as a plain View, so only its presence is checked, not its type.
		target.mask = Utils.findRequiredView(source, R.id.vedio_image_mask,
				"field 'mask'");
		target.sizeView = Utils.findRequiredViewAsType(source, R.id.vedio_size,
				"field 'sizeView'", TextView.class);
		target.durationView = Utils.findRequiredViewAsType(source,
				R.id.vedio_duration, "field 'durationView'", TextView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.VedioViewHolder target = this.target8;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target8 = null;

		target.simpleDraweeView = null;
		target.mask = null;
		target.sizeView = null;
		target.durationView = null;

		super.unbind();
	}
}
