/*
 * Binds the image, tv_title and drag_fi views onto a SmileSortAdapter SmileViewHolder and nulls
 * them on unbind; each lookup throws if the view is missing or of another type.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SmileSortAdapter$SmileViewHolder_ViewBinding implements Unbinder {
	private SmileSortAdapter.SmileViewHolder target;

	public SmileSortAdapter$SmileViewHolder_ViewBinding(SmileSortAdapter.SmileViewHolder target, View source) {
		this.target = target;

		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
		target.dragFi = Utils.findRequiredViewAsType(source, R.id.drag_fi, "field 'dragFi'", FontIcon.class);
	}

	@Override
	public void unbind() {
		SmileSortAdapter.SmileViewHolder target = this.target;
		// target is nulled by the first unbind, so calling it again fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.image = null;
		target.titleTv = null;
		target.dragFi = null;
	}
}
