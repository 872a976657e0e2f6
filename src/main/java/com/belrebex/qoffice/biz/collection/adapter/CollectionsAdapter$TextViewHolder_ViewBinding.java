/*
 * Binds the content text view of a text row onto TextViewHolder, after the parent constructor has
 * bound the shared header views. unbind clears it and then the parent's fields.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

/**
 * 文本
 */
public class CollectionsAdapter$TextViewHolder_ViewBinding extends
		CollectionsAdapter$CommonViewHolder_ViewBinding {
	private CollectionsAdapter.TextViewHolder target7;

	public CollectionsAdapter$TextViewHolder_ViewBinding(
			CollectionsAdapter.TextViewHolder target, View source) {
		super(target, source);

		this.target7 = target;

		target.contentTv = Utils.findRequiredViewAsType(source,
				R.id.content_tv, "field 'contentTv'", TextView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.TextViewHolder target = this.target7;
		// A second unbind throws here, before the parent's fields are reached.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target7 = null;

		target.contentTv = null;

		super.unbind();
	}
}
