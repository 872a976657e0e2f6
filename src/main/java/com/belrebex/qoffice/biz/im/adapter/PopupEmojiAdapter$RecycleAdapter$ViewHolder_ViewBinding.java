/*
 * Binds the emoji_icon view onto a PopupEmojiAdapter RecycleAdapter ViewHolder through ButterKnife
 * and clears it on unbind.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PopupEmojiAdapter$RecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
	private PopupEmojiAdapter.RecycleAdapter.ViewHolder target;

	public PopupEmojiAdapter$RecycleAdapter$ViewHolder_ViewBinding(PopupEmojiAdapter.RecycleAdapter.ViewHolder target, View source) {
		this.target = target;

		// Throws if the layout has no emoji_icon view or that view is not an ImageView.
		target.emojiIcon = Utils.findRequiredViewAsType(source, R.id.emoji_icon, "field 'emojiIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		PopupEmojiAdapter.RecycleAdapter.ViewHolder target = this.target;
		// target is nulled by the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.emojiIcon = null;
	}
}
