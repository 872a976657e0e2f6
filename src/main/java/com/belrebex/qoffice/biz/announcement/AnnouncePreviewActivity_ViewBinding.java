/*
 * Connects AnnouncePreviewActivity's view fields to views found under a given root and clears them
 * again on unbind, so those fields are only valid between construction and unbind.
 */
package com.belrebex.qoffice.biz.announcement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class AnnouncePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as already cleared.
     */
    private AnnouncePreviewActivity target;

    public AnnouncePreviewActivity_ViewBinding(AnnouncePreviewActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing under source or
        // the view has another type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.ann_title, "field 'mTitleView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeView'", TextView.class);
        target.mCompanyView = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyView'", TextView.class);
        target.mAttachView = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'mAttachView'", ViewGroup.class);
        target.mImageDivide = Utils.findRequiredView(source, R.id.image_divide, "field 'mImageDivide'");
        target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCoverImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        AnnouncePreviewActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mContentView = null;
        target.mTimeView = null;
        target.mCompanyView = null;
        target.mAttachView = null;
        target.mImageDivide = null;
        target.mCoverImage = null;
    }
}
