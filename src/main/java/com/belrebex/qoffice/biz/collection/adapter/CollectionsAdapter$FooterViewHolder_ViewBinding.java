/*
 * Binds the footer row's progress bar and end-of-list text view onto FooterViewHolder, which the
 * adapter switches between. unbind nulls both fields and throws if called twice.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CollectionsAdapter$FooterViewHolder_ViewBinding implements
		Unbinder {
	private CollectionsAdapter.FooterViewHolder target;

	public CollectionsAdapter$FooterViewHolder_ViewBinding(
			CollectionsAdapter.FooterViewHolder target, View source) {
		this.target = target;

		target.progressBar = Utils.findRequiredViewAsType(source,
				R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		target.noMoreTv = Utils.findRequiredViewAsType(source, R.id.no_more_tv,
				"field 'noMoreTv'", TextView.class);
	}

	@Override
	public void unbind() {
		// The field is copied to a local and then nulled, so any later unbind finds null and
		// throws rather than clearing again.
		CollectionsAdapter.FooterViewHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.progressBar = null;
		target.noMoreTv = null;
	}
}
