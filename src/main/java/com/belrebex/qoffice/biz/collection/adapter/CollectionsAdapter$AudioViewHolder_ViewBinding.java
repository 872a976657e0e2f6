/*
 * Binds the chat play view of an audio row onto AudioViewHolder. The parent constructor runs first
 * and fills the shared header views. unbind releases the play view, then lets the parent release
 * its own fields.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.sdcy.R;

/**
 * 音频
 */
public class CollectionsAdapter$AudioViewHolder_ViewBinding extends
		CollectionsAdapter$CommonViewHolder_ViewBinding {
	private CollectionsAdapter.AudioViewHolder target2;

	public CollectionsAdapter$AudioViewHolder_ViewBinding(
			CollectionsAdapter.AudioViewHolder target, View source) {
		super(target, source);

		this.target2 = target;

		// Throws an IllegalStateException naming 'recordView' if the row view has no record_view,
		// or if that view is not a ChatPlayView.
		target.recordView = Utils.findRequiredViewAsType(source,
				R.id.record_view, "field 'recordView'", ChatPlayView.class);
	}

	@Override
	public void unbind() {
		CollectionsAdapter.AudioViewHolder target = this.target2;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulled before super.unbind, so a repeated call throws here before the parent's fields
		// are touched.
		this.target2 = null;

		target.recordView = null;

		super.unbind();
	}
}
