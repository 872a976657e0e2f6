/*
 * Binds the picture and title views of a link row onto LinkViewHolder. The parent constructor has
 * already bound the shared header views.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

/**
 * 链接
 */
public class CollectionsAdapter$LinkViewHolder_ViewBinding extends
		CollectionsAdapter$CommonViewHolder_ViewBinding {
	/**
	 * Kept apart from the parent's private target, so each level checks and clears only its own
	 * fields. One unbind empties both levels.
	 */
	private CollectionsAdapter.LinkViewHolder target3;

	public CollectionsAdapter$LinkViewHolder_ViewBinding(
			CollectionsAdapter.LinkViewHolder target, View source) {
		super(target, source);

		this.target3 = target;

		target.picView = Utils.findRequiredViewAsType(source, R.id.pic_view,
				"field 'picView'", SimpleDraweeView.class);
		target.linkTitleTv = Utils.findRequiredViewAsType(source,
				R.id.link_title_tv, "field 'linkTitleTv'", TextView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.LinkViewHolder target = this.target3;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target3 = null;

		target.picView = null;
		target.linkTitleTv = null;

		super.unbind();
	}
}
