/*
 * Binds OriginalFormActivity's seven view fields from the inflated layout and clears them again.
 * The constructor looks up each id in source and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws when an id is missing or the type does not match, naming the field
 * in the message. unbind nulls the same fields and may run only once.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.observablescrollview.ObservableHorizontalScrollView;
import com.belrebex.base.core.widget.observablescrollview.ObservableScrollView;
import com.belrebex.sdcy.R;

public class OriginalFormActivity_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; its null value marks the bindings as cleared.
	 */
	private OriginalFormActivity target;

	public OriginalFormActivity_ViewBinding(OriginalFormActivity target, View source) {
		this.target = target;

		target.mOhsContent = Utils.findRequiredViewAsType(source, R.id.ohs_content, "field 'mOhsContent'", ObservableHorizontalScrollView.class);
		target.mOsvContent = Utils.findRequiredViewAsType(source, R.id.osv_content, "field 'mOsvContent'", ObservableScrollView.class);
		target.mOhsHead = Utils.findRequiredViewAsType(source, R.id.ohs_head, "field 'mOhsHead'", ObservableHorizontalScrollView.class);
		target.mOsvColumn = Utils.findRequiredViewAsType(source, R.id.osv_column, "field 'mOsvColumn'", ObservableScrollView.class);
		target.mTvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'mTvAnchor'", TextView.class);
		target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'mDataContainer'", LinearLayout.class);
		target.mTvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'mTvFormTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		OriginalFormActivity target = this.target;
		// A second unbind finds target already null and throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mOhsContent = null;
		target.mOsvContent = null;
		target.mOhsHead = null;
		target.mOsvColumn = null;
		target.mTvAnchor = null;
		target.mDataContainer = null;
		target.mTvFormTitle = null;
	}
}
