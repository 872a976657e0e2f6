/*
 * Binds the picture, title and address text views of a position row onto PositionViewHolder, after
 * the parent constructor has bound the shared header views. unbind releases these three fields,
 * then the parent's, and throws on a second call.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class CollectionsAdapter$PositionViewHolder_ViewBinding extends
		CollectionsAdapter$CommonViewHolder_ViewBinding {
	private CollectionsAdapter.PositionViewHolder target6;

	public CollectionsAdapter$PositionViewHolder_ViewBinding(
			CollectionsAdapter.PositionViewHolder target, View source) {
		super(target, source);

		this.target6 = target;

		// pic_view is also the id the link row binds. Each binding looks it up only inside its own
		// row view, so the two rows do not clash.
		target.picView = Utils.findRequiredViewAsType(source, R.id.pic_view,
				"field 'picView'", SimpleDraweeView.class);
		target.positionTitleTv = Utils.findRequiredViewAsType(source,
				R.id.position_title_tv, "field 'positionTitleTv'",
				TextView.class);
		target.cityPositionTv = Utils.findRequiredViewAsType(source,
				R.id.city_position_tv, "field 'cityPositionTv'", TextView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.PositionViewHolder target = this.target6;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target6 = null;

		target.picView = null;
		target.positionTitleTv = null;
		target.cityPositionTv = null;

		super.unbind();
	}
}
