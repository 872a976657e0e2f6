/*
 * Binds the image view of a picture row onto PictureViewHolder, after the parent constructor has
 * bound the shared header views. unbind nulls it again.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class CollectionsAdapter$PictureViewHolder_ViewBinding extends
		CollectionsAdapter$CommonViewHolder_ViewBinding {
	private CollectionsAdapter.PictureViewHolder target5;

	public CollectionsAdapter$PictureViewHolder_ViewBinding(
			CollectionsAdapter.PictureViewHolder target, View source) {
		super(target, source);

		this.target5 = target;

		// The view must exist under the id simpleDraweeView and be a SimpleDraweeView, otherwise
		// construction throws.
		target.simpleDraweeView = Utils.findRequiredViewAsType(source,
				R.id.simpleDraweeView, "field 'simpleDraweeView'",
				SimpleDraweeView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.PictureViewHolder target = this.target5;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target5 = null;

		target.simpleDraweeView = null;

		super.unbind();
	}
}
