/*
 * Finds the header views that every collection row shares and stores them on a CommonViewHolder:
 * avatar, name, time and group avatar grid. Each row-specific binding extends this class and calls
 * this constructor first, then adds its own views. unbind nulls the four fields and works once per
 * instance; a second call throws.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public class CollectionsAdapter$CommonViewHolder_ViewBinding implements Unbinder {
	private CollectionsAdapter.CommonViewHolder target;

	public CollectionsAdapter$CommonViewHolder_ViewBinding(
			CollectionsAdapter.CommonViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an IllegalStateException naming the field when the id is
		// absent or the view has another type. A row layout missing any of these four ids
		// therefore fails as soon as it is bound.
		target.avatarView = Utils.findRequiredViewAsType(source,
				R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv,
				"field 'nameTv'", TextView.class);
		target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv,
                "field 'timeTv'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.group_avatar,
                "field 'mGridView'", GroupAvatarItemView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.CommonViewHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.avatarView = null;
		target.nameTv = null;
		target.timeTv = null;
		target.mGridView = null;
	}
}
