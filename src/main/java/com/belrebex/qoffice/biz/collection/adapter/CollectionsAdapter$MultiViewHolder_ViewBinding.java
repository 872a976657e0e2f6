/*
 * Binds two name and content text pairs of a multi-message row onto MultiViewHolder. They sit on
 * top of the shared header views bound by the parent constructor. The adapter fills the pairs from
 * the first two messages of the item's list.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CollectionsAdapter$MultiViewHolder_ViewBinding extends
		CollectionsAdapter$CommonViewHolder_ViewBinding {
	private CollectionsAdapter.MultiViewHolder target4;

	public CollectionsAdapter$MultiViewHolder_ViewBinding(
			CollectionsAdapter.MultiViewHolder target, View source) {
		super(target, source);

		this.target4 = target;

		target.name1 = Utils.findRequiredViewAsType(source, R.id.name1,
				"field 'name1'", TextView.class);
		target.content1 = Utils.findRequiredViewAsType(source, R.id.content1,
				"field 'content1'", TextView.class);
		target.name2 = Utils.findRequiredViewAsType(source, R.id.name2,
				"field 'name2'", TextView.class);
		target.content2 = Utils.findRequiredViewAsType(source, R.id.content2,
				"field 'content2'", TextView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.MultiViewHolder target = this.target4;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target4 = null;

		// All four fields are released before super.unbind, which then clears the header fields. A
		// repeated call throws from the check above.
		target.name1 = null;
		target.content1 = null;
		target.name2 = null;
		target.content2 = null;

		super.unbind();
	}
}
