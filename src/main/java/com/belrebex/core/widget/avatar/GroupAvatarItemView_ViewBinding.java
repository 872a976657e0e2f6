/*
 * Connects GroupAvatarItemView's annotated fields to the views of its inflated layout and clears
 * them again. The constructor looks each id up in source. findRequiredView throws when an id is
 * absent, and findRequiredViewAsType also throws when the view has another type. ButterKnife.bind
 * finds this class by the name TargetClass_ViewBinding, so its name must follow the target's.
 */
package com.belrebex.core.widget.avatar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.sdcy.R;

public class GroupAvatarItemView_ViewBinding implements Unbinder {
	private GroupAvatarItemView target;

	public GroupAvatarItemView_ViewBinding(GroupAvatarItemView target, View source) {
		this.target = target;

		target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
		target.fourLayout = Utils.findRequiredView(source, R.id.avatar_four, "field 'fourLayout'");
		target.fourone = Utils.findRequiredViewAsType(source, R.id.four_one, "field 'fourone'", AvatarImageView.class);
		target.fourtwo = Utils.findRequiredViewAsType(source, R.id.four_two, "field 'fourtwo'", AvatarImageView.class);
		target.fourthree = Utils.findRequiredViewAsType(source, R.id.four_three, "field 'fourthree'", AvatarImageView.class);
		target.fourfour = Utils.findRequiredViewAsType(source, R.id.four_four, "field 'fourfour'", AvatarImageView.class);
		target.defaultImg = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'defaultImg'", FontIconWidget.class);
		target.singleAvatar = Utils.findRequiredViewAsType(source, R.id.img_single_avatar, "field 'singleAvatar'", SimpleDraweeView.class);
	}

	@Override
	public void unbind() {
		GroupAvatarItemView target = this.target;
		// A second unbind throws. target is cleared before the fields, so the instance cannot bind
		// or clear again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topLayout = null;
		target.fourLayout = null;
		target.fourone = null;
		target.fourtwo = null;
		target.fourthree = null;
		target.fourfour = null;
		target.defaultImg = null;
		target.singleAvatar = null;
	}
}
